/*
 * A fallback data binder that draws nothing: binding only reports an UnsupportedOperationException
 * to the crash collector, the view is reported hidden, and incremental updates are never handled.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder

import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.commonui.template.ViewHolder

internal class NoOpsDataBinder<DATA_TYPE : DynamicLayoutEntity> : DynamicViewDataBinder<DATA_TYPE> {
    override fun onBind(data: DATA_TYPE, viewHolder: ViewHolder<*>) {

        val ex = UnsupportedOperationException("NoOpsDataBinder does not support data binding.")

        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(ex)
    }

    /**
     * Always false, so this binder never asks for its view to be shown.
     */
    override fun isVisible(data: DATA_TYPE, viewHolder: ViewHolder<*>): Boolean = false

    override fun onIncrementalUpdate(
        data: DATA_TYPE,
        viewHolder: ViewHolder<*>,
        ids: List<String>
    ): Boolean = false

}
