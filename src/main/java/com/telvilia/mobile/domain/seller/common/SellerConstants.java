/*
 * Groups the string keys and values that the seller screens share: page type values, intent extra
 * keys, deep-link query keys and logging names. A sender and a receiver of the same extra or query
 * must use the same constant, or the value is not found.
 */
package com.telvilia.mobile.domain.seller.common;

public final class SellerConstants {
    private SellerConstants() {
        // Throwing here means the holder cannot be instantiated, even through reflection.
        throw new UnsupportedOperationException();
    }

    /**
     * SELLER_STORE maps to "list", so any check for the seller store type must compare against
     * that exact string.
     */
    public class TypeValue {
        public static final String COLLECTION_LIST_PAGE = "clp";
        public static final String COLLECTION_DETAIL_PAGE = "cdp";
        public static final String SELLER_STORE = "list";
    }

    /**
     * Keys for intent extras. Several share their literal with a SchemeQueryKey key, but they are
     * separate constants, so changing one leaves the other as it was.
     */
    public class Extra {
        public static final String TITLE = "title";
        public static final String COLLECTION_ID = "collectionId";
        public static final String SELLER_STORE_PAGE_TYPE = "sellerStorePageType";
        public static final String CATEGORY_ID = "categoryId";
        public static final String CDP_ENTRY_TYPE = "cdpEntryType";
        public static final String REQUEST_URI = "requestUri";
        public static final String WEB_PCID = "webPcid";
        public static final String VENDOR_ID = "vendorId";
    }

    public class SchemeQueryKey {
        public static final String TYPE = "type";
        public static final String COLLECTION_ID = "collectionId";
        public static final String TITLE = "title";
        public static final String SOURCE_TYPE = "sourceType";
        public static final String VENDOR_ITEM_ID = "vendorItemId";
        public static final String RECOMMENDATION_URL = "recommendationUrl";
        public static final String COMPONENT_ID = "componentId";
        public static final String BRAND_KEY = "brandKey";
        public static final String VENDOR_ID = "vendorId";
        public static final String PAGE_TYPE = "pageType";
        public static final String CATEGORY_ID = "categoryId";
        public static final String CDP_ENTRY_TYPE = "cdpEntryType";
        public static final String REQUEST_URI = "requestUri";
        public static final String WEB_PCID = "webPcid";
    }

    /**
     * Logging names. The TTI_ group has one entry per seller screen (collection list, collection
     * detail, store home and store sub page), and the EVENT_ group holds event field keys.
     */
    public class Logging {
        public static final String TTI_SELLER_CLP = "SELLER_CLP";
        public static final String TTI_SELLER_CDP = "SELLER_CDP";
        public static final String TTI_SELLER_STORE_HOME = "SELLER_STORE_HOME";
        public static final String TTI_SELLER_STORE_SUB = "SELLER_STORE_SUB";

        public static final String EVENT_SEARCH_INDEX = "searchIndex";
        public static final String EVENT_SEARCH_ID = "searchId";
        public static final String EVENT_CHECKED_ROCKET = "checkedRocket";

        public static final String NONE = "none";
    }
}
