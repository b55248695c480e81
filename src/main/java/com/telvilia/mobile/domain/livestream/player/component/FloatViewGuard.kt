/*
 * Checks whether the app may show floating windows and, when it may not, asks the user through a
 * non-cancelable popup before requesting the permission. The result reaches the caller only
 * through the callback: true at once when permission is already held, false on Cancel, or the
 * outcome of PermissionUtils.requestPermission on Confirm. When showCheckbox is true, the popup
 * shows a never-show box whose state is saved to SpLiveStore on either button, and
 * SpLiveStore.isNeverShowFloatPermission2 makes later checkbox-enabled checks skip the popup.
 */
package com.telvilia.mobile.domain.livestream.player.component

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.component.floatview.interfaces.OnPermissionResult
import com.telvilia.mobile.domain.livestream.player.component.floatview.permission.PermissionUtils
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DefaultTemplatePopupFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup

object FloatViewGuard {

    fun checkFloatPermission(showCheckbox: Boolean, activity: Activity, callback: (Boolean) -> Unit) {
        // With that flag set and showCheckbox true, the current permission state is reported
        // without any dialog, so a denied state returns false.
        if (SpLiveStore.isNeverShowFloatPermission2() && showCheckbox) {
            callback(PermissionUtils.hasPermission(activity))
            return
        }

        if (PermissionUtils.hasPermission(activity)) {
            callback(true)
        } else {
            showPermissionDialog(activity, callback, showCheckbox)
        }
    }

    private fun showPermissionDialog(
        context: Activity,
        block: (Boolean) -> Unit,
        showCheckbox: Boolean
    ) {
        val builder = RdsPopup.DefaultBuilder()
        val contentView: View? = LayoutInflater.from(context).inflate(R.layout.popup_body_float_premission, null)
        val checkBox = contentView?.findViewById<RdsCheckBoxV2?>(R.id.check_never)?.apply {
            setVisible(showCheckbox)
        }
        // The layout is inflated without a parent, and the !! throws if inflation returned null.
        builder.setContentView(contentView!!)
        builder.setTitle(getLocalizedString(R.string.alert_window))
        builder.setCloseIconType(CloseIconType.NONE)
        builder.setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
        builder.setNegativeButtonText(getLocalizedString(R.string.str_cancel))
        builder.setNegativeButtonClickListener { _, popup ->
            block(false)
            if (showCheckbox) {
                SpLiveStore.setNeverShowFloatPermission(checkBox?.isChecked == true)
            }
            popup.dismiss()
        }
        builder.setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
        builder.setPositiveButtonText(getLocalizedString(R.string.str_confirm))
        // The popup is dismissed before the system request starts, and block waits for the
        // permission result instead of being called here.
        builder.setPositiveButtonClickListener { v, popup ->
            popup.dismiss()
            if (showCheckbox) {
                SpLiveStore.setNeverShowFloatPermission(checkBox?.isChecked == true)
            }
            PermissionUtils.requestPermission(context, object : OnPermissionResult {
                override fun permissionResult(isOn: Boolean) {
                    block(isOn)
                }
            })
        }
        (builder.build() as? DefaultTemplatePopupFragment)?.run {
            setCancelable(false)
           showWithDefaultTag(context)
        }
    }

}
