/*
 * Renders one attribute group as a name, a help icon, a help link and a grid of item views made by
 * a builder the caller passes in. bind is the entry point: a null attribute hides the view;
 * otherwise it fills the name, then the help parts, then the grid. bindAttributes asks bindSeeMore
 * for a row count and a row height in dp, builds layout params shared by all rows and cells
 * through createRowLayoutParams, and fills each row left to right with columnCount cells. Item
 * taps and see-more taps go to BundleAttributeGroupCallback. The view holds no selection state of
 * its own and reads isSelected from the data.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.setVisible

class BundleAttributeGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val nameView: TextView
    private val helpIcon: ImageView
    private val helpLink: TextView
    private val attributesContainer: LinearLayout

    /**
     * Inflating into this view must come before the four findViewById lookups, which search the
     * inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.sdp_view_item_bundle_attribute_group, this, true)

        nameView = findViewById(R.id.name)
        helpIcon = findViewById(R.id.help_icon)
        helpLink = findViewById(R.id.help_link)
        attributesContainer = findViewById(R.id.attributes)
    }

    private fun bindAttributes(
        attribute: SdpAttributeVO,
        detailAttributeBuilder: ((Context, SdpAttributeDetailVO) -> View),
        callback: BundleAttributeGroupCallback?
    ) {
        // Clears the cells from an earlier bind so that a rebind does not stack new rows under old
        // ones.
        attributesContainer.removeAllViews()
        if (attribute.attributes.isEmpty()) return
        // A missing style falls back to a single column.
        val columnCount = attribute.style?.columnCount ?: 1
        // The row count also limits how many items appear, because rowCount * columnCount cells
        // are created.
        val (rowCount, rowHeightDp) = bindSeeMore(columnCount, attribute, callback)
        val (rowParams, columnParams) = createRowLayoutParams(attributesContainer, rowHeightDp)

        var currentIndex = 0
        repeat(rowCount) {
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            attributesContainer.addView(row, rowParams)

            repeat(columnCount) {
                // currentIndex runs on across rows, so the cell at row r and column c shows item r
                // * columnCount + c.
                val view = createAttributeView(attribute.attributes, currentIndex, detailAttributeBuilder, callback)
                row.addView(view, columnParams)
                currentIndex++
            }
        }
    }

    /**
     * Shows or hides the see-more button and returns the row count paired with the row height in
     * dp.
     */
    private fun bindSeeMore(
        columnCount: Int,
        attribute: SdpAttributeVO,
        callback: BundleAttributeGroupCallback?
    ): Pair<Int, Int> {
        // A missing style, or a maxCount of 0 or less, means no limit.
        val maxCount = attribute.style?.maxCount ?: 0
        val seeMoreView = findViewById<TextView>(R.id.see_more)
        val rowCount: Int
        // The limit applies only when the item count exceeds maxCount, so a count equal to
        // maxCount shows every item.
        if (maxCount > 0 && attribute.attributes.size > maxCount) {
            seeMoreView.setVisible(true)

            val seeMoreTitle = attribute.name + " ${context.getString(R.string.sdp_bundle_item_see_more_title)}"
            // The button text adds the total item count to the title.
            seeMoreView.text = "$seeMoreTitle (${attribute.attributes.size}${context.getString(R.string.sdp_bundle_item_see_more_button)})"
            seeMoreView.setOnClickListener {
                // The callback receives maxCount as the summary count, not the full list size.
                callback?.onSeeMoreClicked(maxCount, seeMoreTitle, attribute.index)
            }

            // Ceiling of maxCount / columnCount: maxCount 6 with columnCount 2 gives 5 / 2 + 1 = 3
            // rows.
            rowCount = (maxCount - 1) / columnCount + 1
        } else {
            seeMoreView.setVisible(false)

            // The same ceiling over the whole list: 5 items in 2 columns give 4 / 2 + 1 = 3 rows.
            rowCount = (attribute.attributes.size - 1) / columnCount + 1
        }

        val rowHeightDp = measureItemHeight(attribute)
        return rowCount to rowHeightDp
    }

    // 항목 구성(이름, 이미지, 설명)에 따라 행 높이(dp)를 계산한다.
    private fun measureItemHeight(attribute: SdpAttributeVO): Int {
        // Only the DEFAULT display type gets a fixed height; other types return the negative
        // WRAP_CONTENT constant, which createRowLayoutParams passes through without converting.
        if (attribute.displayType == OptionDisplayType.DEFAULT) {
            // 56 dp is the minimum row height.
            var maxHeight = 56

            // Each item adds 20 dp for a name, its image height (40 dp when the height is null)
            // and 20 dp for a description; the tallest item sets the row height.
            attribute.attributes.forEach { detailVO ->
                var currentHeight = 0
                var count = 0

                if (detailVO.name.isNotEmpty()) {
                    currentHeight += 20
                    count++
                }

                if (detailVO.image?.url.isNullOrEmpty().not()) {
                    currentHeight += detailVO.image?.height ?: 40
                    count++
                }

                if (detailVO.description.isNullOrEmpty().not()) {
                    currentHeight += 20
                    count++
                }

                maxHeight = maxOf(maxHeight, currentHeight)

                // Items with two parts raise the result to at least 68 dp, and items with three
                // parts to at least 86 dp, even when their summed height is lower: a name plus a
                // 30 dp image sums to 50 but yields 68.
                if (count >= 3) {
                    maxHeight = maxOf(86, maxHeight)
                } else if (count >= 2) {
                    maxHeight = maxOf(68, maxHeight)
                }
            }
            return maxHeight
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun createAttributeView(
        attributes: List<SdpAttributeDetailVO>,
        currentIndex: Int,
        detailAttributeBuilder: ((Context, SdpAttributeDetailVO) -> View),
        callback: BundleAttributeGroupCallback?
    ): View {
        // Past the end of the list, an empty View fills the cell so the row keeps equal column
        // widths.
        val detailAttribute = attributes.getOrNull(currentIndex) ?: return View(context)
        val detailView = detailAttributeBuilder(context, detailAttribute)

        // Dummy items get no click listener and are marked not clickable.
        if (detailAttribute.isDummy) {
            detailView.isClickable = false
        } else {
            (detailView.findViewById<View>(R.id.clickable_bundle_attribute_item) ?: detailView).setOnClickListener {
                onAttributeClicked(detailAttribute, attributes, callback, it)
            }
        }
        return detailView
    }

    private fun onAttributeClicked(
        detailAttribute: SdpAttributeDetailVO,
        attributes: List<SdpAttributeDetailVO>,
        callback: BundleAttributeGroupCallback?,
        it: View
    ) {
        // Tapping the item that is already selected does nothing.
        if (detailAttribute.isSelected) return

        // The previous selection is the first selected item in the group; if none is selected, 0
        // is sent.
        val previousVendorItemId = attributes.find { it.isSelected }?.vendorItemId ?: 0L
        callback?.onDetailAttributeChanged(previousVendorItemId, detailAttribute)
    }

    private fun bindHelpIcon(attribute: SdpAttributeVO, callback: BundleAttributeGroupCallback?) {
        bindHelpIconImage(helpIcon, attribute.helpIcon, callback)
    }

    private fun bindHelpLink(attribute: SdpAttributeVO, callback: BundleAttributeGroupCallback?) {
        // Link spans in the help text pass their scheme to the callback; long clicks are ignored.
        SdpTextUtil.bindTextAttributes(helpLink, attribute.helpLink, object : ClickableSpanListener {
            override fun onClick(scheme: String) {
                callback?.onSchemeClicked(scheme)
            }

            override fun onLongClick(scheme: String) { /* do nothing */ }
        }, false, false)
    }

    private fun setName(attribute: SdpAttributeVO) {
        nameView.text = attribute.name
    }

    fun bind(
        attribute: SdpAttributeVO?,
        detailAttributeBuilder: ((Context, SdpAttributeDetailVO) -> View),
        callback: BundleAttributeGroupCallback?
    ) {
        // A null attribute hides the group with GONE and leaves the children from the previous
        // bind in place.
        if (attribute == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        setName(attribute)
        bindHelpIcon(attribute, callback)
        bindHelpLink(attribute, callback)
        bindAttributes(attribute, detailAttributeBuilder, callback)
    }
}
