/*
 * Serves as a base activity for review screens: on creation it plays an enter swipe, inflates the
 * layout from getContentLayoutId and shows the tab menu bound through the injected TabMenuHelper.
 * Content and title bar fragments are swapped into fragment_container and title_container. OK
 * activity results and title-bar events are fanned out to the attached fragments, while back
 * presses are logged and finishing plays an exit swipe.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewFragmentLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class ReviewMaterialActivity extends Hilt_ReviewMaterialActivity implements TitleBarFragment.Callback {
    @Inject
    ReviewFragmentLogInteractor reviewFragmentLogInteractor;

    @Inject
    TabMenuHelper tabMenuHelper;

    /**
     * Found in initView; holds null until onCreate has run.
     */
    TabMenu tabMenu;

    @Override
    public void finish() {
        super.finish();
        // Applied right after finish so the exit swipe replaces the default closing animation.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    /**
     * Needs tab_menu in the content layout and tabMenuHelper already injected, which holds once
     * onCreate has set the content view.
     */
    void initView() {
        tabMenu = findViewById(R.id.tab_menu);
        tabMenu.setVisibility(View.VISIBLE);
        tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.mycoupang_review));
        tabMenuHelper.bindData(tabMenu, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results reach the fragments; other result codes stop at this activity.
        if (Activity.RESULT_OK == resultCode) {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (CollectionUtil.isNotEmpty(fragmentList)) {
                for (Fragment fragment : fragmentList) {
                    // Null entries in the fragment list are skipped.
                    if (fragment != null) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Logged before super so the log is written even when super finishes the activity.
        reviewFragmentLogInteractor.logBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        // Subclasses can swap the layout by overriding getContentLayoutId, but it must still hold
        // tab_menu for initView.
        setContentView(getContentLayoutId());
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, yet the method returns false in every case.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return false;
    }

    @Override
    public void onReceiveEvent(MultiFragmentEvent eventTag, Object extraData) {
        // A null event reaches no fragment.
        if (eventTag == null) {
            return;
        }

        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Broadcasts to every attached fragment that implements TitleBarFragment.Callback, in
        // fragment manager order.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof TitleBarFragment.Callback) {
                ((TitleBarFragment.Callback) fragment).onReceiveEvent(eventTag, extraData);
            }
        }
    }


    protected int getContentLayoutId() {
        return R.layout.activity_review;
    }

    /**
     * 현재 차일드 fragment를 제공한다.
     * @return 현재 차일드 fragment
     */
    protected Fragment getCurrentFragment() {
        // Returns null when nothing sits in fragment_container.
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * @param fragment Content fragment to show
     */
    public void showContentFragment(Fragment fragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            // commitAllowingStateLoss lets the swap run after state is saved, though such a change
            // can be lost on restore; any exception is logged and dropped.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    /**
     * Shows the given title bar fragment in the title container.
     * @param titleBarFragment Inner Title bar fragment.
     */
    public void showTitleBarFragment(TitleBarFragment titleBarFragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.title_container, titleBarFragment);
            // Plain commit throws once state is saved; the catch logs it, and then the title bar
            // is not replaced.
            transaction.commit();
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e.getMessage(), e);
        }
    }
}
