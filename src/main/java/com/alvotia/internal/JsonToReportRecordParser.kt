package com.alvotia.internal

import org.json.JSONObject

internal object JsonToReportRecordParser : (JSONObject) -> DeviceProfile {
    override fun invoke(jsonObject: JSONObject): DeviceProfile {
        return DeviceProfile(
            if (!jsonObject.isNull(EventJsonMapper.identifierKey)) jsonObject.getString(EventJsonMapper.identifierKey) else null,
            if (!jsonObject.isNull(EventJsonMapper.sessionKey)) jsonObject.getString(EventJsonMapper.sessionKey) else null,
            if (!jsonObject.isNull(EventJsonMapper.deviceKey)) jsonObject.getString(EventJsonMapper.deviceKey) else null,
            if (!jsonObject.isNull(EventJsonMapper.installKey)) jsonObject.getString(EventJsonMapper.installKey) else null,
            if (!jsonObject.isNull(EventJsonMapper.accountKey)) jsonObject.getString(EventJsonMapper.accountKey) else null,
            if (!jsonObject.isNull(EventJsonMapper.tokenKey)) jsonObject.getString(EventJsonMapper.tokenKey) else null,
            if (!jsonObject.isNull(EventJsonMapper.timestampKey)) jsonObject.getString(EventJsonMapper.timestampKey) else null,
            if (!jsonObject.isNull(EventJsonMapper.sourceKey)) jsonObject.getString(EventJsonMapper.sourceKey) else null,
            if (!jsonObject.isNull(EventJsonMapper.codeKey)) jsonObject.getInt(EventJsonMapper.codeKey) else null,
            if (!jsonObject.isNull(EventJsonMapper.nameKey)) jsonObject.getString(EventJsonMapper.nameKey) else null,
            if (!jsonObject.isNull(EventJsonMapper.versionKey))
                jsonObject.getString(EventJsonMapper.versionKey) else null,
            if (!jsonObject.isNull(EventJsonMapper.labelKey)) jsonObject.getString(EventJsonMapper.labelKey) else null,
            if (!jsonObject.isNull(EventJsonMapper.categoryKey))
                jsonObject.getString(EventJsonMapper.categoryKey) else null,
            if (!jsonObject.isNull(EventJsonMapper.detailKey)) jsonObject.getString(EventJsonMapper.detailKey) else null,
            if (jsonObject.isNull(EventJsonMapper.tagsKey))
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            else ArrayList<String>().also { list ->
                val jsonArray = jsonObject.getJSONArray(EventJsonMapper.tagsKey)
                for (i in 0 until jsonArray.length()) list.add(jsonArray.getString(i))
            },
            if (!jsonObject.isNull(EventJsonMapper.permissionsKey))
                ArrayList<String>().also { list ->
                    val jsonArray = jsonObject.getJSONArray(EventJsonMapper.permissionsKey)
                    for (i in 0 until jsonArray.length()) list.add(jsonArray.getString(i))
                } else null,
            if (!jsonObject.isNull(EventJsonMapper.flagsKey))
                ArrayList<String>().also { list ->
                    val jsonArray = jsonObject.getJSONArray(EventJsonMapper.flagsKey)
                    for (i in 0 until jsonArray.length()) list.add(jsonArray.getString(i))
                } else null,
            if (!jsonObject.isNull(EventJsonMapper.regionKey)) jsonObject.getString(EventJsonMapper.regionKey) else null,
            if (jsonObject.isNull(EventJsonMapper.scoreKey))
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            else jsonObject.getLong(EventJsonMapper.scoreKey),
            if (!jsonObject.isNull(EventJsonMapper.payloadKey)) jsonObject.getString(EventJsonMapper.payloadKey) else null,
            if (!jsonObject.isNull(EventJsonMapper.extraKey)) jsonObject.getString(EventJsonMapper.extraKey) else null
        )
    }
}
