/*
 * Pushes a cart count to the activity's title-bar and tab-menu badges. Views that are missing or
 * of the wrong type are skipped silently.
 */
package com.telvilia.mobile.commonui.badge;

import android.app.Activity;
import android.view.ViewGroup;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;

public class CartCountViewUtil {

    private CartCountViewUtil() {
    }

    /**
     * Both badges get the same value: the title bar found by layout_title_bar, and the tab menu
     * found by tab_menu.
     */
    public static void updateCartBadges(Activity activity, long cartCount) {
        updateCartBadge(activity, cartCount, R.id.layout_title_bar);
        updateTabMenuCartBadge(activity, cartCount, R.id.tab_menu);
    }

    /**
     * The view with viewId must be a ViewGroup whose first child is a BaseTitleBar. Otherwise
     * nothing is updated.
     */
    public static void updateCartBadge(Activity activity, long cartCountValue, int viewId) {
        ViewGroup titleBarRoot = activity.findViewById(viewId);
        if (titleBarRoot != null && titleBarRoot.getChildCount() > 0 && titleBarRoot.getChildAt(0) instanceof BaseTitleBar) {
            BaseTitleBar baseTitleBar = (BaseTitleBar) titleBarRoot.getChildAt(0);
            if (baseTitleBar != null) {
                baseTitleBar.setCartBadge(cartCountValue);
            }
        }
    }

    /**
     * Here the found view itself must be the TabMenu, unlike the title bar, which is looked up as
     * a child.
     */
    private static void updateTabMenuCartBadge(Activity activity, long cartCountValue, int viewId) {
        ViewGroup tabMenuRoot = activity.findViewById(viewId);
        if(tabMenuRoot != null) {
            if(tabMenuRoot instanceof TabMenu) {
                ((TabMenu) tabMenuRoot).setCartBadge(cartCountValue);
            }
        }
    }
}
