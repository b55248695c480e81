/*
 * Describes an impression log event rather than a click: getMandatory() tags it with impression as
 * both category and type and adds the caller's page name from the Builder and a fixed event name,
 * while getId and getVersion return constant strings.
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
* EatsCuImpressExitCoupangeatsPopup.Builder builder = EatsCuImpressExitCoupangeatsPopup.newBuilder();
* builder.setPageName("pageName");
* EatsCuImpressExitCoupangeatsPopup eatsCuImpressExitCoupangeatsPopup = builder.build();
* }</pre>
*/
public final class EatsCuImpressExitCoupangeatsPopup implements SchemaModel {

    public static final class Builder {

        /**
         * Holds the value until build(); setPageName may be called any number of times, and the
         * last value wins.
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

        public EatsCuImpressExitCoupangeatsPopup build() {
            return new EatsCuImpressExitCoupangeatsPopup(this);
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

    /**
     * Creates both maps per instance, so two models built from one builder never share mandatory
     * or extras maps.
     */
    private EatsCuImpressExitCoupangeatsPopup(Builder builder) {
        this.mandatoryParams = new HashMap();
        this.extraParams = new HashMap();
        this.pageName = builder.pageName;
        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * Writes five entries and returns the same map object on every call.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "eats_customer");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "impress_exit_coupangeats_popup");
        return mandatoryParams;
    }

    /**
     * No copy is made here.
     */
    @NonNull
    @Override
    public Map getExtra() {
        return extraParams;
    }

    @NonNull
    @Override
    public String getId() {
        return "7842";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1";
    }
}
