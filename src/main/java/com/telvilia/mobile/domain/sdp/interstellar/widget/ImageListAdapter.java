/*
 * Pages a list of SdpImageVO through a PagerAdapter, one PressEffectImageView per page, loading
 * each entry's thumbnail URL or, if that is empty, its detail URL. instantiateItem builds the
 * page, stores it in views by position and loads page 0 at once with the download listener. Other
 * pages show a placeholder until loadImage has run once. destroyItem removes the page from views
 * and from the container. setScaleType and setClickConsumer affect only pages created after the
 * call, and setPrimaryItem records the page currently shown.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.image.PressEffectImageView;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImageListAdapter extends PagerAdapter {

    @NonNull
    private final List<SdpImageVO> images = new ArrayList<>();
    @Nullable
    private ImageDownLoadListener loadListener;
    @NonNull
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    @Nullable
    private PressEffectImageView primaryView;
    /**
     * Live page views keyed by position. instantiateItem fills it and destroyItem empties it, so
     * loadImage finds only pages that currently exist.
     */
    @NonNull
    private final SparseArray<ImageView> views = new SparseArray<>();
    @Nullable
    private Consumer<Object> clickConsumer;
    /**
     * Holds the subscription of the most recently created page only; each instantiateItem with a
     * consumer overwrites it.
     */
    @Nullable
    private Disposable clickDisposable;
    /**
     * Becomes true on the first loadImage call and stays true. After that, newly created pages
     * other than page 0 load their image instead of the placeholder.
     */
    private boolean loaded = false;
    /**
     * Read once when the adapter is created; buildOption uses it to choose between the variant and
     * the default image options.
     */
    private final boolean abTestEnabled = SdpABTest.isSdpImageLoadWithAnim();

    @NonNull
    private ImageOption buildOption(@NonNull String url) {
        ImageOption option = ImageLoader.getInstance().load(url);
        if (abTestEnabled) {
            option.applyVariantOption();
        } else {
            option.applyDefaultOption();
        }
        return option;
    }

    @Nullable
    private String getImageUrl(int position) {
        SdpImageVO vo = images.get(position);
        String url = null;
        if (vo != null) {
            url = vo.getThumbnail();
            // An empty thumbnail falls back to the detail URL. A null entry gives null, which
            // callers treat as no image.
            if (!StringUtil.isNotEmpty(url)) url = vo.getDetail();
        }
        return url;
    }

    public void loadImage(int position) {
        // loaded is set before the view and URL checks, so only the first call does any work, even
        // when that call finds no view or URL for its position.
        if (loaded) return;

        loaded = true;
        ImageView iv = views.get(position);
        String url = getImageUrl(position);
        if (iv == null || url == null || url.trim().length() == 0) return;
        buildOption(url).into(iv);
    }

    @Nullable
    public View getPrimaryView() {
        return primaryView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        views.remove(position);
        container.removeView((View) object);
    }

    @Nullable
    public Disposable getClickDisposable() {
        return clickDisposable;
    }

    public void setClickConsumer(@Nullable Consumer<Object> clickConsumer) {
        this.clickConsumer = clickConsumer;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    public void setImages(@Nullable List<SdpImageVO> images, @Nullable ImageDownLoadListener loadListener) {
        // A null or empty list leaves the current images in place, while the listener is replaced
        // in every case.
        if (CollectionUtil.isNotEmpty(images)) {
            this.images.clear();
            this.images.addAll(images);
        }
        this.loadListener = loadListener;
    }

    public void setScaleType(@NonNull ImageView.ScaleType type) {
        scaleType = type;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        ImageView img = new PressEffectImageView(context);
        img.setScaleType(scaleType);
        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (clickConsumer != null) {
            // Passes each new page to RxView.a, then y0 with 500 milliseconds, and subscribes
            // clickConsumer through p0.
            clickDisposable = RxView.a(img).y0(500, TimeUnit.MILLISECONDS).p0(clickConsumer);
        }
        container.addView(img);

        String url = getImageUrl(position);
        if(url != null && url.trim().length() != 0) {
            // Page 0 always loads right away and reports to loadListener. Other pages load only
            // after loadImage has set loaded; until then they show the loading placeholder
            // drawable.
            if (position == 0) {
                buildOption(url).intoWithListener(img, loadListener);
            } else {
                if(loaded) {
                    buildOption(url).into(img);
                } else {
                    img.setImageResource(R.drawable.list_loadingimage_hc);
                }
            }
        }

        views.put(position, img);

        return img;
    }

    @Override
    public boolean isViewFromObject(@Nullable View view, @Nullable Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a page matches when the
        // view equals that object.
        return ObjectUtils.equals(view, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only a PressEffectImageView is recorded; for any other object getPrimaryView keeps
        // returning the last such page.
        if (object instanceof PressEffectImageView) {
            primaryView = (PressEffectImageView) object;
        }
    }
}
