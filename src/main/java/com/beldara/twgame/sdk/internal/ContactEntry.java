/*
 * One name and phone number pair read from the device contacts.
 */
package com.beldara.twgame.sdk.internal;

public class ContactEntry {
    public String name;
    public String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
