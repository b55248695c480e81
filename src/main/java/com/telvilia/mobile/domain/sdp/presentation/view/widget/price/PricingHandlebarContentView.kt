/*
 * A list item view that renders a pricing handlebar entity as a vertical stack of FlexboxLayout
 * rows, one per content entry, and sends the entity's exposure logs once the rows are built. If a
 * scoped module store was bound before setData, its RDS config supplies the service extension
 * provider used to bind each row; otherwise the shared RdsExtensionServiceProvider instance is
 * used. Each setData call rebuilds the rows from scratch.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewPriceHandlebarContentBinding
import com.telvilia.mobile.domain.sdp.dto.PricingHandlebarContentEntity
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.google.android.flexbox.FlexboxLayout

@CommonViewTypeInList(type = "PRODUCT_DETAIL_PRICING_HANDLEBAR_CONTENT")
class PricingHandlebarContentView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(
        context, attrs, defStyleAttr), IViewHolder<PricingHandlebarContentEntity>, ProductDetailScopedModuleStoreBinder, ContextEventHelper {
    private val binding = ProductDetailViewPriceHandlebarContentBinding.inflate(LayoutInflater.from(context), this)
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        orientation = VERTICAL
    }


    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun adjustStyle(entity: PricingHandlebarContentEntity?) {

    }

    override fun setData(data: PricingHandlebarContentEntity?) {
        // A null data or a null getEntity result hides the view and returns early, leaving
        // existing rows in place and sending no log.
        val innerEntity = data?.getEntity() ?: kotlin.run {
            visibility = View.GONE
            return
        }

        // Clearing first keeps repeated setData calls from stacking rows from earlier data.
        binding.contentLayout.removeAllViews()
        var index = 0
        innerEntity.content?.forEach { flexBoxVO ->
            val child = FlexboxLayout(context).apply {
                // The row index is appended to the log tag, so the first row gets
                // PRODUCT_DETAIL_PRICING_HANDLEBAR_CONTENT0 and the second gets
                // PRODUCT_DETAIL_PRICING_HANDLEBAR_CONTENT1; a null content list adds no rows but
                // still logs.
                bindDataModel(flexBoxVO, serviceExtensionProvider = scopedModuleStore?.rdsConfig?.value?.serviceExtensionProvider ?: RdsExtensionServiceProvider.getInstance(), logTag = "PRODUCT_DETAIL_PRICING_HANDLEBAR_CONTENT" + index)
                index++
            }
            binding.contentLayout.addView(child)
        }
        ComponentLogFacade.sendExposureLogs(innerEntity.logging)
    }

}
