/*
 * Shows a full-screen, swipeable pager of images given as URL strings, Uris or both, with an
 * optional dot indicator and close button, and hands back a position when it closes. Callers build
 * the launch intent with IntentBuilder, whose extras onCreate reads back into fields. The pager is
 * set up first, then the indicator, then the close button; the indicator comes after the pager
 * because it reads the adapter's page count, and the pager's listener keeps it in step. finish()
 * is overridden so that closing through it, including by the close button, always sets the same
 * result.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.image.ImageViewPagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailActivity extends FragmentActivity {

    public static final String IMAGE_URL_LIST = "imageUrlList";
    public static final String IMAGE_URI_LIST = "imageUriList";
    public static final String POSITION = "position";
    public static final String DOT_PAGE_INDICATOR_ENABLE = "dotPageIndicatorEnable";
    public static final String CLOSE_BUTTON_ENABLE = "closeButtonEnable";
    public static final String RIGHT_CLOSE_BUTTON = "rightCloseButton";
    /**
     * finish() uses this as the result code, not a request code, so callers must compare
     * resultCode with 100 rather than RESULT_OK.
     */
    public static final int REQUEST_CODE_POSITION = 100;

    private MultiTouchViewPager viewPager;
    private DotPageIndicator pageIndicator;
    private ImageViewPagerAdapter pagerAdapter;

    private int position;
    private List<String>		imageUrls = new ArrayList<>();
    private List<Uri>          	imageUris = new ArrayList<>();
    /**
     * Combined pager content holds all URLs first, then all Uris, so a position counts across both
     * lists: with 2 URLs and 3 Uris, position 3 is the second Uri.
     */
    private final List<Object>	images = new ArrayList<>();
    private boolean dotPageIndicatorEnabled;
    private boolean closeButtonEnabled;
    private boolean rightCloseButtonEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_activity_image_detail);

        Intent intent = getIntent();
        if (intent != null) {
            // Position defaults to 0; list extras that were never put come back as null here,
            // replacing the initial empty lists.
            position = intent.getIntExtra(POSITION, 0);
            imageUrls = intent.getStringArrayListExtra(IMAGE_URL_LIST);
            imageUris = intent.getParcelableArrayListExtra(IMAGE_URI_LIST);
            dotPageIndicatorEnabled = intent.getBooleanExtra(DOT_PAGE_INDICATOR_ENABLE, false);
            closeButtonEnabled = intent.getBooleanExtra(CLOSE_BUTTON_ENABLE, false);
            rightCloseButtonEnabled = intent.getBooleanExtra(RIGHT_CLOSE_BUTTON, false);
        }

        // finish() does not end onCreate, so the views below are still set up, with an empty
        // pager.
        if (CollectionUtil.isEmpty(imageUrls) && CollectionUtil.isEmpty(imageUris)) {
            finish();
        }

        if (CollectionUtil.isNotEmpty(imageUrls)) {
            images.addAll(imageUrls);
        }

        if (CollectionUtil.isNotEmpty(imageUris)) {
            images.addAll(imageUris);
        }

        initViews();
    }

    private void initViews() {
        setupViewPager();
        setupPageIndicator();
        setupCloseButton();

        // Both views start at the given position; the indicator is set directly here, and the page
        // listener moves it on later swipes.
        viewPager.setCurrentItem(position);
        pageIndicator.setCurrentPage(position);

        NewGnbUtils.applyGnb(this);
    }

    private void setupViewPager() {
        pagerAdapter = new ImageViewPagerAdapter(images);
        pagerAdapter.setBackgroundRes(R.color.black_111111);

        viewPager = findViewById(R.id.image_detail_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guards against an unset pageIndicator, since this listener is added before
                // setupPageIndicator assigns the field.
                if (pageIndicator != null) {
                    pageIndicator.setCurrentPage(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupPageIndicator() {
        pageIndicator = findViewById(R.id.dot_page_indicator);
        int count = pagerAdapter.getCount();

        // Only configured when enabled, and hidden for a single page: a count of 1 gives GONE,
        // while a count of 3 makes it visible with a page count of 3.
        if (dotPageIndicatorEnabled) {
            pageIndicator.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
            pageIndicator.setPageCount(count);
        }
    }

    private void setupCloseButton() {
        // The right or left button is picked first; neither it nor the header is shown or wired
        // unless closeButtonEnabled is true, and the other button is left untouched.
        ImageView closeButton = findViewById(rightCloseButtonEnabled ? R.id.right_close_button : R.id.left_close_button);
        if (closeButtonEnabled) {
            findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void finish() {
        // The position sent back is the field set from the intent in onCreate; page swipes only
        // reach the indicator and do not change it.
        Intent data = new Intent();
        data.putExtra(POSITION, position);
        setResult(REQUEST_CODE_POSITION, data);

        super.finish();
    }

    public static IntentBuilder newBuilder() {
        return new IntentBuilder();
    }

    /**
     * Fluent builder for the launch intent: each setter stores a value and returns this, and
     * addExtras copies the values into the intent under this activity's keys.
     */
    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
        private int position = 0;
        private List<String> imageUrls;
        private List<Uri> imageUris;
        private boolean dotPageIndicatorEnabled;
        private boolean closeButtonEnabled;
        private boolean rightCloseButtonEnabled;

        @Override
        protected Class<?> getTargetActivityClass() {
            return ImageDetailActivity.class;
        }

        @Override
        protected void addExtras(Intent intent) {
            intent.putExtra(POSITION, position);

            // Lists go in only when non-empty and actually ArrayList instances; a list from
            // Arrays.asList is silently left out, and if both lists are left out the activity
            // finishes at once.
            if (CollectionUtil.isNotEmpty(imageUrls) && imageUrls instanceof ArrayList) {
                intent.putStringArrayListExtra(IMAGE_URL_LIST, (ArrayList<String>) imageUrls);
            }

            if (CollectionUtil.isNotEmpty(imageUris) && imageUris instanceof ArrayList) {
                intent.putParcelableArrayListExtra(IMAGE_URI_LIST, (ArrayList<Uri>) imageUris);
            }

            // Flags are always written, so unset ones arrive as false, matching the defaults read
            // in onCreate.
            intent.putExtra(DOT_PAGE_INDICATOR_ENABLE, dotPageIndicatorEnabled);
            intent.putExtra(CLOSE_BUTTON_ENABLE, closeButtonEnabled);
            intent.putExtra(RIGHT_CLOSE_BUTTON, rightCloseButtonEnabled);
        }

        public IntentBuilder setPosition(final int position) {
            this.position = position;
            return this;
        }

        public IntentBuilder setImageUrls(final List<String> imageUrls) {
            this.imageUrls = imageUrls;
            return this;
        }

        public IntentBuilder setImageUris(final List<Uri> imageUris) {
            this.imageUris = imageUris;
            return this;
        }

        public IntentBuilder setDotPageIndicatorEnabled(final boolean dotPageIndicatorEnabled) {
            this.dotPageIndicatorEnabled = dotPageIndicatorEnabled;
            return this;
        }

        public IntentBuilder setCloseButtonEnabled(final boolean closeButtonEnabled) {
            this.closeButtonEnabled = closeButtonEnabled;
            return this;
        }

        public IntentBuilder setRightCloseButtonEnabled(final boolean rightCloseButtonEnabled) {
            this.rightCloseButtonEnabled = rightCloseButtonEnabled;
            return this;
        }
    }

}
