/*
 * Supplies the fallback A/B test value: every key, whatever it is, resolves to the variant string
 * "A".
 */
package com.telvilia.mobile.business.ecommerce.market

import com.telvilia.mobile.common.multisourcemap.common.Key
import com.telvilia.mobile.common.multisourcemap.datasource.ABTestDefaultDataSource

@Suppress("MagicNumber")
class ABTestDefaultDataSourceImpl : ABTestDefaultDataSource {

    override fun getString(key: Key): String = "A"
}
