/*
 * Declares the contract for tracking auto-complete cache hits, which has no members.
 */
package com.telvilia.mobile.domain.search.beforesearch.usecase

interface TrackAutoCompleteCacheHitUseCase {
}
