/*
 * Turns one SdpResponse into an RxJava Observable<Any> for each kind of product-page payload, with
 * one extension function per expected payload type. On Success, each function checks the payload
 * against its type and emits it as a single item. A payload of the wrong type either completes
 * empty or fails, depending on the function. Error responses become onError, usually as an
 * IOException that keeps only the message; add-to-cart, interstitial, restock and product detail
 * errors map to their own exception types instead. toProductDetailObservable's `when` compiles
 * without an else, so Success, Parse and Error cover every response, and the other functions' else
 * branches only ever see Parse.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.advertising.dto.AdsInfo
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.sdp.data.model.AddCartException
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailFailException
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailResponse
import com.telvilia.mobile.domain.sdp.data.model.RestockException
import com.telvilia.mobile.domain.sdp.data.network.SdpException
import com.telvilia.mobile.domain.sdp.data.network.SdpResponse
import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse
import com.telvilia.mobile.domain.sdp.dto.BundleDiscountItemDTO
import com.telvilia.mobile.domain.sdp.dto.FbiWidgetVO
import com.telvilia.mobile.domain.sdp.dto.LoyaltyStatus
import com.telvilia.mobile.domain.sdp.dto.MessageBoxItemDTO
import com.telvilia.mobile.domain.sdp.dto.ModularListVO
import com.telvilia.mobile.domain.sdp.dto.PopupInfo
import com.telvilia.mobile.domain.sdp.dto.ProductDetailFlexBoxItemDTO
import com.telvilia.mobile.domain.sdp.dto.ProductDetailSwitchRocketMarketWithPdd
import com.telvilia.mobile.domain.sdp.dto.RecentlyViewedProductBannerVO
import com.telvilia.mobile.domain.sdp.dto.RestockConfirmInfo
import com.telvilia.mobile.domain.sdp.dto.SingleUWidgetVO
import com.telvilia.mobile.domain.sdp.dto.TradeInOptionWidgetVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.OosAlternativeListVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.PreloadUrlDetail
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpMultiNudgeBarVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SimilarItemsVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.WarehouseVO
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase
import com.telvilia.mobile.domain.sdp.monitoring.log.availablelog.SDPAvailabilityLogger
import io.reactivex.rxjava3.core.Observable
import java.io.IOException

/**
 * Warehouse payload: a Success whose data is not a WarehouseVO completes with no item and no
 * error. An Error is rewrapped, so the subscriber gets the message text but not the original
 * exception type or cause.
 */
fun SdpResponse.toWarehouseObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        // Binding `data` to a local val lets the `is` checks smart-cast it; the same pattern runs
        // through every function below.
        when (val data = data) {
            is WarehouseVO -> Observable.just(data)
            else -> Observable.empty()
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

/**
 * Add-to-cart never completes empty on Success. Either the Add2CartResponse is emitted, or an
 * AddCartException fails the stream, so a subscriber always gets exactly one item or one error for
 * Success and Error.
 */
fun SdpResponse.toAddCartObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is Add2CartResponse -> {
                Observable.just(data)
            }
            else -> {
                // A payload of the wrong type is reported as a GeneralError built only with
                // wowMember = true; every other argument keeps its default.
                val error = AddCartException.GeneralError(
                    wowMember = true
                )
                Observable.error(error)
            }
        }
    }
    is SdpResponse.Error -> {
        // Only SdpException carries a server code to map. Any other throwable is passed through
        // unchanged, so it reaches the subscriber with its own type and stack trace.
        when (val exception = throwable) {
            is SdpException -> {
                // Map server error codes to specific add-to-cart failures
                val error = when (exception.code) {
                    "RET31430" -> {
                        AddCartException.WowMemberFail(
                            exception.message, exception.action
                        )
                    }
                    "RET31418", "RET31440" -> {
                        AddCartException.BundleSizeOverLimit(
                            exception.message, exception.action
                        )
                    }
                    else -> {
                        AddCartException.GeneralError(
                            exception.code, exception.message, exception.action
                        )
                    }
                }
                Observable.error(error)
            }
            else -> Observable.error(exception)
        }
    }
    else -> Observable.empty()
}

