/*
 * Declares a single-method contract for handing a non-null PaginationInfo to a pagination logger.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.paginationlogger;

import com.telvilia.mobile.domain.search.dto.PaginationInfo;

import org.jetbrains.annotations.NotNull;

public interface IPaginationLogger {

  void logPaginationInfo(@NotNull PaginationInfo paginationInfo);
}
