/*
 * Binds a message-box item onto a MessageBox view. The generic base class is handed the item, view
 * and configuration classes. This holder creates the view in a fixed small blue-gray style, binds
 * the item's data when it is present, and gives the data's action and logging values to the base
 * class.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MessageBoxDynamicViewItemVO
import com.telvilia.mobile.rds.extension.bindMessageBox
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.units.MessageBox

open class DefaultMessageBoxViewItemHolder(
    context: Context
) :
    DynamicViewItemViewHolder<MessageBoxDynamicViewItemVO, MessageBox, DefaultMessageBoxViewItemHolder.MessageBoxConfiguration>(
        context, MessageBoxDynamicViewItemVO::class.java, MessageBox::class.java, MessageBoxConfiguration::class.java
    ) {

    /**
     * To add special configuration, extend this class
     */
    abstract class MessageBoxConfiguration protected constructor() : DynamicViewItemConfiguration(null, null)

    /**
     * When either the item or its data is null, nothing is bound and the view keeps its current
     * content.
     */
    override fun onBind(
        vo: MessageBoxDynamicViewItemVO?,
        dynamicViewItemProcessor: DynamicViewItemProcessor,
        configuration: MessageBoxConfiguration?
    ) {
        vo?.data?.let {
            bindMessageBox(view, it)
        }
    }

    /**
     * Every item is accepted, including a null one, because onBind already skips missing data.
     */
    override fun canBind(vo: MessageBoxDynamicViewItemVO?, configuration: MessageBoxConfiguration?): Boolean {
        return true
    }

    override fun onCreateView(context: Context): MessageBox {
        // The style is fixed at creation, so every bound item shares the same look.
        return MessageBox.create(context, MessageBox.Style.FILL_BLUEGRAY_SMALL)
    }

    override fun onGetActionVO(vo: MessageBoxDynamicViewItemVO?): ActionVO<*>? {
        return vo?.data?.action
    }

    override fun onGetLoggingVO(vo: MessageBoxDynamicViewItemVO?) : Any? {
        return vo?.data?.logging
    }
}
