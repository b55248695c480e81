package com.alvotia.internal

import org.json.JSONObject

internal object ConfigSnapshotJsonParser : (JSONObject) -> ConfigSnapshot2 {
    override fun invoke(json: JSONObject): ConfigSnapshot2 {
        return ConfigSnapshot2(
            header = if (!json.isNull(ReportJsonMapper.headerKey)) PayloadJsonCodec.fromJson(json.getJSONObject(
                ReportJsonMapper.headerKey)) else null,
            device = if (!json.isNull(ReportJsonMapper.locationKey)) PointJsonParser.parsePoint(json.getJSONObject(
                ReportJsonMapper.locationKey)) else null,
            events = if (!json.isNull(ReportJsonMapper.eventsKey)) {
                val list = ArrayList<ActivityState>()
                val array = json.getJSONArray(ReportJsonMapper.eventsKey)
                for (index in 0 until array.length()) {
                    val `object` = array.getJSONObject(index)
                    if (`object`.isNull(ActivityStateKeys.appIdKey)) {
                        throw IllegalArgumentException("Non-nullable field missing in JSON.")
                    }
                    val appId = `object`.getString(ActivityStateKeys.appIdKey)
                    if (`object`.isNull(ActivityStateKeys.dataKey)) {
                        throw IllegalArgumentException("Non-nullable field missing in JSON.")
                    }
                    list += ActivityState(
                        appId = appId,
                        data = ProfileJsonMapper.fromJson(`object`.getJSONObject(ActivityStateKeys.dataKey))
                    )
                }
                list
            } else {
                null
            },
            session = if (!json.isNull(ReportJsonMapper.signalKey)) {
                val jsonObject = json.getJSONObject(ReportJsonMapper.signalKey)
                val primaryKey = StringTable2.primaryKey
                if (jsonObject.isNull(StringTable2.primaryKey)) {
                    throw IllegalArgumentException("Non-nullable field missing in JSON.")
                }
                val primaryValue = jsonObject.getDouble(primaryKey)

                val secondaryKey = StringTable2.secondaryKey
                val secondaryValue = if (!jsonObject.isNull(StringTable2.secondaryKey)) {
                    jsonObject.getString(secondaryKey)
                } else {
                    null
                }

                val tertiaryKey = StringTable2.tertiaryKey
                val tertiaryValue = if (!jsonObject.isNull(StringTable2.tertiaryKey)) {
                    jsonObject.getInt(tertiaryKey)
                } else {
                    null
                }

                val quaternaryKey = StringTable2.quaternaryKey
                val quaternaryValue = if (!jsonObject.isNull(StringTable2.quaternaryKey)) {
                    jsonObject.getDouble(quaternaryKey)
                } else {
                    null
                }

                MetricRecord2(
                    primary = primaryValue,
                    secondary = secondaryValue,
                    tertiary = tertiaryValue,
                    quaternary = quaternaryValue
                )
            } else {
                null
            },
            locationMetric = if (!json.isNull(ReportJsonMapper.contactsKey)) {
                val list = ArrayList<CacheKey>()
                val array = json.getJSONArray(ReportJsonMapper.contactsKey)
                for (index in 0 until array.length()) {
                    val `object` = array.getJSONObject(index)
                    if (`object`.isNull(ConfigKeys7.KEY_ONE)) {
                        throw IllegalArgumentException("Non-nullable field missing in JSON.")
                    }
                    list += CacheKey(
                        locationType = `object`.getString(ConfigKeys7.KEY_ONE),
                        coords = if (!`object`.isNull(ConfigKeys7.KEY_TWO)) CardInfoJson.fromJson(`object`.getJSONObject(
                            ConfigKeys7.KEY_TWO)) else null,
                        bounds = if (!`object`.isNull(ConfigKeys7.KEY_THREE)) CardInfoJson.fromJson(`object`.getJSONObject(
                            ConfigKeys7.KEY_THREE)) else null,
                        overlap = if (!`object`.isNull(ConfigKeys7.KEY_FOUR)) `object`.getString(ConfigKeys7.KEY_FOUR) else null,
                        provider = if (!`object`.isNull(ConfigKeys7.KEY_FIVE)) `object`.getString(ConfigKeys7.KEY_FIVE) else null
                    )
                }
                list
            } else {
                null
            },
            clock = if (!json.isNull(ReportJsonMapper.metricKey)) {
                val mapObject = json.getJSONObject(ReportJsonMapper.metricKey)
                if (mapObject.isNull(MeasurementKeys.nameKey)) {
                    throw IllegalArgumentException("Non-nullable field missing in JSON.")
                }
                GeoSample(
                    name = mapObject.getString(MeasurementKeys.nameKey),
                    score = if (!mapObject.isNull(MeasurementKeys.latitudeKey)) mapObject.getDouble(
                        MeasurementKeys.latitudeKey) else null,
                    value = if (!mapObject.isNull(MeasurementKeys.longitudeKey)) mapObject.getDouble(
                        MeasurementKeys.longitudeKey) else null,
                    provider = if (!mapObject.isNull(MeasurementKeys.providerKey)) mapObject.getString(
                        MeasurementKeys.providerKey) else null,
                    callId = if (!mapObject.isNull(MeasurementKeys.noteKey)) mapObject.getString(MeasurementKeys.noteKey) else null
                )
            } else {
                null
            },
            token = if (!json.isNull(ReportJsonMapper.tokenKey)) json.getString(ReportJsonMapper.tokenKey) else null
        )
    }
}
