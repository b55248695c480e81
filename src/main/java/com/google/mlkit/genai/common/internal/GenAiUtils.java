package com.google.mlkit.genai.common.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class GenAiUtils {
	/**
	 * True only if the package is installed with versionCode at least 193575; a missing package
	 * gives false.
	 */
	@KeepForSdk
	public static boolean isAiCoreCompatible(@NonNull Context context) {
		try {
			return context.getPackageManager().getPackageInfo("com.google.android.aicore", 0)
					.versionCode >= 193575;
		} catch (PackageManager.NameNotFoundException ignored) {
			return false;
		}
	}

	private GenAiUtils() {
	}
}
