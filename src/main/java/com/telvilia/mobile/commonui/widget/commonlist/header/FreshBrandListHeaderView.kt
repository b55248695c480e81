/*
 * Builds the header view for fresh-brand horizontal lists by inflating its own layout into this
 * view and exposing the layout's title text to the inherited header binding.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.telvilia.mobile.commonui.R

class FreshBrandListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyleAttr) {

    /**
     * Always null, so this header offers no more-link button to the base class.
     */
    override val moreLinkButton: Button?
        get() = null

    override val titleTextView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_recycler_horizontal_fresh_brand_list_header, this, true)
        // Looked up only after the inflate above, because the title view exists in this view's
        // tree only once the layout is attached.
        titleTextView = findViewById(R.id.title_text)
    }
}
