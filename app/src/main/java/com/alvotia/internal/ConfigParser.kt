package com.alvotia.internal

import kotlin.jvm.internal.Lambda
import org.json.JSONObject

internal object ConfigParser : Lambda<EventRecord>(1), Function1<JSONObject, EventRecord> {

    override fun invoke(json: JSONObject): EventRecord {
        val id = if (!json.isNull(RequestJsonWriter.KEY_EVENT_ID)) {
            json.getString(RequestJsonWriter.KEY_EVENT_ID)
        } else {
            null
        }
        val transports = if (!json.isNull(RequestJsonWriter.KEY_TAGS)) {
            val transportsArray = json.getJSONArray(RequestJsonWriter.KEY_TAGS)
            val transports = arrayListOf<String>()
            var i = 0
            val limit = transportsArray.length()
            while (i < limit) {
                transports.add(transportsArray.getString(i))
                i++
            }
            transports
        } else {
            null
        }
        val tag = if (!json.isNull(RequestJsonWriter.KEY_EVENT_NAME)) {
            json.getString(RequestJsonWriter.KEY_EVENT_NAME)
        } else {
            null
        }
        val sdkInfo = if (!json.isNull(RequestJsonWriter.KEY_DEVICE_INFO)) {
            val serializedSdkInfo = json.getJSONObject(RequestJsonWriter.KEY_DEVICE_INFO)
            val attributes = if (!serializedSdkInfo.isNull(Keys.keyOne)) {
                val source = serializedSdkInfo.getJSONArray(Keys.keyOne)
                val attributes = arrayListOf<String>()
                var i = 0
                val limit = source.length()
                while (i < limit) {
                    attributes.add(source.getString(i))
                    ++i
                }
                attributes
            } else {
                null
            }
            val key = if (!serializedSdkInfo.isNull(Keys.keyTwo)) {
                serializedSdkInfo.getString(Keys.keyTwo)
            } else {
                null
            }
            val type = if (!serializedSdkInfo.isNull(Keys.keyThree)) {
                serializedSdkInfo.getString(Keys.keyThree)
            } else {
                null
            }
            val name = if (!serializedSdkInfo.isNull(Keys.keyFour)) {
                serializedSdkInfo.getInt(Keys.keyFour)
            } else {
                null
            }
            ItemGroup(attributes, key, type, name)
        } else {
            null
        }
        val deviceInfo = if (!json.isNull(RequestJsonWriter.KEY_SESSION_ID)) {
            json.getString(RequestJsonWriter.KEY_SESSION_ID)
        } else {
            null
        }
        val properties = if (!json.isNull(RequestJsonWriter.KEY_ATTRIBUTES)) {
            val propertiesArray = json.getJSONArray(RequestJsonWriter.KEY_ATTRIBUTES)
            val properties = arrayListOf<String>()
            val limit = propertiesArray.length()
            var i = 0
            while (i < limit) {
                properties.add(propertiesArray.getString(i))
                ++i
            }
            properties
        } else {
            null
        }
        val type = if (!json.isNull(RequestJsonWriter.KEY_SEQUENCE_NUMBER)) {
            json.getInt(RequestJsonWriter.KEY_SEQUENCE_NUMBER)
        } else {
            null
        }
        val url = if (!json.isNull(RequestJsonWriter.KEY_SOURCE)) {
            json.getString(RequestJsonWriter.KEY_SOURCE)
        } else {
            null
        }
        val label = if (!json.isNull(RequestJsonWriter.KEY_APP_VERSION)) {
            json.getString(RequestJsonWriter.KEY_APP_VERSION)
        } else {
            null
        }
        val version = if (!json.isNull(RequestJsonWriter.KEY_FLAGS)) {
            val versionArray = json.getJSONArray(RequestJsonWriter.KEY_FLAGS)
            val version = arrayListOf<TripleStringKey>()
            val count = versionArray.length()
            var i = 0
            while (i < count) {
                val versionItem = versionArray.getJSONObject(i)
                val keyFirst = if (!versionItem.isNull(KeyNames4.keyFirst)) {
                    versionItem.getString(KeyNames4.keyFirst)
                } else {
                    null
                }
                val keySecond = if (!versionItem.isNull(KeyNames4.keySecond)) {
                    versionItem.getString(KeyNames4.keySecond)
                } else {
                    null
                }
                val keyThird = if (!versionItem.isNull(KeyNames4.keyThird)) {
                    versionItem.getString(KeyNames4.keyThird)
                } else {
                    null
                }
                version.add(
                    TripleStringKey(
                        keyFirst,
                        keySecond,
                        keyThird
                    )
                )
                i++
            }
            version
        } else {
            null
        }
        val enabled = if (!json.isNull(RequestJsonWriter.KEY_ENABLED)) {
            json.getBoolean(RequestJsonWriter.KEY_ENABLED)
        } else {
            null
        }
        val active = if (!json.isNull(RequestJsonWriter.KEY_VERIFIED)) {
            json.getBoolean(RequestJsonWriter.KEY_VERIFIED)
        } else {
            null
        }
        return EventRecord(
            id,
            transports,
            tag,
            sdkInfo,
            deviceInfo,
            properties,
            type,
            url,
            label,
            version,
            enabled,
            active
        )
    }
}
