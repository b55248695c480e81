/*
 * Builds a CallerInformation for a component, using the package provider to look up installer, key
 * hash and application name by package name.
 */
package com.telvilia.mobile.auth.model.source;

import android.content.ComponentName;
import android.content.Context;

import com.telvilia.mobile.auth.model.vo.CallerInformation;
import com.telvilia.mobile.common.util.PackageProvider;

public class SignInCallerDataSource {
	private Context context;
	private ComponentName componentName;
	private PackageProvider packageProvider;

	public SignInCallerDataSource(Context context, ComponentName componentName, PackageProvider packageProvider) {
		this.context = context;
		this.componentName = componentName;
		this.packageProvider = packageProvider;
	}

	/**
	 * With a null component every field keeps its default, null strings and an application name of
	 * unknown, so isSignInAllowed then passes only when hasRedirectUri is true.
	 */
	public CallerInformation collectCallerInformation() {
		CallerInformation callerInformation = new CallerInformation();

		if (componentName != null) {
			String packageName = componentName.getPackageName();
			callerInformation.setClassName(componentName.getClassName());
			callerInformation.setPackageName(componentName.getPackageName());
			callerInformation.setInstaller(packageProvider.getInstallerFromPackage(context, packageName));
			callerInformation.setSignature(packageProvider.getKeyHashFromPackage(context, packageName));
			callerInformation.setApplicationName(packageProvider.getApplicationNameFromPackage(context, packageName));
		}

		return callerInformation;
	}
}
