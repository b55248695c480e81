/*
 * Handles the broadcasts sent by a carousel push notification's arrow buttons and its dismissal.
 * Carousel state is a string map kept in NotificationSharedPref under the notification ID: the
 * serialized push under "pushData", plus "currentIndex" and "totalCount". An arrow click moves the
 * index with wrap-around, logs the click, saves the new index and then asks PushBehavior to post
 * the notification again at that index. Dismissal deletes the stored map.
 */
package com.telvilia.mobile.domain.notification.view

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangPushVO
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationIconStore
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.notification.internal.NotificationSharedPref
import com.telvilia.mobile.domain.notification.mornitoring.schema.AppPushCarouselImageArrowClick
import com.telvilia.mobile.foundation.util.L
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 캐러셀 알림 이미지 전환 버튼 처리 수신기
 */
@AndroidEntryPoint
class CarouselNotificationReceiver : Hilt_CarouselNotificationReceiver() {
    @Inject
    lateinit var notificationIconStore: NotificationIconStore

    @Inject
    lateinit var pushBaseBehavior: PushBehavior

    companion object {
        const val ACTION_CAROUSEL_NEXT = "com.telvilia.mobile.CAROUSEL_NEXT"
        const val ACTION_CAROUSEL_PREV = "com.telvilia.mobile.CAROUSEL_PREV"
        const val ACTION_NOTIFICATION_DISMISSED = "com.telvilia.mobile.CAROUSEL_DISMISSED"
        const val EXTRA_NOTIFICATION_ID = "notification_id"
        const val EXTRA_CURRENT_INDEX = "current_index"
        const val EXTRA_TOTAL_COUNT = "total_count"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base receiver injects the fields in onReceive, so this call has to come first
        // or the lateinit fields are read before they are set.
        super.onReceive(context, intent) 
        
        // -1 is the default when the extra is absent, so a broadcast without an ID is logged and
        // dropped; an actual ID of -1 would be dropped the same way.
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
        if (notificationId == -1) {
            L.d("carousel_push", "Invalid notification ID")
            return
        }
        
        // Any other action is ignored.
        when (intent.action) {
            ACTION_NOTIFICATION_DISMISSED -> {
                cleanupCarouselData(notificationId)
            }
            ACTION_CAROUSEL_NEXT -> {
                showCarouselPage(context, notificationId, true)
            }
            ACTION_CAROUSEL_PREV -> {
                showCarouselPage(context, notificationId, false)
            }
        }
    }
    
    /**
     * 다음 또는 이전 이미지로 전환
     */
    private fun showCarouselPage(context: Context, notificationId: Int, isNext: Boolean) {
        val carouselData = NotificationSharedPref.getCarouselData(notificationId)
        
        if (carouselData == null) {
            L.d("carousel_push", "No carousel data found for notification $notificationId")
            return
        }
        
        // If "pushData" is missing or not valid JSON, nothing is logged, saved or re-posted.
        val coupangPushVO = parseCoupangPushVO(carouselData) ?: return
        
        // Missing or non-numeric entries fall back to index 0 and a total of 6.
        val currentIndex = carouselData["currentIndex"]?.toIntOrNull() ?: 0
        val totalCount = carouselData["totalCount"]?.toIntOrNull() ?: 6
        
        // The index wraps at both ends. With totalCount 6: next from 5 gives 0, next from 2 gives
        // 3, prev from 0 gives 5, prev from 3 gives 2.
        val newIndex = if (isNext) {
            if (currentIndex >= totalCount - 1) 0 else currentIndex + 1
        } else {
            if (currentIndex <= 0) totalCount - 1 else currentIndex - 1
        }

        L.b("carousel_push", "currentIndex = $currentIndex, newIndex = $newIndex")
        // The logged image index is the page being moved to, not the one being left.
        val schema = AppPushCarouselImageArrowClick.Builder()
            .setDomain("marketing")
            .setPageName("carousel_push")
            .setEventName("app_push_carousel_image_arrow_click")
            .setImageIndex(newIndex.toLong())
            .build()
        FluentLogger.createEventBuilder()
            .withSchema(schema)
            .send()
        
        // The saved map is a modified copy, so "pushData" and "totalCount" are kept. It is saved
        // before the notification is posted again, so the next arrow click starts from newIndex.
        val updatedCarouselData = carouselData.toMutableMap()
        updatedCarouselData["currentIndex"] = newIndex.toString()
        NotificationSharedPref.saveCarouselData(notificationId, updatedCarouselData)
        
        val pushBehavior = pushBaseBehavior
        // Passes the same notification ID together with the new index.
        pushBehavior.sendCarouselNotification(context, coupangPushVO, notificationId, newIndex, true)
    }
    
    /**
     * 알림이 닫혔을 때 관련 데이터 정리
     */
    private fun cleanupCarouselData(notificationId: Int) {
        // Without this step a notification's carousel data stays in SharedPreferences after it is
        // closed.
        NotificationSharedPref.removeCarouselData(notificationId)
        L.b("carousel_push", "Cleaned up carousel data for notification $notificationId")
    }
    
    /**
     * SharedPreferences에서 CoupangPushVO 객체 복원
     */
    private fun parseCoupangPushVO(carouselData: Map<String, String>): CoupangPushVO? {
        // Returns null when "pushData" is absent. Only JsonSyntaxException is caught here.
        return try {
            carouselData["pushData"]?.let {
                Gson().fromJson(it, CoupangPushVO::class.java)
            }
        } catch (e: JsonSyntaxException) {
            L.d("carousel_push", "Error parsing push info", e)
            null
        }
    }
}
