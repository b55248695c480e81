/*
 * Chooses how a ProductUnitVO is bound from the view type. The three stack types get a
 * ProductUnitStackedDataBinder that calls back into this same factory for each child view holder,
 * so nested stacks recurse through here. Every other type is reported to the error collector and
 * gets a binder that binds nothing.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.factory

import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.template.Binder
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.BinderFactory
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DataBinder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider

object ProductUnitBinderFactory : BinderFactory<ProductUnitVO> {
    override fun getBinder(viewType: ViewType, provider: DependenciesProvider): Binder<ProductUnitVO> {
        return when(viewType) {
            ViewType.HSTACK,
            ViewType.VSTACK,
            ViewType.ZSTACK -> provider.run {
                // Passing this factory as the child binder source makes a stack inside a stack
                // follow the same rules; a new binder is built on every call.
                ProductUnitStackedDataBinder(this, this@ProductUnitBinderFactory)
            }
            else -> {
                // An unsupported type does not throw: the exception is only reported, and the
                // no-op binder is returned.
                ErrorCollectorFacadeObject.startActionCrashlyticsCollect(IllegalStateException("Data binder not found for type $viewType"))
                NoOpsDataBinder
            }
        }
    }

    /**
     * isVisible answers false for every input, and onBind only reports an error if it is reached
     * anyway.
     */
    private object NoOpsDataBinder : DataBinder<ProductUnitVO> {
        override fun onBind(data: ProductUnitVO, viewHolder: ViewHolder<*>) {
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(UnsupportedOperationException("NoOpsDataBinder does not support data binding."))
        }

        override fun isVisible(data: ProductUnitVO, viewHolder: ViewHolder<*>): Boolean {
            return false
        }
    }
}
