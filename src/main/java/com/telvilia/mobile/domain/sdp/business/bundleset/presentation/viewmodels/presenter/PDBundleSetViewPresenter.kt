/*
 * Presents a bundle-set widget on a product detail page and keeps its data in a BundleInfoModel
 * that holds the bundle info and the latest bundle-set response. Setup seeds the bundle info from
 * the shared view model's item detail. Price updates that carry the ATF page replace that info and
 * reload the list. Item swaps arriving on the event bus rewrite the model and request a new
 * selection through the interactor, whose callbacks bind the view and then recompute the bottom
 * button. Every event channel key is built from the event class, the member name and the page
 * instance derived from contextHash, so a zero contextHash silently disables all bus traffic.
 */
package com.telvilia.mobile.domain.sdp.business.bundleset.presentation.viewmodels.presenter

import android.os.Looper

import androidx.lifecycle.Observer

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.bundleset.presentation.view.widget.ProductDetailBundleSetViewInterface
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model.BundleSetInteractor
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model.BundleSetInteractorImp
import com.telvilia.mobile.domain.sdp.dto.BottomButtonEntity
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.dto.BundleInfoModel
import com.telvilia.mobile.domain.sdp.dto.SelectedBundleListItemWrapper
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleHeaderVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductPostDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductPostItemVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem.BundleListItemVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.VendorItem
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.presenter.ProductDetailMvpBasePresenterModel
import com.telvilia.mobile.domain.sdp.util.BottomButtonExtension
import com.telvilia.mobile.domain.sdp.util.PDBundleSetParams
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.UrlUtil

/**
 * Acts as both interactor callback interfaces; each request passes this same instance, so every
 * result comes back through the four override methods below.
 */
