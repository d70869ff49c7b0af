/* Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib), which no registry serves: only the members this app calls. */
package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * A list item that belongs to an index group; the tag (e.g. "A") names the group.
 */
public abstract class BaseIndexBean {

    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
