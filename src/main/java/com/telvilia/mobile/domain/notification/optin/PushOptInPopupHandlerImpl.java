/*
 * Shows a chain of dialogs that ask the user to accept marketing push notifications, then reports
 * the resulting consent. showUserGuide fetches popup content and hands it to
 * showOptInUserGuideView, which snapshots the agreement states, inflates a non-cancelable dialog
 * and fills it from server-described expressions through bindUserGuidePopup and addExpressions.
 * The accept and reject handlers change the shared agreementStates, may show an agreement popup,
 * and then send consent through one of two interactor calls. That result opens a result popup and
 * possibly a system-settings popup. Instance fields carry state between these steps, and stop()
 * disposes whichever requests are still held.
 */
package com.telvilia.mobile.domain.notification.optin;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.subscribe.AgreementStatesVO;
import com.telvilia.mobile.common.dto.subscribe.ExpressionVO;
import com.telvilia.mobile.common.dto.subscribe.ExpressionVO.ExpressionCheckBoxVO;
import com.telvilia.mobile.common.dto.subscribe.ExpressionVO.ExpressionImageVO;
import com.telvilia.mobile.common.dto.subscribe.ExpressionVO.ExpressionRichTextVO;
import com.telvilia.mobile.common.dto.subscribe.ExpressionVO.ExpressionTextButtonVO;
import com.telvilia.mobile.common.dto.subscribe.ExpressionVO.ExpressionTextVO;
import com.telvilia.mobile.common.dto.subscribe.ExpressionVO.ExpressionTrailingTextButtonVO;
import com.telvilia.mobile.common.dto.subscribe.ExpressionVO.ExpressionWebViewVO;
import com.telvilia.mobile.common.dto.subscribe.OptInConsentResultResponse;
import com.telvilia.mobile.common.dto.subscribe.PopupNudgingContentVO;
import com.telvilia.mobile.common.dto.subscribe.PushOptInPopupVO;
import com.telvilia.mobile.common.dto.subscribe.ResultPopupVO;
import com.telvilia.mobile.common.dto.widget.RdsButtonVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.common.domain.repository.HomeLingoRepository;
import com.telvilia.mobile.domain.notification.interfaces.R;
import com.telvilia.mobile.domain.notification.interfaces.module.OptInUserGuideInteractor;
import com.telvilia.mobile.domain.notification.interfaces.optin.PushOptInPopupHandler;
import com.telvilia.mobile.domain.notification.interfaces.optin.UserGuideListener;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.notification.schema.MarketingOptinOnoffClick;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.extension.util.TextHelperKt;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.units.HeaderUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * One instance keeps per-flow state in mutable fields (agreement states, checkbox, pending
 * logging, consent URL), so starting a second flow on the same instance overwrites the values the
 * first one set.
 */
public class PushOptInPopupHandlerImpl implements PushOptInPopupHandler {
    private final DeviceUser deviceUser;
    private final PushBehavior pushBehavior;
    private final ViewInteractorGlue viewInteractor;
    private final OptInUserGuideInteractor userGuideInteractor;
    private final CrashlyticsWrapper crashlytics;
    /**
     * Supplies the popup variant string that shouldSkipUserGuide compares against "A".
     */
    private final HomeLingoRepository lingoRepository;
    /**
     * Held so stop() can dispose a guide request still in flight; clearUserGuideDisposable sets it
     * back to null.
     */
    private Disposable userGuideDisposable;

    /**
     * Last checkbox built by createCheckBox. While it is non-null, bindUserGuidePopup routes a
     * confirm button through onConfirmCheckClick, which reads its checked state.
     */
    private RdsCheckBoxV2 marketingCheckBox;

    // 동의사항 관련
    private String optInConsentUrl;
    /**
     * Mutable states sent as consent. The accept and reject handlers write "on" or "off" into it
     * before sendOptInConsent, which does nothing while it is null.
     */
    private AgreementStatesVO agreementStates = null;
    /**
     * Copy taken in showOptInUserGuideView before any handler runs, so reject paths can restore
     * collectInformation and receiveMarketingContents. Example: the original receive value is
     * "off", accept sets it to "on", and a later agreement reject puts "off" back.
     */
    private AgreementStatesVO originalAgreementStates = null;

    /**
     * Built in showOptInUserGuideView and read at bind time by text buttons and the T&C button, so
     * it must be assigned before those views are bound.
     */
    private View.OnClickListener fullTextClickListener = null;
    /**
     * Logging of the most recently bound text button or T&C button. onFullTextPopupClick sends it,
     * so each later binding replaces the earlier value.
     */
    private LoggingVO pendingLogging = null;
    /**
     * Subscriptions for the two consent calls. Each is reset to null by its clear method and
     * disposed by stop() while still set.
     */
    private Disposable sendConsentDisposable;
    private Disposable consentUrlDisposable;
    /**
     * Set when a guide has loaded; after that, requestUserGuide fetches nothing more.
     */
    private boolean userGuideShown = false;

    /**
     * Optional callback, told only when the URL-based consent call succeeds; the default consent
     * path does not notify it.
     */
    UserGuideListener userGuideListener;

