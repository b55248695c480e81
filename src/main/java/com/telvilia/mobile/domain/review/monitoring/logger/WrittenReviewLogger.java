/*
 * Contract for a review logger that covers time-to-interactive tracking through a TtiLogger,
 * visibility tracking of list items, click events for edit, report, helpful and product actions,
 * impression logging from a LoggingVO, and a list of network interceptors.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.review.presentation.model.PageInfo;
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewListAdapter;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WrittenReviewLogger {
	void initTtiLogger();

	@NotNull
	TtiLogger getTtiLogger();

	void logViewCreatedTTILogger();

	void logSummitTTILogger();

	void logStopTTILogger();

	/**
	 * Adapter and page info are annotated nullable, while the index list is annotated non-null.
	 */
	void trackVisibleItems(@Nullable ReviewListAdapter adapter, @NotNull List<Integer> firstVisibleIndex,
						   @Nullable PageInfo pageInfo);

	/**
	 * Only deviceType is annotated non-null; the three ids may be null.
	 */
	void logOnclickEditReview(@Nullable String reviewId, @Nullable String productId,
							  @Nullable String productVendorItemId, @NotNull String deviceType);

	void logOnClickReport();

	void logOnClickHelpful(@Nullable String reviewId, @NotNull String list, boolean isDelete);

	void logOnClickProduct(@NotNull String itemId, @NotNull String productId, @NotNull String vendorItemId);

	void logGhostLogImpression(@NotNull LoggingVO loggingVO);

	@NotNull
	List<Interceptor<?>> getInterceptorList();
}
