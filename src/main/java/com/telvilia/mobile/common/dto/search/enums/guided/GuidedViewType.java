/*
 * Declares five guided view kinds with no extra data or behavior.
 */
package com.telvilia.mobile.common.dto.search.enums.guided;

public enum GuidedViewType {
    SEE_MORE, RDS_DEFAULT, CHIP, TEXT, TEXT_BUTTON
}
