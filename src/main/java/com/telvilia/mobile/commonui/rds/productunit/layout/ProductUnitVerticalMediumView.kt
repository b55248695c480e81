/*
 * A vertical product card that inflates its own layout and background, stores the module store and
 * chronometer handed to it, and on each setViewData passes them with the entity's product unit to
 * bindData. Callers should call bindScopedModuleStore and setChronometer before setViewData,
 * because binding passes whichever values were last set, or null if none were.
 */
package com.telvilia.mobile.commonui.rds.productunit.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitStyleSet
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.module.di.ScopedModuleStoreBinder
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitVerticalMediumBinding
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitView
import com.telvilia.mobile.commonui.rds.productunit.productUnit
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.common.dto.CommonListEntity

class ProductUnitVerticalMediumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ProductUnitView,
    ScopedModuleStoreBinder<ProductScopedModuleStore>, GridItemView.GridItemViewWrapper {

    /**
     * Inflated with this view as the parent, so the layout's children sit directly inside this
     * LinearLayout.
     */
    private val binding: ProductUnitVerticalMediumBinding

    /**
     * Reading style before something assigns it throws UninitializedPropertyAccessException.
     */
    override lateinit var style: ProductUnitStyle
    private var productScopedModuleStore: ProductScopedModuleStore? = null
    private var chronometer: Chronometer? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(context.resources.getColor(R.color.rds_white))
        binding = ProductUnitVerticalMediumBinding.inflate(LayoutInflater.from(context), this)
        // The ripple is set as the foreground, so it draws over the inflated children.
        foreground = ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg)
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductScopedModuleStore) {
        this.productScopedModuleStore = scopedModuleStore
    }

    override val view: ProductUnitVerticalMediumView
        get() = this

    override fun setChronometer(chronometer: Chronometer?) {
        this.chronometer = chronometer
    }

    /**
     * Ignores the style set it receives.
     */
    override fun onBindStyleSet(it: ProductUnitStyleSet?) {
    }

    override fun setViewData(entity: CommonListEntity?, position: Int, viewMode: ViewMode?) {
        // If the entity is null, is not a ProductBaseEntity, or has no product unit, nothing is
        // bound and the earlier content stays on screen.
        entity?.let {
            (it as? ProductBaseEntity)?.run {
                // Inside run, this is the ProductBaseEntity and the inner it is its productUnit,
                // which hides the outer it.
                productUnit?.let {
                    // position is left to the interface's default value
                    bindData(
                        this,
                        it,
                        productScopedModuleStore,
                        chronometer = chronometer
                    )
                }
            }
        }
    }
}
