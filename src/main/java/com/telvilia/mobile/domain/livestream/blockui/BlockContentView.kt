/*
 * Full-screen overlay that shows either a no-network panel or a server-error panel, an optional
 * retry button and a progress bar. The last ErrorTipModel shown supplies the refresh callback run
 * on click. The overlay hides unless that callback returns false.
 */
package com.telvilia.mobile.domain.livestream.blockui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewBlockLayerBinding
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty

internal class BlockContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * The lambda inflates ViewBlockLayerBinding into the given group with attachToRoot true, so
     * the layer becomes a child of that group.
     */
    private val bindingDelegate =
        LazyViewBindingProperty { viewGroup: ViewGroup ->
            ViewBlockLayerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, true).apply {
                // A host view that is itself a callback receives the new binding
                val host: ViewGroup = this@BlockContentView
                if (host is Function1<*, *>) {
                    (host as? Function1<ViewBlockLayerBinding, *>)?.invoke(this)
                }
            }
        }

    private val binding by bindingDelegate

    private var refreshCallback: (() -> Boolean)? = null

    init {
        // This first binding access happens in init, so the layer is inflated as soon as the view
        // is constructed.
        ClickHookDispatcher.setOnClickListener(binding.clickButton, ::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        // A missing callback or one returning true both hide the overlay; only an explicit false
        // keeps it shown.
        if (refreshCallback?.invoke() != false) {
            visibility = View.GONE
        }
    }

    fun showErrorTip(errorTipModel: ErrorTipModel?) {
        // A null model returns early, so the previous refreshCallback stays set.
        if (errorTipModel == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        when (errorTipModel.type) {
            // NONE hides the overlay but still falls through to store the callback and set the
            // button's visibility.
            ErrorTipType.NONE -> visibility = View.GONE
            ErrorTipType.SERVER -> {
                visibility = View.VISIBLE
                binding.noNetworkGroup.visibility = View.INVISIBLE
                binding.serverErrorGroup.visibility = View.VISIBLE
                binding.text12.text = context.resources.getString(R.string.live_error_500_title)
                binding.text22.text = context.resources.getString(R.string.live_error_500_dec)
            }
            ErrorTipType.NO_NETWORK -> {
                visibility = View.VISIBLE
                binding.noNetworkGroup.visibility = View.VISIBLE
                binding.serverErrorGroup.visibility = View.INVISIBLE
            }
            ErrorTipType.UNKNOWN -> {
                visibility = View.VISIBLE
                binding.noNetworkGroup.visibility = View.INVISIBLE
                binding.serverErrorGroup.visibility = View.VISIBLE
                // Each line falls back on its own, so a model with only a message still gets the
                // default subtitle.
                binding.text12.text = errorTipModel.message ?: context.resources.getString(R.string.live_error_500_title)
                binding.text22.text = errorTipModel.subtitleMessage ?: context.resources.getString(R.string.live_error_500_dec)
            }
        }
        refreshCallback = errorTipModel.refreshCallback
        // INVISIBLE keeps the button's layout space, so the surrounding layout does not shift.
        binding.clickButton.visibility = if (refreshCallback == null) View.INVISIBLE else View.VISIBLE
    }

    fun release() {
        // Afterwards a click just hides the overlay, and the view no longer holds the callback.
        refreshCallback = null
    }

    fun showLoading(loading: Boolean) {
        // The progress bar lives inside the overlay, so it cannot be seen while the overlay is
        // GONE.
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }
}
