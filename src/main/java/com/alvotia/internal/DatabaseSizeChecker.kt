package com.alvotia.internal

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import java.io.File
import kotlin.jvm.internal.Ref

internal class DatabaseSizeChecker(
    val hasLargeDatabase: Ref.BooleanRef,
    val config: TableHelper2,
) : Function1<Any?, Unit?> {
    override fun invoke(database: Any?): Unit? {
        val sqLiteDatabase = database as SQLiteDatabase
        val queryNumEntries =
            DatabaseUtils.queryNumEntries(sqLiteDatabase, config.table.getSecondValue())
        // Large when the table holds 500 rows or more, or the database file reaches 1 MiB
        hasLargeDatabase.element = if (queryNumEntries < 500) {
            File(sqLiteDatabase.path).length() >= 1048576L
        } else {
            true
        }
        return Unit
    }
}
