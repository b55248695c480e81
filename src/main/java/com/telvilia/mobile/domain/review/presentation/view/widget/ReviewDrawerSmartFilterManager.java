/*
 * Wraps a DrawerLayout, its end-side drawer view and a SmartFilterDrawerView so review screens can
 * open, close, lock and refresh the smart-filter drawer without touching those views directly.
 * fromContext pulls the three views from the hosting activity when it implements
 * ReviewDrawerSmartFilterContainer. Otherwise every field stays null and each method does nothing
 * or returns a neutral value. The constructor wires the menu's close button to closeDrawer and
 * sets the scrim color, so that setup has run before any other call.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.dto.ReviewDrawerToggleResponse;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import java.util.List;

public class ReviewDrawerSmartFilterManager {

    private final DrawerLayout drawer;
    private final SmartFilterDrawerView smartFilterMenu;
    private final View drawerView;

    /**
     * Any argument may be null; initDrawer skips whatever is missing.
     */
    public ReviewDrawerSmartFilterManager(DrawerLayout drawer, SmartFilterDrawerView smartFilterMenu, View drawerView) {
        this.drawer = drawer;
        this.drawerView = drawerView;
        this.smartFilterMenu = smartFilterMenu;
        initDrawer();
    }

    /**
     * Always returns a manager, even when the resolved activity is not a
     * ReviewDrawerSmartFilterContainer; in that case all three views are null and the manager is
     * inert.
     */
    public static ReviewDrawerSmartFilterManager fromContext(Context context) {
        DrawerLayout drawer = null;
        SmartFilterDrawerView smartFilterMenu = null;
        View drawerView = null;
        Activity activity = ActivityUtil.findActivity(context);
        if (activity instanceof ReviewDrawerSmartFilterContainer) {
            ReviewDrawerSmartFilterContainer drawerSmartFilterContainer = (ReviewDrawerSmartFilterContainer) activity;
            drawer = drawerSmartFilterContainer.getDrawer();
            smartFilterMenu = drawerSmartFilterContainer.getSmartFilterMenu();
            drawerView = drawerSmartFilterContainer.getDrawerView();
        }

        return new ReviewDrawerSmartFilterManager(drawer, smartFilterMenu, drawerView);
    }

    private void initDrawer() {
        if (smartFilterMenu != null) {

            // Closing from inside the menu goes through closeDrawer, so it uses the same
            // END-gravity close as toggleDrawer.
            smartFilterMenu.setOnCloseButtonClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    closeDrawer();
                }
            });
        }

        if (drawer != null) {
            // Dims the content behind the open drawer with a shared common-ui color resource.
            drawer.setScrimColor(drawer.getResources().getColor(com.telvilia.mobile.commonui.R.color.black_c8000000));
        }
    }

    public void closeDrawer() {
        if (drawer != null) {
            // Closes whichever drawer sits at the end edge of the layout, not specifically
            // drawerView.
            drawer.closeDrawer(Gravity.END);
        }
    }

    /**
     * Reports false when either the layout or the drawer view is missing, so callers can treat "no
     * drawer" the same as "closed".
     */
    public boolean isDrawerOpen() {
        if (drawer != null && drawerView != null) {
            return drawer.isDrawerOpen(drawerView);
        }
        return false;
    }

    /**
     * Passes lockMode straight to DrawerLayout, where it applies to all of its drawers; it expects
     * a DrawerLayout lock constant such as LOCK_MODE_LOCKED_CLOSED.
     */
    public void setDrawerLockMode(int lockMode) {
        if (drawer != null) {
            drawer.setDrawerLockMode(lockMode);
        }
    }

    public void updateKeywordFilter(List keywordFilters, List selectedKeywords) {
        if (smartFilterMenu != null) {
            smartFilterMenu.updateKeywordFilter(keywordFilters, selectedKeywords);
        }
    }

    public void setOnOptionSelectListener(SmartFilterDrawerView.OnOptionSelectListener optionSelectListener) {
        if (smartFilterMenu != null) {
            smartFilterMenu.setOnOptionSelectListener(optionSelectListener);
        }
    }

    public void updateRatingFilter(ReviewRatingSummaryTotalVO ratingSummaryTotal, List selectedRatings, List selectedKeywords) {
        if (smartFilterMenu != null) {
            smartFilterMenu.updateRatingFilter(ratingSummaryTotal, selectedRatings, selectedKeywords);
        }
    }

    /**
     * Returns NONE when any of the three views is missing and CLOSED when the drawer was open.
     * Otherwise it opens the drawer and returns OPENED_WITH_KEYWORD if the menu reports its
     * keyword filter as blocked for shouldShowFilterBlackout, or OPENED if not.
     */
    public ReviewDrawerToggleResponse toggleDrawer(boolean shouldShowFilterBlackout) {
        if (drawer == null || smartFilterMenu == null || drawerView == null) {
            return ReviewDrawerToggleResponse.NONE;
        }

        if (drawer.isDrawerOpen(drawerView)) {
            drawer.closeDrawer(Gravity.END);
            return ReviewDrawerToggleResponse.CLOSED;
        } else {
            // The menu is asked before openDrawer, so it can adjust its keyword section ahead of
            // the slide-in; its answer only picks the return value.
            boolean isKeywordFilterBlocked = smartFilterMenu.checkIfBlackoutKeywordFilter(shouldShowFilterBlackout);
            drawer.openDrawer(Gravity.END);
            return (isKeywordFilterBlocked) ? ReviewDrawerToggleResponse.OPENED_WITH_KEYWORD
                    : ReviewDrawerToggleResponse.OPENED;
        }
    }


    // Drawer 용 인터페이스
    public interface ReviewDrawerSmartFilterContainer {
        /**
         * Implemented by host activities so fromContext can find the drawer parts; each getter may
         * return null.
         */
        @Nullable DrawerLayout getDrawer();
        @Nullable SmartFilterDrawerView getSmartFilterMenu();
        @Nullable View getDrawerView();
    }

}
