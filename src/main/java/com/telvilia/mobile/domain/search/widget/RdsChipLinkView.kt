/*
 * Shows an optional header above a wrapping set of link chips, and lets the user open the links
 * that are not yet shown. setData picks one of two layouts. The collapsed one measures each chip,
 * stops at the end of the second estimated row and ends that row with a "more" chip. The expanded
 * one adds every link. Tapping the "more" chip removes it and appends the rest of the links. The
 * `expanded` flag is shared state: setData clears it only when the group is not equal to the
 * previous one, so binding the same group again keeps it open. Tapping a link chip sends a LANDING
 * ViewEvent through viewEventSender.
 */
package com.telvilia.mobile.domain.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.rds.ChipUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHorizontalHeaderView
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Chip
import com.google.android.flexbox.FlexboxLayout

class RdsChipLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Events are sent only when a sender is set, so while this is null link taps do nothing.
     */
    var viewEventSender: ViewEventSender? = null

    private val maxRows = 2
    /**
     * Set by expandCategories and reset by setData only when a different group arrives, so
     * re-binding an equal group keeps all links visible.
     */
    private var expanded = false
    private var currentGroup: LinkGroupEntity? = null

    private val headerContainer: FrameLayout
    private val flexboxLayout: FlexboxLayout
    private val horizontalSpacing: Int
    private val verticalSpacing: Int
    /**
     * Based on the screen width rather than this view's measured width, so the row estimate
     * assumes the view spans the screen; e.g. a 1080px screen with 48px of padding per side gives
     * 984.
     */
    private val availableWidth: Int
    // shared by every link chip added to the flexbox
    private val chipLayoutParams: FlexboxLayout.LayoutParams

    init {
        LayoutInflater.from(context).inflate(R.layout.search_view_chip_category_link, this)

        headerContainer = findViewById(R.id.headerContainer)
        flexboxLayout = findViewById(R.id.flexboxLayout)

        horizontalSpacing = Dp.toPx(8, context)
        verticalSpacing = Dp.toPx(12, context)
        val leftRightPadding = Dp.toPx(16, context)
        flexboxLayout.setPadding(leftRightPadding, 0, leftRightPadding, 0)
        availableWidth = DeviceInfoUtil.getScreenWidth(context) - leftRightPadding * 2

        chipLayoutParams = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
        ).also {
            // These margins must match the spacing added to the running width in
            // setCategoryLayout, or the estimated row breaks will drift from where the flexbox
            // actually wraps.
            it.rightMargin = horizontalSpacing
            it.bottomMargin = verticalSpacing
        }
    }

    private fun sendLandingEvent(
        view: View,
        linkVO: LinkVO,
    ) {
        // The link is wrapped in a fresh LinkEntity and the position is -1 because chips are not
        // list rows.
        val viewEvent = ViewEvent(ViewEvent.Action.LANDING, view, LinkEntity().also { it.link = linkVO }, -1)
        viewEventSender?.send(viewEvent)
    }

    /**
     * The more chip is removed first, so that childCount equals the number of link chips already
     * shown and can serve as the index of the first hidden link; e.g. 10 links with 5 chips left
     * after removal appends links 5 to 9.
     */
    private fun expandCategories(
        group: LinkGroupEntity,
        moreChip: View,
    ) {
        flexboxLayout.removeView(moreChip)

        expanded = true
        flexboxLayout.childCount.let { childCount ->
            if (childCount < CollectionUtil.size(group.links)) {
                for (i in childCount until CollectionUtil.size(group.links)) {
                    flexboxLayout.addView(createChip(group.links[i]), chipLayoutParams)
                }
            }
        }
    }

    private fun createChip(linkVO: LinkVO): Chip {
        return Chip.createChip(context, Chip.Style.FILL_BLUE_MEDIUM).apply {
            ChipUtil.bindLink(this, linkVO)
            setOnClickListener {
                sendLandingEvent(this, linkVO)
            }
        }
    }

    /**
     * The click listener captures this group, so expanding adds links from the group that was
     * bound when the chip was created.
     */
    private fun createMoreChip(group: LinkGroupEntity): Chip {
        return Chip.createChip(context, Chip.Style.OUTLINE_BLUEGRAY_MEDIUM).apply {
            text = context.getString(R.string.show_more_category)
            setEndIconResource(R.drawable.ic_down_arrow_dark)

            setOnClickListener {
                expandCategories(group, this)
            }
        }
    }

    private fun isGroupChanged(group: LinkGroupEntity): Boolean {
        return this.currentGroup != group
    }

    /**
     * Estimates rows by adding each chip's width plus spacing. With availableWidth 984 and 300px
     * chips plus 24px spacing, row one holds three chips (972). The fourth chip reaches 1296 and
     * starts row two, which again holds three. The seventh chip would open row three, so it is not
     * added and six chips are shown before the "more" chip.
     */
    private fun setCategoryLayout(group: LinkGroupEntity) {
        var currentWidth = 0
        var currentRow = 1

        group.links.forEach { link ->
            val chip = createChip(link)
            // Passing 0 for both specs is MeasureSpec.UNSPECIFIED, which gives the chip's natural
            // width before it is attached.
            chip.measure(0, 0)
            currentWidth += (chip.measuredWidth + horizontalSpacing)

            if (currentWidth > availableWidth) {
                currentRow += 1
                // The new row's running width starts at this chip's own width, without the spacing
                // that was added to the overflowed total.
                currentWidth = chip.measuredWidth
                if (currentRow > maxRows) {
                    createMoreChip(group).also {
                        it.measure(0, 0)
                        setOverFirstVisibleRow(it)
                        // This returns from setCategoryLayout itself, not just the lambda, so the
                        // remaining links are never added.
                        return
                    }
                }
            }

            flexboxLayout.addView(
                chip,
                chipLayoutParams,
            )
        }
    }

    /**
     * The expanded layout adds every link and has no "more" chip.
     */
    private fun setExpandedCategoryLayout(group: LinkGroupEntity) {
        group.links.forEach { link ->
            flexboxLayout.addView(
                createChip(link),
                chipLayoutParams,
            )
        }
    }

    /**
     * Replaces any earlier header view; when the factory returns null, the container and its
     * visibility stay as they were.
     */
    private fun setHeader(header: HeaderVO) {
        CommonHeaderViewFactory().build(context, header, null)?.let { view ->
            (view as? CommonHorizontalHeaderView)?.also {
                it.prepareLayout()
            }
            headerContainer.visibility = VISIBLE
            headerContainer.removeAllViews()
            headerContainer.addView(view)
            // The width is set after addView, on whatever layout params the view already has; if
            // it has none, nothing changes.
            view.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * The chip that overflowed was never added, so the last child is the final chip of row two. It
     * is removed to make room, and one more chip goes if the "more" chip is wider than that one.
     */
    private fun setOverFirstVisibleRow(moreChip: Chip) {
        // get over flow view
        val overflowChip = flexboxLayout.getChildAt(flexboxLayout.childCount - 1)
        flexboxLayout.removeView(overflowChip)
        // check if the moreChip can fit if it's not, remove last chip so that moreChip can be added on the same row
        if (moreChip.measuredWidth > overflowChip.measuredWidth) {
            val lastChip = flexboxLayout.getChildAt(flexboxLayout.childCount - 1)
            flexboxLayout.removeView(lastChip)
        }
        // This is added without chipLayoutParams, so the "more" chip gets the flexbox defaults and
        // none of the shared margins.
        flexboxLayout.addView(
            moreChip
        )
    }

    /**
     * setData may be called again with the same group, for example when a list rebinds this view.
     */
    fun setData(group: LinkGroupEntity) {
        if (isGroupChanged(group)) {
            this.expanded = false
        }
        this.currentGroup = group

        group.groupHeader?.let {
            setHeader(it)
        }

        // Both layout methods only append, so the old chips must be cleared first or they would be
        // duplicated.
        flexboxLayout.removeAllViews()
        if (expanded) {
            setExpandedCategoryLayout(group)
        } else {
            setCategoryLayout(group)
        }
    }
}
