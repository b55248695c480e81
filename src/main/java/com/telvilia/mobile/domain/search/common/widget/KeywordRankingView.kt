/*
 * Shows a keyword ranking block that switches between a compact rolling view of keywords and a
 * paged grid of the same links, animating the grid container's height between zero and its
 * measured height. bind applies the style, header, toggle button, content and tips, then sizes the
 * grid from the expanded flag, so the content has to be bound before the grid is measured. The
 * toggle, grid item clicks and resetExpandState each change the same rolling view, update time and
 * arrow state. Clicks go to an optional listener and to the view event sender for logging.
 */
package com.telvilia.mobile.domain.search.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.DotPageIndicator
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.common.R
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener
import com.telvilia.mobile.domain.search.common.widget.adapter.KeywordRankingGridAdapter
import com.telvilia.mobile.image.loader.ImageLoader

class KeywordRankingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), KeywordRankingGridAdapter.OnItemClickListener {

    /**
     * Receives a keyword click with the LinkEntity built in handleItemClick, the clicked view and
     * the original link.
     */
    interface KeywordRankingItemClickListener {
        fun onKeywordClick(linkEntity: LinkEntity, itemView: View, linkVO: LinkVO)
    }

    /**
     * Set through setKeywordRankingItemClickListener; while null, clicks still reach the event
     * sender and the click log.
     */
    private var itemClickListener: KeywordRankingItemClickListener? = null
    var eventListener: SearchHomeEventListener? = null
    /**
     * While true the grid is held at zero height and the rolling view shows; the toggle sets it to
     * false when it opens the grid. It starts true to match the zero height set in init.
     */
    private var expanded = true
    /**
     * Stored by bind and passed to the rolling and grid views, click events and click logs; when
     * null, handleItemClick sends no event.
     */
    private var eventSender: ViewEventSender? = null

    private val parentLayout: View
    private val headerIcon: ImageView
    private val headerUpdateTime: TextView
    private val tipsMessage: TextView
    private val rollingView: KeywordRankingRollingItemView
    private val toggleArrow: ImageView
    private val gridListViewLayout: LinearLayout
    private val gridListView: KeywordRankingGridView
    private val dotIndicator: DotPageIndicator

    init {
        val layout = inflate(context, R.layout.search_view_keyword_ranking, this)
        parentLayout = layout.findViewById(R.id.parent_layout)
        headerIcon = layout.findViewById(R.id.header_icon)
        headerUpdateTime = layout.findViewById(R.id.header_update_time)
        tipsMessage = layout.findViewById(R.id.tips_message)
        rollingView = layout.findViewById(R.id.header_rolling_view)
        toggleArrow = layout.findViewById(R.id.header_toggle_arrow)
        gridListViewLayout = layout.findViewById(R.id.grid_list_view_layout)
        // The grid starts at zero height, so it stays hidden until the toggle opens it.
        gridListViewLayout.layoutParams.height = 0
        gridListView = layout.findViewById(R.id.grid_list_view)
        dotIndicator = layout.findViewById(R.id.dot_indicator)
    }

    /**
     * Called back for item taps; a null view is dropped because the click handling needs a view
     * for its event and log.
     */
    override fun onItemClick(v: View?, link: LinkVO) {
        v?.let { handleItemClick(it, link) }
    }

    /**
     * While expanded is true, asks ancestors not to intercept touches, so gestures stay with this
     * view; returning false means this layout never takes touches from its children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        this.requestDisallowInterceptTouchEvent(expanded)
        return false
    }

    /**
     * Returns to the compact state at once: zero grid height, rolling restarted, update time
     * hidden and the arrow reset with no animation. It does not change expanded.
     */
    fun resetExpandState() {
        val lp = gridListViewLayout.layoutParams
        lp.height = 0
        gridListViewLayout.layoutParams = lp
        gridListViewLayout.requestLayout()
        rollingView.setAutoRolling(true)
        rollingView.visibility = VISIBLE
        headerUpdateTime.visibility = GONE
        toggleArrow.animate().setDuration(0).rotation(0f)
    }

