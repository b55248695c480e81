/*
 * Renders a keyword-link list item as an optional header above a flexbox of rectangle chips,
 * limited to the entity's row count. setViewData is the entry point: it sets layout params,
 * rebuilds the header, then rebuilds the chips, and ignores any item that is not a
 * KeywordLinkEntity. Each chip keeps its entity, link and index, so a tap can build a
 * KeywordLinkDTO for the inner click listener and send a LANDING view event. The listener and
 * event sender come in through the interface setters and are optional; a tap reaches neither until
 * they are set.
 */
package com.telvilia.mobile.application.viewtype.item.keyword

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.application.R
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.KeywordLinkVO
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.commonui.rds.RectangleChipUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.domain.search.dto.KeywordLinkDTO
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.RectangleChip
import com.google.android.flexbox.FlexboxLayout

class SimilarBrandKeywordRecChipView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), KeywordLinkView.KeywordLinkItemViewWrapper, KeywordLinkView.KeywordLinkItemViewEvent {
    private var clickListener: ViewInnerItemListener.ClickListener? = null
    private var viewEventSender: ViewEventSender? = null

    private val headerContainer: FrameLayout
    private val keywordFlexBox: FlexboxLayout

    init {
        orientation = LinearLayout.VERTICAL
        setBackgroundResource(R.color.white_ff_ffffff)
        LayoutInflater.from(getContext()).inflate(R.layout.view_similar_brand_keyword_rec_chip,
                this)
        // These lookups must come after inflate, because both ids exist only in the layout just
        // attached to this view.
        headerContainer = findViewById(R.id.headerContainerLayout)
        keywordFlexBox = findViewById(R.id.keywordFlexBoxLayout)
    }

    /**
     * Styles the chip from the link, reduces its start padding to 4dp and makes the start icon
     * square, 8dp shorter than the chip's layout height; the click closure captures the entity,
     * link and index for onChipClick.
     */
    private fun createChip(item: KeywordLinkEntity, keywordLinkVO: KeywordLinkVO, keywordIndex: Int): RectangleChip {
        val chip = RectangleChip.create(getContext(), RectangleChip.Style.BASE_MEDIUM)
        RectangleChipUtil.applyKeywordLink(chip, keywordLinkVO)

        // Chip 내부 좌측 패딩을 감소시켜 아이콘이 왼쪽에 붙도록 함
        chip.defaultPaddingStart = Dp.toPx(chip, 4)

        // 아이콘 크기를 조정하여 더 왼쪽에 붙도록 설정
        chip.startIconHeight = chip.getLayoutHeight() - Dp.toPx(chip, 8)
        chip.startIconWidth = chip.startIconHeight

        chip.setOnClickListener { onChipClick(item, keywordLinkVO, keywordIndex, it) }
        return chip
    }

    /**
     * The listener gets the entity's query and request id combined with this link's keyword and
     * custom scheme; the view event then reports the whole entity and the chip's index in the link
     * list.
     */
    private fun onChipClick(item: KeywordLinkEntity, keywordLinkVO: KeywordLinkVO, keywordIndex: Int, view: View) {
        val keywordData: KeywordLinkDTO = KeywordLinkDTO.Builder()
                .setQuery(item.getQuery())
                .setRequestId(item.getRequestId())
                .setKeyword(keywordLinkVO.keyword)
                .setCustomScheme(keywordLinkVO.getCustomScheme())
                .build()

        clickListener?.onClick(keywordData, view)

        // send to viewEventSender
        viewEventSender?.send(ViewEvent(ViewEvent.Action.LANDING, view, item, keywordIndex))
    }

    private fun bindHeader(chipItem: KeywordLinkEntity) {
        // Resetting first means a reused view never keeps an earlier item's header; with no header
        // VO, or when the factory returns null, the container stays hidden and empty.
        headerContainer.visibility = View.GONE
        headerContainer.removeAllViews()

        val headerVO: HeaderVO = chipItem.getHeader() ?: return
        val commonHeaderViewFactory = CommonHeaderViewFactory()
        commonHeaderViewFactory.createHeaderView(getContext(), headerVO, null)?.run {
            headerContainer.visibility = View.VISIBLE
            headerContainer.addView(this)
        }
    }

