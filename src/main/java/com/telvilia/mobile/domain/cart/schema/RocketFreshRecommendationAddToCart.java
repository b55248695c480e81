/*
 * Models an add-to-cart click from a recommendation, logged under schema id "2337", version "1",
 * domain "sdp" and page "recommendation". getMandatory writes five fixed keys and sixteen
 * per-instance values into mandatoryParams, giving twenty-one keys in all, and returns that map.
 * Nullable values are written as explicit nulls rather than left out.
 */
package com.telvilia.mobile.domain.cart.schema;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class RocketFreshRecommendationAddToCart implements SchemaModel {

    private Map<String, Object> mandatoryParams;
    private Map<String, Object> extraParams;

    @NonNull
    private Long productId;

    @NonNull
    private Long itemId;

    @NonNull
    private Long vendorItemId;

    /**
     * An optional visit key, stored under "sdpVisitKey" and null when absent.
     */
    @Nullable
    private String sdpVisitKey;

    @NonNull
    private Long price;

    @NonNull
    private Boolean isLoser;

    @Nullable
    private String query;

    @Nullable
    private String searchId;

    @Nullable
    private Long rank;

    @Nullable
    private String sourceType;

    @NonNull
    private Long quantity;

    @Nullable
    private String trAid;

    @Nullable
    private String trCid;

    @Nullable
    private String currentWidget;

    /**
     * This is a String, whereas productId is a Long; both are written under separate keys.
     */
    @Nullable
    private String itemProductId;

    @Nullable
    private String categoryId;

    @Override
    public String getId() {
        return "2337";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatoryParams.put("domain", "sdp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "recommendation");
        mandatoryParams.put("eventName", "rocket_recommendation_add_to_cart");

        mandatoryParams.put("productId", productId);
        mandatoryParams.put("itemId", itemId);
        mandatoryParams.put("vendorItemId", vendorItemId);
        mandatoryParams.put("sdpVisitKey", sdpVisitKey);
        mandatoryParams.put("price", price);
        mandatoryParams.put("isLoser", isLoser);
        // The key is "q" rather than the field name, so a reader of the payload must look for "q"
        // to find the query.
        mandatoryParams.put("q", query);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("rank", rank);
        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("quantity", quantity);
        mandatoryParams.put("trAid", trAid);
        mandatoryParams.put("trCid", trCid);
        mandatoryParams.put("currentWidget", currentWidget);
        mandatoryParams.put("itemProductId", itemProductId);
        mandatoryParams.put("categoryId", categoryId);

        return mandatoryParams;
    }

    /**
     * Contains only an empty extra-parameter map.
     */
    public static final class Builder {
        private Map<String, Object> extraParams = new HashMap<>();
    }
}
