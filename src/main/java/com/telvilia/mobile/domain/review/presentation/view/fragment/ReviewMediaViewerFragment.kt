/*
 * Shows a swipeable viewer of review photos and videos, with one page per review, driven by
 * ReviewMediaViewerViewModel. onCreate hands the media and buttons held in FeedImageListTransfer
 * to the view model. onCreateView reads the "pageFrom" and "theme" arguments and attaches the
 * pager adapter. onViewCreated subscribes to the view model's LiveData, registers the page
 * callback and requests the list, so later states arrive through renderViewState. renderViewState
 * merges each batch into the adapter and folds neighbouring entries with the same reviewId into
 * one card. Bottom buttons, filter tabs, the option handle bar and snack bars send user actions
 * back to the view model, while router events open other screens through ReviewNavigator.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.protocol.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.review.ReviewFilterSelectOptionActionVO
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindContainerView
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.filterSubViews
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.commonui.widget.util.scrollToPositionCentered
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO
import com.telvilia.mobile.domain.review.common.model.ReviewSnackBarIconType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.module.ReviewControlProvider
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewMediaViewerBinding
import com.telvilia.mobile.domain.review.dto.FilterOptionsSDUIMetadata
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailPagerLogger
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewPageLogCallback
import com.telvilia.mobile.domain.review.presentation.scopedmodule.MediaViewerProxy
import com.telvilia.mobile.domain.review.presentation.scopedmodule.MediaViewerProxyImpl
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDetailPagerClickListener
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDetailPagerView
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewMediaViewedListener
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewMediaPagerAdapter
import com.telvilia.mobile.domain.review.presentation.view.widget.util.getSerializableFromBundle
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewMediaViewerViewModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewMediaViewerEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewMediaViewerViewState
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewUsefulViewState
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView
import com.telvilia.mobile.domain.review.util.FeedImageListTransfer
import com.telvilia.mobile.domain.review.util.ReviewCommon
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.snackbar.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The fragment is its own pager click listener and media-viewed listener, so the adapter is built
 * with this fragment passed for both constructor arguments.
 */
