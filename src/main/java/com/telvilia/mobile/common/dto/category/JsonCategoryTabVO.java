/*
 * Response wrapper exposing a nullable CategoryBrowserVO payload through getRdata as Object; it
 * declares no setter for rData.
 */
package com.telvilia.mobile.common.dto.category;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonCategoryTabVO extends JsonResponse implements VO {
    @Nullable private CategoryBrowserVO rData;

    @Nullable
    @Override
    public Object getRdata() {
        return rData;
    }
}
