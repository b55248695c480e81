/*
 * Wraps bundle data: a bundle info list, option detail rows, additional options and a view type
 * string, all nullable and read-only, with no setters.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class BundleOptionVO implements VO {

	@Nullable
	private List<BundleInfoVO> bundleInfo;

	@Nullable
	private List<BundleOptionDetailVO> optionDetails;

	/*
		옵션 리스트
	 */
	@Nullable
	private List<AdditionalBundleOptionVO> options;

	/**
	 * This is a raw String rather than BundlePrimaryViewType, so any value is accepted and callers
	 * must do their own matching.
	 */
	@Nullable
	private String viewType;

	public BundleOptionVO() {
	}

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
