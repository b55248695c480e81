/*
 * Hosts a screen built from the activity_widget_detail layout with nothing extra to set up in
 * preInit. It plays a left-swipe animation on entry and a right-swipe animation when finishing.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget;

import android.os.Bundle;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.livestream.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class WidgetDetailActivity extends Hilt_WidgetDetailActivity {


    @Override
    protected void preInit() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_widget_detail;

    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition is applied after super.finish(), once the activity has been told to
        // close.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The enter transition is set before super.onCreate runs, so it is already in place while
        // the base class builds the screen.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        super.onCreate(savedInstanceState);
    }

}
