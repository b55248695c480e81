/*
 * Fetches product lists by delegating each request type to the matching remote data source call,
 * with no mapping. The class is open, so subclasses can override single loaders.
 */
package com.telvilia.mobile.domain.plp.data.repository

import com.telvilia.mobile.domain.plp.data.datasource.ProductRemoteDataSource
import io.reactivex.rxjava3.core.Single

open class ProductRepositoryImpl(
    private val productRemoteDataSource: ProductRemoteDataSource
) : ProductRepository {

    override fun loadHybridProducts(url: String, interceptors: List<Interceptor>): Single<ProductListResVO> {
        return productRemoteDataSource.loadHybridProducts(url, interceptors)
    }

    /**
     * Calls the data source's loadAsyncProducts2 variant and not a method named loadAsyncProducts.
     */
    override fun loadAsyncProducts(url: String, interceptors: List<Interceptor>): Single<ProductListResVO> {
        return productRemoteDataSource.loadAsyncProducts2(url, interceptors)
    }

    override fun loadRNProducts(url: String, interceptors: List<Interceptor>): Single<ProductListRNVO> {
        return productRemoteDataSource.loadRNProducts(url, interceptors)
    }

    /**
     * Unlike the other loaders, this one takes no interceptors and passes only the URL.
     */
    override fun loadSimilarProducts(url: String): Single<SimilarProductGroupVO> {
        return productRemoteDataSource.loadSimilarProducts(url)
    }

    /**
     * headerTags may be null and is passed as the data source's named map argument to
     * loadProducts2.
     */
    override fun loadProducts(url: String, interceptors: List<Interceptor>, headerTags: Map<String, String>?): Single<ProductListResVO> {
        return productRemoteDataSource.loadProducts2(url, interceptors, map = headerTags)
    }
}
