package com.telvilia.mobile.domain.search.presentation.navigation.landing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.PreSearch;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams;
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;
import com.telvilia.mobile.domain.search.util.ClickedView;

import java.util.List;

/**
 * Interface defining all navigation and action handling methods for the search screen.
 * Implementations should handle the actual routing logic (moving between screens) and
 * URL scheme handling.
 *
 * This interface is implemented by {@link SearchRouterImpl}.
 */
public interface SearchRouter {

    /**
     * Handles a common action from the actionVO definition.
     *
     * @param action The ActionVO object containing action details
     */
    void handleAction(@NonNull ActionVO action);

    /**
     * Handles a SearchRouterEvent from the presentation layer.
     *
     * @param event The event to handle
     */
    void handleEvent(@NonNull SearchRouterEvent event);

    /**
     * Handles a URL through the scheme handler.
     *
     * @param url The URL to handle
     * @return true if URL was handled successfully, false otherwise
     */
    boolean handleUrl(@Nullable String url);

    /**
     * Navigates to the shopping cart screen.
     */
    void moveToCartActivity();

    /**
     * Navigates to the categories page using a link navigation object.
     *
     * @param linkNavigationVO The link containing the destination URL
     */
    void moveToCategoriesPage(@Nullable LinkVO linkNavigationVO);

    /**
     * Opens the Coupang mobile web in an external browser.
     */
    void moveToCoupangMobileWeb();

    /**
     * Moves to the product detail page for a deal.
     *
     * @param productEntity The product to view
     * @param searchTerm The search term that led to this product
     * @param resultCount The number of search results
     * @param searchKeywordType The type of search keyword
     * @param columnLayout The category id
     */
    void moveToDealDetailActivityWithKeywordType(@NonNull ProductEntity productEntity, @Nullable String searchTerm,
                                                 @Nullable String resultCount, @Nullable String searchKeywordType,
                                                 @Nullable String columnLayout);

    /**
     * Toggles the engineer mode based on the search keyword.
     *
     * @param searchTerm The search term that may contain engineer mode trigger
     * @return true if engineer mode was toggled, false otherwise
     */
    boolean moveToEngineerMode(@Nullable String searchTerm);

    /**
     * Navigates to a promotional event banner page.
     *
     * @param landingBannerImg The URL of the event banner
     * @param eventTitle Additional value passed to the event page
     */
    void moveToEventBannerPage(@Nullable String landingBannerImg, @Nullable String eventTitle);

    /**
     * Navigates to the login screen.
     */
    void moveToLoginScreen();

    /**
     * Navigates to the pick-up-where-you-left page.
     *
     * @param urlPageToMove The URL to navigate to
     */
    void moveToPickUpWhereYouLeftPage(@Nullable String urlPageToMove);

    /**
     * Moves to the product detail page for a general product.
     */
    void moveToProductDetailActivity(@NonNull ProductBaseEntity productBaseEntity,
                                     @Nullable String searchTerm, @Nullable String resultCount,
                                     @NonNull ClickedView clickedView, @Nullable String selectedFilter,
                                     @Nullable String columnLayout, boolean autoThrottled,
                                     @Nullable String listEndEmId, @Nullable String signSource,
                                     @Nullable String searchKeywordType, @Nullable String searchKeywordSignature,
                                     @Nullable String reviewQuickButtonOpen);

    /**
     * Moves to the product detail page based on an action data packet.
     *
     * @param data The MoveToProductDetailVO with action details
     * @param extra Additional extra data for the action
     */
    void moveToProductDetailByActionData(@NonNull MoveToProductDetailVO data, @NonNull ExtraDTO extra);

    /**
     * Moves to the product detail page based on the product's division type.
     */
    void moveToProductDetailByDivisionType(@NonNull ProductVitaminEntity productEntity, @Nullable String searchTerm,
                                           @Nullable String resultCount, @Nullable ClickedView clickedView,
                                           @Nullable String selectedFilter, @Nullable String columnLayout,
                                           boolean autoThrottled, @Nullable String listEndEmId,
                                           @Nullable String signSource, @Nullable String searchKeywordType,
                                           @Nullable String searchKeywordSignature, @Nullable String reviewQuickButtonOpen,
                                           @Nullable String productImageScaleType, @Nullable ImageNavArgs imageNavArgs,
                                           @Nullable Integer widgetPosition, @Nullable SDPRequestParams sdpRequestParams);

    /**
     * Navigates to the shopping pages.
     */
    void moveToShoppingPages();

    /**
     * Navigates to the wishlist page.
     *
     * @param sourceType The source type triggering this navigation
     */
    void moveToWishList(@NonNull ProductWishListSourceType sourceType);

    /**
     * Handles a URL with Coupang scheme.
     *
     * @param coupangSchemeUrl The Coupang scheme URL
     * @return true if URL was handled successfully, false otherwise
     */
    boolean moveWithScheme(@Nullable String coupangSchemeUrl);

    /**
     * Navigates to the cart page.
     */
    void navigateToCart();

    /**
     * Handles back button press.
     */
    void onBackPressed();

    /**
     * Starts the pre-selected search activity.
     *
     * @param searchBarViewModel The guided search whose selected guide supplies the keyword
     * @param countResult The pre-search data
     * @param appliedFilterList The pre-selected filters
     * @param searchInputType The category id
     */
    void startPreSelectedSearchActivity(@NonNull GuidedSearchVO searchBarViewModel,
                                        @NonNull PreSearch countResult,
                                        @NonNull List<PreSelectedFilter> appliedFilterList,
                                        @NonNull String searchInputType);
}
