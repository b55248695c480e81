/*
 * Builds a product card as a RelativeLayout that inflates one of several layouts and exposes its
 * parts for callers to fill. The constructor resolves android:layout from the ProductUnit
 * attributes or the theme, inflates that layout into itself, and then binds each child view to a
 * public property by id, so every layout used must define all of these ids. The text properties
 * and content paddings look up their child views on each access instead of caching them. create()
 * wraps the context in a Style's theme so that the theme can choose the layout and its defaults.
 */
package com.telvilia.mobile.commonui.rds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.rds.foundation.view.RoundedImageView
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.units.PricingUnit
import com.google.android.flexbox.FlexboxLayout

class ProductUnit @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Each constant names a theme style; create() applies it through ContextThemeWrapper rather
     * than defStyleAttr, so its values reach the constructor as theme attributes.
     */
    enum class Style(@StyleRes val styleRes: Int) {
        VERTICAL_LARGE(R.style.ProductUnit_Vertical_Large),
        VERTICAL_MEDIUM(R.style.ProductUnit_Vertical_Medium),
        VERTICAL_SMALL(R.style.ProductUnit_Vertical_Small),

        HORIZONTAL_LARGE(R.style.ProductUnit_Horizontal_Large),
        HORIZONTAL_MEDIUM(R.style.ProductUnit_Horizontal_Medium),
        HORIZONTAL_SMALL(R.style.ProductUnit_Horizontal_Small),
        HORIZONTAL_WOW(R.style.ProductUnit_Horizontal_Wow)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, style: Style): ProductUnit =
            ProductUnit(ContextThemeWrapper(context, style.styleRes))
    }

    var productImage: ImageView

    /**
     * 상품 이미지 뱃지 컨테이너
     */
    var imageBadgeGroup: ViewGroup

    var imageContainer: ConstraintLayout
    var ratingUnit: StarRating

    var primaryBadgeGroup: ViewGroup

    var secondaryBadgeGroup: ViewGroup

    var tertiaryBadgeGroup: ViewGroup

    var pricingUnit: PricingUnit

    /**
     * 상품 부가정보
     */
    var additionalInfo: ViewStub

    /**
     * 2차 상품 부가정보
     */
    var secondaryAdditionalInfo: ViewStub
    var brandLinkContainer: ViewGroup
    var brandLinkImage: ImageView
    var brandLinkText: TextView

    var topBadgeGroup: ViewGroup

    /**
     * 이미지 아래 상품 카드 컨텐츠
     */
    var underImageBadgeGroup: ViewGroup

    var similarProductText: TextView

    var similarProductLayout: ViewStub

    /**
     * The getter only echoes the stored value; the real spacing is the left margin of the
     * guideStart Space, and requestLayout is needed because editing layout params in place does
     * not trigger a new layout pass.
     */
    @Px
    var contentPaddingLeft: Int = 0
        set(value) {
            field = value
            findViewById<Space>(R.id.guideStart).layoutParams.also {
                (it as ViewGroup.MarginLayoutParams).leftMargin = value
                requestLayout()
            }
        }

    /**
     * Mirrors contentPaddingLeft using the right margin of guideEnd.
     */
    @Px
    var contentPaddingRight: Int = 0
        set(value) {
            field = value
            findViewById<Space>(R.id.guideEnd).layoutParams.also {
                (it as ViewGroup.MarginLayoutParams).rightMargin = value
                requestLayout()
            }
        }

    /**
     * Setting null or empty text hides the view with GONE so it takes no space; e.g. setting ""
     * gives GONE, and the getter then returns an empty text, not null, since TextView stores null
     * as empty. The three properties below follow the same rule.
     */
    var bottomInfo: CharSequence?
        get() = findViewById<TextView>(R.id.bottomInfoView).text
        set(value) {
            findViewById<TextView>(R.id.bottomInfoView).also {
                it.text = value
                it.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    var deliveryInfo: CharSequence?
        get() = findViewById<TextView>(R.id.deliveryInfoView).text
        set(value) {
            findViewById<TextView>(R.id.deliveryInfoView).also {
                it.text = value
                it.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    var secondaryDeliveryInfo: CharSequence?
        get() = findViewById<TextView>(R.id.secondaryDeliveryInfoView).text
        set(value) {
            findViewById<TextView>(R.id.secondaryDeliveryInfoView).also {
                it.text = value
                it.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    var title: CharSequence?
        get() = findViewById<TextView>(R.id.titleView).text
        set(value) {
            findViewById<TextView>(R.id.titleView).also {
                it.text = value
                it.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    init {
        // With attrs null and defStyleAttr 0, as from create(), the values come from the theme
        // only.
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.ProductUnit, defStyleAttr, 0
        )
        try {
            // Falls back to the vertical layout when neither attrs nor the theme set
            // android:layout.
            @LayoutRes val layoutRes = array.getResourceId(
                R.styleable.ProductUnit_android_layout, R.layout.view_rds_product_vertical
            )
            LayoutInflater.from(context).inflate(
                layoutRes, this, true
            )
        } finally {
            // Recycled in finally so the TypedArray is returned even if inflation throws.
            array.recycle()
        }

        // Runs after inflation; each property is non-null, so an id missing from the chosen layout
        // throws here.
        productImage = findViewById<ImageView>(R.id.productImageView)
        imageBadgeGroup = findViewById<LinearLayout>(R.id.imageBadgeContainerView)
        imageContainer = findViewById<ConstraintLayout>(R.id.ImageContainerView)
        ratingUnit = findViewById<StarRating>(R.id.ratingView)
        primaryBadgeGroup = findViewById<FlexboxLayout>(R.id.badgeContainerView)
        secondaryBadgeGroup = findViewById<FlexboxLayout>(R.id.secondaryBadgeContainerView)
        tertiaryBadgeGroup = findViewById<FlexboxLayout>(R.id.tertiaryBadgeContainerView)
        pricingUnit = findViewById<PricingUnit>(R.id.pricingUnitView)
        additionalInfo = findViewById<ViewStub>(R.id.additionalInfoView)
        secondaryAdditionalInfo = findViewById<ViewStub>(R.id.secondaryAdditionalInfoView)
        brandLinkContainer = findViewById<LinearLayout>(R.id.brandLinkLayout)
        brandLinkImage = findViewById<RoundedImageView>(R.id.brandLinkImageView)
        brandLinkText = findViewById<TextView>(R.id.brandLinkTextView)
        topBadgeGroup = findViewById<LinearLayout>(R.id.topBadgeContainerView)
        underImageBadgeGroup = findViewById<LinearLayout>(R.id.underImageBadgeContainerView)
        similarProductText = findViewById<TextView>(R.id.similarProductTextView)
        similarProductLayout = findViewById<ViewStub>(R.id.similarProductLayoutView)
    }

    /**
     * Only pricingUnit follows the enabled state; the other children keep theirs.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        pricingUnit.isEnabled = enabled
    }
}
