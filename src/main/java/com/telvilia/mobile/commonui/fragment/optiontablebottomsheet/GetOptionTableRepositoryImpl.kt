/*
 * Gives the option table use case one entry point to two sources. Deal lists are fetched remotely
 * by URL. The option table content is read from and written to a local data source.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.commonui.fragment.OptionTableBottomSheetLocalDataSource
import com.telvilia.mobile.commonui.fragment.OptionTableBottomSheetRemoteDataSource
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class GetOptionTableRepositoryImpl @Inject constructor(private val remoteDataSource: OptionTableBottomSheetRemoteDataSource,
                                                       private val localDataSource: OptionTableBottomSheetLocalDataSource) :
        GetOptionTableRepository {
    override fun getOptionTable(url: String): Single<DealListVO> {
        return remoteDataSource.getOptionTable(url)
    }

    override fun getOptionTableContent(): Single<OptionTableBottomSheetLocalContentVO> {
        // Single.just reads optionTableVO as soon as this method is called, not when the Single is
        // subscribed.
        return Single.just(localDataSource.optionTableVO)
    }

    override fun updateOptionTableContent(param: OptionTableBottomSheetLocalContentVO) {
        // Later calls to getOptionTableContent return the content stored here.
        localDataSource.updateOptionTableVO(param)
    }
}
