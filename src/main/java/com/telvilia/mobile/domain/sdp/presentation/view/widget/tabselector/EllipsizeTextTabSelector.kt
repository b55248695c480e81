/*
 * A tab selector view that inflates the ellipsize-text selector layout into itself and hands its
 * views to BaseTabSelector through the delegate property. Initialization follows declaration
 * order: base constructor, binding inflation, the delegate built from the binding, then the init
 * block that sets layout params. It differs from the common selector in the layout it inflates and
 * in leaving one delegate slot empty.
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
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTabEllipsizeTextSelectorBinding
import com.telvilia.mobile.rds.parts.Divider
import com.google.android.flexbox.FlexboxLayout

open class EllipsizeTextTabSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseTabSelector(context, attrs, defStyleAttr) {

    /**
     * Keep this declaration above delegate. The delegate's initializers read binding as soon as
     * the object is created, so binding has to be initialized before delegate.
     */
    protected val binding: ProductDetailViewTabEllipsizeTextSelectorBinding =
        ProductDetailViewTabEllipsizeTextSelectorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every slot is read from the binding once, when this object is built. collapseImage is the
     * only slot left null, so base code that reaches it must handle null.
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
        // This layout has no collapse image
        override val collapseImage: ImageView? = null
        override val titleLayout: ViewGroup = binding.titleLayout
        override val collapseLayout: ViewGroup = binding.collapseTitleLayout
        override val titleImageView: ImageView = binding.titleIcon
        override val fixedSeeAllButton : View = binding.seeAllButton
        override val edgeGradientArea : View = binding.gradientArea
    }

    init {
        // Full-width, wrap-content ConstraintLayout params are applied after inflation, so the
        // selector takes the parent's width and its content's height.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
