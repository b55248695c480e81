/*
 * Shows the signed-in member's wish list as a paged, editable RecyclerView, loading pages through
 * ProductWishListInteractor and sending item actions through WishHandlerImpl. Server results are
 * appended to the shared entities list, and refreshList then pushes that list, a count header and
 * an empty or failure footer into EditableListAdapter. Scrolling near the end loads the next page,
 * using paging params built from every entity already held. Deletions arrive two ways: from the
 * delete callback, which edits the list at once, and from WishRxEvent, which queues them until
 * onResume. Setup order matters: onCreateView registers the view event sender before
 * onActivityCreated loads content, so the header factory is created with a real sender.
 */
package com.telvilia.mobile.domain.wish.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.fragment.BaseFragment
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.module.WishDataStore
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.EditableListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.EditDealListEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemEmptyFooterVHFactory
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.commonui.widget.schema.ListFloatingTopClick
import com.telvilia.mobile.commonui.widget.schema.SdpAddToCart
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.wish.R
import com.telvilia.mobile.domain.wish.common.dto.WishCountVO
import com.telvilia.mobile.domain.wish.common.dto.WishDetailListVO
import com.telvilia.mobile.domain.wish.common.dto.WishEntityBaseEntity
import com.telvilia.mobile.domain.wish.common.dto.WishItemIdDTO
import com.telvilia.mobile.domain.wish.common.dto.WishProductLinkUriVO
import com.telvilia.mobile.domain.wish.common.dto.WishProductType
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO
import com.telvilia.mobile.domain.wish.common.logging.WishListLoggingInteractor
import com.telvilia.mobile.domain.wish.databinding.FragmentProductWishListBinding
import com.telvilia.mobile.domain.wish.interactor.ProductWishListInteractor
import com.telvilia.mobile.domain.wish.interactor.ProductWishListInteractorImpl
import com.telvilia.mobile.domain.wish.ui.WishPagerFragment
import com.telvilia.mobile.domain.wish.util.WishHandlerImpl
import com.telvilia.mobile.domain.wish.util.WishRxEvent
import com.telvilia.mobile.domain.wish.viewholder.WishListHeaderVHFactory
import com.telvilia.mobile.domain.wish.vo.WishListParamsDTO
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

