/*
 * Response wrapper whose getRdata returns the CategoryListVO payload held in rData, which setRData
 * replaces; getRdata is typed Object, so callers must cast it.
 */
package com.telvilia.mobile.common.dto.category;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

/**
 * 카테고리 리스트 VO
 */
public class JsonCategoryList extends JsonResponse implements VO {

    private CategoryListVO rData;

    @Override
    public Object getRdata() {
        return rData;
    }

    public void setRData(CategoryListVO data) {
        rData = data;
    }

}
