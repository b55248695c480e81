/*
 * Exposes a group's header, footer, entity list and style, with header and footer sharing the
 * HeaderVO type.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;

import java.util.List;

/**
 * <p>그룹 정보</p>
 *
 */
public interface GroupBase {

    HeaderVO getGroupHeader();
    HeaderVO getGroupFooter();
    List<CommonListEntity> getEntityList();
    StyleVO getGroupStyle();
}
