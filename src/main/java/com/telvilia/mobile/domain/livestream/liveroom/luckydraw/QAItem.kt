/*
 * Holds one piece of FAQ content with its owner string.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw

data class QAItem(val owner: String, val content: String)
