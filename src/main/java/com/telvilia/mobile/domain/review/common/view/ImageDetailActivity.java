/*
 * Full-screen image pager launched through IntentBuilder. The builder writes a start position,
 * image URL and Uri lists, and three display flags into the intent. onCreate reads them back and
 * merges both lists into one item list, then setupViews builds the pager, the dot indicator and
 * the close button in that order. Page changes drive the indicator, and on finish the activity
 * returns its position field as a result extra.
 */
package com.telvilia.mobile.domain.review.common.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.viewpager.ImageViewPagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailActivity extends FragmentActivity {
    /**
     * Passed to setResult in finish as the result code.
     */
    public static final int REQUEST_CODE_POSITION = 100;
    public static final String POSITION = "position";
    public static final String IMAGE_URL_LIST = "imageUrlList";
    public static final String IMAGE_URI_LIST = "imageUriList";
    public static final String DOT_PAGE_INDICATOR_ENABLE = "dotPageIndicatorEnable";
    public static final String CLOSE_BUTTON_ENABLE = "closeButtonEnable";
    public static final String RIGHT_CLOSE_BUTTON = "rightCloseButton";

    /**
     * Assigned only from the launching intent in onCreate, and the page listener does not change
     * it, so finish returns the position the activity was opened with.
     */
    private int position;
    private List<String> imageUrls = new ArrayList<>();
    private List<Uri> imageUris = new ArrayList<>();
    private boolean dotPageIndicatorEnable;
    private boolean closeButtonEnable;
    private boolean rightCloseButton;

    /**
     * Holds URL strings first, then Uris, so page indices run across both lists. Two URLs and one
     * Uri give three pages, with the Uri at index 2.
     */
    private final List<Object> items = new ArrayList<>();
    private MultiTouchViewPager viewPager;
    private ImageViewPagerAdapter adapter;
    private DotPageIndicator pageIndicator;

    /**
     * The adapter is built over items, which onCreate fills before setupViews calls this.
     */
    private void initPager() {
        adapter = new ImageViewPagerAdapter(items);
        adapter.setBackgroundColorRes(R.color.black_111111);

        viewPager = findViewById(R.id.image_detail_pager);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener is added before initPageIndicator looks up the indicator, hence the
                // null check.
                if (pageIndicator != null) {
                    pageIndicator.setCurrentPage(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reads the page count from the adapter, so initPager must have run first. When the indicator
     * is enabled it is shown only for more than one page. When it is disabled, its visibility
     * stays as the layout sets it.
     */
    private void initPageIndicator() {
        pageIndicator = findViewById(R.id.dot_page_indicator);

        final int count = adapter.getCount();
        if (dotPageIndicatorEnable) {
            pageIndicator.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
            pageIndicator.setPageCount(count);
        }
    }

    public static IntentBuilder builder() {
        return new IntentBuilder();
    }

    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {

        private int position = 0;
        private List<String> imageUrls;
        private List<Uri> imageUris;
        private boolean dotPageIndicatorEnable;
        private boolean closeButtonEnable;
        private boolean rightCloseButton;

        @Override
        @NonNull
        protected Class<?> getTargetActivityClass() {
            return ImageDetailActivity.class;
        }

        public IntentBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public IntentBuilder setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
            return this;
        }

        public IntentBuilder setImageUris(List<Uri> imageUris) {
            this.imageUris = imageUris;
            return this;
        }

        public IntentBuilder setDotPageIndicatorEnable(boolean dotPageIndicatorEnable) {
            this.dotPageIndicatorEnable = dotPageIndicatorEnable;
            return this;
        }

        public IntentBuilder setCloseButtonEnable(boolean closeButtonEnable) {
            this.closeButtonEnable = closeButtonEnable;
            return this;
        }

        public IntentBuilder setRightCloseButton(boolean rightCloseButton) {
            this.rightCloseButton = rightCloseButton;
            return this;
        }

        /**
         * Position is always written, defaulting to 0. Each list is written only when it is
         * non-empty and is an ArrayList instance, because the intent's list extras take ArrayList.
         * Any other List implementation is left out, and the activity then reads no list under
         * that key.
         */
        @Override
        protected void putExtras(@NonNull Intent intent) {
            intent.putExtra(POSITION, position);

            if (CollectionUtil.isNotEmpty(imageUrls) && imageUrls instanceof ArrayList) {
                intent.putStringArrayListExtra(IMAGE_URL_LIST, (ArrayList<String>) imageUrls);
            }
            if (CollectionUtil.isNotEmpty(imageUris) && imageUris instanceof ArrayList) {
                intent.putParcelableArrayListExtra(IMAGE_URI_LIST, (ArrayList<Uri>) imageUris);
            }
            intent.putExtra(DOT_PAGE_INDICATOR_ENABLE, dotPageIndicatorEnable);
            intent.putExtra(CLOSE_BUTTON_ENABLE, closeButtonEnable);
            intent.putExtra(RIGHT_CLOSE_BUTTON, rightCloseButton);
        }
    }

    /**
     * Order matters: initPageIndicator needs the adapter from initPager, and the current-page
     * calls need both the pager and the indicator looked up.
     */
    private void setupViews() {
        initPager();
        initPageIndicator();
        setupCloseButton();

        viewPager.setCurrentItem(position);
        pageIndicator.setCurrentPage(position);

        NewGnbUtils.setupGnb(this);
    }

    private void setupCloseButton() {
        // rightCloseButton picks one of the two buttons. That button and the header are shown and
        // wired to finish only when closeButtonEnable is set.
        final ImageView closeButton = findViewById(rightCloseButton ? R.id.right_close_button : R.id.left_close_button);

        if (closeButtonEnable) {
            findViewById(R.id.header_layout).setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void finish() {
        // The result uses the same POSITION key as the launching intent.
        final Intent data = new Intent();
        data.putExtra(POSITION, position);
        setResult(REQUEST_CODE_POSITION, data);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_image_detail);

        final Intent intent = getIntent();
        // Missing list extras come back as null, which replaces the empty-list defaults.
        if (intent != null) {
            position = intent.getIntExtra(POSITION, 0);
            imageUrls = intent.getStringArrayListExtra(IMAGE_URL_LIST);
            imageUris = intent.getParcelableArrayListExtra(IMAGE_URI_LIST);
            dotPageIndicatorEnable = intent.getBooleanExtra(DOT_PAGE_INDICATOR_ENABLE, false);
            closeButtonEnable = intent.getBooleanExtra(CLOSE_BUTTON_ENABLE, false);
            rightCloseButton = intent.getBooleanExtra(RIGHT_CLOSE_BUTTON, false);
        }

        if (CollectionUtil.isEmpty(imageUrls) && CollectionUtil.isEmpty(imageUris)) {
            finish();
        }

        // URLs go in ahead of Uris, and the launching position indexes this combined order.
        if (CollectionUtil.isNotEmpty(imageUrls)) {
            items.addAll(imageUrls);
        }

        if (CollectionUtil.isNotEmpty(imageUris)) {
            items.addAll(imageUris);
        }

        setupViews();
    }
}
