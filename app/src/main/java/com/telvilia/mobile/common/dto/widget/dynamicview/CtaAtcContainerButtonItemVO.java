package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ContainerButtonDynamicViewItemVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

/**
 * <pre>
 * SDP CTA의 장바구니버튼을 위한 DTO
 * </pre>
 *
 * @param type dvi type
 * @param button container button vo
 * @param id dvi id
 * @param style container style vo
 */

public final class CtaAtcContainerButtonItemVO extends ContainerButtonDynamicViewItemVO implements VO {

    /**
     * Every argument may be null. The superclass's last two parameters are always passed as null,
     * so this item never carries those values.
     */
    public CtaAtcContainerButtonItemVO(@Nullable String type, @Nullable ContainerButtonVO button, @Nullable String id, @Nullable DynamicViewItemStyleVO style  ) {
        super(type, button, id, style, null, null);
    }
}
