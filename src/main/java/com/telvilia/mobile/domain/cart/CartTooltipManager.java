/*
 * Controls the cart-tab cut-off countdown, shown either as a popup tooltip over the cart tab or as
 * countdown text in the tab's label. setTooltipInfo is the entry point: it tears down the old
 * state, starts a one-second countdown and shows the tooltip if a TabMenu is attached. forceShow
 * chooses where each tick is shown: true updates the popup, false updates the tab text. When the
 * countdown finishes, a refresh is posted on the main looper after a delay and asks the cart
 * handler for new data. Attach, detach, scroll and pause calls from the host view change tabMenu,
 * lastOffset and paused, which decide whether the popup may appear.
 */
package com.telvilia.mobile.domain.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.cart.CartCutOffDateVO;
import com.telvilia.mobile.common.dto.cart.CartToolTipVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartCutoffTooltip;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.sdp.common.util.CountDownTimerUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.date.DateVO;

import java.util.Locale;

public class CartTooltipManager implements CartTooltipWrapper {

    @Nullable
    private TabMenu tabMenu;
    @Nullable
    private CartCutoffTooltip cutOffTooltip;
    private boolean forceShow;
    @Nullable
    private CountDownTimerUtil countDownTimer;
    @Nullable
    private CartToolTipVO tooltipInfo;
    @NonNull
    private final ModuleLazy<CartModelProvider> modelProvider;

    /**
     * Bound to the main looper, so posted refreshes run on the UI thread.
     */
    private Handler handler;
    private boolean paused;
    /**
     * Set when a countdown timer is created. onCountDownTick measures the popup's auto-hide time
     * from it.
     */
    private long countDownStartMillis;
    /**
     * The last tick's remaining time, used to fill in the text of a newly built popup before its
     * next tick.
     */
    private long lastRemainingMillis;
    private int lastOffset;
    private boolean loggedTooltip;
    private boolean loggedCutOff;
    @Nullable
    private Runnable refreshRunnable;

    public CartTooltipManager() {
        this.modelProvider = new ModuleLazy<>(CartModule.CART_MODEL_PROVIDER);
        this.handler = new Handler(Looper.getMainLooper());
        this.paused = false;
    }

    /**
     * Puts the cart tab label back to the cart description and the default tab color. Each one is
     * written only if it differs, which undoes any countdown text left by updateTabCountDown.
     */
    private void resetCartTabText() {
        if (this.tabMenu != null) {
            View cartButton = this.tabMenu.getTabView(TabType.CART);
            if (cartButton != null) {
                TextView cartButtonTextView = (TextView)cartButton.findViewById(R.id.ib_tab_text);
                if (cartButtonTextView != null) {
                    Resources resources = cartButtonTextView.getResources();
                    String contentDescription = resources.getString(R.string.description_cart);
                    if (!contentDescription.contentEquals(cartButtonTextView.getText())) {
                        cartButtonTextView.setText(contentDescription);
                    }

                    int newColor = resources.getColor(R.color.common_selector_text_tab);
                    int oldColor = cartButtonTextView.getCurrentTextColor();
                    if (newColor != oldColor) {
                        cartButtonTextView.setTextColor(newColor);
                    }

                }
            }
        }
    }

    /**
     * The flag is set even when there is no cut-off logging, so the impression is tried at most
     * once until the flags are reset.
     */
    private void logCutOffOnce() {
        if (!this.loggedCutOff) {
            this.loggedCutOff = true;
            if (this.tooltipInfo != null && this.tooltipInfo.getCutOffDate() != null) {
                ComponentLogFacade.logImpression(this.tooltipInfo.getCutOffDate().getLogging());
            }
        }
    }

    private void logTooltipOnce(@NonNull CartToolTipVO tooltipVO) {
        // Logs only when the popup is really showing in force-show mode, and at most once per
        // reset of loggedTooltip.
        if (tooltipVO.getLogging() != null && this.forceShow && !this.loggedTooltip && this.isTooltipShowing()) {
            this.loggedTooltip = true;
            ComponentLogFacade.logImpression(tooltipVO.getLogging());
        }
    }

    private void hideTooltipAndNotify() {
        // Despite its name, this displays the popup. It then tells a hosting context that
        // implements CartTooltipMvpView that the tooltip is visible and how many lines it has.
        if (this.cutOffTooltip != null) {
            this.cutOffTooltip.show();
        }

        LinearLayout tabMenu = this.tabMenu;
        if (tabMenu == null) {
            return;
        }

        Context context = tabMenu.getContext();
        if (context instanceof CartTooltipMvpView) {
            ((CartTooltipMvpView)context).setCartTooltipVisible(true, this.getTooltipLines());
        }
    }

