/*
 * Builds a click record for the home "view all" title button and hands it to the SchemaModel
 * logger. Callers chain newBuilder(), the setters and putExtra, then call build(). The private
 * constructor copies the builder's state, and getMandatory combines fixed values with contentGroup
 * and contentType each time it is called.
 */
package com.telvilia.mobile.domain.home.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class HomeBannerItemTitleViewAllBtnClick implements SchemaModel {

    private final Map mandatoryFields;
    private final Map extraFields;

    private String contentGroup;
    private String contentType;

    /**
     * Only Builder.build() reaches this constructor. Both maps are new per instance, and putAll
     * copies the builder's extras, so putExtra calls made on the builder after build() do not
     * reach this object, though the copied values themselves are shared.
     */
    private HomeBannerItemTitleViewAllBtnClick(final Builder builder) {
        super();
        mandatoryFields = new HashMap();
        extraFields = new HashMap();
        contentGroup = builder.contentGroup;
        contentType = builder.contentType;
        extraFields.putAll(builder.extraFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "31";
    }

    /**
     * The fixed entries are rewritten on every call, followed by the two builder values. An unset
     * value is stored under its key as null, because HashMap permits null values.
     */
    @Override
    public Map getMandatory() {
        mandatoryFields.put("domain", "home");
        mandatoryFields.put("logCategory", "event");
        mandatoryFields.put("logType", "click");
        mandatoryFields.put("pageName", "home");
        mandatoryFields.put("eventName", "click_item_title_view_all_btn");
        // eventGroup is a constant for this record and does not come from the builder.
        mandatoryFields.put("eventGroup", "dublin");
        mandatoryFields.put("contentGroup", contentGroup);
        mandatoryFields.put("contentType", contentType);
        return mandatoryFields;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String contentGroup;
        private String contentType;
        private Map extraFields;

        /**
         * extraFields starts empty, so build() with no putExtra calls produces an instance whose
         * getExtra map is empty.
         */
        public Builder() {
            super();
            extraFields = new HashMap();
        }

        public HomeBannerItemTitleViewAllBtnClick build() {
            return new HomeBannerItemTitleViewAllBtnClick(Builder.this);
        }

        /**
         * A repeated key replaces the earlier value. Nothing is checked here: null keys and values
         * go straight into the HashMap.
         */
        public Builder putExtra(final String key, final Object val) {
            extraFields.put(key, val);
            return Builder.this;
        }

        public Builder setContentGroup(final String val) {
            contentGroup = val;
            return Builder.this;
        }

        public Builder setContentType(final String val) {
            contentType = val;
            return Builder.this;
        }
    }
}
