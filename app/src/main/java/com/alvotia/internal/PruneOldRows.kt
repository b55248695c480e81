package com.alvotia.internal

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

class PruneOldRows(
    private val spec: TableHelper2,
) : (SQLiteDatabase) -> Unit {

    // Deletes the oldest half of the table's rows, ordered by the order column.
    override fun invoke(database: SQLiteDatabase) {
        val currentNumRows = DatabaseUtils.queryNumEntries(database, spec.schema.tableName())
        val rowsToDelete = currentNumRows / 2
        val selectToBeDeleted =
            "SELECT ${spec.schema.keyColumn()} FROM ${spec.schema.tableName()} ORDER BY ${spec.schema.orderColumn()} ASC LIMIT $rowsToDelete"
        database.execSQL("DELETE FROM ${spec.schema.tableName()} WHERE ${spec.schema.keyColumn()} IN ($selectToBeDeleted);")
    }

}
