/*
 * Reads and writes the lite configuration through cacheFileManager under the shared key
 * "homeHeader". The getter returns whatever loadObject yields for that key, which can be null, and
 * the setter passes a null value straight to saveObject.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.data.sharedpref.CacheFileManager
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO

class LiteConfigurationLocalDataSourceImpl(
    private val cacheFileManager: CacheFileManager
) : LiteConfigurationLocalDataSource {
    override fun getLiteConfiguration(): LiteConfigurationVO? =
        cacheFileManager.loadObject(LiteConfigurationVO::class.java, "homeHeader")

    override fun setLiteConfiguration(vo: LiteConfigurationVO?) {
        cacheFileManager.saveObject("homeHeader", vo)
    }
}
