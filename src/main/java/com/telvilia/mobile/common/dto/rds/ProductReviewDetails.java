/*
 * Marker interface for serializable review detail value objects; it declares no methods.
 */
package com.telvilia.mobile.common.dto.rds;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public interface ProductReviewDetails extends Serializable, VO {
}
