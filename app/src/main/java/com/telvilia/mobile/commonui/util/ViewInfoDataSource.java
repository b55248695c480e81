/*
 * Contract for any source that supplies a non-null map of string keys to arbitrary view values.
 */
package com.telvilia.mobile.commonui.util;

import android.annotation.SuppressLint;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

@SuppressLint({"CoupangRestrictedPackage"})
public interface ViewInfoDataSource {
    @NotNull
    Map<String, Object> viewInfo();
}
