/*
 * Describes the cdp page impression, tagged with collection, vendor and search ids. A Builder
 * receives the three ids in any order, and the private constructor copies them and the builder's
 * extra map into the event. getMandatory() reports the fixed impression fields together with the
 * ids, each of which may be null if it was not set.
 */
package com.telvilia.mobile.domain.seller.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CdpPageImpression implements SchemaModel {
    private static final String ID = "2234";
    private static final String VERSION = "1";
    private final Map<String, String> extraParams = new HashMap<>();
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private String collectionId;
    private String searchId;
    private String vendorId;

    /**
     * Reads each id through the builder's static accessors; the order of these assignments has no
     * effect because they touch separate fields.
     */
    private CdpPageImpression(Builder builder) {
        this.collectionId = Builder.collectionIdOf(builder);
        this.vendorId = Builder.vendorIdOf(builder);
        this.searchId = Builder.searchIdOf(builder);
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
     * Puts the fixed fields and then the three ids into one reused map. Calling it twice yields
     * the same eight keys, because put replaces existing entries.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "impression");
        mandatoryParams.put("logType", "impression");
        mandatoryParams.put("pageName", "cdp");
        mandatoryParams.put("eventName", "cdp_page_impression");
        mandatoryParams.put("collectionId", collectionId);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("searchId", searchId);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    /**
     * Setters return this, so a chain such as
     * newBuilder().setCollectionId(c).setVendorId(v).setSearchId(s).build() yields one event
     * holding all three values.
     */
    public static final class Builder {
        private String collectionId;
        private String vendorId;
        private String searchId;
        private Map<String, String> extraParams = new HashMap<>();

        public CdpPageImpression build() {
            return new CdpPageImpression(this);
        }

        public Builder setCollectionId(String collectionId) {
            this.collectionId = collectionId;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        /**
         * Package-private static accessors used by the outer constructor to read the builder's
         * private state.
         */
        static Map extraOf(Builder instance) {
            return instance.extraParams;
        }

        static String collectionIdOf(Builder instance) {
            return instance.collectionId;
        }

        static String searchIdOf(Builder instance) {
            return instance.searchId;
        }

        static String vendorIdOf(Builder instance) {
            return instance.vendorId;
        }
    }
}
