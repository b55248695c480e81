/*
 * Shows the member's wish list inside the cart screen as a paged, editable list, from which the
 * user can open, delete or add wished products to the cart. Lifecycle callbacks set up the list,
 * load the first page and subscribe to wish events. After that, scroll position drives later page
 * requests, and their results are appended to the shared items list and pushed to the adapter.
 * Deletions made elsewhere arrive as events, wait in pendingRemovals and are applied on the next
 * resume. Cart adds take one of two paths chosen by an A/B flag, and both end by updating the host
 * activity's tabs and counts.
 */
package com.telvilia.mobile.domain.cart.wish

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.commonui.architecture.fragment.BaseFragment
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.module.WishDataStore
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.EditableListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.EditDealListEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemEmptyFooterVHFactory
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.commonui.widget.schema.ListFloatingTopClick
import com.telvilia.mobile.commonui.widget.schema.PlpAddToCartWarningDialogPageView
import com.telvilia.mobile.commonui.widget.schema.SdpAddToCart
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.CartModule
import com.telvilia.mobile.domain.cart.common.service.CartService
import com.telvilia.mobile.domain.cart.databinding.FragmentCartWishBinding
import com.telvilia.mobile.domain.cart.model.CartModel
import com.telvilia.mobile.domain.cart.view.CartActivity
import com.telvilia.mobile.domain.cart.view.CartActivityView
import com.telvilia.mobile.domain.cart.view.CartFragmentView
import com.telvilia.mobile.domain.cart.wish.interactor.CartWishListInteractor
import com.telvilia.mobile.domain.cart.wish.interactor.CartWishListInteractorImpl
import com.telvilia.mobile.domain.cart.wish.util.WishHandlerImpl
import com.telvilia.mobile.domain.cart.wish.util.WishRxEvent
import com.telvilia.mobile.domain.cart.wish.vo.WishListParamsDTO
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref
import com.telvilia.mobile.domain.wish.common.dto.WishCountVO
import com.telvilia.mobile.domain.wish.common.dto.WishDetailListVO
import com.telvilia.mobile.domain.wish.common.dto.WishEntityBaseEntity
import com.telvilia.mobile.domain.wish.common.dto.WishItemIdDTO
import com.telvilia.mobile.domain.wish.common.dto.WishProductLinkUriVO
import com.telvilia.mobile.domain.wish.common.dto.WishProductType
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO
import com.telvilia.mobile.domain.wish.common.logging.WishListLoggingInteractor
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.tti.Falcon
import com.telvilia.mobile.tti.ListViewSupportUtil
import com.telvilia.mobile.tti.TtiLogger
import io.reactivex.disposables.Disposable

/**
 * Implements CartFragmentView; its refresh override clears the list and loads it again from the
 * start.
 */
class CartWishListFragment : BaseFragment(), CartFragmentView {
    /**
     * Non-null between onCreateView and onDestroyView; every use goes through a safe call, so work
     * done outside that window skips the views.
     */
    private var binding: FragmentCartWishBinding? = null
    /**
     * Created in onAttach and released in onDestroy; it handles link lookups, wish deletion, wish
     * counts and the non-CartService add-to-cart path.
     */
    private var wishHandler: WishHandlerImpl? = null
    /**
     * Last known wish count: removeWishItem lowers it by one per removed row, and the server count
     * from wishCountCallback overwrites it.
     */
    private var cartCount = 0
    private var eventSubscription: Disposable? = null
    /**
     * Set in onPause and not reset anywhere here, so after the first pause every onResume with a
     * visible menu logs the page again.
     */
    private var paused = false

    private val adapter by lazy { EditableListAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(context) }

