/*
 * Stores cache items in SQLite, with one table per item type and the item key as primary key, so
 * writing an existing key replaces its row. Queries, replacements, removals and batch handling all
 * run inside runWithRetry. That helper retries only when the database is locked, and it logs and
 * drops any other exception. handle applies every update and then every removal inside one
 * transaction. An upgrade drops all tables and recreates them, so stored rows are lost on a
 * version change.
 */
package com.telvilia.mobile.ads.cachebox

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteDatabaseLockedException
import android.database.sqlite.SQLiteOpenHelper
import android.os.SystemClock
import android.util.Log
import kotlin.random.Random

internal class CbDatabaseBox(office: CbCacheBoxOffice) :
    SQLiteOpenHelper(office.context, "${office.config.name}.db", null, DB_VERSION),
    CbCacheBox {
    companion object {
        /**
         * Raising this value makes onUpgrade drop and recreate every table.
         */
        const val DB_VERSION = 1
    }

    private val office: CbCacheBoxOffice = office

    class Table(val name: String, val sqlCreate: String, val sqlDrop: String)

    /**
     * A typeCount of 3 gives tables type0 to type2, and a cacheItemType outside that range makes
     * the array lookups below throw.
     */
    private val tables = Array(office.config.typeCount) { i ->
        val name = "type" + i
        Table(
            name,
            "CREATE TABLE IF NOT EXISTS $name (" +
                    "key TEXT PRIMARY KEY NOT NULL," +
                    "value TEXT NOT NULL," +
                    "timestamp INTEGER NOT NULL," +
                    "attempt_times INTEGER NOT NULL," +
                    "sequence INTEGER NOT NULL," +
                    "ext1 TEXT," +
                    "ext2 TEXT" +
                    ");",
            "DROP TABLE IF EXISTS $name;"
        )
    }

    /**
     * 数据库操作的重试包装，处理SQLiteDatabaseLockedException等并发异常
     */
    private fun runWithRetry(action: String, maxRetries: Int = 3, operation: () -> Unit) {
        // This stays null on success or on any other exception, because both paths return early,
        // so the log after the loop only runs when every attempt was locked.
        var lastException: SQLiteDatabaseLockedException? = null

        for (attempt in 0 until maxRetries) {
            try {
                operation()
                return // 成功执行，直接返回
            } catch (e: SQLiteDatabaseLockedException) {
                lastException = e
                if (attempt < maxRetries - 1) {
                    // 指数退避 + 抖动
                    val baseDelay = 50L * (1 shl attempt) // 50ms, 100ms, 200ms...
                    // With the default three attempts, a sleep follows only the first and second
                    // failures: 50 ms plus 0 to 24 ms, then 100 ms plus 0 to 49 ms.
                    val jitter = Random.nextLong(0, baseDelay / 2)
                    val totalDelay = baseDelay + jitter

                    office.logMessage(Log.WARN,
                        "${getLogTag()}.$action: Database locked, retrying in ${totalDelay}ms (attempt ${attempt + 1}/$maxRetries)")

                    try {
                        Thread.sleep(totalDelay)
                    } catch (ie: InterruptedException) {
                        // This throw sits outside the sibling Exception handler, so the lock
                        // exception reaches the caller with the interrupt flag restored.
                        Thread.currentThread().interrupt()
                        throw e
                    }
                } else {
                    office.logMessage(Log.ERROR,
                        "${getLogTag()}.$action: Database locked after $maxRetries attempts, giving up")
                }
            } catch (e: Exception) {
                // 其他异常不重试
                office.logMessage(Log.WARN, "${getLogTag()}.$action: Unexpected error", e)
                // Callers cannot tell this failure apart from success.
                return
            }
        }

        lastException?.let {
            office.logMessage(Log.ERROR, "${getLogTag()}.$action: Failed after retries", it)
        }
    }

    private fun getLogTag(): String = office.config.name

    /**
     * The database that onCreate or onUpgrade hands in is used when given, and writableDatabase is
     * opened only when it is null.
     */
    private fun execSafe(action: String, sql: String, db: SQLiteDatabase?) {
        runWithRetry(action) {
            (db ?: writableDatabase)?.execSQL(sql)
        }
    }

    private fun timedInsertOrUpdate(cacheItem: CbCacheItem) {
        val start = SystemClock.elapsedRealtime();
        runWithRetry("workInsertOrUpdate") {
            val db = this.writableDatabase;
            replaceRow(db, cacheItem)
        }
        val costTime = SystemClock.elapsedRealtime() - start;
        office.logMessage(Log.DEBUG, "${getLogTag()} insert cost($costTime)");
    }

    private fun deleteRow(db: SQLiteDatabase, cacheItem: CbCacheItem) {
        try {
            // Errors are logged and swallowed, so a failing removal does not stop handle from
            // committing its transaction.
            db.delete(tables[cacheItem.cacheItemType].name, "key = ?", arrayOf(cacheItem.key))
        } catch (e: Throwable) {
            office.logMessage(Log.WARN, "${getLogTag()}.${cacheItem.cacheItemType}.remove", e, cacheItem)
        }
    }

    private fun replaceRow(db: SQLiteDatabase, cacheItem: CbCacheItem) {
        // REPLACE deletes the old row before inserting, so a null ext1 or ext2 left out here is
        // stored as NULL rather than keeping the previous value.
        val cv = ContentValues().apply {
            put("key", cacheItem.key)
            put("value", cacheItem.value)
            put("sequence", cacheItem.sequence)
            put("timestamp", cacheItem.timestamp)
            put("attempt_times", cacheItem.attemptTimes)
            cacheItem.ext1?.let { put("ext1", it) }
            cacheItem.ext2?.let { put("ext2", it) }
        }

        db.replace(tables[cacheItem.cacheItemType].name, null, cv)
    }

    fun queryItems(cacheItemType: Int, offset: Int, limit: Int): MutableList<CbCacheItem> {
        val items = mutableListOf<CbCacheItem>()
        var cursor: Cursor? = null

        runWithRetry("query") {
            // The limit string maps to SQLite LIMIT offset,count, so offset 0 and limit 20 returns
            // at most 20 rows. With no ORDER BY, the row order is whatever SQLite yields.
            cursor = this.readableDatabase.query(
                tables[cacheItemType].name,
                null, null, null, null, null, null, "${offset},${limit}"
            )

            cursor?.let { c ->
                while (c.moveToNext()) {
                    val sequence =
                        c.getInt(c.getColumnIndexOrThrow("sequence"))
                    val key =
                        c.getString(c.getColumnIndexOrThrow("key"))!!
                    val value =
                        c.getString(c.getColumnIndexOrThrow("value"))!!
                    val timestamp =
                        c.getLong(c.getColumnIndexOrThrow("timestamp"))
                    val attemptTimes =
                        c.getInt(c.getColumnIndexOrThrow("attempt_times"))
                    val ext1 =
                        c.getString(c.getColumnIndexOrThrow("ext1"))
                    val ext2 =
                        c.getString(c.getColumnIndexOrThrow("ext2"))

                    items.add(
                        CbCacheItem(
                            cacheItemType,
                            sequence,
                            key,
                            value,
                            timestamp,
                            attemptTimes,
                            ext1,
                            ext2
                        )
                    )
                }
            }
        }

        // The cursor is closed after runWithRetry, so it is released even if reading failed and
        // the error was logged, and any rows read before the failure are still returned.
        try {
            cursor?.close()
        } catch (_: Throwable) {
        }

        return items
    }

    override fun get(
        cacheItemType: Int,
        count: Int
    ): MutableList<CbCacheItem> = queryItems(cacheItemType, 0, count)


    override val name: String
        get() = "database"

    /**
     * This deletes every stored item of every type.
     */
    fun recreateTables(db: SQLiteDatabase?) {
        tables.forEach { execSafe("drop", it.sqlDrop, db) }
        onCreate(db)
    }

    override fun handle(
        updates: Collection<CbCacheItem>?,
        removes: Collection<CbCacheItem>?
    ) {
        // Updates run before removals, so an item in both lists ends up deleted. endTransaction
        // rolls back unless setTransactionSuccessful was reached.
        runWithRetry("handle") {
            val db = writableDatabase;
            db.beginTransaction();
            try {
                updates?.forEach { replaceRow(db, it) }
                removes?.forEach { deleteRow(db, it) }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    override fun insert(cacheItem: CbCacheItem): Boolean = super.insert(cacheItem)

    /**
     * This also catches a lock exception rethrown after an interrupted backoff.
     */
    override fun insertOrUpdate(cacheItem: CbCacheItem) {
        try {
            timedInsertOrUpdate(cacheItem)
        } catch (e: Throwable) {
            office.logMessage(Log.WARN, "${getLogTag()}.insertOrUpdate", e)
        }
    }

    override fun onCreate(db: SQLiteDatabase?) {
        tables.forEach { execSafe("onCreate", it.sqlCreate, db) }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        office.logMessage(Log.INFO, "${getLogTag()}.onUpgrade")
        recreateTables(db)
    }

    override fun remove(cacheItem: CbCacheItem) {
        // deleteRow catches its own errors, so a retry here can only come from opening
        // writableDatabase.
        runWithRetry("remove") {
            val db = writableDatabase;
            deleteRow(db, cacheItem)
        }
    }
}
