/*
 * Builds and tears down the app's push notifications: plain big-text and big-picture
 * notifications, custom full-banner and carousel layouts, and a helper that applies lights, sound
 * and vibration after a build. Callers first fetch images with downloadBitmap, then pass them in
 * bitmap models to the carousel or full-banner builders, which fill RemoteViews and wire each
 * clickable view to a PendingIntent. Carousel PendingIntents are made by createCarouselIntentModel
 * with request codes derived from the notification id, while the other builders derive request
 * codes from the current time. The class keeps no state; tracking keys move between push data,
 * URLs and Bundles through the two tracking helpers.
 */
package com.telvilia.mobile.domain.notification.internal;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.domain.notification.R;
import com.telvilia.mobile.domain.notification.interfaces.channel.NotificationStatus;
import com.telvilia.mobile.domain.notification.interfaces.model.CarouselPushBitmapModel;
import com.telvilia.mobile.domain.notification.interfaces.model.CarouselPushIntentModel;
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangPushVO;
import com.telvilia.mobile.domain.notification.interfaces.model.NotificationFullBannerBitmapModel;
import com.telvilia.mobile.domain.notification.view.CarouselNotificationReceiver;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Static helpers only; nothing is cached between calls, so every method depends solely on its
 * arguments and the system services it reaches through the Context.
 */
public class NotificationsUtil {

    /**
     * Log tag used only by parseTrackingParams; downloadBitmap logs under the tag its caller
     * passes in.
     */
    private static final String TAG = "Notification";

    /**
     * 푸시알림 설정 권한 체크
     */
    public static NotificationStatus getNotificationStatus(Context context) {
        // Reflects the app-wide switch in system settings, not the state of any single channel.
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        return enabled ? NotificationStatus.ON : NotificationStatus.OFF;
    }

    public static Notification buildNotificationWithLights(final NotificationCompat.Builder builder) {
        final Notification notification = builder.build();
        // Flags are OR-ed into what build() produced, so flags already set on the builder are
        // kept; FLAG_AUTO_CANCEL removes the notification when it is tapped.
        notification.flags = notification.flags | Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
        notification.defaults = notification.defaults | Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        // The LED colour and timing only take effect because FLAG_SHOW_LIGHTS is set above; 500 ms
        // on and 500 ms off gives one blink per second.
        notification.ledARGB = Color.GREEN;
        notification.ledOnMS = 500;
        notification.ledOffMS = 500;

        return notification;
    }

    public static NotificationCompat.Builder createBigPictureNotification(final Context context, final Intent notificationIntent,
                                                                          final CoupangPushVO pushVO, final Bitmap bitmap, final String channelId) {
        // pending intent
        int uniqueId = (int) System.currentTimeMillis();    // 고유번호를 이용해서 이 값이 변치 않게 한다.
        // Casting the millisecond clock to int keeps its low 32 bits, so the request code may be
        // negative; it changes between calls made in different milliseconds, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code and matching intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                uniqueId,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // notification builder
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, channelId)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentTitle(pushVO.getTitle())
                .setTicker(pushVO.getTitle())
                .setContentText(pushVO.getMsg())
                .setContentIntent(contentIntent);

        // The collapsed form shows title and message, while the expanded form shows the bitmap
        // with the title repeated and the message as summary text.
        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle(nb)
                .bigPicture(bitmap)
                .setBigContentTitle(pushVO.getTitle())
                .setSummaryText(pushVO.getMsg());

        // Setting the style on the builder a second time binds the same style object; the result
        // is the builder, so callers can still adjust it or pass it to
        // buildNotificationWithLights.
        nb.setStyle(bigPicStyle);

