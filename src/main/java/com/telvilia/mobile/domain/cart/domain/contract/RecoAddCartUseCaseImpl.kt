/*
 * Adds a recommended product to the cart and reports the outcome as a Result. invoke turns either
 * accepted entity type into DisplayItemData, sends the click log, posts a payload built from that
 * data to the add-cart URL, and maps the reply to Success or Fail. Interstitial entities have
 * their id map normalized first and, on success, their local count and limits updated. Any other
 * entity type yields Cancel with no logging and no network call.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.request.CartAddPayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.toStyledText
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.util.CartUrlMigrateUtilImpl

import io.reactivex.rxjava3.core.Single

import java.text.NumberFormat

import okhttp3.internal.toLongOrDefault

class RecoAddCartUseCaseImpl(
    private val repository: ICartUseCaseRepository,
) : RecoAddCartUseCase {
    /**
     * The payload holds a single new item plus the widget source string passed in unchanged from
     * invoke.
     */
    private fun createAddCartPayLoad(
        data: DisplayItemData,
        widgetSource: String,
    ) = CartAddPayLoad().also {
        it.newItem = buildInterstitialItem(data)
        it.widgetSource = widgetSource
    }

    /**
     * Arguments are positional. The three numeric ones are parsed from the display data, and a
     * null or non-numeric string becomes 0, so "12a" gives 0L.
     */
    private fun buildInterstitialItem(data: DisplayItemData) =
        CartInterstitialItemVO(
            0L,
            1L,
            null,
            data.modelName?.toLongOrDefault(0L) ?: 0L,
            data.statusName?.toLongOrDefault(0L) ?: 0L,
            data.label2?.toLongOrDefault(0L) ?: 0L,
            null,
            null,
        )

    // Rewrites numeric ids as plain strings without grouping separators.
    fun normalizeIds(map: HashMap<String, Any>?) {
        // All three ids must be numbers, or the map is left as it is. The third value is written
        // under itemProductId, and productId keeps its number. For example, vendorItemId 1234567
        // becomes "1234567" instead of a grouped form such as 1,234,567.
        if (map != null &&
            map["vendorItemId"] is Number &&
            map["itemId"] is Number &&
            map["productId"] is Number
        ) {
            val format = NumberFormat.getInstance()
            format.isGroupingUsed = false

            map["vendorItemId"] = format.format(map["vendorItemId"])
            map["itemId"] = format.format(map["itemId"])
            map["itemProductId"] = format.format(map["productId"])
        }
    }

    override fun invoke(
        item: CommonListEntity,
        vo: LoggingVO?,
        widgetSource: String,
    ): Single<RecoAddCartUseCase.Result> {
        val data =
            when (item) {
                is CartInterstitialProductEntity -> {
                    normalizeIds(item.displayItem)
                    DisplayItemData(item.displayItem)
                }
                is ProductBaseEntity -> {
                    DisplayItemData(item)
                }
                else -> {
                    return Single.just(RecoAddCartUseCase.Result.Cancel)
                }
            }
        // The click log is sent only after the entity type is accepted, so cancelled calls log
        // nothing.
        ComponentLogFacade.sendClickLogs(vo)

        val url = CartUrlMigrateUtilImpl().choose("/api/cart/v2/recofeed/addcart")

        return repository
            .addItemToCart(createAddCartPayLoad(data, widgetSource), url)
            .flatMap { resp ->
                if (resp.getrCode() == "RET0000" && resp.rData != null && resp.rData?.newItem != null) {
                    val maximumBuyForPerson = resp.rData?.newItem?.maximumBuyForPerson
                    val quantity = resp.rData?.newItem?.quantity
                    val itemCount: Int

                    // Worked case: a local count of 2 becomes 3, and itemCount keeps 3. If the
                    // server reports quantity 5, count and duration both end as 5, while the
                    // Result still carries 3. A ProductBaseEntity reports -1, since it has no
                    // local entity to count.
                    if (item is CartInterstitialProductEntity) {
                        val obtain = CartInterstitialDisplayItem.obtain(item)
                        val localEntity = obtain.localEntity
                        localEntity.count = localEntity.count + 1
                        itemCount = localEntity.count
                        // Server-confirmed quantity wins over the locally incremented count.
                        obtain.localEntity.duration = quantity ?: obtain.localEntity.count.toLong()
                        // The per-person maximum is copied as it arrives, including null.
                        obtain.localEntity.level = maximumBuyForPerson
                        obtain.localEntity.count = quantity?.toInt() ?: itemCount
                    } else {
                        itemCount = -1
                    }
                    Single.just(
                        RecoAddCartUseCase.Result.Success(
                            itemCount,
                        ),
                    )
                } else {
                    // The Fail text is the server's add-item message turned into styled text and
                    // then a plain string, or empty when that message is absent.
                    Single.just(RecoAddCartUseCase.Result.Fail(resp.rData?.addItemMessage?.toStyledText()?.toString() ?: ""))
                }
            }
    }
}
