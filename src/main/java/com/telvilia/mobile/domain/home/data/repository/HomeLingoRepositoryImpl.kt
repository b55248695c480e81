/*
 * Passes the home language flags and the lingo popup count, variant and segments straight through
 * to HomeLingoDataSource, keeping no state of its own. The first force-language flag can only be
 * read here, while the V2 flag can be both read and set.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.domain.home.common.domain.repository.HomeLingoRepository
import com.telvilia.mobile.domain.home.data.datasource.HomeLingoDataSource

class HomeLingoRepositoryImpl(private val homeLingoDataSource: HomeLingoDataSource) :
    HomeLingoRepository {

    override fun isForceLanguageChanged(): Boolean = homeLingoDataSource.isForceLanguageChanged()

    override fun setForceLanguageChangedV2(status: Boolean) {
        homeLingoDataSource.setForceLanguageChangedV2(status)
    }

    override fun isForceLanguageChangedV2(): Boolean = homeLingoDataSource.isForceLanguageChangedV2()

    override fun getLingoPopupCount(): Int = homeLingoDataSource.getLingoPopupCount()

    override fun setLingoPopupCount(count: Int) = homeLingoDataSource.setLingoPopupCount(count)

    override fun getLingoPopupVariant(): String? = homeLingoDataSource.getLingoPopupVariant()

    override fun setLingoPopupVariant(variant: String) =
        homeLingoDataSource.setLingoPopupVariant(variant)

    /**
     * The plural getter reads the data source's singular getLingoPopupSegment, so the values stay
     * paired with setLingoPopupSegments.
     */
    override fun getLingoPopupSegments(): String? = homeLingoDataSource.getLingoPopupSegment()

    override fun setLingoPopupSegments(segments: String?) =
        homeLingoDataSource.setLingoPopupSegments(segments)
}
