/*
 * Declares an empty internal singleton object that has no members.
 */
package com.telvilia.mobile.domain.livestream.vod.utils

internal object Utils
