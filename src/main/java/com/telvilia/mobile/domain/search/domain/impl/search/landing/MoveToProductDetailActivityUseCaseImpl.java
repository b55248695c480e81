/*
 * Turns a click on a list item into one router event, publishes it and returns that same event.
 * The branch depends on the item's runtime type. Plain products go straight to deal detail with a
 * keyword type. Product banners and creatives go to product detail. All remaining items are
 * treated as vitamin products, which may route to login, a division-type detail or product detail.
 * The keyword type comes from the first list item when it is a searchable travel banner. One
 * lookup can also fall back to the repository's search info.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.landing;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ImageNavArgs;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SDPRequestParams;
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailActivityUseCase;
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;
import com.telvilia.mobile.domain.search.util.ClickedView;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.Publisher;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.List;

/**
 * Every path through invoke publishes exactly one event and returns that event to the caller.
 */
public class MoveToProductDetailActivityUseCaseImpl implements MoveToProductDetailActivityUseCase {
    private final Publisher publisher;
    private final DeviceUser deviceUser;
    private final SearchInfoRepository searchInfoRepository;

    public MoveToProductDetailActivityUseCaseImpl(
            final Publisher publisher,
            final DeviceUser deviceUser,
            final SearchInfoRepository searchInfoRepository) {
        this.publisher = publisher;
        this.deviceUser = deviceUser;
        this.searchInfoRepository = searchInfoRepository;
    }

    // The feature flag chooses between the lookup with the search info fallback and the travel-banner-only lookup.
    private String resolveKeywordType(List<ListItemEntity> itemList) {
        return (String) FeatureControl.runFeature(
                "ECFS-86898",
                () -> findKeywordTypeFromList(itemList),
                () -> findTravelKeywordType(itemList)
        );
    }

    /**
     * Only the first element is checked. It counts only if it is a travel banner with a non-empty
     * URL and the searchable view type; the keyword type is then read from the URL's
     * itemKeywordType query parameter. Any other first element falls through to the repository's
     * search info.
     */
    private String findKeywordTypeWithSearchInfo(final List<ListItemEntity> itemList) {
        if (CollectionUtil.isEmpty(itemList)) {
            return null;
        }

        ListItemEntity listItem = itemList.get(0);
        if (listItem instanceof TravelSearchKeywordBannerEntity) {
            TravelSearchKeywordBannerEntity travelSearchKeywordBannerEntity = (TravelSearchKeywordBannerEntity) listItem;
            if (!StringUtil.isEmpty(travelSearchKeywordBannerEntity.getUrl())
                    && "TRAVEL_SEARCHABLE".equals(((TravelSearchKeywordBannerEntity) listItem).getViewType())) {
                return UrlUtil.getQueryParam(travelSearchKeywordBannerEntity.getUrl(), "itemKeywordType");
            }
        }

        // If the repository has no search info, the result is null, the same as for an empty list.
        return searchInfoRepository.getSearchInfo() != null ? searchInfoRepository.getSearchInfo().getKeywordType() : null;
    }

    private boolean isLoginRequired(final ProductVitaminEntity item) {
        // Login is required only when the display name2 is non-empty and the user is logged out.
        // For example, name2 "x" with a logged-out user gives true, and an empty name2 gives false
        // whatever the login state.
        return !StringUtil.isEmpty(new DisplayItemData(item).getName2()) && !deviceUser.isCoupangLogin();
    }

    private String findKeywordTypeFromList(final List<ListItemEntity> itemList) {
        return findKeywordTypeWithSearchInfo(itemList);
    }

    /**
     * Makes the same travel banner checks as findKeywordTypeWithSearchInfo, in the other order,
     * but returns null instead of falling back to search info.
     */
    private static String findTravelKeywordType(final List<ListItemEntity> itemList) {
        if (!CollectionUtil.isEmpty(itemList)) {
            if (itemList.get(0) instanceof TravelSearchKeywordBannerEntity) {
                TravelSearchKeywordBannerEntity travelSearchKeywordBannerEntity
                        = (TravelSearchKeywordBannerEntity) itemList.get(0);
                if ("TRAVEL_SEARCHABLE".equals(travelSearchKeywordBannerEntity.getViewType())
                        && !StringUtil.isEmpty(travelSearchKeywordBannerEntity.getUrl())) {
                    return UrlUtil.getQueryParam(travelSearchKeywordBannerEntity.getUrl(), "itemKeywordType");
                }
            }
        }

        return null;
    }

