/*
 * Sends the listing fragment's tracking events. Page views, impressions, deal clicks and carousel
 * clicks go through TravelLogger to TRAVEL_PLP schema targets, and ViewListing goes through
 * FluentLogger as a funnel. Each method builds its own TrackingKey map, except trackCarouselItem,
 * which writes into the caller's map. trackPageView records the referrer as the current view in
 * the injected ReferrerStore, and Context is read only to resolve the two resource strings in
 * trackDealClick.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger;

import android.content.Context;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelItem;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelModel;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelFragmentTrackerLogger implements TravelFragmentLogger {

    /**
     * Read only by trackDealClick, to resolve string resources.
     */
    private Context context;
    /**
     * Only trackPageView touches it, to set the current view.
     */
    private ReferrerStore referrerStore;

    public TravelFragmentTrackerLogger(final Context context, final ReferrerStore referrerStore) {
        this.context = context;
        this.referrerStore = referrerStore;
    }

    @Override
    public void trackPageView(final String referrer, final String categoryId,
                              final String searchId) {
        // Stored before sending, so other readers of the store see this referrer as the current
        // view.
        referrerStore.setCurrentView(referrer);
        Map<TrackingKey, String> map = new HashMap<>();
        map.put(TrackingKey.VIEW, referrer);
        map.put(TrackingKey.SEARCH_ID, searchId);
        map.put(TrackingKey.CATEGORY_ID, categoryId);
        TravelLogger.create().params(map).pageView().build().send(SchemaModelTarget.TRAVEL_PLP_PAGE_VIEW);
    }

    @Override
    public void trackViewListing(final List<ListItemEntity> itemList) {
        // An empty list returns before any funnel is built.
        if (CollectionUtil.isEmpty(itemList)) {
            return;
        }
        // Only ProductEntity entries are kept, up to six of them, so a non-empty list with no
        // ProductEntity yields an empty result.
        List<FunnelItem> funnelItems = toFunnelItems(itemList);
        FunnelModel funnelModel = new FunnelModel();
        funnelModel.setAction("ViewListing");
        funnelModel.setItems(funnelItems);
        // This second check is needed because of that filtering: the funnel is logged only when at
        // least one product id was found.
        if (CollectionUtil.isNotEmpty(funnelItems)) {
            FluentLogger.funnel().tracker().log(funnelModel);
        }
    }

    @Override
    public void trackImpression(final String impression, final String view,
                                                          final String type, final String searchId,
                                                          final String categoryName, final String requestCategoryId, final int rank, final int totalCount) {
        Map<TrackingKey, String> map = new HashMap<>();
        map.put(TrackingKey.IMPRESSION, impression);
        map.put(TrackingKey.VIEW, view);
        map.put(TrackingKey.TYPE, type);
        map.put(TrackingKey.SEARCH_ID, searchId);
        map.put(TrackingKey.REQUEST_CATE_ID, requestCategoryId);
        // rank and totalCount are sent as decimal strings; for example, rank 3 of 40 gives
        // RANK="3" and TOTAL_COUNT="40".
        map.put(TrackingKey.RANK, Integer.toString(rank));
        map.put(TrackingKey.TOTAL_COUNT, Integer.toString(totalCount));
        // The impression string goes both into the map and into impression(), and the event goes
        // to the impression target rather than the click targets.
        TravelLogger.create().params(map).impression(impression).build().send(SchemaModelTarget.TRAVEL_PLP_IMPRESSION_PLP);
    }

    @Override
    public void trackDealClick(final ProductEntity entity, final String rank,
                               final String categoryId) {
        Map<TrackingKey, String> map = new HashMap<>();
        // The category and event values come from string resources, not from the caller.
        map.put(TrackingKey.CATEGORY, context.getResources().getString(R.string.category));
        map.put(TrackingKey.EVENT, context.getResources().getString(R.string.click_plp_deal));
        // The id is read through entity.getProduct(), so both the entity and its product must be
        // non-null or this line throws a NullPointerException.
        map.put(TrackingKey.COUPANGSRL, entity.getProduct().getId());
        map.put(TrackingKey.RANK, rank);
        map.put(TrackingKey.CATEGORY_ID, categoryId);
        map.put(TrackingKey.SEARCH_ID, entity.getSearchId());
        // The badge key is added only when the resource, its badge map and a BESTSELLER entry are
        // all non-null. Otherwise the key is left out, rather than set to false.
        if ((entity.getResource() != null) && (entity.getResource().getBadgeMap() != null) &&
                (entity.getResource().getBadgeMap().get(BadgeType.BESTSELLER) != null)) {
            map.put(TrackingKey.BEST_SELLER_BADGE, Boolean.TRUE.toString());
        }
        // The same map is sent twice: first as a plain click to the deal-click target, then tagged
        // Area.LIST and Feature.ITEM to the element-click target.
        TravelLogger.create().params(map).click().finish().send(SchemaModelTarget.TRAVEL_PLP_CLICK_DEAL);
        TravelLogger.create().params(map).click()
                .area(Area.LIST)
                .feature(Feature.ITEM)
                .finish().send(SchemaModelTarget.TRAVEL_PLP_CLICK_ELEMENT);
    }

    @Override
    public void trackCarouselItem(final int position, final Map<TrackingKey, String> map, final String categoryId) {
        // Overwrites any CATEGORY_ID the caller already put in the map; an unmodifiable map would
        // throw UnsupportedOperationException here.
        map.put(TrackingKey.CATEGORY_ID, categoryId);
        // The position is passed to index(); no other click in these loggers carries an index.
        TravelLogger.create().params(map).click()
                .area(Area.LIST)
                .feature(Feature.CAROUSEL_ITEM)
                .index(position)
                .finish().send(SchemaModelTarget.TRAVEL_PLP_CLICK_ELEMENT);
    }

    // Collects the ids of at most six product entries.
    private List<FunnelItem> toFunnelItems(List<ListItemEntity> itemList) {
        List<FunnelItem> funnelItems = new ArrayList<>();
        for (ListItemEntity listEntity : itemList) {
            // The size is checked before each entry, so the loop stops as soon as six ids are
            // held. With ten products, only the first six are kept.
            if (funnelItems.size() >= 6) {
                break;
            }

            // Entries that are not products are skipped and do not count toward the six.
            if (listEntity instanceof ProductEntity) {
                String pid = ((ProductEntity) listEntity).getProduct().getId();
                FunnelItem funnelItem = new FunnelItem(pid);
                funnelItems.add(funnelItem);
            }
        }

        return funnelItems;
    }
}
