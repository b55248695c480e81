/*
 * Builds view holders for dynamic widgets in a fixed sequence. A piece descriptor is derived once
 * from the list key when the factory is constructed. Each createViewHolder call then builds a
 * layout from the parent's context and that descriptor, and wraps it with newViewHolder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder

import android.content.Context
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity
import com.telvilia.mobile.common.dto.widget.legowidget.LegoWidgetEntity
import com.telvilia.mobile.commonui.widget.commonlist.template.view.LegoPieceDynamicLayout
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder

/**
 * DynamicWidget을 사용하기 위한 DynamicCommonViewHolderFactory를 상속받은 추상 클래스.
 * */
abstract class DynamicWidgetVHFactory<T_DYNAMIC_KEY : DynamicCommonListKey, T_ENTITY, T_VIEW : LegoPieceDynamicLayout<T_ENTITY>>(
        private val key: T_DYNAMIC_KEY
) : DynamicCommonViewHolderFactory<T_DYNAMIC_KEY, T_ENTITY>(key)
        where T_ENTITY : LegoWidgetEntity<*>, T_ENTITY : DynamicLayoutEntity {

    /**
     * Set during base-class construction, so createPieceVO runs before subclass properties are
     * initialized and should rely only on its key argument.
     */
    private val pieceVO: LegoPieceVO<*> = createPieceVO(key)

    abstract fun createLayout(context: Context, pieceVO: LegoPieceVO<*>): T_VIEW
    abstract fun newViewHolder(layout: T_VIEW): CommonViewHolder<T_ENTITY>
    abstract fun createPieceVO(commonListKey: T_DYNAMIC_KEY): LegoPieceVO<*>

    final override fun createViewHolder(parent: ViewGroup): CommonViewHolder<T_ENTITY> {
        val context = parent.context
        // Every layout this factory creates receives the same descriptor, and the final override
        // keeps subclasses from changing this sequence.
        val layout = createLayout(context, pieceVO)
        return newViewHolder(layout)
    }
}
