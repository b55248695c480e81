/*
 * Wraps a DrawerLayout and its smart-filter panel so review screens can open, close and fill the
 * filter drawer. The constructor wires the panel's close button to closeDrawer and sets the
 * drawer's scrim color, so both are in place as soon as the manager exists. Either view may be
 * null, for example when fromContext gets a Context that does not implement
 * ReviewDrawerSmartFilterContainer. Every public method checks for null first and then does
 * nothing, so such a manager ignores calls instead of failing.
 */
package com.telvilia.mobile.domain.review;

import android.content.Context;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewRatingSummaryTotalVO;
import com.telvilia.mobile.domain.review.widget.ReviewDrawerSmartFilterView;

import java.util.List;

public class ReviewDrawerSmartFilterManager {
    private final DrawerLayout drawerLayout;
    private final ReviewDrawerSmartFilterView filterView;

    public ReviewDrawerSmartFilterManager(DrawerLayout drawerLayout, ReviewDrawerSmartFilterView filterView) {
        this.drawerLayout = drawerLayout;
        this.filterView = filterView;
        setupListeners();
    }

    /**
     * Takes both views from the Context only when it implements the container interface. Otherwise
     * both stay null, and the returned manager ignores every call.
     */
    public static ReviewDrawerSmartFilterManager fromContext(Context context) {
        DrawerLayout drawerLayoutContainer = null;
        ReviewDrawerSmartFilterView filterViewContainer = null;
        if (context instanceof ReviewDrawerSmartFilterContainer) {
            drawerLayoutContainer = ((ReviewDrawerSmartFilterContainer) context).getDrawerLayout();
            filterViewContainer = ((ReviewDrawerSmartFilterContainer) context).getFilterView();
        }
        return new ReviewDrawerSmartFilterManager(drawerLayoutContainer, filterViewContainer);
    }

    private void setupListeners() {
        if (filterView != null) {
            filterView.setOnCloseButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeDrawer();
                }
            });
        }
        if (drawerLayout != null) {
            drawerLayout.setScrimColor(drawerLayout.getResources().getColor(com.telvilia.mobile.commonui.R.color.black_c8000000));
        }
    }

    public void closeDrawer() {
        if (drawerLayout != null) {
            // The same gravity value is passed here and in toggleDrawer, so both act on the same
            // drawer.
            drawerLayout.closeDrawer(8388613);
        }
    }

    /**
     * Returns false whenever either view is missing. Otherwise it asks the DrawerLayout whether
     * the filter panel itself is open.
     */
    public boolean isDrawerOpen() {
        return (drawerLayout == null || filterView == null || !drawerLayout.isDrawerOpen(filterView)) ? false : true;
    }

    public void setDrawerLockMode(int lockMode) {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(lockMode);
        }
    }

    public void setFilterOptions(List filterOptions, List<String> selectedFilters) {
        if (filterView != null) {
            filterView.setKeywordFilters(filterOptions, selectedFilters);
        }
    }

    public void setOptionSelectListener(ReviewDrawerSmartFilterView.OnOptionSelectListener listener) {
        if (filterView != null) {
            filterView.setOnOptionSelectListener(listener);
        }
    }

    public void setRatingSummary(ReviewRatingSummaryTotalVO ratingSummary, List<Integer> selectedRatings, List<String> selectedKeywords) {
        if (filterView != null) {
            filterView.setRatingSummary(ratingSummary, selectedRatings, selectedKeywords);
        }
    }

    /**
     * Unlike closeDrawer, this needs both views, because the open check is made against the filter
     * panel. With either view missing it does nothing.
     */
    public void toggleDrawer() {
        if (drawerLayout != null && filterView != null) {
            if (drawerLayout.isDrawerOpen(filterView)) {
                drawerLayout.closeDrawer(8388613);
            } else {
                drawerLayout.openDrawer(8388613);
            }
        }
    }

    public interface ReviewDrawerSmartFilterContainer {
        DrawerLayout getDrawerLayout();

        ReviewDrawerSmartFilterView getFilterView();
    }
}
