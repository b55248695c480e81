/*
 * Builds a CallerInformation describing the app that started sign-in, using the caller's
 * ComponentName for its class and package and PackageUtils lookups for the installer, signature
 * hash and label. When no caller component is known, it returns an empty object rather than null.
 */
package com.telvilia.mobile.domain.member.auth.model.source;

import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.auth.PackageUtils;
import com.telvilia.mobile.domain.member.auth.model.vo.CallerInformation;

public class SignInCallerDataSource {
    @NonNull
    private Context context;
    @Nullable
    private ComponentName callerComponent;

    public SignInCallerDataSource(@NonNull Context context, @Nullable ComponentName callerComponent) {
        this.context = context;
        this.callerComponent = callerComponent;
    }

    @NonNull
    public CallerInformation getCallerInformation() {
        CallerInformation callerInformation = new CallerInformation();
        // getCallingActivity yields null unless the activity was started for a result; then every
        // field of the returned object keeps its default.
        if (callerComponent != null) {
            String packageName = callerComponent.getPackageName();
            callerInformation.setClassName(callerComponent.getClassName());
            callerInformation.setPackageName(callerComponent.getPackageName());
            callerInformation.setInstaller(PackageUtils.getInstallerPackage(context, packageName));
            callerInformation.setSignature(PackageUtils.getSignatureHash(context, packageName));
            callerInformation.setApplicationName(PackageUtils.getApplicationLabel(context, packageName));

        }
        return callerInformation;
    }
}
