package com.alvotia.internal

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

internal class EventRowInserter(
    private val events: ArrayList<EventRecord>,
    private val writer: EventRowWriter,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        val database = target as SQLiteDatabase
        val dbHelper = writer
        for (item in events) {
            val table = SqlTableSchema.INSTANCE
            val v = ContentValues()
            try {
                v.put(SqlTableSchema.valueColumn, encryptString(item.source.firstValue.toString()))
                v.put(SqlTableSchema.keyColumn, item.label)
                v.put(SqlTableSchema.timeColumn, item.count)
            } catch (t: Throwable) {}
            dbHelper.insertRow(database, v)
        }
    }
}