class PDBundleSetViewPresenter(
    contextHash: Int,
    private val sharedViewModel: ProductDetailSharedViewModel?,
    private val resourceWrapper: ResourceWrapper,
    private val commonGsonProvider: CommonGsonProvider,
    private val network: CoupangNetwork
) : ProductDetailMvpBasePresenterModel<ProductDetailBundleSetViewInterface, BundleInfoModel>(contextHash), BundleSetInteractor.BundleSetListCallback, BundleSetInteractor.BundleSetItemSelectCallback {

    companion object {
        const val TAG = "ProductDetailBundleSetViewPresenter"
    }

    /**
     * Built here from the injected network rather than injected itself, so all list and select
     * requests go through this implementation.
     */
    private val bundleSetInteractor = BundleSetInteractorImp(network)

    /**
     * Lazy, so the visit key is read once on first use, which is the init call below, and later
     * page session changes are not picked up.
     */
    private val visitKey: String? by lazy {
        sharedViewModel?.dataStore?.property?.pageSession?.sdpVisitKey
    }

    /**
     * Read on the first successful item selection and applied to every later handle bar price
     * list.
     */
    private val finalPrice: Long? by lazy {
        sharedViewModel?.dataStore?.property?.itemDetail?.i18nFinalPrice
    }

    /**
     * Runs after the delegates above are set up, so updateBundleInfo can read visitKey; it gives
     * the model its bundle info before any event arrives.
     */
    init {
        updateBundleInfo(sharedViewModel?.dataStore?.property?.itemDetail)
    }

    override fun registerEvent() {
        observe(sharedViewModel?.priceLiveData) { response ->
            if (response != null) {
                // Only responses whose page list contains the PAGE_ATF entry refresh the bundle;
                // other price updates are ignored.
                val atfPage = response.responseData?.pageList?.find { it?.page == "PAGE_ATF" }
                if (atfPage != null) {
                    response.responseData?.properties?.itemDetail?.let {
                        L.log(TAG, "observed data changed")
                        updateBundleInfo(it)
                        // Reload uses the bundle info just stored, so it must follow
                        // updateBundleInfo.
                        reloadBundleSetList()
                    }
                }
            }
        }

        // The function reference is used only for its name when building the channel key.
        val callable = ActivityEvent::onBundleOptionChanged
        lifecycleOwner?.let { owner ->
            // the event channel is keyed by event class, event name and page instance
            val liveData = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" +
                        ProductDetailInstanceManager.getInstanceId(contextHash)
                // For a fragment-scoped event class the key gains contextInfo, so fragments
                // sharing one page instance get separate channels.
                if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.log("EventHelper", javaClass.simpleName + " observe " + ActivityEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]")
                // The cast is nullable; a channel of another type leaves liveData null and nothing
                // is observed.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<SelectedBundleListItemWrapper>
            }
            // Tied to the lifecycle owner, so updates are delivered only while it is active and
            // the observer is dropped when it is destroyed.
            liveData?.observe(owner, Observer { updateSelectedItem(it) })
        }
    }

    override fun onBundleSetListSuccess(
        response: BundleSetVO,
        pageIndex: Int
    ) {
        // Stored even when empty, so later selections and the handle bar action use the newest
        // response.
        model.bundleSetVO = response

        val bundleItems = response.bundleItems
        if (bundleItems.isNullOrEmpty()) {
            // With no items and no bundle info, returns before logging, hiding or updating the
            // bottom button.
            if (model.bundleInfo == null) return

            // Empty result sends the dedicated no-item exposure logs before the widget is hidden.
            ComponentLogFacade.sendExposureLogs(response.firstPageNoItemLogging)

            view.hideView()
        } else {
            response.logging?.let {
                ComponentLogFacade.sendExposureLogs(it)
            }
            view.bindData(response, model.bundleInfo)
        }
        // The bottom button is recomputed after every non-empty list load.
        changeBottomButtonState()
    }

    override fun onBundleSetItemSelectSuccess(
        response: BundleSetVO,
        bundleListItem: BundleSetListItem.BundleListItemVO
    ) {

        // Prices are applied before the bar info is published, so observers of layoutLiveData see
        // the adjusted values.
        response.bundleHandleBarInfo?.let {
            BottomButtonExtension.applyPriceToBarList(it, finalPrice)
        }
        model.bundleSetVO = response
        // Assigning value directly requires the main thread, as LiveData's setValue does.
        sharedViewModel?.layoutLiveData?.value = response.bundleHandleBarInfo

        view.bindData(response, model.bundleInfo)
        // The first click schema is tagged with the item's current selected flag; nothing is sent
        // when the schema list is null or empty.
        bundleListItem.logging?.apply {
            if (CollectionUtil.isNotEmpty(clickSchemas)) {
                clickSchemas!![0].mandatory["isSelected"] = bundleListItem.selected
                ComponentLogFacade.sendClickLogs(this)
            }
        }

        changeBottomButtonState()
    }

    override fun onBundleSetItemsSelectFail(
        e: Throwable?,
        bundleListItem: BundleSetListItem.BundleListItemVO
    ) {
        // The view reverts the item, and the option is dropped from the selection so the bottom
        // button reflects the shorter list.
        view.failedUpdate(bundleListItem)
        removeSelectedOption(bundleListItem)
        changeBottomButtonState()
    }

    override fun onBundleSetListFail(e: Throwable?) {
        // Any list failure hides the whole widget and leaves the model untouched.
        view.hideView()
    }

    /**
     * The landing URL is what gets appended to bundle requests as the metaData parameter.
     */
    private fun getMetaData(): String? {
        return sharedViewModel?.dataStore?.landingUrl
    }

    override fun createModel(): BundleInfoModel {
        return BundleInfoModel()
    }

    private fun updateBundleInfo(itemDetail: VendorItem?) {
        val bundleInfo = itemDetail?.bundleInfo
        // Stamps the page visit key onto the incoming info before it replaces the model's copy.
        bundleInfo?.visitKey = visitKey

        //selected set가 변경이 없으면서 ATF 데이터가 수신되었을 때는 이전 선택값 유지
        val primaryId = model.bundleInfo?.primaryItem?.vendorItemId
        // Example: old and new primary vendorItemId both 100 with a non-empty old selection, the
        // old selection list is carried over; new primary 200, the incoming info keeps its own
        // selection. A null incoming info skips this and clears the model's info.
        if (primaryId != null && primaryId == bundleInfo?.primaryItem?.vendorItemId) {
            model.bundleInfo?.selectedOptionItemIds?.takeIf {
                it.size > 0
            }?.let {
                bundleInfo.selectedOptionItemIds = it
            }
        }

        model.bundleInfo = bundleInfo
    }

    /**
     * wrapper.lastItemId names the item being replaced and wrapper.bundleListItem the replacement;
     * a null wrapper changes no product or list entry.
     */
    private fun updateSelectedItem(wrapper: SelectedBundleListItemWrapper?) {
        var modelInfo: BundleInfoModel = model
        modelInfo.bundleInfo?.bundleProducts?.let { products ->
            for (product in products) {
                // A product's current item is its selected id, or its default id when none is
                // selected; only the first product whose current item equals lastItemId is
                // switched.
                var itemId: Long = product.selectedBundleItemId ?: product.defaultBundleItemId
                if (wrapper != null && itemId == wrapper.lastItemId) {
                    product.selectedBundleItemId = wrapper.bundleListItem.vendorItemId
                    break
                }
            }
        }
        // Drops the replaced item from the selected options; with a null wrapper this removes
        // entries whose vendorItemId is null.
        modelInfo.bundleInfo?.selectedOptionItemIds?.removeAll {
            it?.vendorItemId == wrapper?.lastItemId
        }

        // Replaces the first list entry whose third component equals lastItemId with the new item,
        // marked selected, then redraws the list before the server round trip.
        modelInfo.bundleSetVO?.let { bundleSetVO ->
            for (i in 0 until bundleSetVO.bundleItems!!.size) {
                var bundleId: Long? = bundleSetVO.bundleItems!![i].component3()
                if (wrapper != null && bundleId == wrapper.lastItemId) {
                    wrapper.bundleListItem.selected = true
                    bundleSetVO.bundleItems!![i] = wrapper.bundleListItem
                    break
                }
            }
            view.updateList(bundleSetVO, modelInfo.bundleInfo)
        }

        // Finally asks the server to confirm the new item; the outcome arrives in
        // onBundleSetItemSelectSuccess or onBundleSetItemsSelectFail.
        wrapper?.bundleListItem?.apply {
            selected = true
            selectBundleSetItem(this)
        }
    }

    private fun removeSelectedOption(vo: BundleListItemVO) {
        // Removes every entry with the item's vendor id, duplicates included; does nothing when
        // either list holder is null.
        model.bundleInfo?.selectedOptionItemIds?.removeAll { option: BundleProductPostItemVO? ->
            option?.vendorItemId == vo.vendorItemId
        }
    }

    /**
     * No bundle info means no request; the reload always asks for page 1 with the default
     * parameters.
     */
    fun reloadBundleSetList() {
        model.bundleInfo?.let {
            requestBundleSetList(PDBundleSetParams.buildDefaultBundleListParams(it), 1)
        }
    }

    fun requestBundleSetList(
        dto: BundleProductPostDTO?,
        pageIndex: Int
    ) {

        // Without a bundle URL no request is sent and no callback fires. The stored URL is decoded
        // and then gets the encoded landing URL appended as metaData.
        getBundleUrl()?.let {
            val encodedUrl = UrlUtil.appendMapParams(
                UrlUtil.decodeUrl(it),
                mapOf(
                    "metaData" to UrlUtil.encodeUrl(getMetaData())
                )
            )

            bundleSetInteractor.requestBundleSetList(encodedUrl!!, dto, pageIndex, this)
        }
    }

    fun requestBundleSetSelect(
        bundleListItemVO: BundleListItemVO,
        dto: BundleProductPostDTO?
    ) {

        // Same URL construction as the list request, so both endpoints receive the identical
        // metaData.
        getBundleUrl()?.let {
            val encodedUrl = UrlUtil.appendMapParams(
                UrlUtil.decodeUrl(it),
                mapOf(
                    "metaData" to UrlUtil.encodeUrl(getMetaData())
                )
            )

            bundleSetInteractor.requestBundleSetSelect(encodedUrl!!, dto, bundleListItemVO, this)
        }
    }

    /**
     * Parameters come from the current bundle info combined with the chosen item; nothing happens
     * when bundle info is null.
     */
    fun selectBundleSetItem(bundleSetListItem: BundleListItemVO) {
        model.bundleInfo?.apply {
            val params = PDBundleSetParams.buildBundleListParams(this, bundleSetListItem)
            requestBundleSetSelect(bundleSetListItem, params)
        }
    }

    private fun buildHandleBarAction(): ActionInfo {
        // Keys are left out rather than set to null when the model has no info or response yet.
        val params = HashMap<String, Any>()
        model.bundleInfo?.let {
            params["bundle_info"] = it
        }
        model.bundleSetVO?.let {
            params["bundle_set"] = it
        }
        var info = EventInfo("coupang://productDetail?eventType=openPage&page=PAGE_BUNDLE_SET_HANDLE_BAR", params)
        return ActionInfo(info, null)
    }

    /**
     * Looks in the ATF page's entity list for the bottom-buttons entity; returns null if the page
     * data is absent or the match is not a BottomButtonEntity.
     */
    private fun findBottomButtonEntity(): BottomButtonEntity? {
        return sharedViewModel?.getPageLiveData("PAGE_ATF")?.value?.let {
            it.find { it?.commonViewType == CommonViewType.PRODUCT_DETAIL_BOTTOM_BUTTONS } as? BottomButtonEntity
        }
    }

    private fun buildBottomButtonItem(): BottomButtonItemDTO {
        // Works on the result of deepCopy, then keeps only the button whose type equals DYNAMIC,
        // giving it the handle-bar action and the bundle buy label.
        val entity = findBottomButtonEntity()?.deepCopy(false, commonGsonProvider)?.entity as BottomButtonItemDTO?
        val rdsButtonWrapper: RdsButtonWrapper? = entity?.bottomButtonList?.find { it?.type?.equals("DYNAMIC") == true }
        rdsButtonWrapper?.action = buildHandleBarAction()
        rdsButtonWrapper?.button?.text = resourceWrapper.getString(R.string.coupang_detail_bundle_set_buy)

        // The result carries just that single button, or a single null entry if none matched, plus
        // copies of the wish button and message box, with false passed as the third argument.
        val bottomBtnList = listOf(rdsButtonWrapper)
        return BottomButtonItemDTO(
            ArrayList<RdsButtonWrapper?>(bottomBtnList),
            entity?.wishButton?.copy(),
            false,
            entity?.needToMeasure,
            entity?.messageBox?.copy()
        )
    }

    private fun changeBottomButtonState() {
        val callable = PageEvent::onBottomButtonUpdate
        // When the selection list exists and is empty the original ATF bottom button is restored;
        // otherwise the bundle buy button is built.
        val bottomButtonItem = if (model.bundleInfo?.selectedOptionItemIds?.size == 0) {
            findBottomButtonEntity()?.entity as BottomButtonItemDTO?
        } else {
            buildBottomButtonItem()
        }

        val liveData = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            var key = PageEvent::class.java.canonicalName + "/" + callable.name + "/" +
                    ProductDetailInstanceManager.getInstanceId(contextHash)
            if (PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                key = key + "/" + contextInfo
            }
            L.log("EventHelper", javaClass.simpleName + " post " + PageEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]")
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<BottomButtonItemDTO?>
        }
        // On the main thread the value is set synchronously; from another thread it is posted and
        // an exception is reported to the error collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.value = bottomButtonItem
        } else {
            liveData?.postValue(bottomButtonItem)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }


    fun showMoreListView(header: BundleHeaderVO) {
        // Click logs are sent before any checks, even when no page ends up opening.
        ComponentLogFacade.sendClickLogs(header.seeMoreLink?.logging)

        model.bundleInfo?.let {
            // Navigation needs both bundle info and a non-empty bundle URL; the see-more page gets
            // the URL with metaData already appended.
            if (!StringUtil.isEmpty(getBundleUrl())) {
                val url = UrlUtil.appendMapParams(
                    UrlUtil.decodeUrl(
                        getBundleUrl()
                    ),
                    mapOf(
                        "metaData" to UrlUtil.encodeUrl(getMetaData())
                    )
                )

                val params = HashMap<String, Any?>()
                params["bundle_info"] = it
                params["bundle_see_more_link"] = url
                // The header title is flattened to plain text for the next page's title.
                params["bundle_see_more_title"] = SpannedUtil.joinText(header.title).toString()

                // Posts on the openPage channel, keyed the same way as the option-change channel
                // observed in registerEvent.
                val callable = ActivityEvent::openPage
                val eventInfo = EventInfo(
                    "coupang://productDetail?eventType=openPage&page=PAGE_BUNDLE_SEE_MORE",
                    params
                )
                val liveData = if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" +
                            ProductDetailInstanceManager.getInstanceId(contextHash)
                    if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + contextInfo
                    }
                    L.log("EventHelper", javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]")
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<EventInfo>
                }
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    liveData?.value = eventInfo
                } else {
                    liveData?.postValue(eventInfo)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                }
            }
        }
    }

    private fun getBundleUrl(): String? {
        return model.bundleInfo?.bundleUrl
    }

    fun showOptionListView(bundleSetListItem: BundleListItemVO) {
        // The option URL comes from the last bundle-set response, so nothing opens before a list
        // response has been stored.
        val optionUrl: String? = model.bundleSetVO?.bundleOptionUrl
        model.bundleInfo?.let {
            if (!StringUtil.isEmpty(optionUrl)) {
                val params = HashMap<String, Any?>()
                params["bundle_info"] = it
                params["bundle_option_url"] = optionUrl!!
                // The tapped item's vendor id tells the option list page which bundle entry is
                // being changed.
                params["bundle_vendor_item_id"] = bundleSetListItem.vendorItemId

                val callable = ActivityEvent::openPage
                val eventInfo = EventInfo(
                    "coupang://productDetail?eventType=openPage&page=PAGE_BUNDLE_OPTION_LIST",
                    params
                )
                val liveData = if (contextHash == 0) {
                    L.d("EventHelper", "Invalid context hash")
                    null
                } else {
                    var key = ActivityEvent::class.java.canonicalName + "/" + callable.name + "/" +
                            ProductDetailInstanceManager.getInstanceId(contextHash)
                    if (ActivityEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
                        key = key + "/" + contextInfo
                    }
                    L.log("EventHelper", javaClass.simpleName + " post " + ActivityEvent::class.java.simpleName + "::" + callable.name + " [" + key + "]")
                    LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<EventInfo>
                }
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    liveData?.value = eventInfo
                } else {
                    liveData?.postValue(eventInfo)
                    ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                }
            }
        }
    }
}
