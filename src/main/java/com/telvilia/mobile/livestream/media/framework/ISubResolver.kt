/*
 * Suspends to refine an existing resolve result, returning a new one or null.
 */
package com.telvilia.mobile.livestream.media.framework

internal interface ISubResolver {
    suspend fun subResolve(mediaView: WidgetMediaView,
                           params: Any?,
                           result: ResolveResult): ResolveResult?
}
