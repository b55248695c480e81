/*
 * Enumerates the bottom-bar tab variants. Each constant fixes a TabId, a style string, whether it
 * stays clickable while selected, and an affinity number, and overrides three methods that return
 * its icon, label and accessibility description resource IDs. A static map, built after all
 * constants exist, turns a style string back into a constant, and isSimilarTo uses affinity to
 * treat different constants as the same slot. Several constants share one TabId, so the style, not
 * the id, is the unique key.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.tabmenu.TabId;
import com.telvilia.mobile.commonui.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines the bottom tab bar item types.
 */
public enum TabType {

    /**
     * The first three constants take their icons from the design module's drawables, while every
     * later constant uses a selector drawable from this module's own resources.
     */
    HOME(TabId.HOME, "HOME", true, 0) {
        @Override
        public int getImageResourceId() {
            return com.telvilia.mobile.design.R.drawable.dc_iconbtn_home_black;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_home;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_home;
        }
    },
    /**
     * CATEGORY and MYCOUPANG are the only constants built with selectedClickable false; every
     * other constant passes true.
     */
    CATEGORY(TabId.CATEGORY, "CATEGORY", false, 1) {
        @Override
        public int getImageResourceId() {
            return com.telvilia.mobile.design.R.drawable.dc_iconbtn_menu_black;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_category;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_category;
        }
    },

    /**
     * The style is "MY_COUPANG" with an underscore, so getTabTypeByStyle("MYCOUPANG") returns null
     * while getTabTypeByStyle("MY_COUPANG") returns this constant.
     */
    MYCOUPANG(TabId.MYCOUPANG, "MY_COUPANG", false, 2) {
        @Override
        public int getImageResourceId() {
            return com.telvilia.mobile.design.R.drawable.dc_iconbtn_my_black;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_mycoupang;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_mycoupang;
        }
    },

    /**
     * HOME2 shares TabId.HOME and affinity 0 with HOME and RLUX_HOME, so isSimilarTo treats all
     * three as one slot; only the style and icon differ.
     */
    HOME2(TabId.HOME, "HOME2", true, 0) {
        @Override
        public int getImageResourceId() {
            return R.drawable.common_selector_iconbtn_tabmenu_home;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_home;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_home;
        }
    },

    CATEGORY2(TabId.CATEGORY, "CATEGORY2", true, 1) {
        @Override
        public int getImageResourceId() {
            return R.drawable.common_selector_iconbtn_tabmenu_menu;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_category;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_category;
        }
    },

    MYCOUPANG2(TabId.MYCOUPANG, "MY_COUPANG2", true, 2) {
        @Override
        public int getImageResourceId() {
            return R.drawable.common_selector_iconbtn_tabmenu_my;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_mycoupang;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_mycoupang;
        }
    },

    SEARCH(TabId.SEARCH, "SEARCH", true, 4) {
        @Override
        public int getImageResourceId() {
            return R.drawable.common_selector_iconbtn_tabmenu_search;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_search;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_search;
        }
    },

    /**
     * COMPASS has its own TabId but affinity 4, the same as SEARCH and RLUX_SEARCH, so in makeTab
     * a selected SEARCH tab also draws a COMPASS tab as selected.
     */
    COMPASS(TabId.COMPASS, "COMPASS", true, 4) {
        @Override
        public int getImageResourceId() {
            return R.drawable.ic_compass;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_assistant;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_assistant;
        }
    },

    CART(TabId.CART, "CART", true, 5) {
        @Override
        public int getImageResourceId() {
            return R.drawable.common_selector_iconbtn_tabmenu_cart;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_cart;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_cart;
        }
    },

    /**
     * NOTIFICATION uses affinity 0, the value HOME, HOME2 and RLUX_HOME use, so
     * isSimilarTo(NOTIFICATION, HOME) returns true.
     */
    NOTIFICATION(TabId.NOTIFICATION, "NOTIFICATION", true, 0) {
        @Override
        public int getImageResourceId() {
            return R.drawable.common_selector_iconbtn_tabmenu_notification;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_noti;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_noti;
        }
    },

