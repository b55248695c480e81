/*
 * Shows an image banner inside a container the caller supplies, and decides from one persisted
 * record whether the banner may appear. showLocalNotify checks the display rule, adds a hidden
 * ImageView and starts loading the image. The load callback saves the notification id and time,
 * waits one second, animates the view in, keeps it for the configured duration and then animates
 * it out. The view, action, action data and chosen animations are held in fields, so click and
 * hide callbacks act on the most recent showLocalNotify call. A tap runs the action and cancels
 * every pending step.
 */
package com.telvilia.mobile.domain.notification.localnotify;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.push.LocalNotifyInfoVO;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.notification.interfaces.module.ILocalNotifyHandler;
import com.telvilia.mobile.domain.notification.interfaces.module.LocalNotifyActionExecutable;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.Calendar;

public class LocalNotifyHandler implements ILocalNotifyHandler, View.OnClickListener {
    private static final int placeholderRes = R.drawable.maindeal_banner_loading;

    private Context context;
    private Handler handler;
    private ImageView imageView = null;
    private LocalNotifyActionExecutable action = null;
    private String actionData;
    /**
     * Defaults to the top slide pair; applyGravityAnimations replaces both fields for each banner
     * before they are read.
     */
    private int slideInAnim = R.anim.common_view_slide_in_from_top;
    private int slideOutAnim = R.anim.common_view_slide_out_to_top;

    public LocalNotifyHandler(Context context) {
        this.context = context;
        // The no-argument Handler binds to the Looper of the constructing thread, so every delayed
        // show and hide step runs on that thread; because these steps touch views, construct this
        // object on the UI thread.
        handler = new Handler();
    }

