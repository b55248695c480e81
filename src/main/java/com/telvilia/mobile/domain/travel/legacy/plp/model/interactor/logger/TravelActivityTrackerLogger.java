/*
 * Turns user interactions into tracking events. Each track method builds a fresh map from
 * TrackingKey to string and sends it through a TravelLogger builder, either as a page view or as a
 * click tagged with an Area and a Feature; every TravelLogger send goes to a TRAVEL_PLP schema
 * target. trackPageView stores the referrer in the injected ReferrerStore as the current view, and
 * trackMoveTop reads it back, so the move-top event reports whatever view the last page view
 * recorded. flush empties the TrackingQueue singleton.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger;

import android.content.Context;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.logger.requester.mab.TrackingQueue;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.schema.ListFloatingTopClick;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;

import java.util.HashMap;
import java.util.Map;

public class TravelActivityTrackerLogger implements TravelActivityLogger {

    /**
     * Used only by trackMoveTop, to resolve the grp_plp group string.
     */
    private final Context   context;
    /**
     * Holds the current view: trackPageView writes it and trackMoveTop reads it.
     */
    private final ReferrerStore referrerStore;

    public TravelActivityTrackerLogger(final Context context, final ReferrerStore referrerStore) {
        this.context = context;
        this.referrerStore = referrerStore;
    }

    @Override
    public void trackPageView(final String referrer, final String categoryId) {
        // The view is stored before the event is sent, so any later move-top event reports this
        // referrer as the current view.
        referrerStore.setCurrentView(referrer);
        final Map<TrackingKey, String> map = new HashMap<>();
        map.put(TrackingKey.VIEW, referrer);
        map.put(TrackingKey.CATEGORY_ID, categoryId);
        // Unlike the click methods, this builds a page view with build() and sets no area or
        // feature.
        TravelLogger.create().params(map).pageView().build().send(SchemaModelTarget.TRAVEL_PLP_PAGE_VIEW);
    }

    @Override
    public void trackCategoryClick(final String eventOnType, final String value) {
        // eventOnType goes under CATEGORY and value under CATEGORY_ID, with no EVENT or SELECT
        // key. For example, ("tour", "12") sends CATEGORY=tour and CATEGORY_ID=12, tagged TOP and
        // CATEGORY.
        final Map<TrackingKey, String> map = new HashMap<>();
        map.put(TrackingKey.CATEGORY, eventOnType);
        map.put(TrackingKey.CATEGORY_ID, value);
        TravelLogger.create().params(map).click()
                .area(Area.TOP)
                .feature(Feature.CATEGORY)
                .finish().send(SchemaModelTarget.TRAVEL_PLP_CLICK_ELEMENT);
    }

    @Override
    public void trackItemClick(final String eventOnType, final String categoryId, final String value,
                               final String selectValue) {
        // All four values are sent, tagged Area.CATEGORY and Feature.ITEM. This is the same map
        // and the same tags that trackItemSelect builds, so the two calls produce identical
        // events.
        final Map<TrackingKey, String> map = new HashMap<>();
        map.put(TrackingKey.CATEGORY, eventOnType);
        map.put(TrackingKey.CATEGORY_ID, categoryId);
        map.put(TrackingKey.EVENT, value);
        map.put(TrackingKey.SELECT, selectValue);
        TravelLogger.create().params(map).click()
                .area(Area.CATEGORY)
                .feature(Feature.ITEM)
                .finish().send(SchemaModelTarget.TRAVEL_PLP_CLICK_ELEMENT);
    }

    @Override
    public void trackItemSelect(final String eventOnType, final String categoryId, final String value,
                                final String selectValue) {
        // Mirrors trackItemClick key for key and tag for tag; a change meant to tell the two apart
        // has to be made in one of them on purpose.
        final Map<TrackingKey, String> map = new HashMap<>();
        map.put(TrackingKey.CATEGORY, eventOnType);
        map.put(TrackingKey.CATEGORY_ID, categoryId);
        map.put(TrackingKey.EVENT, value);
        map.put(TrackingKey.SELECT, selectValue);
        TravelLogger.create().params(map).click()
                .area(Area.CATEGORY)
                .feature(Feature.ITEM)
                .finish().send(SchemaModelTarget.TRAVEL_PLP_CLICK_ELEMENT);
    }

    @Override
    public void trackFilterClick(final String eventOnType, final String categoryId, final String value) {
        // There is no SELECT key here. The click is tagged Area.TOP with Feature.FILTER, whereas
        // sort clicks use Area.FILTER with Feature.ITEM.
        final Map<TrackingKey, String> map = new HashMap<>();
        map.put(TrackingKey.CATEGORY, eventOnType);
        map.put(TrackingKey.CATEGORY_ID, categoryId);
        map.put(TrackingKey.EVENT, value);
        TravelLogger.create().params(map).click()
                .area(Area.TOP)
                .feature(Feature.FILTER)
                .finish().send(SchemaModelTarget.TRAVEL_PLP_CLICK_ELEMENT);
    }

    @Override
    public void trackSortClick(final String eventOnType, final String categoryId, final String value, final String key) {
        final Map<TrackingKey, String> map = new HashMap<>();
        map.put(TrackingKey.CATEGORY, eventOnType);
        map.put(TrackingKey.CATEGORY_ID, categoryId);
        map.put(TrackingKey.EVENT, value);
        // A null key leaves both SORT_KEY and SELECT out of the map. A non-null key is written to
        // both; for example, key "price" gives SORT_KEY=price and SELECT=price.
        if (key != null) {
            map.put(TrackingKey.SORT_KEY, key);
            map.put(TrackingKey.SELECT, key);
        }
        TravelLogger.create().params(map).click()
                .area(Area.FILTER)
                .feature(Feature.ITEM)
                .finish().send(SchemaModelTarget.TRAVEL_PLP_CLICK_ELEMENT);
    }

    @Override
    public void trackMoveTop(final String categoryId) {
        // One tap sends two events. First comes a ListFloatingTopClick model through FluentLogger,
        // grouped by the grp_plp string and carrying as its current-view extra the value that the
        // last trackPageView stored. Then comes a TravelLogger click.
        final ListFloatingTopClick model =  ListFloatingTopClick.builder()
                .group(context.getString(R.string.grp_plp))
                .extra(TrackingKey.CURRENT_VIEW.getValue(), referrerStore.getCurrentView())
                .build();
        FluentLogger.event().model(model).send();

        // The second event carries only the category id, tagged Area.LIST and Feature.MOVE_TOP.
        final Map<TrackingKey, String> map = new HashMap<>();
        map.put(TrackingKey.CATEGORY_ID, categoryId);
        TravelLogger.create().params(map).click()
                .area(Area.LIST)
                .feature(Feature.MOVE_TOP)
                .finish().send(SchemaModelTarget.TRAVEL_PLP_CLICK_ELEMENT);
    }

    @Override
    public void flush() {
        // Calls flushAll on the instance that TrackingQueue.getInstance returns.
        TrackingQueue.getInstance().flushAll();
    }
}
