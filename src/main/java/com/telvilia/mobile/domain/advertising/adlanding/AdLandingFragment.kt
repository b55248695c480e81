/*
 * Shows an ad landing screen as a two-column grid driven by AdLandingPresenter. onCreate passes
 * the caller's extras to the presenter and reads the GNB and title flags. onViewCreated binds
 * views, builds the title bar and grid, registers the list event handler and asks the presenter to
 * load ad info. The presenter answers through the AdLandingView methods below, and list events
 * flow back to the presenter for navigation, add-to-cart and logging. TTI measurement starts in
 * onCreate, pauses once the grid lays out a second item, and stops in onStop.
 */
package com.telvilia.mobile.domain.advertising.adlanding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.design.snackbar.SnackBarBuilder
import com.telvilia.mobile.design.snackbar.SnackBarFactory
import com.telvilia.mobile.domain.advertising.adlanding.interactor.AdInfoInteractor
import com.telvilia.mobile.domain.advertising.adlanding.interactor.AddCartInteractor
import com.telvilia.mobile.domain.advertising.adlanding.itemdecoration.AdLandingListItemDecoration
import com.telvilia.mobile.domain.advertising.adlanding.presenter.AdLandingPresenter
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdProductEntity
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdProductInfoEntity
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdVendorShopEntity
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.ButtonEntity
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.SectionTitleEntity
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder
import com.telvilia.mobile.domain.review.common.deeplink.ReviewListMvpRemoteIntentBuilder
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.tti.Falcon
import com.telvilia.mobile.tti.ListViewSupportUtil

class AdLandingFragment : BaseMvpFragment<AdLandingView, AdLandingPresenter>(), AdLandingView {

