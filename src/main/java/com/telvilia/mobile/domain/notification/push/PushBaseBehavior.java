/*
 * Turns a CoupangPushVO into an Android notification in one of several styles: big text, big
 * picture, image with a downloaded large icon, full banner, carousel, or customizable rich push.
 * Image styles download their bitmaps first and build the notification in a callback.
 * Out-of-memory errors, missing bitmaps and rich-push setup failures fall back to a text-only
 * notification under one fixed id. Tap intents from buildTargetIntent open the activity from
 * getPushLandingActivityClass with extras that describe the push and the chosen action.
 * postNotification posts and sends receive logging, and the carousel path skips that logging
 * because it posts the notification itself.
 */
package com.telvilia.mobile.domain.notification.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.notification.interfaces.channel.CoupangNotificationChannel;
import com.telvilia.mobile.domain.notification.interfaces.model.CarouselPushBitmapModel;
import com.telvilia.mobile.domain.notification.interfaces.model.CarouselPushIntentModel;
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangPushVO;
import com.telvilia.mobile.domain.notification.interfaces.model.NotificationBitmapModel;
import com.telvilia.mobile.domain.notification.interfaces.model.NotificationFullBannerBitmapModel;
import com.telvilia.mobile.domain.notification.interfaces.model.PushTargetMode;
import com.telvilia.mobile.domain.notification.interfaces.model.PushTargetVO;
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationIconStore;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.notification.internal.BigImageNotificationTask;
import com.telvilia.mobile.domain.notification.internal.NotificationImageDownloader;
import com.telvilia.mobile.domain.notification.internal.NotificationSharedPref;
import com.telvilia.mobile.domain.notification.internal.NotificationsUtil;
import com.telvilia.mobile.domain.notification.model.preference.PushSharedPref;
import com.telvilia.mobile.domain.notification.mornitoring.schema.CommonPushReceive;
import com.telvilia.mobile.domain.notification.mornitoring.schema.MarketingCampaignPushNotification;
import com.telvilia.mobile.domain.notification.push.custom.common.CustomNotificationUtils;
import com.telvilia.mobile.domain.notification.push.custom.model.CustomNotificationContent;
import com.telvilia.mobile.domain.notification.push.custom.model.RichNotificationImageProvider;
import com.telvilia.mobile.domain.notification.push.custom.platform.CustomizableRichPush;
import com.telvilia.mobile.domain.notification.push.custom.platform.RichPushManager;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.logger.SchemaModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public abstract class PushBaseBehavior implements PushBehavior {

    /**
     * Source of the small and large icon resource ids set on built notifications; it is also
     * handed to RichPushManager when a rich push is created or restored.
     */
    private final NotificationIconStore iconStore;

    // receives the downloaded big image and posts the notification
    private final BigImageNotificationTask.PostExecuteInterface bigImageCallback = new BigImageNotificationTask.PostExecuteInterface() {
        @Override
        public void onPostExecute(Context context, CoupangPushVO pushVO, Bitmap bitmap, int pushId) {
            // Routes the downloaded bitmap, which may be null, into the bitmap overload, which
            // then picks the big-picture or the fallback notification.
            sendBigImageNotification(context, pushVO, bitmap, pushId);
        }
    };

    public PushBaseBehavior(final NotificationIconStore iconStore) {
        this.iconStore = iconStore;
    }

    @Override
    public void sendBigImageNotification(final Context context, final CoupangPushVO pushVO, final Bitmap bitmap, final int pushId) {
        // A failed download arrives as a null bitmap, and the text-only fallback is posted instead
        // under the fallback id rather than pushId.
        if (bitmap == null) {
            showFallbackNotification(context, pushVO);
            return;
        }
        try {
            final CoupangNotificationChannel channel = resolveChannel(pushVO, CoupangNotificationChannel.PUSH);
            NotificationCompat.Builder builder = NotificationsUtil.createBigPictureNotification(context, buildDefaultIntent(context, pushVO), pushVO, bitmap, channel.getChannelId());
            builder.setSmallIcon(iconStore.getSmallIconResourceId());
            // The large icon is decoded from the icon store's resource on every call. This decode
            // and the big picture both allocate bitmaps, and the catch below turns an
            // OutOfMemoryError from them into the fallback notification.
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconStore.getLargeIconResourceId()));
            // Big-picture notifications are finished with buildNotificationWithLights, while the
            // text-only default path uses a plain build().
            Notification notification = NotificationsUtil.buildNotificationWithLights(builder);
            L.debug("PushBehaviorJava", "sendBigImageNotification");
            postNotification(context, pushVO, pushId, notification);
        } catch (OutOfMemoryError e) {
            showFallbackNotification(context, pushVO);
            L.error("PushBehaviorJava", e);
        }
    }

    @Override
    public void sendBigImageNotification(Context context, CoupangPushVO pushVO, int pushId) {
        // Hands the download to BigImageNotificationTask; the result comes back through
        // bigImageCallback, which forwards it to the bitmap overload with the same pushId.
        BigImageNotificationTask.execute(context, pushVO, bigImageCallback, pushId);
    }

    @Override
    public void sendDefaultNotification(Context context, CoupangPushVO pushVO, int pushId) {
        // Posts the big-text notification directly under pushId without fetching any image.
        showDefaultNotification(context, pushVO, pushId);
    }

    @Override
    public void sendImageNotification(Context context, CoupangPushVO pushVO, int pushId) {
        // The downloader delivers the big image and the large icon together in a
        // NotificationBitmapModel, and showImageNotification handles either of them being null.
        NotificationImageDownloader.downloadNotificationImage(pushVO, imagePair -> showImageNotification(pushVO, context, pushId, imagePair));
    }

    // USE RichPushNotification
    @Override
    public void sendCustomizableRichNotification(Context pContext, CoupangPushVO pPushVO, int pPushId) {
        // Three failure points each log a distinct tag through CustomNotificationUtils and then
        // show the fallback: no rich push from RichPushManager, prepareNotification returning
        // false, or an exception during setup.
        try {
            CustomizableRichPush customizableRichPush = RichPushManager.getInstance().createCustomizableRichPush(pContext, pPushId, iconStore, getPushLandingActivityClass());
            if (customizableRichPush == null) {
                CustomNotificationUtils.logError(pPushId, pPushVO, "nullRichPush", null);
                showFallbackNotification(pContext, pPushVO);
                return;
            }

            // CALLBACK 에서 이미 pPushId 를 capture 하기 때문에 따로 pPushId 를 넘기지 않는다
            if (!customizableRichPush.prepareNotification(pContext, pPushVO, (pContent, pProvider) -> showCustomRichNotification(pPushId, pPushVO, pContext, customizableRichPush, pContent, pProvider))) {
                CustomNotificationUtils.logError(pPushId, pPushVO, "prepareNotification", null);
                showFallbackNotification(pContext, pPushVO);
            }
        } catch (Exception e) {
            L.error("PushBehaviorJava", e);
            CustomNotificationUtils.logError(pPushId, pPushVO, "sendCustomizableRichNotification", e.getMessage());
            showFallbackNotification(pContext, pPushVO);
        }
    }

    /**
     * Body of the prepare callback, which is why it returns Unit for the Kotlin function type.
     * Null content and any exception from showNotification get the same log-then-fallback handling
     * as the caller, so a display failure inside the callback does not escape it.
     */
    private Unit showCustomRichNotification(int pPushId, CoupangPushVO pPushVO, Context pContext, CustomizableRichPush pCustomizableRichPush, CustomNotificationContent pContent, RichNotificationImageProvider pProvider) {
        if (pContent == null) {
            CustomNotificationUtils.logError(pPushId, pPushVO, "nullContent", null);
            showFallbackNotification(pContext, pPushVO);
            return Unit.INSTANCE;
        }

        try {
            pCustomizableRichPush.showNotification(pContext, pPushVO, pContent, pProvider);
        } catch (Exception e) {
            L.error("PushBehaviorJava", e);
            CustomNotificationUtils.logError(pPushId, pPushVO, "showNotification", e.getMessage());
            showFallbackNotification(pContext, pPushVO);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void sendFullBannerNotification(Context context, CoupangPushVO pushVO, int pushId) {
        // The whole full-banner bitmap model is passed on; showFullBannerNotification posts the
        // fallback if its banner bitmap is null.
        NotificationImageDownloader.downloadFullBannerImage(pushVO, fullBannerImagePair -> showFullBannerNotification(context, pushVO, pushId, fullBannerImagePair));
    }

    @Override
    public void sendCarouselNotification(Context context, CoupangPushVO pushVO, int pushId, int imageIndex, boolean isNext) {
        // Fetches the carousel images for imageIndex; isNext is forwarded unchanged and decides
        // whether carousel state is saved.
        NotificationImageDownloader.downloadCarouselImages(context, pushVO, imageIndex, (carouselImagePair) -> showCarouselNotification(pushVO, isNext, pushId, context, imageIndex, carouselImagePair));
    }

    @Override
    public void clearRichPushNotification(Context context, int pushId) {
        RichPushManager.getInstance().clearNotification(context, pushId);
    }

    @Override
    public void restoreRichPushNotification(Context pContext) {
        // Restore failures are only logged; unlike the send paths, no fallback notification is
        // posted.
        try {
            RichPushManager.getInstance().restoreNotification(pContext, iconStore, getPushLandingActivityClass());
        } catch (Exception e) {
            L.error("PushBehaviorJava", "restoreRichPushNotification error", e);
        }
    }

    /**
     * Copies the extraAttributes query parameter of schemaStr into schemaModel's extra map, so a
     * schema ending in ?extraAttributes=abc adds extraAttributes=abc. A missing parameter adds
     * nothing. Any exception, such as one from a URI whose query can't be read, is swallowed and
     * leaves schemaModel as it was.
     */
    public static void addExtraAttributes(SchemaModel schemaModel, String schemaStr) {
        try {
            Uri uri = Uri.parse(schemaStr);
            String extraAttributes = uri.getQueryParameter("extraAttributes");
            if (extraAttributes != null) {
                schemaModel.getExtra().put("extraAttributes", extraAttributes);
            }
        } catch (Exception ignored) { }
    }

    private Unit showImageNotification(CoupangPushVO pushVO, Context context, int pushId, NotificationBitmapModel imagePair) {
        try {
            final CoupangNotificationChannel channel = resolveChannel(pushVO, CoupangNotificationChannel.PUSH);
            NotificationCompat.Builder builder;
            Intent notificationIntent = buildDefaultIntent(context, pushVO);
            // This flag is set only in the big-picture branch, so the lights build below applies
            // to that case alone.
            boolean shouldBuildNotificationWithLights = false;
            if (imagePair.getPushImageBitmap() != null) {
                builder = NotificationsUtil.createBigPictureNotification(context, notificationIntent, pushVO, imagePair.getPushImageBitmap(), channel.getChannelId());
                shouldBuildNotificationWithLights = true;
            } else {
                // big image 없을 경우 BigTextStyle 로 변경한다
                builder = NotificationsUtil.createBigTextNotification(context, notificationIntent, pushVO, channel.getChannelId());
            }

            builder.setSmallIcon(iconStore.getSmallIconResourceId());
            // A downloaded large icon is used when present; otherwise the icon store's default
            // resource is decoded, the same default the other paths use.
            if (imagePair.getLargeIconBitmap() != null) {
                builder.setLargeIcon(imagePair.getLargeIconBitmap());
            } else {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconStore.getLargeIconResourceId()));
            }

            Notification notification = shouldBuildNotificationWithLights ? NotificationsUtil.buildNotificationWithLights(builder): builder.build();

            postNotification(context, pushVO, pushId, notification);
        } catch (OutOfMemoryError e) {
            showFallbackNotification(context, pushVO);
            L.error("PushBehaviorJava", e);
        }
        return Unit.INSTANCE;
    }

    private Unit showFullBannerNotification(Context context, CoupangPushVO pushVO, int pushId, NotificationFullBannerBitmapModel fullBannerImagePair) {
        try {
            Bitmap fullBannerImagePairSecond = fullBannerImagePair.getFullBannerImageBitmap();
            // Without the banner bitmap the text-only fallback is posted and no banner
            // notification is built.
            if (fullBannerImagePairSecond == null) {
                showFallbackNotification(context, pushVO);
                return Unit.INSTANCE;
            }

            final CoupangNotificationChannel channel = resolveChannel(pushVO, CoupangNotificationChannel.PUSH);
            // Both tap intents use index 0. The shrink intent carries the push's shrink-banner
            // action and the expand intent its expand-banner action (see buildExtras), and
            // createFullBannerNotification receives both.
            NotificationCompat.Builder builder = NotificationsUtil.createFullBannerNotification(context,
                    buildTargetIntent(context, pushVO, new PushTargetVO(PushTargetMode.SHRINK_BANNER, 0)),
                    buildTargetIntent(context, pushVO, new PushTargetVO(PushTargetMode.EXPAND_BANNER, 0)),
                    pushVO, channel.getChannelId(), fullBannerImagePair);

            // Only the small icon is set here, unlike the other styles, and the result is posted
            // through postNotification with its logging.
            builder.setSmallIcon(iconStore.getSmallIconResourceId());
            postNotification(context, pushVO, pushId, builder.build());
        } catch (OutOfMemoryError e) {
            showFallbackNotification(context, pushVO);
            L.error("PushBehaviorJava", e);
        }
        return Unit.INSTANCE;
    }

    private Unit showCarouselNotification(CoupangPushVO pushVO,
                                          boolean isNext,
                                          int pushId,
                                          Context context,
                                          int imageIndex,
                                          CarouselPushBitmapModel carouselImagePair
    ) {

        try {
            // The image count comes from the expanded banner attributes, so 4 entries give 4; with
            // no attribute list it defaults to 6. This total feeds both the saved state and the
            // carousel intents.
            final int numOfImages = (pushVO.getExpandedBannerAttributes() != null) ? pushVO.getExpandedBannerAttributes().size() : 6;

            // Carousel state is saved only when isNext is false: the push serialized with Gson,
            // currentIndex "0" and the total, keyed by pushId. Calls with isNext true leave the
            // saved entry unchanged here.
            if (!isNext) {
                Map<String, String> data = new HashMap<>();
                data.put("pushData", new Gson().toJson(pushVO));
                data.put("currentIndex", "0");
                data.put("totalCount", String.valueOf(numOfImages));

                NotificationSharedPref.saveCarouselData(pushId, data);
            }

            final CoupangNotificationChannel channel = resolveChannel(pushVO, CoupangNotificationChannel.PUSH);
            // Both target intents carry imageIndex, so a tap resolves the shrink or expand action
            // of the image being shown.
            CarouselPushIntentModel carouselIntentModel = NotificationsUtil.createCarouselIntentModel(context,
                    buildTargetIntent(context, pushVO, new PushTargetVO(PushTargetMode.SHRINK_BANNER, imageIndex)),
                    buildTargetIntent(context, pushVO, new PushTargetVO(PushTargetMode.EXPAND_BANNER, imageIndex)),
                    pushId, imageIndex, numOfImages);

            final NotificationCompat.Builder builder = NotificationsUtil.createCarouselNotification(
                    context, pushVO, channel.getChannelId(), carouselIntentModel, carouselImagePair, imageIndex);

            builder.setSmallIcon(iconStore.getSmallIconResourceId());
            final Notification notification = builder.build();
            // The notification is posted directly under the same pushId rather than through
            // postNotification. Rebuilding it for another image therefore replaces the existing
            // notification in place, and no campaign or receive log is sent.
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.notify(pushId, notification);
            }
        } catch (OutOfMemoryError e) {
            showFallbackNotification(context, pushVO);
            L.error("PushBehaviorJava", e);
        }
        return Unit.INSTANCE;
    }

    /**
     * Posts a big-text notification under a fixed id instead of the push's id, so a newer fallback
     * replaces an older one rather than stacking next to it.
     */
    private void showFallbackNotification(Context context, CoupangPushVO pushVO) {
        //fallback, message only
        showDefaultNotification(context, pushVO, 2777);
    }

    /**
     * Builds the plain big-text style with the default intent and the icon store's icons, then
     * posts it through postNotification so the receive logs are sent.
     */
    private void showDefaultNotification(Context context, CoupangPushVO pushVO, int pushId) {
        final CoupangNotificationChannel channel = resolveChannel(pushVO, CoupangNotificationChannel.PUSH);
        NotificationCompat.Builder builder = NotificationsUtil.createBigTextNotification(context, buildDefaultIntent(context, pushVO), pushVO, channel.getChannelId());

        builder.setSmallIcon(iconStore.getSmallIconResourceId());
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconStore.getLargeIconResourceId()));

        L.debug("PushBehaviorJava", "addDefaultNotification");
        postNotification(context, pushVO, pushId, builder.build());
    }

    /**
     * Packs the push's identity, popup and text fields, plus the target's image index, into the
     * extras the landing activity receives.
     */
    private Bundle buildExtras(CoupangPushVO pushVO, PushTargetVO pushTarget) {
        Bundle extra = new Bundle();
        extra.putString("flag", "app_push");
        extra.putInt("type", pushVO.getType());
        extra.putString("richPushType", pushVO.getRichPushType());

        extra.putInt("imageIndex", pushTarget.getIndex());
        extra.putString("scheduleSeq", pushVO.getSeq());
        extra.putString("popupType", pushVO.getPopupType());
        extra.putString("popupImageUrl", pushVO.getPopupImageUrl());

        extra.putString("title", pushVO.getTitle());
        extra.putString("message", pushVO.getMsg());
        extra.putString("messageId", pushVO.getMessageId());
        extra.putString("formName", pushVO.getFormName());
        extra.putString("notificationId", pushVO.getNotificationId());

        // The data extra depends on the target: the shrink or expand banner action at the target's
        // index, or the push's own data for the default target. For example, EXPAND_BANNER at
        // index 2 stores getExpandBannerAction(2).
        switch (pushTarget.getTargetMode()) {
            case SHRINK_BANNER: extra.putString("data", pushVO.getShrinkBannerAction(pushTarget.getIndex())); break;
            case EXPAND_BANNER: extra.putString("data", pushVO.getExpandBannerAction(pushTarget.getIndex())); break;
            default: extra.putString("data", pushVO.getData()); break;
        }

        // Type 101 pushes also carry pushReg and get their tracking parameters parsed from the
        // push's raw data string, whatever target was chosen; every other type copies tracking
        // fields from the push object.
        if (pushVO.getType() == 101) {
            extra.putString("pushReg", pushVO.getPushReg());
            NotificationsUtil.parseTrackingParams(extra, pushVO.getData());
        } else {
            NotificationsUtil.putTrackingParams(extra, pushVO);
        }
        return extra;
    }

    private Intent buildTargetIntent(Context context, CoupangPushVO pushVO, PushTargetVO pushTarget) {
        Intent notificationIntent = new Intent();
        notificationIntent.setClass(context, getPushLandingActivityClass());
        // The flag is chosen from the push's default data even for banner targets: a
        // landingWebview scheme URL gets FLAG_ACTIVITY_SINGLE_TOP, and anything else gets
        // FLAG_ACTIVITY_NEW_TASK.
        if (SchemeUtil.isCoupangSchemeHostUrl(pushVO.getData(), "landingWebview")) {
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        notificationIntent.putExtras(buildExtras(pushVO, pushTarget));
        return notificationIntent;
    }


    private Intent buildDefaultIntent(Context context, CoupangPushVO pushVO) {
        // DEFAULT_DATA at index 0, so the data extra is the push's raw data.
        return buildTargetIntent(context, pushVO, new PushTargetVO(PushTargetMode.DEFAULT_DATA, 0));
    }

    private void postNotification(Context context, CoupangPushVO pushVO, int pushId, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager nothing is posted and no logs are sent.
        if (manager == null) {
            return;
        }
        manager.notify(pushId, notification);
        // Types below 101 also send a marketing campaign event, so type 100 sends it and type 101
        // does not. The receive log follows for every push that was posted.
        if (pushVO.getType() < 101) {
            MarketingCampaignPushNotification event = MarketingCampaignPushNotification.builder().build();
            FluentLogger.createEventBuilder().withSchema(event).send();
        }
        sendPushReceiveLog(pushVO);
    }

    private void sendPushReceiveLog(CoupangPushVO pushVO) {
        // The receive event records the push type as a string and the current system notification
        // setting from isNotificationEnabled().
        CommonPushReceive receive = new CommonPushReceive.Builder().setPushType(String.valueOf(pushVO.getType())).setSystemNotiEnabled(isNotificationEnabled()).build();
        FluentLogger.createEventBuilder().withSchema(receive).send();
    }

    @Override
    public void saveNotificationCenterPushId(String pushId) {
        // Adds the id to the notification-center id list kept by NotificationSharedPref.
        NotificationSharedPref.addNotificationCenterPushId(pushId);
    }

    @Override
    public String getGCMRegisterId() {
        // Reads the stored registration id, the same lookup that PushTokenImpl makes.
        return PushSharedPref.getRegistrationId();
    }

    private CoupangNotificationChannel resolveChannel(CoupangPushVO pushVO, CoupangNotificationChannel pushFallbackChannel) {
        // On platform versions with notification channels, the push's channel id is looked up with
        // the given fallback. Older versions skip the lookup and use the fallback, which every
        // caller here passes as PUSH.
        return VersionUtils.supportsNotificationChannels() ? CoupangNotificationChannel.getChannel(pushVO.getChannelId(), pushFallbackChannel) : pushFallbackChannel;
    }
}
