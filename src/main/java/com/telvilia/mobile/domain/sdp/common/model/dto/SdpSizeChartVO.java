/*
 * Size-chart data exposed through getters only: a title, logging, request context, an untyped
 * extra-data map and a single-option flag.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;
import java.util.Map;

import lombok.Getter;

public class SdpSizeChartVO implements DTO {
    /**
     * Values are typed Object, so readers must check and cast each entry themselves.
     */
    @Getter @Nullable private Map<String, Object> extraDataMap;
    /**
     * No setter exists, so the flag stays false unless the field is assigned directly.
     */
    private boolean isSingleOption;
    @Getter @Nullable private LoggingVO logging;
    @Getter @Nullable private RequestContextVO requestContext;
    @Getter @Nullable private List<TextAttributeVO> title;

    public boolean isSingleOption() {
        return isSingleOption;
    }
}
