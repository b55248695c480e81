/*
 * Bundle option presentation choice: no extra view, or a checkbox.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums;

public enum BundleOptionViewType {
    NONE,
    CHECKBOX;
}