    /**
     * Adds chips while tracking row widths, so links that would fall past the last allowed row are
     * never added. Example: 1000px rows, 400px chips, no divider, rowCount 2: chips 0 and 1 fill
     * 800, chip 2 would make 1200 and opens row 1, chip 3 reaches 800, chip 4 would open row 2 and
     * ends the loop with four chips added.
     */
    private fun bindChips(item: KeywordLinkEntity) {
        keywordFlexBox.removeAllViews()

        keywordFlexBox.maxLine = item.rowCount

        // The available row width is the screen width minus the flexbox's left and right padding.
        val unitWidth = DeviceInfoUtil.getScreenWidth(getContext()) - keywordFlexBox.getPaddingLeft() - keywordFlexBox.getPaddingRight()
        var curWidth = 0
        var curLine = 0
        item.getLinks()?.forEachIndexed { keywordIndex, keywordVO ->
            val tv: TextView = createChip(item, keywordVO,keywordIndex)
            // Passing 0, 0 gives UNSPECIFIED measure specs, so the chip reports its natural width.
            tv.measure(0, 0)

            var width: Int = tv.getMeasuredWidth()
            // a chip that no longer fits starts a new line; stop once the line limit is reached
            if (curWidth + width > unitWidth) {
                curLine++
                if (curLine >= keywordFlexBox.getMaxLine()) {
                    // forEachIndexed is inline, so this returns from bindChips itself and the
                    // remaining links are dropped.
                    return
                }
                curWidth = 0
            }

            curWidth += width
            keywordFlexBox.addView(tv)
            // The vertical divider's intrinsic width is counted as spacing after each chip; a
            // missing divider adds nothing.
            val divider = keywordFlexBox.getDividerDrawableVertical()
            curWidth += divider?.intrinsicWidth ?: 0
        }
    }

    /**
     * Sets full width, wrap-content height and 4dp top and bottom margins on the params the parent
     * supplied; before the view has layout params nothing happens, and the cast needs those params
     * to be MarginLayoutParams.
     */
    private fun applyLayoutParams() {
        val marginTop: Int = Dp.toPx(this,4)
        val marginBottom: Int = Dp.toPx(this,4)
        getLayoutParams()?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            (this as ViewGroup.MarginLayoutParams).topMargin = marginTop
            bottomMargin = marginBottom
        }
    }

    /**
     * Counts the chips actually added, which bindChips limits to the rows that fit, not the number
     * of links.
     */
    fun getVisibleChipView(): Int = keywordFlexBox.childCount

    //
    // define KeywordLinkItemViewWrapper
    //
    override fun setViewData(item: ListItemEntity?) {
        if (item !is KeywordLinkEntity) {
            return
        }

        // Each bind step clears its old views before adding new ones, so the same view can be
        // bound to another item.
        applyLayoutParams()
        bindHeader(item)
        bindChips(item)
    }

    //
    // define KeywordLinkItemViewEvent
    //
    override fun setViewEventSender(sender: ViewEventSender?) {
        viewEventSender = sender
    }

    override fun setViewInnerItemClickListener(viewInnerItemClickListener: ViewInnerItemListener.ClickListener?) {
        clickListener = viewInnerItemClickListener
    }

    /**
     * Attach and detach handling is passed to KeywordLinkGroupHelper along with this view and the
     * hosting group.
     */
    override fun onAttach(recyclerView: ViewGroup) {
        KeywordLinkGroupHelper.onAttach(this, recyclerView)
    }

    override fun onDetach(recyclerView: ViewGroup) {
        KeywordLinkGroupHelper.onDetach(this, recyclerView)
    }

    companion object

}
