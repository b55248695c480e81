/*
 * Supplies renderers for product-unit view types and pushes shared product-unit state into the
 * view holders it prepares. Callers fill that state through the four setters. fallbackRenderer
 * turns a view-type string into a renderer through ProductUnitLeafType. prepareHolder copies the
 * stored view model, entity, style, error reporter and service provider into each holder,
 * according to the interfaces that holder implements. Holders get the values held when they are
 * prepared, so the setters must run before holders are prepared.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import android.content.Context
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.viewmodel.ProductUnitViewModel
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LeafDynamicViewItemProcessor
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoExtraDataRenderer
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LegoMVVMItemHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.view.DynamicTemplateProductUnitErrorReporter
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemRenderer
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

/**
 * 상품단위(Lego 존 내부의 데이터 묶음) 렌더링을 위한 프로세서
 * 프로세서에 등록된 Renderer 들을 실제 어떤 스키마 타입에 Binding 할지를 결정한다
 */
internal class ProductUnitDynamicViewItemProcessor : LeafDynamicViewItemProcessor() {

    /** MVVM 사용을 위한 뷰모델 */
    private var viewModel: ProductUnitViewModel? = null

    private var productUnitEntity: DynamicProductUnitWidgetEntity<*>? = null
    private var errorReporter: DynamicTemplateProductUnitErrorReporter? = null
    private var rdsExtensionServiceProvider: RdsExtensionServiceProvider? = null
    /**
     * Defaults to VERTICAL_MEDIUM. Only setProductUnitEntity replaces it, and only when the entity
     * carries a style that ProductUnitStyle.fromValue resolves.
     */
    private var productUnitStyle: ProductUnitStyle = ProductUnitStyle.VERTICAL_MEDIUM

    /**
     * Returns null when ProductUnitLeafType has no fetcher for viewType; otherwise the fetcher is
     * invoked with context to build the renderer.
     */
    override fun fallbackRenderer(context: Context, viewType: String): DynamicViewItemRenderer<*>? {
        // 현재 들어온 viewtype으로 실제 구현 내부에서 생성할 renderer 를 결정하는 로직
        return ProductUnitLeafType.findRendererFetcher(viewType)?.invoke(context)
    }

    /**
     * Each cast is checked on its own, so a holder implementing several of these interfaces
     * receives every matching value, and a holder implementing none is left untouched.
     */
    override fun prepareHolder(dynamicViewItemViewHolder: DynamicViewItemViewHolder<*, *, *>) {
        (dynamicViewItemViewHolder as? LegoMVVMItemHolder<ProductUnitViewModel>)?.viewModel = viewModel
        (dynamicViewItemViewHolder as? LegoExtraDataRenderer<DynamicProductUnitWidgetEntity<*>>)?.setExtraData(productUnitEntity)
        (dynamicViewItemViewHolder as? ProductUnitGroupHolder)?.let { holder ->
            holder.productUnitStyle = productUnitStyle
            holder.productUnitEntity = productUnitEntity
            holder.errorReporter = errorReporter
            holder.rdsExtensionServiceProvider = rdsExtensionServiceProvider
        }
    }

    fun setErrorReporter(errorReporter: DynamicTemplateProductUnitErrorReporter?) {
        this.errorReporter = errorReporter
    }

    fun setProductUnitEntity(productUnitEntity: DynamicProductUnitWidgetEntity<*>?) {
        // A null entity, a missing style value, or a value fromValue cannot map leaves the
        // previous style in place rather than resetting it to the default. The entity field below
        // is still overwritten, even with null.
        productUnitEntity
            ?.productUnitStyle
            ?.let { ProductUnitStyle.fromValue(it) }
            ?.let { this.productUnitStyle = it }
        this.productUnitEntity = productUnitEntity
    }

    fun setRdsExtensionServiceProvider(rdsExtensionServiceProvider: RdsExtensionServiceProvider?) {
        this.rdsExtensionServiceProvider = rdsExtensionServiceProvider
    }

    fun setViewModel(viewModel: ProductUnitViewModel?) {
        this.viewModel = viewModel
    }
}
