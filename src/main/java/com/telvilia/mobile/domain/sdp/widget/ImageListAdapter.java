/*
 * Supplies one PressEffectImageView per image to a ViewPager. The adapter keeps its own copy of
 * the image list and remembers the view created for each position. Page 0 is loaded with the
 * download listener. Later pages show a placeholder until loadImage() flips a one-time flag, and
 * pages created after that load their URL directly. It also tracks the current primary page and
 * can attach a click consumer to each page.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.image.PressEffectImageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImageListAdapter extends PagerAdapter {
    /**
     * A copy owned by the adapter. getCount() and getImageUrl() both read it by position.
     */
    private List<ImageVO> images = new ArrayList<>();
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    /**
     * Positions whose views are currently attached. loadImage() reads from it, and destroyItem()
     * removes entries.
     */
    private final SparseArray<ImageView> viewsByPosition = new SparseArray<>();
    /**
     * Goes from false to true once in loadImage() and is never reset, so every page created after
     * that loads its real image.
     */
    private boolean imagesLoaded = false;
    private ImageDownLoadListener downloadListener;
    private PressEffectImageView currentView;

    /**
     * Set before pages are created to make them clickable. Pages instantiated before it is set get
     * no subscription.
     */
    private Consumer<Object> clickConsumer;
    /**
     * Each instantiated page overwrites this, so it holds only the disposable of the most recently
     * created page.
     */
    private Disposable clickDisposable;

    /**
     * A null or empty list leaves the current images in place, but the download listener is
     * replaced in every case. The pager is not notified here.
     */
    public void setImages(List<ImageVO> images, ImageDownLoadListener downloadListener) {
        if (CollectionUtil.isNotEmpty(images)) {
            this.images.clear();
            this.images.addAll(images);
        }
        this.downloadListener = downloadListener;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * The view itself is returned as the page key, which is what isViewFromObject compares
     * against.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        PressEffectImageView imageView = new PressEffectImageView(context);
        imageView.setScaleType(scaleType);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if(clickConsumer != null) {
            clickDisposable = RxView.a(imageView).e(500, TimeUnit.MILLISECONDS).subscribe(clickConsumer);
        }
        container.addView(imageView);


        // There are four cases. A blank URL leaves the view empty. Position 0 loads with the
        // download listener. Later positions load directly once imagesLoaded is set, and otherwise
        // show the placeholder drawable.
        String imageUrl = getImageUrl(position);
        if(imageUrl == null || imageUrl.trim().length() == 0) {
            //no image;
        } else if (position == 0) {
            //첫번째 이미지는 무조건 로드
            ImageLoader.with().load(imageUrl).prepare().into(imageView, downloadListener);
        } else if (imagesLoaded) {
            ImageLoader.with().load(imageUrl).prepare().into(imageView);
        } else {
            imageView.setImageResource(R.drawable.list_loadingimage);
        }

        // The view is recorded so that a later loadImage(position) can find it.
        viewsByPosition.put(position, imageView);

        return imageView;
    }

    /**
     * The thumbnail URL is preferred and the full URL is the fallback when the thumbnail is empty.
     * A null entry yields null, which callers treat as a blank URL.
     */
    private String getImageUrl(int position) {
        ImageVO image = images.get(position);
        if(image != null) {
            String url = image.getThumbnailUrl();
            if(StringUtil.isNotEmpty(url)) {
                return url;
            } else {
                return image.getUrl();
            }
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the view as the key object.
        return ObjectUtils.equals(view, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed so that loadImage cannot target a view that is no longer attached.
        viewsByPosition.remove(position);
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Keys that are not a PressEffectImageView are ignored, and the previous current view is
        // kept.
        if(object instanceof PressEffectImageView) {
            currentView = (PressEffectImageView) object;
        }
    }

    public View getPrimaryView() {
        return currentView;
    }

    /**
     * Only the first call does anything. It sets the flag even when the view or the URL is
     * missing, and loads just the given position. Other attached pages keep their placeholder
     * until they are re-created.
     */
    public void loadImage(int position) {
        if(!imagesLoaded) {
            imagesLoaded = true;

            ImageView imageView = viewsByPosition.get(position);
            String imageUrl = getImageUrl(position);
            if(imageView == null || imageUrl == null || imageUrl.trim().length() == 0) {
                return;
            }

            ImageLoader.with().load(imageUrl).prepare().into(imageView);
        }
    }

    public void setClickConsumer(Consumer<Object> clickConsumer) {
        this.clickConsumer = clickConsumer;
    }

    /**
     * Returns null if no page was created while a click consumer was set.
     */
    public Disposable getClickDisposable() {
        return clickDisposable;
    }
}
