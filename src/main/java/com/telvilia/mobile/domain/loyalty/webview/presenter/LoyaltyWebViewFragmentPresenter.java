/*
 * Drives the loyalty web view fragment. It keeps the intent data (url, message, web event id) as
 * its model and rebuilds it through a builder whenever one field changes. shouldOverrideUrl is the
 * entry point for navigations: app-scheme urls go to handleSchemeUrl, which routes by prefix and
 * host, while a few web urls finish, open checkout or show a result message. The model's web event
 * id ties registerRocketPayEvent, handleRocketPayCompleteEvent and resetIntentData to the same
 * entry in the shared web event store. When no url is stored, onBackPressed publishes a close
 * event and opens any stored message before closing the page.
 */
package com.telvilia.mobile.domain.loyalty.webview.presenter;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.domain.loyalty.webview.model.LoyaltyWebViewIntentData;
import com.telvilia.mobile.domain.loyalty.webview.view.LoyaltyWebViewFragmentView;
import com.telvilia.mobile.domain.notification.common.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.webview.common.model.WebViewHeaderPrvider;
import com.telvilia.mobile.domain.webview.common.model.WebViewLogger;
import com.telvilia.mobile.domain.webview.common.model.WebViewTrackerLogger;
import com.telvilia.mobile.domain.webview.common.schema.MarketingInboxLanding;
import com.telvilia.mobile.domain.webview.common.view.ShouldOverrideCallback;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoyaltyWebViewFragmentPresenter extends MvpBasePresenterModel<LoyaltyWebViewFragmentView, LoyaltyWebViewIntentData> {

    private static final String TAG = LoyaltyWebViewFragmentPresenter.class.getSimpleName();

    /**
     * Used both to decide whether a scheme url is logged and to record tracking events.
     */
    private final WebViewLogger trackerLogger;
    /**
     * Supplies the extra headers sent with every url load.
     */
    private final WebViewHeaderPrvider headerProvider;

    public LoyaltyWebViewFragmentPresenter(WebViewTrackerLogger webViewLogger,
                                           LoyaltyWebViewIntentData intentData,
                                           WebViewHeaderPrvider headerProvider) {
        this.trackerLogger = webViewLogger;
        this.headerProvider = headerProvider;
        setModel(intentData);
    }

    /**
     * Empty intent data built with no fields set, used as the default model.
     */
    @Override
    protected LoyaltyWebViewIntentData createModel() {
        return new LoyaltyWebViewIntentData.Builder().build();
    }

    /**
     * Only a null title falls back to the default title; an empty string is still set as given.
     */
    public void updateTitle(String title) {
        if (title != null) {
            getView().setTitle(title);
        } else {
            getView().showDefaultTitle();
        }
    }

    public void onDetach() {
    }

    /**
     * Opens any stored message and then closes the page; unlike onBackPressed, this path publishes
     * no close event.
     */
    public void closeWebView() {
        showMessageIfPresent();
        getView().closePage();
    }

    /**
     * Takes the text after the first rMessage= up to the next & or the end, then url-decodes it as
     * UTF-8. For rCode=E1&rMessage=Try%20again&x=1 the group is Try%20again and the result is Try
     * again. With no match, or if decoding throws, the fallback is returned unchanged.
     */
    private String extractRMessage(String webviewUrl, String fallback) {
        String rMessage = fallback;
        // The lazy .*? stops at the first & so later parameters are not swallowed; MULTILINE lets
        // $ also match before a line break.
        Pattern pattern = Pattern.compile("rMessage=(.*?)(&|$)", Pattern.MULTILINE | Pattern.DOTALL);
        Matcher matcher = pattern.matcher(webviewUrl);
        if (matcher.find()) {
            try {
                rMessage = URLDecoder.decode(matcher.group(1), "UTF-8");
            } catch (Exception e) {
                L.d(TAG, e.getMessage(), e);
            }
        }
        return rMessage;
    }

    /**
     * Shows the url's rMessage, or the given message when the url has none.
     */
    private void handleRCodeResult(String webviewUrl, String message) {
        String rMessage = extractRMessage(webviewUrl, message);
        getView().showAlertMessage(rMessage);
    }

    /**
     * Picks the outcome by the result code found anywhere in the url. RET0000 passes the full url
     * to the view as a completed registration, RET0003 to RET0005 show an error dialog, and any
     * other code shows an alert.
     */
    private void handleUserRegistComplete(String webviewUrl, String message) {
        String rMessage = extractRMessage(webviewUrl, message);
        if (webviewUrl.contains("RET0000")) {
            getView().onUserRegistComplete(webviewUrl);
        } else if (webviewUrl.contains("RET0003") || webviewUrl.contains("RET0004") || webviewUrl.contains("RET0005")) {
            getView().showErrorDialog(rMessage);
        } else {
            getView().showAlertMessage(rMessage);
        }
    }

    private boolean isLoggable(Uri uri) {
        return trackerLogger.shouldLog(uri);
    }

    /**
     * Returns null unless the url carries a non-empty trAid; both parameters are url-decoded
     * first. The contribution is marked non-overridable, and its path holds the trAid pair
     * followed by the trCid pair when that one is present.
     */
    @Nullable
    private LoggingVO buildLoggingVo(@NonNull Uri uri) {
        LoggingVO loggingVO = null;
        String rTrAid = UrlUtil.decode(uri.getQueryParameter("trAid"));
        String rTrCid = UrlUtil.decode(uri.getQueryParameter("trCid"));
        boolean isValid = StringUtil.isNotEmpty(rTrAid);

        if (isValid) {
            loggingVO = new LoggingVO();
            ContributionVO contribution = new ContributionVO();
            contribution.setOverridable(false);

            StringBuilder path = new StringBuilder();
            if (StringUtil.isNotEmpty(rTrAid)) {
                path.append(String.format("%s=%s", "trAid", rTrAid));
            }
            if (StringUtil.isNotEmpty(rTrCid)) {
                path.append(String.format("%s=%s", "trCid", rTrCid));
            }
            if (StringUtil.isNotEmpty(path.toString())) {
                contribution.setPath(path.toString());
            }
            loggingVO.setContribution(contribution);
        }
        return loggingVO;
    }

    /**
     * The logging schema and the logging VO are set before routing for every scheme url, so the VO
     * is null whenever trAid is absent. Branch order matters: userRegistComplete is tested before
     * the generic rCode branch, so a registration result carrying rCode= still reaches
     * handleUserRegistComplete.
     */
    private void handleSchemeUrl(String url, Uri uri, String message) {
        if (isLoggable(uri)) {
            FluentLogger.getLogger().withSchema(MarketingInboxLanding.builder().build()).send();
        }

        getView().setLoggingVO(buildLoggingVo(uri));

        if (url.startsWith("shopapp://userRegistComplete")) {
            handleUserRegistComplete(url, message);
        } else if (url.startsWith("shopapp://back")) {
            getView().handleBackScheme();
        } else if (!url.contains("RET0000") && url.contains("rCode=")) {
            handleRCodeResult(url, message);
        } else if (SchemeUtil.isHost(uri, "login")) {
            // A logged-in login link opens as an ordinary landing. Otherwise the rUrl and cUrl
            // parameters go to the view before the login screen opens, and the message parameter
            // is passed as the finish-animation argument.
            if (SchemeUtil.isLoggedIn(uri)) {
                getView().openLanding(url);
            } else {
                getView().setLoginUrls(uri.getQueryParameter("rUrl"), uri.getQueryParameter("cUrl"));
                String finishAnimation = uri.getQueryParameter("message");
                getView().openLogin("FINISH_ANIMATION", false, finishAnimation);
            }
        } else if (SchemeUtil.isHost(uri, "product")) {
            getView().openProduct(uri);
        } else if (SchemeUtil.isHost(uri, "item")) {
            // no-op
        } else if (SchemeUtil.isHost(uri, "seller")) {
            getView().openLanding(url);
        } else if (SchemeUtil.isHost(uri, "my")) {
            // clearStack matches Y case-insensitively. A my link with url=x and no clearStack
            // opens in the stack; clearStack=y, or a missing or empty url, opens with the stack
            // cleared.
            boolean clearStack = "Y".equalsIgnoreCase(uri.getQueryParameter("clearStack"));
            String myUrl = uri.getQueryParameter("url");
            boolean shouldOpenSimpleWebview = clearStack || StringUtil.isEmpty(myUrl);

            if (shouldOpenSimpleWebview) {
                getView().openClearingStack(url);
            } else {
                getView().openInStack(url);
            }
        } else if (url.startsWith("shopapp://verificationResult?result=SUCCESS")) {
            getView().finishWithResult(Activity.RESULT_OK);
        } else if (url.startsWith("shopapp://verificationResult?result")) {
            getView().finishWithResult(Activity.RESULT_CANCELED);
        } else if (SchemeUtil.isHost(uri, "closeWebPage")) {
            getView().closePage();
        } else if (SchemeUtil.isMainScheme(uri)) {
            getView().openClearingStack(url);
        } else if (SchemeUtil.isHost(uri, "badge")) {
            // -1 is the fallback passed to the parser, and any negative count leaves the badge
            // untouched.
            final int count = NumberUtil.parseInt(uri.getQueryParameter("count"), -1);

            if (count >= 0) {
                CountBadgeHandler.updateInboxBadge(count);
            }
        } else if (SchemeUtil.isHost(uri, "subscription_badge")) {
            final int count = NumberUtil.parseInt(uri.getQueryParameter("count"), -1);

            if (count >= 0) {
                CountBadgeHandler.updateSubscriptionBadge(count);
            }
        } else if (SchemeUtil.isHost(uri, "titleBar")) {
            // Only Y or N change the title bar; any other value, or none, leaves it as it is.
            String show = uri.getQueryParameter("show");
            if (StringUtil.equals(show, "Y")) {
                setTitleBarVisible(true);
            } else if (StringUtil.equals(show, "N")) {
                setTitleBarVisible(false);
            }
        } else if (SchemeUtil.isHost(uri, "useAppEventCallBack")) {
            getView().setUseAppEventCallback(true);
        } else {
            // Any scheme url not matched above opens as a landing.
            getView().openLanding(url);
        }
    }

    /**
     * Headers are fetched from the provider on each load rather than kept.
     */
    public void loadUrl(String url) {
        Map<String, String> headers = headerProvider.getHeaders();
        getView().loadUrlWithHeaders(url, headers);
    }

    public void reloadWithHeaders(String url) {
        Map<String, String> headers = headerProvider.getHeaders();
        getView().loadUrlWithHeaders(url, headers);
    }

    public void logTrackingEvent(String webviewLogId, String eventId, String eventUrl) {
        trackerLogger.logEvent(webviewLogId, eventId, eventUrl);
    }

    /**
     * Returns true when the url was handled here; otherwise it defers to callback with the same
     * view and url. An exception thrown while routing is logged and also defers to the callback.
     */
    public boolean shouldOverrideUrl(String url, Uri uri, String message, ShouldOverrideCallback callback, WebView view) {
        try {
            // Every app-scheme url is consumed here, including hosts that do nothing.
            if (SchemeUtil.isScheme(url)) {
                handleSchemeUrl(url, uri, message);
                return true;
            } else if ("https://cert.vno.co.kr/MOBILE/close.cb".equals(url)) {
                getView().finishWithResult(Activity.RESULT_CANCELED);
                return true;
            } else if (url.startsWith("https://login.shop.example/login/certification/complete/kmcis.pang")
                    || url.startsWith("https://cert.vno.co.kr/MOBILE/vno_auth.cb")) {
                // certification completed; the callback still handles the page
                getView().setResult(Activity.RESULT_OK);
            } else if (url.contains("/m/cartOrderForm.pang")
                    || url.contains("/m/createCheckout.pang") || UrlUtils.isCheckoutUrl(url)) {
                getView().openCheckout(url);
                return true;
            } else if (url.contains("rCode=") && !url.contains("RET0000")) {
                handleRCodeResult(url, message);
                return true;
            }
        } catch (Exception e) {
            L.d(TAG, e);
        }
        return callback.callback(view, url);
    }

    /**
     * Copies the current model and replaces only the url, keeping the message and web event id.
     */
    public void updateIntentUrl(String url) {
        setModel(new LoyaltyWebViewIntentData.Builder()
                .from(getModel())
                .url(url)
                .build());
    }

    /**
     * Maps exactly one tab name; any other name, including null, gives null, so callers must check
     * the result.
     */
    public TabType toTabType(String tabName) {
        if ("MY_COUPANG".equals(tabName)) {
            return TabType.MYCOUPANG2;
        }

        return null;
    }

    public void setTitleBarVisible(boolean show) {
        if (show) {
            getView().showTitleBar();
        } else {
            getView().hideTitleBar();
        }
    }

    /**
     * onBackPressed uses this to choose between loading the stored url and closing.
     */
    public boolean hasUrl() {
        return StringUtil.isNotEmpty(getModel().url);
    }

    /**
     * Removes the store entry for the current event id before the model is replaced, because the
     * new empty model no longer carries that id.
     */
    public void resetIntentData() {
        WebEventManager.getStore().remove(getModel().webEventId);

        setModel(new LoyaltyWebViewIntentData.Builder()
                .build());
    }

    /**
     * Must run before handleRocketPayCompleteEvent. It creates a new store id, registers the
     * completion event name under it and keeps the id in the model, where later reads and
     * resetIntentData find it.
     */
    public void registerRocketPayEvent() {
        IWebEventStore store = WebEventManager.getStore();
        IWebEventId eventId = store.createId();
        store.register(eventId, "rocketpay.complete");
        setModel(new LoyaltyWebViewIntentData.Builder()
                .from(getModel())
                .webEventId(eventId)
                .build());
    }

    // Loads the decoded url of the first rocketpay completion event, if any.
    public void handleRocketPayCompleteEvent() {
        List<WebEvent> events = WebEventManager.getStore().getEvents(getModel().webEventId);
        for (WebEvent event : events) {
            if ("rocketpay.complete".equals(event.eventName)) {
                Map<String, String> parameters = event.parameters;
                if (parameters != null) {
                    String url = parameters.get("url");
                    if (!StringUtil.isEmpty(url)) {
                        // Single-argument URLDecoder.decode uses the platform default charset.
                        getView().loadPage(URLDecoder.decode(url));
                    }
                }
                // Stops at the first matching event even when it carries no url, so later events
                // are never examined.
                return;
            }
        }
    }

    /**
     * Does nothing unless the A/B flag is on; the event is built from the close event name, null
     * and 0L.
     */
    public void sendCloseEvent() {
        if (!CommonABTest.isLoyaltyCloseEventEnabled()) {
            return;
        }
        WebEvent event = new WebEvent(LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getEventName(), null, 0L);
        WebEventManager.getPublisher().publish(event);
    }

    /**
     * The name fills both %1$s slots, and the typeof guard skips the call when the page defines no
     * such function. For onClose the page runs javascript:if(typeof window.onClose ===
     * 'function'){ window.onClose(); }.
     */
    public void runJavascriptFunction(String javascriptFuncName) {
        getView().loadPage(String.format("javascript:if(typeof window.%1$s === 'function'){ window.%1$s(); }", javascriptFuncName));
    }

    public void updateIntentMessage(String message) {
        setModel(new LoyaltyWebViewIntentData.Builder()
                .from(getModel())
                .message(message)
                .build());
    }

    /**
     * The stored message is opened as a landing, not shown as text; nothing happens when it is
     * empty.
     */
    public void showMessageIfPresent() {
        String message = getModel().message;
        if (StringUtil.isNotEmpty(message)) {
            getView().openLanding(message);
        }
    }

    public boolean handleVerificationUrl(String url, Uri uri, boolean isThreePointExternalUrl) {

        if (url != null && url.startsWith("market://")) {
            getView().openMarket(uri);
            return true;
        }

        // verification result
        if ("shopapp://verificationResult?result=SUCCESS".equals(url)
                || "shopapp://verificationResult?result=FAIL".equals(url)) {
            getView().onVerificationResult();
            getView().closeVerification();
            return true;
        }

        return isThreePointExternalUrl;

    }

    public void reloadPage() {
        getView().reload();
    }

    /**
     * With a stored url, the view loads it as the back target; otherwise this publishes the close
     * event, opens any stored message and then closes the page.
     */
    public void onBackPressed() {
        if (hasUrl()) {
            getView().loadBackUrl(getModel().url);
        } else {
            sendCloseEvent();
            showMessageIfPresent();
            getView().closePage();
        }
    }
}
