/*
 * Presents a bottom-sheet list popup of deals and products and handles its cart actions and
 * logging. Content comes either from a DealListVO set up front or, failing that, from a request to
 * requestUrl; renderDealList copies it into the navigation model before the view draws it. Cart
 * actions go through three paths: the add-to-cart service with snackbar feedback, the same service
 * followed by a coupon-widget refresh, and a removal path that also ends in that refresh. Each Rx
 * subscription is held in a field and disposed in unbindView. The optional event handler is told
 * whenever the model's entity list changes or the popup is dismissed.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.viewmodels.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.common.dto.logging.ILogging;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.AddToCartSnackBarPosition;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.PacBehaviorVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.ProductUnitGetCartOperationResultUseCase;
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref;
import com.telvilia.mobile.domain.advertising.logger.scheme.AdHide24hClick;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.service.CartDeleteService;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.cart.common.service.KeepAddingUseCase;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor.CommonListPopupInteractor;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor.CommonListPopupInteractorImpl;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor.CommonListPopupLogInteractor;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor.CommonListPopupLogInteractorImpl;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor.CommonListVFPInteractor;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.model.CommonListPopupNavigationModel;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.util.ICommonListPopupEventHandler;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.CommonListPopupInterface;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.IMoveToProductDetailActivity;
import com.telvilia.mobile.domain.sdp.dto.PACSirWidgetEntity;
import com.telvilia.mobile.domain.sdp.presentation.view.viewholder.AddToCartListener;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.rds.extension.util.ThemeHelperKt;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Acts as the callback for the list-loading interactor, the log interactor and the add-cart
 * interactor. The view and model come from the MVP base class.
 */
