/*
 * Defines how view holders are built for each view type. The default onCreateTemplateNode turns a
 * lego piece into that call by passing on the piece's data key and the factory config for that
 * type from the DOM config.
 */
package com.telvilia.mobile.commonui.template

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO

interface ViewHolderFactory<T : View> {
    fun onCreateViewHolder(
        context: Context,
        viewType: ViewType,
        dataKey: String?,
        viewHolderFactoryConfig: ViewHolderFactoryConfig?
    ): ViewHolder<T>?

    fun onCreateTemplateNode(
        context: Context,
        viewType: ViewType,
        legoPiece: LegoPieceVO<*>,
        legoDOMConfig: LegoDOMConfig
    ): TemplateNode? {
        val dataKey = legoPiece.dataKey
        // setLegoPiece runs on this type's config before the holder is built, and a missing config
        // is passed on as null.
        val config = legoDOMConfig.getFactoryConfig(viewType)?.apply {
            setLegoPiece(legoPiece)
        }
        return onCreateViewHolder(context, viewType, dataKey, config)
    }
}
