/*
 * Hosts the delivery-feedback flow. onCreate locks portrait where supported and hands the launch
 * intent to the presenter. Through CdmFeedbackView, the presenter then picks the entry animation,
 * may show the education dialog, and asks for the feedback fragment to be added to content_body.
 * That fragment's close and reset callbacks, and the back key, decide whether to pop back or
 * finish. The soft keyboard is hidden when the activity is destroyed.
 */
package com.telvilia.mobile.domain.review.mvp.view.cdm;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.marker.CdmFeedbackActivityMaker;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.domain.review.mvp.presenter.cdm.CdmFeedbackPresenter;
import com.telvilia.mobile.domain.review.widget.popup.ReviewWriteEducationDialog;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.ArrayList;

public final class CdmFeedbackActivity extends CommonActivity<CdmFeedbackView, CdmFeedbackPresenter> implements CdmFeedbackView, CdmFeedbackActivityMaker {

    @Override
    protected void setupViews() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_delivery_feedback;
    }

    @NonNull
    @Override
    public CdmFeedbackPresenter createPresenter() {
        return new CdmFeedbackPresenter();
    }

    /**
     * A swipe entry uses the left-swipe animation; any other entry uses the fade-in.
     */
    @Override
    public void applyEnterTransition(boolean isSwipeBack) {
        if (isSwipeBack) {
            ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        } else {
            ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_FADE_IN_CDM);
        }
    }

    /**
     * Uses the exit animation that matches the entry mode, so a swipe entry leaves by swiping
     * right, then finishes the activity.
     */
    @Override
    public void finishWithTransition(boolean isSwipeBack) {
        if (isSwipeBack) {
            ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
        } else {
            ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_SLIDE_OUT_CDM);
        }
        finish();
    }

    @Override
    public void showEducationDialog() {
        ReviewWriteEducationDialog.create(this).showDialog();
    }

    @Override
    public void showFeedbackFragment(@NonNull final FeedbackInfoVO feedbackInfo, @NonNull final ArrayList<DetractorItemVO> detractors, @Nullable final ReviewProductVO product) {
        // A new fragment is built on each call. Close finishes the whole activity, and reset steps
        // back one screen through popFragmentOrFinish.
        DeliveryFeedbackFragment fragment = DeliveryFeedbackFragment.newInstance(feedbackInfo, detractors, product);
        fragment.setOnButtonClickListener(new DeliveryFeedbackFragment.OnButtonClickListener() {
            @Override
            public void onClose2() {
                finish();
            }

            @Override
            public void onReset() {
                popFragmentOrFinish();
            }
        });

        // The fragment is tagged with this activity's simple name.
        FragmentUtil.addFragment(this, R.id.content_body, fragment, CdmFeedbackActivity.class.getSimpleName());
    }

    /**
     * Pops one back-stack entry when one exists. Otherwise there is no earlier screen to return
     * to, so the activity finishes.
     */
    private void popFragmentOrFinish() {
        if (FragmentUtil.hasBackStackEntry(this)) {
            FragmentUtil.popBackStack(this);
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested only where VersionUtils reports that orientation locking is
        // supported.
        if (VersionUtils.isOrientationLockSupported()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The presenter reads the launch intent once the base creation has finished, and drives
        // the screen through the view methods.
        getPresenter().handleIntent(getIntent());
    }

    /**
     * When the feedback fragment is on top, it decides what back does. Otherwise the activity
     * finishes directly rather than through the default back handling.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = FragmentUtil.getCurrentFragment(this);
        if (currentFragment instanceof DeliveryFeedbackFragment) {
            ((DeliveryFeedbackFragment) currentFragment).handleBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after base teardown so the feedback form does not leave the soft keyboard open.
        SoftKeyboardUtil.hideSoftKeyboard(this);
    }
}
