/*
 * Drives the cart-tab tooltip on the bottom tab menu. Each cart cutoff update is resolved into one
 * of two forms: a floating popup anchored on the cart tab for a cutoff countdown or a reminder, or
 * text in the cart tab's label. A one-second countdown then refreshes the time text and colors,
 * hides the popup once its hide time has passed, and when it finishes posts a new cutoff request
 * on the main thread. Host lifecycle hooks (activity resume and pause, tab menu attached, showed,
 * scrolled and disappeared) set or clear the tabMenu reference that the view updates rely on;
 * while it is null, updates change only state. Keyed pause requests block display until every key
 * is released, and once-per-cycle flags plus a static session-once key set limit repeated logs and
 * forced displays.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.dto.cart.CartCutOffDateVO;
import com.telvilia.mobile.common.dto.cart.CartToolTipVO;
import com.telvilia.mobile.common.dto.cart.FeatureKey;
import com.telvilia.mobile.common.dto.cart.TooltipViewType;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.cart.presentation.view.widget.tabmenutooltip.BigTailNudgeView;
import com.telvilia.mobile.domain.cart.presentation.view.widget.tabmenutooltip.CartCutoffTooltip;
import com.telvilia.mobile.domain.cart.presentation.view.widget.tabmenutooltip.CartTooltipUtilKt;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.date.DateVO;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.rds.extension.TextViewUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class CartTooltipManager implements
        CartTooltipWrapper {
    /**
     * Age after which a stored tab-content tooltip is dropped in onCartCutoffUpdated; 5 minutes is
     * 300000 ms.
     */
    private static final Long FIVE_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(5);
    /**
     * Shared by every instance: it holds the session-once keys of tooltips already shown, and
     * resolveForceShow refuses to force a tooltip whose key is present. It is synchronized because
     * it is static.
     */
    private static final Set sessionOnceKeys = Collections.synchronizedSet(new HashSet());
    /**
     * Main-thread handler that posts the delayed cutoff re-request from scheduleRefresh.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Business keys that currently hold the tooltip paused; the paused flag is cleared only once
     * this set becomes empty again.
     */
    private final Set pausedKeys = new HashSet();
    private final CartModelProvider cartModelProvider;
    private final CoupangSharedPref sharedPref;
    /**
     * While true, showTooltipOn does nothing and each countdown tick dismisses the popup.
     */
    private boolean paused = false;
    private CartToolTipVO tooltipVo;
    /**
     * Last update that carried tab content. It is kept for up to five minutes and can replace a
     * later update that has no cutoff date.
     */
    private CartToolTipVO pendingTooltipVo;
    private CountDownTimerUtil countDownTimer;
    private CartCutoffTooltip cutoffTooltip;
    /**
     * Remaining time from the latest tick, read by refreshTooltip and updateCutOffColors.
     */
    private long remainingMillis;
    /**
     * Reference point for hide-time checks, which measure elapsed time since it. It is set when
     * the timer is created, reset on splash close and on some snack-bar restarts, and zeroed by
     * cancelCountDown.
     */
    private long timerStartMillis;
    /**
     * True when the floating popup should be shown; when false, ticks update the cart tab's label
     * text instead.
     */
    private boolean forceShowTooltip;
    private boolean tooltipLogged;
    private boolean cutOffLogged;
    private boolean tabContentLogged;
    private boolean ghostLogged;
    private TabMenu tabMenu;
    /**
     * Last scroll delta reported by onTabMenuScrolled; showTooltipOn binds the popup only when it
     * is 0.
     */
    private int scrollOffset;
    private Runnable pendingRefreshRunnable;
    private long pendingTooltipTimeMillis;
    /**
     * Passed to every bind and show call on the popup; it is set once the splash popup closes or
     * the activity pauses.
     */
    private boolean splashPopupClosed = false;
    private ExposurePresenter exposurePresenter;
    /**
     * Reported through isFixConflict; it changes only when an update carries a feature key under
     * the tooltip A/B flag.
     */
    private boolean fixConflict = false;

    public CartTooltipManager(CartModelProvider cartModelProvider, ExposurePresenter exposurePresenter, CoupangSharedPref sharedPref) {
        this.cartModelProvider = cartModelProvider;
        this.exposurePresenter = exposurePresenter;
        this.sharedPref = sharedPref;
    }

    /**
     * GNB 노출
     */
    private void showTooltipOn(View view) {
        // Shows the popup only if the countdown is still running, a tooltip is set and forcing is
        // on. When forcing is on but no countdown is running, the tab label text is hidden
        // instead.
        if (paused) return;

        if (countDownTimer != null && !countDownTimer.isFinished()
                && tooltipVo != null && forceShowTooltip) {
            createTooltip(view);

            if (cutoffTooltip != null) {
                if (view.getVisibility() == View.VISIBLE) {
                    // The popup is bound and shown only while the tab menu is visible and not
                    // scrolled.
                    if (scrollOffset == 0) {
                        cutoffTooltip.bind(tooltipVo, splashPopupClosed);

                        updateTopButtonForCutoff();
                    }
                }
            }
        } else {
            if (forceShowTooltip) hideTabTimerText();
        }
    }

    /**
     * Starts or restarts the countdown. Only a positive cutoff countdown or the presence of
     * reminder info qualifies, so other tooltips get no timer and no refresh cycle.
     */
    private void startCountDown(CartToolTipVO tooltipVO) {
        if ((tooltipVO.getCutOffDate() != null
                && tooltipVO.getCutOffDate().getCountDownTime() > 0) || tooltipVO.getReminderInfo() != null) {
            long remainingTime = 0;
            // The first call creates the timer and stamps its start. A later call reuses the timer
            // and subtracts the time elapsed since that start, despite the variable's name: with a
            // 10000 ms duration restarted 3000 ms after the start, the new countdown is 7000 ms.
            if (countDownTimer == null) {
                countDownTimer = CountDownTimerUtil.newInstance();
                timerStartMillis = System.currentTimeMillis();
            } else {
                remainingTime = System.currentTimeMillis() - timerStartMillis;
            }

            // cut timer 남은 시간 또는 숨김 시간을 카운트다운 시간으로
            long countDownTime = tooltipVO.getCutOffDate() == null && tooltipVO.getReminderInfo() != null ? tooltipVO.getHideTimemillis() :
                    tooltipVO.getCutOffDate() == null ?
                            tooltipVO.getHideTimemillis() : tooltipVO.getCutOffDate().getCountDownTime();
            countDownTime -= remainingTime;

            // 카운트다운 타이머 기본 설정
            countDownTimer.setMillisInFuture(countDownTime)
                    .setCountDownInterval(1000)

                    // tick 메서드
                    .setTickDelegate(this::onCountDownTick)

                    .setFinishDelegate(() -> onCountDownFinished(tooltipVO))

                    .restartTimer();
        }
    }

    private void updateTabTimerText(CartToolTipVO tooltipVO, long cutOffTime) {
        RdsTextViewVO tabContent = tooltipVO.getTabContent();
        // Tab content takes precedence over the timer text; a cutoff date is needed only for the
        // timer path.
        if (tabContent != null) {
            showTabContent(tabContent);
        } else {
            String time = formatTime(cutOffTime);

            CartCutOffDateVO cutOffDateVO = tooltipVO.getCutOffDate();
            if (cutOffDateVO == null) return;

            if (tabMenu == null) return;
            View tabView = tabMenu.findTabView(TabType.CART);
            if (tabView == null) return;

            TextView tabTextView = (TextView) tabView.findViewById(R.id.ib_tab_text);
            int cutOffColor = tabView.getResources().getColor(R.color.common_selector_text_tab);

            // The impending color applies only below the threshold and only while the popup is not
            // forced. An unparsable color falls back to the tab's default selector color.
            if (cutOffTime < cutOffDateVO.getCutOffThreshold() && !forceShowTooltip) {
                cutOffColor = WidgetUtil.parseColorOrDefault(cutOffDateVO.getImpendingColor(), cutOffColor, "cart tooltip invalid color value.");
            }

            if (tabTextView == null) return;

            // Text is written when the cutoff is set to always show or is below the threshold. The
            // label is made visible only if the timer-text A/B flag or mini count is on; otherwise
            // visibility is left as it was.
            if (cutOffDateVO.isAlwaysShow() || cutOffTime < cutOffDateVO.getCutOffThreshold()) {
                if (CommonABTestMap.enableGnbCartTimerText() || tooltipVO.getShowMiniCount()) {
                    tabTextView.setVisibility(View.VISIBLE);
                }
                tabTextView.setText(time);
                tabTextView.setTextColor(cutOffColor);

                logCutOff();
            }
        }
    }

    private void showTabContent(final RdsTextViewVO tabContent) {
        if (tabMenu == null) return;

        final View tabView = tabMenu.findTabView(TabType.CART);
        if (tabView == null) return;

        final TextView tabTextView = (TextView) tabView.findViewById(R.id.ib_tab_text);
        if (tabTextView == null) return;

        // Text is written only while the label is GONE, so running timer text is not overwritten;
        // the log call below still runs either way, guarded by its own flag.
        if (tabTextView.getVisibility() == View.GONE) {
            TextViewUtil.setTextVO(tabTextView, tabContent);
        }

        logTabContent();
    }

    private void updateCutOffColors() {
        if (cutoffTooltip == null || tooltipVo == null || tooltipVo.getCutOffDate() == null) return;

        final CartCutOffDateVO cutOffDate = tooltipVo.getCutOffDate();
        int cutOffColor = WidgetUtil.parseColor(cutOffDate.getColor());

        // Below the threshold, the impending text color is used if given (otherwise the base
        // color) along with the impending image. Above it, the image is cleared. The chosen color
        // always goes to the time text.
        if (remainingMillis < cutOffDate.getCutOffThreshold()) {
            final String impendingTextColor = cutOffDate.getCutOffImpendingColor();
            if (impendingTextColor != null) {
                cutOffColor = WidgetUtil.parseColor(impendingTextColor);
            }

            cutoffTooltip.setImpendingImage(cutOffDate.getCutOffImpendingImage());
            cutoffTooltip.setImpendingColor(cutOffColor);
        } else {
            cutoffTooltip.setImpendingImage(null);
        }

        cutoffTooltip.setTimeTextColor(cutOffColor);
    }

    private void refreshTooltip() {
        // Cutoff tooltips get fresh time text from remainingMillis, a bind and updated colors.
        // Reminder-only tooltips are just rebound.
        if (cutoffTooltip != null && tooltipVo != null && tooltipVo.getCutOffDate() != null) {
            cutoffTooltip.setTimeText(formatTime(remainingMillis));
            cutoffTooltip.bind(tooltipVo, splashPopupClosed);

            updateCutOffColors();
        } else if (cutoffTooltip != null && tooltipVo != null && tooltipVo.getReminderInfo() != null) {
            cutoffTooltip.bind(tooltipVo, splashPopupClosed);
        }

        // Impression is logged at most once per tooltip cycle, and never for big-tail nudges. The
        // flag is shared with logTooltip, so only one of the two paths sends it.
        if (!tooltipLogged && tooltipVo != null && tooltipVo.getLogging() != null) {
            if (!BigTailNudgeView.isBigTailNudge(tooltipVo)) {
                tooltipLogged = true;
                if (tabMenu != null) CartTooltipUtilKt.logImpression(tooltipVo, tabMenu.getParentScreenName());
                ComponentLogFacade.sendImpressionLog(tooltipVo.getLogging());
            }
        }
    }

    private void createTooltip(View view) {
        if (view instanceof TabMenu) {

            // Any existing popup is dismissed first so that only one popup is anchored on the cart
            // tab.
            dismissTooltip();

            final View parent = ((TabMenu) view).findTabView(TabType.CART);

            boolean hideCloseButton = false;
            if(tooltipVo != null) hideCloseButton = tooltipVo.getHideCloseButton();

            cutoffTooltip = new CartCutoffTooltip(view.getContext(), parent, hideCloseButton, exposurePresenter, sharedPref);
            cutoffTooltip.setOnCloseListener(() ->
            {
                // The close click is logged with the current popup's extras before onCloseClicked
                // dismisses it and clears the field.
                CartTooltipUtilKt.logClick(tooltipVo, "close", cutoffTooltip != null ? cutoffTooltip.getLogExtra() : null);
                onCloseClicked();
            });

            // Binds the new popup with the current text, colors and impression log; showing
            // happens later in updateTopButtonForCutoff.
            refreshTooltip();
        }
    }

    private void onCloseClicked() {
        dismissTooltip();
        // Clearing forcing makes later ticks fall through to the tab label text instead of the
        // popup.
        forceShowTooltip = false;

        if (tooltipVo != null) {
            ComponentLogFacade.sendCloseLog(tooltipVo.getLogging());
        }

        // Turns on the timer-text A/B flag, so updateTabTimerText will make the tab label visible
        // from now on.
        CommonABTestMap.enableGnbCartTimerText(true);
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Zeroing the start and nulling the timer make the next startCountDown behave as a
            // fresh start, with no elapsed time subtracted.
            timerStartMillis = 0;
            countDownTimer = null;
        }
    }

    private String formatTime(long millis) {
        // Converts milliseconds to whole seconds, then formats hours, minutes and seconds as
        // two-digit fields joined by colons.
        DateVO date = DateUtil.toDateVO(millis / 1000);
        int h = date.getHours();
        int m = date.getMinutes();
        int s = date.getSeconds();

        return String.format(Locale.getDefault(), "%s:%s:%s", padTwoDigits(h), padTwoDigits(m), padTwoDigits(s));
    }

    private String padTwoDigits(int value) {
        // Single digits get a leading zero: 5 becomes "05" and 12 stays "12".
        if (value >= 10) {
            return String.valueOf(value);
        }
        return "0" + value;
    }

    private void dismissTooltip() {
        // The popup is dismissed and its field nulled only while it is showing. Whenever a tab
        // menu is known, the activity is told to drop the top-button offset.
        if (isShowTooltip()) {
            if (cutoffTooltip != null) {
                cutoffTooltip.dismiss();
            }

            cutoffTooltip = null;
        }

        if (tabMenu == null) return;

        Activity activity = ActivityUtil.getActivity(tabMenu.getContext());
        if (activity instanceof CartTooltipMvpView) {
            ((CartTooltipMvpView) activity).updateTopButton(false, 0);
        }
    }

    private int topButtonState() {
        // Maps to 0 with no tooltip, 2 when the tooltip has a title and 1 without one.
        if (tooltipVo == null) return 0;

        return CollectionUtil.isNotEmpty(tooltipVo.getTitle()) ? 2 : 1;
    }

    private void updateTopButtonForCutoff() {
        if (cutoffTooltip != null) {
            // Recording the session-once key right after showing means resolveForceShow will not
            // force this tooltip again while the process lives.
            cutoffTooltip.show(splashPopupClosed);

            if (tooltipVo != null && !StringExtentionsKt.isNullOrEmpty(tooltipVo.getSessionOnceKey())) {
                sessionOnceKeys.add(tooltipVo.getSessionOnceKey());
            }
        }

        if (tabMenu == null) return;

        Activity activity = ActivityUtil.getActivity(tabMenu.getContext());
        if (activity instanceof CartTooltipMvpView) {
            ((CartTooltipMvpView) activity).updateTopButton(true, topButtonState());
        }
    }

    private void onCountDownTick(long remainingTime) {
        // Ignores ticks after the timer was cancelled or the tooltip cleared.
        if (countDownTimer == null || tooltipVo == null) {
            return;
        }
        // While paused, each tick re-dismisses the popup, but timing and label updates continue.
        if (paused) {
            if (cutoffTooltip != null) cutoffTooltip.dismiss();
        }

        remainingMillis = remainingTime;

        // Keeps the timer's own duration in step with the remaining time, so a restart resumes
        // from here.
        countDownTimer.setMillisInFuture(remainingTime);

        long hideTimeMillis = tooltipVo.getHideTimemillis();
        long testTimerMillis;

        boolean isShowTooltip = isShowTooltip();

        // Thumbnail tooltips start their hide clock only after the splash closes and a popup
        // exists. A multi-circle timer gets 1500 ms extra: a 5000 ms hide time hides it 6500 ms
        // after timerStartMillis.
        if (hasThumbnails(tooltipVo)) {
            if (tooltipVo.getHideTimemillis() > 0) {
                if (cutoffTooltip != null && splashPopupClosed) {
                    testTimerMillis = tooltipVo.getHideTimemillis();

                    if (tooltipVo.getViewType() == TooltipViewType.MULTI_CIRCLE_TIMER_TOOLTIP) {
                        testTimerMillis += 1500;
                    }

                    long curGapMillis = System.currentTimeMillis() - timerStartMillis;

                    if (isShowTooltip && curGapMillis > testTimerMillis) {
                        dismissTooltip();
                        forceShowTooltip = false;
                    }
                }
            }
        } else {
            // Other tooltips hide once the hide time has elapsed since the timer start, and also
            // send a close log.
            if (isShowTooltip && hideTimeMillis > 0 && System.currentTimeMillis() - timerStartMillis > hideTimeMillis) {
                dismissTooltip();
                forceShowTooltip = false;

                // 툴팁 숨김 로그 전송
                ComponentLogFacade.sendCloseLog(tooltipVo.getLogging());
            }
        }

        // 타이머가 있을 때만 업데이트
        if (remainingTime / 1000 != 0) {
            if (cutoffTooltip != null && isShowTooltip && forceShowTooltip) {
                cutoffTooltip.setTimeText(formatTime(remainingTime));
                updateCutOffColors();
            } else if (!forceShowTooltip) {
                updateTabTimerText(tooltipVo, remainingTime);
            }
        }

        boolean showReminder = true;

        // For reminders the exposure presenter decides on each tick whether to continue, with a
        // supplier that returns false. A false result cancels the timer, which also prevents the
        // finish refresh.
        if (tooltipVo.getReminderInfo() != null && exposurePresenter != null) {
            showReminder = exposurePresenter.recordImpression(tooltipVo.getReminderInfo().getExposureStrategy(), () -> alwaysFalse());
        }

        if (!showReminder) {
            cancelCountDown();
        }
    }

    /**
     * Supplier passed to recordImpression on each tick.
     */
    private static Boolean alwaysFalse() {
        return false;
    }

    /**
     * Clears the popup, tab text and timer, then re-arms forcing and impression logging for the
     * next tooltip.
     */
    private void scheduleRefresh(long delayMillis, CartToolTipVO tooltipVO) {
        resetAll();
        this.scrollOffset = 0;

        this.forceShowTooltip = true;

        this.tooltipLogged = false;
        this.cutOffLogged = false;

        // Reminder tooltips stop here after the reset: no tab content and no re-request.
        if (tooltipVO != null && tooltipVO.getReminderInfo() != null)
            return;

        // Only one delayed re-request may be pending, so the previous one is removed.
        if (pendingRefreshRunnable != null)
            handler.removeCallbacks(pendingRefreshRunnable);

        // Tab content is shown immediately with forcing off; otherwise, including for a null
        // tooltip, a cutoff request is posted after the delay.
        if (tooltipVO != null && tooltipVO.getTabContent() != null) {
            showTabContent(tooltipVO.getTabContent());
            this.forceShowTooltip = false;
            return;
        } else {
            pendingRefreshRunnable = () ->
            {
                requestCutOffTooltip();
            };

            handler.postDelayed(pendingRefreshRunnable, delayMillis);
        }
    }

    private void requestCutOffTooltip() {
        // Requests a new cutoff tooltip for the current cart session id.
        cartModelProvider.newCartHandler().requestCartCutOffTooltip(cartModelProvider.getCartDataStore().getSid());
    }

    private boolean hasThumbnails(CartToolTipVO tooltipVo) {
        // Requires a view type and at least one thumbnail.
        return tooltipVo != null
                && tooltipVo.getViewType() != null
                && tooltipVo.getThumbnails() != null
                && !tooltipVo.getThumbnails().isEmpty();
    }

    private void onCountDownFinished(CartToolTipVO tooltipVO) {
        // Uses the refresh delay of the VO captured when the countdown started.
        scheduleRefresh(tooltipVO.getRefreshDelayMilliseconds(), tooltipVO);
    }

    private void resolveForceShow(CartToolTipVO tooltipVO) {
        // The field still holds the previous tooltip. On the first update, the new flag is taken,
        // defaulting to true when null.
        if (tooltipVo == null) {
            if (tooltipVO != null)
                forceShowTooltip = tooltipVO.isForceShowTooltip() != null ? tooltipVO.isForceShowTooltip() : true;
        } else {
            // On later updates a null flag keeps the previous forcing; an explicit true also
            // stores the big-tail forced-shown mark.
            if (tooltipVO == null || tooltipVO.isForceShowTooltip() == null) {
            } else {
                forceShowTooltip = tooltipVO.isForceShowTooltip();
                if (forceShowTooltip) {
                    BigTailNudgeView.saveForceShown(sharedPref);
                }
            }
        }

        // A big-tail nudge that may not be shown yet is never forced.
        if (BigTailNudgeView.isBigTailNudge(tooltipVO)
                && !BigTailNudgeView.canShow(sharedPref))
            forceShowTooltip = false;

        // Runs last, so a non-empty session-once key alone decides forcing, even after the
        // big-tail check: it is forced only if its key has not been recorded yet. Without a key,
        // tab content turns forcing off.
        if (tooltipVO != null) {
            final String sessionOnceKey = tooltipVO.getSessionOnceKey();

            if (!StringExtentionsKt.isNullOrEmpty(sessionOnceKey)) {
                forceShowTooltip = !sessionOnceKeys.contains(sessionOnceKey);
            } else {
                if (tooltipVO.getTabContent() != null) {
                    forceShowTooltip = false;
                }
            }
        }
    }

    private void resetFlags() {
        // Impression and cutoff logging are re-enabled only when the new tooltip will be forced.
        if (forceShowTooltip) {
            tooltipLogged = false;
            cutOffLogged = false;
        }
    }

    private void resetLoggedFlags() {
        // Re-enables tab content and ghost logging; this runs on every update and on activity
        // pause.
        tabContentLogged = false;
        ghostLogged = false;
    }

    private void resetAll() {
        dismissTooltip();
        hideTabTimerText();

        cancelCountDown();
    }

    private void hideTabTimerText() {
        if (tabMenu != null) {
            View tabView = tabMenu.findTabView(TabType.CART);
            if (tabView != null) {
                TextView tabTextView = (TextView) tabView.findViewById(R.id.ib_tab_text);

                if (tabTextView != null) {
                    tabTextView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void sendGhostLog() {
        // Sent once until resetLoggedFlags runs, and only when the tooltip carries ghost logging.
        if (tooltipVo != null && tooltipVo.getGhostLogging() != null && !ghostLogged) {
            ghostLogged = true;
            if (tabMenu != null) CartTooltipUtilKt.logGhostImpression(tooltipVo, tabMenu.getProductInfoVO());
            ComponentLogFacade.sendLog(tooltipVo.getGhostLogging());
        }
    }

    private void logTooltip(CartToolTipVO tooltipVO) {
        // Logs only forced, visible, not-yet-logged tooltips that are not big-tail nudges.
        if (tooltipVO == null || tooltipVO.getLogging() == null || !forceShowTooltip)
            return;

        if (!tooltipLogged && isShowTooltip() && !BigTailNudgeView.isBigTailNudge(tooltipVO)) {
            tooltipLogged = true;
            if (tabMenu != null) CartTooltipUtilKt.logImpression(tooltipVo, tabMenu.getParentScreenName());
            ComponentLogFacade.sendImpressionLog(tooltipVO.getLogging());
        }
    }

    private void logCutOff() {
        // The flag is set even when no cutoff date is present, so this sends at most once per
        // cycle.
        if (!cutOffLogged) {
            cutOffLogged = true;

            if (tooltipVo != null && tooltipVo.getCutOffDate() != null) {
                if (tooltipVo.getShowMiniCount()) CartTooltipUtilKt.logMiniCountImpression(tooltipVo);
                ComponentLogFacade.sendImpressionLog(tooltipVo.getCutOffDate().getLogging());
            }
        }
    }

    private void logTabContent() {
        if (!tabContentLogged) {
            tabContentLogged = true;

            if (tooltipVo != null && tooltipVo.getTabContent() != null) {
                ComponentLogFacade.sendLog(ComponentLogFacade.convertLogging(tooltipVo.getTabContent().getLogging()));
            }
        }
    }

    @Override
    public void confirmSplashPopupClosed() {
        // For thumbnail tooltips the hide clock restarts here, so the hide time counts from the
        // splash closing rather than from the timer start.
        splashPopupClosed = true;

        if (hasThumbnails(tooltipVo) && cutoffTooltip != null) {
            timerStartMillis = System.currentTimeMillis();
            cutoffTooltip.bind(tooltipVo, splashPopupClosed);
        }
    }

    @Override
    public void dismissToopTipByScroll() {
        // Only reminder tooltips pause on scroll; the paused flag stays set until a restart clears
        // it.
        if (tooltipVo == null || tooltipVo.getReminderInfo() == null) return;

        onPauseCartTooltip();
    }

    @Override
    public boolean isFixConflict() {
        return fixConflict;
    }

    @Override
    public boolean isShowTooltip() {
        return cutoffTooltip != null && cutoffTooltip.isShowing();
    }

    @Override
    public void onActivityPaused() {
        // Reminder popups stay up across an activity pause; all others are dismissed.
        boolean hasReminder = tooltipVo != null && tooltipVo.getReminderInfo() != null;

        // dismiss tooltip with Thumbnails when HideCloseBtn is true!!!
        if (hasThumbnails(tooltipVo)) {
            // A thumbnail tooltip without a close button loses forcing, so it is not brought back
            // on resume.
            if (tooltipVo.getHideCloseButton()) {
                this.forceShowTooltip = false;
            }
        }

        splashPopupClosed = true;

        if (!hasReminder) {
            dismissTooltip();
        }
        // Dropping the tab menu turns later view updates into state-only changes until a tab menu
        // is reattached.
        tabMenu = null;
        scrollOffset = 0;

        resetLoggedFlags();
    }

    @Override
    public void onActivityResume(View decorView) {
        if (decorView instanceof TabMenu) {
            this.tabMenu = (TabMenu) decorView;
            this.scrollOffset = 0;

            showTooltipOn(tabMenu);
        }
    }

    @Override
    public void onCartCutoffUpdated(CartToolTipVO tooltipVO) {
        // A null business key never matches the "cartOnPause" check, so the update is always
        // applied.
        onCartCutoffUpdated(tooltipVO, null);
    }

    @Override
    public void onPauseCartTooltip() {
        // Dismisses without cancelling the countdown, so timing continues while paused.
        this.paused = true;
        if (cutoffTooltip != null)
            cutoffTooltip.dismiss();
    }

    @Override
    public void onRestartCartTooltip() {
        // Only clears the flag; the popup returns on the next showTooltipOn call.
        this.paused = false;
    }

    @Override
    public void onTabMenuAttached(View decorView) {
        if (decorView instanceof TabMenu) {
            this.tabMenu = (TabMenu) decorView;
            this.scrollOffset = 0;

            // A reattached tab menu unpauses reminder tooltips before trying to show.
            if (tooltipVo != null && tooltipVo.getReminderInfo() != null) {
                onRestartCartTooltip();
            }

            showTooltipOn(tabMenu);
        }
    }

    @Override
    public void onTabMenuDisappeared(View decorView) {
        // Ignores notices for a tab menu other than the tracked one.
        if (tabMenu != decorView) return;

        dismissTooltip();

        tabMenu = null;

        this.scrollOffset = 0;
    }

    @Override
    public void onTabMenuScrolled(int dy) {
        if (!isShowTooltip() || tabMenu == null) return;

        // Acts only when the scroll delta changes, and only while the popup is showing.
        if (scrollOffset != dy) {
            scrollOffset = dy;

            // 감춤
            if (Math.abs(scrollOffset) >= tabMenu.getMeasuredHeight() * 0.8) {
                // Hides once the delta reaches 80% of the tab menu height in the negative
                // direction: with a height of 150, dy of -120 dismisses, while +120 does not.
                if (scrollOffset < 0) {
                    dismissTooltip();
                }
            } else {

                // 보임
                if (Math.abs(scrollOffset) < tabMenu.getMeasuredHeight() * 0.1
                        && !isShowTooltip()) {
                    if (countDownTimer != null && !countDownTimer.isFinished() && forceShowTooltip) {
                        createTooltip(tabMenu);

                        if (cutoffTooltip != null) {
                            if (tabMenu.getVisibility() == View.VISIBLE) {

                                updateTopButtonForCutoff();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onTabMenuShowed(View decorView) {
        // Nothing to do when the same tab menu already shows the popup.
        if (tabMenu == decorView && isShowTooltip()) return;
        if (decorView instanceof TabMenu) {
            this.tabMenu = (TabMenu) decorView;
            showTooltipOn(tabMenu);
        }
    }

    @Override
    public void sendTabContentGhostLog() {
        sendGhostLog();
    }

    @Override
    public void showCartTabContentIfNeed() {
        // Only non-forced tooltips with tab content swap the popup for label text.
        if (!forceShowTooltip && tooltipVo != null && tooltipVo.getTabContent() != null) {
            dismissTooltip();
            showTabContent(tooltipVo.getTabContent());
        }
    }

    @Override
    public void onCartCutoffUpdated(CartToolTipVO tooltipVO, String bizKey) {
        if (tabMenu != null) {
            final Activity activity = ActivityUtil.getActivity(tabMenu.getContext());
            // A "cartOnPause" update is ignored while the main activity hosts the tab menu.
            if ("cartOnPause".equals(bizKey) && activity instanceof MainActivityMarker) {
                return;
            }
        }

        // Drops a stored tab-content tooltip older than five minutes: stored at T, an update at
        // T+6 min clears it.
        if (pendingTooltipVo != null
                && pendingTooltipTimeMillis > 0
                && (System.currentTimeMillis() - pendingTooltipTimeMillis) >= FIVE_MINUTES_MILLIS) {
            pendingTooltipVo = null;
            pendingTooltipTimeMillis = 0;
        }

        if (tooltipVO != null && tooltipVO.getTabContent() != null) {
            this.pendingTooltipVo = tooltipVO;
            pendingTooltipTimeMillis = System.currentTimeMillis();
        }

        // Must run before the field is replaced, because it compares the new tooltip against the
        // previous one.
        resolveForceShow(tooltipVO);
        resetFlags();
        resetLoggedFlags();

        this.tooltipVo = tooltipVO;

        // Under the tab-content A/B flag, an update without a cutoff date is replaced by the
        // stored tab-content tooltip. Forcing was already decided from the original update.
        if (CommonABTestMap.applyCartTabContent()
                && pendingTooltipVo != null
                && (tooltipVO == null || tooltipVO.getCutOffDate() == null)) {
            tooltipVO = pendingTooltipVo;
            this.tooltipVo = tooltipVO;
        }

        if (CommonABTestMap.isTCCartTooltip() && tooltipVO != null && tooltipVO.getFeatureKey() != null) {
            fixConflict = FeatureKey.CART_PDD_EXPANSION == tooltipVO.getFeatureKey();
        }

        // Clears the label text and the old timer before applying the new state; the ghost log
        // goes out for the tooltip now held.
        hideTabTimerText();
        cancelCountDown();
        sendGhostLog();

        if (tooltipVO == null) {
            dismissTooltip();
            return;
        }

        if (tooltipVO.getTabContent() != null && !forceShowTooltip) {
            dismissTooltip();
            showTabContent(tooltipVO.getTabContent());
        } else {
            if (tooltipVO.getCutOffDate() == null && tooltipVO.getReminderInfo() == null) {
                dismissTooltip();
            } else {
                // Releases the empty key and unpauses if no other business key holds a pause.
                onRestartCartTooltip("");

                boolean showReminder = true;

                if (tooltipVO.getReminderInfo() != null && exposurePresenter != null) {
                    // Reminders start only if the exposure presenter allows the impression;
                    // otherwise no timer runs and no popup is created.
                    showReminder = exposurePresenter.recordImpression(tooltipVO.getReminderInfo().getExposureStrategy(), () -> alwaysFalseSupplier());
                }

                if (!showReminder) {
                    return;
                }

                startCountDown(tooltipVO);

                if (tabMenu != null) {
                    View tabView = tabMenu.findTabView(TabType.CART);
                    // createTooltip 호출전 cutoffTooltip 상태 체크
                    boolean isSameTab = cutoffTooltip != null && cutoffTooltip.isShowing() && tabView == cutoffTooltip.getAnchorView();

                    if (isSameTab) {
                        refreshTooltip();
                    } else {
                        dismissTooltip();
                        createTooltip(tabMenu);
                    }
                }

                // Sends the impression if the popup is now visible and forced.
                logTooltip(tooltipVO);
            }
        }
    }

    /**
     * Supplier passed to recordImpression when an update arrives.
     */
    private static Boolean alwaysFalseSupplier() {
        return false;
    }

    @Override
    public void onRestartCartTooltip(String bizKey) {

        // Unpauses only when the last holding key is released. Snack-bar keys under the tooltip
        // A/B flag also restart the hide clock; "keySnackBar" does so only when fixConflict is
        // set.
        pausedKeys.remove(bizKey);
        if (pausedKeys.isEmpty()) {
            onRestartCartTooltip();
            if (CommonABTestMap.isTCCartTooltip() && "keySnackBar".equals(bizKey) && fixConflict) timerStartMillis = System.currentTimeMillis();
            if (CommonABTestMap.isTCCartTooltip() && "home_snack_bar".equals(bizKey)) timerStartMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void onPauseCartTooltip(String bizKey, LifecycleOwner lifecycleOwner) {
        // A key already held is ignored, so repeated calls add no extra observers.
        if (pausedKeys.contains(bizKey)) return;

        // Requests from owners below STARTED are ignored entirely.
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            pausedKeys.add(bizKey);

            // Only the first key pauses; later keys just keep the pause held.
            if (pausedKeys.size() == 1) onPauseCartTooltip();

            // Releases this key automatically when the owner stops. The observer removes itself so
            // it fires only once.
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_STOP) {
                        lifecycleOwner.getLifecycle().removeObserver(this);
                        onRestartCartTooltip(bizKey);
                    }
                }
            });
        }
    }
}