    companion object {
        /**
         * Key under which the caller's extras are nested inside the fragment arguments.
         */
        const val KEY_EXTRAS: String = "keyExtras"

        /**
         * Extras may be null; they are stored as-is under KEY_EXTRAS, and onCreate later reads
         * isHiddenGnb and toolbarTitle from them and passes the whole bundle to
         * presenter.restoreState.
         */
        fun newInstance(extras: Bundle?): AdLandingFragment {
            val bundle = Bundle()
            bundle.putBundle(KEY_EXTRAS, extras)
            val fragment = AdLandingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var titleBar: BaseTitleBar
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Assigned in setupRecyclerView and read again in onDestroy so it can be unregistered.
     */
    private lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Made visible only by showCartDecoButton; showAddCartSnackBar checks its visibility to decide
     * how to point the user to the cart.
     */
    private lateinit var cartDecoButtonLayout: View
    private lateinit var cartDecoButtonText: TextView
    private lateinit var coordinator: CoordinatorLayout
    /**
     * When true, onViewCreated skips asking the host activity to show the GNB.
     */
    private var isHiddenGnb: Boolean = false
    private var toolbarTitle: String = ""
    /**
     * Created with the fragment so the span lookup and event handler registration can refer to it
     * before any items arrive.
     */
    private val commonListAdapter: CommonListAdapter = CommonListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // TTI measurement is started before state restore, so restore work falls inside the
        // measured time; restoreState receives null when there are no extras.
        presenter.startTtiMeasure()
        presenter.restoreState(arguments?.getBundle(KEY_EXTRAS))

        // A missing bundle or key gives false here and an empty title below.
        isHiddenGnb = arguments?.getBundle(KEY_EXTRAS)?.getBoolean("isHiddenGnb") ?: false
        toolbarTitle = arguments?.getBundle(KEY_EXTRAS)?.getString("toolbarTitle").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.telvilia.mobile.domain.advertising.R.layout.advertising_fragment_ad_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resumes TTI timing; the global layout listener pauses it again once the grid shows
        // content.
        presenter.onResumeTti()
        swipeRefresh = view.findViewById(com.telvilia.mobile.domain.advertising.R.id.swipe_refresh)
        recyclerView = view.findViewById(com.telvilia.mobile.domain.advertising.R.id.recyclerView)
        cartDecoButtonLayout = view.findViewById(com.telvilia.mobile.domain.advertising.R.id.cart_deco_layout)
        cartDecoButtonText = cartDecoButtonLayout.findViewById(com.telvilia.mobile.domain.advertising.R.id.cart)
        coordinator = view.findViewById(com.telvilia.mobile.domain.advertising.R.id.coordinator)

        // These need the views found above; registerViewEventHandler hooks the same adapter that
        // setupRecyclerView attaches.
        setupTitleBar(toolbarTitle)
        setupRecyclerView()
        registerViewEventHandler()

        // Only an AdLandingActivity host is asked to show the GNB; any other host is skipped by
        // the safe cast.
        if (!isHiddenGnb) (activity as? AdLandingActivity)?.showGnb()
        // Loading starts after the adapter is attached, so showEntityList has a ready list to
        // fill.
        presenter.loadAdInfo()
    }

    override fun onStop() {
        super.onStop()
        presenter.stopTtiMeasure()
    }

    override fun onDestroy() {
        presenter.disposeSubscriptions()
        // The layout listener normally removes itself; this also unregisters it when the grid
        // never laid out a second item.
        CompatUtils.removeOnGlobalLayoutListener(recyclerView, globalLayoutListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.logPageView()
    }

    /**
     * The swipe layout has its gesture disabled in setupRecyclerView, so it acts only as a spinner
     * toggled by these two methods.
     */
    override fun showLoading() {
        swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        swipeRefresh.isRefreshing = false
    }

    /**
     * Non-cancelable dialog: the leave button finishes the activity, the reload button calls
     * loadAdInfo again. Nothing is shown when the fragment has no context.
     */
    override fun showRequestFailDialog() {
        context?.let {
            Popup.create(it).message(getString(R.string.request_fail))
                    .negativeButton(DialogButtonInfo.of(getString(com.telvilia.mobile.domain.advertising.R.string.leave), DialogButtonStyle.TEXT_BASIC, { dialog, which ->
                        dialog.dismiss()
                        activity?.finish()
                    }))
                    .positiveButton(DialogButtonInfo.of(getString(R.string.str_reload), DialogButtonStyle.TEXT_PRIMARY, { dialog, which ->
                        dialog.dismiss()
                        presenter.loadAdInfo()
                    }))
                    .cancelable(false).build().show()
        }
    }

    override fun showAddCartSnackBar() {
        val builder: SnackBarBuilder = SnackBarFactory.create(coordinator, 0)

        // With the cart button visible, its label is switched to the go-to-cart text instead of
        // adding a snack bar action; otherwise the snack bar gets a move action that opens the
        // cart. The message is shown in both cases.
        if (cartDecoButtonLayout.visibility == View.VISIBLE) {
            setCartButtonText(getString(com.telvilia.mobile.domain.advertising.R.string.go_to_cart))
        } else {
            builder.setAction(getString(R.string.move)) {
                presenter.openCart()
            }
        }

        builder.setMessage(getString(com.telvilia.mobile.domain.advertising.R.string.add_cart)).get().show()
    }

    /**
     * Acts only on BOUND events for SectionTitleEntity, logging a view; every other case returns
     * false so the next handler in the chain can try.
     */
    private fun handleBoundEvent(viewEvent: ViewEvent): Boolean {
        if (viewEvent.action != ViewEvent.Action.BOUND) {
            return false
        }

        // An entity that is not a ListItemEntity becomes null and falls into else.
        return when (val entity = viewEvent.entity as? ListItemEntity) {
            is SectionTitleEntity -> {
                presenter.logView(entity)
                true
            }
            else -> false
        }
    }

    /**
     * Routes LANDING events by entity type: product info logs a reviews visit and shows its
     * source, a product opens the SDP with its source type and display item, a detail button opens
     * the SDP, and a vendor shop opens its link URL. Each handled event is then logged as a click.
     */
    private fun handleLandingEvent(viewEvent: ViewEvent): Boolean {
        if (viewEvent.action != ViewEvent.Action.LANDING) {
            return false
        }

        var isHandled = false
        val entity = viewEvent.entity

        if (entity is AdProductInfoEntity) {
            presenter.logGoToReviews()
            presenter.showFromSource()
            isHandled = true
        } else if (entity is AdProductEntity) {
            presenter.openSdpIntent(activity, viewEvent.srcView, entity.loggingVO.sourceType, entity.displayItem)
            isHandled = true
        } else if (entity is ButtonEntity) {
            // Buttons of any other type leave isHandled false, so they are neither logged nor
            // consumed.
            if (entity.type == "DETAIL" || entity.type == "MAIN_PAGE_DETAIL") {
                presenter.openSdpIntent(activity, viewEvent.srcView, entity.loggingVO?.sourceType)
                isHandled = true
            }
        } else if (entity is AdVendorShopEntity) {
            presenter.openUrl(entity.link.url)
            isHandled = true
        }

        if (isHandled) {
            // isHandled is true only after one of the type checks matched, so entity cannot be
            // null here.
            presenter.logClick(entity!!)
        }

        return isHandled
    }

    /**
     * Any FETCHING event carrying a ButtonEntity adds to cart and logs a click, whatever the
     * button's type.
     */
    private fun handleFetchingEvent(viewEvent: ViewEvent): Boolean {
        if (viewEvent.action != ViewEvent.Action.FETCHING) {
            return false
        }

        val entity = viewEvent.entity as? ButtonEntity

        return if (entity != null) {
            presenter.addToCart()
            presenter.logClick(entity)
            true
        } else false
    }

    private fun registerViewEventHandler() {
        // Chained with || so the first handler returning true stops the chain; each returns false
        // for actions it does not own, so at most one acts per event.
        val handler = ViewEventHandler { viewEvent ->
            handleBoundEvent(viewEvent) || handleLandingEvent(viewEvent) || handleFetchingEvent(viewEvent)
        }
        ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER).register(this, commonListAdapter, handler)
    }

    /**
     * Replaces every item and redraws the whole list; the gray background is applied on each call.
     */
    override fun showEntityList(entityList: List<CommonListEntity>) {
        commonListAdapter.setItems(entityList)
        commonListAdapter.notifyDataSetChanged()
        recyclerView.setBackgroundColor(WidgetUtil.getColor(resources, R.color.light_gray_eeeeee))
    }

    /**
     * The click handler passes this same entity back to presenter.onButtonClick.
     */
    override fun showCartDecoButton(buttonEntity: ButtonEntity) {
        cartDecoButtonLayout.visibility = View.VISIBLE
        setCartButtonText(buttonEntity.title)
        WidgetUtil.setClickListener(cartDecoButtonLayout) { presenter.onButtonClick(buttonEntity) }
    }

    private fun setCartButtonText(title: String) { cartDecoButtonText.text = title }

    override fun openScheme(url: String) {
        // context may be null when the fragment is detached; it is passed to the scheme handler
        // unchanged.
        ModuleManager.get(CommonModule.SCHEME_HANDLER).handle(context, url)
    }

    /**
     * The product id is passed to the review intent builder as a string.
     */
    override fun openReviewList(productId: Long, vendorId: String) {
        ReviewListMvpRemoteIntentBuilder.newBuilder()
                .productId(productId.toString())
                .vendorId(vendorId)
                .flag(false)
                .start(activity)
    }

    /**
     * Starts the cart activity with FLAG_ACTIVITY_CLEAR_TOP using the URL from the
     * CartUrlParamsBuilder; when the provider returns no cart builder, nothing is started.
     */
    override fun openCart() {
        val urlBuilderProvider: UrlParamsBuilderProvider = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER)
        val deRegCartUrlBuilder = urlBuilderProvider.create(WebAuthUrlParamsBuilder::class.java)
        deRegCartUrlBuilder?.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_FALSE)
        val cartLandingUrlBuilder = urlBuilderProvider.createFrom(PurchaseUrlParamsBuilder::class.java, deRegCartUrlBuilder?.build())
        cartLandingUrlBuilder?.setTargetUrlType(PurchaseUrlParamsBuilder.TargetUrlType.CART_VIEW_WITH_CAMPAIGN)
        val cartUrlBuilder = urlBuilderProvider.create(CartUrlParamsBuilder::class.java)

