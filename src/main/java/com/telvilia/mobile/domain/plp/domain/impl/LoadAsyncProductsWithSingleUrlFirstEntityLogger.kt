/*
 * Side-effect consumer for single-URL async batches: it reads the loggingVO of the batch's first
 * child entity and passes it to ComponentLogFacade.logLoadSchema.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs the first entity of an async batch.
 */
internal object LoadAsyncProductsWithSingleUrlFirstEntityLogger : Consumer<DummyEntity> {
    override fun accept(entity: DummyEntity) {
        // If entityList is empty or loggingVO is null, nothing is logged.
        entity.entityList.firstOrNull()?.loggingVO?.let { loggingVO ->
            ComponentLogFacade.logLoadSchema(loggingVO)
        }
    }
}
