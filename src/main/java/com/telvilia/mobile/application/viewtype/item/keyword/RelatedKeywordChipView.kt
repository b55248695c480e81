/*
 * Lays out related keywords as blue chips under an optional header, wrapping them across at most
 * four lines that fit within the screen width minus 16 dp on each side. setViewData checks the
 * entity type, sets the header, then rebuilds the chips. Each chip carries a KeywordLinkDTO tag
 * and, when clicked, reports to both the inner item listener and the view event sender. Those two
 * listeners are stored by their setters and read only at click time, so they can be set before or
 * after the data. Attach and detach calls are passed on to KeywordLinkGroupHelper.
 */
package com.telvilia.mobile.application.viewtype.item.keyword

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.telvilia.mobile.application.R
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.commonui.rds.ChipUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener
import com.telvilia.mobile.domain.search.dto.KeywordLinkDTO
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Chip
import com.google.android.flexbox.FlexboxLayout

class RelatedKeywordChipView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0)
: LinearLayout(context, attrs, defStyleAttr),
    KeywordLinkView.KeywordLinkItemViewWrapper,
    KeywordLinkView.KeywordLinkItemViewEvent {

    private var innerItemListener: ViewInnerItemListener.ClickListener? = null
    private var eventSender: ViewEventSender? = null

    private var headerContainer: FrameLayout
    private var flexboxLayout: FlexboxLayout

    /**
     * These must be declared before chipLayoutParams, because property initializers run in
     * declaration order and its apply block reads them.
     */
    private var horizontalSpacing: Int = Dp.toPx( this, 8)
    private var verticalSpacing: Int = Dp.toPx( this, 12)

    /**
     * Reset to 0 and recounted on each setCategoryLayout call; keywords cut off by the line limit
     * are not counted.
     */
    var visibleItemNum = 0
        private set

    init {
        val contentPadding: Int = Dp.toPx(this, 16)
        val view = View.inflate(context, R.layout.search_view_chip_category_link, this)
        headerContainer = view.findViewById(R.id.headerContainer)
        flexboxLayout = view.findViewById(R.id.flexboxLayout)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        flexboxLayout.setPadding(contentPadding, 0, contentPadding, 0)
    }

    /**
     * Sends the chip's DTO tag to the inner listener first, then a LANDING event carrying the
     * entity and the chip's index in the keyword list.
     */
    private fun notifyChipClick(view: Chip, item: KeywordLinkEntity, position: Int) {
        innerItemListener?.onClick(view.tag, view)
        eventSender?.send(ViewEvent(ViewEvent.Action.LANDING, view, item, position))
    }

    /**
     * The width the chips must fit in, matching the 16 dp padding applied to the flexbox on each
     * side.
     */
    private val maxLineWidth = DeviceInfoUtil.getDisplayWidth(context) - Dp.toPx(
        this, 16) * 2

    /**
     * A single params object is shared by every chip, giving each one an 8 dp gap on the right and
     * 12 dp below.
     */
    private var chipLayoutParams: FlexboxLayout.LayoutParams =
        FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            rightMargin = horizontalSpacing
            bottomMargin = verticalSpacing
        }

    private fun createChip(item: KeywordLinkEntity, position: Int): Chip {
        val chip = Chip.createChip(context, Chip.Style.TINT_BLUE_MEDIUM)
        val keyword = item.relatedKeywordList[position]

        ChipUtil.setChipData(chip, keyword)
        // Caps one long chip at a full line so it never runs wider than the row.
        chip.maxWidth = maxLineWidth

        chip.tag = KeywordLinkDTO.Builder()
            .setQuery(item.query)
            .setRequestId(item.requestId)
            .setKeyword(keyword.keyword)
            .setCustomScheme(keyword.customScheme)
            .build()

        chip.setOnClickListener {
            notifyChipClick(chip, item, position)
        }

        return chip
    }

    private fun setCategoryLayout(item: KeywordLinkEntity) {
        flexboxLayout.removeAllViews()
        visibleItemNum = 0

        val lastIndex = item.relatedKeywordList.size - 1
        var currentWidth = 0
        var lineCount = 1
        for (i in 0..lastIndex) {
            createChip(item, i).also { chip ->
                chip.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                val chipWidth = chip.measuredWidth
                val tempWidth = currentWidth + chipWidth + horizontalSpacing
                currentWidth = if (tempWidth > maxLineWidth) {
                    lineCount += 1
                    val max = 4
                    if (lineCount > max) {
                        return
                    }
                    chipWidth
                } else {
                    tempWidth
                }
                flexboxLayout.addView(chip, chipLayoutParams)
                visibleItemNum += 1
            }
        }
    }

    private fun setHeader(item: KeywordLinkEntity) {
        // Nothing changes when the entity has no header or the factory returns null, so any header
        // view added earlier stays in place.
        item.header?.let { headerVO ->
            CommonHeaderViewFactory().createHeaderView(context, headerVO, null)?.let { view ->
                headerContainer.visibility = View.VISIBLE
                headerContainer.removeAllViews()
                headerContainer.addView(view)
            }
        }
    }

    override fun setViewData(baseEntity: ListItemEntity?) {
        // Any other entity type, or null, leaves the current content untouched.
        if (baseEntity !is KeywordLinkEntity) return
        setHeader(baseEntity)
        setCategoryLayout(baseEntity)
    }

    override fun setViewEventSender(viewEventSender: ViewEventSender?) {
        this.eventSender = viewEventSender
    }

    override fun setViewInnerItemClickListener(viewInnerItemClickListener: ViewInnerItemListener.ClickListener?) {
        this.innerItemListener = viewInnerItemClickListener
    }

    override fun onAttach(recyclerView: ViewGroup) {
        KeywordLinkGroupHelper.onAttach(this, recyclerView)
    }

    override fun onDetach(recyclerView: ViewGroup) {
        KeywordLinkGroupHelper.onDetach(this, recyclerView)
    }

    companion object
}
