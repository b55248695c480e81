/*
 * Shows the product page's lower web content at a fixed height derived from the device screen, and
 * shares vertical scrolling and flings with a connected scroll parent. loadBtfUrl adds member and
 * method-key query parameters and posts the load. The page echoes the key through the
 * onMethodLoaded bridge, and only a matching echo lets onNestedScroll forward scroll offsets into
 * page script. Touch handling, a gesture detector and an OverScroller share the
 * horizontalScrolling, flingPending and flingActive flags, which decide when this view takes
 * motion and when it hands velocity to the parent. A presenter bound on attach and unbound on
 * detach receives scroll-state changes and log events.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.OverScroller;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.web.landing.WebViewIntentHandler;
import com.telvilia.mobile.commonui.web.view.CoupangWebView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.cart.common.module.CartModelFactory;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.deeplink.OfferListRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.log.SdpLog;
import com.telvilia.mobile.domain.sdp.model.BtfInteractorImpl;
import com.telvilia.mobile.domain.sdp.presenter.BtfPresenter;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.widget.BtfActionListener;
import com.telvilia.mobile.domain.sdp.widget.BtfWebClient;
import com.telvilia.mobile.domain.sdp.widget.ConnectedScrollChild;
import com.telvilia.mobile.domain.sdp.widget.ConnectedScrollParent;
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SdpBtfView extends CoupangWebView
        implements SdpBtfViewInterface, BtfActionListener, ConnectedScrollChild, OnScrollChangedListener {
    /**
     * Height forced in onMeasure, set by updateHeights or resetHeight.
     */
    private int viewHeight;
    /**
     * viewHeight minus the title bar, passed to page script as the first argument of
     * onScrollFromFirstScreen.
     */
    private int contentHeight;
    /**
     * Taken from the layout flags; when true on older platforms the status bar height is
     * subtracted.
     */
    private boolean bottomBarShown = false;
    /**
     * When true the height comes from the saved preference instead of the display.
     */
    private boolean useSavedDeviceHeight = false;
    /**
     * Posted load runnables, kept so cancelPendingLoads can remove any that have not yet run.
     */
    private List<Runnable> pendingRunnables = new ArrayList<>();
    private final ModuleLazy<DeviceUser> deviceUserModule = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<CartModelFactory> cartModelFactoryModule = new ModuleLazy<>(CartModule.CART_MODEL_FACTORY);
    /**
     * Built as a field initializer, so it exists before the constructors call init, whose
     * updateHeights reads isBottomButtonVisible.
     */
    private BtfPresenter presenter = new BtfPresenter(getContext().hashCode(),
            new BtfInteractorImpl(getContext().hashCode(), deviceUserModule.get()), deviceUserModule.get(),
            cartModelFactoryModule.get().getCartDataStore());
    private GestureDetector gestureDetector;
    private OverScroller scroller;
    /**
     * Cached display height; 0 means it has not been read yet.
     */
    private int realDeviceHeight;
    /**
     * Y of the last ACTION_DOWN, compared with MOVE positions to detect a downward drag while at
     * the top.
     */
    private float touchStartY;
    private boolean horizontalScrolling;
    /**
     * Set by this view's own gesture fling and cleared once that velocity is handed to the parent
     * at the top.
     */
    private boolean flingPending;
    /**
     * True while computeScroll applies the scroller position to this view, after onFlingStart.
     */
    private boolean flingActive;
    /**
     * Last reported scroll state, so the presenter only hears about changes.
     */
    private boolean scrolledDown;
    private ConnectedScrollParent scrollParent;
    /**
     * Prevents reloading the same URL.
     */
    private String loadedUrl;
    /**
     * Sent as methodLoadedKey; the page must echo it to onMethodLoaded.
     */
    private String loadedKey;
    /**
     * Reset on each new load and set only by a matching echo.
     */
    private boolean methodLoaded;

    public SdpBtfView(Context context) {
        super(context);

        init();
    }

    public SdpBtfView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public SdpBtfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Only heights are computed here; the detector and scroller are created in
     * registerJsInterfaces and null-checked wherever they are used.
     */
    private void init() {
        updateHeights();
    }

    @Override
    protected void registerJsInterfaces() {
        super.registerJsInterfaces();

        Context context = getContext();

        // In edit mode the web client and the bridge are skipped, but the detector and scroller
        // are still created below.
        if (!isInEditMode()) {
            setWebViewClient(new BtfWebClient(context, this));
            // Exposes onMethodLoaded to page scripts under this name.
            addJavascriptInterface(this, "brandSDPDetailContentView");
        }
        this.setFocusable(false);

        gestureDetector = new GestureDetector(context, new BtfDetector());
        scroller = new OverScroller(context);
    }

    /**
     * Example with display 2000px, status bar 50, handle bar 100 and title bar 120, where the
     * bottom bar is shown on an older platform and the bottom button is visible: viewHeight = 2000
     * - 50 - 100 = 1850 and contentHeight = 1730. The dimension values are truncated to int.
     */
    private void updateHeights() {
        if (useSavedDeviceHeight) {
            viewHeight = DeviceInfoSharedPref.getDeviceHeight();
        } else {
            viewHeight = getRealDeviceHeight();
        }
        if (bottomBarShown && !VersionUtils.isNewerPlatform()) {
            viewHeight = viewHeight - WidgetUtil.getStatusBarHeight(getContext());
        }
        if (presenter.isBottomButtonVisible()) {
            viewHeight = viewHeight - (int) getContext().getResources().getDimension(R.dimen.sdp_handlebar_height_flat);
        }
        contentHeight = viewHeight - (int) getContext().getResources().getDimension(R.dimen.sdp_titlebar_height_flat);
    }

    /**
     * Reads the display height once, with getRealSize on API 17 and later, and caches it. Any
     * exception falls back to the saved preference height.
     */
    int getRealDeviceHeight() {
        if (realDeviceHeight == 0) {
            try {
                Point size = new Point();
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                if (windowManager == null) {
                    realDeviceHeight = DeviceInfoSharedPref.getDeviceHeight();
                } else if (Build.VERSION.SDK_INT >= 17) {
                    windowManager.getDefaultDisplay().getRealSize(size);
                } else {
                    windowManager.getDefaultDisplay().getSize(size);
                }
                realDeviceHeight = size.y;
            } catch (Exception e) {
                realDeviceHeight = DeviceInfoSharedPref.getDeviceHeight();
            }
        }
        return realDeviceHeight;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The presenter is bound only while this view is attached to a window.
        presenter.attachView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        presenter.unbindView();
    }

    @Override
    public void cancelPendingLoads() {
        removeJavascriptInterface("CoupangAppTracking");

        // removeCallbacks drops only runnables still queued; a load that has already started
        // continues.
        for (Runnable runnable : pendingRunnables) {
            this.removeCallbacks(runnable);
        }
    }

    @Override
    public void openOfferList(String vendorId, String vendorItemId, String isSingle) {
        OfferListRemoteIntentBuilder.create().vendorId(vendorId).single(isSingle).vendorItemId(vendorItemId)
                .start(getContext());
    }

    @Override
    public void openWebPage(String url, String caption, boolean isWebPopup) {
        // Does nothing when the context does not resolve to an activity.
        Activity activity = ActivityUtil.getActivity(getContext());
        if (activity != null) {
            WebViewIntentHandler.startWebView(activity, url, true, caption, isWebPopup,
                    TitleBarStyle.BACK_BUTTON_BAR_TYPE.getValue());
        }
    }

    @Override
    public void resetHeight() {
        // Uses the saved height minus the status bar, ignoring the flags and bottom button that
        // updateHeights applies; contentHeight is left unchanged.
        viewHeight = DeviceInfoSharedPref.getDeviceHeight() - WidgetUtil.getStatusBarHeight(getContext());

        requestLayout();
    }

    @Override
    public void scrollToTop() {
        if (scroller != null) {
            // Stops any fling first, so computeScroll finishes it instead of pulling the view away
            // from the top again.
            scroller.forceFinished(true);
        }
        scrollTo(0, 0);
    }

    @Override
    public void applyLayoutFlags(int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Bit 4 clear means the bottom bar is shown; below Jelly Bean the previous value is
            // kept.
            bottomBarShown = (flags & 4) == 0;
        }
        useSavedDeviceHeight = (flags & 2) == 0;
        updateHeights();
        requestLayout();
    }

    @Override
    public void loadBtfUrl(String btfUrl, String videoUrl) {
        // An empty URL or the URL already loaded is ignored; a failure clears loadedUrl so the
        // same URL can be retried.
        if (StringUtil.isEmpty(btfUrl) || btfUrl.equals(loadedUrl)) {
            return;
        }

        loadedUrl = btfUrl;
        methodLoaded = false;
        // With no video URL the key is "vid0"; with a video URL "x" it is "vidx".
        if (StringUtil.isEmpty(videoUrl)) {
            loadedKey = "vid0";
        } else {
            loadedKey = "vid" + videoUrl;
        }

        try {
            postLoadUrl(buildUrl(btfUrl, loadedKey));
        } catch (Exception e) {
            loadedUrl = null;
            L.error(getContext(), e.getMessage(), e);
        }
    }

    /**
     * For example, "…/btf?a=1" with key "vid0" becomes
     * "…/btf?a=1&memberSrl=<member>&methodLoadedKey=vid0".
     */
    private String buildUrl(String btfUrl, String methodName) {
        Uri.Builder uriBuilder = Uri.parse(btfUrl).buildUpon();

        uriBuilder.appendQueryParameter("memberSrl", deviceUserModule.get().getMemberSrl());
        uriBuilder.appendQueryParameter("methodLoadedKey", methodName);

        return uriBuilder.toString();
    }

    /**
     * Loads through post so the call runs later on the view's message queue, and records the
     * runnable for cancellation.
     */
    private void postLoadUrl(final String url) {
        Runnable loadRunnable = new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
            }
        };
        pendingRunnables.add(loadRunnable);
        post(loadRunnable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Keeps the measured width but forces the height to viewHeight, whatever the height spec
        // asks for.
        setMeasuredDimension(getMeasuredWidth(), viewHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            // The detector sees each event before the switch, so onScroll and onFling have already
            // updated horizontalScrolling and flingPending.
            gestureDetector.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getY();
                // A new touch clears all gesture state and tells the parent that no fling is
                // running.
                horizontalScrolling = false;
                flingPending = false;
                flingActive = false;
                if (scrollParent != null) {
                    scrollParent.setFlingStatus(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalScrolling) {
                    // During a horizontal drag the parent is told the child is scrolling.
                    notifyScrollParent(true);
                } else {
                    float touchY = ev.getY();
                    // At the top with the finger moving down, for example from a start of 100 to
                    // 140, the parent is told the child is not scrolling, and false is returned
                    // without passing the event to the web view.
                    if (getScrollY() == 0 && touchY > touchStartY) {
                        notifyScrollParent(false);
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                horizontalScrolling = false;
            case MotionEvent.ACTION_UP:
                horizontalScrolling = false;
                // On release the parent is told the child is scrolling only if the view is away
                // from the top.
                notifyScrollParent(getScrollY() != 0);
                break;
        }

        return super.onTouchEvent(ev);
    }

    private void notifyScrollParent(boolean consume) {
        if (scrollParent != null) {
            scrollParent.setChildScrolling(consume);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Reports only transitions: a scrollY change of 0→5 reports true, 5→12 reports nothing,
        // and 12→0 reports false.
        boolean scroll = getScrollY() > 0;
        if (scrolledDown != scroll) {
            presenter.onScrollStateChanged(scroll);
            scrolledDown = scroll;
        }
    }

    @Override
    public void onNestedScroll(int top, int scrolledY, int dx, int dy, int consumed) {
        // Example: consumed 0, scrolledY 300 and top 200 give firstDy 100, so at the top with the
        // method confirmed the page gets onScrollFromFirstScreen(contentHeight, 100).
        int firstDy = consumed + scrolledY - getTop();
        if (getScrollY() == 0 && methodLoaded && firstDy > 0) {
            runJavascript("onScrollFromFirstScreen", contentHeight, firstDy);
        }
    }

    @Override
    public void onFlingStart(int velocity) {
        SdpLog.log("BTF.onFling: " + velocity);
        // Only positive velocities start a fling here.
        if (velocity <= 0) {
            return;
        }

        // Moves one pixel off the top, so getScrollY is no longer 0 when the scroller takes over.
        scrollTo(0, 1);
        flingPending = false;
        flingActive = true;
        if (scrollParent != null) {
            scrollParent.setFlingStatus(true);
        }
        if (scroller != null) {
            scroller.forceFinished(true);
            // Flings from 0 downward with no upper bound; computeScroll applies each position
            // while flingActive is set.
            scroller.fling(0, 0, 0, velocity, 0, 0, 0, Integer.MAX_VALUE, 0, 0);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        // While the scroller runs, a pending gesture fling that reaches the top hands its current
        // velocity to the parent once. Only parent-started flings, which set flingActive, move
        // this view. When the scroller stops, flingActive is cleared and the parent is told.
        if (scroller != null && scroller.computeScrollOffset()) {
            // at the top, hand the remaining fling velocity over to the parent
            if (getScrollY() == 0 && flingPending) {
                flingPending = false;
                if (scrollParent != null) {
                    scrollParent.onChildFling((int) scroller.getCurrVelocity());
                }
            }
            if (flingActive) {
                scrollTo(0, scroller.getCurrY());
            }
        } else if (flingActive) {
            // stop to scroll
            flingActive = false;
            if (scrollParent != null) {
                scrollParent.setFlingStatus(false);
            }
        }
    }

    @Override
    public void setConnectedScrollParent(ConnectedScrollParent parent) {
        scrollParent = parent;
    }

    /**
     * Called from page script on the JavaScript bridge thread; an echo from an earlier load does
     * not match the current key, so it leaves methodLoaded false.
     */
    @JavascriptInterface
    public void onMethodLoaded(String methodKey) {
        methodLoaded = loadedKey != null && loadedKey.equals(methodKey);
    }

    @Override
    public void onAction(String actionType) {

    }

    /**
     * For example, ("onScrollFromFirstScreen", 1730, 100) becomes "javascript:typeof
     * onScrollFromFirstScreen === 'function' && onScrollFromFirstScreen(1730,100)". %<s reuses the
     * method name, and the typeof guard skips the call when the page does not define the function.
     */
    private void runJavascript(String methodName, Object... params) {
        String paramsStr = TextUtils.join(",", params);
        postLoadUrl(String.format(Locale.getDefault(),
                "javascript:typeof %s === 'function' && %<s(%s)", methodName, paramsStr));
    }

    /**
     * Classifies drags as horizontal or vertical and records downward flings for computeScroll to
     * hand to the parent.
     */
    private class BtfDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Horizontal drags and non-positive vertical velocities start no fling.
            if (velocityY <= 0 || horizontalScrolling) {
                return false;
            }

            flingPending = true;
            flingActive = false;
            if (scroller != null) {
                scroller.forceFinished(true);
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, 0, Integer.MAX_VALUE, 0, 0);
            }

            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Re-evaluated on every scroll step: horizontal when the X distance of that step
            // exceeds the Y distance.
            horizontalScrolling = Math.abs(distanceX) > Math.abs(distanceY);
            return false;
        }
    }

    @Override
    public void logEvent(int event, StringMap map) {
        // Forwards to the presenter unchanged.
        presenter.logEvent(event, map);
    }
}
