package com.alvotia.internal

/**
 * SettingsRecordMapper : Converts a [SettingsRecord] via [RecordJsonSerializer.toJson].
 */
object SettingsRecordMapper : (SettingsRecord) -> Any? {

    override fun invoke(record: SettingsRecord): Any? {
        return com.alvotia.internal.RecordJsonSerializer.toJson(record)
    }
}
