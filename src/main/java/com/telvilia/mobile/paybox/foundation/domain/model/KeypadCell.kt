/*
 * Serializable description of one keypad cell; type defaults to NUMBER, imageIndex to -1, other
 * fields to null.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class KeypadCell(
    val hashValue: String? = null,
    val type: KeypadCellType = KeypadCellType.NUMBER,
    val imageIndex: Int = -1,
    val contentDescription: String? = null,
    val icon: Icon? = null,
) : Serializable
