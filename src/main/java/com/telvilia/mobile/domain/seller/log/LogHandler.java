/*
 * Static helper that sends a schema model through the shared FluentLogger and ignores null models;
 * its constructor throws, so it is never instantiated.
 */
package com.telvilia.mobile.domain.seller.log;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.logger.SchemaModel;

public class LogHandler {

    private LogHandler() {
        throw new UnsupportedOperationException();
    }

    public static void logSchema(final SchemaModel model) {
        if(model == null) return;
        FluentLogger.getLogger().withModel(model).send();
    }

}
