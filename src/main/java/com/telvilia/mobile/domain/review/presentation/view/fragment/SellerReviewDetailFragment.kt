/*
 * Shows a seller's review list screen: a header and an optional filter shortcut are added once as
 * list headers, and below them the review rows come from the view model. The view model drives the
 * screen through LiveData state and one-shot events. The fragment turns these into list updates, a
 * help popup, an empty state, scroll-to-top and navigation. The filter exists twice, as a header
 * row inside the list and as a pinned bar shown once the header scrolls away, and filter clicks
 * keep both in step. Screens opened for a result come back through onActivityResult under the same
 * request codes used to open them.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.RecyclerViewShadowHelper
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.databinding.FragmentSellerReviewDetailBinding
import com.telvilia.mobile.domain.review.dto.LayoutType
import com.telvilia.mobile.domain.review.dto.SellerReviewEntity
import com.telvilia.mobile.domain.review.dto.SellerReviewFilterShortcutVO
import com.telvilia.mobile.domain.review.dto.SellerReviewHeaderVO
import com.telvilia.mobile.domain.review.dto.SellerReviewPopupInfoVO
import com.telvilia.mobile.domain.review.presentation.scopedmodule.SellerReviewProxy
import com.telvilia.mobile.domain.review.presentation.scopedmodule.SellerReviewProxyImpl
import com.telvilia.mobile.domain.review.presentation.view.activity.CaptionImagePagerActivity
import com.telvilia.mobile.domain.review.presentation.view.activity.ReviewWebViewActivity
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.BindingUtil
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.OnReviewFilterListener
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.OnReviewHeaderListener
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.SellerReviewDividerDecoration
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.SellerReviewFilterView
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.SellerReviewFilterViewHolderFactory
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.SellerReviewHeaderView
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.SellerReviewHeaderViewHolderFactory
import com.telvilia.mobile.domain.review.presentation.view.widget.seller.SellerReviewViewHolderFactory
import com.telvilia.mobile.domain.review.presentation.viewmodels.SellerReviewDetailViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.sellerreview.SellerReviewDetailScreenUi
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class SellerReviewDetailFragment : Hilt_SellerReviewDetailFragment(),
    OnReviewHeaderListener,
    OnReviewFilterListener {
    companion object {
        const val SELLER_DETAIL_INTENT_DATA_KEY = "sellerDetailIntentDataKey"

        /**
         * Passes the given bundle through unchanged as the fragment arguments; a null bundle
         * leaves the fragment without arguments.
         */
        fun newInstance(bundle: Bundle?): SellerReviewDetailFragment =
            SellerReviewDetailFragment().apply {
                arguments = bundle
            }
    }

    // viewBinding
    private lateinit var binding: FragmentSellerReviewDetailBinding

    /**
     * Scoped to this fragment by the viewModels() delegate, so it survives configuration changes
     * along with the fragment.
     */
    private val viewModel: SellerReviewDetailViewModel by viewModels()

    @Inject
    lateinit var progressHandler: NetworkProgressHandler

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var memberManager: MemberManager

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper


    /**
     * Wrapped in a Provider so a builder is obtained on demand at navigation time rather than at
     * injection time.
     */
    @Inject
    lateinit var sdpRemoteIntentBuilder: @JvmSuppressWildcards Provider<SdpRemoteIntentBuilder>

    /**
     * Kept after onCreateView so updateTitle can set the title once header data arrives; stays
     * null until then.
     */
    private var titleBar: BaseTitleBar? = null

    // filter
    private var filterView: SellerReviewFilterView? = null

    // 스크롤 상태 추적
    private var firstVisiblePosition: Int = -1

    /**
     * Registers named factory lambdas for the bound controller, exposure controller and seller
     * review proxy with this fragment's scoped module exporter, so list components can obtain them
     * from the fragment scope.
     */
    override fun initOnAttach() {
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bindNamed(BoundController::class.java) { createBoundController() }
            .bindNamed(ExposureController::class.java) { createExposureController() }
            .bindNamed(SellerReviewProxy::class.java) { createSellerReviewProxy() }
    }

    /**
     * The progress handler is handed to the view model here, before onViewCreated triggers the
     * first reload.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setProgressHandler(progressHandler)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 바인딩 초기화
        binding = FragmentSellerReviewDetailBinding.inflate(inflater, container, false)

        // The fragment itself is the filter listener for the pinned filter bar, the same listener
        // used for the in-list filter and header views.
        with(binding) {
            viewFilter.setReviewFilterListener(this@SellerReviewDetailFragment)
            viewEmpty.setRetryClickListener { onRetryClick(it) }

            recyclerContent.apply {
                // The adapter starts with only the default seller review view holder factory;
                // header and filter rows are added later by bindHeader.
                adapter = createReviewAdapter()
                layoutManager = LinearLayoutManager(requireContext())
                addOnScrollListener(RecyclerViewShadowHelper(viewTitleShadow))
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        val lastVisiblePosition = firstVisiblePosition + layoutManager.childCount
                        // Reports the distance past the header rows to the view model, e.g. first
                        // visible 3, 6 attached children and 2 headers gives (3 + 6) - 2 = 7.
                        viewModel.onListScrolled(lastVisiblePosition - getListItemCount())

                        // 스크롤 위치가 변경되었을 때만 UI 업데이트
                        if (this@SellerReviewDetailFragment.firstVisiblePosition != firstVisiblePosition) {
                            this@SellerReviewDetailFragment.firstVisiblePosition =
                                firstVisiblePosition
                            setScrollTopVisibility(firstVisiblePosition)
                        }
                    }
                })
                addItemDecoration(SellerReviewDividerDecoration(requireContext()))
            }

            titleBar = createTitleBar(root)

            // The parent screen is set before bindData so the tab menu is bound with it in place.
            tabMenu.setParentScreen("/seller_review")
            tabMenuHelper.bindData(tabMenu, null)

            ClickHookDispatcher.setOnClickListener(goToTopButton) { onScrollTopClick(it) }

        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before reload so the first state and events from the load are
        // not missed.
        observeViewModel()

        viewModel.reload()
    }

    /**
     * Forwards lifecycle to the view model after super; onPause below forwards before super, so
     * the view model sees the pause while the fragment is still resumed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    /**
     * All observers use viewLifecycleOwner so they are dropped with the view and re-added on the
     * next onViewCreated; LiveData screen state is re-delivered, while the live events are handled
     * through the event helpers.
     */
    private fun observeViewModel() {
        viewModel.screenUi.observe(viewLifecycleOwner) { handleScreenUi(it) }
        viewModel.showEmptyViewEvent.observeLiveEvent(viewLifecycleOwner) { showEmptyView() }
        viewModel.showPopupEvent.observeLiveEvent(viewLifecycleOwner) { handlePopupInfo(it) }
        viewModel.scrollToTopEvent.observeLiveEvent(viewLifecycleOwner) { handleScrollToTopEvent() }
        viewModel.routerEvent.observeEvent(viewLifecycleOwner) { routeEvent(it) }
    }

    /**
     * Applies the clicked filter to both the pinned bar and the in-list filter view (if created)
     * so they show the same state, then lets the view model react.
     */
    override fun onFilterClick(filter: Filter) {
        binding.viewFilter.updateFilterState(filter)
        filterView?.updateFilterState(filter)
        viewModel.onFilterChanged()
    }

    override fun onHelpViewClick() {
        viewModel.onHelpViewClick()
    }

    private fun reload() {
        viewModel.reload()
    }

    /**
     * The header is optional per state; the item list is always passed on, even when null.
     */
    private fun handleScreenUi(ui: SellerReviewDetailScreenUi) {
        ui.header?.let {
            bindHeader(it)
        }
        ui.itemList.let {
            updateReviewList(it)
        }
    }

    /**
     * Only four router events are handled here; any other event type is ignored.
     */
    private fun routeEvent(event: ReviewRouterEvent) {
        when (event) {
            is ReviewRouterEvent.MoveToProductDetailActivityWithId -> moveToProductDetail(
                event.productId,
                event.vendorItemId
            )

            is ReviewRouterEvent.MoveToCaptionImageDetailPage -> openCaptionImagePager(
                event.list,
                event.index
            )

            is ReviewRouterEvent.MoveToLoginPage -> moveToLogin(event.reviewId)

            is ReviewRouterEvent.MoveToSellerReportPage -> openSellerReport(event.url)

            else -> Unit
        }
    }

    fun handleScrollToTopEvent() {
        scrollToTop()
    }

    private fun scrollToTop() {
        binding.recyclerContent.scrollToPosition(0)
    }

    private fun onRetryClick(view: View) {
        reload()
    }

    private fun onScrollTopClick(view: View) {
        scrollToTop()
    }

    private fun createBoundController(): BoundController = DefaultBoundController()
    private fun createExposureController(): ExposureController = DefaultExposureController()

    private fun createSellerReviewProxy() = SellerReviewProxyImpl(createSellerReviewHandler())

    private fun handleReviewIdResult(reviewId: String) {
        viewModel.loadReviewById(reviewId)
    }

    /**
     * Builds the help popup from a fresh inflation each time. If createViewDialog returns null,
     * the view is still bound but never shown, and the close button does nothing.
     */
    fun handlePopupInfo(popupInfo: SellerReviewPopupInfoVO) {
        val dialogView = layoutInflater.inflate(
            com.telvilia.mobile.domain.review.R.layout.dialog_seller_review_help,
            null,
            false
        )
        val dialog = CommonDialog.createViewDialog(requireActivity(), dialogView)
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            TouchHookDispatcher.showDialog(this)
        }
        with(dialogView) {
            val logo = findViewById<ImageView>(com.telvilia.mobile.domain.review.R.id.image_logo)
            val thumbs = findViewById<ImageView>(com.telvilia.mobile.domain.review.R.id.image_thumbs)
            val rating = findViewById<TextView>(com.telvilia.mobile.domain.review.R.id.text_rating)
            val title = findViewById<TextView>(com.telvilia.mobile.domain.review.R.id.text_title)
            val name = findViewById<TextView>(com.telvilia.mobile.domain.review.R.id.text_name)
            val count = findViewById<TextView>(com.telvilia.mobile.domain.review.R.id.text_count)
            val countDescription =
                findViewById<TextView>(com.telvilia.mobile.domain.review.R.id.text_count_description)
            val descriptionText =
                findViewById<TextView>(com.telvilia.mobile.domain.review.R.id.text_description)
            val starRating =
                findViewById<StarRating>(com.telvilia.mobile.domain.review.R.id.rating_star)
            val thumbsLayout =
                findViewById<LinearLayout>(com.telvilia.mobile.domain.review.R.id.layout_thumbs)
            val nameLayout =
                findViewById<LinearLayout>(com.telvilia.mobile.domain.review.R.id.layout_name)

                // VERTICAL stacks the seller logo and name; any other layout type places them side
                // by side.
                nameLayout.orientation = if (popupInfo.layoutType == LayoutType.VERTICAL) {
                    LinearLayout.VERTICAL
                } else {
                    LinearLayout.HORIZONTAL
                }

                // Fixes the description line height at 19 dp, converted to pixels for the current
                // display.
                TextViewCompat.setLineHeight(
                    descriptionText,
                    Dp.toPx(this@SellerReviewDetailFragment, 19)
                )

            // With a rating description, the thumbs row is shown and the star rating hidden, with
            // alpha defaulting to fully opaque. Without one, the numeric star rating is shown and
            // the thumbs row hidden.
            popupInfo.rating?.let {
                BindingUtil.bindDescription(it, thumbs, rating)
                thumbs.alpha = it.image?.alpha ?: 1f
                thumbsLayout.visibility = View.VISIBLE
                BindingUtil.bindRating(starRating, View.GONE)
            } ?: run {
                starRating.setRating(popupInfo.starRating)
                thumbsLayout.visibility = View.GONE
                BindingUtil.bindRating(starRating, View.VISIBLE)
            }
            // Each text block is only set when present; a null field leaves the layout's default
            // text in place.
            popupInfo.title?.let {
                title.setText(SpannedUtil.buildSpannableList(title.context, it))
            }
            popupInfo.countText?.let {
                count.setText(SpannedUtil.buildSpannableList(count.context, it))
            }
            popupInfo.countDescription?.let {
                countDescription.setText(
                    SpannedUtil.buildSpannableList(
                        countDescription.context,
                        it
                    )
                )
            }
            popupInfo.description?.let {
                descriptionText.setText(
                    SpannedUtil.buildSpannableList(
                        descriptionText.context,
                        it
                    )
                )
            }
            popupInfo.seller?.let {
                BindingUtil.bindDescription(it, logo, name)
            }
            ClickHookDispatcher.setOnClickListener(
                findViewById<View>(com.telvilia.mobile.domain.review.R.id.image_close)
            ) {
                dismissDialog(
                    dialog,
                    it
                )
            }
        }
    }


    fun showEmptyView() {
        binding.viewEmpty.visibility = View.VISIBLE
    }

    /**
     * Non-OK results are dropped for both request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // login screen
            7 -> {
                // The login result is read from a nested bundle; a missing bundle or key yields an
                // empty id that is still passed to loadReviewById.
                val bundle = data?.getBundleExtra("login_params")
                handleReviewIdResult(bundle?.getString("reviewId").orEmpty())
            }

            // seller report page
            62 -> {
                // The report page's completion message is shown as a snack bar; a missing extra
                // passes null through as the text.
                showSnackBar(data?.getStringExtra("reportCompleteMessage"))
            }
        }
    }

    /**
     * Creates the header view directly and wraps it in a view holder factory, so the same view
     * instance is reused as the list's first header row.
     */
    private fun createHeaderViewHolderFactory(vo: SellerReviewHeaderVO): SellerReviewHeaderViewHolderFactory {
        return SellerReviewHeaderViewHolderFactory(
            SellerReviewHeaderView(requireContext()).apply {
                setReviewHeaderListener(this@SellerReviewDetailFragment)
                setHeader(vo)
            }
        )
    }

    /**
     * Stores the created view in the filterView field, replacing any earlier one, so later filter
     * clicks reach the instance now in the list.
     */
    private fun createFilterViewHolderFactory(vo: SellerReviewFilterShortcutVO): SellerReviewFilterViewHolderFactory {
        val filterView = SellerReviewFilterView(requireContext()).apply {
            setReviewFilterListener(this@SellerReviewDetailFragment)
            setShortcut(vo)
        }
        this.filterView = filterView
        return SellerReviewFilterViewHolderFactory(filterView)
    }

    private fun createReviewAdapter(): CommonListAdapter =
        commonListAdapterFactory.create().apply {
            addLocalViewHolderFactory(
                CommonViewType.SELLER_REVIEW_DEFAULT, SellerReviewViewHolderFactory()
            )
        }

    /**
     * Returns the adapter's header count, not the review count, and 0 if the adapter is not a
     * CommonListAdapter; the scroll listener subtracts it to get a position among the review rows.
     */
    private fun getListItemCount(): Int =
        (binding.recyclerContent.adapter as? CommonListAdapter)?.getHeaderCount() ?: 0

    /**
     * Sets the status bar to white before building the white back-and-title bar, so the two match.
     */
    private fun createTitleBar(container: View): BaseTitleBar {
        NewGnbUtils.setStatusBarColorRes(activity, R.color.rds_white)
        return titleBarBuilder.build(
            activity,
            TitleBarStyle.WHITE_GNB_BACK_TITLE,
            container
        )
    }

    /**
     * Safe to call with a null dialog, in which case nothing happens.
     */
    private fun dismissDialog(dialog: Dialog?, view: View) = dialog?.dismiss()

    private fun openCaptionImagePager(
        list: List<ImageVO>,
        position: Int
    ) {
        // Opens the caption image pager at the tapped image index within the given list.
        CaptionImagePagerActivity
            .newIntentBuilder()
            .setImageList(list).setPosition(position).start(activity)
    }

    /**
     * Sends the review id and a back type as login extras under request code 7, the same code that
     * onActivityResult checks when reading the review id back.
     */
    private fun moveToLogin(reviewId: String) {
        val bundle = Bundle().apply {
            putString("reviewId", reviewId)
            putString("back_type", "sellerReportPage")
        }

        val loginParam = LoginParam.Builder()
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .setExtras(bundle)
            .build()

        // Request code 7 is the value matched in onActivityResult for the login result.
        memberManager.login(this, loginParam, 7)
    }

    private fun moveToProductDetail(productId: String, vendorItemId: String) {
        // Takes a builder from the provider on each call and starts product detail with the vendor
        // item, tagged with the seller review source and sharing disabled.
        sdpRemoteIntentBuilder.get()
            .from(productId)
            .setSourceType("seller_review")
            .setVendorItemId(vendorItemId)
            .setCanShareData(false)
            .start(activity)
    }

    /**
     * Opens the report URL in the review web view with a localized title; request code 62 is
     * matched in onActivityResult to show the completion message.
     */
    private fun openSellerReport(url: String) {
        val bundle = Bundle().apply {
            putString("web_url", url)
            putString("title", ReviewCommon.getString(com.telvilia.mobile.domain.review.R.string.report_review))
        }
        val intent = Intent(activity, ReviewWebViewActivity::class.java).apply {
            putExtras(bundle)
        }
        startActivityForResult(intent, 62)
    }

    /**
     * Anchored to the fragment's own snack bar container rather than the activity root.
     */
    private fun showSnackBar(text: String?) {
        SnackBar.obtain(
            binding.snackBarContainer,
            null
        )
            .withText(text)
            .show()
    }

    /**
     * Flattens the styled text attributes into a plain string for the title bar; a null list
     * leaves the current title unchanged.
     */
    private fun updateTitle(list: List<TextAttributeVO>?) {
        list?.let {
            titleBar?.setTitle(SpannedUtil.joinText(it).toString())
        }
    }

    /**
     * Runs on every screen state that carries a header. The headerCount == 0 guard adds the header
     * and filter rows only on the first such state, which also keeps bindFilterShortcut from
     * registering a second scroll listener. The empty view is hidden on every call.
     */
    private fun bindHeader(header: SellerReviewHeaderVO) {
        // header를 한번만 넣기 위해 호출 조건 추가
        (binding.recyclerContent.adapter as? CommonListAdapter)
            ?.takeIf { it.headerCount == 0 }
            ?.let {
                updateTitle(header.title)
                // The header factory is added before the filter factory, so the header is row 0
                // and the filter row follows it.
                it.addHeaderViewFactory(createHeaderViewHolderFactory(header), true)
                header.shortcut?.let { vo ->
                    bindFilterShortcut(vo)
                    it.addHeaderViewFactory(createFilterViewHolderFactory(vo), true)
                }
            }
        binding.viewEmpty.visibility = View.GONE
    }

    /**
     * Replaces the whole item list and redraws all rows with notifyDataSetChanged; no diffing is
     * done.
     */
    private fun updateReviewList(list: List<*>?) {
        with(binding) {
            val adapter = recyclerContent.adapter as? CommonListAdapter
            adapter?.let {
                it.setItemList(list)
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the pinned filter bar only while the header view is not the first attached child, so
     * it takes over once the in-list header scrolls off screen. Before any scroll callback, the
     * bar keeps its layout visibility.
     */
    private fun bindFilterShortcut(vo: SellerReviewFilterShortcutVO) {
        binding.viewFilter.setShortcut(vo)
        binding.recyclerContent.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // getChildAt returns the first attached child in layout order, which is the
                    // top row on screen for this vertical LinearLayoutManager.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val headerView = layoutManager.getChildAt(0)

                    if (headerView is SellerReviewHeaderView) {
                        binding.layoutFilter.visibility = View.GONE
                    } else {
                        binding.layoutFilter.visibility = View.VISIBLE
                    }
                }
            }
        )
    }

    /**
     * Adapts list row callbacks from the proxy into view model calls, so rows need no reference to
     * the fragment.
     */
    private fun createSellerReviewHandler(): SellerReviewProxyImpl.SellerReviewHandler {
        return object : SellerReviewProxyImpl.SellerReviewHandler {
            override fun attachmentHandle(
                vo: SellerReviewEntity,
                adapterPosition: Int
            ) {
                viewModel.onAttachmentClick(vo, adapterPosition)
            }

            override fun productHandle(vo: SellerReviewEntity) {
                viewModel.onProductClick(vo)
            }

            override fun reportHandle(url: String, sellerReviewId: String) {
                // The report click is passed to the view model, and then the same review is loaded
                // by id through handleReviewIdResult.
                viewModel.onReportClick(url, sellerReviewId)
                handleReviewIdResult(sellerReviewId)
            }

            override fun reviewerHandle(vo: SellerReviewEntity) {
            }

        }
    }

    /**
     * The top button appears once the first visible row is past index 4; for example, position 5
     * shows it and position 4 hides it.
     */
    private fun setScrollTopVisibility(firstVisiblePosition: Int) {
        if (firstVisiblePosition > 4) {
            binding.goToTopButton.visibility = View.VISIBLE
        } else {
            binding.goToTopButton.visibility = View.GONE
        }
    }

}