    RLUX_CATEGORY(TabId.CATEGORY, "RLUX_CATEGORY", true, 1) {
        @Override
        public int getImageResourceId() {
            return R.drawable.common_selector_iconbtn_tabmenu_rlux_category;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_category;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_category;
        }
    },

    RLUX_SEARCH(TabId.SEARCH, "RLUX_SEARCH", true, 4) {
        @Override
        public int getImageResourceId() {
            return R.drawable.common_selector_iconbtn_tabmenu_rlux_search;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_search;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_search;
        }
    },

    RLUX_HOME(TabId.HOME, "RLUX_HOME", true, 0) {
        @Override
        public int getImageResourceId() {
            return R.drawable.common_selector_iconbtn_tabmenu_rlux_home;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_rlux_home;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_rlux_home;
        }
    },

    RLUX_MY_PAGE(TabId.MYCOUPANG, "RLUX_MY_PAGE", true, 2) {
        @Override
        public int getImageResourceId() {
            return R.drawable.common_selector_iconbtn_tabmenu_rlux_my_page;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_my_page;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_my_page;
        }
    },

    RLUX_SHOPPING_BAG(TabId.CART, "RLUX_SHOPPING_BAG", true, 5) {
        @Override
        public int getImageResourceId() {
            return R.drawable.common_selector_iconbtn_tabmenu_rlux_shopping_bag;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_shopping_bag;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_shopping_bag;
        }
    },

    /**
     * makeTab compares a tab's style with this constant's style to swap the inflated layout for a
     * CartTabView; its affinity 5 matches CART and RLUX_SHOPPING_BAG.
     */
    CART2(TabId.CART, "CART2", true, 5) {
        @Override
        public int getImageResourceId() {
            return R.drawable.common_selector_iconbtn_tabmenu_cart2;
        }

        @Override
        public int getTabNameId() {
            return R.string.gnb_item_cart;
        }

        @Override
        public int getDescriptionResourceId() {
            return R.string.description_cart;
        }
    };

    /**
     * Keyed by style and filled by the static block below. Enum constants are constructed before
     * the other static fields are initialized, so the map can only be filled after every constant
     * exists, not from the constructor.
     */
    private static Map<String, TabType> lookup = new HashMap<>();
    private boolean selectedClickable;
    /**
     * Constants with equal affinity count as the same slot; the values used are 0, 1, 2, 4 and 5,
     * and no constant uses 3.
     */
    private int affinity;
    @NonNull
    private final String style;
    @NonNull
    private final TabId id;

    static {
        // All sixteen style strings are distinct, so no put overwrites an earlier entry and every
        // constant can be found by its style.
        for (TabType type : TabType.values()) {
            lookup.put(type.getStyle(), type);
        }
    }

    @Nullable
    public static TabType getTabTypeByStyle(@NonNull String style) {
        // Returns null for any string that is not an exact, case-sensitive style match.
        return lookup.get(style);
    }

    public static boolean isSimilarTo(TabType tabType1, TabType tabType2) {
        // Both arguments must be non-null because their fields are read directly. Only affinity is
        // compared, so CART and CART2 (both 5) are similar even though they are different
        // constants.
        return tabType1.affinity == tabType2.affinity;
    }

    @NonNull
    public TabId getId() {
        return id;
    }

    @NonNull
    public String getStyle() {
        return style;
    }

    public boolean isSelectedClickable() {
        return selectedClickable;
    }

    /**
     * Each constant above passes its four values here before the static block that builds the
     * lookup map runs.
     */
    TabType(@NonNull TabId id, @NonNull String style, boolean selectedClickable, int affinity) {
        this.id = id;
        this.style = style;
        this.selectedClickable = selectedClickable;
        this.affinity = affinity;
    }

    /**
     * makeTab loads this drawable unless the experiment resolvers return a prominent resource for
     * the tab.
     */
    public abstract int getImageResourceId();

    public abstract int getTabNameId();

    public abstract int getDescriptionResourceId();
}