    fun bind(entity: LinkGroupEntity, viewEventSender: ViewEventSender?) {
        this.eventSender = viewEventSender

        entity.style?.let { style ->
            WidgetUtil.applyBackgroundStyle(parentLayout, style)
            WidgetUtil.applyPaddingStyle(parentLayout, style)
            WidgetUtil.setBottomMargin(parentLayout, style.marginBottom)
        }

        setHeader(entity.header)
        setExpandButton(entity)
        setContent(entity)
        // Runs after setContent so the grid already holds its data when it is measured.
        updateGridHeight()
        setTipsMessageView(entity)
    }

    private fun setHeader(headerVO: HeaderVO?) {
        headerVO?.let { header ->
            headerUpdateTime.text = SpannedUtil.fromAttributeList(header.subNameAttr)
            header.image?.url?.let { url ->
                ImageLoader.getInstance().load(url, true).into(headerIcon)
            }
        }
    }

    private fun setExpandButton(linkGroupEntity: LinkGroupEntity) {
        linkGroupEntity.header?.moreLink?.let { moreLink ->
            val iconUrl = moreLink.iconUrl
            if (!iconUrl.isNullOrEmpty()) {
                ImageLoader.getInstance().load(moreLink.iconUrl, true).into(toggleArrow)
            }
            toggleArrow.setOnClickListener { v -> onToggleClick(this, linkGroupEntity, v) }
        }
    }

    private fun setContent(linkGroupEntity: LinkGroupEntity) {
        val links = linkGroupEntity.links
        // With null or empty links, nothing is bound to the rolling or grid view.
        if (!links.isNullOrEmpty()) {
            bindRollingView(linkGroupEntity)
            bindGridView(linkGroupEntity)
        }
    }

    private fun updateGridHeight() {
        // Both branches measure with unspecified specs, so measuredHeight holds the grid's full
        // content height. When expanded is false the container takes that height; otherwise it is
        // set to zero.
        if (!expanded) {
            gridListViewLayout.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            gridListViewLayout.layoutParams.height = gridListViewLayout.measuredHeight
        } else {
            gridListViewLayout.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            gridListViewLayout.layoutParams.height = 0
        }
        gridListViewLayout.requestLayout()
        // Passes expanded as the isCollapsed argument: true restores the rolling view and false
        // shows the grid header state.
        applyExpandedState(expanded)
    }

    private fun setTipsMessageView(linkGroupEntity: LinkGroupEntity) {
        val tips = linkGroupEntity.tips
        if (tips == null) {
            tipsMessage.visibility = GONE
        } else {
            tipsMessage.text = SpannedUtil.fromAttribute(tips)
            tipsMessage.visibility = VISIBLE
        }
    }

