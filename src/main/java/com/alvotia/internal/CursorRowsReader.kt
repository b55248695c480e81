/*
 * Reads every row of the repository's table into TrackedEvent objects by decrypting and parsing
 * each stored payload, then deletes the rows that could not be read and publishes the list through
 * a shared Ref. The caller supplies the open database and reads resultRef.element once invoke
 * returns.
 */
package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class CursorRowsReader(
    private val repository: DatabaseSource,
    private val resultRef: Ref.ObjectRef<List<TrackedEvent>>
) : Function1<SQLiteDatabase, Unit> {
    override fun invoke(db: SQLiteDatabase) {
        val events = ArrayList<TrackedEvent>()
        val failedIds = ArrayList<String>()
        // With all arguments null the query selects every row and column; use closes the cursor
        // even when reading throws.
        db.query(repository.table.secondValue, null, null, null, null, null, null).use { cursor ->
            var id: String? = null
            while (cursor.moveToNext()) {
                try {
                    id = cursor.getString(cursor.getColumnIndexOrThrow(SqlTableSchema.keyColumn))
                    val levelId = cursor.getLong(cursor.getColumnIndexOrThrow(""))
                    val timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(SqlTableSchema.timeColumn))
                    val payload = StringDecoder.decryptString(
                        cursor.getString(cursor.getColumnIndexOrThrow(SqlTableSchema.valueColumn))
                    )
                    val event = EventJson.fromJson(JSONObject(payload))
                    events.add(TrackedEvent(levelId, id, timestamp, event))
                } catch (e: Throwable) {
                    // Rows that cannot be read are collected by id and handed back to the repository.
                    if (id != null) {
                        failedIds.add(id)
                    }
                }
            }
        }
        // Deletion runs only after the cursor is closed, and receives an empty list when every row
        // was read.
        repository.deleteWhereIn(db, failedIds)
        // The Ref is assigned only at the very end, so if the query or the deletion throws it
        // keeps its earlier element.
        resultRef.element = events
    }
}
