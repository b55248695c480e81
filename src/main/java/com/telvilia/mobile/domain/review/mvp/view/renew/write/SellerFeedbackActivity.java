/*
 * Hosts the seller-feedback flow as a single fragment placed in the activity's content area. After
 * onPostCreate marks content ready, the presenter reads the launching intent. It then calls back
 * either showSellerFeedback or showThirdPartyFeedback, and each builds a fragment and passes it to
 * showFragment. The fragment reports back through a listener: a back request pops the fragment
 * back stack or closes the screen, and a finish closes it. Back presses and activity results are
 * forwarded to the current fragment, and every exit goes through finish so the exit transition is
 * applied.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO;
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO;
import com.telvilia.mobile.domain.review.model.dto.ThirdPartyFeedbackInfoVO;
import com.telvilia.mobile.domain.review.mvp.presenter.renew.write.SellerFeedbackParentPresenter;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.domain.review.widget.popup.ReviewWriteEducationDialog;
import com.telvilia.mobile.domain.seller.common.kotlin.marker.SellerFeedbackActivityMaker;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.ArrayList;

public final class SellerFeedbackActivity extends CommonActivity<SellerFeedbackParentView, SellerFeedbackParentPresenter> implements SellerFeedbackParentView, SellerFeedbackActivityMaker {
    // Set in onPostCreate; fragments are only attached once this is true.
    private boolean contentReady = false;

    /**
     * Wires the fragment's callbacks to this activity before attaching it. The cast to Fragment
     * throws if the maker passed in is not a Fragment.
     */
    private void showFragment(SellerFeedbackMaker maker) {
        maker.setListener(new SellerFeedbackMaker.SellerFeedbackListener() {
            @Override
            public void onBackRequested() {
                SellerFeedbackActivity.this.handleBack();
            }

            @Override
            public void onFinished() {
                SellerFeedbackActivity.this.finish();
            }
        });
        // A call that arrives before onPostCreate closes the screen instead of attaching the
        // fragment.
        if (this.contentReady) {
            FragmentUtil.addFragment(this, R.id.content_body, (Fragment) maker, "SellerFeedbackActivity");
        } else {
            finish();
        }
    }

    /**
     * Runs when the fragment asks to go back: it pops one back-stack entry if there is one,
     * otherwise it closes the activity.
     */
    private void handleBack() {
        if (FragmentUtil.hasBackStack(this)) {
            FragmentUtil.popBackStack(this);
        } else {
            finish();
        }
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Every exit path here (close, handleBack, the listener's onFinished and the not-ready branch
     * of showFragment) ends in this method, so each one gets the right-swipe exit transition after
     * super.finish.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityUtil.setPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seller_feedback;
    }

    @Override
    @NonNull
    public SellerFeedbackParentPresenter createPresenter() {
        // The presenter receives the resource wrapper from the module registry.
        return new SellerFeedbackParentPresenter(ModuleManager.get(CommonModule.RESOURCE_WRAPPER));
    }

    @Override
    protected void onInitViews() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only once content is ready and a fragment is showing, because the
        // fragment may have started the request that produced this result.
        if (this.contentReady && FragmentUtil.getCurrentFragment(this) != null)
            FragmentUtil.getCurrentFragment(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the current fragment is a SellerFeedbackMaker it handles the back press itself; any
        // other case closes the screen.
        if (FragmentUtil.getCurrentFragment(this) instanceof SellerFeedbackMaker) {
            ((SellerFeedbackMaker) FragmentUtil.getCurrentFragment(this)).handleBackPress();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is fixed only on versions where VersionUtils reports that locking is
        // supported.
        if (VersionUtils.isOrientationLockSupported())
            setRequestedOrientation(1);
        ActivityUtil.setPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        ReviewBaseLogInteractor.logPageUsage("SellerFeedbackActivity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard when the screen is destroyed, so it does not stay open over the
        // screen underneath.
        SoftKeyboardUtil.hideSoftKeyboard(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The flag must be set before the load starts, because the presenter's show callbacks
        // route into showFragment, which checks it.
        this.contentReady = true;
        getPresenter().loadFeedbackFromIntent(getIntent());
    }

    @Override
    public void showEducationDialog() {
        ReviewWriteEducationDialog.createBuilder(this).show();
    }

    @Override
    public void showSellerFeedback(@NonNull FeedbackInfoVO feedbackInfo, @NonNull ArrayList<DetractorItemVO> detractorItems, @Nullable ReviewProductVO product) {
        showFragment(RetailFeedbackFragment.newInstance(feedbackInfo, detractorItems, product));
    }

    @Override
    public void showThirdPartyFeedback(@NonNull ThirdPartyFeedbackInfoVO feedbackInfo, @NonNull ReviewProductVO product) {
        showFragment(ThirdPartyFeedbackFragment.newInstance(feedbackInfo, product));
    }

    @Override
    public void showToast(String message) {
        // Null or empty messages are skipped instead of showing an empty toast.
        if (StringUtil.isNotEmpty(message))
            Toast.makeText(this, message, 0).show();
    }
}
