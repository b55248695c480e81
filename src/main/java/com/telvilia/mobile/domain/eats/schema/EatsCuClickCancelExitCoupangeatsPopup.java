/*
 * Describes one click log event whose only caller-supplied value is the page name: the Builder
 * stores it, the private constructor copies it, and getMandatory() places it among fixed domain,
 * category, type and event-name strings.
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
* EatsCuClickCancelExitCoupangeatsPopup.Builder builder = EatsCuClickCancelExitCoupangeatsPopup.newBuilder();
* builder.setPageName("pageName");
* EatsCuClickCancelExitCoupangeatsPopup eatsCuClickCancelExitCoupangeatsPopup = builder.build();
* }</pre>
*/
public final class EatsCuClickCancelExitCoupangeatsPopup implements SchemaModel {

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

        /**
         * Each call snapshots the builder's current page name into a new model; a page name that
         * was never set arrives as null.
         */
        public EatsCuClickCancelExitCoupangeatsPopup build() {
            return new EatsCuClickCancelExitCoupangeatsPopup(this);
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

    private EatsCuClickCancelExitCoupangeatsPopup(Builder builder) {
        this.mandatoryParams = new HashMap();
        this.extraParams = new HashMap();
        this.pageName = builder.pageName;
        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * Writes the five keys into the shared mandatoryParams map on every call, so the returned map
     * is the same object each time and a caller's edits to it are overwritten only for those keys.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "eats_customer");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_cancel_exit_coupangeats_popup");
        return mandatoryParams;
    }

    /**
     * Returns the internal map itself, not a copy.
     */
    @NonNull
    @Override
    public Map getExtra() {
        return extraParams;
    }

    @NonNull
    @Override
    public String getId() {
        return "7843";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1";
    }
}
