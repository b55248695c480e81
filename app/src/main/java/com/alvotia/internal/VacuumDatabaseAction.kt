package com.alvotia.internal

import android.database.sqlite.SQLiteDatabase

internal object VacuumDatabaseAction : Function1<SQLiteDatabase, Unit> {
    override operator fun invoke(database: SQLiteDatabase) {
        if (!database.inTransaction()) {
            database.execSQL("VACUUM")
        }
    }
}
