/*
 * Holds the attributes for showing one image: its size, optional image and icon URLs, overlay text
 * with its styling and margins, visual flags, a link and logging data. It is a data class, so
 * equality, hashing and copy cover every property, and it is Serializable, so it can travel
 * through Java serialization.
 */
package com.telvilia.mobile.platform.member.dto.ui

import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.log.dto.LoggingVO
import java.io.Serializable

/**
 * Only width and height are required non-null values; every other property may be null. Java
 * serialization of an instance succeeds only if the referenced margin, text attribute and logging
 * objects, and the list holding the text attributes, are serializable themselves.
 */
data class ImageVO(
    val id: String?,
    val width: Int,
    val height: Int,
    val backgroundType: Int?,
    val prefix: String?,
    val postfix: String?,
    val text: String?,
    val url: String?,
    val thumbnailUrl: String?,
    val dynamicUrl: String?,
    val compareUrl: String?,
    val iconUrl: String?,
    val type: String?,
    val subscriptionIconUrl: String?,
    val subscriptionIconTextUrl: String?,
    val subscriptionIconTextSmallUrl: String?,
    val subscriptionIconTextSaveSmallUrl: String?,
    val ratio: Float?,
    val gravity: Int?,
    val margin: Int?,
    val background: String?,
    val textAttr: List<TextAttributeVO>?,
    val isHighQuality: Boolean?,
    val shareUrl: String?,
    val alpha: Float?,
    val dimmed: Boolean?,
    val imageMargin: MarginVO?,
    val textMargin: MarginVO?,
    val textBgPadding: MarginVO?,
    val scaleType: String?,
    val doAnimate: Boolean?,
    val tintColor: String?,
    val link: String?,
    val logging: LoggingVO?) : Serializable, VO
