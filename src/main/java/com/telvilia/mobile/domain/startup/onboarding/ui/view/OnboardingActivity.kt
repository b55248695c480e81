/*
 * Runs a paged onboarding screen: a ViewPager2 shows the pages from the view model's state, its
 * own swiping is turned off, and swipes come through a gesture overlay that asks whether a
 * previous or next page exists. Page changes, the main button and the skip button all report to
 * OnboardingViewModel. The view model answers with view events that advance the pager, open the
 * main screen, show a finish toast or send the app to the background. Going to the background sets
 * a flag that onDestroy reads to release the logger and kill the process.
 */
package com.telvilia.mobile.domain.startup.onboarding.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder
import com.telvilia.mobile.domain.intro.R
import com.telvilia.mobile.domain.intro.databinding.ActivityOnboardingBinding
import com.telvilia.mobile.domain.startup.onboarding.model.PageButtonVO
import com.telvilia.mobile.domain.startup.onboarding.ui.viewmodel.OnboardingViewModel
import com.telvilia.mobile.domain.startup.onboarding.ui.viewstate.IndicatorInfo
import com.telvilia.mobile.domain.startup.onboarding.ui.viewstate.OnboardingPage
import com.telvilia.mobile.domain.startup.onboarding.ui.viewstate.OnboardingViewEvent
import com.telvilia.mobile.domain.startup.onboarding.ui.viewstate.OnboardingViewState
import com.telvilia.mobile.domain.startup.onboarding.view.OnboardingPagerAdapter
import com.telvilia.mobile.domain.startup.onboarding.view.SwipeController
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.logger.Molly
import com.telvilia.mobile.rds.extension.bindTextButtonWithOptions
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {
    companion object {
        /**
         * Puts the optional launching intent and the organic-start flag into extras. moveToGateway
         * reads them back under the same keys, so the strings must match. A null source leaves its
         * extra out.
         */
        fun createIntent(context: Context, source: Intent?, isOrganicStart: Boolean): Intent {
            return Intent(context, OnboardingActivity::class.java).apply {
                source?.let { putExtra("source_intent", it) }
                putExtra("is_organic_start", isOrganicStart)
            }
        }
    }

    private val viewModel: OnboardingViewModel by viewModels()

    @Inject
    lateinit var mainRemoteIntentBuilder: MainRemoteIntentBuilder

    private val pagerAdapter = OnboardingPagerAdapter()
    private val toastManager: ToastManager by lazy { ToastManager(this) }

    private lateinit var binding: ActivityOnboardingBinding

    // Set when onboarding is left for good; the process is then killed in onDestroy.
    private var pendingExit: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)

        // setupViews must run before the observers are registered, because their callbacks use
        // binding, which is lateinit.
        setupViews()
        viewModel.viewEvent.observeLiveEvent(this, ::handleViewEvent)
        viewModel.viewState.observe(this) { onViewStateChanged(it) }
    }

    override fun getLayoutResId(): Int = R.layout.activity_onboarding
    /**
     * This base-class hook is left empty. The views are set up in setupViews, which onCreate
     * calls.
     */
    override fun setUpViews() {}

    override fun onDestroy() {
        super.onDestroy()
        // Only exitToBackground sets this flag, so finishing through moveToGateway leaves the
        // process alive.
        if (pendingExit) {
            killApp()
        }
    }

    override fun onBackPressed() {
        // Back does not use the default finish. It goes to the view model, and any reaction comes
        // back through handleViewEvent.
        viewModel.onBackPressed()
    }

    private fun setupViews() {
        NewGnbUtils.setStatusBarColorRes(this, R.color.rds_white)
        binding = ActivityOnboardingBinding.bind(findViewById(R.id.container))
        binding.viewPager.adapter = pagerAdapter
        // Turns off ViewPager2's own swiping, so pages move only through the SwipeController on
        // the overlay, limited by canSwipeBackward and canSwipeForward.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(createPageChangeCallback())
        binding.touchOverlay.addOnGestureListener(
            SwipeController(
                binding.viewPager,
                ::canSwipeBackward,
                ::canSwipeForward,
            ),
        )
        ClickHookDispatcher.setOnClickListener(binding.button) { onNextClicked(it) }
    }

    private fun onNextClicked(v: View) {
        // getPage can return null, and that null is passed on to the view model as it is.
        val currentPage = pagerAdapter.getPage(binding.viewPager.currentItem)
        viewModel.onButtonClicked(currentPage)
    }

    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback {
        return object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val page = pagerAdapter.getPage(position)
                // A position with no page behind it is ignored. Otherwise the new page's indicator
                // and buttons are bound before the view model is told.
                if (page != null) {
                    showPage(page)
                    viewModel.onPageSelected(page)
                }
            }
        }
    }

    private fun handleViewEvent(event: OnboardingViewEvent) {
        when (event) {
            is OnboardingViewEvent.MoveToGateway -> moveToGateway()
            is OnboardingViewEvent.ShowNextPage -> showNextPage()
            is OnboardingViewEvent.FinishOnboarding -> exitToBackground()
            is OnboardingViewEvent.ShowOnboardingFinishMessage -> showFinishMessage()
        }
    }

    private fun canSwipeForward(): Boolean {
        return hasNextPage()
    }

    private fun canSwipeBackward(): Boolean {
        return hasPreviousPage()
    }

    private fun hasPreviousPage(): Boolean {
        val current = pagerAdapter.getPage(binding.viewPager.currentItem) ?: return false
        // Uses the page's own indicator index rather than the adapter position. Example: with
        // totalCount 3, index 0 allows only forward and index 2 allows only backward.
        return current.indicatorInfo.currentIndex > 0
    }

    private fun hasNextPage(): Boolean {
        val current = pagerAdapter.getPage(binding.viewPager.currentItem) ?: return false
        // Index 1 of 3 gives 1 < 2, so a forward swipe is allowed. A count of 1 never allows one.
        return current.indicatorInfo.currentIndex < current.indicatorInfo.totalCount - 1
    }

    private fun exitToBackground() {
        // The flag must be set before finish(), so the onDestroy that follows kills the process.
        // The toast is cancelled so the finish message does not stay on screen after the task has
        // gone to the background.
        pendingExit = true
        moveTaskToBack(true)
        toastManager.cancelToast()
        finish()
    }

    private fun killApp() {
        // The logger is released first, because killProcess ends the process and no code runs
        // after it.
        Molly.release()
        Process.killProcess(Process.myPid())
    }

    private fun moveToGateway() {
        // Stops the main screen from starting a second time when the activity is already
        // finishing.
        if (isFinishing) return

        mainRemoteIntentBuilder.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // The extras are read only when they are present, so an activity launched without
            // createIntent leaves the builder's defaults alone.
            if (intent.hasExtra("source_intent")) {
                setSourceIntent(intent.getParcelableExtra<Intent>("source_intent"))
            }
            if (intent.hasExtra("is_organic_start")) {
                setIsOrganicStart(intent.getBooleanExtra("is_organic_start", false))
            }
        }.start(this)
        finish()
    }

    private fun onViewStateChanged(viewState: OnboardingViewState) {
        applyPages(viewState.pages)
    }

    private fun showNextPage() {
        // Ends any fake drag still in progress before moving one page ahead.
        binding.viewPager.endFakeDrag()
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
    }

    private fun showFinishMessage() {
        toastManager.showMessage(getString(com.telvilia.mobile.commonui.R.string.msg_app_finish))
    }

    private fun applyPages(pages: List<OnboardingPage>) {
        pagerAdapter.setPages(pages)
        // Shows the first page's indicator and buttons right away. An empty list binds nothing and
        // leaves the earlier bindings in place.
        pages.getOrNull(0)?.let { showPage(it) }
    }

    private fun bindPageButton(pageButton: PageButtonVO) {
        binding.button.setText(
            SpannedUtil.buildSpannableList(
                binding.button.context,
                pageButton.textExpression,
            ),
        )
        // A null component leaves the button's current style unchanged.
        pageButton.component?.let {
            binding.button.style = it.toButtonStyle()
        }
    }

    // Maps the component's type, color and size to a button style, falling back to the default style.
    private fun ComponentVO.toButtonStyle(): ContainerButton.Style {
        // Example: type FILL, color BLUE and size XLARGE build the name "FILL_BLUE_XLARGE". A
        // blank part, or a name with no matching enum constant, falls back to that same default.
        if (type.isNullOrEmpty() || color.isNullOrEmpty() || size.isNullOrEmpty()) {
            return ContainerButton.Style.FILL_BLUE_XLARGE
        }

        return try {
            ContainerButton.Style.valueOf("${type}_${color}_${size}")
        } catch (ignored: IllegalArgumentException) {
            ContainerButton.Style.FILL_BLUE_XLARGE
        }
    }

    private fun bindIndicator(indicatorInfo: IndicatorInfo) {
        // The indicator is hidden for zero or one page.
        if (indicatorInfo.totalCount <= 1) {
            binding.indicator.setInvisible()
        } else {
            binding.indicator.run {
                setVisible()

                // pageCount is set only when the total changes. currentPage is set every time.
                if (pageCount != indicatorInfo.totalCount) pageCount = indicatorInfo.totalCount
                currentPage = indicatorInfo.currentIndex
            }
        }
    }

    private fun showPage(page: OnboardingPage) {
        bindIndicator(page.indicatorInfo)
        // A null pageButton keeps the main button's text and style from the previous page. The
        // text button is always rebound.
        page.pageButton?.let { bindPageButton(it) }
        bindTextButton(page.textButton)
    }

    private fun bindTextButton(data: TextButtonVO) {
        binding.skipButton.bindTextButtonWithOptions(data, onClick = ::onTextButtonClicked)
    }

    private fun onTextButtonClicked(v: View, actionVO: ActionVO?): Boolean {
        // The action passed in is not used, and returning true reports the click as handled.
        viewModel.onTextButtonClicked()
        return true
    }
}
