package com.alvotia.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class TableHelper2 {
    public final DatabaseHelper schema;
    public final StringSource table;

    public TableHelper2(DatabaseHelper schema, StringSource table) {
        this.schema = schema;
        this.table = table;
    }

    public final boolean insertRow(SQLiteDatabase sQLiteDatabase, ContentValues contentValues) {
        return !contentValues.keySet().isEmpty() && sQLiteDatabase.insert(this.table.getSecondValue(), (String) null, contentValues) >= 0;
    }

    public final void deleteWhereIn(SQLiteDatabase sQLiteDatabase, List<String> list) {
        if (!list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            for (String str : list) {
                // quotes are doubled so a value cannot end the SQL literal
                arrayList.add("'" + (str == null ? null : str.replace("'", "''")) + "'");
            }
            StringBuilder sb = new StringBuilder("DELETE FROM ");
            sb.append(this.table.getSecondValue());
            sb.append(" WHERE ");
            sb.append(this.table.getThirdValue());
            sb.append("");
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < arrayList.size(); i++) {
                sb2.append((String) arrayList.get(i));
                if (i < arrayList.size() - 1) {
                    sb2.append(",");
                }
            }
            sb.append(sb2.toString());
            sb.append(");");
            sQLiteDatabase.execSQL(sb.toString());
        }
    }
}
