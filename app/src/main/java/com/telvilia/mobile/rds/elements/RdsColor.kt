/*
 * Each entry holds one shade in two forms: a packed RGB integer and a "#rrggbb" string. Callers
 * can use whichever form an API takes, so any edit must change both values together.
 */
package com.telvilia.mobile.rds.elements

enum class RdsColor(val colorInt: Int, val colorHexString: String) {
    BLUEGRAY_50(16382715, "#f9fafb"),
    BLUEGRAY_100(15856886, "#f1f4f6"),
    BLUEGRAY_150(15396336, "#eaedf0"),
    BLUEGRAY_200(14672872, "#dfe3e8"),
    BLUEGRAY_300(12897749, "#c4cdd5"),
    BLUEGRAY_400(11187648, "#aab5c0"),
    BLUEGRAY_500(9543339, "#919eab"),
    BLUEGRAY_600(7767701, "#768695"),
    BLUEGRAY_700(6517633, "#637381"),
    BLUEGRAY_800(4542299, "#454f5b"),
    BLUEGRAY_900(2173750, "#212b36"),
    WHITE(16777215, "#FFFFFF")
}
