/*
 * Describes a click on the top GNB home logo as a schema record with id "16", version "1". It
 * follows the category-click pattern: a Builder gathers parentView and extras, build copies them
 * through the private constructor, and getMandatory writes fixed gnb labels with eventName
 * click_top_gnb_home plus parentView into a map reused on every call.
 */
package com.telvilia.mobile.commonui.gnb.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * GNB 상단 홈 로고 클릭
 */
public final class GnbTopHomeLogoClick implements SchemaModel {
    private String parentView;

    /**
     * Each getMandatory call overwrites the same seven keys, so repeated calls return this same
     * object with unchanged contents.
     */
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    @Override
    public String getId() {
        return "16";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map getMandatory() {
        mandatory.put("domain", "gnb");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "list");
        mandatory.put("eventName", "click_top_gnb_home");
        mandatory.put("eventGroup", "top_gnb");
        // Null when setParentView was never called; the null is stored as the value.
        mandatory.put("parentView", this.parentView);
        return mandatory;
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private GnbTopHomeLogoClick(Builder builder) {
        this.parentView = builder.parentView;
        // Copied entry by entry, so the built record keeps the extras present at build time.
        this.extra.putAll(builder.extras);
    }

    public static final class Builder {
        private String parentView;

        private Map extras = new HashMap();

        /**
         * 부모뷰 이름
         */
        public Builder setParentView(String parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder putExtra(String key, Object value) {
            this.extras.put(key, value);
            return this;
        }

        public GnbTopHomeLogoClick build() {
            return new GnbTopHomeLogoClick(this);
        }
    }
}
