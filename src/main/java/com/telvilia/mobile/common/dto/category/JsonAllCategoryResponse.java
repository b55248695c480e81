/*
 * JSON response wrapper whose getRdata returns the all-category payload as a plain Object.
 * setrData replaces the payload, and both accept null.
 */
package com.telvilia.mobile.common.dto.category;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonAllCategoryResponse extends JsonResponse implements VO {
    @Nullable private AllCategoryListVO rData;

    @Nullable
    @Override
    public Object getRdata() {
        return rData;
    }

    public void setrData(@Nullable AllCategoryListVO rData) {
        this.rData = rData;
    }
}
