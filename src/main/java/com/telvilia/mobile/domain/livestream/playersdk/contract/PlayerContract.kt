/*
 * Holds one shared string key constant for the media resource.
 */
package com.telvilia.mobile.domain.livestream.playersdk.contract

class PlayerContract {
    companion object {
        const val EXTRA_MEDIA_RESOURCE = "media_resource"
    }
}
