/*
 * Holds two public string lists that the setters replace by reference; TagAdapter counts tags from
 * aliasName only, so failureAliasName never changes how many tags are built.
 */
package com.ixvozo.aiwanzhu.box.common.tag;

import java.util.List;

/**
 * 标签数据：aliasName 为显示的标签，failureAliasName 为失败情况下的标签
 */
public class Attribute {

    public List<String> aliasName;

    public List<String> failureAliasName;

    public void setAliasName(List<String> aliasName) {
        this.aliasName = aliasName;
    }

    public void setFailureAliasName(List<String> failureAliasName) {
        this.failureAliasName = failureAliasName;
    }
}
