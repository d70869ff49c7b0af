/* Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib), which no registry serves: only the members this app calls. */
package com.mcxtzhang.indexlib.IndexBar.bean;

/**
 * An index item grouped and sorted by the pinyin of its target text.
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {

    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    /** The text whose pinyin gives this item's index. */
    public abstract String getTarget();
}
