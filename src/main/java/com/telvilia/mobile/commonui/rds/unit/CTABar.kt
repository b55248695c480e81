/*
 * Provides a bottom call-to-action bar with left and right buttons, an optional like toggle and a
 * divider, all inflated from one binding. Its look comes from styled attributes, which are read at
 * construction and again whenever style changes. applyAttributes pushes these values through the
 * same public setters that callers use. The like button flips liked unless the listener blocks it,
 * and the liked setter redraws the heart icon and tint. Showing or hiding the like button also
 * switches the horizontal padding.
 */
package com.telvilia.mobile.commonui.rds.unit

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonRdsCtaBarBinding
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setImageResourceTinted

class CTABar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout's views to this bar.
     */
    private val binding: CommonRdsCtaBarBinding = CommonRdsCtaBarBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * The wider padding is used when the like button is hidden and the small one when it is shown;
     * see updatePadding.
     */
    private val defaultHorizontalPadding = context.getDimensionPixelSizeSafely(
        R.dimen.common_rds_cta_bar_padding_horizontal
    )

    private val defaultHorizontalPaddingSmall = context.getDimensionPixelSizeSafely(
        R.dimen.common_rds_cta_bar_padding_horizontal_small
    )

    /**
     * Each style maps to a style resource, which the style setter feeds into applyAttributes as
     * defStyleRes.
     */
    enum class Style(
        @StyleRes val styleRes: Int,
    ) {
        SINGLE_BUTTON(R.style.CTABar_SingButton),
        SINGLE_BUTTON_WITH_LIKE(R.style.CTABar_SingButton_WithLike),
        MULTI_BUTTON(R.style.CTABar_MultiButton),
        MULTI_BUTTON_WITH_LIKE(R.style.CTABar_MultiButton_WithLike),
    }

    private val likedButtonIconRes = R.drawable.rds_ic_heart_fill
    private val likedButtonColor by lazy {
        context.getColorSafely(
            R.color.rds_red_600
        )
    }

    private val unlikedButtonIconRes = R.drawable.rds_ic_heart_outline
    private val unlikedButtonColor by lazy {
        context.getColorSafely(
            R.color.rds_bluegray_600
        )
    }

    /**
     * Recomputed on each read so the tint follows the current liked value.
     */
    private val likeButtonColor
        get() = if (liked) {
            likedButtonColor
        } else {
            unlikedButtonColor
        }

    var liked = false
        set(value) {
            // Skips redundant redraws. The initial false field never passes through this setter,
            // so the heart keeps its layout icon until liked changes.
            if (field == value) {
                return
            }

            field = value
            updateLikeButton()
        }

    /**
     * Returning true from the listener blocks the toggle; a null listener or a false result lets
     * liked flip.
     */
    var onLikeButtonClickedListener: ((View) -> Boolean)? = null

    var showDivider = true
        set(value) {
            field = value
            binding.barDivider.setViewVisible(value)
        }

    lateinit var leftButton: ContainerButton

    lateinit var rightButton: ContainerButton

    val leftButtonText: CharSequence?
        get() = binding.buttonLeft.text

    val rightButtonText: CharSequence?
        get() = binding.buttonRight.text

    /**
     * The initializer does not run this setter, so the default style is not applied at
     * construction. Assigning a style re-reads every CTABar attribute from that style resource
     * alone, which resets unspecified attributes to their defaults, such as showRightButton false.
     */
    var style = Style.SINGLE_BUTTON_WITH_LIKE
        set(value) {
            field = value
            applyAttributes(defStyleRes = value.styleRes)
            requestLayout()
        }

    /**
     * Runs after the property initializers above, so binding and the padding values already exist.
     */
    init {
        initView()
        applyAttributes(attributeSet, defStyleAttr)
    }

    private fun initView() {
        // Lets children draw outside the bar and its padding.
        clipChildren = false
        clipToPadding = false

        leftButton = binding.buttonLeft
        rightButton = binding.buttonRight

        ClickHookDispatcher.setOnClickListener(binding.likeButton) {
            handleLikeClick()
        }
    }

    private fun applyAttributes(
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) {
        // With nothing to read, no attribute is applied, including the background.
        if (attrs === null && defStyleAttr == 0 && defStyleRes == 0) {
            return
        }

        val typedAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.CTABar,
            defStyleAttr,
            defStyleRes
        )

        try {
            val isLiked = typedAttributes.getBoolean(R.styleable.CTABar_rds_isLiked, false)
            val showLikeButton =
                typedAttributes.getBoolean(R.styleable.CTABar_rds_showLikeButton, true)
            val leftButtonStyle =
                typedAttributes.getResourceId(
                    R.styleable.CTABar_rds_leftButtonStyle,
                    0
                )
            val leftButtonText = typedAttributes.getString(R.styleable.CTABar_rds_leftButtonText)
            val showRightButton =
                typedAttributes.getBoolean(R.styleable.CTABar_rds_showRightButton, false)
            val rightButtonStyle =
                typedAttributes.getResourceId(
                    R.styleable.CTABar_rds_rightButtonStyle,
                    0
                )
            val rightButtonText = typedAttributes.getString(R.styleable.CTABar_rds_rightButtonText)
            val showDivider = typedAttributes.getBoolean(R.styleable.CTABar_rds_showDivider, true)

            // Goes through the setter so the divider visibility updates.
            this.showDivider = showDivider

            // Empty or missing text keeps the buttons' current text.
            if (!leftButtonText.isNullOrEmpty()) {
                setLeftButtonText(leftButtonText)
            }

            if (!rightButtonText.isNullOrEmpty()) {
                setRightButtonText(rightButtonText)
            }

            binding.buttonLeft.applyButtonStyle(leftButtonStyle)
            binding.buttonRight.applyButtonStyle(rightButtonStyle)
            // setShowLikeButton also updates the padding; liked only redraws if the new value
            // differs from the current one.
            setShowLikeButton(showLikeButton)
            this.liked = isLiked
            setShowRightButton(showRightButton)
            setBackgroundResource(R.drawable.bg_rds_cta_bar)
        } finally {
            // Recycled even if reading throws, which releases the TypedArray.
            typedAttributes.recycle()
        }
    }

    fun setLeftButtonText(text: CharSequence?) {
        binding.buttonLeft.text = text
    }

    fun setLeftButtonStyle(style: ContainerButton.Style) {
        binding.buttonLeft.style = style
    }

    fun setRightButtonText(text: CharSequence?) {
        binding.buttonRight.text = text
    }

    fun setRightButtonStyle(style: ContainerButton.Style) {
        binding.buttonRight.style = style
    }

    fun setShowLikeButton(isShowLikeButton: Boolean) {
        binding.likeButton.isVisible = isShowLikeButton
        updatePadding()
    }

    fun setShowRightButton(isShown: Boolean) {
        binding.buttonRight.setViewVisible(isShown)
    }

    private fun handleLikeClick() {
        val isBlocked: Boolean = onLikeButtonClickedListener?.invoke(binding.likeButton) == true
        if (isBlocked.not()) {
            liked = !liked
        }
    }

    private fun updateLikeButton() {
        binding.likeButton.setImageResourceTinted(
            if (liked) likedButtonIconRes else unlikedButtonIconRes,
            ColorStateList.valueOf(likeButtonColor)
        )
    }

    private fun ContainerButton.applyButtonStyle(styleRes: Int) {
        applyStyle(styleRes)
    }

    private fun View.setViewVisible(isVisible: Boolean) {
        // GONE, not INVISIBLE, so hidden views take no space in the layout.
        this.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Padding follows the like button's visibility, so call this after changing that visibility.
     */
    private fun updatePadding() {
        if (binding.likeButton.isVisible) {
            setPadding(defaultHorizontalPaddingSmall, 0, defaultHorizontalPaddingSmall, 0)
        } else {
            setPadding(defaultHorizontalPadding, 0, defaultHorizontalPadding, 0)
        }
    }

    companion object
}
