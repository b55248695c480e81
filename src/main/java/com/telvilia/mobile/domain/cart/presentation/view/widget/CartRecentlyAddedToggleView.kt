/*
 * Shows a full-width, wrap-content row with a toggle, a rich-text label and an optional icon, all
 * filled from a RecentlyAddedToggleVO. Each bind sends exposure logs and restores the toggle state
 * when one is given. It then forwards each toggle change to the callback and sends click logs.
 * Tapping the label also asks the toggle to flip.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.databinding.CartRecentlyAddedToggleViewBinding
import com.telvilia.mobile.domain.cart.dto.RecentlyAddedToggleVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CartRecentlyAddedToggleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: CartRecentlyAddedToggleViewBinding = CartRecentlyAddedToggleViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    val dimView: View
        get() = binding.dimView

    fun bind(data: RecentlyAddedToggleVO, callback: RecentlyAddedToggleCallback?) {
        ComponentLogFacade.sendExposureLogs(data.logging)
        // A null checked leaves the toggle's current selection untouched.
        data.checked?.let { binding.toggle.isSelected = it }
        // Each bind replaces the listener, so only the latest data and callback receive changes;
        // click logs are sent even when the callback is null.
        binding.toggle.setOnToggleStatusChanged { checked: Boolean ->
            callback?.onToggleChanged(data, checked)
            ComponentLogFacade.sendClickLogs(data.logging)
        }

        binding.textView.renderRichTextWithFlag(data.textExpression)
        ClickHookDispatcher.setOnClickListener(binding.textView) { binding.toggle.toggle(false) }

        // Non-positive sizes fall back to 14 dp, e.g. width 0 and height 20 give 14×20 dp in
        // pixels. A null image leaves the previous image in place.
        data.image?.let { image ->
            ImageLoader.with(context).load(image.url)
                .size(
                    Dp.toPixels(if (image.width > 0) image.width else 14, context),
                    Dp.toPixels(if (image.height > 0) image.height else 14, context)
                )
                .into(binding.imageView)
        }
    }

    interface RecentlyAddedToggleCallback {
        fun onToggleChanged(data: RecentlyAddedToggleVO, checked: Boolean)
    }
}
