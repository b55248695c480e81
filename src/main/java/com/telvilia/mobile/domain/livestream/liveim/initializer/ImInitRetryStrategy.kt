/*
 * Declares an empty internal marker interface; it has no members, so it puts no requirement on the
 * types that implement it.
 */
package com.telvilia.mobile.domain.livestream.liveim.initializer

internal interface ImInitRetryStrategy
