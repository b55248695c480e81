/*
 * One-call initializer that takes a non-null Context; callers must handle its two checked
 * exceptions, for a missing package and for a missing security algorithm.
 */
package com.telvilia.mobile.commonui.module;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;

public interface KakaoShareLazyInitializer {

    void initialize(@NotNull Context context) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException;

}
