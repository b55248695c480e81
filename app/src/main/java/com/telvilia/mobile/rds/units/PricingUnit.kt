/*
 * Builds a price block from one inflated layout and lets callers fill in its sale, original,
 * unit-price, discount and tag texts. Each text setter also hides its view when given null or
 * empty text. Placement comes from Flexbox order and wrap-before flags, which the size, type and
 * style setters rewrite on the child layout params. For the medium size, the order values are the
 * indices in two lazily built arrays. The constructor inflates and binds the views first, then
 * reads XML attributes, assigning type before size so that the size setter sees the new type.
 */
package com.telvilia.mobile.rds.units

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.rds.parts.PricingPart
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.google.android.flexbox.FlexboxLayout

/**
 * 상품과 관련된 가격 유닛
 *
 * 예시) type 별 가격 유닛 뷰
 *
 * ```
 * <PricingUnit
 *     .attrs.xml
 *     app:rds_priceType="vertical"
 * />
 *
 * <PricingUnit
 *     .attrs.xml
 *     app:rds_priceType="horizontal"
 * />
 * ```
 *
 */
class PricingUnit @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each of these is bound in the first init block, so no initializer placed above that block
     * may read them.
     */
    val originalPriceView: TextView
    val unitPriceView: TextView
    val salePriceView: PricingPart
    val deliveryBadgeView: ImageView
    val deliveryBadgeFlexboxLayout: FlexboxLayout
    val wowBadgeView: ImageView
    val instantDiscountView: TextView
    val discountAreaView: LinearLayout
    val discountRateView: TextView
    val bottomTagView: Tag

    /**
     * 와우 뱃지 Drawable을 지정한다.
     */
    var wowBadgeDrawable: Drawable? = null
        set(value) {
            // A null drawable only hides the badge with GONE and leaves the last image in place.
            // The initial null does not run this setter, so the badge starts with whatever
            // visibility the layout gives it.
            field = value
            if (value != null) {
                wowBadgeView.setImageDrawable(value)
                wowBadgeView.visibility = View.VISIBLE
            } else {
                wowBadgeView.visibility = View.GONE
            }
        }

    init {
        // attachToRoot is true, so the layout's children become children of this ConstraintLayout
        // and the findViewById calls below can reach them. This block must stay above every
        // initializer that reads these views.
        LayoutInflater.from(context).inflate(R.layout.rds_pricing_unit, this, true)
        originalPriceView = findViewById(R.id.original_price_view)
        unitPriceView = findViewById(R.id.unit_price_view)
        salePriceView = findViewById(R.id.sale_price_view)
        deliveryBadgeView = findViewById(R.id.delivery_badge_view)
        deliveryBadgeFlexboxLayout = findViewById(R.id.delivery_badge_layout)
        wowBadgeView = findViewById(R.id.wow_badge_view)
        instantDiscountView = findViewById(R.id.instant_discount_view)
        discountAreaView = findViewById(R.id.discount_area_view)
        discountRateView = findViewById(R.id.discount_rate_view)
        bottomTagView = findViewById(R.id.discount_tag_view)
    }

    // MEDIUM 사이즈에서 세로형 배치의 뷰 순서
    private val priceOrderMediumVertical by lazy {
        // Array indices are used as Flexbox order values: sale price 0, delivery badge 1, badge
        // flexbox 2, unit price 3.
        arrayOf<View>(
            salePriceView,
            deliveryBadgeView,
            deliveryBadgeFlexboxLayout,
            unitPriceView
        )
    }

    // MEDIUM 사이즈에서 가로형 배치의 뷰 순서
    private val priceOrderMediumHorizontal by lazy {
        // Here the indices give sale price 0, unit price 1, delivery badge 2, badge flexbox 3.
        arrayOf<View>(
            salePriceView,
            unitPriceView,
            deliveryBadgeView,
            deliveryBadgeFlexboxLayout
        )
    }

    /**
     * 가격 유닛의 구조를 결정한다.
     *
     * @attr ref R.styleable#PricingUnit_rds_priceType
     */
    var type: Type = Type.VERTICAL
        set(value) {
            field = value
            // Only unitPriceView is reordered here. The delivery badge orders also depend on type
            // but are recomputed only when size is set, which readAttributes does right after
            // assigning type.
            applyPriceOrder(size, value)
        }

    /**
     * 가격 유닛의 사이즈를 결정한다.
     *
     * @attr ref R.styleable#PricingUnit_rds_priceSize
     */
    var size: PricingPart.Size = PricingPart.Size.MEDIUM
        set(value) {
            field = value

            // The size is passed on to the sale price part before any reordering.
            salePriceView.size = value
            when (value) {
                // SMALL puts both delivery badge views at order 2 at the start of a new flex line,
                // with a 1dp top margin.
                PricingPart.Size.SMALL -> {
                    applyOrderWrapBefore(deliveryBadgeView, 2)
                    applyMargins(deliveryBadgeView, 0, 1, 0, 0)

                    applyOrderWrapBefore(deliveryBadgeFlexboxLayout, 2)
                    applyMargins(deliveryBadgeFlexboxLayout, 0, 1, 0, 0)
                }
                else -> {
                    // Example: with HORIZONTAL the badge gets order 2 and its flexbox 3, while
                    // with VERTICAL they get 1 and 2. The 1dp margins set for SMALL are reset to 0
                    // below.
                    val deliveryBadgeOrder = if (this@PricingUnit.type == Type.HORIZONTAL) {
                        priceOrderMediumHorizontal.indexOf(deliveryBadgeView)
                    } else {
                        priceOrderMediumVertical.indexOf(deliveryBadgeView)
                    }
                    val deliveryBadgeFlexboxOrder = if (this@PricingUnit.type == Type.HORIZONTAL) {
                        priceOrderMediumHorizontal.indexOf(deliveryBadgeFlexboxLayout)
                    } else {
                        priceOrderMediumVertical.indexOf(deliveryBadgeFlexboxLayout)
                    }
                    applyOrderNoWrap(deliveryBadgeView, deliveryBadgeOrder)
                    applyMargins(deliveryBadgeView, 0, 0, 0, 0)

                    applyOrderNoWrap(deliveryBadgeFlexboxLayout, deliveryBadgeFlexboxOrder)
                    applyMargins(deliveryBadgeFlexboxLayout, 0, 0, 0, 0)
                }
            }
            // Finally places unitPriceView for the new size and the current type.
            applyPriceOrder(value, type)
        }

    /**
     * 스타일을 설정할 수 있다.
     */
    var style: Style = Style.VERTICAL_MEDIUM
        set(value) {
            field = value
            // With null attrs and no default style attribute, obtainStyledAttributes reads only
            // this style resource. Any attribute the style lacks comes back as a default: index 0
            // for type and size, and null for the texts, which clears and hides those views.
            readAttributes(null, 0, value.styleRes)

            when (value) {
                // VERTICAL_SMALL pushes the discount area to order 2 on a new line. Every other
                // style keeps it at order 1 on the same line.
                Style.VERTICAL_SMALL -> {
                    applyOrderWrapBefore(discountAreaView, 2)
                }
                else -> {
                    applyOrderNoWrap(discountAreaView, 1)
                }
            }

            // The layout param fields were changed in place, so a new layout pass is requested to
            // apply them.
            requestLayout()
        }

    /**
     * 배송 뱃지를 표시하는 ImageView.
     *
     * @attr ref R.styleable#PricingUnit_rds_deliveryBadge
     */
    var deliveryBadge: ImageView = deliveryBadgeView

    /**
     * 배송 뱃지를 담는 FlexboxLayout.
     */
    var deliveryBadgeFlexbox: FlexboxLayout = deliveryBadgeFlexboxLayout

    init {
        // Placed after deliveryBadge is assigned because readAttributes sets its drawable. The
        // text properties declared below have no backing fields, so calling their setters from
        // here is valid.
        readAttributes(attrs, defStyleAttr, 0)
    }

    /**
     * 하단 배지 텍스트를 지정한다.
     */
    var bottomDiscountTag: CharSequence?
        get() = bottomTagView.text
        set(value) {
            bottomTagView.text = value
            // Null and empty text both give GONE, so the tag takes no space. The text properties
            // below follow the same rule.
            bottomTagView.visibility = if (value.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    /**
     * 할인율 텍스트를 지정한다.
     *
     * @attr ref R.styleable#PricingUnit_rds_discountRate
     */
    var discountRate: CharSequence?
        get() = discountRateView.text
        set(value) {
            discountRateView.text = value
            discountRateView.visibility = if (value.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    /**
     * 즉시 할인 텍스트를 지정한다.
     *
     * @attr ref R.styleable#PricingUnit_rds_instantDiscount
     */
    var instantDiscount: CharSequence?
        get() = instantDiscountView.text
        set(value) {
            instantDiscountView.text = value
            instantDiscountView.visibility = if (value.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    /**
     * 원래 가격 텍스트를 지정한다.
     *
     * @attr ref R.styleable#PricingUnit_rds_originalPrice
     */
    var originalPrice: CharSequence?
        get() = originalPriceView.text
        set(value) {
            originalPriceView.text = value
            originalPriceView.visibility = if (value.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    /**
     * 판매가 텍스트를 지정한다.
     *
     * @attr ref R.styleable#PricingUnit_rds_salePrice
     */
    var salePrice: CharSequence?
        get() = salePriceView.text
        set(value) {
            // salePriceView is a PricingPart, so the text goes through that part's own text
            // property.
            salePriceView.text = value
            salePriceView.visibility = if (value.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    /**
     * 단위 가격 텍스트를 지정한다.
     *
     * @attr ref R.styleable#PricingUnit_rds_unitPrice
     */
    var unitPrice: CharSequence?
        get() = unitPriceView.text
        set(value) {
            unitPriceView.text = value
            unitPriceView.visibility = if (value.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabled restores rds_red_700 for the instant discount, sale and unit prices and
        // rds_bluegray_600 for the discount rate and original price. Disabled sets all five texts
        // to rds_bluegray_400 and drops the tag and badges to 0.4 alpha.
        if (enabled) {
            instantDiscountView.setTextColor(getColorSafely(context, R.color.rds_red_700))
            discountRateView.setTextColor(getColorSafely(context, R.color.rds_bluegray_600))
            originalPriceView.setTextColor(getColorSafely(context, R.color.rds_bluegray_600))
            salePriceView.setTextColor(getColorSafely(context, R.color.rds_red_700))
            unitPriceView.setTextColor(getColorSafely(context, R.color.rds_red_700))
            bottomTagView.alpha = 1.0f
            deliveryBadgeView.alpha = 1.0f
            deliveryBadgeFlexboxLayout.alpha = 1.0f
            wowBadgeView.alpha = 1.0f
        } else if (!enabled) {
            instantDiscountView.setTextColor(getColorSafely(context, R.color.rds_bluegray_400))
            discountRateView.setTextColor(getColorSafely(context, R.color.rds_bluegray_400))
            originalPriceView.setTextColor(getColorSafely(context, R.color.rds_bluegray_400))
            salePriceView.setTextColor(getColorSafely(context, R.color.rds_bluegray_400))
            unitPriceView.setTextColor(getColorSafely(context, R.color.rds_bluegray_400))
            bottomTagView.alpha = 0.4f
            deliveryBadgeView.alpha = 0.4f
            deliveryBadgeFlexboxLayout.alpha = 0.4f
            wowBadgeView.alpha = 0.4f
        }
    }

    @Suppress("SameParameterValue")
    private fun applyMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        (view.layoutParams as? FlexboxLayout.LayoutParams)?.apply {
            leftMargin = dpToPxRounded(context, left)
            topMargin = dpToPxRounded(context, top)
            rightMargin = dpToPxRounded(context, right)
            bottomMargin = dpToPxRounded(context, bottom)
        }
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, styleRes: Int) {
        // Returns without touching any view when there is nothing to read, as for a
        // PricingUnit(context) built in code. The setters then never run, so type and size keep
        // their defaults and nothing is reordered.
        if (attrs == null && defStyleAttr == 0 && styleRes == 0) {
            return
        }
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.PricingUnit,
            defStyleAttr,
            styleRes
        )
        try {
            // Both enum attributes default to index 0 when absent.
            val typeValue = typedArray.getInt(R.styleable.PricingUnit_rds_priceType, 0)
            val sizeValue = typedArray.getInt(R.styleable.PricingUnit_rds_priceSize, 0)
            val salePriceValue = typedArray.getString(R.styleable.PricingUnit_rds_salePrice)
            val instantDiscountValue =
                typedArray.getString(R.styleable.PricingUnit_rds_instantDiscount)
            val discountRateValue =
                typedArray.getString(R.styleable.PricingUnit_rds_discountRate)
            val originalPriceValue =
                typedArray.getString(R.styleable.PricingUnit_rds_originalPrice)
            val unitPriceValue = typedArray.getString(R.styleable.PricingUnit_rds_unitPrice)
            val deliveryBadgeDrawable =
                typedArray.getDrawable(R.styleable.PricingUnit_rds_deliveryBadge)
            // Integers map to enum entries by position: 0 is VERTICAL and 1 is HORIZONTAL. A value
            // outside the entries throws ArrayIndexOutOfBoundsException, and recycle still runs
            // through finally. Type is set before size because the size setter reads type.
            this.type = PricingUnit.Type.values()[typeValue]
            this.size = PricingPart.Size.values()[sizeValue]
            this.salePrice = salePriceValue
            this.instantDiscount = instantDiscountValue
            this.discountRate = discountRateValue
            this.originalPrice = originalPriceValue
            this.unitPrice = unitPriceValue
            // Unlike the text setters, a null drawable here only clears the image and leaves
            // visibility unchanged.
            deliveryBadge.setImageDrawable(deliveryBadgeDrawable)
        } finally {
            // Releases the TypedArray even when a lookup or a setter throws.
            typedArray.recycle()
        }
    }

    /**
     * Creates WRAP_CONTENT Flexbox params when the view has none. Params of another type are left
     * as they are, and the call then has no effect.
     */
    private fun applyOrderNoWrap(view: View, viewOrder: Int) {
        if (view.layoutParams == null) {
            view.layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        (view.layoutParams as? FlexboxLayout.LayoutParams)?.apply {
            // isWrapBefore false keeps the view on the current flex line.
            order = viewOrder
            isWrapBefore = false
        }
    }

    /**
     * Example: VERTICAL with MEDIUM gives unit price order 3 from the vertical array, and
     * HORIZONTAL with MEDIUM gives order 1. HORIZONTAL with SMALL uses a fixed 1, while VERTICAL
     * with SMALL uses order 2 at the start of a new line.
     */
    private fun applyPriceOrder(size: PricingPart.Size, type: Type) {
        when (type) {
            Type.VERTICAL -> {
                if (size == PricingPart.Size.SMALL) {
                    applyOrderWrapBefore(unitPriceView, 2)
                } else {
                    applyOrderNoWrap(unitPriceView, priceOrderMediumVertical.indexOf(unitPriceView))
                }
            }
            Type.HORIZONTAL -> {
                if (size == PricingPart.Size.SMALL) {
                    applyOrderNoWrap(unitPriceView, 1)
                } else {
                    applyOrderNoWrap(
                        unitPriceView,
                        priceOrderMediumHorizontal.indexOf(unitPriceView)
                    )
                }
            }
        }
    }

    /**
     * Handles params the same way as applyOrderNoWrap, but the view starts a new flex line.
     */
    private fun applyOrderWrapBefore(view: View, viewOrder: Int) {
        if (view.layoutParams == null) {
            view.layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        (view.layoutParams as? FlexboxLayout.LayoutParams)?.apply {
            order = viewOrder
            isWrapBefore = true
        }
    }

    /**
     * Entry order matters, since readAttributes maps rds_priceType integers to these entries by
     * position.
     */
    enum class Type {
        VERTICAL,
        HORIZONTAL
    }

    /**
     * Each entry carries the style resource that the style setter passes to readAttributes.
     */
    enum class Style(@StyleRes val styleRes: Int) {
        VERTICAL_MEDIUM(R.style.PricingUnit_Vertical_Medium),
        VERTICAL_SMALL(R.style.PricingUnit_Vertical_Small),
        HORIZONTAL_MEDIUM(R.style.PricingUnit_Horizontal_Medium),
        HORIZONTAL_SMALL(R.style.PricingUnit_Horizontal_Small)
    }

    companion object
}
