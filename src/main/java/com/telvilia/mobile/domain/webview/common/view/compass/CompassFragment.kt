/*
 * Shows a web page inside a bottom sheet dialog and finishes the host activity when that dialog is
 * dismissed; the fragment's own view is an empty placeholder. onViewCreated reads the launch
 * arguments into fields. showBottomSheet then builds the dialog and EcommerceWebView, registers
 * the JavaScript bridges and loads the URL, and configureBottomSheet sizes and styles the sheet
 * once the dialog shows. Page scripts steer the sheet through the bridges (height, dismissal,
 * title, close callbacks, purchases), and the fragment answers by calling JavaScript function
 * names the page stored earlier. When the compass flag is on, onDestroyView, the window-detach
 * listener and onSheetHidden all tear down through closeWebView, and its guard releases the web
 * view only once.
 */
package com.telvilia.mobile.domain.webview.common.view.compass

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.domain.purchase.DirectPurchaseRouter
import com.telvilia.mobile.common.domain.purchase.DirectPurchaseUseCase
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.util.ColorUtil
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger
import com.telvilia.mobile.domain.webview.common.databinding.WebviewBottomSheetBinding
import com.telvilia.mobile.domain.webview.common.presenter.CompassViewModel
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView
import com.telvilia.mobile.domain.webview.common.rebuild.WebviewUtil
import com.telvilia.mobile.domain.webview.common.rebuild.client.BottomSheetWebChromeClientAction
import com.telvilia.mobile.domain.webview.common.rebuild.client.IPageBehavior
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP
import com.telvilia.mobile.domain.webview.common.view.WebViewTitleInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.CompassPurchaseInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppCartCountInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppSyncTitleNameInterface
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable.RectDrawable
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetBehavior
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetDialog
import com.telvilia.mobile.rds.units.search.InternalRectDrawable
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import javax.inject.Inject

/**
 * Implements the purchase listener so that the CompassPurchaseInterface created in showBottomSheet
 * with this fragment can forward page requests to the overrides near the end of the class.
 */
@AndroidEntryPoint
class CompassFragment : Fragment(), CompassPurchaseInterface.CompassPurchaseListener {

    /**
     * Used both by the purchase bridge and by executeStartCallback to serialise the start-callback
     * parameters.
     */
    @Inject
    lateinit var commonGsonProvider: CommonGsonProvider
    /**
     * Theme decides whether configureBottomSheet gives the sheet rounded top corners.
     */
    @Inject
    lateinit var themeProvider: ApplicationThemeProvider
    /**
     * Destination for each purchase result handled in routePurchaseResult.
     */
    @Inject
    lateinit var directPurchaseRouter: DirectPurchaseRouter

    private val viewModel: CompassViewModel by viewModels()

    /**
     * Page to load. With the compass flag on, a null or empty value finishes the activity before
     * any dialog is built.
     */
    private var url: String? = null
    private var title: String? = null
    private var isShowDivider = true
    /**
     * When false, title updates sent by page scripts are ignored.
     */
    private var allowChangingTitle = true
    private var style: String? = null
    /**
     * Pixel height last set by the page through the height bridge. A collapse restores this value
     * before it falls back to the configured height.
     */
    private var sheetHeight: Int? = null
    /**
     * When true, the sheet content stays invisible and undimmed until the page reports its height,
     * which then shows the container and adds dimming back.
     */
    private var isAllowAdjustHeight = false
    /**
     * Assigned in showBottomSheet and set back to null by closeWebView; callbacks that run after
     * teardown pass the null value on to WebviewUtil.
     */
    private var webView: EcommerceWebView? = null
    /**
     * Pending start callback from the page. It runs and is cleared on onResume or on the error
     * event, and it is dropped in onDestroyView when the flag is on.
     */
    private var onStartCallbackAction: CompassPurchaseInterface.OnStartCallbackAction? = null

    // JS callback notified with the close reason when the sheet is dismissed
    private var closeDetailCallback: String? = null

    /**
     * Set when a hidden or collapsed state made the sheet dismiss itself. writeCloseDetail ranks
     * it below isDismissedByScript.
     */
    private var isClosedBySheet: Boolean? = null
    /**
     * Set when the page asks for dismissal. It takes precedence in writeCloseDetail.
     */
    private var isDismissedByScript: Boolean? = null
    /**
     * Guard that lets closeWebView run its teardown at most once.
     */
    private var isWebViewClosed = false
    private var lastSheetState: Int? = null

    /**
     * These nullable booleans stay null when their argument is absent. Every check compares them
     * with true, so an absent value behaves like false.
     */
    private var isSkipCollapsed: Boolean? = null
    /**
     * Sheet height in dp for the FIXED and EXPANDABLE_BASIC styles. A positive value is an
     * absolute height, MATCH_PARENT and WRAP_CONTENT pass through unchanged, and any other
     * negative value means the screen's long side minus that many dp.
     */
    private var bottomSheetHeight = 200
    private var isShowCloseIcon: Boolean? = null
    /**
     * Colour string parsed with ColorUtil. When it can't be parsed, the fallback is the white RDS
     * colour.
     */
    private var backgroundColor: String? = null
    /**
     * JS function name stored by the page. It is called with an empty string when the sheet closes
     * from the settling, expanded or hidden state.
     */
    private var closeCallback: String? = null
    /**
     * JS function name stored through onSnackbarAction and called by invokeSnackbarCallback.
     */
    private var snackbarCallback: String? = null
    /**
     * Applied as maxLines on the dialog title.
     */
    private var titleLineSize = 1
    private var isSupportKeyboard: Boolean? = null
    private var isContentRadius: Boolean? = null
    private var isCustomBar: Boolean? = null

