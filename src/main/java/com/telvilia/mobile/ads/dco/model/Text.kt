/*
 * Text block with a maxLines limit and an ordered list of TextItem entries.
 */
package com.telvilia.mobile.ads.dco.model

data class Text(
    val maxLines: Int,
    val textItems: ArrayList<TextItem>
)
