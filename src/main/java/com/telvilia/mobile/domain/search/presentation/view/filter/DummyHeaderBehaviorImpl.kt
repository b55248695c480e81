/*
 * Sets the visibility and top margin of a dummy header view in a search result list. The header is
 * shown only when the list container has children. Its margin is based on the container's height,
 * the guided search bar's height and, in some A/B cases, an anchor view's height. The margin is
 * applied either directly or from the block passed to a 300 ms float animation. In every path that
 * continues past the null check, the top container's minimum height ends up 0.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter

import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.telvilia.mobile.commonui.widget.AnimationUtil
import com.telvilia.mobile.domain.search.abtest.SearchABTestMap
import com.telvilia.mobile.domain.search.features.SearchResultPageFeatures
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBar

class DummyHeaderBehaviorImpl : DummyHeaderBehavior {
    override fun updateDummyHeaderTopMargin(
        guidedSearchBar: GuidedSearchBar?,
        listContainer: ViewGroup?,
        hasTopContainer: View?,
        containerDummyHeader: View?,
        dummyHeader: View?,
        isSearchKeywordGone: Boolean
    ) {
        listContainer?.let { container ->
            val cacheScrollHeight = containerDummyHeader ?: return@let
            val containerHeight = container.height
            // A container with any child counts as having content. An empty container hides the
            // dummy header.
            val isVisibility = container.childCount > 0
            // The height comes from the bar's layout params, not its measured size. It is 0 when
            // the bar or its params are missing.
            val screenUnitSearchBarHeight = guidedSearchBar?.layoutParams?.height ?: 0

            cacheScrollHeight.visibility = if (isVisibility) View.VISIBLE else View.GONE

            // 최상단 1px dummeader 사용 유무
            if (cacheScrollHeight.visibility == View.VISIBLE) {
                val params = cacheScrollHeight.layoutParams as? ViewGroup.MarginLayoutParams
                val disableAnimation = SearchResultPageFeatures.isGuidedSearchAnimationDisabled()
                // This reduces to: guided bar animation is enabled and either the feature flag
                // does not disable it or the bar's param height is 0. For example, with the flag
                // disabling animation and a bar height of 56, no animation runs.
                val isRunAnimation = (!disableAnimation && GuidedSearchBar.isAnimationEnabled())
                        || (disableAnimation && GuidedSearchBar.isAnimationEnabled() && screenUnitSearchBarHeight == 0)
                if (isRunAnimation) {
                    // The trailing block does not read the animated value. It applies the same
                    // margin as the non-animated branch.
                    AnimationUtil.animateFloatValues(
                        (params?.topMargin ?: 0).toFloat(),
                        (guidedSearchBar?.barHeight ?: 0).toFloat(),
                        300L,
                        FastOutSlowInInterpolator(),
                    ) {
                        applyTopMargin(
                            target = cacheScrollHeight,
                            anchorView = dummyHeader,
                            barHeight = guidedSearchBar?.barHeight ?: 0,
                            topMargin = containerHeight,
                            isSearchKeywordGone = isSearchKeywordGone
                        )
                        hasTopContainer?.minimumHeight = 0
                    }
                } else {
                    applyTopMargin(
                        target = cacheScrollHeight,
                        anchorView = dummyHeader,
                        barHeight = guidedSearchBar?.barHeight ?: 0,
                        topMargin = containerHeight,
                        isSearchKeywordGone = isSearchKeywordGone
                    )
                    hasTopContainer?.minimumHeight = 0
                }
            } else {
                // The minimum height is reset even when the header is hidden, so all three
                // branches leave it at 0.
                hasTopContainer?.minimumHeight = 0
            }
        }
    }

    /**
     * Example: containerHeight 120, barHeight 48, anchor height 40, search bar off, margin not
     * fixed, keyword shown. The margin is 120 + 48 = 168, then 40 for the anchor gives 208. With
     * the keyword gone it stays 120. With the search bar on and the margin fixed it is 168.
     */
    private fun applyTopMargin(
        target: View,
        anchorView: View?,
        barHeight: Int,
        topMargin: Int,
        isSearchKeywordGone: Boolean
    ){
        val isSearchBarEnable = SearchABTestMap.isSearchBarEnabled()
        var updatedTopMargin = topMargin
        if (!isSearchBarEnable) {
            if(!SearchABTestMap.isTopMarginFixed()){
                updatedTopMargin = topMargin + (if (isSearchKeywordGone) 0 else barHeight)
            }
        } else {
            updatedTopMargin = (topMargin + barHeight)
        }

        // The target's params must be MarginLayoutParams. The object is edited in place before
        // being set back.
        val layoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = updatedTopMargin

        // Setting the params back on the view is what makes the changed margin take effect in the
        // next layout. The anchor height is added only when the margin is not fixed and the
        // keyword is shown.
        if(SearchABTestMap.isTopMarginFixed()){
            target.layoutParams = layoutParams
        } else {
            if(isSearchKeywordGone){
                target.layoutParams = layoutParams
            } else{
                // 앵커 뷰의 높이만큼 마진을 더한다.
                layoutParams.topMargin += (anchorView?.height ?: 0)
                target.layoutParams = layoutParams
            }
        }
    }
}
