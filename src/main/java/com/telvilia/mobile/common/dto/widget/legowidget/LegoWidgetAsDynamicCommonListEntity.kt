/*
 * Derives a structural key for a widget's layout tree so the widget can be listed as a dynamic
 * common list entity. The key is recomputed whenever the widget is set or its children are added,
 * removed or updated, and it is stored in one mutable key object shared with callers. Building the
 * key walks the layout depth first and also overwrites leaf piece types as it goes.
 */
package com.telvilia.mobile.common.dto.widget.legowidget

import com.telvilia.front.datamodel.common.definition.lego.LeafLegoPieceVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.widget.LegoWidgetVO
import com.telvilia.mobile.common.dto.DynamicCommonListEntity
import com.telvilia.mobile.common.dto.DynamicCommonListKey
import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity
import com.telvilia.mobile.common.dto.product.LegoPieceDynamicKey

abstract class LegoWidgetAsDynamicCommonListEntity<T_WIDGET_DATA : Any> : DefaultLegoWidgetEntity<T_WIDGET_DATA>(), DynamicLayoutEntity, DynamicCommonListEntity {
    /**
     * The same instance is always returned and mutated in place, so callers holding it see each
     * recomputation.
     */
    private val layoutKey: LegoPieceDynamicKey = LegoPieceDynamicKey()

    override fun addChildren(index: Int, entityList: List<LegoWidgetEntity<*>>) {
        super.addChildren(index, entityList)
        initializeTemplate(widget?.layout)
    }

    override fun removeChild(id: String) {
        super.removeChild(id)
        initializeTemplate(widget?.layout)
    }

    override fun getDynamicCommonListKey(): DynamicCommonListKey {
        return layoutKey
    }

    protected fun initializeTemplate(layout: LegoPieceVO<*>?) {
        // Reset first so that a null layout leaves an empty key and a null piece.
        layoutKey.key = ""
        if(layout != null) {
            val stringBuilder = StringBuilder()
            handleTemplateNode(stringBuilder, layout)
            layoutKey.key = stringBuilder.toString()
        }
        layoutKey.piece = layout
    }

    override fun onWidgetSet(legoWidgetVO: LegoWidgetVO<T_WIDGET_DATA>?) {
        super.onWidgetSet(legoWidgetVO)
        initializeTemplate(legoWidgetVO?.layout)
    }

    private fun handleTemplateNode(stringBuilder: StringBuilder, legoPieceVO: LegoPieceVO<*>) {
        if (legoPieceVO is LeafLegoPieceVO) {
            val leafLegoPieceVO = legoPieceVO as LeafLegoPieceVO
            val key = leafLegoPieceVO.dataKey
            if(key != null) {
                // The type from the matching dynamic view item overwrites the leaf's type on the
                // layout piece itself.
                getDynamicViewItem(key)?.type?.let { type -> leafLegoPieceVO.type = type }
            }
            // Only the data key identifies a leaf, so its type never enters the key.
            stringBuilder.append("leaf-" + leafLegoPieceVO.dataKey)
        } else {
            stringBuilder.append(legoPieceVO.type)
        }
        // Each non-null child is wrapped in parentheses and null children are skipped; for
        // example, a "row" holding leaves a and b gives "row(leaf-a)(leaf-b)".
        legoPieceVO.children?.forEach { plevo ->
            if(plevo != null) {
                stringBuilder.append("(")
                handleTemplateNode(stringBuilder, plevo)
                stringBuilder.append(")")
            }
        }
    }

    override fun updateChild(id: String, entity: LegoWidgetEntity<*>) {
        super.updateChild(id, entity)
        initializeTemplate(widget?.layout)
    }
}
