/*
 * Executes every schema entry's fifthValue statement first, then every fourthValue statement, on
 * the given database, so the whole first pass finishes before any statement of the second pass
 * runs.
 */
package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase

internal class SchemaMigrationRunner(private val helper: DatabaseHelper, private val writableDatabase: SQLiteDatabase) : () -> Unit {
    override fun invoke() {
        helper.schemaList.forEach { writableDatabase.execSQL(it.fifthValue) }
        helper.schemaList.forEach { writableDatabase.execSQL(it.fourthValue) }
    }
}
