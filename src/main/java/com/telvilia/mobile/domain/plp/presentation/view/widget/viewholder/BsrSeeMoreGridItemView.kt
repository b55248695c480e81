/*
 * A grid cell that renders the best-seller "see more" widget and sends its click to a
 * BsrActionProxy. The proxy comes either from bindScopedModuleStore, via the store's
 * recommendationTracker, or from setViewDataWithProxy. Whichever of the two ran last wins.
 * setViewData acts only on a BsrUWidgetEntity with a non-null widget and binds it with a
 * unified-protocol dependency provider. The click callback reads actionProxy when the click
 * happens, not when the widget is bound, so a later proxy change also affects widgets that are
 * already bound.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.ScopedModuleStoreBinder
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.rds.renderengine.event.UClickCallback
import com.telvilia.mobile.commonui.rds.renderengine.view.bindWidget
import com.telvilia.mobile.commonui.widget.commonlist.handler.BsrActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.list.ViewMode
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.domain.plp.common.dto.BsrUWidgetEntity
import dagger.hilt.android.EntryPointAccessors

class BsrSeeMoreGridItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LegoContainerView(context, attrs, defStyleAttr),
    GridItemView.GridItemViewWrapper, ScopedModuleStoreBinder<ProductScopedModuleStore> {

    /**
     * This stays null until one of the two setters runs, and clicks are dropped while it is null.
     */
    private var actionProxy: BsrActionProxy? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bindScopedModuleStore(scopedModuleStore: ProductScopedModuleStore) {
        // A missing tracker or a null value gives null. A non-null value of another type throws
        // ClassCastException.
        actionProxy = scopedModuleStore.recommendationTracker?.value as BsrActionProxy?
    }

    fun setViewDataWithProxy(entity: CommonListEntity?, position: Int, mode: ViewMode?, proxy: BsrActionProxy?) {
        // Passing a null proxy here overwrites any proxy bound earlier from the scoped module
        // store.
        this.actionProxy = proxy
        setViewData(entity, position, mode)
    }

    override fun setViewData(entity: CommonListEntity?, position: Int, mode: ViewMode?) {
        // Null and every other entity type are ignored, which leaves the previous widget on
        // screen.
        if (entity !is BsrUWidgetEntity) return
        val widget = entity.widget ?: return

        // The Gson provider is fetched through the Hilt application entry point on every bind.
        val gsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .commonGsonProvider
        bindWidget(
            widget,
            DependenciesProviderImpl(
                commonGsonProvider = gsonProvider,
                protocol = Protocol.UNIFIED_PROTOCOL,
                clickCallbackRegistry = UClickCallback { _, attributeId ->
                    // Only the "see more" container forwards the click to the proxy
                    if (attributeId == "see_more_container") {
                        // The entity is the one captured at bind time, and the click is forwarded
                        // only if its metaData and sourceType are both non-null.
                        entity.metaData?.sourceType?.let {
                            actionProxy?.onBestSellerSeeMoreClick(it)
                        }
                    }
                }
            )
        )
    }
}
