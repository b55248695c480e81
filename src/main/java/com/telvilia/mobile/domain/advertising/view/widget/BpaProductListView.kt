/*
 * Horizontal product section built on BaseHorizontalSectionView. It inflates its own layout into
 * itself and supplies the container, header, list and footer views that the base class declares.
 * It supplies no background image.
 */
package com.telvilia.mobile.domain.advertising.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.domain.advertising.R

class BpaProductListView : BaseHorizontalSectionView {

    /**
     * Left null, so this section has no background image view.
     */
    override val backgroundImage: ImageView? = null

    override val containerView: ViewGroup

    override val headerContainer: ViewGroup

    override val recyclerView: RecyclerView

    override val footerTextView: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.advertising_common_view_bpa_product_list, this, true)
        containerView = findViewById(R.id.horizontal_section_view)
        headerContainer = findViewById(R.id.header_container)
        recyclerView = findViewById(R.id.horizontal_recyclerView)
        footerTextView = findViewById(R.id.footer_text)

        // Called only after the four views are assigned, so initViews sees them already set.
        initViews()
    }
}
