/*
 * View style for a bundle option: either nothing or a checkbox.
 */
package com.telvilia.mobile.domain.sdp.common.model.enums;

public enum BundleOptionViewType {
    NONE,
    CHECKBOX
}
