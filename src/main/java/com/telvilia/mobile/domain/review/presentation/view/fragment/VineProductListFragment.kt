/*
 * Shows a paged list of adventurer products under an adventurer-status header inside a
 * pull-to-refresh list, while a view model does the loading. Page requests from the first view
 * creation, a pull, a successful web view result and the list asking for its next page all go
 * through loadPage. loadPage resets the list's paging info for page 0 and then asks the view model
 * for the page. Results come back as LiveData: screen state fills the adapter and picks between
 * the list and the empty text, and one-shot events open a web view, show a toast or show the error
 * view. The injected logger receives lifecycle, click and image-load timing events, and the
 * isVineTarget flag sets what the resume log records.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.dto.AdventurerProductVO
import com.telvilia.mobile.domain.review.dto.AdventurerStatusVO
import com.telvilia.mobile.domain.review.dto.ReviewHeaderBannerVO
import com.telvilia.mobile.domain.review.monitoring.logger.VineProductListLogger
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.domain.review.presentation.view.activity.MyCoupangReviewActivity
import com.telvilia.mobile.domain.review.presentation.view.activity.VineProductListActivity
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListDividerDecoration
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewListView
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.AdventurerProductAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.AdventurerClickListener
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.OnFragmentItemClickListener
import com.telvilia.mobile.domain.review.presentation.view.widget.model.ReviewListDataSet
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.AdventurerProductViewHolder
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactoryImpl
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder.ReviewHeaderViewType
import com.telvilia.mobile.domain.review.presentation.viewmodels.VineProductListViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ChangeTopButtonVisibility
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView
import com.telvilia.mobile.domain.review.presentation.viewstate.VineProductListScreenUi
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.tti.ListViewSupportUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class VineProductListFragment : Hilt_VineProductListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): VineProductListFragment {
            val fragment = VineProductListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var activityNavigator: ReviewNavigator

    @Inject
    lateinit var toastManager: ToastManager

    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var logger: VineProductListLogger

    @Inject
    lateinit var viewTypeManager: CommonViewTypeStore

    /**
     * Created in initView and added to the host activity's container rather than this fragment's
     * layout, and it is not cleared in onDestroyView.
     */
    private var emptyView: EmptyView? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; every later access is null-safe, so view
     * work requested after the view is gone does nothing.
     */
    private var binding: FragmentReviewListBinding? = null
    private var adapter: AdventurerProductAdapter? = null
    private var itemClickListener: OnFragmentItemClickListener? = null
    /**
     * True until the first onResume has run; only that first resume may defer its log.
     */
    private var firstResume = true
    /**
     * Last isVineTarget value from screen state, used by onResume when there is no arguments
     * bundle.
     */
    private var lastVineTarget: Boolean? = null
    /**
     * Set when the first resume had no flag to log; applyScreenUi then logs that resume once and
     * clears it.
     */
    private var pendingVineLog = false

    @Inject
    lateinit var sdpRemoteIntentBuilder: Provider<SdpRemoteIntentBuilder>

    @Inject
    lateinit var localeBehaviorProvider: LocaleBehaviorProvider

    private val viewModelLazy: VineProductListViewModel by viewModels()

    fun setOnFragmentItemClickListener(listener: OnFragmentItemClickListener?) {
        itemClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The logger's timing logger is set up before the logger is handed to the view model.
        logger.initTTILogger()
        viewModelLazy.initLogger(logger)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned before initView, which reads it for the list, the empty text
        // and the buttons.
        binding = FragmentReviewListBinding.inflate(layoutInflater)
        initView()
        return binding?.root
    }

    override fun onDestroyView() {
        // Only the binding is released; the adapter, empty view and logging flags stay on the
        // fragment, and initListView replaces the adapter when a new view is created.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Bundle.getBoolean returns false for a missing key, so the value is null only when there
        // are no arguments and no screen state has arrived yet. For example, with no arguments,
        // the first resume before any state defers its log, and a later resume with still no state
        // logs false.
        val isVineTarget = arguments?.getBoolean("isVineTarget") ?: lastVineTarget
        if (firstResume) {
            if (isVineTarget != null) {
                logger.logOnResume(isVineTarget)
            } else {
                // Logged once the screen state arrives
                pendingVineLog = true
            }
            firstResume = false
        } else {
            logger.logOnResume(isVineTarget ?: false)
        }
    }

    override fun onStop() {
        // The stop is logged before the superclass handles onStop.
        logger.logOnStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logOnViewCreated()
        // Observers are attached before page 0 is requested, and every observer uses
        // viewLifecycleOwner, so they are added again for each new view.
        observeViewModel()
        loadPage(0)
    }

    override fun initOnAttach() {
        super.initOnAttach()
        // Registers factories for an exposure controller and for a tracking logger built from this
        // fragment logger's tracking action, with this fragment as owner.
        ScopedModuleExporter.Builder()
            .owner(this)
            .export(ExposureController::class.java, { DefaultExposureController() })
            .export(TrackingLogger::class.java, { TrackingLoggerImpl(logger.getTrackingAction()) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10 is the request code used when opening the experience product web view
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 10) {
            loadPage(0)
        }
    }

    // ===== ViewModel =====

    private fun observeViewModel() {
        viewModelLazy.screenUi.observe(viewLifecycleOwner, ::applyScreenUi)
        viewModelLazy.routerEvent.observeEvent(viewLifecycleOwner, ::handleRouterEvent)
        viewModelLazy.toastOrEmptyView.observeEvent(viewLifecycleOwner, ::handleToastOrEmpty)
        viewModelLazy.topButtonVisibility.observe(viewLifecycleOwner, ::applyTopButtonVisibility)
    }

    private fun handleRouterEvent(event: ReviewRouterEvent) {
        // Only the request-code variant of the router event is handled; any other kind is ignored
        // here.
        if (event is ReviewRouterEvent.MoveToReviewWebViewActivityWithRequestCode) {
            activityNavigator.toReviewWebViewActivity(
                ReviewCommon.getString(R.string.check_adventurer),
                event.url,
                event.requestCode
            )
        }
    }

    private fun handleToastOrEmpty(event: ShowToastOrEmptyView) {
        // Every event ends a running pull-to-refresh. The empty view takes precedence over the
        // toast; a toast with a null or empty message falls back to the generic load-failure text;
        // an event with neither flag only stops refreshing.
        hideRefreshing()
        when {
            event.showEmptyView -> setEmptyState(true, EmptyView.LoadStatus.FAIL)
            event.showToast -> showToast(
                if (event.toastMessage.isNullOrEmpty()) {
                    ReviewCommon.getString(R.string.temporary_load_fail)
                } else {
                    event.toastMessage
                }
            )
        }
    }

    private fun applyScreenUi(ui: VineProductListScreenUi) {
        // The status is bound before the items. The deferred resume log uses the same isVineTarget
        // value that is stored for later resumes.
        hideRefreshing()
        bindAdventurerStatus(ui.adventurerStatus)
        bindPageItems(ui.pageInfo, ui.pageIndex, ui.productContents, ui.contents)
        lastVineTarget = ui.isVineTarget
        if (pendingVineLog) {
            logger.logOnResume(ui.isVineTarget)
            pendingVineLog = false
        }
    }

    private fun applyTopButtonVisibility(event: ChangeTopButtonVisibility) {
        setTopButtonVisible(event.visible)
    }

    // ===== View =====

    private fun initView() {
        // Without a context nothing is set up, the list included.
        val context = context ?: return
        initListView()

        val newEmptyView = EmptyView(context)
        // The empty view only appears if the host is an Activity holding the review_parent_layout
        // container; otherwise it is kept but never attached, and setEmptyState has no visible
        // effect.
        val container = (context as? Activity)
            ?.findViewById<ViewGroup>(com.telvilia.mobile.domain.review.R.id.review_parent_layout)
        container?.addView(newEmptyView)
        emptyView = newEmptyView

        val viewBinding = binding ?: return
        viewBinding.emptyListText.text =
            getString(com.telvilia.mobile.domain.review.R.string.next_coupang_adventurer_noti)

        // The button hides itself, jumps the list to the top without animation, and then tells the
        // host listener.
        ClickHookDispatcher.setOnClickListener(viewBinding.reviewTopButtonLayout.reviewTopButton) {
            setTopButtonVisible(false)
            binding?.reviewListView?.scrollToPosition(0)
            itemClickListener?.onTopButtonClick()
        }

        viewBinding.listRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(context, R.color.progress_bar_color)
        )
        // A pull reloads from page 0; the spinner stops when the next screen state or error event
        // reaches hideRefreshing.
        viewBinding.listRefreshLayout.setOnRefreshListener {
            loadPage(0)
        }
    }

    private fun initListView() {
        val listView = binding?.reviewListView ?: return
        val language = localeBehaviorProvider.getLocaleBehavior().language
        adapter = AdventurerProductAdapter(
            ReviewListDataSet(),
            ReviewListItemViewHolderFactoryImpl(referrerStore),
            viewTypeManager,
            language
        )
        adapter?.setActivityType(ReviewActivityType.DETAIL)
        adapter?.setAdventurerClickListener(object : AdventurerClickListener {
            override fun onChangeTab(tab: ReviewConstants.MyCoupangReviewTab) {
                // Tab changes depend on the host: the review tab activity switches to the given
                // tab, the product list activity opens the review screen without using the tab,
                // and any other host ignores the request.
                when (val currentActivity = activity) {
                    is MyCoupangReviewActivity -> {
                        currentActivity.selectTab(tab)
                    }
                    is VineProductListActivity -> {
                        currentActivity.openMyCoupangReview()
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        })
        adapter?.setProductItemClickListener(object
            : AdventurerProductViewHolder.ProductItemClickListener {
            override fun onAdventurerProductItemClick(adventurerProduct: AdventurerProductVO) {
                logger.logOnClickVineProductItem(adventurerProduct.getProductId().toString())
                // A builder is taken from the provider on each click and starts the product detail
                // screen with the product and vendor item ids, source "review" and sharing turned
                // off.
                sdpRemoteIntentBuilder.get()
                    .from(adventurerProduct.getProductId().toString())
                    .setVendorItemId(adventurerProduct.getVendorItemId().toString())
                    .setSourceType("review")
                    .setCanShareData(false)
                    .start(activity)
            }

            override fun onExperienceProductClick(code: String?, isChecked: Boolean) {
                // Opens the coupon landing web view with request code 10, which onActivityResult
                // checks to reload; a null code is logged as an empty string.
                activityNavigator.toReviewWebViewActivity(
                    ReviewCommon.getString(R.string.experience_title),
                    "/m/adventurer/coupon/landing",
                    code,
                    10
                )
                logger.logOnClickExperienceProduct(code ?: "")
            }
        })
        // Header taps pass only the type to the view model; the other two arguments are ignored.
        adapter?.setHeaderItemClickListener { _, _, type ->
            viewModelLazy.onHeaderClick(type)
        }

        listView.setAdapter(adapter)
        // Paging state is reset before the callback is attached, so the list starts from the first
        // page.
        listView.resetPageInfo()
        listView.setBackgroundColor(
            ContextCompat.getColor(listView.context, com.telvilia.mobile.domain.review.R.color.rds_gray_200)
        )
        listView.setImpressLogName(getString(com.telvilia.mobile.common.R.string.review_list_impression))
        listView.setLayoutManager(LinearLayoutManager(activity))
        listView.setCallback(object : ReviewListView.Callback {
            override fun onGetNextPage(nextPage: Int) {
                loadPage(nextPage)
            }

            // Only dy is forwarded; the view model decides top-button visibility and reports it
            // through topButtonVisibility.
            override fun onScroll(position: Int, dy: Int) {
                viewModelLazy.onScroll(dy)
            }

            // Reaching the bottom or the top of the list hides the top button.
            override fun onScrollGetBottom() {
                setTopButtonVisible(false)
            }

            override fun onScrollGetTop() {
                setTopButtonVisible(false)
            }
        })
        listView.addItemDecoration(
            ReviewListDividerDecoration(
                ResourcesCompat.getDrawable(
                    listView.context.resources,
                    com.telvilia.mobile.domain.review.R.drawable.spacer_review_layout_content,
                    null
                )
            )
        )
        // Runs on every global layout until the list has a child. It then removes itself, scans
        // the list's image views for the timing logger and submits the image-load measurement, so
        // each listener scans only once.
        listView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (listView.childCount > 0) {
                    CompatUtils.removeLayoutListener(binding?.reviewListView, this)
                    ListViewSupportUtil.scanImageViews(logger.getTtiLogger(), binding?.reviewListView)
                    logger.logSummitAddImageLoadTTILogger()
                }
            }
        })
    }

    private fun loadPage(pageIndex: Int) {
        // Page 0 clears the list view's paging info, so a first load, a pull or a reload starts
        // paging again; later pages keep it.
        if (pageIndex == 0) {
            binding?.reviewListView?.resetPageInfo()
        }
        viewModelLazy.loadPage(pageIndex)
    }

    private fun setEmptyState(showEmpty: Boolean, status: EmptyView.LoadStatus?) {
        if (showEmpty) {
            emptyView?.visibility = View.VISIBLE
            emptyView?.setEmptyView(status)
        } else {
            emptyView?.visibility = View.GONE
        }
        // Showing the empty view hides both the list and the empty text; hiding it lets
        // updateListVisibility decide.
        updateListVisibility(showEmpty.not())
    }

    private fun updateListVisibility(showList: Boolean) {
        // Example: with zero adapter items the list is hidden and the empty text shown; with one
        // or more items the list shows and the text hides. The top button is hidden whenever the
        // list is not shown.
        val hasContent = (adapter?.itemCount ?: 0) > 0
        if (showList) {
            if (hasContent) {
                binding?.reviewListView?.visibility = View.VISIBLE
                binding?.emptyListText?.visibility = View.GONE
            } else {
                binding?.reviewListView?.visibility = View.GONE
                binding?.emptyListText?.visibility = View.VISIBLE
                setTopButtonVisible(false)
            }
        } else {
            binding?.reviewListView?.visibility = View.GONE
            binding?.emptyListText?.visibility = View.GONE
            setTopButtonVisible(false)
        }
    }

    private fun bindAdventurerStatus(status: AdventurerStatusVO?) {
        adapter?.setAdventurerStatus(status)
    }

    private fun bindPageItems(
        pageInfo: PageInfo?,
        pageIndex: Int,
        sponsored: Collection<Any>?,
        organic: Collection<Any>?
    ) {
        // A page after the first is ignored, paging info included, while the adapter reports an
        // empty list.
        if (pageIndex > 0 && adapter?.isListEmpty() == true) {
            return
        }
        binding?.reviewListView?.applyPageInfo(pageInfo)
        // Page 0 with sponsored content clears the existing items, and the banner header is
        // prepended only when organic is null.
        if (pageIndex == 0 && sponsored != null) {
            val list = ArrayList<Any>()
            val header = ReviewHeaderBannerVO()
            header.setImageResId(com.telvilia.mobile.domain.review.R.drawable.vine_member_hc)
            list.add(ReviewHeaderViewType.REVIEW_LIST_BANNER.wrapper(header))
            adapter?.clearItems()
            if (organic == null) {
                adapter?.prependItems(list)
            }
        }
        // Organic items are appended before sponsored ones; each is passed as it is, null
        // included.
        adapter?.appendItems(organic)
        adapter?.appendItems(sponsored)
        // The white background replaces the gray one from initListView only when there are organic
        // items and no sponsored ones; nothing here sets it back.
        if (!organic.isNullOrEmpty() && (sponsored.isNullOrEmpty())) {
            binding?.reviewListView?.let { listView ->
                listView.setBackgroundColor(
                    ContextCompat.getColor(listView.context, com.telvilia.mobile.domain.review.R.color.rds_white)
                )
            }
        }
        // Every bound page ends in the list-or-empty-text state, never the error view.
        setEmptyState(false, null)
    }

    private fun hideRefreshing() {
        // The refresh state is only changed while the refresh layout is enabled.
        if (binding?.listRefreshLayout?.isEnabled == true) {
            binding?.listRefreshLayout?.isRefreshing = false
        }
    }

    private fun showToast(message: String?) {
        // A null message shows nothing.
        message?.let { toastManager.showMessage(it) }
    }

    private fun setTopButtonVisible(visible: Boolean) {
        val button = binding?.reviewTopButtonLayout?.reviewTopButton ?: return
        // Showing needs the button to be enabled, so a show request for a disabled button leaves
        // it as it is; a hide request always applies.
        if (visible && button.isEnabled) {
            button.visibility = View.VISIBLE
        } else if (!visible) {
            button.visibility = View.GONE
        }
    }
}
