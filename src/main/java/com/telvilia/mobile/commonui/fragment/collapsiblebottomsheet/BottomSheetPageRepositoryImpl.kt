/*
 * Forwards page requests to its data source unchanged, adding no caching, mapping or error
 * handling of its own.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet

import com.telvilia.mobile.common.dto.product.DealListVO
import io.reactivex.rxjava3.core.Single

class BottomSheetPageRepositoryImpl(
    private val dataSource: BottomSheetPageDataSource
) : BottomSheetPageRepository {

    override fun getPageData(url: String): Single<DealListVO> {
        return dataSource.getPageData(url)
    }
}
