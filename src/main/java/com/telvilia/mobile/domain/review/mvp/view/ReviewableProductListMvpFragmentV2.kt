/*
 * Shows a paged, swipeable list of products the user can review, and serves as the view half of an
 * MVP pair with ReviewableProductListPresenterV2. createPresenter builds the presenter from
 * fragment arguments and module-provided services. onCreateView inflates the binding, and
 * initViews then builds the progress dialog, empty view, event sender and the RecyclerView with
 * its adapter. User actions such as item clicks, swipes, scrolling, pull-to-refresh and dialog
 * buttons go to the presenter, which changes the screen through contract methods such as bindPage,
 * showBanners and showSnackBar. The binding and adapter are shared by nearly every method and are
 * null-checked, because the binding is cleared in onDestroyView.
 */
package com.telvilia.mobile.domain.review.mvp.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.review.OnFragmentItemClickListener
import com.telvilia.mobile.domain.review.ReviewListCallback
import com.telvilia.mobile.domain.review.ReviewListDataSet
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.activity.MyCoupangReviewActivity
import com.telvilia.mobile.domain.review.adapter.ReviewProductAdapter
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType
import com.telvilia.mobile.domain.review.common.model.ReviewViewType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.common.module.ReviewModule
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderBannerVO
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper
import com.telvilia.mobile.domain.review.model.dto.ReviewTextBannerVO
import com.telvilia.mobile.domain.review.model.dto.ReviewableProductHeaderVO
import com.telvilia.mobile.domain.review.model.dto.WritableReviewDividerType
import com.telvilia.mobile.domain.review.mvp.ReviewableProductListContract
import com.telvilia.mobile.domain.review.mvp.interactor.api.FeedbackResultFormBuilder
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewOneClickStarRatingInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewUndoDeleteInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewProductApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ReviewDemandApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewOneClickLogger
import com.telvilia.mobile.domain.review.mvp.model.IntentReviewableData
import com.telvilia.mobile.domain.review.mvp.model.PageInfo
import com.telvilia.mobile.domain.review.mvp.model.ReviewPreferenceDataStore
import com.telvilia.mobile.domain.review.mvp.presenter.ReviewableProductListPresenterV2
import com.telvilia.mobile.domain.review.mvp.view.renew.MyCoupangReviewRenewActivity
import com.telvilia.mobile.domain.review.util.ReviewWriteHandler
import com.telvilia.mobile.domain.review.widget.OnWritableReviewItemClickListener
import com.telvilia.mobile.domain.review.widget.ReviewListDividerDecoration
import com.telvilia.mobile.domain.review.widget.ReviewListView
import com.telvilia.mobile.domain.review.widget.StoppableSwipeHelperCallback
import com.telvilia.mobile.domain.review.widget.SwipeListener
import com.telvilia.mobile.domain.review.widget.SwipeOption
import com.telvilia.mobile.domain.review.widget.popup.SingleMessageTwoButtonDialog
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl
import com.telvilia.mobile.domain.review.widget.viewholder.WritableReviewViewHolderV2
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewType
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.units.SnackBar

class ReviewableProductListMvpFragmentV2 : BaseMvpFragment<ReviewableProductListContract.View, ReviewableProductListContract.Presenter>(), ReviewableProductListContract.View {