/**
 * Unlike most siblings, a wrong-typed ads payload fails with IOException("type error") instead of
 * completing empty, so the subscriber's onError runs.
 */
fun SdpResponse.toAdsInfoObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is AdsInfo -> Observable.just(data)
            else -> Observable.error(IOException("type error"))
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

/**
 * Wrong-typed bundle discount data completes silently. The subscriber cannot tell it apart from a
 * response that had nothing to show.
 */
fun SdpResponse.toBundleDiscountObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is BundleDiscountItemDTO -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

fun SdpResponse.toDealListObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is DealListVO -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

/**
 * A wrong-typed template payload fails with a fixed IOException message, "dcoResponseErrorType".
 * Error responses keep only the server message.
 */
fun SdpResponse.toDynamicTemplateObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is DynamicTemplateEntity -> {
                Observable.just(data)
            }
            else -> {
                Observable.error(IOException("dcoResponseErrorType"))
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

fun SdpResponse.toFbiWidgetObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is FbiWidgetVO -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

/**
 * Interstitial: both failure paths raise InterstitialException. networkErrorType is false when the
 * request succeeded but carried the wrong payload, and true when the response was an Error.
 */
fun SdpResponse.toInterstitialObservable(): Observable<Any> {
    // Built on every call, before the branch is known; it is only thrown for a wrong-typed
    // Success.
    val defaultException = GetCartInterstitialUseCase.InterstitialException(networkErrorType = false)
    return when (this) {
        is SdpResponse.Success -> {
            when (val data = data) {
                is InterstitialLandingInfo -> {
                    Observable.just(data)
                }
                else -> {
                    Observable.error(defaultException)
                }
            }
        }
        is SdpResponse.Error -> Observable.error(this.toInterstitialException())
        else -> Observable.empty()
    }
}

/**
 * The code is taken only when the throwable is an SdpException and is null otherwise. The message
 * always comes from the throwable, and networkErrorType is always true on this path.
 */
private fun SdpResponse.Error.toInterstitialException(): Throwable {
    return GetCartInterstitialUseCase.InterstitialException(
        code = (throwable as? SdpException)?.code,
        message = throwable.message,
        networkErrorType = true
    )
}

/**
 * Loyalty status follows the common rule: emit on a matching type, complete empty on a mismatch,
 * and rewrap errors as IOException.
 */
fun SdpResponse.toLoyaltyStatusObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is LoyaltyStatus -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

/**
 * Message box data follows the same emit, empty or IOException rule as the other widget loaders.
 */
fun SdpResponse.toMessageBoxObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is MessageBoxItemDTO -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

/**
 * A modular list of the wrong type completes without emitting.
 */
fun SdpResponse.toModularListObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is ModularListVO -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

/**
 * An out-of-stock alternatives list of the wrong type completes without emitting. Errors keep only
 * their message.
 */
fun SdpResponse.toOosAlternativeObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is OosAlternativeListVO -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

/**
 * Popup info follows the common rule, so a missing popup and a wrong-typed payload look the same
 * to the subscriber.
 */
fun SdpResponse.toPopupInfoObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is PopupInfo -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

/**
 * Preload URL details follow the common rule; an Error is rewrapped as IOException with the same
 * message.
 */
fun SdpResponse.toPreloadUrlObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is PreloadUrlDetail -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}
/**
 * Flex box items follow the common rule.
 */
fun SdpResponse.toFlexBoxItemObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is ProductDetailFlexBoxItemDTO -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

/**
 * Product detail is the only function that handles Parse on its own and that takes an argument.
 * requestUrl is used for the availability log and for the failure exception.
 */
