/*
 * Models a travel page-view log record that carries a search keyword. The Builder gathers page
 * name, channel, link code and keyword plus any extras, and build() fixes them into a new
 * instance. That instance's getMandatory adds the fixed view and page tags, and extras are copied
 * at construction and kept apart from the mandatory map.
 */
package com.telvilia.mobile.domain.travel.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class TgpKeywordInputPageView implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();
    private String pageName;
    private String channel;
    private String linkCode;
    private String keyword;

    private TgpKeywordInputPageView(final Builder builder) {
        pageName = builder.pageName;
        channel = builder.channel;
        linkCode = builder.linkCode;
        keyword = builder.keyword;
        // A builder can be reused: each build() gets its own copy of the extras collected so far.
        // Later putExtra calls only affect objects built afterwards.
        extra.putAll(builder.extra);
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "2243";
    }

    @Override
    public Map getMandatory() {
        // No eventName key is written here. The map holds seven keys, with null for any of the
        // four builder fields left unset.
        mandatory.put("domain", "travel");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", pageName);
        mandatory.put("channel", channel);
        mandatory.put("linkCode", linkCode);
        mandatory.put("keyword", keyword);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String pageName;
        private String channel;
        private String linkCode;
        private String keyword;
        private Map extra = new HashMap();

        public TgpKeywordInputPageView build() {
            return new TgpKeywordInputPageView(this);
        }

        public Builder putExtra(String key, Object value) {
            extra.put(key, value);
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setKeyword(String keyword) {
            this.keyword = keyword;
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
