/*
 * Suspends to turn a media view and params into a result, or null.
 */
package com.telvilia.mobile.livestream.media.framework

internal interface IResolver {
    suspend fun resolve(mediaView: WidgetMediaView, params: Any?): ResolveResult?
}
