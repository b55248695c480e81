/*
 * Builds and describes a home-screen quick-category click event for the logger. Callers get a
 * Builder from newBuilder, set the four nullable values and call build, whose private constructor
 * copies them into the event. getMandatory then writes fixed home-page values plus those four
 * fields into the reused mandatory map. getExtra returns the entries copied from the builder's
 * extras.
 */
package com.telvilia.mobile.commonui.widget.schema;

import androidx.annotation.Nullable;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class HomeQuickCategoryClick implements SchemaModel {

    /**
     * Both maps are final and created with the instance; getMandatory refills the first one on
     * each call.
     */
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();

    @Nullable
    private String eventGroup;
    @Nullable
    private String contentType;
    @Nullable
    private String categoryId;
    @Nullable
    private String iconPosition;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getExtra() {
        return extraParams;
    }

    @Override
    public Map<String, Object> getMandatory() {
        // Domain, page name and event name are constants, so every event of this type reports the
        // same home quick-category origin.
        mandatoryParams.put("domain", "home");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "home");
        mandatoryParams.put("eventName", "click_quick_category");
        mandatoryParams.put("eventGroup", eventGroup);
        mandatoryParams.put("contentType", contentType);
        mandatoryParams.put("categoryId", categoryId);
        mandatoryParams.put("iconPosition", iconPosition);
        return mandatoryParams;
    }

    private HomeQuickCategoryClick(Builder builder) {
        this.eventGroup = builder.eventGroup;
        this.contentType = builder.contentType;
        this.categoryId = builder.categoryId;
        this.iconPosition = builder.iconPosition;

        // putAll copies the builder's entries into this event's own map, so changing the builder's
        // extras after build does not alter this event.
        extraParams.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return "70";
    }

    @Override
    public String getVersion() {
        return "2";
    }

    public static final class Builder {

        private String eventGroup;
        private String contentType;
        private String categoryId;
        private String iconPosition;
        private Map<String, Object> extras = new HashMap<>();

        /**
         * Each call makes a new event from the builder's current values, so one builder can
         * produce several events with different settings.
         */
        public HomeQuickCategoryClick build() {
            return new HomeQuickCategoryClick(this);
        }

        public Builder setCategoryId(@Nullable String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setContentType(@Nullable String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setEventGroup(@Nullable String eventGroup) {
            this.eventGroup = eventGroup;
            return this;
        }

        public Builder setIconPosition(@Nullable String iconPosition) {
            this.iconPosition = iconPosition;
            return this;
        }

    }

}
