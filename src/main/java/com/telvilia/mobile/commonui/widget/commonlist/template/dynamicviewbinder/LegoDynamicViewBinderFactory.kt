/*
 * Base for dynamic view binder factories that holds NoOpsDataBinder, the fallback for view types
 * that have no binder. That binder reports invisible, so bind hides the view and never reaches
 * onBind. A direct onBind call only reports an UnsupportedOperationException to the error
 * collector, and incremental updates return false.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder

import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.template.ViewHolder

abstract class LegoDynamicViewBinderFactory<DATA_TYPE : DynamicLayoutEntity> {

    internal class NoOpsDataBinder<DATA_TYPE: DynamicLayoutEntity> : DynamicViewDataBinder<DATA_TYPE> {
        override fun onBind(data: DATA_TYPE, viewHolder: ViewHolder<*>) {
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(
                UnsupportedOperationException("NoOpsDataBinder does not support data binding.")
            )
        }

        override fun isVisible(data: DATA_TYPE, viewHolder: ViewHolder<*>): Boolean {
            return false
        }

        override fun onIncrementalUpdate(
            data: DATA_TYPE,
            viewHolder: ViewHolder<*>,
            ids: List<String>
        ): Boolean {
            // no ops
            return false
        }
    }
}
