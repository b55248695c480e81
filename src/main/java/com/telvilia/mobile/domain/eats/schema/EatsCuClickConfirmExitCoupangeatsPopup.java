/*
 * Builds a click log event record in which the caller supplies only the page name through the
 * Builder; the private constructor copies it, and getMandatory() combines it with fixed domain,
 * category, type and event-name strings in one reused map.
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
* EatsCuClickConfirmExitCoupangeatsPopup.Builder builder = EatsCuClickConfirmExitCoupangeatsPopup.newBuilder();
* builder.setPageName("pageName");
* EatsCuClickConfirmExitCoupangeatsPopup eatsCuClickConfirmExitCoupangeatsPopup = builder.build();
* }</pre>
*/
public final class EatsCuClickConfirmExitCoupangeatsPopup implements SchemaModel {

    /**
     * The builder is mutable and not tied to any one model, so it can be reused after build().
     */
    public static final class Builder {

        private String pageName;

        private Map extraParams = new HashMap();

        /**
         * page name
         */
        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public EatsCuClickConfirmExitCoupangeatsPopup build() {
            return new EatsCuClickConfirmExitCoupangeatsPopup(this);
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
     * The constructor is private, so newBuilder().build() is the only way to obtain an instance.
     */
    private EatsCuClickConfirmExitCoupangeatsPopup(Builder builder) {
        this.mandatoryParams = new HashMap();
        this.extraParams = new HashMap();
        this.pageName = builder.pageName;
        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * Values are put, not merged: calling this twice leaves the map with the same five entries.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "eats_customer");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_confirm_exit_coupangeats_popup");
        return mandatoryParams;
    }

    /**
     * Hands out the internal extras map directly.
     */
    @NonNull
    @Override
    public Map getExtra() {
        return extraParams;
    }

    @NonNull
    @Override
    public String getId() {
        return "7844";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1";
    }
}
