/*
 * Contract for a menu entry with a readable and writable label, icon resource id and enabled flag.
 */
package com.telvilia.mobile.design.menu;

public interface IMenuItem {

    boolean getEnabled();

    int getIconResId();

    String getLabel();

    void setEnabled(boolean enabled);

    void setIconResId(int iconResId);

    void setLabel(String label);
}
