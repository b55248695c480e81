/*
 * Places a social-proof nudge inside a review summary view and mirrors it as a compact nudge in
 * the host activity's title bar, which animates in and out as the page scrolls.
 * bindSocialProofNudge is the entry point. It pads and styles the summary, binds the large nudge
 * flexbox and adapts its margins to the layout variant and screen width. It then inflates the
 * title bar once and, for the collapse-header type, binds the compact content and installs the
 * visibility callback. onScrollEvent later compares screen positions and feeds that callback,
 * which drives a four-state show/hide animation, so nothing animates until binding has run.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayout
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.findContainerView
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummarySocialProofNudgeVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.databinding.ReviewSummarySocialProofTitlebarV2Binding
import com.telvilia.mobile.domain.review.presentation.view.widget.animation.buildNudgeAnimation
import com.telvilia.mobile.domain.review.presentation.view.widget.animation.createSequenceAnimation
import com.telvilia.mobile.domain.review.presentation.view.widget.util.isReviewRevamp
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout

@Suppress("TooManyFunctions")
class ReviewSummaryViewSocialProofController {

    /**
     * Set only when the title bar binds collapse-header content. While it is null, scroll checks
     * still compute a result but nothing animates.
     */
    private var visibilityCallback: ((Boolean) -> Unit)? = null
    /**
     * Non-null after the first inflation. Its presence both blocks re-inflation and lets
     * onScrollEvent proceed.
     */
    private var titlebarBinding: ReviewSummarySocialProofTitlebarV2Binding? = null
    /**
     * The large nudge found in the summary view. Scroll checks measure it and the margin helpers
     * adjust it.
     */
    private var socialProofNudgeFlexbox: FlexboxLayout? = null
    /**
     * Kept, with hideAnimator, so each new show or hide request can cancel whatever animation is
     * still running.
     */
    private var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null
    /**
     * Target handed to the show animation. Both the large and compact bindings write it, so the
     * last binding to run wins, even when its template lookup finds nothing and writes null.
     */
    private var socialProofIconView: View? = null

    /**
     * Overwrites all four paddings: only the top gets a value and the other sides are reset to 0.
     */
    private fun applyContainerTopPadding(summaryView: View, topPaddingDp: Int) {
        val layoutContainer = summaryView.findViewById<View>(R.id.review_summary_container)
        layoutContainer?.setPadding(0, dpToPixels(topPaddingDp, summaryView.context), 0, 0)
    }

    /**
     * Non-revamp variant only. Screens up to 360dp wide show the marketing nudge and hide the
     * expand row. Wider screens do the opposite and attach the click listener to the expand row.
     * The hard casts require the marketing view to sit in a FrameLayout and the flexbox to have
     * margin params, otherwise a ClassCastException is thrown.
     */
    private fun configureSocialProofLayout(
        summaryView: View,
        nudgeMarketingView: View?,
        clickListener: View.OnClickListener?
    ) {
        val context = summaryView.context
        val expandLayout: View? = summaryView.findViewById(R.id.expand_review_rating_chart_layout_with_social_proof)

        if (isSmallScreen(context)) {
            expandLayout?.setGone()
            nudgeMarketingView?.setVisible()

            nudgeMarketingView?.let { view ->
                (view.layoutParams as FrameLayout.LayoutParams).apply {
                    // Lifts the marketing nudge 24dp and pins it to the right, while the large
                    // flexbox below keeps only 12dp of bottom margin on narrow screens.
                    bottomMargin = dpToPixels(24, context)
                    gravity = Gravity.RIGHT
                    view.layoutParams = this
                }
            }

            socialProofNudgeFlexbox?.let { flexbox ->
                (flexbox.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = dpToPixels(12, context)
                    flexbox.layoutParams = this
                }
            }
        } else {
            nudgeMarketingView?.setGone()
            expandLayout?.setVisible()
            expandLayout?.let { ClickHookDispatcher.setOnClickListener(it, clickListener) }

            socialProofNudgeFlexbox?.let { flexbox ->
                (flexbox.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Wider screens give the large flexbox 24dp of bottom margin instead of 12dp.
                    bottomMargin = dpToPixels(24, context)
                    flexbox.layoutParams = this
                }
            }
        }
    }

    /**
     * Applies the plain data model to the compact title-bar flexbox. The onViewCreated hook
     * captures the view created for the "social_proof_icon" path, so the show animation can target
     * it.
     */
    private fun bindSmallFlexbox(flexBoxVO: FlexBoxVO?) {
        titlebarBinding?.apply {
            collapseHeaderRightSocialFlexbox?.applyDataModel(
                flexBoxVO = flexBoxVO,
                onViewCreated = { path, item, view ->
                    if (path == "social_proof_icon") socialProofIconView = view
                },
                overflowBlockedByFlexWrap = true
            )
        }
    }

    /**
     * Order matters here: the server-driven layout binds first, then the plain model, then the
     * callback is installed. A later icon capture therefore overrides an earlier one.
     */
    private fun bindCollapseHeader(vo: ReviewSummaryVO){
        titlebarBinding?.normalTitlebar?.setVisible()
        titlebarBinding?.collapseHeaderRightSocialFlexbox?.apply{
            val flexboxParams = layoutParams as ViewGroup.LayoutParams
            (flexboxParams as? FrameLayout.LayoutParams)?.gravity = Gravity.END
            layoutParams = flexboxParams
        }
        vo.socialProofNudge?.smallContent?.sduiFlexbox?.let { sduiFlexbox ->
            titlebarBinding?.apply {
                collapseHeaderRightSocialFlexbox?.let { flexbox ->
                    flexbox.bindFlexLayout(
                        sduiFlexbox,
                        DependenciesProviderImpl.createCommonProvider(flexbox.context)
                    )
                    val container = flexbox.findContainerView()
                    val holder = container?.viewHolder?.findTemplateNodeById("social_proof_icon") as? ViewHolder
                    socialProofIconView = holder?.view
                }
            }
        }

        bindSmallFlexbox(vo.socialProofNudge?.smallContent?.flexbox)
        setVisibilityCallback(vo.socialProofNudge?.smallContent?.logging)
    }

    /**
     * Width is forced to MATCH_PARENT. A server-driven layout is preferred, and the plain model is
     * used only when it is absent. The exposure log is sent on either path, and the looked-up
     * flexbox is stored even when it is null.
     */
    private fun bindBigNudgeFlexbox(
        summaryView: View,
        socialProofNudge: ReviewSummarySocialProofNudgeVO,
        isReviewRevamp: Boolean
    ) {
        val socialProofNudgeFlexbox =
            summaryView.findViewById<FlexboxLayout>(R.id.social_proof_nudge_flexbox)

        socialProofNudgeFlexbox?.run {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            val sduiFlexbox = socialProofNudge.bigContent?.sduiFlexbox
            if (sduiFlexbox != null) {
               bindFlexLayout(
                   sduiFlexbox,
                   DependenciesProviderImpl.createCommonProvider(context),
                   ViewGroup.LayoutParams.MATCH_PARENT,
                   overflowBlockedByFlexWrap = true
               )
                val container = findContainerView()
                val holder = container?.viewHolder?.findTemplateNodeById("social_proof_icon") as? ViewHolder
                socialProofIconView = holder?.view
            } else {
                applyDataModel(socialProofNudge.bigContent?.flexbox)
            }
            ComponentLogFacade.sendExposureLogs(socialProofNudge.bigContent?.logging)
        }
        this.socialProofNudgeFlexbox = socialProofNudgeFlexbox
    }

    /**
     * Shows when the large nudge's bottom edge is above the flow view's top on screen. For
     * example, flexbox top 300 plus height 120 gives 420, and a flow view top of 500 gives 420 <
     * 500, so the callback receives true.
     */
    private fun checkLayoutBelowView(
        socialProofNudgeFlexbox: FlexboxLayout,
        controller: ReviewSummaryViewSocialProofController,
        nudgeFlowView: View
    ) {
        val nudgeFlowLocation = IntArray(2)
        nudgeFlowView.getLocationOnScreen(nudgeFlowLocation)
        val socialProofNudgeLocation = IntArray(2)
        socialProofNudgeFlexbox.getLocationOnScreen(socialProofNudgeLocation)

        controller.visibilityCallback?.invoke(
            socialProofNudgeLocation[1] + socialProofNudgeFlexbox.height < nudgeFlowLocation[1]
        )
    }

    /**
     * Makes the same bottom-versus-top comparison, reading the height before the on-screen
     * location.
     */
    private fun checkLayoutAboveView(
        nudgeFlowView: View,
        socialProofNudgeFlexbox: FlexboxLayout,
        controller: ReviewSummaryViewSocialProofController
    ) {
        val nudgeFlowLocation = IntArray(2)
        nudgeFlowView.getLocationOnScreen(nudgeFlowLocation)
        val socialProofNudgeLocation = IntArray(2)
        val socialProofFlexHeight = socialProofNudgeFlexbox.height
        socialProofNudgeFlexbox.getLocationOnScreen(socialProofNudgeLocation)

        controller.visibilityCallback?.invoke(
            socialProofNudgeLocation[1] + socialProofFlexHeight < nudgeFlowLocation[1]
        )
    }

    /**
     * Adds 16dp horizontal margins to the title container. The text size uses DIP units, so the
     * system font scale does not enlarge it. The typeface is loaded from assets on every call.
     */
    private fun styleTitleText(titleContainer: View?, titleText: TextView?) {
        titleContainer?.let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = dpToPixels(16, it.context)
                marginEnd = dpToPixels(16, it.context)
                it.layoutParams = this
            }
        }

        titleText?.let {
            with(it) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23f)
                setTextColor(WidgetUtil.parseColor("#212B36"))
                gravity = Gravity.LEFT
                typeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = dpToPixels(2, context)
                    layoutParams = this
                }
            }
        }
    }

    /**
     * Runs at most once per controller. Later binds with different data keep the first title bar
     * and never rebind the collapse header. If no FragmentActivity or title fragment is found, the
     * binding is still created but stays unattached, and scroll events still proceed.
     */
    private fun inflateTitlebar(
        summaryView: View,
        vo: ReviewSummaryVO,
        socialProofNudge: ReviewSummarySocialProofNudgeVO,
    ) {
        if (titlebarBinding != null) return

        titlebarBinding = ReviewSummarySocialProofTitlebarV2Binding.inflate(
            LayoutInflater.from(summaryView.context)
        )

        val activity = ActivityUtil.findActivity(summaryView.context) as? FragmentActivity
        val titleContainer = activity?.let {
            val fragment = it.supportFragmentManager.findFragmentById(R.id.title_container)
            fragment?.view?.findViewById<ViewGroup>(R.id.layout_container)
        }

        titleContainer?.findViewById<ViewGroup>(R.id.layout_title)?.apply {
            // Replaces whatever the title area held with the inflated title bar.
            removeAllViews()
            addView(
                titlebarBinding?.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Hides the search button's parent view, not the button itself.
        if (CommonABTestMap.shouldHideSearchButton()){
            titleContainer?.findViewById<View>(R.id.button_search)?.apply {
                parent?.let {
                    if (it is View) it.setGone()
                }
            }
        }
        // Only this nudge type binds compact content and installs visibilityCallback. For other
        // types, scroll events have no visible effect.
        if (socialProofNudge.type == "COLLAPSE_HEADER_END"){
            bindCollapseHeader(vo)
        }
    }

    // Shows the title bar nudge once the big nudge has scrolled above the event's view, hides it otherwise.
    fun onScrollEvent(event: ReviewSummarySocialProofScrollEvent?) {
        // Requires inflateTitlebar to have run, which only happens through a successful
        // bindSocialProofNudge.
        if (titlebarBinding == null) return
        val safeEvent = event ?: return
        val nudgeFlowView = safeEvent.view ?: return
        val socialProofNudgeFlexbox = socialProofNudgeFlexbox ?: return
        // Picks one of the two position checks through feature control. Both pass this
        // controller's callback the same comparison.
        FeatureControl.runFeatureOrFallback(
            "ECFS-94205",
            {
                checkLayoutBelowView(socialProofNudgeFlexbox, this, nudgeFlowView)
            },
            {
                checkLayoutAboveView(nudgeFlowView, socialProofNudgeFlexbox, this)
            }
        )
    }

    fun bindSocialProofNudge(
        vo: ReviewSummaryVO?,
        summaryView: View,
        titleContainer: View?,
        titleText: TextView?,
        nudgeMarketingView: View?,
        clickListener: View.OnClickListener?
    ) {
        // At least one big-content model is required. Without one, neither the summary nor the
        // title bar is touched.
        if (vo?.socialProofNudge?.bigContent?.flexbox == null && vo?.socialProofNudge?.bigContent?.sduiFlexbox == null) return
        applyNudge(vo, summaryView, titleContainer, titleText, nudgeMarketingView, clickListener)
    }

    @Suppress("CyclomaticComplexMethod")
    private fun applyNudge(vo: ReviewSummaryVO?,
                           summaryView: View,
                           titleContainer: View?,
                           titleText: TextView?,
                           nudgeMarketingView: View?,
                           clickListener: View.OnClickListener?){
        val socialProofNudge = vo?.socialProofNudge ?: return
        val isReviewRevamp = isReviewRevamp(vo.viewType)

        // The revamp layout gets no top padding and others get 8dp.
        applyContainerTopPadding(summaryView, if (isReviewRevamp) 0 else 8)
        styleTitleText(titleContainer, titleText)

        bindBigNudgeFlexbox(summaryView, socialProofNudge, isReviewRevamp)

        // In the revamp layout, these margins replace configureSocialProofLayout entirely. The !!
        // is reached only when layout params exist, which implies the flexbox was found.
        if (isReviewRevamp) {
            (socialProofNudgeFlexbox?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                bottomMargin = 0
                topMargin = dpToPixels(4, socialProofNudgeFlexbox!!.context)
                socialProofNudgeFlexbox?.layoutParams = this
            }
        } else {
            configureSocialProofLayout(summaryView, nudgeMarketingView, clickListener)
        }

        // Runs after bindBigNudgeFlexbox, so the compact header's icon lookup overrides the one
        // from the large nudge.
        inflateTitlebar(summaryView, vo, socialProofNudge)
    }

    /**
     * Does nothing until a bind has found the flexbox. dp are converted with the flexbox's own
     * context.
     */
    fun setBottomMargin(bottomMarginDp: Int) {
        (socialProofNudgeFlexbox?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            socialProofNudgeFlexbox?.context?.let { bottomMargin = dpToPixels(bottomMarginDp, it) }
            socialProofNudgeFlexbox?.layoutParams = this
        }
    }

    /**
     * The flag is captured in the closure and reaches both animation directions unchanged.
     */
    private fun setVisibilityCallback(logging: LoggingVO?, shouldHideDefaultTitleBar: Boolean = false){
        visibilityCallback = { shouldShow ->
            runNudgeAnimation(
                isEndVersion = shouldShow,
                logging = logging,
                shouldHideDefaultTitleBar = shouldHideDefaultTitleBar,
            )
        }
    }

    private fun isSmallScreen(context: Context?): Boolean {
        // Width in dp is truncated. For example, 1080px at density 3.0 gives 360, which counts as
        // small, while 1440px at 3.5 gives 411, which does not. A missing context counts as not
        // small.
        val displayMetrics = context?.resources?.displayMetrics
        val screenWidthDp = displayMetrics?.let { metrics ->
            (metrics.widthPixels / metrics.density).toInt()
        }
        return screenWidthDp != null && screenWidthDp <= 360
    }

    /**
     * Starts HIDDEN, so hide requests are ignored until a show has begun. Each animation's start
     * and end listeners move it through SHOWING, SHOWN, HIDING and HIDDEN.
     */
    private var state = SocialProofOnTopState.HIDDEN

    private fun runNudgeAnimation(
        isEndVersion: Boolean,
        logging: LoggingVO?,
        shouldHideDefaultTitleBar: Boolean,
    ){

        if (isEndVersion) {
            // Repeated show requests while showing or shown are dropped. A show during HIDING goes
            // ahead and cancels the hide.
            if (state == SocialProofOnTopState.SHOWN || state == SocialProofOnTopState.SHOWING) return
            titlebarBinding?.let { binding ->
                hideAnimator?.cancel()
                showAnimator?.cancel()

                // The icon view may be null if no binding captured it. It is passed through as is.
                val showAnimators = createSequenceAnimation(binding.collapseHeaderRight, socialProofIconView)
                showAnimators.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        state = SocialProofOnTopState.SHOWING
                        ComponentLogFacade.sendExposureLogs(logging)
                        // Views are made visible when the animation starts, so the entrance
                        // animation plays on visible views.
                        binding.collapseHeaderRight.setVisible()
                        binding.collapseHeaderRightSocialFlexbox?.setVisible()
                        if (shouldHideDefaultTitleBar) {
                            binding.normalTitlebar?.setGone()
                        }
                    }
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                showAnimators.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Reaching SHOWN here is what blocks further show requests until a hide
                        // starts.
                        state = SocialProofOnTopState.SHOWN
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                showAnimator = showAnimators
                showAnimators.start()
            }
        } else {
            // Mirror of the show guard: a hide during SHOWING goes ahead and cancels the show.
            if (state == SocialProofOnTopState.HIDDEN || state == SocialProofOnTopState.HIDING) return
            titlebarBinding?.let { binding ->
                showAnimator?.cancel()
                hideAnimator?.cancel()

                // Only the header container is animated on the way out, not the icon.
                val hideAnimators = buildNudgeAnimation(binding.collapseHeaderRight)
                hideAnimators.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        state = SocialProofOnTopState.HIDING
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                hideAnimators.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        state = SocialProofOnTopState.HIDDEN
                        // Views are removed only after the hide finishes, so the exit animation
                        // stays visible. A cancelled hide reaches this too.
                        binding.collapseHeaderRight.setGone()
                        binding.collapseHeaderRightSocialFlexbox?.setGone()
                        if (shouldHideDefaultTitleBar) {
                            binding.normalTitlebar?.setVisible()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                hideAnimator = hideAnimators

                hideAnimators.start()
            }
        }
    }


    /**
     * Tracks the title-bar nudge's animation phase so show and hide requests are not repeated.
     */
    enum class SocialProofOnTopState {
        SHOWING, SHOWN, HIDING, HIDDEN
    }
}
