/*
 * Draws a horizontal row of five star ImageViews whose selected state drives the star selector
 * drawable, so selected stars appear filled. Size and margin come from XML attributes before the
 * stars are first built. The rating field fills the first N stars, and ratingForHalf can put a
 * half-star image on the star after the whole part. A tap changes the rating only while a listener
 * is set.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.foundation.util.view.dpToPixels
import kotlin.math.floor

/**
 * 별점 평가 위젯
 *
 * 별점 정보는 별 하나 단위의 정수로 저장됩니다.
 * 별 drawable 리소스가 바뀌면 별을 다시 만들고, 별 사이즈와 마진이 바뀌면 각 별의 레이아웃을 갱신합니다.
 */
class SimpleStarRatingView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * XML inflation constructor, with defStyleAttr of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Setting N selects children 0 to N-1; 3 selects indices 0, 1 and 2, and 0 clears every star.
     */
    var rating: Int = 0
        set(value) {
            field = value
            updateStarSelection(value - 1)
        }
    var ratingForHalf: Double = 0.0
        set(value) {
            field = value
            // Subtracting one lines the value up with zero-based child indices.
            updateHalfStarImages(value - 1)
        }
    /**
     * A new value resizes the existing stars in place without rebuilding them.
     */
    var starSize = dpToPixels(32, context)
        set(value) {
            if (field == value) {
                return
            }
            field = value
            children.forEachIndexed { index, view ->
                view.layoutParams = view.layoutParams.apply {
                    width = starSize
                    height = starSize
                }
            }
        }
    var starMargin = dpToPixels(6, context)
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // Only children with LinearLayout.LayoutParams get the new end margin.
            children.forEachIndexed { index, view ->
                view.layoutParams = (view.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    setMargins(0, 0, starMargin, 0)
                }
            }
        }
    var starDrawable: Int = R.drawable.selector_first_review_nudge_ratingbar_star
        set(value) {
            if (field == value) {
                return
            }
            field = value
            rebuildStars()
        }
    /**
     * Receives the new rating as a Float. While it is null, taps change nothing.
     */
    var onStarSelectedListener: ((selected : Float) -> Unit)? = null

    init {
        orientation = LinearLayout.HORIZONTAL

        // No stars exist yet, so the setters' loops touch no child, and rebuildStars below picks
        // up the XML size and margin. Missing attributes keep the dp defaults.
        context.obtainStyledAttributes(attrs, R.styleable.SimpleStarRatingView, 0, 0).apply {
            starSize = getDimensionPixelSize(R.styleable.SimpleStarRatingView_starSize, starSize)
            starMargin = getDimensionPixelSize(R.styleable.SimpleStarRatingView_starMargin, starMargin)
            recycle()
        }

        rebuildStars()
    }

    private fun createStarView(): View {
        return ImageView(context).apply {
            setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    starDrawable,
                    null
                )
            )
            scaleType = ImageView.ScaleType.FIT_XY
            isSelected = false
            ClickHookDispatcher.setOnClickListener(this, this@SimpleStarRatingView::onStarClicked)
        }
    }

    private fun onStarClicked(view: View) {
        val listener = onStarSelectedListener ?: return
        val index = indexOfChild(view)
        // Tapping the third star gives index 2 and a new rating of 3. Tapping the star equal to
        // the current rating returns without calling the listener.
        val newRating = index + 1
        if (rating == newRating) {
            return
        }

        updateStarSelection(index)
        rating = newRating
        listener.invoke(rating.toFloat())
    }

    private fun rebuildStars(count: Int = 5) {
        removeAllViews()
        (1..count).forEach { index ->
            LinearLayout.LayoutParams(starSize, starSize).apply {
                // Only the last star has no end margin, so the row ends at its edge.
                if (index != count) {
                    setMargins(0, 0, starMargin, 0)
                }
            }.also {
                addView(createStarView(), it)
            }
        }
    }

    /**
     * Selects every child up to and including selectedIndex; -1 deselects all.
     */
    private fun updateStarSelection(selectedIndex: Int) {
        children.forEachIndexed { index, view ->
            view.isSelected = index <= selectedIndex
        }
    }

    private fun Double.isHalf(): Boolean {
        return this == 0.5
    }

    /**
     * For example, 3.5 arrives as 2.5 and floors to 2, so index 3 gets the half image and indices
     * 0 to 2 are selected. A fraction from 0.6 to 0.9 fills that star. Any other fraction leaves
     * it empty.
     */
    private fun updateHalfStarImages(fromRating: Double) {
        children.forEachIndexed { index, view ->
            val imageView = (view as? ImageView) ?: return@forEachIndexed
            val flooredRating = floor(fromRating)
            if (index == (flooredRating + 1).toInt() && flooredRating != fromRating) {
                val halfRating = fromRating - flooredRating
                if(halfRating.isHalf()){
                    imageView.setImageResource(R.drawable.orange_400_star_16_16_half)
                } else if(halfRating in 0.6..0.9) {
                    setDefaultStarDrawable(imageView)
                    imageView.isSelected = index <= (fromRating + 1)
                } else {
                    setDefaultStarDrawable(imageView)
                    imageView.isSelected = index <= fromRating
                }
            } else {
                setDefaultStarDrawable(imageView)
                imageView.isSelected = index <= fromRating
            }
        }
    }

    /**
     * Restores the selector after a half image replaced it, so the selected state shows again.
     */
    private fun setDefaultStarDrawable(ivStar: ImageView) {
        ivStar.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.selector_first_review_nudge_ratingbar_star,
                null
            )
        )
    }

    companion object
}
