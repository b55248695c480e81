/*
 * Binds a nullable image-header value object. A null object calls setGone and returns; otherwise
 * the background image loads with a translucent color placeholder, the bottom gradient bar is
 * resized, and a click action with its logging data is bound to this view. The placeholder
 * drawable is created once per view and reused on every render. The bar height comes from the
 * value object, with negative values replaced by 64, and is passed through Dp.viewToPixels with
 * this view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.carousel.RdsImageHeaderVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.RdsImageHeaderViewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RdsImageHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = RdsImageHeaderViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The placeholder is built once from the black_alpha_30 color resource, read through
     * getColorSafely.
     */
    private val placeholder = ColorDrawable(context.getColorSafely(R.color.black_alpha_30))

    fun render(vo: RdsImageHeaderVO?) {
        if (vo == null) {
            setGone()
            return
        }
        setVisible()
        binding. backgroundImage.loadImage(
            vo.backgroundImage,
            drawable = placeholder
        )
        // a negative gradient height falls back to 64dp
        val height = if (vo.bottomGradientHeight < 0) {
            // For example, -1 becomes 64, 0 stays 0 rather than taking the default, and 120 stays
            // 120.
            64
        } else {
            vo.bottomGradientHeight
        }
        binding.backgroundBottomBar.apply {
            // Reassigning layoutParams, rather than only changing its height, makes the view
            // request a new layout, so the new size takes effect.
            layoutParams = layoutParams.apply {
                this.height = Dp.viewToPixels(this@RdsImageHeaderView, height)
            }
        }
        // The action is bound to the whole header view on every non-null render, with the provider
        // taken from RdsExtensionServiceProvider.getInstance() each time.
        bindClickAction(vo.action, vo.logging, null, extensionServiceProvider = RdsExtensionServiceProvider.getInstance())
    }
}
