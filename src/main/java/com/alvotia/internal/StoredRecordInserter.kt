package com.alvotia.internal

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

internal class StoredRecordInserter(
    private val signalEntry: TrackedEvent,
    private val target: DatabaseSource
) : Function1<SQLiteDatabase, Unit> {
    override fun invoke(database: SQLiteDatabase) {
        val row = ContentValues()
        runCatching {
            row.put(
                SqlTableSchema.valueColumn,
                PayloadCodec.encryptString(
                    EventJson.toJson(
                        signalEntry.metadata
                    ).toString()
                )
            )
            row.put(SqlTableSchema.keyColumn, signalEntry.uuid)
            row.put(SqlTableSchema.timeColumn, signalEntry.timestampMillis)
        }
        target.insertRow(database, row)
    }
}
