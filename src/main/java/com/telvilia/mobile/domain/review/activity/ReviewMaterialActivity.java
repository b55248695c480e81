/*
 * Base activity for the review screens. It inflates a layout with a title container, a fragment
 * container and a tab menu, and swaps fragments into those containers. Subclasses call
 * super.onCreate first, then place a TitleBarFragment and a content fragment through the two
 * setters. Title bar events and RESULT_OK activity results are fanned out to attached fragments,
 * and swipe transitions are applied on enter and on exit.
 */
package com.telvilia.mobile.domain.review.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;

public class ReviewMaterialActivity extends BaseReviewActivity implements TitleBarFragment.Callback {

    /**
     * Bound by ButterKnife in onCreate and null before that, so subclasses touch it only after
     * super.onCreate.
     */
    @BindView(R.id.tab_menu)
    TabMenu tabMenu;

    /**
     * A subclass may override this to inflate another layout, but that layout must still hold
     * tab_menu, which binding requires, plus title_container and fragment_container.
     */
    protected int getLayoutResId() {
        return R.layout.activity_review;
    }

    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Override
    public void onTitleBarEvent(MultiFragmentEvent event, Object data) {
        // A null event is dropped. Otherwise every attached fragment that implements the callback
        // receives the event, not only the current content fragment.
        if(event == null) {
            return;
        }

        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TitleBarFragment.Callback) {
                ((TitleBarFragment.Callback) fragment).onTitleBarEvent(event, data);
            }
        }
    }

    public void replaceContentFragment(Fragment fragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            // commitAllowingStateLoss lets the swap be committed even after the activity state is
            // saved. Any exception thrown here is only logged and is not rethrown.
            transaction.commitAllowingStateLoss();
        } catch (Exception exception) {
            L.d(getClass().getSimpleName(), exception);
        }
    }

    public void setTitleBarFragment(TitleBarFragment titleBarFragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.title_container, titleBarFragment);
            // Uses a plain commit, unlike replaceContentFragment, so a commit after state is saved
            // throws IllegalStateException; that exception is logged and swallowed.
            fragmentTransaction.commit();
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e.getMessage(), e);
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Runs after super.finish, so the exit swipe replaces the default close animation.
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }


    void setupTabMenu() {
        tabMenu.setVisibility(View.VISIBLE);
        tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.mycoupang_review));
        TabHelper.bindTabMenu(tabMenu, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is forwarded; cancelled and other results reach no fragment.
        if(resultCode == Activity.RESULT_OK){
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if(CollectionUtil.isNotEmpty(fragmentList)) {
                for (Fragment fragment : fragmentList) {
                    if (null != fragment) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns false even when the home item has already finished the activity.
        return false;
    }

    @Override
    public void onBackPressed() {
        ReviewBaseLogInteractor.logBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter swipe pairs with the exit swipe applied in finish.
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        // The layout must be set before ButterKnife.bind, and binding must happen before
        // setupTabMenu, which reads tabMenu.
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        setupTabMenu();
    }
}