@AndroidEntryPoint
class ReviewMediaViewerFragment : Hilt_ReviewMediaViewerFragment(),
    ReviewDetailPagerClickListener,
    ReviewMediaViewedListener {

    @Inject
    lateinit var activityNavigator: ReviewNavigator

    @Inject
    lateinit var reviewDetailPagerLogger: ReviewDetailPagerLogger

    @Inject
    lateinit var toastManager: ToastManager

    @Inject
    lateinit var handleBar: HandleBar

    @Inject
    lateinit var linkParser: LinkParser

    @Inject
    lateinit var commonListPopupBuilder: CommonListPopupBuilder

    @Inject
    lateinit var cartActivityRemoteIntentBuilder: CartActivityRemoteIntentBuilder

    @Inject
    lateinit var interstitialLandingHelper: InterstitialLandingHelper

    @Inject
    lateinit var checkoutOperation: ICheckout

    @Inject
    lateinit var reviewControlProvider: ReviewControlProvider

    /**
     * The view model is scoped to this fragment, and every data load, cart call and login
     * follow-up goes through it.
     */
    private val viewModel: ReviewMediaViewerViewModel by viewModels()

    /**
     * Created on first access, which happens in onCreateView. Its itemList is the live list that
     * renderViewState replaces and that the page and helpful callbacks index into.
     */
    private val pagerAdapter: ReviewMediaPagerAdapter by lazy {
        ReviewMediaPagerAdapter(this, this)
    }

    private lateinit var binding: FragmentReviewMediaViewerBinding
    /**
     * Stays null until onCreateView reads the "theme" argument. A value of Theme.RLUX switches the
     * bottom-button and snack-bar code onto separate paths.
     */
    private var theme: Theme? = null
    /**
     * Holds the last handle bar opened by openOptionHandleBar so that dismissDialogAndReset can
     * close it.
     */
    private var dialogFragment: DialogFragment? = null

    /**
     * productId and vendorItemId are filled from the first rendered page. Once either one is
     * non-null, the impression log in renderViewState is not sent again.
     */
    private var productId: String? = null
    private var pageFrom: String? = null
    private var vendorItemId: String? = null

    /**
     * Replaced each time filter SDUI is bound, and filterType and filterValue are read from it.
     * cateCode2 is copied from every view state onto every incoming item.
     */
    private var filterOptionsMetadata: FilterOptionsSDUIMetadata? = null
    private var cateCode2: Int? = null

    /**
     * Maps a reviewId to a pair of images viewed and videos viewed. For example, two image views
     * on review "r1" store (2, 0).
     */
    private val mediaCounts = mutableMapOf<String, Pair<Int, Int>>()
    /**
     * Holds at most one "<reviewId>_image:<n>_video:<m>" entry per review, kept up to date by
     * recordMediaViewed.
     */
    private val viewedMediaKeys = mutableListOf<String>()

    /**
     * Both values are null until filter metadata has been parsed, and they are stamped onto pager
     * items in the AI-image branch of renderViewState.
     */
    val filterType: String? get() = filterOptionsMetadata?.filterType
    val filterValue: String? get() = filterOptionsMetadata?.filterValue

    /**
     * Resolves the review-specific theme, mapping RLUX_DARK and RLUX theme variants.
     */
    private fun resolveTheme(reviewTheme: Theme): Theme? {
        // Any theme other than the two RLUX variants returns the fragment's theme field instead of
        // the argument. Because callers pass that same field, they get it back unchanged.
        return when (reviewTheme) {
            Theme.RLUX_DARK -> Theme.RLUX_DARK
            Theme.RLUX -> Theme.RLUX_DARK
            else -> theme
        }
    }

    /**
     * Runs for each value posted to the view model's checkout info and forwards its url and params
     * to the checkout use case.
     */
    private fun openCheckout(eventInfo: EventInfo) {
        checkoutOperation.invokeWithDefaults(
            url = eventInfo.url,
            params = eventInfo.params,
        )
    }

    /**
     * Joins the keys in insertion order with commas, for example
     * "r1_image:2_video:0,r2_image:1_video:1". Returns an empty string when nothing has been
     * viewed.
     */
    fun joinViewedMediaKeys(): String = viewedMediaKeys.joinToString(",")

    /**
     * An empty list returns early and leaves the buttons already shown untouched, so buttons are
     * never hidden here. Called from both renderViewState and the UpdateBottomButtons snack-bar
     * event.
     */
    private fun updateBottomButtons(buttonList: List<ContainerButtonVO>) {
        if (buttonList.isEmpty()) return

        binding.horizontalDivider.setVisible()
        binding.mediaViewerBottomContainerButtons.setVisible()
        // Each callback routes to another component: option clicks open the handle bar, option
        // picks and button taps go to the view model, and subtitle taps open product detail.
        binding.mediaViewerBottomContainerButtons.setBottomButtons(
            buttonList = buttonList,
            onOptionHandleBarClick = { eventType: String?,
                subEventType: String?,
                toastMessage: String?,
                sourceType: String? ->
                openOptionHandleBar(eventType, subEventType, toastMessage, sourceType)
            },
            onOptionSelected = { url: String, params: Map<String, Any?>?, relay: Boolean, packageSKUId: String? ->
                viewModel.addToCart(url, params, relay, packageSKUId)
            },
            onButtonClick = { url: String, params: Map<String, Any?>? ->
                viewModel.handleCheckoutResult(url, params)
            },
            onSubTitleClick = { searchTerm: String?,
                viewPdp: String?,
                productName: String?,
                clickTerm: String? ->
                activityNavigator.toProductDetailActivity(searchTerm, viewPdp, productName, clickTerm)
            },
            overlapDisabled = false,
            activity = activity,
        )

        // Only the RLUX theme keeps the divider, themed. Every other theme, null included, clears
        // the button background and hides the divider that was just made visible.
        when {
            theme == Theme.RLUX -> binding.horizontalDivider.applyTheme(theme = Theme.RLUX)
            else -> {
                binding.mediaViewerBottomContainerButtons.clearBackground()
                binding.horizontalDivider.setGone()
            }
        }
    }

    /**
     * A null count or maximum gives the generic added message. Otherwise, count 5 with maximum 5
     * gives the limit message filled with "5", count 2 gives the additional-added message, and
     * count 1 or 0 gives the first-time message.
     */
    private fun buildAddToCartMessage(count: Int?, maximum: Int?): String {
        return if (count == null || maximum == null) {
            getString(com.telvilia.mobile.domain.review.R.string.coupang_detail_text_add_cart_popup)
        } else {
            when {
                count >= maximum -> getString(
                    R.string.add_to_cart_snack_bar_message_limit_of_maximum,
                    maximum.toString()
                )
                count > 1 -> getString(R.string.add_to_cart_snack_bar_message_additional_added)
                else -> getString(R.string.add_to_cart_snack_bar_message_first_time)
            }
        }
    }

    /**
     * A null layout returns early, keeping the tabs and metadata already bound. Otherwise the tabs
     * are rebound and the metadata re-parsed on every view state that carries a layout.
     */
    private fun bindFilterOptionsSdui(filterOptionsSdui: UDynamicLayoutVO?) {
        if (filterOptionsSdui == null) return
        // Handles filter-option selections here and passes every other action type to
        // CommonActionHandler unchanged.
        val actionHandleService = object : ActionHandleService {
            override fun handleAction(context: Context?, actionVO: ActionVO) {
                when (actionVO) {
                    is ReviewFilterSelectOptionActionVO -> {
                        (activity as? ReviewPageLogCallback)?.onExposeDurationImpression()
                        val data = actionVO.data
                        if (data != null) {
                            // Reloads with the chosen option's vendor item ids and isTabChanged
                            // set. A selection whose data is null triggers no reload.
                            viewModel.loadViewerList(
                                resetReview = false,
                                vendorItemIds = data.vendorItemIds,
                                isTabChanged = true,
                                viewerExtraParam = data.viewerExtraParam,
                            )
                        }
                    }
                    else -> CommonActionHandler.dispatchAction(context, actionVO)
                }
            }
        }
        val dependenciesProvider = DependenciesProviderImpl.createWithService(
            requireContext(),
            RdsCustomExtensionServiceProvider().apply {
                putService(RDS_SERVICE_ACTION_HANDLE, actionHandleService)
            },
        )
        binding.imageSizeTabs.bindContainerView(
            containerVO = filterOptionsSdui,
            dependenciesProvider = dependenciesProvider,
        )
        // The metadata is parsed after binding, so filterType, filterValue and selectedIndex
        // reflect the layout just shown.
        filterOptionsMetadata = FilterOptionsSDUIMetadata.fromMap(filterOptionsSdui.metadata)

        val handleBarRecyclerView = binding.imageSizeTabs
            .filterSubViews(RecyclerView::class.java)
            .firstOrNull()
        // A missing selectedIndex becomes -1 and skips the scroll. Otherwise the first
        // RecyclerView found inside the tabs is scrolled so the selected tab sits centred.
        val selectedIndex = filterOptionsMetadata?.selectedIndex ?: -1
        if (selectedIndex != -1 && handleBarRecyclerView != null) {
            handleBarRecyclerView.scrollToPositionCentered(selectedIndex, false)
        }
    }

    /**
     * The proxy wraps a handler that can only switch the bottom buttons between visible and
     * invisible.
     */
    private fun createMediaViewerProxy(): MediaViewerProxy {
        return MediaViewerProxyImpl(createMediaViewerHandler())
    }

    private fun createBoundController(): BoundController = DefaultBoundController()

    private fun createExposureController(): ExposureController = DefaultExposureController()

    private fun createImageLoadRequester(): InjectedImageLoadRequesterProxy =
        InjectedImageLoadRequesterProxyImpl.createDefault()

    /**
     * The singleton's image/video list and bottom buttons are copied into the view model, and then
     * the transfer's reset is called. This runs in onCreate, before onViewCreated asks for the
     * list.
     */
    private fun loadFeedTransfer() {
        val transfer = FeedImageListTransfer.getInstance()
        viewModel.setItems(transfer.imageVideoList)
        viewModel.setBottomButtons(transfer.bottomButtonList)
        transfer.reset()
    }

    /**
     * The RLUX form of the add-to-cart failure message: shown at the top, with the resolved theme
     * and a 16dp elevation.
     */
    private fun showErrorSnackBarRlux() {
        SnackBar.obtain(
            container = binding.mediaViewerSnackBarContainer,
            location = SnackBar.Location.TOP
        )
            .withTextRes(com.telvilia.mobile.domain.review.R.string.coupang_detail_text_add_cart_popup_error)
            .withIcon(
                ReviewSnackBarIconType.ERROR.iconId,
                context.getColorStateListSafely(ReviewSnackBarIconType.ERROR.tintColorId)
            )
            .withTheme(theme?.let { resolveTheme(it) })
            .apply { view.elevation = this@ReviewMediaViewerFragment.context.dpToPxRounded(16).toFloat() }
            .show()
    }

    /**
     * RLUX goes to the top-placed themed version. Any other theme uses the snack bar's default
     * location and no theme.
     */
    private fun showAddToCartFailSnackBar() {
        if (theme == Theme.RLUX) {
            showErrorSnackBarRlux()
            return
        }
        SnackBar.obtain(binding.mediaViewerSnackBarContainer)
            .withTextRes(com.telvilia.mobile.domain.review.R.string.coupang_detail_text_add_cart_popup_error)
            .withIcon(
                ReviewSnackBarIconType.ERROR.iconId,
                context.getColorStateListSafely(ReviewSnackBarIconType.ERROR.tintColorId)
            )
            .apply { view.elevation = this@ReviewMediaViewerFragment.context.dpToPxRounded(16).toFloat() }
            .show()
    }

    /**
     * The RLUX success message: shown at the top, with an arrow action that opens the cart.
     */
    private fun showGoToCartSnackBar() {
        SnackBar.obtain(
            container = binding.mediaViewerSnackBarContainer,
            location = SnackBar.Location.TOP
        )
            .withActionArrow(
                text = getString(com.telvilia.mobile.domain.review.R.string.snack_bar_button_label_go_to_cart),
                goToUrl = true,
                listener = { moveToCart() }
            )
            .withTextRes(com.telvilia.mobile.domain.review.R.string.coupang_detail_text_add_cart_popup)
            .withTheme(theme?.let { resolveTheme(it) })
            .apply { view.elevation = this@ReviewMediaViewerFragment.context.dpToPxRounded(16).toFloat() }
            .show()
    }

    /**
     * location is compared to "TOP" ignoring case, and null counts as bottom. For example, "top"
     * with count 5 and maximum 5 gives a top bar with the limit text and the go-to-cart label,
     * while "BOTTOM" gives the generic text and the move label.
     */
    private fun showAddToCartSnackBar(
        location: String?,
        count: Int?,
        maximum: Int?
    ) {
        if (theme == Theme.RLUX) {
            showGoToCartSnackBar()
            return
        }
        val isTopLocation = location.equals("TOP", ignoreCase = true)
        val snackBarLocation = if (isTopLocation) SnackBar.Location.TOP else SnackBar.Location.BOTTOM

        val shouldGoToCart = isTopLocation && count != null && maximum != null &&
            count >= maximum

        val message = if (isTopLocation) {
            buildAddToCartMessage(count, maximum)
        } else {
            getString(com.telvilia.mobile.domain.review.R.string.coupang_detail_text_add_cart_popup)
        }

        val actionText = if (shouldGoToCart) {
            getString(R.string.go_to_cart)
        } else {
            getString(R.string.move)
        }

        SnackBar.obtain(
            container = binding.mediaViewerSnackBarContainer,
            location = snackBarLocation
        )
            .withAction(
                text = actionText,
                listener = { moveToCart() }
            )
            .withText(message)
            .apply { view.elevation = this@ReviewMediaViewerFragment.context.dpToPxRounded(16).toFloat() }
            .show()
    }

    /**
     * When no container can be found or created for the context, nothing is shown.
     */
    private fun showThanksFeedbackSnackBar() {
        val container = SnackBarUtil.findOrCreateContainer(context)
        container?.let {
            val snackBarVO = SnackbarVO().apply {
                text = ReviewCommon.getString4(com.telvilia.mobile.domain.review.R.string.review_thanks_feedback_message)
                // Inside apply, a bare theme would mean the SnackbarVO property, so the fragment's
                // field is named explicitly. The resolved enum is stored as its string form.
                theme = this@ReviewMediaViewerFragment.theme?.let { this@ReviewMediaViewerFragment.resolveTheme(it) }?.toString()
            }
            val snackBar = SnackBar.obtain(it, null, -1, SnackBar.Location.TOP)
            com.telvilia.mobile.rds.extension.SnackBarUtil.bindSnackBarDefaults(snackBar, snackBarVO)
            snackBar.show()
        }
    }

    /**
     * Every existing key containing the reviewId text is removed before the new key is added. The
     * list therefore keeps only the latest counts for that review.
     */
    private fun recordMediaViewed(reviewId: String) {
        // Returns early when the review has no counts. onMediaViewed always stores counts before
        // calling here.
        val counts = mediaCounts[reviewId] ?: return
        val (imageCount, videoCount) = counts

        viewedMediaKeys.removeAll { it.contains(reviewId) }
        val key = "${reviewId}_image:${imageCount}_video:${videoCount}"
        if (key !in viewedMediaKeys) {
            viewedMediaKeys.add(key)
        }
    }

    /**
     * Opens the landing with request code 0 and no product name, and uses the info's
     * direct-purchase fallback URL.
     */
    private fun openInterstitialLanding(interstitialLandingInfo: InterstitialLandingInfo) {
        interstitialLandingHelper.invokeWithDefaults(
            interstitialLandingInfo = interstitialLandingInfo,
            activity = requireActivity(),
            requestCode = 0,
            productName = null,
            fallbackUrl = interstitialLandingInfo.sdpDirectPurchaseFallbackUrl,
            needIntentFlagMerge = false,
        )
    }

    /**
     * Registers factory lambdas for this fragment's scoped modules, so child views can obtain the
     * controllers, the image loader and the media viewer proxy.
     */
    override fun initOnAttach() {
        super.initOnAttach()

        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bindNamed(BoundController::class.java, { this.createBoundController() })
            .bindNamed(ExposureController::class.java, { this.createExposureController() })
            .bindNamed(InjectedImageLoadRequesterProxy::class.java, { createImageLoadRequester() })
            .bindNamed(MediaViewerProxy::class.java, { this.createMediaViewerProxy() })
    }

    /**
     * Buttons, filter tabs and cateCode2 are refreshed from every state, including states with no
     * contents.
     */
    private fun renderViewState(uiState: ReviewMediaViewerViewState) {
        updateBottomButtons(uiState.bottomButtonList)
        bindFilterOptionsSdui(uiState.filterOptionsSDUI)
        cateCode2 = uiState.cateCode2

        // A state with no contents changes nothing in the pager.
        if (uiState.contents.isEmpty()) return

        uiState.contents.forEach { vo -> vo.cateCode2 = cateCode2 }

        // A reset empties the adapter first. oldSize and lastIndex then read as empty, and the
        // batch is rebuilt by groupByReviewId.
        if (uiState.reset) {
            pagerAdapter.setItemList(emptyList())
        }

        // Taken after any reset, a value of -1 marks the first load. It drives both the legacy
        // notify range and the initial positioning below.
        val lastIndex = pagerAdapter.itemList.lastIndex

        if (CommonABTest.isAiReviewImageEnabled()) {
            val oldSize = pagerAdapter.itemList.size
            // This is true when the last existing card and the first new item share a reviewId.
            // The merge then grows that existing card, which must be re-bound.
            val hasFirstCardMerge = oldSize > 0 &&
                pagerAdapter.itemList.lastOrNull()?.reviewId == uiState.contents.firstOrNull()?.reviewId

            // If the pager adapter has 0 items, it is initialized. groupByReviewId when there are no items.
            val finalList = if (oldSize == 0) {
                groupByReviewId(uiState.contents)
            } else {
                if (uiState.isAiRankedContent) {
                    mergeAiRankedContents(pagerAdapter.itemList, uiState.contents)
                } else {
                    mergeContents(pagerAdapter.itemList, uiState.contents)
                }
            }

            // Stamps the current filter on every item in the merged list, old and new alike.
            finalList.forEach { vo ->
                vo?.filterType = filterType
                vo?.filterValue = filterValue
            }

            pagerAdapter.setItemList(finalList)

            // Example: oldSize 10 and a merged size of 13 with hasFirstCardMerge. Item 9 is
            // changed and 3 items are inserted at 10. A reset or first load redraws everything.
            if (uiState.reset || oldSize == 0) {
                pagerAdapter.notifyDataSetChanged()
            } else {
                if (hasFirstCardMerge) {
                    pagerAdapter.notifyItemChanged(oldSize - 1)
                }
                val newItemCount = finalList.size - oldSize
                if (newItemCount > 0) {
                    pagerAdapter.notifyItemRangeInserted(oldSize, newItemCount)
                }
            }
        } else {
            // This path notifies a change range sized by the raw batch, not by the merged result.
            // For example, lastIndex 9 with 5 contents notifies positions 10 to 14.
            val newList = if (lastIndex < 0) groupByReviewId(uiState.contents)
                          else if (uiState.isAiRankedContent) mergeAiRankedContents(pagerAdapter.itemList, uiState.contents)
                          else mergeContents(pagerAdapter.itemList, uiState.contents)
            pagerAdapter.setItemList(newList)
            pagerAdapter.notifyItemRangeChanged(lastIndex + 1, uiState.contents.size)
        }

        // Runs only on the first load, and only when both offsets are non-negative. It jumps to
        // the card at attachmentOffset and then moves that card's inner pager to position.
        if (lastIndex < 0 && uiState.attachmentOffset >= 0 && uiState.position >= 0) {
            with(binding.mediaViewerViewPager) {
                setCurrentItem(uiState.attachmentOffset, false)
                // Posting waits until ViewPager2 has laid out its pages. Child 0 of ViewPager2 is
                // its internal RecyclerView, and an unbound holder fails the safe cast and is
                // skipped.
                post {
                    val recyclerView = getChildAt(0) as RecyclerView
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(uiState.attachmentOffset)
                    (viewHolder?.itemView as? ReviewDetailPagerView)
                        ?.setPagerPosition(uiState.position, false)
                }
            }

            // position indexes the raw contents, not the grouped cards. If no item is there, both
            // ids stay null and a later first-load render would log again.
            if (productId == null && vendorItemId == null) {
                val item = uiState.contents.getOrNull(uiState.position)
                productId = item?.productId?.toString()
                vendorItemId = item?.vendorItemId?.toString()

                val reviewId = item?.reviewId?.toString()
                val from = pageFrom ?: ""
                val type = filterType
                val value = filterValue

                // A missing pageFrom is logged as "" and a missing cateCode2 as -1.
                reviewDetailPagerLogger.logImpression(productId, vendorItemId, from, reviewId, type, value, cateCode2?.toLong() ?: -1L)
            }
        }
    }

    /**
     * Turns each router event into a navigator call and passes the current theme to the reviewer
     * and report screens.
     */
    private fun handleRouterEvent(event: ReviewRouterEvent) {
        when (event) {
            is ReviewRouterEvent.MoveToLoginActivityWithReviewId -> {
                activityNavigator.toLoginActivity(event.backType, event.reviewerId)
            }

            is ReviewRouterEvent.MoveToReviewerPageActivity -> {
                activityNavigator.toReviewerPageActivity(
                    event.reviewerName,
                    event.reviewerId,
                    theme,
                )
            }

            is ReviewRouterEvent.MoveToMyReviewerActivity -> {
                activityNavigator.toMyReviewerActivity()
            }

            is ReviewRouterEvent.MoveToLoginActivity -> {
                activityNavigator.toLoginActivity()
            }

            is ReviewRouterEvent.MoveToHelpfulLoginActivity -> {
                activityNavigator.toHelpfulLoginActivity(event.reviewerId, event.isUseful)
            }

            is ReviewRouterEvent.MoveToReportActivity -> {
                openReportActivity(event.params, event.requestCode)
            }

            is ReviewRouterEvent.MoveToReviewerPageActivityV2 -> {
                // A null isMyReview is sent as false.
                activityNavigator.toReviewerPageActivityV2(
                    myReviewerId = event.reviewerName,
                    reviewId = event.reviewId,
                    productId = event.vendorItemId,
                    theme = theme,
                    rankingId = event.rankingId,
                    score = event.rankingScore,
                    isMyReview = event.isMyReview ?: false,
                )
            }
        }
    }

    /**
     * After an optional failure toast, the host activity is finished if the pager still has no
     * items. This means a failed first load closes the screen.
     */
    private fun handleToastOrEmpty(state: ShowToastOrEmptyView) {
        if (state.isShowToast) {
            toastManager.showMessage(getString(com.telvilia.mobile.domain.review.R.string.msg_data_fail))
        }

        if (pagerAdapter.itemList.isEmpty()) {
            ActivityUtil.findActivity(context)?.finish()
        }
    }

    /**
     * onPageScrolled fires repeatedly while swiping and passes each position to loadMoreIfNeeded,
     * which decides whether to fetch.
     */
    private fun registerPageChangeCallback() {
        binding.mediaViewerViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    viewModel.loadMoreIfNeeded(position)
                }

                // Sends bottom-button exposure logs for the selected card's reviewId, then shows
                // the buttons again if the proxy had made them invisible.
                override fun onPageSelected(position: Int) {
                    pagerAdapter.itemList[position]?.reviewId?.let {
                        binding.mediaViewerBottomContainerButtons.sendExposureLogs(it)
                    }
                    createMediaViewerHandler().visibleBottomButtons()
                    super.onPageSelected(position)
                }
            }
        )
    }

    /**
     * The handler only swaps between VISIBLE and INVISIBLE. Buttons that are GONE because no list
     * was ever set stay gone.
     */
    private fun createMediaViewerHandler(): MediaViewerProxyImpl.MediaViewerHandler {
        return object : MediaViewerProxyImpl.MediaViewerHandler {
            override fun invisibleBottomButtons() {
                binding.mediaViewerBottomContainerButtons.let {
                    if (it.visibility == View.VISIBLE) {
                        it.setInvisible()
                    }
                }
            }

            override fun visibleBottomButtons() {
                binding.mediaViewerBottomContainerButtons.let {
                    if (it.visibility == View.INVISIBLE) {
                        it.setVisible()
                    }
                }
            }
        }
    }

    /**
     * groupBy keeps the order in which each reviewId first appears. For example, A1, A2, B, A3
     * becomes [A1 holding all of A's attachments, B].
     */
    private fun groupByReviewId(contents: List<ReviewContentVO>): List<ReviewContentVO> {
        return contents
            .groupBy { it.reviewId }
            .values
            .map { group -> mergeGroupAttachments(group) }
    }

    /**
     * Mutates the old last card in place when the first new item continues the same review, then
     * drops that item. It removes no other duplicates. For example, [A, B] + [B', C] gives [A,
     * B+B', C].
     */
    private fun mergeContents(
        oldList: List<ReviewContentVO?>,
        newList: List<ReviewContentVO>
    ): List<ReviewContentVO?> {
        if (oldList.isEmpty() || newList.isEmpty()) return oldList + newList

        val lastOld = oldList.last()
        val firstNew = newList.first()

        return if (lastOld != null && lastOld.reviewId == firstNew.reviewId) {
            lastOld.attachments.addAll(firstNew.attachments)
            lastOld.videoAttachments?.addAll(firstNew.videoAttachments ?: emptyList())
            oldList + newList.subList(1, newList.size)
        } else {
            oldList + newList
        }
    }

    /**
     * AI 랭킹 순으로 이미 정렬된 콘텐츠를 병합. 중복 reviewId 항목만 제거.
     * @return UX 변경 없이 기존 리스트의 마지막 아이템이 신규 리스트의 첫 번째 아이템과 동일 reviewId 인 useCase 고려한 함수
     */
    private fun mergeAiRankedContents(
        oldList: List<ReviewContentVO?>,
        newList: List<ReviewContentVO>
    ): List<ReviewContentVO?> {
        // With either list empty, the lists are simply joined.
        if (oldList.isEmpty() || newList.isEmpty()) return oldList + newList

        val lastOld = oldList.lastOrNull()
        val firstNew = newList.firstOrNull()

        // The last old card is excluded from the known ids, so that a first new item continuing it
        // survives the filter. Any other new item whose reviewId already exists is dropped.
        val shouldMergeAttachments = lastOld != null && firstNew != null && lastOld.reviewId == firstNew.reviewId
        val contentsToFilter = if (shouldMergeAttachments) oldList.dropLast(1) else oldList
        val existingReviewIds = contentsToFilter.mapNotNull { it?.reviewId }.toSet()

        val filteredNewList = newList.filterIndexed { index, content ->
            (shouldMergeAttachments && index == 0) ||
            !existingReviewIds.contains(content.reviewId)
        }

        // Example: old [A, B, C] and new [C', D, A']. C' merges into C and A' is dropped, giving
        // [A, B, C+C', D]. Without a merge, the filtered items are simply appended.
        if (!shouldMergeAttachments || filteredNewList.isEmpty() || firstNew == null || lastOld == null) {
            return oldList + filteredNewList
        }

        // Builds the combined lists first and then refills the card's own list objects, so views
        // that hold those lists see the merged media.
        val mergedAttachments = (lastOld.attachments + firstNew.attachments).toMutableList()
        val mergedVideoAttachments = ((lastOld.videoAttachments ?: emptyList()) +
            (firstNew.videoAttachments ?: emptyList())).toMutableList()
        lastOld.attachments.clear()
        lastOld.attachments.addAll(mergedAttachments)
        lastOld.videoAttachments?.clear()
        lastOld.videoAttachments?.addAll(mergedVideoAttachments)

        // Index 0 of the filtered list is the item that was just merged, so only the items after
        // it are appended.
        return if (filteredNewList.size > 1) {
            oldList + filteredNewList.subList(1, filteredNewList.size)
        } else {
            oldList
        }
    }

    /**
     * Moves every later item's images and videos into the first item and empties the later items'
     * lists. The inputs are changed in place.
     */
    private fun mergeGroupAttachments(group: List<ReviewContentVO>): ReviewContentVO {
        val merged = group.first()
        group.drop(1).forEach { other ->
            merged.attachments.addAll(other.attachments)
            other.attachments.clear()
            merged.videoAttachments?.addAll(other.videoAttachments ?: emptyList())
            other.videoAttachments?.clear()
        }
        return merged
    }

    /**
     * A null requestCode uses the navigator overload without a request code. Otherwise the same
     * title, path, params and theme are sent.
     */
    private fun openReportActivity(params: List<String>, requestCode: Int?) {
        if (requestCode != null) {
            activityNavigator.toReviewWebViewActivity(
                title = ReviewCommon.getString4(com.telvilia.mobile.domain.review.R.string.report_review),
                path = "/m/report/reviews",
                params = params,
                requestCode = requestCode,
                theme = theme,
            )
        } else {
            activityNavigator.toReviewWebViewActivity(
                title = ReviewCommon.getString4(com.telvilia.mobile.domain.review.R.string.report_review),
                path = "/m/report/reviews",
                params = params,
                theme = theme,
            )
        }
    }

    /**
     * Opens the cart through the remote intent builder, calling blockContribution first.
     */
    private fun moveToCart() {
        cartActivityRemoteIntentBuilder.blockContribution()
            .start(context)
    }

    /**
     * 옵션 변경 바텀 시트
     */
    private fun openOptionHandleBar(
        eventType: String?,
        subEventType: String?,
        toastMessage: String?,
        sourceType: String?,
    ) {
        // Nothing opens when the fragment is detached or either event value is null. Only
        // EVENT_CART_ADD is handled: the bar closes, and the "url" value taken from the event's
        // scheme goes to addToCart.
        val context = context ?: return
        if (eventType == null || subEventType == null) return
        dialogFragment = handleBar.openWithDefaults(context) {
            param {
                setProductId(eventType)
                setItemId(subEventType)
                toastMessage?.let { msg -> setVendorItemId(msg) }
                sourceType?.let { type -> setSourceType(type) }
            }
            eventProcessor { handlebar, event, data ->
                when (event) {
                    HandleBarEvent.EVENT_CART_ADD -> {
                        handlebar.close()
                        (linkParser.getValueFromScheme(data?.url, "url") ?: return@eventProcessor false).let { url ->
                            viewModel.addToCart(
                                url = url,
                                params = data?.params,
                            )
                        }

                        // Returning true marks the cart event as handled. A missing url, or any
                        // other event, returns false.
                        return@eventProcessor true
                    }

                    else -> {
                        return@eventProcessor false
                    }
                }
            }
        }
    }

    /**
     * Lets a card stop or restore swiping between cards.
     */
    override fun setReviewerPagerClickEnable(isEnabled: Boolean) {
        binding.mediaViewerViewPager.isUserInputEnabled = isEnabled
    }

    /**
     * All observers are bound to the view lifecycle. observeEvent is used for one-shot toast,
     * router and snack-bar events.
     */
    private fun observeViewModel() {
        viewModel.getViewerState().observe(viewLifecycleOwner, ::renderViewState)

        viewModel.getToastState().observeEvent(viewLifecycleOwner, ::handleToastOrEmpty)

        viewModel.getRouterLiveData().observeEvent(viewLifecycleOwner, ::handleRouterEvent)

        viewModel.getHelpfulState().observe(viewLifecycleOwner) { event: ReviewUsefulViewState ->
            if (event is ReviewUsefulViewState.Success) {
                // Updates the useful button only when the card is bound. A position below 0
                // ignores the result. A true helpfulTrueCount also shows the thanks snack bar.
                val position = pagerAdapter.findPositionByReviewId(event.reviewId)
                if (position < 0) return@observe
                val recyclerView = binding.mediaViewerViewPager.getChildAt(0) as RecyclerView
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                (viewHolder?.itemView as? ReviewDetailPagerView)?.updateUsefulButton(
                    isUsefulReview = event.isUserHelpfulTrueExist,
                    shouldBoldFont = event.helpfulTrueCount,
                )

                if (event.helpfulTrueCount) {
                    showThanksFeedbackSnackBar()
                }
            }
        }

        viewModel.getSnackBarEvent().observeEvent(viewLifecycleOwner) {
            when (it) {
                is ReviewMediaViewerEvent.ShowAddToCartSuccessSnackBar ->
                    showAddToCartSnackBar(
                        location = it.location,
                        count = it.count,
                        maximum = it.maximum,
                    )

                is ReviewMediaViewerEvent.ShowAddToCartFailSnackBar ->
                    showAddToCartFailSnackBar()

                is ReviewMediaViewerEvent.UpdateBottomButtons ->
                    updateBottomButtons(it.bottomButtons)
            }
        }

        viewModel.getInterstitialLanding().observe(viewLifecycleOwner, ::openInterstitialLanding)

        viewModel.getCheckoutInfo().observe(viewLifecycleOwner, ::openCheckout)
    }

    /**
     * Only result code 1 releases the pending checkout. Every other code is ignored.
     */
    private fun onLoginResult(resultCode: Int) {
        when (resultCode) {
            1 -> viewModel.emitPendingCheckout()
            else -> return
        }
    }

    private fun reloadReviews() {
        viewModel.resumeHelpfulAfterLogin()
    }

    /**
     * Closes the open handle bar, allowing state loss, and then reloads the list with isColdStart
     * and needPdpRmBadging set.
     */
    fun dismissDialogAndReset() {
        dialogFragment?.dismissAllowingStateLoss()
        viewModel.loadViewerList(
            resetReview = false,
            isColdStart = true,
            needPdpRmBadging = true,
        )
    }

    override fun moveToReviewerPage(
        reviewerId: String?,
        reviewerName: String?,
    ) {
        // Reviewer navigation happens only when the control provider allows opening a next page.
        if (reviewControlProvider.enableNextPage()) {

            viewModel.openReviewerPage(
                reviewerId,
                reviewerName,
            )
        }
    }

    override fun moveToReviewerPageV2(
        reviewerId: String?,
        isMyReview: Boolean?,
        reviewId: Long?,
        rankingId: Long?,
    ) {
        // Uses the same gate as moveToReviewerPage before asking for the V2 reviewer page.
        if (reviewControlProvider.enableNextPage())
            viewModel.openReviewerPageV2(reviewerId, isMyReview, reviewId, rankingId)
    }

    /**
     * The transfer data has to be in the view model before onViewCreated calls loadViewerList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadFeedTransfer()
        viewModel.updateLoginState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Arguments are read on each view creation. The theme must be known before the adapter
        // receives its resolved theme.
        this.binding = FragmentReviewMediaViewerBinding.inflate(inflater, container, false)
        arguments?.let {
            pageFrom = it.getString("pageFrom")
            theme = it.getSerializableFromBundle("theme") as Theme?
        }

        pagerAdapter.setTheme(theme?.let { resolveTheme(it) })
        binding.mediaViewerViewPager.adapter = pagerAdapter

        return binding.root
    }

    /**
     * Example: the first image viewed on "r1" stores (1, 0) and records "r1_image:1_video:0". A
     * later video makes it (1, 1) and replaces that key.
     */
    override fun onMediaViewed(reviewId: String, isImage: Boolean) {
        val (imageCount, videoCount) = mediaCounts[reviewId] ?: Pair(0, 0)
        val updated = if (isImage) {
            Pair(imageCount + 1, videoCount)
        } else {
            Pair(imageCount, videoCount + 1)
        }
        mediaCounts[reviewId] = updated
        recordMediaViewed(reviewId)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onLoginStateChanged()
    }

    /**
     * Observers and the page callback are set up before the first list request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        registerPageChangeCallback()
        viewModel.loadViewerList()
    }

    override fun onClickReport(id: String?) {
        viewModel.openReport(id)
    }

    override fun onClickUsefulButton(reviewId: String, isUseful: Boolean) {
        viewModel.markHelpful(reviewId, isUseful)
    }

    /**
     * Request code 7 reloads only on RESULT_OK, and code 1 passes any result to onLoginResult.
     * Codes 114 and 120 handle RESULT_CANCELED the same way: a CancelActionVO read from
     * "directBuyCancelAction" goes to cancelPurchase.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 7 && resultCode == Activity.RESULT_OK -> {
                reloadReviews()
            }

            requestCode == 1 -> {
                onLoginResult(resultCode)
            }

            requestCode == 114 && resultCode == Activity.RESULT_CANCELED -> {
                data?.let {
                    val cancelAction = it.getSerializableExtra("directBuyCancelAction") as? CancelActionVO
                    cancelAction?.let { action ->
                        viewModel.cancelPurchase(action)
                    }
                }
            }

            requestCode == 120 && resultCode == Activity.RESULT_CANCELED -> {
                data?.let {
                    val cancelAction = it.getSerializableExtra("directBuyCancelAction") as? CancelActionVO
                    cancelAction?.let { action ->
                        viewModel.cancelPurchase(action)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The bundle becomes the fragment's arguments, and onCreateView later reads its "pageFrom"
         * and "theme" keys.
         */
        fun newInstance(extra: Bundle?): ReviewMediaViewerFragment {
            val fragment = ReviewMediaViewerFragment()
            fragment.arguments = extra
            return fragment
        }
    }
}
