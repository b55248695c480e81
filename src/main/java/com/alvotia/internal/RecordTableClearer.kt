package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase

internal class RecordTableClearer(
    private val target: DatabaseSource
) : Function1<SQLiteDatabase, Unit> {
    override fun invoke(database: SQLiteDatabase) {
        database.delete(target.table.secondValue, null, null)
    }
}
