/*
 * Toggles an item's wish (favorite) status. It reads the cached state, tags and sends the click
 * log, then calls the add-to-wish endpoint with POST or DELETE. On success it flips the cached
 * favorite flag and enriches the snack bar logging. The cached state is read once before the
 * request and decides both the logged action and the HTTP method. A missing vendor item id or URL
 * yields Fail, and a failed request also yields Fail without touching the cache.
 */
package com.telvilia.mobile.domain.search.domain.impl.wish

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.wish.AddToWishActionData
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.domain.search.domain.contract.wish.GetWishStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.wish.ToggleWishUseCase
import com.telvilia.mobile.domain.search.domain.contract.wish.UpdateWishStateUseCase
import com.telvilia.mobile.domain.wish.common.domain.AddToWishUseCase
import com.telvilia.mobile.domain.wish.common.dto.WishChangeDTO
import com.telvilia.mobile.network.HttpMethod

import io.reactivex.rxjava3.core.Single

class ToggleWishUseCaseImpl constructor(
    private val addToWishUseCase: AddToWishUseCase,
    private val updateWishStateUseCase: UpdateWishStateUseCase,
    private val getWishStateUseCase: GetWishStateUseCase
) : ToggleWishUseCase {

    override fun invoke(addToWishActionData: AddToWishActionData, vo: LoggingVO?): Single<ToggleWishUseCase.Result> {
        val vendorItemId = addToWishActionData.vendorItemId?: return Single.just(ToggleWishUseCase.Result.Fail)
        val wishState = getWishStateUseCase(vendorItemId)
        // With no cached state the item counts as not favorite, so the toggle adds: favorite false
        // gives action "add" and POST, and favorite true gives "remove" and DELETE.
        val favorite = wishState?.favorite ?: false

        // 위시리스트 상태 체크 & 전송할 로그와 URL 설정
        val model = vo?.clickSchemas?.firstOrNull()
        // Only the first click schema is tagged; with a null LoggingVO or no schemas nothing is
        // tagged, but sendClickLogs is still called.
        model?.mandatory?.put(
            "action",
            if (favorite) {
                "remove"
            } else {
                "add"
            }
        )

        // 로그 정보 전송
        ComponentLogFacade.sendClickLogs(vo)

        fun handleResult(result: kotlin.Result<WishChangeDTO>): Single<ToggleWishUseCase.Result> {
            if (result.isSuccess) {
                // The cache changes only when a state already existed, so an item with no cached
                // state stays uncached after a successful add.
                if (wishState != null) {
                    val updatedVo = wishState.copy(favorite = !favorite)

                    updateWishStateUseCase(vendorItemId, updatedVo)
                }

                val dto = result.getOrNull()
                // Copies searchId and q from the tagged click schema into the first click schema
                // parsed from the snack bar logging, but only when that logging is a map.
                dto?.snackBar?.logging.let { logging ->
                    (logging as? Map<String, Any?>)?.let {
                        parseLoggingVo(it)?.clickSchemas?.firstOrNull()?.mandatory?.run {
                            put("searchId", model?.mandatory?.get("searchId"))
                            put("q", model?.mandatory?.get("q"))
                        }
                    }
                }

                return Single.just(ToggleWishUseCase.Result.Success(dto?.snackBar))
            } else {
                return Single.just(ToggleWishUseCase.Result.Fail)
            }
        }

        // This check runs after the click log is sent, so a missing URL still logs the click
        // before returning Fail.
        val url = addToWishActionData.url?: return Single.just(ToggleWishUseCase.Result.Fail)

        return addToWishUseCase(url, if (favorite) HttpMethod.DELETE else HttpMethod.POST)
            .flatMap { handleResult(it) }
    }
}
