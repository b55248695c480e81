/*
 * Maps each kind of travel list item to the view that draws it and to a RecyclerView view-type
 * number. Every constant holds three things: the item class it matches, one item view created when
 * the enum loads and shared by all lookups, and a composite flag. Lookups go from item to type by
 * class, and from type to view-type number by ordinal offset. They also go back, from number or
 * name to type, and those type lookups fall back to NONE instead of throwing.
 */
package com.telvilia.mobile.domain.travel.tlp.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.data.listitem.TravelAsyncContainerListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelCarouselListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelCmsPanoramaListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelDefaultListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelDividerListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelDoubleGridListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelFacilityInfoListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelHorizontalCategoryListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpGroupListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpRentalCarVendorItemListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpTitleListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpTravelItemListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelIlpVendorItemListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelImageBannerListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelItemListPageContainerListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelLocationInfoListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelMapPanoramaListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelNoneListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelOspSelectProductListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelOtherSellerBarListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelOtherSellerVendorItemListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelPriceCalendarLinkListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelProductCarouselListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelRecoWidgetListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelRecoWidgetPlaceholderListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelRecommendationProductListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelRollingBannerListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelSchedulerLinkListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelSearchMessageLinkListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelSimpleInternalTitleTextListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelSimpleSummaryInfoListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelTabCategoryListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelTitleDescriptionListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelWebViewListItem;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemAsyncContainerView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemCarouselView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemCmsPanoramaView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemDefaultView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemDividerView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemDoubleGridView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemFacilityInfoView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemHorizontalCategoryView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemIlpDummyFragmentContainerView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemIlpGroupView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemIlpRentalCarVendorItemView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemIlpTitleView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemIlpTravelItemView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemIlpVendorItemView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemImageBannerView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemLocationInfoView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemMapPanoramaView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemNoneView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemOspSelectProductView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemOtherSellerBarView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemOtherSellerVendorItemView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemPriceCalendarLinkView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemProductCarouselView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemRecoWidgetPlaceholderView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemRecoWidgetView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemRecommendationProductListView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemRollingBannerView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemSearchMessageLinkView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemSimpleInternalTitleTextView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemSimpleSummaryInfoView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemTabCategoryView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemTitleDescriptionView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemTravelSchedulerLinkView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemView;
import com.telvilia.mobile.domain.travel.widget.listitem.TravelListItemWebViewView;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;

