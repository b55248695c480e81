/*
 * Helpers for the search results fragment that turn view model output into screen changes: a
 * purchase-option popup, cart result messages, search bar hint and category box updates, tooltip
 * and nudge control, and the option table proxy. Most of them are reached through
 * observeViewModels3, which binds each view model stream to a handler method for the life of the
 * fragment's view. The handlers share titleBar, preSelectedFilter and the three view models.
 * Because of this, observeViewModels3 can run only after those view models are assigned and the
 * view exists; getViewLifecycleOwner throws when there is no view.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.rds.action.OpenBottomSheetWebviewDataVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.feature.CommonFeatures;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonFeatureFlag;
import com.telvilia.mobile.common.module.Fallbackable;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ContributionContext;
import com.telvilia.mobile.common.widgetplatform.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.common.widgetplatform.SeeMoreActionListener;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult;
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableProductsProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableProductsProxyImpl;
import com.telvilia.mobile.commonui.widget.header.BaseRdsWhiteSearchBar;
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory;
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder;
import com.telvilia.mobile.domain.search.abtest.SearchABTest;
import com.telvilia.mobile.domain.search.features.RecentKeywordPageFeatures;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.event.AddToCartUIEvent;
import com.telvilia.mobile.domain.search.presentation.event.ContributionAction;
import com.telvilia.mobile.domain.search.presentation.event.KeywordUpdateAction;
import com.telvilia.mobile.domain.search.presentation.event.MessageboxNudgingViewState;
import com.telvilia.mobile.domain.search.presentation.event.ProgressBarEvent;
import com.telvilia.mobile.domain.search.presentation.event.RecentlyViewedViewState;
import com.telvilia.mobile.domain.search.presentation.event.SearchPageLevelEventBinderHandler;
import com.telvilia.mobile.domain.search.presentation.event.ShortcutTooltipAction;
import com.telvilia.mobile.domain.search.presentation.stream.ContributionActionStream;
import com.telvilia.mobile.domain.search.presentation.view.dialog.ProductComparisonBottomSheet;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.SearchHomeView;
import com.telvilia.mobile.domain.search.presentation.view.util.ViewExtensionsKt;
import com.telvilia.mobile.domain.search.presentation.view.widget.nudge.BaseBottomNudgingView;
import com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.filter.SearchFilterViewModel;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchContract;
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign.SearchRedesignViewModel;
import com.telvilia.mobile.domain.search.presentation.viewstate.AddToCartState;
import com.telvilia.mobile.domain.search.presentation.viewstate.ProductSurveyDialogViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.ReviewDialogViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchBarHintKeywordState;
import com.telvilia.mobile.domain.search.presentation.viewstate.SearchResultStatusState;
import com.telvilia.mobile.domain.search.util.Either;
import com.telvilia.mobile.foundation.arch.EventKt;
import com.telvilia.mobile.foundation.arch.EventObserver;
import com.telvilia.mobile.foundation.arch.VoidEvent;
import com.telvilia.mobile.foundation.arch.VoidEventObserver;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.platform.rds.theme.Theme;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/**
 * Hilt entry point for the search screen. It implements many callback interfaces so that adapters,
 * widgets and popups can call back into it. The methods here depend on the package-visible
 * collaborators (schemeHandler, cartTooltipWrapper, commonListPopupBuilder, searchTrackingLogger,
 * contributionActionStream, applicationThemeProvider), which are assigned elsewhere before use.
 */
