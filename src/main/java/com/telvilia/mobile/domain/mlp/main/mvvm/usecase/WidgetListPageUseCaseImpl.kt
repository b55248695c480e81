/*
 * Resolves a widget-list page by first trying a locally cached result keyed by a token in the URL,
 * and otherwise requesting the page from the network repository. A cache hit returns at once
 * through Single.just; a missing token, an empty cache, an unsupported cached type or any
 * exception falls through to the repository call.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.usecase

import android.net.Uri

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.dto.MlpPageData
import com.telvilia.mobile.domain.mlp.dto.MlpWidgetListPage
import com.telvilia.mobile.domain.mlp.extension.getCacheToken
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty
import com.telvilia.mobile.domain.mlp.extension.withEasyLoginFlag
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpApiRepository
import com.telvilia.mobile.foundation.util.L

import io.reactivex.rxjava3.core.Single

class WidgetListPageUseCaseImpl (
    private val widgetListApiRepository: MlpApiRepository
): WidgetListPageUseCase {
    override fun invoke(param: WidgetListPageUseCase.Param): Single<WidgetListPageUseCase.Result> {
        // url 로 로컬 캐시 데이터 검색
        try {
            // A null or empty URL skips the cache entirely. A cached DealListVO is rebuilt into
            // MlpPageData from its entity list, next URL and extra data map. The return inside the
            // nested lambdas exits invoke itself, not only the lambda.
            param.url?.nullIfEmpty()?.let { url ->
                val uri: Uri = Uri.parse(url)
                // 캐시 토큰 판단
                uri.getCacheToken()?.let {
                    // 토큰이 존재하면 캐시 데이터 검색
                    MlpContext.localRepository.removeData(it)?.let {
                        // 캐시 데이터가 존재하면 데이터 타입을 판단하여 파싱하고 데이터를 반환한다.
                        when (it) {
                            is DealListVO ->  { MlpPageData(it.entityList, it.nextUrl, it.extraDataMap) }
                            is MlpWidgetListPage -> { it }
                            else -> null
                        }?.let { result ->
                            return Single.just(WidgetListPageUseCase.Result(data = result))
                        }
                    }
                }
            }
        //캐시 예외처리
        } catch (e: Throwable) {
            // Cache failures are only logged, so the network request below still runs.
            e.printStackTrace()
            L.d("WidgetListPageUseCaseImpl", Unit.toString())
        }

        // The URL first passes through withEasyLoginFlag, falling back to the raw URL when that
        // yields null; retryTimes and timeout are forwarded unchanged.
        return widgetListApiRepository.getData(withEasyLoginFlag(param.url) ?: param.url, param.interceptors, param.retryTimes, param.timeout).map { pageData: MlpPageData ->
            WidgetListPageUseCase.Result(
                data = pageData
            )
        }
    }
}
