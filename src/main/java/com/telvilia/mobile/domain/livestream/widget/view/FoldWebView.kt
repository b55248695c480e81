/*
 * Shows a web page whose view is clamped to a fixed fold height once its content grows taller,
 * with a toggle button and a shadow overlay for expanding and collapsing it. setData unfolds the
 * view, loads the link and watches layout until the page first measures past the fold height, then
 * folds it. The toggle's checked state means folded: each click flips it, resizes the web view and
 * refreshes the label, and a collapse is reported to lazyLiveStreamProxy after the next global
 * layout.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewFoldWebBinding
import com.telvilia.mobile.domain.livestream.dto.LiveWebEntity
import com.telvilia.mobile.domain.livestream.scopedmodule.LiveStreamProxy
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isContextAlive
import com.telvilia.mobile.domain.livestream.util.tintDrawable
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class FoldWebView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Created by the LazyViewBindingProperty delegate, whose lambda inflates the layout with the
     * view group it is given as parent.
     */
    private val binding: ViewFoldWebBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val viewBinding = ViewFoldWebBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        (this as? (ViewFoldWebBinding) -> Unit)?.invoke(viewBinding)
        viewBinding
    }

    /**
     * Assigned from outside; while it is null the collapse callback to clickWebFold is skipped.
     */
    var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    /**
     * Serves both as the folded web view height and as the threshold setData compares the measured
     * height against.
     */
    private val foldHeight: Int = 1000.numberToPx(context)

    init {
        binding.foldText.isChecked = true
        updateFoldText()
        ClickHookDispatcher.setOnClickListener(binding.foldText) {
            binding.foldText.isChecked = !binding.foldText.isChecked
            if (binding.foldText.isChecked) {
                binding.whiteShadow.setVisible(true)
                WidgetUtil.setLayoutHeight(binding.webView, foldHeight)
                // The proxy hears of the collapse only after the shrunken height has been laid
                // out; the listener removes itself on the first call that finds the context alive.
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (context.isContextAlive()) {
                            lazyLiveStreamProxy?.value?.clickWebFold(binding.foldText, true)
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            } else {
                binding.whiteShadow.setVisible(false)
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the web view grows to the full
                // page height.
                WidgetUtil.setLayoutHeight(binding.webView, -2)
            }
            updateFoldText()
        }
        binding.webView.webViewClient = object : CoupangWebViewClient(context) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.webProgress.setVisible(false)
            }
        }
    }

    private fun setShadowAndFoldTextVisible(visible: Boolean) {
        binding.whiteShadow.setVisible(visible)
        binding.foldText.setVisible(visible)
    }

    private fun updateFoldText() {
        var localizedString = getLocalizedString(R.string.btn_to_expand)
        val drawable: Drawable?
        if (binding.foldText.isChecked) {
            drawable = context.getDrawableSafely(R.drawable.rds_ic_arrow_down_outline)
        } else {
            localizedString = getLocalizedString(R.string.btn_to_collapse)
            drawable = context.getDrawableSafely(R.drawable.rds_ic_arrow_up_outline)
        }
        drawable?.tintDrawable(WidgetUtil.getColorCompat(context.resources, R.color.rds_blue_600))
        // setCompoundDrawables uses the drawable's own bounds, so they are set to a square of 10
        // converted by numberToPx before the icon is placed at the end of the label.
        drawable?.setBounds(0, 0, 10.numberToPx(context), 10.numberToPx(context))
        binding.foldText.text = localizedString
        binding.foldText.setCompoundDrawables(null, null, drawable, null)
    }

    fun setData(liveWebEntity: LiveWebEntity?) {
        if (liveWebEntity != null) {
            // A null entity changes nothing; otherwise the view unfolds and hides the controls
            // first, so the new page is measured at its natural height.
            WidgetUtil.setLayoutHeight(binding.webView, -2)
            setShadowAndFoldTextVisible(false)
            binding.webView.loadUrl(liveWebEntity.link)
            binding.webView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Fold the page once its content is taller than the fold height
                    if (binding.webView.measuredHeight > foldHeight) {
                        // Removing the listener on the first taller layout folds only once per
                        // setData; e.g. with foldHeight at 3000 px, a page measuring 4500 px
                        // folds, while one at 2000 px stays full height and keeps being watched.
                        binding.webView.removeOnLayoutChangeListener(this)
                        // Posted so the height change runs after the current layout pass instead
                        // of inside the layout-change callback.
                        binding.webView.post {
                            WidgetUtil.setLayoutHeight(binding.webView, foldHeight)
                            setShadowAndFoldTextVisible(true)
                        }
                    }
                }
            })
        }
    }
}
