/*
 * Shows a web page in a bottom-sheet dialog. show stores the URL on a new instance and displays it
 * at once, ignoring any exception from showNow. When the view is created, initViews wires the
 * close button and installs a web view client. For a non-blank URL it also starts the load and
 * opens the sheet half expanded. Once a page finishes while the dialog is still showing, the sheet
 * is fully expanded and the progress view hidden. Every sheet change goes through setSheetState,
 * which applies it after a 100 ms delay.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogBrowserBinding
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.rootViewOf
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient
import com.telvilia.mobile.foundation.util.view.setVisible
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrowserSheetDialog : Hilt_BrowserSheetDialog() {

    private val binding: DialogBrowserBinding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        DialogBrowserBinding.bind(rootViewOf(fragment))
    }

    private var url: String = ""

    companion object {
        const val TAG = "BrowserSheetDialog"

        /**
         * A null manager creates the dialog without showing it. The instance is returned in either
         * case.
         */
        fun show(manager: FragmentManager?, url: String): BrowserSheetDialog {
            return BrowserSheetDialog().also {
                it.url = url
                try {
                    manager?.let { fm ->
                        it.showNow(fm, TAG)
                    }
                } catch (exception: Exception) {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the bottom-sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_browser, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun setSheetState(state: Int) {
        dialog?.findViewById<View>(MaterialR.id.design_bottom_sheet)?.apply {
            postDelayed({
                BottomSheetBehavior.from(this).apply {
                    // The half-expanded state is only used when fit-to-contents is off. A ratio of
                    // 0.7 places the half-expanded height at 70% of the parent.
                    if (state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        isFitToContents = false
                        halfExpandedRatio = 0.7f
                    }

                    setState(state)
                }
            }, 100)
        }
    }

    private fun initViews() = with(binding) {
        ClickHookDispatcher.setOnClickListener(btnClose) { dismiss() }
        // Without an attached context no client is installed, so the page-finished expansion and
        // progress hiding never run.
        context?.let {
            webView.webViewClient = object: CoupangWebViewClient(it) {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // This guard skips sheet changes when a page finishes after the dialog has
                    // been dismissed.
                    if (dialog?.isShowing == true) {
                        setSheetState(BottomSheetBehavior.STATE_EXPANDED)
                        webLoadProgress.setVisible(false)
                    }
                }
            }
        }

        if (url.isNotBlank()) {
            webView.loadUrl(url)
            setSheetState(BottomSheetBehavior.STATE_HALF_EXPANDED)
            // Nested scrolling on the wrapper lets scrolls inside it reach the bottom sheet's
            // scroll handling.
            webViewWrapper.isNestedScrollingEnabled = true
        }
    }
}
