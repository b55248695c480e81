package com.google.mlkit.genai.common;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.mlkit_genai_common.zzb;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@KeepForSdk
public abstract class BaseRequest {
	@KeepForSdk
	public abstract @Nullable Integer getOverrideRequestKind();

	/**
	 * Returns the override request kind, or 0 when getOverrideRequestKind() gives null.
	 */
	@KeepForSdk
	public int getOverrideRequestKindOrDefault() {
		return ((Integer) zzb.zzb(getOverrideRequestKind()).zza(0)).intValue();
	}

	/**
	 * Type-use marker for values that are meant as override request kinds.
	 */
	@KeepForSdk
	@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
	public @interface OverrideRequestKind {
	}
}
