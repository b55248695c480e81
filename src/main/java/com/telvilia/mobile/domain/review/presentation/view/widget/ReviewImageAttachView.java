/*
 * Shows a horizontal strip of attached review photos and videos beside an attach button, and keeps
 * the attached items in two insertion-ordered sets. Taps are routed to a host listener. addItems
 * and setItems fill the sets and the container together, putting each video view at the front and
 * each photo at the end. updateContentState switches between the filled strip and an empty state
 * of six blank slots. Thumbnail taps open a photo viewer, a video re-editor or a player, and
 * delete taps remove an item from both the sets and the strip.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.databinding.ReviewWriteImageAttachBinding;
import com.telvilia.mobile.domain.review.di.module.ReviewModuleEntryPoint;
import com.telvilia.mobile.domain.review.dto.AttachImageInfoVO;
import com.telvilia.mobile.domain.review.dto.AttachmentSelectMode;
import com.telvilia.mobile.domain.review.dto.ReviewImageVO;
import com.telvilia.mobile.domain.review.dto.ReviewVideoInfoVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.extension.util.TextHelperKt;
import com.telvilia.mobile.rds.openplatform.adapter.ButtonUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * View for attaching review images and videos.
 */
public class ReviewImageAttachView extends LinearLayout {
    /**
     * Java runs field initialisers after the LinearLayout constructor returns, so getContext() is
     * already set when this inflates into the view.
     */
    private final ReviewWriteImageAttachBinding binding =
        ReviewWriteImageAttachBinding.inflate(LayoutInflater.from(getContext()), this, true);
    /**
     * Insertion order matches the photos' left-to-right order in the strip after any videos, and
     * the image click handler relies on this when it builds the viewer list and its start index.
     */
    private final Set<ReviewImageVO> contentImageSet = new LinkedHashSet<>();
    /**
     * addItems adds here only while getRestVideoCount() is above zero, so with the default limit
     * of one this path keeps at most one video.
     */
    private final Set<ReviewVideoInfoVO> videoSet = new LinkedHashSet<>();
    private final ReviewWriteLogInteractor logInteractor;
    private final ReviewModelProvider modelProvider;
    private int maxImageCount = 10;
    private int maxVideoCount = 1;
    /**
     * Gap between items in dp; setInnerPadding converts it to pixels only for the attach button's
     * right margin.
     */
    private int innerPadding = 12;
    /**
     * Edge length in pixels of each square item, set by setSize (68 dp from init).
     */
    private int itemSize;
    /**
     * Set by setAttachButtonState; it decides item delete buttons, the blank-slot empty state and
     * the top line.
     */
    private boolean attachButtonVisible;
    private OnImageComponentItemClickListener itemClickListener;
    /**
     * Non-null once setAttachImageInfoVO runs. It switches the empty state to the new attach
     * layout, lets its select mode override selectMode, and lets updateCountText write the header.
     */
    private AttachImageInfoVO attachImageInfo = null;
    /**
     * Fallback select mode for attach taps when attachImageInfo gives none.
     */
    private AttachmentSelectMode selectMode = AttachmentSelectMode.LEGACY;
    private boolean videoUploadEligible;
    private boolean showCaption;
    private boolean newStyle;
    /**
     * Handed to each item view when it is created, so replacing it through setImageClickListener
     * affects only item views created afterwards.
     */
    private ReviewContentImageView.OnImageClickListener imageClickListener =
            new ReviewContentImageView.OnImageClickListener() {
                @Override
                public void onImageClick(final Object imageSet) {

                    /**
                     * show image full view
                     */
                    if (imageSet instanceof ReviewImageVO) {
                        final ReviewImageVO imageVo = (ReviewImageVO) imageSet;

                        // findItemPosition skips video views, so the result is the photo's index
                        // in contentImageSet. It returns Integer.MIN_VALUE for a photo no longer
                        // in the strip, which skips the viewer. Example: strip [video, A, B], tap
                        // B, position 1.
                        if (findItemPosition(imageVo) >= 0) {
                            /**
                             * 이미지 URL Model 로 변환
                             */
                            final List<ReviewAttachmentInfoVO> attachmentList = new ArrayList<>();

                            // Every attached photo goes into the list, so the viewer can page
                            // through all of them, starting at the tapped one.
                            for (final ReviewImageVO image : contentImageSet) {
                                final ReviewAttachmentInfoVO attachment = new ReviewAttachmentInfoVO();
                                attachment.setUploadedFilePath(image.getUploadedFilePath());
                                // Falls back to the display URL when the original source is empty.
                                attachment.setImgSrcOrigin(StringUtil.isNotEmpty(image.getImgSrcOrigin()) ? image.getImgSrcOrigin() : image.getImageUrl());
                                attachment.setImageUri(image.getImageUri());
                                attachment.setCaption(image.getCaption());
                                attachmentList.add(attachment);
                            }

                            /**
                             * Open image full view
                             */
                            modelProvider.newReviewNavigator(getContext()).toCaptionImageDetailActivity(findItemPosition(imageVo), attachmentList);
                        }
                    } else if (imageSet instanceof ReviewVideoInfoVO) {
                        final ReviewVideoInfoVO videoVo = (ReviewVideoInfoVO) imageSet;

                        // 영상 재편집
                        if (ReviewVideoInfoVO.ReviewVideoStatus.NEW.equals(videoVo.getReviewVideoStatus())) {
                            // The re-edit screen needs an Activity; when none is found from this
                            // view's context, re-editing is skipped.
                            final Activity activity = ActivityUtil.getActivity(getContext());
                            if (activity != null) {
                                modelProvider.newReviewNavigator(getContext()).toVideoEditorToReEdit(activity, videoVo.getLocalFile().getAbsolutePath(), videoVo.getStartTimeUs(), videoVo.getEndTimeUs());
                            }
                        }

                        // 영상 플레이
                        if (ReviewVideoInfoVO.ReviewVideoStatus.VALIDATED.equals(videoVo.getReviewVideoStatus())
                                && StringUtil.isNotEmpty(videoVo.getVideoUrl())) {
                            // Playback needs VALIDATED status and a non-empty URL. The two status
                            // checks are independent, and the click below is logged whichever
                            // branch ran.
                            modelProvider.newReviewNavigator(getContext()).toReviewMediaSimplePlayerActivity(videoVo.getVideoUrl(), videoVo.isPortrait(), videoVo.getReviewId());
                        }

                        logInteractor.logVideoClick();
                    }

                    // The host is notified after the built-in handling, for photos, videos and any
                    // other tag type alike.
                    if (itemClickListener != null) {
                        itemClickListener.onEnlargeButtonClick(imageSet);
                    }
                }

                @Override
                public void onDeleteClick(final Object imageSet) {

                    // The host hears of the deletion before the item leaves the sets, so it can
                    // still find the item in getReviewContentImageSet or getReviewVideoSet.
                    if (itemClickListener != null) {
                        itemClickListener.onDeleteButtonClick(imageSet);
                    }

                    // Drops the view and the set entry, then re-checks the empty state and
                    // refreshes the count text.
                    removeItemFromView(imageSet);

                    // A deleted video also has its temporary file removed and the deletion logged,
                    // after its view is gone.
                    if (imageSet instanceof ReviewVideoInfoVO) {
                        ((ReviewVideoInfoVO) imageSet).deleteTempFile();
                        logInteractor.logVideoDelete();
                    }

                    // Runs last, so the host sees counts that already exclude the deleted item.
                    notifyDeleteFinished();

                }

                private void notifyDeleteFinished() {
                    if (itemClickListener != null) {
                        itemClickListener.onDeleteFinished();
                    }
                }
            };

