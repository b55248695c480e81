/*
 * Reads a feed item's feed type, giving null when metadata is absent.
 */
package com.telvilia.mobile.common.dto.home

fun FeedItemEntity.feedTypeOf(): String? = this.metadata?.feedType
