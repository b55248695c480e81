/*
 * Renders a coupon badge: a text label whose background layer is recolored and reshaped at
 * runtime, plus an end decoration. That decoration is either a single tinted image or, when
 * isB(CommonABTestMap.RDS_6885_FIX) is true, a notch and two corner views. Every style change goes
 * through applyStyleRes into applyAttributes, which reads padding, text appearance, colors, corner
 * radius and sizing from the style resource and pushes them into the property setters. The style
 * setter and setFontScale swap a Style for its _V2 counterpart when font scaling is on, and
 * componentStyle remembers the last style applied so setFontScale can map it again. Padding set on
 * the container is forwarded to the text.
 */
package com.telvilia.mobile.commonui.rds.bussiness

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Dimension
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.CHAIN_PACKED
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.RdsCouponGraphicViewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.getFontScale
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.extension.disableFontPadding

class RdsCouponGraphic @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding = RdsCouponGraphicViewBinding.inflate(LayoutInflater.from(context), this)

    val couponText: TextView = binding.couponText
    private val endShape: ImageView = binding.endShape
    private var componentStyle: Style? = null

    /**
     * Stays false while the constructor runs, so the first applyAttributes pass always takes the
     * unscaled branches. Only setFontScale changes it.
     */
    private var fontScaled = false

    /**
     * Nothing is reapplied until some style has set componentStyle. With value true, MEDIUM
     * resolves to MEDIUM_V2 and is reapplied because its resource differs. A name with no match,
     * or one that gives the same resource, is left as it is.
     */
    fun setFontScale(value: Boolean) {
        fontScaled = value
        componentStyle?.run {
            val newStyle = if (value) findV2Style(this.name) else findStyleByName(this.name)
            if (newStyle != null && newStyle.styleRes != this.styleRes) {
                applyStyleRes(newStyle.styleRes)
            }
        }
    }

    /**
     * The initial SMALL is written straight to the backing field, so neither this setter nor
     * applyStyleRes runs for it.
     */
    var style = Style.SMALL
        set(it) {
            // fontScaled 값을 직접 확인하여 새로운 스타일을 적용
            val targetStyle = if (fontScaled) {
                // fontScaled가 true면 V2 스타일로 변환
                val v2Style = findV2Style(it.name)
                if (v2Style != null) v2Style else it
            } else {
                it
            }
            
            // The field is stored before applyStyleRes so that the guideline step inside
            // applyAttributes reads the new style's perforatedTipWidthDp.
            field = targetStyle
            applyStyleRes(targetStyle.styleRes)
            requestLayout()
        }
    var borderColor: Int = 0
        set(value) {
            field = value
            (couponText.background as? LayerDrawable)?.run {
                (findDrawableByLayerId(R.id.coupon_badge_shape_background)?.mutate() as? GradientDrawable)?.run {
                    // The stroke is 1dp rounded to whole pixels. Nothing changes if the text
                    // background is not a LayerDrawable holding that layer.
                    setStroke(dpToPxRounded(context, 1), value)
                }
            }
        }
    var textBackgroundColor: Int = 0
        set(value) {
            field = value
            (couponText.background as? LayerDrawable)?.let { layerDrawable ->
                val itemDrawable = layerDrawable.findDrawableByLayerId(R.id.coupon_badge_shape_background)
                // mutate() keeps the recolor from reaching other views that share this drawable's
                // constant state.
                val drawable = itemDrawable?.mutate()
                (drawable as? GradientDrawable)?.let {
                    it.setColor(value)
                }
            }
        }
    var endShapeColor: Int = 0
        set(value) {
            field = value

            // When the flag check is true, the notch and both corner views are tinted. Otherwise
            // only the single end image is tinted.
            if (isB(CommonABTestMap.RDS_6885_FIX)) {
                val colorStateList = ColorStateList.valueOf(value)
                binding.notch.imageTintList = colorStateList
                binding.topRightCorner.foregroundTintList = colorStateList
                binding.bottomRightCorner.foregroundTintList = colorStateList
            } else {
                endShape.imageTintList = ColorStateList.valueOf(value)
            }
        }
    /**
     * Set only from applyAttributes, which always assigns it, so applying a style without
     * rds_cornerRadius resets it to 0.
     */
    private var cornerRadius: Float = 0f
        set(value) {
            field = value
            (couponText.background as? LayerDrawable)?.let { layerDrawable ->
                val itemDrawable = layerDrawable.findDrawableByLayerId(R.id.coupon_badge_shape_background)
                val drawable = itemDrawable?.mutate()
                (drawable as? GradientDrawable)?.let {
                    // GradientDrawable radii come as x/y pairs for top-left, top-right,
                    // bottom-right and bottom-left. Only the two left corners of the text
                    // background are rounded, and the edge facing the end decoration stays square.
                    it.cornerRadii = floatArrayOf(
                        value,
                        value,
                        0f,
                        0f,
                        0f,
                        0f,
                        value,
                        value
                    )
                }
            }

            if (isB(CommonABTestMap.RDS_6885_FIX)) {
                // One drawable with only the top-right pair rounded is set as the foreground of
                // both corner views.
                val cornerShape = GradientDrawable().apply {
                    cornerRadii = floatArrayOf(
                        0f,
                        0f,
                        value,
                        value,
                        0f,
                        0f,
                        0f,
                        0f
                    )
                }

                binding.topRightCorner.foreground = cornerShape
                binding.bottomRightCorner.foreground = cornerShape
            }
        }

    /**
     * perforatedTipWidthDp is the guideline's distance from the end in the flagged layout; for
     * example, SMALL gives 5dp. Each _V2 entry pairs with the entry of the same name without the
     * suffix through findV2Style.
     */
    enum class Style(@StyleRes val styleRes: Int, @Dimension(unit = Dimension.DP) val perforatedTipWidthDp: Int) {
        SMALL(R.style.Coupon_Small, 5),
        MEDIUM(R.style.Coupon_Medium, 6),
        LARGE(R.style.Coupon_Large, 7),
        XLARGE(R.style.Coupon_XLarge, 8),
        SMALL_V2(R.style.CouponV2_Small, 5),
        MEDIUM_V2(R.style.CouponV2_Medium, 6),
        LARGE_V2(R.style.CouponV2_Large, 7),
        XLARGE_V2(R.style.CouponV2_XLarge, 8),
    }

    init {
        applyAttributes(attrs, defStyle)

        // 아이템 너비가 컨텐츠 크기에 맞도록 체인 스타일 변경
        (couponText.layoutParams as? LayoutParams)?.let {
            // A packed chain with bias 0 sizes the row to its content and pins it to the start.
            it.horizontalChainStyle = CHAIN_PACKED
            it.horizontalBias = 0f
            couponText.layoutParams = it
        }

        if (!isB(CommonABTestMap.RDS_6885_FIX)) {
            (endShape.layoutParams as? LayoutParams)?.let {
                // In the unflagged layout the end image is chained directly after the text.
                it.startToEnd = couponText.id
                endShape.layoutParams = it
            }
        }

        // The notch and corners show only under the flag, and endShape only without it, so exactly
        // one kind of end decoration is visible.
        binding.notch.isVisible = isB(CommonABTestMap.RDS_6885_FIX)
        binding.topRightCorner.isVisible = isB(CommonABTestMap.RDS_6885_FIX)
        binding.bottomRightCorner.isVisible = isB(CommonABTestMap.RDS_6885_FIX)

        // RDS_6885_FIX 가 아닌 경우만 보임
        endShape.isVisible = !isB(CommonABTestMap.RDS_6885_FIX)
    }


    private fun applyAttributes(attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0) {
        // Returns without reading anything when nothing is supplied, for example from the
        // one-argument constructor or from applyStyleRes(0).
        if (attrs == null && defStyle == 0 && defStyleRes == 0) return
        val tintColor: Int
        val a = context.obtainStyledAttributes(attrs, R.styleable.RdsCouponGraphic, defStyle, defStyleRes)

        try {
            // 1. Layout dimensions
            val height = a.getLayoutDimension(R.styleable.RdsCouponGraphic_android_layout_height, WRAP_CONTENT)
            val minHeight = a.getDimensionPixelSize(R.styleable.RdsCouponGraphic_android_minHeight, 0)
            // Existing layout params keep their width and only take the height. New ones get a
            // WRAP_CONTENT width.
            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(WRAP_CONTENT, height)).apply {
                this.height = height
            }


            // 3. Padding
            val left = a.getDimensionPixelSize(R.styleable.RdsCouponGraphic_android_paddingStart, 0)
            val right = a.getDimensionPixelSize(R.styleable.RdsCouponGraphic_android_paddingEnd, 0)
            val top = a.getDimensionPixelSize(R.styleable.RdsCouponGraphic_android_paddingTop, 0)
            val bottom = a.getDimensionPixelSize(R.styleable.RdsCouponGraphic_android_paddingBottom, 0)

            // Scaled text takes all four padding sides, drops font padding and honours minHeight.
            // Unscaled text gets horizontal padding only and keeps font padding.
            if (fontScaled) {
                couponText.setPadding(left, top, right, bottom)
                couponText.disableFontPadding()
                couponText.minHeight = minHeight
            } else {
                couponText.setPadding(left, 0, right, 0)
                couponText.includeFontPadding = true
            }

            // super is called to bypass the overrides below, which send all padding to the text,
            // so the container itself stays unpadded.
            super.setPadding(0, 0, 0, 0)

            // 2. Text Appearance
            val textAppearance = a.getResourceId(R.styleable.RdsCouponGraphic_android_textAppearance, 0).takeIf { it != 0 }
            val textColor = a.getColor(R.styleable.RdsCouponGraphic_android_textColor, 0).takeIf { it != 0 }
            textAppearance?.let { TextViewCompat.setTextAppearance(couponText, it) }
            textColor?.let { couponText.setTextColor(it) }

            // 4. This Style
            componentStyle = if (defStyleRes == 0) {
                a.getString(R.styleable.RdsCouponGraphic_rds_internal_component_style)?.let {
                    findStyleByName(it)
                }
            } else {
                findStyleByRes(defStyleRes)
            }

            // 5. endIconTintColor
            tintColor = a.getColor(R.styleable.RdsCouponGraphic_rds_endIconTintColor, 0)
            // A color of 0 counts as unset, so a fully transparent color leaves the current value.
            // The same rule holds for the background and border colors below.
            if (tintColor != 0) {
                endShapeColor = tintColor
            }

            // 6. couponBackgroundColor
            val backgroundColor = a.getColor(R.styleable.RdsCouponGraphic_rds_solidColor, 0)
            if (backgroundColor != 0) {
                textBackgroundColor = backgroundColor
            }

            // 7. couponBorderColor
            val couponBorderColor = a.getColor(R.styleable.RdsCouponGraphic_rds_borderColor, 0)
            if (couponBorderColor != 0) {
                borderColor = couponBorderColor
            }

            // 8. couponCornerRadius
            val couponRadius = a.getDimension(R.styleable.RdsCouponGraphic_rds_cornerRadius, 0f)
            cornerRadius = couponRadius

            if (isB(CommonABTestMap.RDS_6885_FIX)) {
                // Reads the current style field, which during construction is SMALL, so the
                // guideline sits 5dp from the end.
                binding.perforatedTipGuideline.setGuidelineEnd(Dp.viewToPixels(this, style.perforatedTipWidthDp))

                couponText.layoutParams?.let {
                    // Scaled text wraps its height, while unscaled text fills the row height.
                    it.height = if (fontScaled) {
                        WRAP_CONTENT
                    } else {
                        MATCH_PARENT
                    }
                    couponText.layoutParams = it
                }
            } else {
                // 9. 아이콘 크기 확대 대응
                if (fontScaled) {
                    // From a font scale of 1.3 upward, the image keeps its aspect ratio and gets
                    // -1dp of top and bottom padding. Below that, or without scaling, both
                    // settings are reset.
                    if (context.getFontScale() >= 1.3f) {
                        endShape.adjustViewBounds = true
                        val padding = Dp.convertToPixels(context, -1)
                        endShape.setPadding(0, padding, 0, padding)
                    } else {
                        endShape.adjustViewBounds = false
                        endShape.setPadding(0, 0, 0, 0)
                    }
                } else {
                    endShape.adjustViewBounds = false
                    endShape.setPadding(0, 0, 0, 0)
                }

                // 10. End icon.
                val endIconWidth = a.getLayoutDimension(R.styleable.RdsCouponGraphic_rds_endIconWidth, WRAP_CONTENT)
                // When scaled, endIconWidth becomes only a minimum and the width wraps. When
                // unscaled, it is the fixed width.
                if (fontScaled) {
                    endShape.minimumWidth = endIconWidth
                }
                endShape.layoutParams = (endShape.layoutParams ?: ViewGroup.LayoutParams(
                    if (fontScaled) WRAP_CONTENT else endIconWidth,
                    MATCH_PARENT
                )).apply {
                    width = if (fontScaled) WRAP_CONTENT else endIconWidth
                }

                // 11. Left text
                couponText.layoutParams = if (endShape.layoutParams == null) {
                    ViewGroup.LayoutParams(
                        WRAP_CONTENT,
                        if (fontScaled) WRAP_CONTENT else MATCH_PARENT
                    )
                } else {
                    couponText.layoutParams.apply {
                        this.height = if (fontScaled) WRAP_CONTENT else MATCH_PARENT
                    }
                }


                // ! Re-setting widget style. !
                if (defStyleRes != 0) {
                    // Runs only when a style resource is applied. When scaled, a height of 0 lets
                    // the ConstraintLayout size the image by its constraints instead of a fixed
                    // value.
                    endShape.layoutParams = (endShape.layoutParams ?: ViewGroup.LayoutParams(
                        if (fontScaled) WRAP_CONTENT else endIconWidth,
                        if (fontScaled) 0 else MATCH_PARENT
                    )).apply {
                        width = if (fontScaled) WRAP_CONTENT else endIconWidth
                        this.height = if (fontScaled) 0 else this.height
                    }
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle()
        }
    }

    private fun findV2Style(name: String): Style? {
        // For example, "LARGE" looks up "LARGE_V2", while "LARGE_V2" looks up "LARGE_V2_V2" and
        // finds nothing.
        return Style.entries.find { it.name == "${name}_V2" }
    }

    private fun findStyleByRes(styleRes: Int): Style? {
        return Style.entries.find { it.styleRes == styleRes }
    }

    private fun findStyleByName(name: String?): Style? {
        return Style.entries.find { it.name == name }
    }

    fun applyStyleRes(styleRes: Int) {
        // Passing the resource as defStyleRes with no AttributeSet makes obtainStyledAttributes
        // read values from that style alone.
        applyAttributes(null, 0, styleRes)
    }

    // 기본 TextView 의 padding 설정을 해당 뷰의 padding 설정으로 적용
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The padding lands inside the text view, so it sits within the badge background rather
        // than around the whole widget.
        couponText.setPadding(left, top, right, bottom)
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        couponText.setPaddingRelative(start, top, end, bottom)
    }
}
