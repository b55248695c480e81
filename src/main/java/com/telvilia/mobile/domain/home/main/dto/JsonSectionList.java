/*
 * A typed response wrapper: getRdata narrows the return type to SectionListVO so callers get the
 * section payload without a cast.
 */
package com.telvilia.mobile.domain.home.main.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonSectionList extends JsonResponse implements VO {
    private SectionListVO rData;

    @Override
    public SectionListVO getRdata() {
        return rData;
    }
}
