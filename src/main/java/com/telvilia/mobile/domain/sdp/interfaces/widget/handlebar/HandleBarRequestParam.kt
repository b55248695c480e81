/*
 * Bundles a product's identifiers and a map of extra string parameters for a handle bar request.
 * It is built through a fluent Builder whose setters each return the same Builder, so calls chain.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar

import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.mappable.MutableParam

class HandleBarRequestParam(
    val productId: String,
    val itemId: String,
    val vendorItemId: String,
    val sourceType: String,
    override val extraParams: MutableMap<String, String?>
): MutableParam<String, String> {

    class Builder: MutableParam<String, String> {

        override val extraParams: MutableMap<String, String?> = mutableMapOf()

        /**
         * Identifiers left unset build as empty strings, not null.
         */
        private var productId = ""
        private var itemId = ""
        private var vendorItemId = ""
        private var sourceType = ""

        /**
         * A repeated key overwrites the earlier value, and a null value is stored as an entry
         * rather than removing the key.
         */
        override fun appendParam(key: String, value: String?): Builder {
            return apply {
                extraParams[key] = value
            }
        }

        override fun appendParams(params: Map<String, String>): Builder {
            return apply {
                extraParams.putAll(params)
            }
        }

        fun setProductId(productId: String): Builder {
            return apply {
                this.productId = productId
            }
        }

        fun setItemId(itemId: String): Builder {
            return apply {
                this.itemId = itemId
            }
        }

        fun setVendorItemId(vendorItemId: String): Builder {
            return apply {
                this.vendorItemId = vendorItemId
            }
        }

        fun setSourceType(sourceType: String): Builder {
            return apply {
                this.sourceType = sourceType
            }
        }

        /**
         * The built object takes this Builder's own extraParams map, not a copy, so later appends
         * on the Builder also show up in every object it built.
         */
        fun build(): HandleBarRequestParam {
            return HandleBarRequestParam(productId, itemId, vendorItemId, sourceType, extraParams)
        }

    }

    companion object {

        fun builder() = Builder()
    }
}