    /**
     * storage data 를 보고 n 일 경과했는지를 계산한다.
     */
    private boolean isExpired(String date, int days) {
        // Adds the day count to the stored epoch milliseconds; with stored time T and days 3, the
        // record expires once now passes T plus three calendar days. A null or non-numeric date
        // lands in the catch and counts as not expired.
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(date));
            calendar.add(Calendar.DATE, days);
            return System.currentTimeMillis() > calendar.getTimeInMillis();
        } catch (Exception e) {
        }

        return false;
    }

    private boolean shouldDisplay(LocalNotifyInfoVO info) {
        // Display type codes that match no constant resolve to ONCE through getType, so such a
        // banner shows only for a new id.
        LocalNotifyDisplayType displayType = LocalNotifyDisplayType.getType(info.getDisplayType());

        switch (displayType) {

            case ONCE:
                return shouldDisplayOnce(info.getNotiId());

            case ALWAYS:
                return true;

            case INTERVAL:
                return shouldDisplayInterval(info.getNotiId(), info.getDisplayInterval());

            default:
                break;
        }
        return false;
    }

    private boolean shouldDisplayInterval(int notiId, int displayInterval) {
        // The record has the form "id^millis". With nothing stored, split yields one empty element
        // and the banner is shown. A different stored id always shows; the same id shows only
        // after displayInterval days. An unparsable id, or a record with no "^" part, throws
        // inside the try and suppresses display.
        String[] split = getStoredData().split("\\^");						// ID^날짜
        if (StringUtil.isNotEmpty(split[0])) {
            try {
                return notiId != Integer.parseInt(split[0]) ?  true : isExpired(split[1], displayInterval);
            } catch (Exception e) {
                return false;
            }
        } else {
            return true;
        }
    }

    private boolean shouldDisplayOnce(int notiId) {
        // Only the id part is compared, so a given id shows once until another id overwrites the
        // single stored record; an unreadable id suppresses display.
        String[] split = getStoredData().split("\\^");						//noti id
        if (StringUtil.isNotEmpty(split[0])) {
            try {
                return notiId != Integer.parseInt(split[0]);
            } catch (Exception e) {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void showLocalNotify(ViewGroup target, final LocalNotifyInfoVO info, LocalNotifyActionExecutable actionExecutable) {


        // A null info or a failed display rule returns without touching the container.
        if (info != null && shouldDisplay(info)) {

            imageView = createImageView(target,info);
            this.action = actionExecutable;
            this.actionData = info.getActionData();
            final int notiId = info.getNotiId();
            final int displayDuration = info.getDisplayDuration();

            // The display record is written from the load callback, not here, so nothing is saved
            // if the loader never calls back.
            loadImage(info.getImageUrl(), (status, dataSource) -> onImageLoaded(displayDuration, notiId, status, dataSource));

        }
    }

    private ImageView createImageView(ViewGroup target, LocalNotifyInfoVO info) {
        ImageView imageView = new ImageView(context);
        imageView.setVisibility(View.GONE);
        // Taps route to onClick, which uses the fields set for the latest banner.
        ClickHookDispatcher.setOnClickListener(imageView, this);

        // Adding the view first gives it layout params from the container; the cast below requires
        // the container to be a FrameLayout.
        target.addView(imageView);

        int w = DisplayMetricsProvider.INSTANCE.getScreenWidth(context) - info.getLayoutMargin();
        // Height keeps the image's aspect ratio at the new width, and multiplying before dividing
        // keeps integer precision. A screen of 1080 minus a margin of 40 gives 1040, so a 600x300
        // image gives 300*1040/600 = 520. A zero image width throws ArithmeticException.
        int h = info.getImageHeight() * w / info.getImageWidth();

        FrameLayout.LayoutParams imageViewLayoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        imageViewLayoutParams.width = w;
        imageViewLayoutParams.height = h;

        imageViewLayoutParams.gravity = LayoutGravityType.getLayoutGravity(info.getLayoutGravity());
        // Picks the in/out animation pair that matches where the banner sits and stores it in
        // fields for the later animation steps.
        applyGravityAnimations(imageViewLayoutParams.gravity);

        imageView.setLayoutParams(imageViewLayoutParams);
        return imageView;
    }

    /**
     * The placeholder drawable fills the view while the URL loads, and the listener is called once
     * the loader finishes.
     */
    private void loadImage(String url, ImageDownLoadListener listener) {
        ImageLoader.newRequester()
            .load(url)
            .placeholder(placeholderRes)
            .into(imageView, listener);
    }

    /**
     * Runs displayDuration milliseconds after the slide-in ends, and sets the view to GONE only
     * when the slide-out ends, so the view stays visible while it animates.
     */
    private void hideAfterDelay(int displayDuration) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation anim = AnimationUtils.loadAnimation(context, slideOutAnim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // 닫히는 순간은 처리할 것이 없다.
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        // 닫히는 순간은 처리할 것이 없다.
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        imageView.setVisibility(View.GONE);
                    }
                });
                // Clearing any running animation first lets the slide-out start from the view's
                // current state.
                imageView.clearAnimation();
                imageView.startAnimation(anim);
            }
        }, displayDuration);
    }

    /**
     * status and dataSource are not checked, so the slide-in and the saved record follow any
     * completion the loader reports.
     */
    private void onImageLoaded(int displayDuration, int notiId, boolean status, DataSource dataSource) {
        scheduleSlideIn(displayDuration);

        // Overwrites the single stored record with this id and the current millis, which the
        // display rules read on the next call.
        saveDisplayRecord(notiId);
    }

    private String getStoredData() {
        return LocalNotifySharedPref.getData();
    }

    private void saveDisplayRecord(int notiId) {
        LocalNotifySharedPref.setData(notiId + "^" + System.currentTimeMillis());
    }



    /**
     * Receives the Gravity constant from LayoutGravityType, so only CENTER, BOTTOM or TOP reach
     * it; CENTER fades, and the others slide from their own edge.
     */
    private void applyGravityAnimations(int gravity) {
        switch (gravity) {
            case Gravity.CENTER : slideInAnim = R.anim.common_view_fade_in;
                                    slideOutAnim = R.anim.common_view_fade_out;
                                    break;
            case Gravity.BOTTOM : slideInAnim = R.anim.common_view_slide_in_from_bottom;
                                    slideOutAnim = R.anim.common_view_slide_out_to_bottom;
                                    break;
            case Gravity.TOP :
            default : slideInAnim = R.anim.common_view_slide_in_from_top;
                                    slideOutAnim = R.anim.common_view_slide_out_to_top;
        }
    }

    /**
     * Waits one second before sliding in, and passes hideDelay through so the hide timer starts
     * when the slide-in ends, not when the load finishes.
     */
    private void scheduleSlideIn(final int hideDelay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation anim = AnimationUtils.loadAnimation(context, slideInAnim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The view stays GONE until the animation actually starts, so no frame is
                        // drawn before the animation.
                        imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        hideAfterDelay(hideDelay);
                    }
                });
                imageView.clearAnimation();
                imageView.startAnimation(anim);

            }
        }, DateUtils.SECOND_IN_MILLIS);
    }


    @Override
    public void onClick(View v) {
        try {
            // Taps do nothing until an action and a non-empty action string are set. The view's
            // context must be an Activity, otherwise the cast throws and the exception is logged.
            if (action != null && StringUtil.isNotEmpty(actionData)) {
                action.doAction((Activity) v.getContext(), actionData);
                imageView.setVisibility(View.GONE);
                // A null token removes every pending callback on this handler, cancelling a
                // scheduled slide-in or hide so the view is not shown or animated again after the
                // tap.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }
}
