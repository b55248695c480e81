package com.telvilia.mobile.commonui.rds.productunit.base

import android.content.Context
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.base.ProductUnitSize
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

/**
 * 각 그룹의 상단 마진을 설정하는 구현체입니다.
 *
 * VerticalSpacingSupportedGroup을 구현한 그룹에만 적용됩니다.
 *
 * 순서
 * 1. 이전 그룹에 getSpecialBottomDivider로 지정된 여백이 있으면 그 값을 씁니다.
 * 2. 현재 그룹에 getSpecialTopDivider로 지정된 예외적인 여백이 있으면 그 값을 씁니다.
 * 3. 위에 해당하는 케이스가 없다면, 현재 그룹의 getTopDividerSet에서 사이즈에 맞는 여백을 얻습니다.
 * 4. 이전 그룹이 없거나 값을 얻지 못하면 0의 여백을 설정합니다.
 */
internal class TopMarginGroupSpacingParser(
    private val context: Context,
    private var productUnitStyle: ProductUnitStyle
) : LinearGroupSpacingParser, ProductUnitStyleChangeable by ProductUnitStyleChangeableImpl() {

    /**
     * 각 그룹 사이의 간격 설정 로직
     */
    override fun applyItemTopSpacing(
        group: ProductUnitGroupHolder<*>,
        previousGroup: ProductUnitGroupHolder<*>?,
        dataVO: ProductUnitDataVO?
    ) {
        if (group !is VerticalSpacingSupportedGroup) return
        // The previous group's special bottom value wins over every other rule. Any exception
        // gives a margin of 0.
        val topMargin = try {
            // 1. 이전 그룹에 지정된 하단 여백값이 있는지 확인
            (previousGroup as? VerticalSpacingSupportedGroup)
                ?.getSpecialBottomDivider(group, dataVO)
            // 2. 지정된 여백값이 없다면, 현재 그룹의 상단 여백을 계산해서 설정
                ?: computeTopMarginPx(group, previousGroup, dataVO)
        } catch (e: Exception) {
            e.reportProductUnitException("getSpecialBottomDivider", group.getGroupType())
            0
        }

        // 3. LayoutParams 상단 설정
        val params = group.getView().layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        params.topMargin = topMargin
        // Reassigned so that a newly created params object is attached and the view picks up the
        // changed margin.
        group.getView().layoutParams = params
    }

    /**
     * 각 그룹의 상단 여백 픽셀 값을 반환하는 로직.
     *
     * 1. getSpecialTopDivider로 지정된 예외적인 여백이 있는지 확인
     * 2. 그렇지 않다면 여백을 dp 값으로 가지고 있는 게터(getTopDividerSet)를 통해 설정해야 할 상단 여백 값을 읽어옴
     * 3. 프로덕트 유닛의 사이즈를 읽어와서 어떤 값을 쓸지 when 문으로 설정
     */
    private fun computeTopMarginPx(
        currentGroup: ProductUnitGroupHolder<*>,
        previousGroup: ProductUnitGroupHolder<*>?,
        dataVO: ProductUnitDataVO?
    ): Int {
        val specialRule = try {
            (currentGroup as? VerticalSpacingSupportedGroup)
                ?.getSpecialTopDivider(previousGroup, dataVO)
        } catch (e: Exception) {
            e.reportProductUnitException("getSpecialTopDivider", currentGroup.getGroupType())
            null
        }

        // Checked before the predecessor check, so a group with no previous group can get a
        // nonzero margin only through this rule.
        if (specialRule != null) return specialRule.toInt()
        // Otherwise the first exposed group gets no top margin.
        if (previousGroup == null) return 0

        val dividerSet: DividerSet = try {
            val groupWithMargins = currentGroup as? VerticalSpacingSupportedGroup ?: return 0
            groupWithMargins.topDividerSet ?: return 0
        } catch (e: Exception) {
            e.reportProductUnitException("getTopDividerSet", currentGroup.getGroupType())
            return 0
        }

        // For example, MEDIUM with mediumMarginDp 8 at density 2.0 gives 16px.
        val computedDp = when (productUnitStyle.size) {
            ProductUnitSize.SMALL -> dividerSet.smallMarginDp
            ProductUnitSize.MEDIUM -> dividerSet.mediumMarginDp
            ProductUnitSize.LARGE -> dividerSet.largeMarginDp
        }

        return context.dpToPxRounded(computedDp)
    }

    /**
     * The style is read each time a margin is computed, so a change takes effect on the next call.
     */
    override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) {
        this.productUnitStyle = productUnitStyle
    }
}
