/*
 * Builds and binds a small StarRating part that shows an average and a bracketed review count
 * inside a linear product unit. createGroupView fixes the base look once per view. bindGroupData
 * sets the rating, count, theme, feature-gated ellipsis and logging tag, then layers a highlight
 * style on top when the data asks for it.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.rds.extension.StarRatingUtil
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.util.getColorSafely

/**
 * 별점 | 리뷰 개수 표시
 */
class StarRatingGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<StarRating>(context, productUnitStyle, groupType) {

    override fun createGroupView(): StarRating {
        return StarRating.create(context, StarRating.Style.STAR_RATING_SMALL).apply {
            includeFontPadding = false
            setEndTextColor(context.getColorSafely(com.telvilia.mobile.rds.elements.R.color.rds_bluegray_600))
            // The scalable style is applied when either the Home2 or the Plp2 font-scale check
            // returns true.
            if (FontScaleInfoProvider.applyFontScaleForHome2(context) || FontScaleInfoProvider.applyFontScaleForPlp2(context)) {
                StarRatingUtil.applyScalableStyle(this, style)
            }
        }
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_8_MEDIUM_6_SMALL_4
    }

    /**
     * Same gate as the single-star holder: starRatingVO must be non-null, and its average, read as
     * 0.0 when null, must not be negative.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.starRatingVO != null && (data.starRatingVO?.ratingAverage ?: 0.0) >= 0.0
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        val ratingView = view as StarRating
        val starRatingVO = data.starRatingVO

        ratingView.apply {
            setRating(starRatingVO?.ratingAverage ?: 0.0)
            setEndTextWithBracket(starRatingVO?.ratingCountText)
            applyTheme(starRatingVO?.theme)

            // CCO-5180 피처 플래그에 따라 리뷰 개수 말줄임 적용
            FeatureControl.createFeature("CCO-5180") {
                // Passes false when the VO or its ellipsize flag is null.
                setEndTextEllipsize(starRatingVO?.ratingCountEllipsize ?: false)
            }

            // 로깅 설정
            setTag(R.id.logging_key, "starRating")

            // 스타일 적용
            starRatingVO?.let {
                // Highlight runs after applyTheme, so the bluegray 900 count color set here
                // replaces the bluegray 600 set in createGroupView.
                if (it.isHighLightStyle) {
                    // Apply highlight style
                    StarRatingUtil.applyStarIcons(ratingView)
                    ratingView.setEndTextColor(
                        this@StarRatingGroupHolder.context.getColorSafely(com.telvilia.mobile.rds.elements.R.color.rds_bluegray_900)
                    )
                }
            }
        }
    }

    companion object : RdsGroupHolderFactory<StarRatingGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): StarRatingGroupHolder {
            return StarRatingGroupHolder(context, productUnitStyle, groupType)
        }
    }
}
