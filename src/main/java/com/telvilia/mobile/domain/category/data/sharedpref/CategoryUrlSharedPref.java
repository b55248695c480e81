/*
 * Contract for reading a category home URL that may be null.
 */
package com.telvilia.mobile.domain.category.data.sharedpref;

import org.jetbrains.annotations.Nullable;

public interface CategoryUrlSharedPref {
    @Nullable
    public String getCategoryHomeUrl();
}
