/*
 * Rebuilds a product list screen's state when it resumes and emits each change as a Result. Two
 * async loaders work on their own copies of params.list: one for placeholder entities matched to
 * asyncProductUris, one for entities that carry their own URL. They fetch content and splice it
 * into the list. A third stream runs the other resume steps one after another: find-similar
 * widget, page-view log, web events, frame metric, subscribe state, message box nudging and
 * retain-filter check. All three streams are merged, subscribed on the io scheduler and delivered
 * on the ui scheduler. Find-similar state is kept on the widget entity and compared on a later
 * resume.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.data.repository.SubscribeRepository
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.messageboxnudging.MessageboxNudgingType
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.FindSimilarProductsVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.event.webevent.IWebEventStore
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.logger.FrameMetricScreenTypeProvider
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.plp.abtest.PlpFeatureFlag
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker
import com.telvilia.mobile.domain.plp.common.util.toObservable
import com.telvilia.mobile.domain.plp.data.repository.MessageboxNudgingRepository
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository
import com.telvilia.mobile.domain.plp.data.repository.RetainFilterRepository
import com.telvilia.mobile.domain.plp.domain.contract.ResumeProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.ResumeProductListUseCase.Param
import com.telvilia.mobile.domain.plp.domain.contract.ResumeProductListUseCase.Result
import com.telvilia.mobile.domain.plp.domain.contract.collectAsyncProductEntities
import com.telvilia.mobile.domain.plp.domain.contract.collectAsyncUrlEntities
import com.telvilia.mobile.domain.plp.domain.contract.countUnmatchedEntities
import com.telvilia.mobile.domain.plp.util.FindSimilarProductUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ResumeProductListUseCaseImpl(
    private val logger: ProductListLogger,
    private val webEventStore: IWebEventStore,
    private val productRepository: ProductRepository,
    private val findSimilarProductsAddToCartChecker: FindSimilarProductsAddToCartChecker,
    private val appSchedulerProvider: SchedulersProvider,
    private val subscribeRepository: SubscribeRepository,
    private val messageboxNudgingRepository: MessageboxNudgingRepository,
    private val retainFilterRepository: RetainFilterRepository,
    private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase,
) : ResumeProductListUseCase {

    /**
     * Async results can interleave with the concat stream in any order. Inside the concat each
     * Single is subscribed only after the previous one succeeds, so Result.Resume is always the
     * first item of that stream and checkRetainFilterRefresh is always the last.
     */
    override fun invoke(params: Param): Observable<Result> {
        val asyncProducts = loadAsyncProducts(params)
        val asyncProductsWithSingleUrl = loadAsyncProductsWithSingleUrl(params)
        val otherActions = Single.concat<Result>(
            listOf(
                Single.just(Result.Resume),
                loadFindSimilarProduct(params),
                runLogResume(params),
                refreshByWebEvent(params),
                recordFrameMetric(params),
                getSubscribeState(),
                refreshMessageboxNudging(params),
                checkRetainFilterRefresh(params),
            ),
        ).toObservable()

        return Observable.merge(asyncProducts, asyncProductsWithSingleUrl, otherActions)
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.ui())
    }

    private fun loadFindSimilarProduct(params: Param): Single<Result> {
        // With no anchor entity, any existing similar-products widget is removed from the list and
        // the caller gets ResponseIsEmpty with the trimmed list.
        val entityForFindSimilarProducts = params.entityForFindSimilarProducts
            ?: return splitSimilarWidgetList(params).let { (listWithoutSimilarProduct, similarWidget) ->
                Single.just(Result.ResponseIsEmpty(listWithoutSimilarProduct, similarWidget))
            }

        return entityForFindSimilarProducts.getSimilarProductUrl()
            ?.takeIf { it.isNotEmpty() }
            ?.let { url ->
                val prevWidgetState =
                    params.similarProductsWidgetEntity?.getState<FindSimilarProductsVO>(
                        StateKey.FIND_SIMILAR_PRODUCT,
                    )

                val productId = DisplayItemData(entityForFindSimilarProducts.displayItem).id
                val productAddToCart = findSimilarProductsAddToCartChecker.isProductAddToCart(productId)

                // Reload is skipped only for the same anchor entity when the stored state was
                // already adding to cart or the cart flag is unchanged. Example: stored false, now
                // true means a reload with the client action; stored true means
                // EntityIsAlreadyLoaded whatever the checker says.
                if (prevWidgetState != null && entityForFindSimilarProducts == prevWidgetState.entityForFindSimilarProducts &&
                    (prevWidgetState.isAddingToCart || productAddToCart == prevWidgetState.isAddingToCart)
                ) {
                    Single.just<Result>(Result.EntityIsAlreadyLoaded)
                } else {
                    // The suffix starts with an ampersand and is appended to the URL as is.
                    productRepository.loadSimilarProducts("$url${if (productAddToCart) "&clientAction=ADDED_TO_CART" else ""}")
                        .doOnEvent { _, _ -> findSimilarProductsAddToCartChecker.clear() }
                        .doOnSuccess { novaUpdateLayoutMapConfigurationStoreUseCase(it.layoutMap, false) }
                        .map {
                            // A null or empty entity list is treated the same way as having no
                            // anchor entity.
                            if (it.entityList.isNullOrEmpty()) {
                                val (listWithoutSimilarProduct, similarWidget) = splitSimilarWidgetList(params)
                                Result.ResponseIsEmpty(listWithoutSimilarProduct, similarWidget)
                            } else {
                                (it.entityList.first() as? EntityState)
                                    ?.addState(
                                        StateKey.FIND_SIMILAR_PRODUCT,
                                        FindSimilarProductsVO(entityForFindSimilarProducts, productAddToCart),
                                    )
                                buildFindSimilarProductResult(params, it)
                            }
                        }
                        .onErrorReturn {
                            // On failure the old widget is still removed, and LoadError carries
                            // the trimmed list.
                            val (listWithoutSimilarProduct, similarWidget) = splitSimilarWidgetList(params)
                            Result.LoadError(listWithoutSimilarProduct, similarWidget)
                        }
                }
            } ?: Single.just(Result.EntityIsNotFSP)
    }

    /**
     * 비동기 요청 정보가 유사상품 타입일 때만 그 URL 을 반환
     */
    private fun ProductVitaminEntity.getSimilarProductUrl(): String? =
        resource?.asyncRequestInfo
            ?.takeIf { it.type == "similarProduct" }
            ?.url

    /**
     * Returns the list without the widget and a flag saying whether params held a widget. remove
     * drops only the first equal element. If the widget is not in the list, the list comes back
     * unchanged but the flag is still true.
     */
    private fun splitSimilarWidgetList(params: Param): Pair<List<CommonListEntity>, Boolean> {
        return if (params.similarProductsWidgetEntity != null) {
            params.list.toMutableList()
                .apply { remove(params.similarProductsWidgetEntity) }
                .let { it to true }
        } else {
            params.list to false
        }
    }

    private fun buildFindSimilarProductResult(
        params: Param,
        dealListVO: DealListVO,
    ): Result {
        // Only a MixedProductGroupEntity can be inserted. Any other first entity yields
        // Result.Nothing.
        val findSimilarModule = dealListVO.entityList.firstOrNull() as? MixedProductGroupEntity

        return if (findSimilarModule == null) {
            Result.Nothing
        } else {
            val (listWithoutSimilarProduct, _) = splitSimilarWidgetList(params)
            val selectedViewType = params.selectedViewType
            // Non-null only when isRdsProductUnitViewType is true and selectedViewType is set. In
            // that case it holds whether that view type is a grid.
            val isGridType = params.isRdsProductUnitViewType.takeIf { it }
                ?.run { selectedViewType }
                ?.run { CommonViewType.isGridType(this) }
            val (similarProductModuleIndex, updatedList) =
                if (selectedViewType != null && isGridType != null) {
                    // Grid-aware placement is used when the view type is known. Otherwise the
                    // widget goes right after the row that holds the anchor product.
                    insertWidgetByGridPosition(listWithoutSimilarProduct, findSimilarModule, isGridType)
                        ?: insertWidgetAfterSimilarProduct(listWithoutSimilarProduct, findSimilarModule)
                } else {
                    insertWidgetAfterSimilarProduct(listWithoutSimilarProduct, findSimilarModule)
                }
            Result.LoadFindSimilarProductSuccess(updatedList, similarProductModuleIndex, findSimilarModule)
        }
    }

    /**
     * 위젯을 유사상품 다음에 위치하도록 삽입
     */
    private fun insertWidgetAfterSimilarProduct(
        listWithoutSimilarProduct: List<CommonListEntity>,
        findSimilarModule: MixedProductGroupEntity,
    ): Pair<Int, List<CommonListEntity>> {
        // Finds the row whose entity list holds the anchor recorded in the module's
        // FIND_SIMILAR_PRODUCT state. Example: anchor found at index 3 gives an insert at 4, and 4
        // is returned. If nothing is found, -1 is returned and the list is left unchanged.
        var similarProductIndex = findSimilarProductIndex(listWithoutSimilarProduct, findSimilarModule)
        val updatedList = listWithoutSimilarProduct.toMutableList()
        if (similarProductIndex in listWithoutSimilarProduct.indices) {
            similarProductIndex++
            updatedList.add(similarProductIndex, findSimilarModule)
        }
        return similarProductIndex to updatedList
    }

    /**
     * 위젯을 그리드 index에 따라 위치하도록 삽입
     */
    private fun insertWidgetByGridPosition(
        listWithoutSimilarProduct: List<CommonListEntity>,
        findSimilarModule: MixedProductGroupEntity,
        isGridType: Boolean,
    ): Pair<Int, List<CommonListEntity>>? {
        val similarProductModuleIndex =
            FindSimilarProductUtil.getFindSimilarProductIndex(
                findSimilarModule,
                listWithoutSimilarProduct,
                isGridType,
            )

        val updatedList =
            listWithoutSimilarProduct.toMutableList().apply {
                // The valid range includes size, so the widget can be appended at the end. An
                // index outside the range leaves the list unchanged, but that index is still
                // returned.
                if (similarProductModuleIndex in 0..listWithoutSimilarProduct.size) {
                    add(similarProductModuleIndex, findSimilarModule)
                }
            }

        return Pair(similarProductModuleIndex, updatedList)
    }

    private fun findSimilarProductIndex(
        list: List<CommonListEntity?>,
        entity: EntityState?,
    ): Int {
        var findSimilarIndex = -1
        // Without an entity, or without stored find-similar state on it, the result stays -1.
        entity ?: return findSimilarIndex

        entity.getState<FindSimilarProductsVO>(StateKey.FIND_SIMILAR_PRODUCT)?.let { findSimilarProductsVO ->
            for ((index, item) in list.withIndex()) {
                // Only MixedProductGroupEntity rows are searched, and the first matching row wins.
                if (item is MixedProductGroupEntity && item.entityList.contains(findSimilarProductsVO.entityForFindSimilarProducts)) {
                    findSimilarIndex = index
                    break
                }
            }
        }
        return findSimilarIndex
    }

    private fun loadAsyncProducts(params: Param): Observable<Result> {
        val asyncProductUris = params.requestUris?.asyncProductUris.orEmpty()

        // This copy is shared by every request built below. Successful results read it without
        // changing it. A failed request removes its placeholder from it, so later results no
        // longer contain that placeholder.
        val list = params.list.toMutableList()
        val asyncEntities = collectAsyncProductEntities(list, asyncProductUris, asyncProductUris, params.firstPageListSize)
        val singleSources = mutableListOf<Single<Result>>()

        asyncEntities
            .forEach { (lazyEntity, url) ->
                val source =
                    productRepository.loadByUrl(url)
                        .map { mergeDealListIntoEntity(lazyEntity, it) }
                        .doOnSuccess { logLoadedEntity(it) }
                        .map { buildAsyncListResult(it, list) }
                        .onErrorResumeNext {
                            // LoadAsyncListError carries the shared copy itself, not a snapshot of
                            // it.
                            list.remove(lazyEntity)
                            Single.just(Result.LoadAsyncListError(list))
                        }

                singleSources.add(source)
            }

        return singleSources.toObservable()
    }

    private fun loadAsyncProductsWithSingleUrl(params: Param): Observable<Result> {
        val list = params.list.toMutableList()
        // Same flow as loadAsyncProducts, except that each entity and URL pair comes from
        // collectAsyncUrlEntities over the copied list.
        val asyncEntities = collectAsyncUrlEntities(list, params.firstPageListSize)
        val singleSources = mutableListOf<Single<Result>>()

        asyncEntities
            .forEach { (lazyEntity, url) ->
                val source =
                    productRepository.loadByUrl(url)
                        .map { mergeDealListIntoEntity(lazyEntity, it) }
                        .doOnSuccess { logLoadedEntity(it) }
                        .map { buildAsyncListResult(it, list) }
                        .onErrorResumeNext {
                            list.remove(lazyEntity)
                            Single.just(Result.LoadAsyncListError(list))
                        }

                singleSources.add(source)
            }

        return singleSources.toObservable()
    }

    private fun logLoadedEntity(it: DummyEntity) {
        // Only the first loaded entity's logging data is sent. If there are no entities, or the
        // first has no logging data, nothing is logged.
        it.entityList.firstOrNull()?.loggingVO?.let { loggingVO ->
            ComponentLogFacade.logLoadSchema(loggingVO)
        }
    }

    private fun buildAsyncListResult(
        lazyEntity: DummyEntity,
        list: List<CommonListEntity>,
    ): Result {
        // indexOf relies on the placeholder being the same entity that mergeDealListIntoEntity
        // changed in place, so it is still found in the list.
        val targetIndex = list.indexOf(lazyEntity)
        // Replace example: list [A, L, B] and L receives [x, y], giving [A, x, y, B]. The copy is
        // made with ArrayList, so the shared list stays as it is.
        val updatedList = if (lazyEntity.isDataReceived && lazyEntity.isReplaceEntity) {
            ArrayList(list).apply {
                removeAt(targetIndex)
                addAll(targetIndex, lazyEntity.entityList)
            }
        } else if (!lazyEntity.isReplaceEntity && lazyEntity.isAlwaysUpdate) {
            // An always-update placeholder that stays in place keeps the list unchanged. It only
            // takes the first loaded entity's logging data, and updatedList stays null.
            lazyEntity.logging = lazyEntity.entityList?.firstOrNull()?.loggingVO
            null
        } else {
            null
        }

        // With a null updatedList, the unmatched count is taken over the list as it stands.
        return Result.LoadAsyncListSuccess(updatedList, countUnmatchedEntities(updatedList ?: list))
    }

    private fun mergeDealListIntoEntity(
        lazyEntity: DummyEntity,
        vo: DealListVO,
    ): DummyEntity {
        // Only placeholders that are not always-update are marked as received here. For
        // always-update ones the replace branch depends on isDataReceived already being true.
        if (!lazyEntity.isAlwaysUpdate && !lazyEntity.isDataReceived) {
            lazyEntity.isDataReceived = true
        }

        // dealList 에 있는 entity 들에 event listener 설정해주기
        vo.entityList.forEach {
            // Each loaded ListItemEntity gets the placeholder's listener, but only when the
            // placeholder has one. Other entities keep their own.
            if (it is ListItemEntity && lazyEntity.itemEventListener != null) {
                it.itemEventListener = lazyEntity.itemEventListener
            }
        }

        // The placeholder is changed in place and returned, not copied.
        lazyEntity.entityList = vo.entityList
        return lazyEntity
    }

    private fun refreshByWebEvent(params: Param): Single<Result> {
        val events = webEventStore.getWebEventList(params.webEventId)

        // The sequence stops at the first event that maps to a result, so later matching events
        // are ignored. Both loyalty refresh names map to a full filter reset.
        return events.asSequence()
            .mapNotNull { event ->
                when (event.eventName) {
                    LoyaltyWebEventType.LOYALTY_REFRESH.value, LoyaltyWebEventType.LOYALTY_REFRESH_BY_STUDENT_VERIFICATION.value ->
                        Result.LoyaltyRefresh(FilterResetType.CLEAR_ALL, null)
                    LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.value -> {
                        Result.LoyaltyRefreshOptional
                    }
                    else -> null
                }
            }
            .firstOrNull()
            ?.let {
                if (it is Result.LoyaltyRefreshOptional) {
                    // The impression is logged only when the concat subscribes to this Single, not
                    // when the chain is built.
                    Single.fromCallable { logger.logRefreshButtonImpression() }
                        .map<Result> { Result.LoyaltyRefreshOptional }
                } else {
                    Single.just(it)
                }
            }
            ?: Single.just(Result.Nothing)
    }

    private fun refreshMessageboxNudging(params: Param): Single<Result> {
        // With no URL or an empty one, no request is made.
        return params.requestUris?.messageBoxNudgingUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            messageboxNudgingRepository.loadMessageboxNudging(url)
                .map {
                    // A lapse-coupon nudge becomes a sliding message box, a fresh-discount nudge
                    // becomes a bottom floating banner, and any other type becomes a generic
                    // resume result.
                    when (it.type) {
                        MessageboxNudgingType.LAPSE_COUPON_NUDGE,
                        -> Result.SlidingMessageboxNudgingLoaded(it)
                        MessageboxNudgingType.FRESH_DISCOUNT_PROMOTION_NUDGE -> Result.DiscountBottomFloatingLoaded(it)
                        else -> Result.ResumeMessageboxNudgingSuccess(it)
                    }
                }
                .onErrorReturnItem(Result.Nothing)
        } ?: Single.just(Result.Nothing)
    }

    private fun runLogResume(params: Param): Single<Result> {
        // fromCallable defers logging until the concat reaches this step, and then it runs on the
        // io scheduler.
        return Single.fromCallable {
            logger.logForPageViewDefaults(
                params.categoryVO,
                params.sectionVO,
                params.filterData,
                params.plpType,
                params.firstDepthCategory,
                params.pageTitle,
                params.trAid,
                params.pvId,
            )
            Result.Nothing
        }
    }

    private fun recordFrameMetric(params: Param): Single<Result> {
        return Single.fromCallable {
            // Sets a shared static value that the frame-metric logger reads for this screen.
            FrameMetricScreenTypeProvider.screenType = params.categoryType
            Result.Nothing
        }
    }

    private fun getSubscribeState(): Single<Result> {
        return subscribeRepository.getSubscribeState()
            .map { response ->
                when (val info = response.titleBarInfo) {
                    is TitleBarInfoVO.SubscribeTitleBar -> {
                        // The wish button may be null. Any other title bar type gives
                        // Result.Nothing, and so does an error.
                        Result.GetSubscribeStateSuccess(info.entity?.wishButton)
                    }
                    else -> {
                        Result.Nothing
                    }
                }
            }
            .onErrorReturnItem(Result.Nothing)
    }

    /**
     * When the feature flag is off, the repository is never consulted.
     */
    fun checkRetainFilterRefresh(params: Param): Single<Result> {
        if (!PlpFeatureFlag.isRetainFilterEnabled()) {
            return Single.just(Result.Nothing)
        }
        val model = retainFilterRepository.needToRefreshPageByRetainFilter(params.filterData)
        // The repository compares the current filter data with the retained filter. A refresh
        // result carries the filter to reload with.
        return if (model.needToRefresh) {
            Single.just(Result.RefreshList(model.targetFilter))
        } else {
            Single.just(Result.Nothing)
        }
    }
}
