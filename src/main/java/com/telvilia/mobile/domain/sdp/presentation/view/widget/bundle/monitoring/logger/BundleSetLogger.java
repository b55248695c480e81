/*
 * Logging contract for bundle sets. Two methods pass on ready-made logging objects for an
 * impression or a click. The other two describe an event by bundle, item and vendor-item ids plus
 * a non-null tag list string.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.monitoring.logger;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import org.jetbrains.annotations.NotNull;

public interface BundleSetLogger {

	void impressionLoggingBypass(@NotNull LoggingVO vo);

	void clickLoggingBypass(@NotNull LoggingVO vo);

	/**
	 * Records a click on a bundle option's restock action, identified by bundle, item and
	 * vendor-item ids.
	 */
	void bundleOptionRestockClick(long bundleId, long itemId, long vendorItemId, @NotNull String tagListString);

	void bundleMaxImpression(long bundleId, long itemId, long vendorItemId, @NotNull String tagListString);
}
