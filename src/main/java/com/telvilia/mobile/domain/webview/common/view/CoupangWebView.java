/*
 * A WebView that, when inflated from layout, picks its page client and chrome client from XML
 * attributes, applies fixed settings, and registers the JavaScript bridges that pages call. Every
 * URL load passes through the two-argument loadUrl: outside eng mode, URLs the network helper
 * flags as other pages are handed to an Action, and the rest are loaded with headers built from
 * the user, locale, region, font scale and request signatures. Image URLs given to the
 * one-argument loadUrl are shown as generated HTML instead. When the CommonABTestMap switch
 * enables it, a destroyed flag set by destroy lets the focus and input overrides return false
 * rather than call into a torn-down view.
 */
package com.telvilia.mobile.domain.webview.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCode;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.PcidVerification;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.share.ShareController;
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable;
import com.telvilia.mobile.domain.webview.common.R;
import com.telvilia.mobile.domain.webview.common.WebViewEntrypoint;
import com.telvilia.mobile.domain.webview.common.WebViewLogger;
import com.telvilia.mobile.domain.webview.common.action.Action;
import com.telvilia.mobile.domain.webview.common.action.ActionFactory;
import com.telvilia.mobile.domain.webview.common.client.BaseChromeClient;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebChromeClient;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient;
import com.telvilia.mobile.domain.webview.common.client.DetailWebViewClient;
import com.telvilia.mobile.domain.webview.common.client.EasyOptionChromeClient;
import com.telvilia.mobile.domain.webview.common.client.EmptyWebViewClient;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppLoggingInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppRecommendInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTriforceInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewShareInterface;
import com.telvilia.mobile.foundation.util.HtmlUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.i18n.locale.LocaleBehavior;
import com.telvilia.mobile.i18n.region.RegionBehavior;
import com.telvilia.mobile.signature.SignatureSdkFacade;