fun SdpResponse.toProductDetailObservable(requestUrl: String): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is ProductDetail -> {
                // The payload is wrapped in ProductDetailResponse.Data, so subscribers can tell it
                // apart from ExtraInfo items on the same stream.
                Observable.just(ProductDetailResponse.Data(data))
            }
            else -> {
                // A Success without ProductDetail logs a render-unavailable event naming the
                // request URL, then completes empty. The subscriber gets neither an item nor an
                // error, so the log is the only trace of the failure.
                SDPAvailabilityLogger.logEvent(
                    CspUnavailableEvent.EventType.RENDER,
                    "sdpPage",
                    "landingRequestFailed",
                    "requestUrl: $requestUrl",
                    null,
                    "apiError"
                )
                Observable.empty()
            }
        }
    }
    is SdpResponse.Parse -> {
        // The whole Parse response is emitted, wrapped as ExtraInfo, rather than dropped as in the
        // other functions.
        Observable.just(ProductDetailResponse.ExtraInfo(this))
    }
    is SdpResponse.Error -> {
        // Only SdpException is converted; any other throwable is passed through unchanged.
        when (val exception = throwable) {
            is SdpException -> {
                // ProductDetailFailException copies the server code, message, network flag and
                // action, plus requestUrl. attachCause is given the original throwable, so the
                // error handed to the subscriber is whatever attachCause returns.
                Observable.error(
                    SDPAvailabilityLogger.attachCause(
                        ProductDetailFailException(
                            code = exception.code,
                            message = exception.message,
                            networkErrorType = exception.networkErrorType,
                            requestUrl = requestUrl,
                            action = exception.action
                        ),
                        this.throwable
                    )
                )
            }
            else -> Observable.error(exception)
        }
    }
}

/**
 * A wrong-typed payload for the market switch completes empty.
 */
fun SdpResponse.toRocketMarketObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is ProductDetailSwitchRocketMarketWithPdd -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

/**
 * The recently viewed banner follows the common rule.
 */
fun SdpResponse.toRecentlyViewedBannerObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is RecentlyViewedProductBannerVO -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

/**
 * Restock confirmation: a wrong-typed Success completes empty, but an Error becomes a
 * RestockException instead of an IOException.
 */
fun SdpResponse.toRestockConfirmObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is RestockConfirmInfo -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(this.toRestockException())
    else -> Observable.empty()
}

/**
 * The code is kept only for SdpException and is null for any other throwable; the message is
 * always copied.
 */
private fun SdpResponse.Error.toRestockException(): Throwable {
    return RestockException(
        code = (throwable as? SdpException)?.code,
        message = throwable.message
    )
}

/**
 * Multi nudge bar: a wrong-typed Success fails with an IOException that has no message, so it
 * cannot be told apart by text. An Error keeps the server message.
 */
fun SdpResponse.toMultiNudgeBarObservable(): Observable<Any> {
    // Created before the branch on every call; it is only used for the wrong-type case.
    val defaultError = IOException()
    return when (this) {
        is SdpResponse.Success -> {
            when (val data = data) {
                is SdpMultiNudgeBarVO -> {
                    Observable.just(data)
                }
                else -> Observable.error(defaultError)
            }
        }
        is SdpResponse.Error -> Observable.error(IOException(throwable.message))
        else -> Observable.empty()
    }
}

/**
 * Similar items follow the common rule.
 */
fun SdpResponse.toSimilarItemsObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is SimilarItemsVO -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

/**
 * A single U widget payload of the wrong type completes empty.
 */
fun SdpResponse.toSingleUWidgetObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is SingleUWidgetVO -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}

/**
 * The trade-in option widget follows the common rule, and Parse completes empty as in the other
 * functions.
 */
fun SdpResponse.toTradeInOptionObservable(): Observable<Any> = when (this) {
    is SdpResponse.Success -> {
        when (val data = data) {
            is TradeInOptionWidgetVO -> {
                Observable.just(data)
            }
            else -> {
                Observable.empty()
            }
        }
    }
    is SdpResponse.Error -> Observable.error(IOException(throwable.message))
    else -> Observable.empty()
}