    private void showTooltip(@NonNull View container) {
        // Nothing appears while paused, and the popup is built only while a countdown is running,
        // info exists and forceShow is set.
        if (this.paused) {
            return;
        }
        if (this.countDownTimer != null && !this.countDownTimer.isFinished() && this.tooltipInfo != null && this.forceShow) {
            this.showCutOffTooltipOnView(container);
            // Visibility 0 is View.VISIBLE. The popup is displayed only on a visible tab bar that
            // is not scrolled (lastOffset 0).
            if (this.cutOffTooltip != null && container.getVisibility() == 0 && this.lastOffset == 0) {
                this.cutOffTooltip.setTooltipData(this.tooltipInfo);
                this.hideTooltipAndNotify();
            }
        } else if (this.forceShow) {
            // In force-show mode with no running countdown, any leftover countdown text is cleared
            // from the tab.
            this.resetCartTabText();
        }
    }

    private void startCountDown(@NonNull CartToolTipVO v) {
        // A timer starts only for info with a cut-off date and a positive countdown. It ticks
        // every second, and when it finishes a refresh is scheduled from the same info object.
        if (v.getCutOffDate() != null) {
            long countdown = v.getCutOffDate().getCountDownTime();
            if (countdown > 0L) {
                if (this.countDownTimer == null) {
                    this.countDownTimer = CountDownTimerUtil.create();
                    this.countDownStartMillis = System.currentTimeMillis();
                } else {
                    countdown -= System.currentTimeMillis() - this.countDownStartMillis;
                }
                countDownTimer.setMillisInFuture(countdown).
                        setInterval(1000L).
                        setTickDelegate((l) -> this.onCountDownTick(l)).
                        setFinishDelegate(() -> this.scheduleRefreshFrom(v)).
                        restart();

            }
        }

    }

    @SuppressLint("CoupangRestrictedParseColor")
    private void updateTabCountDown(@NonNull CartToolTipVO v, long millis) {
        // The impending color is used only once the remaining time is under the threshold. For
        // example, with a threshold of 3,600,000 ms and 1,800,000 ms left, the text shows in the
        // server color, and an invalid color falls back to the default.
        String countDownText = this.formatRemaining(millis);
        CartCutOffDateVO cutOff = v.getCutOffDate();
        if (cutOff != null && this.tabMenu != null) {
            View tabCartView = this.tabMenu.getTabView(TabType.CART);
            if (tabCartView != null) {
                TextView countDownTextView = (TextView)tabCartView.findViewById(R.id.ib_tab_text);
                Resources resources = tabCartView.getResources();
                int textColor = resources.getColor(R.color.common_selector_text_tab);
                if (millis < cutOff.getCutOffThreshold() && !this.forceShow) {
                    textColor = WidgetUtil.parseColorOrDefault(cutOff.getImpendingColor(), textColor, "cart tooltip invalid color value.");
                }

                if (countDownTextView != null) {
                    // alwaysShow writes the countdown on every tick. Otherwise the tab text
                    // changes only once the time left is under the threshold.
                    if (cutOff.isAlwaysShow()) {
                        countDownTextView.setText(countDownText);
                        countDownTextView.setTextColor(textColor);
                        this.logCutOffOnce();
                    } else if (millis < cutOff.getCutOffThreshold()) {
                        countDownTextView.setText(countDownText);
                        countDownTextView.setTextColor(textColor);
                        this.logCutOffOnce();
                    }
                }
            }
        }

    }

    private void updateForceShow(@Nullable CartToolTipVO newInfo) {
        // For the first info, forceShow takes the server flag, or true if the flag is null. After
        // that it changes only when a non-null flag arrives, and null info leaves it unchanged.
        if (this.tooltipInfo == null) {
            if (newInfo != null) {
                if (newInfo.isForceShowTooltip() != null) {
                    this.forceShow = newInfo.isForceShowTooltip();
                } else {
                    this.forceShow = true;
                }
            }
        } else if (newInfo != null && newInfo.isForceShowTooltip() != null) {
            this.forceShow = newInfo.isForceShowTooltip();
        }

    }

    private void resetLogFlags() {
        // Impression logging is re-armed only in force-show mode, so tab-text mode does not log
        // again after each update.
        if (this.forceShow) {
            this.loggedTooltip = false;
            this.loggedCutOff = false;
        }

    }

