package com.alvotia.internal;

public final class SqlTableSchema implements StringSource {
    public static final SqlTableSchema INSTANCE = new SqlTableSchema();
    public static final String tableName = (String) LazyHolder.TABLE_NAME.getValue();
    public static final String valueColumn = (String) LazyHolder.VALUE_COLUMN.getValue();
    public static final String timeColumn = (String) LazyHolder.TIME_COLUMN.getValue();
    public static final String keyColumn = (String) LazyHolder.KEY_COLUMN.getValue();

    @Override
    public String getFirstValue() {
        return timeColumn;
    }

    @Override
    public String getSecondValue() {
        return tableName;
    }

    @Override
    public String getThirdValue() {
        return keyColumn;
    }

    @Override
    public String getFourthValue() {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (_id INTEGER PRIMARY KEY," + keyColumn + " TEXT," + valueColumn + " TEXT," + timeColumn + " INTEGER)";
    }

    @Override
    public String getFifthValue() {
        return "DROP TABLE IF EXISTS " + tableName;
    }
}
