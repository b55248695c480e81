/*
 * Carries an import piece and a map of layout pieces from the caller to ImportHolder's factory,
 * which reads both to decide what view to build.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig

class ImportHolderConfig(private val layoutMap: Map<String, LegoPieceVO<*>>?) : ViewHolderFactoryConfig {
    /**
     * Stays null until setLegoPiece runs, and ImportHolder then builds its empty frame.
     */
    private var legoPiece: LegoPieceVO<*>? = null

    fun getLegoPiece(): LegoPieceVO<*>? = legoPiece

    fun getLayoutMap(): Map<String, LegoPieceVO<*>>? = layoutMap

    override fun setLegoPiece(legoPiece: LegoPieceVO<*>) {
        this.legoPiece = legoPiece
    }

    override fun setIsUnifiedProtocol(isUnifiedProtocol: Boolean) {
    }
}
