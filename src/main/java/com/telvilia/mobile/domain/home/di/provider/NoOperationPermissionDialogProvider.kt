/*
 * Implements PermissionDialogProvider by returning null for every context, so it never supplies a
 * permission dialog.
 */
package com.telvilia.mobile.domain.home.di.provider

import android.content.Context

class NoOperationPermissionDialogProvider: PermissionDialogProvider {

    override fun permissionDialog(context: Context) = null
}
