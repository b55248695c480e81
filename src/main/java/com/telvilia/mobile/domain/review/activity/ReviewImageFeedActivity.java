/*
 * Shows a full-screen, swipeable pager of review images. The image list and start position come
 * from the FeedImageListTransfer singleton, not from the intent. onCreate resolves the navigator
 * and login state, copies the list and position out of the transfer, then builds the back button
 * and the pager. An empty list ends the screen. Taps on media, reviewers and content inside pages
 * are routed to ReviewNavigator, and finish releases the transfer and returns the stored position
 * to the caller.
 */
package com.telvilia.mobile.domain.review.activity;

import android.content.Intent;
import android.graphics.PorterDuff.Mode;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.adapter.ReviewImageFeedAdapter;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.util.FeedImageListTransfer;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewGalleryMediaView.OnGalleryMediaClickListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewImageFeedActivity extends BaseReviewActivity {
    public static final String EXTRA_IMAGE_LIST = "imageList";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_CLOSE_BUTTON_ENABLE = "closeButtonEnable";
    public static final String EXTRA_RIGHT_CLOSE_BUTTON = "rightCloseButton";

    /**
     * Used in finish as the result code passed to setResult, next to the EXTRA_POSITION extra.
     */
    public static final int REQUEST_CODE_POSITION = 100;

    private ReviewImageFeedAdapter adapter;
    private List<ReviewImageAttachmentInfoVO> imageList = new ArrayList<>();
    private ViewPager imagePager;
    /**
     * Start page read from the transfer in loadFeedData; finish sends this same value back to the
     * caller.
     */
    private int currentPosition;
    /**
     * Read in onCreate and read again in onResume, so a login finished on another screen is
     * reflected the next time onReviewerClick runs.
     */
    protected boolean loggedIn;

    private ReviewNavigator navigator;
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    @NonNull
    private final ModuleLazy<ReviewModelProvider> reviewModelProviderLazy
            = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_image_feed);

        // Both lazies are resolved here, before any click handler in setupImagePager can read
        // navigator or loggedIn.
        navigator = reviewModelProviderLazy.get().getNavigator(this);
        loggedIn = deviceUserLazy.get().isLoggedIn();

        loadFeedData();

        // With nothing to show the screen closes; the overridden finish still releases the
        // transfer and posts the result.
        if (CollectionUtil.isEmpty(imageList)) {
            finish();
        }

        initViews();
    }

    private void loadFeedData() {
        // The list is copied into this activity's own list before clear runs, so the pager keeps
        // its data after the shared holder is emptied.
        imageList.addAll(FeedImageListTransfer.getInstance().getImageList());
        currentPosition = FeedImageListTransfer.getInstance().getPosition();

        FeedImageListTransfer.getInstance().clear();
    }

    private void initViews() {
        setupBackButton();
        setupImagePager();
        NewGnbUtils.applyDarkStatusBar(this);

        // Runs after setupImagePager has attached the adapter, so the pager has pages to move to.
        imagePager.setCurrentItem(currentPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();

        loggedIn = deviceUserLazy.get().isLoggedIn();
    }

    private void setupBackButton() {
        ImageView backButton = (ImageView) findViewById(R.id.back_button);

        backButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.common_selector_iconbtn_back);
        // SRC_IN keeps the icon's shape and replaces its color with primary_white_01.
        backButton.setColorFilter(getResources().getColor(com.telvilia.mobile.design.R.color.primary_white_01), Mode.SRC_IN);
        backButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this::onBackButtonClick);
    }

    private void setupImagePager() {
        adapter = new ReviewImageFeedAdapter(this, imageList);
        adapter.setClickListener(new OnGalleryMediaClickListener() {
            @Override
            public void onMediaClick(long productId, long imageId, long reviewId) {
                // The adapter reports ids as longs, but the navigator takes strings; for example,
                // productId 42 is passed as "42".
                navigator.showMediaDetail(String.valueOf(productId), String.valueOf(imageId), String.valueOf(reviewId));
            }

            @Override
            public void onReviewerClick(String userName, long userId) {
                // When ReviewCommon.isCurrentMember accepts the id, the target depends on
                // loggedIn: false opens login and true opens the member's own review list. Any
                // other id opens that reviewer's page with the name and the id as a string.
                if (ReviewCommon.isCurrentMember(String.valueOf(userId))) {
                    if (!loggedIn) {
                        navigator.showLogin();
                    } else {
                        navigator.showMyReviews();
                    }
                } else {
                    navigator.showReviewerPage(userName, String.valueOf(userId));
                }
            }

            @Override
            public void onContentClick(String text) {
                navigator.openContent(text);
            }
        });

        imagePager = (ViewPager) findViewById(R.id.image_detail_pager);
        imagePager.setAdapter(adapter);

        imagePager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int page) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onBackButtonClick(View view) {
        finish();
    }

    @Override
    public void finish() {
        // Reached both from the back button and from the empty-list case in onCreate; the holder
        // is released before the result is set.
        FeedImageListTransfer.getInstance().release();

        Intent intent = new Intent();
        intent.putExtra(EXTRA_POSITION, currentPosition);
        // The caller reads the position from EXTRA_POSITION, with result code 100 from
        // REQUEST_CODE_POSITION.
        setResult(REQUEST_CODE_POSITION, intent);

        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Logs first, then lets the default handling run.
        ReviewBaseLogInteractor.logBackPressed();
        super.onBackPressed();
    }
}
