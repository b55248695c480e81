/*
 * An abstract presenter that loads a paged list of seller collection entities, converts each
 * response into its immutable model and drives the view's loading and failure states. requestData
 * builds a request from the model and passes the interactor a callback that chains
 * toDealListResponse, validate and successHandle, with errorHandle for failures. successHandle
 * writes the data through copy and setModel, replacing entities and title on the first page and
 * appending on later pages, and then calls the subclass's updatePageState. The model also keeps
 * the highest bound positions of items for three search-index logs, which logBypassModels sends.
 * Subclasses supply updatePageState and refreshPage, and unbindView cancels the interactor.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.kotlin.domain.util.Fail
import com.telvilia.mobile.domain.seller.kotlin.domain.util.SellerResponse
import com.telvilia.mobile.domain.seller.kotlin.domain.util.Success
import com.telvilia.mobile.domain.seller.kotlin.domain.util.doIfFail
import com.telvilia.mobile.domain.seller.kotlin.domain.util.doIfSuccess
import com.telvilia.mobile.domain.seller.kotlin.log.ByPassLogUtil
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SellerCollectionListPageModel
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SellerCollectionListPageRequestData
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SearchIndexLog
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionGroupEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.tti.TtiLogger

/**
 * The search parameters are not kept as fields; init copies them into the model, and
 * buildRequestData reads them from there.
 */