        return nb;
    }

    public static void cancelFullBannerNotification(final Context context, final Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        // Only intents tagged as full banners are handled; any other intent, or a null context or
        // intent, returns without cancelling anything.
        String richPushType = intent.getStringExtra("richPushType");
        if ("FULL_BANNER".equals(richPushType)) {
            final String notificationIdStr = intent.getStringExtra("notificationId");
            // If the extra is missing or not numeric, parseInt throws NumberFormatException (also
            // for null), the value stays 0 and notification id 0 is cancelled.
            int notificationId = 0;
            try {
                notificationId = Integer.parseInt(notificationIdStr);
            } catch (final NumberFormatException e) {
                e.printStackTrace();
            }

            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        }
    }

    /**
     * 캐러셀 알림 생성
     */
    public static NotificationCompat.Builder createCarouselNotification(
            final Context context,
            final CoupangPushVO pushVO,
            final String channelId,
            final CarouselPushIntentModel intentModel,
            final CarouselPushBitmapModel bitmapModel,
            final int initialIndex) {

        // Two layouts from this package: the shrunk one is the collapsed content view and the
        // expanded one is shown when the user pulls the notification open.
        RemoteViews shrunkView = new RemoteViews(context.getPackageName(), R.layout.notification_carousel_shrunk_layout);
        RemoteViews expandView = new RemoteViews(context.getPackageName(), R.layout.notification_carousel_expand_layout);

        // 펼친 뷰 초기 콘텐츠 설정
        setTextOrHide(expandView, R.id.title, pushVO.getExpandTitle(initialIndex));
        // initialIndex selects which slide's texts the push data returns; a null or empty text
        // hides its view instead of showing a blank line.
        setTextOrHide(expandView, R.id.message, pushVO.getExpandMessage(initialIndex));
        setTextOrHide(expandView, R.id.center_label, pushVO.getExpandImageLabel(initialIndex));

        // 미리보기 뷰 초기 콘텐츠 설정
        if (CommonABTestMap.isSupportTextCarouselPush()) {
            if (bitmapModel.getShrunkBitmap() != null) {
                shrunkView.setViewVisibility(R.id.notification_img, View.VISIBLE);
                shrunkView.setImageViewBitmap(R.id.notification_img, bitmapModel.getShrunkBitmap());
                shrunkView.setViewVisibility(R.id.title, View.GONE);
                shrunkView.setViewVisibility(R.id.message, View.GONE);
            } else {
                shrunkView.setViewVisibility(R.id.notification_img, View.GONE);
                setTextOrHide(shrunkView, R.id.title, pushVO.getShrunkTitle(initialIndex));
                setTextOrHide(shrunkView, R.id.message, pushVO.getShrunkMessage(initialIndex));
            }
        } else {
            if (bitmapModel.getShrunkBitmap() != null) {
                shrunkView.setImageViewBitmap(R.id.notification_img, bitmapModel.getShrunkBitmap());
            }
        }

        // A missing bitmap leaves the layout's own image in that slot rather than clearing it.
        if (bitmapModel.getCenterBitmap() != null) {
            expandView.setImageViewBitmap(R.id.center_img, bitmapModel.getCenterBitmap());
        }
        if (bitmapModel.getPrevBitmap() != null) {
            expandView.setImageViewBitmap(R.id.pre_img, bitmapModel.getPrevBitmap());
        }
        if (bitmapModel.getNextBitmap() != null) {
            expandView.setImageViewBitmap(R.id.next_img, bitmapModel.getNextBitmap());
        }

        // The image, the title and the message in the expanded view all open the same centre
        // intent; the prev and next buttons and the side images send the carousel broadcasts.
        shrunkView.setOnClickPendingIntent(R.id.notification_img, intentModel.getContentIntent());
        expandView.setOnClickPendingIntent(R.id.center_img, intentModel.getCenterIntent());
        expandView.setOnClickPendingIntent(R.id.title, intentModel.getCenterIntent());
        expandView.setOnClickPendingIntent(R.id.message, intentModel.getCenterIntent());
        expandView.setOnClickPendingIntent(R.id.btn_prev, intentModel.getPrevIntent());
        expandView.setOnClickPendingIntent(R.id.btn_next, intentModel.getNextIntent());
        expandView.setOnClickPendingIntent(R.id.pre_img, intentModel.getPrevIntent());
        expandView.setOnClickPendingIntent(R.id.next_img, intentModel.getNextIntent());

        // DecoratedCustomViewStyle keeps the system header and icon around both custom views; the
        // body tap still uses the content intent.
        return new NotificationCompat.Builder(context, channelId)
                .setCustomContentView(shrunkView)
                .setCustomBigContentView(expandView)
                .setContentIntent(intentModel.getContentIntent())
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setPriority(NotificationCompat.PRIORITY_MAX);
    }

    /**
     * Prev and next intents carry the same extras and differ only in action, so the direction
     * reaches CarouselNotificationReceiver solely through the action string.
     */
    private static Intent createCarouselIntent(final Context context, final int notificationId, final int currentIndex, final int totalCount, final boolean isNext) {
        Intent intent = new Intent(context, CarouselNotificationReceiver.class);
        intent.setAction(isNext ? "com.telvilia.mobile.CAROUSEL_NEXT" : "com.telvilia.mobile.CAROUSEL_PREV");
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("current_index", currentIndex);
        intent.putExtra("total_count", totalCount);
        return intent;
    }

    public static CarouselPushIntentModel createCarouselIntentModel(
            final Context context,
            final Intent mainIntent,
            final Intent expandIntent,
            final int notificationId,
            final int currentIndex,
            final int totalCount) {

        // Example: notificationId 1234567 gives abs 1234567, mod 100000 is 34567, times 10 is
        // 345670, so the main and expand activity intents use 345671 and 345672. Ids with the same
        // last five digits get the same codes, and FLAG_UPDATE_CURRENT then makes the newer extras
        // replace the older ones.
        int baseRequestCode = (Math.abs(notificationId) % 100000) * 10;

        PendingIntent mainPI = PendingIntent.getActivity(context, baseRequestCode + 1, mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent expandPI = PendingIntent.getActivity(context, baseRequestCode + 2, expandIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent prevIntent = createCarouselIntent(context, notificationId, currentIndex, totalCount, false);
        Intent nextIntent = createCarouselIntent(context, notificationId, currentIndex, totalCount, true);

        // Broadcasts use the last four digits instead: 1234567 gives 4567 times 10 is 45670, so
        // prev is 45673 and next is 45674. The offsets +3 and +4 keep them apart from the activity
        // codes ending in 1 and 2.
        int baseRequestCodeBroadcast = (Math.abs(notificationId) % 10000) * 10;

        PendingIntent prevPI = PendingIntent.getBroadcast(context, baseRequestCodeBroadcast + 3, prevIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent nextPI = PendingIntent.getBroadcast(context, baseRequestCodeBroadcast + 4, nextIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // FLAG_IMMUTABLE on all four means the system cannot add extras when firing them, so the
        // current index must already be in each intent at creation.
        return new CarouselPushIntentModel(mainPI, expandPI, prevPI, nextPI);
    }

    /**
     * Unlike the big-picture builder, lights, sound, vibration and auto-cancel are set on the
     * builder here, so it can be built directly without buildNotificationWithLights.
     */
    public static NotificationCompat.Builder createBigTextNotification(final Context context, final Intent notificationIntent,
                                                                       final CoupangPushVO pushVO, final String channelId) {
        // pending intent
        int uniqueId = (int) System.currentTimeMillis();    // 고유번호를 이용해서 이 값이 변치 않게 한다.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                uniqueId,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // notification builder
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, channelId)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(pushVO.getMsg()))
                .setContentTitle(pushVO.getTitle())
                .setContentText(pushVO.getMsg())
                .setLights(Color.GREEN, 500, 500)
                .setTicker(pushVO.getTitle())
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        nb.setContentIntent(contentIntent);

        return nb;
    }

    /**
     * Performs a blocking download on the calling thread; on the Android main thread the network
     * call throws NetworkOnMainThreadException, which is caught below and yields null.
     */
    public static Bitmap downloadBitmap(String src, final String classTag) {
        Bitmap myBitmap = null;
        InputStream input = null;
        BufferedInputStream bufInput = null;
        try {
            URL url = new URL(src);
            // The connection is wrapped by Firebase Performance Monitoring so the request is
            // recorded as a network trace; the cast keeps the generic connection type.
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.connect();
            // Download file
            input = connection.getInputStream();
            // decodeStream returns null when the bytes are not a decodable image, so callers see
            // null for both network and format failures.
            bufInput = new BufferedInputStream(input);
            // Decode Bitmap from stream.
            myBitmap = BitmapFactory.decodeStream(bufInput);

        } catch (Exception e) {
            // Any exception, including a malformed URL, is logged under the caller's tag and
            // swallowed; the method returns null in that case rather than throwing.
            L.d(classTag, e);
        } finally {
            try {
                if (bufInput != null) {
                    // Closing the buffered wrapper also closes the underlying stream; the second
                    // close is then a no-op, and close failures are only logged.
                    bufInput.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (Exception e) {
                L.d(classTag, e);
            }
        }
        return myBitmap;
    }

    public static NotificationCompat.Builder createFullBannerNotification(
            final Context context,
            final Intent smallImgIntent,
            final Intent bigImgIntent,
            final CoupangPushVO pushVO,
            final String channelId,
            final NotificationFullBannerBitmapModel bitmapModel) {

        // smallViewId and bigViewId differ by one so the two activity PendingIntents have
        // different request codes and neither overwrites the other's extras.
        int uniqueId = (int) System.currentTimeMillis();
        int smallViewId = uniqueId;
        int bigViewId = uniqueId + 1;

        // Pending Intents
        PendingIntent piSmall = PendingIntent.getActivity(context,
                smallViewId,
                smallImgIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent piBig = PendingIntent.getActivity(context,
                bigViewId,
                bigImgIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Remote Views
        RemoteViews smallView = new RemoteViews(context.getPackageName(), R.layout.notification_full_banner_shrink);
        RemoteViews bigView = new RemoteViews(context.getPackageName(), R.layout.notification_full_banner_expand);

        // 시스템 푸시 이미지 설정
        if (bitmapModel.getShrinkBitmap() != null) {
            smallView.setImageViewBitmap(R.id.notification_img, bitmapModel.getShrinkBitmap());
        }

        // 빅싸인 이미지 설정
        if (bitmapModel.getExpandBitmap() != null) {
            // When only the shrink bitmap exists, the expanded banner reuses it, and that bitmap
            // may itself be null.
            bigView.setImageViewBitmap(R.id.notification_big_img, bitmapModel.getExpandBitmap());
        } else {
            // 빅싸인 이미지가 없으면 소싸인 이미지로 대체
            bigView.setImageViewBitmap(R.id.notification_big_img, bitmapModel.getShrinkBitmap());
        }

        // Full banners have a single slide, so texts are always read at index 0.
        setTextOrHide(bigView, R.id.title, pushVO.getExpandTitle(0));
        setTextOrHide(bigView, R.id.message, pushVO.getExpandMessage(0));

        // 클릭 리스너 설정
        smallView.setOnClickPendingIntent(R.id.notification_img, piSmall);
        // Only the images are clickable inside the custom views; elsewhere a tap falls back to
        // piSmall, set as the content intent.
        bigView.setOnClickPendingIntent(R.id.notification_big_img, piBig);

        // 알림 빌더
        return new NotificationCompat.Builder(context, channelId)
                .setCustomContentView(smallView)
                .setCustomBigContentView(bigView)
                .setContentIntent(piSmall)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setPriority(NotificationCompat.PRIORITY_MAX);
    }

    /**
     * 트래킹 파라미터를 번들에 추가
     */
    public static void putTrackingParams(final Bundle bundle, final CoupangPushVO pushVO) {
        // Writes the same five keys that parseTrackingParams reads from a URL; null values from
        // the push data are stored as null entries.
        bundle.putString("src", pushVO.getSrc());
        bundle.putString("spec", pushVO.getSpec());
        bundle.putString("addtag", pushVO.getAddtag());
        bundle.putString("ctag", pushVO.getCtag());
        bundle.putString("lptag", pushVO.getLptag());
    }

    /**
     * URL에서 트래킹 파라미터 파싱
     */
    public static boolean parseTrackingParams(final Bundle bundle, final String url) {
        // A null or empty URL returns false and leaves the bundle untouched.
        if (StringUtil.isEmpty(url)) {
            return false;
        }

        try {
            Uri uri = Uri.parse(url);
            uri.getQueryParameter("src");
            bundle.putString("src", uri.getQueryParameter("src"));
            bundle.putString("spec", uri.getQueryParameter("spec"));
            bundle.putString("addtag", uri.getQueryParameter("addtag"));
            bundle.putString("ctag", uri.getQueryParameter("ctag"));
            bundle.putString("lptag", uri.getQueryParameter("lptag"));
            // Returns true whenever parsing succeeds, even if no tracking key was present.
            return true;
        } catch (Exception e) {
            // getQueryParameter throws UnsupportedOperationException for an opaque URI such as
            // "mailto:x"; this is logged and reported as false, after earlier keys may already
            // have been written.
            L.d(TAG, e);
            return false;
        }
    }

    private static void setTextOrHide(final RemoteViews view, final int viewId, final String text) {
        // Null and empty text are treated alike and collapse the view with GONE, so it takes no
        // layout space.
        if (StringUtil.isEmpty(text)) {
            view.setViewVisibility(viewId, View.GONE);
        } else {
            // Visibility is set explicitly on every call so the result depends on neither the
            // layout's default visibility nor an earlier call on the same view.
            view.setViewVisibility(viewId, View.VISIBLE);
            view.setTextViewText(viewId, text);
        }
    }
}
