/*
 * A WebView subclass that, when built, picks its navigation client and its browser-UI client from
 * XML attributes, turns on JavaScript and storage settings, and registers five JavaScript bridge
 * objects. Loading goes through loadUrl(String), which sends local HTML URLs to loadHtml and all
 * other URLs to the two-argument loadUrl. That method runs action URLs as Action objects in place
 * and hands every other URL to WebView, with app and run-mode headers added. The chrome client is
 * remembered so that detaching from the window can cancel an open JS dialog when the A/B flag
 * allows, and then flush WebViewLogger. In layout-editor preview no clients, settings or bridges
 * are installed.
 */
package com.telvilia.mobile.commonui.web.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.web.IWebViewDialogCancelable;
import com.telvilia.mobile.commonui.web.WebViewLogger;
import com.telvilia.mobile.commonui.web.action.Action;
import com.telvilia.mobile.commonui.web.action.ActionFactory;
import com.telvilia.mobile.commonui.web.client.BaseChromeClient;
import com.telvilia.mobile.commonui.web.client.CoupangWebChromeClient;
import com.telvilia.mobile.commonui.web.client.CoupangWebViewClient;
import com.telvilia.mobile.commonui.web.client.DetailWebViewClient;
import com.telvilia.mobile.commonui.web.client.EasyOptionChromeClient;
import com.telvilia.mobile.commonui.web.client.EmptyWebViewClient;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppRecommendInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppTrackingInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppTriforceInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebViewInterface;
import com.telvilia.mobile.foundation.util.HtmlUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class CoupangWebView extends WebView {

    /**
     * Values accepted by the client_type XML attribute. A missing attribute means 101. Any other
     * number is logged in setInflatedWebViewClient, and no custom client is set.
     */
    public static final int WEBVIEW_CLIENT_COUPANG = 101;
    public static final int WEBVIEW_CLIENT_DETAIL = 102;
    public static final int WEBVIEW_CLIENT_EMPTY = 103;

    /**
     * Values accepted by the chrome_client_type XML attribute. A missing attribute means 201, and
     * an unknown number is logged without setting a chrome client.
     */
    public static final int CHROME_CLIENT_COUPANG = 201;
    public static final int CHROME_EASY_OPTION = 202;
    public static final int CHROME_BASE = 203;

    /**
     * Read when the WEBVIEW_CLIENT_COUPANG client is constructed in initAttributes. setProgressBar
     * only replaces this field.
     */
    protected ProgressBar progressBar;
    /**
     * Filled by the setWebChromeClient override for every client, including ones set from outside,
     * so onDetachedFromWindow can reach it.
     */
    private WebChromeClient chromeClient;
    private WebViewClient webViewClient;
    /**
     * Resolved from CommonModule on first get(). loadUrl reads it to build the app identification
     * header.
     */
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(
            CommonModule.DEVICE_USER);
    private final ModuleLazy<EngModeWrapper> engModeWrapper = new ModuleLazy<EngModeWrapper>(
            CommonModule.ENG_MODE);
    /**
     * Sees each touch before WebView handles it; see onTouchEvent.
     */
    protected OnWebViewTouchEventListener touchEventListener;

    /**
     * Source-only marker for parameters that take the WEBVIEW_CLIENT_* values. It declares no
     * value list, so it documents the parameter without restricting it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebViewClientType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ChromeClientType {
    }

    /**
     * Passes null attributes, so initAttributes uses the default client type for both clients.
     */
    public CoupangWebView(Context context) {
        this(context, null);
    }

    public CoupangWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CoupangWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the dialog only when the A/B flag is on and the remembered chrome client
        // implements IWebViewDialogCancelable; otherwise only the log flush runs.
        if(CommonABTest.isAndroidWebViewJsDialogCancelEnabled() && chromeClient instanceof IWebViewDialogCancelable) {
            ((IWebViewDialogCancelable)chromeClient).cancelDialog();
        }
        WebViewLogger.flush();
    }

    public void setProgressBar(final ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * The order matters: both clients are set first, then registerJsInterfaces, which also applies
     * configureSettings. Example: with no attributes, or with attrs == null, the result is the 101
     * view client and the 201 chrome client.
     */
    private void initAttributes(AttributeSet attrs) {
        int webViewClientType = WEBVIEW_CLIENT_COUPANG;
        int chromeClientType = CHROME_CLIENT_COUPANG;
        // In the layout editor the method skips everything, so the preview shows a plain WebView.
        if (!isInEditMode()) {
            if (attrs != null) {
                final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CoupangWebView);
                webViewClientType = typedArray.getInt(R.styleable.CoupangWebView_client_type, WEBVIEW_CLIENT_COUPANG);
                chromeClientType = typedArray.getInt(R.styleable.CoupangWebView_chrome_client_type, CHROME_CLIENT_COUPANG);
                // Returns the TypedArray to the system pool. It must not be read after this call.
                typedArray.recycle();
            }
            setInflatedWebViewClient(webViewClientType);
            setInflatedChromeClient(chromeClientType);
            registerJsInterfaces();
        }
    }

    /**
     * Protected so subclasses can override it. An override that does not call super also skips
     * configureSettings, because the settings are applied here.
     */
    protected void registerJsInterfaces() {
        if(isInEditMode()) {
            return;
        }

        configureSettings();

        Activity activity = ActivityUtil.getActivity(getContext());
        // Each object is reachable from page JavaScript under the given global name. On API 17 and
        // later only its @JavascriptInterface methods are exposed.
        addJavascriptInterface(new WebAppInterface(activity), "CoupangApp");
        addJavascriptInterface(new WebAppTrackingInterface(activity), "CoupangAppTracking");
        addJavascriptInterface(new WebAppRecommendInterface(activity), "CoupangRecommendStore");
        addJavascriptInterface(new WebViewInterface(activity, this), "CoupangWebView");
        addJavascriptInterface(new WebAppTriforceInterface(), "CoupangAppTriforce");
    }

    /**
     * Both an unknown type and an exception thrown by a client constructor land in the catch
     * block. Either is only logged, and the view keeps the platform's default client.
     */
    private void setInflatedWebViewClient(@WebViewClientType int clientType) {
        try {
            final Activity activity = ActivityUtil.getActivity(getContext());
            switch (clientType) {
                case WEBVIEW_CLIENT_COUPANG:
                    webViewClient = new CoupangWebViewClient(activity, progressBar);
                    break;
                case WEBVIEW_CLIENT_DETAIL:
                    webViewClient = new DetailWebViewClient(activity);
                    break;
                case WEBVIEW_CLIENT_EMPTY:
                    webViewClient = new EmptyWebViewClient(activity);
                    break;
                default:
                    throw new IllegalStateException("clientType is wrong!! clientType = " + clientType);
            }
            setWebViewClient(webViewClient);
        } catch (Exception e) {
            L.e(getClass().getSimpleName(), e);
        }
    }

    private void setInflatedChromeClient(@ChromeClientType int chromeClientType) {
        try {
            final Activity activity = ActivityUtil.getActivity(getContext());
            // All three chrome client types can be assigned to CoupangWebChromeClient, so a single
            // variable holds any of them.
            CoupangWebChromeClient coupangChromeClient;
            switch (chromeClientType) {
                case CHROME_CLIENT_COUPANG:
                    coupangChromeClient = new CoupangWebChromeClient(activity);
                    break;
                case CHROME_EASY_OPTION:
                    coupangChromeClient = new EasyOptionChromeClient(activity);
                    break;
                case CHROME_BASE:
                    coupangChromeClient = new BaseChromeClient(activity);
                    break;
                default:
                    throw new IllegalStateException("chromeClientType is wrong!! chromeClientType = " + chromeClientType);
            }
            // Goes through this class's setWebChromeClient override, so chromeClient is recorded
            // as well.
            setWebChromeClient(coupangChromeClient);
        } catch (Exception e) {
            L.e(getClass().getSimpleName(), e);
        }
    }

    /**
     * Clears the drawing cache, back/forward history, saved form data and remembered SSL
     * decisions. It does not touch cookies or the HTTP cache.
     */
    public void clearWebData() {
        destroyDrawingCache();
        clearHistory();
        clearFormData();
        clearSslPreferences();
    }

    public void clearToBlank() {
        clearHistory();
        // Goes through this class's loadUrl override chain, not straight to WebView.
        loadUrl("about:blank");
        // freeMemory is called only below KitKat (API 19).
        if (Build.VERSION_CODES.KITKAT > Build.VERSION.SDK_INT) {
            freeMemory();
        }
    }

    /**
     * Protected so subclasses can change the settings. registerJsInterfaces calls it before adding
     * the bridges.
     */
    protected void configureSettings() {
        WebSettings settings = getSettings();
        settings.setDefaultTextEncodingName("UTF-8");

        settings.setJavaScriptEnabled(true);  // 자바스크립트 사용
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setPluginState(WebSettings.PluginState.ON); // 플러그인
        settings.setBuiltInZoomControls(false); // 줌인 줌아웃 컨트롤러
        settings.setSupportZoom(false);//줌 지원 기능

        settings.setLoadWithOverviewMode(true);     // 리로드시 전체 컨텐츠 유지 및 줌아웃모드
        settings.setUseWideViewPort(true);          // wide viewport(확대 가능한 뷰포트)를 활용함. html 에서 <meta name="viewport" content="width=device-width" /> 적용 가능

        settings.setAllowFileAccess(false); // 로컬 파일 접근 차단
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 기본 캐시 정책 사용

        if (VersionUtils.isLollipopOrHigher()) {
            // In compatibility mode, an HTTPS page may load some insecure sub-resources, as the
            // WebView decides, instead of blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(this, true); //Android 5.0 이상부터 기본으로 들어있지않아 true로 변경해줌
        }
    }

    /**
     * 지정된 URL을 로드한다.
     */
    @Override
    public void loadUrl(String url) {
        // Local HTML URLs skip action handling, headers and load logging. If loadHtml reads no
        // content, nothing is loaded.
        if(UrlUtil.isLocalHtmlUrl(url)) {
            loadHtml(url);
            return;
        }
        // Passes a fresh mutable map so appendHeaders can add entries to it.
        loadUrl(url, new HashMap<>());
    }

    /**
     * 예외상황을 걸러내고 지정된 URL을 로드한다.
     *
     * @param url                지정된 URL
     */
    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        // An action URL is never loaded into the page. If ActionFactory returns null, the call
        // does nothing.
        if (NetworkUtil.isActionUrl(url)) {
            Action action = new ActionFactory().createAction(url, ActivityUtil.getActivity(getContext()), this);
            if (action != null) {
                action.execute();
            }
        } else {
            L.debug(getClass().getSimpleName(), "loadUrl()", url);
            WebViewLogger.append(WebViewLogger.WebViewEvent.Load, url);
            // appendHeaders writes into the caller's map itself, so a map passed in here must
            // accept put and will keep the added headers.
            super.loadUrl(url, appendHeaders(engModeWrapper.get(), deviceUser.get(), headers));
        }
    }

    /**
     * Returns the given map, or a new one when it is null, with the app and run-mode headers set,
     * overwriting any existing values under those keys. Example: when mode 1 is enabled and
     * getPreviewDatetime returns a non-empty string, the map gets three headers; otherwise it gets
     * two.
     */
    public Map<String, String> appendHeaders(EngModeWrapper engModeWrapper, DeviceUser deviceUser, Map<String, String> headers) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        // 앱 식별 헤더와 실행 모드 헤더를 추가한다.
        headers.put("coupang-app", deviceUser.getAppHeaderValue());
        headers.put("run-mode", engModeWrapper.getRunMode());
        if (engModeWrapper.isModeEnabled(1)) {
            String previewDatetime = engModeWrapper.getPreviewDatetime();
            if (StringUtil.isNotEmpty(previewDatetime)) {
                headers.put("x-preview-datetime", previewDatetime);
            }
        }
        return headers;
    }

    /**
     * File 또는 Assets 내부 HTML 소스를 로드한다.
     */
    public void loadHtml(String url) {
        String html = HtmlUtil.readHtml(url);
        if (StringUtil.isNotEmpty(html)) {
            // A null encoding tells WebView the data is not base64.
            loadData(html, "text/html", null);
        }
    }

    public void setOnWebViewTouchEventListener(OnWebViewTouchEventListener onWebViewTouchListener) {
        this.touchEventListener = onWebViewTouchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener's boolean result is ignored, so WebView always receives the event
        // afterwards.
        if (touchEventListener != null) {
            touchEventListener.onTouch(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        this.chromeClient = client;
        super.setWebChromeClient(client);
    }

    /**
     * The listener's return value is not used by this class.
     */
    public interface OnWebViewTouchEventListener {

        boolean onTouch(MotionEvent event);
    }
}
