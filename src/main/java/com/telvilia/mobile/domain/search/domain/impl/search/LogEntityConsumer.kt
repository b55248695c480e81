/*
 * After a placeholder's content arrives, logs the load schema using the logging data of its first
 * child entity.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade

class LogEntityConsumer : io.reactivex.rxjava3.functions.Consumer<DummyEntity> {

    override fun accept(it: DummyEntity) {
        logEntityLogging(it)
    }

    private fun logEntityLogging(it: DummyEntity) {
        // An empty child list or a null loggingVO returns without logging.
        val nbResult = it.entityList.firstOrNull()?.loggingVO ?: return
        ComponentLogFacade.logLoadSchema(nbResult)
    }
}