@AndroidEntryPoint
public class SearchFragment extends Hilt_SearchFragment implements SearchContract.Fragment, SearchPageDataProvider, AdsSnackBarListener, DefaultTabPopulator, TabListScrollPositionListener, TabListNumVisibleItemsHandler, OpenBottomSheetActionProcessor, CartTooltipMvpView, SeeMoreActionListener {
    ImageLoadRequester imageLoadRequester;
    CommonListAdapterFactory commonListAdapterFactory;
    SearchPageLevelEventBinderHandler searchPageLevelEventBinderHandler;
    /**
     * Source of almost every stream observed in observeViewModels3, and the store for the current
     * search bar hint keyword.
     */
    private SearchRedesignViewModel searchRedesignViewModel;
    private AddToCartViewModel addToCartViewModel;
    /**
     * Its height is set frame by frame from onAnimationUpdate.
     */
    private ViewGroup adultImageContainer;
    private SearchFilterViewModel filterViewModel;
    ContributionActionStream contributionActionStream;
    SearchTrackingLogger searchTrackingLogger;
    ApplicationThemeProvider applicationThemeProvider;
    /**
     * Checked together with the application theme in observeViewModels3. Home banner observers are
     * skipped if either one is RLUX.
     */
    private Theme theme;
    CartTooltipWrapper cartTooltipWrapper;
    private View bottomBarView;
    /**
     * May be null, so hideBottomNudging guards it.
     */
    private BaseBottomNudgingView bottomNudgingView2;
    MyCoupangIntentUtil myCoupangIntentUtil;
    private ModularWidgetFactory modularWidgetFactory;
    CommonListPopupBuilder commonListPopupBuilder;
    /**
     * Only a BaseRdsWhiteSearchBar instance receives hint keyword and category box updates; any
     * other title bar type makes those methods return without effect.
     */
    private BaseTitleBar titleBar;
    private NewExposureTrackingController exposureTrackingController;
    private TabMenu tabMenu;
    /**
     * Its measured height offsets the cart tooltip. When it is null, the tooltip is paused
     * instead.
     */
    private TabMenu tabMenu2;
    AdUELogger adUELogger;
    SearchAnimationCoordinator animationCoordinator;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Nullable. Without it, the search home hint keyword stream is not observed.
     */
    private SearchHomeView searchHomeView;
    SchemeHandler schemeHandler;
    private View layoutRoot;
    /**
     * Passing true to the constructor fixes the controller's mode for the fragment's lifetime.
     * resetScrollPosition only clears its saved positions.
     */
    private final HorizontalSectionViewScrollPositionUIController horizontalScrollPositionController =
            new HorizontalSectionViewScrollPositionUIController(true);
    private boolean isInitialLoad = true;
    private boolean isFirstPageShown = false;
    /**
     * Starts null. updatePreSelectedFilter compares this stored value with the incoming one to
     * decide whether to show or hide the image search icon.
     */
    private PreSelectedFilter preSelectedFilter = null;

    /**
     * Opens the purchase-option popup for an OpenPac event through commonListPopupBuilder. The
     * popup's "added" callback is routed back to handleOpenPacEvent.
     */
    private void showPacBottomSheet(final AddToCartUIEvent.OpenPac openPac) {
        final Context context = getContext();
        // A detached fragment has no context, and the popup cannot be shown without one, so the
        // event is dropped.
        if (context == null) {
            return;
        }

        final String url = openPac.getPacInfo().getPacUrl();
        final Map<String, Object> params = openPac.getPacInfo().getPacRequest();
        // The layout map is kept when either the A/B test says so or the event explicitly asks for
        // it. Boolean.TRUE.equals treats a null flag as false. For example, test off and flag null
        // gives false; test off and flag TRUE gives true.
        final boolean shouldKeepLayoutMap = SearchABTest.isKeepLayoutMapWhenShowingPac() ||
                Boolean.TRUE.equals(openPac.getPacInfo().getShouldKeepLayoutMap());
        // The popup passes whether the addition should count as a cart button click, and this
        // lambda forwards that flag unchanged with the original event.
        final Function1<Boolean, Unit> onAdded = (shouldShowAsCartButtonClick) ->
                handleOpenPacEvent(openPac, shouldShowAsCartButtonClick);

        // A non-empty request map selects the POST variant and is sent as its body. A null or
        // empty map selects the other variant, which takes no parameter map, so an empty map is
        // never sent as a body.
        if (params != null && !params.isEmpty()) {
            commonListPopupBuilder.requestApiAndShowAfterOfPost(
                    context,
                    url, null, params,
                    null,
                    shouldKeepLayoutMap,
                    onAdded
            );
        } else {
            commonListPopupBuilder.requestApiAndShowAfter(
                    context,
                    url, null, null, shouldKeepLayoutMap, onAdded
            );
        }
    }

