/*
 * Full-screen card-scan camera preview that stacks, in child order, a SurfaceView, a DetectView
 * overlay, a title, an inflated card-number panel and a guide line. The SurfaceHolder callbacks
 * bind and start the given Camera with a preview size picked in onMeasure, and report failures
 * through the listener's onCameraError. After the first global layout, a main-thread Handler polls
 * every 100 ms until DetectView reports its frame rectangle, then places the title above it, the
 * guide below and the hidden card panel on its top edge. setCardInfo later fills and shows that
 * panel, and the getters read its text back.
 */
package com.telvilia.mobile.domain.rocketpay.ocr;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.rocketpay.R;

import java.util.List;

public class CameraPreview extends ViewGroup
        implements  SurfaceHolder.Callback, ViewTreeObserver.OnGlobalLayoutListener{

    SurfaceHolder surfaceHolder;
    Camera camera;
    Camera.CameraInfo cameraInfo;
    List<Camera.Size> supportedPreviewSizes;
    Camera.Size previewSize;
    /**
     * Natural height of cardLayout from onMeasure, used as the panel's height in layoutCardToRect.
     */
    int cardLayoutHeight;
    SurfaceView surfaceView;
    DetectView detectView;
    LinearLayout cardLayout;
    TextView titleView;
    TextView guideView;
    private DetectThread.DetectThreadListener detectListener;

    boolean rectDetected = false;

    /**
     * One message id for all rect checks, so cancelPendingCheck can drop whichever is queued.
     */
    final int checkMessageWhat = 1231;

    /**
     * Each check that finds no rect queues the next, so polling runs until a rect appears or the
     * view detaches.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == checkMessageWhat) {
                if (!layoutCardToRect()) {
                    scheduleRectCheck();
                }
            }
        }
    };

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These getters return what fillCardInfo last wrote, or the layout's own text before that.
     */
    public String getCardNum1() {
        return ((TextView)cardLayout.findViewById(R.id.tv_card_num_1)).getText().toString();
    }

    public String getCardNum2() {
        return ((TextView)cardLayout.findViewById(R.id.tv_card_num_2)).getText().toString();
    }

    public String getCardNum3() {
        return ((TextView)cardLayout.findViewById(R.id.tv_card_num_3)).getText().toString();
    }

    public String getCardNum4() {
        return ((TextView)cardLayout.findViewById(R.id.tv_card_num_4)).getText().toString();
    }

    /**
     * Month then year with no separator, so "08" and "27" give "0827".
     */
    public String getExpireDate() {
        return ((TextView)cardLayout.findViewById(R.id.tv_exp_date_month)).getText().toString()
                + ((TextView)cardLayout.findViewById(R.id.tv_exp_date_year)).getText().toString();
    }

    public CameraPreview(Context context, Camera camera, Camera.CameraInfo camInfo, int frameMargin) {
        super(context);
        // With a null camera or info no children or surface callback exist; onLayout and onMeasure
        // tolerate that, but the getters and setGuideMessage/setCardInfo must not be used on such
        // an instance.
        if(camera == null || camInfo == null) return;

        surfaceView = new SurfaceView(context);
        addView(surfaceView);

        detectView = new DetectView(context);
        detectView.setOffset(frameMargin);
        addView(detectView);

        titleView = new TextView(context);
        titleView.setText(R.string.rocketpay_ocr_desc);
        titleView.setTextColor(ResourcesCompat.getColor(getResources(), com.telvilia.mobile.commonui.R.color.white_ff_ffffff, null));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(titleView);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated unattached and then added, so the panel is a direct child positioned by hand in
        // layoutCardToRect.
        cardLayout = (LinearLayout) inflater.inflate(R.layout.rocketpay_fragment_ocr_card, this, false);
        addView(cardLayout);

        guideView = new TextView(context);
        guideView.setText(R.string.rocketpay_ocr_sub_desc);
        guideView.setTextColor(ResourcesCompat.getColor(getResources(), com.telvilia.mobile.commonui.R.color.white_ff_ffffff, null));
        guideView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        guideView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(guideView);

        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);

        // Loads supported preview sizes and requests layout so onMeasure can choose previewSize,
        // which surfaceChanged reads.
        setCamera(camera, camInfo);

        // onGlobalLayout removes this listener on its first call, so rect polling starts once per
        // instance.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setCamera(Camera camera, Camera.CameraInfo cameraInfo) {
        this.camera = camera;
        this.cameraInfo = cameraInfo;
        if (camera != null) {
            this.supportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();
            requestLayout();
        }
    }

    public void setDetectThreadListener(DetectThread.DetectThreadListener listener) {
        this.detectListener = listener;
    }

    /**
     * Null or empty restores the default sub-description text.
     */
    public void setGuideMessage(@Nullable String msg) {
        if(TextUtils.isEmpty(msg)) {
            guideView.setText(R.string.rocketpay_ocr_sub_desc);
        } else {
            guideView.setText(msg);
        }
    }

    public void setCardInfo(@Nullable String num, @Nullable String expDate) {
        // post runs the update on the UI thread, so detection callbacks on other threads can call
        // this.
        post(() -> fillCardInfo(num, expDate));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping queued checks keeps layoutCardToRect from running on a detached view.
        cancelPendingCheck();
    }

    private void cancelPendingCheck() {
        handler.removeMessages(checkMessageWhat);
    }

    @Override
    public void onGlobalLayout() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        scheduleRectCheck();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Surface and overlay fill the view; title and guide get a 21 dp strip at the top whose Y
        // is later moved with setY, and cardLayout is left to layoutCardToRect.
        if (changed && getChildCount() > 0) {
            int width = r - l;
            int height = b - t;

            surfaceView.layout(0, 0, width, height);
            detectView.layout(0, 0, width, height);
            titleView.layout(0, 0, width, WidgetUtil.dpToPx(21));
            guideView.layout(0, 0, width, WidgetUtil.dpToPx(21));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Camera preview sizes are listed in the sensor's landscape orientation, so a portrait
        // view's height serves as the target width.
        if (supportedPreviewSizes != null) {
            // height and width are swapped
            previewSize = chooseOptimalPreviewSize(height, width);
        }
        if(cardLayout != null) {
            // Zero specs are UNSPECIFIED, so the panel reports its natural height.
            cardLayout.measure(0, 0);
            cardLayoutHeight = cardLayout.getMeasuredHeight();
        }
    }

    /**
     * First pass keeps sizes whose width/height ratio is within 0.1 of the target and picks the
     * height nearest targetHeight; if none qualifies, the second pass ignores ratio. Example:
     * target 1920x1080 (1.78) against 1920x1080, 1280x720 and 640x480 skips 640x480 (1.33) and
     * picks 1920x1080 (height gap 0). Ties keep the earlier size; an empty list gives null.
     */
    Camera.Size chooseOptimalPreviewSize(int targetWidth, int targetHeight) {
        if (supportedPreviewSizes == null) return null;

        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double)targetWidth / targetHeight;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        for (Camera.Size size : supportedPreviewSizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : supportedPreviewSizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }

        return optimalSize;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The display must be bound before startPreview runs in surfaceChanged.
            camera.setPreviewDisplay(holder);
        } catch (Exception e){
            // Class.isInstance is false for null, so this works as a null check on the listener.
            if(DetectThread.DetectThreadListener.class.isInstance(detectListener)) {
                detectListener.onCameraError();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null){
            try {
                camera.stopPreview();
            } catch (Exception e){
                if(DetectThread.DetectThreadListener.class.isInstance(detectListener)) {
                    detectListener.onCameraError();
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if (surfaceHolder.getSurface() == null){
            // preview surface does not exist
            if(DetectThread.DetectThreadListener.class.isInstance(detectListener)) {
                detectListener.onCameraError();
            }
            return;
        }

        if (camera != null){
            // start preview with new settings
            try {
                Camera.Parameters parameters = camera.getParameters();
                // previewSize comes from the last onMeasure; if it is null this throws and is
                // reported as a camera error.
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                parameters.setPreviewFormat(ImageFormat.NV21);
                camera.setParameters(parameters);
                camera.startPreview();
                requestLayout();
            } catch (Exception e){
                if(DetectThread.DetectThreadListener.class.isInstance(detectListener)) {
                    detectListener.onCameraError();
                }
            }
        }
    }

    private void scheduleRectCheck() {
        handler.sendEmptyMessageDelayed(checkMessageWhat, 100);
    }

    /**
     * Returns false while DetectView has no rect, which makes the handler retry. Example: width
     * 1080 and a rect from 90 to 990 give cardWidth 900 and startX 90, centring the panel over the
     * rect; its height is cardLayoutHeight, not the rect's.
     */
    private boolean layoutCardToRect() {
        RectF rect = detectView.getRect();
        if (rect == null) return false;

        rectDetected = true;
        // Title bottom sits 17 dp above the rect and guide top 16 dp below it; getHeight is the
        // strip height set in onLayout.
        titleView.setY(rect.top - WidgetUtil.dpToPx(17) - titleView.getHeight());
        guideView.setY(rect.bottom + WidgetUtil.dpToPx(16));
        int cardWidth = (int) (rect.right - rect.left);
        int startX = ((getWidth() - cardWidth) / 2);
        cardLayout.layout(startX, (int) rect.top
                , startX + cardWidth, (int) rect.top + cardLayoutHeight);
        cardLayout.setVisibility(View.GONE);
        return true;
    }

    private void clearText(TextView textView) {
        textView.setText("");
    }

    /**
     * Shows the panel when either value is non-empty but never hides it; an empty value clears its
     * fields.
     */
    private void fillCardInfo(@Nullable String num, @Nullable String expDate) {
        if(!TextUtils.isEmpty(num) || !TextUtils.isEmpty(expDate)) {
            cardLayout.setVisibility(View.VISIBLE);
        }

        TextView cardNum1 = cardLayout.findViewById(R.id.tv_card_num_1);
        TextView cardNum2 = cardLayout.findViewById(R.id.tv_card_num_2);
        TextView cardNum3 = cardLayout.findViewById(R.id.tv_card_num_3);
        TextView cardNum4 = cardLayout.findViewById(R.id.tv_card_num_4);

        TextView expDateMonth = cardLayout.findViewById(R.id.tv_exp_date_month);
        TextView expDateYear = cardLayout.findViewById(R.id.tv_exp_date_year);

        if(!TextUtils.isEmpty(num)) {
            // Whitespace is stripped and the digits split 4-4-4-rest, so "1234 5678 9012 3456"
            // fills 1234, 5678, 9012 and 3456; at least 12 characters are needed or substring
            // throws.
            String noBlankNum = num.replaceAll("\\s+", "");
            cardNum1.setText(noBlankNum.substring(0, 4));
            cardNum2.setText(noBlankNum.substring(4, 8));
            cardNum3.setText(noBlankNum.substring(8, 12));
            cardNum4.setText(noBlankNum.substring(12));
        } else {
            clearText(cardNum1);
            clearText(cardNum2);
            clearText(cardNum3);
            clearText(cardNum4);
        }

        if(!TextUtils.isEmpty(expDate)) {
            // Month is characters 0-1 and year 3-4, skipping index 2, so "08/27" gives 08 and 27;
            // at least five characters are needed.
            expDateMonth.setText(expDate.substring(0,2));
            expDateYear.setText(expDate.substring(3, 5));
        } else {
            clearText(expDateMonth);
            clearText(expDateYear);
        }
    }
}