    public ReviewImageAttachView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Resolves the model provider and the log dependencies through Hilt entry points on the
     * application. init runs last because it uses the binding inflated during field
     * initialisation.
     */
    public ReviewImageAttachView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        modelProvider = EntryPointAccessors.fromApplication(context, ReviewModuleEntryPoint.class).getReviewModelProvider();
        logInteractor = new ReviewWriteLogInteractor(
                EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore(),
                EntryPointAccessors.fromApplication(context, ReviewModuleEntryPoint.class).getReviewTimeProvider());

        init(context);
    }

    /**
     * Builds "<photo label> (photos / max)" and, when video upload is allowed, appends " · <video
     * label> (videos / max)". Example: 3 of 10 photos and 1 of 1 video gives "<photo> (3 / 10) ·
     * <video> (1 / 1)". Without attach info it returns and leaves the text unchanged.
     */
    private void updateCountText() {
        if (attachImageInfo == null) {
            return;
        }

        final String imageCountText = String.format("%s (%d / %d)",
                getContext().getString(R.string.photo),
                getCaptionImageCount(),
                maxImageCount);

        String countText;

        if (videoUploadEligible) {
            final String videoCountText = String.format("%s (%d / %d)",
                    getContext().getString(R.string.video),
                    getVideoCount(),
                    maxVideoCount);
            countText = String.format("%s · %s", imageCountText, videoCountText);
        } else {
            countText = imageCountText;
        }

        binding.countText.setVisibility(VISIBLE);
        binding.countText.setText(countText);
    }

    /**
     * Has effect only in the new style. The top line needs both a visible attach button and
     * showTopLine. When captions are enabled, the caption button is shown exactly when the top
     * line is not requested.
     */
    private void updateTopLineAndCaption(final boolean showTopLine) {
        if (newStyle) {
            setTopLine(attachButtonVisible && showTopLine);
            if (showCaption) {
                binding.captionButton.setVisibility(showTopLine ? GONE : VISIBLE);
            }
        }
    }

    /**
     * Picks one of three layouts. With non-empty items, it shows the content strip. With nothing
     * to add, nothing attached and the attach button visible, it shows the new attach layout or
     * the empty attach button and fills the strip with six blank slots. Otherwise it shows the
     * content strip.
     */
    private void updateContentState(final Collection items) {
        if (CollectionUtil.isNotEmpty(items)) {
            // Blank slots from the empty state are still in the container when the first real
            // items arrive; this clears them before addItems appends.
            if (getItemCount() <= 0 && binding.imageContainer.getChildCount() > 0) {
                binding.imageContainer.removeAllViews();
            }
            binding.scrollView.setEnableScrolling(true);
            binding.emptyAttachButton.setVisibility(GONE);
            binding.newAttachLayout.setVisibility(GONE);
            binding.contentLayout.setVisibility(VISIBLE);
            updateTopLineAndCaption(false);
        } else if (getItemCount() <= 0 && attachButtonVisible) {
            if (attachImageInfo != null) {
                binding.newAttachLayout.setVisibility(VISIBLE);
                updateTopLineAndCaption(false);
            } else {
                binding.emptyAttachButton.setVisibility(VISIBLE);
                updateTopLineAndCaption(true);
            }

            binding.contentLayout.setVisibility(GONE);

            if (binding.imageContainer.getChildCount() > 0) {
                binding.imageContainer.removeAllViews();
            }
            binding.scrollView.setEnableScrolling(false);

            // The six blank slots have itemSize but no tag or click listener, and scrolling is off
            // while they show.
            for (int i = 0; i < 6; i++) {
                binding.imageContainer.addView(createItemView(null, false));
            }
            // Hidden here, though updateCountText shows it again when it is called afterwards with
            // attach info set, as removeItemFromView and addItems do.
            binding.countText.setVisibility(GONE);
        } else {
            binding.contentLayout.setVisibility(VISIBLE);
            binding.scrollView.setEnableScrolling(true);
            updateTopLineAndCaption(false);
        }
    }

    /**
     * Views and both sets are reset together so that the strip and the sets stay in step; setItems
     * relies on this before re-adding.
     */
    private void clearAll() {
        binding.imageContainer.removeAllViews();
        contentImageSet.clear();
        videoSet.clear();
    }

    /**
     * Only photo and video objects are removed, but the count text is refreshed for any input.
     */
    private void removeItemFromView(final Object item) {
        if (item instanceof ReviewImageVO || item instanceof ReviewVideoInfoVO) {
            removeViewByTag(item);
            contentImageSet.remove(item);
            videoSet.remove(item);
            // Null input re-checks whether the strip is now empty and, if so, switches to the
            // blank-slot state.
            updateContentState(null);
        }
        updateCountText();
    }

    /**
     * Builds one square item of itemSize with innerPadding to its right unless it is last. A null
     * or non-media item gives a blank slot. A photo or video is rendered, tagged with itself for
     * lookup by removeViewByTag and findItemPosition, and given the current imageClickListener.
     * Its delete button reflects attachButtonVisible at creation time only.
     */
    private View createItemView(final Object item, final boolean isLastItem) {
        final ReviewContentImageView itemView = new ReviewContentImageView(getContext());
        itemView.setWidthHeight(itemSize);
        itemView.setRightMargin(isLastItem ? 0 : innerPadding);

        if (item instanceof ReviewImageVO || item instanceof ReviewVideoInfoVO) {
            // 이미지나 비디오의 삭제버튼 보이기
            if (attachButtonVisible) {
                itemView.setDeleteBtnVisibility(VISIBLE);
            } else {
                itemView.setDeleteBtnVisibility(GONE);
            }
            itemView.update(item);
            itemView.setTag(item);
            itemView.setOnImageClickListener(imageClickListener);
        }
        return itemView;
    }

    private void init(final Context context) {
        // Sets itemSize before updateContentState can build blank slots that use it.
        setSize(Dp.toPx(context, 68));

        // attachButtonVisible is still false here, so this takes the last branch; the lines below
        // then hide the content strip again.
        updateContentState(null);

        binding.topLine.setVisibility(GONE);
        binding.emptyAttachButton.setVisibility(GONE);
        binding.contentLayout.setVisibility(GONE);
        binding.newAttachButton.setVisibility(GONE);

        // Applies the default 12 dp gap to the attach button after setSize, whose new layout
        // params carry no margins.
        setInnerPadding(innerPadding);
        bindClickListeners();
    }

    private void bindClickListeners() {
        ClickHookDispatcher.setOnClickListener(binding.attachButton, this::onAttachClick);
        ClickHookDispatcher.setOnClickListener(binding.emptyAttachButton, this::onEmptyAttachClick);
        ClickHookDispatcher.setOnClickListener(binding.attachButtonLayout, this::onAttachButtonLayoutClick);
        ClickHookDispatcher.setOnClickListener(binding.newAttachButton, this::onNewAttachButtonClick);
        ClickHookDispatcher.setOnClickListener(binding.captionButton, this::onCaptionButtonClick);
    }

    /**
     * Prefers the select mode from attach info and falls back to selectMode; the attach button
     * layout tap below does the same.
     */
    private void onAttachClick(final View ignored) {
        if (attachImageInfo != null && attachImageInfo.getAttachSelectMode() != null) {
            dispatchAttachImageClick(attachImageInfo.getAttachSelectMode());
        } else {
            dispatchAttachImageClick(selectMode);
        }
    }

    /**
     * The empty-state button ignores attach info and uses selectMode.
     */
    private void onEmptyAttachClick(final View ignored) {
        dispatchAttachImageClick(selectMode);
    }

    private void onAttachButtonLayoutClick(final View ignored) {
        if (attachImageInfo != null && attachImageInfo.getAttachSelectMode() != null) {
            dispatchAttachImageClick(attachImageInfo.getAttachSelectMode());
        } else {
            dispatchAttachImageClick(selectMode);
        }
    }

    /**
     * Does nothing unless attach info supplies a select mode.
     */
    private void onNewAttachButtonClick(final View ignored) {
        if (attachImageInfo != null && attachImageInfo.getAttachSelectMode() != null) {
            dispatchAttachImageClick(attachImageInfo.getAttachSelectMode());
        }
    }

    private void onCaptionButtonClick(final View ignored) {
        if (itemClickListener != null) {
            itemClickListener.onCaptionButtonClick();
        }
    }

    /**
     * Without a host listener, attach taps are dropped.
     */
    private void dispatchAttachImageClick(final AttachmentSelectMode selectMode) {
        if (itemClickListener != null) {
            itemClickListener.onAttachImageButtonClick(selectMode);
        }
    }

    private void setTopLine(final boolean showTopLine) {
        if (showTopLine) {
            binding.topLine.setVisibility(VISIBLE);
        } else {
            binding.topLine.setVisibility(GONE);
        }
    }

    /**
     * Removes only the first child whose tag equals the given object, returning at once so the
     * loop does not continue over shifted indexes. A null tag does nothing.
     */
    public void removeViewByTag(final Object tag) {
        if (tag == null) {
            return;
        }
        View view;

        for (int i = 0; i < binding.imageContainer.getChildCount(); i++) {
            view = binding.imageContainer.getChildAt(i);
            if (view != null && ObjectUtils.equals(view.getTag(), tag)) {
                binding.imageContainer.removeViewAt(i);
                return;
            }
        }
    }

    /**
     * Null or empty text keeps the current labels. Showing the button hides the content strip and
     * shows the new attach button when attach info is already set, otherwise the empty attach
     * button, so setAttachImageInfoVO must come first for the former. The top line follows visible
     * directly, in any style.
     */
    public void setAttachButtonState(final boolean visible, final String buttonText) {
        if (StringUtil.isNotEmpty(buttonText)) {
            binding.attachButtonText.setText(buttonText);
            binding.emptyAttachButtonText.setText(buttonText);
        }

        this.attachButtonVisible = visible;
        /**
         * 첨부 버튼 visibility 초기화
         */
        if (visible) {
            if (attachImageInfo != null) {
                binding.newAttachButton.setVisibility(VISIBLE);
            } else {
                binding.emptyAttachButton.setVisibility(VISIBLE);
            }

            binding.contentLayout.setVisibility(GONE);
            binding.attachButton.setVisibility(VISIBLE);
        } else {
            binding.emptyAttachButton.setVisibility(GONE);
            binding.contentLayout.setVisibility(VISIBLE);
            binding.attachButton.setVisibility(GONE);
        }

        /**
         * top line visibility 는 attachButton 설정에 따라 결정됨.
         */
        setTopLine(visible);
    }

    /**
     * The content's right padding is set to zero, and the end spacer carries the right gap
     * instead. right 0 gives a zero-width spacer. right above innerPadding gives right minus
     * innerPadding in pixels; for example, right 40 with innerPadding 12 at density 2 gives 40 −
     * 24 = 16. Values from 1 to innerPadding leave the spacer width unchanged.
     */
    public void setContentPadding(final int left, final int top, final int right, final int bottom) {
        binding.contentLayout.setPadding(left, top, 0, bottom);

        if (right == 0 && right <= innerPadding) {
            binding.endSpace.getLayoutParams().width = right;
        } else if (right > innerPadding) {
            binding.endSpace.getLayoutParams().width = right - Dp.toPx(getContext(), innerPadding);
        }
    }

    /**
     * clearAll empties the views and the sets first, so addItems starts from zero attached items.
     */
    public void setItems(final Collection items) {
        clearAll();
        addItems(items);
    }

    public int getCaptionImageCount() {
        return CollectionUtil.isEmpty(contentImageSet) ? 0 : contentImageSet.size();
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
     * Goes negative if setMaxImageCount lowers the limit below the current count; addItems then
     * adds no photos.
     */
    public int getRestImageCount() {
        return maxImageCount - getCaptionImageCount();
    }

    public int getRestVideoCount() {
        return maxVideoCount - getVideoCount();
    }

    /**
     * Returns the field itself, so changes made through it bypass the strip and the count text.
     */
    public Set<ReviewImageVO> getReviewContentImageSet() {
        return contentImageSet;
    }

    public Set<ReviewVideoInfoVO> getReviewVideoSet() {
        return videoSet;
    }

    public int getVideoCount() {
        return CollectionUtil.isEmpty(videoSet) ? 0 : videoSet.size();
    }

    /**
     * updateContentState runs first so that leftover blank slots are cleared before items go in.
     * Photos are appended and videos inserted at index 0, each only while its remaining count is
     * above zero, and extra items are skipped. Example: with 8 of 10 photos attached, adding 3
     * photos adds two and skips the third.
     */
    public void addItems(final Collection items) {
        updateContentState(items);

        if (!CollectionUtil.isNotEmpty(items)) {
            updateCountText();
            return;
        }

        final List<Object> itemList = new ArrayList<>(items);

        for (int i = 0; i < itemList.size(); i++) {
            final Object item = itemList.get(i);
            // Taken from the input list position, so only the item last in that list gets no right
            // margin.
            final boolean isLastItem = i == itemList.size() - 1;

            if (getRestImageCount() > 0 && item instanceof ReviewImageVO) {
                contentImageSet.add((ReviewImageVO) item);
                binding.imageContainer.addView(createItemView(item, isLastItem));
            }

            // videos are always placed first
            if (getRestVideoCount() > 0 && item instanceof ReviewVideoInfoVO) {
                videoSet.add((ReviewVideoInfoVO) item);
                // findItemPosition's subtraction depends on every video sitting ahead of every
                // photo.
                binding.imageContainer.addView(createItemView(item, isLastItem), 0);
            }
        }

        updateCountText();
    }

    /**
     * find image attached view position. if it has video atach view, subtract this view
     *
     * @param tag tagging attached image
     * @return attached image view position
     */
    public int findItemPosition(final Object tag) {
        // Counts video views up to and including the match and subtracts them. Example: for
        // [video, A, B] and tag B, i is 2 with one video, giving 1. A null tag or no match falls
        // through to Integer.MIN_VALUE.
        if (tag != null) {
            View view;
            int videoViewCount = 0;

            for (int i = 0; i < binding.imageContainer.getChildCount(); i++) {
                view = binding.imageContainer.getChildAt(i);
                if (view != null) {

                    if (view.getTag() instanceof ReviewVideoInfoVO) { // if attach video view exist, except this view
                        videoViewCount++;
                    }

                    if (ObjectUtils.equals(view.getTag(), tag)) {
                        return videoViewCount > 0 ? i - videoViewCount : i;
                    }
                }
            }
        }

        return Integer.MIN_VALUE;
    }

    /**
     * Keeps the current attach button label.
     */
    public void setAttachImageButton(boolean visible) {
        setAttachButtonState(visible, null);
    }

    /**
     * Turns captions off and shows the new attach layout. When a button model is present, it binds
     * the model and sizes the icon from the model's dp sizes, keeping a layout size wherever the
     * model's size is zero or less. It then hides the top line and the empty attach button and
     * shows the count text, which updateCountText fills from now on.
     */
    public void setAttachImageInfoVO(@NonNull final AttachImageInfoVO attachImageInfoVO) {
        setShowCaption(false);
        attachImageInfo = attachImageInfoVO;
        binding.newAttachLayout.setVisibility(VISIBLE);
        if (attachImageInfoVO.getAttachButton() != null) {
            ButtonUtil.bindButton(binding.newAttachButton, attachImageInfoVO.getAttachButton());
            binding.newAttachButton.setVisibility(VISIBLE);

            final ImageVO attachButtonImage = attachImageInfoVO.getAttachButton().getStartImage();
            if (attachButtonImage != null) {
                final ViewGroup.LayoutParams layoutParams = binding.attachButtonIcon.getLayoutParams();
                if (layoutParams != null) {
                    if (attachButtonImage.getWidth() > 0) {
                        // The int cast truncates fractional dp sizes before conversion to pixels.
                        layoutParams.width = Dp.toPx(getContext(), (int) attachButtonImage.getWidth());
                    }

                    if (attachButtonImage.getHeight() > 0) {
                        layoutParams.height = Dp.toPx(getContext(), (int) attachButtonImage.getHeight());
                    }

                    binding.attachButtonIcon.setLayoutParams(layoutParams);
                    binding.attachButtonIcon.setColorFilter(ContextCompat.getColor(getContext(), com.telvilia.mobile.commonui.R.color.rds_blue_600));
                    ImageLoader.newRequester().load(attachButtonImage.getUrl()).into(binding.attachButtonIcon);
                }
            }

            binding.attachButtonText.setTextSize(13f);
            binding.attachButtonText.setText(R.string.attach_button_text);

            final ViewGroup.MarginLayoutParams textMarginLayout = (MarginLayoutParams) binding.attachButtonText.getLayoutParams();
            if (textMarginLayout != null) {
                textMarginLayout.topMargin = Dp.toPx(getContext(), 2);
                binding.attachButtonText.setLayoutParams(textMarginLayout);
            }

            binding.attachButtonText.setPadding(binding.attachButtonText.getPaddingLeft(), 0, binding.attachButtonText.getPaddingRight(), binding.attachButtonText.getPaddingBottom());
        }

        if (attachImageInfoVO.getAttachDescriptionText() != null) {
            TextHelperKt.bindText(binding.attachDescription, attachImageInfoVO.getAttachDescriptionText());
        }
        setTopLine(false);
        binding.emptyAttachButton.setVisibility(GONE);
        binding.countText.setVisibility(VISIBLE);
    }

    public void setAttachSelectMode(@NonNull AttachmentSelectMode selectMode) {
        this.selectMode = selectMode;
    }

    public void setEmptyAttachButtonBackground(int drawableRes) {
        binding.emptyAttachButton.setBackgroundResource(drawableRes);
    }

    public void setImageClickListener(ReviewContentImageView.OnImageClickListener clickListener) {
        this.imageClickListener = clickListener;
    }

    public void setImageComponentItemClickListener(final OnImageComponentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Takes dp and stores it unconverted; only the attach button margin gets the pixel value.
     */
    public void setInnerPadding(final int dp) {
        innerPadding = dp;
        ((MarginLayoutParams) binding.attachButton.getLayoutParams()).rightMargin = Dp.toPx(getContext(), innerPadding);
    }

    /**
     * Applies from the next addItems and count refresh; items already attached stay.
     */
    public void setMaxImageCount(final int maxImageCount) {
        this.maxImageCount = maxImageCount;
    }

    public void setNewStyle(final boolean newStyle) {
        this.newStyle = newStyle;
    }

    public void setShowCaption(final boolean showCaption) {
        this.showCaption = showCaption;
    }

    /**
     * Takes pixels for the attach button and for future items. The new params have no margins, so
     * a call made after setInnerPadding clears the attach button's right margin.
     */
    public void setSize(final int size) {
        binding.attachButton.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        itemSize = size;
    }

    public void setTextCaptionEndPadding(int endPadding) {
        binding.captionButton.setPadding(
                binding.captionButton.getPaddingLeft(),
                binding.captionButton.getPaddingTop(),
                Dp.toPx(getContext(), endPadding),
                binding.captionButton.getPaddingBottom()
        );
    }

    /**
     * Read only by updateCountText, so the video count appears from the next refresh.
     */
    public void setVideoUploadEligible(final boolean videoUploadEligible) {
        this.videoUploadEligible = videoUploadEligible;
    }

    /**
     * Host callbacks. onDeleteButtonClick fires before the item is removed and onDeleteFinished
     * after it. onEnlargeButtonClick fires after the view's own viewer or player handling.
     */
    public interface OnImageComponentItemClickListener {
        void onAttachImageButtonClick(@NonNull AttachmentSelectMode selectMode);

        void onCaptionButtonClick();

        void onDeleteButtonClick(Object imageSet);

        void onDeleteFinished();

        void onEnlargeButtonClick(Object imageSet);
    }
}
