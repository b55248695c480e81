/*
 * Editable horizontal strip of review caption images and videos, with a hidden "+" button for
 * adding more. Items are passed to the container superclass, and the same objects are also sorted
 * into the insertion-ordered sets captionImages and videos. After each add, remove or set, the "+"
 * button is shown only while isContentLimitReached is false. Taps on "+" go to
 * OnCaptionImageClickListener. Caption taps go to OnReviewCaptionClickListener, which setItems
 * reapplies to the newly built child views.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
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
     * Created in initViews and added through addHiddenView. It starts as GONE, and
     * updateAddButtonVisibility later shows or hides it.
     */
    protected AppCompatImageButton addImageButton;

    /**
     * Raw-typed LinkedHashSets, so a repeated item is stored once and insertion order is kept.
     */
    protected Set captionImages = new LinkedHashSet<>();
    protected Set videos = new LinkedHashSet<>();

    private OnCaptionImageClickListener captionImageClickListener;

    private ReviewCaptionImageView.OnReviewCaptionClickListener reviewCaptionClickListener;

    public ReviewCaptionImageSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds each element to captionImages or videos by its type and ignores other types. A null or
     * empty collection changes nothing.
     */
    private void sortItems(Collection items) {
        if (CollectionUtil.isNotEmpty(items)) {
            for (Object item : items) {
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
        // 사진추가버튼 설정
        WidgetUtil.setVisibleOrGone(addImageButton, !isContentLimitReached());
    }

    @Override
    public void addItems(Collection items) {
        // The container is updated before the visibility check, so the check sees the added items.
        super.addItems(items);
        sortItems(items);
        updateAddButtonVisibility();
    }

    @Override
    View createItemView(Object view) {
        final ReviewCaptionImageView captionImageView = new ReviewCaptionImageView(getContext());
        captionImageView.setWidthHeight(getResources().getDimensionPixelSize(R.dimen.review_image_component_width_height));

        // Starts hidden. Only caption image or video items are bound, tagged with their item and
        // shown; any other type yields an invisible view.
        captionImageView.setVisibility(GONE);

        if (view instanceof ReviewCaptionImageVO || view instanceof ReviewVideoVO) {
            captionImageView.update(view);
            captionImageView.setTag(view);
            captionImageView.setVisibility(View.VISIBLE);
        }

        return captionImageView;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Inner padding around the add icon, so the icon sits inside a square the same size as the
        // item views.
        int padding = Dp.convertToPixels(getContext(), 25);
        int widthAndHeight = getResources().getDimensionPixelSize(R.dimen.review_image_component_width_height);

        addImageButton = new AppCompatImageButton(getContext());
        addImageButton.setLayoutParams(new LinearLayoutCompat.LayoutParams(widthAndHeight, widthAndHeight));
        addImageButton.setPadding(padding, padding, padding, padding);
        addImageButton.setBackgroundResource(com.telvilia.mobile.rds.elements.R.color.rds_gray_400);
        addImageButton.setAdjustViewBounds(true);
        addImageButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addImageButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.addphoto_normal);

        // '+' 버튼은 기본 hidden
        addImageButton.setVisibility(View.GONE);

        // A tap on "+" is ignored while no captionImageClickListener is set.
        ClickHookDispatcher.setOnClickListener(addImageButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (captionImageClickListener != null) {
                    captionImageClickListener.onAddCaptionImageClick();
                }
            }
        });

        addHiddenView(addImageButton);

        // Horizontal padding for the whole strip, with a spacer drawable as the divider between
        // children.
        final int padding2 = getResources().getDimensionPixelSize(R.dimen.review_list_default_left_right_margin);
        setPadding(padding2, 0, padding2, 0);
        setDivider(getResources().getDrawable(com.telvilia.mobile.commonui.R.drawable.common_shape_spacer_5));
    }

    @Override
    public void removeItem(Object item) {
        // The set entry is removed and the button re-evaluated after the container removal, so "+"
        // can reappear once the strip drops below the limit.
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
    public void setItems(Collection items) {
        // captionImages is rebuilt from the new collection before the superclass rebuilds the
        // child views. The listener is then reapplied because createItemView does not set it on
        // new views.
        captionImages.clear();
        sortItems(items);

        super.setItems(items);
        setReviewCaptionClickListener(reviewCaptionClickListener);
        updateAddButtonVisibility();
    }

    public void setCaptionImageClickListener(OnCaptionImageClickListener captionImageClickListener) {
        this.captionImageClickListener = captionImageClickListener;
    }

    public void setReviewCaptionClickListener(ReviewCaptionImageView.OnReviewCaptionClickListener reviewCaptionClickListener) {
        // The field is updated only when the listener changes. Children are updated every time, so
        // passing the current listener, as setItems does, rebinds it to newly created views. A
        // null listener is passed to the children as well.
        if (this.reviewCaptionClickListener != reviewCaptionClickListener) {
            this.reviewCaptionClickListener = reviewCaptionClickListener;
        }

        if (!isItemContainerEmpty()) {
            for (int i = 0; i < itemContainer.getChildCount(); i++) {
                final View view = itemContainer.getChildAt(i);
                if (view instanceof ReviewCaptionImageView) {
                    ((ReviewCaptionImageView) view).setOnReviewCaptionClickListener(reviewCaptionClickListener);
                }
            }
        }
    }

    /**
     * Callback for the "+" button.
     */
    public interface OnCaptionImageClickListener {
        void onAddCaptionImageClick();
    }
}
