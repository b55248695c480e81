/*
 * Decides whether and which two-step push opt-in popup to show from a landing URI, fetches its
 * content, and posts the resulting push settings to a server. `showPopup` fetches a
 * `TwoStepPushOptInVO` and hands it to `showPopupInner`. That method either skips straight to the
 * second popup when notifications are already on under theme "V1", or shows a first popup chosen
 * by the current notification state. Accepting the first popup, or coming back from system
 * settings with notifications on, posts "on" statuses and opens the second popup. The caller's
 * callback fires once, when the last popup shown is dismissed.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.impl

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpContext
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.extension.disposeIfActive
import com.telvilia.mobile.domain.mlp.extension.isValidLandingUrl
import com.telvilia.mobile.domain.mlp.extension.createMlpUseCaseFromContext
import com.telvilia.mobile.domain.mlp.extension.createMlpUseCaseWithDataSource
import com.telvilia.mobile.domain.mlp.main.mvvm.datasource.MlpRemotePostDataSource
import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpBaseUseCase
import com.telvilia.mobile.domain.mlp.main.view.fragment.FragmentOnResumeObserver
import com.telvilia.mobile.domain.mlp.main.view.fragment.refactor.DefaultCustomPopup
import com.telvilia.mobile.domain.mlp.mktpopup.common.MarketingPopupData
import com.telvilia.mobile.domain.mlp.mktpopup.common.MarketingPopupHandler
import com.telvilia.mobile.domain.mlp.mktpopup.dto.PushUpdateResponse
import com.telvilia.mobile.domain.mlp.mktpopup.dto.TwoStepPushOptInResponse
import com.telvilia.mobile.domain.mlp.mktpopup.dto.TwoStepPushOptInVO
import com.telvilia.mobile.domain.mlp.mktpopup.view.MlpCustomPopupV2
import com.telvilia.mobile.domain.mlp.model.OptInManager
import com.telvilia.mobile.domain.mlp.monitor.schema.RuntimePermissionDialogueRejectImpression
import com.telvilia.mobile.domain.mlp.popup.MlpCustomViewPopup
import com.telvilia.mobile.domain.mlp.dto.MlpPopupTemplateVO
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

class TwoStepPushOptInHandler(private val networkUtilProvider: NetworkUtilProvider) :
  MarketingPopupHandler {

  companion object {
    const val TAG = "TwoStepPushOptInHandler"
    /**
     * Literal placeholder searched for in the second popup's message texts and replaced with the
     * current formatted time.
     */
    const val TIME_PATTERN = "\${time}"
  }

  /**
   * Shared by the popup fetch and the status update, so starting one disposes any still-active
   * other.
   */
  private var requestDisposable: Disposable? = null

  /**
   * Uses the default locale and a 24-hour clock, giving year.month.day hour:minute with
   * zero-padded fields.
   */
  private fun formatCurrentTime(): String {
    val formatter = SimpleDateFormat("yyyy.MM.dd HH:mm")
    return formatter.format(Date())
  }

  private fun openPushPermissionFlow(activity: Activity,
                                     pushBehavior: PushBehavior,
  ) {
    // The runtime notification permission path is used only on API 33 and above when the config
    // flag allows it; otherwise the system notification settings screen is opened.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && MlpConfig.isRuntimePermissionRequestEnabled()) {
      requestPermissionOrOpenSettings(activity, pushBehavior)
    } else {
      pushBehavior.openNotificationSystemSetting()
    }
  }

  private fun requestNotificationPermission(activity: Activity) {
    // The reject-impression event is sent before the permission dialog is requested, not from its
    // result.
    logPermissionRejectImpression()
    ActivityCompat.requestPermissions(
      activity,
      arrayOf(Manifest.permission.POST_NOTIFICATIONS),
      5
    )
  }

  private fun requestPermissionOrOpenSettings(activity: Activity,
                                              pushBehavior: PushBehavior,
  ) {
    // The permission dialog is requested only when Android reports a rationale should be shown; in
    // every other case the user is sent to system settings.
    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
      requestNotificationPermission(activity)
    } else {
      pushBehavior.openNotificationSystemSetting()
    }
  }

  private fun logPermissionRejectImpression() {
    val event = RuntimePermissionDialogueRejectImpression.Builder().build()
    FluentLogger.createEventBuilder()
      .withSchema(event)
      .send()
  }

  override fun getData(uri: Uri?): MarketingPopupData? {
    // Returns a request only for a non-null URI that passes the landing URL check; its "url" query
    // parameter may itself be null.
    if (uri != null && isValidLandingUrl(uri, networkUtilProvider)) {
      return DataRequest(uri.getQueryParameter("url"))
    }
    return null
  }

  override fun showPopup(activity: Activity?, data: MarketingPopupData?): Boolean {
    if (activity != null && data is DataRequest) {
      // A `FragmentActivity` is required because the popups are built on dialog fragments.
      if (activity !is FragmentActivity) return false

      // Held weakly so the pending fetch does not keep the activity alive; if it is gone on
      // success, `showPopupInner` receives null and shows nothing.
      val activityRef = WeakReference(activity)
      requestDisposable?.disposeIfActive()
      requestDisposable = activity.createMlpUseCaseFromContext(
        TwoStepPushOptInResponse::class
      )(MlpBaseUseCase.Param(data.url, useCache = true))
        .G(AndroidSchedulers.mainThread())
        .subscribe(
          {
            L.d(TAG, "fetch succeed, data:${it.data}")
            showPopupForActivity(activityRef.get(), it.data)
          },
          {
            L.d(TAG, "fetch fail, $it")
          },
        )
    }
    // Always returns false here, since any popup appears later, on the fetch's success.
    return false
  }

  fun showPopupForActivity(
    activity: FragmentActivity?,
    vo: TwoStepPushOptInVO?,
    onPopupShown: ((notificationEnabled: Boolean) -> Unit)? = null,
  ): Boolean {
    return showPopupInner(activity, vo, onPopupShown)
  }

  private fun showPopupInner(
    activity: FragmentActivity?,
    vo: TwoStepPushOptInVO?,
    onPopupShown: ((notificationEnabled: Boolean) -> Unit)?,
  ): Boolean {

    if (activity == null || vo == null) {
      return false
    }
    val mlpContext = activity.applicationContext
    val pushBehavior = EntryPointAccessors.fromApplication(mlpContext, MlpEntryPoint::class.java).pushBehavior

    val pushEnabled = pushBehavior.isNotificationEnabled()
    // Example: notifications on with theme "V1" skips the first popup; notifications on with any
    // other theme shows the marketing confirm popup instead.
    val skipConfirmPopup = pushEnabled && vo.theme == "V1"

    // Push is already allowed on the V1 theme: go straight to the second popup.
    if (skipConfirmPopup) {
      updatePushStatusToServer(
        vo.optInStatusUpdateUrl,
        marketingEnabled = true,
        globalEnabled = true,
      )
      pushBehavior.sendSystemPushSettingsToServer(null)
      showSecondPopup(activity, vo, onPopupShown)
      return false
    }

    val currentActivityRef = WeakReference<Activity>(activity)
    val popup = object : MlpCustomPopupV2() {
      // True only for the device opt-in popup, which waits for the user to return from
      // notification settings.
      var awaitingResume = false
      // Set when this popup has already started the second popup, which then owns the final
      // callback.
      var handled = false

      override fun onLayoutReady() {
        super.onLayoutReady()
        if (!awaitingResume) return
        dialogFragment?.let { dialog ->
          val observer = FragmentOnResumeObserver(dialog)
          // On each resume, checks whether notifications were enabled meanwhile; the observer
          // keeps running until that happens.
          observer.setOnResumeListener { _ ->
            @Suppress("NAME_SHADOWING")
            val pushEnabled = pushBehavior.isNotificationEnabled()
            if (pushEnabled) {
              observer.stop()
              updatePushStatusToServer(
                vo.optInStatusUpdateUrl,
                marketingEnabled = true,
                globalEnabled = true,
              )
              pushBehavior.sendSystemPushSettingsToServer(null)
              showSecondPopup(currentActivityRef.get() as? FragmentActivity, vo, onPopupShown)
              // Set before dismissing so `onPopupDismissed` below does not also invoke the
              // callback.
              handled = true
              dismissPopup()
            }
          }
          observer.start()
        }
      }

      override fun onPopupDismissed() {
        super.onPopupDismissed()
        // Reports the notification state only when this first popup ends the flow.
        if (!handled) {
          onPopupShown?.invoke(pushBehavior.isNotificationEnabled())
        }
      }
    }

    // Notification state selects the template: enabled shows the marketing confirm popup, disabled
    // shows the device opt-in popup.
    var currentTemplate: MlpPopupTemplateVO?
    if (pushBehavior.isNotificationEnabled()) {
      popup.awaitingResume = false
      ComponentLogFacade.sendExposureLogsForObject(vo.marketingConfirmPopup?.logging)
      currentTemplate = vo.marketingConfirmPopup
    } else {
      popup.awaitingResume = true
      ComponentLogFacade.sendExposureLogsForObject(vo.deviceOptInPopup?.logging)
      currentTemplate = vo.deviceOptInPopup
    }

    val checkBoxInfo = currentTemplate?.checkBoxInfo
    // The checkbox state is the inverse of the stored opt-in flag, matching
    // `onMarketingCheckedChanged`, which stores the inverse of the new checked state.
    checkBoxInfo?.checked = !OptInManager.isOptedIn()

    popup.template = currentTemplate
    popup.popupType = "default"
    popup.primaryActionHandler =
      { actionVO: ActionVO, _: MlpCustomViewPopup ->
        val accepted = actionVO is CoupangSchemeActionVO && !actionVO.data?.scheme.isNullOrEmpty()

        if (!accepted) {
          // With notifications still off, the permission flow is opened and the popup stays for
          // the resume check above.
          if (!pushBehavior.isNotificationEnabled()) {
            openPushPermissionFlow(activity, pushBehavior)
            true
          } else {
            updatePushStatusToServer(
              vo.optInStatusUpdateUrl,
              marketingEnabled = true,
              globalEnabled = true,
            )
            pushBehavior.sendSystemPushSettingsToServer(null)
            showSecondPopup(
              activity,
              vo,
              onPopupShown,
            )
            // Marked handled so dismissing this popup leaves the callback to the second popup.
            popup.handled = true
            false
          }
        } else {
          false
        }
      }

    // Captured as a `val` so the listener refers to the template chosen above.
    val initialTemplate = currentTemplate
    popup.checkedChangeListener = object : RdsCompoundButton.OnCheckedChangeListener {
      override fun onCheckedChanged(buttonView: RdsCompoundButton, isChecked: Boolean) {
        // Runs the outer class's method explicitly.
        this@TwoStepPushOptInHandler.onMarketingCheckedChanged(isChecked, initialTemplate)
      }
    }

    popup.createPopup(activity)
    return true
  }

  private fun showSecondPopup(
    context: Context?,
    vo: TwoStepPushOptInVO?,
    onPopupShown: ((notificationEnabled: Boolean) -> Unit)?,
  ): Boolean {
    if (context == null || vo == null) {
      return false
    }
    val mlpContext = context.applicationContext
    val pushBehavior = EntryPointAccessors.fromApplication(mlpContext, MlpEntryPoint::class.java).pushBehavior

    // Returning no custom view leaves the content to the template.
    val popup = object : DefaultCustomPopup() {
      override fun createContentView(context: Context): View? {
        return null
      }

      override fun onPopupDismissed() {
        super.onPopupDismissed()
        // Invoked on every dismissal, reporting whether notifications are enabled at that moment.
        onPopupShown?.invoke(pushBehavior.isNotificationEnabled())
      }
    }
    // Replaces the time placeholder in the plain message and in the text of rich-text items; items
    // of other types are kept as they are.
    popup.template = vo.marketingOptInPopup?.also { it.message?.also { msg-> it.message = msg.replace(TIME_PATTERN, formatCurrentTime()) }
      it.messageExpression = it.messageExpression?.map { item ->
        if (item is RdsTextRichTextItemVO) {
          (item.data as? TextVO)?.apply {
            this.text = (item.data as? TextVO)?.text?.replace(TIME_PATTERN, formatCurrentTime())
          }
          item
        } else
          item
      } as? ArrayList<RichTextItemVO>
    }
    popup.popupType = "default"
    popup.createPopup(context)

    // The exposure log is sent after the popup is created, whereas the first popup's log is sent
    // before.
    ComponentLogFacade.sendExposureLogsForObject(vo.marketingOptInPopup?.logging)

    return true
  }

  private fun updatePushStatusToServer(
    url: String?,
    marketingEnabled: Boolean,
    globalEnabled: Boolean,
  ) {
    // A null URL sends nothing and leaves any earlier request running.
    if (url == null) return

    // Disposed before the entry point checks, so an earlier request is cancelled even when no new
    // one can be made.
    requestDisposable?.disposeIfActive()

    val network = MlpContext.entryPoint?.network ?: return
    val deviceUser = MlpContext.entryPoint?.deviceUser ?: return

    // Posts both flags as "on" or "off"; every call in this class passes true for both, sending
    // "on" and "on".
    requestDisposable = PushUpdateResponse::class.createMlpUseCaseWithDataSource(
      MlpRemotePostDataSource(
        network,
        deviceUser,
        mapOf(
          "marketingPush" to if (marketingEnabled) "on" else "off",
          "push" to if (globalEnabled) "on" else "off",
        ),
      )
    )(
      MlpBaseUseCase.Param(url = url),
    ).G(AndroidSchedulers.mainThread()).subscribe(
      { L.d("updatePushStatusToServer", "fetch succeed") },
      { L.d("updatePushStatusToServer", "fetch fail") },
    )
  }

  fun onMarketingCheckedChanged(isChecked: Boolean, vo: MlpPopupTemplateVO?) {
    // A checked box stores opt-in as false; only checking, not unchecking, sends the click log.
    OptInManager.setOptIn(!isChecked)
    if (isChecked) {
      logMarketingClick(vo?.checkBoxInfo?.logging)
    }
  }

  fun logMarketingClick(vo: LoggingVO?) {
    ComponentLogFacade.sendClickLogs(vo)
  }

  /**
   * Wraps the landing URL's "url" parameter as the request URL for the popup content fetch.
   */
  private data class DataRequest(val url: String?) : MarketingPopupData.Content() {
    override fun getRequestUrl(): String? {
      return url
    }
  }
}