    /**
     * Maps a cart operation result to a message. Success and Block both show the server message,
     * or the standard added-to-cart text when it is null, with the flag true and icon 0. Error
     * shows its message, or the error text, with false and a red attention icon. Any other
     * subtype, or null, fails all three instanceof checks and shows nothing.
     */
    private void showCartOperationResult(CartOperationResult result) {
        if (result instanceof CartOperationResult.Success) {
            String message = ((CartOperationResult.Success) result).getData().getMessage();
            showAddToCartMessage(message == null ? getString(com.telvilia.mobile.domain.search.R.string.coupang_detail_text_add_cart_popup) : message, true, 0);
        } else if (result instanceof CartOperationResult.Block) {
            String message = ((CartOperationResult.Block) result).getData().getMessage();
            showAddToCartMessage(message == null ? getString(com.telvilia.mobile.domain.search.R.string.coupang_detail_text_add_cart_popup) : message, true, 0);
        } else if (result instanceof CartOperationResult.Error) {
            String message = ((CartOperationResult.Error) result).getData().getMessage();
            showAddToCartMessage(message == null ? getString(com.telvilia.mobile.domain.search.R.string.coupang_detail_text_add_cart_popup_error) : message, false, com.telvilia.mobile.rds.elements.R.drawable.rds_ic_attention_filled_red);
        }
    }

    private void updateSearchBarHint(TextAttributeVO hintAttribute, boolean shouldLog) {
        if (!(titleBar instanceof BaseRdsWhiteSearchBar)) {
            return;
        }

        // When the bar has hint keywords disabled, both the stored hint and the bar's recommended
        // hint are cleared, so no stale keyword is left on either side.
        if (((BaseRdsWhiteSearchBar) titleBar).isHintKeywordDisabled()) {
            searchRedesignViewModel.setSearchBarHintKeyword(null);
            ((BaseRdsWhiteSearchBar) titleBar).setRecommendHintKeyword(null);
            return;
        }

        searchRedesignViewModel.setSearchBarHintKeyword(hintAttribute);

        if (hintAttribute != null && hintAttribute.getText() != null) {
            // With shouldLog true, only the hint's text goes through updateTitleBarText. With
            // false, the whole attribute is applied by applyTitleBarAttribute, keeping its other
            // attributes.
            if (shouldLog) {
                updateTitleBarText(hintAttribute.getText());
            } else {
                applyTitleBarAttribute(hintAttribute);
            }
        } else {
            TextAttributeVO defaultHint = new TextAttributeVO();
            defaultHint.setText(getString(com.telvilia.mobile.domain.search.R.string.keyword_input));
            applyTitleBarAttribute(defaultHint);
        }
    }

    /**
     * Clears contribution data only when the host context implements ContributionContext. A null
     * context fails the instanceof check, so a detached fragment is a no-op.
     */
    private void clearContribution2() {
        if (getContext() instanceof ContributionContext) {
            ((ContributionContext) getContext()).clearContribution();
        }
    }

    private void hideBottomNudging(boolean showChewing) {
        if( bottomNudgingView2 != null ) {
            bottomNudgingView2.hideBottomNudgingView(showChewing);
        }
    }

    /**
     * Returns Unit.INSTANCE so it can serve as a Kotlin function value for add-to-cart callbacks.
     */
    private Unit addProductToCart(ProductVitaminEntity productVitaminEntity) {
        addToCartViewModel.addToCart(productVitaminEntity);
        return Unit.INSTANCE;
    }

    private void onNoResultFilterResetClick(View view) {
        searchRedesignViewModel.clickNoResultFilterResetButton();
    }

    private Unit onEasyLoginV2Cancelled() {
        showAutoEasyLoginSnackBar();
        return null;
    }

