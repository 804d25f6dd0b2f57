package com.ixvozo.aiwanzhu.box.bean;

/**
 * Payload of an endpoint nothing calls yet; its fields are unknown.
 */
public class GameNameIconDataBean {
}
