/*
 * Loads the next cart page from pagination state held in the local data source and maps the
 * outcome to a Response. If the stored next-page URL is missing or empty, the result is EndOfPage.
 * If the validator reports the URL as a duplicate, the result is AlreadyLoaded. Otherwise the
 * remote source is called with the stored token, post flag and page context, giving Success or
 * Fail.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.loadnext.NextCartListRemoteDataSource
import com.telvilia.mobile.domain.cart.data.legacy.CartRequestValidator
import io.reactivex.rxjava3.core.Single

class NextCartListRepositoryImpl(
    private val cartPaginationLocalDataSource: CartPaginationLocalDataSource,
    private val nextCartListRemoteDataSource: NextCartListRemoteDataSource,
    private val requestValidator: CartRequestValidator
) : NextCartListRepository {

    override operator fun invoke(): Single<Response> {
        val currentPageUrl = getNextPageUrl()
        return if (currentPageUrl.isNullOrEmpty()) {
            Single.just(Response.EndOfPage)
        } else if (requestValidator.isDuplicate(getNextPageUrl() ?: "")) {
            Single.just(Response.AlreadyLoaded)
        } else {
            // isPostNextPage falls back to false when no cart page is stored. Any remote error
            // becomes Fail, so the returned Single never errors and callers branch only on
            // Response.
            nextCartListRemoteDataSource(
                accessToken = cartPaginationLocalDataSource.getToken(),
                isPostNextPage = cartPaginationLocalDataSource.getCartPageVO()?.isPostNextPage ?: false,
                nextPageUrl = getNextPageUrl() ?: "",
                pageContext = getPageContext()
            ).flatMap { vo -> Single.just<Response>(Response.Success(vo)) }
                .onErrorResumeNext {
                    Single.just(Response.Fail)
                }
        }
    }

    private fun getNextPageUrl(): String? {
        return cartPaginationLocalDataSource.getCartPageVO()?.apiInfo?.nextPageUrl
    }

    private fun getPageContext() = cartPaginationLocalDataSource.getCartPageVO()?.pageContext
}
