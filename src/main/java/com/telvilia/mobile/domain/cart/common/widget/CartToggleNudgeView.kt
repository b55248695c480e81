/*
 * Binds a nudge row with an optional gradient background on the view itself, an optional icon, a
 * rich-text title and a toggle whose state comes from the data. Callers bind first and then attach
 * the title and toggle listeners; both setters accept null. getToggleView hands out the toggle so
 * callers can read or change its state directly, since the class keeps no copy of it.
 */
package com.telvilia.mobile.domain.cart.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.rds.RdsRichTextVO
import com.telvilia.mobile.common.dto.rds.RdsToggleVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.common.databinding.CartViewToggleNudgeBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.applyGradientStyle
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Toggle
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartToggleNudgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = CartViewToggleNudgeBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(background: LinearGradientBackgroundVO?, image: ImageVO?, titles: List<RdsRichTextVO>?, toggle: RdsToggleVO?) {
        // A null background leaves the view's existing background in place, so a rebind without
        // one does not reset an earlier gradient.
        background?.apply {
            // Inside apply, `this` is the background VO, so the qualified this@CartToggleNudgeView
            // is needed to target the view.
            applyGradientStyle(this@CartToggleNudgeView, background)
        }

        // The elvis branch hides the icon only when image is null, because apply always returns
        // its receiver.
        image?.apply {
            ImageLoader.requesterFromContext(context).load(url)
                .apply {
                    if (width > 0 && height > 0) {
                        size(Dp.toPixels(width, context), Dp.toPixels(height, context))
                    }
                }.into(binding.cartToggleNudgeIcon)
            binding.cartToggleNudgeIcon.setVisible()
        } ?: binding.cartToggleNudgeIcon.setGone()

        binding.title.renderRichTextWithFlag(titles)
        // State is set through isSelected, not a checked flag, and a null toggle means unselected.
        binding.toggle.isSelected = toggle?.isSelected ?: false
    }

    /**
     * The return type is nullable, but the method just returns the binding's toggle.
     */
    fun getToggleView(): Toggle? {
        return binding.toggle
    }

    /**
     * A null listener is passed straight on to ClickHookDispatcher.
     */
    fun setOnTitleClickListener(listener: View.OnClickListener?) {
        ClickHookDispatcher.setOnClickListener(binding.title, listener)
    }

    fun setOnToggleClickListener(listener: View.OnClickListener?) {
        ClickHookDispatcher.setOnClickListener(binding.toggle, listener)
    }
}
