/*
 * Contract for views that can show or hide their search button.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

public interface SearchIconConfigurable {
    void setSearchButtonVisibility(boolean show);
}
