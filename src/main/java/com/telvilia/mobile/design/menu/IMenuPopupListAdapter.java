/*
 * Contract for an adapter that takes a MenuPopup item-click listener to notify.
 */
package com.telvilia.mobile.design.menu;

import com.telvilia.mobile.design.presentation.view.menu.MenuPopup;

public interface IMenuPopupListAdapter {

    void setOnItemSelectedListener(MenuPopup.OnItemClickListener listener);
}
