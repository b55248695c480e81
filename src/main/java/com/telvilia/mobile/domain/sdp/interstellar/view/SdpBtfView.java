/*
 * Shows the lower part of a product page in a WebView whose measured height is pinned to
 * contentHeight, and shares scrolling with a ConnectedScrollParent so drags and flings pass
 * between the page and the parent. Page loads and JavaScript calls are posted through
 * evaluateScript and tracked so that destroyView can cancel them. The page calls back through
 * JavaScript interface methods to confirm it loaded, ask for login, and push page-log and
 * ad-viewability data. That data is buffered here and handed to the presenter on flush or detach.
 * Touch handling, the gesture detector, computeScroll and onFling2 share the fling flags and the
 * OverScroller.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.advertising.logger.viewable.WebViewedItemInfo;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.common.deeplink.OfferListRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.BtfPresenter;
import com.telvilia.mobile.domain.sdp.log.SdpLog;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.widget.BtfActionListener;
import com.telvilia.mobile.domain.sdp.widget.BtfWebClient;
import com.telvilia.mobile.domain.sdp.widget.ConnectedScrollChild;
import com.telvilia.mobile.domain.sdp.widget.ConnectedScrollParent;
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener;
import com.telvilia.mobile.domain.webview.common.landing.WebViewIntentHandler;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.domain.wish.common.deeplink.WishPage;
import com.telvilia.mobile.domain.wish.common.deeplink.WishPagerRemoteIntentBuilder;
import com.telvilia.mobile.domain.wish.common.module.WishModule;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdpBtfView extends CoupangWebView implements SdpBtfViewInterface, ConnectedScrollChild, BtfActionListener, OnScrollChangedListener {

    private ConnectedScrollParent scrollParent;
    private GestureDetector gestureDetector;
    private OverScroller scroller;

    /**
     * flingPending marks a positive-velocity fling from this view's own gesture, to be handed to
     * the parent once the page is back at its top. flingScrolling marks a fling received from the
     * parent, which computeScroll drives by calling scrollTo.
     */
    private boolean flingPending;
    private boolean flingScrolling;
    private boolean horizontalScroll;

    /**
     * The height onMeasure always reports, set by updateContentHeight, updateHeight and
     * setScrollOffset. It is also the parent scroll distance at which the view counts as reached
     * top.
     */
    private int contentHeight;

    private String loadedUrl;
    /**
     * Sent with the page URL and expected back in onMethodLoaded; methodLoaded becomes true only
     * when the two match.
     */
    private String methodLoadedKey;
    private float lastTouchY;
    private boolean methodLoaded;
    /**
     * Changed only through setBtfViewReachedTopState, so the presenter hears each change once.
     */
    private boolean reachedTop = false;
    /**
     * True when the window's hide-navigation flag is clear; it makes updateContentHeight use the
     * real display height.
     */
    private boolean systemUiHidden = false;
    /**
     * Cached by getRealDeviceHeight, where 0 means not yet computed.
     */
    private int realDeviceHeight;
    /**
     * Once applyAbTest sets this, every later updateContentHeight yields 0.
     */
    private boolean abTestEnabled = false;

    /**
     * Every runnable posted by evaluateScript, kept so destroyView can remove callbacks that have
     * not run yet.
     */
    @NonNull
    private final List<Runnable> pendingScripts = new ArrayList<>();

    /**
     * Concurrent maps, because JavascriptInterface methods run on a WebView background thread
     * while flush and detach run on the UI thread.
     */
    @NonNull
    private final Map<String, Object> pageLogParams = new ConcurrentHashMap<>();

    @NonNull
    private final Map<String, WebViewedItemInfo> viewedItems = new ConcurrentHashMap<>();

    @NonNull
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);

    /**
     * Field initializers run after super() returns, so getContext() is already set here.
     */
    @NonNull
    private final BtfPresenter presenter = new BtfPresenter(
        getContext().hashCode(),
        deviceUserLazy.get(),
        ModuleManager.get(WishModule.WISH_MODEL_PROVIDER).get(),
        ModuleManager.get(CommonModule.RESOURCE_WRAPPER));

    public SdpBtfView(@NonNull Context context) {
        this(context, null);
    }

    public SdpBtfView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SdpBtfView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs after field initialization, which updateContentHeight needs because it reads
        // presenter.isBtfEnabled().
        initSystemUiState(context);
    }

    @NonNull
    private String buildUrl(@NonNull String loadUrl, @NonNull String methodLoadedKey) {
        // A blank page is loaded as is, without query parameters.
        if (loadUrl.equals("about:blank")) {
            return loadUrl;
        }

        // Example: with key "vid7" the result keeps the URL's existing query and appends
        // memberSrl=<member serial>&methodLoadedKey=vid7.
        Uri.Builder uri = Uri.parse(loadUrl).buildUpon();
        uri.appendQueryParameter("memberSrl", deviceUserLazy.get().getMemberSrl());
        uri.appendQueryParameter("methodLoadedKey", methodLoadedKey);

        return uri.toString();
    }

    /**
     * Copies each top-level key into a new HashMap; nested objects and arrays stay JSON values,
     * and a null json gives an empty map.
     */
    private Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> retMap = new HashMap<>();

        if (json != null) {
            Iterator<?> keys = json.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();

                retMap.put(key, json.get(key));
            }
        }

        return retMap;
    }

    private void updateContentHeight() {
        // Under the crash-block test, a height of 0 collapses the view through onMeasure.
        if (abTestEnabled && SdpABTest.isBlockWebViewCrashTest()) {
            contentHeight = 0;

            return;
        }

        if (systemUiHidden) {
            contentHeight = getRealDeviceHeight();
        } else {
            contentHeight = DeviceInfoSharedPref.getDeviceHeight();
        }

        // Example in pixels: device height 2000 with a 48 handlebar and a 56 title bar gives 2000
        // − 48 − 56 = 1896.
        if (presenter.isBtfEnabled()) {
            contentHeight -= (int) getContext().getResources().getDimension(R.dimen.sdp_handlebar_height_flat);
        }

        contentHeight -= (int) getContext().getResources().getDimension(R.dimen.sdp_titlebar_height_flat);
    }

    /**
     * Example: ("onScrollFromFirstScreen", 1896, 300) gives "javascript:typeof
     * onScrollFromFirstScreen === 'function' && onScrollFromFirstScreen(1896,300)", so nothing
     * runs if the page has not defined the function. Arguments are joined by their string form,
     * without quoting.
     */
    private void callScriptFunction(@NonNull String methodName, @Nullable Object... args) {
        String parameters = TextUtils.join(",", args);
        evaluateScript(String.format(Locale.getDefault(), "javascript:typeof %s === 'function' && %<s(%s)", methodName, parameters));
    }

    /**
     * Posting defers loadUrl to the view's message queue; recording the runnable lets destroyView
     * cancel it.
     */
    private void evaluateScript(@NonNull String script) {
        Runnable runnable = () -> loadJavascript(script);
        pendingScripts.add(runnable);
        post(runnable);
    }

    /**
     * Does nothing until a parent is connected.
     */
    private void dispatchParentScroll(boolean scrollLocked) {
        if (scrollParent != null) {
            scrollParent.setScrollLocked(scrollLocked);
        }
    }

    /**
     * Only an Activity context gives a window to read; otherwise systemUiHidden stays false and
     * the stored device height is used.
     */
    private void initSystemUiState(@NonNull Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.getWindow() != null) {
                final int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                systemUiHidden = (systemUiVisibility & SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
            }
        }

        updateContentHeight();
    }

    private void setBtfViewReachedTopState(boolean isReachedTop) {
        if (reachedTop != isReachedTop) {
            presenter.sendReachedTop(isReachedTop);
            reachedTop = isReachedTop;
        }
    }

    /**
     * Both page URLs and "javascript:" strings go through loadUrl.
     */
    private void loadJavascript(String script) {
        loadUrl(script);
    }

    @Override
    public void flushPageLogs() {
        // The buffer is cleared after handing it over, so the next flush starts empty.
        presenter.logEvents(pageLogParams);
        pageLogParams.clear();
    }

    public void applyAbTest() {
        // Both branches set abTestEnabled, so later height recalculations give 0. Only the
        // non-snackbar branch collapses the view now, relayouts, and unlocks the parent so it can
        // scroll past the empty view.
        if (SdpABTest.isBlockWebViewCrashTest()) {
            abTestEnabled = true;

            if (SdpABTest.isShowUiWhenBtfCrash()) {
                presenter.showWebViewCrashedSnackBar();
            } else {
                updateContentHeight();
                requestLayout();
                dispatchParentScroll(false);
            }
        }
    }

    @Override
    public void onSystemUiVisibilityChanged(int visibility) {
        // Height is recomputed only when the hide-navigation flag was clear in the stored state
        // and is still clear in the new visibility; the stored state is then replaced either way.
        if (systemUiHidden) {
            boolean showSystemUi = (visibility & SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
            if (showSystemUi) {
                updateContentHeight();
                requestLayout();
            }
        }

        systemUiHidden = (visibility & SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
    }

    @Override
    public void openWebView(@NonNull String open_url, @Nullable String deal_id, boolean shouldSendToOpener) {
        Activity activity = ActivityUtil.getActivity(getContext());

        // Does nothing when the context does not resolve to an Activity.
        if (activity != null) {
            WebViewIntentHandler.startWebView(activity, open_url, true, deal_id, shouldSendToOpener, TitleBarStyle.WHITE_GNB_BACK_TITLE.getValue());
        }
    }

    @Override
    public void onScrollChanged2(@NonNull NestedScrollView nestedScrollView, int i, int i1, int i2, int i3, int i4) {
        // The parent's scroll measured from this view's top; e.g. i1 1500, i4 0 and top 1200 give
        // 300.
        int scrollY = (i1 + i4) - getTop();

        // The page hears about the scroll only while its own content is at the top, after
        // onMethodLoaded matched the key, and once the parent has moved past this view's top.
        if (getScrollY() == 0 && methodLoaded && scrollY > 0) {
            callScriptFunction("onScrollFromFirstScreen", contentHeight, scrollY);
        }

        // With contentHeight 1896, the view counts as reached top once scrollY is at least 1896.
        final boolean isReachedTop = contentHeight <= scrollY;
        setBtfViewReachedTopState(isReachedTop);
    }

    @Override
    public void destroyView() {
        // Interfaces and queued scripts are removed before destroy() so no JavaScript callback or
        // posted load reaches the destroyed WebView.
        removeJavascriptInterface("CoupangApp");
        removeJavascriptInterface("CoupangAppTracking");
        removeJavascriptInterface("CoupangRecommendStore");
        removeJavascriptInterface("brandSDPDetailContentView");
        removeJavascriptInterface("CoupangWebView");

        for (Runnable r : pendingScripts) {
            removeCallbacks(r);
        }

        destroy();
    }

    @Override
    public void setScrollOffset(int offset) {
        // Sets the height directly; a later updateContentHeight or updateHeight replaces it.
        this.contentHeight = offset;
        this.requestLayout();
    }

    @Override
    public void openOfferList(@Nullable String categoryId, @Nullable String url, @Nullable String deal) {
        OfferListRemoteIntentBuilder.newBuilder()
            .categoryId(categoryId)
            .dealId(deal)
            .landingUrl(url)
            .start(getContext());
    }

    @Override
    public void openBrandList() {
        WishPagerRemoteIntentBuilder.newBuilder()
            .page(WishPage.BRAND_LIST)
            .withDefaultOptions()
            .start(getContext());
    }

    @Override
    public void onFling2(int velocitY) {
        SdpLog.debug("BTF.onFling: " + velocitY);
        // Only positive velocities handed over by the parent start a fling here.
        if (velocitY <= 0) {
            return;
        }

        // Moving one pixel off the top keeps getScrollY() non-zero, so touch handling and
        // computeScroll do not treat the page as at its top. Clearing flingPending stops
        // computeScroll from handing this fling back to the parent.
        scrollTo(0, 1);
        flingPending = false;
        flingScrolling = true;
        if (scrollParent != null) {
            scrollParent.setFlingStatus(true);
        }

        if (scroller != null) {
            scroller.forceFinished(true);
            // The scroller runs from 0 toward Integer.MAX_VALUE, and computeScroll copies its
            // current Y into scrollTo while flingScrolling is set.
            scroller.fling(0, 0, 0, velocitY, 0, 0, 0, Integer.MAX_VALUE, 0, 0);
        }
    }

    @Override
    public void loadPage(@NonNull String loadUrl, @Nullable String methodLoadedKey) {
        if (StringUtil.isEmpty(loadUrl)) {
            return;
        }

        // Repeating the last URL does not reload the page.
        if (loadUrl.equals(loadedUrl)) {
            return;
        }

        this.loadedUrl = loadUrl;
        this.methodLoaded = false;

        // Example: key "7" gives "vid7", and a null or empty key gives "vid0".
        if (StringUtil.isEmpty(methodLoadedKey)) {
            this.methodLoadedKey = "vid0";
        } else {
            this.methodLoadedKey = "vid" + methodLoadedKey;
        }

        try {
            evaluateScript(buildUrl(loadUrl, this.methodLoadedKey));
        } catch (Exception e) {
            // Clearing loadedUrl lets the same URL be tried again.
            this.loadedUrl = null;
            L.error(getContext(), e.getMessage(), e);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        // When the scroller is absent or finished, a parent-driven fling ends and the parent's
        // fling status is cleared once.
        if (scroller == null || !scroller.computeScrollOffset()) {
            if (flingScrolling) {
                flingScrolling = false;
                if (scrollParent != null) {
                    scrollParent.setFlingStatus(false);
                }
            }
            return;
        }

        // A fling from this view's own gesture that has reached the page top passes its remaining
        // velocity to the parent, once.
        if (getScrollY() == 0 && flingPending) {
            flingPending = false;

            if (scrollParent != null) {
                scrollParent.onFling2((int) scroller.getCurrVelocity());
            }
        }

        // Only flings received from the parent are moved here; for a fling from the view's own
        // gesture, the WebView scrolls itself and the scroller only tracks velocity.
        if (flingScrolling) {
            scrollTo(0, scroller.getCurrY());
        }
    }

    @Override
    public void updateHeight() {
        // Unlike updateContentHeight, this subtracts the status bar and title bar and ignores the
        // handlebar, system UI state and A/B test; e.g. 2000 − 60 − 56 = 1884.
        contentHeight = DeviceInfoSharedPref.getDeviceHeight() - WidgetUtil.getStatusBarHeight(getContext()) - (int) getContext().getResources().getDimension(R.dimen.sdp_titlebar_height_flat);
        requestLayout();
    }

    int getRealDeviceHeight() {
        // The result is cached after the first lookup, and any exception falls back to the stored
        // device height.
        if (realDeviceHeight == 0) {
            try {
                Point point = new Point();
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                if (windowManager == null) {
                    realDeviceHeight = DeviceInfoSharedPref.getDeviceHeight();
                } else {
                    windowManager.getDefaultDisplay().getRealSize(point);
                }
                realDeviceHeight = point.y;
            } catch (Exception e) {
                realDeviceHeight = DeviceInfoSharedPref.getDeviceHeight();
            }
        }
        return realDeviceHeight;
    }

    /**
     * Fed by onTouchEvent, it records the drag direction and starts velocity tracking for positive
     * vertical flings. It returns false, so the WebView still handles the gesture.
     */
    private class BtfDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX,
                                float distanceY) {
            // Example: distanceX 12 and distanceY 5 count as horizontal, so ACTION_MOVE then locks
            // the parent.
            horizontalScroll = Math.abs(distanceX) > Math.abs(distanceY);
            return false;
        }

        @Override
        public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX,
                               float velocityY) {

            if (velocityY <= 0 || horizontalScroll) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            // flingPending makes computeScroll hand the velocity to the parent when the page
            // reaches its top.
            flingPending = true;
            flingScrolling = false;
            if (scroller != null) {
                scroller.forceFinished(true);
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, 0, Integer.MAX_VALUE, 0, 0);
            }

            return false;
        }
    }

    @JavascriptInterface
    public void onMethodLoaded(@Nullable String key) {
        // The presenter is told of a successful landing whether or not the key matches.
        methodLoaded = methodLoadedKey != null && methodLoadedKey.equals(key);
        presenter.onLandSuccess();
    }

    @JavascriptInterface
    public int getWebTopInvisibleHeight() {
        // Title bar height minus this view's top plus the parent's scroll; e.g. 56 − 1200 + 1500 =
        // 356. It needs a connected parent.
        return (scrollParent.getTitleBarHeight() - getTop() + scrollParent.getScrollY());
    }

    @JavascriptInterface
    public void onNeedLogin(String url) {
        presenter.handleLoginRequest(url);
    }

    @Override
    protected void initWebView() {
        super.initWebView();

        Context context = getContext();
        // Outside edit mode, this installs BtfWebClient with this view as listener and exposes the
        // view to JavaScript as brandSDPDetailContentView, which destroyView later removes.
        if (!isInEditMode()) {
            setWebViewClient(new BtfWebClient(context, this));
            addJavascriptInterface(this, "brandSDPDetailContentView");
        }

        setFocusable(false);
        // The detector and scroller exist only after this runs, which is why other methods check
        // them for null.
        gestureDetector = new GestureDetector(context, new BtfDetector());
        scroller = new OverScroller(context);
    }

    /**
     * vertical scroll value 를 reset
     */
    @Override
    public void resetScroll() {
        // Stops the tracked fling, then the WebView's own fling with zero velocity, then jumps to
        // the top.
        if (scroller != null) {
            scroller.forceFinished(true);
        }

        flingScroll(0, 0);
        scrollTo(0, 0);
    }

    @Override
    public void handleAction(int action, @NonNull StringMap data) {
        presenter.handleWebViewEvent(action, data);
    }

    @JavascriptInterface
    public void onAddBrandToFavorite() {
        presenter.showAddFavoriteSnackBar();
    }

    @JavascriptInterface
    public void onRemoveBrandFromFavorite() {
        presenter.showRemoveFavoriteSnackBar();
    }

    @JavascriptInterface
    public void leavePageLogUpdateEvent(@Nullable String json) {
        // Top-level keys are merged into pageLogParams until the next flushPageLogs, and a
        // repeated key overwrites. The map is fully built before merging, so malformed JSON adds
        // nothing.
        try {
            Map<String, Object> map = jsonToMap(new JSONObject(json));
            for (String key : map.keySet()) {
                pageLogParams.put(key, map.get(key));
            }
        } catch (JSONException e) {
        }
    }

    @JavascriptInterface
    public void leaveAdvertisingViewableLogUpdateEvent(@Nullable String json) {
        try {
            JSONArray jsonObjectArr = new JSONArray(json);
            WebViewedItemInfo webViewedItemInfo;
            for (int i = 0; i < jsonObjectArr.length(); i++) {
                // Each entry must carry url, exposedTime, viewedTime and immediate; a missing
                // field throws and skips the remaining entries, while earlier ones are already
                // applied.
                JSONObject jsonObject = jsonObjectArr.getJSONObject(i);
                String url = jsonObject.getString("url");
                long exposeTime = jsonObject.getLong("exposedTime");
                long viewedTime = jsonObject.getLong("viewedTime");
                boolean immediate = jsonObject.getBoolean("immediate");

                webViewedItemInfo = viewedItems.get(url);

                // Immediate entries, or those viewed at least the viewable time, are sent now and
                // dropped from the pending map. Others are stored per url with the latest times
                // and sent on detach. With a threshold of 1000, a viewedTime of 1200 sends now and
                // 400 waits.
                if (immediate || viewedTime >= ViewableImpressionLogManager.Companion.getViewableTime()) {
                    ViewableImpressionLogManager.Companion.sendLog(url, exposeTime, viewedTime);
                    viewedItems.remove(url);
                } else {
                    if (webViewedItemInfo == null) {
                        viewedItems.put(url, new WebViewedItemInfo(exposeTime, viewedTime));
                    } else {
                        webViewedItemInfo.setExposedTime(exposeTime);
                        webViewedItemInfo.setViewedTime(viewedTime);
                    }
                }
            }
        } catch (JSONException e) {
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Width comes from normal measurement, but height is always contentHeight, whatever the
        // parent allows.
        setMeasuredDimension(getMeasuredWidth(), contentHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        presenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Pending viewable impressions are sent and cleared before the presenter is detached.
        presenter.logViewableImpressions(viewedItems);
        viewedItems.clear();
        presenter.detachView();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Records where the touch started so ACTION_MOVE can tell its direction.
            lastTouchY = e.getY();
        }

        return super.onInterceptTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        if (gestureDetector != null) {
            // The detector runs first so onScroll has set horizontalScroll before the switch reads
            // it.
            gestureDetector.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            // A new touch cancels any fling in progress and clears the parent's fling status.
            case MotionEvent.ACTION_DOWN: {
                lastTouchY = ev.getY();
                horizontalScroll = false;
                flingPending = false;
                flingScrolling = false;

                if (scroller != null && !scroller.isFinished()) {
                    scroller.forceFinished(true);
                }

                if (scrollParent != null) {
                    scrollParent.setFlingStatus(false);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (horizontalScroll) {
                    dispatchParentScroll(true);
                } else {
                    float moveY = ev.getY();
                    // At the page top with the finger below its start (e.g. lastTouchY 400, moveY
                    // 430), the parent is released and the event is left unconsumed so the parent
                    // can scroll.
                    if (getScrollY() == 0 && moveY > lastTouchY) {
                        dispatchParentScroll(false);
                        return false;
                    }
                }

                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                horizontalScroll = false;
                // Locks the parent while the page is scrolled and releases it when the page is at
                // its top.
                dispatchParentScroll(getScrollY() != 0);
                break;
            }

            case MotionEvent.ACTION_UP: {
                horizontalScroll = false;
                dispatchParentScroll(getScrollY() != 0);

                break;
            }
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void setConnectedScrollParent(@Nullable ConnectedScrollParent scrollParent) {
        this.scrollParent = scrollParent;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
