package com.lk.baselibrary.dao;

/**
 * A WhiteContactInfo as shown in the contact list, with its tick state.
 */
public class WhiteContactInfoUtli extends WhiteContactInfo {
    private boolean select;

    public WhiteContactInfoUtli() {
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
