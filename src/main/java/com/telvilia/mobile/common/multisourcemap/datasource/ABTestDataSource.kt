/*
 * Exposes A/B test items from the holder's manager as strings keyed by item key.
 */
package com.telvilia.mobile.common.multisourcemap.datasource

import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder
import com.telvilia.mobile.common.multisourcemap.common.DataSource
import com.telvilia.mobile.common.multisourcemap.common.Key

/** AB 테스트 값을 읽는 DataSource */
internal class ABTestDataSource : ABTestManagerHolder(), DataSource {
    override fun getAll(): Map<String, String> {
        return getManager().getAllABTestItemsWithoutLog().associate {
            // A null option becomes an empty string.
            it.key.toString() to (it.option ?: "")
        }
    }

    override fun getString(key: Key): String? {
        // The key string must parse as an Int, or toInt throws NumberFormatException.
        return  getManager().getValue(key.key.toInt())?.let {
            it.name
        }
    }
}
