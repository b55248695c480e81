package com.alvotia.internal

import kotlin.jvm.internal.Lambda
import org.json.JSONObject

internal object ConfigParser : Lambda<EventRecord>(1), Function1<JSONObject, EventRecord> {

    override fun invoke(json: JSONObject): EventRecord {
        val id = if (!json.isNull(RequestJsonWriter.eventId)) {
            json.getString(RequestJsonWriter.eventId)
        } else {
            null
        }
        val transports = if (!json.isNull(RequestJsonWriter.transports)) {
            val transportsArray = json.getJSONArray(RequestJsonWriter.transports)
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
        val tag = if (!json.isNull(RequestJsonWriter.tag)) {
            json.getString(RequestJsonWriter.tag)
        } else {
            null
        }
        val sdkInfo = if (!json.isNull(RequestJsonWriter.sdkInfo)) {
            val serializedSdkInfo = json.getJSONObject(RequestJsonWriter.sdkInfo)
            val attributes = if (!serializedSdkInfo.isNull(Keys.attributes)) {
                val source = serializedSdkInfo.getJSONArray(Keys.attributes)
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
            val key = if (!serializedSdkInfo.isNull(Keys.key)) {
                serializedSdkInfo.getString(Keys.key)
            } else {
                null
            }
            val type = if (!serializedSdkInfo.isNull(Keys.type)) {
                serializedSdkInfo.getString(Keys.type)
            } else {
                null
            }
            val name = if (!serializedSdkInfo.isNull(Keys.name)) {
                serializedSdkInfo.getInt(Keys.name)
            } else {
                null
            }
            ItemGroup(attributes, key, type, name)
        } else {
            null
        }
        val deviceInfo = if (!json.isNull(RequestJsonWriter.deviceInfo)) {
            json.getString(RequestJsonWriter.deviceInfo)
        } else {
            null
        }
        val properties = if (!json.isNull(RequestJsonWriter.properties)) {
            val propertiesArray = json.getJSONArray(RequestJsonWriter.properties)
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
        val type = if (!json.isNull(RequestJsonWriter.type)) {
            json.getInt(RequestJsonWriter.type)
        } else {
            null
        }
        val url = if (!json.isNull(RequestJsonWriter.url)) {
            json.getString(RequestJsonWriter.url)
        } else {
            null
        }
        val label = if (!json.isNull(RequestJsonWriter.label)) {
            json.getString(RequestJsonWriter.label)
        } else {
            null
        }
        val version = if (!json.isNull(RequestJsonWriter.version)) {
            val versionArray = json.getJSONArray(RequestJsonWriter.version)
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
        val enabled = if (!json.isNull(RequestJsonWriter.enabled)) {
            json.getBoolean(RequestJsonWriter.enabled)
        } else {
            null
        }
        val active = if (!json.isNull(RequestJsonWriter.active)) {
            json.getBoolean(RequestJsonWriter.active)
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
