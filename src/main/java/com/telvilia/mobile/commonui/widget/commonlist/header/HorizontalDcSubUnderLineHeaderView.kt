/*
 * Builds a LinearLayout by inflating the underline sub-header layout into itself, then keeps
 * direct references to that layout's title text and its more-link button.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.design.button.ArrowButton

class HorizontalDcSubUnderLineHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val titleTextView: TextView
    val moreLinkButton: Button

    init {
        // Passing this with attachToRoot true makes the inflated views children of this layout,
        // which is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_recycler_horizontal_dc_sub_header_underline, this, true)
        titleTextView = findViewById(R.id.title_text)
        // The view is looked up as an ArrowButton and kept as a Button, so a more_link view of any
        // other type fails the cast when the view is created.
        moreLinkButton = findViewById<ArrowButton>(R.id.more_link)
    }
}
