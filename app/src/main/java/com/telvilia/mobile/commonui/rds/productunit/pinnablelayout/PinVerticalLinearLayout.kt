/*
 * Lays out children as one vertical column with at most one pinned child: the first visible child
 * whose layout params carry a position other than NONE goes in a top or bottom, start or end
 * corner. The remaining visible NONE children stack from the top, and move sideways to clear the
 * pinned child where their rows overlap it. onMeasure measures the pinned child first, because its
 * size, margins and corner decide which way measureStackedChildren walks the stack and which
 * stacked children are narrowed to sit beside it. Measurement leaves its results in the pinned and
 * stack fields, and onLayout reads them, so layout depends on a preceding measure pass.
 */
package com.telvilia.mobile.commonui.rds.productunit.pinnablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.commonui.R

/**
 * Children need this class's LayoutParams; the pin corner comes from the layout_pin_to_position
 * attribute, and NONE means the child is stacked.
 */
open class PinVerticalLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Set during measurement to the first visible child whose position is not NONE. When it is
     * null, layout places every stacked child from x = 0.
     */
    private var pinnedView: View? = null
    /**
     * Measured size of the pinned child plus its margins; onMeasure uses it as a floor for this
     * view's own size when a spec is not EXACTLY.
     */
    private var pinnedChildWidth: Int = 0
    private var pinnedChildHeight: Int = 0
    /**
     * Size of the stacked column without padding; stackWidth includes the pinned width and margins
     * for children measured beside the pinned child.
     */
    private var stackWidth: Int = 0
    private var stackHeight: Int = 0

    // True when the stacked children are measured from the first child down to the last.
    private var reversed: Boolean = false

    /**
     * Returns the child at i only if it is in range, not GONE (8), and has this class's
     * LayoutParams with position NONE; otherwise null.
     */
    private fun getStackedChildAt(i: Int): View? {
        if (i < 0 || i >= this.childCount) {
            return null
        }
        val childAt = this.getChildAt(i)
        if (childAt == null || childAt.visibility == 8) {
            return null
        }
        val position = (childAt.layoutParams as? LayoutParams)?.position
        if (position == PinnablePosition.NONE) {
            return childAt
        }
        return null
    }

    /**
     * Counterpart to getStackedChildAt: in range, not GONE, and position not NONE. A child whose
     * params are not this class's LayoutParams also passes, because its null position differs from
     * NONE.
     */
    private fun getPinnableChildAt(i: Int): View? {
        if (i < 0 || i >= this.childCount) {
            return null
        }
        val childAt = this.getChildAt(i)
        if (childAt == null || childAt.visibility == 8) {
            return null
        }
        val position = (childAt.layoutParams as? LayoutParams)?.position
        if (position != PinnablePosition.NONE) {
            return childAt
        }
        return null
    }

    /**
     * First visible pinnable child in index order, used by detachPinnedChild; measurement picks
     * its pinned view in its own loop.
     */
    private val singlePinnedChild: View?
        get() {
            for (i in 0 until childCount) {
                val view = getPinnableChildAt(i)
                if (view != null) {
                    return view
                }
            }
            return null
        }

    /**
     * Gives the pinned child's bottom margin when reversed and its top margin otherwise, so that
     * adding flowStartMargin and the pinned height covers the pinned child's full vertical span.
     * It is 0 when nothing is pinned.
     */
    private val bottomMargin: Int
        get() {
            val layoutParams: LayoutParams? = pinnedView?.layoutParams as? LayoutParams
            return if (this.reversed) {
                layoutParams?.bottomMargin ?: -1
            } else {
                layoutParams?.topMargin ?: 0
            }
        }

    /**
     * Bottom edge of a pinned child in this view's coordinates: TOP_* uses topMargin plus the
     * child's height, BOTTOM_* uses this view's measured height minus bottomMargin, and anything
     * else gives -1. Example: a view 200 tall with BOTTOM_END and bottomMargin 10 gives 190.
     */
    private fun getVerticalMaxHeight(view: View): Int {
        val layoutParams2 = view.layoutParams as? LayoutParams ?: return -1
        return when (layoutParams2.position) {
            PinnablePosition.TOP_START, PinnablePosition.TOP_END -> {
                layoutParams2.topMargin + view.measuredHeight
            }
            PinnablePosition.BOTTOM_START, PinnablePosition.BOTTOM_END -> {
                measuredHeight - layoutParams2.bottomMargin
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Top edge, paired with getVerticalMaxHeight: TOP_* gives topMargin, BOTTOM_* subtracts the
     * child's height from the bottom edge, so the same example with a 40-tall child gives 150.
     */
    private fun getVerticalMinHeight(view: View): Int {
        val layoutParams2 = view.layoutParams as? LayoutParams ?: return -1
        return when (layoutParams2.position) {
            PinnablePosition.TOP_START, PinnablePosition.TOP_END -> {
                layoutParams2.topMargin
            }
            PinnablePosition.BOTTOM_START, PinnablePosition.BOTTOM_END -> {
                measuredHeight - layoutParams2.bottomMargin - view.measuredHeight
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Right edge of a pinned child: START corners use leftMargin plus the child's width, END
     * corners use this view's width minus rightMargin, and anything else gives 0.
     */
    private fun getHorizontalMaxHeight(view: View): Int {
        val layoutParams2 = view.layoutParams as? LayoutParams ?: return 0
        return when (layoutParams2.position) {
            PinnablePosition.TOP_START, PinnablePosition.BOTTOM_START -> {
                layoutParams2.leftMargin + view.measuredWidth
            }
            PinnablePosition.TOP_END, PinnablePosition.BOTTOM_END -> {
                measuredWidth - layoutParams2.rightMargin
            }
            else -> {
                0
            }
        }
    }

    /**
     * Left edge, matching getHorizontalMaxHeight. END corners subtract the child's width from the
     * right edge, so a view 300 wide with rightMargin 8 and a 40-wide child gives 252.
     */
    private fun getHorizontalMinHeight(view: View): Int {
        val layoutParams2 = view.layoutParams as? LayoutParams ?: return 0
        return when (layoutParams2.position) {
            PinnablePosition.TOP_START, PinnablePosition.BOTTOM_START -> {
                layoutParams2.leftMargin
            }
            PinnablePosition.TOP_END, PinnablePosition.BOTTOM_END -> {
                measuredWidth - layoutParams2.rightMargin - view.measuredWidth
            }
            else -> {
                0
            }
        }
    }

    /**
     * These four helpers convert between content and full sizes, using the top and bottom padding
     * or the start and end padding from calculatedPaddingStart and calculatedPaddingEnd.
     */
    private fun addVerticalPadding(dimen: Int): Int {
        return dimen + paddingTop + paddingBottom
    }

    private fun addHorizontalPadding(dimen: Int): Int {
        return dimen + calculatedPaddingStart + calculatedPaddingEnd
    }

    private fun verticalContentDimen(dimen: Int): Int {
        return dimen - paddingTop - paddingBottom
    }

    private fun horizontalContentDimen(dimen: Int): Int {
        return dimen - calculatedPaddingStart - calculatedPaddingEnd
    }

    /**
     * Sum of left and right margins; 0 for a null view or params without margins.
     */
    private fun getHorizontalMargins(view: View?): Int {
        return view?.let {
            val layoutParams = it.layoutParams
            if (layoutParams is MarginLayoutParams) {
                layoutParams.leftMargin + layoutParams.rightMargin
            } else 0
        } ?: 0
    }

    /**
     * Places children in this view's own coordinates from 0, using the sizes from the last
     * onMeasure; padding is not added here.
     */
    private fun layoutChildren() {
        val pinnedLeft = pinnedView?.let { getHorizontalMinHeight(it) } ?: 0
        val pinnedTop = pinnedView?.let { getVerticalMinHeight(it) } ?: 0
        val pinnedRight = pinnedView?.let { getHorizontalMaxHeight(it) } ?: 0
        val pinnedBottom = pinnedView?.let { getVerticalMaxHeight(it) } ?: 0

        // Laid out only if it is still visible and pinnable, because pinnedView was recorded at
        // measure time.
        pinnedView?.let {
            val layoutParams = it.layoutParams as? LayoutParams
            if (layoutParams != null && it.visibility != 8 && layoutParams.position != PinnablePosition.NONE) {
                it.layout(pinnedLeft, pinnedTop, pinnedRight, pinnedBottom)
            }
        }

        // dimen holds the previous stacked child's bottom plus its bottom margin. Stacking here
        // always runs top-down in index order, whatever direction measurement walked.
        var dimen = 0
        val isLayoutIgnorePinView = this.pinnedView == null

        for (i in 0 until childCount) {
            val child = getStackedChildAt(i)

            child?.let {
                val layoutParams = it.layoutParams as? LayoutParams ?: return@let
                val marginDimen = layoutParams.topMargin + dimen
                val dimen2 = it.measuredHeight + marginDimen
                var measuredWidth = 0
                var measuredWidth2 = it.measuredWidth
                // A child whose top lies below the pinned bottom spans from x = 0, as does every
                // child when nothing is pinned. Equality counts as overlap: with a pinned child
                // from 0 to 40, a child whose top is 40 still goes beside it.
                if (isLayoutIgnorePinView || marginDimen > pinnedBottom) {
                    it.layout(0, marginDimen, measuredWidth2, dimen2)
                } else {
                    val position = (this.pinnedView?.layoutParams as? LayoutParams)?.position
                    // Children overlapping the pinned child vertically are placed beside it.
                    if (dimen2 >= pinnedTop) {
                        // A START pin makes the child begin at the pinned right edge, so a pinned
                        // span of 8 to 48 puts a 100-wide child at 48 to 148. An END pin makes it
                        // end at the smaller of its own width and the pinned left edge. A child
                        // wholly above the pinned top stays at x = 0.
                        if (position == PinnablePosition.TOP_START || position == PinnablePosition.BOTTOM_START) {
                            measuredWidth = Math.max(0, pinnedRight)
                            measuredWidth2 = measuredWidth + it.measuredWidth
                        } else if (position == PinnablePosition.TOP_END || position == PinnablePosition.BOTTOM_END) {
                            measuredWidth2 = Math.min(measuredWidth2, pinnedLeft)
                            measuredWidth = measuredWidth2 - it.measuredWidth
                        }
                    }
                    it.layout(measuredWidth, marginDimen, measuredWidth2, dimen2)
                }
                // The next child starts below this child's final bottom plus its bottom margin.
                dimen = it.bottom + layoutParams.bottomMargin
            }
        }
    }

    /**
     * Falls back to left or right padding only when the start or end padding is 0 or less.
     */
    private val calculatedPaddingStart: Int
        get() = if (paddingStart > 0) paddingStart else paddingLeft

    private val calculatedPaddingEnd: Int
        get() = if (paddingEnd > 0) paddingEnd else paddingRight

    /**
     * Inflation path; the constructor reads the pin position attribute.
     */
    override fun generateLayoutParams(attributeSet: AttributeSet?): LayoutParams {
        return LayoutParams(context, attributeSet)
    }

    /**
     * Only this class's LayoutParams pass, so params of other types are converted through
     * generateLayoutParams(ViewGroup.LayoutParams) when a child is added.
     */
    override fun checkLayoutParams(layoutParams: ViewGroup.LayoutParams?): Boolean {
        return layoutParams is LayoutParams
    }

    /**
     * Ignores the given bounds; every position comes from layoutChildren and the state left by
     * onMeasure.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutChildren()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A height spec of size 0 is replaced by Int.MAX_VALUE with a mode that is not EXACTLY, so
        // the height is then taken from content.
        var heightSize = Int.MAX_VALUE
        var heightMode = Int.MIN_VALUE

        pinnedView = null
        stackWidth = 0
        stackHeight = 0
        pinnedChildWidth = 0
        pinnedChildHeight = 0
        reversed = false

        // widthSize and the heights passed below are plain content sizes with padding removed, not
        // packed specs, although the callees name them specs.
        val widthSize = horizontalContentDimen(MeasureSpec.getSize(widthMeasureSpec))
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSizeSpec = MeasureSpec.getSize(heightMeasureSpec)
        val heightModeSpec = MeasureSpec.getMode(heightMeasureSpec)

        if (heightSizeSpec != 0) {
            heightSize = heightSizeSpec
            heightMode = heightModeSpec
        }

        // Order matters: measurePinnedChild sets pinnedView and reversed, and
        // measureStackedChildren reads both.
        measurePinnedChild(widthSize, verticalContentDimen(heightSize), heightMode)
        measureStackedChildren(widthSize, verticalContentDimen(heightSize))

        // A width that is not EXACTLY, AT_MOST included, becomes EXACTLY at the larger of the
        // pinned width with margins and the stack width plus padding. Example: pinned 48, stack
        // 220, padding 16+16 gives 252.
        val widthSpec = if (widthMode == MeasureSpec.EXACTLY) {
            widthMeasureSpec
        } else {
            MeasureSpec.makeMeasureSpec(
                Math.max(Math.max(0, pinnedChildWidth), addHorizontalPadding(stackWidth)),
                MeasureSpec.EXACTLY
            )
        }

        val heightSpec = if (heightMode == MeasureSpec.EXACTLY) {
            heightMeasureSpec
        } else {
            MeasureSpec.makeMeasureSpec(
                Math.max(Math.max(0, pinnedChildHeight), addVerticalPadding(stackHeight)),
                MeasureSpec.EXACTLY
            )
        }

        // View.onMeasure records the sizes from these specs as the measured dimensions.
        super.onMeasure(widthSpec, heightSpec)
    }

    /**
     * Measures only the first visible pinnable child; later pinnable children are skipped and left
     * unmeasured.
     */
    private fun measurePinnedChild(widthMeasureSpec: Int, heightMeasureSpec: Int, heightSpecMode: Int) {
        this.pinnedView = null
        pinnedChildWidth = 0
        pinnedChildHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val layoutParams = child.layoutParams
            val layoutParams2 = layoutParams as? LayoutParams

            if (layoutParams2 != null && child.visibility != 8 && layoutParams2.position != PinnablePosition.NONE) {
                if (pinnedView == null) {
                    pinnedView = child
                    child.measure(
                        childMeasureSpec(child.layoutParams.width, widthMeasureSpec),
                        childMeasureSpec(child.layoutParams.height, heightMeasureSpec)
                    )
                    val nextPinnedChildWidth =
                        child.measuredWidth + layoutParams2.leftMargin + layoutParams2.rightMargin
                    pinnedChildWidth = nextPinnedChildWidth
                    val nextPinnedChildHeight =
                        child.measuredHeight + layoutParams2.topMargin + layoutParams2.bottomMargin
                    pinnedChildHeight = nextPinnedChildHeight
                    // True for an EXACTLY height or a TOP_* pin, so the stack is then walked from
                    // the first child. Otherwise (a BOTTOM_* pin with a height that is not
                    // EXACTLY) it is walked from the last child upward.
                    reversed = heightSpecMode == MeasureSpec.EXACTLY ||
                        layoutParams2.position == PinnablePosition.TOP_END || layoutParams2.position == PinnablePosition.TOP_START
                }
            }
        }
    }

    /**
     * Walks the stacked children from the pinned child's side and adds each child's height and
     * margins to currentHeightB. For each child it decides whether the child's span overlaps the
     * pinned child and must therefore be measured narrower.
     */
    private fun measureStackedChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val start: Int
        val end: Int

        stackWidth = 0
        stackHeight = 0

        if (reversed) {
            start = 0
            end = childCount
        } else {
            start = childCount - 1
            end = -1
        }

        val pinnedLayoutParams = pinnedView?.layoutParams as? LayoutParams

        val flowStartMargin = if (this.reversed) {
            pinnedLayoutParams?.topMargin ?: 0
        } else {
            pinnedLayoutParams?.bottomMargin ?: 0
        }

        // Full vertical extent of the pinned child with both margins, or 0 with no pinned view.
        // Example: both margins 0 and height 40 gives 40.
        val currentHeightA = bottomMargin + flowStartMargin + (pinnedView?.measuredHeight ?: 0)

        var currentHeightB = 0
        var index = start
        while (index != end) {
            val child = getStackedChildAt(index)
            child?.let {
                val childHeightMeasureSpec = childMeasureSpec(it.layoutParams.height, heightMeasureSpec)
                val marginLayoutParams = it.layoutParams as? MarginLayoutParams
                val leadingMargin = if (this.reversed) {
                    marginLayoutParams?.topMargin ?: 0
                } else {
                    marginLayoutParams?.bottomMargin ?: 0
                }

                val trailingMargin = if (this.reversed) {
                    marginLayoutParams?.bottomMargin ?: 0
                } else {
                    marginLayoutParams?.topMargin ?: 0
                }

                val nextHeightA = currentHeightB + leadingMargin
                // A child starting past that extent is measured at full width. With extent 40,
                // children 20 tall at offsets 0, 20 and 40 sit beside the pin and the one at 60
                // does not, which matches the strict greater-than in layoutChildren.
                val allHorizontal = nextHeightA > currentHeightA
                // Whether the child shares vertical space with the pinned child.
                var besidePinned = !allHorizontal

                // A child starting inside the pinned child's leading margin is also measured at
                // full width first. It then counts as beside the pin only if its far edge reaches
                // past that margin.
                if (allHorizontal || nextHeightA < flowStartMargin) {
                    it.measure(
                        childMeasureSpec(it.layoutParams.width, widthMeasureSpec),
                        childHeightMeasureSpec
                    )
                    if (!allHorizontal) {
                        besidePinned = nextHeightA + it.measuredHeight > flowStartMargin
                    }
                }

                // Children beside the pin are remeasured narrower; the rest keep the measurement
                // above. Each stacked child reaches a measure call, because a child skipped above
                // always has besidePinned true.
                measureStackedChild(
                    besidePinned,
                    pinnedLayoutParams,
                    widthMeasureSpec,
                    it,
                    childHeightMeasureSpec
                )

                // Uses the child's final measured height.
                currentHeightB += it.measuredHeight + leadingMargin + trailingMargin
            }

            index = if (reversed) index + 1 else index - 1
        }

        stackHeight = currentHeightB
    }

    /**
     * The first argument is true when the child shares vertical space with the pinned child.
     */
    private fun measureStackedChild(
        allHorizontal: Boolean,
        pinnedLayoutParams: LayoutParams?,
        widthMeasureSpec: Int,
        child: View,
        heightMeasureSpec: Int
    ) {
        if (allHorizontal) {
            // Pinned width plus its left and right margins, or 0 with no pinned view.
            val pinnedChildWidthWithMargin = pinnedView?.measuredWidth?.plus(getHorizontalMargins(pinnedView)) ?: 0

            // Padding on the pinned child's side; pinned width that fits inside this padding does
            // not narrow the child.
            val minWidth = when (pinnedLayoutParams?.position) {
                PinnablePosition.TOP_START, PinnablePosition.BOTTOM_START -> calculatedPaddingStart
                PinnablePosition.TOP_END, PinnablePosition.BOTTOM_END -> calculatedPaddingEnd
                else -> 0
            }

            // Example: content width 300, start padding 16 and a pinned width of 48 with margins
            // give min(300, 300+16-48) = 268; a 10-wide pinned child gives 300.
            val maxWidth = Math.min(
                widthMeasureSpec,
                widthMeasureSpec + minWidth - Math.max(minWidth, pinnedChildWidthWithMargin)
            )

            child.measure(
                childMeasureSpec(child.layoutParams.width, maxWidth),
                heightMeasureSpec
            )

            // The stack width counts the pinned width beside this child.
            stackWidth = Math.max(stackWidth, child.measuredWidth + pinnedChildWidthWithMargin)
        } else {
            stackWidth = Math.max(stackWidth, child.measuredWidth)
        }
    }

    /**
     * Builds a child spec from a layout dimension and a plain parent size. MATCH_PARENT gives
     * EXACTLY parentSize, WRAP_CONTENT gives AT_MOST parentSize, and a fixed size gives EXACTLY
     * that size, with other negative values clamped to 0.
     */
    private fun childMeasureSpec(childDimen: Int, parentSize: Int): Int {
        var mode = MeasureSpec.AT_MOST
        val size: Int

        when (childDimen) {
            ViewGroup.LayoutParams.MATCH_PARENT -> {
                size = parentSize
                mode = MeasureSpec.EXACTLY
            }
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                size = parentSize
            }
            else -> {
                size = Math.max(0, childDimen)
                mode = MeasureSpec.EXACTLY
            }
        }

        return MeasureSpec.makeMeasureSpec(size, mode)
    }

    /**
     * Each branch builds params whose position is NONE. The first two branches use the
     * MarginLayoutParams constructor and keep margins; the last copies only width and height.
     */
    override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return when (layoutParams) {
            is LayoutParams -> LayoutParams(layoutParams)
            is MarginLayoutParams -> LayoutParams(layoutParams)
            else -> LayoutParams(layoutParams)
        }
    }

    /**
     * Removes and returns the first visible pinnable child, or returns null if there is none; a
     * GONE pinnable child is not found.
     */
    fun detachPinnedChild(): View? {
        val pinnedChild = singlePinnedChild
        this.removeView(pinnedChild)
        return pinnedChild
    }

    class LayoutParams : MarginLayoutParams {
        var position: PinnablePosition

        constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
            position = PinnablePosition.NONE
            val obtainStyledAttributes = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.PinVerticalLinearLayout_Layout
            )
            val index = obtainStyledAttributes.getInt(
                R.styleable.PinVerticalLinearLayout_Layout_layout_pin_to_position,
                -1
            )
            // The attribute value is used as an ordinal into PinnablePosition.values(), so the
            // attribute's values must follow the enum order. A missing attribute reads -1 and the
            // position stays NONE.
            position = if (index >= 0) {
                PinnablePosition.values()[index]
            } else {
                position
            }
            // Releases the TypedArray once reading is done, as obtainStyledAttributes requires.
            obtainStyledAttributes.recycle()
        }

        /**
         * Every copying constructor starts the position at NONE.
         */
        constructor(layoutParams: ViewGroup.LayoutParams?) : super(layoutParams) {
            position = PinnablePosition.NONE
        }

        constructor(width: Int, height: Int) : super(ViewGroup.LayoutParams(width, height)) {
            position = PinnablePosition.NONE
        }

        constructor(marginLayoutParams: MarginLayoutParams?) : super(marginLayoutParams) {
            position = PinnablePosition.NONE
        }
    }
}
