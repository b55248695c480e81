/*
 * Supplies the pages of an image slider, one TravelImageView per URL. In CENTER_INSIDE mode each
 * image is fetched as a bitmap so its shape can decide the layout: portrait or square images are
 * fitted and given a blurred, downscaled copy of themselves as background, while wider ones are
 * cropped. In CENTER_CROP mode images load straight into the view with a placeholder. The first
 * page is loaded once through a latency-logging path that also tells the listener when it
 * finishes, blur jobs are collected in one container that dispose() acts on, and clicks report the
 * page position to the listener.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelImageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class DetailImageSlideViewPagerAdapter extends PagerAdapter {
    public interface OnListEventListener {
        void onItemClick(View view, int position);
        void onFirstImageLoaded();
    }
    public enum SlideViewType {
        CENTER_INSIDE,
        CENTER_CROP
    }
    /**
     * Cleared after page 0 is first built, so the latency path and onFirstImageLoaded run for that
     * first load only, not when the pager rebuilds page 0 after scrolling back.
     */
    private boolean firstItemPending = true;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final SlideViewType slideViewType;
    private OnListEventListener listener;
    private List              imageUrls;
    private SimpleLatencyLogger latencyLogger;
    private int               placeholderColor;

    public DetailImageSlideViewPagerAdapter(List imageUrls, SimpleLatencyLogger latencyLogger, SlideViewType slideViewType) {
        this.imageUrls = ListUtil.copyToArrayListOrEmpty(imageUrls);
        this.latencyLogger = latencyLogger;
        this.slideViewType = slideViewType;
        // This is a color resource id, applied with setBackgroundResource in CENTER_CROP mode.
        this.placeholderColor = android.R.color.black;
    }

    private BitmapDrawable blurBitmap(Context context, Bitmap bitmap) {
        // The blur works on four 8-bit channels (U8_4), so other configs are first copied to
        // ARGB_8888. That copy is recycled at the end, but the caller's bitmap never is.
        Bitmap argbBitmap = bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);

        int width = argbBitmap.getWidth();
        int height = argbBitmap.getHeight();
        // Blurring an eighth-size copy keeps the work small: for example, 800x1200 becomes
        // 100x150, and the background drawable is stretched to the view's bounds when drawn.
        width = width / 8;
        height = height / 8;

        Bitmap scaloOutPutbitmap = Bitmap.createScaledBitmap(argbBitmap, width, height, false);
        Bitmap blurBitmap = Bitmap.createBitmap(scaloOutPutbitmap);

        RenderScript rs = RenderScript.create(context);

        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, scaloOutPutbitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, blurBitmap);
        theIntrinsic.setRadius(20f);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(blurBitmap);

        // The RenderScript context and the scaled input are freed here; only blurBitmap survives,
        // held by the returned drawable.
        rs.destroy();
        scaloOutPutbitmap.recycle();

        if (argbBitmap != bitmap) {
            argbBitmap.recycle();
        }

        return new BitmapDrawable(context.getResources(), blurBitmap);
    }

    private void applyImageStyle(@NonNull TravelImageView imageView) {
        // CENTER_INSIDE puts the default travel image behind the picture; the scale type is set
        // later by showBitmap once the bitmap's shape is known.
        if (slideViewType == SlideViewType.CENTER_INSIDE) {
            imageView.setAdjustViewBounds(true);
            imageView.setBackgroundResource(R.drawable.ic_travel_default_image);
        } else {
            imageView.setBackgroundResource(placeholderColor);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes only View objects, which is all instantiateItem returns.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    /**
     * Acts on the container that holds every blur subscription added in showBitmap.
     */
    public void dispose() {
        disposables.a();
    }

    @Override
    public int getCount() {
        return CollectionUtil.size(imageUrls);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TravelImageView travelImageView = new TravelImageView(container.getContext());
        applyImageStyle(travelImageView);

        if (position == 0 && firstItemPending) {
            loadFirstImage(travelImageView, position);
            firstItemPending = false;
        } else {
            loadImage(travelImageView, position);
        }

        container.addView(travelImageView,  new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The lambda captures the position this page was built for; instantiateItem always builds
        // a new view, so no later rebinding changes it.
        ClickHookDispatcher.setOnClickListener(travelImageView, v -> notifyItemClick(position, v));

        return travelImageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so a page matches only its own
        // view.
        return ObjectUtils.equals(view, object);
    }

    private void loadFirstImage(TravelImageView imageView, int imageIndex) {
        // With no latency logger the per-image listener is null, and onImageDownloaded then only
        // notifies the page listener.
        ImageDownLoadListener imageDownLoadListener = latencyLogger == null ? null : latencyLogger.getImageDownLoadListener(imageIndex);

        ImageDownLoadListener listener = (isSuccess, dataSource) -> onImageDownloaded(imageDownLoadListener, isSuccess, dataSource);

        if (slideViewType == SlideViewType.CENTER_INSIDE) {
            ImageLoader.newRequester()
                    .load((String) imageUrls.get(imageIndex))
                    .asBitmap()
                    .into(new ImageDownLoadBitmapListener() {
                        @Override
                        public void onDownloadCompleted(Bitmap bitmap) {
                            showBitmap(imageView, bitmap);
                        }
                    }, listener);
        } else {
            imageView.loadImageWithListener((String) imageUrls.get(imageIndex), R.drawable.ic_travel_default_image, listener);
        }
    }

    private void loadImage(TravelImageView imageView, int imageIndex) {
        if (slideViewType == SlideViewType.CENTER_INSIDE) {
            ImageLoader.newRequester()
                    .load((String) imageUrls.get(imageIndex))
                    .asBitmap()
                    .into(new ImageDownLoadBitmapListener() {
                        @Override
                        public void onDownloadCompleted(Bitmap bitmap) {
                            showBitmap(imageView, bitmap);
                        }
                    });
        } else {
            // Pages taking the plain path in CENTER_CROP mode load without any listener, so no
            // latency is recorded for them.
            imageView.loadImage((String) imageUrls.get(imageIndex), R.drawable.ic_travel_default_image);
        }
    }

    private void notifyItemClick(int imageIndex, View v) {
        if (listener != null) {
            listener.onItemClick(v, imageIndex);
        }
    }

    /**
     * onFirstImageLoaded fires on failure too, since isSuccess is only forwarded to the latency
     * listener.
     */
    private void onImageDownloaded(ImageDownLoadListener imageDownLoadListener, boolean isSuccess, DataSource dataSource) {
        if (imageDownLoadListener != null) {
            imageDownLoadListener.onDownloadCompleted(isSuccess, dataSource);
        }

        if (listener != null) {
            listener.onFirstImageLoaded();
        }
    }

    public void setOnListEventListener(OnListEventListener listener) {
        this.listener = listener;
    }

    private void showBitmap(TravelImageView imageView, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        // A width no greater than the height takes the blurred-background path, for example
        // 600x900 or 800x800; a 1200x800 image is cropped to fill, with no blur.
        if (bitmap.getWidth() <= bitmap.getHeight()) {

            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Disposable disposable = Single.w(() -> createBlurredDrawable(imageView, bitmap))
                    .S(Schedulers.d())
                    .G(AndroidSchedulers.c())
                    .subscribe(bitmapDrawable -> showBitmapWithBackground(imageView, bitmap, bitmapDrawable),
                            throwable -> showBitmapOnError(imageView, bitmap, throwable));
            // Kept so that dispose() can reach this pending blur job.
            disposables.add(disposable);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmap);
        }
    }

    private BitmapDrawable createBlurredDrawable(TravelImageView imageView, Bitmap bitmap) {
        return blurBitmap(imageView.getContext(), bitmap);
    }

    private static void showBitmapWithBackground(TravelImageView imageView, Bitmap bitmap, BitmapDrawable drawable) {
        imageView.setImageBitmap(bitmap);
        imageView.setBackground(drawable);
    }

    /**
     * If blurring fails, the throwable is dropped and the image is still shown, just without the
     * blurred background.
     */
    private static void showBitmapOnError(TravelImageView imageView, Bitmap bitmap, Throwable throwable) {
        imageView.setImageBitmap(bitmap);
    }
}
