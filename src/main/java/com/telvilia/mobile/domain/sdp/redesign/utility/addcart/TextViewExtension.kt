/*
 * Shows the text view only when visible is true and its text is non-empty, and otherwise hides it
 * with GONE.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility.addcart

import android.view.View
import android.widget.TextView

import com.telvilia.mobile.foundation.util.StringUtil

fun TextView.setVisibleIfNotEmpty(visible: Boolean) {
    visibility = if (visible && StringUtil.isNotEmpty(text)) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
