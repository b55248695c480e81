/*
 * Hosts the product detail content in a web view that is created lazily and torn down on stop,
 * driven by the DetailActivityCycleImpl callbacks of the owning screen. When a detail-contents URL
 * template is stored, prepareDisplay loads that template filled with the item id plus an appver
 * parameter. Otherwise onDisplay derives contentUrl from the detail, and loadContent loads it
 * after a short delay as a URL or as inline HTML. onStop saves the scroll offset and destroys the
 * web view; the next ensureWebView recreates it, and the offset is restored after the next load.
 * Touches on the web view become intercept requests for the enclosing scroll view, and page script
 * can request a scroll through a JavaScript bridge.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.dto.serviceinfo.IntroRequestUrisVO;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.common.presentation.view.util.InspectionContext;
import com.telvilia.mobile.common.util.AppVersionUtil;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.activity.CoupangDetailActivity;
import com.telvilia.mobile.domain.webview.common.EasyOptionViewListener;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebChromeClient;
import com.telvilia.mobile.domain.webview.common.client.DetailWebViewClient;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.lang.reflect.Method;

public class DetailTabImageView extends RelativeLayout implements DetailActivityCycleImpl  {
    private static final String logTag = DetailTabImageView.class.getSimpleName();

    /** Web View */
    private CoupangWebView webView;

    private String contentUrl;
    private CoupangDetailActivity detailActivity;
    /**
     * Null until loadContent first runs, and replaced on every load; onBackPressed and onPause
     * check for null before using it.
     */
    private DetailChromeClient chromeClient = null;
    private CoupangProgressBar progressBar;
    /**
     * Cleared in onDestroy, after which ensureWebView refuses to create a new web view.
     */
    private Context context;

    private DetailTabView.OnScrollViewInterceptTouchEventListener scrollInterceptListener;
    /**
     * Set as soon as prepareDisplay starts, so repeated calls return early; destroyWebView clears
     * it so the page is loaded again after a stop.
     */
    private boolean displayPrepared;
    /**
     * Read by configureWebSettings when a web view is built; onDisplay sets it from the detail's
     * bootstrap info.
     */
    private boolean magnifierEnabled;
    /**
     * When false, every move requests no interception, whatever the web view's scroll offset.
     */
    private boolean contentScrollable = false;

    /**
     * Y position of the last touch event
     */
    private float touchY = 0;
    
    /**
     * 터치 이벤트 리스너
     * Scroll Parent View에서 사용될 것이다.
     */
    private CoupangWebView.OnWebViewTouchEventListener touchListener = new CoupangWebView.OnWebViewTouchEventListener() {
        @Override
        public boolean onTouchEvent(MotionEvent event) {                
            // A press records the starting Y, which each move compares against, and requests
            // interception.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchY = event.getY();
                setScrollViewInterceptTouchEvent(true);
            }
            else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float moveY = event.getY();
                
                // At scroll offset 0 with the finger moving down (for example touchY 200, moveY
                // 260), interception is turned off; moving up at the top, or any move below the
                // top, turns it on.
                if (contentScrollable) {
                    //Webview를 Scroll 해야한다면.
                    if (webView.getScrollY() == 0) {
                        // at the top of the web view and dragging downwards
                        if (touchY < moveY) {
                            setScrollViewInterceptTouchEvent(false);
                        }
                        else {
                            setScrollViewInterceptTouchEvent(true);
                        }
                    }
                    else {
                        setScrollViewInterceptTouchEvent(true);
                    }
                }
                else {
                    setScrollViewInterceptTouchEvent(false);
                }

                // Keeping the latest Y makes the direction test compare consecutive moves, not the
                // distance from the press point.
                touchY = moveY;
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                touchY = 0;
            }
            // After the action-specific request, every event ends with a request of false.
            setScrollViewInterceptTouchEvent(false);
            
          return false;
        }
    };

    public DetailTabImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public DetailTabImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void init(Context context) {
        // In the layout preview, nothing is inflated and no activity is looked up.
        if (isInEditMode()) {
            return;
        }
        this.context = context;
        // Stays null when the host is another activity; the out-of-memory path then cannot finish
        // the screen.
        if (ActivityUtil.findActivity(context) instanceof CoupangDetailActivity){
            detailActivity= (CoupangDetailActivity)ActivityUtil.findActivity(context);
        }

        // Only the progress bar comes from the layout; the web view is added later by
        // ensureWebView.
        View.inflate(getContext(), R.layout.activity_coupang_detail_content_tabview_detailimage, this);

        initLayout();
    }

    @Override
    public void initLayout() {
        progressBar = (CoupangProgressBar) findViewById(R.id.detail_content_progress);
    }

    @Override
    public void initLayoutEvent() {
        // Does nothing until a web view exists, which is why ensureWebView calls it right after
        // creating one.
        if (webView == null) {
            return;
        }
        webView.setOnWebViewTouchEventListener(touchListener);
    }

    /**
     * Idempotent: it returns at once if a web view exists, or if onDestroy has cleared the
     * context.
     */
    private void ensureWebView() {
        if (context==null || webView != null) {
            return;
        }

        // The web view and its client are built on the Activity; without one, every
        // web-view-dependent method stays a no-op.
        Activity activityWeb = ActivityUtil.findActivity(context);

        if (activityWeb == null) {
            return;
        }

        webView = new CoupangWebView(activityWeb);
        // The client gets the activity as its easy-option listener only when the activity
        // implements that interface, and null otherwise.
        webView.setWebViewClient(new DetailWebViewClient(activityWeb, activityWeb
                instanceof EasyOptionViewListener ? (EasyOptionViewListener) activityWeb : null));
        RelativeLayout.LayoutParams webViewLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(webViewLP);
        addView(webView);
        // Both steps need the webView field already assigned, so they must follow the creation
        // above.
        configureWebSettings();
        initLayoutEvent();
    }

    /**
     * Looks up a public no-argument WebView method by name through reflection; a missing method or
     * a failed call is only logged.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView == null) {
            return;
        }

        try {
            Method method = WebView.class.getMethod(methodName);
            method.invoke(webView);
        } catch (Exception e) {
            L.d(this.getClass().getSimpleName(), e);
        }
    }

    private void configureWebSettings() {
        if (webView == null) {
            return;
        }
        /*************************************** Web View Setting **********************************************/
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // javascript 실행 시 새창이 열리는 것을 방지.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setPluginState(WebSettings.PluginState.OFF);

        webSettings.setLoadWithOverviewMode(false);
        // Uses the flag as it stands when the web view is built; onDisplay reapplies the zoom
        // settings if the flag turns on later.
        if (magnifierEnabled) {
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
        } else {
            webSettings.setUseWideViewPort(false);
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
        }

        webView.setVerticalScrollbarOverlay(true);
        webView.setFocusable(false);

        Animation anim;

        // The fade-in runs when the new web view is first drawn.
        anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_detail_image_fadein);
        webView.setAnimation(anim);
    }

    /**
     * Clearing the prepared flag makes the next prepareDisplay load the page into the recreated
     * web view.
     */
    private void destroyWebView() {
        if (webView != null) {
            removeView(webView);
            webView.destroy();
            webView = null;
            setPrepareDisplay(false);
        }
    }

    /**
     * Offset saved in onStop; zero means nothing to restore, and each restore or resetScroll sets
     * it back to zero.
     */
    private int savedScrollY;

    /**
     * Callers must ensure webView is non-null; it runs right after a load has been started.
     */
    private void restoreScrollPosition() {
        if (savedScrollY != 0) {
            webView.scrollTo(0, savedScrollY);
            savedScrollY = 0;
        }
    }

    public int getContentScrollY() {
        return (webView == null) ? 0 : webView.getScrollY();
    }

    /**
     * Forwards fullscreen video handling to WebVideoHandler and shows or hides the progress bar as
     * the page loads.
     */
    private class DetailChromeClient extends CoupangWebChromeClient {
        private WebVideoHandler videoHandler = null;

        public DetailChromeClient(Context context) {
            super(context);
            videoHandler = new WebVideoHandler(context);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return videoHandler.getDefaultPoster();
        }

        @Override
        public View getVideoLoadingProgressView() {
            return videoHandler.getLoadingView();
        }

        public boolean isVideoViewShowing() {
            return videoHandler.isFullscreen();
        }

        @Override
        public void onHideCustomView() {
            videoHandler.exitFullscreen();
        }

        @Override
        @SuppressLint("NewApi")
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // The two-argument form keeps the activity's current requested orientation for
            // fullscreen; without an activity, the request is ignored.
            Activity activity = ActivityUtil.findActivity(getContext());
            if (activity != null) {
                onShowCustomView(view, activity.getRequestedOrientation(), callback);
            }
        }

        @Override
        public void onShowCustomView(View view, int fullscreenOrientation, WebChromeClient.CustomViewCallback callback) {
            videoHandler.enterFullscreen(view, fullscreenOrientation, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            try {
                // Below 100 the bar is shown and raised above the web view; at 100 it is removed
                // from layout.
                if (progress < 100) {
                    progressBar.setVisibility(VISIBLE);
                    progressBar.bringToFront();
                } else {
                    progressBar.setVisibility(GONE);
                }
            } catch (OutOfMemoryError oome) {
                // On out-of-memory, a toast is shown and the detail activity, if known, is
                // finished.
                Toast.makeText(getContext(), getContext().getString(com.telvilia.mobile.commonui.R.string.err_memory), Toast.LENGTH_SHORT).show();
                if (detailActivity != null) {
                    detailActivity.finish();
                }
            }
        }
    }

    /**
     * Requires both contentUrl (set by onDisplay) and a web view; otherwise nothing happens.
     */
    public void loadContent() {
        if (contentUrl == null || webView == null) {
            return;
        }
        // A fresh chrome client and download listener are installed on every call.
        this.chromeClient = new DetailChromeClient(getContext());
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(new WebDownloadListener(getContext(), ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getCrashlytics()));
        try {
            IntroRequestUrisVO introRequestUris = NetworkSharedPref.getRequestUris();
            // the detail contents URL, when present, is loaded by prepareDisplay instead
            if (!StringUtil.isNotEmpty(introRequestUris.getProductDetailContents())) {
                // A value that is not a valid URL is treated as HTML markup and loaded with no
                // base URL.
                if (UrlUtil.isValidUrl(contentUrl)) {
                    webView.loadUrl(contentUrl);
                } else {
                    webView.loadDataWithBaseURL(null, contentUrl, "text/html", "UTF-8", null);
                }
            }

            // Any exception from reading the stored URIs or loading is logged and not thrown.
            restoreScrollPosition();
        } catch (Exception e) {
            L.d(this.getClass().getSimpleName(), e);
        }
    }

    public boolean isDisplayPrepared() {
        return displayPrepared;
    }

    /**
     * Drops any saved offset, so a later load starts at the top.
     */
    public void resetScroll() {
        if (webView == null) {
            return;
        }

        savedScrollY = 0;
        if (webView.getScrollY() != 0) {
            // A synthetic press at (0,0) is dispatched first; the actual scroll follows 100 ms
            // later, guarded because the web view may be destroyed by then.
            dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 10, MotionEvent.ACTION_DOWN, 0, 0, 0));
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) {
                        webView.scrollTo(0, 0);
                    }
                }
            }, 100L);
        }
    }

    @Override
    public void onBackPressed() {
        if (chromeClient == null) {
            return;
        }
        // Back only closes fullscreen video; it returns nothing, so the caller is not told whether
        // it was consumed.
        if (chromeClient.isVideoViewShowing()) {
            chromeClient.onHideCustomView();
        }
    }

    @Override
    public void onDestroy() {
        // Any inspection task running on the host activity is stopped, and the context is cleared
        // so that no new web view is built.
        this.removeAllViews();
        Activity activity = ActivityUtil.findActivity(this.getContext());
        if (activity instanceof InspectionContext) {
            ((InspectionContext)activity).stopInspectionAsyncTask();
        }
        context = null;
        detailActivity = null;
    }

    @Override
    public void onDisplay(CoupangDetailVO detail, String detailItemId) {
        // Creating the web view first lets it exist before contentUrl and the zoom settings are
        // applied.
        ensureWebView();

        if (detail == null || webView == null) {
            return;
        }
        EngModeWrapper engModeWrapper = ((CommonModuleEntryPoint)(EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class))).getEngModeWrapper();
        // The content string depends on the app version and on the eng-mode wrapper taken from the
        // application's entry point.
        contentUrl = detail.getContentString(AppVersionUtil.INSTANCE.getAppVersion(getContext().getApplicationContext()), engModeWrapper);

        if (detail.getBootstrapInfo() != null) {
            magnifierEnabled = detail.getBootstrapInfo().isContentsViewMagnifier();
            // Only switches zoom on; a false flag leaves the settings the web view was built with.
            if (magnifierEnabled) {
                WebSettings webSettings = webView.getSettings();
                webSettings.setUseWideViewPort(true);
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);
            }
        }
        // Loading waits 100 ms; loadContent rechecks for a web view and a URL when it runs.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadContent();
            }
        }, 100);
    }

    @Override
    public void onPause() {
        // Fullscreen video is closed, the web view is paused through reflection, and any load
        // still running is stopped.
        if (chromeClient != null) {
            chromeClient.onHideCustomView();
        }
        invokeWebViewMethod("onPause");

        if (webView != null) {
            webView.stopLoading();
        }
    }

    @Override
    public void onResume() {
        ensureWebView();

        invokeWebViewMethod("onResume");
    }

    @Override
    public void onStop() {
        if (webView != null) {
            // The offset is captured before the page is reset and the web view destroyed, so the
            // next load can scroll back to it.
            savedScrollY = webView.getScrollY();
            webView.resetPage();
        }
        destroyWebView();
    }

    @Override
    public void prepareDisplay(final String detailItemId) {
        // Prepares only once per web view instance, because destroyWebView resets the flag.
        if (isDisplayPrepared()) {
            return;
        }

        ensureWebView();

        // The flag is set even when no web view could be made or no template is stored, so such
        // calls are not retried.
        setPrepareDisplay(true);

        final IntroRequestUrisVO introRequestUris = NetworkSharedPref.getRequestUris();

        final String appCurrentVersionName = AppInfoSharedPref.getAppCurrentVersion();
        if (webView != null && StringUtil.isNotEmpty(introRequestUris.getProductDetailContents())) {
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (webView != null) {
                            // The template is filled with the item id, and appver is then added
                            // after the separator UrlUtil chooses for that URL.
                            String url = RequestUrisVO.formatUri(introRequestUris.getProductDetailContents(), detailItemId);
                            url += UrlUtil.getQuerySeparator(url);
                            url += "appver=" + appCurrentVersionName;
                            webView.loadUrl(url);
                            restoreScrollPosition();
                        }
                    } catch (Exception e) {
                        L.d(this.getClass().getSimpleName(), e);
                    }
                }
            }, 100);
        }
    }

    public void setContentScrollable(boolean contentScrollable) {
        this.contentScrollable = contentScrollable;
    }

    /**
     * The bridge, exposed to page script as CoupangScrollApp, is added only to the current web
     * view; one recreated by ensureWebView lacks it until this is called again.
     */
    @SuppressLint("JavascriptInterface")
    public void setDetailScrollViewAddJavascriptInterface(DetailScrollView detailScrollView) {
        L.f(logTag, "setDetailScrollView()");
        if (webView == null) {
            return;
        }
        webView.addJavascriptInterface(new ScrollWebAppInterfaceImpl(detailScrollView),"CoupangScrollApp");
    }

    /**
     * JavaScript bridge object: scrollTo(y) converts y with pxToDp, then scrolls the web view and
     * snaps the detail scroll view to its tab.
     */
    private class ScrollWebAppInterfaceImpl {
        private final DetailScrollView scrollView;

        ScrollWebAppInterfaceImpl(DetailScrollView scrollView) {
            this.scrollView = scrollView;
        }

        @JavascriptInterface
        public void scrollTo(int y) {
            try {
                final int dp = WidgetUtil.pxToDp(y);
                // Bridge calls arrive off the UI thread, so the scroll is posted to this view with
                // a 100 ms delay and skipped if the web view is gone by then.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (webView != null) {
                            webView.scrollTo(0, dp);
                            scrollView.scrollToTabNow();
                        }

                    }
                }, 100);

            } catch (Exception e) {
                L.f(this.getClass().getSimpleName(), e);
            }
        }
    }

    public void setPrepareDisplay(boolean displayPrepared) {
        this.displayPrepared = displayPrepared;
    }

    public void setScrollViewInterceptTouchEvent(boolean interceptTouch){
        if (scrollInterceptListener != null) {
            scrollInterceptListener.setScrollViewInterceptTouchEvent(interceptTouch);
        }
    }

    public void setScrollViewInterceptTouchEventListener(
            DetailTabView.OnScrollViewInterceptTouchEventListener scrollInterceptListener) {
        this.scrollInterceptListener = scrollInterceptListener;
    }

}
