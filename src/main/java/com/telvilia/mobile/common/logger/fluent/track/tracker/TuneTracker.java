/*
 * Forwards funnel tracking data to the Tune SDK through TuneRequester and ignores every other
 * tracking type. The LOG_TYPE value picks the handler. Category, product and search data carry a
 * JSON FunnelModel under ITEMS, which Gson parses into a named event with one item per itemName;
 * search also attaches the query. Cart data arrives as comma-separated lists and becomes a fixed
 * ViewBasket event. A log type not among these four sends nothing.
 */
package com.telvilia.mobile.common.logger.fluent.track.tracker;

import android.content.Context;

import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.logger.TrackingType;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelItem;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelModel;
import com.telvilia.mobile.common.logger.requester.TuneRequester;
import com.telvilia.mobile.foundation.util.L;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tune.TuneEvent;
import com.tune.TuneEventItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TuneTracker implements Trackable {

    @Override
    public void track(Context context, TrackingType type, Map<TrackingKey, String> data) {
        // Only FUNNEL is handled, and every other type falls through with no effect.
        switch (type) {
            case FUNNEL:
                trackFunnel(data);
                break;
        }
    }

    private void trackFunnel(Map<TrackingKey, String> data) {
        String logType = data.get(TrackingKey.LOG_TYPE);

        // A log type other than these four matches no case and produces no event.
        switch (logType) {
            case "category":
                trackCategoryFunnel(data);
                break;
            case "product":
                trackProductFunnel(data);
                break;
            case "search":
                trackSearchFunnel(data);
                break;
            case "cart":
                trackCartFunnel(data);
                break;
        }
    }

    /**
     * The category and product handlers differ only in the action word they log.
     */
    private void trackCategoryFunnel(Map<TrackingKey, String> data) {
        String items = data.get(TrackingKey.ITEMS);
        FunnelModel model = parseFunnelModel(items);
        String eventName = model.getEventName();
        TuneRequester.getInstance().sendEvent(new TuneEvent(eventName).withEventItems(buildEventItems(model)));
        L.debug("Coupang_tracker_tune", "loggingFunnelWithTune action :category, eventName : " + eventName + ", items : " + items);
    }

    private void trackProductFunnel(Map<TrackingKey, String> data) {
        String items = data.get(TrackingKey.ITEMS);
        FunnelModel model = parseFunnelModel(items);
        String eventName = model.getEventName();

        TuneRequester.getInstance().sendEvent(new TuneEvent(eventName).withEventItems(buildEventItems(model)));
        L.debug("Coupang_tracker_tune", "loggingFunnelWithTune action :product, eventName : " + eventName + ", items : " + items);
    }

    /**
     * Works like the category path, and also attaches the model's search query as the event's
     * search string.
     */
    private void trackSearchFunnel(Map<TrackingKey, String> data) {
        String items = data.get(TrackingKey.ITEMS);
        FunnelModel model = parseFunnelModel(items);
        String eventName = model.getEventName();
        String query = model.getSearchQuery();

        TuneRequester.getInstance().sendEvent(new TuneEvent(eventName).withEventItems(buildEventItems(model)).withSearchString(query));
        L.debug("Coupang_tracker_tune", "loggingFunnelWithTune action :search, eventName : " + eventName + ", items : " + items);
    }

    // Product ids, unit prices and quantities arrive as parallel comma-separated lists
    private void trackCartFunnel(Map<TrackingKey, String> data) {
        // If any of the three keys is absent or another error escapes, the outer catch logs it and
        // drops the whole cart event, so nothing partial is sent.
        try {
            String[] productIds = data.get(TrackingKey.PRODUCT_ID).split(",");
            String[] unitPriceStrings = data.get(TrackingKey.UNIT_PRICE).split(",");
            String[] quantityStrings = data.get(TrackingKey.QUANTITY).split(",");

            List<TuneEventItem> eventItems = new ArrayList<>();
            // The product id list sets the item count. A price or quantity that is missing at that
            // index or is not an integer is swallowed and stays 0. For example, ids "11,22",
            // prices "500" and quantities "2,x" give the items (11, 500, 2) and (22, 0, 0).
            for (int index = 0, size = productIds.length; index < size; index++) {
                String productId = productIds[index];
                int price = 0;
                int quantity = 0;
                try {
                    price = Integer.parseInt(unitPriceStrings[index]);
                } catch (Exception ignore) {
                }

                try {
                    quantity = Integer.parseInt(quantityStrings[index]);
                } catch (Exception ignore) {
                }

                // split never yields null elements, so every id becomes an item, including the
                // empty string that input such as "1,,2" produces.
                if (productId != null) {
                    TuneEventItem item = new TuneEventItem(productId);
                    item.unitPrice = price;
                    item.quantity = quantity;
                    eventItems.add(item);
                }
            }

            // The event name is fixed here rather than read from the data.
            TuneRequester.getInstance().sendEvent(new TuneEvent("ViewBasket").withEventItems(eventItems));
        } catch (Exception e) {
            L.e("Coupang_tracker_tune", e);
        }
    }

    private FunnelModel parseFunnelModel(String jsonStr) {
        Type type = new TypeToken<FunnelModel>() {
        }.getType();
        // Gson returns null for null input, and malformed JSON throws.
        return new Gson().fromJson(jsonStr, type);
    }

    /**
     * Keeps the items in order and skips any item without an itemName; a null model gives a null
     * list rather than an empty one.
     */
    private List<TuneEventItem> buildEventItems(FunnelModel model) {
        if (model == null) {
            return null;
        }

        List<TuneEventItem> list = new ArrayList<>();
        for (int i = 0, size = model.getItems().size(); i < size; i++) {
            String itemName = ((FunnelItem) model.getItems().get(i)).getValue("itemName");
            if (itemName != null) {
                list.add(new TuneEventItem(itemName));
            }
        }

        return list;
    }
}
