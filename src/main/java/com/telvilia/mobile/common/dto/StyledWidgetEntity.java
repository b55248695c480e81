/*
 * List entity that also exposes a style; callers must handle a null result.
 */
package com.telvilia.mobile.common.dto;

import com.telvilia.mobile.common.dto.widget.StyleVO;

import org.jetbrains.annotations.Nullable;

public interface StyledWidgetEntity extends CommonListEntity {

    @Nullable
    StyleVO getStyle();
}
