/*
 * Decides whether a product unit's impression should be logged and, if so, has the impression
 * builder produce its schema using the device's DPI and font scale. The outcome is wrapped in a
 * Result, so any exception the builder throws, such as a missing schema, becomes a failure instead
 * of propagating.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.builder.SrpProductUnitImpressionBuilder
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.dto.ProductUnitImpressionInfo
import com.telvilia.mobile.logger.SchemaModel

class SrpProductUnitImpressionProviderImpl(private val pupProductUnitImpressionBuilder: SrpProductUnitImpressionBuilder,
                                           private val deviceInfoProvider: DeviceInfoProvider
): SrpProductUnitImpressionsProvider {
    override fun getImpressionFor(productUnitImpression: ProductUnitImpressionInfo, ixid: String?): Result<SchemaModel?> {
        return runCatching {
            when {
                // BRICK is a substring test, so a view type like "GRID_BRICK" qualifies, while
                // U_WIDGET must match exactly; every other view type yields a successful null.
                productUnitImpression.viewType.contains("BRICK") ||
                        productUnitImpression.viewType == CommonViewType.U_WIDGET.value() ->
                    pupProductUnitImpressionBuilder.createImpressionForSingleProductUnit(ixid, deviceInfoProvider.deviceDpiInt,
                        deviceInfoProvider.fontScale, productUnitImpression)
                else -> null
            }
        }
    }

    companion object
}
