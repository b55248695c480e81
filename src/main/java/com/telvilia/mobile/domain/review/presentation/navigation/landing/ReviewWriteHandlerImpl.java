/*
 * Sends the user from a fragment to review writing. Every public overload funnels into
 * startReviewWrite with its own defaults. startReviewWrite first registers this handler as a
 * lifecycle observer of the fragment, then picks a route. With no write info on the product it
 * uses the model provider's navigator. With a one-page template URL it uses the customer-feedback
 * deep link. onDestroy later dismisses any progress dialog and removes the observer.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.landing;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteInfoVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.presentation.navigation.deeplink.CustomerFeedbackRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.IRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;

public class ReviewWriteHandlerImpl implements ReviewWriteHandler, LifecycleObserver {

    /**
     * Supplies the navigator used for the route taken when the product has no write info.
     */
    private final ReviewModelProvider modelProvider;
    /**
     * Weak, so this handler does not keep a destroyed fragment in memory; onDestroy reads it back
     * to unregister.
     */
    private WeakReference<Fragment> fragmentRef;
    /**
     * A request that is still running makes startReviewWrite stop early.
     */
    private IRequest request;
    private CoupangProgressDialog progressDialog;

    public ReviewWriteHandlerImpl(ReviewModelProvider modelProvider) {
        this.modelProvider = modelProvider;
    }

    /**
     * Reset to null after dismissing so repeat calls do nothing; a dialog that exists but is not
     * showing is left in place.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Route used when the product has no write info: builds a navigator for this context and opens
     * the write screen for the product.
     */
    private void navigateToReviewWrite(Context context, ReviewProductVO reviewProductVO, String pageType) {
        modelProvider.newReviewNavigator(context).toReviewWriteActivity(reviewProductVO);
    }

    /**
     * Decides which screen to open and how to launch it. requestCode takes priority over
     * getActivityResult, and flag goes onto the deep-link intent. Nothing is launched when a
     * request is in flight, when the fragment has no context, or when write info exists but has an
     * empty one-page template URL.
     */
    private void startReviewWrite(final Fragment fragment,
                                  final ReviewProductVO reviewProductVO,
                                  String pageType,
                                  ReviewConstants.OnePageReviewWriteType writeType,
                                  String closeBehavior,
                                  String closeButtonVisibility,
                                  boolean getActivityResult,
                                  String eventTrigger,
                                  int flag,
                                  Integer requestCode,
                                  String loggingChannel,
                                  @Nullable String requestKey) {
        // Registered before any early return, so onDestroy cleans up even when this call launches
        // nothing.
        fragmentRef = new WeakReference<>(fragment);
        fragment.getLifecycle().addObserver(this);

        // A request in progress means work is already under way, so the dialog is closed and
        // nothing new is launched.
        if (request != null && !request.isFinished()) {
            dismissProgressDialog();
            return;
        }

        Context context = fragment.getContext();
        // A fragment that is not attached has no context, and nothing can be started without one.
        if (context == null) {return;}

        ReviewWriteInfoVO info = reviewProductVO.getWriteInfo();

        // Products without write info skip the one-page flow entirely.
        if (info == null) {
            dismissProgressDialog();
            navigateToReviewWrite(context, reviewProductVO, pageType);
        } else if (StringUtil.isNotEmpty(info.getOnePageTemplateUrl())) {
            CustomerFeedbackRemoteIntentBuilder.IntentBuilder builder = CustomerFeedbackRemoteIntentBuilder.newBuilder()
                    .addFlags(flag)
                    .setReviewProduct(reviewProductVO)
                    .setNormalTemplate(info.isNormalTemplateType())
                    .setOrderId(String.valueOf(reviewProductVO.getOrderId()))
                    .setWriteType(writeType)
                    .setCloseBehavior(closeBehavior)
                    .setCloseButtonBehavior(closeButtonVisibility);

            builder.setWriteReviewFrom(eventTrigger);
            builder.setEntryPageName(pageType);
            builder.setChannel(loggingChannel);
            builder.setBackUrl(requestKey);
            // Precedence example: requestCode 100 starts for result with 100 even when
            // getActivityResult is true. A null requestCode with getActivityResult true and an
            // attached activity uses code 1. Anything else uses a plain start from the context.
            if (requestCode != null) {
                builder.startForResult(fragment.getActivity(), requestCode);
            } else if (getActivityResult && fragment.getActivity() != null) {
                builder.startForResult(fragment.getActivity(), 1);
            } else {
                builder.start(context);
            }
        }
    }

    /**
     * Runs when the observed fragment is destroyed, dismissing the dialog and unregistering this
     * observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismissProgressDialog();

        if (fragmentRef != null) {
            Fragment uiFragment = fragmentRef.get();
            // When the fragment has already been collected, no lifecycle is left to unregister
            // from, and fragmentRef is kept.
            if (uiFragment != null) {
                uiFragment.getLifecycle().removeObserver(this);
                fragmentRef = null;
            }
        }
    }

    @Override
    public void moveToReviewWrite(final Fragment fragment,
                                  final ReviewProductVO reviewProductVO,
                                  String pageType,
                                  String eventTrigger) {
        // Plain launch: WRITE type, CLEAR_TOP flag, no close behavior, no result, no request code,
        // channel or key.
        startReviewWrite(fragment, reviewProductVO, pageType, ReviewConstants.OnePageReviewWriteType.WRITE, null, null, false, eventTrigger, Intent.FLAG_ACTIVITY_CLEAR_TOP, null, null, null);
    }

    @Override
    public void moveToReviewWrite(final Fragment fragment,
                                  final ReviewProductVO reviewProductVO,
                                  String pageType,
                                  String eventTrigger,
                                  String closeButtonVisibility,
                                  String channel) {
        // Same as the plain launch, but forwards close-button visibility and the logging channel.
        startReviewWrite(fragment, reviewProductVO, pageType, ReviewConstants.OnePageReviewWriteType.WRITE, null, closeButtonVisibility, false, eventTrigger, Intent.FLAG_ACTIVITY_CLEAR_TOP, null, channel, null);
    }

    @Override
    public void moveToReviewWriteWithGetActivityResult(final Fragment fragment,
                                                       final ReviewProductVO reviewProductVO,
                                                       String pageType,
                                                       String eventTrigger) {
        // The enum constant's name, "CLOSE", is sent as the close behavior, and the true flag asks
        // for an activity result with code 1.
        String closeType = ReviewConstants.CloseBehavior.CLOSE.name();
        startReviewWrite(fragment, reviewProductVO, pageType, ReviewConstants.OnePageReviewWriteType.WRITE, closeType, null, true, eventTrigger, Intent.FLAG_ACTIVITY_CLEAR_TOP, null, null, null);
    }

    @Override
    public void moveToReviewWriteWithRequestCode(@NotNull Fragment fragment, @NotNull ReviewProductVO reviewProductVO, @Nullable String pageType, @Nullable String eventTrigger, @Nullable String closeButtonVisibility, int flags, int requestCode, @Nullable String requestKey) {
        // The caller's closeButtonVisibility fills both the close-behavior and close-button slots.
        // The caller's flags replace CLEAR_TOP, and the request code always wins the launch
        // choice.
        startReviewWrite(fragment, reviewProductVO, pageType, ReviewConstants.OnePageReviewWriteType.WRITE, closeButtonVisibility, closeButtonVisibility, false, eventTrigger, flags, requestCode, null, requestKey);
    }
}
