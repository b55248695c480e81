/*
 * Shows a product's review list: it inflates the list layout, turns paged body sections from the
 * view model into ReviewListAdapter contents, and reacts to results from screens it launched. On
 * attach it registers factories for list helpers with ScopedModuleExporter, so list widgets get
 * exposure, tracking and keyword actions tied to this fragment. Call order matters: onCreate gives
 * the view model its progress handler and logger and subscribes to web events, onCreateView builds
 * the binding, and onDestroyView ends the search stream, drops the binding and unsubscribes.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.domain.review.common.model.dto.LLMKeywordVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO
import com.telvilia.mobile.domain.review.common.module.ReviewControlProvider
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.data.file.ReviewVideoPlayerManager
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.monitoring.logger.ProductReviewListLogger
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMFeedbackAreaAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordAction
import com.telvilia.mobile.domain.review.presentation.view.widget.LLMKeywordScrollAction
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewSortFilterView
import com.telvilia.mobile.domain.review.presentation.view.widget.SmartFilterDrawerView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.ReviewListCallback
import com.telvilia.mobile.domain.review.presentation.view.widget.util.isReviewRevamp
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHandler
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder
import com.telvilia.mobile.domain.review.presentation.viewmodels.ProductReviewListPageViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListLandingScreenUi
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.platform.rds.theme.Theme

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The fragment is itself the listener for header item clicks, title bar callbacks, smart filter
 * option picks and ad snack bar events.
 */
