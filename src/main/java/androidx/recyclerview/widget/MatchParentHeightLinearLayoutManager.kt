/*
 * Measures children of a LinearLayoutManager so that, in a horizontal list whose own height is
 * wrap-content, items with wrap-content or match-parent height are sized from their content, and
 * the list's minimumHeight grows to the tallest item seen. measureChildWithMargins does the
 * measuring and posts minimumHeight updates through the RecyclerView reference kept between
 * onAttachedToWindow and onDetachedFromWindow. onItemsChanged resets that minimum.
 * setOverrideItemWidthInLayoutManager sets an exact width for children whose isForceWidth() is
 * true.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.recyclerview.R
import com.telvilia.mobile.rds.extension.carousel.isForceWidth
import kotlin.math.max

open class MatchParentHeightLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) :
    LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    // 가로캐러셀에도 적용
    private var recyclerView: RecyclerView? = null
    /**
     * Called on each items change. Its result becomes the list's minimumHeight, so with this
     * default the minimum drops back to 0.
     */
    private var minimumHeightReset: () -> Int = { 0 }
    /**
     * Zero or less turns the forced width off.
     */
    private var overrideItemWidth = 0

    init {
        val a: TypedArray =
            context.obtainStyledAttributes(
                attrs, R.styleable.RecyclerView, defStyleAttr,
                defStyleRes
            )

        // Falls back to horizontal when the attribute is absent, replacing the orientation the
        // superclass set.
        val orientation: Int =
            a.getInt(R.styleable.RecyclerView_android_orientation, RecyclerView.HORIZONTAL)
        this.orientation = orientation
        a.recycle()
        // With the cache off, shouldMeasureChild keeps returning true, so the second measure in
        // the match-parent branch is not skipped.
        this.isMeasurementCacheEnabled = false
    }

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val lp = child.layoutParams as RecyclerView.LayoutParams
        val insets = mRecyclerView.getItemDecorInsetsForChild(child)
        val widthSpec: Int
        widthSpec = if (overrideItemWidth > 0 && child.isForceWidth()) {
            View.MeasureSpec.makeMeasureSpec(overrideItemWidth, View.MeasureSpec.EXACTLY)
        } else {
            RecyclerView.LayoutManager.getChildMeasureSpec(
                getWidth(), getWidthMode(),
                (getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin
                        + widthUsed + (insets.left + insets.right)),
                lp.width, canScrollHorizontally()
            )
        }
        // Int.MAX_VALUE as the parent size lets a wrap-content item reach its content height,
        // whatever the list's current height is.
        if (orientation == RecyclerView.HORIZONTAL && recyclerView?.layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val heightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                Int.MAX_VALUE, getHeightMode(),
                (getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin
                        + heightUsed + (insets.top + insets.bottom)),
                lp.height, canScrollVertically()
            )
            if (shouldMeasureChild(child, widthSpec, heightSpec, lp)) {
                child.measure(widthSpec, heightSpec)
            }
            // minimumHeight is changed in a posted runnable, not during measuring. When the
            // runnable runs, the check is made again, because other children or a reset may have
            // changed the minimum. So the minimum only grows, up to the tallest item, until the
            // next items change.
            recyclerView?.let { rv ->
                if (rv.minimumHeight < child.measuredHeight) rv else null
            }?.post {
                recyclerView?.let { rv ->
                    if (rv.minimumHeight < child.measuredHeight) child.measuredHeight else null
                }?.let { height ->
                    recyclerView?.minimumHeight = height
                }
            }
        } else if (orientation == RecyclerView.HORIZONTAL && recyclerView?.layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // AT_MOST with a huge size makes a match-parent item report its content height. For
            // example, with 20 px of padding and margins it gets AT_MOST (MAX_VALUE − 20) and
            // might measure 150.
            val heightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                Int.MAX_VALUE, View.MeasureSpec.AT_MOST,
                (getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin
                        + heightUsed + (insets.top + insets.bottom)),
                lp.height, canScrollVertically()
            )
            if (shouldMeasureChild(child, widthSpec, heightSpec, lp)) {
                child.measure(widthSpec, heightSpec)
            }
            recyclerView?.let { rv ->
                if (rv.minimumHeight < child.measuredHeight)
                    rv else null
            }?.post {
                recyclerView?.let { rv ->
                    if (rv.minimumHeight < child.measuredHeight)
                        child.measuredHeight else null
                }?.let { height ->
                    recyclerView?.minimumHeight = height
                }
            }
            // A second measure fills the larger of the list height and the content height. If the
            // list is 120 and the content is 150, the item is measured against 150, so it is never
            // cut below its content.
            val childHeightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                max(this.height, child.measuredHeight), getHeightMode(),
                (getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin
                        + heightUsed + (insets.top + insets.bottom)),
                lp.height, canScrollVertically()
            )
            if (shouldMeasureChild(child, widthSpec, childHeightSpec, lp)) {
                child.measure(widthSpec, childHeightSpec)
            }

        } else {
            // In every other case the item is measured against the list's own height and mode, as
            // in the base class.
            val heightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                getHeight(), getHeightMode(),
                (getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin
                        + heightUsed + (insets.top + insets.bottom)),
                lp.height, canScrollVertically()
            )
            if (shouldMeasureChild(child, widthSpec, heightSpec, lp)) {
                child.measure(widthSpec, heightSpec)
            }
        }
    }

    override fun onAttachedToWindow(recyclerView: RecyclerView?) {
        super.onAttachedToWindow(recyclerView)
        this.recyclerView = recyclerView
    }

    /**
     * The reference is cleared before the superclass runs, so any runnable still posted finds null
     * and changes nothing.
     */
    override fun onDetachedFromWindow(
        view: RecyclerView?, recycler: RecyclerView.Recycler?
    ) {
        this.recyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
        minimumHeightReset.invoke()?.let { recyclerView.minimumHeight = it }
    }

    fun setOverrideItemWidthInLayoutManager(overrideItemWidth: Int) {
        // Layout is requested only when the value actually changes.
        if (overrideItemWidth != this.overrideItemWidth) {
            this.overrideItemWidth = overrideItemWidth
            requestLayout()
        }
    }
}
