package com.alvotia.internal

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import org.json.JSONObject
import kotlin.jvm.internal.Ref

internal class DatabaseRecordReader(
    val query: DatabaseSource,
    val result: Ref.ObjectRef<List<CacheRecord>>,
) : Function1<Any?, Unit> {
    override fun invoke(database: Any?) {
        val cursor: Cursor = (database as SQLiteDatabase).query(
            query.table.getSecondValue(),
            null,
            null,
            null,
            null,
            null,
            null
        )
        val records = ArrayList<CacheRecord>()
        val failedKeys = ArrayList<String>()
        cursor.use {
            var key: String? = null
            while (it.moveToNext()) {
                try {
                    key = it.getString(it.getColumnIndexOrThrow(SqlTableSchema.keyColumn))
                    val id: Long = it.getLong(it.getColumnIndexOrThrow(""))
                    val intValue: Long = it.getLong(it.getColumnIndexOrThrow(SqlTableSchema.timeColumn))
                    val decoded: String? = PayloadCodec.decodeString(
                        it.getString(it.getColumnIndexOrThrow(SqlTableSchema.valueColumn))
                    )
                    val obj = JSONObject(decoded)
                    records.add(
                        CacheRecord(
                            id,
                            key,
                            intValue,
                            JsonParser2.fromJson(obj)
                        )
                    )
                } catch (e: Throwable) {
                    key?.let(failedKeys::add)
                }
            }
        }
        if (failedKeys.isNotEmpty()) {
            query.schema.withTransaction(DatabaseTaskRunner(query, failedKeys))
        }
        result.element = records
    }
}
