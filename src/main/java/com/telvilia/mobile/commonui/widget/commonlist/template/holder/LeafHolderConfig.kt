/*
 * Carries the processor that LeafHolder's factory hands to each holder, and remembers the last
 * lego piece set, whose type picks the holder's initial view. The unified-protocol flag is
 * ignored.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.LeafDynamicViewItemProcessor

class LeafHolderConfig constructor(val dynamicViewItemProcessor: LeafDynamicViewItemProcessor): ViewHolderFactoryConfig {
    /**
     * This stays null until setLegoPiece is called, and the factory then uses an empty type.
     */
    private var legoPiece: LegoPieceVO<*>? = null
    fun getLegoPiece(): LegoPieceVO<*>? = legoPiece
    override fun setLegoPiece(legoPiece: LegoPieceVO<*>) {
        this.legoPiece = legoPiece
    }

    override fun setIsUnifiedProtocol(isUnifiedProtocol: Boolean) {
        // do nothing
    }
}
