package com.midezo.deviceinfo.bean;

import android.text.TextUtils;

/**
 * A phone-book entry: two entries with the same name and phone are equal.
 */
public class Contact {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) o;
        return TextUtils.equals(name, other.name) && TextUtils.equals(phone, other.phone);
    }

    @Override
    public int hashCode() {
        return 31 * (name == null ? 0 : name.hashCode()) + (phone == null ? 0 : phone.hashCode());
    }
}
