/*
 * Static helpers that build cache file paths and check cached times against the current wall
 * clock.
 */
package com.telvilia.mobile.cache

import java.io.File
import java.util.Calendar

class CacheUtil {

    companion object {
        @JvmStatic
        fun buildPath(cacheDir: File, dir: String): String =
            cacheDir.toString() + File.separator + dir

        fun buildFilePath(cacheDir: File, dir: String, fileName: String): String =
            cacheDir.toString() + File.separator + dir + File.separator + fileName

        /**
         * A zero cachedTime means nothing was stored and is never expired; otherwise, for example,
         * an entry cached at 10:00 with 30 minutes expires after 10:30.
         */
        fun isExpired(cachedTime: Long, minutes: Int): Boolean {
            val c = Calendar.getInstance()
            c.timeInMillis = cachedTime
            c.add(Calendar.MINUTE, minutes)
            val expiredTime = c.timeInMillis
            return cachedTime != 0L && System.currentTimeMillis() > expiredTime
        }

        /**
         * Compares only the hour of day in the default time zone: 10:59 then 11:00 counts as a
         * change, but 10:15 one day and 10:40 the next does not.
         */
        fun isHourChanged(cachedTime: Long): Boolean {
            if (cachedTime == 0L) return false

            val c = Calendar.getInstance()
            c.timeInMillis = System.currentTimeMillis()
            val currentHour = c[Calendar.HOUR_OF_DAY]

            c.timeInMillis = cachedTime
            val cachedHour = c[Calendar.HOUR_OF_DAY]
            return currentHour != cachedHour
        }
    }
}
