/*
 * Fixed drawer row data read through getters; AccountTest casts the drawer list adapter's items to
 * this type to check their titles.
 */
package com.zensaza.feralscan_pest_mapping.model;

/**
 * One row of the navigation drawer: an icon, a title and an optional counter.
 */
public class NavDrawerItem {
    private String title;
    private int icon;
    /**
     * Held as text; whether it shows is reported by the separate flag, not by this value.
     */
    private String count;
    private boolean isCounterVisible;

    /**
     * The visibility flag comes before count here, unlike the field order.
     */
    public NavDrawerItem(String title, int icon, boolean isCounterVisible, String count) {
        this.title = title;
        this.icon = icon;
        this.isCounterVisible = isCounterVisible;
        this.count = count;
    }

    public String getTitle() {
        return this.title;
    }

    public int getIcon() {
        return this.icon;
    }

    public String getCount() {
        return this.count;
    }

    public boolean getCounterVisibility() {
        return this.isCounterVisible;
    }
}
