/*
 * TableHelper2 bound to a DatabaseHelper and the SqlTableSchema schema; it also keeps the helper
 * in its own field.
 */
package com.alvotia.internal;

public final class DatabaseSource extends TableHelper2 {
    public final DatabaseHelper helper;

    public DatabaseSource(DatabaseHelper databaseHelper) {
        super(databaseHelper, SqlTableSchema.INSTANCE);
        this.helper = databaseHelper;
    }
}
