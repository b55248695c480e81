/*
 * Shows a newer option banner row that adds a sub value and an end icon, and has a themed variant.
 * The constructor inflates the layout into this ConstraintLayout and sets a default selector
 * background. bind first applies the theme, then fills the texts and images. It then installs a
 * click handler that routes the action and calls the impression callback. Finally it sends the
 * exposure log. Only the RLUX theme changes the look: it swaps in another background and sets
 * margins around the texts and image.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionBannerV2Binding
import com.telvilia.mobile.domain.sdp.dto.OptionBannerItem
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class OptionBannerItemViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ProductDetailViewItemOptionBannerV2Binding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        background = getDrawableSafely(context, R.drawable.product_detail_selector_option_banner)
    }

    /**
     * Only Theme.RLUX changes anything. Any other theme, or null, keeps the constructor's
     * background and the layout's own margins.
     */
    private fun applyTheme(theme: Theme?) {
        if (theme == Theme.RLUX) {
            // The same 11dp value gives the title's top margin and the value block's bottom
            // margin, while 4dp sets the image's end margin.
            val rluxBackgroundVerticalPadding = context.dpToPxRounded(11)
            val rluxBackgroundHorizontalPadding = context.dpToPxRounded(4)
            val textVerticalPadding = context.dpToPxRounded(6)

            background = getDrawableSafely(context, R.drawable.product_detail_selector_option_banner_rlux)
            (binding.typeName.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = rluxBackgroundVerticalPadding
                binding.typeName.layoutParams = it
            }
            (binding.valueNameContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = textVerticalPadding
                it.bottomMargin = rluxBackgroundVerticalPadding
                binding.valueNameContainer.layoutParams = it
            }
            (binding.image.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginEnd = rluxBackgroundHorizontalPadding
                binding.image.layoutParams = it
            }
        }
    }

    fun bind(item: OptionBannerItem?, onImpression: ((View) -> Unit)?, theme: Theme?) {
        item?.let {
            // Runs before the texts are set, so the background and margins are ready when the
            // children are filled.
            applyTheme(theme)

            SdpTextUtil.setPlainText(binding.typeName, it.typeName)
            // With a large system font the type name may wrap onto several lines. Otherwise the
            // layout's own line setting stays.
            if (FontScaleInfoProvider.isUsingBigFont(context)) {
                binding.typeName.setSingleLine(false)
            }
            SdpTextUtil.setPlainText(binding.valueName, it.valueName)
            SdpTextUtil.setPlainText(binding.subValueName, it.subValueName)
            ProductDetailUtil.setImageUrl(binding.image, it.image, null)
            // The end icon is loaded the same way as the main image, into its own view.
            ProductDetailUtil.setImageUrl(binding.endIcon, it.endIcon, null)

            ClickHookDispatcher.setOnClickListener(this) { view ->
                EventRouter.routeAction(context, it.action)
                onImpression?.invoke(view)
            }

            ComponentLogFacade.sendExposureLogs(it.action?.logging)
        }
    }
}
