/*
 * Database action that trims a table to about half its rows. The table name, order column and id
 * column come from spec.table's second, first and third values.
 */
package com.alvotia.internal

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

class PruneOldRows(
    private val spec: TableHelper2,
) : (SQLiteDatabase) -> Unit {

    // Deletes the oldest half of the table's rows, ordered by the order column.
    override fun invoke(database: SQLiteDatabase) {
        val currentNumRows = DatabaseUtils.queryNumEntries(database, spec.table.secondValue)
        // Integer division rounds down, so 5 rows deletes 2, and 1 row gives LIMIT 0, which
        // removes nothing.
        val rowsToDelete = currentNumRows / 2
        val selectToBeDeleted =
            "SELECT ${spec.table.thirdValue} FROM ${spec.table.secondValue} ORDER BY ${spec.table.firstValue} ASC LIMIT $rowsToDelete"
        database.execSQL("DELETE FROM ${spec.table.secondValue} WHERE ${spec.table.thirdValue} IN ($selectToBeDeleted);")
    }

}
