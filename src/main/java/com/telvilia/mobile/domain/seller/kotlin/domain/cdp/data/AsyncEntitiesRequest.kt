/*
 * Names the page and entity slot that an async entity load fills.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data

import com.telvilia.mobile.common.dto.DummyEntity

class AsyncEntitiesRequest(
    val pageId : String,
    val entityId : String,
    val entity : DummyEntity
) {
}
