/*
 * A title bar that shows a logo and a notification bell whose badge follows an unread count. In
 * feature-flag variant B it also has a login button, which replaces the bell while the user is
 * logged out. While the bar is attached to a window it watches the host context's resume and
 * pause. On each resume it subscribes to the count badge handler and, in variant B, syncs the
 * login state. On each pause it drops that subscription. Badge updates, bell taps and login-button
 * taps each send an impression or click log through FluentLogger.
 */
package com.telvilia.mobile.domain.notification.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.schema.ClickNotificationIcon;
import com.telvilia.mobile.commonui.gnb.schema.ImpressionNotificationIcon;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.schema.HomeLoginButtonClick;
import com.telvilia.mobile.commonui.widget.schema.HomeLoginButtonImpression;
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.notification.test.NotificationFeatureFlag;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;
import com.telvilia.mobile.rds.parts.ContainerButton;

import dagger.hilt.android.EntryPointAccessors;

public class GrayGnbLogoWithNotiType extends BaseTitleBar {

    /**
     * Starts as true, so a first updateLoginState(true) changes nothing and only a logged-out
     * state alters the views.
     */
    private boolean loggedIn = true;

    private RelativeLayout notiLayout;
    private ImageButton notiButton;
    /**
     * The last count received, which is reported in the bell's click log.
     */
    private long notiCount;

    protected ContainerButton loginButton;

    private final MemberManager memberManager;
    /**
     * Created once and reused across attach and detach, so unobserveContext removes the same
     * object that observeContext registered.
     */
    private OnResumeObserver resumeObserver;

    public GrayGnbLogoWithNotiType(final Context context, final MemberManager memberManager) {
        this(context, memberManager, TitleBarStyle.GRAY_GNB_LOGO_WITH_NOTI);
    }

    public GrayGnbLogoWithNotiType(Context context, MemberManager memberManager, TitleBarStyle titleBarStyle) {
        super(context, titleBarStyle);
        this.memberManager = memberManager;
    }

    @Override
    protected void onPreInit() {
        this.layoutResId = R.layout.common_view_titlebar_white;
    }

    private void registerResumeObserver() {
        if (resumeObserver == null) {
            resumeObserver = createResumeObserver();
        }
        OnResumeObserver.observeContext(context, resumeObserver);
    }

    private OnResumeObserver createResumeObserver() {
        return new OnResumeObserver() {
            // Owns the current badge subscription. Disposing it stops the count callbacks
            // registered on the previous resume.
            private Disposer disposer = null;

            @Override
            protected void onPaused() {
                if (disposer != null) {
                    disposer.dispose();
                    disposer = null;
                }
            }

            @Override
            protected void onResumed() {
                // Any leftover subscription is disposed first, so two resumes without a pause
                // between them don't leave two receivers updating the badge.
                if (disposer != null) {
                    disposer.dispose();
                }
                disposer = new Disposer();
                // The handler is fetched from the application-level entry point on every resume;
                // it is not held as a field of this view.
                CountBadgeHandler countBadgeHandler = EntryPointAccessors.fromApplication(getContext(), NotificationSingletonEntryPoint.class).getCountBadgeHandler();
                countBadgeHandler.registerNotificationCountReceiver(disposer, count -> applyNotiBadge(GrayGnbLogoWithNotiType.this, count));
                boolean isLogin = memberManager.isLogin();
                // For logged-out users the gateway-link flag is refreshed before the variant check
                // below reads it, so the variant can differ from one resume to the next.
                if (!isLogin) {
                    NotificationFeatureFlag.refreshEverGreenGatewayLinkFlag();
                }
                // Only variant B shows a login button, so only then does the login state drive
                // which of the bell and button is visible.
                if (NotificationFeatureFlag.isGatewayLinkVariantB()) {
                    updateLoginState(isLogin);
                }
            }
        };
    }

    private static void applyNotiBadge(GrayGnbLogoWithNotiType titleBar, int count) {
        titleBar.setNotiBadge(count);
    }

