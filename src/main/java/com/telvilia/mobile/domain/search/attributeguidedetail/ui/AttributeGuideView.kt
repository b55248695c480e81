/*
 * A vertical LinearLayout with a rounded bottom-sheet background that rebuilds its children from
 * an AttributeGuideModel. It adds a header view, which is given the current click listener, and
 * then a content view, each only when its builder returns a view. Set the listener before
 * bindModel, because the header takes it when it is built.
 */
package com.telvilia.mobile.domain.search.attributeguidedetail.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.attributeguidedetail.model.domain.AttributeGuideModel

class AttributeGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private var clickListener: AttributeGuideViewClickListener? = null

    init {
        this.orientation = VERTICAL
        this.setBackgroundResource(R.drawable.bottom_sheet_dialog_rounded)
    }

    fun bindModel(model: AttributeGuideModel) {
        // Clearing first keeps repeated binds from stacking old headers and contents.
        this.removeAllViews()

        AttributeGuideHeaderView(context, clickListener).createView(model)?.let { this.addView(it) }

        AttributeGuideContentView(context).createView(model)?.let { this.addView(it) }
    }

    fun setAttributeGuideViewClickListener(attributeGuideViewClickListener: AttributeGuideViewClickListener) {
        clickListener = attributeGuideViewClickListener
    }
}
