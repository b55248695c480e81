/*
 * Hosts the image comparison screen as a full activity under a back-button title bar. It reads the
 * two image URL lists and the first left and right positions from the launching intent. It passes
 * them to a CompareImageFragment.
 */
package com.telvilia.mobile.domain.travel.ddp.activity;

import android.os.Bundle;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.MultiFragmentActivity;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.fragment.CompareImageFragment;

import java.util.ArrayList;

public class ProductDetailCompareImageActivity extends MultiFragmentActivity {

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the fade-out replaces the default closing animation.
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_FADEOUT_FINISHING);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing zero for both animations shows the screen without an enter transition.
        overridePendingTransition(0, 0);

        final ArrayList<String> thumbnailImageList = getIntent().getStringArrayListExtra("comparableThumbnailImageList");
        final ArrayList<String> orignalImageList = getIntent().getStringArrayListExtra("comparableOrignalImageList");
        // A missing position falls back to NUM_EMPTY, which the fragment treats as no image on
        // that side.
        final int left = getIntent().getIntExtra(CompareImageFragment.COMPARABLE_LEFT_POSITION, CompareImageFragment.NUM_EMPTY);
        final int right = getIntent().getIntExtra(CompareImageFragment.COMPARABLE_RIGHT_POSITION, CompareImageFragment.NUM_EMPTY);

        addTitleBarFragment(savedInstanceState, TitleBarFragment.newInstance(TitleBarStyle.BACK_BUTTON_BAR_TYPE, getResources().getString(R.string.image_compare)));
        addContentFragment(savedInstanceState, CompareImageFragment.newInstance(thumbnailImageList, orignalImageList, left, right));

    }
}
