/*
 * Shows one product-detail block made of a header, an optional top divider and a single
 * recommended option item. adjustStyle applies padding and the top divider style, and setData
 * binds the header and the option. The option item view is created on the first bind that has an
 * option, is reused by later binds, and is removed when a bind comes without one.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.recommendoption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewRecommendOptionBinding
import com.telvilia.mobile.domain.sdp.dto.RecommendOptionEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.applyStylePadding
import com.telvilia.mobile.domain.sdp.presentation.view.widget.recommendoption.itemview.RecommendOptionItemView
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.HeaderUtil
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(type = "PRODUCT_DETAIL_RECOMMEND_OPTION_VIEW")
class RecommendOptionView @JvmOverloads
constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attr, defStyle), IViewHolder<RecommendOptionEntity> {
    // The two-argument inflate places the layout's views straight into this view, so the header
    // and divider come before any item view added later.
    private val binding = ProductDetailViewRecommendOptionBinding.inflate(
        LayoutInflater.from(context), this
    )
    // Null until an entity with an option is bound, and null again after an entity without one;
    // setData uses this to decide whether to create the view or reuse it.
    private var optionItemView: RecommendOptionItemView? = null

    init {
        layoutParams = LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // 16 dp of top padding only; padding from the entity's space set in adjustStyle may be
        // applied on top of this.
        setPadding(0, 16.dpToPixels(context), 0, 0)
    }

    // A null item, space or top divider leaves that part untouched, so a divider keeps its last
    // state when the new item has no top divider.
    override fun adjustStyle(item: RecommendOptionEntity?) {
        item?.entity?.space?.run {
            applyStylePadding(this)
        }

        item?.dividerVO?.top?.let { top ->
            when (top) {
                DividerType.SMALL -> {
                    binding.topDivider.setVisible()
                    binding.topDivider.applyStyle(Divider.Style.HORIZONTAL_SMALL)
                }
                DividerType.MEDIUM -> {
                    binding.topDivider.setVisible()
                    binding.topDivider.applyStyle(Divider.Style.HORIZONTAL_MEDIUM)
                }
                DividerType.NONE -> {
                    binding.topDivider.setGone()
                }
            }
        }
    }

    override fun setData(item: RecommendOptionEntity?) {
        when (val entity = item?.entity) {
            // With no entity, the whole block is hidden and nothing else is bound or logged.
            null -> setGone()
            else -> {
                HeaderUtil.bindHeader(binding.header, entity.header)
                entity.option?.let { option ->

                    if(optionItemView == null) {
                        // addView appends the item view after the inflated header and divider, so
                        // it sits last in the vertical stack.
                        optionItemView = RecommendOptionItemView(context).apply {
                            this@RecommendOptionView.addView(this)
                        }
                    }

                    //기본 정보에 대한 세팅
                    optionItemView?.bindItem(context, option, 0, 1)

                    //추가 정보에 대한 세팅
                    optionItemView?.bindExtraData(option, 0, 1)
                } ?: run {
                    // Removing the view and dropping the reference means the next entity that has
                    // an option builds a new item view.
                    optionItemView?.let {
                        removeView(it)
                    }
                    optionItemView = null
                }
                // Exposure logs are sent on every bind with a non-null entity, whether or not it
                // has an option.
                ComponentLogFacade.sendExposureLogs(entity.logging)
            }
        }
    }
}
