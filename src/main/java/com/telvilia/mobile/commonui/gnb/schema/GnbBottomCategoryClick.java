/*
 * Models a logging event for a click on a bottom navigation category. Callers chain builder(),
 * setParentView and putExtra, then build(), and the logger reads the id, version, mandatory fields
 * and extra fields through the SchemaModel methods.
 */
package com.telvilia.mobile.commonui.gnb.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class GnbBottomCategoryClick implements SchemaModel {
    /**
     * Empty until getMandatory first runs, because it is filled there and not in the constructor.
     */
    private final Map<String, Object> mandatoryFields = new HashMap();
    private final Map<String, Object> extraFields = new HashMap();
    @Nullable
    private String parentView;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String getId() {
        return "22";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Each call writes the same seven keys again, so repeated calls keep the map at seven
        // entries. The parent view is stored even when null, since HashMap accepts null values.
        this.mandatoryFields.put("domain", "gnb");
        this.mandatoryFields.put("logCategory", "event");
        this.mandatoryFields.put("logType", "click");
        this.mandatoryFields.put("pageName", "list");
        this.mandatoryFields.put("eventName", "click_bottom_gnb_category");
        this.mandatoryFields.put("eventGroup", "bottom_gnb");
        this.mandatoryFields.put("parentView", this.parentView);
        return this.mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extraFields;
    }

    private GnbBottomCategoryClick(Builder builder) {
        this.parentView = builder.parentView;
        // The Builder's extras are copied here, so putExtra calls on the Builder after build() do
        // not reach this instance. A key passed twice to putExtra keeps only its last value.
        this.extraFields.putAll(builder.extraFields);
    }

    public static final class Builder {
        private Map<String, Object> extraFields = new HashMap();
        private String parentView;

        public GnbBottomCategoryClick build() {
            return new GnbBottomCategoryClick(this);
        }

        public Builder putExtra(String extraKey, Object extraValue) {
            this.extraFields.put(extraKey, extraValue);
            return this;
        }

        public Builder setParentView(@Nullable String parentView) {
            this.parentView = parentView;
            return this;
        }
    }
}
