/*
 * Grid list settings: by default one line, three columns, no spacing, no pagination and no
 * divider.
 */
package com.telvilia.mobile.ads.dco.core.model

data class RecyclerView(
    val line: Int? = 1,
    val column: Int? = 3,
    val itemSpacing: Float = 0f,
    val lineSpacing: Float = 0f,
    val horizontalPadding: Float = 0f,
    val pagination: Boolean = false,
    val subType: String? = null,
    val divider: Divider? = null
)
