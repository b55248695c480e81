/*
 * Wraps and adapts list-loading use cases, and builds base use cases. The withCached*Fallback
 * decorators return a one-shot cached DealListVO, found by a token derived from the request URL,
 * and otherwise delegate to the wrapped use case. toCommonListUseCase and
 * toLegacyWidgetListUseCase adapt a WidgetListPageUseCase to the two list interfaces by mapping
 * its widgetListPage into their result types. The create functions assemble MlpBaseUseCaseImpl
 * over MlpBaseApiRepository, using either a network-backed remote data source or a supplied one.
 */
package com.telvilia.mobile.domain.mlp.extension

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.main.mvvm.datasource.MlpRemoteDataSource
import com.telvilia.mobile.domain.mlp.main.mvvm.datasource.MlpRemoteDataSourceImpl
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpBaseApiRepository
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpBaseUseCase
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpBaseUseCaseImpl
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.CommonListUseCase
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.RequestWidgetListUseCase
import com.telvilia.mobile.domain.mlp.main.mvvm.usecase.WidgetListPageUseCase
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.network.core.Interceptor
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.core.Single
import kotlin.reflect.KClass

fun CommonListUseCase.withCachedListFallback(): CommonListUseCase {

    val origin = this

    return object : CommonListUseCase {
        override fun invoke(params: CommonListUseCase.Param): Single<CommonListUseCase.Result> {
            // 캐시된 데이터가 있는경우 캐시된 데이터로 화면을 그린다. 캐시는 사용후 폐기함.
            try {
                // Without a URL there is no key, so the lookup is skipped and the call goes
                // straight to origin.
                val cacheKey = params.url?.nullIfEmpty()?.let { url ->
                    Uri.parse(url).getCacheToken()
                }
                val cachedData = cacheKey?.let {
                    // removeData consumes the entry, so a second call with the same URL goes to
                    // origin. A stored value that is not a DealListVO casts to null and also falls
                    // through.
                    MlpContext.localRepository.removeData(it) as? DealListVO
                }
                cachedData?.let {
                    // Only entityList is carried into the result; the other DealListVO fields are
                    // not part of CommonListUseCase.Result.
                    return Single.just(CommonListUseCase.Result(it.entityList))
                }
            } catch (e: Throwable) {
                // Any failure while parsing the URL or reading the cache is logged and swallowed,
                // so the request still proceeds through origin.
                e.printStackTrace()
                L.d("RequestWidgetListUseCase", Unit.toString())
            }
            return origin.invoke(CommonListUseCase.Param(params.url, params.interceptors))
        }
    }
}

fun RequestWidgetListUseCase.withCachedWidgetListFallback(): RequestWidgetListUseCase {

    val origin = this

    return object : RequestWidgetListUseCase {
        override fun invoke(params: RequestWidgetListUseCase.Param): Single<RequestWidgetListUseCase.Result> {
            // 캐시된 데이터가 있는경우 캐시된 데이터로 화면을 그린다. 캐시는 사용후 폐기함.
            try {
                val cacheKey = params.url?.nullIfEmpty()?.let { url ->
                    Uri.parse(url).getCacheToken()
                }
                val cachedData = cacheKey?.let {
                    // Same consume-on-read rule as the common-list variant, except here the whole
                    // DealListVO is returned.
                    MlpContext.localRepository.removeData(it) as? DealListVO
                }
                cachedData?.let {
                    return Single.just(RequestWidgetListUseCase.Result(it))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                L.d("RequestWidgetListUseCase", Unit.toString())
            }
            return origin.invoke(RequestWidgetListUseCase.Param(params.url, params.interceptors))
        }
    }
}

fun WidgetListPageUseCase.toCommonListUseCase(): CommonListUseCase {
    val origin = this
    return object : CommonListUseCase {

        /**
         * Stays null until setDefaultInterceptorFactory is called, so it must be set before invoke
         * for it to affect requests.
         */
        private var interceptorFactory: ((url: String?) -> List<Interceptor>?)? = null

        override fun setDefaultInterceptorFactory(factory: ((url: String?) -> List<Interceptor>?)?) {
            this.interceptorFactory = factory
        }

        override fun invoke(params: CommonListUseCase.Param): Single<CommonListUseCase.Result> {
            // Factory interceptors come first and the request's own are appended. For example,
            // factory [A] with params [B] gives [A, B]. A missing factory, or a null or empty
            // result from it, leaves params.interceptors unchanged.
            val interceptors = interceptorFactory?.invoke(params.url)?.takeIf { it.isNotEmpty() }?.toMutableList()?.apply {
                addAll(params.interceptors ?: emptyList())
            } ?: params.interceptors

            // retryTimes and timeout are passed through unchanged.
            return origin.invoke(
                WidgetListPageUseCase.Param(
                    params.url,
                    interceptors,
                    params.retryTimes,
                    params.timeout
                )
            ).map { CommonListUseCase.Result(it.widgetListPage?.entityList) }
        }
    }
}

fun WidgetListPageUseCase.toLegacyWidgetListUseCase(): RequestWidgetListUseCase {
    val origin = this
    return object : RequestWidgetListUseCase {
        override fun invoke(params: RequestWidgetListUseCase.Param): Single<RequestWidgetListUseCase.Result> {
            return origin.invoke(
                WidgetListPageUseCase.Param(
                    params.url,
                    params.interceptors
                )
            ).map {
                // A missing page gives an empty entityList and null nextUrl and extraDataMap,
                // rather than a failure.
                val result = DealListVO()
                result.entityList = it.widgetListPage?.entityList ?: emptyList()
                result.nextUrl = it.widgetListPage?.nextUrl
                result.extraDataMap = it.widgetListPage?.extraDataMap
                RequestWidgetListUseCase.Result(result)
            }
        }
    }
}

fun createMlpUseCase(context: Context, resKClass: KClass<*>): MlpBaseUseCase {
    // The context's application must host the Hilt component that provides MlpEntryPoint.
    val entryPoint = EntryPointAccessors.fromApplication<MlpEntryPoint>(context)
    return createMlpUseCaseWithNetwork(resKClass, entryPoint.network, entryPoint.deviceUser)
}

fun createMlpUseCaseWithNetwork(
    resKClass: KClass<*>, 
    network: CoupangNetwork, 
    deviceUser: DeviceUser
) : MlpBaseUseCase {
    return MlpBaseUseCaseImpl(MlpBaseApiRepository(resKClass, MlpRemoteDataSourceImpl(network, deviceUser)))
}

/**
 * Lets callers supply any MlpRemoteDataSource in place of the network-backed one built in
 * createMlpUseCaseWithNetwork.
 */
fun createMlpUseCaseWithDataSource(
    resKClass: KClass<*>,
    dataSource: MlpRemoteDataSource
) : MlpBaseUseCase {
    return MlpBaseUseCaseImpl(MlpBaseApiRepository(resKClass, dataSource))
}
