/*
 * Shows the user's wish list of products in a six-span grid and drives paging, removal,
 * add-to-cart, sharing and tab switching through a presenter. The presenter is built in
 * createPresenter and receives the shared `items` list on each load. It calls back through the
 * contract methods (loadModel, loadView, setItemList and others), which fill `items` and push it
 * into the adapter. Scroll callbacks ask the presenter for the next page, and list rows reach the
 * presenter through controllers registered in registerScopedModules. Setup runs in order: onCreate
 * hands the arguments to the presenter, onCreateView inflates the binding and wires the list, and
 * onActivityCreated starts the first load and Rx subscription. onDestroyView unsubscribes and
 * clears the binding.
 */
package com.telvilia.mobile.domain.wish.ui

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPref
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPrefImpl
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EmptyPageVO
import com.telvilia.mobile.common.dto.HeaderViewVO
import com.telvilia.mobile.common.dto.ProductItemDividerConfigVO
import com.telvilia.mobile.common.dto.ProductItemDividerVO
import com.telvilia.mobile.common.dto.ViewToggleable
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.action.SendRequestActionVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityExtension
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.module.WishDataStore
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCache
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCacheImpl
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.share.DetailShareDialog
import com.telvilia.mobile.commonui.share.ShareController
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.commonui.util.ScrollToTopBtnExtension
import com.telvilia.mobile.commonui.util.applyBottomInsets
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager
import com.telvilia.mobile.commonui.widget.commonlist.EditableListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.EntityItemDividerDecoration
import com.telvilia.mobile.commonui.widget.commonlist.HeightEqualizerDecoration
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealListProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealListProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealListUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealListUIControllerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ShareWishCheckBoxStateUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ShareWishCheckBoxStateUIControllerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.TooltipManagerUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TooltipManagerUIControllerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.NoOpsTooltipStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.WishStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemEmptyFooterVHFactory
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.module.MiveLioAlternativeDialogProvider
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.telvilia.mobile.domain.wish.WishPagerActivity
import com.telvilia.mobile.domain.wish.common.dto.NewlyDiscountedWishItemBannerVO
import com.telvilia.mobile.domain.wish.common.dto.WishEntityBaseEntity
import com.telvilia.mobile.domain.wish.common.dto.WishSimilarVO
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO
import com.telvilia.mobile.domain.wish.common.logging.WishListLogging
import com.telvilia.mobile.domain.wish.common.module.WishDiscountBannerRepository
import com.telvilia.mobile.domain.wish.common.module.WishHandler
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider
import com.telvilia.mobile.domain.wish.common.module.WishUWidgetDependencyFactoryProxy
import com.telvilia.mobile.domain.wish.databinding.FragmentProductWishListBinding
import com.telvilia.mobile.domain.wish.domain.DeleteWishItemUseCase
import com.telvilia.mobile.domain.wish.domain.OpenShareUseCase
import com.telvilia.mobile.domain.wish.domain.OpenShareWithOptionUseCase
import com.telvilia.mobile.domain.wish.domain.RequestMarketingShareUseCase
import com.telvilia.mobile.domain.wish.interactor.ProductWishListInteractorImpl
import com.telvilia.mobile.domain.wish.interactor.WishDiscountBannerInteractorImpl
import com.telvilia.mobile.domain.wish.interfaces.ProductWishListContract
import com.telvilia.mobile.domain.wish.log.ProductWishListLogger
import com.telvilia.mobile.domain.wish.presentation.scopedmodule.WishStateProxyImpl
import com.telvilia.mobile.domain.wish.presentation.viewmodel.ProductWishViewModel
import com.telvilia.mobile.domain.wish.presenter.ProductWishListPresenter
import com.telvilia.mobile.domain.wish.scopedmodule.ProductWishListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.wish.util.WishRxEvent
import com.telvilia.mobile.domain.wish.view.viewholder.RluxWishListHeaderVHFactory
import com.telvilia.mobile.domain.wish.view.viewholder.WishListHeaderType
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.applyDefaultStyle
import com.telvilia.mobile.rds.extension.applySnackbarVO
import com.telvilia.mobile.rds.extension.bindFillTab
import com.telvilia.mobile.rds.extension.buildPopup
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import com.telvilia.mobile.rds.units.popup.showWithDefaultTag
import com.telvilia.mobile.tti.Falcon
import com.telvilia.mobile.tti.ListViewSupportUtil
import com.telvilia.mobile.tti.TtiLogger
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class ProductWishListFragment :
    Hilt_ProductWishListFragment<ProductWishListContract.View, ProductWishListPresenter>(),
    ProductWishListContract.View {

    /**
     * Shared by the list interactor built in createPresenter and by the WishListSharedPrefImpl
     * bound in registerScopedModules.
     */
    @Inject
    lateinit var deviceUser: DeviceUser

    /**
     * Used only when constructing the list interactor in createPresenter.
     */
    @Inject
    lateinit var network: CoupangNetwork

    /**
     * Each createPresenter call asks it for a fresh discount-banner repository and wish handler.
     */
    @Inject
    lateinit var wishModelProvider: WishModelProvider

    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper

    /**
     * Only reaches list rows wrapped in TooltipManagerUIControllerImpl; the fragment never calls
     * it directly.
     */
    @Inject
    lateinit var tooltipManager: TooltipManager

    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    /**
     * Handed to the presenter. The scoped module binds its own WishListSharedPrefImpl rather than
     * this instance, so rows and presenter may hold different objects.
     */
    @Inject
    lateinit var wishListSharedPref: WishListSharedPref

    /**
     * Logs the page view in onCreate and again on each resume after a pause, and is flushed in
     * onPause.
     */
    @Inject
    lateinit var loggingInteractor: WishListLogging

    /**
     * This field and the next are consumed once, when the lazy adapter is created.
     */
    @Inject
    lateinit var viewTypeManager: CommonViewTypeStore

    @Inject
    lateinit var dynamicViewTypeManager: DynamicCommonVHFactoryManager

    @Inject
    lateinit var cartTooltipWrapper: CartTooltipWrapper

    /**
     * Receives every add-to-cart result before any snackbar or dialog is chosen, so row cart
     * states update even when the result is an error.
     */
    @Inject
    lateinit var updateItemCartStateUseCase: UpdateItemCartStateUseCase

    /**
     * Passed through to the presenter; the fragment only observes the results via
     * getAddToCartResult.
     */
    @Inject
    lateinit var sduiAddTocartUseCase: AddToCartUseCase

    /**
     * Paused whenever one of the tooltip-aware snackbars is shown and restarted by
     * SnackBarCallback when it is dismissed.
     */
    @Inject
    lateinit var cartTooltipManager: CartTooltipWrapper

    /**
     * Supplies the cart URL builder in moveToCart; when it returns null, no navigation or logging
     * happens.
     */
    @Inject
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider

    /**
     * Resolved through get() at the moment of navigation, not when the fragment is injected.
     */
    @Inject
    lateinit var cartActivityRemoteIntentBuilder: Provider<CartActivityRemoteIntentBuilder>

    /**
     * Used only in createUWidgetDependencyFactoryProxy, together with a scope tied to the view
     * lifecycle.
     */
    @Inject
    lateinit var wishUWidgetDependencyFactoryProxyAssistedFactory: WishUWidgetDependencyFactoryProxy.AssistedFactory

    /**
     * Exposed to list rows through InjectedImageLoadRequesterProxyImpl.
     */
    @Inject
    lateinit var imageLoadRequester: ImageLoadRequester

    @Inject
    lateinit var rdsMVVMProvider: RdsMVVMProvider

    /**
     * Wrapped into the validation interceptor, tagged "wish", that the list interactor receives.
     */
    @Inject
    lateinit var abnormalApiValidatorProvider: EcommerceAbnormalApiValidatorProvider

    /**
     * Builds the similar-items dialog, which is only requested when the first group holds at least
     * two entries.
     */
    @Inject
    lateinit var miveLioAlternativeDialogProvider: MiveLioAlternativeDialogProvider

    @Inject
    lateinit var adUELogger: AdUELogger

    /**
     * This use case and the three after it are only forwarded to the presenter; no method here
     * calls them directly.
     */
    @Inject
    lateinit var deleteWishItemUseCase: DeleteWishItemUseCase

    @Inject
    lateinit var requestMarketingShareUseCase: RequestMarketingShareUseCase

    @Inject
    lateinit var openShareUseCase: OpenShareUseCase

    @Inject
    lateinit var openShareWithOptionUseCase: OpenShareWithOptionUseCase

    /**
     * Holds only the bar shown by showSnackBar(SnackbarVO), so that the next such call can dismiss
     * it. Snackbars from the other helpers are not tracked here.
     */
    private var snackBar: SnackBar? = null

    /**
     * The RLUX theme changes snackbar styling, hides the top and bottom buttons in applyRluxTheme,
     * and adds the total-count header in loadView.
     */
    @Inject
    lateinit var themeProvider: ApplicationThemeProvider

    /**
     * Forwarded to the presenter only.
     */
    @Inject
    lateinit var novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase

    /**
     * Null before onCreateView and after onDestroyView or onDestroy, which is why every view
     * access goes through a safe call.
     */
    private var binding: FragmentProductWishListBinding? = null
    /**
     * Created once and reused. removeHeaderView needs this exact instance to detach the header it
     * added.
     */
    private var headerFactory: CommonViewHolderFactory? = null
    /**
     * Local count shown by the RLUX header. removeFromWishList decrements it for non-nexus
     * removals, and updateWishCount overwrites it with the presenter's value.
     */
    private var wishCount = 0
    /**
     * Set in onPause and never reset here, so every resume after the first pause tracks and logs
     * the page view again.
     */
    private var paused = false
    /**
     * Read from the arguments in onCreate. Its domain is sent with every full load, and its
     * sourceType with the page-view log.
     */
    private var sourceType: ProductWishListSourceType? = null
    /**
     * Copied from the arguments in onCreate and handed to the presenter when present.
     */
    private var requestUrl: String? = null
    /**
     * Cached by showWishSimilarWidget. While it is non-null, a row's "see more" opens the dialog
     * straight from this value instead of asking the presenter.
     */
    private var wishSimilar: WishSimilarVO? = null
    /**
     * Created on the first share and reused afterwards. It also receives every activity result and
     * is released in onDestroy.
     */
    private var shareController: ShareController? = null
    /**
     * Replaced on each share, after the previous dialog is dismissed.
     */
    private var shareDialog: DetailShareDialog? = null
    /**
     * Share-checkbox visibility, distinct from the adapter's edit mode. Rows read it through a
     * lambda in the scoped module, so a change shows after the next rebind.
     */
    private var checkBoxVisible: Boolean = false

    @Inject
    lateinit var referrerStore: ReferrerStore

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var wishDataStore: WishDataStore

    /**
     * Lazy, so one logger instance is shared by the presenter, the render listener and the
     * lifecycle marks (created, view created, rendered, stopped).
     */
    private val ttiLogger: TtiLogger by lazy {
        Falcon.newLogger().apply {
            putAttribute("page", "/mycoupang_wish")
        }
    }

    /**
     * The one mutable list behind the screen. It is passed by reference to presenter loads,
     * changed by loadModel, reloadModel and removals, and given to the adapter through
     * setItemList.
     */
    private val items: MutableList<CommonListEntity> = ArrayList()

    /**
     * Lazy so that the injected view-type stores exist before the adapter is constructed.
     */
    private val adapter: EditableListAdapter by lazy {
        EditableListAdapter(viewTypeManager, dynamicViewTypeManager, crashlyticsWrapper)
    }

    /**
     * The adapter's entity at a position decides the span. A null entity, as well as any non-grid
     * type, falls back to a full row in getSpanSizeForEntity.
     */
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return getSpanSizeForEntity(adapter.getEntity(position))
        }
    }

    /**
     * Built on first use, either by initView or by a paging call from doLoadNextContents.
     */
    private val layoutManager: GridLayoutManager by lazy {
        createGridLayoutManager()
    }

    /**
     * Footer used for every empty and failure state. Its retry button clears the view model and
     * reloads into the current `items`.
     */
    private val emptyFooterFactory: ItemEmptyFooterVHFactory =
        ItemEmptyFooterVHFactory(object : ListEmptyView.OnListEmptyViewListenerAdapter() {
            override fun onRequestButtonClick(view: View) {
                viewModel.clear()
                presenter.loadContents(items, sourceDomain())
            }
        })

    /**
     * Scoped to this fragment. It is cleared before every fresh load and backs the WishStateProxy
     * that rows use.
     */
    private val viewModel: ProductWishViewModel by viewModels()

    /**
     * Gives loads a non-null domain even when the fragment was created without a source type.
     */
    private fun sourceDomain(): String {
        return sourceType?.domain ?: ""
    }

    /**
     * Does nothing unless the host activity is a WishPagerActivity.
     */
    fun moveActivityToTop() {
        val pagerActivity = activity as? WishPagerActivity
        pagerActivity?.moveToTop()
    }

    private fun trackPageView() {
        referrerStore.recordTracking("/mycoupang_wish")
    }

    /**
     * Smooth-scrolls to the first position. With the newly-discounted widget feature on, it also
     * expands the app bar so the collapsed top content returns, then logs the tap.
     */
    private fun moveToTop() {
        binding?.listView?.smoothScrollToPosition(0)
        FeatureControl.ifEnabled(CommonFeatureControl.WISH_NEWLY_DISCOUNTED_WIDGET.featureId) {
            expandAppBar()
        }
        presenter.logMoveToTop(getString(com.telvilia.mobile.domain.wish.R.string.grp_plp))
    }

    private fun expandAppBar() {
        binding?.appBarLayout?.setExpanded(true)
    }

    /**
     * Load failures reuse the empty footer in its FAIL state.
     */
    override fun loadFailView() {
        showEmptyView(ListEmptyView.LoadStatus.FAIL)
    }

    /**
     * Removes the footer first without notifying, swaps the modifier, then re-adds it with
     * notification. Only one footer ever exists, and the latest state wins: calling FAIL and then
     * EMPTY_WISH leaves a single footer showing EMPTY_WISH.
     */
    private fun showEmptyView(status: ListEmptyView.LoadStatus, vo: EmptyPageVO? = null) {
        adapter.removeFooterViewFactory(emptyFooterFactory, false)
        emptyFooterFactory.setModifier { listEmptyView ->
            applyEmptyViewState(status, vo, listEmptyView)
        }
        adapter.addFooterViewFactory(emptyFooterFactory, true)
    }

    /**
     * FAIL also hides the mobile-web button. The server-driven state only fills page data when a
     * VO is present; every other status just sets the status.
     */
    private fun applyEmptyViewState(status: ListEmptyView.LoadStatus, vo: EmptyPageVO?, listEmptyView: ListEmptyView) {
        listEmptyView.setEmptyView(status)
        if (status == ListEmptyView.LoadStatus.FAIL) {
            listEmptyView.setMobileWebRequestButtonVisibility(false)
        } else if (status == ListEmptyView.LoadStatus.EMPTY_SERVER_DRIVEN && vo != null) {
            listEmptyView.setEmptyPageData(vo)
        }
    }

    /**
     * Called on every scroll callback and after removals. The presenter gets the first visible
     * position and the attached child count (for example 20 and 8) and decides whether another
     * page is needed.
     */
    override fun doLoadNextContents() {
        val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val childCount = layoutManager.childCount
        presenter.loadNextContents(items, findFirstVisibleItemPosition, childCount)
    }

    /**
     * getProgressHandler builds a new handler on each call, so the interactor and the presenter
     * each hold their own progress handler.
     */
    override fun createPresenter(): ProductWishListPresenter {
        val interactor = ProductWishListInteractorImpl(
            network,
            getProgressHandler(),
            deviceUser,
            EcommerceAbnormalApiValidationInterceptor("wish", abnormalApiValidatorProvider)
        )
        val repository: WishDiscountBannerRepository = wishModelProvider.newWishDiscountBannerRepository()
        val discountInteractor = WishDiscountBannerInteractorImpl(repository)
        val wishHandler: WishHandler = wishModelProvider.newWishHandler()

        return ProductWishListPresenter(
            interactor,
            discountInteractor,
            wishHandler,
            wishDataStore,
            ttiLogger,
            loggingInteractor,
            ProductWishListLogger(referrerStore),
            crashlyticsWrapper,
            deleteWishItemUseCase,
            requestMarketingShareUseCase,
            openShareUseCase,
            openShareWithOptionUseCase,
            getProgressHandler(),
            novaUpdateLayoutMapConfigurationStoreUseCase,
            sduiAddTocartUseCase,
            wishListSharedPref
        )
    }

    /**
     * Posted so that the bottom button's height is read after the pending layout pass that follows
     * a visibility change.
     */
    private fun updateBottomPadding() {
        binding?.listView?.post {
            applyBottomPadding()
        }
    }

    // Keeps the list clear of the bottom button while it is shown
    private fun applyBottomPadding() {
        // Example: a visible button 168 px tall gives the list 168 px of bottom padding, and a
        // hidden or gone button resets it to 0.
        var bottomPadding = 0
        val bottomButton = binding?.bottomButton
        if (bottomButton != null && bottomButton.visibility == View.VISIBLE) {
            bottomPadding = binding?.bottomButton?.height ?: 0
        }
        binding?.listView?.let { listView ->
            listView.setPadding(listView.paddingLeft, listView.paddingTop, listView.paddingRight, bottomPadding)
        }
    }

    private fun resetShareHeader() {
        binding?.wishShareHeader?.reset()
    }

    /**
     * Only changes checkbox visibility. The full rebind makes every row read the new flag through
     * ShareWishCheckBoxStateUIController.
     */
    private fun setEditMode(z: Boolean) {
        checkBoxVisible = z
        adapter.notifyDataSetChanged()
    }

    /**
     * Bound to viewLifecycleOwner, so the observer goes away with the view. It must be registered
     * after the view exists, which onViewCreated guarantees.
     */
    private fun observeAddToCart() {
        presenter.getAddToCartResult().observe(viewLifecycleOwner) { result ->
            handleAddToCartResult(result)
        }
    }

    /**
     * Cart state is updated first for every result. Successes and non-duplicate errors show a
     * snackbar, while a duplicate error shows a confirmation dialog instead.
     */
    private fun handleAddToCartResult(addToCartResult: AddToCartResult?) {
        updateItemCartStateUseCase.updateItemCartState(addToCartResult!!)
        when (addToCartResult) {
            is AddToCartResult.Success -> {
                showAddToCartMessage(
                    addToCartResult.snackBar.message,
                    addToCartResult.snackBar.showMoveButton,
                    addToCartResult.snackBar.iconRes
                )
            }
            is AddToCartResult.Error -> {
                if (addToCartResult.isDuplicated) {
                    showDuplicateDialog(addToCartResult.snackBar.message)
                } else {
                    showAddToCartMessage(
                        addToCartResult.snackBar.message,
                        addToCartResult.snackBar.showMoveButton,
                        addToCartResult.snackBar.iconRes
                    )
                }
            }
        }
    }

    /**
     * The "move" action label is used only when the result asks for the move button, and tapping
     * the action opens the cart.
     */
    private fun showAddToCartMessage(str: String?, z: Boolean, i: Int) {
        val actionText = if (z) getString(R.string.move) else ""
        showSnackBarWithAction(i, null, str, actionText) { view ->
            onSnackBarAction(view)
        }
    }

    private fun onSnackBarAction(view: View) {
        moveToCart(null)
    }

    /**
     * Navigation and logging both depend on the cart URL builder being available. CLEAR_TOP brings
     * an existing cart activity forward instead of stacking another.
     */
    private fun moveToCart(loggingVO: LoggingVO?) {
        val builder = urlParamsBuilderProvider.newUrlParamsBuilder(CartUrlParamsBuilder::class.java)
        if (builder != null) {
            cartActivityRemoteIntentBuilder.get()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(builder.url)
                .blockContribution()
                .start(context)
            ComponentLogFacade.sendLog(loggingVO)
        }
    }

    /**
     * Pauses the cart tooltip right before showing, and the attached callback restarts it on
     * dismiss. When the fragment is detached the bar is built but not shown. The bar is not stored
     * in `snackBar`.
     */
    private fun showSnackBarWithAction(
        i: Int,
        colorStateList: ColorStateList?,
        str: String?,
        str2: String?,
        function1: ((View) -> Unit)?
    ) {
        binding?.snackBarContainer?.let { snackBarContainer ->
            val snackBar = SnackBar.obtain(snackBarContainer)
                .withText(str)
                .withIcon(i, colorStateList)
                .addCallback(SnackBarCallback(cartTooltipManager))
            snackBar.applyDefaultStyle()
            if (str2 != null) {
                snackBar.withAction(str2) { view -> invokeSnackAction(function1, view) }
            }
            if (activity != null) {
                pauseCartTooltip("keySnackBar")
                snackBar.show()
            }
        }
    }

    /**
     * The action is a no-op when no callback was supplied.
     */
    private fun invokeSnackAction(function1: ((View) -> Unit)?, view: View?) {
        if (function1 != null) {
            function1.invoke(view!!)
        }
    }

    /**
     * The keyed pause is used only when the tooltip fix experiment is on and the wrapper reports a
     * conflict. SnackBarCallback makes the same check and restarts with the same key, so the two
     * must stay in step.
     */
    private fun pauseCartTooltip(key: String) {
        if (CommonABTestMap.isCartTooltipFixEnabled() && cartTooltipManager.isFixConflict()) {
            cartTooltipManager.onPauseCartTooltip(key, viewLifecycleOwner)
        } else {
            cartTooltipManager.onPauseCartTooltip()
        }
    }

    /**
     * Each call creates a new handler bound to the current activity.
     */
    private fun getProgressHandler(): NetworkProgressHandler<*> {
        return NetworkProgressHandler<ProductWishListPresenter>(
            activity,
            null,
            true,
            true
        )
    }

    /**
     * Match rules by entity type. Wish entities decide for themselves, plain products compare
     * their parsed id with the unit's packageId, and vitamin products with its productId. Unknown
     * types never match.
     */
    private fun isSameItem(entity: CommonListEntity?, vo: WishUnitVO): Boolean {
        return when (entity) {
            is WishEntityBaseEntity -> entity.isSameItem(vo)
            is ProductEntity -> entity.product?.id?.toLongOrNull() == vo.packageId
            is ProductVitaminEntity -> entity.product?.id?.toLongOrNull() == vo.productId
            is UWidgetEntity -> isSameUWidgetItem(entity, vo)
            else -> false
        }
    }

    /**
     * Matches when either key matches. A missing key reads as -1, so it can only match a unit
     * whose id is -1.
     */
    private fun isSameUWidgetItem(entity: UWidgetEntity, vo: WishUnitVO): Boolean {
        return UWidgetEntityExtension.getLong(entity, "productId", -1L) == vo.productId ||
            UWidgetEntityExtension.getLong(entity, "packageId", -1L) == vo.packageId
    }

    /**
     * Inflated without a parent because CommonDialog hosts the view. If the dialog cannot be
     * created, nothing is shown.
     */
    private fun showDuplicateDialog(str: String?) {
        val inflate = layoutInflater.inflate(R.layout.common_dialog_confirm, null, false)

        inflate.findViewById<TextView>(R.id.text_message)?.text = textOrDefault(str) { getDuplicateMessage() }

        val dialog = CommonDialog.create(requireContext(), inflate)
        if (dialog != null) {
            TouchHookDispatcher.showDialog(dialog)
            inflate.findViewById<View>(R.id.button_confirm)?.let { button ->
                ClickHookDispatcher.setOnClickListener(button) {
                    dialog.dismiss()
                }
            }
        }
    }

    private fun getDuplicateMessage(): String {
        return getString(R.string.title_duplicate_product_in_cart)
    }

    /**
     * Falls back when the text is null or empty: a null server message becomes the localized
     * duplicate-in-cart title.
     */
    private fun textOrDefault(str: String?, function0: () -> String): String {
        val value = if (str.isNullOrEmpty()) null else str
        return value ?: function0.invoke()
    }

    /**
     * Only the positive button gets a handler here.
     */
    private fun showPopupTemplate(popupTemplate: PopupTemplateVO) {
        val builder = RdsPopup.DefaultBuilder()
        builder.buildPopup(context, popupTemplate)
        builder.setOnPositiveButtonClick { view, popup ->
            onPopupPositiveClick(popupTemplate, view, popup)
        }
        builder.build().showWithDefaultTag(context)
    }

    /**
     * Only a BACK_TO_PREVIOUS_PAGE action dismisses the popup and finishes the host activity;
     * other action types leave both open.
     */
    private fun onPopupPositiveClick(popupTemplate: PopupTemplateVO, view: View?, popup: RdsPopupFragment) {
        if (popupTemplate.positiveButton?.action?.type == "BACK_TO_PREVIOUS_PAGE") {
            popup.dismiss()
            activity?.finish()
        }
    }

    /**
     * Appends a page to `items` without notifying the adapter; the later setItemList call rebinds.
     */
    override fun loadModel(list: List<CommonListEntity>) {
        items.addAll(list)
    }

    /**
     * Replaces the contents in place, so every holder of the `items` reference sees the new list.
     */
    override fun reloadModel(list: List<CommonListEntity>) {
        items.clear()
        items.addAll(list)
    }

    /**
     * Only the first entity matching the removed unit is dropped. Nexus removals refetch the count
     * from the presenter, other removals decrement `wishCount` locally, and the entity's share
     * checkbox is cleared in both cases.
     */
    override fun removeFromWishList(
        removedItem: WishUnitVO,
        showMessage: Boolean,
        isWishUnitRequest: Boolean,
        isNexus: Boolean,
        removeCheckBoxWidget: Boolean
    ) {
        items.firstOrNull { entity -> isSameItem(entity, removedItem) }?.let { entity ->
            items.remove(entity)
            if (isNexus) {
                presenter.requestWishCount()
            } else {
                wishCount -= 1
                updateWishCount(wishCount)
            }
            presenter.updateShareCheckBoxStates(entity, false)
            if (showMessage) {
                displayDeleteSuccessMessage()
            }
        }
        // With the flag set, every checkbox widget is stripped as well, whether or not an item
        // matched.
        if (removeCheckBoxWidget) {
            items.removeIf { entity ->
                entity is UWidgetEntity && entity.widget?.currentTemplate == "WISH_CHECKBOX"
            }
        }
        // With nothing left, the tab and header go away and a full reload starts into the now
        // empty list.
        if (items.isEmpty()) {
            hideTab()
            removeHeaderView(false)
            viewModel.clear()
            presenter.loadContents(items, sourceDomain())
        } else {
            // Similar-item data is refreshed from whatever entity is now first.
            if (isWishUnitRequest) {
                presenter.requestWishSimilarData(items.firstOrNull())
            }
            // A list holding only the checkbox widget counts as empty for display, so the non-OOS
            // empty footer is shown beneath it.
            if (items.size == 1) {
                val firstItem = items.firstOrNull()
                if (firstItem is UWidgetEntity && firstItem.widget?.currentTemplate == "WISH_CHECKBOX") {
                    showEmptyView(ListEmptyView.LoadStatus.EMPTY_NON_OOS_WISH)
                }
            }
            // The presenter gets the remaining count as the page offset, and an immediate paging
            // check can then refill the gap. Example: removing one of 21 items reports 20.
            presenter.updatePageOffset(items.size)
            doLoadNextContents()
        }
        // While the discount banner is visible, the app-bar scroll flags are recomputed after the
        // list has shrunk, with the same call showWishDiscountBanner makes.
        val banner = binding?.newlyDiscountedWishItemBanner
        if (banner != null && banner.visibility == View.VISIBLE) {
            val currentBinding = binding
            applyAppBarScrollFlags(
                this,
                currentBinding?.appBarLayout,
                currentBinding?.listView,
                currentBinding?.scrollableTopLayout
            )
        }
    }

    /**
     * Switches the adapter's own edit mode, separate from the share-checkbox flag set by
     * setEditMode.
     */
    override fun onEditMode(z: Boolean) {
        adapter.setEditMode(z)
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears the presenter's checkbox state before hiding the checkboxes, then resets the header
     * and hides the bottom button, which also recalculates padding.
     */
    private fun resetShareState() {
        presenter.resetShareCheckBoxState()
        setEditMode(false)
        resetShareHeader()
        hideBottomButton()
    }

    override fun displayLandingErrorMessage() {
        showErrorMessage(com.telvilia.mobile.domain.wish.R.string.coupang_wish_error_movetodeal)
    }

    override fun displayDeleteErrorMessage() {
        showErrorMessage(com.telvilia.mobile.domain.wish.R.string.coupang_wish_error_remove)
    }

    /**
     * The RLUX path shows a themed bar without pausing the cart tooltip. The default path pauses
     * it and attaches the restart callback.
     */
    override fun displayDeleteSuccessMessage() {
        binding?.snackBarContainer?.let { snackBarContainer ->
            if (themeProvider.getTheme() == Theme.RLUX) {
                SnackBar.obtain(snackBarContainer)
                    .withText(getString(com.telvilia.mobile.domain.wish.R.string.wish_delete_success_message))
                    .withTheme(themeProvider.getTheme())
                    .show()
            } else {
                val bar = SnackBar.obtain(snackBarContainer)
                    .withText(getString(com.telvilia.mobile.domain.wish.R.string.wish_delete_success_message))
                pauseCartTooltip("keySnackBar")
                bar.addCallback(SnackBarCallback(cartTooltipManager))
                bar.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any back stack change while the adapter is editing turns edit mode off.
        fragmentManager?.addOnBackStackChangedListener {
            if (adapter.isEditMode()) {
                onEditMode(!adapter.isEditMode())
            }
        }
        ttiLogger.markCreated()
        // Arguments come from create(). A missing or wrong-typed value becomes null and is not
        // sent to the presenter.
        val type = arguments?.get(FROM_PAGE) as? ProductWishListSourceType
        if (type != null) {
            presenter.setSourceType(type)
        }
        sourceType = type
        // The presenter only receives the URL when the argument is present.
        requestUrl = arguments?.getString(REQUEST_URL)?.also { url ->
            presenter.setRequestUrl(url)
        }
        // The first page view is recorded here, and later ones in onResume after a pause.
        trackPageView()
        logPageView()
    }

    private fun logPageView() {
        loggingInteractor.logWishListPageView(sourceType?.sourceType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stored in `binding`, so initView below can reach the inflated views.
        binding = FragmentProductWishListBinding.inflate(inflater, container, false)
        val root = binding?.root
        initView()
        return root
    }

    private fun initView() {
        val binding = this.binding ?: return
        // Gives the adapter a chronometer tied to this fragment's lifecycle.
        adapter.setChronometer(LifeCycleChronometer(this))
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = adapter
        // RecyclerView also calls onScrolled after layout changes, so paging is checked even
        // without user scrolling.
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                doLoadNextContents()
            }
        })

        // Both divider configurations are 1 unit thick and use the same light gray.
        val productItemDividerConfigVO = ProductItemDividerConfigVO(
            ProductItemDividerVO(1, COLOR_BLUEGRAY_100),
            ProductItemDividerVO(1, COLOR_BLUEGRAY_100)
        )
        binding.listView.addItemDecoration(EntityItemDividerDecoration(requireContext(), productItemDividerConfigVO))
        binding.listView.addItemDecoration(HeightEqualizerDecoration(true))

        // The scroll-to-top button takes its background from the shared extension and scrolls back
        // up through moveToTop.
        binding.topButton.setBackgroundResource(ScrollToTopBtnExtension.getBackgroundResource())
        ClickHookDispatcher.setOnClickListener(binding.topButton) {
            moveToTop()
        }
        binding.snackBarContainer.applyBottomInsets()

        applyRluxTheme()
    }

    /**
     * Under RLUX the list background turns white and the top and bottom buttons start hidden. The
     * fill-tab scroll listener can still show the top button again when scrolling stops.
     */
    private fun applyRluxTheme() {
        if (themeProvider.getTheme() == Theme.RLUX) {
            binding?.layoutListview?.setBackgroundColor(
                context.getColorCompat(com.telvilia.mobile.domain.wish.R.color.rds_white)
            )
            binding?.topButtonLayout?.gone()
            binding?.bottomButton?.gone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the render listener once the view exists, so first layout can be measured.
        ttiLogger.markViewCreated()
        attachTtiListener(ttiLogger)
        (binding?.topButtonLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = Dp.toPx(this, 55)
        observeAddToCart()
    }

    // Reports render completion once the list has laid out its first items
    private fun attachTtiListener(ttiLogger: TtiLogger?) {
        // Waits until a position beyond 0 is visible and the list has children, then removes
        // itself so rendering is marked only once. A list that lays out only position 0 keeps the
        // listener attached.
        if (ttiLogger == null) return

        binding?.listView?.let { recyclerView ->
            recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (layoutManager.findLastVisibleItemPosition() > 0 && recyclerView.childCount > 0) {
                        CompatUtils.removeOnGlobalLayoutListener(recyclerView, this)
                        ListViewSupportUtil.attach(ttiLogger, recyclerView)
                        ttiLogger.markRendered()
                    }
                }
            })
        }
    }

    /**
     * The header's action enters checkbox mode and asks the presenter to show the share bottom
     * button.
     */
    override fun showShareHeader(vo: HeaderViewVO?, z: Boolean) {
        binding?.wishShareHeader?.bind(vo?.viewItem, z) {
            onShareHeaderAction()
        }
    }

    private fun onShareHeaderAction() {
        setEditMode(true)
        presenter.showBottomButton()
    }

    /**
     * Padding is recalculated so the list no longer reserves space for the hidden button.
     */
    private fun hideBottomButton() {
        binding?.bottomButton?.setVisibleOrGone(false)
        updateBottomPadding()
    }

    /**
     * The removal for SDP is requested on every resume, the first one included.
     */
    override fun onResume() {
        super.onResume()
        if (paused) {
            trackPageView()
            logPageView()
        }
        presenter.removeItemForSDP()
    }

    /**
     * Selects the first tab again, for example after a tab request cannot be served.
     */
    override fun fallbackFirstTab() {
        binding?.fillTab?.setSelectedTabPosition(0)
    }

    /**
     * RLUX uses a themed snackbar, and other themes show a toast when a context is still attached.
     */
    private fun showErrorMessage(i: Int) {
        if (themeProvider.getTheme() == Theme.RLUX) {
            binding?.snackBarContainer?.let { snackBarContainer ->
                SnackBar.obtain(snackBarContainer)
                    .withText(resources.getString(i))
                    .withTheme(themeProvider.getTheme())
                    .show()
            }
        } else {
            val context = context
            if (context != null) {
                ToastManager(context).showMessage(resources.getString(i))
            }
        }
    }

    override fun showWishSimilarEmptySnackBar() {
        showSnackBar(getString(com.telvilia.mobile.domain.wish.R.string.wish_similar_empty))
    }

    override fun showWishSimilarNetworkErrorSnackBar() {
        showSnackBar(getString(com.telvilia.mobile.domain.wish.R.string.wish_network_error))
    }

    /**
     * A plain bar that neither pauses the cart tooltip nor is kept in `snackBar`.
     */
    private fun showSnackBar(str: String) {
        binding?.snackBarContainer?.let { snackBarContainer ->
            SnackBar.obtain(snackBarContainer)
                .withText(str)
                .show()
        }
    }

    override fun hideTab() {
        binding?.fillTab?.gone()
    }

    /**
     * Dismisses the previous server-driven bar before showing the new one, so only one is visible
     * at a time.
     */
    override fun showSnackBar(snackbarVO: SnackbarVO?) {
        if (snackbarVO == null) return

        snackBar?.dismiss()
        binding?.snackBarContainer?.let { snackBarContainer ->
            val bar = SnackBar.obtain(snackBarContainer)
            bar.applySnackbarVO(snackbarVO)
            pauseCartTooltip("keySnackBar")
            bar.addCallback(SnackBarCallback(cartTooltipManager))
            snackBar = bar
            bar.show()
        }
    }

    /**
     * Caches the VO for "see more" and refreshes only the first adapter position.
     */
    override fun showWishSimilarWidget(wishSimilarVO: WishSimilarVO?) {
        wishSimilar = wishSimilarVO
        adapter.notifyOnly(0, 1, null)
    }

    /**
     * Rebinds just the one position whose advertisement finished loading.
     */
    override fun notifyAdvertisementLoaded(i: Int) {
        adapter.notifyOnly(i, 1, null)
    }

    /**
     * Query values are appended to the link before it is handed to the scheme handler.
     */
    override fun handleScheme(linkUri: String, queryMap: Map<String, String>) {
        schemeHandler.handleUrl(context, Uri.parse(UrlUtil.appendQueryParams(linkUri, queryMap)))
    }

    /**
     * Updates the banner and then recomputes the app-bar scroll flags for its new state.
     */
    override fun showWishDiscountBanner(newlyDiscountedWishItemBannerVO: NewlyDiscountedWishItemBannerVO?) {
        binding?.newlyDiscountedWishItemBanner?.setViewState(newlyDiscountedWishItemBannerVO)
        val currentBinding = binding
        applyAppBarScrollFlags(
            this,
            currentBinding?.appBarLayout,
            currentBinding?.listView,
            currentBinding?.scrollableTopLayout
        )
    }

    override fun showShareLinkFailedSnackBar() {
        showSnackBar(getString(com.telvilia.mobile.domain.wish.R.string.wish_temp_error))
    }

    /**
     * The close callback resets the whole share state, and each share click is forwarded with its
     * VO. Padding follows the button's new visibility.
     */
    override fun showShareBottomButton(flexBoxVO: FlexBoxVO?) {
        binding?.bottomButton?.bind(flexBoxVO, { resetShareState() }) { vo ->
            presenter.onShareClick(vo)
        }
        updateBottomPadding()
    }

    /**
     * The dialog opens only when the first entity is a group with at least two entries. A group
     * with one entry, or any other shape, falls back to the "no similar items" snackbar.
     */
    override fun showWishSimilarDialog(vo: WishSimilarVO?) {
        val entity = vo?.entityList?.firstOrNull()
        if (vo != null && entity is GroupBase<*>) {
            if ((entity.entityList?.size ?: 0) >= 2) {
                val dialog = miveLioAlternativeDialogProvider.getDialog(
                    requireContext(),
                    vo.title,
                    vo.entityList,
                    vo.badgeImages,
                    vo.apiInfo
                ) { }
                if (dialog != null) {
                    TouchHookDispatcher.showDialog(dialog)
                }
                return
            }
        }
        showWishSimilarEmptySnackBar()
    }

    /**
     * Cancelable notice with a single OK button.
     */
    override fun showPinMaximumPopup() {
        RdsPopupUtils.buildDefaultFixDialog(
            context,
            PopupTemplateVO(
                message = resources.getString(com.telvilia.mobile.domain.wish.R.string.coupang_wish_maximum_pin),
                cancelable = true,
                positiveButton = PopupButtonVO(getString(com.telvilia.mobile.domain.wish.R.string.ok))
            )
        )
    }

    /**
     * The controller is reused but reset before taking the new VO. Any previous dialog is
     * dismissed and a new one is built. Both the "dismiss" event and a cancel are logged as a
     * dismissal.
     */
    override fun showShareDialog(shareVO: ShareVO) {
        if (shareController == null) {
            shareController = ShareController(this)
        }
        shareController?.reset()
        shareController?.setShareVO(shareVO)

        shareDialog?.dismiss()
        shareDialog = DetailShareDialog(requireActivity(), com.telvilia.mobile.domain.wish.R.style.BottomSheetDialog).apply {
            setShareController(shareController)
        }
        shareDialog?.setNoticeMessage(shareVO.noticeMessage)
        shareDialog?.setOptions(shareVO.options)
        shareDialog?.setOnEventListener { event ->
            if (event == "dismiss") {
                presenter.logDismissShareDialog()
            }
        }
        shareDialog?.setOnCancelListener {
            presenter.logDismissShareDialog()
        }
        shareDialog?.let { TouchHookDispatcher.showDialog(it) }
    }

    override fun updateBottomButtonShareCount(i: Int) {
        binding?.bottomButton?.updateShareCount(i)
    }

    /**
     * A non-null VO rebuilds the tabs from scratch and tells the pager activity the tab bar is
     * visible. Null hides the tab bar.
     */
    override fun bindFillTab(fillTabVO: FillTabVO?) {
        if (fillTabVO != null) {
            binding?.fillTab?.removeAllTabs()
            binding?.fillTab?.bindFillTab(fillTabVO, listener = object : OnFillTabSelectedListener {
                // Only a default tab item whose action sends a request, and which has an id, is
                // handled and returns true. Every other tab selection is left unhandled.
                override fun onTabSelected(tab: TabLayout.Tab, index: Int, item: FillTabItemVO?): Boolean {
                    if (item is DefaultFillTabItemVO) {
                        val action = item.data?.action
                        if (action is SendRequestActionVO) {
                            val id = item.id ?: return false
                            val url = action.data?.url
                            // The fling is stopped before jumping to the top, and the presenter
                            // call is posted so the request starts after the jump.
                            binding?.listView?.stopScroll()
                            binding?.listView?.scrollToPosition(0)
                            moveActivityToTop()
                            binding?.listView?.post {
                                presenter.onTabClick(id, url, sourceDomain())
                            }
                            return true
                        }
                    }
                    return false
                }

                override fun onTabReselected(tab: TabLayout.Tab, index: Int, item: FillTabItemVO?): Boolean {
                    return false
                }

                override fun onTabUnselected(tab: TabLayout.Tab, index: Int, item: FillTabItemVO?) {
                }
            })
            (activity as? WishPagerActivity)?.setFillTabVisible(true)
        } else {
            binding?.fillTab?.gone()
            (activity as? WishPagerActivity)?.setFillTabVisible(false)
        }

        // Height of the placeholder that keeps room for the fill tab.
        val placeHolderHeight = Dp.toPx(this, 44)

        // A placeholder at the bottom keeps room for the fill tab while it is visible
        if (binding?.fillTab?.visibility == View.VISIBLE) {
            // Found by tag, so repeated calls add at most one placeholder.
            val placeHolderView = binding?.fixedBottomLayout?.children?.firstOrNull { view ->
                view.tag == com.telvilia.mobile.domain.wish.R.id.wish_bottom_fill_tab_place_holder
            }
            if (placeHolderView == null) {
                binding?.fixedBottomLayout?.let { fixedBottomLayout ->
                    val newPlaceHolder = View(context)
                    // Full width (MATCH_PARENT) and a transparent background, so it only takes up
                    // space.
                    newPlaceHolder.layoutParams = ViewGroup.MarginLayoutParams(-1, placeHolderHeight)
                    newPlaceHolder.setBackgroundColor(
                        newPlaceHolder.context.getColorCompat(com.telvilia.mobile.domain.wish.R.color.rds_transparent)
                    )
                    newPlaceHolder.tag = com.telvilia.mobile.domain.wish.R.id.wish_bottom_fill_tab_place_holder
                    newPlaceHolder.visible()
                    fixedBottomLayout.addView(newPlaceHolder)
                }
            }
        } else {
            // Without a visible tab, any leftover placeholder is removed.
            val placeHolderView = binding?.fixedBottomLayout?.children?.firstOrNull { view ->
                view.tag == com.telvilia.mobile.domain.wish.R.id.wish_bottom_fill_tab_place_holder
            }
            if (placeHolderView != null) {
                binding?.fixedBottomLayout?.removeView(placeHolderView)
            }
        }

        if (binding?.fillTab?.visibility == View.VISIBLE) {
            // Dragging hides the top button. When scrolling stops, the placeholder shrinks by the
            // activity's fill-tab offset, and the top button comes back if the list has items.
            binding?.listView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            binding?.topButtonLayout?.gone()
                        }
                    } else {
                        val placeHolderView = binding?.fixedBottomLayout?.children?.firstOrNull { view ->
                            view.tag == com.telvilia.mobile.domain.wish.R.id.wish_bottom_fill_tab_place_holder
                        }
                        val fillTabOffset = (activity as? WishPagerActivity)?.getFillTabOffset()
                        if (placeHolderView != null) {
                            val layoutParams = placeHolderView.layoutParams
                            if (layoutParams != null) {
                                if (fillTabOffset != null) {
                                    // Never negative: with a 132 px placeholder, an offset of 40
                                    // gives 92 and an offset of 200 gives 0.
                                    layoutParams.height = (placeHolderHeight - fillTabOffset).coerceAtLeast(0)
                                }
                                placeHolderView.layoutParams = layoutParams
                            }
                        }
                        if (items.hasItems()) {
                            binding?.topButtonLayout?.visible()
                        }
                    }
                }
            })
        }
    }

    /**
     * The share controller sees every result. Request code 562 is the one
     * startPopupWebViewWithRequestCode appends to the popup URL.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        FeatureControl.ifEnabled(CommonFeatureControl.WISH_NEWLY_DISCOUNTED_WIDGET.featureId) {
            handleFeatureResult(resultCode, requestCode)
        }
        shareController?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 562) {
            handleShareWithOptionResult(resultCode, data)
        }
    }

    private fun handleFeatureResult(resultCode: Int, requestCode: Int) {
        // Only a RESULT_OK for request code 113 drops the header and fetches the discount banner
        // again.
        if (resultCode == -1 && requestCode == 113) {
            removeHeaderView(false)
            presenter.requestWishDiscountBanner()
        }
    }

    /**
     * RESULT_CANCELED reports false. RESULT_OK with a "data" extra such as {"isAccepted":true}
     * reports that flag, and unparsable data reports false. RESULT_OK without the key, and any
     * other result code, report nothing.
     */
    private fun handleShareWithOptionResult(resultCode: Int, intent: Intent?) {
        if (resultCode == 0) {
            presenter.onPopupWebViewShareWithOptionResult(false)
        } else if (resultCode == -1 && intent != null && intent.getStringExtra("data") != null) {
            try {
                val asJsonObject = JsonParser.parseString(intent.getStringExtra("data")).asJsonObject
                if (asJsonObject != null && asJsonObject.has("isAccepted")) {
                    presenter.onPopupWebViewShareWithOptionResult(asJsonObject.get("isAccepted").asBoolean)
                }
            } catch (e: Exception) {
                presenter.onPopupWebViewShareWithOptionResult(false)
            }
        }
    }

    override fun startPopupWebViewWithRequestCode(popupUrlScheme: String) {
        if (ActivityUtil.findActivity(context) != null) {
            // The separator comes from UrlUtil for this URL, so that the request code can be
            // matched in onActivityResult.
            val uri = popupUrlScheme + UrlUtil.getQueryDelimiter(popupUrlScheme) + "requestCode=562"
            schemeHandler.handleUrl(ActivityUtil.findActivity(context), uri)
        }
    }

    override fun setHeaderView(type: WishListHeaderType) {
        // A header is added only when none exists, so repeated loads do not stack headers.
        if (adapter.getHeaderCount() == 0) {
            createHeaderFactory(type)?.let { commonViewHolderFactory ->
                adapter.addHeaderViewFactory(commonViewHolderFactory, true)
            }
        }
    }

    private fun createHeaderFactory(type: WishListHeaderType): CommonViewHolderFactory? {
        // The first requested type builds the factory; later calls return the cached instance
        // whatever type they pass.
        if (headerFactory == null) {
            headerFactory = when (type) {
                WishListHeaderType.RLUX_TOTAL_COUNT -> {
                    RluxWishListHeaderVHFactory(object : RluxWishListHeaderVHFactory.WishCountProvider {
                        override fun getWishCount(): Int {
                            return wishCount
                        }
                    })
                }
            }
        }
        return headerFactory
    }

    // Grid items take half of the six spans, everything else the full row
    private fun getSpanSizeForEntity(commonListEntity: CommonListEntity?): Int {
        if (commonListEntity != null) {
            // Widgets count as grid only with the GRID_2 template, toggleable entities use their
            // current view type, and other entities use their declared type. Two GRID_2 widgets
            // next to each other fill one row at 3 spans each.
            val commonViewType = if (commonListEntity is UWidgetEntity) {
                if (commonListEntity.widgetCurrentTemplate == CommonViewType.GRID_2.value()) {
                    CommonViewType.GRID_2
                } else {
                    CommonViewType.LIST
                }
            } else if (commonListEntity is ViewToggleable) {
                commonListEntity.toggleableViewType()
            } else {
                commonListEntity.commonViewType!!
            }

            if (CommonViewType.isGridType(commonViewType)) {
                return 3
            }
        }
        return 6
    }

    override fun moveToTopPosition() {
        binding?.listView?.scrollToPosition(0)
    }

    /**
     * Forwards the count to a parent WishPagerFragment and rebinds all rows so the header shows
     * the new value.
     */
    override fun updateWishCount(i: Int) {
        wishCount = i
        if (parentFragment is WishPagerFragment) {
            (parentFragment as WishPagerFragment).onWishCountChanged(this, i)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Full reload from an empty list and a cleared view model.
     */
    override fun updateWishList() {
        items.clear()
        viewModel.clear()
        presenter.loadContents(items, sourceDomain())
    }

    override fun loadView(popupTemplate: PopupTemplateVO?, vo: EmptyPageVO?, z: Boolean) {
        // The wish count is refreshed on every load result.
        presenter.requestWishCount()
        // No items: edit mode ends, a server popup takes priority over the empty page, and the
        // count is forced to 0.
        if (items.isEmpty()) {
            onEditMode(false)
            if (popupTemplate != null) {
                showPopupTemplate(popupTemplate)
            } else {
                loadEmptyResult(vo)
            }
            updateWishCount(0)
            return
        }
        // A server-driven empty page keeps only the checkbox widget, if there is one, before the
        // empty footer is shown.
        if (vo != null && vo.sduiFlexBox != null) {
            val checkBoxEntity = items.firstOrNull { entity ->
                entity is UWidgetEntity && entity.widget?.currentTemplate == "WISH_CHECKBOX"
            }
            items.clear()
            if (checkBoxEntity != null) {
                items.add(checkBoxEntity)
            }
            setItemList(items)
            loadEmptyResult(vo)
            return
        }
        if (themeProvider.getTheme() == Theme.RLUX) {
            setHeaderView(WishListHeaderType.RLUX_TOTAL_COUNT)
        }
        setItemList(items)
        // Message-box and checkbox widgets do not count as wishes. For example, a list holding
        // only those two widgets counts as empty.
        val filteredItems = items.filter { entity ->
            !(entity is UWidgetEntity && (entity.widget?.currentTemplate == "WISH_MESSAGEBOX" ||
                entity.widget?.currentTemplate == "WISH_CHECKBOX"))
        }
        val isEmpty = filteredItems.isEmpty()
        // With the experiment on, only that emptiness decides the footer; otherwise the `z` flag
        // also suppresses it.
        if (CommonABTestMap.isWishEmptyExperimentOn()) {
            if (isEmpty) {
                showEmptyView(ListEmptyView.LoadStatus.EMPTY_NON_OOS_WISH)
            } else {
                hideEmptyView()
            }
        } else if (isEmpty && !z) {
            showEmptyView(ListEmptyView.LoadStatus.EMPTY_NON_OOS_WISH)
        } else {
            hideEmptyView()
        }
    }

    /**
     * Server data selects the server-driven footer. Without it, a checkbox-only list shows the
     * non-OOS empty state and any other list shows the plain empty wish state.
     */
    override fun loadEmptyResult(vo: EmptyPageVO?) {
        if (vo != null) {
            showEmptyView(ListEmptyView.LoadStatus.EMPTY_SERVER_DRIVEN, vo)
        } else {
            if (items.size == 1) {
                val firstItem = items.firstOrNull()
                if (firstItem is UWidgetEntity && firstItem.widget?.currentTemplate == "WISH_CHECKBOX") {
                    showEmptyView(ListEmptyView.LoadStatus.EMPTY_NON_OOS_WISH)
                    return
                }
            }
            showEmptyView(ListEmptyView.LoadStatus.EMPTY_WISH)
        }
    }

    override fun hideEmptyView() {
        adapter.removeFooterViewFactory(emptyFooterFactory, false)
    }

    /**
     * The share controller and presenter are released before the binding is dropped.
     */
    override fun onDestroy() {
        shareController?.release()
        presenter.onDestroy()
        binding = null
        super.onDestroy()
    }

    /**
     * The presenter receives the page key together with the current item count.
     */
    override fun updateNextPageInfo(nextPageKey: String) {
        presenter.updateNextPageInfo(nextPageKey, items.size)
    }

    override fun removeHeaderView(z: Boolean) {
        // Needs both an attached header and the cached factory that created it.
        if (adapter.getHeaderCount() > 0) {
            headerFactory?.let { commonViewHolderFactory ->
                adapter.removeHeaderViewFactory(commonViewHolderFactory, z)
            }
        }
    }

    /**
     * The first load starts here, after the view and list exist, followed by the Rx subscription.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.clear()
        presenter.loadContents(items, sourceDomain())
        presenter.subscribeRxEvent()
    }

    override fun setItemList(itemList: List<CommonListEntity>) {
        // Rebinds everything, since loadModel and removals change `items` without notifying the
        // adapter.
        adapter.setItemList(itemList)
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        // Marks the fragment paused so that the next resume logs again, and flushes pending logs.
        paused = true
        loggingInteractor.flush()
        super.onPause()
    }

    override fun onDestroyView() {
        // Undoes the Rx subscription made in onActivityCreated, and drops the binding with the
        // view.
        presenter.unsubscribeRxRemove()
        binding = null
        super.onDestroyView()
    }

    override fun isShareButtonVisible(): Boolean {
        return binding?.wishShareHeader?.isShareButtonVisible() ?: false
    }

    override fun onStop() {
        ttiLogger.markStopped()
        super.onStop()
    }

    /**
     * Callbacks from list rows. Add-to-cart posts an Rx event and then logs, "see more" prefers
     * the cached similar data, and delete and pin go straight to the presenter.
     */
    private fun createEditDealListProxyHandler() = object : EditDealListProxyImpl.EditDealListProxyHandler {
        override fun clickShareCheckBox(entity: CommonListEntity?, z: Boolean) {
            presenter.updateShareCheckBoxStates(entity, z)
        }

        override fun onAddToCart(entity: CommonListEntity?) {
            WishRxEvent.postAddToCart(entity)
            presenter.logAddCartButtonClick(entity)
        }

        override fun onClickSeeMore(entity: CommonListEntity?) {
            val similar = wishSimilar
            if (similar != null) {
                showWishSimilarDialog(similar)
            } else {
                presenter.requestWishSimilarData(entity)
            }
        }

        override fun onDelete(entity: CommonListEntity?) {
            presenter.requestRemoveWishItem(entity)
        }

        override fun onPin(str: String?) {
            presenter.requestPinWishItem(str)
        }
    }

    override fun registerScopedModules() {
        super.registerScopedModules()

        // Per-fragment bindings that list rows look up. The lambdas read fragment state such as
        // `checkBoxVisible` and `presenter` when called, not when bound.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(BoundController::class.java) { object : BoundController {} }
            .bind(ExposureController::class.java) { DefaultExposureController() }
            .bind(EditDealListUIController::class.java) {
                EditDealListUIControllerImpl { isEditMode -> onEditMode(isEditMode) }
            }
            .bind(ShareWishCheckBoxStateUIController::class.java) {
                ShareWishCheckBoxStateUIControllerImpl({ entity ->
                    presenter.getShareCheckBoxState(entity)
                }, {
                    checkBoxVisible
                })
            }
            .bind(TooltipManagerUIController::class.java) { TooltipManagerUIControllerImpl(tooltipManager) }
            .bind(ListItemEntityNavigator::class.java) { ProductWishListItemEntityNavigatorImpl(presenter) }
            .bind(EditDealListProxy::class.java) { EditDealListProxyImpl(createEditDealListProxyHandler()) }
            .bind(ExposurePresenter::class.java) { exposurePresenter }
            .bind(WishListSharedPref::class.java) {
                WishListSharedPrefImpl(CoupangSharedPref.getInstance(), deviceUser)
            }
            .bind(RdsMVVMProvider::class.java) { rdsMVVMProvider }
            .bind(RdsExtensionServiceProviderProxy::class.java) { object : RdsExtensionServiceProviderProxy {} }
            .bind(RDSDynamicViewHolderCache::class.java) { RDSDynamicViewHolderCacheImpl() }
            .bind(InjectedImageLoadRequesterProxy::class.java) {
                InjectedImageLoadRequesterProxyImpl(imageLoadRequester)
            }
            .bind(LegoActionProxy::class.java) { object : LegoActionProxy {} }
            .bind(WishStateProxy::class.java) { WishStateProxyImpl(viewModel) }
            .bind(UWidgetDependencyFactoryProxy::class.java) { createUWidgetDependencyFactoryProxy() }
            .bind(TooltipStateProxy::class.java) { NoOpsTooltipStateProxy }
    }

    private fun createUWidgetDependencyFactoryProxy(): UWidgetDependencyFactoryProxy {
        // viewLifecycleOwner is only available while the view exists, so this must not run before
        // onCreateView or after onDestroyView.
        val scopeProvider: AndroidLifecycleScopeProvider = AndroidLifecycleScopeProvider.from(viewLifecycleOwner)
        // The three trailing callbacks are empty, so those events need no handling here.
        return wishUWidgetDependencyFactoryProxyAssistedFactory.create(
            scopeProvider,
            this,
            { },
            { },
            { _, _, _ -> }
        )
    }

    private fun createGridLayoutManager(): GridLayoutManager {
        // Six spans let grid entities take 3 each, which gives two columns, while everything else
        // takes all 6.
        val gridLayoutManager = GridLayoutManager(context, 6)
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        return gridLayoutManager
    }

    private class SnackBarCallback(
        private val cartTooltipManager: CartTooltipWrapper
    ) : BaseTransientBottomBar.BaseCallback<SnackBar>() {

        /**
         * Restarts the cart tooltip the same way pauseCartTooltip paused it: keyed under the same
         * experiment and conflict check, plain otherwise.
         */
        override fun onDismissed(transientBottomBar: SnackBar, event: Int) {
            super.onDismissed(transientBottomBar, event)
            if (CommonABTestMap.isCartTooltipFixEnabled() && cartTooltipManager.isFixConflict()) {
                cartTooltipManager.onRestartCartTooltip("keySnackBar")
            } else {
                cartTooltipManager.onRestartCartTooltip()
            }
        }
    }

    /**
     * Argument keys shared by create() and onCreate, plus the divider color used in initView.
     */
    companion object {
        const val COLOR_BLUEGRAY_100 = "#F1F4F6"
        const val FROM_PAGE = "fromPage"
        const val REQUEST_URL = "url"

        /**
         * A null type is stored as is, and onCreate then leaves the presenter's source type unset.
         */
        fun create(type: ProductWishListSourceType?, s: String? = null): ProductWishListFragment {
            val fragment = ProductWishListFragment()
            val bundle = Bundle()
            bundle.putSerializable(FROM_PAGE, type)
            bundle.putString(REQUEST_URL, s)
            fragment.arguments = bundle
            return fragment
        }
    }
}
