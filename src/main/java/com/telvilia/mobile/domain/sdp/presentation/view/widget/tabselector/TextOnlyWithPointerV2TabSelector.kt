/*
 * Builds a fixed-width tab selector from an inflated layout and hands its views to BaseTabSelector
 * through a delegate. In that delegate the title-flexbox, title-image, item-container and collapse
 * slots are null. Construction lays the selector out vertically at full width, pads the bottom of
 * the item list and adds one horizontal spacing decoration. Each time an item is bound, the
 * see-all button's margins are set according to whether any item carries a popular tag, and the
 * spacing decoration is swapped in that case. The item list height is then fixed from the tallest
 * measured item.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.HorizontalSpaceDecoration
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTextOnlyWithPointerV2TabSelectorBinding
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items.TabItemView
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.viewToPixels
import com.telvilia.mobile.rds.parts.Divider
import com.google.android.flexbox.FlexboxLayout

open class TextOnlyWithPointerV2TabSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseTabSelector(context, attrs, defStyleAttr) {

    protected val binding: ProductDetailViewTextOnlyWithPointerV2TabSelectorBinding =
        ProductDetailViewTextOnlyWithPointerV2TabSelectorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The delegate's properties are read from binding when this object is created, which works
     * only because binding is declared and initialized above it.
     */
    override var delegate: TabSelectorViewDelegate = object : TabSelectorViewDelegate {
        override val titleView: TextView? = binding.title
        override val topMessageView: TextView? = binding.topMessage
        override val bottomMessageView: TextView? = binding.bottomMessage
        override val topDivider: Divider? = binding.topDivider
        override val bottomDivider: Divider? = binding.bottomDivider
        override val itemListView: RecyclerView = binding.itemList
        override val fixedSeeAllButton: View = binding.seeAllButton
        override val edgeGradientArea: View = binding.gradientArea
        override val titleFlexbox: FlexboxLayout? = null
        override val titleImageView: ImageView? = null
        override val itemContainerView: View? = null
        override val collapseTitleView: TextView? = null
        override val collapseSubtitleView: TextView? = null
        override val collapseMessageView: TextView? = null
        override val collapseImage: ImageView? = null
        override val collapseIcon: ImageView? = null
        override val titleLayout: ViewGroup? = null
        override val collapseLayout: ViewGroup? = null
    }

    init {
        layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayoutCompat.VERTICAL
        // Only the bottom padding of the item list is non-zero. It is added into the list height
        // computed in onItemBound.
        setItemListPadding(0f, 0f, 0f, 6f)
        // onItemBound removes the first decoration before adding its own, so this initial
        // decoration is the one expected to sit first.
        addItemDecoration(HorizontalSpaceDecoration(viewToPixels(16), viewToPixels(16), viewToPixels(8)))
    }

    override fun isFixedWidth(): Boolean = true

    override fun onItemBound(data: TabSelectorItemDTO, position: Int) {
        super.onItemBound(data, position)

        val hasPopularTag = data.items.containsPopularTag()

        // With a popular tag the button gets 3dp on top and 0 below; without one it gets 0 on top
        // and 6dp below.
        val marginTop = if (hasPopularTag) 3.dpToPixels(context) else 0
        val marginBottom = if (hasPopularTag) 0 else 6.dpToPixels(context)

        // 버튼 마진 설정
        delegate.fixedSeeAllButton?.let { view ->
            (view.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.setMargins(
                    params.marginStart,
                    marginTop,
                    params.marginEnd,
                    marginBottom
                )
                // Assigning layoutParams back requests a new layout pass, so the changed margins
                // are applied.
                view.layoutParams = params
            }
        }
        (delegate.fixedSeeAllButton as? TabItemView)?.setIconMargin(
            0,
            marginTop,
            0,
            marginBottom
        )
        // Removing before adding keeps the decoration count the same even though this runs on
        // every bind that has a popular tag.
        if (hasPopularTag) {
            removeFirstItemDecoration()
            addItemDecoration(HorizontalSpaceDecoration(viewToPixels(16), viewToPixels(16), viewToPixels(4)))
        }

        // Any exception while measuring is treated as 0, which leaves the list height untouched.
        val maxHeight = try {
            data.measureMaxHeight()
        } catch (e: Exception) {
            0
        }
        // Example: a maxHeight of 120 with list padding of 0 on top and 18 below sets the height
        // to 138.
        if (maxHeight > 0) {
            delegate.itemListView?.let { itemListView ->
                itemListView.layoutParams.height =
                    maxHeight + itemListView.paddingTop + itemListView.paddingBottom
            }
        }
    }
}
