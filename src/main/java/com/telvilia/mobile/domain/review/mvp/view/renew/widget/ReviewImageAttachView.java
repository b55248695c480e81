/*
 * Shows a horizontally scrolling strip of attached review photos and videos next to an attach
 * button, and keeps the attached items in two insertion-ordered sets that mirror the tagged child
 * views of imageContentLayout. addItems and setItems fill the sets and the strip together, and
 * each tile is tagged with its item so later lookups and removals can find it by tag. A tile's
 * delete tap goes through imageClickListener to removeItem, which drops the tile and the set entry
 * and then reruns updateViewState. updateViewState chooses between the item strip and an empty
 * state with six blank placeholder tiles, based on the editable and newStyle flags. Taps are also
 * forwarded to an optional OnImageComponentItemClickListener.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewVideoInfoVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWriteLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ReviewImageAttachView extends LinearLayout {

    /**
     * Host callbacks; onItemDelete runs before the view removes the item, so the host still finds
     * it in the sets at that point.
     */
    public interface OnImageComponentItemClickListener {
        void onAttachClick();
        void onItemClick(Object item);
        void onItemDelete(Object item);
        void onCaptionClick2();
    }

    /**
     * Attached photos in insertion order; this order is also the order of the list handed to the
     * image detail screen.
     */
    private final Set<ReviewImageVO> reviewContentImages = new LinkedHashSet<>();
    private final Set<ReviewVideoInfoVO> reviewVideos = new LinkedHashSet<>();

    /**
     * Tile width and height in pixels, set by setSize and read when each tile is created.
     */
    private int imageSize;
    /**
     * Caps checked only by addItems; getRestImageCount and getRestVideoCount return the room left
     * under them.
     */
    private int maxImageCount = 10;
    private int maxVideoCount = 1;
    /**
     * Stored by setInnerPadding, which converts it with Dp.toPx for the attach button margin;
     * setAttachPadding also reads it.
     */
    private int innerPadding = 12;
    /**
     * Set only by updateEditState; decides whether new tiles get a delete button and whether an
     * empty strip shows placeholders.
     */
    private boolean editable;
    private boolean newStyle;
    private boolean showCaption;
    private boolean videoUploadEligible;

    @BindView(R.id.top_line) View topLine;
    @BindView(R.id.empty_attach_btn) LinearLayout emptyAttachBtn;
    @BindView(R.id.empty_attach_text) TextView emptyAttachImageText;
    @BindView(R.id.attach_layout) LinearLayout attachLayout;
    @BindView(R.id.attach_image_btn) ViewGroup attachImageBtn;
    @BindView(R.id.attach_image_text) TextView attachImageText;
    @BindView(R.id.horizontal_scroll_view) EnableHorizontalScrollView scrollView;
    @BindView(R.id.image_content_layout) LinearLayout imageContentLayout;
    @BindView(R.id.image_content_last_padding) View imageContentLastPadding;
    @BindView(R.id.text_caption) TextView captionText;

    private OnImageComponentItemClickListener itemClickListener;
    /**
     * Holder for the review model provider, whose navigator opens the image detail, video editor
     * and video player screens.
     */
    @NonNull
    private final ModuleLazy<ReviewModelProvider> modelProviderLazy = new ModuleLazy<>(
            ReviewModule.REVIEW_MODEL_PROVIDER);

    public ReviewImageAttachView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout and sets up default size, padding and visibility through init.
     */
    public ReviewImageAttachView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three attach views (the button layout, the button and the empty-state button) lead to
     * the same host callback.
     */
    @OnClick({R.id.attach_image_btn_layout, R.id.attach_image_btn, R.id.empty_attach_btn})
    public void onAttachImageButtonClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onAttachClick();
        }
    }

    @OnClick(R.id.text_caption)
    public void onCaptionClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onCaptionClick2();
        }
    }

    /**
     * Acts only in new style: the top line shows only while editable and empty, and when
     * showCaption is set the caption hides while empty.
     */
    private void updateCaptionVisibility(boolean empty) {
        if (newStyle) {
            // show the top line and hide the caption while nothing is attached
            setTopLine(editable && empty);
            if (showCaption) {
                captionText.setVisibility(empty ? GONE : VISIBLE);
            }
        }
    }

    /**
     * Picks one of three states. With incoming items, the strip shows and scrolls. With nothing
     * tracked and editable, the empty button and six placeholders show and scrolling is off.
     * Otherwise the strip shows as it is. removeItem and init pass null, so they land in the
     * second or third branch depending on what is still tracked.
     */
    private void updateViewState(Collection items) {
        if (CollectionUtil.isNotEmpty(items)) {
            // clear placeholder views before the first items are added
            if (getItemCount() <= 0 && imageContentLayout.getChildCount() > 0) {
                imageContentLayout.removeAllViews();
            }
            scrollView.setEnableScrolling(true);
            emptyAttachBtn.setVisibility(GONE);
            attachLayout.setVisibility(VISIBLE);
            updateCaptionVisibility(false);
        // editable and nothing attached: show placeholder views
        } else if (getItemCount() <= 0 && editable) {
            emptyAttachBtn.setVisibility(VISIBLE);
            attachLayout.setVisibility(GONE);
            updateCaptionVisibility(true);
            // remove existing views before adding the placeholders
            if (imageContentLayout.getChildCount() > 0) {
                imageContentLayout.removeAllViews();
            }
            scrollView.setEnableScrolling(false);
            // Placeholders come from createImageView(null), so they carry no tag and no click
            // listener, and indexOfItem and removeImageView pass over them.
            for (int i = 0; i < 6; i++) {
                imageContentLayout.addView(createImageView(null));
            }
        } else {
            attachLayout.setVisibility(VISIBLE);
            scrollView.setEnableScrolling(true);
            updateCaptionVisibility(false);
        }
    }

    /**
     * Removes every child, placeholders included, and empties both sets so setItems rebuilds from
     * scratch.
     */
    private void clearAll() {
        imageContentLayout.removeAllViews();
        reviewContentImages.clear();
        reviewVideos.clear();
    }

    /**
     * Other types are ignored. Removing from both sets is harmless because an item sits in at most
     * one. The view is removed by tag before updateViewState(null) runs, so an emptied, editable
     * strip then shows the placeholders.
     */
    private void removeItem(final Object item) {
        if (item instanceof ReviewImageVO || item instanceof ReviewVideoInfoVO) {
            removeImageView(item);
            reviewContentImages.remove(item);
            reviewVideos.remove(item);
            updateViewState(null);
        }
    }

    /**
     * Photo and video tiles get a delete button only while editable, are tagged with their item,
     * and get the listener held in imageClickListener at this moment. A later
     * setImageClickListener therefore affects only tiles created afterwards. A null item gives a
     * bare placeholder tile.
     */
    private View createImageView(final Object item) {
        final ReviewContentImageView view = new ReviewContentImageView(getContext());
        view.setWidthHeight(imageSize);
        view.setRightMargin(innerPadding);
        if (item instanceof ReviewImageVO || item instanceof ReviewVideoInfoVO) {
            if (editable) {
                view.setDeleteBtnVisibility(View.VISIBLE);
            } else {
                view.setDeleteBtnVisibility(View.GONE);
            }
            view.bindData(item);
            view.setTag(item);
            view.setOnImageClickListener(imageClickListener);
        }
        return view;
    }

    /**
     * Inflate and bind come first because every later call touches bound views.
     * updateViewState(null) with editable false makes attachLayout visible, so the three lines
     * after it hide the top line, the empty button and the strip. Nothing shows until
     * updateEditState or addItems runs. setInnerPadding must follow setSize, because setSize
     * replaces the attach button's layout params and drops its margin.
     */
    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.review_write_image_attach, this);
        ButterKnife.bind(this, view);
        setSize(Dp.toPx(context, 68));
        updateViewState(null);
        topLine.setVisibility(View.GONE);
        emptyAttachBtn.setVisibility(View.GONE);
        attachLayout.setVisibility(View.GONE);
        setInnerPadding(innerPadding);
    }

    private void setTopLine(boolean show) {
        if (show) {
            topLine.setVisibility(VISIBLE);
        } else {
            topLine.setVisibility(GONE);
        }
    }

    /*******************
     * Public Methods
     ********************/
    /**
     * 이미 작성되어 있는 Image Set 객체를 ImageComponent 에 로딩
     */
    public void addItems(Collection items) {

        // Runs before anything is added, so getItemCount still reflects the earlier contents, and
        // the placeholder clearing sees a count of 0 on the first load.
        updateViewState(items);

        if (CollectionUtil.isNotEmpty(items)) {
            for (final Object item : items) {
                // add review contents image
                if (getRestImageCount() > 0 && item instanceof ReviewImageVO) {
                    reviewContentImages.add((ReviewImageVO)item);
                    imageContentLayout.addView(createImageView(item));
                }
                // add review video
                if (getRestVideoCount() > 0 && item instanceof ReviewVideoInfoVO) {
                    reviewVideos.add((ReviewVideoInfoVO)item);
                    // Inserted at index 0, so video tiles lead the strip ahead of the photos.
                    imageContentLayout.addView(createImageView(item), 0);
                }
            }
        }
    }

    public int getCaptionImageCount() {
        return CollectionUtil.isEmpty(reviewContentImages) ? 0 : reviewContentImages.size();
    }

    /**
     * Total of photos and videos; placeholders are not counted.
     */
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
     * Goes negative if setMaxImageCount drops below the current count, and addItems then adds no
     * photos.
     */
    public int getRestImageCount() {
        return maxImageCount - getCaptionImageCount();
    }

    public int getRestVideoCount() {
        return maxVideoCount - getVideoCount();
    }

    /**
     * Returns the live set itself, so caller edits change the counts but not the tiles.
     */
    public Set<ReviewImageVO> getReviewContentImageSet() {
        return this.reviewContentImages;
    }

    public Set<ReviewVideoInfoVO> getReviewVideoSet() {
        return this.reviewVideos;
    }

    public int getVideoCount() {
        return CollectionUtil.isEmpty(reviewVideos) ? 0 : reviewVideos.size();
    }

    /**
     * Walks the children in order and counts video-tagged tiles seen so far. On the first tile
     * whose tag equals the value, it returns that position minus the count. For example, with
     * [video, p1, p2], looking up p2 gives 2 − 1 = 1, which is p2's position among photos. A null
     * or absent value returns Integer.MIN_VALUE, so callers test for >= 0.
     */
    public int indexOfItem(final Object tagValue) {
        if (tagValue != null) {
            int videoCount = 0;
            for (int i = 0; i < imageContentLayout.getChildCount(); i++) {
                View childView = imageContentLayout.getChildAt(i);
                if (childView == null) {
                    continue;
                }
                if (childView.getTag() instanceof ReviewVideoInfoVO) {
                    videoCount += 1;
                }
                if (ObjectUtils.equals(childView.getTag(), tagValue)) {
                    return videoCount > 0 ? i - videoCount : i;
                }
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Removes only the first matching child; the break is needed because removal shifts the
     * indices and leaves childCount stale.
     */
    public void removeImageView(final Object tagValue) {

        if (tagValue == null) return;

        final int childCount = imageContentLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = imageContentLayout.getChildAt(i);
            if (childView != null && ObjectUtils.equals(childView.getTag(), tagValue)) {
                imageContentLayout.removeViewAt(i);
                break;
            }
        }
    }

    /**
     * Matches a video whose edited or local file has this absolute path, removes it and returns
     * its local file, not the edited one. An empty path or no match gives null. Returning right
     * after removeItem matters, since the loop is iterating over the set that was just changed.
     */
    public File removeVideoByPath(String path) {
        if (StringUtil.isEmpty(path)) return null;

        for (ReviewVideoInfoVO reviewVideo : reviewVideos) {
            if ((reviewVideo.getEditedFile() != null && path.equals(reviewVideo.getEditedFile().getAbsolutePath()))
                    || (reviewVideo.getLocalFile() != null && path.equals(reviewVideo.getLocalFile().getAbsolutePath()))) {

                removeItem(reviewVideo);
                return reviewVideo.getLocalFile();
            }
        }
        return null;
    }

    /**
     * Label text changes only for a non-empty string. Active shows the empty button and the attach
     * button and hides the strip; inactive does the reverse. Existing tiles keep their
     * delete-button visibility, and only tiles created later follow the new flag.
     */
    public void updateEditState(boolean active, String txt) {

        if (StringUtil.isNotEmpty(txt)) {
            attachImageText.setText(txt);
            emptyAttachImageText.setText(txt);
        }

        this.editable = active;

        if (active) {
            emptyAttachBtn.setVisibility(VISIBLE);
            attachLayout.setVisibility(GONE);
            attachImageBtn.setVisibility(VISIBLE);
        } else {
            emptyAttachBtn.setVisibility(GONE);
            attachLayout.setVisibility(VISIBLE);
            attachImageBtn.setVisibility(GONE);
        }
        setTopLine(active);
    }

    /**
     * The right padding of attachLayout is forced to 0, so the end spacing comes from the width of
     * the trailing padding view. An endX of 0 sets that width to 0. An endX above innerPadding
     * subtracts innerPadding converted to pixels: with endX 40 and Dp.toPx mapping 12 to 24, the
     * width is 16. Values from 1 up to innerPadding leave the width unchanged.
     */
    public void setAttachPadding(int startX, int startY, int endX, int endY) {
        attachLayout.setPadding(startX, startY, 0, endY);
        if (endX == 0 && endX <= innerPadding) {
            imageContentLastPadding.getLayoutParams().width = endX;
        } else if (endX > innerPadding) {
            imageContentLastPadding.getLayoutParams().width = endX - Dp.toPx(getContext(), innerPadding);
        }
    }

    /**
     * Replaces all content: clears the views and sets, then loads the new items under the same
     * caps.
     */
    public void setItems(Collection items) {
        clearAll();
        addItems(items);
    }

    /**
     * Passes null text, so both labels keep their current text.
     */
    public void setAttachImageButton(boolean active) {
        updateEditState(active, null);
    }

    public void setEmptyAttachButtonBackground(int resId) {
        emptyAttachBtn.setBackgroundResource(resId);
    }

    /**
     * Default tile handler. On delete, the host is notified first, then the item is removed; for a
     * video, its temporary file is deleted and the tap is logged.
     */
    private ReviewContentImageView.OnImageClickListener imageClickListener = new ReviewContentImageView.OnImageClickListener() {
        @Override
        public void onDeleteClick(Object item) {

            if (itemClickListener != null) {
                itemClickListener.onItemDelete(item);
            }

            ReviewImageAttachView.this.removeItem(item);

            if (item instanceof ReviewVideoInfoVO) {
                ((ReviewVideoInfoVO) item).deleteTempFile();
                ReviewWriteLogInteractor.logVideoThumbnailDeleteClick();
            }
        }

        /**
         * 이미지 및 썸네일 선택
         */
        @Override
        public void onImageClick(Object item) {

            if (item instanceof ReviewImageVO) {
                ReviewImageVO image = (ReviewImageVO) item;
                // The guard skips a photo no longer in the strip. The list holds every photo in
                // set order, and imgSrcOrigin falls back to the image URL when empty, so the
                // detail screen opens at the tapped photo's index among photos.
                if (indexOfItem(image) >= 0) {
                    final List<ReviewAttachmentInfoVO> attachList = new ArrayList<>();
                    for (ReviewImageVO one : reviewContentImages) {
                        final ReviewAttachmentInfoVO attachmentInfo = new ReviewAttachmentInfoVO();
                        attachmentInfo.setUploadedFilePath(one.getUploadedFilePath());
                        attachmentInfo.setImgSrcOrigin(StringUtil.isNotEmpty(one.getImgSrcOrigin()) ? one.getImgSrcOrigin() : one.getImageUrl());
                        attachmentInfo.setImageUri(one.getImageUri());
                        attachmentInfo.setCaption(one.getCaption());
                        attachList.add(attachmentInfo);
                    }
                    modelProviderLazy.get().getNavigator(getContext()).openImageDetail(indexOfItem(image), attachList);
                }
            } else if (item instanceof ReviewVideoInfoVO) {
                // A new video opens the editor with its local file and trim range; the cast
                // requires the view's context to be an Activity and throws ClassCastException
                // otherwise.
                if (ReviewVideoInfoVO.ReviewVideoStatus.NEW.equals(((ReviewVideoInfoVO) item).getReviewVideoStatus())) {
                    modelProviderLazy.get().getNavigator(getContext()).openVideoEditor((Activity) getContext(),
                            ((ReviewVideoInfoVO) item).getLocalFile().getAbsolutePath(),
                            ((ReviewVideoInfoVO) item).getStartTimeUs(),
                            ((ReviewVideoInfoVO) item).getEndTimeUs());
                }
                // A validated video plays only when it has a non-empty URL. Other statuses only
                // log the click, and every video tap is logged.
                if (ReviewVideoInfoVO.ReviewVideoStatus.VALIDATED.equals(((ReviewVideoInfoVO) item).getReviewVideoStatus()) && StringUtil.isNotEmpty(((ReviewVideoInfoVO) item).getVideoUrl())) {
                    modelProviderLazy.get().getNavigator(getContext()).openVideoPlayer(((ReviewVideoInfoVO) item).getVideoUrl(),
                            ((ReviewVideoInfoVO) item).isPortrait(),
                            ((ReviewVideoInfoVO) item).getReviewId());
                }
                ReviewWriteLogInteractor.logVideoThumbnailClick();
            }

            // The host hears about every tile tap after any navigation above.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        }
    };

    /**
     * Replacing the handler also replaces the default removal and navigation, and it applies only
     * to tiles created afterwards.
     */
    public void setImageClickListener(ReviewContentImageView.OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setImageComponentItemClickListener(OnImageComponentItemClickListener imageComponentItemClickListener) {
        this.itemClickListener = imageComponentItemClickListener;
    }

    /**
     * The value is taken in dp and converted to pixels for the attach button's right margin.
     */
    public void setInnerPadding(int innerPadding) {
        this.innerPadding = innerPadding;
        ((MarginLayoutParams) attachImageBtn.getLayoutParams()).rightMargin = Dp.toPx(getContext(), this.innerPadding);
    }

    public void setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
    }

    public void setNewStyle(boolean newStyle) {
        this.newStyle = newStyle;
    }

    public void setShowCaption(boolean showCaption) {
        this.showCaption = showCaption;
    }

    /**
     * The size is in pixels; it applies at once to the attach button and to tiles created later,
     * and the new layout params drop any earlier margin.
     */
    public void setSize(int size) {
        attachImageBtn.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        this.imageSize = size;
    }

    public void setVideoUploadEligible(boolean videoUploadEligible) {
        this.videoUploadEligible = videoUploadEligible;
    }
}
