/*
 * Gives access to a CategoryPool through the single getCategoryPool method.
 */
package com.telvilia.mobile.common.domainmodel.category;

public interface ICategoryDataBridge {
    CategoryPool getCategoryPool();
}
