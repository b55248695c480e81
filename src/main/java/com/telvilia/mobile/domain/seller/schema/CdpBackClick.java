/*
 * Describes the back-click event on the cdp page as a logger schema model with a fixed id and
 * version. A Builder gathers the collection id and extra parameters, and build() copies them into
 * a new instance. getMandatory() then fills the fixed event fields plus the collection id.
 */
package com.telvilia.mobile.domain.seller.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CdpBackClick implements SchemaModel {
    private static final String ID = "2252";
    private static final String VERSION = "2";
    /**
     * Filled once in the constructor by copying the builder's map, so later changes to the
     * builder's map do not reach this event.
     */
    private final Map<String, String> extraParams = new HashMap<>();
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private String collectionId;

    private CdpBackClick(Builder builder) {
        this.collectionId = Builder.collectionIdOf(builder);
        this.extraParams.putAll(Builder.extraOf(builder));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }

    @Override
    public String getId() {
        return ID;
    }

    /**
     * Writes the same keys on every call, so repeated calls overwrite rather than grow the map.
     * The live internal map is returned, and a null collectionId is stored as a null value, which
     * HashMap permits.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "cdp");
        mandatoryParams.put("eventName", "cdp_back_click");
        mandatoryParams.put("collectionId", collectionId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    /**
     * setCollectionId returns the builder for chaining. The static accessors let the outer
     * constructor read the private fields.
     */
    public static final class Builder {
        private String collectionId;
        private Map<String, String> extraParams = new HashMap<>();

        public CdpBackClick build() {
            return new CdpBackClick(this);
        }

        public Builder setCollectionId(String collectionId) {
            this.collectionId = collectionId;
            return this;
        }

        static Map extraOf(Builder instance) {
            return instance.extraParams;
        }

        static String collectionIdOf(Builder instance) {
            return instance.collectionId;
        }
    }
}
