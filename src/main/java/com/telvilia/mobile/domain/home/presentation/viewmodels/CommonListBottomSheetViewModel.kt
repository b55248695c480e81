/*
 * Runs add-to-cart requests for a common list shown in a bottom sheet and turns each outcome into
 * LiveData events that the view observes. addToCart builds request params from a product entity,
 * runs the use case on its schedulers within the view model's auto-dispose scope, and routes each
 * response type to a handler. The Success and Block handlers store the returned cart state on the
 * product, flag it and the groups holding it as dirty, repost the list and post a snackbar
 * message. HomeNavigator callbacks are forwarded to the section logger, the log facades or a
 * dispatch event.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.autoDispose

import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase
import com.telvilia.mobile.domain.home.domain.usecase.AddToCartUseCaseProvider
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger
import com.telvilia.mobile.domain.home.presentation.navigation.HomeNavigator
import com.telvilia.mobile.domain.home.presentation.viewstate.AddToCartMessageViewState
import com.telvilia.mobile.domain.home.presentation.viewstate.DispatchActionState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.postEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class CommonListBottomSheetViewModel @Inject constructor(
    private val sectionLogger: HomeSectionLogger,
    private val addToCartProvider: AddToCartUseCaseProvider,
) : AutoDisposeViewModel(), HomeNavigator {
    /**
     * Each add-to-cart response posts at most one message here, wrapped in an Event.
     */
    private val mutableMessages: MutableLiveData<Event<AddToCartMessageViewState>> = MutableLiveData()
    val messages: LiveData<Event<AddToCartMessageViewState>> = mutableMessages

    /**
     * Carries the list passed to addToCart back to observers after items in it were flagged dirty,
     * so the view can redraw them.
     */
    private val mutableEntityList: MutableLiveData<Event<List<CommonListEntity>>> = MutableLiveData()
    val entityList: LiveData<Event<List<CommonListEntity>>> = mutableEntityList
    /**
     * Filled only by dispatchIntent, pairing the clicked item with its extra data for the view to
     * act on.
     */
    private val mutableDispatchActions = MutableLiveData<Event<DispatchActionState>>()
    val dispatchActions: LiveData<Event<DispatchActionState>> = mutableDispatchActions

    /**
     * This is a custom getter, so provider.get() is called on every access rather than once at
     * construction.
     */
    private val addToCartUseCase: SingleUseCase<AddToCartUseCase.Params, AddToCartUseCase.Response>
        get() = addToCartProvider.get()

    fun addToCart(
        entityList: List<CommonListEntity>,
        targetEntity: ProductVitaminEntity,
    ) {
        // The subscription is bound to scopeProvider(). The error callback does nothing, and
        // Cancel posts nothing, so in those cases observers receive no event.
        addToCartUseCase.executeOnSchedulers(buildAddToCartParams(targetEntity)).autoDispose(scopeProvider()).subscribe({
            when (it) {
                is AddToCartUseCase.Response.Success -> {
                    onAddToCartSuccess(entityList, it)
                }
                is AddToCartUseCase.Response.Block -> {
                    onAddToCartBlock(entityList, it)
                }
                is AddToCartUseCase.Response.Fail -> {
                    onAddToCartFail(it)
                }
                is AddToCartUseCase.Response.Cancel -> {
                    // No-op
                }
            }
        }, {})
    }

    /**
     * DisplayItemData derives the ids, rank, popup URL and button type from the entity. The list
     * add-to-cart state read here is the one that onAddToCartSuccess and onAddToCartBlock store
     * under the same key, so a repeated request for the same product carries the state from the
     * previous response. The cast is nullable, so a product with no stored state passes null.
     */
    private fun buildAddToCartParams(entity: ProductVitaminEntity): AddToCartUseCase.Params {
        val displayItemData = DisplayItemData(entity)
        return AddToCartUseCase.Params(
            displayItemData.id,
            displayItemData.itemId,
            displayItemData.vendorItemId,
            entity,
            entity.getState(StateKey.LIST_ADD_TO_CART) as ListAddToCartVO?,
            displayItemData.commonPopupPageUrlFromAddToCartInfo,
            displayItemData.addToCartInfoButtonType,
            AddToCartUseCase.Source.HOME,
            displayItemData.rank,
            null,
            displayItemData.displayGroup,
        )
    }

    /**
     * The view model does not act on the dispatch itself; it posts it as an event for the view to
     * handle.
     */
    override fun dispatchIntent(
        listItemEntity: ListItemEntity,
        extraDTO: ExtraDTO,
    ) {
        mutableDispatchActions.postEvent(
            DispatchActionState(
                listItemEntity,
                extraDTO,
            )
        )
    }

    override fun itemClickLog(
        entity: ListItemEntity?,
        isHorizontalPaging: Boolean,
    ) {
        // The log path depends on the paging mode: true gives "/click_inner_item_list_page" and
        // false gives "/click_item_list_page". A null entity is passed on as is.
        val event = if (isHorizontalPaging) "/click_inner_item_list_page" else "/click_item_list_page"
        sectionLogger.sendItemLogging(entity, event)
    }

    override fun itemClickLog(vo: LinkVO?, viewType: CommonViewType) {
        sectionLogger.sendItemLogging(vo, viewType)
    }

    override fun logABTracking(vo: LoggingVO?) {
        ComponentLogFacade.sendAbTrackings(vo)
    }

    override fun logCreativeClick(vo: LoggingVO?) {
        // A null vo sends nothing. Otherwise the component click logs are sent first, then the ad
        // click log built from vo.adLog.
        vo?.let {
            ComponentLogFacade.sendClickLogs(vo)
            AdzerkTrackingLogFacade.sendClickLog(vo.adLog)
        }
    }

    /**
     * Follows the same steps as onAddToCartSuccess, but the message is a Block view state that
     * also keeps the response's icon resource.
     */
    fun onAddToCartBlock(
        entityList: List<CommonListEntity>,
        response: AddToCartUseCase.Response.Block,
    ) {
        // The list is updated only when the response names a product. The message and impression
        // log below are posted even without one.
        response.vitaminEntity?.let {
            response.addToCartVO?.let { vo -> it.addState(StateKey.LIST_ADD_TO_CART, vo) }
            // The groups containing the product are flagged first, then the product itself, so
            // both the container and the item are marked for redraw.
            entityList.markProductDirty(it)
            it.setDirtyFlag(true)
            mutableEntityList.postValue(Event(entityList))
        }

        mutableMessages.postValue(Event(toBlockViewState(response)))
        sectionLogger.logAddToCartImpression()
    }

    private fun toBlockViewState(block: AddToCartUseCase.Response.Block): AddToCartMessageViewState.Block {
        return AddToCartMessageViewState.Block(
            block.snackBarMessage,
            block.shouldShowSnackBarActionButton,
            block.iconRes,
        )
    }

    fun onAddToCartFail(response: AddToCartUseCase.Response.Fail) {
        // overwriteError selects the Overwrite state, which carries only the message. Otherwise
        // the Fail state carries the message and the icon. In both cases a null message becomes an
        // empty string, and no list or dirty flag is touched.
        if (response.overwriteError) {
            mutableMessages.postValue(Event(toOverwriteViewState(response)))
        } else {
            mutableMessages.postValue(Event(toFailViewState(response)))
        }
    }

    private fun toFailViewState(fail: AddToCartUseCase.Response.Fail): AddToCartMessageViewState.Fail {
        return AddToCartMessageViewState.Fail(
            fail.message.orEmpty(),
            fail.iconRes
        )
    }

    private fun toOverwriteViewState(fail: AddToCartUseCase.Response.Fail): AddToCartMessageViewState.Overwrite {
        return AddToCartMessageViewState.Overwrite(fail.message.orEmpty())
    }

    fun onAddToCartSuccess(
        entityList: List<CommonListEntity>,
        response: AddToCartUseCase.Response.Success,
    ) {
        // postValue lets this run off the main thread. A null snackbar message is sent as an empty
        // string, and the impression is logged after the message is posted.
        response.vitaminEntity?.let {
            response.addToCartVO?.let { vo -> it.addState(StateKey.LIST_ADD_TO_CART, vo) }
            entityList.markProductDirty(it)
            it.setDirtyFlag(true)
            mutableEntityList.postValue(Event(entityList))
        }
        mutableMessages.postValue(Event(toSuccessViewState(response)))
        sectionLogger.logAddToCartImpression()
    }

    private fun toSuccessViewState(success: AddToCartUseCase.Response.Success): AddToCartMessageViewState.Success {
        return AddToCartMessageViewState.Success(
            success.snackBarMessage.orEmpty(),
            success.shouldShowSnackBarActionButton
        )
    }

    override fun updateAdvertisement(title: String?, entity: DynamicTemplateEntity) {
        // no-op
    }

    override fun onCleared() {
        // Clears the logger's horizontal item list before the base class tears down the view
        // model.
        sectionLogger.clearHorizontalItemList()
        super.onCleared()
    }
}

