/*
 * Mutable list of VideoItems, where name starts null and label starts empty.
 */
package com.telvilia.mobile.livestream.media.framework

open class VideoList {
    var items:List<VideoItem>? = null
    var name:String? = null
    var label:String? = ""

}
