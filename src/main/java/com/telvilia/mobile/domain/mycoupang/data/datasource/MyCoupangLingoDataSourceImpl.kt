/*
 * Reads the stored Gw lingo popup count from the shared preference wrapper and returns it
 * unchanged.
 */
package com.telvilia.mobile.domain.mycoupang.data.datasource

import com.telvilia.mobile.domain.mycoupang.data.sharedpref.MyCoupangSharedPreference

class MyCoupangLingoDataSourceImpl(
    private val myCoupangSharedPreference: MyCoupangSharedPreference
) : MyCoupangLingoDataSource {
    override fun getGwLingoPopupCount(): Int {
        return myCoupangSharedPreference.getGwLingoPopupCount()
    }
}
