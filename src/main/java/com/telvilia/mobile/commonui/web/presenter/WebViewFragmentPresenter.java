/*
 * Decides how a fragment's web view reacts to navigation and passes the results to the view.
 * shouldOverrideUrl is the entry point: app-scheme URLs go to handleDeepLink, and a few web URLs
 * are handled inline (verification close, identity-check completion, checkout and error result
 * codes). Everything else is left to the caller's callback. handleDeepLink logs campaign and
 * contribution data for every deep link, then picks one action from an ordered chain of prefix and
 * destination checks. Page logging and campaign detection are delegated to the WebViewLogger, and
 * the internal-URL check compares against the network's base URL.
 */
package com.telvilia.mobile.commonui.web.presenter;

import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.common.referrer.ContributionVO;
import com.telvilia.mobile.commonui.badge.CountBadgeHandler;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.web.model.WebViewLogger;
import com.telvilia.mobile.commonui.web.schema.MarketingInboxLanding;
import com.telvilia.mobile.commonui.web.view.ShouldOverrideCallback;
import com.telvilia.mobile.commonui.web.view.WebViewFragmentView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewFragmentPresenter extends MvpBasePresenter<WebViewFragmentView> {
    private static final String TAG = WebViewFragmentPresenter.class.getSimpleName();
    private final WebViewLogger logger;
    private final CoupangNetwork network;

    public WebViewFragmentPresenter(final WebViewLogger logger, CoupangNetwork network) {
        this.logger = logger;
        this.network = network;
    }

    public void logEvent(String title, String name, String extraMap) {
        logger.logEvent(title, name, extraMap);
    }

    private boolean isCampaignUri(Uri uri) {
        return logger.isCampaignUri(uri);
    }

    /**
     * A login wrapper URL counts as internal when its targetUrl starts with the base URL, and one
     * without a targetUrl does not. The final test is a plain string prefix match.
     */
    public boolean isInternalUrl(String url) {
        if (StringUtil.isEmpty(url)) return false;

        // webViewLogin.pang 주소는 targetUrl 파라미터로 판단
        if (url.contains("/auth/webViewLogin.pang")) {
            Uri webViewLoginUri = Uri.parse(url);
            url = webViewLoginUri.getQueryParameter("targetUrl");

            // url 값이 없으면 false
            if (StringUtil.isEmpty(url)) return false;
        }

        return url.startsWith(network.getUrlConfig().getBaseUrl());
    }

    public void loadUrl(String url) {
        if (url != null) {
            view().setJoinUrl(url);
        } else {
            view().refreshPage();
        }
    }

    public void invokeJsCallback(String functionName) {
        // The format uses argument 1 twice, so a name such as onResume produces a script that
        // calls window.onResume() only when it exists as a function.
        view().loadUrl(String.format("javascript:if(typeof window.%1$s === 'function'){ window.%1$s(); }", functionName));
    }

    public void setLoading(boolean isBackStackEmpty) {
        if (isBackStackEmpty) {
            view().hideErrorView();
        } else {
            view().reloadPage();
        }
    }

    private boolean isMyCoupangTab(String tab) {
        return "MY_COUPANG".equals(tab);
    }

    public void openMyCoupang(String tab) {
        if (isMyCoupangTab(tab)) {
            view().goBackInHistory();
        }
    }

    private void setTitleBarVisible(boolean show) {
        if (show) {
            view().showLoginPage();
        } else {
            view().showErrorView();
        }
    }

    /**
     * Codes are found by substring search over the whole URL, with RET0000 checked first. The
     * share and deep-link branches get the decoded rMessage, while the RET0000 branch gets the raw
     * URL.
     */
    private void handleRetCode(String url, String rMessage) {
        rMessage = parseRMessage(url, rMessage);

        if (url.contains("RET0000")) {
            view().setHeaderText(url);

        } else if (url.contains("RET0003") ||
                url.contains("RET0004") ||
                url.contains("RET0005")) {
            view().setShareUrl(rMessage);

        } else {
            view().setDeepLink(rMessage);
        }
    }

    private void showErrorMessage(String url, String rMessage) {
        rMessage = parseRMessage(url, rMessage);
        view().setDeepLink(rMessage);
    }

    /**
     * Captures the text after rMessage= up to the next & or end of line and URL-decodes it as
     * UTF-8, so ?rMessage=a%20b&rCode=1 yields "a b". When nothing matches or decoding throws, the
     * rMessage passed in is returned unchanged.
     */
    private String parseRMessage(String url, String rMessage) {
        Pattern pattern = Pattern.compile("rMessage=(.*?)(&|$)", Pattern.DOTALL | Pattern.MULTILINE);

        Matcher matcher = pattern.matcher(url);

        if (matcher.find()) {
            try {
                rMessage = URLDecoder.decode(matcher.group(1), "UTF-8");
            }
            catch (Exception e) {
                L.e(TAG, e.getMessage(), e);
            }
        }

        return rMessage;
    }

    /**
     * Branch order matters: the app-scheme test runs first, and the identity-check pages only set
     * a white title bar before falling through to the callback. A URL carrying rCode= without
     * RET0000 is shown as an error and consumed. Any exception is logged and the callback decides.
     */
    public boolean shouldOverrideUrl(String url, Uri uri, String rMessage,
                                     ShouldOverrideCallback shouldOverrideCallback, WebView view) {
        try {
            if (SchemeUtil.isCoupangScheme(url)) {
                handleDeepLink(url, uri, rMessage);
                return true;

            } else if ("https://cert.vno.co.kr/MOBILE/close.cb".equals(url)) {
                view().setProgressValue(0);
                return true;

            } else if (url.startsWith("https://login.telvilia.com/login/certification/complete/kmcis.pang") ||
                    url.startsWith("https://cert.vno.co.kr/MOBILE/vno_auth.cb")) {
                // 본인인증 페이지 TitleBar 색상 설정
                view().setTitleBarColor(Color.WHITE);

            } else if (url.contains("/m/cartOrderForm.pang") || url.contains("/m/createCheckout.pang")
                    || UrlUtils.isCheckoutUrl(url)) {
                view().setOriginalUrl(url);
                return true;

            } else if (url.contains("rCode=") && url.contains("RET0000") == false) {
                showErrorMessage(url, rMessage);
                return true;
            }

        } catch (Exception e) {
            L.e(TAG, e);
        }

        return shouldOverrideCallback.callback(view, url);
    }

    /**
     * Campaign logging and the LoggingVO send happen for every deep link before the dispatch, and
     * the LoggingVO sent may be null. After that exactly one branch runs: the first whose test
     * matches.
     */
    private void handleDeepLink(String url, Uri uri, String rMessage) {
        // Campaign 처리
        if (isCampaignUri(uri)) {

            final MarketingInboxLanding marketingInboxLanding = MarketingInboxLanding.builder().build();
            FluentLogger.getInstance().withLog(marketingInboxLanding).send();
        }

        // 로깅처리를 위해 LoggingVO생성 후 처리를 위해 핸들러에게 넘기기
        view().sendLoggingEvent(buildLoggingVo(uri));

        // 최초 가입 완료시 (coupang://userRegistComplete:메시지?rMessage=환영합니다:&rCode=RET0000)
        if (url.startsWith("coupang://userRegistComplete")) {
            handleRetCode(url, rMessage);
        } else if (url.startsWith("coupang://back")) {
            view().clearHistory();
        } else if (url.contains("RET0000") == false && url.contains("rCode=")) {
            showErrorMessage(url, rMessage);
        } else if (SchemeUtil.isDestination(uri, "login")) {
            view().loadUrlWithReferer(uri.getQueryParameter("rUrl"),
                    uri.getQueryParameter("cUrl"));

            String message = uri.getQueryParameter("message");

            view().showPaymentAlert("FINISH_ANIMATION", false, message);
        } else if (SchemeUtil.isDestination(uri, "product")) {
            view().loadUri(uri);

        } else if (SchemeUtil.isDestination(uri, "item")) {
            // DO NOTHING

        } else if (SchemeUtil.isDestination(uri, "seller")) {
            view().setCookie(url);
        } else if (SchemeUtil.isDestination(uri, "my")) {
            // clearStack matches Y in any case. When it is set, or when there is no url parameter,
            // the whole URL goes to evaluateScript; otherwise it goes to setUserAgentSuffix.
            boolean clearStack = "Y".equalsIgnoreCase(uri.getQueryParameter("clearStack"));
            String returnUrl = uri.getQueryParameter("url");

            if (clearStack || StringUtil.isEmpty(returnUrl)) {
                view().evaluateScript(url);
            } else {
                view().setUserAgentSuffix(url);
            }
        } else if (url.startsWith("coupang://verificationResult?result=SUCCESS")) {
            view().setProgressValue(-1);
        } else if (url.startsWith("coupang://verificationResult?result")) {
            view().setProgressValue(-1);
        } else if (SchemeUtil.isDestination(uri, "closeWebPage")) {
            view().hideKeyboard();

        } else if (SchemeUtil.isLandingUri(uri)) {
            view().evaluateScript(url);

        } else if (SchemeUtil.isDestination(uri, "badge")) {
            // Counts below zero, including the -1 default, are ignored.
            int badgeCount = NumberUtil.parseInt(uri.getQueryParameter("count"), -1);
            if (badgeCount >= 0) {
                CountBadgeHandler.setBadgeCount(badgeCount);
            }

        } else if (SchemeUtil.isDestination(uri, "subscription_badge")) {
            int badgeCount = NumberUtil.parseInt(uri.getQueryParameter("count"), -1);
            if (badgeCount >= 0) {
                CountBadgeHandler.setSubscriptionBadgeCount(badgeCount);
            }

        } else if (SchemeUtil.isDestination(uri, "titleBar")) {
            String showVal = uri.getQueryParameter("show");
            // Show values matching neither Y nor N leave the title bar unchanged.
            if (StringUtil.isEqual(showVal, "Y")) {
                setTitleBarVisible(true);
            } else if (StringUtil.isEqual(showVal, "N")) {
                setTitleBarVisible(false);
            }
        } else if (SchemeUtil.isDestination(uri, "useAppEventCallBack")) {
            view().setPullToRefreshEnabled(true);
        } else {
            // Destinations not listed above end here and pass the full URL to setCookie, the same
            // call used for seller.
            view().setCookie(url);
        }
    }

    public boolean handleMarketOrVerification(String lastOverrideUrl, Uri lastOverrideUri, boolean marketOrVerificationComplete) {
        if (lastOverrideUrl != null && lastOverrideUrl.startsWith("market://")) {
            view().openUri(lastOverrideUri);
            return true;

        } else if ("coupang://verificationResult?result=SUCCESS".equals(lastOverrideUrl) ||
                "coupang://verificationResult?result=FAIL".equals(lastOverrideUrl)) {
            view().showShareDialog();
            view().hideCloseButton();
            return true;
        }

        return marketOrVerificationComplete;
    }

    public void onClose() {
        view().hideKeyboard();
    }

    /**
     * Returns null for any tab value other than the two mapped names, including null.
     */
    public TabType getTabType(String tab) {
        if ("MY_COUPANG".equals(tab)) {
            return TabType.MYCOUPANG2;
        } else if (TabType.CATEGORY2.name().equals(tab)) {
            return TabType.CATEGORY2;
        }

        return null;
    }

    /**
     * Builds a contribution only when trAid is non-empty and otherwise returns null. The two pairs
     * are appended with no separator, so trAid=1 and trCid=2 give the path trAid=1trCid=2, and
     * trCid alone never produces a record.
     */
    private LoggingVO buildLoggingVo(Uri uri) {
        LoggingVO loggingVO = null;

        final String trAid = UrlUtil.normalize(uri.getQueryParameter("trAid"));
        final String trCid = UrlUtil.normalize(uri.getQueryParameter("trCid"));
        if (StringUtil.isNotEmpty(trAid)) {
            loggingVO = new LoggingVO();

            final ContributionVO contributionVO = new ContributionVO();
            contributionVO.setOverridable(false);

            StringBuilder path = new StringBuilder();
            if (StringUtil.isNotEmpty(trAid)) {
                path.append(String.format("%s=%s", "trAid", trAid));
            }
            if (StringUtil.isNotEmpty(trCid)) {
                path.append(String.format("%s=%s", "trCid", trCid));
            }
            if (StringUtil.isNotEmpty(path.toString())) {
                contributionVO.setPath(path.toString());
            }

            loggingVO.setContribution(contributionVO);
        }
        return loggingVO;
    }

    @Override
    protected void updateView() {

    }
}
