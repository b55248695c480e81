/*
 * Builds the address-with-notification title bar, with a bell button that opens the notification
 * page and a badge showing the unread count. While the host activity is resumed, a receiver
 * registered with CountBadgeHandler pushes counts into setNotiBadge. setNotiBadge stores the
 * count, logs an impression and updates the badge text. Pausing disposes the registration, and the
 * stored count is reported later in the click log.
 */
package com.telvilia.mobile.domain.notification.widget

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.gnb.schema.ClickNotificationIcon
import com.telvilia.mobile.commonui.gnb.schema.ImpressionNotificationIcon
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.notification.R
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors

internal class AddressWithNotiType(context: Context) : BaseTitleBar(context, TitleBarStyle.ADDRESS_WITH_NOTI) {
  private var badgeCount: Long = 0

  init {
    // Re-registers the badge count receiver each time the host activity resumes
    OnResumeObserver.observeContext(
      context,
      object : OnResumeObserver() {
        // Holds the current registration; disposing and replacing it is how stale receivers are
        // stopped.
        private var disposer: Disposer? = null

        override fun onPaused() {
          disposer?.dispose()
          disposer = null
        }

        // Disposing any earlier registration first means a resume without a matching pause never
        // leaves two receivers active. The handler is fetched from the application-level Hilt
        // entry point on each resume.
        override fun onActivityResumed() {
          disposer?.dispose()
          val newDisposer = Disposer()
          val entryPoint: NotificationSingletonEntryPoint =
            EntryPointAccessors.fromApplication(context, NotificationSingletonEntryPoint::class.java)
          entryPoint.countBadgeHandler.registerNotificationCountReceiver(
            newDisposer,
            object : CountBadgeHandler.NotificationCountReceiver {
              override fun onReceiver(count: Int) {
                setNotiBadge(count)
              }
            },
          )
          disposer = newDisposer
        }
      },
    )
  }

  override fun onPreInit() {
    layoutResId = R.layout.titlebar_address_with_noti
  }

  private fun openNotiPage() {
    mGnbBehavior?.onNotiClickFromTopGnb(getContext())
  }

  /**
   * Uses badgeCount, the last value delivered by the receiver, so the log matches what the badge
   * showed at click time.
   */
  private fun logNotiIconClick() {
    val notificationIcon = ClickNotificationIcon.newBuilder()
      .newMessageCount(badgeCount)
      .position("TOP")
      .currentView(parentScreen)
      .build()
    FluentLogger.createEventBuilder().withModel(notificationIcon).send()
  }

  private fun logNotiIconImpression(count: Int) {
    val impressionNotificationIcon = ImpressionNotificationIcon.newBuilder()
      .position("TOP")
      .currentView(parentScreen)
      .newMessageCount(count.toLong())
      .build()
    FluentLogger.createEventBuilder().withModel(impressionNotificationIcon).send()
  }

  /**
   * Every delivered count logs an impression, including zero and repeated values. Zero hides the
   * badge, and counts above 99 are capped in the text: 150 shows "99+", while 42 shows "42".
   */
  private fun setNotiBadge(count: Int) {
    badgeCount = count.toLong()
    logNotiIconImpression(count)
    if (count == 0) {
      textNotiBadge?.setGone()
    } else {
      textNotiBadge?.run {
        text = if (count > 99) {
          "99+"
        } else {
          count.toString()
        }
        setVisible()
      }
    }
  }

  override fun initSubclassViews() {
    ClickHookDispatcher.setOnClickListener(
      findViewById<View>(R.id.button_noti),
      OnClickListener {
        openNotiPage()
        logNotiIconClick()
      },
    )
  }
}
