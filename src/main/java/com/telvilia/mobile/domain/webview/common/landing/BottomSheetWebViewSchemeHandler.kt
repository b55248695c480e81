/*
 * Opens a web page inside a bottom-sheet dialog when a scheme URI carries a url query parameter.
 * handleUri copies the URI's query parameters into the handler's mutable fields, and handleContext
 * then reads those fields to build the dialog, inflate the web view, register the JavaScript
 * bridges and load the page, so the two must run in that order on the same instance. The page
 * talks back through the bridges: it can resize the sheet, close it, change its title, show a
 * snackbar, fetch tag data and register close callbacks. Bridges that touch views first move to
 * the UI thread. Sheet state changes, stored callbacks and the dismissal reason meet in the
 * dismiss callback, which reports back to the page.
 */
package com.telvilia.mobile.domain.webview.common.landing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.datasource.WebLocalDataSource
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger
import com.telvilia.mobile.domain.webview.common.databinding.WebviewBottomSheetBinding
import com.telvilia.mobile.domain.webview.common.rebuild.WebviewUtil
import com.telvilia.mobile.domain.webview.common.rebuild.client.BottomSheetWebChromeClientAction
import com.telvilia.mobile.domain.webview.common.rebuild.client.IPageBehavior
import com.telvilia.mobile.domain.webview.common.view.SnackBarListener
import com.telvilia.mobile.domain.webview.common.view.WebViewTitleInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppCartCountInterface
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppSyncTitleNameInterface
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable.RectDrawable
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.bindSnackBar
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog.BottomSheetStyle
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetBehavior
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetDialog
import com.telvilia.mobile.rds.units.search.InternalRectDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONException

/**
 * Keeps one sheet's configuration in plain fields. Fields that handleUri does not set, such as
 * closeAction, closeDetailAction, adjustedHeight, bottomSheetState and isHideOnDismiss, keep their
 * values from an earlier sheet opened through the same instance.
 */
