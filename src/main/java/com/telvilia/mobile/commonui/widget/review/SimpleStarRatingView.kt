/*
 * Draws a horizontal row of tappable star ImageViews and shows either a whole-star rating or a
 * fractional one with a half-star image. Setting starSize or starMargin adjusts the existing
 * children in place. Changing starCount or starDrawableRes discards and recreates every star, and
 * the new stars start unselected. rating marks stars through their selected state alone, while
 * ratingForHalf also swaps each star's image between the default and the half drawable. Taps
 * change rating and reach onStarSelectedListener only while a listener is set.
 */
package com.telvilia.mobile.commonui.widget.review

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.foundation.util.view.dpToPixels

class SimpleStarRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Width and height in pixels of every star; a new value resizes the current children without
     * rebuilding them.
     */
    @Dimension
    var starSize: Int = dpToPixels(16, context)
        set(value) {
            if (field == value) {
                return
            }
            field = value
            updateStarSizes()
        }

    /**
     * Gap in pixels placed after each star except the last.
     */
    @Dimension
    var starMargin: Int = dpToPixels(2, context)
        set(value) {
            if (field == value) {
                return
            }
            field = value
            updateStarMargins()
        }

    /**
     * [DrawableRes] 의 StateListDrawable
     */
    @DrawableRes
    var starDrawableRes: Int = R.drawable.selector_simple_star_rating
        set(value) {
            if (field == value) {
                return
            }
            field = value
            // Existing stars keep the drawable they were created with, so the whole row is
            // recreated.
            rebuildStars()
        }

    /**
     * Image given to a single star by ratingForHalf when its fraction falls in the half range; a
     * new value shows only after ratingForHalf is set again.
     */
    @DrawableRes
    var halfStarDrawableRes: Int = R.drawable.orange_400_star_16_16_half

    /**
     * Receives the 1-based star number as a Float after a tap changes rating; while this is null,
     * taps are ignored entirely.
     */
    var onStarSelectedListener: ((Float) -> Unit)? = null

    var starCount: Int = 5
        set(value) {
            if (field == value) {
                return
            }
            // Values below 1 are stored as 1, so the row always has at least one star.
            field = if (value < 1) 1 else value
            rebuildStars()
        }

    var rating: Int = 0
        set(value) {
            // Clamped to 0..starCount, then the stars at indices below the rating are selected: 3
            // selects indices 0 to 2 and 0 selects none. There is no equality check, so assigning
            // the same value still refreshes the stars.
            field = when {
                value < 0 -> 0
                value > starCount -> starCount
                else -> value
            }
            updateStarSelection(field - 1)
        }


    /**
     * Fractional rating clamped to 0..starCount; updateHalfStar turns the fraction into per-star
     * images.
     */
    var ratingForHalf: Double = 0.0
        set(value) {
            field = when {
                value < 0 -> 0.0
                value > starCount -> starCount.toDouble()
                else -> value
            }
            updateHalfStar(field)
        }

    init {
        orientation = HORIZONTAL
        context.obtainStyledAttributes(attrs, R.styleable.SimpleStarRatingView).apply {
            try {
                starSize = getDimensionPixelSize(R.styleable.SimpleStarRatingView_starSize, starSize)
                starMargin = getDimensionPixelSize(R.styleable.SimpleStarRatingView_starMargin, starMargin)
                starCount = getInt(R.styleable.SimpleStarRatingView_starCount, starCount)
            }  finally {
                recycle()
            }
        }
        // This call is needed even though the starCount setter rebuilds: when the attribute is
        // absent or equals the current count, that setter returns early and no stars would exist.
        rebuildStars()
    }

    private fun createStarView(index: Int) =
        ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(starSize, starSize).apply {
                // Only stars before the last get an end margin, the same rule updateStarMargins
                // applies.
                if (index < starCount - 1) {
                    this.marginEnd = starMargin
                }
            }
            setImageDrawable(ResourcesCompat.getDrawable(resources, starDrawableRes, null))
            scaleType = ImageView.ScaleType.FIT_XY
            isSelected = false
            ClickHookDispatcher.setOnClickListener(this, ::onStarClicked)
        }

    private fun onStarClicked(view: View) {
        onStarSelectedListener?.let {
            // The tapped star's position becomes a 1-based rating; tapping the star that already
            // matches rating changes nothing and calls no listener.
            val value = indexOfChild(view) + 1
            if (rating != value) {
                rating = value
                it.invoke(value.toFloat())
            }
        }
    }

    private fun rebuildStars() {
        this.removeAllViews()
        repeat(starCount) { index ->
            addView(createStarView(index))
        }
    }

    private fun updateStarSizes() {
        for (child in children) {
            // The params object is changed and then reassigned so that the view requests a new
            // layout.
            child.layoutParams = child.layoutParams.apply {
                width = starSize
                height = starSize
            }
        }
    }

    private fun setDefaultStarDrawable(imageView: ImageView) {
        imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, starDrawableRes, null))
    }

    private fun updateStarMargins() {
        for ((index, child) in children.withIndex()) {
            val layoutParams = child.layoutParams as? LinearLayout.LayoutParams
            // Children without LinearLayout params are skipped.
            layoutParams?.marginEnd = if (index < starCount - 1) starMargin else 0
        }
    }

    private fun updateStarSelection(selectedIndex: Int) {
        for ((index, child) in children.withIndex()) {
            child.isSelected = index <= selectedIndex
        }
    }

    private fun updateHalfStar(value: Double) {
        // ratingNum is the last index drawn as a full selected star. For 3.55, value - 1 is 2.55,
        // so indices 0 to 2 are full and index 3 has a fraction of 0.55 and gets the half image.
        // For 3.7 the fraction 0.7 makes index 3 full, for 3.2 it stays empty, and for 3.0 the
        // fraction is zero.
        val ratingNum = Math.floor(value - 1).toInt()
        children.forEachIndexed { index, view ->
            (view as? ImageView)?.let { imageView ->
                when {
                    index <= ratingNum -> {
                        // Each branch resets the drawable because an earlier call may have left
                        // the half image on this star.
                        setDefaultStarDrawable(imageView)
                        imageView.isSelected = true
                    }
                    index == ratingNum + 1 -> {
                        if (value - 1 > ratingNum) {
                            val decimal = value - 1 - ratingNum
                            // Fractions from 0.5 up to, but not including, 0.6 show the half
                            // image; 0.6 and above round up to a full star, and anything lower
                            // rounds down to empty.
                            if (decimal >= 0.5 && decimal < 0.6) { // 50 ~ 59%
                                imageView.setImageResource(halfStarDrawableRes)
                                imageView.isSelected = false
                            } else if (decimal >= 0.6) { // 60% <= value < 100%
                                setDefaultStarDrawable(imageView)
                                imageView.isSelected = true
                            } else {
                                setDefaultStarDrawable(imageView)
                                imageView.isSelected = false
                            }
                        } else {
                            setDefaultStarDrawable(imageView)
                            imageView.isSelected = false
                        }
                    }
                    else -> {
                        setDefaultStarDrawable(imageView)
                        imageView.isSelected = false
                    }
                }
            }
        }
    }
}
