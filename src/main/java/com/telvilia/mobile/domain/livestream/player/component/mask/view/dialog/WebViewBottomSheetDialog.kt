/*
 * Shows HTML in a web view inside a bottom sheet dialog, with an arrow button that opens or closes
 * the sheet. onCreate applies the theme, onViewCreated configures the web view and arrow, and
 * onStart fetches the sheet behavior, sets its peek height and attaches a slide callback. A layout
 * listener compares the web view's height with the peek height and stores the result in
 * overflowing, which picks the arrow icon, what a tap does and whether sliding rotates the arrow.
 * loadHtml prefixes a style block built from the overridable bodyFontSize and bodyPadding.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.fragment.app.DialogFragment
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentDialogBottomSheetWebviewBinding
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.findRootView
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class WebViewBottomSheetDialog : Hilt_WebViewBottomSheetDialog() {
    private val binding: FragmentDialogBottomSheetWebviewBinding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        FragmentDialogBottomSheetWebviewBinding.bind(fragment.findRootView())
    }

    /**
     * Null until onStart runs, so arrow taps before then do nothing and layout checks compare
     * against a peek height of 0.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private val fontSize by lazy { 12.numberToPx(context) }

    private var overflowing: Boolean = false

    /**
     * Never changed here, so bodyPadding yields 0 unless a subclass overrides it.
     */
    private var padding: Int = 0

    private fun initView() {
        setupWebView()
        ClickHookDispatcher.setOnClickListener(binding.topArrow) {
            when {
                // With overflowing content an expanded sheet hides and a collapsed one expands,
                // and other states ignore the tap; otherwise the tap hides the sheet.
                overflowing -> when (bottomSheetBehavior?.state) {
                    STATE_EXPANDED -> bottomSheetBehavior?.state = STATE_HIDDEN
                    STATE_COLLAPSED -> bottomSheetBehavior?.state = STATE_EXPANDED
                }
                else -> bottomSheetBehavior?.state = STATE_HIDDEN
            }
        }
    }

    private fun setupWebView() {
        binding.webView.settings.apply {
            defaultTextEncodingName = "UTF-8"
            javaScriptCanOpenWindowsAutomatically = true
            pluginState = WebSettings.PluginState.ON
            builtInZoomControls = false
            setSupportZoom(false)
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = false
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        CookieManager.getInstance().setAcceptCookie(true)

        binding.webView.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            val bottom = view?.height ?: 0
            // Elvis binds tighter than >, so a missing behavior compares against 0; e.g. a 900 px
            // tall web view with a 700 px peek height counts as overflowing and shows the up
            // arrow.
            overflowing = bottom > bottomSheetBehavior?.peekHeight ?: 0
            if (overflowing) {
                binding.topArrow.setImageResource(R.drawable.ic_arrow_up)
            } else {
                binding.topArrow.setImageResource(R.drawable.ic_arrow_down)
            }
        }
    }

    open fun bodyFontSize(): Int = fontSize

    open fun bodyPadding(): Int = padding

    fun loadHtml(htmlContent: String) {
        // Images are stretched to the page width and the body gets padding and font size in px
        // from the overridable hooks; needs the view created because it uses binding.
        val cssStyleTags = "<style>\n" +
                "img{\n" +
                "width:100%;\n" +
                "}\n" +
                "body{\n" +
                "padding:${bodyPadding()}px;font-size:${bodyFontSize()}px;\n" +
                "}\n" +
                "</style>"
        binding.webView.loadDataWithBaseURL(null, cssStyleTags + htmlContent, "text/html; charset=utf-8", "UTF-8", null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_bottom_sheet_webview, container, false)
    }

    override fun onStart() {
        super.onStart()

        // If the dialog is not a BottomSheetDialog, the behavior stays null and the peek height
        // and slide rotation are skipped.
        bottomSheetBehavior = (dialog as? BottomSheetDialog)?.behavior
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Offset runs from 0 when collapsed to 1 when expanded, so 0.5 turns the arrow 90
                // degrees; negative offsets, toward hidden, leave it as is.
                if (slideOffset >= 0 && overflowing) {
                    binding.topArrow.rotationX = 180 * slideOffset
                }
            }
        })
        bottomSheetBehavior?.peekHeight = 360.numberToPx(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the view exists, since initView reads views through binding.
        initView()
    }
}
