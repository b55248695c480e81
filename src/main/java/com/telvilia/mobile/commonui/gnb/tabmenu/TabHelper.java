/*
 * Static helpers that keep a TabMenu's selection and badges in step. Selecting a tab always
 * refreshes badges afterwards, so the badges shown match the navigation behaviour's current state.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.module.CommonUiModule;

public class TabHelper {
    public static void selectTab(TabMenu tabMenu, @Nullable TabType item) {
        // Always asks the tab menu to refresh its selection.
        selectTabAndRefresh(tabMenu, item, true);
    }

    /**
     * A null tabMenu makes this a no-op, and refreshBadges runs only after selectTab has returned.
     */
    public static void selectTabAndRefresh(TabMenu tabMenu, @Nullable TabType item, boolean needRefresh) {
        if (tabMenu != null) {
            tabMenu.selectTab(item, needRefresh);
            refreshBadges(tabMenu);
        }
    }

    public static void refreshBadges(@Nullable TabMenu tabMenu) {
        if (tabMenu != null) {
            GnbBehavior behavior = ModuleManager.get(CommonUiModule.GNB_BEHAVIOR);
            // When the A/B check fails, the dot is left as it was rather than cleared.
            if (CommonABTest.isMycoupangDotEnabled()) {
                tabMenu.setMycoupangDot(behavior.hasMycoupangDot());
            }
            // The cart count is always pushed, and the cast narrows whatever getCartCount returns
            // to an int.
            tabMenu.setBadgeCount(TabType.CART, (int) behavior.getCartCount());
        }
    }
}
