/*
 * Log event model for a page view of the purchase web view, carrying a search keyword and a view
 * name. A Builder collects both, and build copies them and the builder's extra entries into a new
 * event. The SchemaModel methods return a fixed id and version, the mandatory key map and the
 * extra map.
 */
package com.telvilia.mobile.domain.checkout.mornitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class PurchasePageView implements SchemaModel {
    private String searchKeyWord;
    private String viewName;
    private final Map extra;
    private final Map mandatory;

    /**
     * extra gets its own copy of the builder's entries; mandatory starts empty and is populated
     * only by getMandatory.
     */
    private PurchasePageView(Builder builder) {
        searchKeyWord = Builder.getSearchKeyWord(builder);
        viewName = Builder.getViewName(builder);
        extra = new HashMap<>();
        mandatory = new HashMap<>();
        extra.putAll(Builder.getExtra(builder));
    }

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "2339";
    }

    /**
     * Each call rewrites the same six keys into the one map this object owns and returns it.
     * Repeated calls leave it the same size, and edits a caller makes to the returned map stay on
     * the event. A missing keyword or view name is stored as a null value.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "checkout");
        mandatory.put("logCategory", "view");
        mandatory.put("logType", "page");
        mandatory.put("pageName", "purchase_webview");
        mandatory.put("searchKeyWord", searchKeyWord);
        mandatory.put("viewName", viewName);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both setters return this for chaining, and any value left unset reaches the event as null.
     */
    public static final class Builder {
        private String searchKeyWord;
        private String viewName;
        private Map extra = new HashMap<>();

        static Map getExtra(Builder builder) {
            return builder.extra;
        }

        static String getSearchKeyWord(Builder builder) {
            return builder.searchKeyWord;
        }

        static String getViewName(Builder builder) {
            return builder.viewName;
        }

        public Builder setSearchKeyWord(String searchKeyWord) {
            this.searchKeyWord = searchKeyWord;
            return this;
        }

        public Builder setViewName(String viewName) {
            this.viewName = viewName;
            return this;
        }

        public PurchasePageView build() {
            return new PurchasePageView(this);
        }

    }
}
