/*
 * One feedback choice whose mutable checked flag the dialog toggles in place.
 */
package com.telvilia.mobile.domain.livestream.widget.dialog

data class FeedbackItem(
    val text: String,
    val type: Int,
    var checked: Boolean = false
)
