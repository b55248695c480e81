/*
 * Represents the plain travel page-view log record. The Builder takes page name, channel, link
 * code and extras, and build() passes itself to the private constructor, which copies them.
 * getMandatory combines the three fields with fixed domain, view and page tags in a map reused on
 * every call.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TgpPageView implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String pageName;
    private String channel;
    private String linkCode;

    private TgpPageView(final Builder builder) {
        pageName = builder.pageName;
        channel = builder.channel;
        linkCode = builder.linkCode;
        extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "2149";
    }

    @Override
    public Map getMandatory() {
        // The fixed tags are rewritten on each call, so after any call the map holds these six
        // keys plus any that a caller added to it earlier.
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", pageName);
        mandatory.put("channel", channel);
        mandatory.put("linkCode", linkCode);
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
        private Map extra = new HashMap();

        /**
         * Each call makes a new instance; calling build() twice yields two objects with equal
         * fields but separate extra maps.
         */
        public TgpPageView build() {
            return new TgpPageView(this);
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
    }

}
