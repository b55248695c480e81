/*
 * Response wrapper returning its CodeBasedCategoryVO payload from getRdata as Object; it declares
 * no setter either.
 */
package com.telvilia.mobile.common.dto.category;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonCodeBasedCategoryVO extends JsonResponse implements VO {
    private CodeBasedCategoryVO rData;

    @Override
    public Object getRdata() {
        return rData;
    }
}
