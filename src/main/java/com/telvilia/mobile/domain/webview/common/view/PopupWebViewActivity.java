/*
 * Hosts a web page in a popup-style window that the page itself can resize, restyle, show and
 * close. createPresenter reads the launch extras and window size into
 * PopupWebViewActivityPresenter, which then drives this activity back through the PopupWebView
 * methods (show, resize, restyle, close). Page scripts reach the activity through three JavaScript
 * bridges; most calls hop to the UI thread and forward to the presenter. initView's listener and
 * web-view setup read isOpaque and isCancelable, which createPresenter sets, so they rely on it
 * having run first. Login results reload the stored target or fallback URL.
 */
package com.telvilia.mobile.domain.webview.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.webview.common.R;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.WebViewUtil;
import com.telvilia.mobile.domain.webview.common.dto.BackgroundVO;
import com.telvilia.mobile.domain.webview.common.presenter.PopupWebViewActivityPresenter;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView;
import com.telvilia.mobile.domain.webview.common.rebuild.client.ShouldOverrideUrlLoadingCallback;
import com.telvilia.mobile.domain.webview.common.sensor.ShakeDetector;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebEventInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewInterface;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.android.AndroidEntryPoint;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity half of a presenter/view pair: it owns the views and the window, and decides nothing
 * about popup sizing or timing itself.
 */
@AndroidEntryPoint
public class PopupWebViewActivity extends Hilt_PopupWebViewActivity<PopupWebView, PopupWebViewActivityPresenter> implements PopupWebView {
    // Request code used when this screen starts the login itself
    private static final int LOGIN_REQUEST_CODE = 1;
    // Request code of a login started without an explicit request code
    private static final int MEMBER_LOGIN_REQUEST_CODE = 104583;

    /**
     * Fade-in length in milliseconds for the margin-based show; the presenter replaces it through
     * setAnimationDuration.
     */
    private long animationDuration = 500L;
    /**
     * Created only on the first startShakeDetection call and reused afterwards; finish stops it if
     * it exists.
     */
    private ShakeDetector shakeDetector;
    UrlParamsBuilderProvider urlParamsBuilderProvider;
    FrameLayout rootLayout;
    FrameLayout webViewContainer;
    EcommerceWebView webView;
    ImageButton closeButton;
    CoupangProgressBar progressBar;
    /**
     * Filled from the "isOpaque" extra (default true). When false, the web view is made
     * transparent and software-rendered, and the fade-in skips the hardware layer.
     */
    private boolean isOpaque = true;
    /**
     * Set only from page script; it lets the back key close the popup even when isCancelable is
     * false.
     */
    private boolean isCancelableWithBackKeyOnly = false;
    private boolean isStartedForResult = false;
    private boolean urlLoaded = false;
    /**
     * Chosen when closing: true applies the fade-out exit transition in finish, false suppresses
     * any transition.
     */
    private boolean exitWithFade = false;
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    /**
     * Both URLs are given by the presenter through setUrls and are read only after a login result
     * returns in onActivityResult.
     */
    private String fallbackUrl;
    private String targetUrl;
    /**
     * From the "is_cancelable" extra (default true). When false, tapping the root layout does not
     * close and the back key only closes if isCancelableWithBackKeyOnly is set.
     */
    private boolean isCancelable = true;

    /**
     * Static accessors that let the anonymous listeners and the bridge class read and write this
     * activity's private state.
     */
    static boolean isOpaque(PopupWebViewActivity activity) {
        return activity.isOpaque;
    }

    static ShakeDetector getShakeDetector(PopupWebViewActivity activity) {
        return activity.shakeDetector;
    }

    static void setExitWithFade(PopupWebViewActivity activity, boolean exitWithFade) {
        activity.exitWithFade = exitWithFade;
    }

    static void setCancelableWithBackKeyOnly(PopupWebViewActivity activity, boolean cancelableWithBackKeyOnly) {
        activity.isCancelableWithBackKeyOnly = cancelableWithBackKeyOnly;
    }

    static void setShakeDetector(PopupWebViewActivity activity, ShakeDetector shakeDetector) {
        activity.shakeDetector = shakeDetector;
    }

    static void requestClose(PopupWebViewActivity activity) {
        activity.notifyPresenterClose();
    }

    static long getAnimationDuration(PopupWebViewActivity activity) {
        return activity.animationDuration;
    }

