/*
 * Builds the log record for a click on an item in the travel promotion list. A caller fills the
 * Builder and calls build(). The private constructor copies the item id and extras into a new
 * instance. getMandatory then writes the fixed domain, category, type, page and event keys next to
 * that id.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TravelPromotionListClickItem implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private Long itemId;

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1598";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "travel_promotion_list");
        mandatory.put("eventName", "travel_promotion_list_click_item");
        // If setItemId was never called, the key is still written with a null value, since HashMap
        // accepts null values.
        mandatory.put("itemId", itemId);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Map extra = new HashMap();
        private Long itemId;

        public Builder setItemId(Long itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * 기본 포맷을 지원하지 않은 데이터에 대해서 자유 형식을 적용해야 하는 경우 사용
         */
        public Builder putExtra(String key, Object value) {
            this.extra.put(key, value);
            return this;
        }

        public TravelPromotionListClickItem build() {
            return new TravelPromotionListClickItem(this);
        }
    }

    private TravelPromotionListClickItem(Builder builder) {
        this.itemId = builder.itemId;
        // putAll copies the entries, so later putExtra calls on the same Builder do not reach this
        // instance.
        extra.putAll(builder.extra);
    }
}
