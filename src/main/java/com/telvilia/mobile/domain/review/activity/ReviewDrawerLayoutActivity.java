/*
 * Base screen for review pages that need a side drawer. It overrides getLayoutResId with a drawer
 * layout and, after super.onCreate has run, looks up the main layout, the DrawerLayout and the
 * ReviewDrawerSmartFilterView for subclasses.
 */
package com.telvilia.mobile.domain.review.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewDrawerSmartFilterView;

public class ReviewDrawerLayoutActivity extends ReviewMaterialActivity {
    /**
     * These stay null if the layout lacks the ids. ReviewFilterActivity passes drawerLayout and
     * drawerFilterView on to its fragment's interactor.
     */
    protected ReviewDrawerSmartFilterView drawerFilterView; 
    protected RelativeLayout mainLayout;
    protected DrawerLayout drawerLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_review_drawerlayout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainLayout = (RelativeLayout)findViewById(R.id.main_layout);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
        drawerFilterView = (ReviewDrawerSmartFilterView)findViewById(R.id.review_drawer_filter);

        // The null check lets a layout without drawer_layout run without locking anything.
        if(drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); //우측 슬라이드로 Drawer가 열리는것 방지
        }

        ReviewBaseLogInteractor.logPageUsage("ReviewDrawerLayoutActivity");
    }
}