    private void unregisterResumeObserver() {
        // There is nothing to remove if the view was never attached.
        if (resumeObserver != null) {
            OnResumeObserver.unobserveContext(context, resumeObserver);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerResumeObserver();
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterResumeObserver();
        super.onDetachedFromWindow();
    }

    @Override
    public void initSubclassViews() {
        // Both stubs are inflated first, because initNotiButton and initLoginButton look up their
        // views inside these inflated layouts.
        inflateStub(R.id.layout_center, R.layout.titlebar_center_logo);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_noti);
        initNotiButton();

        // Outside variant B, loginButton stays null, and updateLoginState then does nothing.
        if (NotificationFeatureFlag.isGatewayLinkVariantB()) {
            initLoginButton();
        }

    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        getDelimiterLine().setVisibility(View.GONE);
        getLayoutBase().setBackgroundResource(R.color.rds_white);

        //로고 이미지 왼쪽 정렬
        if (getTitleBarStyle() == TitleBarStyle.LEFT_GRAY_GNB_LOGO_WITH_FLEXBOX) {
            setImageLogoMargin(Dp.convertToPixels(getContext(), 16));
        } else if (getTitleBarStyle() != TitleBarStyle.GRAY_GNB_LOGO_WITH_FLEXBOX_NOTI) {
            setImageLogoMargin(Dp.convertToPixels(getContext(), 56));
        }
    }

    /**
     * Called after the login button has been laid out. The two flexbox styles get 16dp. Other
     * styles get the button's pixel width plus 16dp, for example a 120 px button with 16dp at 48
     * px gives a 168 px margin.
     */
    private void updateImageLogoMargin() {
        final Integer marginLeft = 16;
        if (getTitleBarStyle() == TitleBarStyle.GRAY_GNB_LOGO_WITH_FLEXBOX_NOTI
                || getTitleBarStyle() == TitleBarStyle.LEFT_GRAY_GNB_LOGO_WITH_FLEXBOX) {
            setImageLogoMargin(Dp.convertToPixels(getContext(), marginLeft));
        } else {
            setImageLogoMargin(loginButton.getWidth() + Dp.convertToPixels(getContext(), marginLeft));
        }
    }

    protected void initLoginButton() {
        loginButton = findViewById(R.id.button_login);
        ClickHookDispatcher.setOnClickListener(loginButton, this::onLoginClick);
    }

    protected void initNotiButton() {
        notiLayout = findViewById(R.id.layout_noti);
        notiButton = findViewById(R.id.button_noti);
        if (notiButton != null) {
            notiButton.setImageResource(R.drawable.rds_ic_alarm_outline);
            notiButton.setImageTintList(
                    ContextCompat.getColorStateList(context, com.telvilia.mobile.domain.notification.R.color.selector_ic_alarm_outline_tint));
            ClickHookDispatcher.setOnClickListener(notiButton, this::onNotiClick);
        }
    }

    /**
     * Acts only when both views exist and the state differs from the last one applied, so repeated
     * resumes in the same state don't log the impression again. Logged in: the bell is shown, the
     * button is hidden and the logo margin is 56dp. Logged out: the bell is hidden and the button
     * shown, the margin is recomputed via post once the button has a width, and an impression is
     * logged.
     */
    public void updateLoginState(boolean isLogin) {
        if (loginButton != null
                && notiLayout != null
                && isLogin != loggedIn) {
            if (isLogin) {
                notiLayout.setVisibility(VISIBLE);
                loginButton.setVisibility(GONE);
                setImageLogoMargin(Dp.convertToPixels(getContext(), 56));
            } else {
                notiLayout.setVisibility(GONE);
                loginButton.setVisibility(VISIBLE);
                loginButton.post(this::updateImageLogoMargin);
                logLoginButtonImpression();
            }
            loggedIn = isLogin;
        }
    }