    private fun bindGridView(entity: LinkGroupEntity) {
        gridListView.setData(entity, this)
        gridListView.setEventSender(eventSender)
        // Refreshes the dot indicator each time a scroll settles, so the dots follow page snaps.
        gridListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onGridScrollIdle(this@KeywordRankingView)
                }
            }
        })
        // Dots appear only for two or more pages; with one page or none the indicator is hidden.
        if (gridListView.getPageCount() > 1) {
            dotIndicator.setPageCount(gridListView.getPageCount())
            updatePageIndicator()
        } else {
            dotIndicator.visibility = GONE
        }
    }

    private fun bindRollingView(entity: LinkGroupEntity) {
        rollingView.bindItem(entity, this)
        rollingView.setEventSender(eventSender)
    }

    private fun onToggleClick(view: KeywordRankingView, entity: LinkGroupEntity, v: View) {
        // The container's measured height, not expanded, decides the direction, and zero means the
        // grid is closed. Example: a closed grid animates from 0 up to its content height and
        // expanded becomes false, so applyExpandedState hides the rolling view and turns the arrow
        // to 180 degrees.
        val isCurrentlyCollapsed = view.gridListViewLayout.measuredHeight == 0
        if (isCurrentlyCollapsed) {
            view.expandAnimated(view.gridListViewLayout)
            view.expanded = false
        } else {
            view.collapseAnimated(view.gridListViewLayout)
            view.expanded = true
        }

        view.applyExpandedState(view.expanded)
        // Logged after expanded is updated, so the isExpand value reflects the new state.
        logMoreLinkClick(entity)
    }

    /**
     * True restores auto rolling and turns the arrow back to 0 degrees. False stops rolling, shows
     * the update time, turns the arrow to 180 degrees over the same 300 ms as the height
     * animation, and logs an impression for the grid page in view.
     */
    private fun applyExpandedState(isCollapsed: Boolean) {
        if (isCollapsed) {
            rollingView.setAutoRolling(true)
            rollingView.visibility = VISIBLE
            headerUpdateTime.visibility = GONE
            toggleArrow.animate().setDuration(300).rotation(0f)
        } else {
            rollingView.setAutoRolling(false)
            rollingView.visibility = GONE
            headerUpdateTime.visibility = VISIBLE
            toggleArrow.animate().setDuration(300).rotation(180f)
            gridListView.logImpression(gridListView.getSnappedPosition())
        }
    }

    private fun onGridScrollIdle(view: KeywordRankingView) {
        view.updatePageIndicator()
    }

    private fun updatePageIndicator() {
        val currentPage = gridListView.getSnappedPosition()
        dotIndicator.setCurrentPage(currentPage)
    }

    /**
     * Wraps the link in a LinkEntity tagged KEYWORD_RANKING, notifies the listener, sends a
     * LANDING event with position -1, logs the click, then returns to the compact rolling state.
     */
    private fun handleItemClick(v: View, link: LinkVO) {
        val extendEventSender = eventSender
        val entity = LinkEntity(link, null).apply {
            this.commonViewType = CommonViewType.KEYWORD_RANKING
        }
        itemClickListener?.onKeywordClick(entity, v, link)
        extendEventSender?.send(ViewEvent(ViewEvent.Action.LANDING, v, entity, -1))
        ViewEventLogHelper.logClick(eventSender, v, link.getLoggingVO())
        resetExpandState()
    }

    private fun logMoreLinkClick(entity: LinkGroupEntity) {
        entity.header?.moreLink?.let { moreLink ->
            val loggingVO = moreLink.loggingVO
            // Writes isExpand into the first click schema's mandatory map before logging: 1 after
            // the grid was opened (expanded false), 0 after it was closed. With no schemas nothing
            // is written, but the click is still logged.
            loggingVO?.clickSchemas?.getOrNull(0)
                ?.mandatory?.put("isExpand", if (!expanded) 1 else 0)

            ViewEventLogHelper.logClick(eventSender, toggleArrow, loggingVO)
        }
    }

    private fun expandAnimated(view: View) {
        // Measures with unspecified specs to get the full content height as the animation target.
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        createHeightAnimator(view, 0, view.measuredHeight).start()
    }

    private fun collapseAnimated(view: View) {
        // Animates from the last measured height down to zero.
        createHeightAnimator(view, view.measuredHeight, 0).start()
    }

    private fun createHeightAnimator(view: View, start: Int, end: Int): ValueAnimator {
        // Animates integer heights over 300 ms, and each frame's value is written to the view's
        // layout params.
        return ValueAnimator.ofInt(start, end).apply {
            duration = 300
            addUpdateListener { animation ->
                applyAnimatedHeight(view, animation)
            }
        }
    }

    private fun applyAnimatedHeight(view: View, animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        val lp = view.layoutParams
        lp.height = value
        // Assigning layoutParams back and requesting layout makes each frame's height take effect.
        view.layoutParams = lp
        view.requestLayout()
    }

    fun setKeywordRankingItemClickListener(l: KeywordRankingItemClickListener) {
        itemClickListener = l
    }
}
