/*
 * Drives a seller collection detail screen: it loads paged deal lists through the interactor,
 * folds each response into an immutable model that is replaced via copy, and pushes list, header,
 * paging and empty-state updates to the bound view. A first request (loadNext false) rebuilds the
 * list and header, while later requests append to the same mutable entity list using the stored
 * next-page key. Async-position loading runs on appended pages or on demand, and its results are
 * appended through the view. Lifecycle hooks emit page impression, page view and exposure logs
 * from model fields. The view must be bound before requests or click handlers run, since they call
 * getView().
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp

import android.view.View
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.kotlin.domain.asyncposition.AsyncPositionManager
import com.telvilia.mobile.domain.seller.kotlin.domain.asyncposition.AsyncPositionUtil
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.kotlin.model.cdp.SellerCollectionDetailPageModel
import com.telvilia.mobile.domain.seller.kotlin.model.cdp.SellerCollectionDetailPageRequestData
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView
import com.telvilia.mobile.domain.seller.schema.CdpBackClick
import com.telvilia.mobile.domain.seller.schema.CdpNetworkErrorImpression
import com.telvilia.mobile.domain.seller.schema.CdpPageImpression
import com.telvilia.mobile.domain.seller.schema.CdpPageView
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.NumberUtil

class SellerCollectionDetailPagePresenter(
    title: String,
    collectionId: String,
    vendorId: String,
    requestUrlFromIntro: String,
    requestUrlFromScheme: String,
    private val dataInteractor: SellerCollectionDetailPageInteractor,
    private val asyncPositionManager: AsyncPositionManager,
    private val logHandler: LogHandlerInterface,
    private val resourceWrapper: ResourceWrapper,
    private val latencyLogger: SimpleLatencyLogger,
) : MvpBasePresenterModel<SellerCollectionDetailPageView, SellerCollectionDetailPageModel>() {

    companion object {
        /**
         * Page size passed to the view's paging setup with every rendered page; requests
         * themselves are paged by nextPageKey, not by this count.
         */
        private const val PAGE_SIZE = 10
    }

    fun getLatencyLogger() = latencyLogger

    init {
        // The model must be seeded before the TTI logger is configured and before any request
        // reads requestUrl; a blank intro URL falls back to the scheme URL, e.g. "" and "x" gives
        // "x".
        initModel(title, collectionId, vendorId, requestUrlFromIntro.ifBlank { requestUrlFromScheme })
        configureTtiLogger()
    }

    fun configureTtiLogger() {
        // Only tags the TTI logger when the latency logger supplies one; a null logger skips
        // tagging.
        latencyLogger.ttiLogger()?.run {
            putAttribute("page", "SELLER_CDP_K")
            putAttribute("type", "cdp")
        }
    }

    override fun unbindView() {
        super.unbindView()
        // Cancels the in-flight interactor request after the view is detached, so late callbacks
        // do not reach a missing view.
        dataInteractor.cancel()
    }

    override fun createModel(): SellerCollectionDetailPageModel {
        return SellerCollectionDetailPageModel()
    }

    private fun initModel(title: String, collectionId: String, vendorId: String, requestUrl: String) {
        setModel(model().run {
            copy(requestUrl = requestUrl,
                    title = title,
                    collectionId = collectionId,
                    vendorId = vendorId)
        })
    }

    fun refresh() {
        requestCollectionDetail(false)
    }

    fun logBackClick() {
        val cdpClickLog = CdpBackClick.newBuilder()
                .setCollectionId(model().collectionId)
                .build()
        logHandler.log(cdpClickLog)
    }

    fun onBannerClick(entity: BannerEntity) {
        ComponentLogFacade.logClick(entity.loggingVO)
        // Blank or null banner URLs still log the click but open nothing.
        entity.url?.takeIf { it.isNotBlank() }?.let { goToSchemeKey ->
            getView().openUrl(goToSchemeKey)
        }
    }

    fun onProductClick(entity: ProductVitaminEntity?, view: View) {
        // Both the entity and its product must be present; otherwise neither the click log nor the
        // navigation happens.
        if (entity != null && entity.product != null) {
            logProductClick(entity)
            getView().showProductVitamin(entity, view)
        }
    }

    fun onCollectionClick() {
        // Does nothing until a first-page response has stored a header.
        model().header?.let {
            it.loggingVO?.run { ComponentLogFacade.logClick(this) }
            getView().showCollectionInfo(it)
        }
    }

    /**
     * use for retrying request to api server after failing.
     */
    fun onRetryClick() {
        getView().refreshList()
    }

    fun onItemVisible(item: ListItemEntity, position: Int) {
        // selectedIndex keeps the furthest visible product-group position, so scrolling back never
        // lowers it: seeing positions 3 then 1 leaves it at 3; onPause reads it for exposure
        // logging.
        var selectedIndex = model().selectedIndex
        if (item is MixedProductGroupEntity) {
            selectedIndex = maxOf(selectedIndex, position)
            setModel(model().copy(selectedIndex = selectedIndex))
        }
        if (item is BannerEntity && CommonViewType.LIST_BANNER == item.commonViewType) {
            // The impression is taken from the model list at the reported position rather than
            // from the item argument, and is skipped when the position is out of range.
            val tmp = model().entityList.getOrNull(position)

            tmp?.run {
                this.loggingVO?.run {
                    ComponentLogFacade.logImpression(this)
                }
            }
        }
    }

    fun refreshAsyncPosition() {
        bindAsyncPositions()
    }

    fun requestCollectionDetail(loadNext: Boolean) {
        // The loading state is shown only for first-page requests; paging requests load silently.
        if (!loadNext) {
            getView().showLoadStatus(SellerListEmptyView.LoadStatus.LOADING)
        }
        // A null result means there is no next page, so no network call is made.
        val requestData = buildRequestData(loadNext) ?: return

        dataInteractor.requestCollectionDetailPage(requestData,
            object : NetworkModuleCallback<JsonDealList> {
                override fun onSuccess(response: JsonDealList?) {
                    response?.let { listResponse ->
                        if ("RET0000" == listResponse.getrCode()) {
                            handleResponse(this, listResponse, loadNext)
                        } else if (listOf("RET4003", "RET4004", "RET4005").contains(listResponse.getrCode())) {
                            handleErrorCode(listResponse.getrCode(), listResponse.getrMessage())
                        } else {
                            onFailure()
                        }
                    }
                        ?: run {
                            onFailure()
                        }
                }

                override fun onFailure() {
                    // Failures while paging are ignored; only a first-page failure shows the
                    // failure state and logs the request URL.
                    if (!loadNext) {
                        getView().showLoadStatus(
                            SellerListEmptyView.LoadStatus.FAIL_ONLY_REQUEST
                        )
                        logHandler.log(CdpNetworkErrorImpression.newBuilder().setRequestUrl(requestData.requestUri).build())
                    }
                }
            },
            latencyLogger.networkLatencyLogger()
        )
    }

    private fun handleErrorCode(rCode: String, rMessage: String) {
        when (rCode) {
            "RET4003" -> {
                showForbidden()
            }
            "RET4004" -> {
                showNotFound()
            }
            "RET4005" -> {
                // A blank server message falls back to the local adult-check string before the
                // loading indicator is hidden.
                if (rMessage.isBlank()) {
                    resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.msg_adult_message02).also { adultCheckErrMsg ->
                        getView().showMessage(adultCheckErrMsg)
                    }
                } else {
                    getView().showMessage(rMessage)
                }
                getView().hideLoading()
            }
            else -> {
                getView().showLoadStatus(SellerListEmptyView.LoadStatus.FAIL)
            }
        }
    }

    private fun showForbidden() {
        getView().showEmptyState()
    }

    private fun showNotFound() {
        getView().showLoading()
    }

    private fun handleResponse(
        callback: NetworkModuleCallback<JsonDealList>,
        response: JsonDealList,
        loadNext: Boolean
    ) {
        (response.rdata as DealListVO?)?.let {
            if (it.entityList.isNullOrEmpty()) {
                callback.onFailure()
            } else {
                // The model must be updated before rendering, because renderList reads everything
                // it shows from the model.
                updateModelFromVo(it, loadNext)
                renderList(loadNext)
                if (loadNext) {
                    // Async positions are bound here only for appended pages; first-page binding
                    // is left to refreshAsyncPosition.
                    bindAsyncPositions()
                }
            }
        }
            ?: callback.onFailure()
    }

    private fun bindAsyncPositions() {
        asyncPositionManager.startLoading(model().entityList,
            object : AsyncPositionManager.ViewListener {
                // Entities resolved by the async manager are appended to the view as they become
                // ready.
                override fun onListReady(commonListEntities: List<CommonListEntity>) {
                    getView().appendEntities(commonListEntities)
                }
            })
    }

    private fun renderList(loadNext: Boolean) {
        getView().showInvalidState(model().isInvalid)
        // An invalid collection or a list without any product group shows the no-data state
        // instead of appending entities.
        if (model().isInvalid || hasNoMixedGroup(model().entityList)) {
            getView().showLoadStatus(SellerListEmptyView.LoadStatus.NO_DATA)
        } else {
            getView().showLoadStatus(null)
            getView().appendEntities(model().entityList)
        }

        // Paging stays enabled while the server returned a non-blank next-page key.
        getView().updatePaging(model().nextPageKey.isNotBlank(), PAGE_SIZE)
        // Title and header are rendered only for the first page, so appended pages do not log
        // header impressions again.
        if (loadNext) {
            return
        }
        getView().updateTitle(model().title)
        model().header?.run {
            getView().showCollectionHeader(this)
            loggingVO?.run { ComponentLogFacade.logImpression(this) }
        }
    }

    private fun hasNoMixedGroup(entityList: List<CommonListEntity>): Boolean {
        return entityList.none { it is MixedProductGroupEntity }
    }

    private fun hasInvalidCollection(entityList: List<CommonListEntity>): Boolean {
        return entityList.any { it is SellerCollectionEntity && it.isInvalid }
    }

    private fun logProductClick(productVitaminEntity: ProductVitaminEntity) {
        ComponentLogFacade.logClick(
            DisplayItemData(productVitaminEntity).loggingVO()
        )
    }

    fun onPause() {
        logSearchExposure()
    }

    fun onResume() {
        logHandler.log(
            CdpPageImpression.newBuilder()
                .setCollectionId(model().collectionId)
                .setVendorId(model().vendorId)
                .setSearchId(model().searchId)
                .build()
        )

        logHandler.log(
            CdpPageView.newBuilder()
                .setCollectionId(model().collectionId)
                .setVendorId(model().vendorId)
                .setSearchId(model().searchId)
                .setIsNewRequestUri(true)
                .build()
        )
    }

    private fun logSearchExposure() {
        // Skips logging when selectedIndex is outside the current list, such as before any product
        // group was seen.
        if (CollectionUtil.isInvalidIndex(model().entityList, model().selectedIndex)) {
            return
        }
        val commonListEntity = model().entityList[model().selectedIndex]
        (commonListEntity as? MixedProductGroupEntity)?.run {
            // Prefers the group's second product and falls back to the first, e.g. a group [A, B]
            // logs B; if index 1 is not a product, A is logged when it is one.
            entityList.let {
                (it.getOrNull(1) as? ProductVitaminEntity) ?: (it.firstOrNull() as? ProductVitaminEntity)
            }?.let {
                DisplayItemData(it).also { fpdo ->
                    fpdo.loggingVO().loggingBypass?.exposureSchema?.mandatory?.put("searchIndex", NumberUtil.toSafeInt(fpdo.itemIndex()))
                    fpdo.loggingVO().loggingBypass?.exposureSchema?.mandatory?.put("searchId", model().searchId)
                    ComponentLogFacade.logExposure(fpdo.loggingVO())
                }
            }
        }
    }

    override fun bindView(view: SellerCollectionDetailPageView) {
        super.bindView(view)
        // Every new binding starts from the retry view until a request reports its state.
        getView().showRetryView()
    }

    private fun buildRequestData(loadNext: Boolean): SellerCollectionDetailPageRequestData? {
        // Paging with a blank key yields null; a first-page request always sends an empty page
        // key.
        return if (loadNext && model().nextPageKey.isBlank()) {
            null
        } else {
            SellerCollectionDetailPageRequestData(
                model().requestUrl,
                model().collectionId,
                if (loadNext) model().nextPageKey else "",
                model().vendorId
            )
        }
    }

    private fun updateModelFromVo(vo: DealListVO?, loadNext: Boolean) {
        vo?.run {
            // Null searchId and nextPageKey become empty strings, so a missing key ends paging.
            val searchId: String = searchId ?: ""
            val totalCount = totalCount.toLong()
            val nextPageKey = nextPageKey ?: ""
            val isInvalid = hasInvalidCollection(entityList)

            // Paging fields are written before the list is built, because buildListWithHeaders
            // reads totalCount and isInvalid from the model.
            setModel(model().copy(
                nextPageKey = nextPageKey,
                totalCount = totalCount,
                isInvalid = isInvalid,
                searchId = searchId
            ))

            if (loadNext) {
                // Appended pages get their async URLs applied and are added in place to the
                // existing mutable list.
                AsyncPositionUtil.applyAsyncUrls(vo.entityList, vo.requestUris)
                model().entityList.addAll(vo.entityList)
            } else {
                (vo.entityList.getOrNull(0) as? SellerCollectionEntity)?.let { sellerCollectionEntity ->
                    model().run {
                        setModel(copy(title = sellerCollectionEntity.title, header = sellerCollectionEntity))
                    }
                }
                setModel(model().run {
                    copy(entityList = buildListWithHeaders(vo))
                })
            }
        }
            ?: setModel(createModel().copy(isInvalid = true))
    }

    private fun buildListWithHeaders(vo: DealListVO): MutableList<CommonListEntity> {
        // The first entity is always dropped, as it is treated as the header; a header placeholder
        // becomes a count header only when totalCount is above zero and the collection is valid.
        return vo.entityList.drop(1).map { itemEntity ->
            when {
                itemEntity is DummyEntity &&
                        CommonViewType.SELLER_COLLECTION_HEADER == itemEntity.commonViewType
                        && model().totalCount > 0L && !model().isInvalid -> {
                    SellerListHeaderEntity().also {
                        it.totalCount = buildCountAttributes(vo.totalCount)
                        // Uses the server notice text when present, otherwise the local rank
                        // filter label.
                        it.filter = vo.noticeText
                            ?: resourceWrapper.getString(R.string.seller_collection_header_filter_rank)
                        it.viewType = CommonViewType.SELLER_COLLECTION_LIST_HEADER
                    }
                }
                itemEntity is MixedProductGroupEntity &&
                        CommonViewType.DOUBLE_GRID == itemEntity.commonViewType -> {
                    itemEntity.apply {
                        // Double-grid groups are switched in place to the seller grid view type.
                        this.commonViewType = CommonViewType.SELLER_DOUBLE_GRID
                    }
                }
                else -> {
                    itemEntity.apply {
                        // Any other entity gets its async URL attached from the response's request
                        // URIs.
                        AsyncPositionUtil.applyAsyncUrl(this, vo.requestUris)
                    }
                }
            }
        }.toMutableList()
    }

    private fun buildCountAttributes(totalCount: Int): List<TextAttributeVO> {
        // A zero or negative count yields no attributes.
        if (totalCount <= 0) return ArrayList()
        // Masking drops the alpha byte, so a color int of 0xFF123456 formats as "#123456".
        val color = String.format(
            "#%06X",
            (0xFFFFFF and resourceWrapper.getColor(com.telvilia.mobile.commonui.R.color.black_111111))
        )
        // Builds prefix, the formatted count and suffix, with only the count flagged true in the
        // third argument.
        return listOf(
            TextAttributeVO(resourceWrapper.getString(R.string.scp_count_prefix), color, false, 0),
            TextAttributeVO(NumberUtil.toFormattedString(totalCount), color, true, 0),
            TextAttributeVO(resourceWrapper.getString(R.string.scp_header_counter), color, false, 0),
        )
    }
}
