/*
 * Enum of six constants with no fields or behaviour of its own.
 */
package com.telvilia.mobile.common.domainmodel.product;

public enum ProductListUrl {
    PRODUCT,
    ATTRIBUTE,
    STATIC_FILTER,
    DYNAMIC_FILTER,
    RECOMMEND_WIDGET,
    ASYNC_FILTER

}
