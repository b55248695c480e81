/*
 * Hosts a search bar that, on activation, widens its start padding and vertical margins in one
 * short animation and then fades in either a back button or a logo-and-dropdown pair, depending on
 * the family-app flag. Deactivation hides those side views at once and animates the bar back to
 * zero padding and margins. The four animator fields are shared state: each reveal or state change
 * cancels the relevant running animators before starting new ones. The back button logs an
 * optional schema and then presses back on the host activity. ScrollDelegate color changes are
 * passed straight to the search bar.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.RluxViewCoallpsibleSearchbarContainerBinding
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setVisible

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RluxCollapsibleSearchBarContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_RluxCollapsibleSearchBarContainerView(context, attrs, defStyleAttr), ScrollDelegate {
    fun hide() {
        visibility = View.GONE
    }

    fun setCategory(categoryVO: CategoryVO) {
        binding.searchBar.bind(categoryVO)
    }

    /**
     * Inflated with this view as parent, so the bar's layout params are the container's
     * MarginLayoutParams used by animatePadding. Property initializers and init blocks run in
     * source order, so this must stay above the init block that uses binding.
     */
    private val binding = RluxViewCoallpsibleSearchbarContainerBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Chooses the expanded start padding (64 dp when true, 36 dp when false) and whether
     * activation reveals the logo and dropdown or the back button.
     */
    private var familyAppDropDownEnabled = false

    @Inject
    lateinit var referrerStore: ReferrerStore

    /**
     * Always refers to the most recently started padding animator. onAnimationEnd compares against
     * it to decide whether to run the completion callback.
     */
    private var slideAnimator: ValueAnimator? = null
    private var backButtonAnimator: ValueAnimator? = null
    private var logoAnimator: ValueAnimator? = null
    private var familyAppAnimator: ValueAnimator? = null

    init {
        initBackClickHook()
        with(binding.searchBar) {
            searchBar.editText.minHeight = dpToPxRounded(context, 39)
            searchBar.hintText = context.getString(R.string.rlux_home_search_bar_hint)
            setPadding(0, 0, 0, 0)
            setBackgroundResource(com.telvilia.mobile.commonui.R.color.rds_transparent)
            setLogoSize(54, 12)
        }
    }

    fun setCustomSearchClickLogging(customSearchClickLogging: SchemaModel) {
        binding.searchBar.customSearchClickLogging = customSearchClickLogging
    }

    fun activate() {
        applyState(true)
    }

    fun deactivate() {
        applyState(false)
    }

    /**
     * Only the slide and back-button animators are cancelled here. The logo and dropdown animators
     * are cancelled inside revealFamilyAppViews instead. Side views are revealed only after the
     * padding expansion finishes, but are hidden before the padding shrinks.
     */
    private fun applyState(isActive: Boolean) {
        slideAnimator?.cancel()
        backButtonAnimator?.cancel()

        if (isActive) {
            animatePadding(true) {
                revealSubViews()
            }
        } else {
            if (familyAppDropDownEnabled) {
                hideFamilyAppViews()
                animatePadding(false, null)
            } else {
                hideBackButton()
                animatePadding(false, null)
            }
        }
    }

    /**
     * When enabled, the logo gets its drawable and white tint, and its click is forwarded to the
     * dropdown only while the dropdown is visible. Both views start gone and appear on the next
     * activate(). Passing false only clears the flag.
     */
    fun setFamilyAppDropDownEnabled(isEnabled: Boolean) {
        familyAppDropDownEnabled = isEnabled
        if( isEnabled ){
            with(binding.subImageLogo) {
                setImageResource(R.drawable.ic_rlux_rlux_home_selected)
                setColorFilter(ContextCompat.getColor(context, R.color.rds_white))
                ClickHookDispatcher.setOnClickListener(this) {
                    val dropdown = binding.subImageFamilyAppDropDown
                    if (dropdown.visibility == View.VISIBLE) {
                        // 로고 클릭을 드롭다운 클릭으로 전달
                        binding.subImageFamilyAppDropDown.callOnClick()
                    }

                }
            }
            binding.subImageLogo.setVisibleOrGone(false)
            binding.subImageFamilyAppDropDown.setVisibleOrGone(false)
        }
    }

    /**
     * Interpolates from the current padding and margins, so it can take over from a cancelled
     * animation mid-way. Example: expanding in family-app mode from 0 to 64 dp, at progress 0.5
     * the start padding is 32 dp in px and each margin is 1 dp in px.
     */
    private fun animatePadding(expand: Boolean, onFinished: (() -> Unit)?) {
        val startPadding = binding.searchBar.paddingStart

        val targetPadding = if (expand)
            Dp.toPx(
                if (familyAppDropDownEnabled) {
                    64
                } else {
                    36
                }, context
            )
        else 0

        val params = binding.searchBar.layoutParams as ViewGroup.MarginLayoutParams
        val startTopMargin = params.topMargin
        val startBottomMargin = params.bottomMargin

        val targetTopMargin = if (expand) Dp.toPx(2, context) else 0
        val targetBottomMargin = if (expand) Dp.toPx(2, context) else 0

        // Already at the target, the callback runs right away with no animation. So activate() on
        // an already expanded bar still reveals the side views.
        if (startPadding == targetPadding && startTopMargin == targetTopMargin && startBottomMargin == targetBottomMargin) {
            onFinished?.invoke()
            return
        }

        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 100
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { value ->
                val progress = value.animatedFraction
                // animatedFraction is the eased fraction between 0 and 1, so padding moves along
                // the accelerate-decelerate curve. The value is truncated to whole pixels.
                val padding = (startPadding + (targetPadding - startPadding) * progress).toInt()
                val searchBar = binding.searchBar
                searchBar.setPaddingRelative(
                    padding,
                    searchBar.paddingTop,
                    searchBar.paddingEnd,
                    searchBar.paddingBottom
                )

                // The margins are written back through the layoutParams setter so the bar is laid
                // out again on each frame.
                val layoutParams = binding.searchBar.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin =
                    (startTopMargin + (targetTopMargin - startTopMargin) * progress).toInt()
                layoutParams.bottomMargin =
                    (startBottomMargin + (targetBottomMargin - startBottomMargin) * progress).toInt()
                binding.searchBar.layoutParams = layoutParams
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Only the latest padding animation runs the callback
                    if (animation == slideAnimator) {
                        onFinished?.invoke()
                    }
                }
            })
        }
        animator.start()
        slideAnimator = animator
    }

    private fun revealSubViews() {
        if (familyAppDropDownEnabled) {
            revealFamilyAppViews()
        } else {
            revealBackButton()
        }
    }

    private fun revealBackButton() {
        backButtonAnimator?.cancel()
        val subBackButton = binding.subBackButton
        // A button that is partly faded is reset to alpha 0 and faded in from scratch. A fully
        // shown button is left untouched.
        if (subBackButton.visibility != View.VISIBLE || subBackButton.alpha < 1f) {
            subBackButton.alpha = 0f
            subBackButton.setVisible()
            val animator = ObjectAnimator.ofFloat(subBackButton, View.ALPHA, 0f, 1f).apply {
                duration = 100
                interpolator = AccelerateDecelerateInterpolator()
            }
            animator.start()
            backButtonAnimator = animator
        }
    }

    private fun revealFamilyAppViews() {
        familyAppAnimator?.cancel()
        logoAnimator?.cancel()

        val familyAppDropDown = binding.subImageFamilyAppDropDown
        // A fully shown dropdown ends the method here, so the logo is not checked either.
        if (familyAppDropDown.visibility == View.VISIBLE && familyAppDropDown.alpha >= 1f) {
            return
        }
        familyAppDropDown.alpha = 0f
        familyAppDropDown.setVisible()
        ObjectAnimator.ofFloat(familyAppDropDown, View.ALPHA, 0f, 1f).apply {
            duration = 100
            interpolator = AccelerateDecelerateInterpolator()
        }.also {
            it.start()
            familyAppAnimator = it
        }
        // The logo fades only if it is not already fully shown. The dropdown fade above runs
        // whenever this point is reached.
        val logoDrawable = binding.subImageLogo
        if (logoDrawable.visibility != View.VISIBLE || logoDrawable.alpha < 1f) {
            logoDrawable.alpha = 0f
            logoDrawable.setVisible()
            ObjectAnimator.ofFloat(logoDrawable, View.ALPHA, 0f, 1f).apply {
                duration = 100
                interpolator = AccelerateDecelerateInterpolator()
            }.also {
                it.start()
                logoAnimator = it
            }
        }
    }

    /**
     * Hides with no animation. Resetting alpha to 0 makes the next reveal pass its visibility
     * check and fade from zero.
     */
    private fun hideBackButton() = with(binding) {
        subBackButton.apply {
            visibility = View.GONE
            alpha = 0f
        }
    }

    /**
     * Hides both family-app views at once. Zero alpha lets revealFamilyAppViews fade them in again
     * later.
     */
    private fun hideFamilyAppViews() = with(binding) {
        subImageFamilyAppDropDown.apply {
            visibility = View.GONE
            alpha = 0f
        }
        subImageLogo.apply {
            visibility = View.GONE
            alpha = 0f
        }
    }

    /**
     * Optional schema for back-button logging. While it is null, a click only performs the back
     * navigation.
     */
    private var gnbTopBackClickLogging: SchemaModel? = null

    private fun initBackClickHook() {
        ClickHookDispatcher.setOnClickListener(binding.subBackButton) {
            gnbTopBackClickLogging?.apply {
                // Writes the current tracking referrer into the schema's extra map before each
                // send, overwriting the value from the previous click.
                extra["currentView"] = referrerStore.trackingReferrer

                FluentLogger.createEventBuilder()
                    .withSchema(this)
                    .send()
            }
            // If no activity is found from this view's context, the click does nothing more after
            // logging.
            val activity = ActivityUtil.findActivity(context)
            activity?.onBackPressed()
        }
    }

    /**
     * Progress comes from the scroll owner and is handed to the search bar unchanged.
     */
    override fun updateColor(progress: Float) {
        binding.searchBar.updateColor(progress)
    }


    fun setGnbTopBackClickLogging(gnbTopBackClickLogging: SchemaModel) {
        this.gnbTopBackClickLogging = gnbTopBackClickLogging
    }

    fun setVisibleInThreshold(threshold: Boolean) {
        // A true threshold shows the container and false removes it from layout. translationZ is
        // not changed here, unlike in the two show methods below.
        this.visibility = if (threshold) View.VISIBLE else View.GONE
    }

    fun showBehindContent() {
        // 검색바를 뒤(z=-1)로 내려서 노출
        translationZ = -1f
        visibility = View.VISIBLE
    }

    fun showInFront() {
        // 검색바를 기본 높이(z=0)로 올려서 노출
        translationZ = 0f
        visibility = View.VISIBLE
    }

    companion object
}
