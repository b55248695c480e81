/*
 * Static helpers that recognise async placeholder rows and turn their stored key into a request
 * URI by looking it up in the asyncProductUris map.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.asyncposition

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

class AsyncPositionUtil private constructor() {

    /**
     * Throws even if the private constructor is reached by reflection, so the class is never
     * instantiated.
     */
    init {
        throw IllegalAccessError("AsyncPositionUtil class")
    }

    companion object {

        @JvmStatic
        fun applyAsyncUrls(entityList: List<CommonListEntity>, requestUri: RequestUrisVO?) {
            if (entityList.isEmpty() || requestUri?.asyncProductUris.isNullOrEmpty()) {
                return
            }

            // A key missing from the map sets asyncUrlKey to null, after which isAsyncPosition
            // rejects that row.
            val dummyList = entityList.filter { isAsyncPosition(it) }
            dummyList.forEach {
                (it as DummyEntity).asyncUrlKey = requestUri?.asyncProductUris?.get(it.asyncUrlKey)
            }
        }

        @JvmStatic
        fun applyAsyncUrl(entity: CommonListEntity?, requestUri: RequestUrisVO?) {
            if (entity != null && requestUri != null && isAsyncPosition(entity)) {
                (entity as DummyEntity).asyncUrlKey = requestUri.asyncProductUris[entity.asyncUrlKey]
            }
        }

        /**
         * True only for an ASYNC_POSITION DummyEntity whose key is non-blank.
         */
        fun isAsyncPosition(entity: CommonListEntity?): Boolean {
            return CommonViewType.ASYNC_POSITION == entity?.commonViewType && entity is DummyEntity
                    && !entity.asyncUrlKey.isNullOrBlank()
        }
    }
}
