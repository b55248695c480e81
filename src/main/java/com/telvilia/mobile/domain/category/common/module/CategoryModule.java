/*
 * Holds the key under which the category model provider is registered.
 */
package com.telvilia.mobile.domain.category.common.module;

public class CategoryModule {
    public final static Class<CategoryModelProvider> CATEGORY_MODEL_PROVIDER = CategoryModelProvider.class;
}
