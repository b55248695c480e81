/*
 * Toggles an item's wish-list membership. It reads the cached wish state, picks add or remove,
 * sends the click log and then the request. On success it writes the flipped state back and copies
 * search context into the snack bar's logging. A missing vendor item id, a missing URL or an
 * unsuccessful response each ends in Result.Fail, and the click log goes out before the URL is
 * checked.
 */
package com.telvilia.mobile.domain.wish.domain.impl

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.wish.AddToWishActionData
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.domain.wish.common.domain.AddToWishUseCase
import com.telvilia.mobile.domain.wish.common.domain.GetWishStateUseCase
import com.telvilia.mobile.domain.wish.common.domain.ToggleWishUseCase
import com.telvilia.mobile.domain.wish.common.domain.UpdateWishStateUseCase
import com.telvilia.mobile.network.HttpMethod
import io.reactivex.rxjava3.core.Single

class ToggleWishUseCaseImpl(
    private val addToWishUseCase: AddToWishUseCase,
    private val updateWishStateUseCase: UpdateWishStateUseCase,
    private val getWishStateUseCase: GetWishStateUseCase
) : ToggleWishUseCase {

    override operator fun invoke(addToWishActionData: AddToWishActionData, loggingVo: LoggingVO?): Single<ToggleWishUseCase.Result> {
        return addToWishActionData.vendorItemId?.let { vendorItemId ->
            val wishState = getWishStateUseCase(vendorItemId)
            // True only when the cached state is marked favorite; a missing state or a null
            // favorite counts as not wished. For example, favorite=true leads to "remove", DELETE,
            // and a cached favorite of false after success.
            val nextWishState = wishState?.favorite == true
            val clickEventModel = loggingVo?.clickSchemas?.firstOrNull()
            clickEventModel?.let {
                // Set before sendClickLogs so the logged click carries the chosen action; only the
                // first click schema is changed.
                it.mandatory["action"] = if (nextWishState) "remove" else "add"
            }
            ComponentLogFacade.sendClickLogs(loggingVo)
            addToWishActionData.url?.let { url ->
                val removeWishUrl = addToWishActionData.removeWishUrl
                // an item already in the wish list is removed through its own URL when one is given
                val requestUrl = if (nextWishState && removeWishUrl != null && !removeWishUrl.isBlank()) removeWishUrl else url
                // A favorite item gets DELETE and any other item gets POST; the response's success
                // flag then picks Success or Fail.
                addToWishUseCase(requestUrl, if (nextWishState) HttpMethod.DELETE else HttpMethod.POST)
                    .flatMap<ToggleWishUseCase.Result> { r ->
                        if (r.isSuccess) {
                            // Only an existing cached state is rewritten, with favorite inverted;
                            // when nothing was cached, success leaves the cache untouched.
                            wishState?.copy(favorite = !nextWishState)?.let {
                                updateWishStateUseCase(vendorItemId, it)
                            }
                            val wishChangeDTO = r.getOrNull()
                            (wishChangeDTO?.snackBar?.logging as? Map<String, Any?>)?.let { maps ->
                                maps.parseLoggingVo()?.let { loggingVO ->
                                    loggingVO.clickSchemas?.firstOrNull()?.let { eventModel ->
                                        eventModel.mandatory["searchId"] =
                                            clickEventModel?.mandatory?.get("searchId")
                                        eventModel.mandatory["q"] =
                                            clickEventModel?.mandatory?.get("q")
                                    }
                                }
                            }
                            Single.just(ToggleWishUseCase.Result.Success(wishChangeDTO?.snackBar))
                        } else {
                            Single.just(ToggleWishUseCase.Result.Fail)
                        }
                    }
            } ?: Single.just(ToggleWishUseCase.Result.Fail)
        } ?: Single.just(ToggleWishUseCase.Result.Fail)
    }
}