public class CommonListPopupPresenter extends MvpBasePresenterModel<CommonListPopupInterface, CommonListPopupNavigationModel>
		implements CommonListPopupInteractor.Callback, CommonListPopupLogInteractor.CallBack, AddCartInteractor.Callback {

	/**
	 * Supplies a stream of cart operation results, which is subscribed each time a view is bound.
	 */
	@NonNull
	private final ProductUnitGetCartOperationResultUseCase getCartOperationResultUseCase;
	private CommonListPopupInteractorImpl interactor;
	private CommonListPopupLogInteractorImpl logInteractor;
	@NonNull
	private final AddCartInteractor addCartInteractor;
	@NonNull
	private final CommonListVFPInteractor vfpInteractor;
	@NonNull
	private final ResourceWrapper resourceWrapper;
	@NonNull
	private final CartModelProvider cartModelProvider;
	@NonNull
	private final BadgeSharedPref badgeSharedPref;
	@NonNull
	private final ICartService cartService;
	/**
	 * Used only on the removal path when the model's extra data has no "deleteCartUrl" string.
	 */
	private CartDeleteService cartDeleteService;

	/**
	 * Each disposable field holds only the latest subscription of its kind. unbindView disposes
	 * whatever each field holds at that point.
	 */
	private Disposable addToCartDisposable;
	private Disposable deleteCartDisposable;
	private Disposable cartResultDisposable;
	/**
	 * Stored only through setDealList; onSuccess renders a loaded list without storing it here, so
	 * this stays null when content came from requestUrl.
	 */
	private DealListVO dealList;
	private String requestUrl;
	/**
	 * Receives entity-list updates and the dismiss notice; every call is null-checked.
	 */
	@Nullable
	private ICommonListPopupEventHandler eventHandler;
	private HorizontalWidgetImpressionHandler impressionHandler;
	private KeepAddingUseCase keepAddingUseCase;
	private AdSharedPref adSharedPref;
	private Disposable keepAddingDisposable;
	/**
	 * Records exceptions from failed keep-adding calls and from a bad cast of coupon update
	 * params.
	 */
	@NonNull
	private final CrashlyticsWrapper crashlytics;

	public CommonListPopupPresenter(final CommonListPopupInteractorImpl interactor,
									final HorizontalWidgetImpressionHandler impressionHandler,
									final CommonListPopupLogInteractorImpl logInteractor,
									final AddCartInteractor addCartInteractor,
									final CommonListVFPInteractor vfpInteractor,
									final ResourceWrapper resourceWrapper,
									final CartModelProvider cartModelProvider,
									final CrashlyticsWrapper crashlytics,
									final BadgeSharedPref badgeSharedPref,
									final ICartService cartService,
									final CartDeleteService cartDeleteService,
									final KeepAddingUseCase keepAddingUseCase,
									final AdSharedPref adSharedPref,
									@NonNull final ProductUnitGetCartOperationResultUseCase getCartOperationResultUseCase) {
		this.interactor = interactor;
		this.impressionHandler = impressionHandler;
		this.logInteractor = logInteractor;
		this.addCartInteractor = addCartInteractor;
		this.vfpInteractor = vfpInteractor;
		this.resourceWrapper = resourceWrapper;
		this.cartModelProvider = cartModelProvider;
		this.crashlytics = crashlytics;
		this.badgeSharedPref = badgeSharedPref;
		this.cartService = cartService;
		this.cartDeleteService = cartDeleteService;
		// Registers this presenter with the log interactor, which must already be assigned by the
		// line above.
		this.logInteractor.setTrackerLoggerCallBack(this);
		this.keepAddingUseCase = keepAddingUseCase;
		this.adSharedPref = adSharedPref;
		this.getCartOperationResultUseCase = getCartOperationResultUseCase;
	}

	@Override
	protected CommonListPopupNavigationModel createModel() {
		return new CommonListPopupNavigationModel();
	}

	/**
	 * Order matters: updateView needs the view bound by super.bindView before it can show loading
	 * or content, and the cart result stream is subscribed only afterwards.
	 */
	@Override
	public void bindView(final CommonListPopupInterface view) {
		super.bindView(view);
		updateView();
		subscribeCartOperationResult();
	}

	/**
	 * Call this before bindView, because content is chosen only inside updateView, which bindView
	 * runs. A null list leaves the source type untouched.
	 */
	public void setDealList(final DealListVO dealList) {
		this.dealList = dealList;
		if (dealList != null) {
			setSourceType(dealList.getSourceType());
		}
	}

	public void setEventHandler(@Nullable final ICommonListPopupEventHandler eventHandler) {
		this.eventHandler = eventHandler;
	}

	public void setRequestUrl(final String requestUrl) {
		this.requestUrl = requestUrl;
	}

	/**
	 * A preset deal list takes priority and renders right away without loading. Otherwise a
	 * non-empty URL shows the spinner and loads asynchronously, with the result arriving in
	 * onSuccess or onError. With neither set, nothing is shown.
	 */
	protected void updateView() {
		if (dealList != null) {
			renderDealList(dealList);
		} else if (!StringUtil.isEmpty(requestUrl)) {
			getView().showLoading(true);
			interactor.loadData(requestUrl, this);
		}
	}

	@Override
	public void onSuccess(@NonNull final DealListVO dealList) {
		renderDealList(dealList);
	}

	/**
	 * After clearing the model, redraws the view from the emptied model with no header list and
	 * the extra option set to false, so stale items disappear before the error is shown.
	 */
	@Override
	public void onError(final HttpNetworkError error) {
		getView().showLoading(false);

		this.getModel().clearData();
		getView().displayContent(getModel().getTopBanner(), getModel().getBottomButton(), getModel().getEntityList(), null,
				getModel().getStatus(), getModel().getThumbnailRatio(), getModel().isUseHandleBar(),
				getModel().getPacBehavior(), getModel().getLoggingVO(), false);

		getView().showRequestError(error);

		if (eventHandler != null) {
			eventHandler.onEntityListUpdated(getModel().getEntityList());
		}
	}

	/**
	 * Navigates only for vitamin and banner entities that have a display item; every other case
	 * returns without logging.
	 */
	public void moveToProductDetail(final CommonListEntity entity, final IMoveToProductDetailActivity moveToProductDetailActivity) {
		if (entity == null) {
			return;
		}
		final Map<String, Object> displayItem;
		if (entity instanceof ProductVitaminEntity) {
			displayItem = ((ProductVitaminEntity) entity).getDisplayItem();
		} else if (entity instanceof ProductBannerEntity) {
			displayItem = ((ProductBannerEntity) entity).getDisplayItem();
		} else {
			return;
		}
		if (displayItem == null) {
			return;
		}

		// Click logging and the ad tracking click run only when the entity carries a LoggingVO. In
		// that case the logging's source type replaces the model's default source.
		final LoggingVO loggingVO = resolveLoggingVO(entity);
		String source = getModel().getSourceType();

		if (loggingVO != null) {
			ComponentLogFacade.logClick(loggingVO);
			AdzerkTrackingLogFacade.trackClick(loggingVO.getAdLog());
			source = loggingVO.getSourceType();
		}
		if (moveToProductDetailActivity != null) {
			moveToProductDetailActivity.moveToProductDetailActivity(source, loggingVO != null ? loggingVO.getContribution() : null, displayItem);
		}
	}

	/**
	 * The instanceof checks run in order and the first match wins; each match wraps the entity's
	 * display item in DisplayItemData to read its LoggingVO.
	 */
	@Nullable
	private LoggingVO resolveLoggingVO(@NonNull final CommonListEntity entity) {
		if (entity instanceof ProductEntity) {
			return new DisplayItemData(((ProductEntity) entity).getDisplayItem()).getLoggingVO();
		} else if (entity instanceof ProductBannerEntity) {
			return new DisplayItemData(((ProductBannerEntity) entity).getDisplayItem()).getLoggingVO();
		} else if (entity instanceof ProductVitaminEntity) {
			return new DisplayItemData(((ProductVitaminEntity) entity).getDisplayItem()).getLoggingVO();
		}
		return null;
	}

	/**
	 * Forwards the widget to the impression handler when one exists, so it can be tracked later by
	 * doImpressionTracking.
	 */
	@Override
	public void markGroupWidgetForImpression(@NonNull final CommonListEntity widgetEntity) {
		if (this.impressionHandler != null) {
			this.impressionHandler.markGroupWidgetForImpression(widgetEntity);
		}
	}

	/**
	 * Sends the hide click event and then stores the checkbox state as the "don't show"
	 * preference, so the stored flag follows the latest choice.
	 */
	public void logAdHide(final boolean isChecked, final Long vendorId, final Long productId, final Long vendorItemId,
						  final String sdpVisitKey) {
		final AdHide24hClick adHide24hClick = new AdHide24hClick.Builder()
			.setChecked(isChecked)
			.setItemId(vendorId)
			.setProductId(productId)
			.setVendorItemId(vendorItemId)
			.setSdpVisitKey(sdpVisitKey)
			.build();

		FluentLogger.getInstance().withEvent(adHide24hClick).send();
		adSharedPref.setDontShowPlb(isChecked);
	}

	/**
	 * stateSwitch runs only after a Success response, so the caller's UI state changes only when
	 * the server accepts the request.
	 */
	public void keepAdding(
			final String message,
			final Map<String, Object> logging,
			final Function0 stateSwitch
	) {
		keepAddingDisposable = keepAddingUseCase
				.invoke(new KeepAddingUseCase.Params(message, logging))
				.subscribe(
						(response) -> this.onKeepAddingResponse(stateSwitch, response),
						(error) -> this.onKeepAddingError(error)
				);
	}

	private void onKeepAddingResponse(final Function0 stateSwitch,
									  final KeepAddingUseCase.Response response) {
		handleKeepAddingResponse(response, stateSwitch);
	}

	/**
	 * Shows a generic failure snackbar under the current PAC behavior, then logs the throwable.
	 */
	private void onKeepAddingError(final Throwable throwable) {
		final String message = resourceWrapper.getString(R.string.keep_adding_fail_message);
		final SnackbarVO snackbarVO = new SnackbarVO();
		snackbarVO.setText(message);
		getView().showPACSnackBar(snackbarVO, getModel().getPacBehavior());
		crashlytics.logException(throwable);
	}

	/**
	 * Success and Fail both show the server's snackbar; only Success runs stateSwitch. Any other
	 * response subtype is ignored.
	 */
	private void handleKeepAddingResponse(
			final KeepAddingUseCase.Response response,
			final Function0 stateSwitch
	) {
		if (response instanceof KeepAddingUseCase.Response.Success) {
			final SnackbarVO snackbarVO = ((KeepAddingUseCase.Response.Success) response).getSnackbarVO();
			getView().showPACSnackBar(snackbarVO, getModel().getPacBehavior());
			if (stateSwitch != null) {
				stateSwitch.invoke();
			}
		} else if (response instanceof KeepAddingUseCase.Response.Fail) {
			final SnackbarVO snackbarVO = ((KeepAddingUseCase.Response.Fail) response).getSnackbarVO();
			getView().showPACSnackBar(snackbarVO, getModel().getPacBehavior());
		}
	}

	private void showAddCartFailed() {
		getView().showCartMessage(resourceWrapper.getString(com.telvilia.mobile.domain.sdp.interfaces.R.string.sdp_common_list_popup_add_cart_fail),
				false);
	}

	private void showRemoveCartFailed() {
		getView().showCartMessage(resourceWrapper.getString(com.telvilia.mobile.domain.sdp.interfaces.R.string.sdp_common_list_popup_remove_cart_fail),
				false);
	}

	/**
	 * Adds through the snackbar-with-action path, which updates the entity's add-to-cart state and
	 * carousel cell.
	 */
	public void addToCart(ProductVitaminEntity entity) {
		addToCartVitamin(entity);
	}

	/**
	 * Callback from AddCartInteractor. It stores the new session id and cart count, flags the cart
	 * as changed, posts a "cart.refresh" web event and requests fresh counts. The snackbar uses
	 * the server's message, or a resource string when that message is empty.
	 */
	@Override
	public void onAddCartRequestSuccess(ProductVitaminEntity entity, CartResponseDTO cartResponseDTO) {
		final CartDataStore cartDataStore = cartModelProvider.getCartDataStore();
		cartDataStore.setSid(cartResponseDTO.getSid());
		badgeSharedPref.setCartCount(cartResponseDTO.getCartItemCount());
		cartDataStore.setCartItemChanged(true);
		final WebEvent updateCountEvent = new WebEvent("cart.refresh", null, System.currentTimeMillis());
		WebEventManager.getInstance().addEvent(updateCountEvent);
		cartModelProvider.newCartHandler().requestCartCountAndSubscriptionCount(cartResponseDTO.getSid());
		final String message = StringUtil.isNotEmpty(cartResponseDTO.getSnackBarMessage())
				? cartResponseDTO.getSnackBarMessage()
				: resourceWrapper.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup);
		getView().showCartMessage(message, true);
	}

	@Override
	public void onAddCartRequestError(ProductVitaminEntity entity, String message, boolean showRetry) {
		getView().showCartErrorMessage(message, showRetry);
	}

	/**
	 * Adds a PAC widget item with quantity 1; the listener is told only on success.
	 */
	public void addPacItemToCart(PACSirWidgetEntity pac, AddToCartListener addToCartListener) {
		addPacToCart(pac, addToCartListener);
	}

	/**
	 * Adds through the path that finishes by refreshing the coupon widget, not the carousel cell.
	 */
	public void addVitaminToCart(ProductVitaminEntity entity) {
		addToCartWithRetry(entity);
	}

	/**
	 * Removes through the deleteCartUrl API when configured, otherwise through the cart delete
	 * service.
	 */
	public void deleteCart(ProductVitaminEntity entity) {
		removeFromCart(entity);
	}

	/**
	 * Counts entities in positions 0 to endPosition-1 whose view type value is in the header list.
	 * It returns 0 when either list is null or empty or when endPosition is negative. For example,
	 * entities [headerA, headerB, banner, carousel] with both header types listed and endPosition
	 * 3 give a count of 2.
	 */
	int countHeaderTypeItems(DealListVO dealListVO, List<String> headerLit, int endPosition) {
		int count = 0;
		if (headerLit != null && !headerLit.isEmpty() && dealListVO.getEntityList() != null
				&& !dealListVO.getEntityList().isEmpty() && endPosition >= 0) {
			// Clamps to the list size so subList cannot go past the end when endPosition is larger
			// than the list.
			int max = Math.min(endPosition, dealListVO.getEntityList().size());
			final List<CommonListEntity> subList = dealListVO.getEntityList().subList(0, max);
			for (CommonListEntity entity : subList) {
				if (headerLit.contains(entity.getCommonViewType().value())) {
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Clears the impression list and cancels the two interactors along with every held
	 * subscription, so no callback reaches the view after unbinding.
	 */
	@Override
	public void unbindView() {
		super.unbindView();
		if (impressionHandler != null) {
			impressionHandler.clearHorizontalItemList();
		}
		addCartInteractor.cancel();
		vfpInteractor.cancel();
		if (addToCartDisposable != null) {
			addToCartDisposable.dispose();
		}
		if (deleteCartDisposable != null) {
			deleteCartDisposable.dispose();
		}
		if (cartResultDisposable != null) {
			cartResultDisposable.dispose();
		}
		if (keepAddingDisposable != null) {
			keepAddingDisposable.dispose();
		}
	}

	/**
	 * Logs a click and an impression from the model's expand logging.
	 */
	public void logLoadAndExposure() {
		ComponentLogFacade.logClick(getModel().getExpandLogging());
		ComponentLogFacade.logImpression(getModel().getExpandLogging(), true);
	}

	public void logImpression(int scrollPosition) {
		markMixedExposure(scrollPosition);
		if (this.impressionHandler != null) {
			this.impressionHandler.doImpressionTracking();
		}
	}

	/**
	 * Before logging the arrow click, writes "expose" into each non-null click schema's extra map.
	 * The value is 0 when scrollPosition is 4 and 1 otherwise, so position 4 gives 0 and position
	 * 2 gives 1.
	 */
	public void logClickExposure(int scrollPosition) {
		final LoggingVO loggingVO = getModel().getArrowLogging();
		if (loggingVO != null) {
			if (loggingVO.getLoggingBypass() != null && CollectionUtil.isNotEmpty(loggingVO.getLoggingBypass().getClickSchemas())) {
				for (EventModel clickSchema : loggingVO.getLoggingBypass().getClickSchemas()) {
					if (clickSchema != null) {
						if (CollectionUtil.isEmpty(clickSchema.getExtra())) {
							Map<String, Object> exposeMap = new HashMap<>();
							// A new map is created when the schema has no usable extra; otherwise
							// the existing map is changed in place, which mutates the model's
							// logging objects.
							exposeMap.put("expose", scrollPosition == 4 ? 0 : 1);
							clickSchema.setExtra(exposeMap);
						} else {
							clickSchema.getExtra().put("expose", scrollPosition == 4 ? 0 : 1);
						}
					}
				}
			}
			ComponentLogFacade.logClick(loggingVO);
		}
	}

	/**
	 * Exposure flags are written and impressions flushed before unbindView clears the impression
	 * handler's list. Reversing these steps would drop the pending impressions.
	 */
	public void onPopupDismissed(int scrollPosition) {
		markMixedExposure(scrollPosition);
		if (this.impressionHandler != null) {
			this.impressionHandler.doImpressionTracking();
		}
		// Unbinding here disposes every cart and keep-adding subscription before the handler is
		// told that the popup is gone.
		unbindView();

		if (eventHandler != null) {
			eventHandler.onPopupDismiss(getModel());
		}
	}

	public void logExposure() {
		ComponentLogFacade.logClick(getModel().getCloseLogging());
	}

	/**
	 * An empty or null source type falls back to "sdp".
	 */
	public void setSourceType(String sourceType) {
		String sourceTypeStr = StringUtil.defaultIfEmpty(sourceType, "sdp");
		getModel().setSourceType(sourceTypeStr);
	}

	public void redirectScheme(String scheme, LoggingVO loggingVO) {
		getView().redirectToScheme(scheme);
		ComponentLogFacade.logClick(loggingVO);
	}

	/**
	 * Builds the request from the entity's product and vendor item ids. The response handler also
	 * receives the DisplayItemData so it can read the snackbar texts.
	 */
	private void addToCartVitamin(@NonNull final ProductVitaminEntity entity) {
		final DisplayItemData data = new DisplayItemData(entity);
		addToCartDisposable = cartService.addToCart(
				data.getProductId(),
				cartService.initRequestParamsJava(data.getProductId(), data.getVendorItemId()),
				true)
				.subscribe(
						(response) -> this.onAddCartResponse(data, entity, response),
						(error) -> this.onAddCartError(entity, error));
	}

	/**
	 * The action-snackbar branch runs when StringsKt.q0 returns false for the snackbar action
	 * text. Otherwise only a plain message is shown, and entity state and carousel are left
	 * unchanged.
	 */
	private void onAddCartResponse(DisplayItemData data, ProductVitaminEntity entity, CartResponseDTO response) {
		String addCartMessage = data.getCartSnackBarMessage();
		if (!StringsKt.q0(data.getCartSnackBarActionText())) {
			if (response != null) {
				// When both quantity and maximum are present, the entity's LIST_ADD_TO_CART state
				// becomes a ListAddToCartVO whose enabled flag is quantity <= maximum. For
				// example, quantity 3 with maximum 2 gives enabled false, and the message is
				// swapped for the maximum-limit text.
				if (response.getCartItemQuantity() != null & response.getMaximumBuyForPerson() != null) {
					final ListAddToCartVO listAddToCartVO = new ListAddToCartVO(
							response.getCartItemQuantity(),
							response.getMaximumBuyForPerson(),
							response.getCartItemQuantity() <= response.getMaximumBuyForPerson(),
							response.getCartItemId()
					);

					entity.addState(
							StateKey.LIST_ADD_TO_CART,
							listAddToCartVO
					);

					if (!listAddToCartVO.getEnabled()) {
						addCartMessage = resourceWrapper.getString(
								com.telvilia.mobile.domain.sdp.interfaces.R.string.add_to_cart_snack_bar_message_limit_of_maximum_on_pac,
								listAddToCartVO.getMaxQuantity()
						);
					}
				}

				// The fifth argument is true only when the cart now holds more than one of the
				// item; a null quantity gives false.
				getView().showCartMessageWithAction(
						addCartMessage,
						0,
						data.getCartSnackBarActionText(),
						data.getCartSnackBarActionScheme(),
						response.getCartItemQuantity() != null && response.getCartItemQuantity() > 1,
						data.getCartSnackBarPosition()
				);

				// Stays -1 when the deal list field is null or the item is in no carousel. When
				// several carousels contain the entity, the last one wins because the loop does
				// not stop.
				int carouselIndex = -1;

				if (dealList != null && !dealList.getEntityList().isEmpty()) {
					for (CommonListEntity spdEntity : dealList.getEntityList()) {
						if (spdEntity.getCommonViewType() == CommonViewType.RDS_CAROUSEL
								|| spdEntity.getCommonViewType() == CommonViewType.STYLED_HORIZONTAL_LIST_FEED_CAROUSEL) {
							if (spdEntity instanceof MixedProductGroupEntity) {
								final MixedProductGroupEntity mixedProductGroupEntity = (MixedProductGroupEntity) spdEntity;
								if (CollectionUtil.isNotEmpty(mixedProductGroupEntity.getProductEntities())
										&& mixedProductGroupEntity.getProductEntities().contains(entity)) {
									carouselIndex = dealList.getEntityList().indexOf(spdEntity);
								}
							}
						}
					}
				}
				// Subtracts the header-type entities that come before the carousel, so the index
				// given to the view skips them. With the carousel at 3 and two headers before it,
				// the view gets index 1. At -1 the count is 0 and -1 is passed on.
				int headerItemCount = 0;

				if (dealList != null) {
					headerItemCount = countHeaderTypeItems(dealList, dealList.getHeaderTypeList(), carouselIndex);
				}
				getView().updateCarouselSingleItemView(carouselIndex - headerItemCount, entity);
				getView().updateFreshThresholdProgress();
			}
		} else {
			showCartMessageOnly(response);
		}
	}

	private void onAddCartError(final ProductVitaminEntity entity, final Throwable error) {
		this.onAddCartRequestError(entity, error.getMessage(), error instanceof ICartService.CartOverwriteException);
	}

	/**
	 * Returns without any message when the quick-add action or either id is missing.
	 */
	private void addPacToCart(@NonNull final PACSirWidgetEntity pac, @NonNull final AddToCartListener addToCartListener) {
		if (pac.getQatcAction() == null ||
				pac.getQatcAction().getProductId() == null ||
				pac.getQatcAction().getVendorItemId() == null) {

			return;
		}

		// Asks for quantity 1 of type "PRODUCT" with out-of-stock and per-person maximum
		// validations.
		addToCartDisposable = cartService.addToCart(
				pac.getQatcAction().getProductId(),
				cartService.initRequestParams(
						pac.getQatcAction().getProductId(),
						pac.getQatcAction().getVendorItemId(),
						null,
						1,
						"PRODUCT",
						null,
						Arrays.asList(ICartService.CartValidation.OOS, ICartService.CartValidation.MAXIMUM_BUY_FOR_PERSON)),
				true)
				.subscribe(
						(response) -> this.onAddToCartResponse(addToCartListener, response),
						(error) -> this.onAddToCartError(error)
				);

	}

	/**
	 * Falls back to the resource message when the server's snackbar text is empty, and always
	 * places the snackbar above the bottom sheet.
	 */
	private void onAddToCartResponse(final AddToCartListener listener, final CartResponseDTO responseDTO) {
		final String message = StringUtil.isNotEmpty(responseDTO.getSnackBarMessage())
				? responseDTO.getSnackBarMessage()
				: resourceWrapper.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup);
		getView().showCartMessageWithAction(message, 0, null, null, true, AddToCartSnackBarPosition.ABOVE_BOTTOM_SHEET.name());
		if (listener != null) {
			listener.addToCartSuccess(responseDTO);
		}
	}

	private void onAddToCartError(final Throwable error) {
		getView().showCartMessage(resourceWrapper.getString(com.telvilia.mobile.domain.sdp.interfaces.R.string.sdp_common_list_popup_add_cart_fail), true);
	}

	/**
	 * Subscribes on every bindView; the previous subscription should already be disposed by
	 * unbindView.
	 */
	private void subscribeCartOperationResult() {
		if (getCartOperationResultUseCase == null) {
			return;
		}

		cartResultDisposable = getCartOperationResultUseCase.invoke()
				.subscribe(
						(result) -> handleCartOperationResult(result),
						(error) -> onUpdateCartError(error)
				);
	}

	/**
	 * Maps each result kind to a view message: Success and Block show a snackbar, and Error shows
	 * the message above a dialog with the given icon. Any other result kind shows nothing.
	 */
	private void handleCartOperationResult(CartOperationResult result) {
		if (result instanceof CartOperationResult.Success) {
			CartOperationResult.Success successResult = (CartOperationResult.Success) result;
			// Defaults to 0 when no UI state comes back, which gives false for the more-than-one
			// flag.
			int currentQuantity = 0;
			if (successResult.getData().getCartUiStateVO() != null) {
				currentQuantity = successResult.getData().getCartUiStateVO().getCurrentQuantity();
			}
			getView().showCartMessageWithAction(
					successResult.getData().getMessage(),
					0,
					null,
					null,
					currentQuantity > 1,
					AddToCartSnackBarPosition.ABOVE_BOTTOM_SHEET.name()
			);
		} else if (result instanceof CartOperationResult.Block) {
			// A blocked operation always passes false for the more-than-one flag.
			CartOperationResult.Block blockResult = (CartOperationResult.Block) result;
			getView().showCartMessageWithAction(
					blockResult.getData().getMessage(),
					0,
					null,
					null,
					false,
					AddToCartSnackBarPosition.ABOVE_BOTTOM_SHEET.name()
			);
		} else if (result instanceof CartOperationResult.Error) {
			CartOperationResult.Error errorResult = (CartOperationResult.Error) result;
			showCartErrorDialog(errorResult.getData().getMessage(), errorResult.getData().getIconRes());
		}
	}

	/**
	 * A failure of the stream itself shows the default failure text with icon id 0.
	 */
	private void onUpdateCartError(final Throwable error) {
		showCartErrorDialog(null, 0);
	}

	/**
	 * After a delete through the cart delete service, refreshes the coupon widget in delete mode.
	 */
	private void onDeleteCartResponse(final ProductVitaminEntity entity,
									  final CartDeleteService.JsonDeleteCartVO deleteCartVO) {
		requestCouponRemove(entity);
	}

	/**
	 * Uses the add-to-cart failure text whenever the given message is null or empty.
	 */
	private void showCartErrorDialog(final String message, final int iconResId) {
		final String messageToShow = StringExtentionsKt.isNullOrEmpty(message)
				? resourceWrapper.getString(com.telvilia.mobile.domain.sdp.interfaces.R.string.sdp_common_list_popup_add_cart_fail)
				: message;
		getView().showCartMessageAboveDialog(messageToShow, iconResId);
	}

	private void onDeleteCartError(final Throwable error) {
		showAddCartFailed();
	}

	/**
	 * Copies every field the view and later cart calls need into the model. The cart paths later
	 * read the extra data map from the model, not from dealList.
	 */
	private void renderDealList(DealListVO dealList) {
		getView().showLoading(false);
		getModel().setEntityList(dealList.getEntityList());
		getModel().setTopBanner(dealList.getTopBanner());
		getModel().setBottomButton(dealList.getBottomButton());
		getModel().setThumbnailRatio(dealList.getThumbnailRatio());
		getModel().setLoggingVO(dealList.getLoggingVO());
		getModel().setStatus(dealList.getStatus());
		getModel().setArrowLogging(dealList.getArrowLogging());
		getModel().setUseHandleBar(dealList.isUseHandleBar());
		getModel().setExtraDataMap(dealList.getExtraDataMap());
		getModel().setSnackbarInfo(dealList.getSnackbarInfo());
		// PAC behavior is derived from the same extra data map that is stored as the extra option.
		getModel().setPacBehavior(PacBehaviorVO.Companion.fromMap(dealList.getExtraDataMap()));
		getModel().setCloseLogging(dealList.getCloseLogging());
		getModel().setExpandLogging(dealList.getExpandLogging());
		getModel().setHiddenHeaderBottomDivider(dealList.isHiddenHeaderBottomDivider());
		getModel().setExtraOption(dealList.getExtraDataMap());
		// The view receives the split lists, but the event handler below receives the model's full
		// entity list.
		final Pair<List<CommonListEntity>, List<String>> headerTypeEntityPair = getModel().splitHeaderTypes(dealList.getHeaderTypeList());
		List<String> headerTypeLit = headerTypeEntityPair.getSecond();
		List<CommonListEntity> entityWithoutHeaderLit = headerTypeEntityPair.getFirst();
		getView().displayContent(getModel().getTopBanner(), getModel().getBottomButton(), entityWithoutHeaderLit, headerTypeLit,
				getModel().getStatus(), getModel().getThumbnailRatio(), getModel().isUseHandleBar(),
				getModel().getPacBehavior(), getModel().getLoggingVO(), getModel().getExtraOption());

		// The sold-out-soon snackbar and the theme are applied only after the content has been
		// drawn.
		if (eventHandler != null) {
			eventHandler.onEntityListUpdated(getModel().getEntityList());
		}
		getView().showPACFlexboxSnackbar(dealList.getSoldOutSoonSnackBar(), getModel().getPacBehavior());

		getView().updateTheme(ThemeHelperKt.resolveTheme(dealList.getTheme()));
	}

	/**
	 * On success the response's cart item id is passed to the coupon update with deleting set to
	 * false. Any error shows the add-failure message.
	 */
	private void addToCartWithRetry(@NonNull final ProductVitaminEntity entity) {
		final DisplayItemData data = new DisplayItemData(entity);
		addToCartDisposable = cartService.addToCart(
				data.getProductId(),
				cartService.initRequestParamsJava(data.getProductId(), data.getVendorItemId()),
				true
		).subscribe(
				(response) -> {
					this.onAddCartResponse(entity, response);
				},
				(error) -> {
					this.onAddCartResponseError(error);
				});
	}

	/**
	 * The API path sends the entity's LIST_ADD_TO_CART state as "cartItemId". On success it
	 * refreshes cart counts and then the coupon widget; on failure it shows the removal-failure
	 * message.
	 */
	private void removeFromCart(ProductVitaminEntity entity) {
		final Map<String, Object> extra = getModel().getExtraDataMap();

		if (extra != null && extra.get("deleteCartUrl") instanceof String) {
			final String url = (String) extra.get("deleteCartUrl");
			final Map<String, Object> apiParams = new HashMap<>();
			apiParams.put("cartItemId", entity.getStateMap().get(StateKey.LIST_ADD_TO_CART));
			vfpInteractor.requestRemoveFromCartApi(url, apiParams,
					(deleteCartCouponResult) -> {
						return onRemoveFromCartCouponResult(entity, deleteCartCouponResult);
					},
					() -> {
						return onRemoveFromCartFailed();
					});
		} else {
			// The fallback deletes only when the state is a Long, as written by
			// updateCouponWidget. Any other value, including null or a ListAddToCartVO, sends no
			// request and shows nothing.
			final Object state = entity.getStateMap().get(StateKey.LIST_ADD_TO_CART);
			if (state instanceof Long) {
				deleteCartDisposable = cartDeleteService.deleteFromCart((Long) state)
						.subscribe(
								(response) -> this.onDeleteCartResponse(entity, response),
								(error) -> this.onDeleteCartError(error)
						);
			}
		}
	}

	/**
	 * Returns null as the Unit result of the Kotlin failure callback.
	 */
	private Unit onRemoveFromCartFailed() {
		showRemoveCartFailed();
		return null;
	}

	private void onAddCartResponse(ProductVitaminEntity entity,
								   CartResponseDTO responseDTO) {
		onAddCartResponseSuccess(entity, responseDTO);
	}

	private void onAddCartResponseSuccess(final ProductVitaminEntity entity,
										  final CartResponseDTO cartResponseDTO) {
		final Long cartItemId = cartResponseDTO.getCartItemId();
		requestCouponUpdate(entity, cartItemId, false);
	}

	private void onAddCartResponseError(final Throwable throwable) {
		showAddCartFailed();
	}

	/**
	 * Runs only when the model's extra data holds a "couponWidgetUpdateUrl" string; otherwise
	 * nothing is requested and nothing is shown. If no "couponWidgetUpdateParams" entry exists,
	 * the request is sent with an empty map.
	 */
	private void requestCouponUpdate(final ProductVitaminEntity entity, final Long cartItemId, final boolean isDeletingCart) {
		final Map<String, Object> extra = getModel().getExtraDataMap();
		if (extra != null && extra.get("couponWidgetUpdateUrl") instanceof String) {
			final String url = (String) extra.get("couponWidgetUpdateUrl");
			Map<String, Object> newExtra = new HashMap<>();
			// Request params are the stored params plus the "deleteCart" flag and the entity's
			// added amount.
			if (extra.get("couponWidgetUpdateParams") != null) {
				try {
					newExtra.putAll((Map<? extends String, ?>) extra.get("couponWidgetUpdateParams"));
					newExtra.put("deleteCart", isDeletingCart);
					DisplayItemData displayItemData = new DisplayItemData(entity);
					newExtra.put("addedAmount", displayItemData.getAddedAmount());
				} catch (ClassCastException cce) {
					crashlytics.logException(cce.getCause());
				}
			}
			vfpInteractor.requestCouponInfoApi(url, newExtra,
					(couponInfo) -> {
						return onCouponUpdateResult(
								entity,
								cartItemId,
								isDeletingCart,
								couponInfo
						);
					},
					() -> {
						return emptyUnit();
					});
		}
	}

	/**
	 * Callback for a failed coupon request; it returns null for the Unit result and shows nothing.
	 */
	private static Unit emptyUnit() {
		return null;
	}

	private Unit onCouponUpdateResult(final ProductVitaminEntity entity, final Long cartItemId,
									  final boolean isDeletingCart, final DealListVO dealListVO) {
		updateCouponWidget(dealListVO, entity, cartItemId, isDeletingCart);
		return null;
	}

	/**
	 * The API result is not read; this only refreshes cart counts and then the coupon widget in
	 * delete mode.
	 */
	private Unit onRemoveFromCartCouponResult(final ProductVitaminEntity entity, final Object dealListVO) {
		cartService.requestCartCountAndSubscriptionCount();
		requestCouponRemove(entity);
		return null;
	}

	/**
	 * Passes cartItemId 0, which updateCouponWidget stores as the entity's state after a removal.
	 */
	private void requestCouponRemove(final ProductVitaminEntity entity) {
		this.requestCouponUpdate(entity, 0L, true);
	}

	private void showCartMessageOnly(final CartResponseDTO cartResponseDTO) {
		final String message = StringUtil.isNotEmpty(cartResponseDTO.getSnackBarMessage())
				? cartResponseDTO.getSnackBarMessage()
				: resourceWrapper.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup);
		getView().showCartMessage(message, true);
	}

	/**
	 * A null response is ignored, so neither a message nor any state change happens.
	 */
	private void updateCouponWidget(DealListVO dealListVO, ProductVitaminEntity entity, Long cartItemId, boolean isDeletingCart) {
		if (dealListVO == null) {
			return;
		}
		// The server's snackbar info is shown above the dialog when present; otherwise a fixed
		// removed or added text is used.
		if (isDeletingCart) {
			if (dealListVO.getSnackbarInfo() != null) {
				getView().showCartMessageAboveDialog(dealListVO.getSnackbarInfo());
			} else {
				getView().showCartMessage(resourceWrapper.getString(com.telvilia.mobile.domain.sdp.interfaces.R.string.sdp_common_list_popup_remove_cart),false);
			}
		} else {
			if (dealListVO.getSnackbarInfo() != null) {
				getView().showCartMessageAboveDialog(dealListVO.getSnackbarInfo());
			} else {
				getView().showCartMessage(resourceWrapper.getString(com.telvilia.mobile.domain.sdp.interfaces.R.string.sdp_common_list_popup_add_cart), false);
			}
		}

		// Stores the returned coupon params in the model so the next coupon request sends the
		// updated ones. This needs the model's extra map to be non-null.
		if (dealListVO.getExtraDataMap() != null
				&& dealListVO.getExtraDataMap().get("couponWidgetUpdateParams") != null
				&& getModel().getExtraDataMap() != null) {
			getModel().getExtraDataMap().put("couponWidgetUpdateParams", dealListVO.getExtraDataMap().get("couponWidgetUpdateParams"));
		}
		// Returns early when either list is empty. In that case the entity's cart state and button
		// are left unchanged.
		if (dealListVO.getEntityList() == null || dealListVO.getEntityList().size() == 0) {
			return;
		}
		if (getModel().getEntityList() == null || getModel().getEntityList().size() == 0) {
			return;
		}
		// Takes the last coupon carousel in the response and writes it over every coupon carousel
		// slot in the model's list.
		CommonListEntity newData = null;
		for (CommonListEntity entityInList : dealListVO.getEntityList()) {
			if (entityInList.getCommonViewType() == CommonViewType.HORIZONTAL_LIST_COUPON_CAROUSEL) {
				newData = entityInList;
			}
		}
		if (newData == null) {
			return;
		}
		for (int i = 0; i < getModel().getEntityList().size(); i++) {
			final CommonListEntity outlet = getModel().getEntityList().get(i);
			if (outlet != null && outlet.getCommonViewType() == CommonViewType.HORIZONTAL_LIST_COUPON_CAROUSEL) {
				getModel().getEntityList().set(i, newData);
			}
		}
		// Stores the new cart item id, 0 after a removal, and flips the bottom button's selected
		// state. This happens only for entities that have a product.
		if (entity.getProduct() != null) {
			entity.getStateMap().put(StateKey.LIST_ADD_TO_CART, cartItemId);
			entity.getProduct().setBottomButtonSelected(!entity.getProduct().isBottomButtonSelected());
		}

		if (eventHandler != null) {
			eventHandler.onEntityListUpdated(getModel().getEntityList());
		}
		getView().updateView();
	}

	/**
	 * For mixed product groups whose exposure schema id is "238", writes "expose" into the
	 * mandatory map: 0 when the position is 4 and 1 otherwise. All other entities are skipped.
	 */
	private void markMixedExposure(int position) {
		final List<CommonListEntity> dataList = getModel().getEntityList();
		if (dataList != null) {
			for (final ILogging entity : dataList) {
				if (!(entity instanceof MixedProductGroupEntity)) {
					continue;
				}
				final LoggingVO loggingVo = entity.getLoggingVO();
				if (loggingVo != null && loggingVo.getLoggingBypass() != null) {
					final EventModel schema = loggingVo.getLoggingBypass().getExposureSchema();
					if (schema != null && "238".equals(schema.getId())) {
						if (CollectionUtil.isEmpty(schema.getMandatory())) {
							Map<String, Object> exposeMap = new HashMap<>();
							exposeMap.put("expose", position == 4 ? 0 : 1);
							schema.setMandatory(exposeMap);
						} else {
							schema.getMandatory().put("expose", position == 4 ? 0 : 1);
						}
					}
				}
			}
		}
	}
}
