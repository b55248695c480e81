/*
 * Logging sink for the payment code: schema records with or without address, payment registration,
 * exceptions and scheme URLs.
 */
package com.telvilia.mobile.payment.configuration;

import com.telvilia.mobile.logger.SchemaModel;

import org.jetbrains.annotations.NotNull;

public interface ILogInteractor {

    void log(@NotNull SchemaModel schemaModel);

    void logWithAddress(@NotNull SchemaModel schemaModel);

    void logPaymentReg();

    void logException(@NotNull Throwable throwable);

    void logAboutScheme(@NotNull String url);

}
