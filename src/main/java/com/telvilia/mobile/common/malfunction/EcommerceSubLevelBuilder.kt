/*
 * Collects the vendor item IDs whose price, image or title fails a check, grouped under one
 * sub-level key per kind, along with extra value lists such as the bad prices and image URLs.
 * After feeding items through the add methods, the caller calls throwAbnormal. It throws one
 * AbnormalResponseException carrying everything collected, or does nothing if no ID was recorded.
 */
package com.telvilia.mobile.common.malfunction

import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.google.gson.JsonObject

class EcommerceSubLevelBuilder {
    companion object {
        const val SUB_PRICE = "price"
        const val SUB_IMAGE = "image"
        const val SUB_TITLE = "title"

        const val EXTRA_PRICES = "prices"
        const val EXTRA_IMAGE_URL = "imageURLs"

        private val NON_DIGIT_REGEX = Regex("[^0-9]")
    }

    private val subLevelItemsByKey = LinkedHashMap<String, AbnormalResponseException.SubLevelItems>()
    private val extraValues = LinkedHashMap<String, MutableList<String>>()

    private fun addExtraValue(key: String, value: String) {
        extraValues.getOrPut(key) { ArrayList() }.add(value)
    }

    /**
     * The first ID for a key creates the SubLevelItems entry named "vendorItemIds" around a new
     * list. Later IDs for that key are appended to that entry's idList.
     */
    private fun addSubLevelItem(key: String, value: String) {
        val idList = subLevelItemsByKey[key]?.idList
            ?: ArrayList<String>().also {
                subLevelItemsByKey[key] = AbnormalResponseException.SubLevelItems("vendorItemIds", it)
            }
        idList.add(value)
    }

    private fun addPriceEntry(vendorItemId: String, price: String?) {
        addSubLevelItem(SUB_PRICE, vendorItemId)
        price?.let { addExtraValue(EXTRA_PRICES, it) }
    }

    private fun isAllZeros(value: String): Boolean {
        // Only digits are kept: "$0.00" becomes "000" and counts as zero, while "1,000" becomes
        // "1000" and does not. A value with no digits at all also counts as zero.
        val sanitized = value.replace(NON_DIGIT_REGEX, "")
        return sanitized.isEmpty() || sanitized.all { it == '0' }
    }

    private fun addPriceValue(vendorItemId: String, priceValue: String?, alwaysIfAllZeros: Boolean) {
        // Reached when price is missing. A missing priceValue records the ID with no extra price,
        // so the prices list can end up shorter than the ID list.
        when {
            priceValue.isNullOrEmpty() -> addPriceEntry(vendorItemId, null)
            alwaysIfAllZeros && isAllZeros(priceValue) -> addPriceEntry(vendorItemId, "0")
        }
    }

    private fun addPriceValueOrZero(vendorItemId: String, priceValue: String?, alwaysIfAllZeros: Boolean) {
        when {
            // Reached when price is all zeros. A missing priceValue is recorded, as "0", only when
            // the flag is true.
            priceValue.isNullOrEmpty() -> {
                if (alwaysIfAllZeros) {
                    addPriceEntry(vendorItemId, "0")
                }
            }
            alwaysIfAllZeros && isAllZeros(priceValue) -> addPriceEntry(vendorItemId, "0")
        }
    }

    fun addImage(vendorItemId: String, imageUrls: String?) {
        when {
            imageUrls.isNullOrEmpty() -> addSubLevelItem(SUB_IMAGE, vendorItemId)
            // A single URL without spaces passes. A missing value records just the ID, and a value
            // containing a space also keeps the raw string.
            imageUrls.contains(" ") -> {
                addSubLevelItem(SUB_IMAGE, vendorItemId)
                addExtraValue(EXTRA_IMAGE_URL, imageUrls)
            }
        }
    }

    fun addPriceInfo(
        vendorItemId: String,
        price: String?,
        priceValue: String?,
        skipVerify: Boolean = false,
        skipVerifyIfAllZeros: Boolean = true
    ) {
        if (skipVerify) return

        // A price with non-zero digits is never recorded, whatever priceValue holds. With the
        // defaults, price "0" and priceValue "0.00" record the ID and "0"; passing false as the
        // last argument records nothing for that pair.
        when {
            price.isNullOrEmpty() -> addPriceValue(vendorItemId, priceValue, skipVerifyIfAllZeros)
            isAllZeros(price) -> addPriceValueOrZero(vendorItemId, priceValue, skipVerifyIfAllZeros)
        }
    }

    fun getTextByType(
        texts: Iterable<*>?,
        key: String
    ): String {
        val result = StringBuilder("")
        // TextAttributeVO text is appended whatever the key. Rich text items count only when their
        // type equals the key and their data is a TextVO. JsonObject entries add the key's value,
        // or nothing if it is absent or cannot be read as a string, and any other element or a
        // null input adds nothing.
        texts?.forEach { text ->
            when (text) {
                is TextAttributeVO -> {
                    result.append(text.text)
                }
                is RichTextItemVO -> if (text.type == key) {
                    result.append((text.data as? TextVO)?.text ?: "")
                }
                is JsonObject -> result.append(getJsonString(text, key))
            }
        }
        return result.toString()
    }

    private fun getJsonString(
        jsonObject: Any,
        key: String
    ): String = try {
        (jsonObject as JsonObject).get(key)?.asString ?: ""
    } catch (e: Exception) {
        ""
    }

    fun addTitle(vendorItemId: String, title: String?) {
        if (title.isNullOrEmpty()) addSubLevelItem(SUB_TITLE, vendorItemId)
    }

    fun throwAbnormal(
        type: String,
        viewType: String? = null,
        errorMessage: String? = null
    ) {
        if (subLevelItemsByKey.isEmpty()) return
        val extra = LinkedHashMap<String, Any>().apply {
            put("errorType", type)
            viewType?.let { put("viewType", it) }
            errorMessage?.let { put("errorMessage", it) }
            putAll(extraValues)
        }
        throw AbnormalResponseException("component", extra, subLevelItemsByKey)
    }
}
