/*
 * A RecyclerView that picks a linear or grid layout manager from a span count, forwards scroll
 * events to handlers, keeps at most one divider decoration and sizes items. Each width setter
 * stores an itemWidthStyle and resets the layout manager's override to 0. Only when the view is
 * measured with an exact width does updateItemWidth compute a width for the horizontal-amount
 * style. That width goes only to a MatchParentHeightLinearLayoutManager; other layout managers
 * never get an override.
 */
package com.telvilia.mobile.rds.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.InternalRdsGridLayoutManager2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.MatchParentHeightLinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.rds.AdaptiveGridSizePolicy
import com.telvilia.mobile.rds.MaximumGridSizePolicy
import com.telvilia.mobile.rds.carousel.CarouselItemContainer
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class CommonListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CarouselItemContainer(context, attrs, defStyleAttr) {

    /**
     * Only USE_HORIZONTAL_AMOUNT makes updateItemWidth compute anything; the other styles leave
     * widths untouched.
     */
    enum class ItemWidthStyle {
        USE_HORIZONTAL_AMOUNT,
        USE_FIXED_VALUE,
        USE_WRAP_CONTENT,
        HOME_LOYALTY_WIDTH_STYLE
    }
      private var dividerDecoration: CommonListViewDividerDecoration? = null
    /**
     * Number of items to fit across the width. 0 means no width is computed.
     */
    var limitedAmountInScreen = 0f
        private set
    /**
     * Holds 0 for wrap content, converted pixels for a fixed width, and -1 while the
     * horizontal-amount style is active.
     */
    var overrideItemWidth = 0
        private set
    var overrideItemHeight = 0
    var itemWidthStyle = ItemWidthStyle.USE_WRAP_CONTENT
        private set

    private val scrollHandlers = mutableListOf<ListViewHandler>()

    init {
        // Lets items scroll into the padding area instead of being clipped at its edge.
        clipToPadding = false
        attachScrollListener(this)
    }

    private fun getListViewOrientation(): Int {
        // Falls back to HORIZONTAL when no layout manager, or one of another type, is set.
        return when (layoutManager) {
            is LinearLayoutManager -> (layoutManager as LinearLayoutManager).orientation
            is GridLayoutManager -> (layoutManager as GridLayoutManager).orientation
            else -> OrientationHelper.HORIZONTAL
        }
    }

    private fun attachScrollListener(view: RecyclerView) {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every handler gets this list and the scroll deltas in pixels, in list order.
                scrollHandlers.forEach {
                    it.onListScrolled(this@CommonListView, dx, dy)
                }
            }
        })
    }

    /**
     * orientation defaults to 0, which is OrientationHelper.HORIZONTAL.
     */
    fun configureLayoutManager(spanCount: Int, orientation: Int = 0) {
        if (spanCount == 1) {
            // span이 1개인 경우 LinearLayoutManager 계열을 사용
            if (orientation == OrientationHelper.HORIZONTAL) {
                // An existing MatchParentHeightLinearLayoutManager is kept, not replaced. The
                // vertical and grid branches always install a new manager.
                if (layoutManager !is MatchParentHeightLinearLayoutManager) {
                    layoutManager = MatchParentHeightLinearLayoutManager(context)
                }
            } else {
                layoutManager = LinearLayoutManager(context).apply {
                    this.orientation = OrientationHelper.VERTICAL
                }
            }
        } else {
            layoutManager = InternalRdsGridLayoutManager2(
                context,
                spanCount,
                orientation,
                false,
                MaximumGridSizePolicy(),
                AdaptiveGridSizePolicy(),
            )
        }
    }

    override fun measureChild(v: View, widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.measureChild(v, widthMeasureSpec, heightMeasureSpec)
    }

    override fun measureChildWithMargins(
        v: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        if (v == null) {
            return
        }
        // Used space is the padding, the child's margins and widthUsed or heightUsed. A child
        // without MarginLayoutParams counts as having no margins and a requested size of 0.
        val lp = v.layoutParams as? MarginLayoutParams
        val childWidthMeasureSpec = getChildMeasureSpec(
            parentWidthMeasureSpec,
            paddingLeft + paddingRight + (lp?.leftMargin ?: 0) + (lp?.rightMargin ?: 0) + widthUsed, lp?.width ?: 0
        )
        val childHeightMeasureSpec = getChildMeasureSpec(
            parentHeightMeasureSpec,
            paddingTop + paddingBottom + (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0) + heightUsed, lp?.height ?: 0
        )
        v.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val containerWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        // 너비가 고정된 경우에만 아이템 너비를 갱신한다.
        if (widthMode == MeasureSpec.EXACTLY) {
            updateItemWidth(containerWidth)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun updateItemWidth(containerWidth: Int) {
        when (itemWidthStyle) {
            ItemWidthStyle.USE_HORIZONTAL_AMOUNT -> {
                val horizontalDivider = dividerDecoration?.getDividerWidth() ?: 0

                // With an amount of 0, the override and overrideItemWidth go back to 0 and no
                // relayout is requested.
                if (limitedAmountInScreen == 0f) {
                    (layoutManager as? MatchParentHeightLinearLayoutManager)?.setOverrideItemWidthInLayoutManager(0)
                    overrideItemWidth = 0
                } else {
                    // For example, with width 1000, divider 10 and padding 20 on each side, amount
                    // 3 gives (1000-20-40)/3 = 313, and amount 2.5 gives (1000-20-20)/2.5 = 384,
                    // truncated to whole pixels.
                    val itemWidth = if (limitedAmountInScreen.toInt().toFloat() == limitedAmountInScreen) {
                        // 표시 개수가 정수인 경우 양쪽 padding을 모두 제외하고 계산
                        (containerWidth - horizontalDivider * (limitedAmountInScreen - 1).toInt() - paddingStart - paddingEnd) / limitedAmountInScreen
                    } else {
                        // 표시 개수가 소수인 경우 start padding만 제외하고 계산
                        (containerWidth - horizontalDivider * limitedAmountInScreen.toInt() - paddingStart) / limitedAmountInScreen
                    }.toInt()
                    (layoutManager as? MatchParentHeightLinearLayoutManager)?.setOverrideItemWidthInLayoutManager(itemWidth)
                    // Schedules another layout pass once the new width has been handed to the
                    // layout manager.
                    requestLayout()
                }
            }
            ItemWidthStyle.USE_FIXED_VALUE -> {}
            ItemWidthStyle.USE_WRAP_CONTENT -> {}
            ItemWidthStyle.HOME_LOYALTY_WIDTH_STYLE -> {}
        }
    }

    private fun setDividerDecoration(decoration: CommonListViewDividerDecoration?) {
        // Passing the current decoration again does nothing. Otherwise the old decoration is
        // removed before the new one is added, so at most one is attached.
        if (dividerDecoration != decoration) {
            dividerDecoration?.let {
                removeItemDecoration(it)
            }
            dividerDecoration = decoration
            dividerDecoration?.let {
                addItemDecoration(it)
            }
        }
    }

    fun setDividerLayoutInformation(layoutInformation: BaseListDividerLayoutInformation) {
        when (layoutInformation) {
            is SimpleListDividerLayoutInformation -> {
                // A new decoration is made only when the current one is absent or of another type.
                // Any other layout information leaves everything unchanged.
                if (dividerDecoration !is SimpleListViewDividerDecoration) {
                    setDividerDecoration(SimpleListViewDividerDecoration())
                }
                (dividerDecoration as? SimpleListViewDividerDecoration)?.let {
                    // Orientation is read from the layout manager set at this moment;
                    // configureLayoutManager does not pass it on later.
                    it.setLayoutInfo(layoutInformation, getListViewOrientation())
                    requestLayout()
                }
            }
            else -> {}
        }
    }

    // 아이템의 고정값 설정
    fun setFixedItemWidth(width: Int) {
        itemWidthStyle = ItemWidthStyle.USE_FIXED_VALUE
        // width is taken as dp and converted to whole pixels. The layout manager override is
        // cleared, since this style computes nothing on measure.
        overrideItemWidth = context.dpToPxRounded(width)
        (layoutManager as? MatchParentHeightLinearLayoutManager)?.setOverrideItemWidthInLayoutManager(0)
    }

    // 아이템의 양쪽 여백을 계산한 후 화면 내에 표시되는 아이템의 수 설정
    fun setHorizontalAmount(amount: Float) {
        itemWidthStyle = ItemWidthStyle.USE_HORIZONTAL_AMOUNT
        // -1 marks this style. The real width is computed on the next pass measured with an exact
        // width.
        overrideItemWidth = -1
        this.limitedAmountInScreen = amount
        (layoutManager as? MatchParentHeightLinearLayoutManager)?.setOverrideItemWidthInLayoutManager(0)
    }

    fun resetItemWidth() {
        itemWidthStyle = ItemWidthStyle.USE_WRAP_CONTENT
        overrideItemWidth = 0
        (layoutManager as? MatchParentHeightLinearLayoutManager)?.setOverrideItemWidthInLayoutManager(0)
    }

    interface ListViewHandler {
        fun onListScrolled(view: CommonListView, dx: Int, dy: Int)
    }
}
