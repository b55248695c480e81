/*
 * Serializable pair of nullable horizontal and vertical arrangement strings for a piece.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class LegoPieceViewArrangementVO(
    var horizontal: String? = null,
    var vertical: String? = null,
) : Serializable
