/*
 * Screens a promotion header can target, each with a numeric id and a string value that the
 * presenter matches against visibleDomains lists.
 */
package com.telvilia.mobile.commonui.promotionheader.interfaces

enum class Domain(val id: Int,
                  val value: String) {
    HOME(0, "home"),
    PLP(1, "list"),
    SRP(2, "srp"),
    SDP(3, "sdp"),
    CART(4, "cart");

    companion object {
        @JvmStatic
        fun fromId(id: Int): Domain? {
            for (type in values()) {
                if (type.id == id) {
                    return type
                }
            }
            return null
        }
    }
}
