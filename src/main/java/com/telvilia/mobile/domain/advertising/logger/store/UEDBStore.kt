/*
 * Persists queued ad events in SQLite, with one table per UEStoreItem.Type named "ue_" plus the
 * type name and keyed by url. insertOrUpdate hands the write to logExecutor, while get, remove and
 * handle work on the calling thread; handle applies a batch inside one transaction. Most steps run
 * inside runCatching and pass the result to reportResult, so failures are reported rather than
 * thrown. A schema version change or a delete that leaves its row behind drops every table and
 * recreates it empty.
 */
package com.telvilia.mobile.domain.advertising.logger.store

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.SystemClock
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetrics
import com.telvilia.mobile.domain.advertising.logger.metrics.AdMetricsUECountType
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor
import com.telvilia.mobile.domain.advertising.util.logError
import com.telvilia.mobile.domain.advertising.util.reportResult
import com.telvilia.mobile.foundation.util.L

/**
 * The database name joins TAG and postFix with "_": a postFix of "x" gives "ue_store.db_x", and a
 * null postFix is written out as "null", giving "ue_store.db_null".
 */
class UEDBStore(
		private val context: Context,
		private val logExecutor: LogExecutor,
		private val adMetrics: AdMetrics,
		postFix: String? = null
) :
		SQLiteOpenHelper(context, listOf(TAG, postFix).joinToString(separator = "_"), null, DB_VERSION),
		UEUnitStore {

	companion object {
		const val TAG = "ue_store.db"

		const val DB_VERSION = 2

		private fun UEDBStore.insertItem(item: UEStoreItem) = runCatching {
			val start = SystemClock.elapsedRealtime()
			val database = writableDatabase

			replaceItem(database, item)
			L.b(TAG, "db insert cost(${SystemClock.elapsedRealtime() - start})")
			// UE_SAVED is counted only on the first save (attemptTimes 0), so re-saving a retried
			// item does not count it again.
			if (item.attemptTimes == 0) {
				adMetrics.increment(item, AdMetricsUECountType.UE_SAVED)
			}
		}.also { it.reportResult(TAG) }

		object Entry {
			const val TABLE_NAME = "ue"
			const val COLUMN_URL = "url"
			const val COLUMN_EVENT_ID = "eventId"
			const val COLUMN_ATTEMPT_TIMES = "attempt_times"
			const val COLUMN_TYPE = "type"
			const val COLUMN_PAYLOAD = "payload"
			const val COLUMN_TIMESTAMP = "timestamp"
			const val COLUMN_EXT = "ext"
		}
	}

	@Synchronized
	override fun insertOrUpdate(item: UEStoreItem) {
		// The lock covers only handing the task to the executor; insertItem runs later on the
		// executor's thread.
		logExecutor.workExecute {
			insertItem(item)
		}
	}

	@Synchronized
	override fun get(type: Int, limit: Int): List<UEStoreItem> {
		return queryItems(type, 0, limit)
	}

	@Synchronized
	override fun remove(item: UEStoreItem) {
		runCatching {
			val database = writableDatabase
			deleteItem(database, item)

			// If the row is still there after the delete, the whole store is dropped and
			// recreated, so all stored items are lost.
			if (exists(item)) {
				logError("Enriched remove logging from DB store failed")
				dropAllTables(null)
			}
		}.also {
			it.reportResult(TAG)
		}
	}

	@Synchronized
	override fun onCreate(db: SQLiteDatabase?) {
		runCatching {
			L.f(TAG, "UEDBStore.onCreate")
			UEStoreItem.Type.values().forEach { type ->
				db?.execSQL(
						"CREATE TABLE IF NOT EXISTS ${getTableName(type)}" +
								" (${Entry.COLUMN_URL} TEXT PRIMARY KEY NOT NULL," +
								"${Entry.COLUMN_EVENT_ID} TEXT," +
								"${Entry.COLUMN_ATTEMPT_TIMES} INTEGER NOT NULL," +
								"${Entry.COLUMN_TYPE} INTEGER NOT NULL," +
								"${Entry.COLUMN_PAYLOAD} TEXT," +
								"${Entry.COLUMN_TIMESTAMP} INTEGER," +
								"${Entry.COLUMN_EXT} TEXT);"
				)
			}
		}.also {
			it.reportResult(TAG)
		}
	}

	@Synchronized
	override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
		runCatching {
			L.f(TAG, "UEDBStore.onUpgrade")
			// No migration: any version change discards all stored rows.
			dropAllTables(db)
		}.also {
			it.reportResult(TAG)
		}
	}

	@Synchronized
	override fun handle(removed: Collection<UEStoreItem>?, updated: Collection<UEStoreItem>?) {
		runCatching {
			writableDatabase.run {
				beginTransaction()
				try {
					// Updates run before removes, so an item in both collections ends up deleted.
					updated?.forEach { replaceItem(this, it) }
					removed?.forEach { deleteItem(this, it) }
					setTransactionSuccessful()
				} finally {
					endTransaction()
				}
			}
		}.also {
			// On failure, every item in both collections is counted as failed, because the
			// transaction is rolled back.
			if(it.isFailure) {
				adMetrics.incrementAll(removed?.toList(), AdMetricsUECountType.UE_REMOVE_FAILED)
				adMetrics.incrementAll(updated?.toList(), AdMetricsUECountType.UE_UPDATE_FAILED)
			}

			it.reportResult(TAG)
		}
	}

	private fun exists(item: UEStoreItem): Boolean {
		return readableDatabase.query(getTableName(item.type), null, "${Entry.COLUMN_URL} = ?",
				arrayOf(item.url), null, null, null, null).let { cursor ->
					val count = cursor.count
					cursor.close()
					count > 0
				}
	}

	@Synchronized
	fun queryItems(type: Int, offset: Int, limit: Int): List<UEStoreItem> = mutableListOf<UEStoreItem>().apply {
		var cursor: Cursor? = null
		runCatching {
			// The limit clause is "offset,limit", e.g. offset 0 and limit 20 give "0,20"; with no
			// ORDER BY, row order is whatever SQLite returns.
			cursor = readableDatabase.query(getTableName(type), null, null, null,
					null, null, null, "$offset,$limit")

			cursor?.run {
				while (moveToNext()) {
					add(UEStoreItem(
							getString(getColumnIndexOrThrow(Entry.COLUMN_URL)),
							getString(getColumnIndexOrThrow(Entry.COLUMN_EVENT_ID)),
							getInt(getColumnIndexOrThrow(Entry.COLUMN_ATTEMPT_TIMES)),
							getInt(getColumnIndexOrThrow(Entry.COLUMN_TYPE)),
							getString(getColumnIndexOrThrow(Entry.COLUMN_PAYLOAD)),
							getLong(getColumnIndexOrThrow(Entry.COLUMN_TIMESTAMP)),
							getString(getColumnIndexOrThrow(Entry.COLUMN_EXT))
					))
				}
			}
		}.also { it.reportResult(TAG) }

		// The cursor is closed in a separate step, so it is still closed when reading rows fails
		// partway; the rows added so far are returned.
		runCatching {
			cursor?.close()
		}.also { it.reportResult(TAG) }
	}

	// Deletes through the helper's own writable database; the passed one is not used.
	private fun deleteItem(database: SQLiteDatabase, item: UEStoreItem) = runCatching {
		writableDatabase.delete(getTableName(item.type), "${Entry.COLUMN_URL} = ?", arrayOf(item.url))
	}.also {
		it.reportResult(TAG)
	}

	private fun replaceItem(database: SQLiteDatabase, item: UEStoreItem) {
		val values = ContentValues().apply {
			put(Entry.COLUMN_URL, item.url)
			put(Entry.COLUMN_EVENT_ID, item.eventId)
			put(Entry.COLUMN_ATTEMPT_TIMES, item.attemptTimes)
			put(Entry.COLUMN_TYPE, item.type)
			// Null optional fields are left out, and replace then stores them as NULL.
			item.timeStamp?.let { put(Entry.COLUMN_TIMESTAMP, it) }
			item.payload?.let { put(Entry.COLUMN_PAYLOAD, it) }
			item.ext?.let { put(Entry.COLUMN_EXT, it) }
		}

		database.replace(getTableName(item.type), null, values)
	}

	fun dropAllTables(db: SQLiteDatabase?) {
		runCatching {
			val database = db ?: writableDatabase
			// Drops the plain "ue" table as well as each per-type table, then onCreate rebuilds
			// the per-type tables.
			database.execSQL("DROP TABLE IF EXISTS ${Entry.TABLE_NAME};")
			UEStoreItem.Type.values().forEach {
				database.execSQL("DROP TABLE IF EXISTS ${getTableName(it)};")
			}
			onCreate(database)
		}.also {
			it.reportResult(TAG)
		}
	}

	private fun getTableName(type: Int): String {
		val itemType = UEStoreItem.Type.values().let {
			// An out-of-range index falls back to Type.UE, so a type of -1 maps to the "ue_UE"
			// table.
			if (type in it.indices) it[type] else UEStoreItem.Type.UE
		}
		return getTableName(itemType)
	}

	private fun getTableName(type: UEStoreItem.Type): String {
		return "${Entry.TABLE_NAME}_${type.name}"
	}
}
