package com.alvotia.internal;

public final class DatabaseHelperWrapper extends TableHelper2 {

    public final DatabaseHelper databaseHelper;

    public DatabaseHelperWrapper(DatabaseHelper databaseHelper) {
        super(databaseHelper, SqlTableSchema.INSTANCE);
        this.databaseHelper = databaseHelper;
    }
}
