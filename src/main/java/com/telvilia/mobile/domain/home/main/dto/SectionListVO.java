/*
 * Exposes the home section list through a getter only, with no setter or copying, so callers
 * receive the stored list itself.
 */
package com.telvilia.mobile.domain.home.main.dto;

import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SectionListVO implements VO {
    private List<SectionVO> homeSectionList;

    public List<SectionVO> getHomeSectionList() {
        return homeSectionList;
    }
}
