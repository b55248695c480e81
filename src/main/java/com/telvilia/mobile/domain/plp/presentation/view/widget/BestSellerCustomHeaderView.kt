/*
 * Renders the best-seller ranking header from a BestSellerCustomHeaderEntity and exposes itself as
 * the target of a header scroll delegate. bindData applies changes in a fixed sequence: the bottom
 * margin, the minimum width and side-image margins behind an A/B flag, the disclaimer flexbox, the
 * left and right images, the bottom background, and finally a two-color gradient on the layout
 * root. Several of these steps change the view only when the value is present. Values from an
 * earlier bind, such as the margins or minimum width, are not reset when later data lacks them.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.plp.common.dto.bestSellerRanking.BestSellerCustomHeaderEntity
import com.telvilia.mobile.domain.plp.databinding.ProductListBestSellerHeaderViewBinding
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.HeaderViewScrollDelegateTargetView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithOptions
import com.telvilia.mobile.rds.extension.util.applyGradientStyle
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class BestSellerCustomHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), HeaderViewScrollDelegateTargetView {
    private val binding =
        ProductListBestSellerHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The scroll delegate works on this view itself.
     */
    override val view: View
        get() = this

    fun bindData(data: BestSellerCustomHeaderEntity) {
        // The margin is written only when the style, its marginBottom and MarginLayoutParams are
        // all present. Reassigning layoutParams makes the new margin take effect.
        data.style?.let { style ->
            style.marginBottom?.let { marginBottom ->
                (binding.headerContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.bottomMargin = Dp.viewToPixels(binding.headerContainer, marginBottom)
                    binding.headerContainer.layoutParams = it
                }
            }
        }

        // Under the flag, the side-image margins are applied only together with a minWidth.
        // Nothing here reverts them when the flag is off or minWidth is null.
        if (CommonABTestMap.isBestSellerHeaderMinWidthEnabled()) {
            data.style?.minWidth?.let {
                // minWidth goes through toInt before the dp-to-pixel conversion, so any fractional
                // part is not kept.
                binding.disclaimerWrapper.minimumWidth = Dp.toPixels(it.toInt(), context)

                (binding.leftImage.layoutParams as? MarginLayoutParams)?.let { params ->
                    params.marginStart = Dp.toPixels(LEFT_CATEGORY_MARGIN_DP, context)
                    binding.leftImage.layoutParams = params
                }

                (binding.rightImage.layoutParams as? MarginLayoutParams)?.let { params ->
                    params.marginEnd = Dp.toPixels(RIGHT_CATEGORY_MARGIN_DP, context)
                    binding.rightImage.layoutParams = params
                }
            }
        }

        // The server-driven flexbox takes precedence. Because also returns its non-null receiver,
        // the data-model flexbox is used only when the first is null. When both are null, the
        // layout is hidden.
        data.sduiDisclaimerFlexbox?.also {
            with(binding.disclaimerFlexBoxLayout) {
                setVisible()
                bindFlexLayoutSized(
                    it,
                    DependenciesProviderImpl.createCommonProvider(context)
                )
            }
        } ?: data.disclaimerFlexbox?.also {
            with(binding.disclaimerFlexBoxLayout) {
                setVisible()
                bindDataModelWithOptions(it)
            }
        } ?: run {
            // 둘 다 없는 경우
            binding.disclaimerFlexBoxLayout.setGone()
        }

        // Each side image is shown, loaded and size-constrained when present, and hidden
        // otherwise. The right image follows the same rule.
        with(binding.leftImage) {
            data.leftImage?.let {
                setVisible()
                ImageViewUtil.loadImageWithOptions(this, it)
                ImageViewUtil.constrainImageSize(this, it)
            } ?: setGone()
        }

        with(binding.rightImage) {
            data.rightImage?.let {
                setVisible()
                ImageViewUtil.loadImageWithOptions(this, it)
                ImageViewUtil.constrainImageSize(this, it)
            } ?: setGone()
        }

        // The start and end colors fall back to the companion defaults independently, so one
        // missing color does not replace the other.
        val gradientVO =
            LinearGradientBackgroundVO(
                listOf<String>(data.gradientStartColor ?: DEFAULT_GRADIENT_START_COLOR,
                    data.gradientEndColor ?: DEFAULT_GRADIENT_END_COLOR
                 )
            )
        with(binding.bottomBg) {
            // The bottom background's visibility is set on every bind, so a recycled view never
            // keeps the previous state.
            if(data.hideBottomBg) {
                setGone()
            } else {
                setVisible()
            }
        }
        // The gradient goes on the inflated layout's root, after every other part has been bound.
        with(binding.root) {
            this.applyGradientStyle(gradientVO)
        }
    }

    companion object {
        /**
         * These dp margins are used only when the A/B flag is on and minWidth is set.
         */
        const val RIGHT_CATEGORY_MARGIN_DP = 30
        const val LEFT_CATEGORY_MARGIN_DP = 30
        const val DEFAULT_GRADIENT_START_COLOR = "#00FFF8DD"
        const val DEFAULT_GRADIENT_END_COLOR = "#FFFFDFBC"
    }
}