    companion object {
        /**
         * Request codes matched in onActivityResult; a result with any other request code is
         * ignored.
         */
        private const val REQUEST_SELLER_EVALUATION_MORE: Int = 0x1
        private const val REQUEST_SELLER_EVALUATION_NORMAL: Int = 0x2
        /**
         * Extra key read from a result Intent in onActivityResult, once to test that it is present
         * and once as a boolean.
         */
        private const val FROM_P: String = "isFromSellerEvaluation"
        /**
         * Argument keys read in createPresenter: the banner key holds a boolean, the three id keys
         * hold strings, and the last two keys hold Parcelables.
         */
        private const val BUNDLE_KEY_BANNER: String = "banner"
        private const val BUNDLE_KEY_ORDER_ID: String = "orderId"
        private const val BUNDLE_KEY_PRODUCT_ID: String = "productId"
        private const val BUNDLE_KEY_VENDOR_ITEM_ID: String = "vendorItemId"
        private const val BUNDLE_KEY_ELIGIBLE_NOTICE_MESSAGE: String = "ELIGIBLE_PERIOD_NOTICE_MASSAGE"
        private const val BUNDLE_KEY_WRITABLE_PRODUCT_HEADER: String = "REVIEWABLE_PRODUCT_HEADER"
        /**
         * The bundle is passed through as the arguments, so a null bundle leaves every value read
         * in createPresenter at its default.
         */
        fun newInstance(bundle: Bundle?): ReviewableProductListMvpFragmentV2 {
            val fragment = ReviewableProductListMvpFragmentV2()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    private var adapter: ReviewProductAdapter? = null
    private var binding: FragmentReviewListBinding? = null
    private var dividerDecoration: ReviewListDividerDecoration? = null
    private var emptyView: EmptyView? = null
    private var eventSender: ViewEventSender? = null
    private var itemClickListener: OnFragmentItemClickListener? = null
    private var listCallback: ReviewListCallback? = null
    /**
     * Resolved lazily on first use, with this fragment as the navigator's owner; it is used to
     * open the product detail and review detail screens.
     */
    private val activityNavigator: ReviewNavigator by lazy { ModuleManager.get(ReviewModule.REVIEW_MODEL_PROVIDER).getNavigator(this) }
    private var oneClickLogger: ReviewOneClickLogger? = null
    private var progressDialog: CoupangProgressDialog? = null
    private val schemeHandler: SchemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler
    private var snackBar: SnackBar? = null
    private var toastManager: ToastManager? = null
    /**
     * Image view from the latest product image click, handed to the navigator when a detail screen
     * opens; it is null until the first such click and is not reset afterwards.
     */
    private var lastClickedView: android.view.View? = null
    private val deviceUser: DeviceUser = ModuleManager.get(CommonModule.DEVICE_USER) as DeviceUser

    /**
     * Maps each adapter item callback to one presenter method; bindPage calls this on every
     * non-empty first page, after setupRecyclerView has created the adapter.
     */
    private fun bindItemClickListener() {
        adapter?.setReviewListListener(object : OnWritableReviewItemClickListener {
            override fun onItemClick(product: ReviewProductVO) {
                presenter.onProductSelected(product)
            }

            override fun onWriteClick(product: ReviewProductVO) {
                presenter.onWritableProductClick(product)
            }

            override fun onAskSellerClick(product: ReviewProductVO) {
                presenter.onAskSellerClick(product)
            }

            override fun onProductImageClick(product: ReviewProductVO, imageView: android.view.View) {
                // Stored before the presenter call, so openVendorItem can use it if the presenter
                // opens the product straight away.
                lastClickedView = imageView
                presenter.onProductCardClick(product)
            }

            // Only the product is forwarded; the selected position is dropped.
            override fun onRemoveRequest(product: ReviewProductVO, selectedItemPosition: Int) {
                presenter.onReviewRemoveRequest(product)
            }

            override fun onRemoveButtonClick(product: ReviewProductVO) {
                presenter.removeReview(product, ReviewConstants.ReviewRemoveType.BUTTON)
            }
        })
    }

    /**
     * Adds one page to the last visible position, plus the header rows when the first row is
     * visible; for example 20 per page, last visible 7 and 2 headers with the top in view give 29,
     * and scrolled past the top give 27.
     */
    private fun computeNextLoadCount(itemCountPerPage: Int): Int {
        val fragmentBinding = this.binding
        // Without a binding the last visible position counts as 0, so the result is just one page
        // plus any headers.
        val lastVisibleItemPosition = if (fragmentBinding != null && fragmentBinding.reviewListView != null) fragmentBinding.reviewListView.lastVisibleItemPosition else 0
        var nextLoadCount = itemCountPerPage + lastVisibleItemPosition
        val headerCount = this.adapter?.headerCount ?: 0
        // Header rows count toward the load size while the list is scrolled to the top.
        if (headerCount > 0) {
            val fragmentBinding2 = this.binding
            val isInPage = (fragmentBinding2 != null && fragmentBinding2.reviewListView != null) && fragmentBinding2.reviewListView.firstVisibleItemPosition == 0
            if (isInPage) nextLoadCount += headerCount
        }
        return nextLoadCount
    }

    /**
     * Hides the top button before jumping to position 0.
     */
    private fun onScrollTopClick() {
        setVisible(false)
        scrollToPosition(0)
    }

    /**
     * The touch listener below never calls performClick, which the lint suppression covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerView() {
        // Thresholds passed to StoppableSwipeHelperCallback; the swipe offset is capped at 92 dp,
        // converted to pixels with the current context.
        val swipeOption: SwipeOption = object : SwipeOption {
            override val thresholdFraction: Float
                get() = 2.0f

            override val maxOffset: Float
                get() = Dp.toPxFloat(getContext(), 92)
        }
        val swipeListener: SwipeListener = object : SwipeListener {
            // The holder's expanded flag follows the gesture: true while swiping, false on
            // release; holders of other types are left unchanged.
            override fun onSwipeReleased(viewHolder: RecyclerView.ViewHolder) {
                if (viewHolder is WritableReviewViewHolderV2) viewHolder.setSwipeExpanded(false)
            }

            override fun onSwiping(viewHolder: RecyclerView.ViewHolder) {
                if (viewHolder is WritableReviewViewHolderV2) viewHolder.setSwipeExpanded(true)
            }

            override fun onSwipeCompleted(viewHolder: RecyclerView.ViewHolder) {
                // A finished swipe looks up the item at the holder's current adapter position and
                // passes it to the presenter as the selected review.
                if (viewHolder is WritableReviewViewHolderV2) presenter.onReviewSelected(adapter?.getItem(viewHolder.getAdapterPosition()))
            }
        }
        val fragmentBinding = this.binding
        if (fragmentBinding != null) {
            val recyclerView = fragmentBinding.reviewListView
            if (recyclerView != null) {
                // The adapter is created only here, so it stays null when the binding or list view
                // is missing. initViews assigns eventSender before it calls this method, so the
                // adapter receives the event sender.
                this.adapter = ReviewProductAdapter(ReviewListDataSet(), ReviewListItemViewHolderFactoryImpl.create(false), this.eventSender)
                this.adapter?.setActivityType(ReviewActivityType.REVIEW_BY_ORDER)
                recyclerView.setAdapter(this.adapter)
                // Clears the paging state before the callback below begins asking for pages.
                recyclerView.resetPageInfo()
                recyclerView.setImpressLogName(getString(com.telvilia.mobile.common.R.string.review_list_impression))
                recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
                recyclerView.setCallback(object : ReviewListView.Callback {
                    override fun onReachedTop() {
                        setVisible(false)
                    }

                    override fun onReachedBottom() {
                        setVisible(false)
                    }

                    // The list view supplies the page number to load, and the presenter loads it
                    // with false as its second argument.
                    override fun onLoadMore(nextPage: Int) {
                        presenter.loadListData(nextPage, false)
                    }

                    // Only the vertical delta goes to the presenter; dx is dropped.
                    override fun onScrollChanged(dx: Int, dy: Int) {
                        presenter.onScrolled(dy)
                    }
                })
                val stoppableSwipeHelperCallback = StoppableSwipeHelperCallback(swipeOption, swipeListener)
                val itemTouchHelper = ItemTouchHelper(stoppableSwipeHelperCallback)
                itemTouchHelper.attachToRecyclerView(recyclerView)
                // On every touch the helper is attached again and the callback is rebound to the
                // list; returning false leaves the event unconsumed, so normal scrolling and
                // clicks still work.
                recyclerView.setOnTouchListener(android.view.View.OnTouchListener { _: android.view.View?, _: MotionEvent? ->
                    itemTouchHelper.attachToRecyclerView(recyclerView)
                    stoppableSwipeHelperCallback.bindRecyclerView(recyclerView)
                    false
                })
            }
        }
    }

    /**
     * Without a context this returns before anything is built, which leaves the toast manager,
     * dialog, event sender and adapter null.
     */
    private fun initViews() {
        val context = this.context ?: return
        toastManager = ToastManager(context)
        val fragmentBinding = this.binding
        this.emptyView = EmptyView(context)
        // The empty view is added only if the host is an Activity that contains
        // review_parent_layout; otherwise it is created but never attached.
        val parentLayout = (context as? Activity)?.findViewById<ViewGroup?>(R.id.review_parent_layout)
        parentLayout?.addView(this.emptyView)
        val progress = CoupangProgressDialog(context)
        progress.setMessage(context.getString(com.telvilia.mobile.commonui.R.string.str_loading))
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // Neither a back press nor an outside tap closes it; only setHeaderVisible(false) or
        // dismissDialog do.
        progress.setCanceledOnTouchOutside(false)
        progress.setCancelable(false)
        progressDialog = progress
        // oneClickLogger is assigned in createPresenter and may still be null here, in which case
        // the tracking handler gets null.
        eventSender = ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER).createEventSender(this, TrackingEventHandler(oneClickLogger))
        dividerDecoration = ReviewListDividerDecoration(ResourcesCompat.getDrawable(context.getResources(), R.drawable.spacer_review_layout_content, null))
        if (fragmentBinding != null) {
            fragmentBinding.reviewListView.setBackgroundResource(R.color.review_light_gray)
            fragmentBinding.topDownButtonLayout.topButton.setOnClickListener { v: android.view.View? -> onScrollTopClick() }
            setupRecyclerView()
            fragmentBinding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, com.telvilia.mobile.commonui.R.color.progress_bar_color))
            fragmentBinding.swipeRefreshLayout.setOnRefreshListener { reloadFirstPage() }
            fragmentBinding.swipeRefreshLayout.setOnRefreshListener { refreshAndReload() }
            fragmentBinding.topDownButtonLayout.topButton.setOnClickListener { v: android.view.View? -> onTopButtonClick() }
        }
    }

    private fun reloadFirstPage() {
        presenter.loadListData()
    }

    /**
     * Pull-to-refresh first lets showEmptyList ask the presenter to refresh (only for the two host
     * activities it checks), then reloads the first page.
     */
    private fun refreshAndReload() {
        showEmptyList()
        presenter.loadListData()
    }

    /**
     * Does the same as onScrollTopClick, then also tells the registered item click listener, if
     * there is one.
     */
    private fun onTopButtonClick() {
        setVisible(false)
        scrollToPosition(0)
        if (itemClickListener != null) itemClickListener?.onFragmentItemClick()
    }

    private fun setHeaderClickListener() {
        // The adapter passes data before type, and the presenter receives them in the reverse
        // order.
        adapter?.setHeaderItemClickListener { _, data, type -> presenter.onHeaderItemClick(type, data) }
    }

    fun setListCallback(callback: ReviewListCallback?) {
        listCallback = callback
    }

    public override fun hideEmptyView() {
        // Only syncs the divider decoration's header count with the adapter's, using 0 when there
        // is no adapter; no view visibility changes here.
        dividerDecoration?.setHeaderCount(if (adapter != null) adapter?.headerCount ?: 0 else 0)
    }

    override fun showLoadingView() {
        // Sets the adapter's write-pending flag; no separate loading view is shown.
        adapter?.setWritePending(true)
    }

    public override fun createPresenter(): ReviewableProductListPresenterV2 {
        val coupangNetwork = ModuleManager.get(CommonModule.NETWORK) as CoupangNetwork
        // A single progress handler is shared by the star-rating and undo-delete interactors.
        val networkCallbackHandler = NetworkProgressHandler<Any?>(getActivity(), null, true, true)
        oneClickLogger = ReviewOneClickLogger(ModuleManager.get(CommonModule.REFERRER_STORE) as ReferrerStore)
        val fragmentArguments = this.arguments
        // A missing bundle or missing key yields false here and empty strings for the three ids
        // below.
        val isWritableReview = fragmentArguments != null && fragmentArguments.getBoolean(BUNDLE_KEY_BANNER, false)
        val orderId = this.arguments?.getString(BUNDLE_KEY_ORDER_ID) ?: ""
        val productId = this.arguments?.getString(BUNDLE_KEY_PRODUCT_ID) ?: ""
        val vendorItemId = this.arguments?.getString(BUNDLE_KEY_VENDOR_ITEM_ID) ?: ""
        val textBannerVO = this.arguments?.getParcelable<ReviewTextBannerVO>(BUNDLE_KEY_ELIGIBLE_NOTICE_MESSAGE)
        val header = this.arguments?.getParcelable<ReviewableProductHeaderVO>(BUNDLE_KEY_WRITABLE_PRODUCT_HEADER)
        val data = IntentReviewableData(isWritableReview, orderId, productId, vendorItemId, textBannerVO, header)
        // oneClickLogger was assigned a few lines above, so the non-null assertion holds at this
        // point.
        return ReviewableProductListPresenterV2(data, deviceUser, activityNavigator, ReviewProductApiInteractor(getContext()), ReviewDealApiInteractor(getContext()), ReviewDemandApiInteractor(), ReviewOneClickStarRatingInteractor(coupangNetwork, networkCallbackHandler), ReviewUndoDeleteInteractor(coupangNetwork, networkCallbackHandler), oneClickLogger!!, FeedbackResultFormBuilder(), ReviewPreferenceDataStore())
    }

    override fun showSnackBar(snackBarMessage: SnackBarMessageVO?) {
        var message = snackBarMessage?.message
        // A null message, or a null VO, falls back to the generic network retry text.
        if (message == null) message = getString(R.string.review_network_error_retry_message)
        val snackBarLayout = binding?.coordinatorLayout ?: return
        SnackBar.make(snackBarLayout).setMessage(message).setIcon(R.drawable.rds_ic_attention_filled, getContext().getColorCompat(R.color.rds_red_500)).show()
    }

    fun getItemClickListener(): OnFragmentItemClickListener? {
        return itemClickListener
    }

    override fun setHeaderVisible(isVisible: Boolean) {
        // Despite its name, this shows or hides the progress dialog. Nothing happens when the
        // context is not an Activity or the Activity is finishing, so no dialog is touched on a
        // closing window.
        val activity = context as? Activity
        if (activity != null && !activity.isFinishing) {
            if (isVisible) {
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
            }
        }
    }

    override fun showProductInfo(product: ReviewProductVO) {
        val message = product.deleteMessage?.message
        // The undo snackbar appears only when both the message and the link text are non-empty;
        // otherwise nothing is shown.
        if (!message.isNullOrEmpty() && !(product.deleteMessage?.linkMessage.isNullOrEmpty())) {
            val layout = binding?.coordinatorLayout ?: return
            snackBar = SnackBar.make(layout).setMessage(product.deleteMessage?.message).setAction(product.deleteMessage?.linkMessage) { v: android.view.View? -> onSnackBarActionClick(product) }
            snackBar?.show()
        }
    }

    /**
     * The undo request goes to the presenter first, then the snackbar that offered it is
     * dismissed.
     */
    private fun onSnackBarActionClick(product: ReviewProductVO) {
        presenter.onUndoDeleteClick(product)
        if (snackBar != null) snackBar?.dismiss()
    }

    /**
     * Resets the list view's paging and starts the refresh spinner; the adapter's items are left
     * until bindPage clears them.
     */
    override fun clearList() {
        binding?.reviewListView?.resetPageInfo()
        setRefreshing(true)
    }

    override fun bindProduct(productVO: ReviewProductVO) {
        if (getActivity() != null) {
            var source: String? = null
            // The source tag depends on the host activity: the two review-home activities give
            // "review_home", the order list activity gives "order_list", and any other host leaves
            // it null.
            when (getActivity()) {
                is MyCoupangReviewActivity, is MyCoupangReviewRenewActivity -> source = "review_home"
                is ReviewableProductListMvpActivity -> source = "order_list"
            }
            ReviewWriteHandler.getInstance().writeReview(this, productVO, source)
        }
    }

    override fun setItemCountPerPage(itemCountPerPage: Int) {
        // Runs only once the adapter holds items; the presenter gets the computed load count and
        // the current item count.
        if (adapter != null && adapter?.hasNoItems() == false) {
            val nextLoadCount = computeNextLoadCount(itemCountPerPage)
            presenter.scrollToNextPage(nextLoadCount, if (adapter != null) adapter?.itemCount ?: 0 else 0)
        }
    }

    /**
     * Builds the header rows: a server banner, or, when absent and isShowBanner is true, a local
     * image banner, plus the notice text banner when given.
     */
    override fun showBanners(imageBanner: ReviewHeaderBannerVO?, isShowBanner: Boolean, noticeMessage: ReviewTextBannerVO?) {
        val wrappers: MutableList<ReviewHeaderDataWrapper<*>> = ArrayList<ReviewHeaderDataWrapper<*>>()
        if (imageBanner != null) {
            wrappers.add(ReviewHeaderViewType.REVIEW_LIST_BANNER.wrapper(imageBanner))
        } else if (isShowBanner) {
            val reviewHeaderBanner = ReviewHeaderBannerVO()
            reviewHeaderBanner.setImageResId(R.drawable.vine_non_member_hc)
            wrappers.add(ReviewHeaderViewType.REVIEW_LIST_BANNER.wrapper(reviewHeaderBanner))
        }
        if (noticeMessage != null) {
            wrappers.add(ReviewHeaderViewType.REVIEW_TEXT_BANNER.wrapper(noticeMessage))
        }
        // Headers are added only when at least one was built, the list already has items, and row
        // 0 is not yet a header. This keeps repeated calls from stacking a second set of headers.
        if (!wrappers.isEmpty() && (if (adapter != null) adapter?.itemCount ?: 0 else 0) > 0 && !ReviewViewType.isHeaderViewType(if (adapter != null) adapter?.getItemViewType(0) ?: 0 else 0)) adapter?.addHeaderItems(wrappers)
    }

    override fun showReviewableDeleteDialog(product: ReviewProductVO) {
        // The positive button calls onEditReview, the negative button calls
        // onCustomerFeedbackClick, and the close button reports the dialog as closed; each one
        // closes the dialog first.
        val dialog = SingleMessageTwoButtonDialog(getActivity())
        dialog.setMessage(getString(R.string.hide_reviewable_product_title))
            .setSubTitle(getString(R.string.hide_reviewable_product_sub_title))
            .setPositiveText(getString(R.string.hide))
            .setNegativeText(getString(R.string.review_cancel))
        dialog.setListener(object : SingleMessageTwoButtonDialog.OnDialogListener {
            override fun onDismissed() {
            }

            override fun onPositiveClick() {
                dialog.close()
                presenter.onEditReview(product)
            }

            override fun onNegativeClick() {
                dialog.close()
                presenter.onCustomerFeedbackClick(product)
            }

            override fun onCloseButtonClick() {
                dialog.close()
                presenter.onDeleteDialogClose(product)
            }
        })
        dialog.showDialog()
    }

    override fun showFeedbackResult(customerFeedbackSubmitResponseVO: CustomerFeedbackSubmitResponseVO?) {
        // Nothing is applied or shown unless the response carries a review write response.
        if (customerFeedbackSubmitResponseVO?.productReviewWriteResponse != null) {
            adapter?.applySubmitResponse(customerFeedbackSubmitResponseVO)
            val snackBarMessageVO = customerFeedbackSubmitResponseVO.productReviewWriteResponse.snackBarMessage
            if (snackBarMessageVO != null) {
                val layout = binding?.coordinatorLayout ?: return
                val ratingSnackBar = SnackBar.make(layout).setMessage(snackBarMessageVO.message).setIcon(R.drawable.rds_ic_star_filled, getContext().getColorCompat(R.color.rds_yellow_600))
                ratingSnackBar.show()
                val eventLog = snackBarMessageVO.logging
                // The view event is logged against the snackbar's view only when the message
                // carries logging data.
                if (eventLog != null) ViewEventLogHelper.sendViewEvent(eventSender, ratingSnackBar.view, eventLog)
            }
        }
    }

    override fun setVisible(isVisible: Boolean) {
        val topButton = binding?.topDownButtonLayout?.topButton ?: return
        // A disabled top button is never shown, but a hide request always applies.
        if (isVisible && topButton.isEnabled) {
            topButton.visibility = android.view.View.VISIBLE
        } else if (!isVisible) {
            topButton.visibility = android.view.View.GONE
        }
    }

    public override fun showMessage(message: String?) {
        if (message != null) toastManager?.show(message)
    }

    override fun dismissDialog() {
        // The progress dialog is dismissed before the Activity finishes, so it is not left showing
        // on a finishing window.
        if (progressDialog != null && progressDialog!!.isShowing()) {
            progressDialog?.dismiss()
        }
        if (getActivity() != null) {
            getActivity()?.finish()
        }
    }

    public override fun setRefreshing(refresh: Boolean) {
        // The spinner changes only while swipe-to-refresh is enabled.
        if (binding?.swipeRefreshLayout != null && binding?.swipeRefreshLayout?.isEnabled() == true) {
            binding?.swipeRefreshLayout?.isRefreshing = refresh
        }
    }

    public override fun showEmptyList() {
        // Only the two review-home host activities trigger a presenter refresh here; under any
        // other host this does nothing.
        if (getActivity() is MyCoupangReviewActivity || getActivity() is MyCoupangReviewRenewActivity) presenter.onLoadRefresh()
    }

    /**
     * Paging state is always applied first. A non-empty page 0 replaces the list: items are
     * cleared, the click listeners are bound again, the callback gets the current page (0 when
     * pageInfo is null), and the presenter's onRetry runs. Every page, including an empty page 0
     * that leaves the old items, is then appended, and the empty state is hidden.
     */
    override fun bindPage(pageInfo: PageInfo?, pageIndex: Int, dataList: Collection<*>?) {
        binding?.reviewListView?.applyPageInfo(pageInfo)
        if (pageIndex == 0 && dataList != null && !dataList.isEmpty()) {
            adapter?.clearItems()
            setHeaderClickListener()
            bindItemClickListener()
            listCallback?.onListLoaded(pageInfo?.currentPage ?: 0)
            presenter.onRetry()
        }
        adapter?.appendItems(dataList)
        showEmptyState(false, null)
    }

    override fun showDemandProducts(demandProducts: List<*>) {
        // Demand products go right after any header rows rather than at the end.
        adapter?.insertItemsAfterHeaders(demandProducts)
    }

    override fun setDividerType(dividerType: WritableReviewDividerType?) {
        // The divider decoration is added only for a null or legacy divider type; other types
        // leave the list without it.
        if (dividerType == null || dividerType == WritableReviewDividerType.LEGACY_DIVIDER) {
            val decoration = dividerDecoration
            if (decoration != null) {
                binding?.reviewListView?.addItemDecoration(decoration)
            }
        }
    }

    override fun openUrl(landingUrl: String) {
        schemeHandler.handleScheme(getContext(), landingUrl)
    }

    fun updateListVisibility(visible: Boolean) {
        // With visible true, the list shows when it has items and the empty message shows when it
        // doesn't. With visible false, both are hidden. In every case without a visible list, the
        // top button is hidden as well.
        val hasItem = (if (adapter != null) adapter?.itemCount ?: 0 else 0) > 0
        if (visible) {
            if (hasItem) {
                binding?.reviewListView?.setVisibility(android.view.View.VISIBLE)
                binding?.emptyMessageText?.setVisibility(android.view.View.GONE)
            } else {
                binding?.reviewListView?.setVisibility(android.view.View.GONE)
                binding?.emptyMessageText?.setVisibility(android.view.View.VISIBLE)
                setVisible(false)
            }
        } else {
            binding?.reviewListView?.setVisibility(android.view.View.GONE)
            binding?.emptyMessageText?.setVisibility(android.view.View.GONE)
            setVisible(false)
        }
    }

    override fun showEmptyMessage(emptyListMessages: List<TextAttributeVO>) {
        // The text is built from styled attributes, and the message is pushed 204 dp down from the
        // top of its parent.
        binding?.emptyMessageText?.text = SpannedUtil.fromTextAttributes(emptyListMessages)
        (binding?.emptyMessageText?.layoutParams as ViewGroup.MarginLayoutParams?)?.topMargin = Dp.toPx(204, getContext())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK results for the two seller-evaluation codes reach the presenter, as three flags:
        // whether data exists, whether the FROM_P extra is present, and its boolean value (false
        // if absent).
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_SELLER_EVALUATION_MORE || requestCode == REQUEST_SELLER_EVALUATION_NORMAL)) presenter.onSellerEvaluationStatus(data != null, (data != null) && (data.getExtras()?.get(FROM_P) != null), (data != null) && data.getBooleanExtra(FROM_P, false))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // The layout is inflated without the container; initViews needs this binding, so the order
        // of these two calls matters.
        binding = FragmentReviewListBinding.inflate(getLayoutInflater())
        initViews()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view; the null checks elsewhere rely on this after the
        // view is gone.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Asks the presenter to load more and then to refresh the screen on each resume, in
        // addition to the load call made in onViewCreated.
        presenter.onLoadMore()
        presenter.onScreenRefresh()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onLoadMore()
    }

    /**
     * The empty view and the list are shown in turn: showing the empty view hides the list and its
     * message, and hiding it lets updateListVisibility choose between the list and the empty
     * message.
     */
    override fun showEmptyState(visible: Boolean, loadStatus: EmptyView.LoadStatus?) {
        if (visible) {
            if (emptyView != null) {
                emptyView?.setVisibility(android.view.View.VISIBLE)
            }
            emptyView?.setEmptyView(loadStatus)
        } else {
            emptyView?.setVisibility(android.view.View.GONE)
        }
        updateListVisibility(!visible)
    }

    override fun openVendorItem(productId: String, vendorItemPackageId: Long) {
        activityNavigator.startProductDetail(productId, vendorItemPackageId, lastClickedView)
    }

    override fun findProduct(vendorItemId: String?): ReviewProductVO? {
        // The adapter's lookup result is cast to ReviewProductVO; null comes back when there is no
        // adapter.
        return adapter?.getItemByVendorItemId(vendorItemId) as ReviewProductVO?
    }

    override fun scrollToPosition(position: Int) {
        binding?.reviewListView?.scrollToPosition(position)
    }

    override fun putData(key: String, data: Any) {
        // Replaces the adapter item that matches the key with the new data.
        adapter?.replaceItemByKey(key, data)
    }

    override fun openReviewDetail(selectedReviewItem: ReviewContentVO) {
        activityNavigator.startReviewDetail(selectedReviewItem, lastClickedView)
    }

    fun setItemClickListener(listener: OnFragmentItemClickListener?) {
        itemClickListener = listener
    }
}
