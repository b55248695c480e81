/*
 * Two option picker styles: selection only, or selection plus purchase.
 */
package com.telvilia.mobile.domain.sdp.common.model.enums;

public enum OptionPickerStyle {
    SELECTION_ONLY,
    SELECTION_AND_PURCHASE
}
