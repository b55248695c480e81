/*
 * Holds string keys for log extras maps. SearchLogKey's buildModel bodies read the extras with the
 * same literals, such as "requestId", "rank" and "KEYWORDS", so changing a value here without
 * changing those reads breaks the lookup. Map lookups are case sensitive, so KEYWORDS and KEYWORD
 * name different keys.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.search;

import org.jetbrains.annotations.NotNull;

public final class CategoryLink {
    @NotNull
    public static final CategoryLink INSTANCE;
    @NotNull
    public static final String CATEGORY_ID = "categoryId";
    @NotNull
    public static final String CATEGORY_NAME = "categoryName";
    @NotNull
    public static final String KEYWORD = "keyword";
    @NotNull
    public static final String KEYWORD_TYPE = "keywordType";
    @NotNull
    public static final String PREFIX = "prefix";
    @NotNull
    public static final String RANK = "rank";
    @NotNull
    public static final String REQUEST_ID = "requestId";
    @NotNull
    public static final String SEARCH_ID = "searchId";
    @NotNull
    public static final String TARGET = "target";
    @NotNull
    public static final String TARGET_EGIFT = "egift";
    @NotNull
    public static final String URL = "url";
    @NotNull
    public static final String KEYWORDS = "KEYWORDS";

    /**
     * Private, so the INSTANCE created in the static block is the only instance.
     */
    private CategoryLink() {
    }

    static {
        CategoryLink instance = new CategoryLink();
        INSTANCE = instance;
    }
}