    /**
     * The margin is given in dp and converted to pixels before it is written into the existing
     * layout params.
     */
    protected void setNotiLayoutLeftMargin(final int margin) {
        if (notiLayout != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) notiLayout.getLayoutParams();
            layoutParams.leftMargin = Dp.toPixels(margin, getContext());
        }
    }

    protected void setButtonNotiImageTintList(final int resId) {
        if (notiButton != null) {
            notiButton.setImageTintList(ContextCompat.getColorStateList(context, resId));
        }
    }

    private void logLoginButtonImpression() {
        final HomeLoginButtonImpression impressionLog = new HomeLoginButtonImpression.Builder()
                .setDomain("home")
                .setPageName("home")
                .setSourceType("home_login_button")
                .setEventName("home_login_button_impression")
                .build();
        FluentLogger.create()
                .withLog(impressionLog)
                .send();
    }

    private void logLoginButtonClick() {
        final HomeLoginButtonClick clickLog = new HomeLoginButtonClick.Builder("home", "home", "home_login_button_click")
                .setSourceType("home_login_button")
                .build();
        FluentLogger.create()
                .withLog(clickLog)
                .send();
    }

    /**
     * Builds the login parameters with the home-login-button source and the CLEAR_TOP flag, and
     * enables the flow options. Login starts only if the context resolves to an activity, but the
     * click is logged either way.
     */
    private void onLoginClick(final View view) {
        LoginParam loginParam = new LoginParam.Builder()
                .setLoginSource("home_login_button")
                .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build();
        Activity activity = ActivityUtil.findActivity(context);
        loginParam.setFlowEngineEnabled(true);
        loginParam.setFlowLoginEnabled(true);
        loginParam.setEntryCode("GW");
        loginParam.setLandingUrl("shopapp://mlp?flowId=94&enableFlowEngine=Y&fallback=shopapp%3A%2F%2FmlpAction%3Ftype%3Dnone&splitKey=login_ab_gw&trafficType=organic");
        if (activity != null) {
            memberManager.login(activity, loginParam, 1005);
        }
        logLoginButtonClick();
    }

    /**
     * A count of zero hides the badge, 1 to 99 show the number, and anything above 99 shows "99+".
     * Every count, zero included, is stored in notiCount and logged as an impression. For example,
     * 150 shows "99+" and logs 150.
     */
    private void setNotiBadge(int count) {
        int notiBadgeCount = count;
        notiCount = count;
        logNotiImpression(count);
        if (notiBadgeCount == 0) {
            setVisibilityOf(View.GONE, textNotiBadge);
        } else {
            String str = "";
            if (notiBadgeCount > 99) {
                str = "99+";
            } else {
                str = "" + notiBadgeCount;
            }
            if (textNotiBadge != null) {
                textNotiBadge.setText(str);
                setVisibilityOf(View.VISIBLE, textNotiBadge);
            }
        }
    }

    /**
     * Sets only the left margin and zeroes the other three. Nothing happens when there is no logo
     * container.
     */
    private void setImageLogoMargin(final int margin) {
        View view = getImageLogoContainer();
        if (view != null) {
            final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(margin, 0, 0, 0);
        }
    }

    private void logNotiImpression(int count) {
        final ImpressionNotificationIcon impressionLog = ImpressionNotificationIcon.newBuilder()
                .setPosition("TOP")
                .setPageName(pageName)
                .setNotiCount(count)
                .build();
        FluentLogger.create()
                .withLog(impressionLog)
                .send();
    }

    /**
     * Navigation is handed to gnbBehavior first, and then the click is logged with the last badge
     * count.
     */
    private void onNotiClick(final View view) {
        gnbBehavior.onNotiClickFromTopGnb(this.getContext());

        final ClickNotificationIcon clickLog =
                ClickNotificationIcon.newBuilder()
                        .setNotiCount(notiCount)
                        .setPosition("TOP")
                        .setPageName(pageName)
                        .build();

        FluentLogger.create()
                .withLog(clickLog)
                .send();
    }
}
