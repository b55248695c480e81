/*
 * Fetches a category list from a URL, parsed as JsonCategoryList, and unwraps its rdata into a
 * Single.
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.mobile.common.dto.category.CategoryListVO
import com.telvilia.mobile.common.dto.category.JsonCategoryList
import com.telvilia.mobile.common.network.CoupangNetwork

import io.reactivex.rxjava3.core.Single

class CategoriesDataSourceImpl(
    private val network: CoupangNetwork
) : CategoriesDataSource {

    override fun getCategories(url: String): Single<CategoryListVO> =
        network
            .get(url, JsonCategoryList::class.java)
            .toObservable()
            .L0()
            .flatMap {
                // Succeeds only when the result code equals this exact constant and rdata is a
                // CategoryListVO; any other response, including null rdata, fails with
                // CategoryDataListException.
                if ("RET0000" == it.rCode && it.rdata is CategoryListVO) {
                    Single.just(it.rdata as CategoryListVO)
                } else {
                    Single.error<CategoryListVO>(CategoryDataListException())
                }
            }
}