    /**
     * Only stores the collaborators. No request or view work starts until showUserGuide or
     * showOptInUserGuideView is called.
     */
    public PushOptInPopupHandlerImpl(DeviceUser deviceUser,
                                     PushBehavior pushBehavior,
                                     ViewInteractorGlue viewInteractor,
                                     OptInUserGuideInteractor userGuideInteractor,
                                     CrashlyticsWrapper crashlyticsWrapper,
                                     HomeLingoRepository lingoRepository) {
        this.deviceUser = deviceUser;
        this.pushBehavior = pushBehavior;
        this.viewInteractor = viewInteractor;
        this.userGuideInteractor = userGuideInteractor;
        this.crashlytics = crashlyticsWrapper;
        this.lingoRepository = lingoRepository;
    }

    /**
     * Binds the system-settings popup layout, whose two buttons are both container buttons, with
     * no header, padding or confirm-checkbox handling. Returns before touching any view when
     * contents are null, leaving the layout as inflated.
     */
    private void bindSystemOptInPopup(@NonNull View view,
                                      @NonNull PopupNudgingContentVO popupNudgingContentVO,
                                      View.OnClickListener leftButtonClickListener,
                                      View.OnClickListener rightButtonClickListener) {
        if (popupNudgingContentVO.getContents() == null) {
            return;
        }

        final ConstraintLayout renewUserGuidePopupLayout = (ConstraintLayout) view.findViewById(R.id.layout_constraint);
        final LinearLayout renewUserGuidePopupContents = (LinearLayout) view.findViewById(R.id.popup_contents);
        final ContainerButton leftButton = view.findViewById(R.id.btn_accept);
        final ContainerButton rightButton = view.findViewById(R.id.btn_reject);


        // Clip the popup contents to the layout's outline.
        renewUserGuidePopupLayout.setClipToOutline(true);
        // The close icon reuses the reject action when there is one and falls back to accept. With
        // neither, the icon keeps its inflated visibility.
        View.OnClickListener closeClickListener = rightButtonClickListener != null ? rightButtonClickListener : leftButtonClickListener;
        if (popupNudgingContentVO.getHasCloseButton() && closeClickListener != null) {
            final ImageView closeButton = (ImageView) view.findViewById(R.id.close_button);
            closeButton.setVisibility(View.VISIBLE);
            ClickHookDispatcher.setOnClickListener(closeButton, closeClickListener);
        }

        // No confirm listener is passed, so a trailing text button here only sends its click
        // logging.
        addExpressions(renewUserGuidePopupContents, popupNudgingContentVO.getContents(), null);

        bindButton(leftButton, popupNudgingContentVO.getAcceptButton(), leftButtonClickListener);
        bindButton(rightButton, popupNudgingContentVO.getRejectButton(), rightButtonClickListener);
        // Exposure is logged after binding, and only when the content carries logging.
        if (popupNudgingContentVO.getLogging() != null) {
            ComponentLogFacade.sendExposureLogs(popupNudgingContentVO.getLogging());
        }
    }

    /**
     * Accept continues to the agreement popup when one exists. Otherwise consent is sent directly,
     * but only if states exist; with neither, the flow ends once the push popup closes.
     */
    private void showAgreementOrConsent(PushOptInPopupVO optInPopupVO, Activity activity) {
        if (optInPopupVO.getAgreementPopup() != null) {
            showAgreementPopup(optInPopupVO, activity);
        } else if (agreementStates != null) {
            sendOptInConsent(activity);
        }
    }

