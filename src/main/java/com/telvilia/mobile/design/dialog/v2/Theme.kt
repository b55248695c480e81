/*
 * Picks the dialog theme resource by asking the dialog behavior for its light or dark variant,
 * based on whether the current configuration has night mode set.
 */
package com.telvilia.mobile.design.dialog.v2

import android.content.Context
import android.content.res.Configuration

/** 根据是否处于深色模式返回对话框主题资源 */
fun resolveThemeRes(context: Context, dialogBehavior: DialogBehavior): Int {
    return dialogBehavior.getThemeRes(isDarkMode(context))
}

/** 返回是否处于深色模式 */
fun isDarkMode(context: Context): Boolean {
    return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES) != 0
}
