/*
 * One mutable entry of a VideoList, with titles defaulting to empty strings.
 */
package com.telvilia.mobile.livestream.media.framework

open class VideoItem {
    var playable: Playable? = null
    var title: String = ""
    var subtitle: String = ""
    var payload: Any? = null
}
