/*
 * Carries the unified-protocol flag that FlexboxLayoutHolder's factory reads when it builds its
 * holder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig

class FlexboxLayoutHolderConfig: ViewHolderFactoryConfig {
    var unifiedProtocol: Boolean = false
        private set

    /**
     * The piece is accepted and discarded; only the flag is kept.
     */
    override fun setLegoPiece(legoPiece: LegoPieceVO<*>) {}

    override fun setIsUnifiedProtocol(useUProtocol: Boolean) {
        unifiedProtocol = useUProtocol
    }
}
