/*
 * Holds the string constants that name the free and paid share link options.
 */
package com.telvilia.mobile.commonui.share

class ShareLinkOption {
    companion object {
        const val SHARE_LINK_OPTION_FREE = "free"
        const val SHARE_LINK_OPTION_PAID = "paid"
    }
}
