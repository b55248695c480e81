/*
 * Represents a click log event whose page name comes from the caller and whose other mandatory
 * values are fixed strings; the Builder holds the page name until build() passes it to the private
 * constructor.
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
* EatsCuClickCloseInHeader.Builder builder = EatsCuClickCloseInHeader.newBuilder();
* builder.setPageName("pageName");
* EatsCuClickCloseInHeader eatsCuClickCloseInHeader = builder.build();
* }</pre>
*/
public final class EatsCuClickCloseInHeader implements SchemaModel {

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

        public EatsCuClickCloseInHeader build() {
            return new EatsCuClickCloseInHeader(this);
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

    private EatsCuClickCloseInHeader(Builder builder) {
        this.mandatoryParams = new HashMap();
        this.extraParams = new HashMap();
        this.pageName = builder.pageName;
        // putAll copies the builder's entries into a fresh map, so the model and the builder never
        // share a map object.
        this.extraParams.putAll(builder.extraParams);
    }

    /**
     * Filled lazily: mandatoryParams stays empty until the first call, then holds these five keys;
     * a page name that was never set is stored as a null value.
     */
    @NonNull
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "eats_customer");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", "click_close_in_header");
        return mandatoryParams;
    }

    @NonNull
    @Override
    public Map getExtra() {
        return extraParams;
    }

    /**
     * getId and getVersion return constant strings required by SchemaModel; changing them changes
     * what the record reports as its identifier and version.
     */
    @NonNull
    @Override
    public String getId() {
        return "7840";
    }

    @NonNull
    @Override
    public String getVersion() {
        return "1";
    }
}