class ProductWishListFragment : BaseFragment() {
    /**
     * Collaborators are looked up by module key: deviceUser supplies the member id for the list
     * URL, and wishDataStore is touched only when vitamin items are deleted.
     */
    private val deviceUser: ModuleLazy<DeviceUser> =
        ModuleLazy<DeviceUser>(CommonModule.DEVICE_USER)
    private val schemeHandler: ModuleLazy<SchemeHandler> =
        ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)
    private val referrerStore: ModuleLazy<ReferrerStore> =
        ModuleLazy<ReferrerStore>(CommonModule.REFERRER_STORE)
    private val wishDataStore: ModuleLazy<WishDataStore> =
        ModuleLazy<WishDataStore>(CommonUiModule.WISH_DATA_STORE)
    private val networkModule: ModuleLazy<CoupangNetwork> =
        ModuleLazy<CoupangNetwork>(CommonModule.NETWORK)

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so view work
     * after the view is gone does nothing.
     */
    private var binding: FragmentProductWishListBinding? = null
    private val adapter: EditableListAdapter by lazy { EditableListAdapter() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    private val loggingInteractor: WishListLoggingInteractor by lazy { WishListLoggingInteractor() }

    private var headerFactory: WishListHeaderVHFactory? = null
    /**
     * Built on first use with the network module and a progress handler tied to the activity
     * current at that moment; cleared in onDestroy.
     */
    private val wishListInteractor: ProductWishListInteractor by lazy {
        ProductWishListInteractorImpl(
            networkModule.get(),
            this.createProgressHandler()
        )
    }
    /**
     * Created in onAttach and released in onDestroy; every call is made through ?. so requests
     * before attach are skipped.
     */
    private var wishHandler: WishHandlerImpl? = null
    /**
     * Rows accumulated across all loaded pages: handleResult appends, removeItem deletes, and
     * refreshList hands this list to the adapter.
     */
    private val entities: MutableList<CommonListEntity> = ArrayList<CommonListEntity>()
    /**
     * Deletions reported through WishRxEvent, held until onResume applies them through removeItem.
     */
    private val pendingRemovedItems: MutableList<WishUnitVO> = ArrayList<WishUnitVO>()
    private var rxDisposable: Disposable? = null
    private var viewEventSender: ViewEventSender? = null

    /**
     * item count on wish list
     */
    private var wishCount = 0
    /**
     * Set only in onPause and never reset, so onResume can tell a return to the page from the
     * first resume.
     */
    private var paused = false
    /**
     * "TRUE" while the server reports more pages and null otherwise; the scroll listener loads
     * more only while it is non-empty.
     */
    private var nextPageFlag: String? = null
    /**
     * Adapter position the visible range must pass before the next page is requested; set to the
     * entity count minus 10.
     */
    private var nextPageThreshold = 0
    private var ttiLogger: TtiLogger? = null

    /**
     * The member id is formatted into the path, so member id 42 gives "/v3/members/42/wish-items".
     */
    private fun wishListUrl(): String {
        return String.format(
            "/v3/members/%s/wish-items",
            deviceUser.get().memberId
        )
    }

    /**
     * Removes the first entity that matches and decrements the count once. The break is needed
     * because removing from the list inside a for-each loop would throw
     * ConcurrentModificationException on the next step. An emptied list drops the header and
     * reloads, and since entities is empty, no paging params are sent.
     */
    private fun removeItem(removedItem: WishUnitVO) {
        for (wishEntity in entities) {
            if (this.isSameItem(wishEntity, removedItem)) {
                entities.remove(wishEntity)
                updateWishCount(wishCount - 1)
                break
            }
        }
        if (entities.isEmpty()) {
            updateHeader(false)
            loadContents()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The list changes only when the server confirms the delete; a null or failed response, or a
     * network error, just shows the remove error toast.
     */
    private val wishItemDeleteCallback: HttpResponseCallback<WishUnitVO> =
        object : HttpResponseCallback<WishUnitVO>() {
            public override fun onResponse(res: WishUnitVO?) {
                if (res == null || !res.isSuccess) {
                    showToast(this@ProductWishListFragment.resources.getString(R.string.coupang_wish_error_remove))
                } else {
                    removeItem(res)
                }
            }

            public override fun onError(errorResponse: HttpNetworkError) {
                showToast(this@ProductWishListFragment.resources.getString(R.string.coupang_wish_error_remove))
                L.error(
                    this.javaClass.getName(),
                    "Error desc: " + errorResponse.getMessage()
                )
            }
        }

    /**
     * Needs an attached fragment, because context is dereferenced with !! for the group string.
     */
    private fun scrollToTopAndLog() {
        binding?.recyclerView?.smoothScrollToPosition(0)
        FluentLogger.eventBuilder().setModel(
            ListFloatingTopClick.newBuilder()
                .setGroup(context!!.getString(com.telvilia.mobile.common.R.string.grp_plp))
                .putExtra(
                    "currentView",
                    ModuleManager.get(CommonModule.REFERRER_STORE)
                        .getCurrentUrl()
                )
                .build()
        ).send()
    }

    /**
     * Logs add-to-cart only for ProductBaseEntity items. Ids that do not parse become 0, and
     * commas are stripped from the price first, so "12,900" is logged as 12900.
     */
    private fun logAddToCartClick(item: CommonListEntity?) {
        if (item != null && item is ProductBaseEntity) {
            val displayItemData = DisplayItemData(item)
            FluentLogger.eventBuilder().setModel(
                SdpAddToCart.newBuilder()
                    .setPageName("MyCoupang")
                    .setSourceType("wishlist")
                    .setProductId(displayItemData.id?.toLongOrNull() ?: 0)
                    .setSdpVisitKey("")
                    .setItemId(displayItemData.itemId?.toLongOrNull() ?: 0)
                    .setVendorItemId(displayItemData.vendorItemId.toLongOrNull() ?: 0)
                    .setIsLoser(false)
                    .setPrice(displayItemData.salesPriceNumber?.replace(",", "")?.toLongOrNull() ?: 0)
                    .setQuantity(1L)
                    .setItemProductId("")
                    .setSearchId(item.getSearchId())
                    .setAccountType(
                        ModuleManager.get(CommonModule.DEVICE_USER)
                            .accountType?.name
                    )
                    .build()
            ).send()
        }
    }

    /**
     * Keeps the local count that the header reads, and reports the count to a WishPagerFragment
     * parent if there is one.
     */
    private fun updateWishCount(count: Int) {
        wishCount = count

        val parent: Fragment? = this.getParentFragment()
        if (parent is WishPagerFragment) {
            parent.setWishCount(this, count)
        }
    }

    /**
     * notifyDataSetChanged rebinds every row so each one switches between edit and normal layout.
     */
    private fun setEditMode(isEdit: Boolean) {
        adapter.setEditing(isEdit)
        adapter.notifyDataSetChanged()
    }

    private fun createProgressHandler(): NetworkProgressHandler<Any> {
        return NetworkProgressHandler<Any>(
            this.getActivity(),
            null,
            true, true
        )
    }

    /**
     * Wires list events to this fragment. Only LANDING events on ListItemEntity rows are consumed,
     * by returning true, and they open the product. Edit, delete and add-to-cart go through
     * EditDealListEventHandler. The sender returned by register is passed to the header factory,
     * so this must run before getHeaderFactory first builds it.
     */
    private fun initEventHandler() {
        val listItemEventHandler: ViewEventHandler = ViewEventHandler { event ->
            if (event.action != ViewEvent.Action.LANDING) {
                return@ViewEventHandler false
            }

            val entity = event.entity
            if (entity is ListItemEntity) {
                moveToDeal(entity, event.srcView)
                return@ViewEventHandler true
            }

            false
        }
        val editEventHandler: EditDealListEventHandler =
            EditDealListEventHandler()
        editEventHandler.setOnEdit { isEdit ->
            setEditMode(
                isEdit
            )
        }
        editEventHandler.setOnDelete { wishItem ->
            removeWishItem(
                wishItem
            )
        }
        editEventHandler.setOnAddCart { item ->
            WishRxEvent.post(item)
            logAddToCartClick(item)
        }
        viewEventSender = ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER)
            .register(this, adapter, listItemEventHandler, editEventHandler)
    }

    /**
     * Does nothing when no header is attached or the factory was never built; the flag is passed
     * straight to removeHeader.
     */
    private fun updateHeader(isWishCountUpdated: Boolean) {
        if (adapter.getHeaderCount() > 0) {
            val factory = headerFactory
            if (factory != null) {
                adapter.removeHeader(factory, isWishCountUpdated)
            }
        }
    }

    /**
     * Each queued deletion goes through removeItem, which does not touch pendingRemovedItems, so
     * iterating the queue and then clearing it is consistent.
     */
    private fun applyPendingRemovals() {
        if (pendingRemovedItems.isEmpty()) {
            return
        }

        for (item in pendingRemovedItems) {
            removeItem(item)
        }

        pendingRemovedItems.clear()
    }

    /**
     * Only product and vitamin entities whose layout type equals the LIST_WISH value get that view
     * type set; the same instance is returned either way.
     */
    private fun markListWish(entity: CommonListEntity?): CommonListEntity? {
        if (entity is ProductEntity && entity.getLayoutType() == CommonViewType.LIST_WISH.value()) {
            entity.setCommonViewType(CommonViewType.LIST_WISH)
        } else if (entity is ProductVitaminEntity && entity.getLayoutType() == CommonViewType.LIST_WISH.value()) {
            entity.setCommonViewType(CommonViewType.LIST_WISH)
        }
        return entity
    }

    /**
     * Runs once per instance; a second call keeps the existing logger.
     */
    private fun initTti() {
        if (ttiLogger != null) {
            return
        }

        ttiLogger = Falcon.newLogger()
        if (ttiLogger != null) {
            ttiLogger!!.putAttribute("page", "/mycoupang_wish")
        }
    }

    /**
     * Asks the server for the product link of b, then opens it through the scheme handler. Extra
     * query params carry vendor item id, title, price and the encoded thumbnail. When the tapped
     * row c contains an ImageView, its measured width and height are added too. Entities that are
     * not ProductBaseEntity are read from an empty map, so their params come from empty data.
     */
    private fun moveToDeal(b: ListItemEntity, c: View) {
        val wishProductLinkCallback: HttpResponseCallback<WishProductLinkUriVO> = object :
            HttpResponseCallback<WishProductLinkUriVO>() {
            public override fun onResponse(res: WishProductLinkUriVO?) {
                // A missing response, a failed status or a null link all end with the same error
                // toast and nothing is opened.
                if (null == res || !res.isSuccess() || null == res.linkUri) {
                    showToast(resources.getString(R.string.coupang_wish_error_movetodeal))
                    return
                }

                L.debug("Received product link URI: " + res.linkUri!!)

                val urlParams: MutableMap<String?, String?> = HashMap<String?, String?>()
                val displayItemData: DisplayItemData =
                    if (b is ProductBaseEntity) DisplayItemData(b as ProductBaseEntity) else DisplayItemData(
                            HashMap<Any?, Any?>()
                        )

                urlParams.put("vendorItemId", displayItemData.vendorItemId)
                urlParams.put("title", displayItemData.title)
                urlParams.put("salePrice", displayItemData.salesPriceNumber)
                urlParams.put("sdpImageUrl", UrlUtil.encodeURL(displayItemData.thumbnailSquare))

                val imageView: ImageView? = WidgetUtil.findImageView(c)
                if (imageView != null) {
                    urlParams.put("width", imageView.measuredWidth.toString())
                    urlParams.put("height", imageView.measuredHeight.toString())
                }

                schemeHandler.get().handleScheme(
                    context,
                    Uri.parse(UrlUtil.appendParams(res.linkUri, urlParams))
                )
            }

            public override fun onError(errorResponse: HttpNetworkError) {
                showToast(resources.getString(R.string.coupang_wish_error_movetodeal))
                L.logError(
                    this@ProductWishListFragment.getContext(),
                    "Error to get Link URI(code:" + errorResponse.code + ")"
                )
            }
        }

        // An exception thrown while sending the request is logged and not rethrown.
        try {
            wishHandler?.requestProductLinkUri(b, wishProductLinkCallback)
        } catch (e: Exception) {
            L.error(ProductWishListFragment::class.java.getName(), e.message)
        }
    }


    private fun hideFooter() {
        adapter.removeFooter(emptyFooterFactory, false)
    }

    /**
     * Matches a list row against a server delete result. Wish entities use their own isSameItem,
     * ProductEntity compares its product id with packageId, and ProductVitaminEntity compares its
     * product id with productId. Ids that do not parse give null from toLongOrNull, and any other
     * row type never matches.
     */
    private fun isSameItem(item: CommonListEntity, removedItem: WishUnitVO): Boolean {
        var isSame = false

        if (item is WishEntityBaseEntity) {
            isSame = (item as WishEntityBaseEntity).isSameItem(removedItem)
        } else if (item is ProductEntity) {
            val displayItem: ProductVO? = (item as ProductEntity).getProduct()
            val id = displayItem?.id
            if (id != null) {
                isSame = id.toLongOrNull() == removedItem.packageId
            }
        } else if (item is ProductVitaminEntity) {
            val displayItem: ProductVitaminVO? = (item as ProductVitaminEntity).getProduct()
            val id = displayItem?.id
            if (id != null) {
                isSame = id.toLongOrNull() == removedItem.productId
            }
        }

        return isSame
    }

    /**
     * The empty and failure footer; its request button reloads the first page through
     * loadContents.
     */
    private val emptyFooterFactory: ItemEmptyFooterVHFactory =
        ItemEmptyFooterVHFactory(object :
            ListEmptyView.OnListEmptyViewListenerAdapter() {
            public override fun onRequestButtonClick(v: View) {
                loadContents()
            }
        })

    /**
     * On success, the count is stored and the whole list is rebound so the header shows it;
     * failures only log a warning.
     */
    private val wishCountCallback: HttpResponseCallback<WishCountVO> =
        object : HttpResponseCallback<WishCountVO>() {
            public override fun onResponse(res: WishCountVO?) {
                if (res == null || !res.isSuccess()) {
                    if (res != null) {
                        L.warn(
                            this.javaClass.getName(),
                            "Error Receive wish count, reason: " + res.getrMessage()
                        )
                    }
                } else {
                    updateWishCount(res.count)
                    adapter.notifyDataSetChanged()
                    L.info(this.javaClass.getName(), "Received count: " + res.count)
                }
            }

            public override fun onError(errorResponse: HttpNetworkError) {
                L.warn(
                    this.javaClass.getName(),
                    "Error Receive wish count, reason: " + errorResponse.getMessage()
                )
            }
        }

    /**
     * Built once; its provider reads wishCount at bind time, so a count change shows after the
     * next notifyDataSetChanged.
     */
    private fun getHeaderFactory(): WishListHeaderVHFactory? {
        if (headerFactory == null) {
            headerFactory =
                WishListHeaderVHFactory(object : WishListHeaderVHFactory.WishCountProvider {
                    public override fun getCount(): Int {
                        return wishCount
                    }
                }, viewEventSender)
        }
        return headerFactory
    }

    /**
     * For vitamin items, the shared wish store is marked as not wished before the server call. The
     * list itself changes only in wishItemDeleteCallback, and exceptions from the request are
     * logged.
     */
    private fun removeWishItem(wishItem: CommonListEntity?) {
        if (wishItem is ProductVitaminEntity) {
            val displayItem = DisplayItemData(wishItem)
            wishDataStore.get().updateWish(
                displayItem.id,
                displayItem.itemId,
                displayItem.vendorItemId, false
            )
        }
        try {
            wishHandler?.deleteWishItem(wishItem, wishItemDeleteCallback)
        } catch (e: Exception) {
            L.error(ProductWishListFragment::class.java.getName(), e.message)
        }
    }

    /**
     * Requests a fresh count on every refresh. A non-empty list gets the header and the entity
     * list; an empty one leaves edit mode, sets the count to 0 and shows the empty-wish footer.
     */
    private fun refreshList() {
        wishHandler?.requestWishCount(wishCountCallback)
        if (entities.isNotEmpty()) {
            attachHeader()
            adapter.setEntityList(entities)
        } else {
            setEditMode(false)
            updateWishCount(0)
            showEmptyWish()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns quietly when the fragment has no context, such as after detach.
     */
    private fun showToast(errorMsg: String) {
        if (context == null) {
            return
        } else {
            ToastManager(context!!)
                .show(errorMsg)
        }
    }

    /**
     * Any key other than the literal "false" keeps paging on. With 30 entities the threshold is
     * 20, so a scroll showing positions 15 to 20 (first 15 plus 6 children = 21) triggers the next
     * load.
     */
    private fun updateNextPage(nextPage: String) {
        if (nextPage != "false") {
            nextPageFlag = "TRUE"
            nextPageThreshold = entities.size - 10
        } else {
            nextPageFlag = null
            nextPageThreshold = 0
        }
    }

    private fun updateReferrer() {
        referrerStore.get().onUrlChanged("/mycoupang_wish")
    }

    /**
     * The footer is removed and added again so it binds with the new status; in the FAIL state the
     * mobile web request button is hidden.
     */
    private fun showEmptyState(status: ListEmptyView.LoadStatus) {
        adapter.removeFooter(emptyFooterFactory, false)
        emptyFooterFactory.setOnBindEmptyView { view ->
            view.setEmptyView(status)
            if (status == ListEmptyView.LoadStatus.FAIL) {
                view.setMobileWebRequestButtonVisibility(false)
            }
        }
        adapter.addFooter(emptyFooterFactory, true)
    }

    /**
     * Adds the header only when none is attached, so repeated refreshes do not stack headers.
     */
    private fun attachHeader() {
        if (adapter.getHeaderCount() == 0) {
            val factory = getHeaderFactory()
            if (factory != null) {
                adapter.addHeader(factory, true)
            }
        }
    }

    /**
     * Runs only when the binding exists, so it must follow inflation in onCreateView.
     */
    private fun setupRecyclerView() {
        binding?.let { binding ->

            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val first = layoutManager.findFirstVisibleItemPosition()
                    val visibleItemCount = layoutManager.childCount
                    // Checked on every scroll callback: the first visible position plus the child
                    // count must exceed the threshold while a next page is flagged.
                    if (!nextPageFlag.isNullOrEmpty() && first + visibleItemCount > nextPageThreshold) {
                        loadNextContents()
                    }
                }
            })
            initEventHandler()
            binding.floatingTopButton.setOnClickListener { scrollToTopAndLog() }
        }
    }

    /**
     * Clears any empty or failure footer before requesting. Paging params are built only when a
     * next page is flagged and rows exist; otherwise an empty params object is sent. On success,
     * the result is appended and the view refreshed; on failure, the FAIL footer is shown.
     */
    private fun loadContents() {
        hideFooter()

        val params: WishListParamsDTO = WishListParamsDTO()
        if (nextPageFlag != null && entities.isNotEmpty()) {
            buildParams(params)
        }

        wishListInteractor.requestWishList(wishListUrl(), ttiLogger, params,
            { result: Any? ->
                handleResult(result!!)
                refreshList()
            }, { this.showFailState() })
    }

    private fun showFailState() {
        showEmptyState(ListEmptyView.LoadStatus.FAIL)
    }

    /**
     * Same flow as loadContents, through requestNextWishList and without hiding the footer first.
     */
    private fun loadNextContents() {
        val params: WishListParamsDTO = WishListParamsDTO()
        if (nextPageFlag != null && entities.isNotEmpty()) {
            buildParams(params)
        }

        wishListInteractor.requestNextWishList(wishListUrl(), ttiLogger, params,
            { result: Any? ->
                handleResult(result!!)
                refreshList()
            }, { this.showFailState() })
    }

    private fun showEmptyWish() {
        showEmptyState(ListEmptyView.LoadStatus.EMPTY_WISH)
    }

    /**
     * Ends TTI measurement at the first layout that shows a row past position 0 with children
     * present. The listener removes itself before recording, so the visible views are recorded and
     * the logger ended only once.
     */
    private fun addTtiLayoutListener(ttiLogger: TtiLogger?) {
        if (ttiLogger == null) {
            return
        }
        val recyclerView: RecyclerView? = binding?.recyclerView
        if (recyclerView == null) {
            return
        }

        val observer: ViewTreeObserver? = recyclerView.getViewTreeObserver()
        if (observer == null) {
            return
        }

        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            public override fun onGlobalLayout() {
                if (0 < layoutManager.findLastVisibleItemPosition() && 0 < recyclerView.childCount) {
                    CompatUtils.removeOnGlobalLayoutListener(recyclerView, this)
                    ListViewSupportUtil.recordVisibleViews(ttiLogger, recyclerView)
                    ttiLogger.end()
                }
            }
        })
    }

    /**
     * Adds one WishItemIdDTO per held entity, in list order, and sets lastItemId from the final
     * entity. Product rows are marked DDP and vitamin rows SDP, and unparsable ids become 0. For
     * example, rows with favoriteIds "5", "8" and "x" give lastItemId 0, since "x" does not parse.
     * Rows of any other type add an empty DTO.
     */
    private fun buildParams(wishListParamsDTO: WishListParamsDTO) {
        var entity: CommonListEntity?
        for (i in entities.indices) {
            entity = entities[i]
            var wishItemId: Long = 0
            var dto = WishItemIdDTO()
            if (entity is WishEntityBaseEntity) {
                dto = entity.getWishItemIdDTO()
                wishItemId = entity.wishItemId
            } else if (entity is ProductEntity) {
                dto.setProductId(entity.getProduct()?.id?.toLongOrNull() ?: 0L)
                dto.setItemType(WishProductType.DDP)
                val favoriteId = entity.getProduct()?.favoriteId?.toLongOrNull()
                if (favoriteId != null) {
                    wishItemId = favoriteId
                }
            } else if (entity is ProductVitaminEntity) {
                dto.setItemId(entity.getProduct()?.itemId?.toLongOrNull() ?: 0L)
                dto.setProductId(entity.getProduct()?.itemProductId?.toLongOrNull() ?: 0L)
                dto.setItemType(WishProductType.SDP)
                val favoriteId = entity.getProduct()?.favoriteId?.toLongOrNull()
                if (favoriteId != null) {
                    wishItemId = favoriteId
                }
            }
            wishListParamsDTO.wishItems.add(dto)
            if (i == entities.size - 1) {
                wishListParamsDTO.lastItemId = wishItemId
            }
        }
    }

    /**
     * Appends the page and updates paging for two response shapes. WishDetailListVO's boolean
     * hasNext becomes "true" or "false", while DealListVO's page key is passed through as is. Any
     * other response type changes nothing.
     */
    private fun handleResult(response: Any) {
        if (response is WishDetailListVO) {
            val vo: WishDetailListVO = response

            val entityList = vo.entityList
            if (entityList != null && entityList.isNotEmpty()) {
                entities.addAll(toEntities(entityList))
            }
            updateNextPage((if (vo.hasNext) "true" else "false"))
        } else if (response is DealListVO) {
            val vo: DealListVO = response
            entities.addAll(toEntities(vo.getDealList()))
            updateNextPage(vo.getNextPageKey())
        }
    }

    /**
     * A DELETE event queues its WishUnitVO, and data of another type is ignored. Any other event
     * cancels a matching queued deletion; returning right after remove keeps the loop from
     * iterating a modified list.
     */
    private fun subscribeWishEvents() {
        rxDisposable = WishRxEvent.subscribe { event ->
            val wishVO: WishUnitVO? = event.data as? WishUnitVO
            if (event.eventType != WishRxEvent.EventType.DELETE) {
                for (item in pendingRemovedItems) {
                    if (item.isSameItem(wishVO)) {
                        pendingRemovedItems.remove(item)
                        return@subscribe
                    }
                }

                return@subscribe
            }

            if (wishVO != null) {
                pendingRemovedItems.add(wishVO)
            }
        }
    }

    /**
     * A null source list yields an empty list; otherwise each entity is passed through
     * markListWish in order.
     */
    private fun toEntities(entityList: List<CommonListEntity>?): List<CommonListEntity> {
        var entities: MutableList<CommonListEntity>? = null
        if (entityList != null) {
            entities = ArrayList<CommonListEntity>()
            for (entity in entityList) {
                entities.add(markListWish(entity)!!)
            }
        }
        return entities ?: emptyList()
    }

    private fun disposeSubscription() {
        if (rxDisposable != null && !rxDisposable!!.isDisposed()) {
            rxDisposable!!.dispose()
        }
    }

    /**
     * Starts the first load and the event subscription; the subscription is disposed in
     * onDestroyView.
     */
    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        loadContents()
        subscribeWishEvents()
        super.onActivityCreated(savedInstanceState)
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        wishHandler = WishHandlerImpl()
    }

    /**
     * When the back stack changes during editing, edit mode is turned off, since !isEditing() is
     * false there. The TTI logger is created and started before the view exists.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        if (this.getFragmentManager() != null) {
            getFragmentManager()!!.addOnBackStackChangedListener {
                if (adapter.isEditing()) {
                    setEditMode(!adapter.isEditing())
                }
            }
        }
        initTti()
        if (ttiLogger != null) {
            ttiLogger!!.start()
        }
        super.onCreate(savedInstanceState)
    }


    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be set before setupRecyclerView, which does nothing without it.
        binding = FragmentProductWishListBinding.inflate(inflater, container, false)
        val view: View? = binding?.root
        setupRecyclerView()
        return view
    }

    public override fun onDestroy() {
        wishHandler?.release()
        wishListInteractor.clear()
        super.onDestroy()
    }

    public override fun onDestroyView() {
        disposeSubscription()
        super.onDestroyView()
        // Cleared after super so that later binding?. calls become no-ops.
        binding = null
    }

    public override fun onPause() {
        paused = true
        super.onPause()
    }

    /**
     * A page view is sent only when the page is visible and returning from a pause. Queued
     * deletions are applied on every resume.
     */
    @SuppressLint("RestrictedApi")
    public override fun onResume() {
        if (this.isMenuVisible() && paused) {
            updateReferrer()
            loggingInteractor.sendPageView("mycoupang")
        }
        applyPendingRemovals()
        super.onResume()
    }

    public override fun onStop() {
        if (ttiLogger != null) {
            ttiLogger!!.stop()
        }
        super.onStop()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (ttiLogger != null) {
            ttiLogger!!.markViewCreated()
        }
        addTtiLayoutListener(ttiLogger)
        super.onViewCreated(view, savedInstanceState)
        // Lifts the floating top button area 55 dp above the bottom edge.
        val layoutParams: ViewGroup.LayoutParams? = binding?.floatingTopLayout?.getLayoutParams()
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = Dp.toPx(this, 55)
        }
    }

    /**
     * Logs a page view and updates the referrer each time this page becomes visible, as when a
     * pager switches to it.
     */
    public override fun setMenuVisibility(menuVisible: Boolean) {
        if (menuVisible) {
            updateReferrer()
            loggingInteractor.sendPageView("mycoupang")
        }
        super.setMenuVisibility(menuVisible)
    }

    companion object {
        fun newInstance(): ProductWishListFragment {
            return ProductWishListFragment()
        }
    }
}
