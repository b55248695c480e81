package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase

internal class DatabaseTransactionRunner(
    private val block: (SQLiteDatabase) -> Unit,
    private val database: SQLiteDatabase,
) : () -> Unit {
    override fun invoke() {
        block(database)
    }
}