    /**
     * Argument bundle keys read in onViewCreated. The keys whose absence matters are read only
     * after a containsKey check.
     */
    companion object {
        internal const val ARG_URL = "extra_url"
        internal const val ARG_TITLE = "extra_title"
        internal const val ARG_IS_SHOW_DIVIDER = "extra_is_show_divider"
        internal const val ARG_ALLOW_CHANGING_TITLE = "extra_allow_changing_title"
        internal const val ARG_ALLOW_ADJUST_HEIGHT = "extra_allow_adjust_height"
        internal const val ARG_STYLE = "extra_style"
        internal const val ARG_IS_SKIP_COLLAPESD = "extra_is_skip_collapsed"
        internal const val ARG_BOTTOM_SHEET_HEIGHT = "extra_bottom_sheet_height"
        internal const val ARG_IS_SHOW_CLOSE_ICON = "extra_is_show_close_icon"
        internal const val ARG_BACKGROUND_COLOR = "extra_background_color"
        internal const val ARG_TITLE_LINE_SIZE = "extra_title_line_size"
        internal const val ARG_IS_SUPPORT_KEYBOARD = "extra_is_support_keyboard"
        internal const val ARG_IS_CONTENT_RADIUS = "extra_is_content_radius"
        internal const val ARG_IS_CUSTOM_BAR = "extra_is_custom_bar"
    }

