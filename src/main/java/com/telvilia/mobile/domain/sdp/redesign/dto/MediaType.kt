/*
 * Two media kinds; MediaItem uses IMAGE as its default type.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

enum class MediaType {
    IMAGE, VIDEO
}
