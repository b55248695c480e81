/*
 * Implements TrackAutoCompleteCacheHitUseCase, which declares no members to provide.
 */
package com.telvilia.mobile.domain.search.beforesearch.usecase

class TrackAutoCompleteCacheHitUseCaseImpl : TrackAutoCompleteCacheHitUseCase {
}
