/*
 * Names two spanned-text attribute kinds: dip sizing and strike-through.
 */
package com.telvilia.mobile.commonui.widget.spannable;

public enum TravelSpannedAttributeType {
    SIZE_DIP,
    STRIKE_THRU_TEXT_FLAG;
}
