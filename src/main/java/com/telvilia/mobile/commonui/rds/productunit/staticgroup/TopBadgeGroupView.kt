/*
 * Shows the badges that sit above a product thumbnail in a flexbox. It can also pin its own height
 * to a value cached on the product entity. bindData first fills the flexbox and then calls
 * checkHeight, so the cached height wins over the measured content. The view implements
 * HeightEqualizable. Its default layout params are set in init so that checkHeight has params to
 * adjust.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupTopBadgeBinding
import com.telvilia.mobile.commonui.rds.productunit.HeightEqualizable
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithClick

class TopBadgeGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ProductUnitGroup, HeightEqualizable {

    private val binding = ProductUnitGroupTopBadgeBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * The height is the entity's CACHED_VIEW_HEIGHT state, or WRAP_CONTENT when the entity is not
     * an EntityState or has no cached value.
     */
    private fun checkHeight(entity: ProductBaseEntity) {
        val height: Int? = (entity as? EntityState)?.getState(StateKey.CACHED_VIEW_HEIGHT) as Int?

        val layoutParams = layoutParams ?: FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The elvis operator binds tighter than !=, so the comparison is against the resolved
        // target. For example, a cached 320 against a current WRAP_CONTENT (-2) sets 320, and an
        // absent cache against a current 320 resets to -2. Equal values skip the reassignment and
        // the layout request it would cause.
        if (layoutParams.height != height ?: ViewGroup.LayoutParams.WRAP_CONTENT) {
            (this.layoutParams as? ViewGroup.LayoutParams)?.let {
                it.height = height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                this.layoutParams = it
            }
        }
    }

    override fun bindData(
        productBaseEntity: ProductBaseEntity,
        productUnitVO: ProductUnitVO?,
        productScopedModuleStore: ProductScopedModuleStore?,
        position: Int,
        chronometer: Chronometer?,
    ) {
        binding.flexbox.bindDataModelWithClick(
            flexBox = productUnitVO?.data?.displayItem?.flexboxAboveThumbnail,
        )
        checkHeight(productBaseEntity)
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
    }
}
