/*
 * Reads and writes the lingo popup segments, variant and count, plus the forced-language-change
 * flags, by delegating each call to HomeSharedPreference.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference

class HomeLingoDataSourceImpl(private val homeSharedPreference: HomeSharedPreference): HomeLingoDataSource {
    override fun getLingoPopupSegment(): String {
        return homeSharedPreference.lingoPopupSegments
    }

    /**
     * Accepts a nullable value although getLingoPopupSegment returns a non-null String, so how
     * null is stored is left to HomeSharedPreference.
     */
    override fun setLingoPopupSegments(value: String?) {
        homeSharedPreference.setLingoPopupSegments(value)
    }

    override fun getLingoPopupVariant(): String {
        return homeSharedPreference.lingoPopupVariant
    }

    override fun setLingoPopupVariant(value: String) {
        homeSharedPreference.setLingoPopupVariant(value)
    }

    override fun getLingoPopupCount(): Int {
        return homeSharedPreference.lingoPopupCount
    }

    override fun setLingoPopupCount(count: Int) {
        homeSharedPreference.setLingoPopupCount(count)
    }

    /**
     * Only read here; the V1 flag has no setter in this class, while the V2 flag below has both a
     * setter and a getter.
     */
    override fun isForceLanguageChanged(): Boolean = homeSharedPreference.isForceLanguageChanged

    override fun setForceLanguageChangedV2(value: Boolean) {
        return homeSharedPreference.setForceLanguageChangedV2(value)
    }

    override fun isForceLanguageChangedV2(): Boolean = homeSharedPreference.isForceLanguageChangedV2
}
