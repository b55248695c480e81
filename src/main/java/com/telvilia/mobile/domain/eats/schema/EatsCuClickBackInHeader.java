/*
 * Describes one click log event: a Builder collects the page name and destination URL, the private
 * constructor copies them, and getMandatory() writes them with fixed domain, category, type and
 * event-name strings into one reused map, while getId and getVersion return fixed strings.
 */
package com.telvilia.mobile.domain.eats.schema;

import androidx.annotation.NonNull;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
* Log setter method sample usage:
*
* <pre>{@code
* EatsCuClickBackInHeader.Builder builder = EatsCuClickBackInHeader.newBuilder();
* builder.setPageName("pageName");
* builder.setDestinationUrl("destinationUrl");
* EatsCuClickBackInHeader eatsCuClickBackInHeader = builder.build();
* }</pre>
*/
public final class EatsCuClickBackInHeader implements SchemaModel {

    /**
     * Setters return the builder so calls chain; unset fields stay null until build() reads them.
     */
    public static final class Builder {

        private String destinationUrl;

        private String pageName;

        private Map extraParams = new HashMap();

        /**
         * destination url
         */
        public Builder setDestinationUrl(String destinationUrl) {
            this.destinationUrl = destinationUrl;
            return this;
        }

        /**
         * page name
         */
        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        /**
         * Each call creates a new model from the builder's current values, so one builder can
         * produce several records.
         */
        public EatsCuClickBackInHeader build() {
            return new EatsCuClickBackInHeader(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final Map mandatoryParams;

    private final Map extraParams;

    /**
     * destination url
     */
    @NonNull
    private String destinationUrl;

    /**
     * page name
     */
    @NonNull
    private String pageName;

    private EatsCuClickBackInHeader(Builder builder) {
        this.mandatoryParams = new HashMap();
        this.extraParams = new HashMap();
        this.pageName = builder.pageName;
        this.destinationUrl = builder.destinationUrl;
        // Copies entries into the model's own map, so later changes to the builder's map do not
        // reach this model.
        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * The map is filled on every call rather than in the constructor; put overwrites the same six
     * keys, so each call returns the same map instance.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "eats_customer");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_back_in_header");
        mandatoryParams.put("destinationUrl", destinationUrl);
        return mandatoryParams;
    }

    @NonNull
    @Override
    public Map getExtra() {
        return extraParams;
    }

    @NonNull
    @Override
    public String getId() {
        return "7839";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "2";
    }
}
