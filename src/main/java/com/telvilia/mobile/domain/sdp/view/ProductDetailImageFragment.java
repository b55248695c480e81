/*
 * Shows a product's images full screen in a swipeable pager above a thumbnail strip, and keeps the
 * two in step. The image list, thumbnail list and start index come from the host activity's intent
 * extras. They are read in onCreate so they are present when bindViews builds the pager and strip.
 * Selecting a page marks its thumbnail, and tapping a thumbnail with a non-empty URL moves the
 * pager. Each resume records the page URL with the referrer store and logs an image impression.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMultiFragment;
import com.telvilia.mobile.commonui.widget.viewpager.ImageViewPagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.schema.SdpImageImpression;
import com.telvilia.mobile.domain.sdp.widget.ThumbnailImageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailImageFragment extends BaseMultiFragment
        implements ThumbnailImageView.OnThumbnailImageListener, ViewPager.OnPageChangeListener {

    /**
     * These extra keys are shared with the activity's intent builder, which writes them.
     */
    public static final String KEY_IMAGE_LIST = "KEY_IMAGE_LIST";
    public static final String KEY_THUMBNAIL_LIST = "KEY_THUMBNAIL_LIST";
    public static final String KEY_IMAGE_INDEX = "KEY_IMAGE_INDEX";

    @BindView(R2.id.thumbnail_image_view)
    ThumbnailImageView thumbnailImageView;
    @BindView(R2.id.product_image_viewpager)
    MultiTouchViewPager imageViewPager;

    @Nullable
    private List<String> imageList;
    @Nullable
    private List<String> thumbnailList;
    private int imageIndex;
    @NonNull
    private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    /**
     * Without an image list no adapter is set and no page listener is added. The pager receives a
     * copy of the list and the thumbnail list as given.
     */
    private void setupImagePager() {
        if (imageList != null) {
            imageViewPager.setAllowSwiping(true);
            imageViewPager.setAdapter(new ImageViewPagerAdapter(new ArrayList<>(imageList), thumbnailList));
            imageViewPager.setCurrentItem(imageIndex);
            imageViewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * When there are no thumbnails, the full images are used in the strip instead.
     */
    private void setupThumbnails() {
        if (CollectionUtil.isNotEmpty(thumbnailList)) {
            thumbnailImageView.setImageUrlList(thumbnailList);
        } else {
            thumbnailImageView.setImageUrlList(imageList);
        }
        thumbnailImageView.setSelectedImagePosition(imageIndex);
        thumbnailImageView.setOnThumbnailImageListener(this);
    }

    /**
     * Returns new instance of Product detail image fragment.
     */
    @NonNull
    public static ProductDetailImageFragment newInstance() {
        return new ProductDetailImageFragment();
    }

    /**
     * A thumbnail with an empty or null URL does not move the pager.
     */
    @Override
    public void onThumbnailSelected(int index, @Nullable String imageUrl) {
        if (StringUtil.isNotEmpty(imageUrl)) {
            imageViewPager.setCurrentItem(index);
        }
    }

    private void readIntentArguments() {
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            imageList = intent.getStringArrayListExtra(KEY_IMAGE_LIST);
            thumbnailList = intent.getStringArrayListExtra(KEY_THUMBNAIL_LIST);
            // When the extra is missing the index defaults to 0, so the first image is shown.
            imageIndex = intent.getIntExtra(KEY_IMAGE_INDEX, 0);
        }
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentArguments();
    }

    @Override
    protected void inflateContentView(@NonNull LayoutInflater inflater, @NonNull View parent) {
        // The base fragment's layout holds a ViewStub, and the stub is replaced here by this
        // screen's layout.
        ViewStub contentView = (ViewStub) parent.findViewById(R.id.content_view_multi_fragment);
        contentView.setLayoutResource(com.telvilia.mobile.domain.sdp.R.layout.fragment_product_detail_image);
        contentView.inflate();
    }

    @Override
    protected void bindViews(@NonNull LayoutInflater inflater, @NonNull View parent) {
        // The pager and thumbnails can be set up only after binding, because both setup steps use
        // the bound views.
        ButterKnife.bind(this, parent);
        setupImagePager();
        setupThumbnails();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // ignore
    }

    @Override
    public void onPageSelected(int position) {
        thumbnailImageView.setSelectedImagePosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // ignore
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page URL and the impression are logged on every resume, not only on the first
        // display.
        referrerStore.get().onUrlChanged("/product_detail_image_page");
        SdpImageImpression.Builder schema = SdpImageImpression.newBuilder();
        FluentLogger.getInstance().withData(schema.build()).log();
    }
}
