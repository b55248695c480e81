/*
 * Models a click log event carrying a caller-set page name; all other mandatory values, the id and
 * the version are constants written by getMandatory, getId and getVersion.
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
* EatsCuClickTitleInHeader.Builder builder = EatsCuClickTitleInHeader.newBuilder();
* builder.setPageName("pageName");
* EatsCuClickTitleInHeader eatsCuClickTitleInHeader = builder.build();
* }</pre>
*/
public final class EatsCuClickTitleInHeader implements SchemaModel {

    public static final class Builder {

        /**
         * Left null unless setPageName is called before build().
         */
        private String pageName;

        private Map extraParams = new HashMap();

        /**
         * page name
         */
        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        /**
         * Creates a fresh model each time from whatever the builder holds at that moment.
         */
        public EatsCuClickTitleInHeader build() {
            return new EatsCuClickTitleInHeader(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final Map mandatoryParams;

    private final Map extraParams;

    /**
     * page name
     */
    @NonNull
    private String pageName;

    private EatsCuClickTitleInHeader(Builder builder) {
        this.mandatoryParams = new HashMap();
        this.extraParams = new HashMap();
        this.pageName = builder.pageName;
        // The model keeps its own extras map, filled by copying, so it does not alias the
        // builder's map.
        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * Reuses mandatoryParams across calls; anything a caller adds to the returned map stays there,
     * while these five keys are reset to the same values.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "eats_customer");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_title_in_header");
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
        return "7841";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1";
    }
}
