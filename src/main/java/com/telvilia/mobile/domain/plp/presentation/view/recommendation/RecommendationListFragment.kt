/*
 * Shows a list of recommended products in a RecyclerView that sits under a stacked header: a title
 * bar, an optional search bar, and either image category tabs or fill tabs, with an optional
 * floating result bar below them. onViewCreated builds the views and starts the view model, whose
 * viewState, snackBar and addToCartState LiveData are turned into adapter updates, header
 * rebuilds, empty-state footers and snackbars. The shared value listTopOffset is the pixel height
 * a dummy header item reserves at the top of the list; it is recomputed whenever the header
 * content changes and only takes effect once the adapter is notified. Scroll distance reported by
 * CompatScrollControlHelper slides the header, the tab menu, the floating bar and the top button
 * together. Cart outcomes arrive both from the RdsMVVMProvider cart stream and from the view
 * model, and both end in showAddToCartMessage.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EmptyPageVO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO
import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import com.telvilia.mobile.common.dto.sdp.progress.ThresholdNudgeLocation
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext
import com.telvilia.mobile.common.util.StringResourceProvider
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.databinding.CommonFragmentRecyclerViewItemListBinding
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.logger.BypassLoggingProxy
import com.telvilia.mobile.commonui.logger.BypassLoggingProxyImpl
import com.telvilia.mobile.commonui.rds.FillTabUtil
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCache
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCacheImpl
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult
import com.telvilia.mobile.commonui.widget.TopButtonUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIControllerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemDummyHeaderVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemEmptyFooterVHFactory
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatScrollControlHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView
import com.telvilia.mobile.domain.plp.di.factory.RecommendationListViewModelAssistedFactory
import com.telvilia.mobile.domain.plp.di.factory.RecommendationListViewModelFactory
import com.telvilia.mobile.domain.plp.dto.recommendation.IntentRecommendationListData
import com.telvilia.mobile.domain.plp.dto.recommendation.RecomExposeFilterEntity
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListLogger
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.PlpCountDownListener
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.PlpCountdownListenerImpl
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.RecommendationBoundingController
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.RecommendationListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.plp.presentation.view.recommendation.widget.FloatingFeedResultBarView
import com.telvilia.mobile.domain.plp.presentation.view.util.ScrollDirection
import com.telvilia.mobile.domain.plp.presentation.view.util.ScrollDirectionObserver
import com.telvilia.mobile.domain.plp.presentation.view.widget.OnRecommendTabItemSelectedListener
import com.telvilia.mobile.domain.plp.presentation.view.widget.RecommendTabView
import com.telvilia.mobile.domain.plp.presentation.viewmodels.RecommendationListViewModel
import com.telvilia.mobile.domain.plp.presentation.viewstate.AddToCartViewState
import com.telvilia.mobile.domain.plp.presentation.viewstate.RecommendationViewState
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.SnackBarUtil
import com.telvilia.mobile.rds.extension.util.setRdsText
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.tti.ListViewSupportUtil
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Hilt-injected fragment that also implements CartTooltipMvpView; its updateTopButton override
 * animates topButtonLayout through TopButtonUtil.
 */
@AndroidEntryPoint
class RecommendationListFragment() : Hilt_RecommendationListFragment(), CartTooltipMvpView {
    /**
     * Read from the intent extra "title"; it is the plain fallback title and, in search mode, the
     * text of the bold spannable title.
     */
    private var title: String? = null
    /**
     * Built in onCreate; setupTitleBar prefers it over title whenever it is non-null and
     * non-empty.
     */
    private var spannableTitle: SpannableString? = null

    /**
     * Height in pixels reserved by the dummy header item, which reads it through a provider each
     * time it binds, so a new value shows only after updateItemList or another adapter notify. It
     * is also compared with the list's vertical scroll offset to decide whether the image tabs
     * stay shown, and showEmptyState sets it to 0.
     */
    private var listTopOffset: Int = 0
    /**
     * Created on the first image-style label data and then reused; while it is null, image tabs
     * were never shown.
     */
    private var recommendTabView: RecommendTabView? = null
    /**
     * Created together with recommendTabView, so every null-safe show/hide call before that is a
     * no-op.
     */
    private var categoryImageTabAnimator: CategoryImageTabAnimator? = null

    /**
     * Taken from the intent extra "showSearchBar". When true, the header does not slide with
     * scrolling and every empty state shows the search-result variant.
     */
    private var searchBarEnabled: Boolean = false

    /**
     * Injected by Hilt; cartActivityRemoteIntentBuilder is a Provider, so moveToCart gets a
     * builder from it on each call.
     */
    @Inject lateinit var assistedFactory: RecommendationListViewModelAssistedFactory
    @Inject lateinit var cartActivityRemoteIntentBuilder: Provider<CartActivityRemoteIntentBuilder>
    @Inject lateinit var commonListAdapterFactory: CommonListAdapterFactory
    @Inject lateinit var tabMenuHelper: TabMenuHelper
    @Inject lateinit var titleBarBuilder: TitleBarBuilder
    @Inject lateinit var imageLoadRequester: ImageLoadRequester
    @Inject lateinit var rdsMVVMProvider: RdsMVVMProvider
    @Inject lateinit var stringResourceProvider: StringResourceProvider
    @Inject lateinit var cartTooltipManager: CartTooltipWrapper
    @Inject lateinit var viewableImpressionLogManager: ViewableImpressionLogManager
    @Inject lateinit var recommendationListLogger: RecommendationListLogger

    /**
     * Inflated in onCreateView; every listener and observer here reaches the views through it.
     */
    private lateinit var binding: CommonFragmentRecyclerViewItemListBinding

