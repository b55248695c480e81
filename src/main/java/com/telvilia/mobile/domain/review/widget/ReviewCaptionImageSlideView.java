/*
 * Shows review media as a horizontal strip of ReviewCaptionImageView tiles, with a square
 * add-photo button handled alongside the base container's item logic. Adding, removing or
 * replacing items updates both the base container and two insertion-ordered sets that record
 * caption images and videos by type. Each of those calls then recomputes the add button, which is
 * visible only while isContentFull reports false. Caption click listeners are stored here and
 * pushed onto each child tile, and setItems reapplies the stored one because tiles built by
 * createItemView carry no listener.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ReviewCaptionImageSlideView extends ReviewHorizontalItemContainerView {
    /**
     * Insertion-ordered sets of the media now in the strip; an item equal to one already held is
     * stored once.
     */
    protected Set<ReviewCaptionImageVO> captionImages = new LinkedHashSet<>();
    protected Set<ReviewVideoVO> videos = new LinkedHashSet<>();
    protected AppCompatImageButton addPhotoButton;
    /**
     * Receives add-button taps; while null, taps do nothing.
     */
    private OnCaptionImageClickListener captionImageClickListener;
    /**
     * Kept so it can be attached again to the tiles that setItems rebuilds.
     */
    private ReviewCaptionImageView.OnReviewCaptionClickListener reviewCaptionClickListener;

    public interface OnCaptionImageClickListener {
        void onCaptionImageClick();
    }

    public ReviewCaptionImageSlideView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sorts a raw collection into the two sets by runtime type; elements of any other type are
     * ignored, and an empty collection adds nothing.
     */
    private void addMediaItems(final Collection items) {
        if (CollectionUtil.isNotEmpty(items)) {
            for (final Object item : items) {
                if (item instanceof ReviewCaptionImageVO) {
                    captionImages.add((ReviewCaptionImageVO) item);
                }
                if (item instanceof ReviewVideoVO) {
                    videos.add((ReviewVideoVO) item);
                }
            }
        }
    }

    private void updateAddButtonVisibility() {
        WidgetUtil.setVisible(addPhotoButton, !isContentFull());
    }

    /**
     * The base class adds the views first, then the sets are updated, and the button is
     * re-evaluated last so it reflects both.
     */
    @Override
    public void addItems(final Collection items) {
        super.addItems(items);
        addMediaItems(items);
        updateAddButtonVisibility();
    }

    /**
     * Builds a tile at the shared thumbnail size; an item that is neither a caption image nor a
     * video stays GONE and unbound, so it takes no space in the strip.
     */
    @Override
    View createItemView(final Object item) {
        final ReviewCaptionImageView view = new ReviewCaptionImageView(getContext());
        view.setWidthHeight(getResources().getDimensionPixelSize(R.dimen.review_image_component_width_height));
        view.setVisibility(View.GONE);
        if (item instanceof ReviewCaptionImageVO || item instanceof ReviewVideoVO) {
            view.bind(item);
            view.setTag(item);
            view.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 25 dp of padding on every side shrinks the add-photo icon inside the square button.
        final int DEFAULT_PADDING_DP_VALUE = 25;
        final int padding = Dp.toPx(getContext(), DEFAULT_PADDING_DP_VALUE);
        final int widthHeight = getResources().getDimensionPixelSize(R.dimen.review_image_component_width_height);

        addPhotoButton = new AppCompatImageButton(getContext());
        // Uses the same square size as the tiles so the button lines up with them.
        addPhotoButton.setLayoutParams(new LinearLayoutCompat.LayoutParams(widthHeight, widthHeight));
        addPhotoButton.setPadding(padding, padding, padding, padding);
        addPhotoButton.setBackgroundResource(com.telvilia.mobile.commonui.R.color.gray_cccccc);
        addPhotoButton.setAdjustViewBounds(true);
        addPhotoButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addPhotoButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.addphoto_normal);
        // Starts hidden; updateAddButtonVisibility shows it after items are set, added or removed.
        addPhotoButton.setVisibility(View.GONE);
        addPhotoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (captionImageClickListener != null) {
                    captionImageClickListener.onCaptionImageClick();
                }
            }
        });
        addHiddenView(addPhotoButton);

        final int sidePadding = getResources().getDimensionPixelSize(R.dimen.review_list_default_left_right_margin);
        setPadding(sidePadding, 0, sidePadding, 0);

        setDivider(getResources().getDrawable(com.telvilia.mobile.commonui.R.drawable.common_shape_spacer_5));
    }

    /**
     * Mirrors the base removal in whichever set matches the item's type, then recomputes the
     * button so it can reappear once the strip is no longer full.
     */
    @Override
    public void removeItem(final Object item) {
        super.removeItem(item);
        if (item instanceof ReviewCaptionImageVO) {
            captionImages.remove(item);
        }
        if (item instanceof ReviewVideoVO) {
            videos.remove(item);
        }
        updateAddButtonVisibility();
    }

    @Override
    public void setItems(final Collection items) {
        // The caption image set is rebuilt from the new collection before the base class recreates
        // the tiles.
        captionImages.clear();
        addMediaItems(items);
        super.setItems(items);

        // The freshly created tiles have no caption listener, so the stored one is pushed onto
        // them again.
        setReviewCaptionClickListener(reviewCaptionClickListener);
        updateAddButtonVisibility();
    }

    public void setCaptionImageClickListener(final OnCaptionImageClickListener listener) {
        this.captionImageClickListener = listener;
    }

    public void setReviewCaptionClickListener(final ReviewCaptionImageView.OnReviewCaptionClickListener listener) {
        // Stores the listener only when it differs, but either way assigns the given listener to
        // every ReviewCaptionImageView child of contentContainer; other children are skipped.
        if (reviewCaptionClickListener != listener) {
            this.reviewCaptionClickListener = listener;
        }
        if (!isContentEmpty()) {
            for (int i = 0; i < contentContainer.getChildCount(); i++) {
                final View child = contentContainer.getChildAt(i);
                if (child instanceof ReviewCaptionImageView) {
                    ((ReviewCaptionImageView) child).setOnReviewCaptionClickListener(listener);
                }
            }
        }
    }
}
