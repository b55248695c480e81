/*
 * Persists values posted from web content as JSON into shared preferences and answers later checks
 * against them. saveData walks each top-level key of the posted object and hands it to a
 * registered frequency handler when either of two A/B flags is on, or else to the matching private
 * save helper. Keys it does not recognise are ignored. Most entries are scoped to the current
 * member by a hashed member id, and several writes are skipped while nobody is logged in. The
 * shouldShow checks compare the current time with stored do-not-display-until timestamps.
 */
package com.telvilia.mobile.common.data.sharedpref

import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.util.HashedIdGenerator
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import org.json.JSONException
import org.json.JSONObject

class WebViewDataSharedPrefImpl(
    private val pref: CoupangSharedPref,
    private val timeProvider: CurrentTimeProvider,
    private val memberManager: MemberManager,
    private val idGenerator: HashedIdGenerator,
    private val freeShippingWowSignUpPacHandler: FreeShippingWowSignUpPacHandler,
    private val fasterPddWowSignUpPacHandler: FasterPddWowSignUpPacHandler,
) : WebViewDataSharedPref {

    /**
     * Maps each handler's own key to that handler for saveData. If two handlers reported the same
     * key, associateBy would keep the later one.
     */
    private val handlersByKey: Map<String, WebViewFrequencyHandler> = listOf(
        freeShippingWowSignUpPacHandler,
        fasterPddWowSignUpPacHandler,
    ).associateBy { it.key }

    // region 공통 함수
    private fun buildUsagePromotionKey(): String {
        // An empty member id falls back to the bare constant, so usage-promotion suppression is
        // then one entry shared by everyone rather than kept per member.
        val memberSrl = memberManager.getMemberInfoCache().memberSrl
        return if (memberSrl.isNotEmpty()) {
            "${KEY_PAC_USAGE_PROMOTION_DO_NOT_DISPLAY_UNTIL_MS}_${idGenerator.generateHashedId(memberSrl)}"
        } else {
            KEY_PAC_USAGE_PROMOTION_DO_NOT_DISPLAY_UNTIL_MS
        }
    }

    private fun buildCardIssuanceKey(): String {
        val memberSrl = memberManager.getMemberInfoCache().memberSrl
        return "${KEY_PAC_CARD_ISSUANCE_DO_NOT_DISPLAY_UNTIL_MS}_${idGenerator.generateHashedId(memberSrl)}"
    }

    /**
     * Appends "_" and the hashed member id to key. Readers and writers must build the key the same
     * way to meet on one entry.
     */
    private fun buildMemberScopedKey(key: String): String {
        val memberSrl = memberManager.getMemberInfoCache().memberSrl
        return "${key}_${idGenerator.generateHashedId(memberSrl)}"
    }
    // endregion

    // region 저장 함수
    private fun saveCompassPurchaseOrderInfo(value: String?) {
        // Null values and logged-out states are dropped silently rather than written under an
        // unscoped key.
        if (value == null || !memberManager.isLogin) return

        val key = buildMemberScopedKey(KEY_COMPASS_PURCHASE_ORDER_INFO)
        pref.setString(key, value)
    }

    private fun saveCartWowSignUpUntilMs(untilMs: Long?) {
        if (untilMs == null || !memberManager.isLogin) return

        val memberSrl = memberManager.getMemberInfoCache().memberSrl
        // Suffixes the raw member id rather than the hashed one that buildMemberScopedKey uses.
        val key = "${KEY_CART_WOW_SIGN_UP_BOTTOM_SHEET_DO_NOT_DISPLAY_UNTIL_MS}_$memberSrl"
        pref.setLong(key, untilMs)
    }

    private fun saveMcWowSignUpBottomSheet(value: String?) {
        if (value == null || !memberManager.isLogin) return

        val key = buildMemberScopedKey(KEY_MC_WOW_SIGN_UP_BOTTOM_SHEET)
        pref.setString(key, value)
    }

    private fun savePacSignUpUntilMs(untilMs: Long?) {
        // Stored under a fixed key shared by every member, with no login check.
        if (untilMs == null) return

        pref.setLong(KEY_PAC_SIGN_UP_DO_NOT_DISPLAY_UNTIL_MS, untilMs)
    }

    private fun savePacUsagePromotionUntilMs(untilMs: Long?) {
        if (untilMs == null) return

        pref.setLong(buildUsagePromotionKey(), untilMs)
    }

    private fun savePacCardIssuanceUntilMs(untilMs: Long?) {
        if (untilMs == null || !memberManager.isLogin) return

        pref.setLong(buildCardIssuanceKey(), untilMs)
    }

    private fun saveSdpLandingApiKeys(json: JSONObject?) {
        if (json == null) return

        // Stored whole as JSON text; getSdpLandingApiNotDisplayUntilMsMap parses it back.
        val key = buildMemberScopedKey(KEY_SDP_LANDING_API_NOT_DISPLAY_UNTIL_MS_KEYS)
        pref.setString(key, json.toString())
    }
    // endregion

    override fun getSdpLandingApiNotDisplayUntilMsMap(): Map<String, Long> {
        val key = buildMemberScopedKey(KEY_SDP_LANDING_API_NOT_DISPLAY_UNTIL_MS_KEYS)
        val jsonString = pref.getString(key, "")
        // A missing or unparsable stored string makes JSONObject throw, which runCatching turns
        // into an empty map.
        val json = jsonString.runCatching { JSONObject(jsonString) }.getOrNull() ?: return emptyMap()

        val resultMap = mutableMapOf<String, Long>()
        // Entries that getLong cannot read are skipped one by one, so {"a":5,"b":"x"} yields {a=5}
        // instead of failing entirely.
        json.keys().forEach { jsonKey ->
            json.runCatching { getLong(jsonKey) }.getOrNull()?.let { longValue ->
                resultMap[jsonKey] = longValue
            }
        }

        return resultMap
    }

    override fun queryNativeKeyValue(json: String?): String {
        if (!memberManager.isLogin) return ""
        if (json == null) return ""

        // Reads the member-scoped form of the JSON's "keyName" field: {"keyName":"FOO"} reads FOO_
        // followed by the hashed id. Malformed JSON, a missing keyName or nothing stored all give
        // "".
        return json.runCatching { JSONObject(json) }.getOrNull()?.let { jsonObject ->
            jsonObject.optString("keyName", null)?.let { keyName ->
                pref.getString(buildMemberScopedKey(keyName), "") ?: ""
            } ?: ""
        } ?: ""
    }

    @Throws(JSONException::class)
    override fun saveData(json: String?) {
        if (json == null) return
        val jsonObject = json.runCatching { JSONObject(json) }.getOrNull() ?: return

        // Each key is handled independently. A value of the wrong type makes that key's getter
        // fail and pass null, which its save helper ignores.
        jsonObject.keys().forEach { key ->
            if (CommonABTest.isPacFreeShippingWowSignUpEnabled() || CommonABTest.isPacFasterPddWowSignUpEnabled()) {
                // A matched handler receives the whole object, and return@forEach skips the when
                // below so the key is not saved twice. Handlers are consulted only while at least
                // one flag is on.
                handlersByKey[key]?.let {
                    it.save(jsonObject)
                    return@forEach
                }
            }
            when (key) {
                KEY_PAC_SIGN_UP_DO_NOT_DISPLAY_UNTIL_MS -> {
                    savePacSignUpUntilMs(jsonObject.runCatching { getLong(key) }.getOrNull())
                }
                KEY_PAC_USAGE_PROMOTION_DO_NOT_DISPLAY_UNTIL_MS -> {
                    savePacUsagePromotionUntilMs(jsonObject.runCatching { getLong(key) }.getOrNull())
                }
                KEY_COMPASS_PURCHASE_ORDER_INFO -> {
                    saveCompassPurchaseOrderInfo(jsonObject.runCatching { getString(key) }.getOrNull())
                }
                KEY_SDP_LANDING_API_NOT_DISPLAY_UNTIL_MS_KEYS -> {
                    saveSdpLandingApiKeys(jsonObject.runCatching { getJSONObject(key) }.getOrNull())
                }
                KEY_PAC_CARD_ISSUANCE_DO_NOT_DISPLAY_UNTIL_MS -> {
                    savePacCardIssuanceUntilMs(jsonObject.runCatching { getLong(key) }.getOrNull())
                }
                KEY_CART_WOW_SIGN_UP_BOTTOM_SHEET_DO_NOT_DISPLAY_UNTIL_MS -> {
                    saveCartWowSignUpUntilMs(jsonObject.runCatching { getLong(key) }.getOrNull())
                }
                KEY_MC_WOW_SIGN_UP_BOTTOM_SHEET -> {
                    saveMcWowSignUpBottomSheet(jsonObject.runCatching { getString(key) }.getOrNull())
                }
            }
        }
    }

    override fun shouldShowPacSignUp(): Boolean {
        // With nothing stored, the Long.MIN_VALUE default makes this true. With 1000 stored, it is
        // false at time 1000 and true from 1001, because equality still hides the prompt.
        val untilTime = pref.getLong(KEY_PAC_SIGN_UP_DO_NOT_DISPLAY_UNTIL_MS, Long.MIN_VALUE)
        return timeProvider.getCurrentTimeMillis() > untilTime
    }

    override fun shouldShowPacUsagePromotion(): Boolean {
        val untilTime = pref.getLong(buildUsagePromotionKey(), Long.MIN_VALUE)
        return timeProvider.getCurrentTimeMillis() > untilTime
    }

    override fun shouldShowPacCardIssuance(): Boolean {
        // Logged-out users never see card issuance, matching savePacCardIssuanceUntilMs, which
        // writes only while logged in.
        if (!memberManager.isLogin) return false
        val storedValue = pref.getLong(buildCardIssuanceKey(), Long.MIN_VALUE)
        return timeProvider.getCurrentTimeMillis() > storedValue
    }

    override fun isFreeShippingWowSignUpPacSuppressed(): Boolean = freeShippingWowSignUpPacHandler.isSuppressed()

    override fun isFasterPddWowSignUpPacSuppressed(): Boolean = fasterPddWowSignUpPacHandler.isSuppressed()

    companion object {
        // region Key 상수
        private const val KEY_PAC_SIGN_UP_DO_NOT_DISPLAY_UNTIL_MS = "PAC_SIGN_UP_DO_NOT_DISPLAY_UNTIL_MS"
        // These strings are both the JSON field names saveData accepts and the base names of the
        // stored preference keys.
        private const val KEY_PAC_CARD_ISSUANCE_DO_NOT_DISPLAY_UNTIL_MS = "PAC_CARD_ISSUANCE_DO_NOT_DISPLAY_UNTIL_MS"
        private const val KEY_PAC_USAGE_PROMOTION_DO_NOT_DISPLAY_UNTIL_MS = "PAC_USAGE_PROMOTION_DO_NOT_DISPLAY_UNTIL_MS"
        private const val KEY_COMPASS_PURCHASE_ORDER_INFO = "COMPASS_PURCHASE_ORDER_INFO"
        private const val KEY_SDP_LANDING_API_NOT_DISPLAY_UNTIL_MS_KEYS = "SDP_LANDING_API_NOT_DISPLAY_UNTIL_MS_KEYS"
        private const val KEY_CART_WOW_SIGN_UP_BOTTOM_SHEET_DO_NOT_DISPLAY_UNTIL_MS = "CART_WOW_SIGN_UP_BOTTOM_SHEET_DO_NOT_DISPLAY_UNTIL_MS"
        private const val KEY_MC_WOW_SIGN_UP_BOTTOM_SHEET = "MC_WOW_SIGN_UP_BOTTOM_SHEET_DO_NOT_DISPLAY_UNTIL_MS"
        // endregion
    }
}
