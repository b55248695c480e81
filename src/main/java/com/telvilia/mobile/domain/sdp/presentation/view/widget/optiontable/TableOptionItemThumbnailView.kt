/*
 * Shows one row of a table-style option list with a thumbnail, star rating and benefit info. It
 * hands its inflated child views to shared binding code through the BaseTableOptionItem
 * properties, so that code can fill the name, price, radio and badge views. The constructor sets
 * padding and full-width layout params. bindExtraData then fills the parts only this layout has.
 * Some properties return null where this layout has no matching view.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableOptionItemThumbnailBinding
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.ReviewInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.bindBenefitInfo
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.itemview.BaseTableOptionItem
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.google.android.flexbox.FlexboxLayout

class TableOptionItemThumbnailView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?= null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseTableOptionItem {
    /**
     * Inflated with this view as the parent, so the layout's children attach directly to this
     * ConstraintLayout.
     */
    val binding: ProductDetailViewOptionTableOptionItemThumbnailBinding =
        ProductDetailViewOptionTableOptionItemThumbnailBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Sets 16 dp of padding on the left and right and none at the top or bottom.
        with(16.dpToPixels(context)) {
            setPadding(this, 0, this, 0)
        }

        // Replaces any layout params the caller set: full width, with height fitted to the
        // content.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override val itemNameView: TextView
        get() = binding.itemName

    override val itemSubNameView: TextView?
        get() = null

    /**
     * This is the same view as priceUnitViewInPriceArea, so writes through either property land on
     * one TextView.
     */
    override val finalUnitPriceView: TextView
        get() = binding.unitPrice

    override val finalPriceView: TextView
        get() = binding.finalPrice

    override val finalPriceTitleView: TextView
        get() = binding.priceLabel

    override val radioButton: RadioButton
        get() = binding.radioButton

    override val deliveryBadgeImageView: ImageView
        get() = binding.deliveryBadge

    override val sduiDeliveryBadgeView: LegoContainerView
        get() = binding.sduiBadge

    /**
     * The whole row is the click target, not a single child view.
     */
    override val clickArea: View
        get() = binding.root

    override val divider: View
        get() = binding.divider

    override val bottomGuideline: Guideline
        get() = binding.layoutBottom

    override val topBadgeGroup: FlexboxLayout?
        get() = binding.topBadgeGroup

    override val bottomBadgeGroup: FlexboxLayout?
        get() = binding.bottomBadgeGroup

    override val topBadgeGroupInfoAboveItemName: FlexboxLayout?
        get() = null

    override val benefitInfoFlexbox: FlexboxLayout
        get() = binding.benefitInfoFlexbox

    override val priceWidgetLayout: FlexboxLayout
        get() = binding.priceWidgetLayout

    override val legacyPriceLayout: FlexboxLayout?
        get() = binding.priceLayout

    override val priceUnitViewInPriceArea: TextView
        get() = binding.unitPrice

    override val priceUnitViewUnderFinalPrice: TextView
        get() = binding.unitPriceUnderFinalPrice

    /**
     * Shows the star rating only when a review is present and sets the item name's bottom margin
     * to match: 3 dp with a rating, 8 dp without. The rating and the count are each applied only
     * when they are non-null.
     */
    private fun updateReviewInfo(review: ReviewInfo?) {
        if (review != null) {
            binding.rdsStarRating.isVisible = true
            review.ratingAverage?.let {
                binding.rdsStarRating.rating = it.toDouble()
            }
            review.ratingCount?.let {
                val count = it.toInt()
                // A count of 12 shows the short review-count string filled with NumberUtil's
                // formatting of 12. A count of zero or below clears the end text. A null count
                // leaves the end text as it was.
                if (count > 0) {
                    binding.rdsStarRating.endText = String.format(
                        context.getString(R.string.medusa_review_there_exist_nth_reviews_short),
                        NumberUtil.formatNumber(count)
                    )
                    binding.rdsStarRating.endTextColor =
                        ContextCompat.getColor(context, com.telvilia.mobile.rds.elements.R.color.rds_bluegray_600)
                } else {
                    binding.rdsStarRating.endText = ""
                }
            }

            (binding.itemName.layoutParams as? MarginLayoutParams)?.let {
                with(context) {
                    it.bottomMargin = 3.dpToPixels(this)
                }
            }
        } else {
            // With no review, the rating row is hidden and the name gets a larger gap below it.
            binding.rdsStarRating.isVisible = false
            (binding.itemName.layoutParams as? MarginLayoutParams)?.let {
                with(context) {
                    it.bottomMargin = 8.dpToPixels(this)
                }
            }
        }
    }

    /**
     * Fills the parts only this layout has. updateReviewInfo runs before the top-badge check, so
     * that check can override the margin it sets.
     */
    override fun bindExtraData(itemDTO: OptionItemInfo, index: Int) {
        SdpImageUtil.bindImage(binding.thumbnailImage, itemDTO.thumbnailImage, false)

        // Benefit info is bound here only when there is no price widget, with a top margin of 8 in
        // both MarginVO arguments.
        itemDTO.priceWidget?.let {
            // do nothing
        } ?: run {
            binding.benefitInfo.bindBenefitInfo(itemDTO.benefitsInfo,
                MarginVO().apply {
                    top = 8
                }, MarginVO().apply {
                    top = 8
                }
            )
        }
        updateReviewInfo(itemDTO.review)

        // Any top badge info forces an 8 dp bottom margin on the name. With both a review and top
        // badges, the margin goes from 3 dp to 8 dp.
        itemDTO.topBadgeGroupInfo?.let {
            (binding.itemName.layoutParams as? MarginLayoutParams)?.let {
                with(context) {
                    it.bottomMargin = 8.dpToPixels(this)
                }
            }
        }
    }
}
