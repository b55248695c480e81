/*
 * Text content with its color and size, plus optional bold, strikethrough and alignment settings.
 */
package com.telvilia.mobile.ads.dco.model

data class TextItem(
        val text: String,
        val color: DcoColor?,
        val size: Int,
        val bold: Boolean?,
        val strikethrough: Boolean?,
        private val align: String?
)
