/*
 * Builds the travel click log record for a merchandising widget element. The Builder collects
 * page, channel, link code, banner type, banner link, a numeric index and extras, and build()
 * copies them into a new instance. getMandatory writes these next to the fixed event, click and
 * event-name tags in one map reused across calls. getId and getVersion return constants that do
 * not depend on any field.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TgpMerchandisingWidgetClickElement implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String pageName;
    private String channel;
    private String linkCode;
    private String bannerType;
    private String bannerLink;
    /**
     * Boxed Long, so an unset index stays null and is logged as a null value rather than 0.
     */
    private Long index;
    private String area;

    private TgpMerchandisingWidgetClickElement(final Builder builder) {
        pageName = builder.pageName;
        channel = builder.channel;
        linkCode = builder.linkCode;
        bannerType = builder.bannerType;
        bannerLink = builder.bannerLink;
        index = builder.index;
        area = builder.area;
        extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "2152";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", pageName);
        mandatory.put("eventName", "tgp_merchandising_widget_click_element");
        mandatory.put("channel", channel);
        mandatory.put("linkCode", linkCode);
        mandatory.put("bannerType", bannerType);
        mandatory.put("bannerLink", bannerLink);
        // index goes in as a Long object, not a string, so consumers of the map see a number; for
        // example, setIndex(3L) yields the entry index=3.
        mandatory.put("index", index);
        mandatory.put("area", area);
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
        private String bannerType;
        private String bannerLink;
        private Long index;
        private String area;
        private Map extra = new HashMap();

        public TgpMerchandisingWidgetClickElement build() {
            return new TgpMerchandisingWidgetClickElement(this);
        }

        public Builder putExtra(String key, Object value) {
            // A later putExtra with the same key replaces the earlier value; putExtra("pos", 1)
            // then putExtra("pos", 2) leaves pos=2.
            extra.put(key, value);
            return this;
        }

        public Builder setBannerLink(String bannerLink) {
            this.bannerLink = bannerLink;
            return this;
        }

        public Builder setBannerType(String bannerType) {
            this.bannerType = bannerType;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setIndex(Long index) {
            this.index = index;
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
    }

}
