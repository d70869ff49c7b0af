/*
 * Contract for a selectable typed item: a name, an id and a chosen flag.
 */
package com.tallafen.banmacang.bean;

public interface ProgrammeBean {
    String getTypeName();
    String getTypeId();
    boolean isChoose();
    void setChoose(boolean choose);
}
