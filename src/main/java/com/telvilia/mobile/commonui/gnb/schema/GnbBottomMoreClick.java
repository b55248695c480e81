/*
 * Models a logging event for a click on the bottom navigation's more entry. A Builder collects an
 * optional parent view and extra key/value pairs, build() hands them to the private constructor,
 * and the logger then reads id, version, mandatory and extra maps.
 */
package com.telvilia.mobile.commonui.gnb.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class GnbBottomMoreClick implements SchemaModel {
    /**
     * Filled only inside getMandatory, so it holds nothing before the first call.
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
        return "24";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public Map<String, Object> getMandatory() {
        // The six constant keys and the parent view are put on every call, overwriting earlier
        // values. A null parent view still produces a "parentView" entry with a null value.
        this.mandatoryFields.put("domain", "gnb");
        this.mandatoryFields.put("logCategory", "event");
        this.mandatoryFields.put("logType", "click");
        this.mandatoryFields.put("pageName", "list");
        this.mandatoryFields.put("eventName", "click_bottom_gnb_more");
        this.mandatoryFields.put("eventGroup", "bottom_gnb");
        this.mandatoryFields.put("parentView", this.parentView);
        return this.mandatoryFields;
    }

    @Override
    public Map<String, Object> getExtra() {
        return this.extraFields;
    }

    private GnbBottomMoreClick(Builder builder) {
        this.parentView = builder.parentView;
        // The extras are copied, so later Builder changes are not seen here. getExtra returns this
        // same map, so a caller that changes it changes the instance.
        this.extraFields.putAll(builder.extraFields);
    }

    public static final class Builder {
        private Map<String, Object> extraFields = new HashMap();
        private String parentView;

        public GnbBottomMoreClick build() {
            return new GnbBottomMoreClick(this);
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
