/*
 * A ConstraintLayout placeholder for the handlebar that shows one of three states: a loading
 * progress bar, a retry group or an empty group. showLoading, showRetry and empty each set all
 * three pieces, so they can be called in any order and the last call decides what is shown. The
 * retry button's click is routed through ClickHookDispatcher.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewIndenpendentHandlebarEmptyBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class HandleBarEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as the parent, so its children become part of this
     * layout.
     */
    private val binding: ProductDetailViewIndenpendentHandlebarEmptyBinding =
        ProductDetailViewIndenpendentHandlebarEmptyBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    init {
        // 30dp converted to pixels for this context, applied to top and bottom only.
        val verticalSpacing = 30.dpToPixels(context)
        setPadding(0, verticalSpacing, 0, verticalSpacing)
        // The progress bar is not touched here, so until a state method runs its visibility comes
        // from the layout.
        binding.groupRetry.setGone()
        binding.groupEmpty.setGone()
    }

    fun showRetry() {
        binding.progressBar.setGone()
        binding.groupEmpty.setGone()
        binding.groupRetry.setVisible()
    }

    fun showLoading() {
        binding.progressBar.setVisible()
        binding.groupRetry.setGone()
        binding.groupEmpty.setGone()
    }

    fun empty() {
        binding.progressBar.setGone()
        binding.groupEmpty.setVisible()
        binding.groupRetry.setGone()
    }

    fun setRetryClickListener(listener: View.OnClickListener) {
        // Goes through ClickHookDispatcher instead of setting the listener on the button directly.
        ClickHookDispatcher.setOnClickListener(
            binding.retryButton,
            listener
        )
    }
}
