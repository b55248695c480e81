/*
 * Describes the cdp page view, carrying collection, vendor and search ids plus a flag for whether
 * the request URI is new. Unlike the cdp click and impression events, its mandatory fields include
 * no eventName key. Builder setters fill the values, and build() copies them and the extra map
 * into a new instance.
 */
package com.telvilia.mobile.domain.seller.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class CdpPageView implements SchemaModel {
    private static final String ID = "2233";
    private static final String VERSION = "2";
    private final Map<String, String> extraParams = new HashMap<>();
    private final Map<String, Object> mandatoryParams = new HashMap<>();
    private String collectionId;
    private String searchId;
    private String vendorId;
    /**
     * Boxed Boolean, so the flag has three states: true, false, or null when the builder setter is
     * not called.
     */
    private Boolean isNewRequestUri;

    private CdpPageView(Builder builder) {
        this.collectionId = Builder.collectionIdOf(builder);
        this.vendorId = Builder.vendorIdOf(builder);
        this.searchId = Builder.searchIdOf(builder);
        // The builder calls the flag newRequestUri, but it is stored and reported under the key
        // isNewRequestUri.
        this.isNewRequestUri = Builder.newRequestUriOf(builder);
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
     * Seven keys are written on each call, four fixed and three ids, plus the flag. A null flag or
     * id is kept as a null value, so each key is present even if its setter was never called.
     */
    @Override
    public Map getMandatory() {
        mandatoryParams.put("domain", "seller_portal");
        mandatoryParams.put("logCategory", "view");
        mandatoryParams.put("logType", "page");
        mandatoryParams.put("pageName", "cdp");
        mandatoryParams.put("collectionId", collectionId);
        mandatoryParams.put("vendorId", vendorId);
        mandatoryParams.put("searchId", searchId);
        mandatoryParams.put("isNewRequestUri", isNewRequestUri);
        return mandatoryParams;
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    /**
     * Fields start unset, and build() accepts any combination of them without checks.
     */
    public static final class Builder {
        private String collectionId;
        private String vendorId;
        private String searchId;
        private Boolean newRequestUri;
        private Map<String, String> extraParams = new HashMap<>();

        public CdpPageView build() {
            return new CdpPageView(this);
        }

        public Builder setCollectionId(String collectionId) {
            this.collectionId = collectionId;
            return this;
        }

        /**
         * Passing null here is allowed and leaves the logged flag null.
         */
        public Builder setNewRequestUri(Boolean newRequestUri) {
            this.newRequestUri = newRequestUri;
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

        static Map extraOf(Builder instance) {
            return instance.extraParams;
        }

        static String collectionIdOf(Builder instance) {
            return instance.collectionId;
        }

        static Boolean newRequestUriOf(Builder instance) {
            return instance.newRequestUri;
        }

        static String searchIdOf(Builder instance) {
            return instance.searchId;
        }

        static String vendorIdOf(Builder instance) {
            return instance.vendorId;
        }
    }
}
