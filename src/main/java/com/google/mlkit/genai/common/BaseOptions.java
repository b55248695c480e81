package com.google.mlkit.genai.common;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.mlkit_genai_common.zzb;

@KeepForSdk
public abstract class BaseOptions {
	@KeepForSdk
	public abstract @Nullable Integer getTargetVersion();

	/**
	 * Returns the target version, or -1 when getTargetVersion() gives null.
	 */
	@KeepForSdk
	public int getTargetVersionOrDefault() {
		return ((Integer) zzb.zzb(getTargetVersion()).zza(-1)).intValue();
	}
}
