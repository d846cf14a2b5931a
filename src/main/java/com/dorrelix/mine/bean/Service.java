package com.dorrelix.mine.bean;

/**
 * A customer-service contact: its id, name and number.
 */
public class Service {
    private String id;
    private String title;
    private String number;

    public Service(String id, String title, String number) {
        this.id = id;
        this.title = title;
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }
}
