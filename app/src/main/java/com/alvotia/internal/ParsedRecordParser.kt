/*
 * Converts a JSONObject into a TimedEntry2, taking its field names from TimedEntryKeys. The token
 * and stored time are required and the expiration is optional. For example, if the token key holds
 * "abc", the stored time key holds 1000 and the expiration key is absent, the result is
 * TimedEntry2(key = "abc", timestamp = 1000, expiry = null).
 */
package com.alvotia.internal

import org.json.JSONObject

internal object ParsedRecordParser : (JSONObject) -> TimedEntry2 {
    override fun invoke(json: JSONObject): TimedEntry2 {
        val tokenKey = TimedEntryKeys.tokenValue
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // rejects the input before getString runs.
        if (json.isNull(tokenKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        }
        val tokenValue = json.getString(tokenKey)

        val storedTimeKey = TimedEntryKeys.storedTimeMs
        if (json.isNull(storedTimeKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        }
        // getLong also accepts numeric strings, and throws a JSONException when the value cannot
        // be read as a number.
        val storedTimeMs = json.getLong(storedTimeKey)

        val expirationKey = TimedEntryKeys.expiration
        // A missing or null expiration becomes null instead of an error.
        val expiration = if (!json.isNull(expirationKey)) json.getLong(expirationKey) else null

        return TimedEntry2(
                key = tokenValue,

                timestamp = storedTimeMs,

                expiry = expiration
            )
    }
}
