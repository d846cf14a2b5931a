package com.dorrelix.mine.bean;

/**
 * The date header of a list row.
 */
public class Decoration {
    private String title;

    public Decoration(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
