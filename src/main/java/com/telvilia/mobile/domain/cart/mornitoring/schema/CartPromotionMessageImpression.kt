/*
 * Builds the log record for a cart promotion message impression. The Builder must be given
 * groupId, and the cash amount is optional. build() copies both into the model, which writes them
 * with five constant labels into one map on each read of mandatory.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Model 클래스
 */
class CartPromotionMessageImpression private constructor(
    private val groupId: String?,
    private val availableCoupangCash: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // Fixed id and version strings, the same for every instance.
    override val id: String = "2363"

    override val version: String = "2"

    /**
     * 조회할 때마다 필수 값을 다시 채워서 돌려준다.
     */
    override val mandatory: Map<String, Any?>
        get() {
            // Seven entries are rewritten on each read; a null groupId or cash value is stored as
            // a key with a null value.
            mandatoryValues.put("domain", "cart")
            mandatoryValues.put("logCategory", "impression")
            mandatoryValues.put("logType", "impression")
            mandatoryValues.put("pageName", "cart")
            mandatoryValues.put("eventName", "promotion_message")
            mandatoryValues.put("groupId", groupId)
            mandatoryValues.put("availableCoupangCash", availableCoupangCash)
            return mandatoryValues
        }

    /**
     * Builder 클래스
     */
    data class Builder(
        private var groupId: String?,
        private var availableCoupangCash: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {

        // Builder("g") resolves to this constructor, which fills every other field from the
        // primary constructor's defaults.
        constructor(groupId: String?) : this(groupId = groupId, ignoredField = null)

        /**
         * 사용가능 쿠팡캐시
         * @param availableCoupangCash 사용가능 쿠팡캐시
         */
        public fun availableCoupangCash(availableCoupangCash: Long?): Builder {
            // Stores the amount, null included, and returns this; it can be left uncalled, leaving
            // the value null.
            this.availableCoupangCash = availableCoupangCash
            return this
        }

        /**
         * 빌더를 통해 생성한다.
         *
         * return [CartPromotionMessageImpression]
         */
        public fun build(): CartPromotionMessageImpression {
            // ignoredField is not passed on, so it has no effect on the built model.
            return CartPromotionMessageImpression(
                groupId = groupId,
                availableCoupangCash = availableCoupangCash,
                extra = extra
            )
        }

    }

    companion object
}