    /**
     * Add-to-cart path of the option table proxy. It opens the option table sheet with the product
     * wrapped as Either.Left and the last two arguments null. A null product is ignored.
     */
    private Unit onOptionTableAddToCart(OptionTableBottomSheetVO sheetVO,
                                        LoggingVO loggingVO,
                                        ProductVitaminEntity product) {
        if (product != null) {
            searchRedesignViewModel.openOptionTableBottomSheet(sheetVO, loggingVO, new Either.Left<>(product), null, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * The URL is handed to the scheme handler first, and the click logs are sent afterwards
     * whether or not the URL was handled.
     */
    private void openLinkWithLogging(String url, LoggingVO loggingVO, View view) {
        schemeHandler.handleUrl(getContext(), url);
        ComponentLogFacade.sendClickLogs(loggingVO);
    }

    /**
     * Reads the view lifecycle owner from its LiveData rather than calling getViewLifecycleOwner.
     * The LiveData value is null while no view exists, so the pause is skipped instead of
     * throwing.
     */
    private void pauseCartTooltip(String screenId) {
        LifecycleOwner lifecycleOwner = getViewLifecycleOwnerLiveData().getValue();
        if( lifecycleOwner != null ) {
            cartTooltipWrapper.onPauseCartTooltip(screenId, lifecycleOwner);
        }
    }

    /**
     * Stores a new pre-selected filter and updates the image search icon and category box.
     */
    private void updatePreSelectedFilter(PreSelectedFilter newFilter) {
        boolean hadCategoryFilter = hasCategoryFilter(preSelectedFilter);
        boolean hasCategoryFilter = hasCategoryFilter(newFilter);

        preSelectedFilter = newFilter;

        // The icon only changes on a transition. If the previous filter had a category and the new
        // one does not, the icon is shown; in the reverse case it is hidden. When the answer is
        // the same for both filters, for example both true, the icon is left alone.
        if (hadCategoryFilter && !hasCategoryFilter) {
            updateImageSearchIcon(ImageSearchIconAction.SHOW);
        } else if (!hadCategoryFilter && hasCategoryFilter) {
            updateImageSearchIcon(ImageSearchIconAction.HIDE);
        }

        // Under the RLUX theme, a filter with a category stops here, so the category box and its
        // log are skipped. A filter without one still reaches the box update below.
        if (applicationThemeProvider.getTheme() == Theme.RLUX) {
            if (hasCategoryFilter) {
                return;
            }
        }

        // The box is given the new filter even when it is null. The shown log is sent only when a
        // category object is present.
        if (titleBar instanceof BaseRdsWhiteSearchBar) {
            ((BaseRdsWhiteSearchBar) titleBar).showCategoryBox(newFilter);

            if (newFilter != null && newFilter.getCategoryVO() != null) {
                searchTrackingLogger.logCategoryBoxShown();
            }
        }
    }

    /**
     * Same disabled-hint guard as updateSearchBarHint. After it, the state's hint is stored and
     * applied as is, with no default text when it is missing.
     */
    private void updateSearchBarHintKeyword(SearchBarHintKeywordState newState) {
        if (!(titleBar instanceof BaseRdsWhiteSearchBar)) {
            return;
        }

        if (((BaseRdsWhiteSearchBar) titleBar).isHintKeywordDisabled()) {
            searchRedesignViewModel.setSearchBarHintKeyword(null);
            ((BaseRdsWhiteSearchBar) titleBar).setRecommendHintKeyword(null);
            return;
        }

        searchRedesignViewModel.setSearchBarHintKeyword(newState.getHintKeyword());

        applyTitleBarAttribute(newState.getHintKeyword());
    }

    private void resetScrollPosition() {
        horizontalScrollPositionController.clearScrollPositions();
    }

    /**
     * Keeps the cart tooltip aligned with the tab menu. Before the menu's first measure pass, its
     * measured height is 0.
     */
    private void updateCartTooltipForTabMenu() {
        if (tabMenu2 != null) {
            // Offsets the tooltip by the tab menu's measured height.
            cartTooltipWrapper.onTabMenuScrolled(-tabMenu2.getMeasuredHeight());
        } else {
            // With no tab menu to align to, the tooltip is paused through the no-argument
            // overload.
            cartTooltipWrapper.onPauseCartTooltip();
        }
    }

    /**
     * Sends the add-to-cart request with the logging and extras carried by the state. The second
     * and fourth arguments are left null.
     */
    private Unit addToCartWithState(AddToCartState addToCartState,
                                    AddToCartVO addToCartVO) {
        addToCartViewModel.requestAddToCart(addToCartVO, null, addToCartState.getAddToCartLogging(), null, addToCartState.getAddToCartExtras());
        return Unit.INSTANCE;
    }

    /**
     * Reports the checked state read from the view after the click. Views that are not Checkable
     * are ignored.
     */
    private void onSelectionToggled(View view) {
        if (view instanceof Checkable) {
            final Checkable checkable = (Checkable)view;
            searchRedesignViewModel.onCheckableToggled(checkable.isChecked());
        }
    }

    private Unit showAutoEasyLoginSuccess(HomeAutoEasyLoginRepository.ShowSuccess success) {
        showAutoLoginSnackBarWithMargin(success.getMessage());
        return null;
    }

    /**
     * Builds the option table proxy from two callbacks. The five-argument one opens the option
     * bottom sheet, the second slot is null, and the three-argument one handles add to cart. The
     * explicit Kotlin function-type casts fix the lambda types each constructor slot expects.
     */
    private OptionTableProductsProxy createOptionTableProductsProxy() {
        return new OptionTableProductsProxyImpl(
                (Function5<OpenBottomSheetVO, OptionTableProductInfoVO, LoggingVO, LoggingVO, ProductVitaminEntity, Unit>)
                        (bottomSheet, subItem, sheetLogs, item, previouslyAddedOption) -> onOptionTableOpenBottomSheet(
                                bottomSheet,
                                subItem,
                                sheetLogs,
                                item,
                                previouslyAddedOption
                        ),
                null,
                (Function3<OptionTableBottomSheetVO, LoggingVO, ProductVitaminEntity, Unit>)
                        (sheet, sheetLogs, item) -> onOptionTableAddToCart(sheet, sheetLogs, item)
        );
    }

    /**
     * Requires an animator that yields Integer values, such as one made with ValueAnimator.ofInt.
     * Any other value type fails the cast with a ClassCastException. Each frame sets the
     * container's layout height to the current value.
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        final int animatedHeight = (Integer) animation.getAnimatedValue();
        ViewExtensionsKt.setLayoutHeight(adultImageContainer, animatedHeight);
    }

    /**
     * Registers every view model, stream and filter observer against the view lifecycle owner, so
     * they stop when the view is destroyed and are added again on the next call. Plain lambdas
     * receive state values. EventObserver and VoidEventObserver wrappers pass a payload, or
     * nothing, to the handler method they name.
     */
    private void observeViewModels3() {
        searchRedesignViewModel.startTrackingInteraction().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<Boolean, Unit>) b -> handleReloadEvent(b)));
        searchRedesignViewModel.getComparisonDialogAction().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<MixedProductGroupEntity, Unit>) entity -> handleProductGroupEvent(entity)));
        searchRedesignViewModel.getProductSurveyDialogAction().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<ProductSurveyDialogViewState, Unit>) state -> onSurveyDialogState(state)));
        searchRedesignViewModel.getKeywordRankingCollapseAction().observe(getViewLifecycleOwner(), new VoidEventObserver(() -> onKeywordRankingCollapse()));
        searchRedesignViewModel.getScrollToBottomAction().observe(getViewLifecycleOwner(), new VoidEventObserver(() -> onScrollToBottom()));
        searchRedesignViewModel.getSearchInfoLiveData().observe(getViewLifecycleOwner(), search -> initBrowseDurationLogger(search));
        searchRedesignViewModel.getIsNewSearchLiveData().observe(getViewLifecycleOwner(), z -> flushBrowseDuration((boolean) z));
        searchRedesignViewModel.getRefreshButtonChange().observe(getViewLifecycleOwner(), state -> applyRefreshButtonState(state));
        searchRedesignViewModel.getTopButtonVisibilityChange().observe(getViewLifecycleOwner(), z -> setImageViewVisible((boolean) z));
        searchRedesignViewModel.getSearchViewModeChange().observe(getViewLifecycleOwner(), mode -> updateTitleBarMode(mode));
        searchRedesignViewModel.getCopyToClipboardAction().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<String, Unit>) s -> onCopyToClipboard(s)));
        searchRedesignViewModel.getModelNumberSnackBarAction().observe(getViewLifecycleOwner(), new VoidEventObserver(() -> onModelNumberCopied()));
        // The home banner observers are added only when the banner flag is not disabled and
        // neither the application theme nor the fragment's theme field is RLUX. This is decided
        // once, at registration, so a later theme change neither adds nor removes them.
        if (!CommonFeatureFlag.isHomeBannerDisabled() && applicationThemeProvider.getTheme() != Theme.RLUX && theme != Theme.RLUX) {
            searchRedesignViewModel.getHomeBannerShowAction().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<ProductBannerEntity, Unit>) entity -> onHomeBannerShow(entity)));
            searchRedesignViewModel.getDcoHomeBannerShowAction().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<DynamicTemplateEntity, Unit>) entity -> onDcoHomeBannerShow(entity)));
        }
        // Contribution actions come from a separate stream rather than from the search view model,
        // but are bound to the same view lifecycle.
        contributionActionStream.getContributionAction().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<ContributionAction, Unit>) action -> handleContributionAction(action)));
        searchRedesignViewModel.getResultPageState().getReviewDialogAction().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<ReviewDialogViewState, Unit>) state -> handleReviewDialog(state)));
        searchRedesignViewModel.getResultPageState()
                .getChildScrollPositionClearAction()
                .observe(getViewLifecycleOwner(), new VoidEventObserver(() -> handleChildScrollPositionClear()));
        searchRedesignViewModel.getResultPageState()
                .getScrollToTopAction()
                .observe(getViewLifecycleOwner(), new VoidEventObserver(() -> handleScrollToTop()));

        // Add-to-cart UI events are observed through EventKt.observeLiveEvent rather than an
        // observe call with an EventObserver, and every event goes to handleAddToCartUIEvent.
        EventKt.observeLiveEvent(addToCartViewModel.getAddToCartUIEvents(), getViewLifecycleOwner(), (Function1<AddToCartUIEvent, Unit>) event -> handleAddToCartUIEvent(event));

        // Hint text produced by the filter view model is passed on to forwardMessage.
        filterViewModel.getSearchBarHintText().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<String, Unit>) s -> forwardMessage(s)));
        searchRedesignViewModel.getKeywordUpdateAction().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<KeywordUpdateAction, Unit>) action -> handleKeywordUpdate(action)));
        searchRedesignViewModel.getShortcutTooltipAction().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<ShortcutTooltipAction, Unit>) action -> handleShortcutTooltip(action)));
        searchRedesignViewModel.getScreenFinishAction().observe(getViewLifecycleOwner(), new VoidEventObserver(() -> handleCloseEvent()));
        searchRedesignViewModel.getCategoryBoxStateChange().observe(getViewLifecycleOwner(), state -> onCategoryBoxStateChanged(state));
        searchRedesignViewModel.getAppBarViewStateChange().observe(getViewLifecycleOwner(), state -> onAppBarState(state));
        searchRedesignViewModel.getResultPageState()
                .getSearchHeaderResultViewState()
                .observe(getViewLifecycleOwner(), state -> updateHeaderViewState(state));
        searchRedesignViewModel.getResultPageState()
                .getNoHitSuggestionsLiveData()
                .observe(getViewLifecycleOwner(), suggestions -> updateNoHitSuggestions(suggestions));
        searchRedesignViewModel.getProgressBarEvent().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<ProgressBarEvent, Unit>) event -> handleProgressBarEvent(event)));
        searchRedesignViewModel.getSearchResultStatus().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<SearchResultStatusState, Unit>) state -> handleSearchResultStatus(state)));
        searchRedesignViewModel.getTabMenuVisibilityChange().observe(getViewLifecycleOwner(), z -> setTabMenuVisible((boolean) z));
        searchRedesignViewModel.getSearchHomeBottomMarginChange().observe(getViewLifecycleOwner(), z -> applySearchHomeOffset((boolean) z));

        // Hint keyword observers are registered only while the unfinished intent query feature is
        // off. The recent-keyword feature flag then chooses between observing text attribute
        // updates and the fallback handler.
        if (!CommonFeatures.isUnfinishedIntentQueryEnabled()) {
            Fallbackable.runOrFallback(
                    RecentKeywordPageFeatures.isSetCustomHintOnRecentKeywordPageEnabled(),
                    () -> observeTextAttributeUpdates(),
                    () -> onRecentKeywordHintFallback());

            // The search home view may be null, in which case its hint keyword state is not
            // observed at all.
            if (searchHomeView != null) {
                searchHomeView.getSearchBarHintKeywordStateChange().observe(getViewLifecycleOwner(), state -> onSearchBarHintKeywordState(state));
            }
        }

        searchRedesignViewModel.getResultPageState().getShowRocketPopup().observe(getViewLifecycleOwner(), new VoidEventObserver(() -> onEditModeChanged()));
        searchRedesignViewModel.getResultPageState().getMessageboxNudgingState().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<MessageboxNudgingViewState, Unit>) state -> onMessageboxNudging(state)));
        searchRedesignViewModel.getResultPageState().getRecentlyViewedState().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<RecentlyViewedViewState, Unit>) state -> handleRecentlyViewedState(state)));
        searchRedesignViewModel.getVoidEventAction().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<VoidEvent, Unit>) event -> handleVoidEvent(event)));
        searchRedesignViewModel.getResultPageState().getSearchThemeState().observe(getViewLifecycleOwner(), filter -> applyThemeFromFilter(filter));

        searchRedesignViewModel.getAutoCompleteExtras().observe(getViewLifecycleOwner(), vo -> showAutoCompleteExtras(vo));
        searchRedesignViewModel.getShowAutoEasyLoginNotification().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<HomeAutoEasyLoginRepository.ShowSuccess, Unit>) success -> handleAutoEasyLoginSuccess(success)));
        searchRedesignViewModel.getShowAutoEasyLoginV2Notification().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<Boolean, Unit>) b -> handleFlagEvent(b)));
        searchRedesignViewModel.getShowEasyLoginV2Cancelled().observe(getViewLifecycleOwner(), new VoidEventObserver(() -> onEasyLoginV2Cancelled()));

        searchRedesignViewModel.getAutoEasyLoginShowSuccess().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<HomeAutoEasyLoginRepository.ShowSuccess, Unit>) success -> showAutoEasyLoginSuccess(success)));

        // Cart operation results are observed as plain values, and each emitted value is passed to
        // showCartOperationResult.
        searchRedesignViewModel.getCartOperationResult().observe(getViewLifecycleOwner(), result -> showCartOperationResult(result));

        searchRedesignViewModel.getRefreshSignal().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<Boolean, Unit>) b -> onRefreshSignal(b)));
        searchRedesignViewModel.getOpenBottomSheetWebviewData().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<OpenBottomSheetWebviewDataVO, Unit>) vo -> onOpenBottomSheetWebview(vo)));
        searchRedesignViewModel.getOpenBottomSheetAction().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<OpenBottomSheetActionVO, Unit>) vo -> openBottomSheet2(vo)));
    }

    /**
     * Shows the comparison sheet only while the fragment is added and has an activity, because it
     * needs the activity's support fragment manager. The sheet is shown with a fixed tag and a new
     * click listener.
     */
    private void showProductComparisonBottomSheet(final MixedProductGroupEntity mixedProductGroupEntity) {
        if (isAdded() && getActivity() != null) {
            new ProductComparisonBottomSheet(mixedProductGroupEntity, new BottomSheetClickListenerImpl())
                    .show(getActivity().getSupportFragmentManager(), "PRODUCT_SPECS_BOTTOM_SHEET_DIALOG");
        }
    }

}
