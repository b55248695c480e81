/*
 * Defines the sealed base type for marketing events, along with the shared string keys, event
 * names, market codes, page sources and vendor names that event classes put into their log lines.
 * Each subclass overrides eventName() and builds its own lines from these constants. The companion
 * helpers clean up market codes and brands, total item prices and join text attributes before
 * values are logged. The nested Event, Param, Value and From classes hold constants in their
 * companions only and keep no state.
 */
package com.telvilia.mobile.common.logger.event

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

sealed class MarketEvent {

    /** The event's name in the log lines; null for an event that logs none of its own. */
    open val eventName: String? get() = null
    /**
     * This is the function twin of the eventName property and also defaults to null; the
     * subclasses shown override this function, not the property.
     */
    open fun eventName(): String? = null

    /** Writes the event's log line for the given vendor; an event without one writes nothing. */
    open fun logEvent(vendor: String) {}

    companion object {
        const val SOURCE = "source"
        /**
         * These raw market codes are the inputs that normalizeMarket recognises, and the match is
         * case-sensitive.
         */
        const val COUPANG_GLOBAL = "COUPANG_GLOBAL"
        const val JIKGU = "JIKGU"
        const val JIKGU_US = "JIKGU_US"
        const val ROCKET = "ROCKET"
        const val RETAIL = "RETAIL"
        /**
         * This is camelCase "transactionId", while Param.TRANSACTION_ID is snake_case
         * "transaction_id", so the two are not interchangeable as keys.
         */
        const val TRANSACTION_ID = "transactionId"
        const val VALUE = "value"
        const val SEARCH_EVENT = "search"
        const val VIEW_ITEMS_EVENT = "view_items"
        const val VIEW_ITEM_EVENT = "view_item"
        const val FIRST_PURCHASE_EVENT = "first_purchase"
        const val PURCHASE_EVENT = "purchase"
        const val ADD_TO_CART_EVENT_TO_META = "meta_af_add_to_cart"
        const val VIEW_CART_EVENT = "view_cart"
        const val BEGIN_CHECKOUT = "begin_checkout"
        const val PURCHASE_EVENT_TO_META = "meta_af_purchase"
        /**
         * This has the same text as SEARCH_EVENT but is meant as a source value rather than an
         * event name.
         */
        const val SOURCE_SEARCH = "search"
        const val SOURCE_PLP = "plp"
        const val PAGE_INDEX = "page_index"
        const val THIRD_PARTY = "THIRD_PARTY"
        const val MARKET_TAG = "MarketData"
        /**
         * The tags resolve to "MarketData-Branch" and "MarketData-Firebase", so each vendor's
         * lines can be filtered apart from plain MARKET_TAG lines.
         */
        const val MARKET_BRANCH_TAG = "$MARKET_TAG-Branch"
        const val MARKET_FIREBASE_TAG = "$MARKET_TAG-Firebase"

        const val START_WOW_TRIAL = "start_WOW_trial"
        const val CANCEL_WOW_MEMBERSHIP = "cancel_WOW_membership"
        /**
         * This is the spaced, title-cased variant of CANCEL_WOW_MEMBERSHIP, kept as a separate
         * name for the Branch vendor.
         */
        const val CANCEL_WOW_MEMBERSHIP_BRANCH = "Cancel WOW Membership"

        const val CP_UNITNAME1 = "cp_unitname1"
        const val CP_UNITNAME2 = "cp_unitname2"
        const val CP_BUSINESS = "cp_business"
        const val CP_CATEGORYIDS = "cp_categoryIds"

        const val VENDOR_APPSFLYER = "AppsFlyer"
        const val VENDOR_BRANCH = "Branch"
        const val VENDOR_FIREBASE = "Firebase"

        // Srp 상품 상위 5개 로깅
        const val SRP_TAKE_5_ITEMS = 5

        /**
         * Only four codes map to a non-empty result: ROCKET becomes RETAIL, COUPANG_GLOBAL becomes
         * JIKGU, and JIKGU_US and THIRD_PARTY pass through unchanged. Anything else, including
         * null, "JIKGU" or "RETAIL" itself, yields "". For example, "ROCKET" gives "RETAIL" and
         * "JIKGU" gives "".
         */
        fun normalizeMarket(oldMarket: String?): String {
            return when (oldMarket) {
                ROCKET -> RETAIL
                JIKGU_US -> JIKGU_US
                THIRD_PARTY -> THIRD_PARTY
                COUPANG_GLOBAL -> JIKGU
                else -> ""
            }
        }

        /**
         * A null, empty or whitespace-only brand falls back to the item name with plain spaces
         * removed; other whitespace is kept. If the item name is null too, the result is "". For
         * example, brand "" with name "Red Apple" gives "RedApple".
         */
        fun normalizeBrand(originBrand: String?, itemName: String?): String {
            return if (originBrand.isNullOrBlank()) itemName?.replace(" ", "") ?: "" else originBrand
        }

        /**
         * Any non-null totalPrice is returned as is, even 0.0; only null triggers summing price
         * times quantity. For example, items priced 1.5×2 and 3.0×1 give 6.0, and an empty list
         * gives 0.0.
         */
        fun sumTotalPrice(items: List<MarketItem>, totalPrice: Double? = null): Double {
            return totalPrice ?: items.sumByDouble { item -> item.price * item.quantity }
        }

        /**
         * The texts are appended with no separator, so ["A","B"] gives "AB"; a null or empty list
         * gives "".
         */
        fun joinTexts(list: List<TextAttributeVO>?): String {
            val stringBuilder = StringBuilder()
            list?.forEach {
                stringBuilder.append(it.text)
            }
            return stringBuilder.toString()
        }
    }