    /**
     * Must run before any other setup, because every later method dereferences these view fields.
     */
    private void bindViews() {
        rootLayout = (FrameLayout) findViewById(R.id.root_layout);
        webViewContainer = (FrameLayout) findViewById(R.id.web_view_container);
        webView = (EcommerceWebView) findViewById(R.id.ecommerce_webview);
        closeButton = (ImageButton) findViewById(R.id.close);
        progressBar = (CoupangProgressBar) findViewById(R.id.progress_bar);
    }

    /**
     * Taps on the close button, and on the root layout only when cancelable, go to the presenter's
     * notifyClose instead of finishing directly, so the presenter decides how to close.
     */
    private void setupClickListeners() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.close || id == R.id.root_layout) {
                    requestClose(PopupWebViewActivity.this);
                }
            }
        };
        ClickHookDispatcher.setOnClickListener(closeButton, clickListener);
        if (isCancelable) {
            ClickHookDispatcher.setOnClickListener(rootLayout, clickListener);
        }
    }

    /**
     * Runs script by loading a "javascript:" URL, so it must be called on the UI thread like any
     * other WebView call.
     */
    private void executeJavascript(String script) {
        webView.loadUrl("javascript:" + script);
    }

    /**
     * The URL's query parameter overrides the extra. For example, extra false and a URL ending
     * "?isCloseSelf=true" gives true; "?isCloseSelf=0" or "false" gives false; an empty or null
     * URL returns the extra unchanged.
     */
    private boolean shouldCloseSelf(String url) {
        boolean isCloseSelf = getIntent().getBooleanExtra("is_close_self", false);
        return StringUtil.isNotEmpty(url) ? Uri.parse(url).getBooleanQueryParameter("isCloseSelf", isCloseSelf) : isCloseSelf;
    }

    private void notifyPresenterClose() {
        getPresenter().notifyClose();
    }

    /**
     * Routes every URL override decision to the presenter and registers the three bridge objects
     * that page scripts call by name.
     */
    private void setupWebView() {
        webView.setShouldOverrideUrlLoadingCallback(new ShouldOverrideUrlLoadingCallback() {
            public boolean shouldOverrideUrlLoadingCallback(WebView view, String url) {
                return getPresenter().shouldOverrideUrlLoading(url, Uri.parse(url));
            }
        });
        webView.addJavascriptInterface(new WebEventInterface(new WebEventInterfaceDelegateImpl()), "CoupangWebEvent");
        webView.addJavascriptInterface(new PopupWebViewInterface(), "CoupangPopupWebView");
        webView.addJavascriptInterface(new WebViewInterface(this, webView), "CoupangWebView");
        // A translucent popup needs the web view's own background removed so the area behind it
        // shows through.
        if (!isOpaque) {
            webView.setBackgroundDrawable(null);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Returns true only when the presenter holds a non-empty back script and it was run, which
     * tells onBackPressed that the page handled the back press.
     */
    private boolean runBackActionScript() {
        String backActionScript = getPresenter().getBackActionScript();
        if (!StringUtil.isNotEmpty(backActionScript)) {
            return false;
        }
        executeJavascript(backActionScript);
        return true;
    }

    public static PopupWebViewActivity.IntentBuilder newIntentBuilder() {
        return new PopupWebViewActivity.IntentBuilder();
    }

    /**
     * If inflation fails, a toast is shown and super.finish is called, skipping this class's
     * finish and with it the shake stop, keyboard hiding and transition override.
     */
    @Override
    protected void setContentLayout() {
        try {
            setContentView(getLayoutResId());
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.webview_page_error), Toast.LENGTH_SHORT).show();
            super.finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.webview_activity_popup;
    }

    @Override
    protected void preInit() {
        // Registers a lifecycle observer built from this activity before any other setup.
        addLifecycleObserver(new KillReceiverObserver(this));
    }

    /**
     * Besides building the presenter, this sets isOpaque, isStartedForResult and isCancelable as
     * side effects. The size starts at 0×0 and stays there if no WindowManager is available.
     */
    @Override
    public PopupWebViewActivityPresenter createPresenter() {
        boolean hideOnShow = getIntent().getBooleanExtra("hide_on_show", false);
        boolean fadeIn = getIntent().getBooleanExtra("fade_in", true);
        isOpaque = getIntent().getBooleanExtra("isOpaque", true);
        boolean fullScreen = getIntent().getBooleanExtra("isFullScreen", true);
        isStartedForResult = getIntent().getBooleanExtra("is_started_for_result", false);
        String margins = getIntent().getStringExtra("margins");
        String bgColor = getIntent().getStringExtra("bg_color");
        isCancelable = getIntent().getBooleanExtra("is_cancelable", true);

        int width = 0;
        int height = 0;
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Point point = new Point();
            Display defaultDisplay = windowManager.getDefaultDisplay();
            defaultDisplay.getSize(point);
            width = point.x;
            height = point.y;

            // On API 35 and later the raw height is reduced. With the flag on, a window bounds
            // height of 2400 with a top inset of 80 and a bottom inset of 63 gives 2400 − 80 − 63
            // = 2257. Otherwise the status-bar and navigation-bar heights are subtracted from the
            // getSize height. Older APIs keep the getSize height unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                if (CommonABTest.isLevelUp35Enabled()) {
                    Rect currentWindowMetrics = windowManager.getCurrentWindowMetrics().getBounds();
                    Insets of =
                            windowManager.getCurrentWindowMetrics().getWindowInsets().getInsetsIgnoringVisibility(
                                    WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
                    height = currentWindowMetrics.height() - of.top - of.bottom;
                } else {
                    height = height - DeviceInfoUtil.getStatusBarHeight(this) - DeviceInfoUtil.getNavigationBarHeight(this);
                }
            }
        }
        String webUrl = getIntent().getStringExtra("web_url");
        // A missing "web_url" extra makes shouldCloseSelf fall back to the "is_close_self" extra.
        boolean isCloseSelf = shouldCloseSelf(webUrl);
        return new PopupWebViewActivityPresenter(webUrl, width, height, hideOnShow, fadeIn, fullScreen, margins, isCloseSelf, bgColor);
    }

    /**
     * Order matters: views must be bound before listeners and the web view are set up.
     */
    @Override
    public void initView() {
        bindViews();
        setupClickListeners();
        // Touches outside the window do not finish the activity, so closing stays under the
        // presenter's control.
        setFinishOnTouchOutside(false);
        setupWebView();
    }

    /**
     * Stops shake sensing, then hides the soft keyboard using the focused view's token. Any
     * failure there is swallowed so that finishing still proceeds. The transition override runs
     * after super.finish.
     */
    public void finish() {
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                View currentFocus = getWindow().getCurrentFocus();
                if(currentFocus != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        } catch (Exception ignored) {
        }

        super.finish();
        if (exitWithFade) {
            ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_FADEOUT_FINISHING);
        } else {
            // A 0/0 override removes the default exit animation.
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void closeWebPage() {
        finish();
    }

    @Override
    public void showWebView(boolean isVisible) {
        webViewContainer.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Switches the web view back to a hardware layer, since setupWebView may have made it
     * software-rendered. It then draws a rounded background, converting the radius from dp and
     * falling back to white when the color cannot be parsed.
     */
    @Override
    public void setWebViewBackground(BackgroundVO backgroundStyle) {
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(Dp.toPixels(backgroundStyle.getCornerRadius(), this));
        gradientDrawable.setColor(WidgetUtil.parseColorOrDefault(backgroundStyle.getBackgroundColor(), R.color.rds_white));
        webView.setBackground(gradientDrawable);
    }

    /**
     * The one-shot layout listener is registered before the height changes, so the fade starts
     * only after the new height is laid out. It removes itself so it fires once. This variant
     * fades in over a fixed 500 ms instead of animationDuration.
     */
    @Override
    public void showWebViewWithAnimation(int height) {
        webViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                webViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (isOpaque(PopupWebViewActivity.this)) {
                    webViewContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                webViewContainer.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(webViewContainer, View.ALPHA, 0.0f, 1.0f).setDuration(500L).start();
            }
        });
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webViewContainer.getLayoutParams();
        layoutParams.height = height;
        webViewContainer.setLayoutParams(layoutParams);
        webViewContainer.requestLayout();
    }

    /**
     * Same one-shot fade-in as the height variant, but the container fills its parent minus the
     * given margins and the fade uses animationDuration.
     */
    @Override
    public void showWebViewWithAnimationMagins(int left, int top, int right, int bottom) {
        webViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                webViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (isOpaque(PopupWebViewActivity.this)) {
                    webViewContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                webViewContainer.setVisibility(View.VISIBLE);
                ObjectAnimator.ofFloat(webViewContainer, View.ALPHA, 0.0f, 1.0f).setDuration(getAnimationDuration(PopupWebViewActivity.this)).start();
            }
        });
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webViewContainer.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both dimensions, so the margins alone
        // decide the visible area.
        layoutParams.height = -1;
        layoutParams.width = -1;
        layoutParams.setMargins(left, top, right, bottom);
        webViewContainer.setLayoutParams(layoutParams);
        webViewContainer.requestLayout();
    }

    @Override
    public void showProgressBar(boolean isVisible) {
        progressBar.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setUrls(String targetUrl, String fallbackUrl) {
        this.targetUrl = targetUrl;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    /**
     * Starts login with LOGIN_REQUEST_CODE so the result comes back to onActivityResult. When
     * finish is true, this activity finishes right after the login starts.
     */
    @Override
    public void loadLoginActivity(String url, boolean finish, String loginOption) {
        LoginParam.Builder builder = new LoginParam.Builder().setLoginOption(loginOption);
        Member.INSTANCE.login(this, builder.build(), LOGIN_REQUEST_CODE);
        if (finish) {
            finish();
        }
    }

    /**
     * Finishes this activity first, then starts login without a request code.
     */
    @Override
    public void moveToLogin(final LoginParam loginParams) {
        finish();
        Member.INSTANCE.login(this, loginParams, null);
    }

    /**
     * Only the two login request codes are handled. A cancelled login closes the popup. If the
     * device user has a non-empty member serial, an authenticated URL is loaded with the encoded
     * target appended; for example, a target of "/a?b=1" is appended as "&targetUrl=%2Fa%3Fb%3D1".
     * Otherwise the fallback URL is loaded when present.
     */
    protected void onActivityResult(int requestCodeConstant, int resultCodeConstant, Intent data) {
        super.onActivityResult(requestCodeConstant, resultCodeConstant, data);
        if (requestCodeConstant == LOGIN_REQUEST_CODE || requestCodeConstant == MEMBER_LOGIN_REQUEST_CODE) {
            if (resultCodeConstant == RESULT_CANCELED) {
                getPresenter().notifyClose();
                return;
            }
            if (StringUtil.isNotEmpty(deviceUserLazy.getModule().getMemberSrl())) {
                WebAuthUrlParamsBuilder builder = this.urlParamsBuilderProvider.newUrlParamsBuilder(WebAuthUrlParamsBuilder.class);
                if (webView != null && targetUrl != null && !targetUrl.isEmpty() && builder != null) {
                    builder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE);
                    StringBuilder urlBuilder = builder.getBuilder().append("&targetUrl=").append(Uri.encode(targetUrl));
                    webView.loadUrl(urlBuilder.toString());
                    urlLoaded = true;
                }
            } else if (webView != null && StringUtil.isNotEmpty(fallbackUrl)) {
                webView.loadUrl(fallbackUrl);
                urlLoaded = true;
            }
            // After a RESULT_OK, the popup still closes when there was nothing to load (both URLs
            // empty) or when either URL passes the scheme check. Other result codes leave it open.
            boolean blankUrl = StringUtil.isEmpty(targetUrl) && StringUtil.isEmpty(fallbackUrl);
            boolean coupangSchemeUrl = (StringUtil.isNotEmpty(targetUrl) && SchemeUtil.isCoupangSchemeUrl(targetUrl))
                    || (StringUtil.isNotEmpty(fallbackUrl) && SchemeUtil.isCoupangSchemeUrl(fallbackUrl));
            if (resultCodeConstant == RESULT_OK && (blankUrl || coupangSchemeUrl)) {
                getPresenter().notifyClose();
            }
        }
    }

    /**
     * Back is tried in a fixed order: web history first, then the page's back script, then the
     * cancelable gate, then the presenter's three back-exit steps, then the default back handling.
     */
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (runBackActionScript()) {
            return;
        }
        // When neither flag allows it, the back press is swallowed and the popup stays open.
        if (!isCancelable && !isCancelableWithBackKeyOnly) {
            return;
        }
        if (getPresenter() != null) {
            getPresenter().prepareBackExit();
            getPresenter().notifyBackExit();
            getPresenter().finalizeBackExit();
        }
        super.onBackPressed();
    }


    @Override
    public void parseUrl(String url) {
        // Hands the URL to the scheme handler module, which acts on it with this activity as
        // context.
        schemeHandlerLazy.getModule().handleUrl(this, url);
    }

    @Override
    public void updateRootLayout(int width, int height) {
        // Applies the size to the root layout's existing params without asking for a layout pass.
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        params.width = width;
        params.height = height;
        rootLayout.setLayoutParams(params);
    }

    @Override
    public void updateWebViewContainer(int width, int height) {
        ViewGroup.LayoutParams params = webViewContainer.getLayoutParams();
        params.width = width;
        params.height = height;
        webViewContainer.setLayoutParams(params);
    }

    @Override
    public void setBackgroundColor(String bgColor) {
        // Null or empty colors are ignored, so the layout keeps its current background.
        if (StringUtil.isNotEmpty(bgColor)) {
            int color = WidgetUtil.parseColor(bgColor);
            rootLayout.setBackgroundColor(color);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait only when the version check allows an orientation lock.
        if (VersionUtils.isOrientationLockAllowed()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        // Behind a flag, the web view is torn down together with its container before the activity
        // is destroyed.
        if (CommonABTestMap.applyChromiumCrashFixing()) {
            WebViewUtil.destroyWebView(this.webView, this.webViewContainer);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Goes back in web history only when history exists and the key code is 4 or 28; every
        // other key, or an empty history, goes to the default handling.
        if (!webView.canGoBack() || (keyCode != 4 && keyCode != 28)) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        webView.goBack();
        return false;
    }

    @Override
    public void setWebViewResultData(String data) {
        // Sets RESULT_OK with the payload under the "data" extra; the caller receives it once the
        // activity finishes.
        Intent intent = new Intent();
        intent.putExtra("data", data);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void setWebViewAlpha(float f) {
        webView.setAlpha(f);
    }

    /**
     * Like showWebViewWithAnimation, but the container is made visible at once with no fade.
     */
    @Override
    public void showWebViewImmediately(int height) {
        ViewGroup.LayoutParams layoutParams = webViewContainer.getLayoutParams();
        layoutParams.height = height;
        webViewContainer.setLayoutParams(layoutParams);
        webViewContainer.setVisibility(View.VISIBLE);
        webViewContainer.requestLayout();
    }

    @Override
    public void showWebViewImmediatelyMargins(int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webViewContainer.getLayoutParams();
        // Fills the parent minus the margins, then shows the container at once without a fade.
        layoutParams.height = -1;
        layoutParams.width = -1;
        layoutParams.setMargins(left, top, right, bottom);
        webViewContainer.setLayoutParams(layoutParams);
        webViewContainer.setVisibility(View.VISIBLE);
        webViewContainer.requestLayout();
    }

    /**
     * With animated and a positive duration, the container fades from 1 to 0 over that many
     * milliseconds and the close is requested when the fade ends; exitWithFade is cleared so
     * finish adds no second fade. Otherwise the close is immediate. For example, (true, 0) closes
     * with the fade-out transition, and (false, 300) closes with no transition.
     */
    @Override
    public void setCloseAnimationDuration(boolean animated, long duration) {
        if (animated && duration > 0) {
            exitWithFade = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(webViewContainer, View.ALPHA, 1.0f, 0.0f)
                    .setDuration(duration);
            animator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animator) {
                    requestClose(PopupWebViewActivity.this);
                }
            });
            animator.start();
        } else {
            exitWithFade = animated;
            notifyPresenterClose();
        }
    }

    @Override
    public void hideCloseButton() {
        closeButton.setVisibility(View.GONE);
    }

    @Override
    public void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards each page event to the global web event queue.
     */
    private static class WebEventInterfaceDelegateImpl implements WebEventInterface.WebEventInterfaceDelegate {
        @Override
        public void notifyEvent(WebEvent webEvent) {
            WebEventManager.getEventQueue().addEvent(webEvent);
        }
    }

    /**
     * Every field defaults to false or null, and configureIntent always writes every extra. So
     * intents from this builder carry false for fade-in, opacity, full screen and cancelable
     * unless set, even though the activity defaults those to true only when an extra is absent.
     * The status-bar extras are not read by this class.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<PopupWebViewActivity.IntentBuilder> {
        private String webUrl;
        private boolean fadeIn;
        private boolean opaqueActivity;
        private boolean isOpaque;
        private String statusBarColor;
        private boolean isStatusBarLightIcon;
        private String margins;
        private String bgColor;
        private boolean isCloseSelf;
        private boolean hideOnShow;
        private boolean isFullScreen;
        private boolean isStartedForResult;
        private boolean isCancelable;

        public PopupWebViewActivity.IntentBuilder setBgColor(String bgColor) {
            this.bgColor = bgColor;

            return this;
        }

        @Override
        protected Class getTargetClass() {
            // opaqueActivity picks this class; left false, the builder targets
            // PopupWebViewTranslucentActivity.
            return this.opaqueActivity? PopupWebViewActivity.class: PopupWebViewTranslucentActivity.class;
        }

        @Override
        protected void configureIntent(Intent intent) {
            intent.putExtra("web_url", webUrl);
            intent.putExtra("hide_on_show", hideOnShow);
            intent.putExtra("fade_in", fadeIn);
            intent.putExtra("isOpaque", isOpaque);
            intent.putExtra("isFullScreen", isFullScreen);
            intent.putExtra("status_bar_color", statusBarColor);
            intent.putExtra("is_status_bar_light_icon", isStatusBarLightIcon);
            intent.putExtra("is_started_for_result", isStartedForResult);
            intent.putExtra("margins", margins);
            intent.putExtra("is_close_self", isCloseSelf);
            intent.putExtra("bg_color", bgColor);
            intent.putExtra("is_cancelable", isCancelable);
        }

        public PopupWebViewActivity.IntentBuilder setFadeIn(boolean fadeIn) {
            this.fadeIn = fadeIn;
            return this;
        }

        public PopupWebViewActivity.IntentBuilder setFullScreen(boolean fullScreen) {
            this.isFullScreen = fullScreen;
            return this;
        }

        public PopupWebViewActivity.IntentBuilder setHideOnShow(boolean hideOnShow) {
            this.hideOnShow = hideOnShow;
            return this;
        }

        public PopupWebViewActivity.IntentBuilder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public PopupWebViewActivity.IntentBuilder setCloseSelf(boolean isCloseSelf) {
            this.isCloseSelf = isCloseSelf;
            return this;
        }

        public PopupWebViewActivity.IntentBuilder setStartedForResult(boolean startedForResult) {
            this.isStartedForResult = startedForResult;
            return this;
        }

        public PopupWebViewActivity.IntentBuilder setStatusBarColor(int color) {
            // Stores the color int as a decimal string, e.g. -1 becomes "-1".
            this.statusBarColor = String.valueOf(color);
            return this;
        }

        public PopupWebViewActivity.IntentBuilder setStatusBarLightIcon(boolean statusBarLightIcon) {
            this.isStatusBarLightIcon = statusBarLightIcon;
            return this;
        }

        public PopupWebViewActivity.IntentBuilder setMargins(String margins) {
            this.margins = margins;
            return this;
        }

        public PopupWebViewActivity.IntentBuilder setOpaque(boolean isOpaque) {
            this.isOpaque = isOpaque;
            return this;
        }

        public PopupWebViewActivity.IntentBuilder setOpaqueActivity(boolean isOpaque) {
            this.opaqueActivity = isOpaque;
            return this;
        }

        public PopupWebViewActivity.IntentBuilder setWebUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }
    }

    /**
     * Bridge exposed to page script. Its methods are called on a WebView background thread, so
     * most post their work to the UI thread. Malformed JSON or numbers are dropped silently.
     */
    private class PopupWebViewInterface {

        @JavascriptInterface
        public void changeBackButtonActionScheme(String scheme) {
            getPresenter().setBackButtonActionScheme(scheme);
        }

        @JavascriptInterface
        public void closePopupWebView(String json) {
            WebViewJavaScriptLogger.logCurrentMethod();
            try {
                JSONObject jSONObject = new JSONObject(json);
                boolean animated = jSONObject.getBoolean("animated");
                double animationDuration = jSONObject.getDouble("animationDuration");
                runOnUiThread(() -> closePopupWebViewInternal(animated, animationDuration));
            } catch (JSONException e) {
            }
        }

        private void closePopupWebViewInternal(final boolean animated, final double duration) {
            if (getPresenter() != null) {
                getPresenter().closePopup(animated, duration);
            }
        }

        @JavascriptInterface
        public void closePopupWebViewWithAnimation(boolean animated) {
            WebViewJavaScriptLogger.logCurrentMethod();
            // The fade flag is written on the bridge thread before the close is posted, so finish
            // sees it when the close reaches it.
            setExitWithFade(PopupWebViewActivity.this, animated);
            runOnUiThread(new Runnable() {
                public void run() {
                    requestClose(PopupWebViewActivity.this);
                }
            });
        }

        /**
         * Non-empty data goes back as the "data" extra with RESULT_OK; empty or null data sets
         * RESULT_OK with no intent. The activity then finishes.
         */
        @JavascriptInterface
        public void closePopupWithData(final String data) {
            if (StringUtil.isNotEmpty(data)) {
                setWebViewResultData(data);
            } else {
                setResult(RESULT_OK);
            }
            finish();
        }

        @JavascriptInterface
        public void openShare() {
            // Only marks the result as RESULT_OK; nothing is shared or closed here.
            setResult(RESULT_OK);
        }

        /**
         * Stores an expiry time in epoch seconds under a key built from the id. For example, ttl
         * 86400 stores now + 86400. Below API 26, the current milliseconds are converted to
         * seconds because Instant is only used from API 26 on. An empty id or a ttl of zero or
         * less stores nothing.
         */
        @JavascriptInterface
        public void setExposureDaysOption(@Nullable final String option) {
            if (option == null) {
                return;
            }
            WebViewJavaScriptLogger.logCurrentMethod();
            try {
                JSONObject jSONObject = new JSONObject(option);
                String id = jSONObject.getString("id");
                long ttl = jSONObject.getLong("ttl");

                long nowTime;
                if (Build.VERSION.SDK_INT < 26) {
                    nowTime = TimeUnit.SECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
                } else {
                    nowTime = Instant.now().getEpochSecond();
                }
                if (!id.isEmpty() && ttl > 0 && nowTime > 0) {
                    CoupangSharedPref.getDefaultInstance().commitLong("NOTICE_POPUP_EXPIRE_AT_" + id, nowTime + ttl);
                }
            } catch (JSONException e) {
                return;
            }
        }

        @JavascriptInterface
        public void setJsHandledBackAction(@Nullable final String script) {
            ((PopupWebViewActivityPresenter) presenter).setJsHandledBackAction(script);
        }

        @JavascriptInterface
        public void setPopupWebViewAlpha(@Nullable final String alpha) {
            // The alpha arrives as text. "0.5" becomes 0.5f, and anything Float.parseFloat rejects
            // is ignored.
            if (alpha == null) {
                return;
            }
            try {
                final float f = Float.parseFloat(alpha);
                runOnUiThread(() -> applyAlpha(f));
            } catch (Exception ignored) {
                // Ignore parsing exceptions
            }
        }
        private void applyAlpha(final float alphaValue) {
            if (getPresenter() != null) {
                getPresenter().setAlpha(alphaValue);
            }
        }

        @JavascriptInterface
        public void setPopupWebViewEdgeMargins(String json) {
            WebViewJavaScriptLogger.logCurrentMethod();
            try {
                JSONObject jSONObject = new JSONObject(json);
                double top = jSONObject.getDouble("top");
                double left = jSONObject.getDouble("left");
                double right = jSONObject.getDouble("right");
                double bottom = jSONObject.getDouble("bottom");
                boolean isConvertPixel = jSONObject.optBoolean("isConvertPixel", false);
                if (getPresenter() != null) {
                    getPresenter().setEdgeMargins(left, top, right, bottom, isConvertPixel);
                }
            } catch (JSONException unused) {
            }
        }

        @JavascriptInterface
        public void setPopupWebViewHeight(final int height) {
            WebViewJavaScriptLogger.logCurrentMethod();
            runOnUiThread(new Runnable() {
                public void run() {
                    getPresenter().setHeight(height);
                }
            });
        }

        @JavascriptInterface
        public void setPopupWebViewHeightNoMinHeight(final int height) {
            WebViewJavaScriptLogger.logCurrentMethod();
            runOnUiThread(() -> applyHeightNoMinHeight(height));
        }
        private void applyHeightNoMinHeight(final int height) {
            if (getPresenter() != null) {
                getPresenter().setHeightNoMinHeight(height);
            }
        }

        @JavascriptInterface
        public void setPopupWebViewStyle(@Nullable final String stylePayload) {
            if (stylePayload == null) {
                return;
            }
            Gson gson = new Gson();
            try {
                final BackgroundVO style = gson.fromJson(stylePayload, BackgroundVO.class);
                runOnUiThread(() -> applyStyle(style));
            } catch (JsonSyntaxException ignored) {
                // Ignore invalid JSON payloads
            }
        }

        private void applyStyle(final BackgroundVO style) {
            if (getPresenter() != null && style != null) {
                getPresenter().applyStyle(style);
            }
        }

        @JavascriptInterface
        public void setWebViewHeightForRuntime(final int runtimeHeight) {
            runOnUiThread(() -> applyRuntimeHeight(runtimeHeight));
        }

        private void applyRuntimeHeight(final int runtimeHeight) {
            // Records a usage log entry before passing the height to the presenter.
            UnusedChecking.logKeyValuePage("MPA_3706", "setWebViewHeightForRuntime", getClass().getName());

            if (getPresenter() != null) {
                getPresenter().setRuntimeHeight(runtimeHeight);
            }
        }

        @JavascriptInterface
        public void setWebViewIsCancelableWithBackKeyOnly(final boolean isCancelableWithBackKeyOnly) {
            runOnUiThread(() -> applyCancelableWithBackKey(isCancelableWithBackKeyOnly));
        }

        private void applyCancelableWithBackKey(final boolean isCancelableWithBackKeyOnly) {
            UnusedChecking.logKeyValuePage("MPA_3706",
                    "setWebViewIsCancelableWithBackKeyOnly: {isCancelableWithBackKeyOnly: " + isCancelableWithBackKeyOnly + "}",
                    getClass().getName());
            // Only flips the flag that onBackPressed checks when isCancelable is false.
            setCancelableWithBackKeyOnly(PopupWebViewActivity.this, isCancelableWithBackKeyOnly);
        }

        @JavascriptInterface
        public void setWebViewResultDataForBackButton(@Nullable final String data) {
            runOnUiThread(() -> applyBackButtonResultData(data));
        }

        private void applyBackButtonResultData(String data) {
            // Records a usage log entry, then hands the data to the presenter for use on a later
            // back press.
            UnusedChecking.logKeyValuePage("MPA_3706", "setWebViewResultDataForBackButton", getClass().getName());

            if (getPresenter() != null) {
                getPresenter().setBackButtonResultData(data);
            }
        }

        @JavascriptInterface
        public void showCloseButton(final boolean show) {
            WebViewJavaScriptLogger.logCurrentMethod();
            runOnUiThread(new Runnable() {
                public void run() {
                    if (getPresenter() != null) {
                        getPresenter().setCloseButtonVisible(show);
                    }
                }
            });
        }

        @JavascriptInterface
        public void showPopupWebView(String json) {
            WebViewJavaScriptLogger.logCurrentMethod();
            try {
                JSONObject jSONObject = new JSONObject(json);
                boolean animated = jSONObject.getBoolean("animated");
                double animationDuration = jSONObject.getDouble("animationDuration");
                runOnUiThread(() -> showPopupWebViewInternal(animated, animationDuration));
            } catch (JSONException unused) {
            }
        }

        private void showPopupWebViewInternal(final boolean animated, final double duration) {
            if (getPresenter() != null) {
                getPresenter().showPopup(animated, duration);
            }
        }

        @JavascriptInterface
        public void showPopupWebViewWithAnimation(final boolean animated) {
            WebViewJavaScriptLogger.logCurrentMethod();
            runOnUiThread(new Runnable() {
                public void run() {
                    getPresenter().showWithAnimation(animated);
                }
            });
        }

        @JavascriptInterface
        public void startShakeDetection() {
            WebViewJavaScriptLogger.logCurrentMethod();
            runOnUiThread(() -> startShakeDetectionInternal());
        }

        private void startShakeDetectionInternal() {
            if (getShakeDetector(PopupWebViewActivity.this) == null) {
                setShakeDetector(PopupWebViewActivity.this, new ShakeDetector(PopupWebViewActivity.this, () -> dispatchShakeEvent()));
            }
            getShakeDetector(PopupWebViewActivity.this).start();
        }

        /**
         * The detector's callback is posted to the UI thread because executeJavascript calls into
         * the WebView.
         */
        private void dispatchShakeEvent() {
            runOnUiThread(() -> onShakeDispatched());
        }

        private void onShakeDispatched() {
            // The call to window.onDeviceShake is guarded by a type check, so pages without that
            // function are not affected.
            executeJavascript("if(typeof window.onDeviceShake === 'function') { window.onDeviceShake(); }");
        }

        @JavascriptInterface
        public void stopShakeDetection() {
            WebViewJavaScriptLogger.logCurrentMethod();
            runOnUiThread(() -> stopShakeDetectionInternal());
        }

        private void stopShakeDetectionInternal() {
            // Does nothing if detection was never started.
            if (getShakeDetector(PopupWebViewActivity.this) != null) {
                getShakeDetector(PopupWebViewActivity.this).stop();
            }
        }
    }
}
