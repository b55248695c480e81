/*
 * Contract to read and write a last-visited product type string; both get and set accept null.
 */
package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.Nullable;

public interface FBIDataSharedPref {
    @Nullable
    String getLastVisitedFBIProductType();

    void setLastVisitedFBIProductType(@Nullable String productAttributeType);
}