    /**
     * Created in setupList and released in onDestroy; onSlideScrollY and resetScroll drive the
     * header slide through it.
     */
    private lateinit var scrollControlHelper: CompatScrollControlHelper
    /**
     * Set in initExposureTracking and read by createBoundController, so the BoundController
     * factory must not run before onViewCreated reaches that step.
     */
    private lateinit var newExposureTrackingController: NewExposureTrackingController
    private var titleBar: BaseTitleBar? = null
    private var fillTab: FillTab? = null
    /**
     * Created by showFloatingResultBar on its first real call and then reused;
     * measureFloatingBarHeight returns 0 while it is null.
     */
    private var floatingFeedResultBarView: FloatingFeedResultBarView? = null
    /**
     * Holds the cart-operation subscription made in prepareRdsMVVMProvider until onDestroy
     * disposes it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Last known quantity per cart item id, compared with the next Success result to detect a
     * repeated add at the maximum; an unknown id counts as 0.
     */
    private val cartItemQuantities = mutableMapOf<Long, Int>()

    /**
     * Lazy, so context is first read when setupList installs the manager, after the fragment is
     * attached.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }
    /**
     * The one adapter for this list; NewExposureTrackingController and the scroll callbacks work
     * on this same instance.
     */
    private val listAdapter: CommonListAdapter by lazy {
        commonListAdapterFactory.create()
    }

    /**
     * Built through createViewModelFactory, which feeds the view model the activity intent extras.
     */
    private val viewModel: RecommendationListViewModel by viewModels { createViewModelFactory() }

    /**
     * While true, showFloatingResultBar returns without creating or updating the bar.
     */
    private var floatingBarDisabled: Boolean = true
    /**
     * Copied from ListLoad.isHeaderScrollable; when false, onScrollDistance leaves the header in
     * place but still moves the tab menu and floating bar.
     */
    private var headerScrollEnabled: Boolean = true

    /**
     * Attached to the list through scrollControlHelper in setupList.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Any change of scroll state, including the start of a drag, also hides the soft
            // keyboard.
            recommendationListLogger.onScrollStateChanged(newState)
            hideKeyboard()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The first visible position and the count of attached child views are handed to the
            // view model on every scroll step.
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val childCount = binding.recyclerView.childCount
            viewModel.onListScrolled(firstVisibleItemPosition, childCount)
            // The top button and image tab checks run on every scroll event, not only when
            // scrolling stops.
            updateScrollToTopVisibility()
            handleScrollPosition(recyclerView)
        }
    }

    /**
     * Image-tab selection asks the view model for that category and resets the header slide so the
     * list starts from a fully shown header.
     */
    private val categoryImageTabSelectedListener = object : OnRecommendTabItemSelectedListener {
        override fun onItemSelected(position: Int) {
            viewModel.selectCategory(position)
            scrollControlHelper.resetScroll()
        }
    }

    /**
     * Fill-tab selection does the same as the image tabs; unselect and reselect are ignored, so
     * tapping the current tab does not reload.
     */
    private val categoryFillTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            viewModel.selectCategory(tab.position)
            scrollControlHelper.resetScroll()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * Only ever shows the image tabs; hiding is left to updateTopVisibility. Example:
     * listTopOffset 300 and scroll offset 120 shows them, while offset 500 changes nothing.
     */
    private fun handleScrollPosition(recyclerView: RecyclerView) {
        if (listTopOffset > recyclerView.computeVerticalScrollOffset()) {
            categoryImageTabAnimator?.show()
        }
    }

