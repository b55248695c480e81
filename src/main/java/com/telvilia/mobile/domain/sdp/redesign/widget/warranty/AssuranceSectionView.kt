/*
 * Builds a product-detail assurance section from an AssuranceEntity. bindView logs the entity and
 * shows or hides the header. It then empties the assurance container and refills it with seller
 * guarantee views, followed by one AssuranceItemView for each non-null item. Last, it binds the
 * insurance info block and the additional bundle. Because the container is cleared on every
 * bindView, rebinding recreates the children rather than stacking duplicates. updateView does
 * nothing, so content changes only through bindView.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.warranty

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.HeaderUnitUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewWarrantySectionBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.AssuranceEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.AssuranceItemInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.GuaranteeSellerVO
import com.telvilia.mobile.domain.sdp.redesign.dto.InsuranceInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.InsuranceItemDTO
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.redesign.widget.authenticityclaim.AuthenticityClaimView
import com.telvilia.mobile.domain.sdp.redesign.widget.retailguarantee.RetailGuaranteeView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPx

class AssuranceSectionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IViewHolder<AssuranceEntity> {

    private val binding: ProductDetailViewWarrantySectionBinding = ProductDetailViewWarrantySectionBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = LinearLayout.VERTICAL
        // In init the section is set to fill the parent's width, wrap its height, and sit 16 below
        // the previous view.
        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        param.topMargin = dpToPx(16, context)
        layoutParams = param
    }

    /**
     * The fill color always comes from style.background. Stroke and corner radius are applied only
     * when border is non-null, so a style without a border gives a flat fill with square corners.
     */
    private fun createBackgroundDrawable(style: StyleVO): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(WidgetUtil.parseColor(style.background))
        style.border?.let { border ->
            gradientDrawable.setStroke(Dp.toPx(this, border.width.toInt()), WidgetUtil.parseColor(border.color))
            gradientDrawable.cornerRadius = Dp.toPx(this, border.radius).toFloat()
        }
        return gradientDrawable
    }

    /**
     * A null list adds nothing. Null entries are skipped but still take up an index. For example,
     * [A, null] gives A first-item padding and no row gets last-item padding. [null, B] gives B
     * last-item padding with its divider kept.
     */
    private fun addAssuranceItems(assuranceItemList: List<AssuranceItemInfo?>?) {
        assuranceItemList?.forEachIndexed { index, assuranceItemInfo ->
            assuranceItemInfo?.run {
                val assuranceItemView = AssuranceItemView(context)

                // The branches are checked in order, so a single-item list matches index 0: its
                // row gets top 0, bottom 12 and no divider.
                when (index) {
                    0 -> assuranceItemView.applyFirstItemPadding()
                    assuranceItemList.lastIndex -> assuranceItemView.applyLastItemPadding()
                    else -> {}
                }

                assuranceItemView.setData(assuranceItemInfo)
                binding.assuranceContainer.addView(assuranceItemView)
            }
        }
    }

    /**
     * The retail guarantee view is added before the authenticity claim. bindView calls this before
     * addAssuranceItems, so both appear above the item rows.
     */
    private fun addGuaranteeSeller(guaranteeSeller: GuaranteeSellerVO?) {
        if (guaranteeSeller == null) {
            return
        }
        guaranteeSeller.retailGuarantee?.let { rg ->
            val retailGuaranteeView = RetailGuaranteeView(context)
            retailGuaranteeView.setData(rg)
            retailGuaranteeView.setAssuranceStyle(rg.style)
            binding.assuranceContainer.addView(retailGuaranteeView)
        }

        guaranteeSeller.authenticityClaim?.let { ac ->
            val authenticityClaimView = AuthenticityClaimView(context)
            authenticityClaimView.setData(ac)
            authenticityClaimView.setPaddingDp(0, 16, 16, 16)
            binding.assuranceContainer.addView(authenticityClaimView)
        }
    }

    /**
     * A non-null header is shown and bound. A null header hides the header view.
     */
    private fun bindHeader(header: HeaderVO?) {
        header?.let {
            binding.header.visibility = View.VISIBLE
            HeaderUnitUtil.bind(binding.header, header, null)
        } ?: run {
            binding.header.visibility = View.GONE
        }
    }

    /**
     * When insurance is null, nothing is bound. brandType comes from insuranceInfo, so it can be
     * null even when insurance is present.
     */
    private fun bindInsurance(insurance: InsuranceItemDTO?, brandType: String?) {
        insurance?.run {
            binding.additionalBundle.setInsuranceData(this, brandType)
        }
    }

    private fun bindInsuranceInfo(insuranceInfo: InsuranceInfo?) {
        // The insurance block's visibility follows only whether insuranceInfo is null. The icon
        // loads only when titleIcon is present.
        binding.insuranceContainer.visibility = if (insuranceInfo == null) View.GONE else View.VISIBLE
        insuranceInfo?.titleIcon?.let {
            ProductDetailUtil.loadImage(binding.insuranceIcon, it, null)
        }
        WidgetUtil.setText(binding.insuranceTitle, SpannedUtil.toSpanned(insuranceInfo?.title))
        // A custom background and margins of 12, 0, 12, 16 are applied only when style is
        // non-null.
        insuranceInfo?.run {
            style?.let { style ->
                WidgetUtil.setBackground(binding.insuranceContainer, createBackgroundDrawable(style))
                WidgetUtil.setMargins(
                        binding.insuranceContainer,
                        Dp.toPx(this@AssuranceSectionView, 12),
                        Dp.toPx(this@AssuranceSectionView, 0),
                        Dp.toPx(this@AssuranceSectionView, 12),
                        Dp.toPx(this@AssuranceSectionView, 16)
                )
            }
        }
    }

    /**
     * Left empty, so calls here change nothing on screen.
     */
    override fun updateView(item: AssuranceEntity?) {
        // NO-OP
    }

    /**
     * If item or its entity is null, the section keeps whatever it showed before. Otherwise the
     * log is sent first, and the container is cleared before the guarantee views and items are
     * added.
     */
    override fun bindView(item: AssuranceEntity?, viewEventSender: ViewEventSender?) {
        item?.entity?.run {
            ComponentLogFacade.sendLog(logging)
            bindHeader(header)
            binding.assuranceContainer.removeAllViews()
            addGuaranteeSeller(guaranteeSeller)
            addAssuranceItems(assuranceItemList)

            bindInsuranceInfo(insuranceInfo)
            bindInsurance(insurance, insuranceInfo?.brandType)
        }
    }
}
