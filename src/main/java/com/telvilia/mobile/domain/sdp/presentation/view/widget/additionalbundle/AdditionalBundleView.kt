/*
 * Shows a product-detail insurance block: a header above a vertical list of option views built
 * from an InsuranceItemDTO. setData clears the option container. For each non-null option it picks
 * one of three item views and appends it in list order. adjustStyle sets the padding and divider
 * visibility from the same entity's divider, separately from setData.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.additionalbundle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewAdditionbundleOptionContainerBinding
import com.telvilia.mobile.domain.sdp.dto.InsuranceEntity
import com.telvilia.mobile.domain.sdp.dto.InsuranceItemDTO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.HeaderUtil

/**
 * Registers this view under list type "PRODUCT_DETAIL_INSURANCE", with AdditionalBundleViewFactory
 * building its instances.
 */
@CommonViewTypeInList(
        type = "PRODUCT_DETAIL_INSURANCE",
        holderFactory = AdditionalBundleViewFactory::class
)
class AdditionalBundleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<InsuranceEntity> {

    /**
     * Inflating with this as the parent attaches the layout's views directly under this
     * ConstraintLayout; every method below works through this binding.
     */
    private val binding: ProductDetailViewAdditionbundleOptionContainerBinding =
            ProductDetailViewAdditionbundleOptionContainerBinding.inflate(LayoutInflater.from(context), this)


    init {
        // Width matches the parent and height follows the content, so the view has its sizing
        // before any list adds it.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun setDivider(vo: DividerVO?) {
        // The divider shows only when the DividerVO has a non-null top; a null vo or a null top
        // hides it.
        vo?.top?.let {
            binding.divider.visibility = View.VISIBLE
        } ?: run {
            binding.divider.visibility = View.GONE
        }
    }

    override fun adjustStyle(entity: InsuranceEntity?) {
        // The 16dp side inset used in both branches below.
        val sdp = 16.dpToPixels(context)
        // With a divider, this view gets 14dp top padding and the 16dp side inset moves onto the
        // option container.
        entity?.entity?.divider?.let {
            setPadding(0, 14.dpToPixels(context), 0, 0)

            binding.layoutAdditionalBundleOption.setPadding(sdp, 0, sdp, 0)
            setDivider(entity?.entity?.divider)
        } ?: run {
            // Without a divider, the whole view takes the side inset and the divider stays hidden.
            setPadding(sdp, 0, sdp, 0)
            binding.divider.visibility = View.GONE
        }
    }

    override fun setData(entity: InsuranceEntity?) {
        // A null entity or null inner item leaves the current content as it was.
        entity?.entity?.let { setData(it) }
    }

    fun setData(item: InsuranceItemDTO) {
        HeaderUtil.bindHeader(binding.header, item.header)
        // Cleared first, so binding again does not stack the new options on top of the old ones.
        binding.layoutAdditionalBundleOption.removeAllViews()

        // The exposure log goes out once per bind and only when there is at least one option; null
        // or empty options leave the container empty.
        item.options?.takeUnless { it.isEmpty() }?.let {
            ComponentLogFacade.sendExposureLogs(item.logging)
            it.forEachIndexed { index, insuranceItemInfo ->
                if (insuranceItemInfo == null) return@forEachIndexed
                // Comparing with true makes a null reposition count as false, falling through to
                // the flexbox or default view.
                when (insuranceItemInfo.reposition == true) {
                    true -> {
                        InsuranceRepositionItemView(context).apply {
                            bindItem(insuranceItemInfo, index)
                        }
                    }
                    else -> {
                        when (insuranceItemInfo.atfItemInfo?.flexBox != null) {
                            true -> {
                                InsuranceFlexBoxtemView(context).apply {
                                    setData(insuranceItemInfo, index)
                                }
                            }
                            else -> {
                                AdditionalBundleItemView(context).apply {
                                    bindInsuranceItem(insuranceItemInfo, index)
                                    // divider가 없을 경우 itemView 사이에 24dp의 간격이 필요함 - 아이템 top 에 margin 추가
                                    if (item.divider == null) {
                                        (layoutParams as? MarginLayoutParams)?.apply {
                                            topMargin = 24.dpToPixels(context)
                                            // Assigning the params back makes the view pick up the
                                            // changed margin.
                                            layoutParams = this
                                        }
                                    }

                                }
                            }
                        }
                    }
                }.run {
                    // Each built view is added at the end, so the on-screen order follows the
                    // options list.
                    binding.layoutAdditionalBundleOption.addView(this)
                }
            }
        }
    }
}
