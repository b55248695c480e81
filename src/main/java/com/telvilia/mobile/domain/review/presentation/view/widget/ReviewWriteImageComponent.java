/*
 * Manages the photos and videos attached to a review, keeping two ordered sets as the model and
 * mirroring every change into both an expanded and a folded ReviewCaptionImageSlideView. Items
 * arrive through addCaptionImages, addVideo or setItems and leave through removeItem, which also
 * serves the delete buttons and the path- and file-based removers. Once past their early checks,
 * the add and remove paths end in refreshUi, which updates the counter, the add-caption links and
 * the empty/content layouts. The add methods do nothing until the folded view is bound, and
 * several setters assume both slide views exist. Taps on items pass through one shared listener to
 * the item click listener, the video editor or the media player.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.di.module.ReviewModuleEntryPoint;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class ReviewWriteImageComponent extends ReviewWriteComponentView {
    /**
     * LinkedHashSet keeps insertion order and skips items already present by equals, so re-adding
     * the same image does not raise the count.
     */
    private final Set<ReviewCaptionImageVO> captionImageSet = new LinkedHashSet<>();
    private final Set<ReviewVideoVO> videoSet = new LinkedHashSet<>();
    /**
     * 외부로 콜백 전달하기 위한 콜백 리스너
     **/
    @Nullable
    private Callback callback;
    @Nullable
    private OnImageComponentItemClickListener itemClickListener;
    @Nullable
    private ReviewCaptionImageSlideView captionSlideView;
    @Nullable
    private ReviewCaptionImageSlideView captionSlideFoldView;
    @Nullable
    private TextView countText;
    @Nullable
    private TextView countTextFold;
    @Nullable
    private TextView addCaptionText;
    @Nullable
    private TextView addCaptionTextFold;
    @Nullable
    private TextView titleText;
    @Nullable
    private ViewGroup emptyLayout;
    @Nullable
    private ViewGroup contentLayout;
    @Nullable
    private ViewGroup contentLayoutFold;
    /**
     * The image limit is used for trimming in addCaptionImages and as the base of the counter's
     * maximum; setMaxImageCount also pushes it to both slide views.
     */
    private int maxImageCount = 10;
    /**
     * With one video allowed, addVideo rejects any further video while one is held.
     */
    private int maxVideoCount = 1;
    /**
     * 기본적으로 동영상을 첨부할 수 없음
     **/
    private boolean videoUploadEligible = false;
    /**
     * Shared by both slide views. Its initializers run after the superclass constructor has
     * returned, so getContext() already yields the component's context when the logger and model
     * provider are fetched from the Hilt entry points.
     */
    private final ReviewCaptionImageView.OnReviewCaptionClickListener captionClickListener = new ReviewCaptionImageView.OnReviewCaptionClickListener() {
        private final ReviewWriteLogInteractor logInteractor = new ReviewWriteLogInteractor(
                EntryPointAccessors
                        .fromApplication(getContext(), CommonModuleEntryPoint.class)
                        .getReferrerStore(),
                EntryPointAccessors
                        .fromApplication(getContext(), ReviewModuleEntryPoint.class)
                        .getReviewTimeProvider());

        private final ReviewModelProvider modelProvider = EntryPointAccessors
                .fromApplication(getContext(), ReviewModuleEntryPoint.class)
                .getReviewModelProvider();

        @Override
        public void onCaptionImageClick(final Object v) {
            // An image tap is forwarded only when an item click listener is set and the image is
            // found in the expanded slide view; the listener receives its position there.
            if (v instanceof ReviewCaptionImageVO) {
                final ReviewCaptionImageVO captionImageVO = (ReviewCaptionImageVO) v;

                if (null != itemClickListener
                        && null != captionSlideView
                        && captionSlideView.indexOfItem(captionImageVO) >= 0) {
                    itemClickListener.onCaptionImageClick(captionSlideView.indexOfItem(captionImageVO));
                }
            }
            if (v instanceof ReviewVideoVO) {
                final ReviewVideoVO video = (ReviewVideoVO) v;

                // NEW videos go back to the editor with their local file and trim range, which
                // needs an Activity resolved from the context. VALIDATED videos with a URL open
                // the player instead, and every video tap is logged whatever its status.
                if (ReviewVideoVO.ReviewVideoStatus.NEW.equals(video.getStatus())) { // 새 동영상은 다시 편집 화면으로 이동
                    final Activity activity = ActivityUtil.getActivity(getContext());
                    if (null != activity) {
                        modelProvider.newReviewNavigator(getContext()).toVideoEditorToReEdit(activity, video.getLocalFile().getAbsolutePath(), video.getStartTimeUs(), video.getEndTimeUs());
                    }
                }
                if (ReviewVideoVO.ReviewVideoStatus.VALIDATED.equals(video.getStatus()) && StringUtil.isNotEmpty(video.getVideoUrl())) {
                    modelProvider.newReviewNavigator(getContext()).toReviewMediaSimplePlayerActivity(video.getVideoUrl(), video.isPortrait(), video.getReviewId());
                }
                logInteractor.logVideoClick();
            }
        }

        @Override
        public void onDeleteClick(final Object o) {
            // The item is dropped from the views and the sets first; for a video, its temporary
            // file is then deleted and the deletion logged.
            removeItem(o);
            if (o instanceof ReviewVideoVO) {
                ReviewVideoVO reviewVideoVO = (ReviewVideoVO) o;
                reviewVideoVO.deleteTempFile();
                logInteractor.logVideoDelete();
            }
        }
    };

    /**
     * Stores the flag, which bindFoldedView later reads to pick its label, and passes it to any
     * slide view already bound.
     */
    public ReviewWriteImageComponent(Context context, boolean videoUploadEligible) {
        super(context);
        setVideoUploadEligible(videoUploadEligible);
    }

    public ReviewWriteImageComponent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCaptionImageCount() {
        return CollectionUtil.isEmpty(captionImageSet) ? 0 : captionImageSet.size();
    }

    public int getVideoCount() {
        return CollectionUtil.isEmpty(videoSet) ? 0 : videoSet.size();
    }

    public int getItemCount() {
        return getCaptionImageCount() + getVideoCount();
    }

    /**
     * Remaining image slots. The value is negative if setMaxImageCount lowered the limit below the
     * current count, and addCaptionImages then adds nothing.
     */
    private int getRestImageCount() {
        return maxImageCount - getCaptionImageCount();
    }

    private int getRestVideoCount() {
        return maxVideoCount - getVideoCount();
    }

    @Override
    void bindExpandedView(final View v) {
        captionSlideView = v.findViewById(R.id.review_caption_image_slide);
        contentLayout = v.findViewById(R.id.image_content_layout);
        countText = v.findViewById(R.id.image_count_text);
        titleText = v.findViewById(R.id.review_component_title);
        addCaptionText = v.findViewById(R.id.add_caption_text);
        // The component itself is made non-clickable, leaving taps to the child views and their
        // own listeners.
        setClickable(false);
        updateEmptyState();
    }

    @Override
    public int getExpandedLayoutResId() {
        return R.layout.review_write_image_component;
    }

    @Override
    void bindFoldedView(final View v) {
        captionSlideFoldView = v.findViewById(R.id.review_caption_image_slide);
        countTextFold = v.findViewById(R.id.image_count_text);
        addCaptionTextFold = v.findViewById(R.id.add_caption_text);
        emptyLayout = v.findViewById(R.id.empty_layout);
        contentLayoutFold = v.findViewById(R.id.image_content_layout);

        // The folded label reflects videoUploadEligible at bind time; changing the flag later does
        // not relabel it.
        TextView foldText = v.findViewById(R.id.review_write_content_text_fold);
        if (videoUploadEligible) {
            foldText.setText(getResources().getString(R.string.attach_product_video_image));
        } else {
            foldText.setText(getResources().getString(R.string.attach_product_image));
        }
        setEmptyTextStyle(foldText);
        setClickable(false);
        updateEmptyState();
    }

    @Override
    int getFoldedLayoutResId() {
        return R.layout.review_write_image_component_fold;
    }

    /**
     * Returns null, and the two data binders below are empty: the attachments live in the two sets
     * rather than in data, and callers read them through the set getters.
     */
    @Override
    public Object getReturnData() {
        return null;
    }

    @Override
    void bindExpandedData(final Object object) {
    }

    @Override
    void bindFoldedData(final Object object) {
    }

    /**
     * 동영상 및 사진 개수 변경 시 노출 관련한 UI 업데이트
     */
    private void refreshUi() {
        updateCountText();
        updateEmptyState();
        updateAddCaptionVisibility();
    }

    /**
     * The total counts images plus videos, and the maximum is maxImageCount plus the videos held.
     * For example, 3 images and 1 video with a limit of 10 give "4" of "11"; with no video the
     * maximum stays 10. Both counter views must be bound.
     */
    private void updateCountText() {
        final String count = String.format(getResources().getString(R.string.count_with_max_count),
                String.valueOf(captionImageSet.size() + videoSet.size()),
                String.valueOf(maxImageCount + videoSet.size()));
        countText.setText(count);
        countTextFold.setText(count);
    }

    /**
     * Only images count, so a lone video keeps the add-caption links hidden.
     */
    private void updateAddCaptionVisibility() {
        final int visibility = getCaptionImageCount() > 0 ? View.VISIBLE : View.GONE;
        addCaptionText.setVisibility(visibility);
        addCaptionTextFold.setVisibility(visibility);
    }

    /**
     * emptyLayout exists only in the folded layout; both content layouts show whenever any image
     * or video is held.
     */
    private void updateEmptyState() {
        WidgetUtil.setVisible(emptyLayout, getItemCount() <= 0);
        WidgetUtil.setVisible(contentLayoutFold, getItemCount() > 0);
        WidgetUtil.setVisible(contentLayout, getItemCount() > 0);
    }

    public void addCaptionImages(final Set<ReviewCaptionImageVO> images) {

        if (CollectionUtil.isEmpty(images)) {
            return;
        }
        // The folded view serves as the sign that binding is done; captionSlideView is then
        // dereferenced without its own check.
        if (captionSlideFoldView == null) { //Available after viewbinding
            return;
        }

        Set<ReviewCaptionImageVO> filteredImages = images;
        int restImageCount = getRestImageCount();

        // When fewer slots remain than images offered, only the first restImageCount images in the
        // incoming set's iteration order are kept. For example, with 8 of 10 held and 5 offered, 2
        // are kept.
        if (restImageCount < images.size()) {
            filteredImages = new HashSet<>();

            int i = 0;
            for (ReviewCaptionImageVO item : images) {
                if (i >= restImageCount) {
                    break;
                }
                filteredImages.add(item);
                i++;
            }
        }

        captionSlideFoldView.addItems(filteredImages);
        captionSlideView.addItems(filteredImages);
        captionImageSet.addAll(filteredImages);

        // The shared click listener is attached again on every add.
        captionSlideFoldView.setReviewCaptionClickListener(captionClickListener);
        captionSlideView.setReviewCaptionClickListener(captionClickListener);
        refreshUi();
    }

    public void addVideo(final ReviewVideoVO video) {
        if (video == null) {
            return;
        }
        if (captionSlideFoldView == null) { //Available after viewbinding
            return;
        }

        // getRestVideoCount is maxVideoCount minus the videos held, so with the default of 1 a
        // second video is ignored.
        if (getRestVideoCount() < 1) {
            return;
        }

        // addItems takes a set, so the single video is wrapped in a one-element LinkedHashSet.
        final Set<ReviewVideoVO> videos = new LinkedHashSet<>();
        videos.add(video);
        videoSet.addAll(videos);

        captionSlideFoldView.addItems(videos);
        captionSlideView.addItems(videos);

        captionSlideFoldView.setReviewCaptionClickListener(captionClickListener);
        captionSlideView.setReviewCaptionClickListener(captionClickListener);
        refreshUi();
    }

    public void removeItem(final Object o) {
        // Other types are ignored. The item is removed from both sets, and the set that does not
        // hold it stays unchanged. The counters refresh before the callback hears of it, and
        // onAllItemRemoved follows onItemRemoved only when nothing is left.
        if (!(o instanceof ReviewCaptionImageVO) && !(o instanceof ReviewVideoVO)) {
            return;
        }

        captionSlideFoldView.removeItem(o);
        captionSlideView.removeItem(o);
        captionImageSet.remove(o);
        videoSet.remove(o);
        refreshUi();

        if (null != callback) {
            callback.onItemRemoved(o);
            if (getItemCount() <= 0) {
                callback.onAllItemRemoved();
            }
        }
    }

    public int getMaxImageCount() {
        return maxImageCount;
    }

    public int getMaxVideoCount() {
        return maxVideoCount;
    }

    /**
     * Returns the live set, not a copy, so caller changes alter the model without refreshing the
     * UI.
     */
    public Set<ReviewCaptionImageVO> getReviewCaptionImageSet() {
        return captionImageSet;
    }

    public Set<ReviewVideoVO> getReviewVideoSet() {
        return videoSet;
    }

    @SuppressWarnings("unused")
    public void removeVideoByFile(final File removeFile) {
        for (final ReviewVideoVO reviewVideo : videoSet) {
            // Compares File references with ==, so only the very same File object matches, not
            // another File with an equal path. The method returns right after removeItem, because
            // removeItem changes videoSet while this loop iterates over it.
            if (reviewVideo.getLocalFile() == removeFile || reviewVideo.getEditedFile() == removeFile) {
                removeItem(reviewVideo);
                return;
            }
        }
    }

    @Nullable
    public File removeVideoByPath(final String removePath) {

        if (StringUtil.isEmpty(removePath)) {
            return null;
        }

        for (final ReviewVideoVO reviewVideo : videoSet) {
            // Matches the edited file's or the local file's absolute path. The local file is
            // returned even when the match was on the edited file, and returning at once stops
            // iteration over the now-modified videoSet.
            if ((reviewVideo.getEditedFile() != null && removePath.equals(reviewVideo.getEditedFile().getAbsolutePath()))
                    || (reviewVideo.getLocalFile() != null && removePath.equals(reviewVideo.getLocalFile().getAbsolutePath()))) {
                removeItem(reviewVideo);
                return reviewVideo.getLocalFile();
            }
        }

        return null;
    }

    /**
     * Replaces everything: both views receive the whole collection, while only
     * ReviewCaptionImageVO and ReviewVideoVO items enter the sets. No limit is applied, and
     * neither refreshUi nor the shared click listener is invoked here.
     */
    public void setItems(final Collection<?> items) {
        captionSlideFoldView.clearItems();
        captionSlideView.clearItems();
        captionImageSet.clear();
        videoSet.clear();
        captionSlideFoldView.setItems(items);
        captionSlideView.setItems(items);
        if (null != items) {
            for (final Object item : items) {
                if (item instanceof ReviewCaptionImageVO) {
                    captionImageSet.add((ReviewCaptionImageVO) item);
                } else if (item instanceof ReviewVideoVO) {
                    videoSet.add((ReviewVideoVO) item);
                }
            }
        }
    }

    /**
     * Does nothing until the folded view is bound.
     */
    public void setCaptionImageClickListener(@NonNull final ReviewCaptionImageSlideView.OnCaptionImageClickListener listener) {
        if (captionSlideFoldView == null) {
            return;
        }
        captionSlideFoldView.setCaptionImageClickListener(listener);
        captionSlideView.setCaptionImageClickListener(listener);
    }

    public void setCallback(@Nullable final Callback callback) {
        this.callback = callback;
    }

    /**
     * The listener serves two paths. Image taps reach it through captionClickListener, and both
     * add-caption links call onAddCaptionClick with the live image set; those links must already
     * be bound.
     */
    public void setImageComponentItemClickListener(@Nullable final OnImageComponentItemClickListener listener) {
        itemClickListener = listener;

        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null) {
                    listener.onAddCaptionClick(captionImageSet);
                }
            }
        };

        ClickHookDispatcher.setOnClickListener(addCaptionText, onClickListener);
        ClickHookDispatcher.setOnClickListener(addCaptionTextFold, onClickListener);
    }

    /**
     * Both slide views must be bound, since they are updated without a null check; the counter is
     * refreshed at once.
     */
    public void setMaxImageCount(final int maxImageCount) {
        this.maxImageCount = maxImageCount;
        captionSlideFoldView.setMaxContentItemCount(maxImageCount);
        captionSlideView.setMaxContentItemCount(maxImageCount);
        refreshUi();
    }

    public void setTitle(@NonNull final String title) {
        titleText.setText(title);
    }

    public void setVideoUploadEligible(final boolean videoUploadEligible) {
        this.videoUploadEligible = videoUploadEligible;
        if (captionSlideView != null) {
            captionSlideView.setVideoUploadEligible(videoUploadEligible);
        }
        if (captionSlideFoldView != null) {
            captionSlideFoldView.setVideoUploadEligible(videoUploadEligible);
        }
    }

    /**
     * onItemRemoved fires for every removal through removeItem; onAllItemRemoved fires in addition
     * when the last item goes.
     */
    public interface Callback {
        void onAllItemRemoved();

        void onItemRemoved(Object data);
    }

    /**
     * onCaptionImageClick gets the image's position in the expanded slide view; onAddCaptionClick
     * gets the component's own image set.
     */
    public interface OnImageComponentItemClickListener {
        void onCaptionImageClick(int position);

        void onAddCaptionClick(Set<ReviewCaptionImageVO> reviewCaptionImageVOList);
    }
}