    /**
     * Backing list for the adapter: pages are appended here, matching rows are removed from it,
     * and refresh clears it.
     */
    private val items = ArrayList<CommonListEntity>()
    /**
     * Wish units reported deleted by WishRxEvent that are not yet removed from items; onResume
     * flushes them.
     */
    private val pendingRemovals = ArrayList<WishUnitVO>()
    /**
     * Works only as a flag: null when the last response reported no further pages, otherwise the
     * literal "TRUE". It also decides whether the loaded item ids go out with a request.
     */
    private var nextPageKey: String? = null
    /**
     * Sum of first visible position and child count that scrolling must exceed to request the next
     * page; 0 while paging is off.
     */
    private var loadMoreThreshold = 0
    private var ttiLogger: TtiLogger? = null
    private val deviceUser = ModuleLazy<DeviceUser>(CommonModule.DEVICE_USER)
    private val schemeHandler = ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)
    private val referrerStore = ModuleLazy<ReferrerStore>(CommonModule.REFERRER_STORE)
    private val wishDataStore = ModuleLazy<WishDataStore>(CommonUiModule.WISH_DATA_STORE)
    private val network = ModuleLazy<CoupangNetwork>(CommonModule.NETWORK)

    private val wishListLoggingInteractor by lazy { WishListLoggingInteractor() }
    private val compositeDisposableHelper by lazy { CompositeDisposableHelper() }
    /**
     * Built on first use with a progress handler bound to the current activity, so the first
     * access has to happen while the fragment is attached.
     */
    private val wishListInteractor: CartWishListInteractor by lazy {
        CartWishListInteractorImpl(network.get(), createProgressHandler())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        wishHandler = WishHandlerImpl()
    }

    /**
     * Runs after onCreateView, so binding and the adapter exist when the popup is styled and the
     * first page is requested.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        styleCartPopup()
        loadWishList()
        subscribeWishEvents()
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A back stack change while editing leaves edit mode. The TTI logger is created only once,
        // even if onCreate runs again on this instance.
        fragmentManager?.addOnBackStackChangedListener { onBackStackChanged() }
        startTtiLogging()
        ttiLogger?.start()
        super.onCreate(savedInstanceState)
    }

    /**
     * binding is stored before setupRecyclerView runs, because setup reaches the views only
     * through binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentCartWishBinding.inflate(inflater, container, false).also {
        binding = it
    }.root.also {
        setupRecyclerView()
    }

    override fun onDestroy() {
        // Releases the handler and cancels any in-flight list request. The interactor is lazy, so
        // cancel creates it here if no load ever ran.
        wishHandler?.release()
        wishListInteractor.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The event subscription and the Rx cart requests are tied to the view. The composite is
        // cleared under the same flag check that addToCart uses before adding to it.
        cancelEventSubscription()
        if (CommonABTest.useCartServiceAddToCart()) {
            compositeDisposableHelper.clear()
        }
        super.onDestroyView()
        // Cleared after super so that later callbacks find no views through binding.
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A page view is sent only when the fragment becomes shown, but the host's tabs are reset
        // on both hide and show unless the activity is finishing.
        if (!hidden) {
            wishListLoggingInteractor.sendPageView("cart")
        }
        (activity as? CartActivity)?.takeUnless { it.isFinishing }?.resetTabs()
    }

    override fun onPause() {
        paused = true
        super.onPause()
    }

    @SuppressLint("RestrictedApi")
    override fun onResume() {
        // The first resume is skipped because paused turns true only after a pause. Here the
        // referrer URL is recorded only on returning; setMenuVisibility covers the first showing.
        if (isMenuVisible && paused) {
            logWishPage()
        }
        // Deletions queued while the user was away are applied before the page view is sent.
        flushPendingRemovals()
        wishListLoggingInteractor.sendPageView("cart")
        super.onResume()
    }

    override fun onStop() {
        ttiLogger?.stop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ttiLogger?.markViewCreated()
        attachTtiLayoutListener(ttiLogger)
        super.onViewCreated(view, savedInstanceState)
        (binding?.bottomLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = Dp.toPx(this, 55)
    }

    /**
     * Clearing items first means loadWishList sends no item ids, so the response starts the list
     * from the top.
     */
    override fun refresh() {
        items.clear()
        adapter.notifyDataSetChanged()
        loadWishList()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        if (menuVisible) {
            logWishPage()
        }
        super.setMenuVisibility(menuVisible)
    }

    /**
     * Kept in eventSubscription so onDestroyView can dispose it.
     */
    private fun subscribeWishEvents() {
        eventSubscription = WishRxEvent.subscribe { onWishEvent(it) }
    }

    /**
     * A DELETE event queues its unit, and null data is ignored. Any other event type removes the
     * first queued unit that matches it, so a delete followed by a re-add of the same item leaves
     * nothing to apply.
     */
    private fun onWishEvent(event: WishRxEvent) {
        val unit = event.data as? WishUnitVO
        if (event.eventType == WishRxEvent.EventType.DELETE) {
            unit?.let { pendingRemovals.add(it) }
            return
        }
        pendingRemovals.firstOrNull { it.isSameItem(unit) }?.let { pendingRemovals.remove(it) }
    }

    private fun cancelEventSubscription() {
        // Disposes only a subscription that is still live.
        eventSubscription?.takeIf { !it.isDisposed }?.dispose()
    }

    /**
     * Each queued unit goes through removeWishItem, which may start a reload once the list is
     * empty. The queue is cleared after the loop rather than during it, so the iteration runs over
     * a stable list.
     */
    private fun flushPendingRemovals() {
        pendingRemovals.forEach(::removeWishItem)
        pendingRemovals.clear()
    }

    /**
     * Removes at most the first matching row and lowers cartCount by one for it. An unmatched unit
     * removes nothing but still triggers a notify. Whenever items ends up empty, a fresh load
     * starts.
     */
    private fun removeWishItem(removedItem: WishUnitVO) {
        items.firstOrNull { isSameWishItem(it, removedItem) }?.let {
            items.remove(it)
            updateCartCount(cartCount - 1)
        }
        if (items.isEmpty()) {
            loadWishList()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Wish entities compare themselves. Product entities parse their string id as a long and
     * compare it to packageId; vitamin entities compare it to productId. Example: id "1042"
     * matches packageId 1042, while a non-numeric id parses to null and never matches.
     */
    private fun isSameWishItem(item: CommonListEntity, removedItem: WishUnitVO): Boolean {
        return when (item) {
            is WishEntityBaseEntity -> item.isSameItem(removedItem)
            is ProductEntity -> item.product?.id?.let { it.toLongOrNull() == removedItem.packageId } ?: false
            is ProductVitaminEntity -> item.product?.id?.let { it.toLongOrNull() == removedItem.productId } ?: false
            else -> false
        }
    }

    private fun onBackStackChanged() {
        // Only acts while editing, so the negation always turns edit mode off.
        if (adapter.isEditMode()) {
            setEditMode(!adapter.isEditMode())
        }
    }

    private fun styleCartPopup() {
        // Gives the purchase popup a rectangle background, 20 dp side padding and 24 dp bottom
        // padding, when binding holds the popup.
        binding?.cartAnimationView?.purchasePopUpLayout?.let { popUp ->
            popUp.setBackgroundResource(R.drawable.rectangle_5)
            popUp.setPadding(Dp.toPx(this, PADDING_DP), 0, Dp.toPx(this, PADDING_DP), Dp.toPx(this, BOTTOM_PADDING_DP))
        }
    }

    private fun setEditMode(isEditMode: Boolean) {
        // A full notify redraws every row with or without its edit controls.
        adapter.setEditMode(isEditMode)
        adapter.notifyDataSetChanged()
    }

    private fun setupRecyclerView() {
        binding?.apply {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // Runs on every scroll event and requests the next page while paging is on and the
            // visible window reaches past the threshold.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    val visibleItemCount = layoutManager.childCount
                    // Example: with 40 loaded items and more pages available, the threshold is 30.
                    // First visible position 25 with 6 children gives 31, which requests the next
                    // page.
                    if (!nextPageKey.isNullOrEmpty() && firstVisibleItem + visibleItemCount > loadMoreThreshold) {
                        loadNextPage()
                    }
                }
            })
            // Event handlers are registered for this adapter while the views are being built.
            initEventHandler()
            topButton.setOnClickListener {
                onFloatingTopClick()
            }
        }
    }

    private fun onFloatingTopClick() {
        binding?.recyclerView?.smoothScrollToPosition(0)
        // The logged group comes from the shared plp string, and the current referrer URL goes in
        // as an extra.
        val currentViewName = context!!.getString(com.telvilia.mobile.common.R.string.grp_plp)
        FluentLogger.newBuilder().setEventModel(ListFloatingTopClick.newBuilder()
                .setGroup(currentViewName)
                .addExtra("currentView", ModuleManager.get<ReferrerStore>(CommonModule.REFERRER_STORE).currentUrl).build()).send()
    }

    private fun initEventHandler() {
        // Generic list events go to handleViewEvent, while delete and add-to-cart actions go to
        // the edit handler.
        val baseViewHandler = ViewEventHandler {
            event -> handleViewEvent(event)
        }
        val eventHandler = EditDealListEventHandler()
        eventHandler.setOnDelete { entity -> deleteWishItem(entity) }
        // The add is started first and the click is logged right after, whatever the add's
        // outcome.
        eventHandler.setOnAddCart { entity -> addToCart(entity); logAddToCartClick(entity) }
        ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER).register(this, adapter, baseViewHandler, eventHandler)
    }

    private fun handleViewEvent(event: ViewEvent): Boolean {
        // Returns true only for a LANDING event whose entity is a ListItemEntity; any other action
        // or entity type returns false.
        when (event.action) {
            ViewEvent.Action.LANDING -> {
                (event.entity as? ListItemEntity)?.apply {
                    openProductPage(this, event.srcView)
                } ?: return false
            }
            else -> return false
        }
        return true
    }

    private fun logAddToCartClick(item: CommonListEntity?) {
        // Only product-base entities carry the fields this event needs, so other entities are not
        // logged.
        if (item !is ProductBaseEntity) {
            return
        }
        val displayItemData = DisplayItemData(item)
        // Missing or non-numeric ids are logged as 0. Commas are stripped from the price before
        // parsing, so "12,900" becomes 12900. Quantity is fixed at 1, and the visit key and item
        // product id are empty.
        val sdpAddToCart = SdpAddToCart.newBuilder()
                .setPageName("cart")
                .setSourceType("wishlist_in_cart")
                .setProductId(displayItemData.id?.toLongOrNull() ?: 0L)
                .setSdpVisitKey("")
                .setItemId(displayItemData.itemId?.toLongOrNull() ?: 0L)
                .setVendorItemId(displayItemData.vendorItemId.toLongOrNull() ?: 0L)
                .setIsLoser(false)
                .setPrice(displayItemData.salesPriceNumber?.replace(",", "")?.toLongOrNull() ?: 0L)
                .setQuantity(1L)
                .setItemProductId("")
                .setSearchId(item.getSearchId())
                .setAccountType(ModuleManager.get<DeviceUser>(CommonModule.DEVICE_USER).accountType?.name)
                .build()
        FluentLogger.newBuilder().setEventModel(sdpAddToCart).send()
    }

    private fun openProductPage(item: ListItemEntity, srcView: View) {
        // Both a network error and an unsuccessful response show a toast: the localized resource
        // text when the A/B flag is on, otherwise a fixed message.
        val onReceiptLinkUri: HttpResponseCallback<WishProductLinkUriVO> = object : HttpResponseCallback<WishProductLinkUriVO>() {
            override fun onError(error: HttpNetworkError) {
                if (CommonABTest.useLocalizedErrorMessage()) {
                    showToast(ModuleManager.get<ResourceWrapper>(CommonModule.RESOURCE_WRAPPER).getString(R.string.cart_request_product_page_error))
                } else {
                    showToast("네트워크 문제로 상품 페이지로 이동할 수 없습니다.")
                }
                L.log(context, "Error to get Link URI(code:" + error.code + ")")
            }

            override fun onResponse(res: WishProductLinkUriVO?) {
                // Success requires a non-null response that is flagged as successful and has a
                // link.
                if (res != null && res.isSuccess && res.linkUri != null) {
                    L.debug("Received product link URI: " + res.linkUri)
                    // Query parameters are added to the link: vendor item id, title, sale price
                    // and the URL-encoded square thumbnail. Width and height are added too,
                    // measured from the tapped row's image view when one is found. Non-product
                    // entities take their values from a DisplayItemData built on an empty map.
                    val arguments = HashMap<String, String>()
                    val data = if (item is ProductBaseEntity) DisplayItemData(item) else DisplayItemData(HashMap())
                    arguments["vendorItemId"] = data.vendorItemId
                    arguments["title"] = data.title
                    arguments["salePrice"] = data.salesPriceNumber
                    arguments["sdpImageUrl"] = UrlUtil.encodeURL(data.thumbnailSquare)
                    val imageView = WidgetUtil.findImageView(srcView)
                    if (imageView != null) {
                        arguments["width"] = imageView.measuredWidth.toString()
                        arguments["height"] = imageView.measuredHeight.toString()
                    }
                    // The assembled URI goes to the scheme handler, which performs the navigation.
                    schemeHandler.get().handleUri(context, Uri.parse(UrlUtil.appendParameters(res.linkUri, arguments)))
                } else {
                    if (CommonABTest.useLocalizedErrorMessage()) {
                        showToast(ModuleManager.get<ResourceWrapper>(CommonModule.RESOURCE_WRAPPER).getString(R.string.cart_request_product_page_error))
                    } else {
                        showToast("네트워크 문제로 상품 페이지로 이동할 수 없습니다.")
                    }
                }
            }
        }
        // Exceptions thrown while starting the request are logged and swallowed, and the user sees
        // no message for them.
        try {
            wishHandler?.requestLinkUriForEntity(item, onReceiptLinkUri)
        } catch (e: Exception) {
            L.error(javaClass.name, e.message)
        }
    }

    private fun showToast(errorMsg: String?) {
        // Does nothing once the fragment has no context.
        context?.let { ToastManager(it).show(errorMsg) }
    }

    private fun loadWishList() {
        // Any empty or failure footer is removed before the request, so the footer comes back only
        // if this load ends empty or fails. Results are appended rather than replacing items, so
        // callers that want a fresh list clear items first.
        hideEmptyFooter()
        val params = WishListParamsDTO()
        if (nextPageKey != null && items.isNotEmpty()) {
            fillWishItemIds(params)
        }
        wishListInteractor.reloadWishList(
            buildWishItemsPath(),
            ttiLogger,
            params,
            {
                appendLoadedResult(it)
                applyWishListState()
            },
            { showLoadFailed() }
        )
    }

    /**
     * Builds the same parameters and handles results the same way as loadWishList, but calls
     * requestWishList and leaves the footer as it is.
     */
    private fun loadNextPage() {
        val params = WishListParamsDTO()
        if (nextPageKey != null && items.isNotEmpty()) {
            fillWishItemIds(params)
        }
        wishListInteractor.requestWishList(
            buildWishItemsPath(),
            ttiLogger,
            params,
            {
                appendLoadedResult(it)
                applyWishListState()
            },
            { showLoadFailed() }
        )
    }

    /**
     * Adds one id entry per loaded item, in list order. Wish entities supply their own id object;
     * products send their id with type DDP; vitamin entities send item id and item product id with
     * type SDP. Unparsable values become 0, and other entity types add an empty entry. lastItemId
     * is the favorite id of the last item, or 0 if it has none.
     */
    private fun fillWishItemIds(wishListParamsDTO: WishListParamsDTO) {
        items.forEachIndexed { index, entity ->
            var wishItemIdDTO = WishItemIdDTO()
            var favoriteId = 0L
            when (entity) {
                is WishEntityBaseEntity -> {
                    wishItemIdDTO = entity.wishItemIdDTO
                    favoriteId = entity.wishItemId
                }
                is ProductEntity -> {
                    wishItemIdDTO.setProductId(entity.product?.id?.toLongOrNull() ?: 0L)
                    wishItemIdDTO.setItemType(WishProductType.DDP)
                    entity.product?.favoriteId?.toLongOrNull()?.let { favoriteId = it }
                }
                is ProductVitaminEntity -> {
                    wishItemIdDTO.setItemId(entity.product?.itemId?.toLongOrNull() ?: 0L)
                    wishItemIdDTO.setProductId(entity.product?.itemProductId?.toLongOrNull() ?: 0L)
                    wishItemIdDTO.setItemType(WishProductType.SDP)
                    entity.product?.favoriteId?.toLongOrNull()?.let { favoriteId = it }
                }
            }

            wishListParamsDTO.wishItems.add(wishItemIdDTO)
            if (index == items.lastIndex) {
                wishListParamsDTO.lastItemId = favoriteId
            }
        }
    }

    /**
     * Example: member id 42 gives "/v3/members/42/wish-items".
     */
    private fun buildWishItemsPath(): String = String.format(WISH_ITEMS_PATH, deviceUser.get().memberId)

    private fun appendLoadedResult(result: Any?) {
        // Two response shapes are accepted. Wish detail lists report paging as a boolean, turned
        // here into "true" or "false"; deal lists pass their own page key. Any other result adds
        // nothing and leaves paging unchanged. Paging is updated after the rows are added, so the
        // threshold counts them.
        when (result) {
            is WishDetailListVO -> {
                if (!result.entityList.isNullOrEmpty()) {
                    items.addAll(toCommonEntities(result.entityList))
                }
                updateNextPageKey(if (result.hasNext) "true" else "false")
            }
            is DealListVO -> {
                items.addAll(toCommonEntities(result.dealList))
                updateNextPageKey(result.nextPageKey)
            }
        }
    }

    /**
     * A null list yields an empty result; entities keep their order and are adjusted in place.
     */
    private fun toCommonEntities(entityList: List<out CommonListEntity>?): List<CommonListEntity> {
        val result = ArrayList<CommonListEntity>()
        entityList?.forEach { entity -> result.add(applyWishViewType(entity)) }
        return result
    }

    /**
     * Products and vitamin entities whose layout type equals the LIST_WISH value are switched to
     * that view type, and the same object is returned in every case.
     */
    private fun applyWishViewType(entity: CommonListEntity): CommonListEntity = when (entity) {
        is ProductEntity -> {
            if (entity.layoutType == CommonViewType.LIST_WISH.value()) {
                entity.setCommonViewType(CommonViewType.LIST_WISH)
            }
            entity
        }
        is ProductVitaminEntity -> {
            if (entity.layoutType == CommonViewType.LIST_WISH.value()) {
                entity.setCommonViewType(CommonViewType.LIST_WISH)
            }
            entity
        }
        else -> {
            entity
        }
    }

    private fun applyWishListState() {
        // The wish count is fetched again after every page, and its callback overwrites cartCount.
        wishHandler?.fetchWishCount(wishCountCallback)
        // An empty result leaves edit mode, sets the count to zero and shows the empty footer
        // instead of rows.
        if (items.isNotEmpty()) {
            adapter.setItems(items)
        } else {
            setEditMode(false)
            updateCartCount(0)
            showEmptyState()
        }
        adapter.notifyDataSetChanged()
    }

    // The next page is requested once scrolling passes the last ten loaded items.
    private fun updateNextPageKey(hasNext: String?) {
        // Only the exact string "false" ends paging; any other value, null included, keeps it on.
        if (hasNext == "false") {
            nextPageKey = null
            loadMoreThreshold = 0
            return
        }

        nextPageKey = "TRUE"
        loadMoreThreshold = items.size - LOAD_MORE_THRESHOLD_OFFSET
    }

    private fun showEmptyState() {
        showEmptyView(ListEmptyView.LoadStatus.EMPTY_WISH)
    }

    private fun showLoadFailed() {
        showEmptyView(ListEmptyView.LoadStatus.FAIL)
    }

    private fun showEmptyView(mode: ListEmptyView.LoadStatus) {
        // The footer is removed before it is added again, so it appears at most once. The mode is
        // applied when the footer row binds.
        adapter.removeFooter(emptyFooter, false)
        emptyFooter.setOnBindEmptyView { applyEmptyViewState(mode, it) }
        adapter.addFooter(emptyFooter, true)
    }

    private fun hideEmptyFooter() {
        adapter.removeFooter(emptyFooter, false)
    }

    private fun applyEmptyViewState(mode: ListEmptyView.LoadStatus, listEmptyView: ListEmptyView) {
        listEmptyView.setEmptyView(mode)
        // The failure view hides the mobile web request button.
        if (mode == ListEmptyView.LoadStatus.FAIL) {
            listEmptyView.setMobileWebRequestButtonVisibility(false)
        }
    }

    private fun deleteWishItem(wishItem: CommonListEntity?) {
        // Vitamin entities are marked as not wished in the local store before the server call,
        // whatever its result.
        if (wishItem is ProductVitaminEntity) {
            val itemData = DisplayItemData(wishItem)
            wishDataStore.get().setWished(itemData.id, itemData.itemId, itemData.vendorItemId, false)
        }

        try {
            // The server's answer arrives in wishItemDeleteCallback, which removes the row on
            // success.
            wishHandler?.removeWishEntity(wishItem, wishItemDeleteCallback)
        } catch (e: Exception) {
            L.error(javaClass.name, e.message)
        }
    }

    private fun addToCart(commonListEntity: CommonListEntity?) {
        // The A/B flag picks the path. One is a CartService Rx request, tracked so onDestroyView
        // can dispose it. The other goes through the wish handler callback and needs a
        // ListItemEntity, so other entities are ignored there.
        if (CommonABTest.useCartServiceAddToCart()) {
            // Non-product entities yield a DisplayItemData built on an empty map.
            val data: DisplayItemData = toDisplayItemData(commonListEntity)
            compositeDisposableHelper.compositeDisposable.add(CartService.addToCart(data.id, CartService.createCartRequestParams(data.id, data.vendorItemId, "wish")).subscribe({ onAddToCartSuccess(it) }, { onAddToCartError(data, it) }))
        } else if (commonListEntity is ListItemEntity) {
            try {
                wishHandler?.addToCart(commonListEntity, addToCartCallback)
            } catch (e: Exception) {
                L.error(javaClass.name, e.message)
            }
        }
    }

    private fun toDisplayItemData(commonListEntity: CommonListEntity?): DisplayItemData {
        return if (commonListEntity is ProductBaseEntity) DisplayItemData(commonListEntity) else DisplayItemData(HashMap())
    }

    private fun onAddToCartError(displayData: DisplayItemData, e: Throwable) {
        // Only a cart overwrite exception counts as a duplicate. It gets the dialog plus a
        // warning-dialog page view, with ids parsed as longs that default to 0.
        if (e !is CartService.CartOverwriteException) {
            showAddToCartError()
            return
        }
        showDuplicateProductDialog(e.message)
        FluentLogger.newBuilder().setEventModel(PlpAddToCartWarningDialogPageView.newBuilder()
                .setProductId(displayData.id?.toLongOrNull() ?: 0L)
                .setItemId(displayData.itemId?.toLongOrNull() ?: 0L)
                .setVendorItemId(displayData.vendorItemId.toLongOrNull() ?: 0L)
                .build()).send()
    }

    private fun showDuplicateProductDialog(message: String?) {
        // Falls back to the duplicate-product resource title when the message is null or empty.
        val rMessage = if (message.isNullOrEmpty()) {
            this.resources.getString(R.string.title_duplicate_product_in_cart)
        } else {
            message
        }
        this.layoutInflater.inflate(R.layout.common_dialog_confirm, null, false).apply { 
            this as ViewGroup
            findViewById<TextView>(R.id.text_message).text = rMessage
            val builder = CommonDialog.createCustomDialog(activity, this)
            // The dialog is shown only when the builder returned one, and its confirm button only
            // dismisses it; the listener is attached after show.
            builder?.let { dialog ->
                dialog.show()
                findViewById<Button>(R.id.button_confirm)
                        .setOnClickListener { dialog.dismiss() }
            }
        }
    }

    private fun onAddToCartSuccess(dto: CartResponseDTO) {
        // Plays the cart animation, resets the host tabs and switches to the normal cart tab; the
        // response body is not read.
        bringDetailAnimationToFront()
        notifyCartActivityUpdated()
        selectNormalCartTab()
    }

    private fun showAddToCartError() {
        // The error dialog is shown only while an activity is present and not finishing.
        activity?.takeIf { !it.isFinishing }?.let { activity ->
            val builder = activity.let { CommonDialog.createMessageDialog(it, null, this.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup_error), this.getString(R.string.str_identify), null, null, null, null, ) }
            builder.show()
        }
    }

    private fun selectNormalCartTab() {
        val currentActivity = activity
        // Only hosts that implement CartActivityView and are not finishing switch tabs.
        if (currentActivity is CartActivityView && !currentActivity.isFinishing) {
            currentActivity.selectTabByTag("TAB_NORMAL")
        }
    }

    private fun notifyCartActivityUpdated() {
        (activity as? CartActivity)?.takeIf { !it.isFinishing }?.resetTabs()
    }

    private fun bringDetailAnimationToFront() {
        binding?.cartAnimationView?.let { detailAnimation ->
            detailAnimation.bringToFront()
            detailAnimation.playCartAnimation()
        }
    }

    private fun logWishPage() {
        // Records the wish page as the current referrer URL.
        referrerStore.get().onUrlChanged("/mycoupang_wish")
    }

    private fun startTtiLogging() {
        // The guard keeps the first logger, so start and stop always act on the same instance.
        if (ttiLogger != null) {
            return
        }
        ttiLogger = Falcon.newLogger()
        ttiLogger?.putAttribute("page", "/mycoupang_wish")
    }

    private fun attachTtiLayoutListener(logger: TtiLogger?) {
        // Waits for the first layout in which the last visible position is above 0 with children
        // present, so at least two rows are laid out. It then removes itself, so tracking setup
        // and completion happen once.
        logger?.let {
            binding?.recyclerView?.let { recycler ->
                recycler.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (layoutManager.findLastVisibleItemPosition() > 0 && recycler.childCount > 0) {
                            CompatUtils.removeOnGlobalLayoutListener(recycler, this)
                            ListViewSupportUtil.setupTracking(logger, recycler)
                            logger.complete()
                        }
                    }
                })
            }
        }
    }

    private fun updateCartCount(count: Int) {
        // Stores the count, passes the same value to CartModel.setSelectedTabIndex and shows it on
        // the host unless the host is finishing.
        cartCount = count
        CartModel.setSelectedTabIndex(count)
        (activity as? CartActivity)?.takeIf { !it.isFinishing }?.setWishCount(cartCount)
    }

    /**
     * A server-confirmed unit goes through removeWishItem. Errors and unsuccessful responses show
     * the same removal error toast.
     */
    private val wishItemDeleteCallback: HttpResponseCallback<WishUnitVO> = object : HttpResponseCallback<WishUnitVO>() {
        override fun onError(error: HttpNetworkError) {
            showToast(this@CartWishListFragment.resources.getString(R.string.coupang_wish_error_remove))
            L.error(javaClass.name, "Error desc: " + error.message)
        }
        override fun onResponse(response: WishUnitVO?) {
            if (response != null && response.isSuccess) {
                removeWishItem(response)
            } else {
                showToast(this@CartWishListFragment.resources.getString(R.string.coupang_wish_error_remove))
            }
        }
    }

    /**
     * Failed or unsuccessful count fetches only log. A null response logs nothing, and in both
     * cases cartCount keeps its value.
     */
    private val wishCountCallback: HttpResponseCallback<WishCountVO> = object : HttpResponseCallback<WishCountVO>() {
        override fun onError(error: HttpNetworkError) {
            L.warn(javaClass.name, "Error Receive wish count, reason: " + error.message)
        }
        override fun onResponse(response: WishCountVO?) {
            if (response == null || !response.isSuccess) {
                response?.let { L.warn(javaClass.name, "Error Receive wish count, reason: " + response.rMessage) }
                return
            }
            updateCartCount(response.count)
            L.info(javaClass.name, "Received count: " + response.count)
        }
    }

    /**
     * Used only on the path where the CartService flag is off.
     */
    private val addToCartCallback = object : WishHandlerImpl.AddToCartCallback() {
        override fun onCartAddFailed(entity: ListItemEntity, message: String?, isOverwriteError: Boolean) {
            if (!isOverwriteError) {
                showAddToCartError()
            } else {
                showDuplicateProductDialog(message)
                val itemData = if (entity is ProductBaseEntity) DisplayItemData(entity) else DisplayItemData(HashMap())
                FluentLogger.newBuilder().setEventModel(PlpAddToCartWarningDialogPageView.newBuilder()
                        .setProductId(itemData.id?.toLongOrNull() ?: 0L)
                        .setItemId(itemData.itemId?.toLongOrNull() ?: 0L)
                        .setVendorItemId(itemData.vendorItemId.toLongOrNull() ?: 0L)
                        .build()).send()
            }
        }

        override fun onCartAddSucceeded(entity: ListItemEntity, response: CartResponseDTO) {
            // Writes response.sid to the shared cart data store and to a new cart handler, updates
            // the badge and marks the cart changed. It then runs the same animation and tab steps
            // as the CartService path.
            val modelProvider = ModuleManager.get<CartModelProvider>(CartModule.CART_MODEL_PROVIDER)
            val cartModel = modelProvider.cartDataStore
            val cartHandler = modelProvider.newCartHandler()
            cartModel.setSid(response.sid)
            setBadgeCartCount(response.cartItemCount)
            cartModel.setCartChanged(true)
            bringDetailAnimationToFront()
            cartHandler.updateSid(response.sid)
            notifyCartActivityUpdated()
            selectNormalCartTab()
        }
    }

    private fun setBadgeCartCount(cartItemCount: Long) {
        // Persists the count for the badge and shows it on the host's normal tab unless the host
        // is finishing.
        BadgeSharedPref.setCartCount(cartItemCount)
        (activity as? CartActivity)?.takeIf { !it.isFinishing }?.setNormalCount(cartItemCount)
    }

    private fun createProgressHandler(): NetworkProgressHandler<Any> {
        return NetworkProgressHandler<Any>(activity, null, true, true)
    }

    /**
     * Retry from the empty or failure view starts a new load.
     */
    private val emptyFooter: ItemEmptyFooterVHFactory = ItemEmptyFooterVHFactory(object: ListEmptyView.OnListEmptyViewListenerAdapter() {
        override fun onRetryClick(view: View) {
            loadWishList()
        }
    })

    companion object {
        // How many rows before the end of the loaded list the next page is requested.
        private const val LOAD_MORE_THRESHOLD_OFFSET = 10
        private const val WISH_ITEMS_PATH = "/v3/members/%s/wish-items"
        private const val PADDING_DP = 20
        private const val BOTTOM_PADDING_DP = 24

        @JvmStatic
        fun newInstance(): CartWishListFragment {
            return CartWishListFragment()
        }
    }
}
