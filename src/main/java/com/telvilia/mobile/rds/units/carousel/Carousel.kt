/*
 * A card-style list unit that inflates a header, an inner background view, a scrollable item
 * container and a footer container. Most list settings go straight to that container: adapter,
 * span count, orientation, decorations and scroll restore. Construction inflates the layout and
 * resolves the four child views. It then installs touch handling and a scroll listener, and only
 * after that reads the XML orientation attribute. Scroll events from the container fan out to
 * every registered CarouselHandler in the order they were added. setColumns turns per-row column
 * counts into one grid span count and hands the row layout to the container.
 */
package com.telvilia.mobile.rds.units.carousel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.HeaderUnit
import com.telvilia.mobile.rds.units.R

class Carousel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val headerView: HeaderUnit
    private val backgroundView: View
    val carouselScrollableContainer: CarouselItemContainer
    private val footerContainer: FrameLayout

    /**
     * Listeners notified on every scroll of the item container; filled by addHandler and read by
     * the listener installed in attachScrollListener.
     */
    private val handlers = ArrayList<CarouselHandler>()


    init {
        // Inflation must come first, because the findViewById calls below look up children of the
        // layout it attaches to this view.
        LayoutInflater.from(context).inflate(R.layout.rds_carousel, this, true)

        headerView = findViewById(R.id.carouse_header)
        backgroundView = findViewById(R.id.background_view)
        carouselScrollableContainer = findViewById(R.id.carousel_scrollable_container)
        footerContainer = findViewById(R.id.carousel_footer_container)


        // initView uses carouselScrollableContainer, so it has to run after the lookups above.
        initView()
        applyStyledAttributes(attrs, defStyleAttr)
    }

    companion object {
        /**
         * Builds a carousel with no attributes, so applyStyledAttributes returns early and the
         * orientation attribute default is not applied.
         */
        fun create(inContext: Context): Carousel {
            val carousel = Carousel(inContext)
            return carousel
        }
    }

    var adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?
        get() {
            return carouselScrollableContainer.adapter
        }
        set(adapter) {
            carouselScrollableContainer.adapter = adapter
        }

    var spanCount: Int
        get() = carouselScrollableContainer.spanCount
        set(spanCount) {
            carouselScrollableContainer.spanCount = spanCount
        }

    fun addHandler(handler: CarouselHandler) {
        handlers.add(handler)
    }

    interface CarouselHandler {
        fun onCarouselScrolled(carousel: Carousel, dx: Int, dy: Int)
    }

    /**
     * Shows the footer container before adding; the default index 0 places the new view in front
     * of any existing footer views.
     */
    fun addFooterView(view: View, index: Int = 0) {
        setFooterVisible(true)
        footerContainer.addView(view, index)
    }

    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        carouselScrollableContainer.addItemDecoration(itemDecoration)
    }

    fun applyLayoutInformation(layoutInformation: LayoutInformation) {
        carouselScrollableContainer.applyLayoutInformation(layoutInformation)
    }

    fun removeFooterViews(){
        footerContainer.removeAllViews()
        setFooterVisible(false)
    }

    /**
     * Values are in dp and converted to pixels; they are applied only when the background view's
     * layout params support margins, with start and end mapped to left and right.
     */
    fun setContainerMargins(startMargin: Int, topMargin: Int, endMargin: Int, bottomMargin: Int){
        val mLayoutParams = backgroundView.layoutParams
        if(mLayoutParams is ViewGroup.MarginLayoutParams){
            mLayoutParams.leftMargin = context.dpToPxRounded(startMargin)
            mLayoutParams.topMargin = context.dpToPxRounded(topMargin)
            mLayoutParams.rightMargin = context.dpToPxRounded(endMargin)
            mLayoutParams.bottomMargin = context.dpToPxRounded(bottomMargin)
        }
    }

    /**
     * Returns -1 when the container has no linear or grid layout manager.
     */
    fun getFirstVisiblePosition(): Int {
        return carouselScrollableContainer.firstVisibleItemPosition
    }

    fun getLastVisiblePosition(): Int {
        return carouselScrollableContainer.lastVisibleItemPosition
    }

    /**
     * True refreshes the adapter at once, false posts the refresh to run later; without an adapter
     * nothing happens.
     */
    fun notifyDataChanged(asap: Boolean) {
        carouselScrollableContainer.notifyDataChanged(asap)
    }

    fun restoreScrollPosition(
        scrollPositionData: ScrollPositionData?,
        onRestorePositionListener: ScrollPositionKeeper.OnRestorePositionListener?
    ) {
        carouselScrollableContainer.restoreScrollPosition(scrollPositionData, onRestorePositionListener)
    }

    /**
     * @param columnSpec 각 행의 열 개수. 전체 span 수는 이 값들의 최소공배수가 된다.
     * @param defaultCol column의 기본 값, columnSpec이 null이면 이 값에 의해 설정된다.
     */
    fun setColumns(columnSpec: IntArray?, defaultCol: Int) {
        var defaultCol = defaultCol
        // Example: columnSpec [2, 3] gives 2 * 3 / gcd(2, 3) = 6 spans, and the container then
        // gives each item in a 2-column row 3 spans and each item in a 3-column row 2 spans. Index
        // 0 is read directly, so a non-null spec must hold at least one entry.
        if (columnSpec != null) {
            defaultCol = columnSpec[0]
            for (i in 1 until columnSpec.size) {
                // 최소공배수 = 두 정수의 곱 / 두 정수의 최대 공약수
                defaultCol = defaultCol * columnSpec[i] / getGCD(defaultCol, columnSpec[i])
            }
            carouselScrollableContainer.spanCount = defaultCol
            carouselScrollableContainer.setSpanSize(columnSpec)
        } else
            carouselScrollableContainer.spanCount = defaultCol
    }


    fun setFooterVisible(visible: Boolean) {
        footerContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Bottom padding of 8 dp separates the header from the items when useMargin is true; otherwise
     * it is cleared, and the other three sides are always reset to 0.
     */
    fun setHeaderStyle(headerStyle: HeaderUnit.Style, useMargin: Boolean) {
        headerView.style = headerStyle
        headerView.setPadding(0, 0, 0, if(useMargin) headerView.context.dpToPxRounded(8) else 0)
    }

    fun setContainerBackground(drawable: Drawable?){
        // A non-null drawable also gives the inner background view the container drawable; null
        // clears it, since resource id 0 removes a background, and this view falls back to white.
        backgroundView.setBackgroundResource(if(drawable != null) R.drawable.bg_rds_carousel_container else 0)
        background = drawable ?: ColorDrawable(Color.WHITE)
    }

    fun setContainerBackground(@ColorInt color : Int){
        // Same rule as the drawable overload but keyed on color > 0: such values set both the
        // container drawable and that color, and anything else clears the inner background and
        // uses white.
        backgroundView.setBackgroundResource(if(color  > 0) R.drawable.bg_rds_carousel_container else 0)
        background = if (color > 0) ColorDrawable(color) else ColorDrawable(Color.WHITE)
    }

    fun setItemDecoration(itemDecoration : RecyclerView.ItemDecoration) {
        carouselScrollableContainer.setItemDecoration(itemDecoration)
    }

    fun setOrientation(orientation: Int) {
        carouselScrollableContainer.orientation = orientation
    }

    private fun initView() {
        carouselScrollableContainer.initTouchBehavior()
        attachScrollListener(carouselScrollableContainer)
    }

    /**
     * The listener reads the handlers list on each callback, so handlers added after construction
     * still receive events.
     */
    private fun attachScrollListener(carousel: RecyclerView) {
        carousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                for (handler:CarouselHandler in handlers) {
                    handler.onCarouselScrolled(this@Carousel, dx, dy)
                }
            }
        })
    }

    private fun applyStyledAttributes(attrs: AttributeSet?, defStyle: Int, defStyleRes: Int = 0) {
        // With no attributes and no default style there is nothing to read, and the orientation
        // stays as the layout manager already has it.
        if (attrs == null && defStyle == 0 && defStyleRes == 0) return

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.Carousel
        )

        try {
            // A missing attribute defaults to horizontal.
            var typed = typedArray.getInt(R.styleable.Carousel_android_orientation, RecyclerView.HORIZONTAL)
            setOrientation(typed)
        } finally {
            // Recycling in finally releases the TypedArray even if setOrientation throws.
            typedArray.recycle()
        }
    }

    // 최대공약수 유클리드 호제법으로 계산
    private fun getGCD(a: Int, b: Int): Int {
        // Trace gcd(4, 6): the pair goes (4, 6), (6, 4), (4, 2), (2, 0) and 2 is returned; a zero
        // b returns a unchanged.
        var fst = a
        var snd = b
        while (true) {
            val nt = fst
            fst = snd
            if (fst == 0)
                return nt
            snd = nt % fst
        }
    }
}
