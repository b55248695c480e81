/*
 * Shows a fully expanded bottom sheet that cannot be dragged, with a notice about restricted
 * overseas IP access over a WebView page. It logs one impression each time its view is created and
 * one click event for each close, confirm, cancel, or back/outside cancel. The static show entry
 * point stores the WebView and a JavaScript callback name in the new fragment's fields, but only
 * when the WebView's URL passes the provider's domain check. The layout binding exists from
 * onCreateView to onDestroyView, and the scroll callbacks read it as nullable so that late calls
 * do nothing. Top and bottom gradient overlays are toggled to hint that more content can be
 * scrolled.
 */
package com.telvilia.mobile.domain.webview.common.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.ScrollView
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.domain.webview.common.databinding.LayoutOverseasIpRestrictionPopupBinding
import com.telvilia.mobile.domain.webview.common.schema.RestrictOverseasIpPopupClick
import com.telvilia.mobile.domain.webview.common.schema.RestrictOverseasIpPopupImpression
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.text.Regex

class OverseasIpRestrictionDialogFragment : BottomSheetDialogFragment() {

    /**
     * This is the page that receives the confirm callback. It is set only through show and cleared
     * in onDestroyView, so the fragment stops referencing it once the view is gone.
     */
    private var webView: WebView? = null
    /**
     * Holds the callback name sent by the page, for example "onDone()" or "onDone". It is stripped
     * and checked only when confirm is clicked.
     */
    private var successCallback: String? = null
    private var binding: LayoutOverseasIpRestrictionPopupBinding? = null
    /**
     * This is a non-null accessor for use while the view exists. Reading it before onCreateView or
     * after onDestroyView throws IllegalStateException through error.
     */
    private val requireBinding: LayoutOverseasIpRestrictionPopupBinding
        get() = binding ?: error("Binding is only valid between onCreateView and onDestroyView")


