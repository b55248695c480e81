/*
 * Factory config for LegoRdsRichTextHolder that keeps only the unified-protocol flag and discards
 * the lego piece.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig

class LegoRdsRichTextLayoutHolderConfig : ViewHolderFactoryConfig {

    /**
     * False until setIsUnifiedProtocol is called.
     */
    var isUnifiedProtocol: Boolean = false
        private set

    override fun setLegoPiece(legoPiece: LegoPieceVO<*>) {
        // ignore
    }

    override fun setIsUnifiedProtocol(isUnifiedProtocol: Boolean) {
        this.isUnifiedProtocol = isUnifiedProtocol
    }
}