// Marks every product group that contains the given entity as dirty so it gets redrawn.
fun List<CommonListEntity>.markProductDirty(entity: ProductVitaminEntity?) {
    // A null entity returns at once, leaving every flag unchanged.
    entity ?: return

    forEach { commonListEntity ->
        if (commonListEntity is MixedProductGroupEntity) {
            // Only these five view types are checked. Other group types, and entities that are not
            // MixedProductGroupEntity, are skipped even if they hold the product. For example, if
            // a DOUBLE_GRID group and a group of another type both contain the product, only the
            // DOUBLE_GRID group is flagged.
            if (commonListEntity.commonViewType == CommonViewType.HORIZONTAL_LIST_FEED_CAROUSEL ||
                commonListEntity.commonViewType == CommonViewType.DOUBLE_GRID ||
                commonListEntity.commonViewType == CommonViewType.RDS_CAROUSEL ||
                commonListEntity.commonViewType == CommonViewType.COUPON_EXPIRATION_WIDGET ||
                commonListEntity.commonViewType == CommonViewType.HORIZONTAL_PAGING_CAROUSEL
            ) {
                // find stops at the first product equal to the entity, and the group is flagged
                // only when one is found.
                commonListEntity
                    .productEntities
                    .find { productEntity -> entity == productEntity }
                    ?.let { commonListEntity.setDirtyFlag(true) }
            }
        }
    }
}
