/*
 * Drives a popup web view through the PopupWebView view and keeps size, margins, flags and pending
 * data in a PopupWebViewModel. The constructor fills the model. bindView then lays out the view
 * from the model, hides the web view, shows either a progress bar or the web view (animated or
 * not), and loads the url. Later calls adjust height and margins and route app-scheme urls to
 * close or login actions. Closing queues a loyalty event unless the user signed up.
 */
package com.telvilia.mobile.domain.webview.common.presenter;

import android.net.Uri;

import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.webview.common.dto.BackgroundVO;
import com.telvilia.mobile.domain.webview.common.model.PopupWebViewModel;
import com.telvilia.mobile.domain.webview.common.view.PopupWebView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

public class PopupWebViewActivityPresenter extends MvpBasePresenterModel<PopupWebView,
    PopupWebViewModel> {
    private static final String TAG = "PopupWebViewActivityPresenter";

    public PopupWebViewActivityPresenter(String url, int width, int height,
                                         boolean showLoading, boolean animated,
                                         boolean marginEnabled, String margins,
                                         boolean signedUp,
                                         String backgroundColor) {
        // margins must hold at least four comma-separated integers, in the order left, top, right,
        // bottom. Fewer parts throw ArrayIndexOutOfBoundsException and a non-number throws
        // NumberFormatException, both out of the constructor. Each part is passed through
        // WidgetUtil.pxToDp before it is stored.
        String[] arrMargin = margins.split(",");

        getModel().setUrl(url);
        getModel().setWidth(width);
        getModel().setHeight(height);
        getModel().setMargins(
                WidgetUtil.pxToDp(Integer.parseInt(arrMargin[0])),
                WidgetUtil.pxToDp(Integer.parseInt(arrMargin[1])),
                WidgetUtil.pxToDp(Integer.parseInt(arrMargin[2])),
                WidgetUtil.pxToDp(Integer.parseInt(arrMargin[3])));
        getModel().setLoading(showLoading);
        getModel().setAnimated(animated);
        // These ratios bound setHeight: with a model height of 1000, the allowed content height
        // runs from 200 (0.2) to 900 (0.9).
        getModel().setRatio(0.9, 0.2);
        getModel().setMarginsEnabled(marginEnabled);
        getModel().setSignedUp(signedUp);
        getModel().setBackgroundColor(backgroundColor);
    }

    /**
     * Routes an app-scheme uri by host: closeWebPage closes the page, login opens login, and any
     * other host hands the raw url to the view.
     */
    private void dispatchScheme(String url, Uri uri) {
        if (SchemeUtil.isCoupangSchemeHost(uri, "closeWebPage")) {
            getView().closeWebPage();
        } else if (SchemeUtil.isCoupangSchemeHost(uri, "login")) {
            if (SchemeUtil.hasLoginParams(uri)) {
                final LoginParam param = new LoginParam.Builder()
                    .setUri(uri)
                    .build();

                getView().moveToLogin(param);
            } else {
                // Without login parameters, the rUrl and cUrl query values are read first (null
                // when absent). Login then opens with a finish animation, not from a push, and
                // with the optional message.
                getView().setUrls(uri.getQueryParameter("rUrl"), uri.getQueryParameter("cUrl"));
                String transition = "FINISH_ANIMATION";
                boolean fromPush = false;
                String loginMessage = uri.getQueryParameter("message");

                getView().loadLoginActivity(transition, fromPush, loginMessage);
            }
        } else {
            getView().parseUrl(url);
        }
    }

    /**
     * Returns true only when the url uses the app scheme and dispatch finished without throwing.
     * An exception from the scheme check or from dispatch is logged and yields false.
     */
    public boolean handleUrl(String url, Uri uri) {
        boolean checked = false;

        try {
            if (SchemeUtil.isCoupangSchemeUrl(url)) {
                dispatchScheme(url, uri);
                checked = true;
            }
        } catch (Exception e) {
            L.d(TAG, e);
        }
        return checked;
    }

    /**
     * Hides the progress bar first, then shows the web view at the model's inner height.
     */
    public void showWebView(boolean withAnimated) {
        if (withAnimated) {
            getView().showProgressBar(false);
            getView().showWebViewWithAnimation(getModel().getInnerHeight());
        } else {
            getView().showProgressBar(false);
            getView().showWebViewImmediately(getModel().getInnerHeight());
        }
    }

    /**
     * Like showWebView, but passes the four stored margins instead of an inner height.
     */
    public void showWebViewWithMargins(boolean withAnimated) {
        if (withAnimated) {
            getView().showProgressBar(false);
            getView().showWebViewWithAnimationMagins(
                    getModel().getMarginLeft(), getModel().getMarginTop(),
                    getModel().getMarginRight(), getModel().getMarginBottom());
        } else {
            getView().showProgressBar(false);
            getView().showWebViewImmediatelyMargins(
                    getModel().getMarginLeft(), getModel().getMarginTop(),
                    getModel().getMarginRight(), getModel().getMarginBottom());
        }
    }

    /**
     * Queues the close-without-sign-up event only while the model's signed-up flag is false.
     */
    public void sendLoyaltyCloseEvent() {
        if (getModel().isSignedUp()) {
            return;
        }
        WebEvent event = new WebEvent(LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getValue(), null, 0L);
        WebEventManager.getEventQueue().addEvent(event);
    }

    @Override
    public void bindView(PopupWebView view) {
        super.bindView(view);

        try {
            getView().initView();
            getView().setBackgroundColor(getModel().getBackgroundColor());

            // With margins on, the root takes the full model size and the container gets the inner
            // width, with 0 as its second value.
            if (getModel().isMarginsEnabled()) {
                getView().updateRootLayout(getModel().getWidth(), getModel().getHeight());
                getView().updateWebViewContainer(getModel().getInnerWidth(), 0);
            }

            // The web view is hidden first. Then the progress bar shows while loading; otherwise
            // the web view appears animated or immediately, with -1 passed as the height when
            // margins are off.
            getView().showWebView(false);

            if (getModel().isLoading()) {
                getView().showProgressBar(true);
            } else if (getModel().isAnimated()) {
                getView().showProgressBar(false);
                if (getModel().isMarginsEnabled()) {
                    getView().showWebViewWithAnimation(getModel().getInnerHeight());
                } else {
                    getView().showWebViewWithAnimation(-1);
                }
            } else {
                getView().showProgressBar(false);
                if (getModel().isMarginsEnabled()) {
                    getView().showWebViewImmediately(getModel().getInnerHeight());
                } else {
                    getView().showWebViewImmediately(-1);
                }
            }

            // The url is loaded last, after layout and visibility are set.
            getView().loadUrl(getModel().getUrl());
        } catch (Exception ignored) {
        }

    }

    @Override
    protected PopupWebViewModel createModel() {
        return new PopupWebViewModel();
    }

    public String getCallbackName() {
        return getModel().getCallbackName();
    }

    /**
     * Only a non-empty stored redirect url is passed to the view.
     */
    public void parseRedirectUrl() {
        final String url = getModel().getRedirectUrl();
        if(StringUtil.isNotEmpty(url)) {
            getView().parseUrl(url);
        }
    }

    /**
     * Null or empty result data is ignored. Otherwise a key-value log entry is recorded and the
     * data is handed to the view.
     */
    public void handleBackResultDataIfNeeded() {
        final String resultData = getModel().getResultData();
        if (resultData != null && !resultData.isEmpty()) {
            UnusedChecking.logKeyValuePage("MPA_3706", "handleBackResultDataIfNeeded", getClass().getName());
            getView().setWebViewResultData(resultData);
        }
    }

    /**
     * The duration is in seconds and is converted to milliseconds by truncation: 1.5 gives 1500,
     * and 0.0004 gives 0.
     */
    public void setOpenAnimation(boolean animated, double duration) {
        getView().setAnimationDuration((long) (duration * 1000));
        showWebViewWithMargins(animated);
    }

    public void setRedirectUrl(final String url) {
        getModel().setRedirectUrl(url);
    }

    public void setCloseAnimation(boolean animated, double duration) {
        getView().setCloseAnimationDuration(animated, (long) (duration * 1000));
    }

    public void setCallbackName(String callback) {
        getModel().setCallbackName(callback);
    }

    /**
     * Converts through WidgetUtil.pxToDp and recenters so the top and bottom margins each take
     * half the leftover height. It then shows the web view at once with the new inner height.
     */
    public void setCenteredTopMargin(int topMargin) {
        int scaled = WidgetUtil.pxToDp(topMargin);
        getModel().setCenteredTopMargin(scaled);
        getView().showWebViewImmediately(getModel().getInnerHeight());
    }

    public void setCloseButtonVisible(boolean visible) {
        if (visible) {
            getView().showCloseButton();
        } else {
            getView().hideCloseButton();
        }
    }

    public void setAlpha(float alpha) {
        getView().setWebViewAlpha(alpha);
    }

    public void setBackground(BackgroundVO vo) {
        getView().setWebViewBackground(vo);
    }

    /**
     * The converted height is clamped to between the model height times heightRatio and times
     * widthRatio before centering. With a model height of 1000 and ratios 0.2 and 0.9, a converted
     * 150 becomes 200, 950 becomes 900 and 500 stays as is. These give top margins of 400, 50 and
     * 250. Only the model changes here.
     */
    public void setHeight(int height) {
        height = WidgetUtil.pxToDp(height);

        if (height < getModel().getMaxWidthByRatio()) {
            getModel().setCenteredTopMargin(getModel().getMaxWidthByRatio());
        } else if (height > getModel().getMaxHeightByRatio()) {
            getModel().setCenteredTopMargin(getModel().getMaxHeightByRatio());
        } else {
            getModel().setCenteredTopMargin(height);
        }
    }

    /**
     * setHeight alone changes only the model; this also shows the web view at the new inner
     * height.
     */
    public void setHeightImmediately(int height) {
        setHeight(height);
        getView().showWebViewImmediately(getModel().getInnerHeight());
    }

    /**
     * With useScaleRatio, the values also go through WidgetUtil.pxToDp. Either way, the int cast
     * truncates the doubles toward zero first, so 12.9 becomes 12.
     */
    public void setMargins(double left, double top, double right, double bottom, boolean useScaleRatio) {
        if (useScaleRatio) {
            getModel().setMargins(WidgetUtil.pxToDp((int) left), WidgetUtil.pxToDp((int) top),
                           WidgetUtil.pxToDp((int) right), WidgetUtil.pxToDp((int) bottom));
        } else {
            getModel().setMargins((int) left, (int) top,
                           (int) right, (int) bottom);
        }
    }

    public void setResultData(String resultData) {
        getModel().setResultData(resultData);
    }

    /**
     * The loyalty event is queued before the view closes.
     */
    public void close() {
        sendLoyaltyCloseEvent();
        getView().closeWebPage();
    }
}
