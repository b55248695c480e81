/*
 * Fills a more-menu popup with action items. Custom items come first, then an optional fixed set
 * of default entries, then an optional feedback item, and last an engineering-mode item gated on a
 * module check. Each MenuType constant builds its ActionItem once when the enum is initialised.
 * Click handlers look up navigation behaviour through ModuleManager when the click happens, not
 * when the menu is built.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.module.CommonUiModule;

public class FloatingMenuManager {
    /**
     * Sets the order in which defaults are appended: purchased, then recent, then wish list. This
     * differs from the enum's declaration order.
     */
    private static MenuType[] defaultMenuTypes = new MenuType[]{MenuType.TAB_MY_PURCHASED_LIST, MenuType.TAB_MY_RECENT_LIST, MenuType.TAB_WISH_DEAL_LIST};

    public enum MenuType {
        /**
         * Each constant's item is built a single time, so the same ActionItem object is added to
         * every window populated with that type.
         */
        TAB_WISH_DEAL_LIST(new FloatingActionMenu.ActionItem.Builder().setIcon(R.drawable.category_icon_more_favorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModuleManager.get(CommonUiModule.GNB_BEHAVIOR).openWishList(view.getContext());
            }
        }).setTitle(getWishTitleRes()).build()),
        TAB_MY_RECENT_LIST(new FloatingActionMenu.ActionItem.Builder().setIcon(R.drawable.category_icon_more_recent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModuleManager.get(CommonUiModule.GNB_BEHAVIOR).openRecentList(view.getContext());
            }
        }).setTitle(R.string.mycoupang_recently_title).build()),
        TAB_MY_PURCHASED_LIST(new FloatingActionMenu.ActionItem.Builder().setIcon(R.drawable.category_icon_more_delivery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ModuleManager.get(CommonUiModule.GNB_BEHAVIOR).openPurchasedList(view.getContext());
            }
        }).setTitle(R.string.mycoupang_purchased_title).build()),
        TAB_MY_ENG_MODE(new FloatingActionMenu.ActionItem.Builder().setIcon(R.drawable.category_icon_more_delivery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatingMenuManager.onEngModeClick(v);
            }
        }).setTitle(R.string.eng_menu_title).build());
        
        @NonNull
        FloatingActionMenu.ActionItem actionItem;

        /**
         * Supplies the wish list title resource id to the first constant's builder.
         */
        private static int getWishTitleRes() {
            return R.string.mycoupang_wish_list_title;
        }

        private MenuType(@NonNull FloatingActionMenu.ActionItem actionItem) {
            this.actionItem = actionItem;
        }
    }

    /**
     * Package-private bridge so the anonymous listener inside the enum constant can reach the
     * private handler below.
     */
    static void onEngModeClick(View view) {
        handleEngModeClick(view);
    }

    /**
     * The popup is cleared first, so each call replaces the menu instead of adding to it. With
     * addDefaults true, two custom items and a non-null feedback item, the result is the two
     * custom items, then purchased, recent and wish list, then feedback: six entries, plus a
     * seventh when engineering mode passes its check.
     */
    public static void populateMenu(@NonNull MoreMenuWindow popupWindow, boolean addDefaults, @Nullable FloatingActionMenu.ActionItem callFeedbackActionItem, @NonNull FloatingActionMenu.ActionItem... customActionItems) {
        MoreMenuWindow moreMenuWindow = popupWindow;
        popupWindow.clearItems();
        for (FloatingActionMenu.ActionItem item : customActionItems) {
            moreMenuWindow.addItem(item);
        }
        if (addDefaults) {
            for (MenuType type : defaultMenuTypes) {
                moreMenuWindow.addItem(type.actionItem);
            }
        }
        if (callFeedbackActionItem != null) {
            moreMenuWindow.addItem(callFeedbackActionItem);
        }
        // The check is made each time the menu is populated, so the item appears or disappears
        // with the module's current state.
        if (ModuleManager.get(CommonModule.ENG_MODE).isEnabled(1)) {
            moreMenuWindow.addItem(MenuType.TAB_MY_ENG_MODE.actionItem);
        }
    }

    // Opens the engineering menu when available, otherwise hides the clicked view
    private static void handleEngModeClick(View v) {
        // The check is made again at click time, so an item added while the mode was enabled does
        // not open the menu if the check now fails. A null view returns with no action.
        if (v == null || !ModuleManager.get(CommonModule.ENG_MODE).isEnabled(1)) {
            if (v != null) {
                v.setVisibility(8);
            }
            return;
        }
        ModuleManager.get(CommonModule.GLOBAL_DISPATCHER).openEngMode(v.getContext());
    }
}
