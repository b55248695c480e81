/*
 * Mutable implementation of IMenuItem in which each getter returns the value its setter last
 * stored.
 */
package com.telvilia.mobile.design.menu;

public class MenuItem implements IMenuItem {

    private String label;
    private int iconResId;
    /**
     * Starts true, so a new item is enabled; the label stays null and the icon id 0 until they are
     * set.
     */
    private boolean enabled = true;

    @Override
    public boolean getEnabled() {
        return this.enabled;
    }


    @Override
    public int getIconResId() {
        return this.iconResId;
    }


    @Override
    public String getLabel() {
        return this.label;
    }


    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    @Override
    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }


    @Override
    public void setLabel(String label) {
        this.label = label;
    }
}
