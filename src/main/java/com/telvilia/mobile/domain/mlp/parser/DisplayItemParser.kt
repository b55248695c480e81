/*
 * Converts the untyped "multiBadge" map inside a product's displayItem into a TagRichTextItemVO.
 * The result is stored back into the same map under "MLP_DI_multiBadge", and the original entry is
 * left in place.
 */
package com.telvilia.mobile.domain.mlp.parser

import com.telvilia.front.datamodel.common.definition.rds.misc.TagRichTextItemVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DisplayItemParser(private val gson: Gson) {
    /**
     * Gives null when the receiver is null, the key is absent or the value is not a map.
     */
    private fun Map<*, *>?.getNestedMap(key: String?): Map<*, *>? = this?.get(key) as? Map<*, *>

    /**
     * Converts by writing the map to JSON and reading it back as the target type, and gives null
     * if either step throws.
     */
    private fun Map<*, *>.parseToVoOrNull(gson: Gson, voTypeToken: TypeToken<*>): Any? =
        runCatching { gson.fromJson<Any>(gson.toJson(this), voTypeToken.type) }.getOrNull()

    fun parseMultiBadge(productVitamin: ProductVitaminEntity) {
        productVitamin.displayItem.getNestedMap(KEY_MULTI_BADGE)?.let {
            // A badge that fails to convert leaves displayItem unchanged.
            it.parseToVoOrNull(gson, object : TypeToken<TagRichTextItemVO>() {})?.let { vo ->
                productVitamin.displayItem?.put(MLP_DISPLAY_ITEM_KEY_PREFIX+ KEY_MULTI_BADGE, vo)
            }
        }
    }

    companion object {
        const val KEY_MULTI_BADGE = "multiBadge"
        const val MLP_DISPLAY_ITEM_KEY_PREFIX = "MLP_DI_"
    }
}
