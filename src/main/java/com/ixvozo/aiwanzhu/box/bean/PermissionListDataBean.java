/*
 * Declares an empty class with no fields or methods, so instances hold no state of their own.
 */
package com.ixvozo.aiwanzhu.box.bean;

public class PermissionListDataBean {
}
