/*
 * Runs add-to-cart and related cart changes for search results and turns each outcome into a UI
 * event or a navigation event. Public entry points build use-case params from either a product
 * entity (Either.Left) or an AddToCartVO (Either.Right). They run the matching use case bound to
 * the lifecycle scope and route its Success, Block or Fail result to handlers that write the new
 * cart state, update the pending collections in SearchResultModel and post AddToCartUIEvent values
 * on uiEvents. Cart state is kept either on the entity or in a shared store keyed by vendor item
 * id; updateCartState and getCartState choose between them. Items whose state came back disabled
 * or blocked are remembered and rewritten on the next onResume.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import autodispose2.AutoDispose;
import autodispose2.FlowableSubscribeProxy;
import autodispose2.SingleSubscribeProxy;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO;
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.action.OptionTableReplaceCartVO;
import com.telvilia.front.datamodel.common.definition.action.ShowSimilarProductsWidgetActionVO;
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO;
import com.telvilia.mobile.common.abtest.schema.FeatureTracking;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.sharedpref.StaticPolicySharedPreference;
import com.telvilia.mobile.common.domain.GetThresholdProgressUseCase;
import com.telvilia.mobile.common.domain.SingleUseCase;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.cart.AddQuantityToCartVO;
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.rds.action.OpenPacActionVO;
import com.telvilia.mobile.common.dto.rds.action.OpenPacVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndFreshThresholdLinkActionVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndFreshThresholdLinkVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndOpenPacVO;
import com.telvilia.mobile.common.dto.rds.action.RemoveFromCartVO;
import com.telvilia.mobile.common.dto.rds.action.SubtractFromCartVO;
import com.telvilia.mobile.common.dto.router.MoveToDirectPurchaseDataVO;
import com.telvilia.mobile.common.dto.router.MoveToDirectPurchaseRouterVO;
import com.telvilia.mobile.common.dto.router.RouterActionVO;
import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO;
import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.util.StringResourceProvider;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntityExtensionKt;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.OptionTableBottomSheetContentVO;
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.ReplaceCartResultSnackBarVO;
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.ReplaceCartUseCase;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ActionAfterAddCartTriggerCondition;
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Params;
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Response;
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase.Source;
import com.telvilia.mobile.domain.checkout.common.dto.OneClickPurchaseFallbackInfo;
import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;
import com.telvilia.mobile.domain.search.di.provider.cart.CartStateUseCaseProvider;
import com.telvilia.mobile.domain.search.di.provider.commonlist.CommonListUseCaseProvider;
import com.telvilia.mobile.domain.search.domain.contract.search.RemoveFromCartUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.SubtractFromCartUseCase;
import com.telvilia.mobile.domain.search.domain.contract.search.UpRankProductUseCase;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTracking;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.event.AddToCartUIEvent;
import com.telvilia.mobile.domain.search.presentation.event.SearchRedesignEvent;
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;
import com.telvilia.mobile.domain.search.presentation.resource.SearchStrings;
import com.telvilia.mobile.domain.search.util.Either;
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.LiveEvent;
import com.telvilia.mobile.foundation.arch.MutableLiveEvent;
import com.telvilia.mobile.foundation.arch.Publisher;
import com.telvilia.mobile.foundation.arch.Subscriber;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@HiltViewModel
public class AddToCartViewModel extends AutoDisposeViewModel implements AddToCartPresenterContract {

    /**
     * Single outlet for every UI event this class raises; getAddToCartUIEvents hands it out typed
     * as LiveEvent, so observers see the events but cannot post them.
     */
    private final MutableLiveEvent<AddToCartUIEvent> uiEvents = new MutableLiveEvent<>();
    private final CommonListUseCaseProvider commonListUseCaseProvider;
    /**
     * executeOnSchedulers on this use case yields a Single that is cast to a SingleSubscribeProxy
     * of Response once it is bound to the lifecycle scope.
     */
    private final SingleUseCase addToCartUseCase;
    /**
     * Holds the two pending collections, impression items (entities) and selected keywords (vendor
     * item ids), that onResume drains; several handlers add to or remove from them.
     */
    private final SearchResultModel searchResultModel;
    private final DeviceUser deviceUser;
    /**
     * Receives the product id of each find-similar event seen on the router event stream.
     */
    private final FindSimilarProductsAddToCartChecker findSimilarChecker;
    /**
     * Every navigation (cart screen, login) is posted here wrapped in an Event.
     */
    private final Publisher routerPublisher;
    private final SearchTracking searchTracking;
    /**
     * Looked up by the adult-auth policy key to find the popup content for the adult verification
     * prompt.
     */
    private final StaticPolicySharedPreference staticPolicyPreference;
    /**
     * Shared cart-state store with get, update and observe use cases, all keyed by vendor item id
     * as a String.
     */
    private final CartStateUseCaseProvider cartStateUseCaseProvider;
    private final ReplaceCartUseCase replaceCartUseCase;
    private final UpRankProductUseCase upRankProductUseCase;
    private final GetThresholdProgressUseCase thresholdProgressUseCase;
    private final SubtractFromCartUseCase subtractFromCartUseCase;
    private final RemoveFromCartUseCase removeFromCartUseCase;
    private final StringResourceProvider stringResourceProvider;
    /**
     * Holds only the most recently started add, quantity, option-table, up-rank or threshold
     * subscription; each such call overwrites it. Remove, subtract and replace calls do not store
     * theirs. Every subscription is also bound to the lifecycle scope through AutoDispose.
     */
    private Disposable pendingSubscription;

    /**
     * Besides storing the dependencies, subscribes once to the router event stream for the whole
     * lifetime of the ViewModel. routerEventSubscriber and crashlyticsWrapper are used only for
     * that subscription and are not kept as fields.
     */
    @Inject
    public AddToCartViewModel(
            SearchTrackingLogger searchTracking,
            CommonListUseCaseProvider commonListUseCaseProvider,
            SingleUseCase addToCartUseCase,
            SearchResultModel searchResultModel,
            DeviceUser deviceUser,
            FindSimilarProductsAddToCartChecker findSimilarChecker,
            Publisher routerPublisher,
            Subscriber routerEventSubscriber,
            CrashlyticsWrapper crashlyticsWrapper,
            StaticPolicySharedPreference staticPolicyPreference,
            CartStateUseCaseProvider cartStateUseCaseProvider,
            ReplaceCartUseCase replaceCartUseCase,
            UpRankProductUseCase upRankProductUseCase,
            GetThresholdProgressUseCase thresholdProgressUseCase,
            SubtractFromCartUseCase subtractFromCartUseCase,
            RemoveFromCartUseCase removeFromCartUseCase,
            StringResourceProvider stringResourceProvider) {
        this.commonListUseCaseProvider = commonListUseCaseProvider;
        this.addToCartUseCase = addToCartUseCase;
        this.searchResultModel = searchResultModel;
        this.deviceUser = deviceUser;
        this.findSimilarChecker = findSimilarChecker;
        this.routerPublisher = routerPublisher;
        this.searchTracking = searchTracking;
        this.staticPolicyPreference = staticPolicyPreference;
        this.cartStateUseCaseProvider = cartStateUseCaseProvider;
        this.replaceCartUseCase = replaceCartUseCase;
        this.upRankProductUseCase = upRankProductUseCase;
        this.thresholdProgressUseCase = thresholdProgressUseCase;
        this.subtractFromCartUseCase = subtractFromCartUseCase;
        this.removeFromCartUseCase = removeFromCartUseCase;
        this.stringResourceProvider = stringResourceProvider;

        ((FlowableSubscribeProxy<SearchRedesignEvent>) routerEventSubscriber.invoke()
                .M(Event::getContent)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider())))
                .subscribe(this::handleFindSimilarEvent, crashlyticsWrapper::logException);
    }

    // ========== Cart State Utilities ==========

    private void updateCartState(ProductVitaminEntity entity, ListAddToCartVO cartState, String vendorItemId) {
        // Writes cartState to wherever this item's state lives. A Lego entity goes to the shared
        // store under its vendor item id as a String, any other entity keeps it in its own state
        // under LIST_ADD_TO_CART, and with no entity the given vendorItemId is the store key. With
        // both arguments null the call does nothing, so callers may pass an id that could be null
        // without checking it first.
        if (entity != null) {
            if (entity instanceof LegoProductEntity) {
                cartStateUseCaseProvider.getUpdateCartStateUseCase()
                        .invoke(String.valueOf(entity.getVendorItemId()), cartState);
            } else {
                entity.addState(StateKey.LIST_ADD_TO_CART, cartState);
            }
        } else if (vendorItemId != null) {
            cartStateUseCaseProvider.getUpdateCartStateUseCase()
                    .invoke(vendorItemId, cartState);
        }
    }

    /**
     * Reads from the same place updateCartState writes to, so the two branches must stay in step.
     * Returns null when both arguments are null or nothing is stored; the non-Lego branch casts
     * whatever object sits under LIST_ADD_TO_CART.
     */
    @Nullable
    private ListAddToCartVO getCartState(ProductVitaminEntity entity, String vendorItemId) {
        if (entity != null) {
            if (entity instanceof LegoProductEntity) {
                return cartStateUseCaseProvider.getGetCartStateUseCase()
                        .invoke(String.valueOf(entity.getVendorItemId()));
            } else {
                return (ListAddToCartVO) entity.getState(StateKey.LIST_ADD_TO_CART);
            }
        } else if (vendorItemId != null) {
            return cartStateUseCaseProvider.getGetCartStateUseCase()
                    .invoke(vendorItemId);
        }
        return null;
    }

    /**
     * Public lookup that always asks the shared store, ignoring any state kept on an entity
     * object.
     */
    public ListAddToCartVO getCartStateForVendorItem(String vendorItemId) {
        return cartStateUseCaseProvider.getGetCartStateUseCase().invoke(vendorItemId);
    }

    /**
     * A missing state or a missing condition counts as met, so with no trigger condition the
     * one-click purchase path is always tried. Otherwise the condition is evaluated on the current
     * quantity alone.
     */
    private static boolean shouldTrigger(ListAddToCartVO cartState, ActionAfterAddCartTriggerCondition condition) {
        if (cartState == null || condition == null) return true;
        return condition.evaluate(cartState.getCurrentQuantity());
    }

    // ========== Mappers ==========

    private Params buildParams(ProductVitaminEntity entity, String type2, DisplayItemData displayItemData) {
        // Entity params carry the entity's own stored cart state and an empty string instead of a
        // null type2. All values are positional, so their order must match the Params constructor.
        return new Params(
                displayItemData.getCategoryLabel(),
                displayItemData.getStatusName(),
                displayItemData.getModelName(),
                entity,
                getCartState(entity, null),
                displayItemData.getRegion(),
                type2 != null ? type2 : "",
                Source.SRP,
                displayItemData.getDoubleValue(),
                null,
                displayItemData.getDisplayGroup()
        );
    }

    /**
     * Used for option-table adds of an AddToCartVO: no cart state is attached and the
     * no-validations flag is false, unlike startAddToCart, which looks the state up first. It is
     * static so it can serve as a method reference inside Either.fold.
     */
    private static Params buildAddParams(AddToCartVO data) {
        return new Params(data, null, Source.SRP, false);
    }

    /**
     * Differs from buildParams by passing no cart state and the raw type2, which may be null. Like
     * buildAddParams it is static for use as a method reference.
     */
    private static Params buildParamsForEntity(ProductVitaminEntity entity) {
        DisplayItemData displayItemData = new DisplayItemData(entity);
        return new Params(
                displayItemData.getCategoryLabel(),
                displayItemData.getStatusName(),
                displayItemData.getModelName(),
                entity,
                null,
                displayItemData.getRegion(),
                displayItemData.getType2(),
                Source.SRP,
                displayItemData.getDoubleValue(),
                null,
                displayItemData.getDisplayGroup()
        );
    }

    // ========== Core Add-to-Cart ==========

    @Override
    public void addToCart(@NonNull ProductVitaminEntity entity) {
        // Entity path: the entity is wrapped as Either.Left and DisplayItemData's getName2 value
        // is passed as the adult-auth policy key, so an empty value skips the adult check. No
        // success action, trigger condition or Lego model goes along.
        DisplayItemData displayItemData = new DisplayItemData(entity);
        Params params = buildParams(entity, displayItemData.getType2(), displayItemData);
        checkAdultAuthAndAdd(new Either.Left<>(entity), params, displayItemData.getName2(),
                displayItemData.getLoggingInfo(), null, null, null);
    }

    /**
     * Plain AddToCartVO add, validations on and no Lego model; the trigger condition later decides
     * whether a one-click purchase action may fire.
     */
    public void addToCartWithAction(@NonNull AddToCartVO addToCartVO, @Nullable LoggingVO logging,
                                    @Nullable ActionVO onSuccessAction,
                                    @Nullable ActionAfterAddCartTriggerCondition triggerCondition) {
        startAddToCart(addToCartVO, logging, onSuccessAction, triggerCondition, false, null);
    }

    /**
     * Does nothing when there is no add-cart data. The OpenPac data, when present, is wrapped as
     * the success action so that a successful add emits an OpenPac event instead of a plain
     * message.
     */
    public void addQatcAndOpenPac(@NonNull QATCAndOpenPacVO qatcAndOpenPac, @Nullable LoggingVO logging) {
        AddToCartVO addCartData = qatcAndOpenPac.getAddCartData();
        if (addCartData == null) return;
        ActionVO openPacAction = qatcAndOpenPac.getOpenPac() != null
                ? new OpenPacActionVO(qatcAndOpenPac.getOpenPac()) : null;
        // Boolean.TRUE.equals treats a null flag as false, so validations are skipped only when
        // the flag is explicitly true.
        startAddToCart(addCartData, logging, openPacAction, null,
                Boolean.TRUE.equals(qatcAndOpenPac.getNoValidationsForAddToCart()), null);
    }

    /**
     * Sets a quantity without the adult-auth check that startAddToCart runs, and returns quietly
     * when there is no add-cart data. Its result is handled by handleQuantityResponse, not the
     * shared response handlers.
     */
    public void addQuantityToCart(@NonNull AddQuantityToCartVO addQuantityToCart) {
        AddToCartVO addCartData = addQuantityToCart.getAddCartData();
        if (addCartData == null) return;

        String vendorItemId = addCartData.getVendorItemId();
        // The current state is read from the shared store by vendor item id and sent along so the
        // use case can compare it with the requested quantity.
        ListAddToCartVO cartState = getCartState(null, vendorItemId);
        int newQuantity = addQuantityToCart.getNewQuantity();

        Params params = new Params(addCartData, cartState, Source.SRP, false);

        pendingSubscription = ((SingleSubscribeProxy<Response>) addToCartUseCase.executeOnSchedulers(params)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider())))
                .subscribe(response -> handleQuantityResponse(vendorItemId, newQuantity, response));
    }

    /**
     * Success writes the returned state and picks at most one message from the returned
     * quantities. Block writes the state, queues the id for onResume and shows the block message.
     * Fail shows a failure message that may close the screen.
     */
    private void handleQuantityResponse(String vendorItemId, int newQuantity, Response response) {
        if (response instanceof Response.Success) {
            Response.Success success = (Response.Success) response;
            ListAddToCartVO cartState = success.getCartState();
            if (cartState != null && vendorItemId != null) {
                updateCartState(null, cartState, vendorItemId);

                int currentQuantity = cartState.getCurrentQuantity();
                int maxQuantity = cartState.getMaxQuantity();
                // A positive maximum that has been reached wins over the requested-quantity check.
                // Example: max 5 and current 5 gives the limit message with "5"; max 0 is treated
                // as no limit and falls through to the next check.
                if (maxQuantity > 0 && currentQuantity >= maxQuantity) {
                    // Any maximum of 99 or more gets the fixed hundred-limit message instead of a
                    // message with the number in it.
                    String message = maxQuantity >= 99
                            ? stringResourceProvider.getAddToCartSnackBarMessageLimitOfHundred()
                            : stringResourceProvider.getAddToCartSnackBarMessageLimitOfMaximum(
                                    String.valueOf(maxQuantity));
                    showSuccessMessage(message, SearchStrings.MOVE, null, null);
                } else if (currentQuantity != newQuantity) {
                    // The returned quantity differs from the one asked for, e.g. 3 requested and 4
                    // returned; when they match and no limit is hit, no message is shown at all.
                    showSuccessMessage(
                            stringResourceProvider.getAddToCartSnackBarMessageQuantityIncreased(),
                            SearchStrings.MOVE, null, null);
                }
            }
        } else if (response instanceof Response.Block) {
            Response.Block block = (Response.Block) response;
            ListAddToCartVO cartState = block.getCartState();
            if (cartState != null && vendorItemId != null) {
                updateCartState(null, cartState, vendorItemId);
                // Putting the id into the selected keywords makes applyPendingVendorCarts rewrite
                // this state on the next onResume.
                searchResultModel.addSelectedKeyword(vendorItemId);
            }
            // The move action appears only when the response asks for it; the message still goes
            // through the success-message event.
            SearchStrings actionText = block.getShowMoveAction() ? SearchStrings.MOVE : null;
            showSuccessMessage(block.getMessage(), actionText, null, null);
        } else if (response instanceof Response.Fail) {
            Response.Fail fail = (Response.Fail) response;
            showFailureMessage(fail.getMessage(), fail.isShowErrorPage(), fail.getErrorCode(), null);
        }
    }

    // ========== Option Table ==========

    public void addWithOptionTable(@NonNull OptionTableBottomSheetVO optionTableData,
                                   @Nullable LoggingVO logging,
                                   @NonNull Either addCartData,
                                   @Nullable OptionTableBottomSheetContentVO optionTableBottomSheetData,
                                   @Nullable ActionVO onSuccessAction,
                                   @Nullable LegoProductEntity legoModel) {
        // Chooses the params builder by which side of the Either is filled. This path skips the
        // adult-auth check and passes no trigger condition.
        Params params = (Params) addCartData.fold(
                (Function1<ProductVitaminEntity, Params>) AddToCartViewModel::buildParamsForEntity,
                (Function1<AddToCartVO, Params>) AddToCartViewModel::buildAddParams
        );

        // The stored subscription replaces any earlier one in pendingSubscription.
        pendingSubscription = ((SingleSubscribeProxy<Response>) addToCartUseCase.executeOnSchedulers(params)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider())))
                .subscribe(response -> handleOptionTableResponse(addCartData, optionTableData,
                        optionTableBottomSheetData, logging, onSuccessAction, legoModel, response));
    }

    /**
     * On success the cart state is written first, then the option-table bottom sheet is opened
     * with the new state, and after that the similar-products widget is shown if one is requested.
     * Block and Fail reuse the shared handlers.
     */
    private void handleOptionTableResponse(@NonNull Either addCartData,
                                           @NonNull OptionTableBottomSheetVO optionTableData,
                                           @Nullable OptionTableBottomSheetContentVO optionTableBottomSheetData,
                                           @Nullable LoggingVO logging,
                                           @Nullable ActionVO onSuccessAction,
                                           @Nullable LegoProductEntity legoModel,
                                           Response response) {
        if (response instanceof Response.Success) {
            Response.Success success = (Response.Success) response;
            ListAddToCartVO cartState = success.getCartState();
            // A success without cart state ends here: no state write, no bottom sheet and no
            // widget.
            if (cartState == null) return;

            addCartData.fold(
                    (Function1<ProductVitaminEntity, Unit>) entity -> this.refreshEntityQuantity(cartState, entity),
                    (Function1<AddToCartVO, Unit>) data -> this.refreshVendorQuantity(cartState, data)
            );

            // Posted after the state write so the sheet opens with the state that has just been
            // stored.
            uiEvents.setEvent(new AddToCartUIEvent.ShowOptionTableBottomSheet(
                    optionTableData, cartState, addCartData, optionTableBottomSheetData, logging));

            // The widget needs all three: the right action type, non-null action data and a Lego
            // model to anchor it.
            if (onSuccessAction instanceof ShowSimilarProductsWidgetActionVO
                    && onSuccessAction.getData() != null && legoModel != null) {
                uiEvents.setEvent(new AddToCartUIEvent.ShowSimilarProductsWidget(
                        ((ShowSimilarProductsWidgetActionVO) onSuccessAction).getData(), legoModel));
            }
        } else if (response instanceof Response.Block) {
            // Null logging, because this path has no logging value at hand for the block message.
            handleBlockResponse((Response.Block) response, addCartData, null);
        } else if (response instanceof Response.Fail) {
            Response.Fail fail = (Response.Fail) response;
            handleFailResponse(addCartData, fail.getMessage(), fail.isShowErrorPage(), fail.getErrorCode());
        }
    }

    /**
     * Lego entities get no refresh event here because their state lives in the shared store; other
     * entities are refreshed by passing the entity itself, without the widget lookup that
     * refreshWidgetQuantity does.
     */
    private Unit refreshEntityQuantity(ListAddToCartVO cartState, ProductVitaminEntity entity) {
        updateCartState(entity, cartState, null);
        if (!(entity instanceof LegoProductEntity)) {
            uiEvents.setEvent(new AddToCartUIEvent.RefreshAddToCartQuantity(entity));
        }
        return Unit.INSTANCE;
    }

    /**
     * Store-only update; a null vendor item id makes updateCartState a no-op.
     */
    private Unit refreshVendorQuantity(ListAddToCartVO cartState, AddToCartVO data) {
        updateCartState(null, cartState, data.getVendorItemId());
        return Unit.INSTANCE;
    }

    // ========== Cart Mutations ==========

    public void removeFromCart(@NonNull RemoveFromCartVO removeFromCartData) {
        // Sends the stored state along with the request; this subscription is not kept in
        // pendingSubscription and relies only on the lifecycle binding.
        ListAddToCartVO cartState = getCartState(null, removeFromCartData.getVendorItemId());
        RemoveFromCartUseCase.Param params = new RemoveFromCartUseCase.Param(removeFromCartData, cartState);

        ((SingleSubscribeProxy<RemoveFromCartUseCase.Result>) removeFromCartUseCase.invoke(params)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider())))
                .subscribe(this::handleRemoveResult);
    }

    /**
     * Success writes the returned state when there is one; Fail shows a message that never closes
     * the screen, whatever the error.
     */
    private void handleRemoveResult(RemoveFromCartUseCase.Result result) {
        if (result instanceof RemoveFromCartUseCase.Result.Success) {
            RemoveFromCartUseCase.Result.Success success = (RemoveFromCartUseCase.Result.Success) result;
            if (success.getCartState() != null) {
                updateCartState(null, success.getCartState(), success.getVendorItemId());
            }
        } else if (result instanceof RemoveFromCartUseCase.Result.Fail) {
            RemoveFromCartUseCase.Result.Fail fail = (RemoveFromCartUseCase.Result.Fail) result;
            showFailureMessage(fail.getMessage(), false, fail.getErrorCode(), null);
        }
    }

    /**
     * Same flow as removeFromCart, but its result may also carry a success message.
     */
    public void subtractFromCart(@NonNull SubtractFromCartVO subtractFromCartData) {
        ListAddToCartVO cartState = getCartState(null, subtractFromCartData.getVendorItemId());
        SubtractFromCartUseCase.Param params = new SubtractFromCartUseCase.Param(subtractFromCartData, cartState);

        ((SingleSubscribeProxy<SubtractFromCartUseCase.Result>) subtractFromCartUseCase.invoke(params)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider())))
                .subscribe(this::handleSubtractResult);
    }

    private void handleSubtractResult(SubtractFromCartUseCase.Result result) {
        if (result instanceof SubtractFromCartUseCase.Result.Success) {
            SubtractFromCartUseCase.Result.Success success = (SubtractFromCartUseCase.Result.Success) result;
            if (success.getCartState() != null) {
                updateCartState(null, success.getCartState(), success.getVendorItemId());
            }
            // A message appears only when the result both asks for one and supplies text.
            if (success.getShowMessage() && success.getMessage() != null) {
                showSuccessMessage(success.getMessage(), SearchStrings.MOVE, null, null);
            }
        } else if (result instanceof SubtractFromCartUseCase.Result.Fail) {
            SubtractFromCartUseCase.Result.Fail fail = (SubtractFromCartUseCase.Result.Fail) result;
            showFailureMessage(fail.getMessage(), false, fail.getErrorCode(), null);
        }
    }

    /**
     * Null URL or vendor item id become empty strings before the request is built.
     */
    public void replaceCart(@NonNull OptionTableReplaceCartVO replaceCartItem,
                            @Nullable ListAddToCartVO listAddToCartVO,
                            @Nullable Either callBack) {
        String replaceCartUrl = replaceCartItem.getReplaceCartUrl() != null
                ? replaceCartItem.getReplaceCartUrl() : "";
        String vendorItemId = replaceCartItem.getVendorItemId() != null
                ? replaceCartItem.getVendorItemId() : "";

        // Requests one unit. With no cart state at hand, the cart item id falls back to 0L and the
        // current quantity to 0.
        ReplaceCartUseCase.ReplaceCartRequest request = new ReplaceCartUseCase.ReplaceCartRequest(
                replaceCartUrl,
                vendorItemId,
                1,
                listAddToCartVO != null && listAddToCartVO.getCartItemId() != null
                        ? listAddToCartVO.getCartItemId() : 0L,
                listAddToCartVO != null ? listAddToCartVO.getCurrentQuantity() : 0
        );

        ((SingleSubscribeProxy<ReplaceCartUseCase.Result>) replaceCartUseCase.invoke(request)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider())))
                .subscribe(result -> handleReplaceResult(listAddToCartVO, callBack, result));
    }

    /**
     * Only a ReplaceCartResponse is acted on; any other result type is ignored without a message.
     */
    private void handleReplaceResult(@Nullable ListAddToCartVO listAddToCartVO,
                                     @Nullable Either callBack,
                                     ReplaceCartUseCase.Result result) {
        if (result instanceof ReplaceCartUseCase.Result.ReplaceCartResponse) {
            ListAddToCartVO modifiedCartState = null;
            if (listAddToCartVO != null) {
                // The stored quantity is lowered by one and the boolean flag is set to true, e.g.
                // current 3 becomes 2 while max and cart item id stay the same. Without a prior
                // state nothing is derived.
                modifiedCartState = listAddToCartVO.copy(
                        listAddToCartVO.getCurrentQuantity() - 1,
                        listAddToCartVO.getMaxQuantity(),
                        true,
                        listAddToCartVO.getCartItemId()
                );
            }

            // The state is written back only when both a callback target and a derived state
            // exist; the snack bar below is shown either way.
            if (callBack != null && modifiedCartState != null) {
                ListAddToCartVO finalModified = modifiedCartState;
                callBack.fold(
                        (Function1<ProductVitaminEntity, Unit>) entity -> updateEntityAfterReplace(finalModified, entity),
                        (Function1<AddToCartVO, Unit>) data -> updateVendorAfterReplace(finalModified, data)
                );
            }

            ReplaceCartUseCase.Result.ReplaceCartResponse response =
                    (ReplaceCartUseCase.Result.ReplaceCartResponse) result;
            // The snack-bar message is shown only when the response includes one.
            ReplaceCartResultSnackBarVO snackBar = response.getResponse().getSnackBar();
            if (snackBar != null) {
                showSuccessMessage(snackBar.getMessage(), SearchStrings.MOVE, null, null);
            }
        }
    }

    /**
     * Entity side of a replace: writes the state, then asks the list to refresh that item's
     * quantity.
     */
    private Unit updateEntityAfterReplace(ListAddToCartVO cartState, ProductVitaminEntity entity) {
        updateCartState(entity, cartState, null);
        refreshWidgetQuantity(entity);
        return Unit.INSTANCE;
    }

    /**
     * Vendor side of a replace: writes the state to the store only.
     */
    private Unit updateVendorAfterReplace(ListAddToCartVO cartState, AddToCartVO data) {
        updateCartState(null, cartState, data.getVendorItemId());
        return Unit.INSTANCE;
    }

    @Override
    public void upRankAndMoveToCart(@NonNull ProductVitaminEntity entity) {
        DisplayItemData displayItemData = new DisplayItemData(entity);
        // The ignore flag is read from the item's map field under "ignoreAddingIfExist" and
        // defaults to false when absent.
        boolean ignoreExist = DisplayItemExtractUtil.getBoolean(
                displayItemData.getMapField(), "ignoreAddingIfExist", false);

        UpRankProductUseCase.Param params = new UpRankProductUseCase.Param(
                displayItemData.getCategoryLabel(),
                displayItemData.getModelName(),
                entity,
                ignoreExist
        );

        // Whatever the use case returns, handleUpRankResult moves to the cart.
        pendingSubscription = ((SingleSubscribeProxy<UpRankProductUseCase.Result>) upRankProductUseCase.invoke(params)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider())))
                .subscribe(result -> handleUpRankResult(result));
    }

    @Override
    public void upRankAndMoveToCart(@NonNull UpRankProductAndMoveToCartVO upRankProductAndMoveToCart) {
        // An empty id skips the use case and goes straight to the cart screen.
        if (StringUtil.isEmpty(upRankProductAndMoveToCart.getId())) {
            routerPublisher.invoke(new Event<>(SearchRouterEvent.MoveToCartActivity.INSTANCE));
        } else {
            UpRankProductUseCase.Param params = new UpRankProductUseCase.Param(upRankProductAndMoveToCart);
            pendingSubscription = ((SingleSubscribeProxy<UpRankProductUseCase.Result>) upRankProductUseCase.invoke(params)
                    .to(AutoDispose.autoDisposable(getLifecycleScopeProvider())))
                    .subscribe(result -> handleUpRankResult(result));
        }
    }

    private void handleUpRankResult(UpRankProductUseCase.Result result) {
        // The cart is opened whatever the result is
        routerPublisher.invoke(new Event<>(SearchRouterEvent.MoveToCartActivity.INSTANCE));
    }

    // ========== Threshold Progress ==========

    public void fetchThresholdProgress(@NonNull String link, @NonNull String sourceType, boolean isLimit) {
        // The third Param argument is always false here.
        GetThresholdProgressUseCase.Param params = new GetThresholdProgressUseCase.Param(link, isLimit, false);
        pendingSubscription = ((SingleSubscribeProxy<GetThresholdProgressUseCase.Result>) thresholdProgressUseCase.invoke(params)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider())))
                .subscribe(result -> handleThresholdResult(sourceType, result));
    }

    /**
     * Only a Success produces a nudge event; any other result is dropped silently.
     */
    private void handleThresholdResult(String sourceType, GetThresholdProgressUseCase.Result result) {
        if (result instanceof GetThresholdProgressUseCase.Result.Success) {
            ProgressDTO progressDTO = ((GetThresholdProgressUseCase.Result.Success) result).getProgressDTO();
            uiEvents.setEvent(new AddToCartUIEvent.ShowThresholdProgressNudge(progressDTO, sourceType));
        }
    }

    // ========== Core Logic ==========

    private void startAddToCart(@NonNull AddToCartVO addToCartVO, @Nullable LoggingVO logging,
                                @Nullable ActionVO onSuccessAction,
                                @Nullable ActionAfterAddCartTriggerCondition triggerCondition,
                                boolean noValidations, @Nullable LegoProductEntity legoModel) {
        // The current state comes from the shared store by vendor item id, and the VO's own
        // adult-auth policy decides whether the adult check applies.
        ListAddToCartVO cartState = getCartState(null, addToCartVO.getVendorItemId());
        Params params = new Params(addToCartVO, cartState, Source.SRP, noValidations);
        checkAdultAuthAndAdd(new Either.Right<>(addToCartVO), params, addToCartVO.getAdultAuthPolicy(),
                logging, onSuccessAction, triggerCondition, legoModel);
    }

    /**
     * Same as addToCartWithAction but keeps a Lego model, which the success handler needs to show
     * the similar-products widget.
     */
    public void addToCartForLego(@NonNull AddToCartVO addToCartVO, @Nullable LoggingVO logging,
                                 @Nullable ActionVO onSuccessAction,
                                 @Nullable ActionAfterAddCartTriggerCondition triggerCondition,
                                 @Nullable LegoProductEntity legoModel) {
        startAddToCart(addToCartVO, logging, onSuccessAction, triggerCondition, false, legoModel);
    }

    private void checkAdultAuthAndAdd(Either addCartData, Params params, String adultAuthPolicy,
                                      @Nullable LoggingVO logging, @Nullable ActionVO onSuccessAction,
                                      @Nullable ActionAfterAddCartTriggerCondition triggerCondition,
                                      @Nullable LegoProductEntity legoModel) {
        // No policy key means no adult check, so the add starts at once.
        if (StringUtil.isEmpty(adultAuthPolicy)) {
            executeAddToCart(addCartData, params, logging, onSuccessAction, triggerCondition, legoModel);
            return;
        }

        // With a policy key and no logged-in user, only a login navigation is raised and no add is
        // started.
        if (!deviceUser.isCoupangLogin()) {
            routerPublisher.invoke(new Event<>(SearchRouterEvent.MoveToLogin.INSTANCE));
            return;
        }

        // A logged-in user with a policy key only sees the verification popup, which is preceded
        // by an impression log; when the preference holds no policy for that key, no event is
        // posted. No add is started from here in either case.
        StaticPolicyVO adultPolicy = getAdultPolicy(adultAuthPolicy);
        if (adultPolicy != null) {
            searchTracking.logAdultImagePromptImpression();
            uiEvents.setEvent(new AddToCartUIEvent.ShowAdultVerifyPopup(adultPolicy));
        }
    }

    /**
     * Package-private lookup by policy key; its result may be null, which the caller checks.
     */
    StaticPolicyVO getAdultPolicy(String adultAuthPolicy) {
        return staticPolicyPreference.getPolicy(adultAuthPolicy);
    }

    private void executeAddToCart(Either addCartData, Params params, @Nullable LoggingVO logging,
                                  @Nullable ActionVO onSuccessAction,
                                  @Nullable ActionAfterAddCartTriggerCondition triggerCondition,
                                  @Nullable LegoProductEntity legoModel) {
        // Replaces pendingSubscription; every response type is handed to handleAddResponse along
        // with the context needed to finish the add.
        pendingSubscription = ((SingleSubscribeProxy<Response>) addToCartUseCase.executeOnSchedulers(params)
                .to(AutoDispose.autoDisposable(getLifecycleScopeProvider())))
                .subscribe(it -> handleAddResponse(logging, addCartData, onSuccessAction,
                        triggerCondition, legoModel, it));
    }

    /**
     * Dispatches on the Response subtype; a subtype that matches none of the three checks is
     * ignored.
     */
    private void handleAddResponse(@Nullable LoggingVO logging,
                                   @NonNull Either addCartData,
                                   @Nullable ActionVO onSuccessAction,
                                   @Nullable ActionAfterAddCartTriggerCondition triggerCondition,
                                   @Nullable LegoProductEntity legoModel,
                                   @NonNull Response response) {
        if (response instanceof Response.Success) {
            handleSuccessResponse((Response.Success) response, logging, addCartData,
                    onSuccessAction, triggerCondition, legoModel);
        } else if (response instanceof Response.Block) {
            handleBlockResponse((Response.Block) response, addCartData, logging);
        } else if (response instanceof Response.Fail) {
            Response.Fail fail = (Response.Fail) response;
            handleFailResponse(addCartData, fail.getMessage(), fail.isShowErrorPage(), fail.getErrorCode());
        }
    }

    private void handleSuccessResponse(Response.Success response, @Nullable LoggingVO logging,
                                       @NonNull Either addCartData,
                                       @Nullable ActionVO onSuccessAction,
                                       @Nullable ActionAfterAddCartTriggerCondition triggerCondition,
                                       @Nullable LegoProductEntity legoModel) {
        // The state is written before any early return below, so it is applied even when a popup
        // was opened or an error code came back.
        ListAddToCartVO cartState = response.getCartState();
        if (cartState != null) {
            // Entity side updates the entity, the pending impressions and the list; vendor side
            // updates the store and the pending selected keywords.
            addCartData.fold(
                    (Function1<ProductVitaminEntity, Unit>) entity -> this.applyEntitySuccess(cartState, entity),
                    (Function1<AddToCartVO, Unit>) data -> this.applyVendorSuccess(cartState, data)
            );
        }

        String successMessage = response.getMessage();
        // The move action is offered only when the response asks for it.
        SearchStrings actionText = response.getShowMoveAction() ? SearchStrings.MOVE : null;
        // Every message or event built further down carries this same fixed closing type.
        SearchStrings closingType = SearchStrings.COUPANG_DETAIL_TEXT_ADD_TO_CART_POPUP;

        // When a popup was already opened, the stored popup reference is cleared so it is not
        // opened again, and no message or action follows.
        if (response.isPopupOpened()) {
            addCartData.fold(
                    (Function1<ProductVitaminEntity, Unit>) entity -> this.clearEntityPopupPage(entity),
                    (Function1<AddToCartVO, Unit>) data -> clearSuccessPopupUrl(data)
            );
            return;
        }

        // A non-zero error code on a success is shown as a failure message, with the success text
        // and that code.
        if (response.getErrorCode() != 0) {
            showFailureMessage(successMessage, false, response.getErrorCode(), closingType);
            return;
        }

        // A threshold action replaces every other outcome: progress is fetched when a link exists,
        // and no success message is shown even when the link is missing.
        if (onSuccessAction instanceof QATCAndFreshThresholdLinkActionVO) {
            QATCAndFreshThresholdLinkVO thresholdData = ((QATCAndFreshThresholdLinkActionVO) onSuccessAction).getData();
            if (thresholdData != null && thresholdData.getLink() != null) {
                // The limit flag is true once the cart holds more than one, e.g. a quantity of 2
                // gives true and 1 gives false.
                boolean isLimit = response.getCartState() != null && response.getCartState().getCurrentQuantity() > 1;
                fetchThresholdProgress(thresholdData.getLink(), thresholdData.getSourceType(), isLimit);
            }
            return;
        }

        // Short-circuit order matters: when the trigger condition fails, no fallback is attached
        // and the action falls through to the checks below. Otherwise attachOneClickFallback fills
        // in the purchase data first and then the one-click event is posted.
        if (shouldTrigger(cartState, triggerCondition) && attachOneClickFallback(onSuccessAction,
                new AddToCartUIEvent.ShowSuccessMessage(successMessage, actionText, logging, closingType))) {
            uiEvents.setEvent(new AddToCartUIEvent.GoToOneClickPurchase(onSuccessAction));
            return;
        }
        // OpenPac data is cast to OpenPacVO and carries the success message with it, so no
        // separate message event is posted.
        if (onSuccessAction instanceof OpenPacActionVO && onSuccessAction.getData() != null) {
            uiEvents.setEvent(new AddToCartUIEvent.OpenPac(
                    successMessage, actionText, logging, closingType,
                    (OpenPacVO) onSuccessAction.getData()));
            return;
        }
        // The widget event is posted first and the plain success message follows.
        if (onSuccessAction instanceof ShowSimilarProductsWidgetActionVO
                && onSuccessAction.getData() != null && legoModel != null) {
            uiEvents.setEvent(new AddToCartUIEvent.ShowSimilarProductsWidget(
                    ((ShowSimilarProductsWidgetActionVO) onSuccessAction).getData(), legoModel));
            showSuccessMessage(successMessage, actionText, logging, closingType);
            return;
        }
        // Default for no action or an action type that none of the checks above recognised.
        showSuccessMessage(successMessage, actionText, logging, closingType);
    }

    // Adds the fallback message to a one-click purchase router action; true if it was one
    private boolean attachOneClickFallback(ActionVO onSuccessAction,
                                           AddToCartUIEvent.ShowSuccessMessage successEvent) {
        // Returns false at the first check that fails: the action is not a router action, its data
        // is not a direct-purchase router VO, the one-click request is missing, or its URL is
        // empty.
        if (!(onSuccessAction instanceof RouterActionVO)) return false;

        Object actionData = ((RouterActionVO) onSuccessAction).getData();
        if (!(actionData instanceof MoveToDirectPurchaseRouterVO)) return false;

        MoveToDirectPurchaseDataVO purchaseData = ((MoveToDirectPurchaseRouterVO) actionData).getData();
        if (purchaseData == null || purchaseData.getRequestOneClickPurchase() == null) return false;
        if (TextUtils.isEmpty(purchaseData.getRequestOneClickPurchase().getUrl())) return false;

        // Enum values are stored by name(), and a null stays null, so the purchase flow can
        // rebuild the same success message if it has to fall back.
        OneClickPurchaseFallbackInfo fallbackInfo = new OneClickPurchaseFallbackInfo(
                successEvent.getMessage(),
                successEvent.getActionText() != null ? successEvent.getActionText().name() : null,
                successEvent.getLogging(),
                successEvent.getClosingType() != null ? successEvent.getClosingType().name() : null
        );
        // Changes the purchase data that the action itself holds, so the GoToOneClickPurchase
        // event posted next carries the fallback.
        purchaseData.getRequestOneClickPurchase().setFallbackInfo(fallbackInfo);
        return true;
    }

    /**
     * Wrapper that returns Unit so it can be a branch of Either.fold.
     */
    private Unit applyEntitySuccess(ListAddToCartVO cartState, ProductVitaminEntity entity) {
        applyEntityEnabledState(entity, cartState);
        return Unit.INSTANCE;
    }

    private Unit clearEntityPopupPage(ProductVitaminEntity entity) {
        removeCommonPopupPage(entity);
        return Unit.INSTANCE;
    }

    /**
     * Removes "commonPopupPage" from the entity's addToCartInfo map. Any exception, such as a
     * missing addToCartInfo (null) or a value that is not a Map, is swallowed and the entity is
     * left as it is.
     */
    private void removeCommonPopupPage(ProductVitaminEntity entity) {
        try {
            Map addToCartInfo = (Map) entity.getDisplayItem().get("addToCartInfo");
            addToCartInfo.remove("commonPopupPage");
        } catch (Exception e) {
            // not a map or no such key
        }
    }

    /**
     * A null vendor item id skips the update and the pending-keyword bookkeeping entirely.
     */
    private Unit applyVendorSuccess(ListAddToCartVO cartState, AddToCartVO data) {
        String vendorItemId = data.getVendorItemId();
        if (vendorItemId != null) {
            applyVendorEnabledState(vendorItemId, cartState);
        }
        return Unit.INSTANCE;
    }

    /**
     * Clearing the URL on the VO keeps a later success for the same VO from opening the popup
     * again.
     */
    private static Unit clearSuccessPopupUrl(AddToCartVO data) {
        data.setOnSuccessPopupPageUrl(null);
        return Unit.INSTANCE;
    }

    /**
     * The state is written when present, and the block message is always shown through the
     * success-message event.
     */
    private void handleBlockResponse(Response.Block response, @NonNull Either addCartData,
                                     @Nullable LoggingVO logging) {
        ListAddToCartVO cartState = response.getCartState();
        if (cartState != null) {
            addCartData.fold(
                    (Function1<ProductVitaminEntity, Unit>) entity -> this.handleBlockedEntity(cartState, entity),
                    (Function1<AddToCartVO, Unit>) data -> this.handleBlockedVendor(cartState, data)
            );
        }
        SearchStrings actionText = response.getShowMoveAction() ? SearchStrings.MOVE : null;
        showSuccessMessage(response.getMessage(), actionText, logging, null);
    }

    /**
     * Adding the entity to the impressions queues it for applyPendingEntityCarts on the next
     * onResume; the list is also refreshed at once.
     */
    private Unit handleBlockedEntity(ListAddToCartVO cartState, ProductVitaminEntity entity) {
        updateCartState(entity, cartState, null);
        searchResultModel.addImpression(entity);
        refreshWidgetQuantity(entity);
        return Unit.INSTANCE;
    }

    /**
     * The store write and the pending keyword both depend on a non-null vendor item id.
     */
    private Unit handleBlockedVendor(ListAddToCartVO cartState, AddToCartVO data) {
        updateCartState(null, cartState, data.getVendorItemId());
        String vendorItemId = data.getVendorItemId();
        if (vendorItemId != null) {
            searchResultModel.addSelectedKeyword(vendorItemId);
        }
        return Unit.INSTANCE;
    }

    /**
     * The error code is passed on as the icon value. Only a failure that closes the screen also
     * logs an error-page view.
     */
    private void handleFailResponse(@NonNull Either addCartData,
                                    String message, boolean shouldClose, int iconRes) {
        showFailureMessage(message, shouldClose, iconRes, null);
        if (shouldClose) {
            addCartData.fold(
                    (Function1<ProductVitaminEntity, Unit>) entity -> this.logEntityErrorPage(entity),
                    (Function1<AddToCartVO, Unit>) data -> this.logVendorErrorPage(data)
            );
        }
    }

    /**
     * Logs the error page with the entity's category label, status name and model name.
     */
    private Unit logEntityErrorPage(ProductVitaminEntity entity) {
        DisplayItemData displayItemData = new DisplayItemData(entity);
        searchTracking.logAddToCartErrorPageView(
                displayItemData.getCategoryLabel(),
                displayItemData.getStatusName(),
                displayItemData.getModelName()
        );
        return Unit.INSTANCE;
    }

    /**
     * The VO side fills the same three log slots with its id, item id and vendor item id.
     */
    private Unit logVendorErrorPage(AddToCartVO data) {
        searchTracking.logAddToCartErrorPageView(data.getId(), data.getItemId(), data.getVendorItemId());
        return Unit.INSTANCE;
    }

    // ========== Lifecycle ==========

    @Override
    protected void onCleared() {
        // Disposes the stored subscription after the base class has cleared.
        super.onCleared();
        cleanup();
    }

    @Override
    public void cleanup() {
        // Disposes only the one subscription stored in pendingSubscription; the others end through
        // their lifecycle binding.
        disposeQuietly(pendingSubscription);
    }

    @Override
    public LiveEvent<AddToCartUIEvent> getAddToCartUIEvents() {
        return uiEvents;
    }

    @Override
    public void onAddToCartAction(@Nullable LoggingVO logging) {
        // Opens the cart screen and logs a "click" with the given logging data.
        routerPublisher.invoke(new Event<>(SearchRouterEvent.MoveToCartActivity.INSTANCE));
        searchTracking.handleByPassLogAsType("click", logging);
    }

    /**
     * Lego entities are skipped because their quantity reaches the UI through the shared store.
     */
    public void refreshWidgetQuantity(ProductVitaminEntity entity) {
        if (entity instanceof LegoProductEntity) {
            return;
        }

        // Scans the whole current list. When a modular widget holds the entity in any of its
        // sections, that widget is refreshed in place of the entity; if several match, the last
        // one wins. With no match, the entity itself is refreshed.
        Iterable<CommonListEntity> commonListItems =
                commonListUseCaseProvider.getGetCurrentCommonListUseCase().invoke();
        CommonListEntity targetItem = entity;

        for (CommonListEntity item : commonListItems) {
            boolean isMatch = item instanceof ModularWidgetEntity
                    && ModularWidgetEntityExtensionKt.isEntityInAnySection(
                            (ModularWidgetEntity) item, entity);
            if (isMatch) {
                targetItem = item;
            }
        }

        uiEvents.setEvent(new AddToCartUIEvent.RefreshAddToCartQuantity(targetItem));
    }

    /**
     * Emits the shared store's state for one vendor item id as it changes.
     */
    public Flowable<ListAddToCartVO> observeCartState(String vendorItemId) {
        return cartStateUseCaseProvider.getObserveCartStateUseCase().invoke(vendorItemId);
    }

    // ========== Find Similar & Tracking ==========

    private void handleFindSimilarEvent(SearchRedesignEvent event) {
        // Only find-similar events are used; their product id is handed to the checker, and every
        // other event type is ignored.
        if (event instanceof SearchRedesignEvent.OnFindSimilarProducts) {
            String fspProductId = ((SearchRedesignEvent.OnFindSimilarProducts) event).getProductId();
            findSimilarChecker.putFspProductId(fspProductId);
        }
    }

    public void trackFeatureForSpe(String actionName) {
        // Hands the tracking callback to FeatureControl under a fixed feature key, so whether and
        // when the callback runs is decided there.
        FeatureControl.createFeature("SPE-8892", () -> trackAddToCartFeature(actionName));
    }

    /**
     * Builds a FeatureTracking schema named "AddToCart" with the action name as its comment and
     * sends it as a FluentLogger event.
     */
    private static void trackAddToCartFeature(String actionName) {
        FeatureTracking.Builder builder = new FeatureTracking.Builder();
        builder.setFeatureName("AddToCart")
                .setAdditionalComment(actionName);
        FluentLogger.createEventBuilder().withSchema(builder.build()).send();
    }

    // ========== Pending Cart Application (onResume) ==========

    private void applyPendingEntityCarts() {
        // For each entity queued as an impression, the stored state is rewritten with its boolean
        // flag set to true and the list is refreshed; an entity with no stored state is passed
        // over.
        for (ProductVitaminEntity entity : searchResultModel.getImpressionItems()) {
            ListAddToCartVO cartState = getCartState(entity, null);
            if (cartState != null) {
                ListAddToCartVO modifiedCartState = cartState.copy(
                        cartState.getCurrentQuantity(),
                        cartState.getMaxQuantity(),
                        true,
                        cartState.getCartItemId()
                );
                updateCartState(entity, modifiedCartState, null);
                refreshWidgetQuantity(entity);
            }
        }
        // The collection is cleared only after the loop, so it is not changed while being
        // iterated, and every queued entity is dropped even when it had no state.
        searchResultModel.getImpressionItems().clear();
    }

    private void applyPendingVendorCarts() {
        // Vendor version of the same pass: it rewrites store state for each queued vendor item id,
        // with no list refresh.
        for (String vendorItemId : searchResultModel.getSelectedKeywords()) {
            ListAddToCartVO cartState = getCartState(null, vendorItemId);
            if (cartState != null) {
                ListAddToCartVO modifiedCartState = cartState.copy(
                        cartState.getCurrentQuantity(),
                        cartState.getMaxQuantity(),
                        true,
                        cartState.getCartItemId()
                );
                updateCartState(null, modifiedCartState, vendorItemId);
            }
        }
        searchResultModel.getSelectedKeywords().clear();
    }

    /**
     * Enabled state removes the entity from the pending impressions and disabled state queues it
     * for onResume.
     */
    private void applyEntityEnabledState(ProductVitaminEntity entity, ListAddToCartVO cartState) {
        updateCartState(entity, cartState, null);
        if (cartState.getEnabled()) {
            searchResultModel.removeImpression(entity);
        } else {
            searchResultModel.addImpression(entity);
        }
        // Also writes the state onto the entity itself, which for a Lego entity comes on top of
        // the store write done by updateCartState.
        entity.addState(StateKey.LIST_ADD_TO_CART, cartState);
        refreshWidgetQuantity(entity);
    }

    /**
     * Same enabled or disabled bookkeeping, but with vendor item ids in the selected keywords.
     */
    private void applyVendorEnabledState(String vendorItemId, ListAddToCartVO cartState) {
        updateCartState(null, cartState, vendorItemId);
        if (cartState.getEnabled()) {
            searchResultModel.removeSelectedKeyword(vendorItemId);
        } else {
            searchResultModel.addSelectedKeyword(vendorItemId);
        }
    }

    @Override
    public void onResume(boolean isColdStart) {
        // Entities are processed first and vendor item ids after them.
        applyPendingEntityCarts();
        applyPendingVendorCarts();
    }

    // ========== Message Helpers ==========

    private void showSuccessMessage(String dialogMessage, SearchStrings actionText,
                                    @Nullable LoggingVO logging, SearchStrings closingType) {
        // Every success, block and quantity message goes through this one event type.
        uiEvents.setEvent(new AddToCartUIEvent.ShowSuccessMessage(
                dialogMessage, actionText, logging, closingType));
    }

    private void showFailureMessage(String message, boolean shouldClose,
                                    int iconRes, SearchStrings closingType) {
        // The closing type is null on every call except the success-with-error-code case.
        uiEvents.setEvent(new AddToCartUIEvent.ShowFailureMessage(
                message, shouldClose, iconRes, closingType));
    }
}