public enum TravelListItemType {
    /**
     * Declaration order matters because a constant's ordinal sets its view type: DEFAULT is 1000,
     * and NONE, the 34th constant, is 1033. findByItem also returns the first constant whose class
     * fits. So inserting or moving a constant renumbers every later view type and can change which
     * type an item resolves to.
     */
    DEFAULT(TravelDefaultListItem.class, new TravelListItemDefaultView(), false)
    , MAP_PANORAMA(TravelMapPanoramaListItem.class, new TravelListItemMapPanoramaView(), false)
    , CMS_PANORAMA(TravelCmsPanoramaListItem.class, new TravelListItemCmsPanoramaView(), false)
    , CAROUSEL(TravelCarouselListItem.class, new TravelListItemCarouselView(), true) {
        @Override
        @Nullable
        public TravelListItemWrapper newInstance(@Nullable final List<TravelListItemWrapper> ilpList,
                                                 @Nullable final List<String> listingIdList,
                                                 @Nullable final String eventUrl) {
            // Creates a fresh carousel item on every call and lets it assemble the result from the
            // given lists and URL.
            return new TravelCarouselListItem().newInstance(ilpList, listingIdList, eventUrl);
        }
    }
    , SEARCH_MESSAGE_LINK(TravelSearchMessageLinkListItem.class, new TravelListItemSearchMessageLinkView(), false)
    , SIMPLE_INTERNAL_TITLE_TEXT(TravelSimpleInternalTitleTextListItem.class, new TravelListItemSimpleInternalTitleTextView(), false)
    , WEB_VIEW(TravelWebViewListItem.class, new TravelListItemWebViewView(), false)
    , TRAVEL_SCHEDULER(TravelSchedulerLinkListItem.class, new TravelListItemTravelSchedulerLinkView(), false)
    , PRICE_CALENDAR(TravelPriceCalendarLinkListItem.class, new TravelListItemPriceCalendarLinkView(), false)
    , TITLE_DESCRIPTION(TravelTitleDescriptionListItem.class, new TravelListItemTitleDescriptionView(), false)
    , LOCATION_INFO(TravelLocationInfoListItem.class, new TravelListItemLocationInfoView(), false)
    , FACILITY_INFO(TravelFacilityInfoListItem.class, new TravelListItemFacilityInfoView(), false)
    , SIMPLE_SUMMARY_INFO(TravelSimpleSummaryInfoListItem.class, new TravelListItemSimpleSummaryInfoView(), false)
    , ITEM_LIST_PAGE_CONTAINER(TravelItemListPageContainerListItem.class, new TravelListItemIlpDummyFragmentContainerView(), false)
    , OTHER_SELLER_BAR(TravelOtherSellerBarListItem.class, new TravelListItemOtherSellerBarView(), false)
    , ILP_GROUP(TravelIlpGroupListItem.class, new TravelListItemIlpGroupView(), false)
    , ILP_TITLE(TravelIlpTitleListItem.class, new TravelListItemIlpTitleView(), false)
    , ILP_TRAVEL_ITEM(TravelIlpTravelItemListItem.class, new TravelListItemIlpTravelItemView(), false)
    , ILP_VENDOR_ITEM(TravelIlpVendorItemListItem.class, new TravelListItemIlpVendorItemView(), false)
    , ILP_RENTAL_CAR_VENDOR_ITEM(TravelIlpRentalCarVendorItemListItem.class, new TravelListItemIlpRentalCarVendorItemView(), false)
    , OTHER_SELLER_VENDOR_ITEM(TravelOtherSellerVendorItemListItem.class, new TravelListItemOtherSellerVendorItemView(), false)
    , OSP_SELECT_PRODUCT(TravelOspSelectProductListItem.class, new TravelListItemOspSelectProductView(), false)
    , DIVIDER(TravelDividerListItem.class, new TravelListItemDividerView(), false)
    , ROLLING_BANNER_ITEM(TravelRollingBannerListItem.class, new TravelListItemRollingBannerView(), false)
    , HORIZONTAL_CATEGORY(TravelHorizontalCategoryListItem.class, new TravelListItemHorizontalCategoryView(), false)
    , RECOMMENDATION_PRODUCT_LIST(TravelRecommendationProductListItem.class, new TravelListItemRecommendationProductListView(), false)
    , DOUBLE_GRID(TravelDoubleGridListItem.class, new TravelListItemDoubleGridView(), false)
    , ASYNC_CONTAINER(TravelAsyncContainerListItem.class, new TravelListItemAsyncContainerView(), false)
    , IMAGE_BANNER(TravelImageBannerListItem.class, new TravelListItemImageBannerView(), false)
    , TAB_CATEGORY(TravelTabCategoryListItem.class, new TravelListItemTabCategoryView(), false)
    , RECO_WIDGET_PLACEHOLDER(TravelRecoWidgetPlaceholderListItem.class, new TravelListItemRecoWidgetPlaceholderView(), false)
    , RECO_WIDGET(TravelRecoWidgetListItem.class, new TravelListItemRecoWidgetView(), false)
    , PRODUCT_CAROUSEL(TravelProductCarouselListItem.class, new TravelListItemProductCarouselView(), false)

    , NONE(TravelNoneListItem.class, new TravelListItemNoneView(), false);


    /**
     * View types the adapter returns for its header and footer rows. Both lie outside the 1000 to
     * 1033 range the constants produce, so findByType never matches them and returns NONE for
     * either.
     */
    public static final int HEADER_INDEX = 999;
    public static final int FOOTER_INDEX = 99999;
    /**
     * Added to a constant's ordinal to form its view type, which keeps item view types apart from
     * HEADER_INDEX and FOOTER_INDEX.
     */
    private static final int BASE_INDEX = 1000;

    /**
     * Class tested in findByItem; a constant matches items whose class this class equals or
     * extends.
     */
    private final Class<? extends TravelListItemWrapper> clazz;
    /**
     * One view instance per constant, built once when the enum loads. It is reused for every
     * holder created or bound for this type, so any state set on it, such as a latency logger, is
     * shared across all of them.
     */
    private final TravelListItemView itemView;
    /**
     * Among the constants above this is true only for CAROUSEL.
     */
    private final boolean compositeType;

