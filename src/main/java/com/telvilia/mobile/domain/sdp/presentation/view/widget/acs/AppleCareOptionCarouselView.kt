/*
 * Shows a header above a list of AppleCare option cards. setData binds the header, hands the
 * options to one adapter created with the view, and sends exposure logging for the entity. The
 * adapter and item decoration are attached once in init, so each later setData only swaps the
 * data.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.acs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewAppleCareOptionCarouselBinding
import com.telvilia.mobile.domain.sdp.dto.AppleCareOptionCarouselEntity
import com.telvilia.mobile.rds.extension.bindHeader

/**
 * The annotation tags this view with a view-type key.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_APPLE_CARE_SERVICE")
class AppleCareOptionCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), IViewHolder<AppleCareOptionCarouselEntity> {
    private val binding: ProductDetailViewAppleCareOptionCarouselBinding =
        ProductDetailViewAppleCareOptionCarouselBinding.inflate(LayoutInflater.from(context), this)

    private val adapter: AppleCareOptionCarouselAdapter = AppleCareOptionCarouselAdapter()

    init {
        layoutParams =  LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.listOption.adapter = adapter
        binding.listOption.addItemDecoration(ItemDecoration())
    }

    override fun adjustStyle(item: AppleCareOptionCarouselEntity?) {

    }

    /**
     * A null item or entity still reaches all three calls with null values, so the adapter empties
     * rather than keeping the previous options.
     */
    override fun setData(item: AppleCareOptionCarouselEntity?) {
        binding.header.bindHeader(item?.entity?.header)
        adapter.setItems(item?.entity?.options)
        ComponentLogFacade.sendExposureLogs(item?.entity?.logging)
    }
}
