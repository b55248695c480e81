package com.telvilia.mobile.domain.search.monitoring.logger.productunit

import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.logger.SchemaModel

class ProductUnitLoggingConfigurationImpl(private val searchResultModel: SearchResultModel): ProductUnitLoggingConfiguration {
    /**
     * Null when the current search result has no deal list or no single product unit logging
     * entry.
     */
    override fun getLoggingSchemaForSingleProductUnitLogging(): SchemaModel? =
        searchResultModel.dealList?.singleProductUnitLogging?.exposureSchema

    // The schema always comes from the current search result, so nothing is stored here.
    override fun setLoggingSchemaForSingleProductUnitLogging(model: SchemaModel?) {}
}
