/*
 * Keeps URL retry records in the SQLite table "urls". The url is the primary key, and each row
 * holds an attempt count and an optional timestamp. The public read and write methods lock on the
 * helper. Most failures are passed to reportResult rather than thrown. Writes use replace, so a
 * second save of the same url overwrites its row. A write with attempt count 0 also increments the
 * UE_SAVED metric. applyBatch runs its upserts and then its deletes in one transaction. queryUrls
 * reads one page of rows at a time.
 */
package com.telvilia.mobile.domain.advertising.logger

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType
import com.telvilia.mobile.domain.advertising.util.reportResult
import com.telvilia.mobile.foundation.util.L
import javax.inject.Singleton

@Singleton
class LoggingDatabaseHelper(
    private val context: Context,
    private val adMetrics: AdMetrics
) : SQLiteOpenHelper(context, TAG, null, DB_VERSION) {

    object Entry {
        const val TABLE_NAME = "urls"
        const val COLUMN_URL = "url"
        const val COLUMN_ATTEMPT_TIMES = "attempt_times"
        const val COLUMN_TIMESTAMP = "timestamp"
    }

    companion object {
        const val TAG = "advertising_logging.db"
        const val DB_VERSION = 1
    }

    @Synchronized
    fun resetDatabase() {
        runCatching {
            recreateTable()
        }.reportResult(TAG)
    }

    @Synchronized
    fun applyBatch(update: Collection<Triple<String, Number, Long?>>, delete: Collection<String>?): Boolean {
        return try {
            val db = writableDatabase
            db.beginTransaction()
            try {
                // attemptTimes is converted with toInt, so fractional or oversized Number values
                // are truncated.
                update.forEach { (url, attemptTimes, timestamp) ->
                    upsertUrl(db, url, attemptTimes.toInt(), timestamp)
                }
                delete?.forEach { url -> deleteUrl(db, url) }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            true
        } catch (e: Throwable) {
            Result.failure<Boolean>(e).reportResult(TAG)
            false
        }
    }

    @Synchronized
    fun saveUrl(url: String, attemptTimes: Int = 0, timestamp: Long = System.currentTimeMillis()) {
        runCatching {
            val db = writableDatabase
            upsertUrl(db, url, attemptTimes, timestamp)
        }.reportResult(TAG)
    }

    @Synchronized
    fun queryUrls(offset: Int, limit: Int, selection: String? = null, selectionArgs: Array<String>? = null, order: String? = null): List<Triple<String, Int, Long>> {
        val urls = mutableListOf<Triple<String, Int, Long>>()
        var cursor: Cursor? = null
        runCatching {
            cursor = readableDatabase.query(
                Entry.TABLE_NAME,
                null, /* columns - null selects all columns */
                selection,
                selectionArgs,
                null,
                null,
                order ?: "${Entry.COLUMN_ATTEMPT_TIMES} ASC",
                "$offset,$limit"
            )
            cursor?.apply {
                while (moveToNext()) {
                    val url = getString(getColumnIndexOrThrow(Entry.COLUMN_URL))
                    val attemptTimes = getInt(getColumnIndexOrThrow(Entry.COLUMN_ATTEMPT_TIMES))
                    val timestamp = getLong(getColumnIndexOrThrow(Entry.COLUMN_TIMESTAMP))
                    urls.add(Triple(url, attemptTimes, timestamp))
                }
            }
        }.reportResult(TAG)
        // Closed in its own runCatching, so the cursor is closed even when the query or the reads
        // fail.
        runCatching {
            cursor?.close()
        }.reportResult(TAG)
        return urls
    }

    /**
     * Not locked itself; resetDatabase calls it under the helper lock. An error from opening the
     * database propagates to the caller.
     */
    fun recreateTable() {
        val db = writableDatabase
        runCatching {
            db.execSQL("DROP TABLE IF EXISTS " + Entry.TABLE_NAME + ";")
            onCreate(db)
        }.reportResult(TAG)
    }

    private fun upsertUrl(db: SQLiteDatabase, url: String, attemptTimes: Int, timestamp: Long?) {
        runCatching {
            val values = ContentValues().apply {
                put(Entry.COLUMN_URL, url)
                put(Entry.COLUMN_ATTEMPT_TIMES, attemptTimes)
                // With a null timestamp the column is left out, so the replaced row holds NULL
                // there.
                timestamp?.apply {
                    put(Entry.COLUMN_TIMESTAMP, timestamp)
                }
            }
            db.replace(Entry.TABLE_NAME, null, values)
            // Only new records (0 attempts) count as saved; retry updates do not.
            if(attemptTimes == 0) {
                adMetrics.increment(url, AdMetricsUECountType.UE_SAVED)
            }
        }.reportResult(TAG)
    }

    private fun deleteUrl(db: SQLiteDatabase, url: String) {
        runCatching {
            // Deletes by exact url match.
            val removeCount = db.delete(Entry.TABLE_NAME, "${Entry.COLUMN_URL} = ?", arrayOf(url))
            L.b(TAG, "tRemove count $removeCount")
        }.reportResult(TAG)
    }

    override fun onCreate(db: SQLiteDatabase?) {
        // Uses the same monitor as the @Synchronized methods. The lock is reentrant, so onCreate
        // can run inside their writableDatabase calls.
        synchronized(this@LoggingDatabaseHelper) {
            runCatching {
                L.f(TAG, "TemplateDatabaseHelper.onCreate")
                // SQLite does not enforce the CHAR(50) length, so longer urls are stored in full.
                db?.execSQL(
                    "CREATE TABLE IF NOT EXISTS `" + Entry.TABLE_NAME + "` "
                            + "(" + Entry.COLUMN_URL + " CHAR(50) PRIMARY KEY NOT NULL," +
                            Entry.COLUMN_ATTEMPT_TIMES + " INTEGER NOT NULL," +
                            Entry.COLUMN_TIMESTAMP + " INTEGER" +
                            ");"
                )
            }.reportResult(TAG)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        synchronized(this@LoggingDatabaseHelper) {
            runCatching {
                L.f(TAG, "TemplateDatabaseHelper.onUpgrade")
                db?.execSQL("DROP TABLE IF EXISTS " + Entry.TABLE_NAME + ";")
            }.reportResult(TAG)
        }
    }
}
