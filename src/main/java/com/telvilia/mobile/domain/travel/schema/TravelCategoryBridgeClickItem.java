/*
 * Builds the "travel_category_bridge_click_item" click record on the "category_bridge" page, with
 * schema id "1596" and version "1". Builder collects two Long ids, a link code and a URL plus
 * extras. build() copies them into an immutable instance, which getMandatory reports under five
 * constant keys.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelCategoryBridgeClickItem implements SchemaModel {
    /**
     * Rewritten on each getMandatory call with the same nine keys. Missing builder values become
     * null entries.
     */
    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    private Long linkCode;

    private Long categoryId;

    private String url;

    private Long itemId;


    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return "1596";
    }

    /**
     * Returns the live internal map rather than a copy, so repeated calls yield one shared
     * instance.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "travel");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "category_bridge");
        mandatoryParams.put("eventName", "travel_category_bridge_click_item");
        mandatoryParams.put("linkCode", linkCode);
        mandatoryParams.put("categoryId", categoryId);
        mandatoryParams.put("url", url);
        mandatoryParams.put("itemId", itemId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * putAll copies the extras, so later putExtra calls on the builder are not seen here.
     */
    private TravelCategoryBridgeClickItem(Builder builder) {
        linkCode = builder.linkCode;
        categoryId = builder.categoryId;
        url = builder.url;
        itemId = builder.itemId;
        extraParams.putAll(builder.extraParams);
    }

    /**
     * Setters accept null and chain by returning this. The last value set wins.
     */
    public static final class Builder {
        private Map extraParams = new HashMap();
        private Long linkCode;
        private Long categoryId;
        private String url;
        private Long itemId;

        public TravelCategoryBridgeClickItem build() {
            return new TravelCategoryBridgeClickItem(this);
        }

        public Builder putExtra(String key, Object value) {
            extraParams.put(key, value);
            return this;
        }


        public Builder setCategoryId(Long categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder setLinkCode(Long linkCode) {
            this.linkCode = linkCode;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