import dagger.hilt.android.EntryPointAccessors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class CoupangWebView extends WebView {
    /**
     * Values read from the client_type layout attribute; WebViewClientType limits int parameters
     * to these three.
     */
    public static final int WEBVIEW_CLIENT_COUPANG = 101;
    public static final int WEBVIEW_CLIENT_DETAIL = 102;
    public static final int WEBVIEW_CLIENT_EMPTY = 103;

    /**
     * Values read from the chrome_client_type attribute, limited by ChromeClientType.
     */
    public static final int CHROME_CLIENT_COUPANG = 201;
    public static final int CHROME_EASY_OPTION = 202;
    public static final int CHROME_BASE = 203;

    private WebViewClient webViewClient;
    /**
     * Kept in step by the setWebChromeClient override on every set, so onDetachedFromWindow can
     * cancel a dialog held by whichever chrome client is current.
     */
    private WebChromeClient webChromeClient;
    /**
     * Created on the first addJavascriptInterfaces call and shared with the share bridge;
     * onDetachedFromWindow releases it.
     */
    private ShareController shareController;

    /**
     * Starts as an empty string rather than null and changes only through setLastVisitUrl; loadUrl
     * does not update it.
     */
    private @Nullable
    String lastVisitUrl = "";

    /**
     * Read when the page client is built from layout attributes.
     */
    protected ProgressBar progressBar;

    /**
     * May be null, and onTouchEvent then skips the callback.
     */
    protected OnWebViewTouchEventListener touchEventListener;

    /**
     * Set only by destroy; volatile so the write is seen by reads on other threads, and the
     * guarded overrides return false once it is true.
     */
    private volatile boolean destroyed = false;


    /**
     * Delegates with null attributes, so initFromAttributes installs the defaults: the page
     * client, the default chrome client, and false for visible_when_load_finished.
     */
    public CoupangWebView(Context context) {
        this(context, null);
    }

    /**
     * Fills the caller's map in place with app, run-mode, language, region, app-name, font-scale,
     * app-id, device, market and auth headers, then signs the request and returns that same map.
     */
    private Map addHeaderInfo(String url, EngModeWrapper engModeWrapper, DeviceUser mDeviceUser, LocaleBehavior localeBehavior,
                              RegionBehavior regionBehavior, Map additionalHttpHeaders, ApplicationCodeDataSource applicationCode,
                              FontScaleInfoProvider fontScaleInfoProvider, String packageName, PcidVerification pcidVerification,
                              SignatureSdkFacade signatureSdkFacade) {
        // A null map is replaced by a new HashMap and reported, so the puts below always have a
        // map to write into.
        if (null == additionalHttpHeaders) {
            additionalHttpHeaders = new HashMap();
            UnusedChecking.report("MPA-10057/CoupangWebView/addHeaderInfo/additionalHttpHeaders-is-null");
        }

        additionalHttpHeaders.put("coupang-app", mDeviceUser.getUserAgent());
        additionalHttpHeaders.put("run-mode", engModeWrapper.getModeName());

        // 언어정보
        additionalHttpHeaders.put("X-COUPANG-ACCEPT-LANGUAGE", localeBehavior.getCoupangLanguage().getLanguageTag());
        // Origin region and target market both get the name of the selected region's code, so here
        // they are always equal.
        additionalHttpHeaders.put("X-COUPANG-ORIGIN-REGION", regionBehavior.getSelectedRegion().getRegionCode().name());
        additionalHttpHeaders.put("X-COUPANG-TARGET-MARKET", regionBehavior.getSelectedRegion().getRegionCode().name());
        additionalHttpHeaders.put("X-COUPANG-APP-NAME", applicationCode.getApplicationCode().getValue());

        additionalHttpHeaders.put("X-COUPANG-FONT-SCALE", String.valueOf(fontScaleInfoProvider.getFontScale()));

        Context context = getContext();
        // The app-id header is added only for the one application code checked here and only for
        // the two package names below; any other package, or a null context, gets none.
        if (applicationCode.getApplicationCode() == ApplicationCode.COUPANG && context != null) {
            if ("com.telvilia.mobile".equals(context.getPackageName())) {
                additionalHttpHeaders.put("X-COUPANG-APP-ID", "coupang-global");
            } else if ("com.telvilia.mobile.lightspeed".equals(context.getPackageName())) {
                additionalHttpHeaders.put("X-COUPANG-APP-ID", "coupang-taiwan");
            }
        }

        // This package name comes from the entry point passed in, not from the context read above.
        if (CommonABTestMap.shouldAddPackageNameToNetworkHeader()) {
            additionalHttpHeaders.put("X-CP-APP-ID", packageName);
        }

        // Extra user headers replace earlier entries of the same name, and any puts after this
        // line override them in turn.
        additionalHttpHeaders.putAll(mDeviceUser.getExtraHeaders());

        // etc 기능
        if (engModeWrapper.isPrimaryBitSet(1)) {
            // The preview header needs both the mode bit checked above and a non-empty label;
            // otherwise no preview header is sent.
            String label = engModeWrapper.getLabel();
            if (StringUtil.isNotEmpty(label)) {
                additionalHttpHeaders.put("x-preview-datetime", label);
            }
        }
        additionalHttpHeaders.put("install-market-info", mDeviceUser.getInstallMarketInfo());

        // Auth headers and the signed pcid headers come after the extra user headers, so they win
        // on any shared name.
        NetworkUtil.addAuthHeaders(additionalHttpHeaders, mDeviceUser);
        additionalHttpHeaders.putAll(pcidVerification.buildSignedHeaders());
        // The signature has to be the last header: it is computed from GET, the URL and the map as
        // filled so far, so any header added after it would be missing from that input.
        additionalHttpHeaders.put("x-cp-s", signatureSdkFacade.generateSignature(new SignatureSdkFacade.Params("GET", url, additionalHttpHeaders)));
        return additionalHttpHeaders;
    }

    /**
     * Runs from the inflating constructors; in edit mode it returns at once, so a layout preview
     * installs no clients, settings or bridges.
     */
    private void initFromAttributes(AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }

        int clientType = WEBVIEW_CLIENT_COUPANG;
        boolean isErrorMessage = false;
        int chromeClientType = CHROME_CLIENT_COUPANG; // 기본은 CHROME_CLIENT_COUPANG

        if (attrs != null) {
            // The TypedArray is recycled right after the three reads, so all attribute values are
            // copied into locals first.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CoupangWebView);

            // Each missing attribute falls back to its default: the page client, the default
            // chrome client, and false.
            clientType = a.getInt(R.styleable.CoupangWebView_client_type, WEBVIEW_CLIENT_COUPANG);
            chromeClientType = a.getInt(R.styleable.CoupangWebView_chrome_client_type, CHROME_CLIENT_COUPANG);
            isErrorMessage = a.getBoolean(R.styleable.CoupangWebView_visible_when_load_finished, false);
            a.recycle();
        }

        // Both clients are installed before the bridges, and addJavascriptInterfaces also applies
        // the settings.
        setInflatedWebViewClient(clientType, isErrorMessage);
        setInflatedChromeClient(chromeClientType);
        addJavascriptInterfaces();
    }

    /**
     * Any exception, including the one thrown for an unknown type, is only logged, so the WebView
     * keeps its previous page client.
     */
    private void setInflatedWebViewClient(@WebViewClientType int webViewClientType, boolean isErrorMessage) {
        try {
            Activity activity = ActivityUtil.findActivity(getContext());
            // 기본은 Coupang
            switch (webViewClientType) {
                case WEBVIEW_CLIENT_COUPANG:
                    webViewClient = new CoupangWebViewClient(activity, progressBar, null, isErrorMessage, null);
                    break;
                case WEBVIEW_CLIENT_DETAIL:
                    webViewClient = new DetailWebViewClient(activity);
                    break;
                case WEBVIEW_CLIENT_EMPTY:
                    webViewClient = new EmptyWebViewClient(activity);
                    break;
                default:
                    throw new IllegalStateException("clientType is wrong!! clientType = " + webViewClientType);
            }

            setWebViewClient(webViewClient);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    /**
     * Same failure handling as the page client; installing through the overridden
     * setWebChromeClient also records the client in webChromeClient.
     */
    private void setInflatedChromeClient(@ChromeClientType int chromeClientType) {
        try {

            CoupangWebChromeClient coupangWebChromeClient;
            Activity activity = ActivityUtil.findActivity(getContext());
            switch (chromeClientType) {
                case CHROME_CLIENT_COUPANG:
                    coupangWebChromeClient = new CoupangWebChromeClient(activity);
                    break;
                case CHROME_EASY_OPTION:
                    coupangWebChromeClient = new EasyOptionChromeClient(activity);
                    break;
                case CHROME_BASE:
                    coupangWebChromeClient = new BaseChromeClient(activity);
                    break;
                default:
                    throw new IllegalStateException("chromeClientType is wrong!! chromeClientType = " + chromeClientType);
            }

            setWebChromeClient(coupangWebChromeClient);
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    /**
     * about:blank goes through the overridden loadUrl, so it takes the same image, other-page and
     * header path as any other URL.
     */
    public void resetPage() {
        clearHistory();
        loadUrl("about:blank");
    }

    /**
     * Clears the drawing cache, history, form data and SSL choices; cookies, settings and the
     * current page are left as they are.
     */
    public void clearAllData() {
        destroyDrawingCache();

        clearHistory();
        clearFormData();
        clearSslPreferences();
    }

    @Override
    public void destroy() {
        // Set before the platform teardown so guarded overrides called during or after it already
        // return false.
        destroyed = true;
        super.destroy();
    }

    /**
     * Applies the settings first and then adds the bridges; it does nothing in edit mode.
     */
    protected void addJavascriptInterfaces() {
        if (isInEditMode()) {
            return;
        }
        configureSettings();

        Activity activity = ActivityUtil.findActivity(getContext());
        // The controller is created once and reused if this runs again, and the share bridge gets
        // that same instance.
        if (shareController == null) {
            shareController = new ShareController(activity);
        }

        // Each bridge is exposed to page scripts as a global object under the name given as the
        // second argument.
        addJavascriptInterface(new WebAppInterface(activity), "CoupangApp");
        addJavascriptInterface(new WebAppTrackingInterface(activity), "CoupangAppTracking");
        addJavascriptInterface(new WebAppRecommendInterface(activity), "CoupangRecommendStore");
        addJavascriptInterface(new WebViewInterface(activity, this), "CoupangWebView");
        addJavascriptInterface(new WebAppTriforceInterface(), "CoupangAppTriforce");
        addJavascriptInterface(new WebViewShareInterface(activity, shareController), "CoupangShare");
        // The logging bridge gets the activity only when it is a LifecycleOwner, and null
        // otherwise.
        addJavascriptInterface(new WebAppLoggingInterface(activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null),
                "CoupangAppLogging");
    }

    /**
     * Enables JavaScript, DOM storage and autoplay without a gesture, fits pages to the viewport,
     * turns zoom and file access off, and accepts cookies, including third-party ones, for this
     * view.
     */
    protected void configureSettings() {
        WebSettings settings = getSettings();

        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);

        settings.setBuiltInZoomControls(false); //internal control 방지
        settings.setSupportZoom(false);         //internal control 방지

        settings.setLoadWithOverviewMode(true); //웹 페이지를 불러 들일 시 웹 페이지 내에 화면적용을 webview크기에 맞춤
        settings.setUseWideViewPort(true);      //웹 페이지를 불러 들일 시 웹 페이지 내에 화면적용을 webview viewport에 꽉차게

        settings.setAllowFileAccess(false);	// WebView 내에서 file,contetn 체계의 사용을 설정
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH); //페이지 로드 우선 순위
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setMediaPlaybackRequiresUserGesture(false);

        // Compatibility mode lets a secure page load some insecure content, as the platform
        // decides case by case.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 3rd party 쿠키를 허용하도록 설정
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(this, true);
    }

    /**
     * HtmlUtil.imageHtml builds the page from the input; if its result is empty, nothing loads and
     * the current page stays.
     */
    public void loadHtmlContent(String htmlContent) {
        String html = HtmlUtil.imageHtml(htmlContent);

        if (StringUtil.isNotEmpty(html)) {
            loadData(html, "text/html", null);
        }
    }

    @Nullable
    public String getLastVisitUrl() {
        return lastVisitUrl;
    }

    /**
     * While the CommonABTestMap switch is off, the platform result is returned unchanged; when it
     * is on, a destroyed view or any RuntimeException from the platform call yields false instead.
     * hasWindowFocus, isInTouchMode, onCheckIsTextEditor, requestFocus and
     * requestRectangleOnScreen follow the same pattern.
     */
    @Override
    public boolean hasFocus() {
        if (!CommonABTestMap.applyChromiumCrashFixing()) {
            return super.hasFocus();
        }

        if (destroyed) {
            return false;
        }
        try {
            return super.hasFocus();
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean hasWindowFocus() {
        if (!CommonABTestMap.applyChromiumCrashFixing()) {
            return super.hasWindowFocus();
        }

        if (destroyed) {
            return false;
        }
        try {
            return super.hasWindowFocus();
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean isInTouchMode() {
        if (!CommonABTestMap.applyChromiumCrashFixing()) {
            return super.isInTouchMode();
        }

        if (destroyed) {
            return false;
        }
        try {
            return super.isInTouchMode();
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public void loadUrl(String url) {
        // An image URL is passed to loadHtmlContent as its input; any other URL goes on with a new
        // empty header map that addHeaderInfo fills.
        if (UrlUtil.isImageUrl(url)) {
            loadHtmlContent(url);
        } else {
            loadUrl(url, new HashMap());
        }
    }

    /**
     * URL 로드 요청 시 EngModeWrapper 를 사용해 Header 에 실어서 보낸다
     *
     * url other 이고, ENG mode 가 아닌 경우에는 가로채서 별도의 행위로 대체함
     */
    @Override
    public void loadUrl(final String url, final Map additionalHttpHeaders) {
        // Dependencies are looked up from the application's Hilt entry points on every call rather
        // than kept in fields.
        WebViewEntrypoint webViewEntrypoint = EntryPointAccessors.fromApplication(getContext(), WebViewEntrypoint.class);

        EngModeWrapper engModeWrapper = webViewEntrypoint.getEngModeWrapper();
        CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class);

        DeviceUser mDeviceUser = commonModuleEntryPoint.getDeviceUser();
        LocaleBehavior localeBehavior = commonModuleEntryPoint.getLocaleBehaviorProvider().getLocaleBehavior();
        RegionBehavior regionBehavior = commonModuleEntryPoint.getRegionBehaviorProvider().getRegionBehavior();
        NetworkUtilProvider networkUtilProvider = commonModuleEntryPoint.getNetworkUtilProvider();
        FontScaleInfoProvider fontScaleInfoProvider = commonModuleEntryPoint.getFontScaleInfoProvider();
        String packageName = commonModuleEntryPoint.getPackageName();

        // An Action is built for the flagged URL and runs in place of a load, and the host
        // activity is finished only when the action returns true and the activity is a
        // WebViewActivityMVP.
        if (networkUtilProvider.isOtherWebPage(url) && !engModeWrapper.isEngModeOn()) {
            Activity activity = ActivityUtil.findActivity(getContext());
            Action action = new ActionFactory().createAction(url, ActivityUtil.findActivity(getContext()), this);
            if (action != null && action.doAction() && activity instanceof WebViewActivityMVP) {
                activity.finish();
            }
        } else {
            // Every load that reaches the WebView is logged first, and onDetachedFromWindow
            // flushes the logger.
            WebViewLogger.logEvent(WebViewLogger.WebViewEvent.Load, url);

            ApplicationCodeDataSource applicationCodeDataSource = commonModuleEntryPoint.getApplicationCodeDataSource();

            // The caller's map is filled in place, so a caller that keeps its map sees the added
            // headers after the call.
            Map addonHeader = addHeaderInfo(url, engModeWrapper, mDeviceUser, localeBehavior, regionBehavior,
                    additionalHttpHeaders, applicationCodeDataSource, fontScaleInfoProvider, packageName,
                    commonModuleEntryPoint.getPcidVerification(), commonModuleEntryPoint.getSignatureSdkFacade());

            super.loadUrl(url, addonHeader);
        }
    }

    @Override
    public boolean onCheckIsTextEditor() {
        if (!CommonABTestMap.applyChromiumCrashFixing()) {
            return super.onCheckIsTextEditor();
        }

        if (destroyed) {
            return false;
        }
        try {
            return super.onCheckIsTextEditor();
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs before the platform detach: the share controller is released, a cancellable chrome
        // client closes its dialog, and logged load events are flushed.
        if (shareController != null) {
            shareController.release();
        }

        if (webChromeClient instanceof IWebViewDialogCancelable) {
            ((IWebViewDialogCancelable) webChromeClient).cancelDialog();
        }
        WebViewLogger.flush();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener sees each event first, but its return value is ignored; only the platform
        // result decides whether the event is consumed.
        if (touchEventListener != null) {
            touchEventListener.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (!CommonABTestMap.applyChromiumCrashFixing()) {
            return super.requestFocus(direction, previouslyFocusedRect);
        }

        if (destroyed) {
            return false;
        }
        try {
            return super.requestFocus(direction, previouslyFocusedRect);
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean requestRectangleOnScreen(Rect rectangle, boolean immediate) {
        if (!CommonABTestMap.applyChromiumCrashFixing()) {
            return super.requestRectangleOnScreen(rectangle, immediate);
        }

        if (destroyed) {
            return false;
        }
        try {
            return super.requestRectangleOnScreen(rectangle, immediate);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void setLastVisitUrl(@Nullable String lastVisitUrl) {
        this.lastVisitUrl = lastVisitUrl;
    }

    public void setOnWebViewTouchEventListener(OnWebViewTouchEventListener listener) {
        this.touchEventListener = listener;
    }

    /**
     * The page client built from layout attributes took the field's value at construction, so a
     * later call does not reach that client.
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * WebChromeClient 를 set 할 때 동시에 set 을 하게 된다.
     *
     * @param client client
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        this.webChromeClient = client;
        super.setWebChromeClient(client);
    }

    //coupang webView layout usage

    public CoupangWebView(Context context, AttributeSet attrs, int defStyle) {
        // Inflation constructors run initFromAttributes after the platform constructor, so
        // clients, settings and bridges are in place when the view is returned.
        super(context, attrs, defStyle);
        initFromAttributes(attrs);
    }

    public CoupangWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    /**
     * Called from onTouchEvent for every event; the boolean it returns is not used.
     */
    public interface OnWebViewTouchEventListener {
        boolean onTouchEvent(MotionEvent ev);
    }

    /**
     * Source-only IntDef that limits client-type int parameters to the three page client
     * constants; ChromeClientType below does the same for the chrome constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({WEBVIEW_CLIENT_COUPANG, WEBVIEW_CLIENT_DETAIL, WEBVIEW_CLIENT_EMPTY})
    public @interface WebViewClientType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CHROME_CLIENT_COUPANG, CHROME_EASY_OPTION, CHROME_BASE})
    public @interface ChromeClientType {
    }
}
