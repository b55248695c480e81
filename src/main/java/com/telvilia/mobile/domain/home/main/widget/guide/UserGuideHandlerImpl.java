/*
 * Chooses and shows one of several guides on the home screen. showGuide picks in order: a forced
 * push-guide experiment, the push guide decided by PushGuideStrategy, or the in-app image guide
 * when GuideHelper reports a new revision. The push flow either fetches nudging content, loads its
 * image and shows a configurable overlay, or shows the fixed push_induce_guide overlay; any
 * missing piece or error on the nudging path falls back to the fixed one. Overlay clicks log an
 * event, remove the overlay, show an acceptance dialog and call PushBehavior.
 */
package com.telvilia.mobile.domain.home.main.widget.guide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.RdsButtonVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.GuideSharedPref;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.common.HomeABTest;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.common.module.UserGuideHandler;
import com.telvilia.mobile.domain.home.main.dto.PopupNudgingContentVO;
import com.telvilia.mobile.domain.home.main.dto.PushAllowStatusVO;
import com.telvilia.mobile.domain.home.schema.HomePushGuideAcceptClick;
import com.telvilia.mobile.domain.home.schema.HomePushGuideRejectClick;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.ContainerButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class UserGuideHandlerImpl implements UserGuideHandler {
    private final ReferrerStore referrerStore;
    private final ViewInteractorGlue viewInteractorGlue;
    private final SchemeHandler schemeHandler;
    private final CoupangNetwork network;
    private final DeviceUser deviceUser;
    private final Activity activity;
    /**
     * Holds the nudging-content subscription while it runs. clearRequestDisposable resets it
     * through the chain, and stop() calls i() on it if it is still held.
     */
    @Nullable
    private Disposable requestDisposable;
    /**
     * Push overlay attached to the window content. isGuideShowing treats any non-null value as
     * showing, and the click handlers hide and detach the view without clearing this reference.
     */
    private View guideView;
    /**
     * Becomes true once any guide, dialog or push flow has started, and is never reset in this
     * class; hasShownGuide reports it.
     */
    private boolean guideShown = false;
    /**
     * True while the push flow is pending. Only checkPushAllowStatus sets it back to false: when
     * the status is null, allows marketing push, or the request fails.
     */
    private boolean pushStatusRequesting = false;
    /**
     * In-app image guide created by showUserGuideLayout; it stays null until the last branch of
     * showGuide runs.
     */
    private UserGuide userGuide;
    private PushGuideStrategy pushGuideStrategy;
    private PushAllowStatusInteractor pushAllowStatusInteractor;
    @NonNull
    private final PopNudgingInteractor popNudgingInteractor;
    @NonNull
    private HomeDataStore homeDataStore;
    @NonNull
    private final PushBehavior pushBehavior;

    public UserGuideHandlerImpl(Activity activity, ReferrerStore referrerStore, SchemeHandler schemeHandler, CoupangNetwork network,
                                DeviceUser deviceUser, ViewInteractorGlue viewInteractorGlue, PushGuideStrategy pushGuideStrategy,
                                PushAllowStatusInteractor pushAllowStatusInteractor, @NonNull PopNudgingInteractor popNudgingInteractor,
                                @NonNull HomeDataStore homeDataStore, @NonNull PushBehavior pushBehavior) {
        this.activity = activity;
        this.referrerStore = referrerStore;
        this.network = network;
        this.schemeHandler = schemeHandler;
        this.deviceUser = deviceUser;
        this.viewInteractorGlue = viewInteractorGlue;
        this.pushGuideStrategy = pushGuideStrategy;
        this.pushAllowStatusInteractor = pushAllowStatusInteractor;
        this.popNudgingInteractor = popNudgingInteractor;
        this.homeDataStore = homeDataStore;
        this.pushBehavior = pushBehavior;
    }

    private void showBitmapNudging(boolean isFirstRun, PopupNudgingContentVO popupNudgingContentVO, Bitmap bitmap) {
        // Button checks happen in showBitmapNudgingPopup, which accepts null buttons and falls
        // back.
        showBitmapNudgingPopup(isFirstRun, bitmap, popupNudgingContentVO.getAcceptButton(), popupNudgingContentVO.getRejectButton());
    }

    private void onConfigurableRejectClick(final boolean isFirstRun, final ViewGroup parent, final View targetView) {
        // Logs the reject event with first launch as "Y" or "N", then hides and detaches the
        // overlay, shows the reject dialog and calls sendPush(null). These are the same steps
        // onInduceRejectClick takes for the fixed layout.
        HomePushGuideRejectClick schema = HomePushGuideRejectClick.builder()
                .setFirstLaunch(isFirstRun ? "Y" : "N")
                .setOptType("discount_opt")
                .setDomain("home")
                .putExtra("currentView", referrerStore.getCurrentUrl())
                .build();
        FluentLogger.getInstance().withData(schema).log();
        guideView.setVisibility(View.GONE);
        parent.removeView(guideView);
        showAcceptanceToast(false);
        pushBehavior.sendPush(null);
    }

    private void onConfigurableAcceptClick(final boolean isFirstRun, final ViewGroup parent, final View targetView) {
        // Accept counterpart: logs with page and landing set to home, removes the overlay, shows
        // the accept dialog and calls sendSilentPush(null) instead of sendPush.
        HomePushGuideAcceptClick schema = HomePushGuideAcceptClick.builder()
                .setFirstLaunch(isFirstRun ? "Y" : "N")
                .setOptType("discount_opt")
                .setDomain("home")
                .setPageName("home")
                .setLandingPage("home")
                .putExtra("currentView", referrerStore.getCurrentUrl())
                .build();
        FluentLogger.getInstance().withData(schema).log();
        guideView.setVisibility(View.GONE);
        parent.removeView(guideView);
        showAcceptanceToast(true);
        pushBehavior.sendSilentPush(null);
    }

    private void onGuideDismissed() {
        // showGuideIfNeeded calls this before the first-run push guide starts; it only calls
        // sendPush(null).
        pushBehavior.sendPush(null);
    }

    private boolean isPushGuideExperimentOn() {
        // Both flags must be on. With only popup nudging enabled, the push guide still has to pass
        // PushGuideStrategy.
        return HomeABTest.isPopupNudgingEnabled() && HomeABTest.isPushGuideForced() ;
    }

    private void showAcceptanceToast(boolean isAccept) {
        // The acceptance "toast" is a cancelable dialog with no close listener.
        showAcceptanceDialog(isAccept, true, null);
    }

    @Override
    public boolean isGuideShowing() {
        // Covers both the in-app guide and the push overlay; the overlay counts as showing
        // whenever guideView is non-null.
        return (userGuide != null && userGuide.isShowing()) || guideView != null;
    }

    @Override
    public void showAcceptanceDialog(boolean isAccept, boolean isCancelable, @Nullable final OnAcceptanceClosedClickListener listener) {
        final ViewGroup layout = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.toast_acceptance, null, false);

        TextView text_date = (TextView) layout.findViewById(R.id.text_date);
        // The date line shows today's date, formatted with the pattern from the
        // push_acceptance_date_format string resource.
        text_date.setText(CalendarUtil.formatToday(activity.getText(R.string.push_acceptance_date_format).toString()));

        TextView text_content = (TextView) layout.findViewById(R.id.text_content);
        text_content.setText(isAccept ? activity.getText(R.string.push_acceptance_accept) : activity.getText(R.string.push_acceptance_reject));

        final Dialog dialog = CommonDialog.createDialog(activity, layout);
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.show();

        layout.findViewById(R.id.button_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs only on the close button; a cancel by back key or outside
                // touch, when allowed, dismisses without calling it.
                if (listener != null) {
                    listener.onClosed();
                }
                dialog.dismiss();
            }
        });

        // Counts as a shown guide, so hasShownGuide becomes true even if only this dialog
        // appeared.
        guideShown = true;
    }

    @Override
    public void showGuide(FrameLayout frameLayout) {
        // Priority: the experiment first, then the strategy's initial or monthly guide, and the
        // in-app guide only when neither push path applies. frameLayout is used only by the last
        // branch.
        if (isPushGuideExperimentOn()) {
            loadNudgingOrInduceGuide(false);
        } else if (pushGuideStrategy.shouldShowInitialGuide() || pushGuideStrategy.shouldShowMonthlyReminder()) {
            showGuideIfNeeded();
        } else if (CollectionUtil.isNotEmpty(homeDataStore.getGuideInfos())) {
            if (GuideHelper.hasNewGuideInfo(activity, GuideHelper.GuideArea.HOME)) {
                showUserGuideLayout(frameLayout);
                // The revision is saved right after showing, so this guide appears once per server
                // revision even if the user leaves at once.
                GuideHelper.saveGuideRevision(activity, GuideHelper.GuideArea.HOME);
            }
        }
    }

    @Override
    public boolean isPushStatusRequesting() {
        return pushStatusRequesting;
    }

    @Override
    public boolean hasShownGuide() {
        return guideShown;
    }

    @Override
    public boolean dismissUserGuide() {
        // Only the in-app guide is dismissed here; the push overlay and dialogs are untouched.
        // false means nothing was closed.
        if (userGuide != null) {
            if (userGuide.isShowing()) {
                userGuide.dismiss();
                return true;
            }
        }
        return false;
    }

    @Override
    public void showPermissionDialog() {
        final ViewGroup dialogView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        // Outside touches do not close the dialog, and back keys go to onPermissionDialogKey.
        // Apart from the activity finishing, only the confirm button closes it.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener((d, keyCode, event) -> onPermissionDialogKey(dialog, d, keyCode, event));

        dialogView.findViewById(R.id.confirm_button).setOnClickListener(view -> {
            // Records acceptance in GuideSharedPref, then closes the dialog.
            GuideSharedPref.setAcceptPermission(true);
            dialog.dismiss();
        });

        dialog.show();

        guideShown = true;
    }

    @Override
    public void stop() {
        if (requestDisposable != null) {
            // Acts only while requestDisposable is still held.
            requestDisposable.i();
        }
    }

    private void showPushInduceGuide(final boolean isFirstRun) {
        try {
            // Attached to the window's content view, not to frameLayout, so the overlay covers the
            // whole screen above the home layout.
            final ViewGroup parentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            guideView = activity.getLayoutInflater().inflate(R.layout.push_induce_guide, null, false);
            parentView.addView(guideView);
            viewInteractorGlue.onPushGuideShown(activity, isFirstRun);
            guideView.setOnTouchListener((v, event) -> true); //뒤쪽 화면으로 touch click 이 전달되지 않게 설정
            guideView.findViewById(R.id.btn_receive_later).setOnClickListener(v -> onInduceRejectClick(isFirstRun, parentView, v));
            guideView.findViewById(R.id.btn_receive).setOnClickListener(v -> onInduceAcceptClick(isFirstRun, parentView, v));
            // The flags are set only after the overlay is attached. If inflating or attaching
            // throws, the error is only logged and the flags keep their previous values.
            guideShown = true;
            pushStatusRequesting = true;
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e.getMessage(), e);
        }
    }

    private void loadNudgingOrInduceGuide(final boolean isFirstRun) {
        // The flags are set before the async work, so callers see the guide as started and pending
        // while content loads.
        guideShown = true;
        pushStatusRequesting = true;
        if (HomeABTest.isPopupNudgingEnabled()) {
            // On success the content goes to loadNudgingImage; any error falls back to the fixed
            // overlay. The subscription is stored so stop() can reach it.
            requestDisposable = popNudgingInteractor
                    .getNudgingContent()
                    .u0(Schedulers.b())
                    .Z(AndroidSchedulers.mainThread())
                    .C(this::clearRequestDisposable)
                    .subscribe(nudgingContentVO -> onNudgingContentLoaded(isFirstRun, nudgingContentVO),
                            e -> onNudgingContentError(isFirstRun, e));
        } else {
            showPushInduceGuide(isFirstRun);
        }
    }

    private void showBitmapNudgingPopup(final boolean isFirstRun, @Nullable Bitmap bitmap, @Nullable RdsButtonVO acceptBtn, @Nullable RdsButtonVO rejectBtn) {
        // Any missing part (the image or either button) leaves the configurable layout unfillable,
        // so the fixed overlay is shown instead.
        if (bitmap == null || acceptBtn == null || rejectBtn == null) {
            showPushInduceGuide(isFirstRun);
            return;
        }
        CharSequence accept = SpannedUtil.toSpannable(acceptBtn.getTitle());
        CharSequence reject = SpannedUtil.toSpannable(rejectBtn.getTitle());
        // A title that converts to empty text also falls back to the fixed overlay.
        if (StringUtil.isEmptyText(accept) || StringUtil.isEmptyText(reject)) {
            showPushInduceGuide(isFirstRun);
            return;
        }

        // The bitmap is wrapped with the activity's resources, so it is drawn at the device
        // density.
        Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
        showConfigurableGuide(isFirstRun, drawable, accept, reject);
    }

    private void showConfigurableGuide(final boolean isFirstRun, @NonNull Drawable drawable,
                                                       @NonNull CharSequence acceptText, @NonNull CharSequence rejectText) {
        try {
            // Attaches and blocks touches the same way as showPushInduceGuide. guideShown and
            // pushStatusRequesting are already set by loadNudgingOrInduceGuide, the only path that
            // leads here.
            final ViewGroup parentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            guideView = activity.getLayoutInflater().inflate(R.layout.push_induce_guide_configurable, null, false);
            parentView.addView(guideView);
            viewInteractorGlue.onPushGuideShown(activity, isFirstRun);
            guideView.setOnTouchListener((v, event) -> true); //뒤쪽 화면으로 touch click 이 전달되지 않게 설정
            ImageView popupImage = guideView.findViewById(R.id.popup_image);
            // Each view is null-checked, so a layout lacking one of them still shows the rest.
            if (popupImage != null) {
                popupImage.setImageDrawable(drawable);
            }
            TextView rejectButton = guideView.findViewById(R.id.btn_receive_later);
            if (rejectButton != null) {
                rejectButton.setText(rejectText);
                rejectButton.setContentDescription(rejectText);
                rejectButton.setOnClickListener(v -> onConfigurableRejectClick(isFirstRun, parentView, v));
            }
            ContainerButton acceptButton = guideView.findViewById(R.id.btn_receive);
            if (acceptButton != null) {
                acceptButton.setText(acceptText);
                acceptButton.setContentDescription(acceptText);
                acceptButton.setOnClickListener(v -> onConfigurableAcceptClick(isFirstRun, parentView, v));
            }
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e.getMessage(), e);
        }
    }

    private void loadNudgingImage(final boolean isFirstRun, @NonNull final PopupNudgingContentVO popupNudgingContentVO) {
        ImageVO image = popupNudgingContentVO.getImageResource();
        // Without an image URL there is no configurable popup, so the fixed overlay is shown at
        // once.
        if (image == null || StringUtil.isEmpty(image.getUrl())) {
            showPushInduceGuide(isFirstRun);
            return;
        }
        // Loads the image as a bitmap with the activity. A load error falls back to the fixed
        // overlay; a loaded bitmap goes on to the button checks.
        ImageLoader.with(activity)
                .load(image.getUrl())
                .asBitmap()
                .errorListener(e -> onNudgingImageError(isFirstRun, e))
                .intoBitmap(bitmap -> showBitmapNudging(isFirstRun, popupNudgingContentVO, bitmap));
    }

    private void checkPushAllowStatus(final boolean isFirstRun) {
        // Marked pending before the request, so the host sees the flow as pending while the
        // response is outstanding.
        pushStatusRequesting = true;
        pushAllowStatusInteractor.requestPushAllowStatus(new PushAllowStatusInteractor.Callback() {
            @Override
            public void onSuccess(@Nullable PushAllowStatusVO response) {
                // Only a non-null status with marketing push off starts the guide and restarts the
                // 30-day reminder clock. pushStatusRequesting then stays true, since
                // loadNudgingOrInduceGuide sets it again.
                if (response != null && !response.isAllowMarketingPush()) {
                    loadNudgingOrInduceGuide(isFirstRun);
                    GuideSharedPref.setLastPushGuideDisplayedTime(Calendar.getInstance().getTimeInMillis());
                    guideShown = true;
                } else {
                    pushStatusRequesting = false;
                }
            }

            @Override
            public void onFailure(@Nullable String rMessage) {
                pushStatusRequesting = false;
            }
        });
    }

    private void showUserGuideLayout(FrameLayout frameLayout) {
        // UserGuideLayout must be both a UserGuide and a View because it is cast for addView;
        // onStart runs only after it is attached.
        userGuide = new UserGuideLayout(activity);
        frameLayout.addView((UserGuideLayout) userGuide);
        userGuide.onStart();
    }

    private void onInduceRejectClick(boolean isFirstRun, ViewGroup parentView, View v) {
        HomePushGuideRejectClick schema = HomePushGuideRejectClick.builder()
                .setFirstLaunch(isFirstRun ? "Y" : "N")
                .setOptType("discount_opt")
                .setDomain("home")
                .putExtra("currentView", referrerStore.getCurrentUrl())
                .build();
        FluentLogger.getInstance().withData(schema).log();
        guideView.setVisibility(View.GONE);
        parentView.removeView(guideView);
        showAcceptanceToast(false);
        pushBehavior.sendPush(null);
    }

    private void onInduceAcceptClick(boolean isFirstRun, ViewGroup parentView, View v) {
        HomePushGuideAcceptClick schema = HomePushGuideAcceptClick.builder()
                .setFirstLaunch(isFirstRun ? "Y" : "N")
                .setOptType("discount_opt")
                .setDomain("home")
                .setPageName("home")
                .setLandingPage("home")
                .putExtra("currentView", referrerStore.getCurrentUrl())
                .build();
        FluentLogger.getInstance().withData(schema).log();
        guideView.setVisibility(View.GONE);
        parentView.removeView(guideView);
        showAcceptanceToast(true);
        pushBehavior.sendSilentPush(null);
    }

    private boolean onPermissionDialogKey(AlertDialog dialog, DialogInterface d, int keyCode, KeyEvent event) {
        // On key down, the back press goes to the activity; on key up, the dialog is dismissed
        // only if the activity is finishing. Back is always consumed, while other keys are left to
        // the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                activity.onBackPressed();
            } else if (activity.isFinishing()) {
                dialog.dismiss();
            }
            return true;
        }

        return false;
    }

    private void clearRequestDisposable() throws Exception {
        // Passed into the nudging chain, which uses it to drop the stored subscription.
        requestDisposable = null;
    }

    private void onNudgingContentLoaded(boolean isFirstRun, PopupNudgingContentVO vo) throws Exception {
        loadNudgingImage(isFirstRun, vo);
    }

    private void onNudgingContentError(boolean isFirstRun, Throwable e) throws Exception {
        // Content errors and image errors both end in the fixed overlay, so the user still sees a
        // push guide.
        showPushInduceGuide(isFirstRun);
    }

    private boolean onNudgingImageError(boolean isFirstRun, Exception e) {
        showPushInduceGuide(isFirstRun);
        return true;
    }

    public void showGuideIfNeeded() {
        // First-run branch: needs the initial-guide check, a main activity or the outside-main
        // flag, and no guide shown yet in this HomeDataStore.
        if (pushGuideStrategy.shouldShowInitialGuide() &&
                (activity instanceof MainActivityMarker || CommonABTest.isPushGuideOutsideMainEnabled()) &&
                !homeDataStore.isGuideShown()) {
            // Calls sendPush through onGuideDismissed and starts the push flow. It then stores the
            // first-guide, setShowGnbEducation and display-time prefs and marks the store, so
            // neither branch runs again.
            onGuideDismissed();
            loadNudgingOrInduceGuide(true);
            GuideSharedPref.setOpenFirstPushGuide(true);
            GuideSharedPref.setShowGnbEducation(true);
            GuideSharedPref.setLastPushGuideDisplayedTime(Calendar.getInstance().getTimeInMillis());
            homeDataStore.setGuideShown(true);
        } else if (pushGuideStrategy.shouldShowMonthlyReminder() && (activity instanceof MainActivityMarker || CommonABTest.isPushGuideOutsideMainEnabled()) &&
                !homeDataStore.isGuideShown()) {
            // The monthly branch asks the server first, and the guide appears only if marketing
            // push is off. The store is marked before the response arrives, so a second call sends
            // no new request.
            checkPushAllowStatus(false);
            homeDataStore.setGuideShown(true);
        }
    }
}
