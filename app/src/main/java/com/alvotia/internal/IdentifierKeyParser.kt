/*
 * Builds an IdentifierKey from a JSON object by reading three optional strings and one optional
 * int under the IdentifierKeyJson key names.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object IdentifierKeyParser : (Any?) -> IdentifierKey {
    override fun invoke(obj: Any?): IdentifierKey {
        val jsonObject = obj as JSONObject
        // Each field becomes null when its key is absent or holds JSON null, so none of the four
        // fields is required.
        val name = if (jsonObject.isNull(IdentifierKeyJson.nameKey)) null else jsonObject.getString(IdentifierKeyJson.nameKey)
        val value = if (jsonObject.isNull(IdentifierKeyJson.valueKey)) null else jsonObject.getString(IdentifierKeyJson.valueKey)
        val tag = if (jsonObject.isNull(IdentifierKeyJson.tagKey)) null else jsonObject.getString(IdentifierKeyJson.tagKey)
        val code = if (jsonObject.isNull(IdentifierKeyJson.codeKey)) null else jsonObject.getInt(IdentifierKeyJson.codeKey)
        // The constructor takes the code first, ahead of name, value and tag.
        return IdentifierKey(code, name, value, tag)
    }
}
