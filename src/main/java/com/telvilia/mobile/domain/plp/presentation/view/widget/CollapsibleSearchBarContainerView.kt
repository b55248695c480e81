/*
 * Places a search bar next to a secondary back button and animates between two states. Expanded
 * gives the bar 30 start padding and 2 vertical margins, then fades the back button in. Collapsed
 * gives 0 padding and 4 margins, with the back button hidden at once. setExpanded is the entry
 * point: it stops both stored animators, then calls animateSearchBar, which interpolates from the
 * current values and on expand chains fadeInSubBackButton. The back button logs a click event,
 * tagged with the category from setCategory when one is set, then hands off to the host activity's
 * back handling.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.schema.GnbTopBackClick
import com.telvilia.mobile.commonui.widget.header.selectBorderDrawable
import com.telvilia.mobile.domain.plp.databinding.ViewCollapsibleSearchbarContainerBinding
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.toPixels
import com.telvilia.mobile.rds.parts.util.setVisible

class CollapsibleSearchBarContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's children are attached here during
     * construction.
     */
    private val binding: ViewCollapsibleSearchbarContainerBinding =
        ViewCollapsibleSearchbarContainerBinding.inflate(LayoutInflater.from(context), this)

    private var category: CategoryVO? = null
    /**
     * Holds the latest padding and margin animation, so the next setExpanded can cancel it and its
     * end listener can check whether it is still current.
     */
    private var collapseAnimator: ValueAnimator? = null

    /**
     * Holds the back button's alpha animation, cancelled by setExpanded and by fadeInSubBackButton
     * before a new fade begins.
     */
    private var fadeAnimator: ValueAnimator? = null

    init {
        setupBackButton()
        // The bordered background is applied only when the A/B flag is on; otherwise the search
        // bar keeps its layout default.
        if (CommonABTestMap.isSearchBarBorderEnabled()) applySearchBarBackground()
    }

    private fun setupBackButton() {
        ClickHookDispatcher.setOnClickListener(binding.subBackButton) { onBackButtonClicked(it) }
    }

    private fun onBackButtonClicked(v: View) {
        FluentLogger.createEventBuilder()
            .log(
                GnbTopBackClick.Builder(
                    GnbTopBackClick.Domain.GNB,
                    resources.getString(R.string.gnb_top_back_click_page_name),
                    GnbTopBackClick.EventName.CLICK_TOP_GNB_BACK,
                    0L
                ).setParentView("/plp").apply {
                    // The section name is added only after setCategory has supplied a category
                    // whose name is non-null.
                    category?.name?.let { setSectionName(it) }
                }.build()
            )
            .send()
        // If no activity can be found from the context, the click is still logged but no back
        // navigation happens.
        ActivityUtil.findActivity(context)?.onBackPressed()
    }

    /**
     * @param expand true이면 검색바 패딩을 30dp로 확장 (펼침 상태)
     *               false이면 0으로 축소 (접힘 상태)
     */
    fun setExpanded(expand: Boolean) {
        // Both animators are stopped first, so the new state starts from whatever padding, margins
        // and alpha the previous run had reached.
        collapseAnimator?.cancel()
        fadeAnimator?.cancel()
        if (expand) {
            // 펼침: 검색바 시작 패딩이 30dp로 애니메이션되고 완료 후 back 버튼 페이드인
            animateSearchBar(expand) { fadeInSubBackButton() }
        } else {
            // 접힘: back 버튼은 즉시 가리고, 검색바가 좌측 0dp로 애니메이션됨
            hideSubBackButton()
            // No onEnd is passed, so collapsing never brings the back button back.
            animateSearchBar(expand)
        }
    }

    fun setEditTextMinHeight(minHeight: Int) {
        // The value goes through the same toPixels conversion that every size in this class uses.
        binding.searchBar.editText.minHeight = minHeight.toPixels(context)
    }

    /**
     * 검색바 아이콘을 지정한 리소스로 바꾸고 20dp 크기로 맞춥니다.
     */
    fun setIconResource(resId: Int) {
        binding.searchBar.setIconImageResource(resId)
        // The search bar must contain this icon view or the !! throws; if the view has no layout
        // params yet, its size is left unchanged.
        binding.searchBar.findViewById<View>(com.telvilia.mobile.rds.units.R.id.icon_view)!!.let { view ->
            view.layoutParams?.apply {
                width = 20.toPixels(context)
                height = 20.toPixels(context)
                // Reassigning the params is what makes the view pick up the new 20 by 20 size.
                view.layoutParams = this
            }
        }
    }

    fun setCategory(category: CategoryVO) {
        this.category = category
    }

    fun setHintText(text: CharSequence?) {
        binding.searchBar.hintText = text
    }

    fun setSearchClickListener(listener: OnClickListener) {
        ClickHookDispatcher.setOnClickListener(binding.searchBar, listener)
        ClickHookDispatcher.setOnClickListener(binding.searchBar.editText, listener)
    }


    /**
     * Animates over 100 ms. onEnd runs either right away, when nothing needs to change, or when
     * the animation ends.
     */
    private fun animateSearchBar(expand: Boolean, onEnd: (() -> Unit)? = null) {
        val currentPaddingStart = binding.searchBar.paddingStart
        val targetPaddingStart = if (expand) 30.toPixels(context) else 0

        val layoutParams = binding.searchBar.layoutParams as MarginLayoutParams
        val currentMarginTop = layoutParams.topMargin
        val currentMarginBottom = layoutParams.bottomMargin

        val targetMarginTop = if (expand) 2.toPixels(context) else 4.toPixels(context)
        val targetMarginBottom = if (expand) 2.toPixels(context) else 4.toPixels(context)

        // The bar is already in the target state, so no animation runs. onEnd still runs, so
        // expanding an already expanded bar still fades the back button in.
        if (currentPaddingStart == targetPaddingStart && currentMarginTop == targetMarginTop && currentMarginBottom == targetMarginBottom) {
            onEnd?.invoke()
            return
        }

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 100
        animator.interpolator = AccelerateDecelerateInterpolator()

        animator.addUpdateListener { animation ->
            val fraction = animation.animatedFraction

            // Linear interpolation from the values captured before the animation started. For
            // example, going from 0 to a 90 px target gives 45 px at fraction 0.5. Only the start
            // padding changes.
            binding.searchBar.setPaddingRelative(
                (currentPaddingStart + (targetPaddingStart - currentPaddingStart) * fraction).toInt(),
                binding.searchBar.paddingTop,
                binding.searchBar.paddingEnd,
                binding.searchBar.paddingBottom
            )

            val lp = binding.searchBar.layoutParams as MarginLayoutParams
            lp.topMargin = (currentMarginTop + (targetMarginTop - currentMarginTop) * fraction).toInt()
            lp.bottomMargin = (currentMarginBottom + (targetMarginBottom - currentMarginBottom) * fraction).toInt()
            // Reassigning the same params object on each frame is what makes the new margins take
            // effect.
            binding.searchBar.layoutParams = lp
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // onEnd fires only if the ending animator is the one stored in collapseAnimator,
                // which is assigned right after start().
                if (animation == collapseAnimator) {
                    onEnd?.invoke()
                }
            }
        })

        animator.start()
        collapseAnimator = animator
    }

    private fun fadeInSubBackButton() {
        // Any running fade is stopped before the visibility check below, so two fades never
        // overlap.
        fadeAnimator?.cancel()
        val backButton = binding.subBackButton
        // 이미 완전히 보이는 상태면 추가 애니메이션 불필요
        if (backButton.visibility == View.VISIBLE && backButton.alpha >= 1f) return
        // The fade restarts from fully transparent, so a half-faded button still ends at full
        // opacity.
        backButton.alpha = 0f
        backButton.setVisible()

        fadeAnimator = ObjectAnimator.ofFloat(backButton, View.ALPHA, 0f, 1f).apply {
            duration = 100
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun hideSubBackButton() {
        val backButton = binding.subBackButton
        // Hidden immediately rather than animated, and the alpha is zeroed as well.
        backButton.visibility = View.GONE
        backButton.alpha = 0f
    }

    private fun applySearchBarBackground() {
        // Nothing happens if the search bar has no view with this id.
        binding.searchBar.findViewById<View>(R.id.background_view)?.setBackgroundResource(selectBorderDrawable(
            R.drawable.common_bg_rect_white_stoken_black_round_corner_44dp_2)
        )
    }

    companion object
}
