/*
 * Hosts the all-category fragment in a single content container. It picks enter and exit
 * transitions from the boolean "isPopUp" intent extra, with one pair for pop-up mode and another
 * for normal navigation. The fragment reads the same intent itself to build its presenter. Key
 * presses go to the fragment first, and back presses go through the overridden finish() so the
 * matching exit transition is applied.
 */
package com.telvilia.mobile.domain.category.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonBasicActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.category.R;
import com.telvilia.mobile.domain.category.view.fragment.AllCategoryListFragment;

public final class AllCategoryListActivity extends CommonBasicActivity {

    private AllCategoryListFragment fragment;
    private boolean isPopUp;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because finish() reads it again to choose the exit transition that
        // matches the enter transition chosen here.
        isPopUp = getIntent().getBooleanExtra("isPopUp", false);
        if (isPopUp) {
            ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_UP_CREATING);
        } else {
            ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        }
        initFragment();
    }

    @Override
    public void finish() {
        // The exit transition is applied right after super.finish(), using the flag read in
        // onCreate.
        super.finish();
        if (isPopUp) {
            ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_DOWN_FINISHING);
        } else {
            ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_category;
    }

    @Override
    protected void registerKillReceiver() {
        addLifecycleObserver(new KillReceiverObserver(this));
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The fragment handles the key first; the default handling runs only if handleKeyDown
        // returns false.
        return fragment.handleKeyDown(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Calls the overridden finish() directly so back presses also get the pop-up-aware exit
        // transition.
        finish();
    }

    private void initFragment() {
        // Without an intent, no fragment is created or added, so the content area stays empty.
        if (getIntent() == null) {
            return;
        }

        fragment = AllCategoryListFragment.newInstance();

        addFragment(fragment);
    }

    private void addFragment(final Fragment fragment) {
        FragmentUtil.addFragment(this, R.id.content_body, fragment);
    }
}