    companion object {
        private const val TAG = "OverseasIpRestrictionDialog"
        private const val CLICK_AREA_CLOSE = "close"
        private const val CLICK_AREA_CONFIRM = "confirm"
        private const val CLICK_AREA_CANCEL = "cancel"
        // Matches a single identifier: a letter, underscore or dollar sign, followed by letters,
        // digits, underscores or dollar signs. For example, "cb1" matches, but "1cb", "a.b" and
        // "cb()" do not.
        private val identifierRegex = Regex("^[a-zA-Z_$][0-9a-zA-Z_$]*$")

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            webView: WebView?,
            successCallback: String,
            networkUtilProvider: NetworkUtilProvider,
        ) {
            // If the provider's domain check on the WebView URL fails, no fragment is created and
            // nothing is logged. The URL is null when webView is null.
            if (!networkUtilProvider.isCoupangDomain(webView?.url)) return
            // The fields are assigned before show, so they are already set when the view callbacks
            // and click handlers read them later.
            OverseasIpRestrictionDialogFragment().apply {
                this.webView = webView
                this.successCallback = successCallback
                show(fragmentManager, TAG)
            }
        }
    }

    private fun logClickEvent(area: String) {
        FluentLogger.createEventBuilder()
            .log(
                RestrictOverseasIpPopupClick.Builder(
                    domain = "member",
                    pageName = "security_and_signin",
                    eventName = "restrict_overseas_ip_popup_click",
                ).setClickArea(area).build()
            )
            .send()
    }

    private fun logImpression() {
        FluentLogger.createEventBuilder()
            .log(
                RestrictOverseasIpPopupImpression.Builder(
                    domain = "member",
                    pageName = "security_and_signin",
                    eventName = "restrict_overseas_ip_popup_impression",
                ).build()
            )
            .send()
    }

    /**
     * A back press or an outside touch cancels the dialog and is logged as a close. The buttons
     * call dismiss, which does not go through onCancel, so each action logs exactly once.
     */
    override fun onCancel(dialog: DialogInterface) {
        logClickEvent(CLICK_AREA_CLOSE)
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = LayoutOverseasIpRestrictionPopupBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes any pending layout or scroll callback find null and skip,
        // while requireBinding throws from this point on.
        binding = null
        webView = null
    }

    override fun onStart() {
        super.onStart()
        // The sheet view and behavior are adjusted only when the dialog is a BottomSheetDialog;
        // otherwise onStart changes nothing.
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return

        // design_bottom_sheet 뒤에 부모 wrapper가 있음
        bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
            sheet.background = null
            // The sheet's own background is cleared, and its parent wrapper gets a 30 dp top
            // margin. The margin is set only when the parent is a View with margin layout params,
            // and reassigning layoutParams makes the new margin take effect.
            sheet.parent.let { parentView ->
                (parentView as? View)?.let { p ->
                    (p.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.topMargin = dpToPxRounded(requireContext(), 30)
                        p.layoutParams = params
                    }
                }
            }
        }
        // The sheet opens straight to the expanded state and skips the collapsed state when it
        // hides. It cannot be dragged, so the user cannot pull it down.
        bottomSheetDialog.behavior.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The impression is logged on every view creation, so a recreated view logs it again.
        logImpression()

        // Each handler receives this fragment explicitly. It logs its click area and then
        // dismisses the dialog.
        ClickHookDispatcher.setOnClickListener(requireBinding.closeButton) {
            handleCloseClick(this)
        }

        ClickHookDispatcher.setOnClickListener(requireBinding.confirmButton) {
            handleConfirmClick(this)
        }

        ClickHookDispatcher.setOnClickListener(requireBinding.cancelButton) {
            handleCancelClick(this)
        }

        // 스크롤 인디케이터 초기 설정
        requireBinding.scrollView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // This runs after layout, when heights are known. The listener removes itself, so the
            // indicators are set once here and afterwards only by scroll changes.
            override fun onGlobalLayout() {
                binding?.let { nonNullBinding ->
                    nonNullBinding.scrollView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    updateScrollIndicators(
                        nonNullBinding.scrollView,
                        nonNullBinding.gradientOverlayTop,
                        nonNullBinding.gradientOverlayBottom
                    )
                }
            }
        })

        // 스크롤 리스너 설정
        requireBinding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    private fun updateScrollIndicators(scrollView: ScrollView, topGradient: View?, bottomGradient: View?) {
        // The first child holds the scrolled content. If there is no child, both overlays are left
        // as they are.
        val child = scrollView.getChildAt(0) ?: return

        val canScrollUp = scrollView.scrollY > 0
        // For example, with scrollY 0, height 400 and child bottom 900, only the bottom gradient
        // shows. At scrollY 500, 500 + 400 is not below 900, so only the top gradient shows.
        val canScrollDown = scrollView.scrollY + scrollView.height < child.bottom

        topGradient?.visibility = if (canScrollUp) View.VISIBLE else View.GONE
        bottomGradient?.visibility = if (canScrollDown) View.VISIBLE else View.GONE
    }

    private fun handleCloseClick(fragment: OverseasIpRestrictionDialogFragment) {
        fragment.logClickEvent(CLICK_AREA_CLOSE)
        fragment.dismiss()
    }

    /**
     * The dialog is dismissed before the page callback runs. The script checks typeof, so a
     * missing function does nothing. No script runs when the WebView is null or the stripped name
     * fails the regex, as with "ns.fn()".
     */
    private fun handleConfirmClick(fragment: OverseasIpRestrictionDialogFragment) {
        fragment.logClickEvent(CLICK_AREA_CONFIRM)
        fragment.dismiss()
        // only plain identifiers are invoked, so the callback name cannot inject script
        fragment.successCallback?.removeSuffix("()")
            ?.takeIf { it.matches(identifierRegex) }?.let { name ->
                fragment.webView?.evaluateJavascript(
                    "if(typeof window.$name === 'function'){ window.$name(); }", null
                )
            }
    }

    private fun handleCancelClick(fragment: OverseasIpRestrictionDialogFragment) {
        fragment.logClickEvent(CLICK_AREA_CANCEL)
        fragment.dismiss()
    }

    /**
     * The offsets passed in are ignored, and the indicators are recomputed from the scroll view's
     * current position. Nothing happens once the binding is gone.
     */
    private fun onScrollChanged(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        binding?.let { nonNullBinding ->
            updateScrollIndicators(
                nonNullBinding.scrollView,
                nonNullBinding.gradientOverlayTop,
                nonNullBinding.gradientOverlayBottom
            )
        }
    }
}
