/*
 * Builds the log record for a login button impression on the cart page. It has no fields beyond
 * the extra map passed from its Builder and five constant labels written on each read of
 * mandatory.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Model 클래스
 */
class CartLoginButtonImpression private constructor(
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // Constant id and version strings, identical for all instances.
    override val id: String = "11595"

    override val version: String = "1"

    /**
     * 조회할 때마다 필수 값을 다시 채워서 돌려준다.
     */
    override val mandatory: Map<String, Any?>
        get() {
            // Each read puts these five constants into the same map again and returns it, so the
            // map never grows.
            mandatoryValues.put("domain", "cart")
            mandatoryValues.put("logCategory", "impression")
            mandatoryValues.put("logType", "impression")
            mandatoryValues.put("pageName", "cart")
            mandatoryValues.put("eventName", "login_button_impression")
            return mandatoryValues
        }

    /**
     * Builder 클래스
     */
    data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        /**
         * 빌더를 통해 생성한다.
         *
         * return [CartLoginButtonImpression]
         */
        public fun build(): CartLoginButtonImpression {
            // The extra map is shared by reference with the Builder, not copied.
            return CartLoginButtonImpression(
                extra = extra
            )
        }

    }

    companion object
}
