/*
 * Shows a keyword ranking block: a header with icon and update time, a rolling ticker, a paged
 * grid that a toggle arrow opens and closes, a dot page indicator and a tips line. setData binds
 * these in a fixed order, and item clicks from both the ticker and the grid come back through
 * onClick. The field expanded is the shared state: while it is true the grid container has zero
 * height and the ticker runs, and while it is false the grid is shown and the update time replaces
 * the ticker. Opening and closing animate the container's layout height between 0 and its
 * unconstrained measured height, and touch interception and ancestor visibility changes are also
 * decided by expanded.
 */
package com.telvilia.mobile.commonui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.adapter.KeywordRankingGridAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.util.SearchHomeEventListener
import com.telvilia.mobile.image.loader.ImageLoader

class KeywordRankingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), KeywordRankingGridAdapter.OnItemClickListener {
    private var itemClickListener: KeywordRankingItemClickListener? = null
    var lazyLinkNavigator: Lazy<LinkNavigator>? = null
    /**
     * Read only when a click is logged, but the same Lazy is handed to the ticker and grid during
     * setData, so it has to be assigned before setData; a later reassignment does not reach them.
     */
    var lazyTrackingLogger: Lazy<TrackingLogger>? = null
    var eventListener: SearchHomeEventListener? = null
    private val parentLayout: View
    private val headerIcon: ImageView
    private val headerUpdateTime: TextView
    private val tipsMessage: TextView
    private val rollingView: KeywordRankingRollingItemView
    private val toggleArrow: ImageView
    private val gridLayout: LinearLayout
    private val gridView: KeywordRankingGridView
    private val pageIndicator: DotPageIndicator

    /**
     * True pairs with a zero-height grid and the ticker running, as set up by the zero height in
     * init.
     */
    private var expanded = true

    init {
        val view = View.inflate(context, R.layout.search_view_keyword_ranking, this)
        parentLayout = view.findViewById(R.id.parent_layout)
        headerIcon = view.findViewById(R.id.header_icon)
        headerUpdateTime = view.findViewById(R.id.header_update_time)
        tipsMessage = view.findViewById(R.id.tips_message)
        rollingView = view.findViewById(R.id.header_rolling_view)
        toggleArrow = view.findViewById(R.id.header_toggle_arrow)
        gridLayout = view.findViewById(R.id.grid_list_view_layout)
        gridLayout.layoutParams.height = 0  // 초기 접힘 상태
        gridView = view.findViewById(R.id.grid_list_view)
        pageIndicator = view.findViewById(R.id.dot_indicator)
    }

    private fun setExpandButton(viewData: LinkGroupEntity) {
        viewData.header?.moreLink?.let { link ->
            link.iconUrl?.takeIf { it.isNotEmpty() }?.let {
                ImageLoader.newRequester().load(it, true).into(toggleArrow)
            }
            ClickHookDispatcher.setOnClickListener(toggleArrow) {
                val v = gridLayout
                // Branches on the last measured height: a closed grid (0) opens, anything else
                // closes, including a grid caught mid-animation. Example: with 240px of grid
                // content, a tap on a closed grid animates 0→240 and sets expanded to false, and
                // the next tap animates 240→0 and sets it back to true.
                if (v.measuredHeight == 0) {
                    collapseView(v)
                    expanded = false
                } else {
                    expandView(v)
                    expanded = true
                }
                setRollingMode(expanded)
                // Logged after the flag flips, so the log records the state the tap produced.
                trackExpandState(viewData)
            }
        }
    }

    private fun trackExpandState(viewData: LinkGroupEntity) {
        viewData.header?.moreLink?.let {
            val view = toggleArrow
            val trackingLogger = lazyTrackingLogger?.value
            var data = it.loggingVO
            if (data != null) {
                // Only the first click schema gets the value: 1 when the tap opened the grid
                // (expanded now false), 0 when it closed it.
                data.clickSchemas?.getOrNull(0)?.mandatory?.put("isExpand", if (expanded) 0 else 1)
            }
            ViewEventLogHelper.sendClickLog(trackingLogger, view, data)
        }
        // Written into the group's exposure schema as a Boolean, the inverse of expanded.
        viewData.loggingVO?.loggingBypass?.exposureSchema?.mandatory?.put("isExpanded", !expanded)
    }

