/*
 * Shows a home-screen guide asking the user to turn on device notifications, and a redirect
 * variant that sends the user to notification settings before following a scheme. getData reads
 * the guide's image and button texts from deeplink query parameters, and showPopup picks the
 * dialog path or the redirect path by the data's type. Both paths get PushBehavior through the
 * Hilt entry point and do nothing visible when notifications are already on. Acceptance goes
 * through openPushSettings, which picks the runtime permission request or the system settings
 * screen. Each user action is logged through the schema logger or a FluentLogger event, as config
 * chooses.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.impl

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.extension.findPageContainer
import com.telvilia.mobile.domain.mlp.mktpopup.common.MarketingPopupData
import com.telvilia.mobile.domain.mlp.mktpopup.common.MarketingPopupHandler
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger
import com.telvilia.mobile.domain.mlp.monitor.schema.HomePushGuideAcceptClick
import com.telvilia.mobile.domain.mlp.monitor.schema.HomePushGuideRejectClick
import com.telvilia.mobile.domain.mlp.monitor.schema.MarketingSplashPopupHomepage
import com.telvilia.mobile.domain.mlp.monitor.schema.RuntimePermissionDialogueRejectImpression
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import dagger.hilt.android.EntryPointAccessors
import java.lang.ref.WeakReference

class PushDeviceOptInHandler : MarketingPopupHandler {
    companion object {
        /**
         * Popup reason, page name and domain sent in the FluentLogger fallback events.
         */
        const val POPUP_REASON_DEVICE_LEVEL = "device_level"
        const val PAGE_NAME_HOME = "home"
        const val DOMAIN_HOME = "home"
        /**
         * getData uses this when the deeplink has no imageUrl parameter, so data built there
         * always carries an image URL.
         */
        const val DEFAULT_IMAGE_URL =
            "http://images.example/image/mobile_app/v3/icons/android/xxhdpi/PUSH_DEVICE_OPTIN_GUIDE_IMAGE.png"
    }

    /**
     * Puts the inflated guide layout in as the dialog's whole view, on an AppCompat dialog theme.
     * The window background is made transparent so only the layout's own drawing shows.
     */
    private fun createDialog(activity: Activity, contentView: View): AlertDialog {
        return AlertDialog.Builder(
            ContextThemeWrapper(
                activity,
                com.google.android.material.R.style.Theme_AppCompat_Dialog
            )
        )
            .create()
            .apply {
                setView(contentView)
                window?.setBackgroundDrawableResource(R.color.rds_transparent)
            }
    }

    private fun dismissDialog(dialog: AlertDialog) {
        dialog.dismiss()
    }

    private fun openPushSettings(activity: Activity, pushBehavior: PushBehavior) {
        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older devices, or
        // builds with the config switch off, go straight to the system notification settings.
        if (Build.VERSION.SDK_INT >= 33 && MlpConfig.isNotificationPermissionRequestEnabled()) {
            handleNotificationPermission(activity, pushBehavior)
        } else {
            pushBehavior.openNotificationSystemSetting()
        }
    }

    private fun requestNotificationPermission(activity: Activity) {
        // This impression is logged every time the permission request is issued, before the system
        // dialog appears.
        logPermissionRejectImpression()
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            5
        )
    }

    private fun handleNotificationPermission(activity: Activity, pushBehavior: PushBehavior) {
        // The platform returns false both before the first request and after a permanent denial,
        // so both cases land in system settings. Only after an earlier ordinary denial is the
        // permission asked for again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
            requestNotificationPermission(activity)
        } else {
            pushBehavior.openNotificationSystemSetting()
        }
    }


    /**
     * Each log helper uses the schema logger when enabled and otherwise sends a FluentLogger event
     * built from the companion constants; the reject event sets no domain, unlike the accept
     * event.
     */
    private fun logAcceptClick() {
        if (MlpConfig.isSchemaLoggerEnabled()) {
            MlpSchemaLogger.getInstance().logHomePushAccept()
        } else {
            FluentLogger.createEventBuilder()
                .withData(
                    HomePushGuideAcceptClick.Builder()
                        .setPageName(PAGE_NAME_HOME)
                        .setDomain(DOMAIN_HOME)
                        .setPopupReason(POPUP_REASON_DEVICE_LEVEL)
                        .setIsPopup(true)
                        .build()
                )
                .send()
        }
    }

    private fun logRejectClick() {
        if (MlpConfig.isSchemaLoggerEnabled()) {
            MlpSchemaLogger.getInstance().logHomePushReject()
        } else {
            FluentLogger.createEventBuilder()
                .withData(
                    HomePushGuideRejectClick.Builder()
                        .setPageName(PAGE_NAME_HOME)
                        .setPopupReason(POPUP_REASON_DEVICE_LEVEL)
                        .setIsPopup(true)
                        .build()
                )
                .send()
        }
    }

    private fun logSplashImpression() {
        if (MlpConfig.isSchemaLoggerEnabled()) {
            MlpSchemaLogger.getInstance().logMarketingSplashPopup()
        } else {
            FluentLogger.createEventBuilder()
                .withData(
                    MarketingSplashPopupHomepage.Builder().setPopupReason(POPUP_REASON_DEVICE_LEVEL).build()
                )
                .send()
        }
    }

    private fun logPermissionRejectImpression() {
        if (MlpConfig.isSchemaLoggerEnabled()) {
            MlpSchemaLogger.getInstance().logPermissionDialogueReject()
        } else {
            FluentLogger.createEventBuilder()
                .withData(
                    RuntimePermissionDialogueRejectImpression.Builder().build()
                )
                .send()
        }
    }

    /**
     * Returns true only when notifications are off and the dialog was shown; if they are already
     * on, nothing is logged or shown and the result is false.
     */
    private fun showGuideDialog(
        activity: Activity, imageUrl: String?,
        acceptText: CharSequence?, cancelText: CharSequence?
    ): Boolean {
        val context: Context = activity.applicationContext
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            MlpEntryPoint::class.java
        )
        val pushBehavior: PushBehavior = entryPoint.getPushBehavior()
        if (!pushBehavior.isNotificationEnabled) {
            logSplashImpression()
            val contentView: View =
                activity.layoutInflater.inflate(R.layout.push_device_opt_in_guide, null)
            val dialog: AlertDialog = createDialog(activity, contentView)
            // Back press may cancel the dialog, but a touch outside it does not.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            // The dialog is shown before its views are filled in. Later text and listener changes
            // still appear, because contentView is the same instance the dialog holds.
            TouchHookDispatcher.showDialog(dialog)
            // A null imageUrl, or a layout without popup_image, leaves the layout's own image.
            // Data from getData never has a null imageUrl.
            if (imageUrl != null) {
                val imageView: ImageView? = contentView.findViewById(R.id.popup_image)
                imageView?.let {
                    ImageLoader.requesterFromActivity(activity)
                        .load(imageUrl)
                        .into(imageView)
                }
            }
            val cancelView: TextView = contentView.findViewById(R.id.btn_cancel)
            // Null or empty texts keep the layout's labels. Example: a deeplink with only
            // acceptText=Allow shows Allow on the accept button and the layout's cancel label.
            if (!cancelText.isNullOrEmpty()) {
                cancelView.setText(cancelText)
            }
            // Cancel logs the reject, hides the content and dismisses the dialog; it never opens
            // settings.
            ClickHookDispatcher.setOnClickListener(cancelView) {
                logRejectClick()
                contentView.setVisibility(View.GONE)
                dismissDialog(dialog)
            }
            val acceptView =
                contentView.findViewById<ContainerButton>(R.id.btn_accept)
            acceptView?.let {
                if (!acceptText.isNullOrEmpty()) {
                    acceptView.setText(acceptText)
                }
                ClickHookDispatcher.setOnClickListener(acceptView) {
                    logAcceptClick()
                    contentView.setVisibility(View.GONE)
                    dismissDialog(dialog)
                    // Settings open after dismissal, so the dialog is gone before the permission
                    // dialog or settings screen appears.
                    openPushSettings(activity, pushBehavior)
                }

            }
            return true
        }
        return false
    }

    /**
     * Returns true when notifications were off and the settings flow started. Returns false for a
     * null activity, or when notifications were already on, in which case the redirect has already
     * run.
     */
    private fun showRedirectPushDeviceOptIn(
        activity: Activity?,
        scheme: String?,
        finish: Boolean
    ): Boolean {
        if (activity == null) {
            return false
        }
        val context: Context = activity.applicationContext
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            MlpEntryPoint::class.java
        )
        val pushBehavior: PushBehavior = entryPoint.getPushBehavior()
        // The follow-up lambda and the resume observer reach the activity only through this weak
        // reference, so they don't keep it alive while the user is in settings. If it has been
        // collected, the scheme is skipped.
        val ref: WeakReference<Activity> = WeakReference(activity)
        // Reports system push settings to the server. Then, if the activity is alive and scheme is
        // non-empty, it opens the scheme, and finishes the activity when finish is set and a page
        // container is found.
        val r: (() -> Unit) =
            {
                pushBehavior.sendSystemPushSettingsToServer(null)
                ref.get()?.let { activity ->
                    if (!scheme.isNullOrEmpty()) {
                        entryPoint.getSchemeHandler().handleUrl(activity, scheme)
                        if (finish && activity.findPageContainer() != null) {
                            activity.finish()
                        }
                    }
                }
            }
        if (!pushBehavior.isNotificationEnabled) {
            openPushSettings(activity, pushBehavior)
            // On resume the observer detaches itself and runs the redirect only if notifications
            // are now on; if they stayed off, nothing is reported and no scheme opens.
            object : OnResumeObserver() {
                override fun onResumed() {
                    ref.get()?.let {
                        detach(it)
                    }
                    if (pushBehavior.isNotificationEnabled) {
                        r()
                    }
                }
            }.attach(activity, false)
            return true
        } else {
            // Here the report and redirect run at once, yet false is returned even though the
            // scheme was handled.
            r()
            return false
        }
    }

    /**
     * A null deeplink gives null. Otherwise imageUrl falls back to DEFAULT_IMAGE_URL, and a
     * missing cancelText or acceptText stays null.
     */
    override fun getData(deeplink: Uri?): MarketingPopupData? {
        return deeplink?.let {
            val imageUrl = it.getQueryParameter("imageUrl") ?: DEFAULT_IMAGE_URL
            val cancelText = it.getQueryParameter("cancelText")
            val acceptText = it.getQueryParameter("acceptText")
            PushDeviceOptInData(imageUrl, cancelText, acceptText)
        }
    }

    /**
     * Any other type, null data, or guide data without an activity returns false. The redirect
     * path gets a null activity as is and checks it itself.
     */
    override fun showPopup(activity: Activity?, data: MarketingPopupData?): Boolean {
        return when (data) {
            is RedirectPushDeviceOptInData -> {
                showRedirectPushDeviceOptIn(activity, data.redirectScheme, data.finish == true)
            }
            is PushDeviceOptInData -> {
                activity?.let {
                    showGuideDialog(activity, data.imageUrl, data.acceptText, data.cancelText)
                } ?: false
            }
            else -> {
                false
            }
        }
    }

}