    TravelListItemType(Class<? extends TravelListItemWrapper> clazz, TravelListItemView itemView, boolean compositeType) {
        this.clazz = clazz;
        this.itemView = itemView;
        this.compositeType = compositeType;
    }

    /**
     * 아이템 종류 획득
     *
     * @param item 아이템 INSTANCE
     * @return 아이템 종류
     */
    public static TravelListItemType findByItem(final TravelListItemWrapper item) {
        // A null item fails on getClass inside the try, so it is logged and NONE is returned.
        try {
            for (TravelListItemType type : TravelListItemType.values()) {
                // Every constant above passes a class literal, so this check skips none of them as
                // declared.
                if (type.getClazz() == null) {
                    continue;
                }

                // Matches when the constant's class is the item's own class or a subclass of it.
                // For example, a TravelDividerListItem matches DIVIDER, unless an earlier
                // constant's class also extends TravelDividerListItem.
                if (item.getClass().isAssignableFrom(type.getClazz())) {
                    return type;
                }
            }
        } catch (Exception e) {
            L.d(TravelListItemType.class.getSimpleName(), e);
        }

        // Reached when no constant's class fits the item's class.
        return TravelListItemType.NONE;
    }

    /**
     * 아이템 종류 획득
     *
     * @param type 아이템 타입
     * @return 아이템 종류
     */
    public static TravelListItemType findByType(final int type) {
        try {
            for (TravelListItemType itemType : TravelListItemType.values()) {
                // Inverse of findItemViewTypeIndex: 1003 gives CAROUSEL (ordinal 3). 999, 99999 or
                // any number outside 1000 to 1033 falls through to NONE.
                if ((BASE_INDEX + itemType.ordinal()) == type) {
                    return itemType;
                }
            }
        } catch (Exception e) {
            L.d(TravelListItemType.class.getSimpleName(), e);
        }

        return TravelListItemType.NONE;
    }

    public static TravelListItemType findByValue(final String value) {
        try {
            // valueOf needs the exact, case-sensitive constant name, so "CAROUSEL" gives CAROUSEL
            // but "carousel" gives NONE. A null or unknown name throws, and the catch turns that
            // into NONE.
            return TravelListItemType.valueOf(value);
        } catch (Exception e) {
            L.d(TravelListItemType.class.getSimpleName(), e);
            return TravelListItemType.NONE;
        }
    }

    /**
     * 아이템 뷰 획득
     *
     * @param item 아이템 INSTANCE
     * @return 아이템 뷰
     */
    public static TravelListItemView findItemView(final TravelListItemWrapper item) {
        try {
            // findByItem catches its own errors and returns NONE when nothing fits, so an
            // unmatched item yields NONE's view rather than null.
            return findByItem(item).getItemView();
        } catch (Exception e) {
            L.d(TravelListItemType.class.getSimpleName(), e);
        }

        return null;
    }

    /**
     * 아이템 뷰 Index 획득
     *
     * @param item 아이템 INSTANCE
     * @return 아이템 뷰 타입 Index
     */
    public static int findItemViewTypeIndex(final TravelListItemWrapper item) {
        try {
            // When an item resolves to CAROUSEL this is 1000 + 3 = 1003. An item that matches
            // nothing resolves to NONE and gets 1000 + 33 = 1033.
            return BASE_INDEX + findByItem(item).ordinal();
        } catch (Exception e) {
            L.d(TravelListItemType.class.getSimpleName(), e);
        }

        return -1;
    }

    /**
     * 정상 DATA 확인
     *
     * @param listItemType 아이템 종류
     * @return 성공(true) / 실패(False)
     */
    public static boolean isValid(final TravelListItemType listItemType) {
        // Both null and NONE count as invalid; every other constant, DEFAULT included, is valid.
        return listItemType != null && listItemType != NONE;
    }

    public Class<? extends TravelListItemWrapper> getClazz() {
        return clazz;
    }

    public TravelListItemView getItemView() {
        return itemView;
    }

    public boolean isCompositeType() {
        return compositeType;
    }

    /**
     * Default for every constant except CAROUSEL: it builds nothing and returns null, so callers
     * must be ready for null.
     */
    @Nullable
    public TravelListItemWrapper newInstance(@NonNull final List<TravelListItemWrapper> ilpList,
                                             @Nullable final List<String> listingIdList,
                                             @Nullable final String eventUrl) {
        return null;
    }
}
