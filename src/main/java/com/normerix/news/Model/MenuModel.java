/*
 * Holds one menu entry as public fields: its name, a Drawable stored in url, and flags for being a
 * group and having children.
 */
package com.normerix.news.Model;

import android.graphics.drawable.Drawable;

public class MenuModel {

    public String menuName;
    public Drawable url;
    public boolean hasChildren, isGroup;

    public MenuModel(String menuName, Drawable url, boolean hasChildren, boolean isGroup) {

        this.menuName = menuName;
        this.url = url;
        this.isGroup = isGroup;
        this.hasChildren = hasChildren;
    }
}
