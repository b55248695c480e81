package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase

internal class DatabaseTaskRunner internal constructor(
    val receiver: TableHelper2,
    val column: List<String>,
) : (SQLiteDatabase) -> Unit {
    override operator fun invoke(arg: SQLiteDatabase) {
        receiver.deleteWhereIn(arg, column)
    }
}
