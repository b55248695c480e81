package com.telvilia.mobile.commonui.widget.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 플로팅 상단 버튼 클릭
 */
public final class ListFloatingTopClick implements SchemaModel {
    /**
     * Returned as is from getMandatory; repeated calls overwrite the same entries and never clear
     * them.
     */
    private final Map mandatoryParams = new HashMap();
    private final Map extraParams = new HashMap();

    private String contentGroup;


    /**
     * Instantiates a new List floating top click.
     *
     * @param builder the builder
     */
    private ListFloatingTopClick(Builder builder) {
        contentGroup = Builder.getContentGroup(builder);
        // Extras are copied at build time, so the builder can change afterwards without affecting
        // this event.
        extraParams.putAll(Builder.getExtraParams(builder));
    }

    @Override
    public String getVersion() {
        return "1";
    }

    @Override
    public String getId() {
        return "39";
    }

    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "list");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "list");
        mandatoryParams.put("eventName", "click_floating_top");
        // contentType and eventGroup are constants. Only contentGroup comes from the builder and
        // may be null.
        mandatoryParams.put("contentType", "scroll_to_top");
        mandatoryParams.put("contentGroup", contentGroup);
        mandatoryParams.put("eventGroup", "dublin");
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    /**
     * Creates a new builder.
     *
     * @return the List floating top click builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The type Builder.
     */
    public static final class Builder {
        private String contentGroup;
        private Map extraParams = new HashMap();

        /**
         * Instantiates a new Builder.
         */
        public Builder() {
        }

        private static Map getExtraParams(Builder builder) {
            return builder.extraParams;
        }

        private static String getContentGroup(Builder builder) {
            return builder.contentGroup;
        }

        /**
         * Build list floating top click.
         *
         * @return the list floating top click
         */
        public ListFloatingTopClick build() {
            return new ListFloatingTopClick(this);
        }

        /**
         * Add extra builder.
         *
         * @param key   the key
         * @param value the value
         * @return the builder
         */
        public Builder addExtra(String key, Object value) {
            this.extraParams.put(key, value);
            return this;
        }

        /**
         * Sets content group.
         *
         * @param contentGroup the content group
         * @return the list floating top click builder
         */
        public Builder setContentGroup(String contentGroup) {
            this.contentGroup = contentGroup;
            return this;
        }

    }
}
