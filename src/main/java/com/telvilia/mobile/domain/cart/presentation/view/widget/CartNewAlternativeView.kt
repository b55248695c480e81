/*
 * Renders a cart widget of alternative products, or hides the whole view when setData gets null.
 * For non-null data, setData passes the widget data to the embedded carousel, binds the icon and
 * its right margin, builds the title from a list of text pieces and sends exposure logs. The large
 * font scale check runs once, at construction. When it is true, each bind also sets the more
 * button to font-scale mode, aligns it to the start and gives its layout 8dp of start padding.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartAlternativeCarouselWidgetData
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartAlternativeProductItem
import com.telvilia.mobile.domain.cart.databinding.MiveLioAlternativeNewWidgetsBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class CartNewAlternativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declares click hooks: one for a product item, which may be null, and one for the more
     * action.
     */
    interface Callback {
        fun onItemClick(item: CartAlternativeProductItem?)
        fun onMoreClick()
    }

    /**
     * Inflating with attachToParent true adds the layout's children straight into this
     * LinearLayout when the view is built.
     */
    private val binding: MiveLioAlternativeNewWidgetsBinding =
        MiveLioAlternativeNewWidgetsBinding.inflate(LayoutInflater.from(context), this, true)

    private val spacingSmall: Int = Dp.toPixels(8, context)
    private val spacingLarge: Int = Dp.toPixels(16, context)
    /**
     * Read once, so a font scale change after construction is only picked up when the view is
     * recreated.
     */
    private val isFontScaled: Boolean = FontScaleInfoProvider.isLargeFontScale(context)

    /**
     * Binds the image through CartUtil first. The right margin changes only when the params
     * support margins and the VO carries a margin, which is converted from dp to pixels; otherwise
     * the margin from the layout stays.
     */
    private fun applyIconMargin(view: ImageView, vo: ImageVO?) {
        CartUtil.bindImage(view, vo)
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            vo?.margin?.let { margin ->
                it.rightMargin = Dp.toPixels(margin, context)
            }
        }
    }

    /**
     * SpannedUtil joins the pieces into a single spannable, so an empty list gives an empty title.
     */
    private fun setSpannedText(view: TextView, list: List<CharSequence>) {
        view.text = SpannedUtil.buildSpannableList(context, list)
    }

    fun setData(data: CartAlternativeCarouselWidgetData?) {
        if (data != null) {
            visible()
            // These changes are only ever applied, never reverted, so a non-scaled bind keeps the
            // inflated values.
            if (isFontScaled) {
                binding.moreButton.isFontScale = true
                binding.moreButton.gravity = Gravity.START
                binding.moreLayout.setPadding(dpToPixels(8, context), 0, 0, 0)
            }
            binding.carouselView.setData(data)
            applyIconMargin(binding.icon, data.icon)
            setSpannedText(binding.title, data.title)

            // Every bind forces carousel mode: the carousel is shown and the image layout hidden.
            binding.carouselView.visible()
            binding.imageLayout.gone()
            // Logged on every non-null bind, so binding the same data again logs again.
            ComponentLogFacade.sendExposureLogs(data.exposureLoggingVO)
        } else {
            gone()
        }
    }
}
