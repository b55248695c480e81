/*
 * Looks up static policies in shared preferences, either by a display item's name2 or by an
 * explicit key.
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.mobile.common.data.sharedpref.StaticPolicySharedPreference
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO
import io.reactivex.rxjava3.core.Single

class StaticPolicyDataSourceImpl(
    private val sharedPref: StaticPolicySharedPreference
): StaticPolicyDataSource {

    /**
     * A null or empty name2 returns null without reading shared preferences at all.
     */
    override fun getPolicy(displayItemData: DisplayItemData): StaticPolicyVO? =
        displayItemData.name2?.takeIf { it.isNotEmpty() }
            ?.let { sharedPref.getPolicy(it) }

    /**
     * Unlike the overload above, a missing policy becomes NoDataErrorException instead of null, so
     * callers handle absence in the error path.
     */
    override fun getPolicy(adultAuthPolicy: String): Single<Any> =
        sharedPref.getPolicy(adultAuthPolicy)?.let { Single.just(it) }
            ?: Single.error(StaticPolicyDataSource.NoDataErrorException())
}
