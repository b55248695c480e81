package com.telvilia.mobile.common.dto.rds;

import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO;

import org.jetbrains.annotations.Nullable;

/**
 *  headerSection RDS process용 svo
 */

public final class RdsHeaderSection extends HeaderSection<HeaderVO> {
    /**
     * Instantiates a new Header section.
     *
     * @param type    the type
     * @param content the content
     */
    public RdsHeaderSection(@Nullable String type, @Nullable HeaderVO content) {
        // type and content go to HeaderSection unchanged. The generic parameter fixes content to
        // HeaderVO.
        super(type, content);
    }
}
