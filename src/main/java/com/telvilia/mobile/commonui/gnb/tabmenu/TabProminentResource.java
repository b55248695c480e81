/*
 * Pairs a prominent icon selector drawable with a text color selector for the tabs that makeTab
 * upgrades under the bottom-bar experiments. The delegate's resolver methods pick at most one
 * constant per tab, and makeTab reads both IDs from it.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import com.telvilia.mobile.commonui.R;

/**
 * Holds the icon and text color resource IDs for prominent tabs in the bottom tab bar.
 */
public enum TabProminentResource {

    /**
     * All ten constants share the same text color selector; only the drawable differs between
     * them.
     */
    HOME3(R.drawable.common_selector_iconbtn_tabmenu_home_bold_prominent, R.color.common_selector_text_tab_prominent),
    CATEGORY3(R.drawable.common_selector_iconbtn_tabmenu_category_bold_prominent, R.color.common_selector_text_tab_prominent),
    SEARCH3(R.drawable.common_selector_iconbtn_tabmenu_search_bold_prominent, R.color.common_selector_text_tab_prominent),
    MYCOUPANG3(R.drawable.common_selector_iconbtn_tabmenu_my_bold_prominent, R.color.common_selector_text_tab_prominent),
    CART3(R.drawable.common_selector_iconbtn_tabmenu_cart_bold_prominent, R.color.common_selector_text_tab_prominent),
    /**
     * Each of these search variants is returned by a different experiment branch of
     * resolveProminentResource, so a SEARCH tab shows exactly one of them.
     */
    SEARCHV4B(R.drawable.common_selector_iconbtn_tabmenu_search_bold_prominent_v4_b, R.color.common_selector_text_tab_prominent),
    SEARCHV4C(R.drawable.common_selector_iconbtn_tabmenu_search_bold_prominent_v4_c, R.color.common_selector_text_tab_prominent),
    SEARCHV4(R.drawable.common_selector_iconbtn_tabmenu_search_bold_prominent_v4, R.color.common_selector_text_tab_prominent),
    SEARCH_ICON_OPT_B(R.drawable.common_selector_iconbtn_tabmenu_search_large_b, R.color.common_selector_text_tab_prominent),
    SEARCH_ICON_OPT_C(R.drawable.common_selector_iconbtn_tabmenu_search_large_c, R.color.common_selector_text_tab_prominent);

    /**
     * Drawable used in place of the tab type's own icon.
     */
    private final int imageResourceId;
    private final int textColorStateListId;

    TabProminentResource(int imageResourceId, int textColorStateListId) {
        this.imageResourceId = imageResourceId;
        this.textColorStateListId = textColorStateListId;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    /**
     * makeTab applies this color list to the tab label even though the label stays hidden.
     */
    public int getTextColorStateListId() {
        return textColorStateListId;
    }
}
