/*
 * Turns a click on any list entity into a WidgetListContract.ViewState on one LiveData, after
 * first sending the click logs. onEntityClick tries handlers in a fixed order: the entity's own
 * MLP action, a scheme entity's action, a product's scheme URL, view-type handling, and then a
 * switch on the entity type. It stops at the first handler that claims the click. Coupon downloads
 * and add-to-cart run as Rx calls observed on the main thread, and their results come back as
 * further view states. All of these subscriptions are held in one CompositeDisposable that reset
 * clears and cleanup disposes.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.CouponEntity
import com.telvilia.mobile.common.dto.widget.CouponTicketEntity
import com.telvilia.mobile.common.dto.widget.HeaderWrapperEntity
import com.telvilia.mobile.common.dto.widget.LapsedCouponEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.MlpWidget
import com.telvilia.mobile.common.dto.widget.ProductWidgetEntity
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.entity.CommonListWrapperEntity
import com.telvilia.mobile.domain.mlp.entity.MlpActionEntity
import com.telvilia.mobile.domain.mlp.entity.RouletteRewardEntity
import com.telvilia.mobile.domain.mlp.entity.SearchKeywordWrapperEntity
import com.telvilia.mobile.domain.mlp.entity.TextTabItemWrapperEntity
import com.telvilia.mobile.domain.mlp.entity.local.CommonActionEntity
import com.telvilia.mobile.domain.mlp.entity.local.GroupNexPageEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpSchemeEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpViewStateEntity
import com.telvilia.mobile.domain.mlp.entity.local.RemoveItemEntity
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.extension.toAddToCartParams
import com.telvilia.mobile.domain.mlp.extension.toCoupangSchemeAction
import com.telvilia.mobile.domain.mlp.extension.toLoggingItem
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.CouponDownloadUseCase
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpLogger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * All three dependencies are nullable. A null logger skips logging. A null coupon use case skips
 * the download request. A null add-to-cart use case returns before the callback runs, so no event
 * follows.
 */
