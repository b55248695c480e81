@file:JvmName("PopupVideoLogInteractorKt")

package com.telvilia.mobile.commonui.video.interactor

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.logger.SchemaModel

// Sends the schema through the fluent logger.
internal fun SchemaModel.logSchema() {
    // Each call sends its own event; nothing here batches or removes duplicates.
    FluentLogger.getInstance().withSchema(this).send()
}
