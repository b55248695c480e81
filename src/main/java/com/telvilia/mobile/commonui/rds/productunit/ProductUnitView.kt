/*
 * Defines the contract for a product list cell that passes a style and bound data down to its
 * direct child views, and wires up exposure logging, click logging and navigation. bindData is the
 * main path. It applies the layout's style set, sends exposure logs and sets the divider. It then
 * gives each child whatever that child's interfaces accept, and finally sets the root click
 * listener. The mutable style property is shared state: applyProductUnitStyle writes it, and
 * bindData reads its orientation to pick a style set, so the style should be applied before
 * binding. Most hooks are no-op defaults that implementers override.
 */
package com.telvilia.mobile.commonui.rds.productunit

import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.productunit.base.LogSupportedGroup
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeable
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleSetChangeable
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore

interface ProductUnitView: ProductUnitStyleChangeable {
    var style: ProductUnitStyle
    val view: View
    override fun getProductUnitStyle(): ProductUnitStyle =
        style
    fun getChildCount(): Int
    fun getChildAt(index: Int): View?

    override fun applyProductUnitStyle(style: ProductUnitStyle) {
        this.style = style
        // Only direct children are visited. Deeper views get the style only if a child that
        // implements ProductUnitStyleChangeable passes it on.
        for (index in 0 until getChildCount()) {
            getChildAt(index)?.let {
                if (it is ProductUnitStyleChangeable) {
                    it.applyProductUnitStyle(style)
                }
            }
        }
    }

    fun bindData(entity: ProductBaseEntity, productUnitVO: ProductUnitVO, store: ProductScopedModuleStore?, position:Int = -1, chronometer:Chronometer?) {
        // Implementers must supply this and must accept a null style set, since layoutInfo or
        // styleSet may be absent.
        onBindStyleSet(productUnitVO.layoutInfo?.styleSet)
        productUnitVO.data?.displayItem?.logging?.let {
            ComponentLogFacade.sendExposureLogs(it)
        }

        // The divider is only shown or hidden for ProductVitaminEntity. For other entities
        // updateBottomDivider is not called, so the divider keeps whatever state it had.
        if (entity is ProductVitaminEntity) {
            entity.resource?.divider?.let {
                updateBottomDivider(visible =  true)
            } ?: run {
                updateBottomDivider(visible = false)
            }
        }

        // Each child gets these steps in a fixed order: log-group bind, style set, style, group
        // data bind, then out-of-stock disabling. A child that implements several interfaces
        // receives all of them.
        for (index in 0 until getChildCount()) {
            getChildAt(index)?.let {
                bindLogSupportedGroup(it, entity, store, position)
                if (it is ProductUnitStyleSetChangeable) {
                    // Any orientation other than VERTICAL takes the horizontal style set. A
                    // missing layoutInfo passes null to the child.
                    if (style.orientation == ProductUnitOrientation.VERTICAL) {
                        it.applyProductUnitStyleSet(productUnitVO.layoutInfo?.styleSet?.verticalStyleSet)
                    } else {
                        it.applyProductUnitStyleSet(productUnitVO.layoutInfo?.styleSet?.horizontalStyleSet)
                    }
                }
                if (it is ProductUnitStyleChangeable) {
                    it.applyProductUnitStyle(style)
                }
                if (it is ProductUnitGroup) {
                    it.bindData(entity, productUnitVO, store, position, chronometer)
                }
                // out-of-stock items are not interactive
                productUnitVO.data?.displayItem?.oosThumbnailText?.let { text ->
                    if(text.isNotEmpty()){
                        it.isEnabled = false
                        it.isFocusable = false
                        it.isClickable = false
                    }
                }
            }

            // These calls sit inside the child loop, so they run once per direct child. With zero
            // children none of them run.
            setBottomDirectPurchaseContainerButton(entity)
            FeatureControl.createFeature(CommonFeatureControl.ADD_BOTTOM_DIRECT_PURCHASE_TO_RDS2.featureId) {
                applyBottomContainerStyle(entity)
            }
            FeatureControl.createFeature(CommonFeatureControl.IMPROVE_UX_OF_RECENTLY_VIEWED_PAGE.featureId) {
                applyRecentlyViewedStyle(entity)
            }
        }

        setOnClickListener(entity, productUnitVO, store)
    }

    private fun bindLogSupportedGroup(view: View, entity: ProductBaseEntity, store: ProductScopedModuleStore?, position:Int) {
        (view as? LogSupportedGroup)?.onBindData(entity, store, position)
    }

    fun setContentMargin(left: Int, top: Int, right: Int, bottom: Int) {}
    fun setContentHorizontalMargin(margin: Int) {}

    fun onBindStyleSet(styleSet: ProductUnitStyleSet?)

    fun setImageStartMargin(margin: Int) {}

    fun setImageView(width: Int, height: Int) {}

    /**
     * A non-empty out-of-stock text clears the root listener and returns early, so there is no
     * navigation and no click log. A null or empty text installs the normal handler.
     */
    fun setOnClickListener(entity: ProductBaseEntity?, productUnitVO: ProductUnitVO, store: ProductScopedModuleStore?) {
        productUnitVO.data?.displayItem?.oosThumbnailText?.let { text ->
            if (text.isNotEmpty()) {
                ClickHookDispatcher.setOnClickListener(view, null)
                return
            }
        }
        ClickHookDispatcher.setOnClickListener(view) {
            handleItemClick(store, entity, productUnitVO, it)
        }
    }

    private fun handleItemClick(store: ProductScopedModuleStore?, entity: ProductBaseEntity?, vo: ProductUnitVO, view: View) {
        // If the store or its navigator value is null, no navigation happens, but click logs are
        // still sent.
        store?.listItemEntityNavigator?.value?.landing(entity, view)
        vo.data?.displayItem?.logging?.let {
            ComponentLogFacade.sendClickLogs(it)
        }
    }

    private fun applyBottomContainerStyle(entity: ProductBaseEntity) {
        setBottomContainerStyle(entity)
    }

    /**
     * The three recently-viewed hooks run in this order and default to no-ops.
     */
    private fun applyRecentlyViewedStyle(entity: ProductBaseEntity) {
        setAboveImageInfo(entity)
        setThumbnailSquareSize(entity)
        setFullBottomLine(entity)
    }

    fun setBottomDirectPurchaseContainerButton(entity: CommonListEntity?) {}
    fun setBottomContainerStyle(entity: CommonListEntity?) {}
    fun updateBottomDivider(visible: Boolean) {}
    fun updateEditMode(editMode: Boolean) {}

    fun setAboveImageInfo(entity: CommonListEntity?) {}
    fun setThumbnailSquareSize(entity: CommonListEntity?) {}
    fun setFullBottomLine(entity: CommonListEntity?) {}


    fun setViewInnerItemClickListener(listener: ViewInnerItemListener.ClickListener?) {}
    /**
     * This has no default body, so every implementer must provide it. bindData hands its
     * chronometer only to ProductUnitGroup children and never calls this method.
     */
    fun setChronometer(chronometer: Chronometer?)
}
