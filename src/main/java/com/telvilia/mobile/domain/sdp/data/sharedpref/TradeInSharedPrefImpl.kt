/*
 * Keeps trade-in product info in shared preferences as one JSON string under a single key. The
 * string holds a map from program to a wrapper around one TradeInProductInfo. A read parses the
 * whole map and picks one program's entry. A save parses the map, replaces that program's entry
 * and commits the full map back, so a later save for the same program overwrites the earlier one.
 */
package com.telvilia.mobile.domain.sdp.data.sharedpref

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.domain.sdp.dto.TradeInProductInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TradeInSharedPrefImpl(
   private val coupangSharedPref: CoupangSharedPref
) : TradeInSharedPref {

   companion object {
      const val KEY_TRADE_IN_PRODUCT_INFO = "tradeInProductInfo"
   }

   private fun retrieveTradeInProducts(productInfo: String?): HashMap<String, TradeInProductData>? {
      return productInfo?.let {
         val type = object : TypeToken<HashMap<String, TradeInProductData>>() {}.type
         gson.fromJson<HashMap<String, TradeInProductData>>(it, type)
      }
   }

   val gson by lazy { Gson() }

   /** program 당 최대 한개의 제품 정보를 가지고 있음. */
   private data class TradeInProductData(
      val tradeInProductInfo: TradeInProductInfo
   )

   override fun getTradeInProductInfo(program: String): TradeInProductInfo? {
      val jsonString = coupangSharedPref.getString(KEY_TRADE_IN_PRODUCT_INFO, null)
      return jsonString?.let { retrieveTradeInProducts(it)?.get(program)?.tradeInProductInfo }
   }

   override fun saveTradeInProductInfo(tradeInProductInfo: TradeInProductInfo) {
      val jsonString = coupangSharedPref.getString(KEY_TRADE_IN_PRODUCT_INFO, null)
      val map = retrieveTradeInProducts(jsonString) ?: hashMapOf()
      // An info with a null program is not added, yet the existing map is still written back as it
      // was.
      tradeInProductInfo.program?.let {
         map[it] = TradeInProductData(tradeInProductInfo)
      }
      coupangSharedPref.commitString(KEY_TRADE_IN_PRODUCT_INFO, gson.toJson(map))
   }
}