    private fun setHeader(keywordRanking: HeaderVO?) {
        keywordRanking?.let {
            headerUpdateTime.text = SpannedUtil.fromTextAttributes(context, it.subNameAttr)
            // Text stays 12 in either case; only the unit changes, so it follows the user's font
            // scale only when font scaling is enabled.
            if (FontScaleInfoProvider.isFontScaleEnabled(context)) {
                headerUpdateTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            } else {
                headerUpdateTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
            val iconImage = it.image
            iconImage?.url?.let { url ->
                ImageLoader.newRequester().load(url, true).into(headerIcon)
            }
        }
    }

    private fun setContent(data: LinkGroupEntity) {
        val linkList = data.links
        // With no links, neither the ticker nor the grid is bound; setData still runs
        // updateGridHeight and the tips line afterwards.
        if (linkList == null || linkList.isEmpty()) return

        // 롤링 데이터 바인딩
        bindRollingView(data)

        // 그리드 데이터 바인딩
        bindGrid(data)
    }

    private fun bindRollingView(data: LinkGroupEntity) {
        rollingView.setLazyTrackingLogger(lazyTrackingLogger)
        rollingView.bindItem(data, this)
    }

    private fun bindGrid(data: LinkGroupEntity) {
        gridView.bindData(data, this)
        gridView.setLazyTrackingLogger(lazyTrackingLogger)

        // 스크롤 리스너 등록
        gridView.addPageScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Only a settled scroll updates the dots, so the indicator does not change
                        // while the user is dragging.
                        RecyclerView.SCROLL_STATE_IDLE -> onGridScrollIdle(this@KeywordRankingView)
                    }
                }
            })

        // 인디케이터 업데이트
        if (gridView.getPageCount() > 1) {
            pageIndicator.setPageCount(gridView.getPageCount())
            updatePageIndicator()
        } else {
            pageIndicator.setVisibility(View.GONE)
        }
    }

    /**
     * Animates from the current height down to 0, which closes the grid despite the method's name.
     */
    private fun expandView(view: View) {
        val targetHeight = view.measuredHeight
        createHeightAnimator(view, targetHeight, 0).start()
    }

    private fun collapseView(view: View) {
        // UNSPECIFIED in both directions gives the container's natural content height,
        // unconstrained by the parent; that value becomes the end height of the opening animation.
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight
        createHeightAnimator(view, 0, targetHeight).start()
    }

    private fun createHeightAnimator(view: View, startHeight: Int, endHeight: Int): ValueAnimator {
        return ValueAnimator.ofInt(startHeight, endHeight).apply {
            duration = 300L
            addUpdateListener { applyAnimatedHeight(view, it) }
        }
    }

    private fun applyAnimatedHeight(view: View, animation: ValueAnimator) {
        // Each frame writes the value into the layout params and requests layout, so the container
        // and everything below it reflow for the full 300 ms.
        val value = animation.animatedValue as Int
        val layoutParams = view.layoutParams.apply {
            height = value
        }
        view.layoutParams = layoutParams
        view.requestLayout()
    }

    private fun setTipsMessageView(data: LinkGroupEntity) {
        // The let block ends in an assignment and yields Unit, so the elvis branch runs only when
        // tips is null.
        data.tips?.let {
            tipsMessage.text = SpannedUtil.fromTextAttribute(context, it)
            tipsMessage.visibility = View.VISIBLE
        }?: tipsMessage.setVisibility(View.GONE)
    }

    override fun onClick(view: View?, vo: LinkVO) {
        // A click without a view is dropped.
        view?.let { handleItemClick(it, vo) }
    }

    private fun handleItemClick(view: View, vo: LinkVO) {
        // The item is wrapped with a null second argument and tagged KEYWORD_RANKING before the
        // listener sees it; the listener, navigation and click log all run before the view snaps
        // back to the ticker.
        val entity = LinkEntity(vo, null)
        entity.commonViewType = CommonViewType.KEYWORD_RANKING
        itemClickListener?.onKeywordRankingClick(entity, view, vo)
        lazyLinkNavigator?.value?.clickKeywordRankingLink(vo)
        ViewEventLogHelper.sendClickLog(lazyTrackingLogger?.value, view, vo.loggingVO)
        resetToCollapsed()
    }

    private fun setRollingMode(expanded: Boolean) {
        if (expanded) {
            rollingView.setAutoRolling(true)
            rollingView.visibility = View.VISIBLE
            headerUpdateTime.visibility = View.GONE
            toggleArrow.animate().setDuration(300).rotation(0.0f)
        } else {
            rollingView.setAutoRolling(false)
            rollingView.visibility = View.GONE
            headerUpdateTime.visibility = View.VISIBLE
            toggleArrow.animate().setDuration(300).rotation(180.0f)
            // 현재 스크롤 위치로 그리드 이동
            val currentPage = gridView.currentPagePosition()
            gridView.scrollToPage(currentPage)
        }
    }

    /**
     * Sets the same state as setRollingMode(true), but without animation: the height is set at
     * once and the arrow rotates with zero duration. The grid is not scrolled.
     */
    fun resetToCollapsed() {
        // 접힌 상태 설정
        gridLayout.layoutParams = gridLayout.layoutParams.apply {
            height = 0
        }

        gridLayout.requestLayout()
        expanded = true
        rollingView.setAutoRolling(true)
        rollingView.visibility = View.VISIBLE
        headerUpdateTime.visibility = View.GONE
        toggleArrow.animate().setDuration(0).rotation(0.0f)
    }

    fun stopRolling() {
        rollingView.offView()
    }

    private fun onGridScrollIdle(view: KeywordRankingView) {
        view.updatePageIndicator()
    }

    private fun updatePageIndicator() {
        val currentPosition = gridView.currentPagePosition()
        pageIndicator.setCurrentPage(currentPosition)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Changes to this view's own visibility are ignored; only changes on an ancestor go on.
        if (changedView === this) {
            return
        }
        // This reads as visibility not VISIBLE while expanded is true, so the ticker stops when an
        // ancestor is hidden; nothing here restarts it when the ancestor returns.
        if ((visibility == View.VISIBLE || !expanded).not()) {
            rollingView.setAutoRolling(false)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Asks ancestors not to intercept while expanded is true and lets them intercept while the
        // grid is open; this view never intercepts touches itself.
        requestDisallowInterceptTouchEvent(expanded)
        return false
    }

    fun setData(data: LinkGroupEntity) {
        data.style?.let {
            WidgetUtil.applyBackgroundStyle(parentLayout, it)
            WidgetUtil.applyPaddingStyle(parentLayout, it)
            WidgetUtil.setMarginBottom(parentLayout, it.marginBottom)
        }

        // The order matters: the grid must be bound by setContent before updateGridHeight measures
        // it, and updateGridHeight then re-applies the rolling mode for the current flag.
        setHeader(data.header)
        setExpandButton(data)
        setContent(data)
        updateGridHeight()
        setTipsMessageView(data)
    }

    fun setKeywordRankingItemClickListener(keywordRankingItemClickListener: KeywordRankingItemClickListener) {
        itemClickListener = keywordRankingItemClickListener
    }

    private fun updateGridHeight() {
        gridLayout.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        // 그리드 레이아웃 높이 설정
        val layoutParams = gridLayout.layoutParams
        // A rebind keeps the open or closed state: an open grid takes the new content's natural
        // height, a closed one stays at 0.
        if (!expanded) {
            layoutParams.height = gridLayout.measuredHeight
        } else {
            layoutParams.height = 0
        }
        gridLayout.requestLayout()
        setRollingMode(expanded)
    }

    companion object

    /**
     * Called once for each item click, with the entity tagged KEYWORD_RANKING, before navigation
     * and before the view returns to the ticker.
     */
    fun interface KeywordRankingItemClickListener {
        fun onKeywordRankingClick(entity: LinkEntity, view: View, vo: LinkVO)
    }
}