    @Override
    public SearchRouterEvent invoke(final ClickedView clickedView, final boolean isListView,
                                    final ListItemEntity listItemEntity, final String criteria,
                                    final String selectedFilter, final String categoryId,
                                    final String filterKeys,
                                    final String listTitle,
                                    final String totalPrice,
                                    final List<ListItemEntity> itemList,
                                    final String viewType,
                                    final String productStatus, final ImageNavArgs imageNavArgs,
                                    final SDPRequestParams sdpParam,
                                    final String subSourceType) {
        String subSourceTypeValue = null;
        String sourceType = null;
        // The explicit subSourceType wins over the stored one, but only when search info exists.
        // With subSourceType "A" and no search info, subSourceTypeValue stays null.
        if (searchInfoRepository.getSearchInfo() != null) {
            subSourceTypeValue = subSourceType != null ?
                    subSourceType : searchInfoRepository.getSearchInfo().getSubSourceType();
        }

        if (searchInfoRepository.getSearchInfo() != null) {
            sourceType = searchInfoRepository.getSearchInfo().getSourceType();
        }

        // The plain product path returns early. It uses only the title, criteria, keyword type and
        // category; filters, view type and source types are ignored.
        if (listItemEntity instanceof ProductEntity) {
            final SearchRouterEvent event = new SearchRouterEvent.MoveToDealDetailActivityWithKeywordType((ProductEntity) listItemEntity,
                    listTitle, criteria, resolveKeywordType(itemList), categoryId);
            publisher.invoke(new Event<>(event));

            return event;
        }

        final SearchRouterEvent event;
        if (listItemEntity instanceof ProductBannerEntity) {
            event = new SearchRouterEvent.MoveToProductDetailActivity((ProductBannerEntity) listItemEntity,
                    listTitle, criteria, clickedView, selectedFilter, categoryId, isListView, filterKeys, totalPrice,
                    subSourceTypeValue, viewType, sourceType);

        } else if (listItemEntity instanceof CreativeEntity) {
            event = new SearchRouterEvent.MoveToProductDetailActivity((CreativeEntity) listItemEntity, listTitle, criteria,
                    clickedView, selectedFilter, categoryId, isListView, filterKeys, totalPrice, subSourceTypeValue, viewType, sourceType);

        } else {
            // Any item that is not one of the three types above must be a ProductVitaminEntity.
            // Any other non-null type makes this cast throw ClassCastException.
            ProductVitaminEntity item = (ProductVitaminEntity) listItemEntity;

            if (isLoginRequired(item)) {
                // The login event is published and returned in place of any detail navigation.
                event = SearchRouterEvent.MoveToLogin.INSTANCE;
                publisher.invoke(new Event<>(event));

                return event;
            }

            // Only the division-type event carries the keyword type, sort order, product status,
            // image nav args and SDP params. The other detail events pass the source type instead.
            if (ListItemEntityUtil.hasDivisionType(item)) {
                Integer sortOrder = new DisplayItemData(item).getSortOrder();
                event = new SearchRouterEvent.MoveToProductDetailByDivisionType(item,
                        listTitle, criteria, clickedView, selectedFilter, categoryId, isListView, filterKeys, totalPrice,
                        resolveKeywordType(itemList), subSourceTypeValue, viewType, productStatus, imageNavArgs, sortOrder, sdpParam);

            } else {
                event = new SearchRouterEvent.MoveToProductDetailActivity(item, listTitle, criteria,
                        clickedView, selectedFilter, categoryId, isListView, filterKeys, totalPrice,
                        subSourceTypeValue, viewType, sourceType);
            }
        }

        publisher.invoke(new Event<>(event));

        return event;
    }
}
