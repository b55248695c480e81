/*
 * Declares an empty final class with no members of its own.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger;

public final class ProductUnitImpressionLoggerImplKt {
}
