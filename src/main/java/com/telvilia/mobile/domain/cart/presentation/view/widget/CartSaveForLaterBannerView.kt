/*
 * Shows a save-for-later banner with a title, a see-more button, a description, an ellipsis text
 * and a remote image. bind hides the view when the section is null or asks to be hidden. In that
 * case it marks the section as a placeholder, and it clears that flag when the banner is shown.
 * The button and close button each call the caller's callback and send their own click log. Every
 * log payload gets the cart id added first.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.openplatform.image.applyRemoteImageOrDefault
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager
import com.telvilia.mobile.domain.cart.databinding.CartViewSaveForLaterBannerBinding
import com.telvilia.mobile.domain.cart.dto.SaveForLaterBannerSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.util.addCartIdFromSharedPref
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartSaveForLaterBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CartViewSaveForLaterBannerBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Supplies the fallback drawable used when the banner image is missing or cannot load.
     */
    private val iconManager = CategoryIconManager()

    /**
     * Runs the caller's see-more callback if given, then logs the see-more click with the cart id
     * attached.
     */
    private fun onSeeMoreClicked(onSeeMoreClick: (() -> Unit)?, section: SaveForLaterBannerSection, it: Any) {
        onSeeMoreClick?.invoke()
        ComponentLogFacade.sendClickLogs(section.seeMoreLog.addCartIdFromSharedPref())
    }

    /**
     * Runs the caller's close callback if given, then logs the close click with the cart id
     * attached.
     */
    private fun onCloseClicked(onCloseClick: (() -> Unit)?, section: SaveForLaterBannerSection, it: Any) {
        onCloseClick?.invoke()
        ComponentLogFacade.sendClickLogs(section.closeLog.addCartIdFromSharedPref())
    }

    fun bind(section: SaveForLaterBannerSection?, onSeeMoreClick: (() -> Unit)?, onCloseClick: (() -> Unit)?) {
        // The placeholder flag is set only when a section exists. A null section just hides the
        // view.
        if (section == null || section.shouldHideBanner()) {
            section?.setPlaceholder(true)
            setGone()
            return
        }
        // Clears the placeholder flag before showing, so a section hidden on an earlier bind is
        // shown correctly now.
        section.setPlaceholder(false)
        setVisible()

        binding.title.renderRichTextWithFlag(section.title)
        binding.button.renderRichTextWithFlag(section.action)
        binding.description.renderRichTextWithFlag(section.description)
        binding.ellipsis.renderRichTextWithFlag(section.extraEllipsis)

        // A null image falls back to the placeholder drawable.
        binding.image.applyRemoteImageOrDefault(section.image?.url, iconManager.getPlaceholder())

        CartUtil.bindClick(binding.button) { onSeeMoreClicked(onSeeMoreClick, section, it) }
        CartUtil.bindClick(binding.closeButton) { onCloseClicked(onCloseClick, section, it) }
        // Exposure is logged only when the banner is actually shown, with the cart id attached.
        ComponentLogFacade.sendExposureLogs(section.loggingVO.addCartIdFromSharedPref())
    }
}
