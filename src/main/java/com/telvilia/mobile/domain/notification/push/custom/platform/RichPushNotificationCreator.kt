/*
 * Builds notifications for a single rich push id. All of them share a landing target taken from
 * pushBehavior and a delete intent that broadcasts the id to RichNotificationClearReceiver.
 * createBaseNotification returns a builder synchronously. The image and full-banner variants first
 * download bitmaps and deliver their result through a callback, which gets null when the needed
 * bitmap is missing or an OutOfMemoryError occurs. Landing and banner intents carry extras with
 * the push fields, tracking parameters, the rich notification id and a clearRichNotification flag,
 * and banner intents swap the data entry for a shrink or expand action.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.notification.interfaces.channel.CoupangNotificationChannel
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangPushVO
import com.telvilia.mobile.domain.notification.interfaces.model.PushTargetMode
import com.telvilia.mobile.domain.notification.interfaces.model.PushTargetVO
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationIconStore
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.domain.notification.internal.NotificationImageDownloader
import com.telvilia.mobile.domain.notification.internal.NotificationsUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.version.VersionUtils

class RichPushNotificationCreator(
    private val pushBehavior: PushBehavior,
    private val notificationIconStore: NotificationIconStore,
    private val notificationId: Int,
) {

    /**
     * Created on first use, so a creator that never builds an image notification never creates a
     * Handler.
     */
    private val mainHandler = lazy {
        createMainHandler()
    }

    /**
     * Returns an unbuilt builder so the caller can add content. Tapping opens the landing activity
     * and cancels the notification, and setOnlyAlertOnce keeps re-posts of the same notification
     * from alerting again.
     */
    fun createBaseNotification(
        context: Context,
        pushInfo: CoupangPushVO,
    ): NotificationCompat.Builder {
        L.info(TAG, "createBaseRichPushNotification, $notificationId")
        val coupangNotificationChannel = resolveChannel(pushInfo)
        return NotificationCompat.Builder(context, coupangNotificationChannel.channelId)
            .setSmallIcon(notificationIconStore.getSmallIconResourceId())
            .setContentIntent(createContentIntent(context, pushInfo))
            .setDeleteIntent(createDeleteIntent(context))
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
    }


    /**
     * Download completion is re-posted to the main looper before building. A downloaded push image
     * selects a big-picture layout, otherwise big text is used, and a missing large icon falls
     * back to the icon resource decoded here. Only OutOfMemoryError is turned into callback(null).
     */
    fun createImageNotification(
        context: Context,
        pushInfo: CoupangPushVO,
        suppressSound: Boolean,
        callback: (Notification?) -> Unit,
    ) {
        L.info(TAG, "createImageNotification, $notificationId")
        NotificationImageDownloader.downloadNotificationImage(pushInfo) { notificationBitmapModel ->
            getMainHandler().post {
                L.info(TAG, "createImageNotification after download, $notificationId")
                try {
                    val coupangNotificationChannel = resolveChannel(pushInfo)

                    val notificationIntent = createLandingIntent(context, pushInfo)
                    val isImagePushMessage = notificationBitmapModel.pushImageBitmap != null
                    val notificationBuilder: NotificationCompat.Builder = if (isImagePushMessage) {
                        NotificationsUtil.createBigPictureNotification(
                            context, notificationIntent, pushInfo, notificationBitmapModel.pushImageBitmap, coupangNotificationChannel.channelId
                        )
                    } else {
                        NotificationsUtil.createBigTextNotification(context, notificationIntent, pushInfo, coupangNotificationChannel.channelId)
                    }

                    notificationBuilder.setSmallIcon(notificationIconStore.getSmallIconResourceId())
                    notificationBuilder.setSilent(suppressSound)
                    if (notificationBitmapModel.largeIconBitmap != null) {
                        notificationBuilder.setLargeIcon(notificationBitmapModel.largeIconBitmap)
                    } else {
                        val largeIconResourceId = notificationIconStore.getLargeIconResourceId()
                        val options = BitmapFactory.Options()
                        // An immutable bitmap is requested because the icon is only drawn, never
                        // edited.
                        options.inMutable = false
                        val iconBitmap = BitmapFactory.decodeResource(context.resources, largeIconResourceId, options)
                        notificationBuilder.setLargeIcon(iconBitmap)
                    }

                    // Only the big-picture case goes through buildNotificationWithLights; big text
                    // is built plainly.
                    val richNotificationPushMessage = if (isImagePushMessage) {
                        NotificationsUtil.buildNotificationWithLights(notificationBuilder)
                    } else {
                        notificationBuilder.build()
                    }

                    // The delete intent is set on the built notification as well, so dismissal
                    // broadcasts this creator's id whatever the helper builders attached.
                    richNotificationPushMessage.deleteIntent = createDeleteIntent(context)
                    callback(richNotificationPushMessage)
                } catch (e: OutOfMemoryError) {
                    L.debug(TAG, e)
                    callback(null)
                }
            }
        }
    }

    /**
     * Unlike createImageNotification, the callback runs on whichever thread the downloader calls
     * back on, with no re-post to the main looper. Without a banner bitmap the callback gets null.
     */
    fun createFullBannerNotification(
        context: Context,
        pushInfo: CoupangPushVO,
        callback: (NotificationCompat.Builder?) -> Unit,
    ) {
        NotificationImageDownloader.downloadFullBannerImage(
            pushInfo
        ) { notificationFullBannerBitmapModel ->
            try {
                if (notificationFullBannerBitmapModel.fullBannerImageBitmap == null) {
                    callback(null)
                } else {
                    val coupangNotificationChannel = resolveChannel(pushInfo)
                    // Two intents are built for index 0, one whose data is the shrink-banner
                    // action and one with the expand-banner action, and both open the landing
                    // activity.
                    val builder = NotificationsUtil.fullBannerNotification(
                        context,
                        createBannerIntent(
                            context, pushInfo, PushTargetVO(
                                PushTargetMode.SHRINK_BANNER, 0
                            )
                        ),
                        createBannerIntent(
                            context, pushInfo, PushTargetVO(
                                PushTargetMode.EXPAND_BANNER, 0
                            )
                        ),
                        pushInfo, coupangNotificationChannel.channelId, notificationFullBannerBitmapModel
                    )

                    builder.setSmallIcon(notificationIconStore.getSmallIconResourceId())
                    // As on the image path, the delete intent is attached so that dismissal
                    // reaches the clear receiver with this id.
                    builder.setDeleteIntent(createDeleteIntent(context))
                    callback(builder)
                }
            } catch (e: OutOfMemoryError) {
                L.debug(TAG, "createFullBannerNotification", e)
                callback.invoke(null)
            }

        }
    }

    /**
     * With FLAG_UPDATE_CURRENT, an existing PendingIntent matching this intent and request code 0
     * keeps its identity but has its extras replaced. FLAG_IMMUTABLE supplies the mutability flag
     * that Android 12 targets must give.
     */
    private fun createContentIntent(context: Context, pushInfo: CoupangPushVO): PendingIntent {
        val landingIntent = createLandingIntent(context, pushInfo)
        val launchIntent = PendingIntent.getActivity(
            context, 0, landingIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )!!
        return launchIntent
    }

    /**
     * The notification id is both the extra and the request code, so each rich push id gets its
     * own broadcast PendingIntent instead of overwriting another id's extras.
     */
    private fun createDeleteIntent(context: Context): PendingIntent {
        val clearRichNotificationIntent = Intent(context, RichNotificationClearReceiver::class.java)
        clearRichNotificationIntent.putExtra("richNotificationId", notificationId)
        val clearRichNotificationIntentPendingIntent = PendingIntent.getBroadcast(
            context, notificationId, clearRichNotificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )!!
        return clearRichNotificationIntentPendingIntent
    }

    private fun getMainHandler(): Handler {
        return mainHandler.value
    }

    /**
     * On Oreo and above, the push's channel id is looked up with PUSH as the default and the
     * result is asserted non-null. Below Oreo the platform ignores channels, so PUSH is returned
     * directly.
     */
    private fun resolveChannel(pushInfo: CoupangPushVO): CoupangNotificationChannel {
        val channel: CoupangNotificationChannel = if (VersionUtils.isOreoOrAbove()) {
            CoupangNotificationChannel.getChannel(pushInfo.channelId, CoupangNotificationChannel.PUSH)!!
        } else {
            CoupangNotificationChannel.PUSH
        }
        return channel
    }

    private fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    /**
     * Extras put on landing intents, including richNotificationId and clearRichNotification set to
     * true. Type 101 also carries pushReg and takes tracking params parsed from data; every other
     * type gets them from the push object.
     */
    private fun buildExtras(vo: CoupangPushVO): Bundle {
        val extras = Bundle()
        extras.putString("flag", "app_push")
        extras.putInt("type", vo.type)
        extras.putString("scheduleSeq", vo.seq)
        extras.putString("popupType", vo.popupType)
        extras.putString("popupImageUrl", vo.popupImageUrl)
        extras.putString("title", vo.title)
        extras.putString("message", vo.msg)
        extras.putString("messageId", vo.messageId)
        extras.putString("formName", vo.formName)
        extras.putString("notificationId", vo.notificationId)
        extras.putString("data", vo.data)
        extras.putInt("richNotificationId", notificationId)
        extras.putBoolean("clearRichNotification", true)
        if (vo.type == 101) {
            extras.putString("pushReg", vo.pushReg)
            NotificationsUtil.parseTrackingParams(extras, vo.data)
        } else {
            NotificationsUtil.putTrackingParams(extras, vo)
        }
        return extras
    }

    /**
     * Starts from the regular extras and overwrites data with the banner action at the target
     * index; other target modes keep the push's own data.
     */
    private fun buildBannerExtras(vo: CoupangPushVO, pushTargetVo: PushTargetVO): Bundle {
        val extras = buildExtras(vo)
        when (pushTargetVo.targetMode) {
            PushTargetMode.SHRINK_BANNER -> {
                extras.putString("data", vo.getShrinkBannerAction(pushTargetVo.index))
            }
            PushTargetMode.EXPAND_BANNER -> {
                extras.putString("data", vo.getExpandBannerAction(pushTargetVo.index))
            }
            else -> {
                extras.putString("data", vo.data)
            }
        }
        return extras
    }

    /**
     * Uses the same flag rule as createLandingIntent: a data URL whose scheme host is
     * landingWebview gets SINGLE_TOP, anything else gets NEW_TASK.
     */
    private fun createBannerIntent(context: Context, vo: CoupangPushVO, pushTargetVo: PushTargetVO): Intent {
        val bannerIntent = Intent()
        bannerIntent.setClass(context, pushBehavior.getPushLandingActivityClass())

        if (SchemeUtil.isSchemeHostUrl(vo.data, "landingWebview")) {
            bannerIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else {
            bannerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        bannerIntent.putExtras(buildBannerExtras(vo, pushTargetVo))
        return bannerIntent
    }

    /**
     * This intent backs both the base notification's content PendingIntent and the image
     * notification's tap target.
     */
    private fun createLandingIntent(context: Context, vo: CoupangPushVO): Intent {
        val intent = Intent()
        intent.setClass(context, pushBehavior.getPushLandingActivityClass())

        if (SchemeUtil.isSchemeHostUrl(vo.data, "landingWebview")) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        intent.putExtras(buildExtras(vo))
        return intent
    }


    companion object {
        const val TAG = "RichPushNotificationCreator"
    }
}
