package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase

internal class ExecuteStatementsAction(val schema: DatabaseHelper, val database: SQLiteDatabase) : () -> Unit {
    override fun invoke() {
        val h = schema
        val db = database
        for (stmt in h.schemaList) db.execSQL(stmt.fourthValue)
    }
}
