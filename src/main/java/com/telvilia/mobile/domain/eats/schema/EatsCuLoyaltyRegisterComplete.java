/*
 * Models an impression log event with no caller-supplied fields: the Builder carries only an
 * extras map, and every mandatory value written by getMandatory() is a constant, including a fixed
 * page name.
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
* EatsCuLoyaltyRegisterComplete.Builder builder = EatsCuLoyaltyRegisterComplete.newBuilder();
* EatsCuLoyaltyRegisterComplete eatsCuLoyaltyRegisterComplete = builder.build();
* }</pre>
*/
public final class EatsCuLoyaltyRegisterComplete implements SchemaModel {

    public static final class Builder {

        private Map extraParams = new HashMap();

        /**
         * With nothing to set, each build() yields a model whose mandatory map contents match
         * every other instance.
         */
        public EatsCuLoyaltyRegisterComplete build() {
            return new EatsCuLoyaltyRegisterComplete(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final Map mandatoryParams;

    private final Map extraParams;

    private EatsCuLoyaltyRegisterComplete(Builder builder) {
        this.mandatoryParams = new HashMap();
        this.extraParams = new HashMap();
        // Extras are copied so the model's map is separate from the builder's.
        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * Populated on demand into this instance's map; repeated calls rewrite the same five literal
     * entries.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "eats_customer");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "any_page");
        mandatoryParams.put("eventName", "loyalty_register_complete");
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
        return "10978";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1";
    }
}