        if (cartUrlBuilder != null) {
            CartActivityRemoteIntentBuilder.newBuilder()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .url(cartUrlBuilder.buildUrl())
                    .prepare()
                    .start(activity)
        }
    }

    override fun showRequestFailToast() {
        Toast.makeText(activity, R.string.request_fail, Toast.LENGTH_LONG).show()
    }

    private fun setupTitleBar(title: String) {
        // Title bar uses the white GNB back-title style with the title taken from the extras,
        // which may be empty.
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
                .build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE)
                .apply { setTitle(title) }

        NewGnbUtils.setup(activity)
    }

    private fun setupRecyclerView() {
        // Turns off pull-to-refresh so the layout only serves as the loading indicator.
        swipeRefresh.isEnabled = false

        gridLayoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Product grid items take one column; everything else spans both
                override fun getSpanSize(position: Int): Int {
                    val viewEntity = commonListAdapter.getItem(position)
                    // A null item, such as a position the adapter cannot resolve, falls into else
                    // and spans both columns; two product grid items at positions 3 and 4 would
                    // share one row.
                    return when (viewEntity?.getCommonViewType()) {
                        CommonViewType.AD_LANDING_PRODUCT_GRID_ITEM -> 1
                        else -> 2
                    }
                }
            }
        }

        // Runs after every layout until the last visible position exceeds 0, meaning at least two
        // items are laid out. An empty list reports -1 and keeps it waiting. It then removes
        // itself so it fires once, attaches the TTI list support and pauses TTI.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (gridLayoutManager.findLastVisibleItemPosition() > 0) {
                CompatUtils.removeOnGlobalLayoutListener(recyclerView, globalLayoutListener)
                ListViewSupportUtil.attach(presenter.ttiLogger, recyclerView)
                presenter.pauseTti()
            }
        }

        recyclerView.run {
            layoutManager = gridLayoutManager
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            // Spacing values are converted from 8dp, 1dp and 0.5dp to pixels for the current
            // screen density.
            addItemDecoration(AdLandingListItemDecoration(
                    Dp.toPx(8, context),
                    Dp.toPx(1, context),
                    Dp.toPx(.5, context)))
            adapter = commonListAdapter
        }
    }

    override fun createPresenter(): AdLandingPresenter {
        // Presenter gets a TTI logger tagged with page adLanding and type adLandingHome, plus new
        // ad-info and add-to-cart interactors.
        return AdLandingPresenter(Falcon.newTtiLogger().apply {
            this.putParameter("page", "adLanding")
            this.putParameter("type", "adLandingHome")
        }, AdInfoInteractor(), AddCartInteractor())
    }
}