abstract class SellerCollectionListPagePresenter(
    private val dataInteractor: SellerCollectionListPageInteractor,
    categoryId: String,
    requestUrl: String,
    searchKeyword: String,
    private val logHandler: LogHandlerInterface,
    private val resourceWrapper: ResourceWrapper,
    private val latencyLogger: SimpleLatencyLogger?,
    private val internalLog: InternalLog
) : MvpBasePresenterModel<SellerCollectionListPageView, SellerCollectionListPageModel>() {

    /**
     * The isEmpty check only short-cuts; any would also return false on an empty list.
     */
    private fun hasGroupEntity(vo: DealListVO): Boolean {
        if (vo.entityList.isEmpty()) return false
        return vo.entityList.any { it is SellerCollectionGroupEntity }
    }

    override fun createModel(): SellerCollectionListPageModel = SellerCollectionListPageModel()

    init {
        updateSearchParams(categoryId, requestUrl, searchKeyword)
    }

    /**
     * Clears the list on every bind, so a re-bound view starts empty until data is applied again.
     */
    override fun bindView(view: SellerCollectionListPageView) {
        super.bindView(view)
        view.clearList()
    }

    abstract fun updatePageState(loadNext: Boolean)

    abstract fun refreshPage()

    private fun updateSearchParams(
        categoryId: String,
        requestUrl: String,
        searchKeyword: String
    ) {
        setModel(
            model().copy(
                categoryId = categoryId,
                requestUrl = requestUrl,
                searchKeyword = searchKeyword
            )
        )
    }

    /**
     * Counts SellerCollectionEntity items and returns false at the first group entity or once more
     * than one item has been counted. For example, [header, item] gives true; [item, item, other]
     * returns false at the third entry; [item, item] ends with count 2 and gives false. An empty
     * list gives true.
     */
    private fun isFewItems(): Boolean {
        var itemCount = 0
        for (entity in model().entities) {
            if (itemCount > 1) return false
            if (entity is SellerCollectionGroupEntity) return false
            if (entity is SellerCollectionEntity) itemCount++
        }

        return itemCount <= 1
    }

    /**
     * A list counts as empty unless some SellerCollectionEntity has the curation or list item view
     * type, so a list that holds only a header and groups is empty here, even though validate
     * accepts it.
     */
    private fun isEmptyResult(vo: DealListVO): Boolean {
        if (vo.entityList.isNullOrEmpty()) return true
        return !vo.entityList.any {
            it is SellerCollectionEntity &&
                (CommonViewType.SELLER_COLLECTION_CURATION_ITEM.value() == it.getViewType() ||
                    CommonViewType.SELLER_COLLECTION_LIST_ITEM.value() == it.getViewType())
        }
    }

    public fun onStop() {
        stopLatencyTracking()
    }

    /**
     * Cancels any pending request after the base class detaches the view.
     */
    override fun unbindView() {
        super.unbindView()
        dataInteractor.cancel()
    }

    private fun stopLatencyTracking() {
        latencyLogger?.stopTracking()
    }

    /**
     * Keeps only the largest position seen. Binding at 5 and then at 3 keeps 5. Entities that are
     * not SellerCollectionEntity are ignored.
     */
    private fun updateItemSearchIndex(entity: ListItemEntity, position: Int) {
        if (entity !is SellerCollectionEntity) return

        if (model().searchIndexLog.position < position) {
            setModel(
                model().copy(
                    searchIndexLog = SearchIndexLog(position, entity.getLoggingVO())
                )
            )
        }
    }

    /**
     * Tracks curation items and list items in separate logs, each keeping its own largest
     * position. Other view types are not recorded.
     */
    private fun updateCuratedSearchIndex(entity: CommonListEntity, position: Int) {
        if (entity !is SellerCollectionEntity) return

        if (CommonViewType.SELLER_COLLECTION_CURATION_ITEM == entity.getCommonViewType() &&
            model().curatedSearchIndexLog.position < position
        ) {
            setModel(
                model().copy(
                    curatedSearchIndexLog = SearchIndexLog(position, entity.getLoggingVO())
                )
            )
        } else if (CommonViewType.SELLER_COLLECTION_LIST_ITEM == entity.getCommonViewType() &&
            model().itemSearchIndexLog.position < position
        ) {
            setModel(
                model().copy(
                    itemSearchIndexLog = SearchIndexLog(position, entity.getLoggingVO())
                )
            )
        }
    }

    /**
     * When the first entity is a wide carousel group with children, its first child is recorded at
     * position 0 in searchIndexLog and the entity at index 1 goes to the curated or item log.
     * Otherwise the entity at index 0 does. getOrNull skips lists that are too short.
     */
    private fun updateFirstItemSearchIndex() {
        val firstItemIndex = if (model().entities.isNotEmpty() && model().entities.first() is SellerCollectionGroupEntity &&
            CommonViewType.SELLER_COLLECTION_WIDE_CAROUSEL == (model().entities.first() as SellerCollectionGroupEntity).getCommonViewType() &&
            (model().entities.first() as SellerCollectionGroupEntity).getEntityList().isNotEmpty()
        ) {
            updateItemSearchIndex(
                (model().entities.first() as SellerCollectionGroupEntity).getEntityList()[0] as ListItemEntity,
                0
            )
            1
        } else {
            0
        }

        model().entities.getOrNull(firstItemIndex)?.let { updateCuratedSearchIndex(it, firstItemIndex) }
    }

    /**
     * A null response replaces the whole model with a new default one that is flagged as empty.
     */
    private fun applyLoadedData(vo: DealListVO?, loadNext: Boolean) {
        if (vo == null) {
            setModel(SellerCollectionListPageModel())
            setModel(model().copy(isEmptyResult = true))
            return
        }
        // A null nextPageKey becomes an empty string, which makes buildRequestData refuse any
        // further next-page request.
        val searchId = vo.searchId ?: ""
        val totalCount = vo.totalCount
        val nextPageKey = vo.nextPageKey ?: ""
        val isEmptyResult = isEmptyResult(vo)
        val hasGroupEntity = hasGroupEntity(vo)

        setModel(
            model().copy(
                nextPageKey = nextPageKey,
                totalCount = totalCount,
                searchId = searchId,
                isEmptyResult = isEmptyResult,
                hasGroupEntity = hasGroupEntity
            )
        )

        // Next pages are appended in place to the current entity list. The title, isFewItems and
        // the first-item indices are only computed for a first page.
        if (loadNext) {
            model().entities.addAll(buildEntityList(vo))
        } else {
            setModel(
                model().copy(
                    title = vo.title ?: "",
                    entities = buildEntityList(vo)
                )
            )
            // isFewItems reads model().entities, so it must run after the setModel that stores the
            // new entities.
            setModel(model().copy(isFewItems = isFewItems()))
            updateFirstItemSearchIndex()
        }
    }

    /**
     * A first page always builds a request with an empty nextPageKey. A next page builds one only
     * when the stored key is not blank; otherwise it returns null and requestData sends nothing.
     */
    private fun buildRequestData(loadNext: Boolean): SellerCollectionListPageRequestData? {
        return if (!loadNext || model().nextPageKey.isNotBlank()) {
            SellerCollectionListPageRequestData(
                categoryId = model().categoryId,
                nextPageKey = if (loadNext) model().nextPageKey else "",
                searchKeyword = model().searchKeyword,
                requestUrl = model().requestUrl
            )
        } else {
            null
        }
    }

    /**
     * Keeps the response order. A header DummyEntity is replaced by a new SellerListHeaderEntity,
     * LinkGroupEntity items are dropped, and group entities are kept and flagged isLoggingOutside.
     */
    private fun buildEntityList(vo: DealListVO): List<CommonListEntity> {
        val resultList = mutableListOf<CommonListEntity>()

        vo.entityList.forEach { item ->
            // 헤더 생성
            if (item is DummyEntity && CommonViewType.SELLER_COLLECTION_HEADER == item.getCommonViewType()) {
                val headerEntity = SellerListHeaderEntity()

                headerEntity.totalCount = buildCountAttributes(vo.totalCount)
                headerEntity.filter = ""
                headerEntity.isDisplayRocketFilter = item.isDisplayRocketFilter
                headerEntity.viewType = CommonViewType.SELLER_COLLECTION_CHECK_BOX_HEADER.value()

                // The checked state and logging are copied only when the rocket filter is
                // displayed.
                if (headerEntity.isDisplayRocketFilter) {
                    headerEntity.checkedRocket = item.isCheckedRocket
                    headerEntity.logging = item.getLoggingVO()
                }

                // return@forEach moves on to the next item, so the header DummyEntity itself is
                // not added.
                resultList.addAll(listOf(headerEntity))
                return@forEach
            }

            if (item !is LinkGroupEntity) {
                resultList.addAll(listOf(item))
            }
            if (item is SellerCollectionGroupEntity) {
                item.isLoggingOutside = true
            }
        }

        return resultList
    }

    /**
     * A count of zero or less yields no attributes. Otherwise it yields three segments: the prefix
     * string, the formatted number in bold (third argument true) and the counter suffix. For
     * example, 1234 fills the middle segment with NumberUtil.formatNumber(1234).
     */
    private fun buildCountAttributes(totalCount: Int): List<TextAttributeVO> {
        return if (totalCount <= 0) {
            ArrayList()
        } else {
            listOf(
                TextAttributeVO(getResourceWrapper().getString(R.string.scp_count_prefix), "#111111", false, 0),
                TextAttributeVO(NumberUtil.formatNumber(totalCount), "#111111", true, 0),
                TextAttributeVO(getResourceWrapper().getString(R.string.scp_header_counter), "#111111", false, 0)
            )
        }
    }

    public fun getResourceWrapper(): ResourceWrapper = resourceWrapper

    public fun getLatencyLogger(): SimpleLatencyLogger? = latencyLogger

    public fun getLogHandler(): LogHandlerInterface = logHandler

    public fun getTtiLogger(): TtiLogger? = latencyLogger?.getTtiLogger()

    /**
     * Recomputes from the current entities rather than reading the stored isFewItems flag, so
     * pages appended later are counted.
     */
    public fun hasManyItems(): Boolean = !isFewItems()

    /**
     * Sends all three search-index logs in the model at their current positions.
     */
    public fun logBypassModels() {
        ByPassLogUtil.sendSearchIndexLog(model().searchIndexLog)
        ByPassLogUtil.sendSearchIndexLog(model().curatedSearchIndexLog)
        ByPassLogUtil.sendSearchIndexLog(model().itemSearchIndexLog)
    }

    /**
     * Acts only when the page becomes visible. Tracking starts before refreshPage, so the refresh
     * falls inside the tracked span.
     */
    public fun onUserVisible(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            startLatencyLog()
            refreshPage()
        }
    }

    /**
     * Adds the current searchIndexLog to the exposure schema's mandatory map before sending. If
     * any part of the chain is null, the put is skipped but the log is still sent.
     */
    public fun logItemExposure(entity: ListItemEntity?) {
        if (entity !is SellerCollectionEntity) return
        val eventModel = entity.getLogging()?.getLoggingBypass()?.getExposureSchema()
        eventModel?.getMandatory()?.put("searchIndex", model().searchIndexLog)

        ComponentLogFacade.sendLog(entity.getLogging())
    }

    public fun logItemClick(entity: ListItemEntity?) {
        if (entity !is SellerCollectionEntity) return
        ComponentLogFacade.sendLog(entity.getLogging())
    }

    /**
     * Writes the filter flag into the first click schema and sends the log. It then clears
     * isSuccess so the guard in requestData(false) does not skip the reload, and stores
     * displayRocketFilter for later view states.
     */
    public fun onHeaderCheckChanged(entity: SellerListHeaderEntity) {
        entity.getLogging()?.getLoggingBypass()?.getClickSchemas()?.get(0)?.getMandatory()?.put("checkedRocket", entity.isDisplayRocketFilter)
        ComponentLogFacade.sendLog(entity.getLoggingVO())
        setModel(model().copy(isSuccess = false, displayRocketFilter = entity.isDisplayRocketFilter))
        requestData(false)
    }

    public fun retryView() {
        view().refreshList()
    }

    public fun onCuratedItemBound(entity: ListItemEntity, position: Int) {
        updateCuratedSearchIndex(entity, position)
    }

    public fun stopTti() {
        latencyLogger?.stopTti()
    }

    public fun logVisibleBypass(isVisibleToUser: Boolean) {
        if (isVisibleToUser) logBypassModels()
    }

    public fun onItemBound(entity: ListItemEntity, position: Int) {
        updateItemSearchIndex(entity, position)
    }

    /**
     * A first-page request is skipped once a load has succeeded; otherwise it shows the loading
     * state. Next-page requests show no loading state.
     */
    public fun requestData(loadNext: Boolean) {
        if (!loadNext) {
            if (model().isSuccess) return
            view().showListState(SellerListEmptyView.LoadStatus.LOADING, model().displayRocketFilter, false)
        }

        val requestData = buildRequestData(loadNext) ?: return

        // Each step in the chain takes the data and the loadNext flag. Network errors reported
        // through onError go straight to errorHandle with the same flag.
        val callback = object : NetworkModuleCallback<JsonDealList?>() {
            override fun onDataLoad(response: JsonDealList?) {
                toDealListResponse(response, loadNext)
                    .doIfSuccess(this@SellerCollectionListPagePresenter::validate)
                    .doIfSuccess(this@SellerCollectionListPagePresenter::successHandle)
                    .doIfFail(this@SellerCollectionListPagePresenter::errorHandle)
            }

            override fun onError() {
                errorHandle(loadNext)
            }
        }

        dataInteractor.requestDealList(
            requestData = requestData,
            networkModuleCallback = callback,
            latencyLogger = latencyLogger?.networkLogger()
        )
    }

    /**
     * Clears nextPageKey and isSuccess so the first-page request for the new keyword is not
     * skipped.
     */
    fun searchByKeyword(keyword: String) {
        setModel(model().copy(nextPageKey = "", searchKeyword = keyword, isSuccess = false))
        requestData(false)
    }

    public fun startLatencyLog() {
        latencyLogger?.startTracking()
    }

    /**
     * Applies the data, lets the subclass update page state and only then marks isSuccess. Any
     * exception is logged and returned as Fail with the same loadNext flag.
     */
    fun successHandle(
        data: DealListVO, loadNext: Boolean
    ): SellerResponse<Unit> {
        return try {
            applyLoadedData(data, loadNext)
            updatePageState(loadNext)
            setModel(model().copy(isSuccess = true))
            Success(
                data = Unit,
                dataLoadNext = loadNext
            )
        } catch (e: Exception) {
            internalLog.logException(SellerCollectionListPagePresenter::class.java, e)
            return Fail(
                dataLoadNext = loadNext
            )
        }
    }

    /**
     * Fails only on a null or empty entity list. Lists without item entities still pass here and
     * are flagged by isEmptyResult instead.
     */
    fun validate(data: DealListVO, loadNext: Boolean): SellerResponse<DealListVO> {
        return if (data.entityList.isNullOrEmpty()) {
            Fail(loadNext)
        } else {
            Success(data, loadNext)
        }
    }

    /**
     * Only the exact result code "RET0000" with a DealListVO payload succeeds. Any other code,
     * payload type or a null response fails.
     */
    fun toDealListResponse(response: JsonDealList?, loadNext: Boolean): SellerResponse<DealListVO> {
        return if (null != response && "RET0000" == response.rCode && response.rdata is DealListVO) {
            Success((response.rdata as DealListVO), loadNext)
        } else {
            Fail(loadNext)
        }
    }

    /**
     * The failure state is shown only for a first page. Scrolling is disabled after both
     * first-page and next-page failures.
     */
    fun errorHandle(loadNext: Boolean) {
        if (!loadNext) {
            view().showListState(SellerListEmptyView.LoadStatus.FAIL_ONLY_REQUEST, model().displayRocketFilter, false)
        }
        view().setScrollEnabled(false)
    }

    companion object {
        const val COUNT_PER_PAGE = 20
    }
}
