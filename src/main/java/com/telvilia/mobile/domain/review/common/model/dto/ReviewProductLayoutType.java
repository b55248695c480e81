/*
 * Enumerates the three non-null values that ReviewProductVO.getItemLayoutType can return.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.Keep;

@Keep
public enum ReviewProductLayoutType {
    DUE_BELOW,
    DUE_BOLD_BELOW,
    DUE_BOLD_ABOVE
}
