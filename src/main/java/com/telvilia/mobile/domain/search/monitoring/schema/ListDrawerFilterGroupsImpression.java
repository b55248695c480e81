/*
 * Describes an impression event for filter exposure on the list page, as a SchemaModel with id
 * "83" and version "5". A Builder collects per-event string values. build() passes the builder to
 * the private constructor, which copies each value and the builder's extra entries into the new
 * instance. getMandatory then merges five fixed keys (domain, logCategory, logType, pageName,
 * eventName) with the eleven stored values into one map. The instance keeps its own two maps, so
 * later changes to the builder leave an already-built instance as it was.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class ListDrawerFilterGroupsImpression implements SchemaModel {

    /**
     * Reused across calls: getMandatory writes into this same map and returns it, so a caller
     * still holding an earlier result sees every later write.
     */
    private final Map mandatory = new HashMap();
    /**
     * Filled once in the constructor from the builder's map. getExtra returns it as is, so a
     * caller's changes to the returned map stay on this instance.
     */
    private final Map extra = new HashMap();

    /**
     * Each value goes under its own name as the key, except query, which is written under "q". A
     * value left unset stays null and still appears as a key with a null value, since HashMap
     * accepts null values.
     */
    private String searchId;
    private String query;
    private String attributeId;
    private String service;
    private String filterTypes;
    private String filterType;
    private String actionType;
    private String category;
    private String brand;
    private String attribute;
    private String domainType;


    /**
     * Each call gives a fresh Builder with every field null and an empty extra map.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "83";
    }

    @Override
    public Map getMandatory() {
        // Each call writes the same five fixed pairs again, followed by the eleven stored values,
        // so the map holds at least sixteen keys. For example, getMandatory().size() is 16 even
        // when no setter was called, because the unset values are stored as nulls.
        mandatory.put("domain", "list");
        mandatory.put("logCategory", "impression");
        mandatory.put("logType", "impression");
        mandatory.put("pageName", "list");
        mandatory.put("eventName", "filter_expose");
        mandatory.put("searchId", searchId);
        mandatory.put("q", query);
        mandatory.put("attributeId", attributeId);
        mandatory.put("service", service);
        mandatory.put("filterTypes", filterTypes);
        mandatory.put("filterType", filterType);
        mandatory.put("actionType", actionType);
        mandatory.put("category", category);
        mandatory.put("brand", brand);
        mandatory.put("attribute", attribute);
        mandatory.put("domainType", domainType);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "5";
    }

    /**
     * Copies each builder field by reference. Later setter calls replace the builder's fields, not
     * this instance's, so one builder can produce several independent instances.
     */
    private ListDrawerFilterGroupsImpression(Builder builder) {
        searchId = builder.getSearchId(builder);
        query = builder.getQuery(builder);
        attributeId = builder.getAttributeId(builder);
        service = builder.getService(builder);
        filterTypes = builder.getFilterTypes(builder);
        filterType = builder.getFilterType(builder);
        actionType = builder.getActionType(builder);
        category = builder.getCategory(builder);
        brand = builder.getBrand(builder);
        attribute = builder.getAttribute(builder);
        domainType = builder.getDomainType(builder);
        // putAll copies the entries, not the map itself, so a later change to the builder's map
        // leaves this instance's extra unchanged. Mutable values inside it are still shared.
        extra.putAll(Builder.getExtra(builder));
    }


    /**
     * Setters return this so calls chain, for example
     * builder().setSearchId(s).setQuery(q).build().
     */
    public static final class Builder {
        private String searchId;
        private String query;
        private String attributeId;
        private String service;
        private String filterTypes;
        private String filterType;
        private String actionType;
        private String category;
        private String brand;
        private String attribute;
        private String domainType;
        private Map extra = new HashMap();


        /**
         * Static readers that take the builder as an argument instead of reading this. The outer
         * constructor calls them through its builder reference, which Java resolves statically.
         */
        static Map getExtra(Builder builder) {
            return builder.extra;
        }

        static String getActionType(Builder builder) {
            return builder.actionType;
        }

        static String getAttribute(Builder builder) {
            return builder.attribute;
        }

        static String getAttributeId(Builder builder) {
            return builder.attributeId;
        }

        static String getBrand(Builder builder) {
            return builder.brand;
        }

        static String getCategory(Builder builder) {
            return builder.category;
        }

        static String getDomainType(Builder builder) {
            return builder.domainType;
        }

        static String getFilterType(Builder builder) {
            return builder.filterType;
        }

        static String getFilterTypes(Builder builder) {
            return builder.filterTypes;
        }

        static String getQuery(Builder builder) {
            return builder.query;
        }

        static String getSearchId(Builder builder) {
            return builder.searchId;
        }

        static String getService(Builder builder) {
            return builder.service;
        }

        /**
         * Each call builds a new instance from the builder's current state, so calling it twice
         * gives two distinct objects with equal contents.
         */
        public ListDrawerFilterGroupsImpression build() {
            return new ListDrawerFilterGroupsImpression(this);
        }

        public Builder setActionType(String actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder setAttributeId(String attributeId) {
            this.attributeId = attributeId;
            return this;
        }

        public Builder setDomainType(String domainType) {
            this.domainType = domainType;
            return this;
        }

        public Builder setFilterType(String filterType) {
            this.filterType = filterType;
            return this;
        }

        public Builder setFilterTypes(String filterTypes) {
            this.filterTypes = filterTypes;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder setService(String service) {
            this.service = service;
            return this;
        }
    }

}
