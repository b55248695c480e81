/*
 * Queries the package manager about other apps and opens URLs as browsable intents, turning
 * failures into an empty string or false instead of throwing.
 */
package com.telvilia.mobile.payment.internal.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object WebviewUtil {

	/**
	 * 주어진 앱의 버전명을 리턴함. 찾을 수 없으면 빈 문자열.
	 */
	fun getAppVersionName(context: Context, packageName: String?): String {
		if(packageName == null) return ""

		return try {
			// An unknown package and a null version name both end as an empty string.
			context.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
		} catch(e: PackageManager.NameNotFoundException) {
			""
		}
	}

	fun isPackageInstalled(context: Context, packageName: String?): Boolean {
		// Null or empty names return false without a lookup.
		if(packageName != null && packageName.isNotEmpty()) {
			try {
				context.packageManager.getApplicationInfo(packageName, 0)?.run {
					return true
				}
			} catch(e: PackageManager.NameNotFoundException) {
			}
		}

		return false
	}

	fun tryOpenUrlInBrowser(context: Context, url: String?) =
		Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
			addCategory(Intent.CATEGORY_BROWSABLE)
		}.let { intent ->
				try {
					// Any exception from startActivity, such as no activity matching the intent,
					// gives false.
					context.startActivity(intent)
					true
				} catch(e: Exception) {
					false
				}
		}
}