class EntityClickHandlerImpl(
    private val logger: MlpLogger?,
    private val couponDownloadUseCase: CouponDownloadUseCase?,
    private val addToCartUseCase: SingleUseCase<AddToCartUseCase.Response, AddToCartUseCase.Params>?,
) : EntityClickHandler {

    /**
     * Most events go through postValue, which can be called from any thread. LiveData delivers
     * only the last value posted before the main thread runs, so two quick posts can reach
     * observers as one.
     */
    private val mutableEntityEvent = MutableLiveData<WidgetListContract.ViewState>()
    override val entityEvent: LiveData<WidgetListContract.ViewState> = mutableEntityEvent

    /**
     * Holds the coupon-download and add-to-cart subscriptions so that reset and cleanup can stop
     * any pending results.
     */
    private val disposables = CompositeDisposable()

    override fun reset() {
        // clear() disposes the pending calls, but the container still accepts new ones, so the
        // handler stays usable.
        disposables.clear()
    }

    override fun cleanup() {
        // After dispose(), any disposable added later is disposed at once. Later download or cart
        // results are therefore dropped.
        disposables.dispose()
    }

    override fun onEntityClick(commonListEntity: CommonListEntity, viewProvider: () -> View?) {
        // Logging runs for every click, even when no event is posted afterwards.
        logEntityClick(commonListEntity)

        // An entity that already is an MlpActionEntity is used as is. Other entities are wrapped
        // by create, which may give null, so the next step uses a safe call.
        val action = if (commonListEntity is MlpActionEntity) {
            commonListEntity
        } else {
            MlpActionEntity.create(commonListEntity)
        }

        // A non-null state from the action takes precedence over every later check.
        val state = action?.processMlpAction()
        if (state != null) {
            mutableEntityEvent.postValue(state)
            return
        }

        // A scheme entity posts its own action if it has one. Otherwise it falls back to a page
        // click when that flag is on. Either way the method returns here.
        if (commonListEntity is MlpSchemeEntity) {
            commonListEntity.action?.let {
                mutableEntityEvent.postValue(it)
            } ?: run {
                if (MlpConfig.isPageClickEnabled()) {
                    mutableEntityEvent.postValue(WidgetListContract.ViewState.OnPageClick)
                }
            }
            return
        }

        // Each helper returns true when it has claimed the click. Because of this order, a product
        // with a secondary text moves to its scheme before it can reach onEntityActionClick.
        if (moveProductToScheme(commonListEntity)) return
        if (handleViewTypeClick(commonListEntity)) return

        when (commonListEntity) {
            is MlpViewStateEntity -> {
                // A null viewState posts nothing.
                commonListEntity.viewState?.let { mutableEntityEvent.postValue(it) }
            }
            is RemoveItemEntity -> mutableEntityEvent.postValue(
                WidgetListContract.ViewState.RemoveWidget(commonListEntity.realEntity),
            )
            is GroupNexPageEntity -> mutableEntityEvent.postValue(
                WidgetListContract.ViewState.FetchNextPageForGroup(commonListEntity.group),
            )
            is CommonListWrapperEntity -> handleWrapperClick(commonListEntity)
            is CouponEntity -> onCouponClick(commonListEntity)
            is CouponTicketEntity -> onCouponTicketClick(commonListEntity)
            is LapsedCouponEntity -> onLapsedCouponClick(commonListEntity)
            is EntityType.EntityAction -> onEntityActionClick(commonListEntity, viewProvider)
            is CommonActionEntity -> {
                // The flag decides whether the raw action is converted by the scheme-action
                // mapping before it is wrapped.
                val viewState = if (MlpConfig.isCoupangSchemeActionEnabled()) {
                    WidgetListContract.ViewState.HandleAction(toCoupangSchemeAction(commonListEntity.action))
                } else {
                    WidgetListContract.ViewState.HandleAction(commonListEntity.action)
                }
                mutableEntityEvent.postValue(viewState)
            }
            is MlpWidget -> {
                // Needed because the post happens inside nested lets. It is set only when the URL
                // is non-empty and its scheme entity yields an action.
                var eventPosted = false

                commonListEntity.url?.nullIfEmpty()?.let {
                    MlpSchemeEntity(it).action?.let { state ->
                        eventPosted = true
                        mutableEntityEvent.postValue(state)
                    }
                }

                if (eventPosted) return@onEntityClick

                // Reached when the widget has no usable URL or its scheme gives no action.
                if (MlpConfig.isPageClickEnabled()) {
                    mutableEntityEvent.postValue(WidgetListContract.ViewState.OnPageClick)
                }
            }
            else -> {
                if (MlpConfig.isPageClickEnabled()) {
                    mutableEntityEvent.postValue(WidgetListContract.ViewState.OnPageClick)
                }
            }
        }
    }

    /**
     * Each type keeps its logging data in a different nested field. Any missing link in the chain
     * passes null to logClick.
     */
    private fun logEntityClick(entity: CommonListEntity) {
        when (entity) {
            is ProductVitaminEntity -> {
                logger?.logClick(toLoggingItem(entity))

                // The ad click log is sent only behind its own flag, in addition to the regular
                // log.
                if (MlpConfig.isAdzerkClickLogEnabled()) {
                    AdzerkTrackingLogFacade.sendClickLog(entity.loggingVO?.adLog)
                }
            }
            is CouponTicketEntity -> {
                logger?.logClick(entity.downloadButton?.logging)
            }
            is LapsedCouponEntity -> {
                logger?.logClick(entity.couponBanner?.downloadButton?.logging)
            }
            is LinkEntity -> {
                logger?.logClick(entity.link?.logging)

                if (MlpConfig.isAdzerkLinkLogEnabled()) {
                    // The ad log is sent only when the flag is on and the link carries one.
                    entity.link?.logging?.adzerkLog?.let { adLog ->
                        AdzerkTrackingLogFacade.sendClickLog(adLog)
                    }
                }
            }
            is HeaderWrapperEntity -> {
                logger?.logClick(entity.header?.moreLink?.loggingVO)
            }
            else -> {
                logger?.logClick(entity?.loggingVO)
            }
        }
    }

    private fun onCouponClick(entity: CouponEntity) {
        // Only a URL that passes the scheme check posts an event. A null or other promotion URL
        // leaves the click without effect.
        var url = entity.promotionUrl
        if (url != null && SchemeUtil.isCoupangSchemeUrl(url)) {
            mutableEntityEvent.postValue(WidgetListContract.ViewState.MoveToScheme(url))
        }
    }

    private fun onCouponTicketClick(entity: CouponTicketEntity) {
        // The download result is turned into a copy of the ticket with the updated downloaded
        // flag.
        onDownloadCoupon(entity.downloadButton?.actionLink) { result ->
            mutableEntityEvent.postValue(updateCouponTicket(entity, result))
        }
    }

    private fun updateCouponTicket(
        entity: CommonListEntity,
        result: CouponDownloadUseCase.Result,
    ): WidgetListContract.ViewState.UpdateEntityAction {
        // Only onCouponTicketClick calls this, with a CouponTicketEntity, so the cast holds there.
        // Any other entity would throw ClassCastException.
        val couponTicket = entity as CouponTicketEntity

        // Only the first entry decides. For example, entries with downloaded true then false give
        // true, while a null or empty list gives false.
        val isDownloaded = result.downloadResult?.couponDownloadList?.firstOrNull()?.downloaded ?: false
        val ticket = couponTicket.copy(downloaded = isDownloaded)

        return WidgetListContract.ViewState.UpdateEntityAction(ticket)
    }

    private fun onLapsedCouponClick(entity: LapsedCouponEntity) {
        onDownloadCoupon(entity.couponBanner?.downloadButton?.actionLink) { result ->
            val isDownloaded = result.downloadResult?.couponDownloadList?.firstOrNull()?.downloaded ?: false

            // If the banner is null, the copy keeps a null banner and the update is still posted.
            val couponTicket = entity.couponBanner?.copy(downloaded = isDownloaded)
            val lapsedCoupon = entity.copy(couponBanner = couponTicket)

            mutableEntityEvent.postValue(WidgetListContract.ViewState.UpdateEntityAction(lapsedCoupon))
        }
    }

    private fun onDownloadCoupon(actionUrl: String?, handleResult: ((CouponDownloadUseCase.Result) -> Unit)?) {
        // A scheme action URL navigates instead of downloading. In that case handleResult is never
        // called.
        val schemeUrl = if (actionUrl?.let { SchemeUtil.isCoupangSchemeUrl(it) } == true) {
            actionUrl
        } else null

        if (schemeUrl != null) {
            mutableEntityEvent.postValue(WidgetListContract.ViewState.MoveToScheme(schemeUrl))
            return
        }

        // The URL is passed as given, possibly null. Errors are swallowed, so a failed download
        // posts no event.
        couponDownloadUseCase?.let {
            val param = CouponDownloadUseCase.Param(actionUrl)
            disposables.add(
                it(param)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result: CouponDownloadUseCase.Result ->
                            handleResult?.invoke(result)
                        },
                        { /*nothing to do*/ },
                    ),
            )
        }
    }

    private fun onEntityActionClick(entity: EntityType.EntityAction, viewProvider: () -> View?) {
        if (entity is ProductVitaminEntity) {
            // setValue delivers at once and must run on the main thread. The DoEntityAction posted
            // next arrives later, so observers see OnProductClick first.
            mutableEntityEvent.value = WidgetListContract.ViewState.OnProductClick(entity)
        }

        mutableEntityEvent.postValue(WidgetListContract.ViewState.DoEntityAction(entity, viewProvider))
    }

    private fun handleWrapperClick(entity: CommonListWrapperEntity) {
        when (entity) {
            is SearchKeywordWrapperEntity -> {
                (entity.data as? LinkVO)?.requestUri?.let { requestUri ->
                    val schemeUrl = if (SchemeUtil.isCoupangSchemeUrl(requestUri)) {
                        // Only a URL that passes the scheme check is used for a direct scheme
                        // move.
                        requestUri
                    } else null

                    schemeUrl?.let {
                        mutableEntityEvent.postValue(WidgetListContract.ViewState.MoveToScheme(it))
                        // Leaves the whole method so that MoveToSearch is not posted as well.
                        return@handleWrapperClick
                    }
                }

                // Reaching this line requires data to be a LinkVO. The hard cast fails otherwise,
                // unlike the safe cast above.
                mutableEntityEvent.postValue(WidgetListContract.ViewState.MoveToSearch(entity.data as LinkVO))
            }
            is TextTabItemWrapperEntity -> {
                // Only tab items of the tab-list group scroll. The tab id, if non-empty, is used
                // as the target widget name.
                entity
                    .takeIf { it.groupType == CommonViewType.WIDGET_TAB_LIST }
                    ?.let { wrapper ->
                        val data = wrapper.data as? TextTabItemVO

                        data?.id
                            ?.nullIfEmpty()
                            ?.let { mutableEntityEvent.postValue(
                                WidgetListContract.ViewState.ScrollToWidget(widgetName = it, recomputePinner = true, byUser = true)
                            ) }
                    }
            }
            is RouletteRewardEntity -> handleRouletteReward(entity)
        }
    }

    private fun handleRouletteReward(entity: RouletteRewardEntity) {
        // A reward without product info cannot be added to the cart and shows the error popup
        // instead.
        val productVitaminEntity =
            entity.data.rewardInfo?.productInfo

        if (productVitaminEntity != null) {
            // The callback runs on the main thread, which setValue requires. Success posts the
            // second popup and then the roulette marked as rewarded. Any other response, including
            // null from an error, shows the error popup.
            addToCart(productVitaminEntity) {
                if (it is AddToCartUseCase.Response.Success) {
                    mutableEntityEvent.setValue(
                        WidgetListContract.ViewState.ShowPopup(
                            entity.data.roulette.secondPopup, entity.data.roulette.popupCancelMode,
                        ),
                    )
                    mutableEntityEvent.setValue(
                        WidgetListContract.ViewState.UpdateEntityAction(
                            entity.data.roulette.copy(isRewarded = true),
                        ),
                    )
                } else {
                    mutableEntityEvent.setValue(
                        WidgetListContract.ViewState.ShowPopup(
                            entity.data.roulette.rouletteErrorPopup, entity.data.roulette.popupCancelMode,
                        ),
                    )
                }
            }
        } else {
            // Unlike the cart path, this runs synchronously on the caller's thread, which must be
            // the main thread for setValue.
            mutableEntityEvent.setValue(
                WidgetListContract.ViewState.ShowPopup(
                    entity.data.roulette.rouletteErrorPopup, entity.data.roulette.popupCancelMode,
                ),
            )
        }
    }

    /**
     * Builds the cart request from the product. When the use case is null, the callback is never
     * invoked.
     */
    private fun addToCart(entity: ProductVitaminEntity, function: ((AddToCartUseCase.Response?) -> Unit)?) {
        if (addToCartUseCase == null) {
            return
        }

        val disposable = addToCartUseCase.executeOnSchedulers(
            param = entity.toAddToCartParams(),
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    function?.invoke(response)
                },
                {
                    // Errors are mapped to null so that the caller handles them the same way as a
                    // failed response.
                    function?.invoke(null)
                },
            )
        disposables.add(disposable)
    }

    /**
     * Returns true only for the search bar type. The header type may post a scheme move, but it
     * still returns false, so onEntityClick goes on to the type switch.
     */
    private fun handleViewTypeClick(entity: CommonListEntity): Boolean {
        when (entity.commonViewType) {
            CommonViewType.MLP_WIDGET_HEADER -> {
                (entity as? HeaderWrapperEntity)?.header?.moreLink?.url?.let { requestUri ->
                    val schemeUrl = if (SchemeUtil.isCoupangSchemeUrl(requestUri)) {
                        requestUri
                    } else null

                    schemeUrl?.let {
                        mutableEntityEvent.postValue(WidgetListContract.ViewState.MoveToScheme(it))
                    }
                }
            }
            CommonViewType.MLP_SEARCH_BAR -> {
                (entity as? LinkEntity)?.link?.let { vo ->
                    vo.requestUri?.let { requestUri ->
                        val schemeUrl = if (SchemeUtil.isCoupangSchemeUrl(requestUri)) {
                            requestUri
                        } else null

                        schemeUrl?.let {
                            mutableEntityEvent.postValue(WidgetListContract.ViewState.MoveToScheme(it))
                            return true
                        }
                    }

                    // Reached when requestUri is null or fails the scheme check: the whole link VO
                    // is sent to search home.
                    mutableEntityEvent.postValue(WidgetListContract.ViewState.MoveToSearchHome(vo))
                }

                // The search bar claims the click even when the entity has no link and nothing was
                // posted.
                return true
            }
            else -> {}
        }

        return false
    }

    /**
     * A product, direct or inside a product widget, is routed by the secondary text from
     * DisplayItemData. No scheme check is applied to that text.
     */
    private fun moveProductToScheme(entity: CommonListEntity): Boolean {
        val schemeUrl = when (entity) {
            is ProductVitaminEntity -> entity

            is ProductWidgetEntity -> entity.product
            else -> null
        }?.let {
            DisplayItemData(it).secondaryText
        }

        // A non-product entity, or a null secondary text, leaves the click to the later handlers.
        schemeUrl ?: return false

        mutableEntityEvent.postValue(WidgetListContract.ViewState.MoveToScheme(schemeUrl))
        return true
    }
}
