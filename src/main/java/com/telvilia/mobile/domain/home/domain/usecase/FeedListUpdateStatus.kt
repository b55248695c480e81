/*
 * Four fixed feed-list update states; each is a singleton object.
 */
package com.telvilia.mobile.domain.home.domain.usecase

sealed class FeedListUpdateStatus {
    object Not : FeedListUpdateStatus()
    data object UnUsed : FeedListUpdateStatus()
    object Blocked : FeedListUpdateStatus()
    object Changed : FeedListUpdateStatus()
}
