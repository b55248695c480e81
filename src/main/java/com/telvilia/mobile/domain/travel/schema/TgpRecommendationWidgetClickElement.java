/*
 * Models the travel click log record for an element of a recommendation widget. The Builder takes
 * page, channel and link code plus the clicked product's id, type and rank, and build() copies
 * them with any extras into a new instance. getMandatory places these next to the fixed event,
 * click and event-name tags in one map reused per call.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TgpRecommendationWidgetClickElement implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String pageName;
    private String channel;
    private String linkCode;
    private String productId;
    private String productType;
    /**
     * Boxed so that an unset rank is logged as null rather than defaulting to 0; setRank(2L) gives
     * the entry rank=2.
     */
    private Long rank;

    private TgpRecommendationWidgetClickElement(final Builder builder) {
        pageName = builder.pageName;
        channel = builder.channel;
        linkCode = builder.linkCode;
        productId = builder.productId;
        productType = builder.productType;
        rank = builder.rank;
        extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        // Returns the live map, not a copy, so caller changes to it persist in this object and
        // show in later getExtra calls.
        return extra;
    }

    @Override
    public String getId() {
        return "2154";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", pageName);
        // The event name is a literal, so it is the same for every instance regardless of builder
        // input.
        mandatory.put("eventName", "tgp_recommendation_widget_click_element");
        mandatory.put("channel", channel);
        mandatory.put("linkCode", linkCode);
        mandatory.put("productId", productId);
        mandatory.put("productType", productType);
        mandatory.put("rank", rank);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "3";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String pageName;
        private String channel;
        private String linkCode;
        private String productId;
        private String productType;
        private Long rank;
        private Map extra = new HashMap();

        public TgpRecommendationWidgetClickElement build() {
            return new TgpRecommendationWidgetClickElement(this);
        }

        public Builder putExtra(String key, Object value) {
            // Same-key calls overwrite: putExtra("k", "a") then putExtra("k", "b") leaves only k=b
            // in the extras that build() copies.
            extra.put(key, value);
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setLinkCode(String linkCode) {
            this.linkCode = linkCode;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public Builder setRank(Long rank) {
            this.rank = rank;
            return this;
        }
    }

}
