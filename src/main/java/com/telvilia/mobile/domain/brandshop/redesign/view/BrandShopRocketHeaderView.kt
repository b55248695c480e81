/*
 * Custom LinearLayout header that inflates its layout into itself when constructed and exposes the
 * title text and more-link button, so callers can set the text and click handlers directly.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.commonui.R

class BrandShopRocketHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    val titleTextView: TextView
    val moreLinkButton: Button

    init {
        // Passing true attaches the inflated layout to this view, which the two lookups below rely
        // on.
        LayoutInflater.from(context).inflate(R.layout.item_recycler_horizontal_brand_shop_rocket_header, this, true)
        titleTextView = findViewById(R.id.title_text)
        moreLinkButton = findViewById(R.id.more_link)
    }
}
