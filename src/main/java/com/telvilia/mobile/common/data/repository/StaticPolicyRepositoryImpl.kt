/*
 * Fetches the adult authentication policy for the given policy string through the data source; the
 * Single's value type is nullable.
 */
package com.telvilia.mobile.common.data.repository

import com.telvilia.mobile.common.data.datasource.StaticPolicyDataSource
import io.reactivex.rxjava3.core.Single

class StaticPolicyRepositoryImpl(
    private val staticPolicyDataSource: StaticPolicyDataSource
) : StaticPolicyRepository {
    override fun getPolicy(adultAuthPolicy: String): Single<AdultAuthPolicyVO?> {
        return staticPolicyDataSource.getPolicy(adultAuthPolicy)
    }
}
