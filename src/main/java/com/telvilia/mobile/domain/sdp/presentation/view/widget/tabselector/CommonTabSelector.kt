/*
 * A tab selector view that inflates the common selector layout into itself and hands that layout's
 * views to BaseTabSelector through the delegate property. Construction runs in declaration order:
 * the base constructor first, then the binding inflation, then the delegate that reads the
 * binding, and last the init block that sets the layout params. Every delegate slot is filled from
 * the binding, so none of its views is null in this selector.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTabCommonSelectorBinding
import com.telvilia.mobile.rds.parts.Divider
import com.google.android.flexbox.FlexboxLayout

open class CommonTabSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTabSelector(context, attrs, defStyleAttr) {
    /**
     * Holds a caller-assigned TabSelectorType and stays null until something sets it.
     */
    var style: TabSelectorType? = null

    /**
     * Must stay declared above delegate. Property initializers run in source order, and the
     * delegate's members read binding while that object is built, so moving this below it would
     * read a binding that is not yet initialized.
     */
    protected val binding: ProductDetailViewTabCommonSelectorBinding =
        ProductDetailViewTabCommonSelectorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each slot is evaluated once, when this object is created, so the delegate keeps references
     * to these exact view instances from the inflated layout.
     */
    override var delegate: TabSelectorViewDelegate = object : TabSelectorViewDelegate {
        override val titleView: TextView = binding.title
        override val titleFlexbox: FlexboxLayout = binding.titleFlexbox
        override val topMessageView: TextView = binding.topMessage
        override val bottomMessageView: TextView = binding.bottomMessage
        override val topDivider: Divider = binding.topDivider
        override val bottomDivider: Divider = binding.bottomDivider
        override val itemListView: RecyclerView = binding.itemList
        override val itemContainerView: View = binding.itemContainer
        override val collapseTitleView: TextView = binding.collapseTitle
        override val collapseSubtitleView: TextView = binding.collapseSubTitle
        override val collapseMessageView: TextView = binding.collapseMessage
        override val collapseIcon: ImageView = binding.collapseTitleIcon
        override val collapseImage: ImageView = binding.collapseImage
        override val titleLayout: ViewGroup = binding.titleLayout
        override val collapseLayout: ViewGroup = binding.collapseTitleLayout
        override val titleImageView: ImageView = binding.titleIcon
        override val fixedSeeAllButton : View = binding.seeAllButton
        override val edgeGradientArea : View = binding.gradientArea
    }

    init {
        // The width fills the parent and the height wraps the inflated content; these
        // ConstraintLayout params are set after the views are inflated.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
