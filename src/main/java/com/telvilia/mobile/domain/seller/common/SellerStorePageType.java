/*
 * Lists the seller store page kinds with their paths, and maps a path name back to its kind.
 */
package com.telvilia.mobile.domain.seller.common;

import com.telvilia.mobile.foundation.util.StringUtil;

public enum SellerStorePageType {
    SELLER_STORE_HOME("SellerStore", "/seller_store_home", "", ""),
    SELLER_STORE_SEARCH_RESULT("SellerStore", "/seller_store_search_result_list", "", ""),
    SELLER_STORE_SUB_CATEGORY("SellerStore", "/seller_store_sub_category", "title", ""),
    ;

    private String pageGroup;
    private String path;
    private String titleQueryKey;
    private String defaultValue;

    SellerStorePageType(String pageGroup, String path, String titleQueryKey, String defaultValue) {
        this.pageGroup = pageGroup;
        this.path = path;
        this.titleQueryKey = titleQueryKey;
        this.defaultValue = defaultValue;
    }

    public String getPath() {
        return path;
    }

    /**
     * Compares the argument with each path after its slashes are removed. So
     * "seller_store_sub_category" yields SELLER_STORE_SUB_CATEGORY, while
     * "/seller_store_sub_category" finds no match. Empty or unknown input returns null, which
     * callers must handle.
     */
    public static SellerStorePageType fromPath(final String path) {
        if (StringUtil.isEmpty(path)) {
            return null;
        }

        for (SellerStorePageType sellerStorePageType : values()) {
            if (sellerStorePageType.path.replace("/", "").equals(path)) {
                return sellerStorePageType;
            }
        }

        return null;
    }
}
