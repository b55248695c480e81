/*
 * Holds one group view of a product unit. The view is built by the subclass's createGroupView on
 * first access, and the current style is kept here. Bind calls go to a LogSupportedGroupImpl
 * delegate. A new style reaches subclasses through onApplyProductUnitStyle only when it differs
 * from the current one.
 */
package com.telvilia.mobile.commonui.rds.productunit.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore

abstract class ProductUnitGroupHolder<T : View> constructor(
    private val context: Context,
    productUnitStyle: ProductUnitStyle,
    internal val groupType: RdsGroupType
) : ProductUnitStyleChangeable, LogSupportedGroup {

    private val logSupportedGroupImpl = LogSupportedGroupImpl()

    private var productUnitStyle: ProductUnitStyle = productUnitStyle
        set(value) {
            // Only a changed style triggers the subclass hook, so applying the same style twice
            // does nothing.
            if (field != value) {
                field = value

                // The field is assigned before the hook runs. If the hook throws, the new style
                // stays stored and the error is reported with the group type instead of being
                // rethrown.
                try {
                    onApplyProductUnitStyle(value)
                } catch (e: Exception) {
                    e.reportProductUnitException("onApplyProductUnitStyle", groupType)
                }
            }
        }

    override fun getScopedModuleHelper(): ProductUnitScopedModuleHelper? =
        logSupportedGroupImpl.scopedModuleHelper

    override fun getProductUnitStyle(): ProductUnitStyle = productUnitStyle

    final override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) {
        if (this.productUnitStyle != productUnitStyle) {
            this.productUnitStyle = productUnitStyle
        }
    }

    open fun onApplyProductUnitStyle(productUnitStyle: ProductUnitStyle) {}

    //被子类用作上下文
    @Suppress("unused")
    protected fun getContext(): Context = context
    fun getGroupType(): RdsGroupType = groupType

    /**
     * createGroupView runs once, on the first use of view, whether that comes from getView or
     * clearChildTags.
     */
    internal val view: View by lazy {
        buildView(this)
    }

    open fun onDataListBound(dataList: List<RdsGroupType>?) {}

    fun getView(): View {
        return view;
    }

    /**
     * Only direct children lose their tags, not deeper descendants. A view that is not a ViewGroup
     * has its own tag cleared instead.
     */
    fun clearChildTags() {
        if (view is ViewGroup) {
            for (child in (view as ViewGroup).children) {
                child.tag = null
            }
        } else {
            view.tag = null
        }
    }

    protected abstract fun createGroupView(): View

    private fun buildView(holder: ProductUnitGroupHolder<T>) =
        holder.createGroupView()

    abstract fun isDataValid(data: ProductUnitDataVO): Boolean

    abstract fun bindGroupData(data: ProductUnitDataVO)

    override fun onBindData(
        entity: ProductBaseEntity?,
        scopedModuleStore: ProductScopedModuleStore?,
        pos: Int
    ) {
        // Binding is handled entirely by the delegate, which also supplies getScopedModuleHelper.
        logSupportedGroupImpl.onBindData(entity, scopedModuleStore, pos)
    }
}
