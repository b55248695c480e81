/*
 * Shows a vertically centered bold text badge with an optional start icon, whose drawable, size
 * and tint are kept through a TextViewTintActionDelegate. The public icon properties forward to
 * that delegate. The constructor sets fixed height, gravity, spacing and text appearance, takes
 * over any start compound drawable already present, and then lets the delegate apply the TextBadge
 * styled attributes.
 */
package com.telvilia.mobile.rds.parts

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.rds.parts.tint.TextViewTintActionDelegate
import com.telvilia.mobile.rds.parts.tint.startDrawableProperty
import com.telvilia.mobile.rds.parts.tint.startTintColorProperty
import com.telvilia.mobile.rds.parts.util.getColorOrDefault

/**
 * 시작Drawable(DrawableStart) 과 텍스트로 구성된 배지입니다.
 *
 * @property drawableSize 아이콘 사이즈. R.dimen.rds_icon_text_badge_drawable_size
 */
class TextBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val drawableSize = resources.getDimensionPixelSize(R.dimen.rds_icon_text_badge_drawable_size)
    /**
     * Declared after drawableSize because Kotlin runs property initializers in declaration order,
     * so the delegate receives the already resolved pixel size.
     */
    private val tintDelegate = TextViewTintActionDelegate(this, R.styleable.TextBadge, drawableSize)

    private var drawableStartTintColor by tintDelegate.startTintColorProperty()

    /**
     * 시작 아이콘(Drawable).
     */
    @get:JvmName(name = "getStartIcon")
    var startIcon: Drawable? by tintDelegate.startDrawableProperty()

    /**
     * 시작 아이콘 사이즈. 입력은 픽셀단위로 받습니다. 기본값 R.dimen.rds_icon_text_badge_drawable_size.
     */
    @Px
    @get:JvmName(name = "getStartIconSize")
    var startIconSize = drawableSize
        set(@Px value) {
            field = value
            // The backing field always takes the new value, but the delegate is only called when
            // its current size differs, so setting the same size again does nothing there.
            if (value != tintDelegate.getStartIconSize()) tintDelegate.setStartIconSize(value)
        }

    /**
     * 시작 아이콘 Tint 색상.
     */
    @get:JvmName(name = "getStartIconTintColor")
    var startIconTintColor: Int = 0
        get() = drawableStartTintColor.getColorOrDefault(drawableState)
        set(@ColorInt value) {
            // The getter ignores this field and instead resolves the delegate's color list against
            // the current drawableState.
            field = value
            // ColorStateList.valueOf gives one color for every state, so a color set here applies
            // whether the view is pressed, disabled or in any other state.
            drawableStartTintColor = ColorStateList.valueOf(value)
        }

    init {
        minHeight = resources.getDimensionPixelSize(R.dimen.rds_icon_text_badge_height)
        gravity = Gravity.CENTER_VERTICAL
        includeFontPadding = false
        TextViewCompat.setTextAppearance(this, R.style.T5_Bold)
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.rds_icon_text_badge_drawable_padding)  // 아이콘과 텍스트 사이의 간격

        // 이미 지정된 시작 Drawable 을 시작 아이콘으로 사용
        startIcon = compoundDrawables[0]

        // Read after the defaults and the adopted start drawable are set, so the delegate's
        // attribute values are applied last.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextBadge, defStyleAttr, 0)
        tintDelegate.applyAttributes(typedArray)
        // Recycled only after applyAttributes has finished reading from it.
        typedArray.recycle()
    }
}
