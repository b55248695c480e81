/*
 * Builds a bottom-sheet dialog that hosts a WebView and connects the page's JavaScript to native
 * actions. createBottomSheetDialog picks a style, inflates the web view layout and calls
 * setupWebView, which attaches the progress bar, JavaScript bridges and chrome client before
 * starting the load. Sizing waits for the show listener, which runs resetContainerHeights and
 * applyContainerLayout. The bridge objects move back to the UI thread through the host activity to
 * change the title, show snackbars, dismiss the sheet or forward search and filter calls to a
 * SearchJavaScriptListener. The dismiss callback runs any recorded close script and then destroys
 * the WebView.
 */
package com.telvilia.mobile.domain.search.presentation.view.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewDataVO
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.R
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
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.drawable.RectDrawable
import com.telvilia.mobile.rds.extension.SnackBarUtil
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getScreenLongSide
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetBehavior
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetDialog
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.EntryPointAccessors
import org.json.JSONException

/**
 * Holds no per-dialog state in fields; everything a dialog needs is captured in closures created
 * per createBottomSheetDialog call, so one factory instance can build several independent dialogs.
 */
class SearchBottomSheetWebViewDialogFactoryImpl(
    private val commonGsonProvider: CommonGsonProvider,
    private val crashlyticsWrapper: CrashlyticsWrapper,
) : SearchBottomSheetWebViewDialogFactory {

    /**
     * Runs from the show listener, after the content view has been attached, so the container
     * views that resetContainerHeights looks up by id can be found.
     */
    private fun onDialogShown(dialog: BaseBottomSheetDialog, vo: OpenBottomSheetWebviewDataVO, context: Context, di: DialogInterface) {
        dialog.setShowDivider(vo.showDivider)
        resetContainerHeights(dialog = dialog, vo = vo, context = context)
    }

    /**
     * Converts the requested height into pixels. The values -1 and -2 pass through as layout
     * constants, positive values are dp, and any other negative value means "screen long side
     * minus that many dp". With a 2400 px long side and density 3, a value of -56 gives 2400 - 168
     * = 2232 px. A null height gives MATCH_PARENT. Zero is not positive, so it takes the
     * subtraction branch.
     */
    private fun bottomSheetHeightPx(vo: OpenBottomSheetWebviewDataVO, context: Context): Int {
        return vo.bottomSheetHeight?.let { height ->
            when (height) {
                -1, -2 -> height // MATCH_PARENT, WRAP_CONTENT
                else -> {
                    if (height > 0) context.dpToPxRounded(height)
                    else context.getScreenLongSide() - context.dpToPxRounded(height.unaryMinus())
                }
            }
        } ?: ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Matches case-sensitively. Null or any unrecognised string gives null, which the caller
     * replaces with FIXED_FULLSCREEN.
     */
    private fun String?.toBottomSheetStyle(): BaseBottomSheetDialog.BottomSheetStyle? = when (this) {
        "FIXED_FULLSCREEN" -> BaseBottomSheetDialog.BottomSheetStyle.FIXED_FULLSCREEN
        "EXPANDABLE_BASIC" -> BaseBottomSheetDialog.BottomSheetStyle.EXPANDABLE_BASIC
        "EXPANDABLE_FULLSCREEN" -> BaseBottomSheetDialog.BottomSheetStyle.EXPANDABLE_FULLSCREEN
        "FIXED" -> BaseBottomSheetDialog.BottomSheetStyle.FIXED
        else -> null
    }

    private fun View.applyBackground(vo: OpenBottomSheetWebviewDataVO, context: Context) {
        // A null backgroundColor falls back to white. A non-null string that cannot be parsed
        // falls back to the default passed to parseColorOrDefault.
        val backgroundColor = vo.backgroundColor?.parseColorOrDefault("-1") ?: Color.WHITE

        // Only the two top corners are rounded to 16 dp, because the sheet is anchored to the
        // bottom edge of the screen.
        ViewCompat.setBackground(this, RectDrawable(context).apply {
            setFillColor(backgroundColor)
            setTopLeftRadius(context.dpToPx(16f))
            setTopRightRadius(context.dpToPx(16f))
        })
    }

    /**
     * Registers a callback on each call. Any drag immediately forces the sheet back to expanded,
     * so the user cannot drag it down to close it.
     */
    private fun View.setupBottomSheetBehavior() {
        RDSBottomSheetBehavior.from<View>(this).apply {
            addBottomSheetCallback(object : RDSBottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // dragging snaps back to expanded
                    if (newState == 1) {
                        setState(3)
                    }
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // do nothing
                }
            })
        }
    }

    /**
     * The height is computed before the layout params are touched. Reassigning layoutParams,
     * rather than only mutating them, makes the view request a new layout with the new height.
     */
    private fun View.applyContainerLayout(vo: OpenBottomSheetWebviewDataVO, context: Context) {
        val height = bottomSheetHeightPx(vo, context)

        applyBackground(vo, context)

        layoutParams = (layoutParams as ViewGroup.LayoutParams).also {
            it.height = height
        }

        setupBottomSheetBehavior()
    }

    /**
     * The inner containers are set to MATCH_PARENT so they fill whatever height
     * design_bottom_sheet is given. The outer sheet is sized last, through applyContainerLayout. A
     * view that is not found is skipped.
     */
    private fun resetContainerHeights(dialog: BaseBottomSheetDialog, vo: OpenBottomSheetWebviewDataVO, context: Context) {
        dialog.findViewById<View?>(R.id.containerCl)?.also {
            it.layoutParams = it.layoutParams.also {
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        dialog.findViewById<View?>(R.id.contentFl)?.also {
            it.layoutParams = it.layoutParams.also {
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        dialog.findViewById<View?>(R.id.design_bottom_sheet)?.also { it.applyContainerLayout(vo, context) }
    }

    /**
     * pendingTitle and snackBarLayout are locals captured by the bridge objects and the dismiss
     * callback, which gives each dialog its own copy. pendingTitle holds the close script recorded
     * by the page and is read on dismissal. snackBarLayout tracks the current snackbar overlay.
     */
    private fun setupJavaScriptInterfaces(binding: WebviewBottomSheetBinding, dialog: BaseBottomSheetDialog, context: Context, vo: OpenBottomSheetWebviewDataVO, listener: SearchJavaScriptListener?) {
        var pendingTitle: String? = null
        var snackBarLayout: CoordinatorLayout? = null
        val titleInterface = object : WebViewTitleInterface {
            override fun isHiddenTitleBar() = dialog.titleText?.visibility == View.GONE

            override fun setTitleName(title: String?) {
                // JavascriptInterface methods are called on a WebView background thread, so view
                // changes are posted to the activity's UI thread. Nothing happens if no activity
                // can be found from the context.
                ActivityUtil.findActivity(context)?.runOnUiThread {
                    dialog.titleText?.text = title
                }
            }
        }

        val snackBarInterface = object : SnackBarListener {
            override fun onCalled(json: String?) {
                // A finishing activity is skipped so that views are not added to a window that is
                // going away.
                ActivityUtil.findActivity(context)?.takeUnless { it.isFinishing }?.runOnUiThread {
                    try {
                        val vo = commonGsonProvider.getDefaultGson().fromJson(json, SnackbarVO::class.java)
                        val containerViewGroup = dialog.findViewById<ViewGroup>(R.id.container)
                        // The previous overlay is removed before a new one is added, so repeated
                        // snackbar calls leave only one overlay in the container.
                        val oldSnackBarLayout = snackBarLayout
                        if (oldSnackBarLayout != null && containerViewGroup != null) {
                            containerViewGroup.removeView(oldSnackBarLayout)
                        }
                        val bottomSheetView = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                        // The overlay is given an AppCompat-themed context so the snackbar views
                        // can resolve the theme attributes they use, whatever theme the host
                        // context has.
                        snackBarLayout = CoordinatorLayout(
                            ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat)
                        ).also {
                            containerViewGroup?.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        }

                        snackBarLayout?.also {
                            val snackBar = SnackBar.obtain(
                                it,
                                bottomSheetView,
                                android.view.Gravity.NO_GRAVITY,
                                SnackBar.Location.BOTTOM,
                            )
                            SnackBarUtil.bindSnackBarDefaults(snackBar, vo)
                            snackBar.show()
                        }
                    } catch (e: JsonSyntaxException) {
                        crashlyticsWrapper.logException(e)
                    } catch (e: JsonParseException) {
                        crashlyticsWrapper.logException(e)
                    }
                }
            }
        }
        // Bridges must be registered before loadUrl in setupWebView, because added JavaScript
        // interfaces only become visible to pages loaded afterwards.
        binding.ecommerceWebview.addJavascriptInterface(WebAppSyncTitleNameInterface(titleInterface), "CoupangSyncTitle")
        binding.ecommerceWebview.addJavascriptInterface(
            DismissWebViewInterface(crashlyticsWrapper) {
                dismissDialogOnUiThread(context = context, dialog = dialog)
            },
            DismissWebViewInterface.NAME
        )
        binding.ecommerceWebview.addJavascriptInterface(WebAppInterface(snackBarInterface), WebAppInterface.NAME)
        binding.ecommerceWebview.addJavascriptInterface(WebAppTitleBarInterface(object : WebAppTitleBarInterface.ITitleBarAction {
            override fun setWebviewCloseAction(closeAction: String) {
                pendingTitle = closeAction
            }
        }), WebAppTitleBarInterface.NAME)
        // The entry point lookup can throw when dependencies are not available from the
        // application. The failure is logged, only the cart-count bridge is left out, and the
        // remaining setup continues.
        try {
            val dependencyHolder = EntryPointAccessors.fromApplication(context, NotificationSingletonEntryPoint::class.java)
            binding.ecommerceWebview.addJavascriptInterface(WebAppCartCountInterface(dependencyHolder.badgeSharedPref), "CoupangCartCount")
        } catch (e: IllegalStateException) {
            crashlyticsWrapper.logException(e)
        } catch (e: IllegalArgumentException) {
            crashlyticsWrapper.logException(e)
        }
        // The search bridge is exposed only when a listener is supplied. The channel and source
        // type are fixed from the VO at creation time.
        if (listener != null) {
            binding.ecommerceWebview.addJavascriptInterface(
                CoupangSearchJavaScriptInterface(
                    searchJavaScriptListener = listener,
                    channel = vo.subChannel,
                    sourceType = vo.subSourceType,
                    crashlyticsWrapper = crashlyticsWrapper,
                ),
                CoupangSearchJavaScriptInterface.NAME
            )
        }

        // The close script runs only when the sheet was settling, expanded or hidden at dismissal.
        // An empty script is ignored. The script must run before cleanUp and destroy, because a
        // destroyed WebView cannot evaluate it.
        dialog.setDismissCallback { dismissedDialog ->
            (dismissedDialog as? RDSBottomSheetDialog)?.also {
                val state = it.getBottomSheetState()
                // settling, expanded or hidden
                if (state == 2 || state == 3 || state == 5) {
                    pendingTitle?.takeIf { it.isNotEmpty() }?.also {
                        WebviewUtil.loadJsWithStringParam(binding.ecommerceWebview, it, "")
                    }
                }
            }
            (binding.ecommerceWebview.webChromeClientAction as? BottomSheetWebChromeClientAction)?.release()
            binding.ecommerceWebview.cleanUp()
            binding.ecommerceWebview.destroy()
        }
    }

    private fun dismissDialogOnUiThread(context: Context, dialog: BaseBottomSheetDialog) {
        // Lets the dismiss bridge, which runs off the main thread, close the dialog on the UI
        // thread. It does nothing if no activity is found or the activity is finishing.
        ActivityUtil.findActivity(context)?.takeUnless { it.isFinishing }?.runOnUiThread { dialog.dismiss() }
    }

    private class WebAppTitleBarInterface(private val titleBarAction: ITitleBarAction) {
        /**
         * Records the script to run when the bottom sheet is dismissed.
         */
        @JavascriptInterface
        fun setWebviewCloseAction(recordCloseAction: String?) {
            // A null argument from the page is ignored, so the recorded close action is only ever
            // replaced by a non-null string.
            recordCloseAction?.also {
                titleBarAction.setWebviewCloseAction(it)
            }
        }

        interface ITitleBarAction {
            fun setWebviewCloseAction(closeAction: String)
        }

        companion object {
            /**
             * Name under which this object is exposed to page JavaScript.
             */
            const val NAME = "CoupangSyncTitle"
        }
    }

    private fun setupWebView(binding: WebviewBottomSheetBinding, dialog: BaseBottomSheetDialog, vo: OpenBottomSheetWebviewDataVO, listener: SearchJavaScriptListener?) {
        // The context is taken from the inflated root, so it matches the context used for the
        // dialog's content.
        val context = binding.root.context
        binding.ecommerceWebview.setIPageBehavior(object : IPageBehavior {
            override fun onPageStarted(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.VISIBLE
            }

            // The progress bar is hidden only when progress has reached 100. onPageFinished can
            // fire while a load or redirect is still in progress, and in that case the bar stays
            // visible.
            override fun onPageFinished(view: WebView?, url: String?) {
                view ?: return
                if (view.progress >= 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        })
        // Interfaces and the chrome client are attached before the URL is loaded, so the first
        // page already sees them. A null URL leaves the WebView empty.
        setupJavaScriptInterfaces(binding = binding, dialog = dialog, context = context, vo = vo, listener = listener)
        binding.ecommerceWebview.setWebChromeClientAction(BottomSheetWebChromeClientAction().apply {
            setBottomSheetDialog(dialog)
            setWebView(binding.ecommerceWebview)
        })
        vo.url?.let { binding.ecommerceWebview.loadUrl(it) }
    }

    /**
     * Callback that the search bridge forwards page calls to. The channel and source type it
     * receives come from the dialog's VO, not from the page.
     */
    interface SearchJavaScriptListener {
        fun applyFilter(filter: String, channel: String?, sourceType: String?)

        fun search(filter: String, channel: String?, sourceType: String?)
    }

    override fun createBottomSheetDialog(context: Context, event: OpenBottomSheetWebviewDataVO, listener: SearchJavaScriptListener?): BaseBottomSheetDialog {
        // The style string is mapped, with FIXED_FULLSCREEN as the fallback. The title shows one
        // line unless titleLineSize is set.
        val bottomSheetStyle = event.style?.toBottomSheetStyle() ?: BaseBottomSheetDialog.BottomSheetStyle.FIXED_FULLSCREEN
        val dialog = BaseBottomSheetDialog.Builder(context, bottomSheetStyle)
            .setShowCloseIcon(true)
            .setShowBar(false)
            .build().also { baseBottomSheetDialog ->
                baseBottomSheetDialog.titleText?.maxLines = event.titleLineSize ?: 1
            }

        // The WebView is fully set up before the binding root becomes the dialog's content view.
        val binding = WebviewBottomSheetBinding.inflate(LayoutInflater.from(context), null, false).also { b ->
            setupWebView(binding = b, dialog = dialog, vo = event, listener = listener)
            dialog.setTitle(event.title)
            dialog.setContentView(b.root)
        }

        // Heights and divider visibility are applied here, on show, rather than at build time.
        dialog.setOnShowListener { di ->
            onDialogShown(dialog = dialog, vo = event, context = context, di = di)
        }
        return dialog
    }

    /**
     * Public bridge that lets the page close the sheet. The supplied action does the actual
     * dismissal.
     */
    class DismissWebViewInterface(private val crashlyticsWrapper: CrashlyticsWrapper, private val action: () -> Unit) {
        /**
         * Requests the bottom sheet to close when called from the page.
         */
        @JavascriptInterface
        @SuppressLint("CatchHandleDetector")
        fun dismiss(jsonClose: String) {
            // Every call is logged before the action runs.
            WebViewJavaScriptLogger.logCurrentMethod()
            try {
                action.invoke()
            } catch (e: JSONException) {
                crashlyticsWrapper.logException(e)
            }
        }

        companion object {
            /**
             * Name under which page JavaScript reaches dismiss.
             */
            const val NAME = "CoupangDismissWebView"
        }
    }

    /**
     * Exposes showSnackBar to the page and passes the raw JSON string unchanged to the listener,
     * which parses it. A null listener makes calls no-ops.
     */
    private class WebAppInterface(private val snackBarListener: SnackBarListener?) {
        @JavascriptInterface
        fun showSnackBar(json: String?) {
            WebViewJavaScriptLogger.logCurrentMethod()
            snackBarListener?.onCalled(json)
        }

        companion object {
            const val NAME = "CoupangApp"
        }
    }

    /**
     * Forwards search and filter calls from the page to the listener, adding the channel and
     * source type captured at creation.
     */
    class CoupangSearchJavaScriptInterface(
        searchJavaScriptListener: SearchJavaScriptListener,
        private val channel: String?,
        private val sourceType: String?,
        private val crashlyticsWrapper: CrashlyticsWrapper
    ) {
        private val listener = searchJavaScriptListener

        @JavascriptInterface
        @SuppressLint("CatchHandleDetector")
        fun search(keyword: String) {
            WebViewJavaScriptLogger.logCurrentMethod()
            try {
                // The page's keyword is passed as the filter argument. IllegalState and
                // IllegalArgument exceptions from the listener are logged rather than thrown back
                // onto the WebView thread.
                listener.search(filter = keyword, channel = channel, sourceType = sourceType)
            } catch (e: IllegalStateException) {
                crashlyticsWrapper.logException(e)
            } catch (e: IllegalArgumentException) {
                crashlyticsWrapper.logException(e)
            }
        }

        @JavascriptInterface
        @SuppressLint("CatchHandleDetector")
        fun applyFilter(filter: String) {
            WebViewJavaScriptLogger.logCurrentMethod()
            try {
                // Uses the same forwarding and exception handling as search, but calls applyFilter
                // instead.
                listener.applyFilter(filter = filter, channel = channel, sourceType = sourceType)
            } catch (e: IllegalStateException) {
                crashlyticsWrapper.logException(e)
            } catch (e: IllegalArgumentException) {
                crashlyticsWrapper.logException(e)
            }
        }

        companion object {
            /**
             * Name under which page JavaScript reaches search and applyFilter.
             */
            const val NAME = "CoupangSearch"
        }
    }
}
