/*
 * Shows product detail web content at a fixed viewHeight inside a connected scroll parent, and
 * hands vertical flings and the scroll lock back and forth with that parent. Touches pass through
 * a GestureDetector whose onFling starts the OverScroller. computeScroll forwards that velocity to
 * the parent once scrollY is 0, and a fling the parent sends back through onFling2 is played out
 * with scrollTo. Page loads and JS calls are posted as Runnables that detach can cancel. JS calls
 * wait until the page reports the key given to loadWebUrl. Scroll changes from the parent
 * NestedScrollView go to the page and to an ActivityEvent toolbar channel.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.OverScroller
import androidx.core.widget.NestedScrollView
import com.telvilia.mobile.common.files.DeviceInfoSharedPref
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.common.SdpABTest
import com.telvilia.mobile.domain.sdp.log.SdpLog
import com.telvilia.mobile.domain.sdp.redesign.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.redesign.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.redesign.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.redesign.utility.ContextEventHelper
import com.telvilia.mobile.domain.sdp.redesign.utility.getActivityHash
import com.telvilia.mobile.domain.sdp.widget.ConnectedScrollChild
import com.telvilia.mobile.domain.sdp.widget.ConnectedScrollParent
import com.telvilia.mobile.domain.sdp.widget.OnScrollChangedListener
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import kotlin.math.abs

@SuppressLint("SetJavaScriptEnabled")
class ProductDetailWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MvpWebView<ProductDetailWebViewInterface, ProductDetailWebViewPresenter>(context, attrs, defStyleAttr), ProductDetailWebViewInterface, ConnectedScrollChild, OnScrollChangedListener, ContextEventHelper {

    /**
     * True only after the page calls onMethodLoaded with the key from loadWebUrl; it gates
     * evaluateScriptIfLoaded and the page calls in onScrollChanged.
     */
    private var methodLoaded = false
    private var methodLoadKey: String? = null

    /**
     * onMeasure forces this height. It is the device height minus any navigation bar, or the value
     * from setScrollOffset, and 0 after expandToFullHeight when the flag is on.
     */
    private var viewHeight = 0

    private var scrollingHorizontally = false
    private var lastTouchY = 0f
    /**
     * Set when a fling started in this view is waiting for scrollY to reach 0 so it can go to the
     * parent.
     */
    private var pendingFling = false
    /**
     * Set while a fling that the parent passed in through onFling2 is being applied in
     * computeScroll.
     */
    private var flinging = false
    private var scrollParent: ConnectedScrollParent? = null

    private var expanded = false

    /**
     * Last visibility posted, so onScrollChanged posts only when it changes.
     */
    private var toolbarVisible = false

    /**
     * Filled by postLoadUrl and walked in cancelPendingRunnables; walking a synchronizedList needs
     * the explicit lock taken there.
     */
    private val pendingRunnables = Collections.synchronizedList(ArrayList<Runnable>())

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Only a positive vertical velocity that is not part of a horizontal drag is captured;
            // onTouchEvent ignores what the detector returns.
            if (velocityY <= 0 || scrollingHorizontally) {
                return super.onFling(e1, e2, velocityX, velocityY)
            }

            pendingFling = true
            flinging = false
            scroller.forceFinished(true)
            // For example, velocityY 3000 starts a fling from y 0 with Int.MAX_VALUE as the only
            // upper bound, and computeScroll later reads its currVelocity.
            scroller.fling(0, 0, 0, velocityY.toInt(), 0, 0, 0, Int.MAX_VALUE, 0, 0)
            return false
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Updated on every scroll step, and cleared on DOWN, UP and CANCEL in onTouchEvent.
            scrollingHorizontally = abs(distanceX) > abs(distanceY)
            return false
        }
    })

    private val scroller = OverScroller(context)

    private var hasNavigationBar = false

    init {
        settings.javaScriptEnabled = true
        webViewClient = ProductDetailWebClient(context)
        // Only methods marked @JavascriptInterface are callable from the page under this name.
        addJavascriptInterface(this, "brandSDPDetailContentView")
        isFocusable = false

        // the navigation bar counts as shown unless the decor view hides it
        if (context is Activity) {
            val activity: Activity = context
            activity.window?.let {
                hasNavigationBar = activity.window.run {
                    (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0
                }
            }
        }

        // Runs after hasNavigationBar is set, so the bar height is subtracted when it is shown.
        updateViewHeight()
    }

    /**
     * JS interface callbacks run off the UI thread, so every load is posted to run on the UI
     * thread later, and it stays removable until then.
     */
    private fun postLoadUrl(url: String) {
        val runnable = Runnable {
            loadUrl(url)
        }
        pendingRunnables.add(runnable)
        post(runnable)
    }

    private fun updateViewHeight() {
        if (expanded && SdpABTest.isBlockWebViewCrashTest()) {
            viewHeight = 0
            return
        }
        // For example, a real height of 2400 with a 126 px navigation bar gives 2274.
        viewHeight = if (hasNavigationBar) {
            realDeviceHeight - DeviceInfoUtil.getNavigationBarHeight(context)
        } else {
            realDeviceHeight
        }
    }

    /**
     * Removes only runnables that have not run yet; the list itself is kept.
     */
    private fun cancelPendingRunnables() {
        synchronized(pendingRunnables) {
            pendingRunnables.forEach {
                removeCallbacks(it)
            }
        }
    }

    private fun evaluateScriptIfLoaded(script: String) {
        if (methodLoaded) {
            postLoadUrl(script)
        }
    }

    /**
     * Despite its name, this sets the parent's scroll lock: true locks the parent, false frees it.
     */
    private fun requestParentDisallowIntercept(disallowIntercept: Boolean) {
        scrollParent?.setScrollLocked(disallowIntercept)
    }

    override fun createPresenter(): ProductDetailWebViewPresenter {
        return ProductDetailWebViewPresenter(context.getActivityHash())
    }

    fun stopPresenter() {
        presenter.onStop()
    }

    override fun onScrollChanged(nestedScrollView: NestedScrollView, l: Int, t: Int, oldl: Int, oldt: Int, height: Int) {
        // How far the bottom of the parent viewport reaches past this view's top. For example, t
        // 1500, height 2000 and top 3000 give 500.
        val offset = t + height - top
        if (scrollY == 0 && methodLoaded && offset > 0) {
            callJsFunction("onScrollFromFirstScreen", viewHeight, offset)
        }

        // With viewHeight 2274, the toolbar counts as visible once offset reaches 2274.
        val toolbarVisible = viewHeight <= offset
        if (this.toolbarVisible != toolbarVisible) {
            // post the new visibility on this screen's ActivityEvent.showBtfToolbar channel
            val event = ActivityEvent::showBtfToolbar
            var liveData: LiveDataBus.BusMutableLiveData<Any>? = null
            // With no context hash there is no channel, so nothing is posted, but the stored
            // visibility is still updated.
            if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                // The channel key is the event class name, the event name and the instance id,
                // plus contextInfo when the annotation scope is SCOPE_FRAGMENT.
                var key = "${ActivityEvent::class.java.canonicalName}/${event.name}/$instanceId"
                if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = "$key/$contextInfo"
                }
                L.info("EventHelper", "${javaClass.simpleName} post ${ActivityEvent::class.java.simpleName}::${event.name} [$key]")
                liveData = LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<Any>
            }
            liveData?.postValue(toolbarVisible)
            this.toolbarVisible = toolbarVisible
        }
    }

    override fun setScrollOffset(height: Int) {
        // Skips the relayout when nothing changed; layoutParams must already be set.
        if (viewHeight == height) {
            return
        }

        viewHeight = height
        layoutParams.height = viewHeight
        requestLayout()
    }

    /**
     * Does nothing unless the flag is on. Setting expanded keeps later updateViewHeight calls at
     * 0, and the parent is unlocked.
     */
    fun expandToFullHeight() {
        if (!SdpABTest.isBlockWebViewCrashTest()) {
            return
        }
        expanded = true
        updateViewHeight()
        layoutParams?.let {
            it.height = viewHeight
        }
        requestLayout()
        requestParentDisallowIntercept(false)
    }

    override fun onFling2(vy: Int) {
        SdpLog.debug("BTF.onFling: $vy")
        if (vy <= 0) {
            return
        }

        // Moves one pixel off the top before the scroller starts driving scrollTo.
        scrollTo(0, 1)
        pendingFling = false
        flinging = true
        // Cleared in computeScroll once the scroller finishes.
        scrollParent?.setFlingStatus(true)

        scroller.forceFinished(true)
        scroller.fling(0, 0, 0, vy, 0, 0, 0, Int.MAX_VALUE, 0, 0)
    }

    /**
     * Stops this scroller and WebView's own fling, then jumps to the top.
     */
    override fun resetScrollPosition() {
        scroller.forceFinished(true)
        flingScroll(0, 0)
        scrollTo(0, 0)
    }

    /**
     * While the scroller runs, a pending user fling goes to the parent once at the top, and a
     * parent fling moves this view. Once it ends, the parent is told the fling stopped.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            if (scrollY == 0) {
                if (pendingFling) {
                    pendingFling = false
                    scrollParent?.onFling2(scroller.currVelocity.toInt())
                }
            }

            if (flinging) {
                scrollTo(0, scroller.currY)
            }
        } else {
            if (flinging) {
                flinging = false
                scrollParent?.setFlingStatus(false)
            }
        }
    }

    /**
     * getRealSize includes the system bars. If WindowManager is missing or throws, the stored
     * device height is used.
     */
    val realDeviceHeight: Int
        get() {
            var result = DeviceInfoSharedPref.getDeviceHeight()
            try {
                (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let {
                    val outPoint = Point()
                    it.defaultDisplay.getRealSize(outPoint)
                    result = outPoint.y
                }
            } catch (e: Exception) {
                ModuleManager.get(CommonModule.CRASHLYTICS).logException(e)
            }
            return result
        }

    /**
     * Called from page script; a null payload is ignored.
     */
    @JavascriptInterface
    fun leaveAdvertisingViewableLogUpdateEvent(srcLogs: String?) {
        srcLogs?.let { logs ->
            presenter.updateViewableLogs(logs)
        }
    }

    @JavascriptInterface
    fun leavePageLogUpdateEvent(srcLogs: String?) {
        srcLogs?.let { logs ->
            presenter.updateEventLogs(logs)
        }
    }

    /**
     * Removes the JS interface names, drops queued loads and destroys the WebView, so this
     * instance cannot load again after detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.resetViewableLogs()
        removeJavascriptInterface("CoupangApp")
        removeJavascriptInterface("CoupangAppTracking")
        removeJavascriptInterface("CoupangRecommendStore")
        removeJavascriptInterface("brandSDPDetailContentView")
        removeJavascriptInterface("CoupangWebView")
        cancelPendingRunnables()
        destroy()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            lastTouchY = ev.y
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is always viewHeight, whatever the parent's spec; the width comes from super.
        setMeasuredDimension(measuredWidth, viewHeight)
    }

    @JavascriptInterface
    fun onMethodLoaded(jsKey: String?) {
        // Matches only when a key was given and it equals the one the page sends; any other value
        // turns scripts off again.
        methodLoaded = methodLoadKey != null && methodLoadKey == jsKey
        evaluateScriptIfLoaded("javascript:var scrollEvent = document.createEvent(\"Event\"); scrollEvent.initEvent(\"scroll\", true, true);")
    }

    /**
     * At the top, a downward drag (y greater than at DOWN) frees the parent and returns false so
     * the parent takes the gesture. A horizontal drag locks the parent, and UP locks it unless the
     * view is back at the top.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (scrollingHorizontally) {
                    requestParentDisallowIntercept(true)
                } else if (scrollY == 0 && event.y > lastTouchY) {
                    requestParentDisallowIntercept(false)
                    return false
                }
            }

            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
                scrollingHorizontally = false
                pendingFling = false
                flinging = false
                if (!scroller.isFinished) {
                    scroller.forceFinished(true)
                }
                scrollParent?.setFlingStatus(false)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scrollingHorizontally = false
                requestParentDisallowIntercept(scrollY != 0)
            }
        }
        return super.onTouchEvent(event)
    }

    override fun setConnectedScrollParent(parent: ConnectedScrollParent?) {
        scrollParent = parent
    }

    /**
     * For example, ("onScrollFromFirstScreen", 2274, 500) gives "javascript:typeof
     * onScrollFromFirstScreen === 'function' && onScrollFromFirstScreen(2274,500)". Arguments are
     * joined as they are, without quotes.
     */
    fun callJsFunction(function: String, vararg args: Any) {
        val strArgs = TextUtils.join(",", args)
        val smt = String.format(Locale.getDefault(), "javascript:typeof %s === 'function' && %<s(%s)", function, strArgs)
        postLoadUrl(smt)
    }

    override fun loadWebUrl(webUrl: String, methodLoadKey: String?) {
        // A blank URL keeps the previous page and key.
        if (webUrl.isBlank()) {
            return
        }

        // The new page must report the new key before scripts run again.
        methodLoaded = false
        this.methodLoadKey = methodLoadKey

        try {
            postLoadUrl(webUrl)
        } catch (e: Exception) {
            presenter.clearWebUrl()
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(e)
        }
    }

}
