/*
 * Review-form section showing the product image, name and star rating, with a rating bar in both
 * the expanded and folded layouts. The folded bar is editable and is the value getReturnData
 * reports. The expanded bar listens only while expanded: it copies each user rating to the folded
 * bar at once, then after 300 ms stores it in the ReviewContentVO uiData and notifies the
 * callback. A user drag to zero snaps either bar back to one star.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.util.ReviewWidgetUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ReviewWriteRatingComponent extends ReviewWriteComponentView {

    private ImageView productImage;
    private TextView productName;
    private RatingBar ratingBar;
    private ImageView foldProductImage;
    private TextView foldProductName;
    private RatingBar foldRatingBar;
    private TextView foldRatingNote;

    public ReviewWriteRatingComponent(Context context) {
        super(context);
    }

    public ReviewWriteRatingComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void bindExpandedData(@NonNull Object object) {
        if (object instanceof ReviewContentVO) {
            ReviewContentVO contentVO = (ReviewContentVO) object;
            ImageLoader.getInstance().load(contentVO.getItemImagePath())
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.no_image_hc)
                    .into(productImage);
            productName.setText(contentVO.getItemName());
        }
    }

    @Override
    void bindFoldedData(@NonNull Object object) {
        if (object instanceof ReviewContentVO) {
            ReviewContentVO contentVO = (ReviewContentVO) object;
            ImageLoader.getInstance().load(contentVO.getItemImagePath())
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.no_image_hc)
                    .into(foldProductImage);
            foldProductName.setText(contentVO.getItemName());
            // The folded bar and note take the rating already stored in the content object.
            updateFoldRating(contentVO.getRating());
        }
    }

    @Override
    int getExpandedLayoutResId() {
        return R.layout.review_write_rating_component;
    }

    @Override
    void bindExpandedView(@NonNull View view) {
        productImage = view.findViewById(R.id.product_image);
        productName = view.findViewById(R.id.product_name);
        ratingBar = view.findViewById(R.id.rating_bar);
        ratingBar.setRating(0f);
    }

    @Override
    int getFoldedLayoutResId() {
        return R.layout.review_write_rating_component_fold;
    }

    @Override
    public Object getReturnData() {
        // The rating is truncated to an int, and 0 is returned before the folded layout is bound.
        return foldRatingBar == null ? 0 : (int) foldRatingBar.getRating();
    }

    @Override
    void bindFoldedView(@NonNull View view) {
        foldProductImage = view.findViewById(R.id.product_image_fold);
        foldProductName = view.findViewById(R.id.product_name_fold);
        foldRatingNote = view.findViewById(R.id.rating_note_fold);
        foldRatingBar = view.findViewById(R.id.rating_bar_fold);
        // Makes the folded bar accept touches, so the rating can be changed without expanding.
        foldRatingBar.setIsIndicator(false);
        foldRatingBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ReviewWidgetUtil.setTouchProgressOffset(foldRatingBar);
        foldRatingBar.setOnRatingBarChangeListener(
                new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        if (fromUser) {
                            if (rating <= 0) {
                                ratingBar.setRating(1);
                            }
                            // The note is set from the rating passed to the listener, cast to int.
                            setRatingNote(foldRatingNote, (int) rating);
                        }
                    }
                }
        );
        foldProductImage.setTransitionName("productImage");
    }

    /**
     * Runs on each expand, so the expanded bar restarts at zero stars every time.
     */
    private void setupExpandedRating() {
        if (ratingBar == null) {
            return;
        }
        ratingBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ReviewWidgetUtil.setTouchProgressOffset(ratingBar);
        ratingBar.setRating(0f);
        ratingBar.setOnRatingBarChangeListener(
                new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        if (fromUser) {
                            if (rating <= 0) {
                                ratingBar.setRating(1);
                            }
                            // Example: a user rating of 4.0 sets the folded bar and note to 4
                            // immediately, and 300 ms later stores 4 in the content object.
                            final int tempRateVal = (int) rating;
                            updateFoldRating(tempRateVal);

                            // The no-argument Handler posts to the looper of the listener's
                            // thread. The delayed update still runs if the component is folded
                            // within the 300 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    applyRating(tempRateVal);
                                }
                            }, 300L);
                        }
                    }

                }
        );
    }

    /**
     * Does nothing unless uiData is a ReviewContentVO; otherwise neither the content object nor
     * the callback is touched.
     */
    private void applyRating(int rating) {
        if (uiData instanceof ReviewContentVO) {
            ReviewContentVO vo = (ReviewContentVO) uiData;
            vo.setRating(rating);
            uiData = vo;
            notifyCallback(rating);
        }
    }

    private void updateFoldRating(int rating) {
        if (foldRatingBar == null) {
            return;
        }
        foldRatingBar.setRating(rating);
        setRatingNote(foldRatingNote, rating);
    }

    private void setRatingNote(@NonNull TextView ratingNote, int rating) {
        ratingNote.setText(ReviewCommon.getRatingIndexText(getContext(), rating));
    }

    @Override
    public void expand() {
        super.expand();
        setupExpandedRating();
    }

    /**
     * Detaching the listener keeps the expanded bar from writing ratings while folded. The
     * expanded view must already be bound, since ratingBar is used without a null check.
     */
    @Override
    public void fold() {
        super.fold();
        ratingBar.setOnRatingBarChangeListener(null);
    }
}