class BottomSheetWebViewSchemeHandler(
    private val gsonProvider: CommonGsonProvider,
    private val themeProvider: ApplicationThemeProvider,
    private val localDataSource: WebLocalDataSource
) : SchemeAction() {
    /**
     * Bridge registered under NAME. Its page-facing methods run on a WebView background thread, so
     * work that touches the web view is posted to the activity's UI thread first.
     */
    private class WebAppInterface(
        private val webView: WebView,
        private val localDataSource: WebLocalDataSource?,
        private val snackBarListener: SnackBarListener?
    ) {
        companion object {
            const val NAME = "CoupangApp"

            /**
             * Passes whatever consumeAiTagData returns to the page function named by callbackKey.
             * When the data source is null or returns null, the page gets no callback at all.
             */
            private fun fetchAiTag(wai: WebAppInterface, callbackKey: String) {
                wai.localDataSource?.consumeAiTagData()
                    ?.let { jsonString -> WebviewUtil.evaluateJsFunction(wai.webView, callbackKey, jsonString) }
            }
        }

        @JavascriptInterface
        fun getReviewAITag(callbackKey: String?) {
            // A null key leaves nothing to call back, so the request is dropped.
            if (callbackKey == null) return
            // Script must be evaluated on the UI thread. If no activity is found for the web
            // view's context, the request is silently dropped.
            com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivity(webView.context)
                ?.runOnUiThread { fetchAiTag(this, callbackKey) }
        }

        @JavascriptInterface
        fun showSnackBar(jsonSnackbar: String?) {
            WebViewJavaScriptLogger.logCurrentMethod()
            // The raw JSON string is passed through unparsed; the listener decides how to parse it
            // and on which thread to show it.
            snackBarListener?.onCalled(jsonSnackbar)
        }
    }

    /**
     * Lets the page report its content height in dp as a plain number string.
     */
    private class AdjustPopupHeightWebViewInterface(private val callback: (Double) -> Unit) {
        @JavascriptInterface
        @SuppressLint("CatchHandleDetector")
        fun setPopupHeight(json: String?) {
            WebViewJavaScriptLogger.logCurrentMethod()
            try {
                // Null or non-numeric input becomes 0.0, so the callback always runs with some
                // height. For example, "abc" gives 0.0 and "320.5" gives 320.5.
                val height = json?.toDoubleOrNull() ?: 0.0
                callback(height)
            } catch (e: JSONException) {
                // ignore
            }
        }
    }

    /**
     * Bridge whose dismiss ignores its argument and only runs action.
     */
    class DismissWebViewInterface(private val action: () -> Unit) {
        @JavascriptInterface
        @SuppressLint("CatchHandleDetector")
        fun dismiss(jsonClose: String) {
            WebViewJavaScriptLogger.logCurrentMethod()
            try {
                action()
            } catch (e: JSONException) {
                // ignore
            }
        }
    }

    /**
     * Page loaded into the web view. accepts requires it to be non-empty before the handler is
     * chosen.
     */
    private var url: String? = null
    private var title: String? = null
    private var styleName: String? = null
    private var isShowDivider: Boolean = true
    private var allowChangingTitle = true
    /**
     * Pixel height last computed by applyPopupHeight. When set, it replaces fixedHeight each time
     * the sheet collapses.
     */
    private var adjustedHeight: Int? = null
    private var allowAdjustHeight = false
    /**
     * Last settled state (expanded or collapsed) recorded by the sheet callback. Drags are snapped
     * back to it, and to collapsed if nothing has been recorded yet.
     */
    private var bottomSheetState: Int? = null
    private var isSkipCollapsed: Boolean? = null
    /**
     * Height code from the URI. -1 and -2 pass through as layout constants, positive values are
     * dp, and zero or other negatives are a top margin in dp (see createDialog).
     */
    private var bottomSheetHeight = 200
    private var isShowCloseIcon: Boolean? = null
    private var backgroundColor: String? = null
    /**
     * Name of a page function registered through WebAppTitleBarInterface and called when the
     * dialog is dismissed with certain reasons.
     */
    private var closeAction: String? = null
    /**
     * Host view for the current snackbar. Each new snackbar removes the previous host before
     * adding a fresh one.
     */
    private var coordinatorLayout: CoordinatorLayout? = null
    private var titleLineSize = 1
    private var isSupportKeyboard: Boolean? = null
    private var isContentRadius: Boolean? = null
    private var isCustomBar: Boolean? = null
    private var closeDetailAction: String? = null
    /**
     * Set true when the sheet closes itself after collapsing with skipping enabled, or after
     * reaching the hidden state. sendCloseDetailAction then reports "1" instead of the dialog's
     * reason.
     */
    private var isHideOnDismiss: Boolean? = null

    // Removes temporary crop/upload images left in the cache directory.
    private fun cleanupCachedImages(context: Context?) {
        // Using the application context keeps the background task from referencing the activity. A
        // null context means no cleanup.
        val appContext = context?.applicationContext ?: return

        // Runs on the IO dispatcher in GlobalScope, so the deletion is not tied to the dialog's
        // lifetime.
        GlobalScope.launch(Dispatchers.IO) {
            val cacheDir = appContext.cacheDir
            // A failing or null directory listing ends the task without deleting anything.
            val files = try {
                cacheDir.listFiles()
            } catch (t: Throwable) {
                null
            } ?: return@launch

            for (file in files) {
                if (!file.isFile) continue
                val name = file.name
                // Only regular files named crop_*.jpg or upload_*.jpg qualify. For example,
                // crop_1.jpg is deleted, while crop_1.png and upload_x.jpeg are kept.
                val shouldDelete = (name.startsWith("crop_") && name.endsWith(".jpg")) ||
                    (name.startsWith("upload_") && name.endsWith(".jpg"))

                if (shouldDelete) {
                    try {
                        file.delete()
                    } catch (e: Throwable) {
                        // 파일 삭제 실패는 무시
                    }
                }
            }
        }
    }

    /**
     * Builds the dialog with a close icon and no bar. All layout work is deferred to the show
     * listener, so it runs against the dialog's views after the dialog is shown.
     */
    private fun createDialog(context: Context, bottomSheetStyle: BottomSheetStyle): BaseBottomSheetDialog {
        val dialog = BaseBottomSheetDialog.Builder(
            context, bottomSheetStyle
        ).setShowCloseIcon(true)
            .setShowBar(false)
            .build()

        // Adjust-resize lets the window shrink above the soft keyboard.
        if (isSupportKeyboard == true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        dialog.getTitleText()?.let {
            it.maxLines = titleLineSize
        }

        dialog.setOnShowListener { d ->
            (d as? BaseBottomSheetDialog)?.setShowDivider(isShowDivider)

            // With adjustable height, the content stays invisible until the page reports its
            // height and applyPopupHeight reveals it.
            if (allowAdjustHeight) {
                (d as BaseBottomSheetDialog)
                    .findViewById<View?>(R.id.container)
                    ?.setInvisible()
            }

            // Only FIXED and EXPANDABLE_BASIC use bottomSheetHeight; the fullscreen styles fill
            // the parent.
            var fixedHeight = if (bottomSheetStyle == BottomSheetStyle.FIXED || bottomSheetStyle == BottomSheetStyle.EXPANDABLE_BASIC)
                // -1 and -2 equal MATCH_PARENT and WRAP_CONTENT, so they are used as-is rather
                // than converted from dp.
                if (bottomSheetHeight == -1 || bottomSheetHeight == -2)
                    bottomSheetHeight
                else if (bottomSheetHeight > 0)
                    // Positive values are dp; for example, 200 at density 3 gives 600 px.
                    context.dpToPxRounded(bottomSheetHeight)
                else {
                    // Zero or any other negative value is a top margin. For example, -100 at
                    // density 3 gives a 300 px margin, so a 2400 px long side leaves 2100 px
                    // before the bar heights are subtracted.
                    val marginFromTop = context.dpToPxRounded(-bottomSheetHeight)
                    // Status and navigation bar heights are subtracted only from API 35 on;
                    // earlier versions subtract nothing.
                    val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        DeviceInfoUtil.getNavigationBarHeight(context) +
                            DeviceInfoUtil.getStatusBarHeight(context)
                    } else 0
                    context.getScreenLongSide() - marginFromTop - statusBarHeight
                }
            else
                ViewGroup.LayoutParams.MATCH_PARENT

            // Both inner containers fill the sheet, so the height set on the sheet frame governs
            // the visible size.
            dialog.findViewById<View?>(R.id.containerCl)?.let {
                it.layoutParams = it.layoutParams?.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                } ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            }

            dialog.findViewById<View?>(R.id.contentFl)?.let {
                it.layoutParams = it.layoutParams?.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                } ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            }

            // A custom bar replaces the default bar image with the compass bar, padded 10 dp at
            // the bottom and 50 dp wide.
            if (isCustomBar == true) {
                dialog.setShowBarIcon(true)
                (dialog.findViewById<View>(R.id.dialogBarIv) as? ImageView)
                    ?.setImageDrawable(context.getDrawableSafely(R.drawable.ic_compass_bar))
                (dialog.findViewById<View>(R.id.dialogBarIv) as? ImageView)
                    ?.setPadding(context.dpToPxRounded(0), context.dpToPxRounded(0), context.dpToPxRounded(0), context.dpToPxRounded(10))
                (dialog.findViewById<View>(R.id.dialogBarIv) as? ImageView)?.layoutParams?.width = context.dpToPxRounded(50)
            }

            // Styles the sheet frame: its background, its corners and its height.
            val containder = dialog.findViewById<View?>(R.id.design_bottom_sheet)
            containder?.let { contentView ->
                val color = try {
                    backgroundColor?.parseColorOrNull()
                } catch (e: Exception) {
                    context.getColorSafely(R.color.rds_white)
                }

                // The two RLUX themes get square corners; all other themes get 16 dp rounded top
                // corners.
                if (getAppTheme() == Theme.RLUX || getAppTheme() == Theme.RLUX_DARK) {
                    ViewCompat.setBackground(contentView, InternalRectDrawable().apply {
                        fillColor = color ?: context.getColorSafely(R.color.rds_white)
                        radius = 0.0f
                    })
                } else {
                    ViewCompat.setBackground(contentView, InternalRectDrawable().apply {
                        fillColor = color ?: context.getColorSafely(R.color.rds_white)
                        topLeftRadius = context.dpToPx(16f)
                        topRightRadius = context.dpToPx(16f)
                    })
                }

                // Applies the height computed above to the sheet frame. A missing layout params
                // object throws.
                contentView.layoutParams = contentView.layoutParams?.apply {
                    height = fixedHeight
                } ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

                // Both helpers mark the close as caused by the sheet itself before dismissing.
                // They skip dialogs that are no longer showing, so a second state event cannot
                // dismiss twice.
                fun dismissIfShowingOnCollapsed() {
                    if (dialog.isShowing) {
                        isHideOnDismiss = true
                        dialog.dismiss()
                    }
                }

                fun dismissIfShowingOnHidden() {
                    if (dialog.isShowing) {
                        isHideOnDismiss = true
                        dialog.dismiss()
                    }
                }

                RDSBottomSheetBehavior.from(contentView).addBottomSheetCallback(object : RDSBottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                // A sized sheet takes the behavior's peek height when expanded; a
                                // full-parent sheet keeps MATCH_PARENT.
                                if (fixedHeight != ViewGroup.LayoutParams.MATCH_PARENT) {
                                    contentView.layoutParams = contentView.layoutParams?.apply {
                                        height = RDSBottomSheetBehavior.from(contentView).peekHeight
                                    } ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                                }
                                if (isCustomBar != true)
                                    contentView
                                        .findViewById<ImageView>(R.id.dialogBarIv)
                                        .setImageDrawable(context.getDrawableSafely(com.telvilia.mobile.rds.units.R.drawable.ic_rds_dialog_arrow_down))
                                // Recorded so that later drags snap back to this state.
                                bottomSheetState = newState
                            }
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                // With skipping enabled, reaching collapsed closes the sheet
                                // instead. The post runs the dismissal after this callback
                                // returns.
                                if (isSkipCollapsed == true) {
                                    bottomSheet.post { dismissIfShowingOnCollapsed() }
                                } else {
                                    if (isCustomBar != true)
                                        contentView
                                            .findViewById<ImageView>(R.id.dialogBarIv)
                                            .setImageDrawable(context.getDrawableSafely(com.telvilia.mobile.rds.units.R.drawable.ic_rds_dialog_arrow_up))
                                    contentView.layoutParams = contentView.layoutParams?.apply {
                                        // A height reported by the page takes priority over the
                                        // height from the URI.
                                        height = adjustedHeight ?: fixedHeight
                                    } ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                                    bottomSheetState = newState
                                }
                            }
                            BottomSheetBehavior.STATE_DRAGGING -> {
                                // For every style except FIXED, a drag is cut off by forcing the
                                // state back to the last settled one, or to collapsed if none was
                                // recorded.
                                if (bottomSheetStyle != BottomSheetStyle.FIXED)
                                    RDSBottomSheetBehavior.from(contentView).state = bottomSheetState ?: BottomSheetBehavior.STATE_COLLAPSED
                            }
                            BottomSheetBehavior.STATE_HIDDEN -> {
                                // Reaching the hidden state always closes the dialog, again after
                                // the callback returns.
                                bottomSheet.post { dismissIfShowingOnHidden() }
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // no-op
                    }
                })
            }

        }
        return dialog
    }

    /**
     * Maps the style query value to a sheet style. Unknown names give null, which handleContext
     * treats as FIXED_FULLSCREEN.
     */
    private fun parseStyle(styleName: String?): BottomSheetStyle? = when (styleName) {
        "FIXED" -> BottomSheetStyle.FIXED
        "FIXED_FULLSCREEN" -> BottomSheetStyle.FIXED_FULLSCREEN
        "EXPANDABLE_BASIC" -> BottomSheetStyle.EXPANDABLE_BASIC
        "EXPANDABLE_FULLSCREEN" -> BottomSheetStyle.EXPANDABLE_FULLSCREEN
        else -> null
    }

    /**
     * Accepts a URI only when its url parameter is present and non-empty; a null URI is rejected.
     */
    override fun accepts(uri: Uri?): Boolean {
        return uri?.getQueryParameter("url").isNullOrEmpty().not()
    }

    /**
     * Overwrites the per-sheet fields from the query string. toBoolean gives true only for "true"
     * ignoring case, and missing keys stay null. isShowDivider and allowChangingTitle instead
     * default to true and turn off only for the exact string "false".
     */
    override fun handleUri(uri: Uri?) {
        url = uri?.getQueryParameter("url")
        title = uri?.getQueryParameter("title")
        isShowDivider = uri?.getQueryParameter("isShowDivider") != "false"
        allowChangingTitle = uri?.getQueryParameter("allowChangingTitle") != "false"
        // Blank values are dropped, so only the exact string "true" enables height adjustment.
        allowAdjustHeight = uri?.getQueryParameter("allowAdjustHeight")?.takeIf { it.isNotBlank() } == "true"
        styleName = uri?.getQueryParameter("style") ?: "FIXED_FULLSCREEN"
        isSkipCollapsed = uri?.getQueryParameter("isSkipCollapsed")?.toBoolean()
        // Missing or non-integer values fall back to 200 dp.
        bottomSheetHeight = uri?.getQueryParameter("bottomSheetHeight")?.toIntOrNull() ?: 200
        isShowCloseIcon = uri?.getQueryParameter("isShowCloseIcon")?.toBoolean()
        backgroundColor = uri?.getQueryParameter("backgroundColor")
        titleLineSize = uri?.getQueryParameter("titleLineSize")?.toInt() ?: 1
        isSupportKeyboard = uri?.getQueryParameter("isSupportKeyboard")?.toBoolean()
        isContentRadius = uri?.getQueryParameter("isContentRadius")?.toBoolean()
        isCustomBar = uri?.getQueryParameter("isCustomBar")?.toBoolean()
    }

    /**
     * Does nothing unless an activity can be found for the context. Otherwise it builds, wires and
     * shows the whole sheet.
     */
    override fun handleContext(context: Context?) {
        ActivityUtil.findActivity(context)?.let { activity ->
            val style = parseStyle(styleName)
            val dialog = createDialog(activity, bottomSheetStyle = style ?: BottomSheetStyle.FIXED_FULLSCREEN)
            val binding = WebviewBottomSheetBinding.inflate(LayoutInflater.from(activity), null, false)
            val rootView = binding.root

            // Turns the page's content height into a sheet height by adding the chrome around the
            // content frame plus 1 dp. With 300 dp at density 3, a 1200 px sheet and a 1000 px
            // content frame, this gives 900 + 200 + 3 = 1103 px.
            fun applyPopupHeight(heightDp: Double) {
                if (context == null) return

                val containerHeight = dialog.findViewById<View>(R.id.contentFl)
                    ?.measuredHeight ?: 0
                val targetHeight = dialog.findViewById<View>(R.id.design_bottom_sheet)
                    ?.measuredHeight ?: 0
                val calculatedHeight = Dp.toPixels(heightDp, context) + targetHeight - containerHeight + Dp.toPixels(1, context)
                dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { target ->
                    val maxHeight = dialog.findViewById<View>(R.id.touch_outside)?.measuredHeight ?: 0
                    // The touch-outside area's measured height caps the result. The chosen value
                    // becomes the stored adjustedHeight, the peek height and the frame height.
                    if (calculatedHeight > maxHeight) {
                        adjustedHeight = maxHeight
                        dialog.setPeekHeight(maxHeight)
                        target.layoutParams?.let {
                            it.height = maxHeight
                            target.layoutParams = it
                        }
                    } else {
                        adjustedHeight = calculatedHeight
                        dialog.setPeekHeight(calculatedHeight)
                        target.layoutParams?.let {
                            it.height = calculatedHeight
                            target.layoutParams = it
                        }
                    }

                    // Only now are the hidden content shown and the dim restored; both were turned
                    // off for adjustable sheets.
                    if (allowAdjustHeight) {
                        dialog.findViewById<View>(R.id.container)?.setVisible()
                        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }
                }
            }

            // Rounds the web view's own top corners, but only when neither a title nor a close
            // icon is shown.
            if (isContentRadius == true) {
                if (title.isNullOrEmpty() && isShowCloseIcon != true) {
                    val color = backgroundColor?.let {
                        WidgetUtil.parseColorOrDefault(it, R.color.rds_white)
                    }

                    // Making the web view's background transparent lets the rounded drawable set
                    // next show at its corners.
                    binding.ecommerceWebview.setBackgroundColor(Color.TRANSPARENT)
                    ViewCompat.setBackground(binding.ecommerceWebview, RectDrawable(activity).apply {
                        fillColor = color ?: context.getColorSafely(R.color.rds_white)
                        topLeftRadius = context.dpToPx(16f)
                        topRightRadius = context.dpToPx(16f)
                    })
                }
            }

            // The progress bar is shown when a page starts loading.
            binding.ecommerceWebview.setIPageBehavior(object : IPageBehavior {
                override fun onPageStarted(view: WebView?, url: String?) {
                    binding.progressBar.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // Hides the progress bar only when loading has reached 100. A null view counts
                    // as 0 and leaves the bar visible.
                    if (view?.progress ?: 0 >= 100)
                        binding.progressBar.visibility = View.GONE
                }
            })

            // Title changes from the page are ignored when allowChangingTitle is false.
            // isHiddenTitleBar reports whether the title view is gone.
            binding.ecommerceWebview.addJavascriptInterface(
                WebAppSyncTitleNameInterface(object : WebViewTitleInterface {
                    private fun setTitleText(text: String?) {
                        dialog.getTitleText()?.let {
                            it.text = text
                        }
                    }
                    override fun setTitleName(text: String?) {
                        if (allowChangingTitle.not()) return
                        activity.runOnUiThread { setTitleText(text) }
                    }
                    override fun isHiddenTitleBar(): Boolean = dialog.getTitleText()?.visibility == View.GONE
                }),
                "CoupangSyncTitle"
            )
            // Height reports are dropped once the activity is finishing; otherwise they are
            // applied on the UI thread.
            binding.ecommerceWebview.addJavascriptInterface(
                AdjustPopupHeightWebViewInterface { newHeight ->
                    if (activity.isFinishing) return@AdjustPopupHeightWebViewInterface
                    activity.runOnUiThread { applyPopupHeight(newHeight) }
                },
                "CoupangPopupWebView"
            )
            // A page-requested close goes through dismissDialog on the UI thread, unless the
            // activity is finishing.
            binding.ecommerceWebview.addJavascriptInterface(
                DismissWebViewInterface {
                    if (activity.isFinishing) return@DismissWebViewInterface
                    activity.runOnUiThread { dismissDialog(context, dialog) }
                }, "CoupangDismissWebView"
            )
            binding.ecommerceWebview.addJavascriptInterface(
                WebAppInterface(binding.ecommerceWebview, localDataSource,
                    object : SnackBarListener {
                        private fun showSnackBar(jsonSnackBar: String?) {
                            // Parses the page's JSON into SnackbarVO with the shared Gson
                            // instance.
                            val snackBarVO = gsonProvider.defaultGson.fromJson(jsonSnackBar, SnackbarVO::class.java)

                            val container = dialog.findViewById<ViewGroup>(R.id.container)

                            // Each call removes the previous host before adding a new full-size
                            // one to the container, so at most one snackbar host is kept.
                            coordinatorLayout?.let { container?.removeView(it) }

                            val anchorView = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                            // The AppCompat theme wrapper gives the new layout a theme for the
                            // snackbar's views.
                            coordinatorLayout = CoordinatorLayout(
                                ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat)
                            )

                            container?.addView(
                                coordinatorLayout,
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            )
                            // The snackbar sits at the bottom of the new host, anchored to the
                            // sheet frame.
                            val snackBar = coordinatorLayout?.let { SnackBar.obtain(it, anchorView, 0, SnackBar.Location.BOTTOM) }
                            snackBar?.let {
                                it.bindSnackBar(snackBarVO)
                                it.show()
                            }
                        }

                        override fun onCalled(jsonSnackBar: String?) {
                            if (activity.isFinishing) return
                            activity.runOnUiThread { showSnackBar(jsonSnackBar) }
                        }
                    }
                ),
                WebAppInterface.NAME
            )

            // Stores the page's close callbacks. The bridge ignores null arguments.
            binding.ecommerceWebview.addJavascriptInterface(
                WebAppTitleBarInterface(object : WebAppTitleBarInterface.ITitleBarAction {
                    override fun setWebviewCloseAction(jsCallback: String) {
                        closeAction = jsCallback
                    }

                    override fun setWebviewCloseDetailAction(jsCallback: String) {
                        closeDetailAction = jsCallback
                    }
                }),
                WebAppTitleBarInterface.NAME
            )

            // The cart-count bridge needs the badge preferences from the application's entry
            // point, so it is added only when a context exists.
            context?.let {
                val entryPoint = EntryPointAccessors.fromApplication(it, NotificationSingletonEntryPoint::class.java)
                binding.ecommerceWebview.addJavascriptInterface(
                    WebAppCartCountInterface(entryPoint.getBadgeSharedPref()),
                    "CoupangCartCount"
                )
            }

            if (isSupportKeyboard == true) {
                dialog.setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        // Back steps through the page's history first. When there is none,
                        // returning false lets the dialog handle the key as usual.
                        if (binding.ecommerceWebview.canGoBack()) {
                            binding.ecommerceWebview.goBack()
                            return@setOnKeyListener true
                        }
                    }
                    return@setOnKeyListener false
                }
            }

            // Gives the chrome client both the dialog and the web view.
            binding.ecommerceWebview.setWebChromeClientAction(BottomSheetWebChromeClientAction().apply {
                setBottomSheetDialog(dialog)
                setWebView(binding.ecommerceWebview)
            })

            // Loaded after every bridge is added, since a WebView exposes added interfaces only to
            // pages loaded afterwards.
            url?.run { binding.ecommerceWebview.loadUrl(this) }

            // The close-icon flag also controls whether the title row is shown; a missing flag
            // means hidden.
            dialog.setShowTitle(isShowCloseIcon ?: false)
            dialog.setTitle(title)

            // Adjustable sheets start without dim; applyPopupHeight adds it back once the sheet is
            // sized.
            if (allowAdjustHeight) {
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }

            if (isSkipCollapsed == true) {
                binding.ecommerceWebview.isNestedScrollingEnabled = true
            }

            // Detaching from the window blanks and destroys the web view, so it cannot be reused
            // once the dialog's window is gone.
            binding.ecommerceWebview.viewTreeObserver.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {
                    // no-op
                }
                override fun onWindowDetached() {
                    binding.ecommerceWebview.resetToBlank()
                    binding.ecommerceWebview.destroy()
                }
            })

            // Reports the close to the page before any teardown. Reasons 2, 3 and 5 call
            // closeAction, and closeDetailAction, when registered, receives the reason or "1".
            dialog.setDismissCallback { dismissedDialog ->
                (dismissedDialog as? RDSBottomSheetDialog)?.let {
                    when (it.getDismissReason()) {
                        2, 3, 5 -> sendCloseAction(binding)
                    }
                    if (closeDetailAction != null) {
                        sendCloseDetailAction(binding, it.getDismissReason())
                    }
                }
                // Keyboard-enabled sheets also tear down the web view right here and remove cached
                // images.
                if (isSupportKeyboard == true) {
                    binding.ecommerceWebview.clearFocus()
                    binding.ecommerceWebview.resetToBlank()
                    binding.ecommerceWebview.destroy()
                    cleanupCachedImages(context)
                }
            }
            // The content is set last, after every bridge and listener is in place, and the dialog
            // is then shown through TouchHookDispatcher.
            dialog.setContentView(rootView)
            TouchHookDispatcher.showDialog(dialog)
        }
    }

    /**
     * Handles a close requested by the page; the dismiss callback then reports to the page as it
     * does for any other dismissal.
     */
    private fun dismissDialog(context: Context?, dialog: BaseBottomSheetDialog) {
        if (context == null) return

        dialog.dismiss()
    }

    private fun sendCloseAction(binding: WebviewBottomSheetBinding) {
        // Empty or unset callbacks are skipped; otherwise the page function receives an empty
        // string.
        closeAction?.takeIf { it.isNotEmpty() }?.let { callback ->
            WebviewUtil.loadJsWithStringParam(binding.ecommerceWebview, callback, "")
        }
    }

    private fun sendCloseDetailAction(binding: WebviewBottomSheetBinding, reason: Int) {
        closeDetailAction?.takeIf { it.isNotEmpty() }?.let { callback ->
            val param = if (isHideOnDismiss == true) "1" else reason.toString()

            WebviewUtil.loadJsWithStringParam(binding.ecommerceWebview, callback, param)
        }
    }

    /**
     * Bridge through which the page registers close callbacks. It forwards only non-null names to
     * ITitleBarAction.
     */
    private class WebAppTitleBarInterface(private val titleBarAction: ITitleBarAction) {
        companion object {
            const val NAME = "CoupangSyncTitle"
        }

        @JavascriptInterface
        fun setWebviewCloseAction(jsCallback: String?) {
            jsCallback?.let { titleBarAction.setWebviewCloseAction(it) }
        }

        @JavascriptInterface
        fun setWebviewCloseDetailAction(jsCallback: String?) {
            jsCallback?.let { titleBarAction.setWebviewCloseDetailAction(it) }
        }

        /**
         * Implemented in handleContext, where the names are stored into closeAction and
         * closeDetailAction.
         */
        interface ITitleBarAction {
            fun setWebviewCloseAction(jsCallback: String)
            fun setWebviewCloseDetailAction(jsCallback: String)
        }
    }

    companion object
}
