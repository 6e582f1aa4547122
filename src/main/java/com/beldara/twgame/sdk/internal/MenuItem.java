/*
 * Plain data holder for one menu entry, filled from JSON through Gson's field mapping, where each
 * SerializedName annotation names the JSON key, and read back through simple getters and setters.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class MenuItem {
    @SerializedName("MenuID")
    public int menuId;
    @SerializedName("MenuName")
    public String menuName;
    @SerializedName("URL")
    public String url;
    /**
     * Bound to the JSON key Display; when that key is absent the field keeps Java's default of
     * false.
     */
    @SerializedName("Display")
    public boolean display;

    public MenuItem() {
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }
}
