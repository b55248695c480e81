/*
 * Database callback that sets the shared BooleanRef to true only when the schema's table has zero
 * rows, false otherwise; whoever holds the same ref reads the result after invoke returns.
 */
package com.alvotia.internal

import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.internal.Ref

internal class EmptyTableCheck(
    private val emptyFlag: Ref.BooleanRef
) : (SQLiteDatabase) -> Unit {
            override fun invoke(db: SQLiteDatabase) {
                emptyFlag.element = DatabaseUtils.queryNumEntries(db, SqlTableSchema.tableName) == 0L
            }
        }
