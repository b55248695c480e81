/*
 * Shows a web page in a popup window whose size, margins, fade-in and close button are driven
 * through the PopupWebView methods it implements. buildPresenter turns intent extras and the
 * display size into a PopupWebViewActivityPresenter, and showProgress binds the views, so it must
 * run before any view method that touches them. Page script reaches the presenter through a bridge
 * object, and URL loading decisions go to the presenter with the base web client as fallback.
 * showDialog stores two URLs that onActivityResult loads after a login, and fadeOutOnFinish, set
 * by several close paths, picks the exit transition in finish.
 */
package com.telvilia.mobile.commonui.web.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.web.IWebViewDialogCancelable;
import com.telvilia.mobile.commonui.web.WebViewJavaScriptLogger;
import com.telvilia.mobile.commonui.web.client.CoupangWebViewClient;
import com.telvilia.mobile.commonui.web.presenter.PopupWebViewActivityPresenter;
import com.telvilia.mobile.commonui.web.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebAppTrackingInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebEventInterface;
import com.telvilia.mobile.commonui.web.webviewjs.WebViewInterface;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupWebViewActivity extends CommonActivity implements PopupWebView {

    /**
     * Tag for the error log written when an alert or confirm dialog cannot be shown.
     */
    private static final String logTag = PopupWebViewActivity.class.getSimpleName();
    /**
     * These view references stay null until showProgress calls findViews, so the layout,
     * visibility and key-handling methods below depend on that call having happened first.
     */
    FrameLayout rootLayout;
    FrameLayout webViewContainer;
    CoupangWebView webView;
    ImageButton closeButton;
    CoupangProgressBar progressBar;

    /**
     * Set after a login-result reload; the next onPageFinished resets it and clears the web
     * history once, so Back cannot return to the page that was replaced.
     */
    private boolean historyClearPending = false;
    /**
     * Read by finish to choose a fade-out exit over no animation; written by setVisibleAnimated
     * and by the script call closePopupWebViewWithAnimation.
     */
    private boolean fadeOutOnFinish = false;
    /**
     * Fade-in length used only by setMargins' layout listener and replaced by setDelay;
     * setClampedHeight fades over its own fixed 500 ms.
     */
    private long animationDuration = 500L;
    /**
     * Stored by showDialog; after a login result with an access token it is URL-encoded into the
     * targetUrl parameter of the auth URL.
     */
    private String authTargetUrl;
    /**
     * Stored by showDialog and loaded when the login result comes back with no access token.
     */
    private String fallbackUrl;
    /**
     * Copied from the isOpaque extra in buildPresenter; false makes the web view transparent and
     * software-rendered, true lets the fade-ins use a hardware layer on the container.
     */
    private boolean opaque = true;

    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<UrlParamsBuilderFactory> urlParamsBuilderFactoryLazy = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);
    private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Returns a fresh builder whose extras are the ones buildPresenter reads back.
     */
    public static IntentBuilder builder() {
        return new IntentBuilder();
    }

    @Override
    public MvpPresenter createPresenter() {
        // Presenter creation also has side effects here: buildPresenter sets opaque and may
        // recolor the status bar.
        return buildPresenter();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested on every API level except 26 (O), where the orientation is left as
        // declared.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public PopupWebViewActivityPresenter buildPresenter() {
        // Missing extras fall back to hide_on_show false and fade_in, isOpaque and isFullScreen
        // true.
        final boolean hideOnShow = getIntent().getBooleanExtra("hide_on_show", false);
        final boolean fadeIn = getIntent().getBooleanExtra("fade_in", true);
        opaque = getIntent().getBooleanExtra("isOpaque", true);
        final boolean fullScreen = getIntent().getBooleanExtra("isFullScreen", true);

        final WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Width and height stay 0 when no window manager is available, and the presenter receives
        // 0 by 0.
        int screenX = 0;
        int screenY = 0;
        if (null != windowManager) {
            final Point reusablePoint = new Point();
            // getSize fills the point with the display's usable width and height in pixels.
            windowManager.getDefaultDisplay().getSize(reusablePoint);
            screenX = reusablePoint.x;
            screenY = reusablePoint.y;
        }
        // The color travels as a decimal string, because IntentBuilder stores String.valueOf(int);
        // for example "-16777216" parses back to 0xFF000000, opaque black. A value that fails to
        // parse is ignored and the status bar keeps its color.
        final String statusBarColor = getIntent().getStringExtra("status_bar_color");
        if (StringUtil.isNotEmpty(statusBarColor)) {
            try {
                NewGnbUtils.setStatusBarColor(this, Integer.parseInt(statusBarColor));
            } catch (Exception e) {
            }
        }
        // May be null when the builder never set a URL; it is handed to the presenter unchanged.
        String webUrl = getIntent().getStringExtra("web_url");

        return new PopupWebViewActivityPresenter(webUrl, screenX, screenY, hideOnShow, fadeIn, fullScreen);
    }

    @Override
    public void showProgress() {
        // Order matters: the views must be found before the listeners and the web view setup
        // reference them.
        findViews();
        setupCloseListeners();
        // Touches outside the window do not finish the activity; closing goes through requestClose
        // and the presenter instead.
        setFinishOnTouchOutside(false);
        configureWebView();
    }

    private void findViews() {
        rootLayout = findViewById(R.id.root_layout);
        webViewContainer = findViewById(R.id.web_view_container);
        webView = findViewById(R.id.web_view);
        closeButton = findViewById(R.id.close);
        progressBar = findViewById(R.id.progress_bar);
    }

    private void setupCloseListeners() {
        // One listener serves both the close button and the root layout, so a tap that lands on
        // the root itself, not consumed by a child such as the web view, also asks the presenter
        // to close.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.close || id == R.id.root_layout) {
                    requestClose();
                }
            }
        };
        closeButton.setOnClickListener(closeListener);
        rootLayout.setOnClickListener(closeListener);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // INVISIBLE hides the container while keeping its space in the layout.
        webViewContainer.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setScrollEnabled(boolean enabled) {
        // Shows or hides the progress bar; INVISIBLE keeps its space reserved.
        progressBar.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setSelection(int x, int y) {
        // Resizes the root layout: its width becomes x and its height y.
        final ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.width = x;
        layoutParams.height = y;
        rootLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void setScrollPosition(int height, int duration) {
        // The container's width is taken from the first argument and its height from the second.
        ViewGroup.LayoutParams layoutParams = webViewContainer.getLayoutParams();
        layoutParams.width = height;
        layoutParams.height = duration;
        webViewContainer.setLayoutParams(layoutParams);
    }

    /**
     * The close button, a root tap, setVisibleAnimated and the script's
     * closePopupWebViewWithAnimation all route here, so the presenter decides how the popup ends.
     */
    private void requestClose() {
        ((PopupWebViewActivityPresenter) getPresenter()).onCloseClicked();
    }

    @Override
    public void showDialog(String parameter, String webUrl) {
        // The first argument becomes the post-login target, the second the fallback page; both are
        // used only in onActivityResult.
        authTargetUrl = parameter;
        fallbackUrl = webUrl;
    }

    @Override
    public void showAlert(String targetUrl, boolean removeSkipSso, String webUrl) {
        // Clears the device login state, then hands targetUrl and webUrl to the global dispatcher
        // with this activity as context; the popup is finished only when removeSkipSso is true and
        // otherwise stays open.
        deviceUserLazy.get().resetLoginState();
        globalDispatcherLazy.get().dispatch(this, targetUrl, webUrl);
        if (removeSkipSso) {
            finish();
        }
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void configureWebView() {
        webView.setWebViewClient(new PopupWebViewClient(this));
        webView.setWebChromeClient(new PopupWebChromeClient());
        webView.addJavascriptInterface(new WebAppInterface(this), "CoupangApp");
        webView.addJavascriptInterface(new WebAppTrackingInterface(this), "CoupangAppTracking");
        webView.addJavascriptInterface(new WebEventInterface(new WebEventInterfaceDelegateImpl()), "CoupangWebEvent");
        webView.addJavascriptInterface(new WebViewInterface(this, webView), "CoupangWebView");
        webView.addJavascriptInterface(new PopupWebViewInterface(), "CoupangPopupWebView");
        // For a non-opaque popup, the background drawable and color are cleared so transparent
        // areas of the page show what lies beneath, and the web view renders in a software layer.
        if (!opaque) {
            webView.setBackgroundDrawable(null);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void setClampedHeight(int height) {
        // The listener is added before the height change so it fires on the layout pass that
        // applies the new height.
        final ViewTreeObserver observer = webViewContainer.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Removed on its first callback, so the fade runs once per call; releases before
                // API 16 only offer the older method name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    webViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    webViewContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // Only opaque popups get a hardware layer on the container; transparent ones leave
                // its layer type as it is.
                if (opaque) {
                    webViewContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                webViewContainer.setVisibility(View.VISIBLE);
                float from = 0;
                float to = 1;
                // Fades the container from fully transparent to fully opaque over a fixed 500 ms,
                // regardless of setDelay.
                ObjectAnimator.ofFloat(webViewContainer, View.ALPHA, from, to).setDuration(500L).start();
            }
        });
        // The cast requires the container to sit in a FrameLayout; only the height changes and the
        // width keeps its current value.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webViewContainer.getLayoutParams();
        layoutParams.height = height;
        webViewContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void setMargins(final int left, final int top, final int right, final int bottom) {
        final ViewTreeObserver observer = webViewContainer.getViewTreeObserver();
        // The same one-shot fade as setClampedHeight, but its length is read from
        // animationDuration when layout happens, so a setDelay call made before that pass still
        // takes effect.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    webViewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    webViewContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                if (opaque) {
                    webViewContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                webViewContainer.setVisibility(View.VISIBLE);
                float from = 0;
                float to = 1;
                ObjectAnimator.ofFloat(webViewContainer, View.ALPHA, from, to).setDuration(animationDuration).start();
            }
        });
        // The container fills its parent minus the four margins; for example margins 0, 100, 0, 0
        // give a full-width container starting 100 px below the parent's top.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webViewContainer.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.setMargins(left, top, right, bottom);
        webViewContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void setTopOffset(int height) {
        // Applies the height and shows the container at once, with no fade, unlike
        // setClampedHeight.
        ViewGroup.LayoutParams layoutParams = webViewContainer.getLayoutParams();
        layoutParams.height = height;
        webViewContainer.setLayoutParams(layoutParams);
        webViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPadding(final int left, final int top, final int right, final int bottom) {
        // The same margin layout as setMargins, but shown immediately with no layout listener or
        // fade.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webViewContainer.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.setMargins(left, top, right, bottom);
        webViewContainer.setLayoutParams(layoutParams);
        webViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void refresh() {
        // Makes the close button visible.
        closeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        // GONE hides the close button and frees its space in the layout.
        closeButton.setVisibility(View.GONE);
    }

    @Override
    public void setDelay(long duration) {
        // Only affects fades that setMargins' layout listener starts afterwards.
        animationDuration = duration;
    }

    @Override
    public void setVisibleAnimated(boolean hide, long duration) {
        // With hide and a positive duration, the container fades to transparent and the popup
        // closes when the animation ends; clearing the flag means finish then applies no window
        // transition on top of that fade.
        if (hide && duration > 0) {
            fadeOutOnFinish = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(webViewContainer, View.ALPHA, 1, 0).setDuration(duration);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    requestClose();
                }
            });
            animator.start();
        } else {
            // Otherwise the popup closes at once: hide true with a zero or negative duration
            // leaves the fade to finish's exit transition, while hide false closes with no
            // animation.
            fadeOutOnFinish = hide;
            requestClose();
        }
    }

    @Override
    protected void addObservers() {
        addObserver(new KillReceiverObserver(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_activity_webview_popup;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back and Clear walk the web history first and report the key as not handled; with no
        // history, or any other key, the default handling runs.
        if (webView.canGoBack()) {
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_CLEAR) {
                webView.goBack();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. With an access token the auth URL of type ALL_LOGIN_TRUE
        // is loaded with the stored target; without one the fallback page is loaded. Each branch
        // needs a non-empty stored URL and a bound web view.
        if (requestCode == 1) {
            if (StringUtil.isNotEmpty(this.deviceUserLazy.get().getAccessToken())) {
                if (null != webView && StringUtil.isNotEmpty(authTargetUrl)) {
                    WebAuthUrlParamsBuilder webAuthUrlParamsBuilder = this.urlParamsBuilderFactoryLazy.get().createBuilder(WebAuthUrlParamsBuilder.class);
                    webAuthUrlParamsBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_TRUE);
                    StringBuilder builder = webAuthUrlParamsBuilder.buildUrl();
                    // The '&' joins the target onto the query that buildUrl produced; Uri.encode
                    // escapes reserved characters, so "a b?c=1" becomes "a%20b%3Fc%3D1".
                    builder.append("&targetUrl=").append(Uri.encode(authTargetUrl));
                    webView.loadUrl(builder.toString());
                    // Set after the load starts; the next onPageFinished consumes it.
                    historyClearPending = true;
                }
            } else {
                if (null != webView && StringUtil.isNotEmpty(fallbackUrl)) {
                    webView.loadUrl(fallbackUrl);
                    historyClearPending = true;
                }
            }
        }
    }

    @Override
    public void finish() {
        // hide the soft keyboard before leaving
        try {
            // The soft keyboard is hidden from the focused view's window before leaving, and any
            // exception is ignored so finishing always continues.
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                View view = getWindow().getCurrentFocus();
                if (view != null) {
                    IBinder windowToken = view.getWindowToken();
                    manager.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        } catch (Exception e) {
        }

        super.finish();
        // The transition is overridden after super.finish: the fade-out exit when the flag is set,
        // otherwise (0, 0), which disables the window exit animation.
        if (fadeOutOnFinish) {
            ActivityUtil.overrideTransition(this, ActivityUtil.PendingTransition.EXIT_FADEOUT_FINISHING);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first; only when there is none is the close logged through
        // the presenter, if present, before default handling finishes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (getPresenter() != null) {
                ((PopupWebViewActivityPresenter) getPresenter()).logCloseWithoutSignUp();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void showMessage(final String webUrl) {
        // Loads the given URL straight into the web view.
        webView.loadUrl(webUrl);
    }

    @Override
    public void hideProgress() {
        // Finishes immediately, with the exit transition chosen by fadeOutOnFinish.
        finish();
    }

    @Override
    public void loadTitle(String webUrl) {
        // Passes the URL to the scheme handler with this activity as context.
        schemeHandlerLazy.get().handle(this, webUrl);
    }

    /**
     * Unset fields default to false or null, so unlike buildPresenter's own defaults, an intent
     * from this builder carries false for fade_in, isOpaque and isFullScreen unless they were set.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        private String webUrl;
        private boolean hideOnShow;
        private boolean fadeIn;
        private boolean nonTranslucent;
        private boolean opaque;
        private boolean fullScreen;
        private String statusBarColor;

        @Override
        protected void applyExtras(final Intent intent) {
            intent.putExtra("web_url", webUrl);
            intent.putExtra("hide_on_show", hideOnShow);
            intent.putExtra("fade_in", fadeIn);
            intent.putExtra("isOpaque", opaque);
            intent.putExtra("isFullScreen", fullScreen);
            intent.putExtra("status_bar_color", statusBarColor);
        }

        @Override
        protected Class<?> getActivityClass() {
            // The default, false, starts the translucent subclass; true starts this class.
            return nonTranslucent ? PopupWebViewActivity.class : PopupWebViewTranslucentActivity.class;
        }

        public IntentBuilder setWebUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        public IntentBuilder setHideOnShow(boolean hideOnShow) {
            this.hideOnShow = hideOnShow;
            return this;
        }

        public IntentBuilder setFadeIn(boolean fadeIn) {
            this.fadeIn = fadeIn;
            return this;
        }

        public IntentBuilder setNonTranslucent(boolean nonTranslucent) {
            this.nonTranslucent = nonTranslucent;
            return this;
        }

        public IntentBuilder setOpaque(boolean opaque) {
            this.opaque = opaque;
            return this;
        }

        public IntentBuilder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public IntentBuilder setStatusBarColor(int statusBarColor) {
            // Stored as a decimal string and parsed back with Integer.parseInt in buildPresenter.
            this.statusBarColor = String.valueOf(statusBarColor);
            return this;
        }
    }

    /**
     * Script calls arrive on a WebView background thread, so these methods post their presenter
     * work to the UI thread with runOnUiThread; setPopupWebViewEdgeMargins is the exception and
     * calls the presenter directly.
     */
    private class PopupWebViewInterface {
        @JavascriptInterface
        public void setPopupWebViewHeight(final int height) {
            WebViewJavaScriptLogger.logCallerMethod();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((PopupWebViewActivityPresenter) getPresenter()).setClampedHeight(height);
                }
            });
        }

        @JavascriptInterface
        public void closePopupWebViewWithAnimation(final boolean fadeOut) {
            WebViewJavaScriptLogger.logCallerMethod();
            // Written on the script thread before the close is posted, so finish already sees the
            // requested exit transition.
            fadeOutOnFinish = fadeOut;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    requestClose();
                }
            });
        }

        @JavascriptInterface
        public void showPopupWebViewWithAnimation(final boolean hide) {
            WebViewJavaScriptLogger.logCallerMethod();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((PopupWebViewActivityPresenter) getPresenter()).updateContentHeight(hide);
                }
            });
        }

        @JavascriptInterface
        public void showCloseButton(final boolean show) {
            WebViewJavaScriptLogger.logCallerMethod();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getPresenter() != null) {
                        ((PopupWebViewActivityPresenter) getPresenter()).setProgressVisible(show);
                    }
                }
            });
        }

        @JavascriptInterface
        public void setPopupWebViewEdgeMargins(final String json) {
            WebViewJavaScriptLogger.logCallerMethod();
            try {
                // Expects numeric top, left, right and bottom, for example
                // {"top":20,"left":0,"right":0,"bottom":0}; malformed JSON or a missing key throws
                // JSONException, which is ignored, so nothing changes.
                final JSONObject jsonObject = new JSONObject(json);
                final double top = jsonObject.getDouble("top");
                final double left = jsonObject.getDouble("left");
                final double right = jsonObject.getDouble("right");
                final double bottom = jsonObject.getDouble("bottom");

                if (getPresenter() != null) {
                    ((PopupWebViewActivityPresenter) getPresenter()).setMargins(left, top, right, bottom);
                }
            } catch (JSONException e) {
            }
        }

        @JavascriptInterface
        public void showPopupWebView(final String json) {
            WebViewJavaScriptLogger.logCallerMethod();
            try {
                // Expects a boolean animated and a numeric animationDuration, for example
                // {"animated":true,"animationDuration":300}; anything else is dropped silently.
                final JSONObject jsonObject = new JSONObject(json);
                final boolean animated = jsonObject.getBoolean("animated");
                final double duration = jsonObject.getDouble("animationDuration");

                runOnUiThread(() -> showWithDuration(animated, duration));
            } catch (JSONException e) {
            }
        }

        private void showWithDuration(boolean animated, double duration) {
            // Skips the call if the presenter is already gone by the time the posted task runs.
            if (getPresenter() != null) {
                ((PopupWebViewActivityPresenter) getPresenter()).showWithDelay(animated, duration);
            }
        }

        @JavascriptInterface
        public void closePopupWebView(final String json) {
            WebViewJavaScriptLogger.logCallerMethod();
            try {
                // Same JSON shape as showPopupWebView, handed to hideWithDelay instead.
                final JSONObject jsonObject = new JSONObject(json);
                final boolean animated = jsonObject.getBoolean("animated");
                final double duration = jsonObject.getDouble("animationDuration");

                runOnUiThread(() -> hideWithDuration(animated, duration));
            } catch (JSONException e) {
            }
        }

        private void hideWithDuration(boolean animated, double duration) {
            if (getPresenter() != null) {
                ((PopupWebViewActivityPresenter) getPresenter()).hideWithDelay(animated, duration);
            }
        }
    }

    /**
     * Forwards each web event from the bridge to the shared WebEventManager instance.
     */
    private static class WebEventInterfaceDelegateImpl implements WebEventInterface.WebEventInterfaceDelegate {
        @Override
        public void onEvent(WebEvent webEvent) {
            WebEventManager.getInstance().dispatchEvent(webEvent);
        }
    }

    private class PopupWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {

        /**
         * The most recent alert or confirm dialog, kept so cancelDialog can dismiss it.
         */
        private Dialog alertDialog;

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Every path either shows a dialog whose buttons confirm or cancel the JsResult, or
            // cancels it directly, and returning true tells the WebView that this client handles
            // the dialog, so the page's alert call is never left waiting.
            if (!isFinishing()) {
                try {
                    // The dialog is built non-cancelable, so its cancel listener runs only when
                    // cancelDialog calls cancel on it.
                    alertDialog = Popup.builder(PopupWebViewActivity.this)
                            .message(message)
                            .positiveButton(DialogButtonInfo.create(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    result.confirm();
                                }
                            }))
                            .onCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    result.cancel();
                                }
                            })
                            .cancelable(false)
                            .build();
                    alertDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    L.e(logTag, e.getMessage(), e);
                    result.cancel();
                }
            } else {
                result.cancel();
            }

            return true;
        }


        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            if (!isFinishing()) {
                try {
                    // OK confirms the result, so the script's confirm returns true; Cancel or a
                    // programmatic cancel makes it return false.
                    alertDialog = Popup.builder(PopupWebViewActivity.this)
                            .message(message)
                            .positiveButton(DialogButtonInfo.create(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    result.confirm();
                                }
                            }))
                            .negativeButton(DialogButtonInfo.create(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    result.cancel();
                                }
                            }))
                            .onCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    result.cancel();
                                }
                            })
                            .cancelable(false)
                            .build();
                    alertDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    L.e(logTag, e.getMessage(), e);
                    result.cancel();
                }
            } else {
                result.cancel();
            }

            return true;
        }

        @Override
        public void cancelDialog() {
            // cancel triggers the dialog's cancel listener, which cancels the pending JsResult;
            // clearing the field makes repeated calls do nothing.
            if (alertDialog != null) {
                alertDialog.cancel();
                alertDialog = null;
            }
        }
    }

    /**
     * Hands each URL-loading decision to the presenter and passes itself as the callback, so the
     * presenter can fall back to the base client's default handling.
     */
    private class PopupWebViewClient extends CoupangWebViewClient implements ShouldOverrideCallback {

        PopupWebViewClient(Context context) {
            super(context);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String webUrl) {
            // The URL is parsed once here and passed to the presenter alongside the raw string.
            Uri uri = Uri.parse(webUrl);
            return ((PopupWebViewActivityPresenter) getPresenter()).shouldOverrideUrl(webUrl, uri, this, view);
        }


        @Override
        public boolean callback(WebView view, String url) {
            // Calls the base implementation directly, skipping this class's override, so the
            // presenter's fallback does not loop back into the presenter.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // drop the history of the page that was replaced after returning from login
            if (historyClearPending) {
                // Reset before clearing, so only the first page to finish after the reload drops
                // the history.
                historyClearPending = false;
                if (null != webView) {
                    webView.clearHistory();
                }
            }
        }
    }
}
