/*
 * Groups the expand-logo images, their tooltip and the family app info into one value with
 * hand-written structural equality. The equals, hashCode and toString methods all cover the same
 * four fields, so instances with equal fields compare equal and hash alike.
 */
package com.telvilia.mobile.common.dto.widget

class FamilyAppData(
    val expandLogoSymbol: ImageVO?,
    val expandLogoSelectedSymbol: ImageVO?,
    val expandLogoSymbolTooltip: SpannedToolTipVO?,
    val familyAppInfo: FamilyAppInfoVO?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FamilyAppData) return false

        if (expandLogoSymbol != other.expandLogoSymbol) return false
        if (expandLogoSelectedSymbol != other.expandLogoSelectedSymbol) return false
        if (expandLogoSymbolTooltip != other.expandLogoSymbolTooltip) return false
        if (familyAppInfo != other.familyAppInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, and each step multiplies by 31 before adding the next field.
        // For example, field hashes 1, 0, 0, 0 give 29791.
        var result = expandLogoSymbol?.hashCode() ?: 0
        result = 31 * result + (expandLogoSelectedSymbol?.hashCode() ?: 0)
        result = 31 * result + (expandLogoSymbolTooltip?.hashCode() ?: 0)
        result = 31 * result + (familyAppInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FamilyAppData(expandLogoSymbol=$expandLogoSymbol, expandLogoSelectedSymbol=$expandLogoSelectedSymbol, expandLogoSymbolTooltip=$expandLogoSymbolTooltip, familyAppInfo=$familyAppInfo)"
    }
}
