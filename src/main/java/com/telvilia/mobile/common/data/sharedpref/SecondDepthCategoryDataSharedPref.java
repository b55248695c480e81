/*
 * Stores the last visited second-depth category: the setter takes a category object, the getter
 * returns a nullable string.
 */
package com.telvilia.mobile.common.data.sharedpref;

import com.telvilia.mobile.common.dto.SecondDepthCategory;

import org.jetbrains.annotations.Nullable;

public interface SecondDepthCategoryDataSharedPref {

    @Nullable
    String getLastVisitedSecondDepthCategory();

    void setLastVisitedSecondDepthCategory(@Nullable SecondDepthCategory lastVisitedSecondDepth);
}
