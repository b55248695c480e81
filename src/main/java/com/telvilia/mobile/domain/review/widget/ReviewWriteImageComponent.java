/*
 * Shows the photos and video attached to a review being written, mirroring them in two slide
 * views: one in the expanded layout and one in the folded layout. Each add or remove updates the
 * insertion-ordered caption-image and video sets together with both slides, then refreshState
 * recomputes the count text, the empty/content visibility and the add-caption link. Both slides
 * report deletes and taps through one shared captionClickListener, which removes items, opens the
 * video editor or player, or forwards an image position to the item click listener. The add
 * methods return without effect until the folded layout has been bound.
 */
package com.telvilia.mobile.domain.review.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWriteLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class ReviewWriteImageComponent extends ReviewWriteComponentView {

    /**
     * Receives taps from the add-caption text and from images. onCaptionImagesClick gets the
     * component's live caption image set. onPositionClick gets the tapped image's index in the
     * expanded slide.
     */
    public interface OnImageComponentItemClickListener {
        void onCaptionImagesClick(Set<ReviewCaptionImageVO> captionImageSet);

        void onPositionClick(int position);
    }

    /**
     * Told after every removal that goes through removeItem. onItemsEmpty follows onItemRemoved
     * only when that removal leaves no images and no videos.
     */
    public interface Callback {

        void onItemsEmpty();

        void onItemRemoved(Object object);
    }

    /**
     * Insertion-ordered, so iteration follows the order items were added. It is kept in step with
     * both slides by the add and remove methods.
     */
    private final Set<ReviewCaptionImageVO> captionImageSet = new LinkedHashSet<>();
    private final Set<ReviewVideoVO> videoSet = new LinkedHashSet<>();
    private ReviewCaptionImageSlideView expandedSlide;
    private ReviewCaptionImageSlideView foldSlide;
    private ViewGroup expandedContentLayout;
    private ViewGroup foldContentLayout;
    private ViewGroup emptyLayout;
    private TextView expandedCountText;
    private TextView foldCountText;
    private TextView expandedAddCaptionText;
    private TextView foldAddCaptionText;
    private TextView titleText;
    private OnImageComponentItemClickListener itemClickListener;
    private ReviewWriteImageComponent.Callback callback;
    /**
     * No method in this class changes maxVideoCount from 1. Only maxImageCount has a setter.
     */
    private int maxImageCount = 10;
    private int maxVideoCount = 1;
    /**
     * Picks the folded prompt text in bindFoldedView and is forwarded to whichever slides are
     * already bound.
     */
    private boolean videoUploadEligible = false;

    @NonNull
    private final ModuleLazy<ReviewModelProvider> modelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    /**
     * The flag is stored before any layout may be bound. bindFoldedView reads the field later, so
     * the prompt still reflects it.
     */
    public ReviewWriteImageComponent(Context context, boolean videoUploadEligible) {
        super(context);
        setVideoUploadEligible(videoUploadEligible);
    }

    public ReviewWriteImageComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void bindExpandedData(@NonNull Object object) {
        // nothing
    }

    @Override
    void bindFoldedData(@NonNull Object object) {
        // nothing
    }

    /**
     * Goes negative if setMaxImageCount lowers the cap below the images already attached.
     */
    private int getRestImageCount() {
        return maxImageCount - getCaptionImageCount();
    }

    private int getRestVideoCount() {
        return maxVideoCount - getVideoCount();
    }

    private void updateAddCaptionVisibility() {
        int visibility = (getCaptionImageCount() > 0) ? View.VISIBLE : View.GONE;
        expandedAddCaptionText.setVisibility(visibility);
        foldAddCaptionText.setVisibility(visibility);
    }

    private void updateContentVisibility() {
        // emptyLayout comes only from the folded layout. The two content layouts swap with it at
        // zero items.
        WidgetUtil.setVisible(emptyLayout, getItemCount() <= 0);
        WidgetUtil.setVisible(foldContentLayout, getItemCount() > 0);
        WidgetUtil.setVisible(expandedContentLayout, getItemCount() > 0);
    }

    private void refreshState() {
        updateCountText();
        updateContentVisibility();
        updateAddCaptionVisibility();
    }

    /**
     * The denominator adds the current video count to the image cap, so a video does not use up an
     * image slot. Example: 3 images, 1 video and a cap of 10 give "4" and "11" formatted into
     * count_with_max_count.
     */
    private void updateCountText() {
        String countString = String.format(getResources().getString(R.string.count_with_max_count),
                String.valueOf(captionImageSet.size() + videoSet.size()), String.valueOf(maxImageCount + videoSet.size()));
        expandedCountText.setText(countString);
        foldCountText.setText(countString);
    }

    @Override
    int getExpandedLayoutResId() {
        return R.layout.review_write_image_component;
    }

    @Override
    void bindExpandedView(View view) {
        expandedSlide = (ReviewCaptionImageSlideView) view.findViewById(R.id.review_caption_image_slide);
        expandedContentLayout = (LinearLayout) view.findViewById(R.id.image_content_layout);
        expandedCountText = view.findViewById(R.id.image_count_text);
        titleText = view.findViewById(R.id.review_component_title);
        expandedAddCaptionText = view.findViewById(R.id.add_caption_text);
        // Both bind methods turn off the component's own clickability; taps are handled by child
        // views and the slides.
        setClickable(false);
        updateContentVisibility();
    }

    public int getCaptionImageCount() {
        return CollectionUtil.isEmpty(captionImageSet) ? 0 : captionImageSet.size();
    }

    @Override
    int getFoldedLayoutResId() {
        return R.layout.review_write_image_component_fold;
    }

    public int getItemCount() {
        return getCaptionImageCount() + getVideoCount();
    }

    public int getMaxImageCount() {
        return maxImageCount;
    }

    public int getMaxVideoCount() {
        return maxVideoCount;
    }

    /**
     * Returns the backing set itself. Changes made through it bypass the slides and refreshState.
     */
    public Set<ReviewCaptionImageVO> getReviewCaptionImageSet() {
        return captionImageSet;
    }

    public Set<ReviewVideoVO> getReviewVideoSet() {
        return videoSet;
    }

    /**
     * This component has no single return value; its media are read through
     * getReviewCaptionImageSet and getReviewVideoSet.
     */
    @Override
    public Object getReturnData() {
        return null;
    }

    public int getVideoCount() {
        return CollectionUtil.isEmpty(videoSet) ? 0 : videoSet.size();
    }

    @Override
    void bindFoldedView(View view) {
        foldSlide = (ReviewCaptionImageSlideView) view.findViewById(R.id.review_caption_image_slide);
        foldCountText = view.findViewById(R.id.image_count_text);
        foldAddCaptionText = view.findViewById(R.id.add_caption_text);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_layout);
        foldContentLayout = (LinearLayout) view.findViewById(R.id.image_content_layout);
        TextView foldedContentText = view.findViewById(R.id.review_write_content_text_fold);
        // Video-capable wording is used only when ReviewCommon.isFeatureEnabled accepts the
        // eligibility flag.
        if (ReviewCommon.isFeatureEnabled(videoUploadEligible)) {
            foldedContentText.setText(getResources().getString(R.string.attach_product_video_image));
        } else {
            foldedContentText.setText(getResources().getString(R.string.attach_product_image));
        }
        setEmptyTextStyle(foldedContentText);
        setClickable(false);
        updateContentVisibility();
    }

    /**
     * Accepts at most the remaining image capacity; extra images are silently dropped.
     */
    public void addCaptionImages(Set<ReviewCaptionImageVO> reviewCaptionImageVOSet) {
        if (CollectionUtil.isEmpty(reviewCaptionImageVOSet)) {
            return;
        }
        if (foldSlide == null) {
            return;
        }
        // Example: a cap of 10 with 8 attached leaves rest 2, so only the first 2 images from a
        // set of 5 are kept. If rest is zero or negative, the loop breaks at once and an empty set
        // is added.
        int rest = getRestImageCount();
        if (rest < reviewCaptionImageVOSet.size()) {
            // A HashSet does not keep the incoming order among the kept images.
            Set<ReviewCaptionImageVO> temp = new HashSet<>();
            int i = 0;
            for (ReviewCaptionImageVO c : reviewCaptionImageVOSet) {
                if (i < rest) {
                    temp.add(c);
                } else {
                    break;
                }
                i++;
            }
            reviewCaptionImageVOSet = temp;
        }
        // Both slides and the backing set receive the same items. The shared listener is
        // reattached after each add.
        foldSlide.addItems(reviewCaptionImageVOSet);
        expandedSlide.addItems(reviewCaptionImageVOSet);
        captionImageSet.addAll(reviewCaptionImageVOSet);
        foldSlide.setReviewCaptionClickListener(captionClickListener);
        expandedSlide.setReviewCaptionClickListener(captionClickListener);
        refreshState();
    }

    /**
     * Adds one video and ignores it once maxVideoCount videos are attached. The single video is
     * wrapped in a set because the slides' addItems takes a collection.
     */
    public void addVideo(ReviewVideoVO reviewVideoVO) {
        if (reviewVideoVO == null) {
            return;
        }
        if (foldSlide == null) {
            return;
        }
        if (getRestVideoCount() < 1) {
            return;
        }
        Set<ReviewVideoVO> temp = new LinkedHashSet<>();
        temp.add(reviewVideoVO);
        videoSet.addAll(temp);
        foldSlide.addItems(temp);
        expandedSlide.addItems(temp);
        foldSlide.setReviewCaptionClickListener(captionClickListener);
        expandedSlide.setReviewCaptionClickListener(captionClickListener);
        refreshState();
    }

    /**
     * Only images and videos are accepted. The item is removed from both sets without checking
     * which one holds it, and the counts are refreshed before the callback fires, so the callback
     * sees the updated getItemCount.
     */
    public void removeItem(Object item) {
        if (!(item instanceof ReviewCaptionImageVO || item instanceof ReviewVideoVO)) {
            return;
        }
        foldSlide.removeItem(item);
        expandedSlide.removeItem(item);
        captionImageSet.remove(item);
        videoSet.remove(item);

        refreshState();
        if (callback != null) {
            callback.onItemRemoved(item);

            if (getItemCount() <= 0) {
                callback.onItemsEmpty();
            }
        }

    }

    /**
     * Matches by File reference (==), not by path, so the caller must pass the same instance the
     * video holds. The loop stops after the first match because removeItem changes videoSet while
     * it is being iterated.
     */
    public void removeVideoByFile(File file) {
        for (ReviewVideoVO video : videoSet) {
            if (video.getLocalFile() == file || video.getEditedFile() == file) {
                removeItem(video);
                break;
            }
        }
    }

    public void setCallback(ReviewWriteImageComponent.Callback callback) {
        this.callback = callback;
    }

    /**
     * Like the add methods, this does nothing before the folded layout is bound.
     */
    public void setCaptionImageClickListener(@NonNull ReviewCaptionImageSlideView.OnCaptionImageClickListener listener) {
        if (foldSlide == null) {
            return;
        }
        foldSlide.setCaptionImageClickListener(listener);
        expandedSlide.setCaptionImageClickListener(listener);
    }

    /**
     * Both add-caption texts share one click handler that passes the live caption image set. Both
     * layouts must be bound, or the setOnClickListener calls fail on null views.
     */
    public void setImageComponentItemClickListener(final OnImageComponentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onCaptionImagesClick(captionImageSet);
                }
            }
        };
        expandedAddCaptionText.setOnClickListener(clickListener);
        foldAddCaptionText.setOnClickListener(clickListener);
    }

    /**
     * Pushes the new cap to both slides and redraws the count text, which shows maxImageCount as
     * part of its denominator.
     */
    public void setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
        foldSlide.setMaxContentItemCount(maxImageCount);
        expandedSlide.setMaxContentItemCount(maxImageCount);
        refreshState();
    }

    public void setTitle(@NonNull String title) {
        this.titleText.setText(title);
    }

    public void setVideoUploadEligible(boolean videoUploadEligible) {
        this.videoUploadEligible = videoUploadEligible;
        if (this.expandedSlide != null) {
            this.expandedSlide.setVideoUploadEligible(videoUploadEligible);
        }
        if (this.foldSlide != null) {
            this.foldSlide.setVideoUploadEligible(videoUploadEligible);
        }
    }

    /**
     * Compares absolute paths, checking the edited file before the local file. Returns the removed
     * video's local file, or null for an empty path or no match. Returning straight after
     * removeItem stops iteration over the set just changed.
     */
    public File removeVideoByPath(String itemPath) {
        if (StringUtil.isEmpty(itemPath)) {
            return null;
        }
        for (ReviewVideoVO video : videoSet) {
            if ((video.getEditedFile() != null && itemPath.equals(video.getEditedFile().getAbsolutePath())) ||
                    (video.getLocalFile() != null && itemPath.equals(video.getLocalFile().getAbsolutePath()))) {
                removeItem(video);
                return video.getLocalFile();
            }
        }
        return null;
    }

    /**
     * The same position index is passed to both slides; it is assumed to refer to the same item in
     * each.
     */
    public void setImageFile(int position, File imageFile) {
        foldSlide.updateUploadProgress(position, imageFile);
        expandedSlide.updateUploadProgress(position, imageFile);
    }

    /**
     * Replaces all content. Objects of other types go to the slides but are tracked in neither
     * set, and a null collection leaves everything cleared.
     */
    public void setItems(final Collection items) {
        foldSlide.clearItems();
        expandedSlide.clearItems();
        captionImageSet.clear();
        videoSet.clear();
        foldSlide.setItems(items);
        expandedSlide.setItems(items);
        if (items != null) {
            for (Object o : items) {
                if (o instanceof ReviewCaptionImageVO) {
                    captionImageSet.add((ReviewCaptionImageVO) o);
                } else if (o instanceof ReviewVideoVO) {
                    videoSet.add((ReviewVideoVO) o);
                }
            }
        }
    }

    /**
     * Shared by both slides. onReviewCaptionClick is the delete action; onImageClick handles
     * opening items.
     */
    private final ReviewCaptionImageView.OnReviewCaptionClickListener captionClickListener
            = new ReviewCaptionImageView.OnReviewCaptionClickListener() {
        @Override
        public void onReviewCaptionClick(Object data) {
            removeItem(data);
            // After the remove, a deleted video also has its temporary file removed and the
            // deletion logged.
            if (data instanceof ReviewVideoVO) {
                ((ReviewVideoVO) data).deleteTempFile();
                ReviewWriteLogInteractor.logVideoDelete();
            }
        }

        @Override
        public void onImageClick(Object object) {
            if (object instanceof ReviewCaptionImageVO) {
                ReviewCaptionImageVO captionImageVO = (ReviewCaptionImageVO) object;
                // The position comes from the expanded slide only, and is forwarded only when the
                // image is found there.
                if (itemClickListener != null && expandedSlide != null && expandedSlide.indexOfItem(captionImageVO) >= 0) {
                    itemClickListener.onPositionClick(expandedSlide.indexOfItem(captionImageVO));
                }
            }
            if (object instanceof ReviewVideoVO) {
                // A NEW video reopens the editor with its local file and saved trim times. The
                // context must be an Activity for the cast to succeed.
                if (ReviewVideoVO.ReviewVideoStatus.NEW.equals(((ReviewVideoVO) object).getStatus())) {
                    modelProvider.get().getNavigator(getContext()).openVideoEditor((Activity) getContext(),
                            ((ReviewVideoVO) object).getLocalFile().getAbsolutePath(),
                            ((ReviewVideoVO) object).getStartTimeUs(),
                            ((ReviewVideoVO) object).getEndTimeUs());
                }
                // A VALIDATED video opens the player only when it has a non-empty URL.
                if (ReviewVideoVO.ReviewVideoStatus.VALIDATED.equals(((ReviewVideoVO) object).getStatus())
                        && StringUtil.isNotEmpty(((ReviewVideoVO) object).getVideoUrl())) {
                    modelProvider.get().getNavigator(getContext()).openVideoPlayer(((ReviewVideoVO) object).getVideoUrl(),
                            ((ReviewVideoVO) object).isPortrait(),
                            ((ReviewVideoVO) object).getReviewId());
                }
                // Logged for every video tap, whether or not a screen was opened.
                ReviewWriteLogInteractor.logVideoClick();
            }
        }
    };
}
