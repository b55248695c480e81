/*
 * Keeps DCO templates in one SQLite table, one row per templateId, and converts between rows and
 * DcoTemplate objects. saveTemplate and saveTemplates write through insertTemplate, while
 * findTemplateById and listTemplates query the table and build their results with readTemplates.
 * Every public method is synchronized on the helper, so reads and writes from different threads
 * run one at a time. The schema version comes from the constructor, and raising it makes onUpgrade
 * drop and recreate the table, which discards all stored rows.
 */
package com.telvilia.mobile.ads.dco.cache.storage.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.telvilia.mobile.ads.dco.cache.model.DcoDevice
import com.telvilia.mobile.ads.dco.cache.model.DcoTemplate
import com.telvilia.mobile.ads.dco.cache.util.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class TemplateDatabaseHelper(context: Context, version: Int) :
	SQLiteOpenHelper(context, DATABASE_NAME, null, version) {

	private val gson: Gson by lazy { Gson() }

	/**
	 * Reads from the cursor's current position to the end and appends one template per row;
	 * devices is passed as null and the templateDevices string goes into updatedAt, the same
	 * pairing insertTemplate writes.
	 */
	private fun readTemplates(cur: Cursor, out: MutableList<DcoTemplate>) {
		while (cur.moveToNext()) {
			val templateId = cur.getString(cur.getColumnIndexOrThrow(TemplateEntry.COLUMN_ID))
			val status = cur.getString(cur.getColumnIndexOrThrow(TemplateEntry.COLUMN_STATUS))
			val contents = cur.getString(cur.getColumnIndexOrThrow(TemplateEntry.COLUMN_CONTENTS))
			val deviceStr = cur.getString(cur.getColumnIndexOrThrow(TemplateEntry.COLUMN_DEVICES))

			out.add(DcoTemplate(templateId, status, contents, null, updatedAt = deviceStr))
		}
	}

	private fun insertTemplate(db: SQLiteDatabase, t: DcoTemplate) {
		val values = ContentValues()
		values.put(TemplateEntry.COLUMN_ID, t.templateId)
		values.put(TemplateEntry.COLUMN_STATUS, t.status)
		values.put(TemplateEntry.COLUMN_CONTENTS, t.contents)
		values.put(TemplateEntry.COLUMN_DEVICES, t.updatedAt)
		// replace inserts a new row or overwrites the row that has the same templateId, so saving
		// a template twice leaves one row.
		db.replace(TemplateEntry.TABLE_NAME, null, values)
	}

	@Synchronized
	fun saveTemplate(t: DcoTemplate) {
		val db = writableDatabase
		insertTemplate(db, t)
	}

	@Synchronized
	fun saveTemplates(ts: Collection<DcoTemplate?>) {
		val db = writableDatabase
		// Nulls are skipped; if anything throws before setTransactionSuccessful, endTransaction
		// rolls back every row written in this call.
		db.beginTransaction()
		try {
			for (it in ts) {
				it?.let { insertTemplate(db, it) }
			}
			db.setTransactionSuccessful()
		} finally {
			db.endTransaction()
		}
	}

	@Synchronized
	fun findTemplateById(id: String): DcoTemplate? {
		val selection = "${TemplateEntry.COLUMN_ID} = ?"
		val selectionArgs = arrayOf(id)
		var cur: Cursor? = null
		try {
			// templateId is the primary key, so at most one row matches, and an unknown id returns
			// null.
			cur = readableDatabase.query(TemplateEntry.TABLE_NAME, null, selection, selectionArgs, null, null, "${TemplateEntry.COLUMN_ID} DESC")

			val list = mutableListOf<DcoTemplate>()
			cur?.let { readTemplates(it, list) }
			return list.getOrNull(0)
		} finally {
			cur?.close()
		}
	}

	@Synchronized
	fun listTemplates(offset: Int, limit: Int): List<DcoTemplate> {
		var cur: Cursor? = null
		val result = mutableListOf<DcoTemplate>()

		try {
			// The limit string uses SQLite's offset,count form: offset 600 with limit 300 returns
			// the 601st to 900th rows in descending templateId order.
			cur = readableDatabase.query(
				TemplateEntry.TABLE_NAME,
				null,
				null,
				null,
				null,
				null,
				"${TemplateEntry.COLUMN_ID} DESC",
				"$offset,$limit"
			)
			cur?.let { readTemplates(it, result) }

		} finally {
			cur?.close()
		}
		return result
	}

	override fun onCreate(db: SQLiteDatabase?) {
		Log.i(Constants.TAG, "TemplateDatabaseHelper.onCreate");
		db?.execSQL("CREATE TABLE IF NOT EXISTS `templates` (templateId CHAR PRIMARY KEY,status TEXT,contents TEXT,templateDevices TEXT);")
	}

	override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
		Log.i(Constants.TAG, "TemplateDatabaseHelper.onUpgrade");
		db?.execSQL("DROP TABLE IF EXISTS templates;");
		// recreate the dropped table so later queries find it
		onCreate(db)
	}

	companion object {
		const val DATABASE_NAME = "DcoTemplates.db"

		object TemplateEntry {
			const val TABLE_NAME = "templates"
			const val COLUMN_ID = "templateId"
			const val COLUMN_STATUS = "status"
			const val COLUMN_CONTENTS = "contents"
			const val COLUMN_DEVICES = "templateDevices"

			private val devicesListType: Type = object : TypeToken<List<DcoDevice>>() {}.type
		}
	}
}
