/*
 * Builds the log record for a login button click on the cart page. It carries no values of its
 * own, only the extra map from its Builder and five fixed labels.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Model 클래스
 */
class CartLoginButtonClick private constructor(
    override val extra: Map<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // Constant id and version for every instance.
    override val id: String = "11596"

    override val version: String = "1"

    /**
     * 조회할 때마다 필수 값을 다시 채워서 돌려준다.
     */
    override val mandatory: Map<String, Any?>
        get() {
            // Rewrites the same five constant entries into one map on each read and returns that
            // map.
            mandatoryValues.put("domain", "cart")
            mandatoryValues.put("logCategory", "event")
            mandatoryValues.put("logType", "click")
            mandatoryValues.put("pageName", "cart")
            mandatoryValues.put("eventName", "login_button_click")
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
         * return [CartLoginButtonClick]
         */
        public fun build(): CartLoginButtonClick {
            // Hands over the Builder's extra map itself, so later changes to it show in the model.
            return CartLoginButtonClick(
                extra = extra
            )
        }

    }

    companion object
}
