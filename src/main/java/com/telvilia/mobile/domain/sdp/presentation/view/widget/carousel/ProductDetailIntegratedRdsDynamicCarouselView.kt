/*
 * Renders a product-detail list row that shows a dynamic carousel built from a lego piece carried
 * inside the bound entity. The list host hands over the scoped module store and the root view
 * scope through the binder methods, and setData reads both: the scope and listener configure the
 * newly built carousel, and the store supplies the tracking logger for the impression mark. Each
 * setData call clears the children and rebuilds the divider and carousel from scratch, or hides
 * the row when the payload is not an RdsCarouselWidgetEntity.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.template.view.DynamicCarouselWidget
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.dto.IntegratedRdsDynamicCarouselDTO
import com.telvilia.mobile.domain.sdp.dto.IntegratedRdsDynamicCarouselEntity
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStore
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ProductDetailScopedModuleStoreBinder
import com.telvilia.mobile.domain.sdp.presentation.scopedmodule.ScopeInfoView
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CommonViewTypeInList(type = "PRODUCT_DETAIL_INTEGRATED_RDS_DYNAMIC_CAROUSEL")
class ProductDetailIntegratedRdsDynamicCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IViewHolder<IntegratedRdsDynamicCarouselEntity>, ContextEventHelper, ScopeInfoView, ProductDetailScopedModuleStoreBinder {

    private var carouselWidget: DynamicCarouselWidget? = null
    /**
     * Stays View.NO_ID until setRootViewScopeInfo runs; setData passes whatever value is held at
     * that moment to the new carousel.
     */
    private var rootViewScope: Int = View.NO_ID
    private var scopeListener: ObtainRecyclerViewListener? = null
    private var scopedModuleStore: ProductDetailScopedModuleStore? = null

    init {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductDetailScopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore
    }

    override fun setRootViewScopeInfo(rootViewScope: Int, scopeListener: ObtainRecyclerViewListener?) {
        this.rootViewScope = rootViewScope
        this.scopeListener = scopeListener
    }

    override fun setData(entity: IntegratedRdsDynamicCarouselEntity?) {
        // Dropping the previous divider and carousel keeps repeated binds from stacking children.
        removeAllViews()
        // Both are as? casts that yield null, so a null entity or a payload of another type ends
        // in the gone branch instead of throwing.
        val dto = entity?.entity as? IntegratedRdsDynamicCarouselDTO
        val widgetEntity = dto?.data as? RdsCarouselWidgetEntity
        if (widgetEntity != null) {
            setVisible(this)
            widgetEntity.legoPiece?.let {
                visibility = View.VISIBLE
                carouselWidget = DynamicCarouselWidget(context, it)
                // Uses the scope and listener stored by setRootViewScopeInfo; values set after
                // this call do not reach this widget instance.
                carouselWidget?.setListConfig(rootViewScope, scopeListener)
                carouselWidget?.bind(widgetEntity)
                // Added before the carousel, so the divider sits above it in this vertical layout.
                addView(Divider.create(context, Divider.Style.HORIZONTAL_MEDIUM))
                addView(carouselWidget)
                // Leaves 12dp above the divider and no padding on the other sides.
                setPadding(0, dpToPixels(12, context), 0, 0)
                // If no store has been bound yet, a null logger value is passed along.
                ViewEventLogHelper.logImpressionMarking(scopedModuleStore?.trackingLogger?.value, this, widgetEntity)
            }
        } else {
            setGone(this)
        }
    }

    override fun adjustStyle(entity: IntegratedRdsDynamicCarouselEntity?) {}
}