    private void showCutOffTooltipOnView(@NonNull View container) {
        // Any existing popup is dismissed first, so there is at most one. A new one is then
        // anchored to the cart tab and pre-filled with the last remaining time. It is not
        // displayed here; hideTooltipAndNotify does that.
        if (container instanceof TabMenu) {
            this.dismissTooltip();
            View view = ((TabMenu)container).getTabView(TabType.CART);
            this.cutOffTooltip = new CartCutoffTooltip(container.getContext(), view);
            this.cutOffTooltip.setOnCloseClickListener(() -> this.onTooltipDismissed());
            if (this.cutOffTooltip != null && this.tooltipInfo != null && this.tooltipInfo.getCutOffDate() != null) {
                this.cutOffTooltip.setCountDownText(this.formatRemaining(this.lastRemainingMillis));
                this.cutOffTooltip.setTooltipData(this.tooltipInfo);
            }

            if (!this.loggedTooltip && this.tooltipInfo != null && this.tooltipInfo.getLogging() != null) {
                this.loggedTooltip = true;
                ComponentLogFacade.logImpression(this.tooltipInfo.getLogging());
            }
        }

    }

    private void stopCountDown() {
        // Releases and clears the timer and zeroes the start time, so the next startCountDown
        // creates a new timer.
        if (this.countDownTimer != null) {
            this.countDownTimer.release();
            this.countDownStartMillis = 0L;
            this.countDownTimer = null;
        }

    }

    private String formatRemaining(long millis) {
        DateVO newDate = DateUtil.toDateVO(millis / 1000L);
        int hour = newDate.getHours();
        int min = newDate.getMinutes();
        int sec = newDate.getSeconds();
        return String.format(Locale.getDefault(), "%s:%s:%s", this.pad2(hour), this.pad2(min), this.pad2(sec));
    }

    private String pad2(int v) {
        // Pads to two digits, so 7 becomes "07" and 12 stays "12".
        return v >= 10 ? String.valueOf(v) : "0" + v;
    }

    private void dismissTooltip() {
        // The popup reference is cleared only if it was showing. The host context is told that the
        // tooltip is hidden whenever a tab menu is attached.
        if (this.isTooltipShowing()) {
            this.cutOffTooltip.dismiss();
            this.cutOffTooltip = null;
        }

        LinearLayout tabMenu = this.tabMenu;
        if (tabMenu == null) {
            return;
        }

        Context context = tabMenu.getContext();
        if (context instanceof CartTooltipMvpView) {
            ((CartTooltipMvpView)context).setCartTooltipVisible(false, 0);
        }

    }

    public boolean isTooltipShowing() {
        return this.cutOffTooltip != null && this.cutOffTooltip.isShowing();
    }

    private int getTooltipLines() {
        // 2 lines when the info has a title, 1 without a title, and 0 when there is no info.
        return this.tooltipInfo != null ? (CollectionUtil.isNotEmpty(this.tooltipInfo.getTitle()) ? 2 : 1) : 0;
    }

    private void onCountDownTick(long millis) {
        if (this.countDownTimer == null || this.tooltipInfo == null) {
            return;
        }

        // While paused, each tick dismisses the popup but keeps the reference.
        if (this.paused && this.cutOffTooltip != null) {
            this.cutOffTooltip.dismiss();
        }

        this.lastRemainingMillis = millis;
        // Keeps the timer's remaining time equal to the last tick.
        this.countDownTimer.setMillisInFuture(millis);
        long duration = this.tooltipInfo.getHideTimemillis();
        boolean isTooltipShowing = this.isTooltipShowing();
        // Auto-hides the popup once hideTimemillis has passed since the countdown started. For
        // example, with a 5,000 ms limit and 6,000 ms elapsed, it dismisses, turns forceShow off
        // and logs the dismissal, and later ticks update the tab text instead.
        if (isTooltipShowing && duration > 0L && System.currentTimeMillis() - this.countDownStartMillis > duration) {
            this.dismissTooltip();
            this.forceShow = false;
            ComponentLogFacade.logDismiss(this.tooltipInfo.getLogging());
        }

        // Below one second left (for example 800 ms gives 0), no text is updated.
        if (millis / 1000L == 0L) {
            return;
        }
        if (this.cutOffTooltip != null && isTooltipShowing && this.forceShow) {
            this.cutOffTooltip.setCountDownText(this.formatRemaining(millis));
            if (this.tooltipInfo.getCutOffDate() != null) {
                int newColor = WidgetUtil.parseColor(this.tooltipInfo.getCutOffDate().getColor());
                this.cutOffTooltip.setCountDownTextColor(newColor);
            }
        } else if (!this.forceShow) {
            this.updateTabCountDown(this.tooltipInfo, millis);
        }

    }

    private void scheduleRefresh(long delayMillis) {
        // Clears the popup, tab text and timer, then sets force-show mode and re-arms impression
        // logging so the next info can pop up again.
        this.resetTooltipState();
        this.lastOffset = 0;
        this.forceShow = true;
        this.loggedTooltip = false;
        this.loggedCutOff = false;
        // Removes any refresh still pending, so at most one is waiting.
        if (this.refreshRunnable != null) {
            this.handler.removeCallbacks(this.refreshRunnable);
        }

        this.refreshRunnable = () -> {
            this.refreshCartModel();
        };
        this.handler.postDelayed(this.refreshRunnable, delayMillis);
    }

