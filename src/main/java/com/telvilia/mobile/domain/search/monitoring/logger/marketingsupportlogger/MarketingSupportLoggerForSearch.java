/*
 * Declares one entry point that takes a search and its result list, both nullable, and logs them
 * for marketing support.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.marketingsupportlogger;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.search.dto.Search;

import java.util.List;

public interface MarketingSupportLoggerForSearch {

    void doLogging(@Nullable Search search, @Nullable List<CommonListEntity> products);
}