    /**
     * With no child views the button is hidden; otherwise it is hidden only while adapter position
     * 0 is the first visible item and shown once that item has scrolled off.
     */
    private fun updateScrollToTopVisibility() {
        if (binding.recyclerView.childCount <= 0) {
            hideScrollToTopButton()
            return
        }
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            hideScrollToTopButton()
        } else {
            showScrollToTopButton()
        }
    }

    private fun showScrollToTopButton() {
        binding.goTopButton.visibility = View.VISIBLE
    }

    private fun hideScrollToTopButton() {
        binding.goTopButton.visibility = View.GONE
    }

    /**
     * Footer holding a ListEmptyView whose retry button reloads the list; showEmptyState re-adds
     * it and setProductList removes it.
     */
    private val emptyFooterFactory: ItemEmptyFooterVHFactory = ItemEmptyFooterVHFactory(
        object : ListEmptyView.OnListEmptyViewListenerAdapter() {
            override fun onRequestButtonClick(view: View) {
                viewModel.loadList()
            }
        }
    )

    /**
     * Keeps the last slide values so updateTopVisibility can tell the scroll direction.
     */
    private val scrollDirectionObserver = ScrollDirectionObserver()

    /**
     * Deferred add-to-cart snackbar stored on a Success that carries a product id. It runs when
     * the threshold request fails or when the nudge is not placed at the bottom; it starts as a
     * no-op.
     */
    private var pendingAction: () -> Unit = {}

    /**
     * Each entry pairs an interface with a lambda that builds its instance, so fragment members
     * such as viewModel or newExposureTrackingController are read only when the exporter invokes
     * that lambda.
     */
    override fun registerScopedModules() {
        ScopedModuleExporter.Builder()
            .setOwner(this)
            .register(TrackingLogger::class.java, {
                // The safe cast passes null when the logger's tracking object is not a
                // BaseLogInteractor.
                TrackingLoggerImpl(recommendationListLogger.recommendationListTracking as? BaseLogInteractor)
            })
            .register(BoundController::class.java, { createBoundController() })
            .register(ExposureController::class.java, { DefaultExposureController() })
            .register(ListItemEntityNavigator::class.java, {
                // Item taps first record the entity's logging data as the contribution when the
                // host activity is a ContributionContext, then hand the entity and extras to the
                // view model.
                RecommendationListItemEntityNavigatorImpl { entity: ListItemEntity, extraDTO: ExtraDTO ->
                    (activity as? ContributionContext)?.setContribution(entity.loggingVO)
                    viewModel.dispatchIntent(entity, extraDTO)
                }
            })
            .register(SponsoredBadgeUIController::class.java, {
                // childFragmentManager sits behind a lambda, so it is resolved when the badge
                // controller uses it.
                SponsoredBadgeUIControllerImpl { childFragmentManager }
            })
            .register(PlpCountDownListener::class.java, {
                // When a countdown ends the list is reloaded with forceRefresh set, and the view
                // model is told afterwards.
                PlpCountdownListenerImpl {
                    viewModel.loadList(forceRefresh = true)
                    viewModel.onCountDownFinished()
                }
            })
            .register(ProductVitaminProxy::class.java, {
                // viewLifecycleOwner and requireActivity are wrapped in lambdas, so they are read
                // at use time; both throw if used while the view or activity is absent.
                ProductVitaminProxyImpl({ viewLifecycleOwner }, { requireActivity() }, null, null, null)
            })
            .register(RdsMVVMProvider::class.java, { prepareRdsMVVMProvider() })
            .register(RDSDynamicViewHolderCache::class.java, { RDSDynamicViewHolderCacheImpl() })
            .register(RdsExtensionServiceProviderProxy::class.java, {
                // Anonymous implementation that overrides nothing and relies on the interface's
                // default members.
                object : RdsExtensionServiceProviderProxy {}
            })
            .register(InjectedImageLoadRequesterProxy::class.java, {
                InjectedImageLoadRequesterProxyImpl(imageLoadRequester)
            })
            .register(BypassLoggingProxy::class.java, {
                // Bypass logs are forwarded directly to ComponentLogFacade.sendLog.
                BypassLoggingProxyImpl { ComponentLogFacade.sendLog(it) }
            })
    }

    private fun createBoundController(): BoundController {
        return RecommendationBoundingController(newExposureTrackingController)
    }

    /**
     * Subscribes to the cart-operation result stream and returns the injected provider unchanged;
     * every call adds one more subscription to disposables. Errors from the stream are swallowed
     * by the empty error handler.
     */
    private fun prepareRdsMVVMProvider(): RdsMVVMProvider {
        val disposable = rdsMVVMProvider.useCasesModule.cartUseCases.getCartOperationResultUseCase.invoke()
            .subscribe({ result ->
                when (result) {
                    is CartOperationResult.Block -> {
                        // A null or empty server message falls back to the network-failure string.
                        val message = result.data.message?.takeIf { it.isNotEmpty() }
                            ?: getString(R.string.add_to_cart_snack_bar_message_network_failed)
                        // Block keeps the server's choice for the action button and its icon.
                        showAddToCartMessage(message, result.data.shouldShowSnackBarActionButton(), result.data.iconRes)
                    }
                    is CartOperationResult.Error -> {
                        val message = result.data.message?.takeIf { it.isNotEmpty() }
                            ?: getString(R.string.add_to_cart_snack_bar_message_network_failed)
                        // Error always hides the action button but keeps the server icon.
                        showAddToCartMessage(message, false, result.data.iconRes)
                    }
                    is CartOperationResult.Success -> {
                        // Without cartUiStateVO the id falls back to 0, so all such results share
                        // one quantity entry.
                        val cartItemId = result.data.cartUiStateVO?.cartItemId ?: 0L
                        val previousQuantity = cartItemQuantities[cartItemId] ?: 0
                        val currentQuantity = result.data.cartUiStateVO?.currentQuantity ?: 0
                        val maxQuantity = result.data.cartUiStateVO?.maxQuantity ?: 0
                        // Example: max 10 with previous 10 and current 10 counts as reached;
                        // previous 9 and current 10 does not, so the first add that hits the limit
                        // still gets the normal message. A max of 0 never counts as reached.
                        val reachedMaxQuantity = maxQuantity != 0 &&
                            previousQuantity >= maxQuantity && currentQuantity >= maxQuantity
                        val serverMessage = result.data.message?.takeIf { it.isNotEmpty() }
                        // A non-empty server message always wins; the limit message with
                        // maxQuantity appears only without one, and otherwise the first-time
                        // message is used.
                        val message = if (serverMessage == null && reachedMaxQuantity) {
                            getString(R.string.add_to_cart_snack_bar_message_limit_of_maximum, maxQuantity.toString())
                        } else {
                            serverMessage ?: getString(R.string.add_to_cart_snack_bar_message_first_time)
                        }
                        // Stored after the message is chosen, so the next result for this id is
                        // compared against this quantity.
                        cartItemQuantities[cartItemId] = currentQuantity
                        // Success snackbars pass -1 as the icon resource.
                        showAddToCartMessage(message, result.data.shouldShowSnackBarActionButton(), -1)
                    }
                }
            }, { })
        disposables.add(disposable)
        return rdsMVVMProvider
    }

    /**
     * Reads the title, attributed title and search flag from the host activity's intent; with no
     * activity nothing is set and the defaults stay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = activity?.intent
        intent?.let {
            this.title = it.getStringExtra("title")
            val attributedTitle = it.getCharSequenceExtra("attributed_title")
            this.searchBarEnabled = it.getBooleanExtra("showSearchBar", false)

            if (this.searchBarEnabled) {
                // In search mode the plain title is bolded over its whole length; a null title
                // gives an empty string and a span from 0 to 0.
                this.spannableTitle = SpannableString.valueOf(this.title ?: "")
                this.spannableTitle?.setSpan(StyleSpan(Typeface.BOLD), 0, this.title?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // Outside search mode the attributed title is used as given, or an empty string
                // when the extra is missing.
                this.spannableTitle = SpannableString.valueOf(attributedTitle ?: "")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is not attached here; the fragment manager adds the returned root.
        binding = CommonFragmentRecyclerViewItemListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The top button click goes through ClickHookDispatcher, as do the search buttons.
        ClickHookDispatcher.setOnClickListener(binding.goTopButton, View.OnClickListener { onScrollToTopClick(it) })

        // Order matters: the title bar goes into the header first, and setupList creates
        // scrollControlHelper, which the later steps use.
        setupTitleBar()
        initSearchBar()
        setupList()
        setupTabMenu()
        observeListRendered()

        // Keeps the top button above the list, and the overlay gets elevation 10 so it draws above
        // siblings with lower elevation.
        binding.topButtonLayout.bringToFront()
        binding.overlayLayout.elevation = 10.0f

        // Creates the exposure controller before the view model starts loading, so a
        // BoundController built during binding finds it set.
        initExposureTracking()
        viewModel.initialize()

        hideScrollToTopButton()
        updateTitle(title)
        // The header is measured only after the title bar and search bar are in place; that height
        // seeds the helper and the first listTopOffset.
        scrollControlHelper.setHeaderHeight(measureHeaderHeight())
        listTopOffset = scrollControlHelper.getHeaderHeight()

        // Observers are attached last, after every view they touch exists.
        observeViewModel()
        initLifecycleTracking()
    }

    /**
     * Only search mode wires the search views; otherwise the container keeps whatever visibility
     * the layout gives it.
     */
    private fun initSearchBar() {
        if (searchBarEnabled) {
            binding.searchBarLayout.searchContainer.visibility = View.VISIBLE
            // The listener always returns true, so every editor action is consumed, including ones
            // that do not start a search.
            binding.searchBarLayout.searchBox.setOnEditorActionListener(TextView.OnEditorActionListener {
                v, actionId, event -> onSearchEditorAction(v, actionId, event)
            })
            ClickHookDispatcher.setOnClickListener(binding.searchBarLayout.searchButton, View.OnClickListener { onSearchButtonClick(it) })
            ClickHookDispatcher.setOnClickListener(binding.searchBarLayout.searchReset, View.OnClickListener { onSearchResetClick(it) })
        }
    }

    /**
     * Resets the header slide, jumps to the first item and shows the image tabs again.
     */
    private fun onScrollToTopClick(view: View) {
        scrollControlHelper.resetScroll()
        binding.recyclerView.scrollToPosition(0)
        categoryImageTabAnimator?.show()
    }

    private fun onSearchButtonClick(view: View) {
        performSearch(binding.searchBarLayout.searchBox.text)
    }

    /**
     * Reset searches with a null keyword, which reloads without a keyword and clears the box.
     */
    private fun onSearchResetClick(view: View) {
        performSearch(null)
    }

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Search runs for the IME search or done actions, or for an Enter key-down.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || isEnterKey(event)) {
            performSearch(binding.searchBarLayout.searchBox.text)
        }
        return true
    }

    private fun isEnterKey(event: KeyEvent?): Boolean {
        // Only ACTION_DOWN counts, so the key-up of the same Enter press does not search a second
        // time.
        return event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
    }

    /**
     * The list request goes out first; the keyboard is then hidden and the search controls are
     * updated to match the keyword.
     */
    private fun performSearch(searchWord: String?) {
        viewModel.loadList(searchKeyword = searchWord)
        hideKeyboard()
        updateSearchUi(searchWord)
    }

    /**
     * Focus is cleared from the container before the keyboard is hidden through the edit text's
     * window token.
     */
    private fun hideKeyboard() {
        binding.searchBarLayout.searchContainer.clearFocus()
        SoftKeyboardManager.hideKeyboard(context, binding.searchBarLayout.searchBox.editText.windowToken)
    }

    /**
     * A null keyword shows the search button and hides reset; any non-null keyword, even an empty
     * one, shows reset instead.
     */
    private fun updateSearchUi(searchWord: String?) {
        if (searchWord == null) {
            binding.searchBarLayout.searchButton.visible()
            binding.searchBarLayout.searchReset.gone()
        } else {
            binding.searchBarLayout.searchButton.gone()
            binding.searchBarLayout.searchReset.visible()
        }
        binding.searchBarLayout.searchBox.visible()

        // Writes the keyword back, so a reset with null also empties the box.
        binding.searchBarLayout.searchBox.setText(searchWord)
    }

    /**
     * Inflates the title bar layout at index 0 of the header, then lets the builder bind it;
     * without an activity no title bar is created and titleBar stays null.
     */
    private fun setupTitleBar() {
        activity?.let {
            binding.headerLayout.addView(it.getLayoutInflater().inflate(R.layout.titlebar_layout, null), 0)

            titleBar = titleBarBuilder.build(context, TitleBarStyle.WHITE_GNB_BACK_TITLE, binding.headerLayout)?.also { bar ->
                val span = spannableTitle
                // A non-empty spannable title wins; otherwise the plain title is set, even when it
                // is null.
                if (span != null && span.length > 0) {
                    bar.setSpannableTitle(span)
                } else {
                    bar.setTitle(title)
                }
            }

            // The status bar style is applied, and the header is raised above the list it
            // overlaps.
            NewGnbUtils.applyStatusBarStyle(it)
            binding.headerLayout.bringToFront()
        }
    }

    /**
     * Adds a TabMenu with id tab_menu, parent screen "/recommendation" and the HOME2 tab data to
     * tabMenuLayout.
     */
    private fun setupTabMenu() {
        val tabMenu = TabMenu(activity)
        tabMenu.setId(R.id.tab_menu)
        tabMenu.setParentScreen("/recommendation")
        binding.tabMenuLayout.addView(tabMenu)
        tabMenuHelper.bindData(tabMenu, TabType.HOME2)
    }

    /**
     * The dummy header asks for listTopOffset each time it binds, so the reserved space follows
     * the latest header measurement after a notify.
     */
    private fun setupList() {
        listAdapter.setChronometer(LifeCycleChronometer(this))
        listAdapter.addHeaderViewFactory(
            ItemDummyHeaderVHFactory(ItemDummyHeaderVHFactory.TargetViewHeightProvider { listTopOffset }, false),
            false
        )

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = listAdapter

        scrollControlHelper = CompatScrollControlHelper(binding.recyclerView, object : CompatScrollControlHelper.OnScrollStatusListener {
            // Scroll control is ignored while the fragment is not added.
            override fun isScrollValid(): Boolean = isAdded

            override fun onSlideScrollY(slideY: Float) {
                // In search mode the header stays fixed, so no slide is applied.
                if (searchBarEnabled) return

                val scrollDistance = slideY.toInt()
                onScrollDistance(scrollDistance)
            }
        }).also { it.addOnScrollListener(scrollListener) }
    }

    /**
     * Picks the tab style from the label rendering style: "IMAGE" or "IMAGE_WITHOUT_TEXT" gives
     * image tabs, "TEXT_TAB" gives text fill tabs, and anything else, including a null style,
     * gives plain fill tabs. Null label data only resets tab views that already exist.
     */
    private fun setupLabels(labelData: LabelDataVO?, selectedIndex: Int) {
        if (labelData != null) {
            val renderingStyle = labelData.getStyles()?.getRenderingStyle()
            if (renderingStyle == "IMAGE" || renderingStyle == "IMAGE_WITHOUT_TEXT") {
                setupCategoryTabs(labelData, selectedIndex)
                // Image tabs change what is visible, so the initial impression range is logged
                // again after the next layout.
                observeLayoutForImpressions()
            } else if (renderingStyle == "TEXT_TAB") {
                setupTextTabs(labelData)
            } else {
                setupFillTabs(labelData)
            }
        } else {
            recommendTabView?.let { setupCategoryTabs(null, 0) }
            fillTab?.let { setupFillTabs(null) }
        }
    }

    /**
     * The fill tab and its item views are built only on the first call, and the item view creator
     * keeps the label data from that call; later calls only recompute the offset, re-arm the
     * impression listener and refresh the list.
     */
    private fun setupTextTabs(labelData: LabelDataVO) {
        activity?.let { act ->
            if (fillTab == null) {
                fillTab = FillTab.create(act, FillTab.Style.CIRCULAR_SCROLLABLE_MEDIUM)

                fillTab?.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                fillTab!!.setBackgroundResource(R.color.rds_white)
                val tab = fillTab!!
                tab.setCustomFillTabItemViewCreator(object : FillTab.CustomFillTabItemViewCreator {
                    override fun onCreateCustomFillTabItemView(position: Int): View? {
                        // Each tab item shows the text of the label at its position
                        val label = labelData.labelList?.getOrNull(position) ?: return null
                        // A position beyond the label list returns null instead of a view.
                        return TextView(tab.context).apply { text = label.text }
                    }
                })
                // Labels are bound with the same selection listener the plain fill tabs use.
                FillTabUtil.bindLabels(fillTab!!, labelData, categoryFillTabSelectedListener)

                // The fill tab's first child, when present, gets 16dp relative padding on every
                // side.
                if (fillTab!!.getChildAt(0) != null) {
                    ViewCompat.setPaddingRelative(fillTab!!.getChildAt(0),
                        fillTab!!.context.dpToPx(16),
                        fillTab!!.context.dpToPx(16),
                        fillTab!!.context.dpToPx(16),
                        fillTab!!.context.dpToPx(16))
                }

                // Apply margin between tabs
                val labels = labelData.labelList
                // Every tab except the last gets an 8dp end margin; with 4 labels, tabs 0 to 2 get
                // it and tab 3 does not.
                labels?.let {
                    var j = 0
                    for (label in it) {
                        val count = j
                        val count2 = it.size
                        if (count < count2 - 1) {
                            val tabAt = fillTab?.getTabAt(count)
                            WidgetUtil.setMargin(tabAt?.view, 0, 0, context.dpToPx(8), 0)
                        }
                        j++
                    }
                }

                // Added to the header only after it is fully configured, below the views added
                // before it.
                binding.headerLayout.addView(fillTab)
            }
            // The new tab row changes the header height, so the offset is recomputed and the list
            // redrawn.
            listTopOffset = measureHeaderHeight() + measureFloatingBarHeight()
            observeLayoutForImpressions()

            updateItemList()
        }
    }

    /**
     * Like the text tabs, the views are created only on the first call, which also appends a small
     * horizontal divider under the tabs; later calls only recompute the offset.
     */
    private fun setupFillTabs(labelData: LabelDataVO?) {
        activity?.let { act ->
            if (fillTab == null) {
                fillTab = FillTab.create(act, FillTab.Style.CIRCULAR_SCROLLABLE_MEDIUM)
                fillTab!!.setBackgroundResource(R.color.rds_white)
                FillTabUtil.bindLabels(fillTab!!, labelData, categoryFillTabSelectedListener)
                binding.headerLayout.addView(fillTab)
                binding.headerLayout.addView(Divider.create(act, Divider.Style.HORIZONTAL_SMALL))
            }
            listTopOffset = measureHeaderHeight() + measureFloatingBarHeight()
            updateItemList()
        }
    }

    /**
     * Unlike the fill tabs, the image tab data and selected index are rebound on every call. The
     * animator is disabled when there is no label data or the label list is empty or null.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupCategoryTabs(labelData: LabelDataVO?, selectedIndex: Int) {
        activity?.let { act ->
            if (recommendTabView == null) {
                recommendTabView = RecommendTabView(act)
                recommendTabView!!.setBackgroundResource(R.color.rds_white)
                categoryImageTabAnimator = CategoryImageTabAnimator(recommendTabView!!)
                binding.headerLayout.addView(recommendTabView)
            }
            recommendTabView?.setData(labelData, categoryImageTabSelectedListener, selectedIndex)
            categoryImageTabAnimator?.setDisabled(
                labelData == null || (labelData.labelList?.isEmpty() ?: true)
            )

            listTopOffset = measureHeaderHeight() + measureFloatingBarHeight()
            updateItemList()
        }
    }

    /**
     * Slides the header by slideY and moves the tab menu in proportion to it. Example: tab menu
     * 56px, header 200px, slideY 100 gives a translation of -(56/200*100) = -28, the floating
     * bar's y becomes 200-100 = 100, and the top button's y becomes 28 + (-28/2) = 14.
     */
    private fun onScrollDistance(slideY: Int) {
        if (scrollControlHelper.isScrollControlEnabled()) {
            if (headerScrollEnabled) binding.headerLayout.scrollTo(0, slideY)

            floatingFeedResultBarView?.let {
                it.y = (scrollControlHelper.getHeaderHeight() - slideY).toFloat()
            }

            val animTabLayoutTranslation = -(binding.tabMenuLayout.getHeight().toFloat() /
                    scrollControlHelper.getHeaderHeight() * slideY).toInt()

            // The tab menu and top button move only while the tab menu is visible, but the tooltip
            // is told the translation either way.
            if (binding.tabMenuLayout.getVisibility() == View.VISIBLE) {
                binding.tabMenuLayout.scrollTo(0, animTabLayoutTranslation)
                binding.topButtonLayout.y = (-(animTabLayoutTranslation)
                    + animTabLayoutTranslation / 2).toFloat()
            }

            cartTooltipManager.onTabMenuScrolled(animTabLayoutTranslation)
            updateTopVisibility(slideY)
        }
    }

    /**
     * Updates the direction observer, then shows or hides the image tabs: DOWN keeps them while
     * the scroll offset is still inside listTopOffset and hides them beyond it, UP always shows
     * them, and NONE leaves them as they are.
     */
    private fun updateTopVisibility(slideY: Int) {
        scrollDirectionObserver.update(slideY)
        val direction = scrollDirectionObserver.direction
        when (direction) {
            ScrollDirection.DOWN -> {
                if (listTopOffset > binding.recyclerView.computeVerticalScrollOffset()) {
                    categoryImageTabAnimator?.show()
                } else {
                    categoryImageTabAnimator?.hide()
                }
            }
            ScrollDirection.UP -> categoryImageTabAnimator?.show()
            ScrollDirection.NONE -> { }
        }
    }

    /**
     * Routes each view state to its handler; a failed threshold request runs the deferred
     * add-to-cart snackbar directly.
     */
    private fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is RecommendationViewState.ListLoad -> handleListLoad(state)
                is RecommendationViewState.ListError -> handleListError(state)
                is RecommendationViewState.UpdateItemList -> updateItemList()
                is RecommendationViewState.ListNextLoad -> handleListNextLoad(state)
                is RecommendationViewState.ShowThresholdProgressNudge -> handleThresholdNudge(state)
                is RecommendationViewState.RequestThresholdProgressFail -> pendingAction.invoke()
            }
        })

        viewModel.snackBar.observe(viewLifecycleOwner, Observer { showSnackBar(it) })

        viewModel.addToCartState.observe(viewLifecycleOwner, Observer { state ->
            state.entity?.let { listAdapter.notifyOnly(it) }

            when (state) {
                is AddToCartViewState.Success -> {
                    val productId = state.productId
                    // With a product id, the snackbar is held in pendingAction while threshold
                    // progress is requested; the last flag is true only when the message equals
                    // the additional-added string.
                    if (!productId.isNullOrEmpty()) {
                        pendingAction = {
                            showAddToCartMessage(state.message, state.showActionButton, -1)
                        }
                        viewModel.requestThresholdProgress(productId, state.quantity,
                            state.message == stringResourceProvider.addToCartSnackBarMessageAdditionalAdded)
                    } else {
                        // Without a product id, the snackbar shows at once.
                        showAddToCartMessage(state.message, state.showActionButton, -1)
                    }
                }
                is AddToCartViewState.Block -> {
                    showAddToCartMessage(state.message, state.showActionButton, state.iconRes)
                }
                is AddToCartViewState.Fail -> {
                    showAddToCartMessage(state.message, false, state.iconRes)
                }
                else -> { }
            }
        })
    }

    /**
     * Labels are set up first so the header height includes the tabs; in search mode the offset is
     * recomputed because no tab setup may have run. The items replace the list and reset
     * scrolling, then title, header scroll, tab menu and floating bar follow, and an empty footer
     * is added last because setProductList removes it.
     */
    private fun handleListLoad(state: RecommendationViewState.ListLoad) {
        setupLabels(state.labelData, state.selectedIndex)
        if (searchBarEnabled) listTopOffset = measureHeaderHeight() + measureFloatingBarHeight()
        setProductList(state.items)
        updateTitle(state.title, state.titleBarInfo)
        headerScrollEnabled = state.isHeaderScrollable
        setTabMenuVisible(state.isTabMenuVisible)
        state.exposeFilter?.let { showFloatingResultBar(it) }

        when (val emptyState = state.emptyStatus) {
            is RecommendationViewState.ListLoad.EmptyStatus.EmptyServerDriven -> {
                showEmptyState(ListEmptyView.LoadStatus.EMPTY_SERVER_DRIVEN, emptyState.emptyPage)
            }
            is RecommendationViewState.ListLoad.EmptyStatus.EmptyDisplayCustom -> {
                showEmptyState(ListEmptyView.LoadStatus.NO_DATA_CUSTOM, emptyState.emptyDisplay)
            }
            is RecommendationViewState.ListLoad.EmptyStatus.EmptyDisplay -> {
                showEmptyState(ListEmptyView.LoadStatus.NO_DATA, null)
            }
            else -> { }
        }
    }

    /**
     * When the state carries an error, the tabs are reset and its items set; the failure footer is
     * shown in every case.
     */
    private fun handleListError(state: RecommendationViewState.ListError) {
        state.error?.let {
            setupLabels(null, 0)
            setProductList(state.items)
        }
        showEmptyState(ListEmptyView.LoadStatus.FAIL, null)
    }

    private fun handleListNextLoad(state: RecommendationViewState.ListNextLoad) {
        setNextProductList(state.items)
    }

    /**
     * Hands the page's items to the adapter and redraws all rows, keeping the scroll position and
     * any footer, unlike setProductList.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setNextProductList(list: List<CommonListEntity>?) {
        listAdapter.setItemList(list)
        listAdapter.notifyDataSetChanged()
    }

    private fun handleThresholdNudge(state: RecommendationViewState.ShowThresholdProgressNudge) {
        showThresholdNudge(state.progress, state.productId)
    }

    /**
     * A BOTTOM location shows the nudge view with a click handler; any other location shows the
     * deferred snackbar instead. The impression is logged in both cases.
     */
    private fun showThresholdNudge(progressDTO: ProgressDTO, productId: String?) {
        val clickListener = View.OnClickListener { onNudgeGotoCartClick(productId, progressDTO) }
        updateCartTooltipPosition()

        if (progressDTO.showingLocation == ThresholdNudgeLocation.BOTTOM) {
            binding.thresholdNudgeView.showNudge(progressDTO, clickListener)
        } else {
            pendingAction.invoke()
        }

        viewModel.logQuickAddToCartSnackBarImpression(productId, progressDTO.extraAttributes)
    }

    /**
     * Tells the tooltip the tab menu is shifted by its full measured height.
     */
    private fun updateCartTooltipPosition() {
        cartTooltipManager.onTabMenuScrolled(-binding.tabMenuLayout.measuredHeight)
    }

    /**
     * The go-to-cart click here only logs the product id and progress attributes.
     */
    private fun onNudgeGotoCartClick(productId: String?, progressDTO: ProgressDTO) {
        viewModel.logQuickAddToCartSnackBarGotoCartClick(productId, progressDTO.extraAttributes)
    }

    /**
     * The "move" action, when shown, opens the cart through moveToCart; success paths pass -1 as
     * the icon.
     */
    private fun showAddToCartMessage(message: String, showActionButton: Boolean, iconRes: Int) {
        val snackBar = SnackBar.make(binding.snackBarContainer)
            .setMessage(message)
            .setIcon(iconRes)
        if (showActionButton) {
            snackBar.setAction(getString(R.string.move), View.OnClickListener { moveToCart() })
        }
        snackBar.show()
    }

    /**
     * A null snackbar model is ignored; otherwise SnackBarUtil binds it to a new snackbar.
     */
    private fun showSnackBar(snackbarVO: SnackbarVO?) {
        if (snackbarVO != null) {
            val snackBar = SnackBar.make(binding.snackBarContainer)
            SnackBarUtil.bind(snackBar, snackbarVO)
            snackBar.show()
        }
    }

    /**
     * The footer is removed first so it is never added twice, then re-added with a bind listener.
     * That listener pads the empty view by the title bar height plus the fill tab's measured
     * height when it is visible, for example 56 + 48 = 104, or 56 when the tab is gone.
     * listTopOffset drops to 0 so the dummy header no longer adds space above it.
     */
    private fun showEmptyState(loadStatus: ListEmptyView.LoadStatus, data: Any?) {
        listAdapter.removeFooterViewFactory(emptyFooterFactory, false)
        emptyFooterFactory.setOnEmptyViewBindListener { emptyView ->
            titleBar?.let { bar ->
                val topOffset = fillTab?.let {
                    if (it.getVisibility() == View.VISIBLE) it.getMeasuredHeight() else 0
                } ?: 0
                emptyView.setEmptyViewTopPadding(bar.getHeight() + topOffset)
            }

            // Search mode always shows the search-result empty view, whatever status was
            // requested, and hides the top button.
            if (searchBarEnabled) {
                emptyView.setEmptyView(ListEmptyView.LoadStatus.NO_DATA_SEARCH_RESULT)
                hideScrollToTopButton()
            } else {
                emptyView.setEmptyView(loadStatus)
                // The extra data is used only when its type matches the status; otherwise the
                // plain status view stays.
                when {
                    loadStatus == ListEmptyView.LoadStatus.NO_DATA_CUSTOM &&
                    data is EmptyDisplayVO -> {
                        bindEmptyView(emptyView, data)
                    }
                    loadStatus == ListEmptyView.LoadStatus.EMPTY_SERVER_DRIVEN &&
                    data is EmptyPageVO -> {
                        emptyView.setEmptyPage(data)
                    }
                }
            }
        }

        listTopOffset = 0
        listAdapter.addFooterViewFactory(emptyFooterFactory, true)
    }

    /**
     * Fills the custom empty view from the display model, converting both messages to spanned
     * text, and hides the more-link button.
     */
    private fun bindEmptyView(emptyView: ListEmptyView, emptyDisplayVO: EmptyDisplayVO) {
        emptyView.setNoListImage(emptyDisplayVO.getImage())
        emptyView.setEmptyListMessage(
            SpannedUtil.toSpanned(emptyView.context, emptyDisplayVO.getMessage())
        )
        emptyView.setEmptyListSubMessage(
            SpannedUtil.toSpanned(emptyView.context, emptyDisplayVO.getSubMessage())
        )
        emptyView.setMoreLinkButtonVisibility(false)
    }

    /**
     * Replaces the list for a fresh first page: drops the empty footer, scrolls to the top, logs
     * ad impressions for the new items, then redraws.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setProductList(list: List<CommonListEntity>?) {
        listAdapter.setItemList(list)
        listAdapter.removeFooterViewFactory(emptyFooterFactory, false)
        binding.recyclerView.scrollToPosition(0)
        AdzerkTrackingLogFacade.logImpressions(list)
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Redraws every row so the dummy header picks up a changed listTopOffset.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateItemList() {
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Structured title bar info wins and also loads the back button image; otherwise the legacy
     * title is set only when non-empty, so null or "" keeps the current title.
     */
    private fun updateTitle(legacyTitle: String?, titleBarInfo: TitleBarInfoVO? = null) {
        titleBar?.let { bar ->
            when (titleBarInfo) {
                is TitleBarInfoVO.RdsTitleBar -> {
                    bar.getTextMainTitle().setRdsText(titleBarInfo.title)
                    loadBackButtonImage(titleBarInfo.leftButton)
                }
                else -> {
                    legacyTitle?.let { t ->
                        val trimmedTitle = if (t.isEmpty()) null else t
                        trimmedTitle?.let { bar.setTitle(it) }
                    }
                }
            }
        }
    }

    /**
     * Loads the back button image at its width and height converted from dp to pixels; a null
     * image changes nothing.
     */
    private fun loadBackButtonImage(imageVO: ImageVO?) {
        imageVO?.let {
            ImageLoader.with(context)
                .load(it.getUrl())
                .size(Dp.toPx(context, it.getWidth()),
                    Dp.toPx(context, it.getHeight()))
                .into(titleBar?.getButtonBack())
        }
    }

    /**
     * GONE also stops onScrollDistance from moving the tab menu and the top button.
     */
    private fun setTabMenuVisible(visible: Boolean) {
        binding.tabMenuLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The bar is created once and placed just under the header's current slide, for example 200 -
     * 50 = 150 for a 200px header scrolled by 50. Its view-type clicks go to the view model, and
     * the offset grows by the bar's height before the list is redrawn.
     */
    private fun showFloatingResultBar(recomExposeFilterEntity: RecomExposeFilterEntity) {
        if (floatingBarDisabled) return
        var resultBar = floatingFeedResultBarView
        if (null == resultBar) {
            resultBar = FloatingFeedResultBarView(context)
            resultBar.setY(
                (scrollControlHelper.getHeaderHeight() - binding.headerLayout.scrollY).toFloat()
            )
            binding.floatingBarLayout.addView(resultBar)
        }
        floatingFeedResultBarView = resultBar
        recomExposeFilterEntity.setOnViewTypeClickListener { viewModel.changeViewType(it) }
        floatingFeedResultBarView?.setData(recomExposeFilterEntity)
        listTopOffset = measureHeaderHeight() + measureFloatingBarHeight()
        updateItemList()
    }

    /**
     * Before its first layout the bar's height is 0, so it is measured instead. The shadow line's
     * height is left out of the offset; for example 60 - 2 gives 58.
     */
    private fun measureFloatingBarHeight(): Int {
        val bar = floatingFeedResultBarView ?: return 0

        val height: Int
        if (bar.getHeight() == 0) {
            // Measure without a height limit to get the natural height before layout
            bar.measure(-1, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST))
            height = bar.measuredHeight
        } else {
            height = bar.getHeight()
        }

        return height - bar.getShadowLineHeight()
    }

    /**
     * Measures the header again on each call, so views just added count before any layout pass.
     */
    private fun measureHeaderHeight(): Int {
        binding.headerLayout.measure(-1, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST))
        return binding.headerLayout.measuredHeight
    }

    /**
     * Ties exposure tracking to this fragment and the shared adapter; createBoundController reads
     * the result.
     */
    private fun initExposureTracking() {
        newExposureTrackingController = NewExposureTrackingController(this, listAdapter)
    }

    /**
     * Starts viewable-impression watching on the list, bound to this fragment's lifecycle.
     */
    private fun initLifecycleTracking() {
        viewableImpressionLogManager.initLifecycleOwner(this)
        viewableImpressionLogManager.startWatching(binding.recyclerView)
    }

    /**
     * One-shot listener: once a layout shows at least two positions with child views present, it
     * removes itself, attaches and submits the TTI logger, enables impression logging and reports
     * the last visible position.
     */
    private fun observeListRendered() {
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (layoutManager.findLastVisibleItemPosition() > 0 &&
                    binding.recyclerView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(binding.recyclerView, this)
                    val ttiLogger = recommendationListLogger.getTtiLogger()
                    ListViewSupportUtil.attachTtiLogger(ttiLogger, binding.recyclerView)
                    recommendationListLogger.logSummitTTILogger()
                    recommendationListLogger.enableLogImpression()
                    recommendationListLogger.onListInitialized(layoutManager.findLastVisibleItemPosition())
                }
            }
        })
    }

    /**
     * A lighter one-shot version that only reports the last visible position; each call adds a new
     * listener, which removes itself after its first qualifying layout.
     */
    private fun observeLayoutForImpressions() {
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (layoutManager.findLastVisibleItemPosition() > 0 &&
                    binding.recyclerView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(binding.recyclerView, this)
                    recommendationListLogger.onListInitialized(layoutManager.findLastVisibleItemPosition())
                }
            }
        })
    }

    /**
     * Called on the first access to viewModel; it copies the request URL, feed id, logging source
     * type and search flag from the activity intent, leaving the defaults of
     * IntentRecommendationListData when there is no activity.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val intentRecommendationListData = IntentRecommendationListData()

        activity?.getIntent()?.let { intentData ->
            intentRecommendationListData.requestUrl = intentData.getStringExtra("request_url")
            intentRecommendationListData.feedId = intentData.getStringExtra("feed_id")
            intentRecommendationListData.loggingSourceType = intentData.getStringExtra("loggingSourceType")
            intentRecommendationListData.showSearchBar = intentData.getBooleanExtra("showSearchBar", false)
        }

        return RecommendationListViewModelFactory(intentRecommendationListData, assistedFactory)
    }

    /**
     * Opens the cart screen with FLAG_ACTIVITY_CLEAR_TOP and content type "cart", without
     * recording a contribution.
     */
    private fun moveToCart() {
        cartActivityRemoteIntentBuilder.get()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .contentType("cart")
            .blockContribution()
            .start(requireActivity())
    }

    override fun updateTopButton(visible: Boolean, animation: Int) {
        TopButtonUtil.updateTopButton(binding.topButtonLayout, 10, visible, animation)
    }

    /**
     * Logs the destroy, releases the scroll helper, clears the view model store and disposes the
     * cart subscription before the superclass call.
     */
    override fun onDestroy() {
        recommendationListLogger.logOnDestroy()
        scrollControlHelper.release()
        viewModelStore.clear()
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Pauses the view model and logs the pause after the superclass call.
     */
    override fun onPause() {
        super.onPause()
        viewModel.pause()
        recommendationListLogger.logOnPause()
    }

    /**
     * Resuming also resets the header slide, so the header is fully shown on return.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        viewModel.logOnResume()
        scrollControlHelper.resetScroll()
    }

    /**
     * The stop is logged before the superclass handles it.
     */
    override fun onStop() {
        recommendationListLogger.logOnStop()
        super.onStop()
    }

    /**
     * create returns a new instance with no arguments; its setup is read from the host activity's
     * intent.
     */
    companion object {
        @JvmStatic
        fun create(): RecommendationListFragment {
            return RecommendationListFragment()
        }
    }
}
