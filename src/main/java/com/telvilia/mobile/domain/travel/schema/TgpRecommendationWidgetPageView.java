/*
 * Describes the travel page-view log record for a recommendation widget. The Builder gathers page,
 * channel, link code, a single productIds string and a productCount, and build() copies them plus
 * extras into a new instance. getMandatory adds the fixed view and page tags to these values in
 * one map kept across calls.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TgpRecommendationWidgetPageView implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String pageName;
    private String channel;
    private String linkCode;
    /**
     * A single String passed through exactly as given. Nothing in this class relates it to
     * productCount.
     */
    private String productIds;
    private Long productCount;

    private TgpRecommendationWidgetPageView(final Builder builder) {
        pageName = builder.pageName;
        channel = builder.channel;
        linkCode = builder.linkCode;
        productIds = builder.productIds;
        productCount = builder.productCount;
        extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "2153";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", pageName);
        mandatory.put("channel", channel);
        mandatory.put("linkCode", linkCode);
        mandatory.put("productIds", productIds);
        // productCount is stored as a Long object, so setProductCount(5L) puts the number 5, and
        // an unset count puts null.
        mandatory.put("productCount", productCount);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String pageName;
        private String channel;
        private String linkCode;
        private String productIds;
        private Long productCount;
        /**
         * Stays mutable until build(). The constructor copies it, so extras added after build()
         * only reach objects built later.
         */
        private Map extra = new HashMap();

        public TgpRecommendationWidgetPageView build() {
            return new TgpRecommendationWidgetPageView(this);
        }

        public Builder putExtra(String key, Object value) {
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

        public Builder setProductCount(Long productCount) {
            this.productCount = productCount;
            return this;
        }

        public Builder setProductIds(String productIds) {
            this.productIds = productIds;
            return this;
        }
    }

}
