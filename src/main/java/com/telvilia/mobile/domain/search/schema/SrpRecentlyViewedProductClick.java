/*
 * Defines the click event for a product in the recently viewed list on the search results page.
 * getMandatory writes five constant keys and then thirteen per-click values into the one map the
 * instance keeps. Those values cover the search, the product and item identifiers, the rank, the
 * filter and the badge. getExtra, getId and getVersion complete the SchemaModel contract.
 */
package com.telvilia.mobile.domain.search.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpRecentlyViewedProductClick implements SchemaModel {

    private Map<String, Object> mandatoryFields;
    private Map<String, Object> extraFields;

    private String query;
    /**
     * As boxed Long fields, searchCount and rank default to null, so an unset value goes into the
     * map as null rather than as 0.
     */
    private Long searchCount;
    private String searchId;
    private String coupangSrl;
    private String productId;
    private String itemId;
    private String itemProductId;
    private String vendorItemId;
    private Long rank;
    private String filterKey;
    private String invalid;
    private String type;
    private String bestSellerBadge;


    @Override
    public Map<String, Object> getMandatory() {
        mandatoryFields.put("domain", "srp");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "srp");
        mandatoryFields.put("eventName", "click_search_recently_viewed_product");

        // Values go in under their field names, except the query, which uses the key "q". With
        // thirteen values plus five constants, the map holds eighteen keys after each call.
        mandatoryFields.put("q", query);
        mandatoryFields.put("searchCount", searchCount);
        mandatoryFields.put("searchId", searchId);
        mandatoryFields.put("coupangSrl", coupangSrl);
        mandatoryFields.put("productId", productId);
        mandatoryFields.put("itemId", itemId);
        mandatoryFields.put("itemProductId", itemProductId);
        mandatoryFields.put("vendorItemId", vendorItemId);
        mandatoryFields.put("rank", rank);
        mandatoryFields.put("filterKey", filterKey);
        mandatoryFields.put("invalid", invalid);
        mandatoryFields.put("type", type);
        mandatoryFields.put("bestSellerBadge", bestSellerBadge);


        return mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "121";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static final class Builder {

        private Map<String, Object> extraFields = new HashMap<>();

    }
}
