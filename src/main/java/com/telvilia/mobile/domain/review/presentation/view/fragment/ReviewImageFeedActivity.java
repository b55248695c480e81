/*
 * Shows a full-screen pager of review media items handed over through the FeedImageListTransfer
 * singleton, and tracks which items the user has seen. onCreate loads the list and start position
 * from the singleton and copies its timestamp, token and cursor into the launch intent. initView
 * then builds the back button, pager and status bar, and records the first visible page. Each page
 * selection updates currentPosition and goes through recordMediaView, which skips pages already
 * counted, raises per-review counts and rebuilds a per-review summary string. onStop writes the
 * joined summaries into the launch intent, and finish clears the singleton's paging fields and
 * returns the last position as the activity result.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.StatusBarTheme;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.activity.BaseReviewActivity;
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewGalleryMediaView;
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewImageFeedAdapter;
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewImageFeedViewModel;
import com.telvilia.mobile.domain.review.util.FeedImageListTransfer;
import com.telvilia.mobile.domain.review.util.ReviewCommon;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

@AndroidEntryPoint
public class ReviewImageFeedActivity extends BaseReviewActivity {
    /**
     * Passed to setResult in finish as the result code, together with EXTRA_POSITION.
     */
    public static final int REQUEST_CODE_POSITION = 100;
    public static final String EXTRA_IMAGE_LIST = "imageList";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_CLOSE_BUTTON_ENABLE = "closeButtonEnable";
    public static final String EXTRA_RIGHT_CLOSE_BUTTON = "rightCloseButton";
    private ReviewNavigator navigator;
    /**
     * Cached login state, set in onCreate and refreshed in onResume. The reviewer-click handlers
     * read it to choose between the login screen and the user's own reviewer page.
     */
    protected boolean loggedIn;
    private ViewPager viewPager;
    private ReviewImageFeedAdapter adapter;
    /**
     * Index of the page last selected. It starts from the singleton's position, is updated by
     * onPageSelected, forms part of every view key and is returned by finish.
     */
    private int currentPosition;
    /**
     * Raw list whose items the code casts to ReviewImageAttachmentInfoVO when it reads a review
     * id.
     */
    private List imageList = new ArrayList<>();
    private ReviewImageFeedViewModel viewModel;
    @Inject DeviceUser deviceUser;
    @Inject ReviewModelProvider reviewModelProvider;
    @Inject ReviewListLogInteractor reviewListLogInteractor;

    /**
     * Holds one summary per review, in the form reviewKey_image:N_video:M. refreshViewedInfo keeps
     * it current and getViewedMediaInfo joins it.
     */
    private final List viewedMediaInfos = new ArrayList<String>();
    /**
     * Keyed by review id string; the array for a review is created the first time that review is
     * recorded.
     */
    private final Map mediaCounts = new HashMap<String, int[]>();  // [0]: imageCount, [1]: videoCount
    /**
     * Maps each review id to the reviewKey_position keys already counted, so revisiting a page
     * does not count it twice.
     */
    private final Map seenViewKeys = new HashMap<String, Set<String>>();

    /**
     * Only when currentPosition points into a non-empty list does it store the comma-joined
     * summary under viewed_media_info in this activity's own launch intent.
     */
    @Override public void onStop() {
        if (imageList != null && !imageList.isEmpty()
                && currentPosition >= 0 && currentPosition < imageList.size()) {
            Intent intent = getIntent();
            if (intent != null) {
                intent.putExtra("viewed_media_info", getViewedMediaInfo());
            }
        }
        super.onStop();
    }

    /**
     * Copies the images and start position out of the singleton, then calls reset on it. It must
     * run before initView, which reads both imageList and currentPosition.
     */
    private void loadFeedImages() {
        imageList.addAll(FeedImageListTransfer.getInstance().getImages());
        currentPosition = FeedImageListTransfer.getInstance().getPosition();
        FeedImageListTransfer.getInstance().reset();
    }

    /**
     * Example: review 42 at index 3 gives "42_3".
     */
    private String buildViewKey(final String reviewKey, final int attachmentIndex) {
        return reviewKey + "_" + attachmentIndex;
    }

    private void setupBackButton() {
        ImageView backButton = findViewById(R.id.back_button);
        backButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.common_selector_iconbtn_back);
        backButton.setColorFilter(getResources().getColor(R.color.rds_white), PorterDuff.Mode.SRC_IN);
        backButton.setVisibility(View.VISIBLE);
        ClickHookDispatcher.setOnClickListener(backButton, this::onBackButtonClick);
    }

    /**
     * Creates the adapter over imageList and sends the media view's click callbacks to navigator,
     * which onCreate sets before initView. It then attaches the adapter and a page-change listener
     * to the pager.
     */
    private void setupImagePager() {
        adapter = new ReviewImageFeedAdapter(this, imageList);
        adapter.setGalleryMediaClickListener(new ReviewGalleryMediaView.OnGalleryMediaClickListener() {
            @Override
            public void onSeeImageClick(String url) {
                navigator.toImageDetailActivity(url);
            }

            @Override
            public void onSeeReviewContentClick(long productId, long reviewId, long vendorItemId, String sdpVisitKey) {
                navigator.toReviewDetailActivity(String.valueOf(productId), String.valueOf(reviewId), String.valueOf(vendorItemId), sdpVisitKey);
            }

            @Override
            public void onSeeReviewerClick(String nickName, long memberSrl) {
                // Own reviews, as reported by ReviewCommon, open the user's reviewer page, or the
                // login screen when loggedIn is false. Anyone else's review opens that reviewer's
                // page, with memberSrl passed as a string.
                if (ReviewCommon.isOwnMemberSrl(String.valueOf(memberSrl))) {
                    if (!loggedIn) {
                        navigator.toLoginActivity();
                        return;
                    }
                    navigator.toMyReviewerActivity();
                } else {
                    navigator.toReviewerPageActivity(nickName, String.valueOf(memberSrl));
                }
            }

            @Override
            public void onSeeReviewerClickV2(String nickName, boolean isMe, Long reviewerId, Long coupangUserId) {
                // Routes the same way as onSeeReviewerClick, but ownership comes from the isMe
                // flag supplied with the click.
                if (isMe) {
                    if (!loggedIn) {
                        navigator.toLoginActivity();
                        return;
                    }
                    navigator.toMyReviewerActivity();
                } else {
                    navigator.toReviewerPageActivityV2(nickName, reviewerId,
                            coupangUserId, null, null, isMe);
                }
            }
        });

        viewPager = findViewById(R.id.image_detail_pager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override public void onPageSelected(final int position) {
                // Set before the bounds check because recordMediaView builds its view key from
                // currentPosition, not from the position argument.
                currentPosition = position;
                if (imageList == null || imageList.isEmpty()
                        || position < 0 || position >= imageList.size()) {
                    return;
                }
                // Pages map one-to-one to imageList items. Several attachments of one review give
                // the same review key and differ only by position.
                String reviewKey = String.valueOf(((ReviewImageAttachmentInfoVO) imageList.get(position)).getReviewId());
                recordMediaView(reviewKey, true);
            }

            @Override public void onPageScrollStateChanged(final int state) {
            }
        });
    }

    private void onBackButtonClick(View view) {
        finish();
    }

    /**
     * Worked example: review 42 first seen at page 3 gives key 42_3, counts {1,0} and summary
     * 42_image:1_video:0. Page 4 of the same review gives 42_4, counts {2,0}, and the summary
     * becomes 42_image:2_video:0. Returning to page 3 finds 42_3 already in the set and changes
     * nothing.
     */
    private void recordMediaView(final String reviewKey, final boolean isImage) {
        String viewKey = buildViewKey(reviewKey, currentPosition);
        Set<String> seenKeys = (Set<String>) seenViewKeys.get(reviewKey);
        if (seenKeys == null) {
            seenKeys = new HashSet<String>();
            seenViewKeys.put(reviewKey, seenKeys);
        }
        if (seenKeys.contains(viewKey)) {
            return;
        }
        seenKeys.add(viewKey);

        // A new array starts at {0,0}. The put below is what stores a newly created array in the
        // map.
        int[] counts = (int[]) mediaCounts.get(reviewKey);
        if (counts == null) {
            counts = new int[] { 0, 0 };
        }
        if (isImage) {
            counts[0]++;
        } else {
            counts[1]++;
        }
        mediaCounts.put(reviewKey, counts);

        refreshViewedInfo(reviewKey);
    }

    /**
     * Removes this review's earlier summary entries by prefix match, then appends a fresh one
     * built from mediaCounts. If the review has no counts, it stops after the removal.
     */
    private void refreshViewedInfo(final String reviewKey) {
        Iterator<String> iterator = viewedMediaInfos.iterator();
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            if (item.startsWith(reviewKey)) {
                iterator.remove();
            }
        }

        int[] counts = (int[]) mediaCounts.get(reviewKey);
        if (counts == null) {
            return;
        }
        String info = reviewKey + "_image:" + counts[0] + "_video:" + counts[1];
        if (!viewedMediaInfos.contains(info)) {
            viewedMediaInfos.add(info);
        }
    }

    /**
     * Must run after setContentView and loadFeedImages. The first page is recorded directly; if
     * setCurrentItem also fires onPageSelected for that page, the seen-key check stops it from
     * being counted twice.
     */
    private void initView() {
        setupBackButton();
        setupImagePager();
        NewGnbUtils.setupStatusBar(this);
        NewGnbUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black_111111), StatusBarTheme.DARK);
        viewPager.setCurrentItem(currentPosition);
        if (imageList != null && !imageList.isEmpty()
                && currentPosition >= 0 && currentPosition < imageList.size()) {
            String initialReviewKey = String.valueOf(((ReviewImageAttachmentInfoVO) imageList.get(currentPosition)).getReviewId());
            recordMediaView(initialReviewKey, true);
        }
    }

    /**
     * Comma-joined summaries, e.g. "42_image:2_video:0,57_image:1_video:0". Returns an empty
     * string when nothing was recorded.
     */
    public String getViewedMediaInfo() {
        return TextUtils.join(",", viewedMediaInfos);
    }

    @Override
    public void finish() {
        FeedImageListTransfer.getInstance().resetTimestamp();
        FeedImageListTransfer.getInstance().clearCursor();
        FeedImageListTransfer.getInstance().clearToken();
        Intent intent = new Intent();
        intent.putExtra(EXTRA_POSITION, currentPosition);
        setResult(REQUEST_CODE_POSITION, intent);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        reviewListLogInteractor.logPressBackKey();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_image_feed);
        navigator = reviewModelProvider.newReviewNavigator(this);
        loggedIn = deviceUser.isCoupangLogin();

        this.loadFeedImages();

        if (CollectionUtil.isEmpty(imageList)) {
            this.finish();
        }

        // These paging values are read from the singleton after the list is loaded, then written
        // into the launch intent. A null cursor becomes an empty sdpVisitKey.
        long timestamp = FeedImageListTransfer.getInstance().getTimestamp();
        String token = FeedImageListTransfer.getInstance().getToken();
        String cursor = FeedImageListTransfer.getInstance().getCursor();
        String sdpVisitKey = cursor;
        if (cursor == null) {
            sdpVisitKey = "";
        }
        Intent intent = getIntent();
        if (intent != null) {
            intent.putExtra("productId", String.valueOf(timestamp));
            intent.putExtra("vendorItemId", token);
            intent.putExtra("sdpVisitKey", sdpVisitKey);
        }
        this.initView();
        viewModel = new ViewModelProvider(this).get(ReviewImageFeedViewModel.class);
    }

    @Override
    protected void onResume() {
        // Re-reads login state on each resume, so a login finished in a screen opened from a
        // reviewer click applies to the next tap.
        super.onResume();
        loggedIn = deviceUser.isCoupangLogin();
    }
}
