/*
 * Search results screen: builds the callback objects that list widgets, web views and text inputs
 * use, and routes each of their events into the search, add-to-cart, wish and auto-complete view
 * models. Most fields are final proxies created when the instance is constructed, and they look up
 * view models and injected services only when invoked. Cart and wish actions go to the add-to-cart
 * and wish view models, and navigation, bottom-sheet and logging actions go to the search view
 * model. The private methods at the end react to clicks, snackbars, auto-login and ad banner data.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO;
import com.telvilia.front.datamodel.common.definition.action.CopyToClipboardVO;
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO;
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.action.ShowSimilarProductsWidgetVO;
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.data.repository.TooltipStateRepository;
import com.telvilia.mobile.common.data.repository.TooltipStateRepositoryImpl;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ShowRdsBottomSheetWithRemoteEntityListVO;
import com.telvilia.mobile.common.dto.action.OpenLoyaltyWebAndSaveReloadContextActionData;
import com.telvilia.mobile.common.dto.cart.AddQuantityToCartVO;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewDataVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndFreshThresholdLinkActionVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndFreshThresholdLinkVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndFreshThresholdVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndGoToOneClickPurchaseVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndNextVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndOpenPacVO;
import com.telvilia.mobile.common.dto.rds.action.RemoveFromCartVO;
import com.telvilia.mobile.common.dto.rds.action.SendRequestDataVO;
import com.telvilia.mobile.common.dto.rds.action.SubtractFromCartVO;
import com.telvilia.mobile.common.dto.widget.SizeVO;
import com.telvilia.mobile.common.dto.wish.AddToWishActionData;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.login.AutoEasyLoginSnackBar;
import com.telvilia.mobile.commonui.widget.commonlist.OpenBottomSheetActionProcessorForProductUnitFlexboxProxy;
import com.telvilia.mobile.commonui.widget.commonlist.OpenBottomSheetWebviewActionProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory;
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdultImageOptInProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider;
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ImpressionLoggerProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.search.abtest.SearchABTest;
import com.telvilia.mobile.domain.search.monitoring.logger.SearchAutoCompleteLogger;
import com.telvilia.mobile.domain.search.presentation.stream.ContributionActionStream;
import com.telvilia.mobile.domain.search.presentation.view.actionhandler.SearchActionHandlerService;
import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBar;
import com.telvilia.mobile.domain.search.presentation.view.search.header.SearchResultHeaderViewInterface;
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.AdSmallBanner;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener;
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.SearchAutoCompleteViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.nudge.BottomNudgeViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.util.Either;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.rds.extension.service.ActionHandleService;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;
import com.telvilia.mobile.rds.extension.service.RdsServicesKt;
import com.telvilia.mobile.rds.units.SnackBar;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.core.Flowable;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import javax.inject.Inject;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider, AdsSnackBarListener,
    DefaultTabPopulator, TabListScrollPositionListener, TabListNumVisibleItemsHandler, OpenBottomSheetActionProcessor,
    CartTooltipMvpView, SeeMoreActionListener {

    /**
     * May stay null, so every use must check it first.
     */
    @Nullable
    private GuidedSearchBar guidedSearchBar;

    private RelativeLayout relativeLayout;
    private AdSmallBanner adSmallBanner;

    private ImageView imageView;

    /**
     * Creates the modular widget held in the next field.
     */
    private ModularWidgetFactory modularWidgetFactory;
    private ModularWidget modularWidget;
    private View auxiliaryView;

    private DrawerLayout drawerLayout;

    private LinearLayoutManager linearLayoutManager;
    private FrameLayout frameLayout;
    private SearchAutoCompleteViewModel autoCompleteViewModel;
    private BottomNudgeViewModel bottomNudgeViewModel;

    private AutoCompleteEventListener autoCompleteEventListener;
    private TimerTask timerTask;
    /**
     * Dagger cannot inject private fields, so the injected fields are package-private. They are
     * null until injection runs, so the proxies below read them only when they are invoked.
     */
    @Inject
    SearchAutoCompleteLogger searchAutoCompleteLogger;
    @Inject
    SchemeHandler schemeHandler;
    @Inject
    CrashlyticsWrapper crashlyticsWrapper;
    @Inject
    ContributionActionStream contributionActionStream;
    /**
     * Declared nullable, but handleAutoCompleteSearch, onNoHitKeywordClick, getSearchQuery and
     * handleAutoEasyLogin dereference it without a check, so they must only run after it has been
     * assigned.
     */
    @Nullable
    private SearchRedesignViewModel searchRedesignViewModel;

    /**
     * Each lambda and anonymous class captures the fragment and calls back into it when a vitamin
     * product unit is used. The activity is read through a method reference, so the proxy always
     * gets the current activity rather than the one present at construction.
     */
    private final ProductVitaminProxy productVitaminProxy = new ProductVitaminProxyImpl(
            this::getActivity,
            (productVitaminEntity, vo) -> addVitaminProductToCart(productVitaminEntity, vo),
            new ProductVitaminProxyImpl.AddToCartActionFromBottomButton() {
                @Override
                public void addToCartFromBottomButton(@NonNull final ProductVitaminEntity productVitaminEntity) {
                    crashlyticsWrapper.logException(new NotImplementedError("ProductVitaminProxyImpl.AddToCartActionFromBottomButton is not implemented"));
                }
            },
            (productVitaminEntity, vo) -> handleVitaminLinkClick(productVitaminEntity, vo),
            new ProductVitaminProxyImpl.ProductClickTrackingAction() {
                @Override
                public void productClickTracking(@NonNull final ProductVitaminEntity productVitaminEntity, @NonNull final Map loggingMap) {
                    // Forwards the click with its logging map so the search view model can record
                    // a product click carrying those parameters.
                    getSearchViewModel(SearchFragment.this).logProductClickWithParams(productVitaminEntity, loggingMap);
                }
            });

    /**
     * Gives widgets a lazily evaluated adult-content consent check and a way to prompt for
     * consent, and does nothing harmful when the search view model is not available.
     */
    private final AdultImageOptInProxy adultImageOptInProxy = new AdultImageOptInProxy() {
        @NonNull
        @Override
        public Function0<Boolean> hasUserOptedForAdultImages() {
            // When the view model exists, returns a method reference bound to the instance
            // returned at this moment. When it is absent, returns a supplier that always answers
            // false, so widgets treat the user as not opted in.
            return getSearchViewModel(SearchFragment.this) != null
                    ? getSearchViewModel(SearchFragment.this)::hasUserOptedInForAdultContent
                    : () -> false;
        }

        @Override
        public void showAdultImageOptInPrompt() {
            // Without a view model the prompt request is dropped silently.
            if (getSearchViewModel(SearchFragment.this) != null) {
                getSearchViewModel(SearchFragment.this).handleAdultImagePrompt();
            }
        }
    };

    /**
     * Seen-state is keyed by the pair of current search id and tooltip id, so the same tooltip can
     * count as unseen again after updateSearchId switches to a new search. Closing uses only the
     * tooltip id.
     */
    private final TooltipStateProxy tooltipStateProxy = new TooltipStateProxy() {
        // A new repository instance is created for each fragment instance.
        final TooltipStateRepository repository = new TooltipStateRepositoryImpl();
        // Updated through updateSearchId. Calls made before that use this initial value as the
        // key.
        String searchId = "";

        @Override
        public boolean isTooltipSeenAlready(@NonNull final String tooltipId) {
            return repository.isTooltipSeenAlready(searchId, tooltipId);
        }

        @Override
        public void markTooltipAsSeen(@NonNull final String tooltipId) {
            repository.markTooltipAsSeen(searchId, tooltipId);
        }

        @Override
        public void closeTooltip(@NonNull final String tooltipId) {
            repository.closeTooltip(tooltipId);
        }

        @Override
        public void updateSearchId(final String searchId) {
            this.searchId = searchId;
        }

        @Override
        public Flowable<String> observeClosedTooltips() {
            return repository.observeClosedTooltips();
        }
    };

    private final ImpressionLoggerProxy impressionLoggerProxy = new ImpressionLoggerProxy() {
        // Hands the visible components and the completion callback to the search view model, which
        // logs them as a filtered search.
        @Override
        public void recordExposureToFlushOnPageExit(@NonNull final List components, @NonNull final Function0 onCompleteSendLog) {
            getSearchViewModel(SearchFragment.this).logFilteredSearch(components, onCompleteSendLog);
        }
    };

    /**
     * Built lazily, so createActionHandleService runs on each factory call rather than at
     * construction.
     */
    private final ActionHandlerServiceFactory actionHandlerServiceFactory = () -> createActionHandleService();
    private final ClientSelectionsProvider clientSelectionsProvider = () -> getClientSelections();

    /**
     * Bridges actions from list product units to the view models: cart mutations go to the
     * add-to-cart view model, wishes to the wish view model, and navigation and bottom sheets to
     * the search view model.
     */
    private final LegoActionProxy legoActionProxy = new LegoActionProxy() {
        @Override
        public void addQuantityToCart(@NonNull AddQuantityToCartVO addQuantityToCartVO) {
            getAddToCartViewModel(SearchFragment.this).addQuantityToCart(addQuantityToCartVO);
        }

        @Override
        public void removeFromCart(@NonNull RemoveFromCartVO removeFromCartVO) {
            getAddToCartViewModel(SearchFragment.this).removeFromCart(removeFromCartVO);
        }

        @Override
        public void subtractFromCart(@NonNull SubtractFromCartVO subtractFromCartVO) {
            getAddToCartViewModel(SearchFragment.this).subtractFromCart(subtractFromCartVO);
        }

        @Override
        public void upRankProductAndMoveToCart(@NonNull UpRankProductAndMoveToCartVO upRankProductAndMoveToCartVO) {
            getAddToCartViewModel(SearchFragment.this).upRankAndMoveToCart(upRankProductAndMoveToCartVO);
        }

        @Override
        public void addToWish(@Nullable AddToWishActionData addToWishActionData, @NonNull LoggingVO loggingVO) {
            getLegoWishViewModel(SearchFragment.this).addToWish(addToWishActionData, loggingVO);
        }

        @Override
        public void openSimilarProductBottomSheet(@NonNull ShowRdsBottomSheetWithRemoteEntityListVO vo,
                                                  @Nullable LegoProductEntity product) {
            getSearchViewModel(SearchFragment.this).postRdsBottomSheet(vo, product);
        }

        @Override
        public void addToCart(@NonNull AddToCartVO addToCartVO, @Nullable LoggingVO loggingVO) {
            // Plain add-to-cart with no follow-up link action and no final extra argument.
            getAddToCartViewModel(SearchFragment.this).addToCartWithLogging(addToCartVO, loggingVO, null, null);
        }

        @Override
        public void addToCartAndFreshThreshold(@NonNull QATCAndFreshThresholdVO addCartAndFreshThresholdVO,
                                               @Nullable LoggingVO loggingVO) {
            // Without cart data there is nothing to add, so the whole action, including the
            // threshold link, is skipped.
            if (addCartAndFreshThresholdVO.getAddCartData() == null) {
                return;
            }

            // A link action is built only when a threshold link is present, wrapping that link
            // with the source type. Otherwise null is passed, and the add runs with no follow-up
            // link.
            @Nullable
            QATCAndFreshThresholdLinkActionVO linkActionVO = addCartAndFreshThresholdVO.getThresholdLink() != null
                    ? new QATCAndFreshThresholdLinkActionVO(new QATCAndFreshThresholdLinkVO(addCartAndFreshThresholdVO.getThresholdLink(),
                                                                                            addCartAndFreshThresholdVO.getSourceType()))
                    : null;

            getAddToCartViewModel(SearchFragment.this).addToCartWithLogging(addCartAndFreshThresholdVO.getAddCartData(), loggingVO, linkActionVO, null);
        }

        @Override
        public void addToCartAndGoToOneClickPurchase(@NonNull final QATCAndGoToOneClickPurchaseVO addToCartAndGoToOneClickPurchaseVO,
                                                     @Nullable final LoggingVO loggingVO, @NonNull final LegoProductEntity product) {
            // Same guard as above: a missing cart payload cancels the follow-up action too.
            if (addToCartAndGoToOneClickPurchaseVO.getAddCartData() == null) {
                return;
            }

            // The one-click purchase action takes priority. The generic next action is used only
            // when no one-click data is present.
            ActionVO actionAfterQATC;
            if (addToCartAndGoToOneClickPurchaseVO.getOneClickPurchaseData() != null) {
                actionAfterQATC = addToCartAndGoToOneClickPurchaseVO.getOneClickPurchaseData().getAction();
            } else {
                actionAfterQATC = addToCartAndGoToOneClickPurchaseVO.getNextActionAfterAtc();
            }
            // When a maximum exposure count is present, the next action is gated by a predicate on
            // the count supplied by the view model. For example, with a maximum of 3, a count of 2
            // or 3 passes and a count of 4 does not.
            if (addToCartAndGoToOneClickPurchaseVO.getMaxPurchaseExposeCount() != null) {
                getAddToCartViewModel(SearchFragment.this).addToCartAndRunNextAction(
                        addToCartAndGoToOneClickPurchaseVO.getAddCartData(),
                        loggingVO,
                        actionAfterQATC,
                        (it) -> it <= addToCartAndGoToOneClickPurchaseVO.getMaxPurchaseExposeCount(),
                        product
                );
                return;
            }

            // With no limit, a null predicate is passed, leaving the next action ungated.
            getAddToCartViewModel(SearchFragment.this).addToCartAndRunNextAction(
                    addToCartAndGoToOneClickPurchaseVO.getAddCartData(),
                    loggingVO,
                    actionAfterQATC,
                    null,
                    product
            );
        }

        @Override
        public void addToCartAndOpenPac(@NonNull QATCAndOpenPacVO addToCartAndOpenPacVO,
                                        @Nullable LoggingVO loggingVO) {
            getAddToCartViewModel(SearchFragment.this).addToCartAndOpenPac(addToCartAndOpenPacVO, loggingVO);
        }

        @Override
        public void addToCartAndNextAction(@NonNull QATCAndNextVO addToCartAndNextVO, @Nullable LoggingVO loggingVO, @NonNull LegoProductEntity product) {
            // The cart payload of this action comes from getAddToCart rather than getAddCartData,
            // and a missing payload drops the action.
            if (addToCartAndNextVO.getAddToCart() == null) {
                return;
            }
            ActionVO actionAfterAtc = addToCartAndNextVO.getNextActionAfterAtc();
            getAddToCartViewModel(SearchFragment.this).addToCartAndRunNextAction(addToCartAndNextVO.getAddToCart(), loggingVO, actionAfterAtc, null, product);
        }

        @Override
        public boolean canHandleAction(final ActionVO action) {
            return getSearchViewModel(SearchFragment.this).canHandleAction(action);
        }

        @Override
        public void moveToProductDetailPage(@NonNull MoveToProductDetailVO moveToProductDetailVO,
                                            @Nullable LegoProductEntity legoProduct,
                                            @Nullable SizeVO sizeVO) {
            getSearchViewModel(SearchFragment.this).moveToProductDetailFromAction(moveToProductDetailVO, legoProduct, sizeVO);
        }

        @Override
        public void showSimilarWidget(@NonNull final ShowSimilarProductsWidgetVO action, @Nullable final LegoProductEntity legoProduct) {
            getSearchViewModel(SearchFragment.this).loadFspWithShortcut(action, legoProduct);
        }

        @Override
        public void sendRequest(@NonNull SendRequestDataVO sendRequestData, @Nullable LegoProductEntity legoProductEntity) {
            // no-op
        }

        @Override
        public void handleAction(@Nullable final LegoProductEntity product, @NonNull final ActionVO action) {
            getSearchViewModel(SearchFragment.this).handleAction(product, action);
        }

        @Override
        public void handleAction(@NonNull final ActionVO action) {
            getSearchViewModel(SearchFragment.this).handleAction(action);
        }

        @Override
        public void openBottomSheetWithoutContent(@NonNull ActionVO action, final Map referrerPayload) {
            getSearchViewModel(SearchFragment.this).openBottomSheetWithoutContent(action, referrerPayload);
        }

        @Override
        public void openBottomSheetWithoutContent(@NonNull ActionVO action) {
            getSearchViewModel(SearchFragment.this).openBottomSheetWithoutContent(action);
        }

        @Override
        public void openQatcOptionTableBottomSheet(@NonNull OptionTableBottomSheetVO optionTableBottomSheetVO, @Nullable AddToCartVO addToCartVO, @Nullable ActionVO successAction, @Nullable LegoProductEntity legoProductEntity) {
            // The option table is opened in add-to-cart mode: the second argument is null and the
            // add-to-cart data travels as the right side of the Either, even when addToCartVO is
            // null.
            getSearchViewModel(SearchFragment.this).openOptionTableBottomSheet(optionTableBottomSheetVO, null, new Either.Right<>(addToCartVO), successAction, legoProductEntity);
        }

        @Override
        public void copyToClipboard(@NonNull CopyToClipboardVO vo) {
            // Content and success message are handled independently, so a message can be shown
            // without copying, and text can be copied silently.
            final String content = vo.getContent();
            if (content != null) {
                copyTextToClipboard(SearchFragment.this, content);
            }

            final String successMessage = vo.getSuccessMessage();
            if (successMessage != null) {
                showMessage(SearchFragment.this, successMessage);
            }
        }

        @Override
        public void openLoyaltyWebAndSaveReloadContext(@NonNull OpenLoyaltyWebAndSaveReloadContextActionData vo) {
            final String scheme = vo.getScheme();
            // The landing scheme is opened only when it is neither null nor blank. The reload
            // context is saved separately when present, and the click log is always sent.
            if (!StringExtentionsKt.isNullOrBlank(scheme)) {
                schemeHandler.handleUrl(requireContext(), scheme);
            }

            if (vo.getReloadParams() != null) {
                getSearchViewModel(SearchFragment.this).savePendingLoyaltyContext(vo.getReloadParams());
            }
            ComponentLogFacade.sendClickLogs(vo.getLogging());
        }
    };

    /**
     * Built during construction, so legoActionProxy must be declared above it: a field declared
     * later would still be null when passed here. The filter controller, filter repository and web
     * view proxy are passed as method references, so they are resolved only when the service needs
     * them.
     */
    private final SearchActionHandlerService actionHandlerService
            = new SearchActionHandlerService(
            (ActionHandleService) RdsExtensionServiceProvider.getInstance().get(RdsServicesKt.RDS_SERVICE_ACTION_HANDLE),
            legoActionProxy,
            this::getFilterViewController,
            this::getSearchFilterRepository,
            this::getBottomSheetWebviewActionProxy
    );

    private final OpenBottomSheetWebviewActionProxy openBottomSheetWebviewActionProxy = vo -> handleOpenBottomSheetWebview(vo);

    /**
     * Bottom-sheet requests from the product unit flexbox are only logged as unsupported and not
     * opened.
     */
    private final OpenBottomSheetActionProcessorForProductUnitFlexboxProxy openBottomSheetActionProcessorProxy
            = (vo, product) -> logUnsupportedBottomSheet(vo, product);

    /**
     * Sends keyword changes to auto-complete only when the text really changed. beforeTextChanged
     * stores the old text and afterTextChanged compares against it. For example, typing a letter
     * into "shoe" gives "shoes", which differs and is forwarded, while replacing the text with
     * identical text is ignored.
     */
    private final TextWatcher searchKeywordTextWatcher = new TextWatcher() {
        private String previousText = "";

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            if (!previousText.equals(text)) {
                getAutoCompleteViewModel(SearchFragment.this).onKeywordChanged(text);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            previousText = sequence.toString();
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    };

    private final View.OnClickListener searchBarClickListener = view -> onSearchBarClick(view);
    private final View.OnClickListener clearButtonClickListener = view -> onClearButtonClick(view);
    private final SearchResultHeaderViewInterface.EmptyViewListener emptyViewListener
            = (keyword, list) -> onEmptyViewEvent(keyword, list);
    private final View.OnClickListener noHitKeywordClickListener = view -> onNoHitKeywordClick(view);
    private final View.OnClickListener cartButtonClickListener = view -> onCartButtonClick(view);
    private final View.OnClickListener goToTopClickListener = view -> onGoToTopClick(view);
    private final View.OnClickListener filterButtonClickListener = view -> onFilterButtonClick(view);
    private final View.OnClickListener retryClickListener = view -> onRetryClick(view);

    /**
     * Full-span positions take 6 spans. Every other item's span is computed from its entity.
     */
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            if (getCommonListAdapter(SearchFragment.this).isFullSpanPosition(position)) {
                return 6;
            }
            CommonListEntity entity = getCommonListAdapter(SearchFragment.this).getItem(position);
            return computeSpanSize(SearchFragment.this, entity);
        }
    };

    /**
     * Callbacks from the bottom-sheet web view may arrive off the main thread. Each is posted to
     * the UI thread before it reaches the view model, and is dropped when the fragment has no
     * activity.
     */
    private final SearchBottomSheetWebViewDialogFactoryImpl.SearchJavaScriptListener searchJavaScriptListener
            = new SearchBottomSheetWebViewDialogFactoryImpl.SearchJavaScriptListener() {
        @Override
        public void applyFilter(String filterId, String filterValue, String extra) {
            if (getActivity() == null) {
                return;
            }
            // The view model is looked up inside the runnable, so it is read when the task runs on
            // the UI thread, not when it is posted.
            getActivity().runOnUiThread(() -> getSearchViewModel(SearchFragment.this).applyFilterFromWeb(filterId, filterValue, extra));
        }

        @Override
        public void search(String keyword, String searchType, String extra) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> getSearchViewModel(SearchFragment.this).keywordSearchFromWeb(keyword, searchType, extra));
        }
    };

    /**
     * Logging and the parent screen name happen only when auto-complete accepts the submitted
     * keyword. Marking the current search info with "/search" records where the search came from,
     * and is skipped when there is no current search info.
     */
    private void handleAutoCompleteSearch(String keyword, String cameraFlow) {
        if (autoCompleteViewModel.handleSearchSubmit(keyword)) {
            if (searchRedesignViewModel.currentSearchInfo() != null) {
                searchRedesignViewModel.currentSearchInfo().setParentScreenName("/search");
            }
            searchAutoCompleteLogger.logKeywordBoxClickWithCategory(keyword, cameraFlow);
        }
    }

    /**
     * Acts only when the image is visible: it hides the image, then on snackbar dismissal shows
     * the go-to-top button. If the image is already hidden, no callback is registered.
     */
    private void hideImageUntilSnackBarDismissed(SnackBar snackBar) {
        if (imageView.getVisibility() != View.VISIBLE) {
            return;
        }
        imageView.setVisibility(View.GONE);
        snackBar.addCallback(new BaseTransientBottomBar.BaseCallback<SnackBar>() {
            @Override
            public void onDismissed(final SnackBar transientBottomBar, final int event) {
                super.onDismissed(transientBottomBar, event);
                getGoToTopButton(SearchFragment.this).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns null in place of Unit.INSTANCE, so the result carries nothing.
     */
    private Unit onShowSnackbar(SnackbarVO snackbarVO) {
        this.showSnackBar(snackbarVO);
        return null;
    }

    private void onNoHitKeywordClick(View v) {
        // The keyword travels in the view's tag. A null tag or a tag of any other type is ignored.
        Object object = v.getTag();
        if (object instanceof String) {
            searchRedesignViewModel.clickNoHitViewKeyword((String) object);
        }
    }

    private Unit onOpenBottomSheetWebview(OpenBottomSheetWebviewDataVO vo) {
        // Skips showing the sheet when the activity is gone or finishing, since a dialog cannot be
        // shown without a live activity.
        if (!ActivityUtil.isContextActivityAlive(getActivity())) {
            return null;
        }
        showWebViewBottomSheet(vo);
        return null;
    }

    private String getSearchQuery() {
        // Reads the query from the view model's current search request.
        return searchRedesignViewModel.getSearchRequest().getQuery();
    }

    /***
     * Auto-login 닉네임 스낵바 dismiss할 때 실행
     */
    private Unit onAutoEasyLoginSnackBarDismissed(AutoEasyLoginSnackBar snackBar) {
        // Refreshes the bottom nudge once the nickname snackbar goes away, so the nudge reflects
        // the state after login.
        bottomNudgeViewModel.refreshBottomNudge();
        return null;
    }

    /**
     * Auto-login 닉네임 스낵바를 위한 handle
     */
    private void handleAutoEasyLogin() {
        // The flag comes from the hosting activity's launch intent and defaults to false. Without
        // an activity, no snackbar is requested.
        Intent intent = getActivity() != null ? getActivity().getIntent() : null;
        if (intent != null && intent.getBooleanExtra("isAutoEasyLogin", false)) {
            // The nudge is refreshed before the snackbar is requested, and again on dismissal.
            bottomNudgeViewModel.refreshBottomNudge();
            searchRedesignViewModel.requestAutoEasyLoginSnackBar();
        }
    }
    /**
     * Binds ad data to the small banner, creating the banner on first use.
     */
    private void bindAdSmallBanner(@Nullable final DynamicTemplateEntity dynamicTemplate) {
        if (dynamicTemplate == null) {
            return;
        }
        // Behind the A/B flag, templates that cannot render are skipped, so no banner is created
        // for them.
        if (SearchABTest.isFixSearchHomeInvalidLandingImage() && !dynamicTemplate.isRenderAble()) {
            return;
        }
        // setupBanner is expected to assign adSmallBanner, which is dereferenced right after.
        if(adSmallBanner == null){
            setupBanner();
        }
        adSmallBanner.setDcoData(dynamicTemplate);
        // Clicks are routed through ClickHookDispatcher, and a click hides the banner.
        ClickHookDispatcher.setOnClickListener(adSmallBanner, view -> hideSearchBanner(view));
        // The impression log is attached only when both the logging data and its ad log are
        // present. Otherwise the banner shows without it.
        if (dynamicTemplate.getLoggingVO() == null || dynamicTemplate.getLoggingVO().getAdLog() == null) {
            return;
        }
        adSmallBanner.setViewImpressionLog(dynamicTemplate.getLoggingVO().getAdLog().getViewImpression());
    }
}
