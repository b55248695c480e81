/*
 * Groups the data for a bundle option block: a view type string plus lists of additional options,
 * option details and bundle info, all exposed read-only.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class BundleOptionVO implements VO {

    /**
     * Every field is nullable and has no setter, so callers must null-check each getter's result
     * before iterating it.
     */
    @Nullable
    private String viewType;
    @Nullable
    private List<AdditionalBundleOptionVO> options;
    @Nullable
    private List<BundleOptionDetailVO> optionDetails;
    @Nullable
    private List<BundleInfoVO> bundleInfo;

    @Nullable
    public List<BundleInfoVO> getBundleInfo() {
        return bundleInfo;
    }

    @Nullable
    public List<BundleOptionDetailVO> getOptionDetails() {
        return optionDetails;
    }

    @Nullable
    public List<AdditionalBundleOptionVO> getOptions() {
        return options;
    }

    @Nullable
    public String getViewType() {
        return viewType;
    }
}
