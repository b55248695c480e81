/*
 * Carries a message plus one CouponDownloadSingleResultVO per coupon for a download-all result.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class CouponDownloadAllResultVO implements DTO {
	public String message;
	public List<CouponDownloadSingleResultVO> couponDownloadList;
}
