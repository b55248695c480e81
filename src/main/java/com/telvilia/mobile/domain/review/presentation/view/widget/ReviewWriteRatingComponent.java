/*
 * Builds the product rating step of the review-writing flow by overriding the view, data and
 * layout hooks of ReviewWriteComponentView. The expanded layout shows the product with an editable
 * star bar, and the folded layout shows the product, a star bar and a note text for the chosen
 * rating. A user change on the expanded bar is copied at once to the folded bar and note. About
 * 300 ms later it is written into the ReviewContentVO held in data, and listeners are notified.
 * expand() attaches the expanded bar's listener, fold() removes it, and getReturnData reads the
 * folded bar.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewWidgetUtil;
import com.telvilia.mobile.domain.review.util.ReviewCommon;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ReviewWriteRatingComponent extends ReviewWriteComponentView {

    private ImageView productImageFold;
    private ImageView productImage;
    private TextView productNameFold;
    private TextView productName;
    private RatingBar ratingBarFold;
    private RatingBar ratingBar;
    private TextView ratingNoteFold;

    public ReviewWriteRatingComponent(Context context) {
        super(context);
    }

    public ReviewWriteRatingComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 별점 이벤트 처리
     */
    private void initRatingBar() {

        // ratingBar is assigned only in bindExpandedView, so expand() does nothing here until the
        // expanded layout has been bound.
        if (ratingBar == null) {
            return;
        }

        ratingBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ReviewWidgetUtil.setupRatingBar(ratingBar);
        // Each expansion starts the editable bar at zero stars; the previously chosen value stays
        // visible only on the folded bar.
        ratingBar.setRating(0.0f);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    // Stops the bar from resting at zero stars. The programmatic setRating
                    // re-enters this listener with fromUser false, so that call is not handled
                    // again.
                    if (rating <= 0) {
                        ratingBar.setRating(1);
                    }

                    // The cast drops any fraction, so a bar reporting 3.5 becomes 3.
                    final int intRating = (int) rating;
                    setRatingBarValue(intRating);
                    // The folded view updates at once, but storing and notifying wait 300 ms on a
                    // Handler bound to the current thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            storeRating(intRating);
                        }
                    }, 300);
                }
            }
        });
    }

    /**
     * 별점 데이터 저장
     */
    private void storeRating(final int rating) {

        // data comes from the base class; when it is not a ReviewContentVO, nothing is stored and
        // no notification is sent.
        if (data instanceof ReviewContentVO) {
            ReviewContentVO reviewContent = (ReviewContentVO) data;
            reviewContent.setRating(rating);
            data = reviewContent;
            // Listeners receive the plain int rating, not the whole content object.
            notifyReturnData(rating);
        }
    }

    /**
     * 작성 완료 화면에서 별점 그리기
     */
    private void setRatingBarValue(int rating) {

        // ratingBarFold exists only after bindFoldedView, so the folded display is skipped until
        // then.
        if (ratingBarFold == null) {
            return;
        }

        ratingBarFold.setRating(rating);
        setRatingNoteText(ratingNoteFold, rating);
    }

    /**
     * ratingNoteText is used without a null check, so callers must pass a bound view; the note
     * string comes from ReviewCommon for the given rating.
     */
    private void setRatingNoteText(TextView ratingNoteText, int rating) {
        ratingNoteText.setText(ReviewCommon.getRatingIndexText(getContext(), rating));
    }

    @Override
    void bindExpandedView(View view) {
        productImage = view.findViewById(R.id.product_image);
        productName = view.findViewById(R.id.product_name);
        ratingBar = view.findViewById(R.id.rating_bar);
        ratingBar.setRating(0.0F);
    }

    @Override
    public void expand() {

        super.expand();

        initRatingBar();
    }

    @Override
    void bindFoldedView(View view) {
        productImageFold = view.findViewById(R.id.product_image_fold);
        productNameFold = view.findViewById(R.id.product_name_fold);
        ratingNoteFold = view.findViewById(R.id.rating_note_fold);
        ratingBarFold = view.findViewById(R.id.rating_bar_fold);

        // Makes the folded bar touchable. Its changes only refresh the note text, but
        // getReturnData still reads them because it reads this bar.
        ratingBarFold.setIsIndicator(false);

        ratingBarFold.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ReviewWidgetUtil.setupRatingBar(ratingBarFold);

        ratingBarFold.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    if (rating <= 0) {
                        // Same minimum of one star as on the expanded bar; the programmatic reset
                        // re-enters with fromUser false.
                        ratingBar.setRating(1);
                    }

                    setRatingNoteText(ratingNoteFold, (int) rating);
                }
            }
        });

        // Gives the folded product image a fixed transition name so it can take part in a
        // shared-element transition.
        productImageFold.setTransitionName("productImage");
    }

    @Override
    public void fold() {

        super.fold();

        // After folding, expanded bar changes no longer reach the folded bar or the stored data.
        // ratingBar must already be bound, since it is not null-checked here.
        ratingBar.setOnRatingBarChangeListener(null);
    }

    @Override
    public int getExpandedLayoutResId() {
        return R.layout.review_write_rating_component;
    }

    @Override
    int getFoldedLayoutResId() {
        return R.layout.review_write_rating_component_fold;
    }

    @Override
    public Object getReturnData() {
        // Yields 0 before the folded view is bound; otherwise the folded bar's value with its
        // fraction dropped, e.g. 4.0 gives 4.
        return (ratingBarFold == null) ? 0 : (int) ratingBarFold.getRating();
    }

    @Override
    void bindExpandedData(Object data) {
        if (data instanceof ReviewContentVO) {
            ReviewContentVO reviewContent = (ReviewContentVO) data;

            ImageLoader.newRequester()
                    .load(reviewContent.getItemImagePath())
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.no_image_hc)
                    .into(productImage);
            productName.setText(reviewContent.getItemName());
        }
    }

    @Override
    void bindFoldedData(Object data) {
        if (data instanceof ReviewContentVO) {
            ReviewContentVO reviewContent = (ReviewContentVO) data;

            ImageLoader.newRequester()
                    .load(reviewContent.getItemImagePath())
                    .placeholder(com.telvilia.mobile.commonui.R.drawable.no_image_hc)
                    .into(productImageFold);
            productNameFold.setText(reviewContent.getItemName());

            // Restores the saved rating into the folded bar and its note, so a reopened review
            // shows the earlier choice.
            setRatingBarValue(reviewContent.getRating());
        }
    }
}