    /**
     * Returns null when the entity is missing. The width fills the parent and the height is the
     * entity height converted from dp, so the view keeps its size before the bitmap arrives
     * asynchronously.
     */
    private ImageView createImageView(ExpressionImageVO expressionImageVO, Activity activity) {
        if (expressionImageVO.getEntity() == null) return null;
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Dp.toPixels(activity, expressionImageVO.getEntity().getHeight()))
        );
        ImageLoader.requesterFromActivity(activity)
                .load(expressionImageVO.getEntity().getUrl())
                .asBitmap()
                .failedListener(e -> true)
                .into(imageView);
        return imageView;
    }

    /**
     * Besides building the view, this records it in marketingCheckBox, which changes how
     * bindUserGuidePopup wires the confirm button.
     */
    private RdsCheckBoxV2 createCheckBox(ExpressionCheckBoxVO expressionCheckBoxVO, Activity activity) {
        if (expressionCheckBoxVO.getEntity() == null) return null;

        final RdsCheckBoxV2 checkBoxV2;
        // Only the exact string "SMALL" picks the small style; null or any other value gives
        // MEDIUM.
        if ("SMALL".equals(expressionCheckBoxVO.getEntity().getSize())) {
            checkBoxV2 = RdsCheckBoxV2.create(activity, RdsCheckBoxV2.Style.SMALL);
        } else {
            checkBoxV2 = RdsCheckBoxV2.create(activity, RdsCheckBoxV2.Style.MEDIUM);
        }

        final ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin is added only for a positive topSpace. Zero, negative or missing padding
        // leaves no margin.
        if (expressionCheckBoxVO.getPadding()!= null && expressionCheckBoxVO.getPadding().getTopSpace() > 0) {
            layoutParams.topMargin = Dp.toPx(expressionCheckBoxVO.getPadding().getTopSpace(), activity);
        }
        checkBoxV2.setLayoutParams(layoutParams);
        checkBoxV2.setText(SpannedUtil.buildSpannableList(checkBoxV2.getContext(), expressionCheckBoxVO.getEntity().getText()));
        checkBoxV2.setCompoundDrawablePadding(Dp.toPx(6, activity));

        // Each click logs an opt-in or opt-out event from the checked state read inside the
        // listener.
        ClickHookDispatcher.setOnClickListener(checkBoxV2, v -> logMarketingOptinToggle(checkBoxV2, v));

        marketingCheckBox = checkBoxV2;
        return checkBoxV2;
    }

    /**
     * Returns null without an entity. Padding comes from the expression, line height is set only
     * when non-zero (converted from dp), and renderRichText draws the text.
     */
    private TextView createRichTextView(ExpressionRichTextVO expressionRichTextVO, Activity activity) {
        if (expressionRichTextVO.getEntity() == null) return null;
        final TextView textView = new TextView(activity);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WidgetUtil.setPaddingFromVo(textView, expressionRichTextVO.getPadding());
        if (expressionRichTextVO.getLineHeight() != 0) {
            TextViewCompat.setLineHeight(textView, Dp.toPixels(activity, expressionRichTextVO.getLineHeight()));
        }
        textView.setLayoutParams(layoutParams);
        TextHelperKt.renderRichText(textView, expressionRichTextVO.getEntity());
        return textView;
    }

    /**
     * Returns null without an entity. The button wraps its content and, on click, runs
     * fullTextClickListener as it stands at creation time.
     */
    private TextButton createTextButton(ExpressionTextButtonVO expressionTextButtonVO, Activity activity) {
        if (expressionTextButtonVO.getEntity() == null) return null;
        final TextButton textButton = new TextButton(activity);
        textButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textButton.setText(SpannedUtil.buildSpannableList(textButton.getContext(), expressionTextButtonVO.getEntity().getText()));
        // The end icon loads asynchronously at the requested dp size and is set when the bitmap
        // arrives. The tint is applied right away, so the icon is tinted once it appears.
        if (expressionTextButtonVO.getEntity().getEndIcon() != null) {
            ImageLoader.requesterFromActivity(activity).load(expressionTextButtonVO.getEntity().getEndIcon().getUrl())
                    .size(
                            Dp.toPixels(activity, expressionTextButtonVO.getEntity().getEndIcon().getWidth()),
                            Dp.toPixels(activity, expressionTextButtonVO.getEntity().getEndIcon().getHeight())
                    )
                    .asBitmap()
                    .into(bitmap -> textButton.setEndIcon(new BitmapDrawable(activity.getResources(), bitmap)));
            textButton.setEndIconTintColor(
                    ColorStateList.valueOf(
                            WidgetUtil.parseColor(
                                    expressionTextButtonVO
                                            .getEntity()
                                            .getEndIcon()
                                            .getTintColor()
                            )
                    )
            );
        }

        ClickHookDispatcher.setOnClickListener(textButton, fullTextClickListener);
        // Overwrites pendingLogging, so with several text buttons only the last one's logging is
        // sent later.
        pendingLogging = expressionTextButtonVO.getEntity().getLogging();
        return textButton;
    }

    /**
     * Full-width, right-aligned button. A click runs confirmListener, which is the popup's reject
     * listener when built from bindUserGuidePopup, and then sends the button's own click logging.
     */
    private TextButton createTrailingTextButton(ExpressionTrailingTextButtonVO expressionTrailingTextButtonVO,
                                                Activity activity,
                                                View.OnClickListener confirmListener) {
        if (expressionTrailingTextButtonVO.getEntity() == null) return null;
        final TextButton textButton = new TextButton(activity);
        final ViewGroup.MarginLayoutParams layoutParams =
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A bottom margin is added only for a positive bottomSpace.
        if (expressionTrailingTextButtonVO.getPadding()!= null && expressionTrailingTextButtonVO.getPadding().getBottomSpace() > 0) {
            layoutParams.bottomMargin = Dp.toPx(expressionTrailingTextButtonVO.getPadding().getBottomSpace(), activity);
        }
        textButton.setGravity(Gravity.RIGHT);
        textButton.setLayoutParams(layoutParams);
        textButton.setText(SpannedUtil.buildSpannableList(textButton.getContext(), expressionTrailingTextButtonVO.getEntity().getText()));

        ClickHookDispatcher.setOnClickListener(textButton, v -> onTrailingButtonClick(confirmListener, expressionTrailingTextButtonVO, v));

        return textButton;
    }

    /**
     * Plain-text variant. It takes no padding from the expression, sets line height only when
     * non-zero, and builds its text with toSpannableWithFlag with the flag set to true.
     */
    private TextView createTextView(ExpressionTextVO expressionTextVO, Activity activity) {
        if (expressionTextVO.getEntity() == null) return null;
        final TextView textView = new TextView(activity);
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (expressionTextVO.getLineHeight() != 0) {
            TextViewCompat.setLineHeight(textView, Dp.toPixels(activity, expressionTextVO.getLineHeight()));
        }
        textView.setLayoutParams(layoutParams);
        textView.setText(SpannedUtil.toSpannableWithFlag(textView.getContext(), expressionTextVO.getEntity(), true));
        return textView;
    }

    private WebView createWebView(ExpressionWebViewVO expressionWebViewVO, Activity activity) {
        if (expressionWebViewVO.getEntity() == null) return null;
        final WebView webView = new WebView(activity);
        // A missing height becomes 0, so the web view is laid out zero pixels tall. A height of
        // 120 becomes 120 dp converted to pixels.
        int height = 0;
        if (expressionWebViewVO.getEntity().getHeight() != null) {
            height = expressionWebViewVO.getEntity().getHeight();
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dp.toPixels(activity, height));
        webView.setLayoutParams(layoutParams);
        // Loading starts as soon as the view is created, before it is added to the popup.
        webView.loadUrl(expressionWebViewVO.getEntity().getUrl());
        return webView;
    }

    /**
     * Only "OUTLINE_BLUEGRAY" selects the outline style. Null or any other type, for example
     * "FILL", gives the filled blue style.
     */
    private ContainerButton.Style toButtonStyle(String type) {
        if ("OUTLINE_BLUEGRAY".equals(type)) {
            return ContainerButton.Style.OUTLINE_BLUE_GRAY_XLARGE;
        } else {
            return ContainerButton.Style.FILL_BLUE_XLARGE;
        }
    }

    /**
     * Returns early when the variant check says to skip. A fetch then happens only when the device
     * user's login check passes and no guide has been shown yet. The loaded PushOptInPopupVO goes
     * to onUserGuideLoaded, errors go to crashlytics, and the subscription is kept for stop().
     */
    private void requestUserGuide(Activity activity, String url, boolean skipVariant) {
      if (shouldSkipUserGuide(skipVariant)) {
        return;
      }
      if (deviceUser.isCoupangLogin()) {
          if (!userGuideShown)
              userGuideDisposable = userGuideInteractor.getOptInUserGuideContent(url)
                        .Q0(Schedulers.d())
                        .r0(AndroidSchedulers.c())
                        .B(this::clearUserGuideDisposable)
                        .subscribe(optInPopupVO -> onUserGuideLoaded(activity, optInPopupVO),
                                   this::onUserGuideError);
      }
    }

    /**
     * A checked box sends the reject logging and runs the reject listener; an unchecked box does
     * the same with the accept side. When the chosen listener is null, nothing is logged either.
     */
    private void onConfirmCheckClick(View.OnClickListener rejectListener,
                                     PopupNudgingContentVO popupNudgingContentVO,
                                     View.OnClickListener leftButtonClickListener,
                                     View v) {
        if (marketingCheckBox.isChecked()) {
            if (rejectListener != null) {
                ComponentLogFacade.sendClickLogs(popupNudgingContentVO.getRejectLogging());
                rejectListener.onClick(v);
            }
        } else {
            if (leftButtonClickListener != null) {
                ComponentLogFacade.sendClickLogs(popupNudgingContentVO.getAcceptLogging());
                leftButtonClickListener.onClick(v);
            }
        }
    }

    /**
     * Runs the confirm listener before logging. getEntity() is non-null here because the button is
     * only created when an entity exists.
     */
    private static void onTrailingButtonClick(View.OnClickListener confirmListener,
                                              ExpressionTrailingTextButtonVO expressionTrailingTextButtonVO,
                                              View view) {
        if (confirmListener != null) {
            confirmListener.onClick(view);
        }
        ComponentLogFacade.sendClickLogs(expressionTrailingTextButtonVO.getEntity().getLogging());
    }

    /**
     * Sets the field back to null; stop() skips null fields.
     */
    private void clearUserGuideDisposable() {
        userGuideDisposable = null;
    }

    /**
     * Sets the flag before showing, so a repeated showUserGuide call cannot fetch a second guide
     * once this one is displayed.
     */
    private void onUserGuideLoaded(Activity activity, PushOptInPopupVO optInPopupVO) {
        userGuideShown = true;
        showOptInUserGuideView(activity, optInPopupVO, null);
    }

    /**
     * Errors are only recorded; no popup is shown and the shown flag stays false, so a later call
     * may try again.
     */
    private void onUserGuideError(Throwable throwable) {
        crashlytics.logException(throwable);
    }

    /**
     * Marks collectInformation "on" and sends consent before dismissing, then logs the accept
     * button if one is defined.
     */
    private void onAgreementAccept(Activity activity,
                                   @Nullable DialogInterface dialogInterface,
                                   PopupNudgingContentVO agreementPopupVO,
                                   View v) {
        if (agreementStates != null) {
            agreementStates.setCollectInformation("on");
        }
        sendOptInConsent(activity);
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        if (agreementPopupVO.getAcceptButton() != null) {
            ComponentLogFacade.sendClickLogs(agreementPopupVO.getAcceptButton().getLogging());
        }
    }

    /**
     * Restores the two original values and forces marketingPush "off". Consent is still sent, so
     * the rejection is reported as well.
     */
    private void onAgreementReject(@Nullable DialogInterface dialogInterface,
                                   Activity activity,
                                   PopupNudgingContentVO agreementPopupVO,
                                   View v) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        if (agreementStates != null) {
            agreementStates.setMarketingPush("off");
            if (originalAgreementStates != null) {
                agreementStates.setCollectInformation(originalAgreementStates.getCollectInformation());
                agreementStates.setReceiveMarketingContents(originalAgreementStates.getReceiveMarketingContents());
            }
        }
        sendOptInConsent(activity);
        if (agreementPopupVO.getRejectButton() != null) {
            ComponentLogFacade.sendClickLogs(agreementPopupVO.getRejectButton().getLogging());
        }
    }

    private void clearSendConsentDisposable() {
        sendConsentDisposable = null;
    }

    /**
     * No system popup is passed here, so accepting this result popup only dismisses it, because
     * showSystemOptInPopup ignores null.
     */
    private void onSendConsentSuccess(Activity activity, ResultPopupVO result) {
        showResultPopup(result.getResultPopup(), null, activity);
    }

    private void onSendConsentError(Throwable throwable) {
        crashlytics.logException(throwable);
    }

    private void clearConsentUrlDisposable() {
        consentUrlDisposable = null;
    }

    /**
     * Shows the result popup with its system popup attached, then notifies the listener right
     * away, without waiting for the user to close the popup.
     */
    private void onConsentUrlSuccess(Activity activity, OptInConsentResultResponse.OptInConsentResultVO result) {
        showResultPopup(result.getResultOptInPopup(), result.getSystemOptInPopup(), activity);
        if (userGuideListener != null) {
            userGuideListener.onCompleteSendConsent(result);
        }
    }

    private void onConsentUrlError(Throwable throwable) {
        crashlytics.logException(throwable);
    }

    /**
     * Used where a button only needs to close its dialog; a null dialog makes it a no-op.
     */
    private static void dismissOnClick(@Nullable DialogInterface dialogInterface, View view) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    /**
     * Dismisses first, then offers the system popup, which appears only when its content is
     * non-null and notifications are currently disabled.
     */
    private void onResultPopupAccept(@Nullable DialogInterface dialogInterface,
                                     PopupNudgingContentVO systemOptInPopupVO,
                                     Activity activity,
                                     PopupNudgingContentVO resultPopupVO,
                                     View v) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        showSystemOptInPopup(systemOptInPopupVO, activity);
        if (resultPopupVO.getAcceptButton() != null) {
            ComponentLogFacade.sendClickLogs(resultPopupVO.getAcceptButton().getLogging());
        }
    }

    /**
     * showFullTextPopup is a no-op for missing content. The pending logging is sent whenever the
     * full-text popup object exists, even if it has no contents.
     */
    private void onFullTextPopupClick(PushOptInPopupVO pushOptInPopupVO, Activity activity, View v) {
        showFullTextPopup(pushOptInPopupVO.getFullTextPopup(), activity);
        if (pushOptInPopupVO.getFullTextPopup() != null) {
            ComponentLogFacade.sendClickLogs(pendingLogging);
        }
    }

    /**
     * Sets marketingPush and receiveMarketingContents to "on" but leaves collectInformation alone.
     * Only agreement accept sets that value, before the flow moves on.
     */
    private void onPushOptInAccept(PushOptInPopupVO pushOptInPopupVO,
                                   @Nullable DialogInterface dialogInterface,
                                   Activity activity,
                                   View v) {
        final PopupNudgingContentVO userGuidePopup = pushOptInPopupVO.getPushOptInPopup();
        if (userGuidePopup != null && userGuidePopup.getAcceptButton() != null) {
            ComponentLogFacade.sendClickLogs(userGuidePopup.getAcceptButton().getLogging());
        }
        if (agreementStates != null) {
            agreementStates.setMarketingPush("on");
            agreementStates.setReceiveMarketingContents("on");
        }
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        showAgreementOrConsent(pushOptInPopupVO, activity);
    }

    /**
     * Restores the original values, turns push "off" and sends consent immediately, with no
     * agreement popup in between.
     */
    private void onPushOptInReject(PushOptInPopupVO pushOptInPopupVO,
                                   @Nullable DialogInterface dialogInterface,
                                   Activity activity,
                                   View v) {
        final PopupNudgingContentVO userGuidePopup = pushOptInPopupVO.getPushOptInPopup();
        if (userGuidePopup != null && userGuidePopup.getRejectButton() != null) {
            ComponentLogFacade.sendClickLogs(userGuidePopup.getRejectButton().getLogging());
        }
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        if (agreementStates != null) {
            agreementStates.setMarketingPush("off");
            if (originalAgreementStates != null) {
                agreementStates.setCollectInformation(originalAgreementStates.getCollectInformation());
                agreementStates.setReceiveMarketingContents(originalAgreementStates.getReceiveMarketingContents());
            }
        }
        sendOptInConsent(activity);
    }

    /**
     * Closes the popup before opening the notification system settings, then logs the accept
     * button.
     */
    private void onSystemSettingClick(@Nullable DialogInterface dialogInterface,
                                      PopupNudgingContentVO popupNudgingContentVO,
                                      View v) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        pushBehavior.openNotificationSystemSetting();
        if (popupNudgingContentVO.getAcceptButton() != null) {
            ComponentLogFacade.sendClickLogs(popupNudgingContentVO.getAcceptButton().getLogging());
        }
    }

    /**
     * Only dismisses and logs; agreement states and consent are untouched.
     */
    private static void onSystemOptInReject(@Nullable DialogInterface dialogInterface,
                                            PopupNudgingContentVO popupNudgingContentVO,
                                            View v) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        if (popupNudgingContentVO.getRejectButton() != null) {
            ComponentLogFacade.sendClickLogs(popupNudgingContentVO.getRejectButton().getLogging());
        }
    }

      /**
       * The dialog is non-cancelable, so only its buttons can close it. It is shown before
       * binding, and the listeners capture the dialog reference created here.
       */
      private void showAgreementPopup(PushOptInPopupVO pushOptInPopupVO, Activity activity) {
      final PopupNudgingContentVO agreementPopupVO = pushOptInPopupVO.getAgreementPopup();

        if (agreementPopupVO == null) {
            return;
        }
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_home_opt_in_user_guide, null);

        final DialogInterface dialogInterface = (AlertDialog) TouchHookDispatcher.showDialogFromBuilder(new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog)
            .setView(layout)
            .setCancelable(false));

        bindUserGuidePopup(layout, agreementPopupVO,
                  view -> onAgreementAccept(activity, dialogInterface, agreementPopupVO, view),
                  view -> onAgreementReject(dialogInterface, activity, agreementPopupVO, view));
    }

    /**
     * A stored consent URL takes precedence. The default call's result is shown as a result popup
     * without a system popup, and the listener is not notified.
     */
    private void sendOptInConsent(Activity activity) {
        if (agreementStates == null) {
            return;
        }
        if (optInConsentUrl != null) {
            sendOptInConsentWithUrl(optInConsentUrl, activity);
        } else {
            sendConsentDisposable = userGuideInteractor.sendOptInConsent(agreementStates)
                .Q0(Schedulers.d())
                .r0(AndroidSchedulers.c())
                .B(this::clearSendConsentDisposable)
                .subscribe(result -> onSendConsentSuccess(activity, result),
                           this::onSendConsentError);

        }
    }

    /**
     * Results go to onConsentUrlSuccess; the subscription is held for stop() until cleared.
     */
    private void sendOptInConsentWithUrl(String optInConsentUrl, Activity activity) {
        if (agreementStates == null) {
            return;
        }
        consentUrlDisposable = userGuideInteractor.sendOptInConsentWithUrl(optInConsentUrl, agreementStates)
            .Q0(Schedulers.d())
            .r0(AndroidSchedulers.c())
            .B(this::clearConsentUrlDisposable)
            .subscribe(result -> onConsentUrlSuccess(activity, result),
                       this::onConsentUrlError);
    }

    /**
     * Skips only when skipVariant is true and the variant is not "A". For example, true with "B"
     * skips, true with "A" shows, and false always shows.
     */
    private boolean shouldSkipUserGuide(boolean skipVariant) {
        if (skipVariant && !lingoRepository.getLingoPopupVariant().equals("A")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Cancelable, unlike the other dialogs. Only the accept side dismisses; with no reject
     * listener, the close icon falls back to dismiss and trailing buttons get no confirm action.
     */
    private void showFullTextPopup(PopupNudgingContentVO popupNudgingContentVO, Activity activity) {
      if (popupNudgingContentVO == null || popupNudgingContentVO.getContents() == null) {
          return;
      }
      final View layout = activity.getLayoutInflater().inflate(R.layout.layout_home_opt_in_user_guide, null);
          final DialogInterface dialogInterface = (AlertDialog) TouchHookDispatcher.showDialogFromBuilder(new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog)
                  .setView(layout));
          bindUserGuidePopup(layout, popupNudgingContentVO,
              view -> dismissOnClick(dialogInterface, view),
              null
          );
      }

    /**
     * Nothing is shown for null content. The accept side dismisses and then offers the system
     * popup; the non-cancelable dialog leaves the user no other way out.
     */
    private void showResultPopup(PopupNudgingContentVO resultPopupVO, @Nullable PopupNudgingContentVO systemOptInPopupVO, Activity activity) {
        if (resultPopupVO == null) {
            return;
        }

        final View layout = activity.getLayoutInflater().inflate(R.layout.layout_home_opt_in_user_guide, null);

        final DialogInterface dialogInterface = (AlertDialog) TouchHookDispatcher.showDialogFromBuilder(new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog)
            .setCancelable(false)
            .setView(layout));
        bindUserGuidePopup(layout, resultPopupVO,
              view -> onResultPopupAccept(dialogInterface, systemOptInPopupVO, activity, resultPopupVO, view),
              null);
    }

    /**
     * Hides the button when the model, title or text is missing. The style changes only when an
     * RDS component is given; otherwise the layout's style stays.
     */
    private void bindButton(ContainerButton button, RdsButtonVO rdsButtonVO, View.OnClickListener listener) {
        if (rdsButtonVO == null || rdsButtonVO.getTitle() == null || rdsButtonVO.getTitle().getText() == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(rdsButtonVO.getTitle().getText());
            ClickHookDispatcher.setOnClickListener(button, listener);
            if (rdsButtonVO.getRdsComponent() != null) {
                button.setStyle(toButtonStyle(rdsButtonVO.getRdsComponent().getType()));
            }
        }
    }

    /**
     * Returns silently when no activity can be found from the group's context. Views are added in
     * list order, and types not checked here are skipped.
     */
    private void addExpressions(@NonNull ViewGroup viewGroup, List<ExpressionVO> expressions, View.OnClickListener confirmListener) {
        Activity activity = ActivityUtil.findActivity(viewGroup.getContext());
        if (activity == null) return;
        for (ExpressionVO expression : expressions) {
            if (expression instanceof ExpressionImageVO) {
                viewGroup.addView(createImageView((ExpressionImageVO) expression, activity));
            } else if (expression instanceof ExpressionTextButtonVO) {
                viewGroup.addView(createTextButton((ExpressionTextButtonVO) expression, activity));
            } else if (expression instanceof ExpressionWebViewVO) {
                viewGroup.addView(createWebView((ExpressionWebViewVO) expression, activity));
            } else if (expression instanceof ExpressionTextVO) {
                viewGroup.addView(createTextView((ExpressionTextVO) expression, activity));
            } else if (expression instanceof ExpressionRichTextVO) {
                viewGroup.addView(createRichTextView((ExpressionRichTextVO) expression, activity));
            } else if (expression instanceof ExpressionCheckBoxVO) {
                viewGroup.addView(createCheckBox((ExpressionCheckBoxVO) expression, activity));
            } else if (expression instanceof ExpressionTrailingTextButtonVO) {
                viewGroup.addView(createTrailingTextButton((ExpressionTrailingTextButtonVO) expression,
                                                           activity,
                                                           confirmListener));
            }
        }
    }

    /**
     * Binds the shared popup layout: header, close icon, expression contents, accept or confirm
     * button, reject text button and T&C button. Null contents leave the layout untouched and skip
     * exposure logging.
     */
    private void bindUserGuidePopup(@NonNull View view,
                                    @NonNull PopupNudgingContentVO popupNudgingContentVO,
                                    View.OnClickListener leftButtonClickListener,
                                    View.OnClickListener rightButtonClickListener) {
      if (popupNudgingContentVO.getContents() == null) {
          return;
      }

        final ConstraintLayout renewUserGuidePopupLayout = (ConstraintLayout) view.findViewById(R.id.layout_constraint);
        final HeaderUnit renewUserGuidePopupHeader = (HeaderUnit) view.findViewById(R.id.header);
        final LinearLayout renewUserGuidePopupContents = (LinearLayout) view.findViewById(R.id.popup_contents);
        final ContainerButton leftButton = view.findViewById(R.id.btn_accept);
        final TextButton rightButton = view.findViewById(R.id.btn_reject);
        final TextView tncButton = view.findViewById(R.id.btn_tnc);


        // Clip the popup contents to the layout's outline.
        renewUserGuidePopupLayout.setClipToOutline(true);

        if (popupNudgingContentVO.getTitle() != null) {
            renewUserGuidePopupHeader.setTitle(SpannedUtil.buildSpannableList(view.getContext(), popupNudgingContentVO.getTitle()));
            renewUserGuidePopupHeader.setVisibility(View.VISIBLE);
        } else {
            renewUserGuidePopupHeader.setVisibility(View.GONE);
        }

        // The close icon takes the reject action when present and otherwise accept, as in the
        // system popup.
        View.OnClickListener closeClickListener = rightButtonClickListener != null ? rightButtonClickListener : leftButtonClickListener;
        if (popupNudgingContentVO.getHasCloseButton() && closeClickListener != null) {
            final ImageView closeButton = (ImageView) view.findViewById(R.id.close_button);
            closeButton.setVisibility(View.VISIBLE);
            ClickHookDispatcher.setOnClickListener(closeButton, closeClickListener);
        }

        // The reject listener is passed on, so trailing text buttons act as a second reject
        // action.
        addExpressions(renewUserGuidePopupContents, popupNudgingContentVO.getContents(), rightButtonClickListener);
        // The top padding value is used directly as pixels, with no dp conversion, and the other
        // three sides keep their layout padding.
        if (popupNudgingContentVO.getContentTopPadding() != null) {
            renewUserGuidePopupContents.setPadding(
                    renewUserGuidePopupContents.getPaddingLeft(),
                    popupNudgingContentVO.getContentTopPadding(),
                    renewUserGuidePopupContents.getPaddingRight(),
                    renewUserGuidePopupContents.getPaddingBottom()
            );
        }
        // createCheckBox runs during addExpressions above, so this check sees a checkbox from this
        // popup's contents, or one left from an earlier binding. bindButton is given a null
        // listener because the next call installs onConfirmCheckClick.
        if (marketingCheckBox != null && popupNudgingContentVO.getConfirmButton() != null) {
            bindButton(leftButton, popupNudgingContentVO.getConfirmButton(), null);
            ClickHookDispatcher.setOnClickListener(leftButton, view1 -> onConfirmCheckClick(rightButtonClickListener,
                                                                                            popupNudgingContentVO,
                                                                                            leftButtonClickListener,
                                                                                            view1));
        } else {
            bindButton(leftButton, popupNudgingContentVO.getAcceptButton(), leftButtonClickListener);
        }
        // The reject button shows only when its title text exists; otherwise it is hidden and
        // keeps no listener.
        if (popupNudgingContentVO.getRejectButton() != null &&
                popupNudgingContentVO.getRejectButton().getTitle() != null &&
                popupNudgingContentVO.getRejectButton().getTitle().getText() != null) {
            rightButton.setText(popupNudgingContentVO.getRejectButton().getTitle().getText());
            ClickHookDispatcher.setOnClickListener(rightButton, rightButtonClickListener);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        // The T&C button shares fullTextClickListener and replaces pendingLogging, so its logging
        // wins over text buttons bound earlier in the same popup.
        if (popupNudgingContentVO.getTncButton() != null && popupNudgingContentVO.getTncButton().getTitleExpression() != null) {
            TextHelperKt.renderRichText(tncButton, popupNudgingContentVO.getTncButton().getTitleExpression());
            ClickHookDispatcher.setOnClickListener(tncButton, fullTextClickListener);
            pendingLogging = popupNudgingContentVO.getTncButton().getLogging();
            tncButton.setVisibility(View.VISIBLE);
        } else if (tncButton != null){
            tncButton.setVisibility(View.GONE);
        }

        if (popupNudgingContentVO.getLogging() != null) {
            ComponentLogFacade.sendExposureLogs(popupNudgingContentVO.getLogging());
        }
    }

    /**
     * A checked box logs "optout" and an unchecked one logs "optin", each with an empty property
     * map.
     */
    private static void logMarketingOptinToggle(RdsCheckBoxV2 checkBox, View v) {
        final MarketingOptinOnoffClick click = checkBox.isChecked() ? new MarketingOptinOnoffClick.Builder("optout", new HashMap<>()).build()
                                                                    : new MarketingOptinOnoffClick.Builder("optin", new HashMap<>()).build();
        FluentLogger.createEventBuilder().setSchema(click).send();
    }

    @Override
    public void setUserGuideListener(UserGuideListener userGuideListener) {
        this.userGuideListener = userGuideListener;
    }

    /**
     * Only delegates; the skip and login checks live in requestUserGuide.
     */
    @Override
    public void showUserGuide(Activity activity, String url, boolean skipVariant) {
        requestUserGuide(activity, url, skipVariant);
    }

    /**
     * Shows nothing when the content is null or notifications are already enabled. Its buttons
     * open system settings or just close the dialog.
     */
    public void showSystemOptInPopup(@Nullable PopupNudgingContentVO systemOptInPopupVO, Activity activity) {
        if (systemOptInPopupVO != null && !pushBehavior.isNotificationEnabled()) {
            final View systemPopup = activity.getLayoutInflater().inflate(R.layout.layout_system_opt_in_user_guide, null);
            final DialogInterface dialogInterface = (AlertDialog) TouchHookDispatcher.showDialogFromBuilder(new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog)
                .setView(systemPopup)
                .setCancelable(false));
            bindSystemOptInPopup(systemPopup, systemOptInPopupVO,
                  view -> onSystemSettingClick(dialogInterface, systemOptInPopupVO, view),
                  view -> onSystemOptInReject(dialogInterface, systemOptInPopupVO, view));
        }
    }

    /**
     * Entry point that shows the push opt-in popup from already-loaded content.
     */
    @Override
    public void showOptInUserGuideView(Activity activity, PushOptInPopupVO optInPopupVO, @Nullable PopupNudgingContentVO noneUsed) {
        // Consent URL and agreement states are replaced before the content check, so they update
        // even when no popup is shown.
        optInConsentUrl = optInPopupVO.getOptInConsentUrl();
        agreementStates = optInPopupVO.getAgreementStates();
        if (agreementStates != null) {
            originalAgreementStates = new AgreementStatesVO(agreementStates.getMarketingPush(),
                                                            agreementStates.getCollectInformation(),
                                                            agreementStates.getReceiveMarketingContents());
        } else {
            originalAgreementStates = null;
        }

        if (optInPopupVO.getPushOptInPopup() == null || optInPopupVO.getPushOptInPopup().getContents() == null) {
            return;
        }

        final View layout;
        // The vertical-button flag picks between two layouts; binding uses the same view ids for
        // both.
        if (optInPopupVO.getPushOptInPopup().isVerticalButton()) {
            layout = activity.getLayoutInflater().inflate(R.layout.layout_home_opt_in_user_guide_vertical, null);
        } else {
            layout = activity.getLayoutInflater().inflate(R.layout.layout_home_opt_in_user_guide, null);
        }

        final DialogInterface dialogInterface = (AlertDialog) TouchHookDispatcher.showDialogFromBuilder(new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog)
                .setView(layout)
                .setCancelable(false));

        // Must be assigned before bindUserGuidePopup, because text buttons and the T&C button read
        // this field while being bound.
        fullTextClickListener = (v) -> onFullTextPopupClick(optInPopupVO, activity, v);
        bindUserGuidePopup(layout, optInPopupVO.getPushOptInPopup(),
                view -> onPushOptInAccept(optInPopupVO, dialogInterface, activity, view),
                view -> onPushOptInReject(optInPopupVO, dialogInterface, activity, view));
        // Reports that the consent popup was shown, once the dialog is bound.
        viewInteractor.logMarketingConsentPopup(activity, false);
    }

    /**
     * Disposes each request still held. Open dialogs are left as they are, and null fields are
     * skipped.
     */
    @Override
    public void stop() {
        if (userGuideDisposable != null) {
            userGuideDisposable.dispose();
        }
        if (sendConsentDisposable != null) {
            sendConsentDisposable.dispose();
        }
        if (consentUrlDisposable != null) {
            consentUrlDisposable.dispose();
        }
    }
}
