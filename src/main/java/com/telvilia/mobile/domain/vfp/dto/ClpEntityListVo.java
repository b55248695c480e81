/*
 * Result of one collection page: paging and detail URLs, the summary, and the parsed entity list.
 * All four fields stay null when their keys are missing.
 */
package com.telvilia.mobile.domain.vfp.dto;

import com.telvilia.mobile.common.dto.widget.VfpEntityVo;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class ClpEntityListVo implements DTO {
    public String nextPageUrl;
    public String detailContentUrl;
    public ClpBaseInfoVo baseInfoVo;
    public List<VfpEntityVo> entityVoList;
}