    /**
     * This holds event-name constants; lowercase and uppercase forms of the same event coexist, so
     * pick the one the receiving vendor expects.
     */
    class Event {
        companion object {
            const val ADD_TO_CART = "add_to_cart"
            const val REMOVE_FROM_CART = "remove_from_cart"
            const val REMOVE_FROM_CART_UPPERCASE = "REMOVE_FROM_CART"
            const val VIEW_CART = "view_cart"
            const val BEGIN_CHECKOUT_UPPERCASE = "BEGIN_CHECKOUT"
            const val FIRST_PURCHASE = "first_purchase"
            const val LOGIN = "Login"
            const val REGISTRATION = "Registration"
        }
    }

    /**
     * This holds parameter keys. Several of them, such as SOURCE, PAGE_INDEX and the CP_ keys,
     * repeat values that also exist in the outer companion.
     */
    class Param {
        companion object {
            const val ITEM_ID = "itemId"
            const val ITEM_NAME = "itemName"
            const val NAME = "name"
            const val PRODUCT_ID = "productId"
            const val PRICE = "price"
            const val QUANTITY = "quantity"
            const val TOTAL_PRICE = "totalPrice"
            const val TRANSACTION_ID = "transaction_id"
            const val PARAM_GROUP_ID = "groupId"
            const val CATEGORY_ID = "categoryIds"
            const val NEW_CUSTOMER = "new_customer"
            const val SOURCE = "source"
            const val PAGE_INDEX = "page_index"
            const val BRAND_NAME = "brandName"
            const val VENDOR_ITEMS = "vendorItems"
            const val CP_CATEGORYIDS = "cp_categoryIds"
            const val CP_UNITNAME1 = "cp_unitname1"
            const val CP_UNITNAME2 = "cp_unitname2"
            const val CP_BUSINESS = "cp_business"
            const val CP_BRAND = "cp_brand"
            const val CP_PRODUCT_ID = "cp_product_id"
            const val CP_EVENT_TIME = "cp_event_time"
            const val DELIVERY_TYPE = "deliveryType"
        }
    }

    class Value {
        companion object {
            const val RETAIL = "RETAIL"
        }
    }

    class From {
        companion object {
            const val PAGE_PLP = "plp"
            const val PAGE_SDP = "sdp"
            const val PAGE_CART = "cart"
            const val PAGE_SEARCH = "search"
            const val PAGE_INDEX = "page_index"
            const val PAGE_WISH = "Wish"

            const val ADD_CART_USE_CASE = "AddToCartUseCaseImpl" //AddToCartUseCaseImpl

            //Add
            const val ADD_CART_QUANTITY_CHANGE = "quantity_change" //상품 개수 변경할 경우 공통값
            /**
             * This resolves to "quantity_change_plus", and the next line resolves to
             * "quantity_change_minus".
             */
            const val ADD_CART_QUANTITY_CHANGE_PLUS = ADD_CART_QUANTITY_CHANGE + "_plus" //개수 (+) 변경할 경우
            const val ADD_CART_QUANTITY_CHANGE_MINUS = ADD_CART_QUANTITY_CHANGE + "_minus" //개수 (-) 변경할 경우

            //remove
            const val REMOVE_CART_FROM_DELETE_SELECTION = "remove_cart_from_delete_selection"
            const val REMOVE_CART_FROM_SINGLE_DELETE = "remove_cart_from_single_delete" //싱글 RemoveDetail
            const val REMOVE_CART_FROM_MINUS_QUANTITY = "remove_cart_from_minus_quantity" //수량 제로
        }


    }

    class Vendor {
    }
}
