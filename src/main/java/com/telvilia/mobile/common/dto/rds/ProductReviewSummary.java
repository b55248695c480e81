package com.telvilia.mobile.common.dto.rds;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * 리뷰 서머리 인터페이스
 * 상속자: [ProductReviewSurveySummary]
 */
public interface ProductReviewSummary extends Serializable, VO {
}