    private void onTooltipDismissed() {
        // A close tap turns forceShow off, so later ticks move to the tab text.
        this.dismissTooltip();
        this.forceShow = false;
        if (this.tooltipInfo != null) {
            ComponentLogFacade.logDismiss(this.tooltipInfo.getLogging());
        }
    }

    private void refreshCartModel() {
        // The A/B flag picks the request: the cut-off info fetch or the item-count request. Both
        // use the cart session id.
        if(CommonABTest.isCartCutOffRefreshEnabled()){
            this.modelProvider.get().getCartHandler().fetchCutOffInfo(this.modelProvider.get().getCartSession().getSid());
        }else{
            this.modelProvider.get().getCartHandler().requestItemCount(this.modelProvider.get().getCartSession().getSid());
        }
    }

    private void scheduleRefreshFrom(CartToolTipVO tooltipInfo) {
        long delay = tooltipInfo.getRefreshDelayMilliseconds();
        this.scheduleRefresh(delay);
    }

    private void resetTooltipState() {
        // Runs in this order: hide the popup, reset the tab label, then stop the timer.
        this.dismissTooltip();
        this.resetCartTabText();
        this.stopCountDown();
    }

    @Override
    public void onScrollOffsetChanged(int verticalOffset) {
        // Acts only while the popup is showing and the scroll offset has changed. Scrolling upward
        // by at least 80% of the tab height hides it. For example, with a height of 150, an offset
        // of −130 dismisses it and +130 does not.
        if (this.isTooltipShowing() && this.tabMenu != null) {
            if (this.lastOffset != verticalOffset) {
                this.lastOffset = verticalOffset;
                if (Math.abs(verticalOffset) >= (double)this.tabMenu.getMeasuredHeight() * 0.8D) {
                    if (verticalOffset < 0) {
                        this.dismissTooltip();
                    }
                } else if (Math.abs(verticalOffset) < (double)this.tabMenu.getMeasuredHeight() * 0.1D) {
                    if (!this.isTooltipShowing() && this.countDownTimer != null && !this.countDownTimer.isFinished() && this.forceShow) {
                        TabMenu tabMenu = this.tabMenu;
                        this.showCutOffTooltipOnView(tabMenu);
                        if (this.cutOffTooltip != null && tabMenu.getVisibility() == 0) {
                            this.hideTooltipAndNotify();
                        }
                    }
                }
            }
        }

    }


    @Override
    public void pauseTooltip() {
        // Dismisses the popup without clearing its reference. Clearing paused later does not
        // redisplay it by itself.
        this.paused = true;
        if (this.cutOffTooltip != null) {
            this.cutOffTooltip.dismiss();
        }

    }

    @Override
    public void detachTabMenu() {
        this.dismissTooltip();
        this.tabMenu = null;
        this.lastOffset = 0;
    }

    @Override
    public void attachTabMenu(@NonNull View container) {
        // Skips rebuilding when the same container already has a showing popup. Unlike
        // onTabMenuAttached, this keeps lastOffset as it is.
        if (this.tabMenu != container || !this.isTooltipShowing()) {
            if (container instanceof TabMenu) {
                this.tabMenu = (TabMenu)container;
                this.showTooltip(this.tabMenu);
            }

        }
    }

    @Override
    public void onTabMenuAttached(@NonNull View container) {
        if (container instanceof TabMenu) {
            this.tabMenu = (TabMenu)container;
            this.lastOffset = 0;
            this.showTooltip(this.tabMenu);
        }

    }

    @Override
    public void onViewDetached(@NonNull View container) {
        this.dismissTooltip();
        this.tabMenu = null;
        this.lastOffset = 0;
    }

    @Override
    public void onViewAttached(@NonNull View container) {
        if (container instanceof TabMenu) {
            this.tabMenu = (TabMenu)container;
            this.lastOffset = 0;
            this.showTooltip(this.tabMenu);
        }

    }

    @Override
    public void resumeTooltip() {
        this.paused = false;
    }

    @Override
    public void setTooltipInfo(@Nullable CartToolTipVO tooltipVO) {
        // Call order matters. updateForceShow must see the previous info before it is replaced,
        // resetLogFlags uses the updated forceShow, and resetTooltipState stops the old timer so
        // startCountDown creates a new one. Null info leaves everything torn down.
        this.updateForceShow(tooltipVO);
        this.resetLogFlags();
        this.tooltipInfo = tooltipVO;
        this.resetTooltipState();
        if (this.tooltipInfo != null && this.tooltipInfo.getCutOffDate() != null) {
            this.startCountDown(this.tooltipInfo);
            if (this.tabMenu != null) {
                this.showTooltip(this.tabMenu);
            }

            this.logTooltipOnce(this.tooltipInfo);
        }
    }
}