    /**
     * Fills the fields from the arguments first, because showBottomSheet and configureBottomSheet
     * read them when they build and size the dialog.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            url = it.getString(ARG_URL)
            title = it.getString(ARG_TITLE)
            isShowDivider = it.getBoolean(ARG_IS_SHOW_DIVIDER, true)
            allowChangingTitle = it.getBoolean(ARG_ALLOW_CHANGING_TITLE, true)
            isAllowAdjustHeight = it.getBoolean(ARG_ALLOW_ADJUST_HEIGHT, false)
            style = it.getString(ARG_STYLE)
            // The containsKey check leaves the field null when the argument is absent, so the code
            // can tell "not given" from an explicit false.
            if(it.containsKey(ARG_IS_SKIP_COLLAPESD)) isSkipCollapsed = it.getBoolean(ARG_IS_SKIP_COLLAPESD, false)
            // Defaults to 200 dp when the argument is absent.
            bottomSheetHeight = it.getInt(ARG_BOTTOM_SHEET_HEIGHT, 200)
            if (it.containsKey(ARG_IS_SHOW_CLOSE_ICON)) isShowCloseIcon = it.getBoolean(ARG_IS_SHOW_CLOSE_ICON, false)
            backgroundColor = it.getString(ARG_BACKGROUND_COLOR)
            titleLineSize = it.getInt(ARG_TITLE_LINE_SIZE, 1)
            if (it.containsKey(ARG_IS_SUPPORT_KEYBOARD)) isSupportKeyboard = it.getBoolean(ARG_IS_SUPPORT_KEYBOARD, false)
            if (it.containsKey(ARG_IS_CONTENT_RADIUS)) isContentRadius = it.getBoolean(ARG_IS_CONTENT_RADIUS, false)
            if (it.containsKey(ARG_IS_CUSTOM_BAR)) isCustomBar = it.getBoolean(ARG_IS_CUSTOM_BAR, false)
        }
        // With the flag off, an empty URL still opens the sheet; no page is loaded because the
        // url?.let in showBottomSheet skips it.
        if(CommonABTest.isCompassEnabled()){
            if(url.isNullOrEmpty()){
                activity?.finish()
                return
            }
        }
        // showBottomSheet assigns webView before observeViewModel attaches the observers whose
        // handlers run JavaScript in it.
        showBottomSheet()
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns a blank placeholder. All visible UI lives in the dialog's own window, not in the
        // fragment's view hierarchy.
        return View(inflater.context)
    }

    override fun onDestroyView() {
        // With the flag on, view teardown also releases the web view and drops any pending start
        // callback. The isWebViewClosed guard makes this a no-op if the dialog path already
        // released it.
        if(CommonABTest.isCompassEnabled()){
            closeWebView()
            onStartCallbackAction = null
        }
        super.onDestroyView()
    }

    /**
     * 디바이스 로컬 이미지 캐시 파일(upload_*.jpg, crop_*.jpg) 삭제
     */
    private fun cleanupCachedImages(context: Context) {
        // Runs on the IO dispatcher inside lifecycleScope, so the deletion is cancelled if the
        // fragment's lifecycle is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            val cacheDir = context.cacheDir
            // listFiles returns null for a directory it can't read. That, or a thrown exception,
            // ends the job with nothing deleted.
            val files = runCatching { cacheDir.listFiles() }.getOrNull() ?: return@launch
            files.forEach {
                // Only regular files named crop_*.jpg or upload_*.jpg match. Because && binds
                // tighter than ||, each prefix is paired with its own .jpg check.
                if (it.isFile && (it.name.startsWith("crop_") && it.name.endsWith(".jpg") ||
                        it.name.startsWith("upload_") && it.name.endsWith(".jpg"))) {
                    // A failed delete is swallowed, so one file can't stop the rest from being
                    // removed.
                    runCatching { it.delete() }
                }
            }
        }
    }

    /**
     * Releases the web view once: removes its JS interfaces and listeners and destroys it.
     */
    private fun closeWebView() {
        // Returns early when no web view was created or it has already been nulled; the flag below
        // covers repeated calls as well.
        val wv = webView ?: return
        if (isWebViewClosed) return

        isWebViewClosed = true

        // Removes the interface names registered in showBottomSheet so the loaded page can no
        // longer call into the fragment after teardown.
        wv.removeJavascriptInterface("CoupangSyncTitle")
        wv.removeJavascriptInterface(AdjustPopupHeightWebViewInterface.NAME)
        wv.removeJavascriptInterface(DismissWebViewInterface.NAME)
        wv.removeJavascriptInterface("CoupangCartCount")
        wv.removeJavascriptInterface("CompassPurchaseInterface")
        wv.removeJavascriptInterface("CoupangApp")

        // The touch listener, page behaviour and chrome action are cleared before destroy, so they
        // no longer hold references to the dialog and binding.
        TouchHookDispatcher.setViewOnTouchListener(wv, null)
        wv.setIPageBehavior(null)
        wv.setWebChromeClientAction(null)

        // Loads a blank page first. destroy must be the last call made on this view, which is why
        // webView is nulled right after it.
        wv.resetToBlank()
        wv.destroy()
        webView = null
    }

    /**
     * Does nothing when the fragment has no context. Builds the dialog first so the bridges below
     * can capture it, then wires the web view, and shows the dialog only after the content and
     * listeners are in place.
     */
    private fun showBottomSheet() {
        context?.let { context ->
            val style = parseStyle(this.style)

            val dialog = createBottomSheetDialog(context, style)

            val bottomSheetWebViewBinding =  WebviewBottomSheetBinding.inflate(LayoutInflater.from(context),null,false)
            webView = bottomSheetWebViewBinding.ecommerceWebview
            // Rounded corners go on the web view itself only when no title bar is visible (no
            // title and no close icon). Otherwise configureBottomSheet rounds the sheet container
            // instead.
            if (isContentRadius == true && title.isNullOrEmpty() && isShowCloseIcon != true) {
                val fillColor = backgroundColor?.let {
                    ColorUtil.parseColor(it) {
                        resolveDialogColor(context)
                    }
                }
                // The web view's own background is made transparent so the rounded drawable set
                // next shows at the corners.
                bottomSheetWebViewBinding.ecommerceWebview.setBackgroundColor(Color.TRANSPARENT)
                ViewCompat.setBackground(bottomSheetWebViewBinding.ecommerceWebview, RectDrawable(context).apply {
                    this.setFillColor(fillColor ?: getColorSafely(context, R.color.rds_white))
                    topLeftRadius = dpToPx(context, 16f)
                    topRightRadius = dpToPx(context, 16f)
                })
            }
            bottomSheetWebViewBinding.ecommerceWebview.setIPageBehavior(object : IPageBehavior {
                override fun onPageStarted(view: WebView?, url: String?) {
                    bottomSheetWebViewBinding.progressBar.visibility=View.VISIBLE
                }
                override fun onPageFinished(view: WebView?, url: String?) {
                    // onPageFinished can fire before progress reaches 100, so the bar stays
                    // visible until a finish call arrives with full progress. A null view counts
                    // as 0.
                    if(view?.progress?:0>=100){
                        bottomSheetWebViewBinding.progressBar.visibility=View.GONE
                    }
                }
            })
            val titleNameInterface: WebViewTitleInterface = object : WebViewTitleInterface {
                override fun setTitleName(titleName: String?) {
                    if (!allowChangingTitle) {
                        return
                    }
                    // sync with web, change content of title
                    activity?.runOnUiThread {
                        dialog.titleText?.apply {
                            text = titleName
                        }
                    }
                }

                // Reports the title as hidden only when the title view exists and is GONE; a
                // missing title view counts as visible.
                override fun isHiddenTitleBar(): Boolean {
                    return dialog.titleText?.visibility == View.GONE
                }
            }
            // JavaScript interface methods run on a WebView background thread, which is why each
            // bridge callback below switches to the UI thread before it touches views.
            bottomSheetWebViewBinding.ecommerceWebview.addJavascriptInterface(WebAppSyncTitleNameInterface(titleNameInterface), "CoupangSyncTitle")
            bottomSheetWebViewBinding.ecommerceWebview.addJavascriptInterface(AdjustPopupHeightWebViewInterface {
                // Calls that arrive while the activity is finishing or destroyed are dropped.
                activity?.takeUnless { it.isFinishing || it.isDestroyed }?.runOnUiThread {
                    val contentFl = dialog.findViewById<View>(R.id.contentFl)
                    val contentMeasureHeight = contentFl?.measuredHeight ?: 0
                    val bottomSheetMeasureHeight = dialog.findViewById<View>(R.id.design_bottom_sheet)?.measuredHeight ?: 0
                    // Converts the requested content height to pixels, then adds the sheet's
                    // chrome (sheet height minus content height) and 1 dp. For example, if
                    // Dp.toPixels uses density 3, a request of 250 with a 1200 px sheet and 1000
                    // px content gives 750 + 200 + 3 = 953 px.
                    val finalHeight = Dp.toPixels(it, context) + bottomSheetMeasureHeight - contentMeasureHeight + Dp.toPixels(1, context)
                    dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
                        val maxHeight = dialog.findViewById<View>(R.id.touch_outside)?.measuredHeight ?: 0
                        // Caps the result at the measured height of the touch_outside overlay, so
                        // the sheet can't grow past the dialog area.
                        val newHeight = if (finalHeight > maxHeight)  maxHeight else finalHeight
                        // Stored so that a later collapse restores this height instead of the
                        // configured one.
                        sheetHeight = newHeight
                        dialog.setPeekHeight(newHeight)
                        sheet.layoutParams?.apply {
                            height = newHeight
                            sheet.layoutParams = this
                        }
                        // Finishes the adjust-height sequence started in showBottomSheet and
                        // configureBottomSheet: once the real height is known, the hidden
                        // container is shown and dimming is added back.
                        if (isAllowAdjustHeight) {
                            dialog.findViewById<View>(R.id.container)?.setVisible()
                            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        }
                    }
                }
            }, AdjustPopupHeightWebViewInterface.NAME)
            bottomSheetWebViewBinding.ecommerceWebview.addJavascriptInterface(DismissWebViewInterface {
                activity?.takeUnless { it.isFinishing || it.isDestroyed }?.runOnUiThread {
                    // Set before hiding so that writeCloseDetail, reached through the dismiss
                    // callback, reports a script-initiated close.
                    isDismissedByScript = true

                    // Prefers moving the sheet to its hidden state, which the state callback in
                    // configureBottomSheet turns into a dismissal. It dismisses directly only when
                    // the sheet view is missing.
                    var sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                    if (sheet != null) {
                        // hidden
                        RDSBottomSheetBehavior.from(sheet).state = 5
                    } else {
                        dialog.dismiss()
                    }
                }
            }, DismissWebViewInterface.NAME)
            // The page registers JS function names to call on close. The detail variant receives a
            // close code from writeCloseDetail.
            bottomSheetWebViewBinding.ecommerceWebview.addJavascriptInterface(
                WebAppTitleBarInterface(object : WebAppTitleBarInterface.ITitleBarAction {
                    override fun setWebviewCloseAction(jsCallback: String) {
                        closeCallback = jsCallback
                    }

                    override fun setWebviewCloseDetailAction(jsCallback: String) {
                        closeDetailCallback = jsCallback
                    }
                }), WebAppTitleBarInterface.NAME
            )
            // Badge preferences come from a Hilt entry point on the application context rather
            // than field injection, and are passed to the cart-count bridge.
            val badgeSharedPref = EntryPointAccessors.fromApplication(context, NotificationSingletonEntryPoint::class.java).badgeSharedPref
            bottomSheetWebViewBinding.ecommerceWebview.addJavascriptInterface(WebAppCartCountInterface(badgeSharedPref), "CoupangCartCount")
            // The purchase bridge reports back through the CompassPurchaseListener overrides at
            // the end of this class.
            bottomSheetWebViewBinding.ecommerceWebview.addJavascriptInterface(CompassPurchaseInterface(this, commonGsonProvider), "CompassPurchaseInterface")
            bottomSheetWebViewBinding.ecommerceWebview.addJavascriptInterface(
                WebAppInterface(context, bottomSheetWebViewBinding.ecommerceWebview),
                "CoupangApp"
            )
            // With keyboard support, back first navigates the page's history; the key falls
            // through to the dialog only when no history is left. Because only ACTION_UP is
            // handled, each press goes back one page.
            if (isSupportKeyboard == true) {
                dialog.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        if (bottomSheetWebViewBinding.ecommerceWebview.canGoBack()) {
                            bottomSheetWebViewBinding.ecommerceWebview.goBack()
                            return@setOnKeyListener true
                        }
                    }
                    false
                }
            }

            // The chrome client action receives both the dialog and the web view it serves.
            bottomSheetWebViewBinding.ecommerceWebview.setWebChromeClientAction(BottomSheetWebChromeClientAction().apply {
                setBottomSheetDialog(dialog)
                setWebView(bottomSheetWebViewBinding.ecommerceWebview)
            })
            // A null URL leaves the web view empty.
            url?.let {
                bottomSheetWebViewBinding.ecommerceWebview.loadUrl(it)
            }
            
            // The title bar is shown only when the close-icon argument was explicitly true.
            dialog.setShowTitle(isShowCloseIcon ?: false)
            dialog.setTitle(title)

            // Adjust-height sheets start undimmed; the height bridge adds the dim flag back.
            if (isAllowAdjustHeight) {
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            // When collapse is skipped, nested scrolling is off, and while a finger is down or
            // moving the parent is told not to intercept. Drags then scroll the page instead of
            // moving the sheet, and UP or CANCEL hands control back to the parent.
            if (isSkipCollapsed == true) {
                bottomSheetWebViewBinding.ecommerceWebview.isNestedScrollingEnabled = false // 내부 스크롤 안되게
                TouchHookDispatcher.setViewOnTouchListener(bottomSheetWebViewBinding.ecommerceWebview) { v,event ->
                    v.parent?.let {
                        when (event.actionMasked) {
                            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> it.requestDisallowInterceptTouchEvent(true) //permit child view to control the touch event
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> it.requestDisallowInterceptTouchEvent(false)
                        }

                    }
                    // Returning false leaves the event to the web view's own touch handling.
                    false
                }
            }
            // Detaching from the window, which follows the dialog going away, releases the web
            // view. With the flag on this goes through closeWebView, so the other teardown paths
            // don't repeat the work.
            bottomSheetWebViewBinding.ecommerceWebview.viewTreeObserver.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                    override fun onWindowAttached() {}
                    override fun onWindowDetached() {
                        if(CommonABTest.isCompassEnabled()){
                            closeWebView()
                        }else{
                            bottomSheetWebViewBinding.ecommerceWebview.resetToBlank()
                            bottomSheetWebViewBinding.ecommerceWebview.destroy()
                        }
                    }
                }
            )
            // The dialog hands itself to this callback; onSheetHidden also gets the binding and
            // the context captured here.
            dialog.setDismissCallback { sheet ->
                onSheetHidden(sheet, bottomSheetWebViewBinding, context)
            }
            dialog.setContentView(bottomSheetWebViewBinding.root)
            // Dismissing the sheet finishes the host activity.
            dialog.setOnDismissListener {
                activity?.finish()
            }
            TouchHookDispatcher.showDialog(dialog)
        }
    }

    /**
     * Calls the page's close callback when the sheet state is settling, expanded or hidden (2, 3
     * or 5, as labelled in this file), so a close from the collapsed state (4) skips it. It then
     * sends the close detail, and for keyboard-supporting sheets it also releases the web view and
     * deletes cached images.
     */
    private fun onSheetHidden(sheet: BaseBottomSheetDialog, bottomSheetWebViewBinding: WebviewBottomSheetBinding, context: Context) {
        if (sheet is RDSBottomSheetDialog) {
            val state = sheet.getSheetState()
            // settling, expanded or hidden
            if (state == 2 || state == 3 || state == 5) {
                onCloseClick()
            }
            // The state is read again here; writeCloseDetail may replace it with a script or sheet
            // close code.
            if (closeDetailCallback != null) {
                writeCloseDetail(sheet.getSheetState())
            }
        }

        // Only keyboard-supporting sheets release the web view here, after dropping its focus;
        // other sheets rely on the window-detach listener and onDestroyView.
        if (isSupportKeyboard == true) {
            bottomSheetWebViewBinding.ecommerceWebview.clearFocus()
            if(CommonABTest.isCompassEnabled()){
                closeWebView()
            }else{
                bottomSheetWebViewBinding.ecommerceWebview.resetToBlank()
                bottomSheetWebViewBinding.ecommerceWebview.destroy()
            }
            // Cached crop and upload images are cleaned up only on this keyboard path.
            cleanupCachedImages(context)
        }
    }

    /**
     * Matches the style argument to an enum by name. Unknown or null names give null, which
     * createBottomSheetDialog turns into FIXED_FULLSCREEN.
     */
    private fun parseStyle(style: String?): BaseBottomSheetDialog.BottomSheetStyle? {
        return when (style) {
            BaseBottomSheetDialog.BottomSheetStyle.FIXED_FULLSCREEN.name -> BaseBottomSheetDialog.BottomSheetStyle.FIXED_FULLSCREEN
            BaseBottomSheetDialog.BottomSheetStyle.EXPANDABLE_BASIC.name -> BaseBottomSheetDialog.BottomSheetStyle.EXPANDABLE_BASIC
            BaseBottomSheetDialog.BottomSheetStyle.EXPANDABLE_FULLSCREEN.name -> BaseBottomSheetDialog.BottomSheetStyle.EXPANDABLE_FULLSCREEN
            BaseBottomSheetDialog.BottomSheetStyle.FIXED.name -> BaseBottomSheetDialog.BottomSheetStyle.FIXED
            else -> null
        }
    }

    /**
     * The builder always turns the close icon on and the bar off. Sizing is deferred to the show
     * listener because the sheet views are only laid out once the dialog shows.
     */
    private fun createBottomSheetDialog(context: Context, style: BaseBottomSheetDialog.BottomSheetStyle?): BaseBottomSheetDialog {
        return BaseBottomSheetDialog.Builder(context, style?: BaseBottomSheetDialog.BottomSheetStyle.FIXED_FULLSCREEN)
                .setShowCloseIcon(true)
                .setShowBar(false)
                .build().apply {
                    if (isSupportKeyboard == true) {
                        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so page
                        // content resizes instead of sitting under it.
                        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    }
                    titleText?.apply {
                        maxLines = titleLineSize
                    }
                    setOnShowListener { sheet ->
                        configureBottomSheet(style, context, this, sheet)
                    }
                }
    }

    /**
     * Applies divider, height, bar icon, background and the state callback once the sheet is shown.
     */
    private fun configureBottomSheet(
        style: BaseBottomSheetDialog.BottomSheetStyle?,
        context: Context,
        dialog: BaseBottomSheetDialog,
        sheet: DialogInterface
    ) {
        // The divider is set only when the shown interface is a BaseBottomSheetDialog; everything
        // else uses the dialog parameter.
        val bottomSheetDialog = sheet as? BaseBottomSheetDialog
        bottomSheetDialog?.setShowDivider(isShowDivider)
        // Adjust-height sheets hide their content container until the page reports a height
        // through the height bridge.
        if (isAllowAdjustHeight) {
            sheet as BaseBottomSheetDialog
            dialog.findViewById<View>(R.id.container)?.setInvisible()
        }
        // Only FIXED and EXPANDABLE_BASIC use bottomSheetHeight; every other style, including the
        // null default, fills the parent. For example, 300 becomes 900 px at density 3, while -1
        // and -2 equal MATCH_PARENT and WRAP_CONTENT and pass through unchanged.
        val height = if (style == BaseBottomSheetDialog.BottomSheetStyle.FIXED || style == BaseBottomSheetDialog.BottomSheetStyle.EXPANDABLE_BASIC) {
            if (bottomSheetHeight != MATCH_PARENT && bottomSheetHeight != WRAP_CONTENT) {
                if (bottomSheetHeight > 0) {
                    context.dpToPxRounded(bottomSheetHeight)
                } else {
                    // On API 35 and above, the status and navigation bar heights are subtracted as
                    // well. Below that, nothing is subtracted.
                    val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        DeviceInfoUtil.getStatusBarHeight(context) + DeviceInfoUtil.getNavigationBarHeight(context)
                    } else {
                        0
                    }
                    // Negating the argument gives a positive dp offset. For example, -100 on a
                    // 2400 px long side at density 3 gives 2400 - 300 = 2100 px, or 2020 px on API
                    // 35+ with 80 px of bars.
                    context.getScreenLongSide() - context.dpToPxRounded(-bottomSheetHeight) - statusBarHeight
                }
            } else {
                bottomSheetHeight
            }
        } else {
            MATCH_PARENT
        }

        // The inner layout and the content frame are stretched to fill the sheet, so the web view
        // follows whatever height the sheet gets.
        dialog.findViewById<View>(R.id.containerCl)?.let {
            it.layoutParams?.let { param ->
                it.layoutParams = param.also {
                    it.height = MATCH_PARENT
                }
            }
        }

        dialog.findViewById<View>(R.id.contentFl)?.let {
            it.layoutParams?.let { param ->
                it.layoutParams = param.also {
                    it.height = MATCH_PARENT
                }
            }
        }

        // A custom bar replaces the bar icon with the compass drawable, 10 dp of bottom padding
        // and a 50 dp width, and routes its clicks to onBarClick.
        if (isCustomBar == true) {
            dialog.setShowBarIcon(true)
            val dialogBarIv = dialog.findViewById<View>(R.id.dialogBarIv) as? ImageView
            dialogBarIv?.let {
                it.setImageDrawable(getDrawableSafely(context,R.drawable.ic_compass_bar))
                it.setPadding(context.dpToPxRounded(0), context.dpToPxRounded(0), context.dpToPxRounded(0), context.dpToPxRounded(10));
                it.layoutParams?.width = context.dpToPxRounded(50)
                ClickHookDispatcher.setOnClickListener(it) { view -> onBarClick(view) }
            }
        }

        // Background, height and the state callback are all applied to this sheet view; if it is
        // missing, none of them are set.
        dialog.findViewById<View>(R.id.design_bottom_sheet)?.let {
            val fillColor = if (backgroundColor != null) {
                ColorUtil.parseColor(backgroundColor!!) {
                    resolveDefaultColor(context)
                }
            } else {
                null
            }
            // The two RLUX themes get square corners; every other theme gets 16 dp top corners.
            if (themeProvider.getTheme() == Theme.RLUX || themeProvider.getTheme() == Theme.RLUX_DARK) {
                ViewCompat.setBackground(it, InternalRectDrawable().apply {
                    setFillColor(fillColor ?: getColorSafely(context, R.color.rds_white))
                    radius = 0f
                })
            } else {
                ViewCompat.setBackground(it, InternalRectDrawable().apply {
                    setFillColor(fillColor ?: getColorSafely(context, R.color.rds_white))
                    topLeftRadius = dpToPx(context, 16f)
                    topRightRadius = dpToPx(context, 16f)
                })
            }
            // Applies the height computed above to the sheet view.
            it.layoutParams?.let { param ->
                it.layoutParams = param.also {
                    it.height = height
                }
            }
            // The callback reacts to states by their numeric values, which the comments below
            // label.
            RDSBottomSheetBehavior.from(it).apply {
                this.addBottomSheetCallback(object : RDSBottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            // expanded
                            3 -> {
                                // On expand, a sheet that doesn't fill the parent takes the
                                // behaviour's expanded height; fill sheets already match the
                                // parent.
                                if (height != MATCH_PARENT) {
                                    it.layoutParams?.let { param ->
                                        RDSBottomSheetBehavior.from(it).getExpandedHeight().let { height ->
                                            it.layoutParams = param.also {
                                                it.height = height
                                            }
                                        }
                                    }
                                }
                                // The default bar shows a down arrow while expanded and an up
                                // arrow while collapsed; a custom bar keeps its own icon.
                                if (isCustomBar != true) {
                                    it.findViewById<ImageView>(R.id.dialogBarIv).setImageDrawable(getDrawableSafely(context ,com.telvilia.mobile.rds.units.R.drawable.ic_rds_dialog_arrow_down))
                                }
                                lastSheetState = newState
                            }
                            // hidden
                            5 -> {
                                // Posted so the dismissal runs after the behaviour has finished
                                // dispatching this state change.
                                bottomSheet.post { dismissSheetOnHidden(dialog, this@CompassFragment) }
                            }
                            // collapsed
                            4 -> {
                                // With collapse skipped, collapsing counts as closing. Otherwise
                                // the height returns to the page-reported sheetHeight if there is
                                // one, else to the computed height.
                                if (isSkipCollapsed == true) {
                                    bottomSheet.post { dismissSheetOnCollapsed(dialog, this@CompassFragment) }
                                } else {
                                    if (isCustomBar != true) {
                                        it.findViewById<ImageView>(R.id.dialogBarIv).setImageDrawable(getDrawableSafely(context ,com.telvilia.mobile.rds.units.R.drawable.ic_rds_dialog_arrow_up))
                                    }
                                    it.layoutParams?.let { param ->
                                        it.layoutParams = param.also {
                                            it.height = sheetHeight ?: height
                                        }
                                    }
                                    lastSheetState = newState
                                }
                            }
                        }
                    }

                    // The isShowing check skips a second dismiss when the dialog already closed.
                    // The flag is read by writeCloseDetail.
                    private fun dismissSheetOnHidden(dialog: BaseBottomSheetDialog, fragment: CompassFragment) {
                        if (dialog.isShowing) {
                            fragment.isClosedBySheet = true
                            dialog.dismiss()
                        }
                    }

                    // Same as dismissSheetOnHidden, but reached from the collapsed state when
                    // collapse is skipped.
                    private fun dismissSheetOnCollapsed(dialog: BaseBottomSheetDialog, fragment: CompassFragment) {
                        if (dialog.isShowing) {
                            fragment.isClosedBySheet = true
                            dialog.dismiss()
                        }
                    }

                })
            }
        }

    }

    /**
     * Fallback colours used when a background string can't be parsed; both return the white RDS
     * colour.
     */
    private fun resolveDialogColor(context: Context): Int = getColorSafely(context,R.color.rds_white)

    private fun resolveDefaultColor(context: Context): Int = getColorSafely(context,R.color.rds_white)

    private fun onBarClick(view: View?) {
    }

    /**
     * Both handlers ignore the event payload and only trigger the stored JavaScript callback.
     */
    private fun onSnackbarEvent(event: Event) {
        invokeSnackbarCallback()
    }

    private fun onStartEvent(event: Event) {
        executeStartCallback()
    }

    /**
     * A script dismissal wins over a sheet-driven close, and otherwise the raw sheet state is
     * sent. For example, a page that called dismiss gets "2"; if only isClosedBySheet was set it
     * gets "1"; in any other case state 3 sends "3". An unset or empty callback name sends
     * nothing.
     */
    private fun writeCloseDetail(sheetType: Int) {
        closeDetailCallback?.takeIf { it.isNotEmpty() }?.let { callback ->
            val code = when {
                isDismissedByScript == true -> "2"
                isClosedBySheet == true -> "1"
                else -> sheetType.toString()
            }
            WebviewUtil.loadJsWithStringParam(webView, callback, code)
        }
    }

    /**
     * Unset or empty callback names are skipped; the page receives an empty string as the
     * argument.
     */
    private fun onCloseClick() {
        closeCallback?.takeIf { it.isNotEmpty() }?.let { callback ->
            WebviewUtil.loadJsWithStringParam(webView, callback, "")
        }
    }

    private fun invokeSnackbarCallback() {
        snackbarCallback?.takeIf { it.isNotEmpty() }?.let { callback ->
            WebviewUtil.loadJsWithStringParam(webView, callback, "")
        }
    }

    /**
     * Skips the call when the name is missing, the params are missing, or serialisation fails or
     * returns empty. In every case the action is cleared afterwards, so each stored action gets
     * one attempt.
     */
    private fun executeStartCallback() {
        onStartCallbackAction?.let {
            val functionName = it.name
            if (functionName.isNullOrEmpty()) {
                return@let
            }
            val params = it.jsonParam ?: return@let
            val data = runCatching { commonGsonProvider.getDefaultGson().toJson(params) }.getOrNull()
            if (data.isNullOrEmpty()) return@let
            WebviewUtil.callJsFunction(webView, functionName, data)
        }
        onStartCallbackAction = null
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop with the placeholder view.
     * closeEvent triggers the snackbar callback, errorEvent the pending start callback, and
     * navigationEvent the purchase routing.
     */
    private fun observeViewModel() {
        viewModel.closeEvent.observe(viewLifecycleOwner, ::onSnackbarEvent)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::onStartEvent)
        viewModel.navigationEvent.observeLiveEvent(viewLifecycleOwner, ::routePurchaseResult)
    }

    /**
     * Maps the view model's purchase outcome to one router call, passing on the result's URLs and
     * bodies.
     */
    private fun routePurchaseResult(result: DirectPurchaseUseCase.Result) {
        when (result) {
            is DirectPurchaseUseCase.Result.GoToOneClickPurchase -> {
                directPurchaseRouter.goToOneClickPurchase(
                    result.requestUrl,
                    result.requestBody,
                    result.checkoutUrl,
                    result.checkoutBody
                )
            }
            is DirectPurchaseUseCase.Result.GoToCheckout -> {
                directPurchaseRouter.goToCheckout(result.requestUrl, result.requestBody)
            }
            is DirectPurchaseUseCase.Result.GoToInterstitial -> {
                directPurchaseRouter.goToInterstitial(
                    result.requestUrl,
                    result.requestBody,
                    result.checkoutUrl,
                    result.checkoutBody
                )
            }
        }
    }

    /**
     * Runs the pending start callback on every resume. Because it is cleared after one attempt,
     * only the first resume after it is set can call it.
     */
    override fun onResume() {
        super.onResume()
        executeStartCallback()
    }

    /**
     * Bridge entry for a direct purchase. The view model's navigationEvent later delivers the
     * result to routePurchaseResult.
     */
    override fun onDirectPurchase(requestVO: CompassPurchaseInterface.RequestVO) {
        viewModel.purchase(requestVO.url, requestVO.postData)
    }

    /**
     * Stored rather than run; it executes on the next resume or error event.
     */
    override fun setOnStartCallbackAction(action: CompassPurchaseInterface.OnStartCallbackAction) {
        this.onStartCallbackAction = action
    }

    /**
     * Stored for invokeSnackbarCallback to call later.
     */
    override fun onSnackbarAction(jsCallback: String) {
        snackbarCallback = jsCallback
    }

    /**
     * Opens the URL in a new web view activity titled with the order-cancelling string and a white
     * bar with a back button and centred title.
     */
    override fun cancelOrder(url: String) {
        WebViewActivityMVP.intentBuilder().setWebUrl(url)
                .setAtTitle(context?.getString(R.string.order_cancelling))
                .setViewType(TitleBarStyle.WHITE_GNB_BACK_CENTER_TITLE.code)
                .start(context)
    }

    /**
     * Same launch as cancelOrder, titled with the change-shipping-address string.
     */
    override fun changeAddress(url: String) {
        WebViewActivityMVP.intentBuilder().setWebUrl(url)
                .setAtTitle(context?.getString(R.string.change_shipping_address_1))
                .setViewType(TitleBarStyle.WHITE_GNB_BACK_CENTER_TITLE.code)
                .start(context)
    }

    /**
     * Passes page calls on to ITitleBarAction and ignores null callback names.
     */
    private class WebAppTitleBarInterface(private val titleBarAction: ITitleBarAction) {

        @JavascriptInterface
        fun setWebviewCloseAction(jsCallback: String?) {
            jsCallback?.let { titleBarAction.setWebviewCloseAction(it) }
        }

        @JavascriptInterface
        fun setWebviewCloseDetailAction(jsCallback: String?) {
            jsCallback?.let {
                titleBarAction.setWebviewCloseDetailAction(it)
            }
        }

        interface ITitleBarAction {

            fun setWebviewCloseAction(jsCallback: String)
            fun setWebviewCloseDetailAction(jsCallback: String)

        }

        companion object {
            const val NAME = "CoupangSyncTitle"
        }
    }

    /**
     * Reads the page's height as a double. Null or non-numeric input becomes 0.0, which still
     * triggers a resize down to the chrome height plus 1 dp.
     */
    private class AdjustPopupHeightWebViewInterface(private val heightCallback: (Double) -> Unit) {

        @JavascriptInterface
        @SuppressLint("CatchHandleDetector")
        fun setPopupHeight(jsonPopupHeight: String?) {
            WebViewJavaScriptLogger.logCurrentMethod()
            try {
                heightCallback(jsonPopupHeight?.toDoubleOrNull() ?: 0.0)
            } catch (e: JSONException) {
            }
        }

        companion object {
            const val NAME = "CoupangPopupWebView"
        }
    }

    /**
     * Ignores the string the page passes; any call runs the dismiss action.
     */
    private class DismissWebViewInterface(private val dismissAction: () -> Unit) {
        @JavascriptInterface
        @SuppressLint("CatchHandleDetector")
        fun dismiss(jsonClose: String) {
            WebViewJavaScriptLogger.logCurrentMethod()
            try {
                dismissAction()
            } catch (e: JSONException) {
            }
        }

        companion object {
            const val NAME = "CoupangDismissWebView"
        }
    }
}
