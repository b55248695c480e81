/*
 * Describes a click on a category suggestion in autocomplete on the search results page, as a
 * SchemaModel with id "4147" and version "2". The Builder collects category id and name, prefix,
 * rank, request id, target and url. build() passes it to the private constructor, which copies
 * each value and the builder's extra entries. getMandatory writes five fixed keys plus these seven
 * values, each under its own field name, into one reused map.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SrpAutocompleteClickForCategory implements SchemaModel {

    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String categoryId;
    private String prefix;
    /**
     * Boxed Long, so an unset rank is null rather than 0, and it is stored as a Long object, not
     * text.
     */
    private Long rank;
    private String requestId;
    private String categoryName;
    private String target;
    private String url;


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "4147";
    }

    @Override
    public Map getMandatory() {
        // Twelve keys after each call. Repeated calls overwrite the same entries, and any unset
        // value is stored as null.
        mandatory.put("domain", "srp");
        mandatory.put("logCategory", "event");
        mandatory.put("logType", "click");
        mandatory.put("pageName", "srp");
        mandatory.put("eventName", "click_search_autocomplete_for_category");
        mandatory.put("categoryId", categoryId);
        mandatory.put("prefix", prefix);
        mandatory.put("rank", rank);
        mandatory.put("requestId", requestId);
        mandatory.put("categoryName", categoryName);
        mandatory.put("target", target);
        mandatory.put("url", url);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "2";
    }

    /**
     * Copies each builder value by reference; later builder changes do not reach this instance.
     */
    private SrpAutocompleteClickForCategory(Builder builder) {
        categoryId = builder.getCategoryId(builder);
        prefix = builder.getPrefix(builder);
        rank = builder.getRank(builder);
        requestId = builder.getRequestId(builder);
        categoryName = builder.getCategoryName(builder);
        target = builder.getTarget(builder);
        url = builder.getUrl(builder);
        // putAll copies the entries at build time, so the builder's map and this one are separate
        // afterwards.
        extra.putAll(Builder.getExtra(builder));
    }


    /**
     * Setters return this for chaining, and build() can be called repeatedly, each time producing
     * a new instance from the current state.
     */
    public static final class Builder {
        private String categoryId;
        private String prefix;
        private Long rank;
        private String requestId;
        private String categoryName;
        private String target;
        private String url;
        private Map extra = new HashMap();


        static Map getExtra(Builder builder) {
            return builder.extra;
        }

        static String getCategoryId(Builder builder) {
            return builder.categoryId;
        }

        static String getCategoryName(Builder builder) {
            return builder.categoryName;
        }

        static String getPrefix(Builder builder) {
            return builder.prefix;
        }

        static Long getRank(Builder builder) {
            return builder.rank;
        }

        static String getRequestId(Builder builder) {
            return builder.requestId;
        }

        static String getTarget(Builder builder) {
            return builder.target;
        }

        static String getUrl(Builder builder) {
            return builder.url;
        }

        public SrpAutocompleteClickForCategory build() {
            return new SrpAutocompleteClickForCategory(this);
        }

        public Builder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        /**
         * Takes a Long: setRank(2L) works, setRank(2) does not compile, and null leaves the rank
         * unset.
         */
        public Builder setRank(Long rank) {
            this.rank = rank;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setTarget(String target) {
            this.target = target;
            return this;
        }

        /**
         * Stored as the given string with no parsing or checks, and sent under "url".
         */
        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

}
