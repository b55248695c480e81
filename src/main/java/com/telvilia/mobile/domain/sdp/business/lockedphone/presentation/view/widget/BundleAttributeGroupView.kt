/*
 * Renders one attribute group from an SdpAttributeVO: a header name, an optional help icon and
 * help link, and a grid of option items built by a caller-supplied factory. updateView is the
 * entry point. It hides the view when the data or factory is null; otherwise it styles the name,
 * binds the help controls and rebuilds the grid. bindSeeMore picks the row count and an item
 * height, and createLayoutParamsPair turns that height into the shared row and cell params. Item
 * and see-more clicks go to BundleAttributeGroupCallback, and a selected item's SIM group option
 * is shown as a nested instance of this view below the grid.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.OptionDisplayType
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class BundleAttributeGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), CustomAttributeView {

    /**
     * Must stay above the findViewById properties, because Kotlin runs property initializers and
     * init blocks in declaration order; moved lower, the lookups would run before the layout
     * exists.
     */
    init {
        if (FontScaleInfoProvider.isLargeFontScale(context)) { // fontScale wrap content
            LayoutInflater.from(context).inflate(R.layout.sdp_view_item_bundle_attribute_group_fontscale, this, true)
        } else {
            LayoutInflater.from(context).inflate(R.layout.sdp_view_item_bundle_attribute_group, this, true)
        }
    }

    private val nameView: TextView = findViewById(R.id.name)
    private val helpIconView: ImageView = findViewById(R.id.help_icon)
    private val helpLinkView: TextView = findViewById(R.id.help_link)
    private val attributesLayout: LinearLayout = findViewById(R.id.attributes)

    /**
     * Returns a blank View when index is past the list, so the last row still fills every column:
     * 7 items in 3 columns give 9 cells, and the last 2 are blank. Dummy items are made
     * non-clickable. Real ones get the click hook on clickable_bundle_attribute_item when the
     * factory's view has it, and on the whole view otherwise.
     */
    private fun createAttributeView(
        attributes: List<SdpAttributeDetailVO>,
        index: Int,
        itemViewFactory: (Context, SdpAttributeDetailVO) -> View,
        callback: BundleAttributeGroupCallback?,
        useRequestDiscountApi: Boolean
    ): View {
        val vo = attributes.getOrNull(index) ?: return View(context)
        val view = itemViewFactory(context, vo)
        if (vo.isDummy) {
            view.isClickable = false
        } else {
            val clickableItem = view.findViewById<RelativeLayout>(R.id.clickable_bundle_attribute_item)
            ClickHookDispatcher.setOnClickListener(clickableItem ?: view) { clickedView: View ->
                onAttributeClicked(vo, attributes, callback, useRequestDiscountApi, clickedView)
            }
        }
        return view
    }

    /**
     * Clicking the already-selected item does nothing. Otherwise the callback gets the currently
     * selected vendorItemId (0L when nothing is selected) plus the new item, and an OPTION_ITEM
     * click is logged with the group name (empty if null).
     */
    private fun onAttributeClicked(vo: SdpAttributeDetailVO, attributes: List<SdpAttributeDetailVO>, callback: BundleAttributeGroupCallback?, useRequestDiscountApi: Boolean, view: View) {
        if (vo.isSelected) {
            return
        }
        val selected = attributes.firstOrNull { it.isSelected }
        val selectedVendorItemId = selected?.vendorItemId ?: 0L
        callback?.onAttributeSelected(
            selectedVendorItemId,
            vo,
            useRequestDiscountApi = useRequestDiscountApi
        )
        val pairArray = arrayOf("groupName" to (vo.groupName ?: "")).toList().toTypedArray()
        view.logImplicitClick(*pairArray, category = "OPTION_ITEM", keyword = vo.name)
    }

    /**
     * Stretches each child to the row height so cells in one row line up; children without layout
     * params are skipped.
     */
    private fun matchChildrenHeight(layout: LinearLayout) {
        layout.children.forEach { view ->
            val layoutParams = view.layoutParams ?: return@forEach
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
        }
    }

    /**
     * Returns (rows, item height). When style.maxCount is positive and exceeded, the see-more
     * button shows the total and only maxCount items get grid slots: maxCount 6 in 3 columns gives
     * (6-1)/3+1 = 2 rows even for 10 items. Otherwise every item gets a slot, so 7 items in 3
     * columns give 3 rows.
     */
    private fun bindSeeMore(columnCount: Int, vo: SdpAttributeVO, callback: BundleAttributeGroupCallback?): Pair<Int, Int> {
        val style = vo.style
        var maxCount = style?.maxCount ?: 0
        val view = findViewById<TextView>(R.id.see_more)
        var rows: Int
        if (maxCount > 0 && vo.attributes.size > maxCount) {
            view.setVisible(true)
            val title = vo.name + " " + context.getString(R.string.sdp_bundle_item_see_more_title)
            view.text = title + " (" + vo.attributes.size + context.getString(R.string.sdp_bundle_item_see_more_button) + ")"

            val visibleCount = maxCount
            // The click reports the visible count, the title without the count suffix, and the
            // group index.
            ClickHookDispatcher.setOnClickListener(view) { clickedView -> notifySeeMoreClicked(callback, visibleCount, title, vo, clickedView) }

            rows = (visibleCount - 1) / columnCount + 1
        } else {
            view.setVisible(false)
            rows = (vo.attributes.size - 1) / columnCount + 1
        }
        if (FontScaleInfoProvider.isLargeFontScale(context)) { // 접근 가능성 모드에 따른 폰트 사이징
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        val minItemHeight = computeMinItemHeight(vo)
        return Pair(rows, minItemHeight)
    }

    private fun notifySeeMoreClicked(callback: BundleAttributeGroupCallback?, visibleCount: Int, title: String, vo: SdpAttributeVO, clickedView: View) {
        callback?.onGroupSeeMoreClicked(visibleCount, title, vo.index)
    }

    /**
     * Large font scale or a non-DEFAULT display type yields WRAP_CONTENT, which
     * createLayoutParamsPair passes through unconverted. Otherwise the result starts at 56. For
     * each item it adds 20 for a name, the image height (40 if unset) for an image URL and 20 for
     * a description. The largest sum is kept, raised to at least 86 for three parts or 68 for two.
     * Example: name, a 50-high image and a description give 90, while a name alone gives 20 and
     * leaves 56.
     */
    private fun computeMinItemHeight(vo: SdpAttributeVO): Int {
        var minItemHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        if (!FontScaleInfoProvider.isLargeFontScale(context) && vo.displayType == OptionDisplayType.DEFAULT) {
            minItemHeight = 56
            for (item in vo.attributes) {
                var height = 0
                var count = 0
                if (item.name.isNotEmpty()) {
                    height += 20
                    ++count
                }
                val image: ImageVO? = item.image
                val url = image?.url
                if (url != null && url.isNotEmpty()) {
                    val currentImage: ImageVO? = item.image
                    val imageHeight = currentImage?.height ?: 40
                    height += imageHeight
                    ++count
                }
                val description = item.description
                if (description != null && description.isNotEmpty()) {
                    height += 20
                    ++count
                }
                minItemHeight = maxOf(minItemHeight, height)
                when {
                    count >= 3 -> {
                        minItemHeight = maxOf(86, minItemHeight)
                    }
                    count >= 2 -> {
                        minItemHeight = maxOf(68, minItemHeight)
                    }
                }
            }
        }
        return minItemHeight
    }

    private fun isTelcoDiscountV2(vo: SdpAttributeVO) =
        vo.displayType == OptionDisplayType.TELCO_DISCOUNT_TYPE_V2

    /**
     * When the selected item has a simGroupOption, a nested group for it is appended under the
     * rows, and that group can nest again the same way. The removeAllViews at the start of
     * renderAttributeRows clears it on the next update.
     */
    private fun addSimGroupView(vo: SdpAttributeVO, itemViewFactory: (Context, SdpAttributeDetailVO) -> View, callback: BundleAttributeGroupCallback?) {
        val attributes = vo.attributes
        val selected = attributes.firstOrNull { it.isSelected }
        val simGroupOption = selected?.simGroupOption
        if (simGroupOption != null) {
            val view: BundleAttributeGroupView = BundleAttributeGroupView(context)
            view.updateView(simGroupOption, itemViewFactory, callback)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            val params = LinearLayout.LayoutParams(-1, -2)
            params.topMargin = Dp.toPixels(16, context)
            attributesLayout.addView(view, params)
        }
    }

    private fun renderAttributeRows(vo: SdpAttributeVO, itemViewFactory: (Context, SdpAttributeDetailVO) -> View, callback: BundleAttributeGroupCallback?) {
        // Clearing first keeps repeated updateView calls from stacking grids. An empty list
        // returns before see-more binding and before any SIM group is added.
        attributesLayout.removeAllViews()
        if (vo.attributes.isEmpty()) {
            return
        }
        val style = vo.style
        // No style means a single column.
        val columns = style?.columnCount ?: 1
        val (rows, itemHeight) = bindSeeMore(columns, vo, callback)
        val (rowParams, itemParams) = createLayoutParamsPair(attributesLayout, itemHeight)
        var index = 0
        // The index runs across rows, so row r, column c holds item r*columns+c.
        for (row in 0 until rows) {
            val rowLayout = LinearLayout(context)
            rowLayout.orientation = LinearLayout.HORIZONTAL
            attributesLayout.addView(rowLayout, rowParams)
            for (column in 0 until columns) {
                val attributes = vo.attributes
                rowLayout.addView(createAttributeView(attributes, index, itemViewFactory, callback, vo.isUseRequestDiscountApi), itemParams)
                ++index
            }
            if (FontScaleInfoProvider.isLargeFontScale(context)) { // fontScale에따라 wrap_content로 보여지기에 MATCH_PARENT로 조정
                matchChildrenHeight(rowLayout)
            }
        }
        addSimGroupView(vo, itemViewFactory, callback)
    }

    private fun setHelpIcon(vo: SdpAttributeVO, callback: BundleAttributeGroupCallback?) {
        bindHelpIcon(helpIconView, vo.helpIcon, callback)
    }

    /**
     * Rich text takes priority over the plain helpLink. The plain link becomes a clickable span
     * whose click forwards the scheme to onOptionInfoClicked and logs an INFO click. With neither
     * present, the view is hidden.
     */
    private fun setHelpLink(vo: SdpAttributeVO, callback: BundleAttributeGroupCallback?) {
        val helpLinkRichText = vo.helpLinkRichText
        if (helpLinkRichText != null && helpLinkRichText.isNotEmpty()) {
            helpLinkView.setVisible(true)
            helpLinkView.renderRichTextWithFlag(vo.helpLinkRichText)
        } else {
            val helpLink = vo.helpLink
            if (helpLink != null && helpLink.isNotEmpty()) {
                val helpLinkClickListener = object : ClickableSpanListener {
                    override fun clickClickableSpan(scheme: String) {
                        callback?.onOptionInfoClicked(scheme)
                        helpLinkView.logImplicitClick(*arrayOf<Pair<String, String>>().toList().toTypedArray(),
                            category = "INFO")
                    }

                    override fun showClickableSpan(scheme: String) {
                    }
                }
                SdpTextUtil.setSpannableText(helpLinkView, vo.helpLink, helpLinkClickListener, false, false)
            } else {
                helpLinkView.setVisible(false)
            }
        }
    }

    /**
     * Only TELCO_DISCOUNT_TYPE_V2 restyles the header (18sp, bold, bluegray, header margins 32 top
     * and 4 bottom via Dp.toPixels); other types keep the layout's styling.
     */
    private fun setName(vo: SdpAttributeVO) {
        nameView.text = vo.name
        if (isTelcoDiscountV2(vo)) {
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            nameView.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))
            nameView.setTypeface(nameView.typeface, Typeface.BOLD)
            findViewById<View>(R.id.header)?.let { view ->
                (view.layoutParams as? MarginLayoutParams)?.let { lp ->
                    lp.topMargin = Dp.toPixels(32, context)
                    lp.bottomMargin = Dp.toPixels(4, context)
                    view.layoutParams = lp
                }
            }
        }
    }

    /**
     * A null vo or factory hides the group without clearing its previous content; otherwise every
     * part is rebound.
     */
    override fun updateView(
        vo: SdpAttributeVO?,
        function: ((Context, SdpAttributeDetailVO) -> View)?,
        callback: BundleAttributeGroupCallback?
    ) {
        if (vo == null || function == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setName(vo)
        setHelpIcon(vo, callback)
        setHelpLink(vo, callback)
        renderAttributeRows(vo, function, callback)
    }
}
