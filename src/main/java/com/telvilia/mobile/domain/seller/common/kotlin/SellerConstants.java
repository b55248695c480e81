/*
 * Groups string constants for the seller screens into five holder classes: TypeValue, SourceType,
 * SchemeQueryKey, Logging and Extra. Each holder has only static fields plus one INSTANCE, built
 * through a private constructor so that no other instance can exist. SchemeQueryKey and Extra use
 * identical literals for nine keys, among them "collectionId", "title" and "requestUri". The
 * search keyword is the exception: it is "keyword" in SchemeQueryKey but "searchKeyword" in Extra.
 */
package com.telvilia.mobile.domain.seller.common.kotlin;

import org.jetbrains.annotations.NotNull;

public final class SellerConstants {

    /**
     * Page kind codes. The values are short and differ from the constant names, e.g. SELLER_STORE
     * is "list" and COLLECTION_LIST_SEARCH_PAGE is "searchClp", so comparisons must go through
     * these constants and not the names.
     */
    public static final class TypeValue {
        @NotNull
        public static final String SELLER_STORE = "list";
        @NotNull
        public static final String COLLECTION_LIST_PAGE = "clp";
        @NotNull
        public static final String COLLECTION_DETAIL_PAGE = "cdp";
        @NotNull
        public static final String COLLECTION_LIST_SEARCH_PAGE = "searchClp";
        /**
         * Sole instance; the private constructor below keeps it the only one, as in every holder
         * here.
         */
        @NotNull
        public static final TypeValue INSTANCE = new TypeValue();

        private TypeValue() {}
    }

    /**
     * Holds a single value: EXTERNAL_LINK maps to "custom_link", a spelling unrelated to the
     * constant name.
     */
    public static final class SourceType {
        @NotNull
        public static final String EXTERNAL_LINK = "custom_link";
        @NotNull
        public static final SourceType INSTANCE = new SourceType();

        private SourceType() {}
    }

    /**
     * Each value is the constant name in camelCase, e.g. CDP_ENTRY_TYPE is "cdpEntryType". The
     * collection, scroll view type, category, entry type, title, vendor, web pcid, page type and
     * request URI keys equal their counterparts in Extra character for character.
     */
    public static final class SchemeQueryKey {
        @NotNull
        public static final String TYPE = "type";
        @NotNull
        public static final String VENDOR_ITEM_ID = "vendorItemId";
        @NotNull
        public static final String BRAND_KEY = "brandKey";
        @NotNull
        public static final String CATEGORY_ID = "categoryId";
        @NotNull
        public static final String COLLECTION_ID = "collectionId";
        @NotNull
        public static final String SOURCE_TYPE = "sourceType";
        @NotNull
        public static final String KEYWORD = "keyword";
        @NotNull
        public static final String SCROLL_VIEW_TYPE = "scrollViewType";
        @NotNull
        public static final String COMPONENT_ID = "componentId";
        @NotNull
        public static final String TITLE = "title";
        @NotNull
        public static final String RECOMMENDATION_URL = "recommendationUrl";
        @NotNull
        public static final String VENDOR_ID = "vendorId";
        @NotNull
        public static final String CDP_ENTRY_TYPE = "cdpEntryType";
        @NotNull
        public static final String PAGE_TYPE = "pageType";
        @NotNull
        public static final String WEB_PCID = "webPcid";
        @NotNull
        public static final String REQUEST_URI = "requestUri";
        @NotNull
        public static final SchemeQueryKey INSTANCE = new SchemeQueryKey();

        private SchemeQueryKey() {}
    }

    public static final class Logging {

        /**
         * All six TTI names share the "SELLER_" prefix and the "_K" suffix, e.g. "SELLER_CDP_K".
         */
        @NotNull
        public static final String TTI_SELLER_STORE_HOME = "SELLER_STORE_HOME_K";
        @NotNull
        public static final String TTI_SELLER_STORE_HOME_CONSOLIDATE = "SELLER_STORE_HOME_CONSOLIDATE_K";
        @NotNull
        public static final String TTI_SELLER_STORE_SUB = "SELLER_STORE_SUB_K";
        @NotNull
        public static final String TTI_SELLER_CDP = "SELLER_CDP_K";
        @NotNull
        public static final String TTI_SELLER_CLP = "SELLER_CLP_K";
        @NotNull
        public static final String TTI_SELLER_SEARCH_CLP = "SELLER_SEARCH_CLP_K";

        /**
         * Lower-case "none", unlike the upper-case TTI names above.
         */
        @NotNull
        public static final String NONE = "none";

        /**
         * The three event keys are camelCase strings, the same style as the query keys.
         */
        @NotNull
        public static final String EVENT_SEARCH_INDEX = "searchIndex";
        @NotNull
        public static final String EVENT_SEARCH_ID = "searchId";
        @NotNull
        public static final String EVENT_CHECKED_ROCKET = "checkedRocket";
        @NotNull
        public static final Logging INSTANCE = new Logging();

        private Logging() {}
    }

    /**
     * Ten keys. SEARCH_KEYWORD is "searchKeyword", not the "keyword" of SchemeQueryKey.KEYWORD, so
     * moving a search term between the two sets of keys means changing its key name.
     */
    public static final class Extra {
        @NotNull
        public static final String COLLECTION_ID = "collectionId";
        @NotNull
        public static final String SCROLL_VIEW_TYPE = "scrollViewType";
        @NotNull
        public static final String CATEGORY_ID = "categoryId";
        @NotNull
        public static final String CDP_ENTRY_TYPE = "cdpEntryType";
        @NotNull
        public static final String TITLE = "title";
        @NotNull
        public static final String VENDOR_ID = "vendorId";
        @NotNull
        public static final String WEB_PCID = "webPcid";
        @NotNull
        public static final String PAGE_TYPE = "pageType";
        @NotNull
        public static final String SEARCH_KEYWORD = "searchKeyword";
        @NotNull
        public static final String REQUEST_URI = "requestUri";
        @NotNull
        public static final Extra INSTANCE = new Extra();

        private Extra() {}
    }
}