@AndroidEntryPoint
class ProductReviewListPageFragment() : Hilt_ProductReviewListPageFragment(), ReviewHeaderViewHolder.ReviewHeaderItemClickListener, TitleBarFragment.Callback,
        SmartFilterDrawerView.OnOptionSelectListener, AdsSnackBarListener {

    /**
     * Receives the total element count each time a first page replaces the list; while null, no
     * one is told.
     */
    private var callback: ReviewListCallback? = null
    /**
     * Every use goes through "?.", so calls made before the adapter is set do nothing.
     */
    private var adapter: ReviewListAdapter? = null
    @Inject lateinit var logger: ProductReviewListLogger
    @Inject lateinit var adUELogger: AdUELogger
    @Inject lateinit var advertisingABTest: AdvertisingABTest
    @Inject lateinit var handleBar: HandleBar
    @Inject lateinit var cartActivityRemoteIntentBuilder: CartActivityRemoteIntentBuilder
    @Inject lateinit var commonListPopupBuilder: CommonListPopupBuilder
    @Inject lateinit var linkParser: LinkParser
    @Inject lateinit var interstitialLandingHelper: InterstitialLandingHelper
    @Inject lateinit var checkoutOperation: ICheckout
    /**
     * Closed by dismissDialogAndReload just before the list reloads.
     */
    private var dialogFragment: DialogFragment? = null
    /**
     * When this equals Theme.RLUX, applyBodySection skips updateBodySectionViews.
     */
    private var theme: Theme? = null
    /**
     * Set in onCreateView and nulled in onDestroyView, so "?." accesses after the view is gone do
     * nothing.
     */
    private var binding: FragmentReviewListBinding? = null
    @Inject lateinit var schemeHandler: SchemeHandler
    @Inject lateinit var toastManager: ToastManager
    @Inject lateinit var referrerStore: ReferrerStore
    @Inject lateinit var networkProgressHandler: NetworkProgressHandler
    @Inject lateinit var activityNavigator: ReviewNavigator
    @Inject lateinit var hostUrlsProvider: HostUrlsProvider
    @Inject lateinit var reviewWriteHandler: ReviewWriteHandler
    @Inject lateinit var reviewControlProvider: ReviewControlProvider
    private var sortFilterView: ReviewSortFilterView? = null

    /**
     * Page 0 with data replaces the list, and every page then appends its dataList. For example,
     * page 0 with 3 headers and 20 reviews leaves 23 items, and page 1 with 20 more makes 43.
     */
    private fun applyBodySection(ui: ReviewListLandingScreenUi.BodySectionUi?) {
        if (ui == null) return
        // A later page that arrives while the list is empty is dropped, so pages are appended only
        // after a first page has filled the list.
        if (ui.pageIndex > 0 && adapter?.isListEmpty() == true) return

        if (CommonABTest.isReviewRevampEnabled()) {
            // Only the first data item is checked. A null or empty dataList leaves activityType
            // unchanged, and nothing here switches it back once it is LIST_REVAMP.
            if (ui.dataList?.getOrNull(0)?.feedbackViewType.isReviewRevamp()) {
                adapter?.activityType = ReviewActivityType.LIST_REVAMP
            }
        }
        // If page 0 has a null dataList, the reset is skipped and the method goes straight to
        // appendItems(null).
        if (ui.pageIndex == 0 && ui.dataList != null) {
            adapter?.clearItems()
            // The ad index is reset together with the items, so ad positions restart from the new
            // list.
            adapter?.resetAdIndex()
            val headerItems = ui.headerDataList
            if (headerItems?.isNotEmpty() == true) {
                adapter?.prependItems(headerItems)
                // An empty-view header turns the page into its empty state and hides the write
                // button and the floating message box.
                if (headerItems.firstOrNull { it.viewType == ReviewViewType.REVIEW_EMPTY_VIEW } != null) {
                    showErrorView(true)
                    binding?.writeReviewButton?.visibility = View.GONE
                    binding?.floatingMessageBox?.visibility = View.GONE
                    updateEmptyState(true)
                }
                // Only the first header of any of the four LLM keyword types is used, even if more
                // are present.
                headerItems.firstOrNull { it.viewType == ReviewViewType.REVIEW_LLM_KEYWORD
                        || it.viewType == ReviewViewType.REVIEW_LLM_KEYWORD_V2
                        || it.viewType == ReviewViewType.REVIEW_LLM_KEYWORD_V3
                        || it.viewType == ReviewViewType.REVIEW_LLM_KEYWORD_V4 }
                        ?.let {
                            // This return leaves applyBodySection itself. If the data is not an
                            // LLMKeywordVO, onFirstPageLoaded, onListRefreshed and appendItems are
                            // all skipped for this page.
                            val vo: LLMKeywordVO = it.data as? LLMKeywordVO ?: return
                            // V2 and V4 both pass false and V3 passes true. The plain
                            // REVIEW_LLM_KEYWORD type is the only one left for the else branch.
                            when (it.viewType) {
                                ReviewViewType.REVIEW_LLM_KEYWORD_V2, ReviewViewType.REVIEW_LLM_KEYWORD_V4 -> {
                                    showLlmKeywordView(vo, false)
                                }
                                ReviewViewType.REVIEW_LLM_KEYWORD_V3 -> {
                                    showLlmKeywordView(vo, true)
                                }
                                else -> {
                                    showLlmKeywords(vo)
                                }
                            }
                        }
            }
            // Runs after the headers are prepended, so the first page's headers are already in the
            // adapter.
            onFirstPageLoaded()

            callback?.onListRefreshed(ui.totalElements)
        }
        adapter?.appendItems(ui.dataList)
        if (theme != Theme.RLUX) {
            updateBodySectionViews(ui, this)
        }
    }

    /**
     * Search focus lives both in the standalone sort filter view and in the sort filter header
     * inside the list, so both are cleared.
     */
    fun clearSortFilterFocus() {
        sortFilterView?.clearSearchFocus()
        adapter?.handleHeaderEvent(ReviewViewType.REVIEW_SORT_FILTER, ReviewHeaderViewHandler.REVIEW_SORT_CLEAR_SEARCH_FOCUS, null)
    }

    /**
     * dismissAllowingStateLoss lets this run even after the fragment's state has been saved. The
     * reload is issued either way.
     */
    fun dismissDialogAndReload() {
        dialogFragment?.dismissAllowingStateLoss()
        viewModel.loadReviewList()
    }

    /**
     * Each binding is a lambda, so a helper is built only when something asks for it. The fragment
     * is passed in through the named reference.
     */
    override fun initOnAttach() {
        super.initOnAttach()
        val fragment = this@ProductReviewListPageFragment
        ScopedModuleExporter.Builder()
                .forFragment(this)
                .bindNamed(ExposureController::class.java, { createExposureController() })
                .bindNamed(BoundController::class.java, { createBoundController(fragment) })
                .bindNamed(CarouselLayoutManagerRetainer::class.java, { createCarouselRetainer() })
                .bindNamed(TrackingLogger::class.java, { createTrackingLogger(fragment) })
                .bindNamed(InjectedImageLoadRequesterProxy::class.java, { createImageLoadProxy() })
                .bindNamed(LLMFeedbackAreaAction::class.java, { getFeedbackAreaAction(fragment) })
                .bindNamed(LLMKeywordAction::class.java, { getLlmKeywordAction(fragment) })
                .bindNamed(LLMKeywordScrollAction::class.java, { getKeywordScrollAction(fragment) })
    }

    /**
     * Results that are not RESULT_OK, or that carry no intent, are ignored, as are request codes
     * not listed below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode != Activity.RESULT_OK || intent == null) return
        when (requestCode) {
            // The "resultType" extra is handed on with the "reviewId" extra. If "resultType" is
            // absent, nothing happens.
            2, 3, 47 -> {
                (intent.getSerializableExtra("resultType") as ReviewActivityResult?)?.let { handleReviewActivityResult(it, intent.getStringExtra("reviewId")) }
            }
            1 -> {
                // The image popup data, gained score text and submit type all come from the
                // returned intent. The floating message box is hidden afterwards.
                viewModel.handleCompletePostAction(
                        intent.getParcelableExtra<ReviewImageDialogVO>("REVIEW_IMAGE_POP_UP"),
                        intent.getStringExtra("gainedScoreText"),
                        intent.getSerializableExtra("submitType") as? ReviewConstants.ReviewSubmitType)
                hideFloatingMessageBox()
            }
            8 -> {
                // Reloads the whole list from the view model.
                viewModel.loadReviewList()
            }
            61 -> {
                // Shows the "reportCompleteMessage" extra with no second argument.
                showSnackBar(intent.getStringExtra("reportCompleteMessage"), null)
            }
            7 -> {
                // The review's current list position is looked up here and passed along with the
                // back type and the "useful" flag, which defaults to false.
                intent.getStringExtra("reviewId").let { reviewId ->
                    viewModel.handleRouteAction(intent.getStringExtra("back_type"), reviewId, intent.getBooleanExtra("useful", false), getPositionOf(reviewId))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen video is turned off each time the fragment is created.
        ReviewVideoPlayerManager.setForceFullScreen(false)
        logger.initTTILogger()
        // The progress handler and logger go to the view model in onCreate, before any list load
        // that needs them.
        viewModel.setNetworkProgressHandler(networkProgressHandler)
        viewModel.setLogger(logger)
        // Listens for "review.refresh" under ReviewConstants.webEventId. onDestroyView removes
        // every subscription under that id.
        WebEventManager.getEventStore().subscribeWebEvents(ReviewConstants.webEventId, "review.refresh")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initView runs only after binding is set, because it works on the inflated views.
        binding = FragmentReviewListBinding.inflate(layoutInflater)
        initView()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The search stream is disposed both in sortFilterView and, through the header event
        // below, in the sort filter header inside the list.
        sortFilterView?.disposeSearch()
        adapter?.handleHeaderEvent(ReviewViewType.REVIEW_SORT_FILTER, ReviewHeaderViewHandler.REVIEW_SORT_CLEAR_SEARCH_STREAM, null)
        // Clearing the binding after teardown keeps view references from outliving the view.
        binding = null
        WebEventManager.getEventStore().unsubscribeAllWebEvents(ReviewConstants.webEventId)
    }
}
