/*
 * Builds a title bar with a gray background, a logo in the center and a notification button on the
 * right whose badge shows the unread count. On each activity resume it subscribes to the
 * notification count, and on pause it drops that subscription, so the badge is only fed while the
 * screen is in front. Each count update stores the number in notiCount, logs an impression event
 * and redraws the badge. A click on the button opens notifications and logs a click event carrying
 * the last stored count, so both event kinds report the same number.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.badge.CountBadgeHandler;
import com.telvilia.mobile.commonui.gnb.schema.ClickNotificationIcon;
import com.telvilia.mobile.commonui.gnb.schema.ImpressionNotificationIcon;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.widget.WidgetUtil;

/**
  회색바탕 아이콘 GNB / 로고, 노티형태의 타이틀바
 */
public class GrayGnbLogoWithNotiType extends BaseTitleBar {
    private ImageButton notiButton;
    /**
     * Last count passed to setNotiBadge; it is 0 until the first update arrives, and that value is
     * what a click event reports.
     */
    private long notiCount;

    public GrayGnbLogoWithNotiType(Context context) {
        super(context, TitleBarStyle.GRAY_GNB_LOGO_WITH_NOTI);

        OnResumeObserver.addIfFragmentActivity(context, new OnResumeObserver() {
            // Holds the current subscription so pause, or the next resume, can end it.
            private Disposer disposer = null;

            @Override
            protected void onActivityResumed() {
                // Ends any earlier subscription before making a new one, so two resumes in a row
                // never leave two live subscriptions updating the badge.
                if (disposer != null) {
                    disposer.dispose();
                }
                disposer = new Disposer();
                CountBadgeHandler.subscribeNotificationCount(disposer, GrayGnbLogoWithNotiType.this::setNotiBadge);
            }

            @Override
            protected void onActivityPaused() {
                if (disposer != null) {
                    disposer.dispose();
                    // Cleared so a later pause does nothing and the next resume starts from a
                    // fresh Disposer.
                    disposer = null;
                }
            }
        });
    }

    @Override
    protected void setLayoutResource() {
        this.layoutResId = R.layout.common_view_titlebar_white;
    }

    @Override
    public void initLayout() {
        addLayout(R.id.layout_center, R.layout.titlebar_center_logo);
        addLayout(R.id.layout_right, R.layout.titlebar_right_noti);

        // Runs after the right-side layout is added, because it looks up button_noti by id and
        // uses the result without a null check.
        bindNotiButton();
    }

    /**
     * Called on every count update, including zero, so an impression is logged each time the
     * subscription delivers a value; the int is widened to Long for the event.
     */
    private void logImpression(int notiCount) {
        ImpressionNotificationIcon event = ImpressionNotificationIcon.builder()
                .setPosition("TOP")
                .setSource(this.shareDialog)
                .setCount(Long.valueOf(notiCount))
                .build();

        FluentLogger.getInstance()
                .withData(event)
                .send();
    }

    @Override
    protected void applyLayoutStyle() {
        super.applyLayoutStyle();

        getDelimiterLine().setVisibility(View.GONE);
        getLayoutBase().setBackgroundResource(com.telvilia.mobile.design.R.color.gray_line_bg_01);

        //Gnb 베이스인 경우 로고는 왼쪽에
        RelativeLayout imageLogoContainer = getImageLogoContainer();
        // The container may be absent in this layout, so the 56dp left margin is set only when it
        // exists; the cast requires its layout params to support margins.
        if (imageLogoContainer != null) {
            ((ViewGroup.MarginLayoutParams) imageLogoContainer.getLayoutParams()).setMargins(WidgetUtil.dpToPx(56), 0, 0, 0);
        }
    }

    private void bindNotiButton() {
        this.notiButton = (ImageButton) findViewById(R.id.button_noti);
        this.notiButton.setOnClickListener(this::onNotiButtonClicked);
    }

    private void onNotiButtonClicked(View view) {
        // Opens notifications first, then logs the click with the count from the most recent badge
        // update.
        this.searchEditText.openNotification(getContext());

        ClickNotificationIcon event = ClickNotificationIcon.builder()
                .setCount(notiCount)
                .setPosition("TOP")
                .setSource(this.shareDialog)
                .build();

        FluentLogger.getInstance()
                .withData(event)
                .send();
    }

    private void setNotiBadge(int count) {
        this.notiCount = count;
        logImpression(count);

        try {
            // A zero count hides the badge and returns early, so the text is left as it was.
            if (count == 0) {
                setViewsVisibility(View.GONE, this.notiCountView);
                return;
            }
            // Counts above 99 are capped for display, for example 150 shows "99+" while 7 shows
            // "7".
            String countTxt = count > 99 ? "99+" : String.valueOf(count);
            this.notiCountView.setText(countTxt);
            setViewsVisibility(View.VISIBLE, this.notiCountView);
        } catch (Exception e) {
            // Any failure while updating the badge hides it rather than leaving stale text
            // visible.
            setViewsVisibility(View.GONE, this.notiCountView);
        }
    }
}
