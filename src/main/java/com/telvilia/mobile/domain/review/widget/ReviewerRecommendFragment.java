/*
 * Dialog showing one reviewer's review in full, read from the "reviewEntity" argument: the
 * product, the reviewer's image and name, the rating and the content. onCreate checks and stores
 * the argument, onCreateView inflates and caches views, and onActivityCreated creates the
 * navigator. onStart binds all content, so binding repeats each time the dialog starts. Scrolling
 * the review fades a dummy view according to how far the content has moved, and tapping the
 * purchase area closes the dialog and opens the product page.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.model.dto.ReviewerReviewEntityVO;
import com.telvilia.mobile.domain.review.util.ReviewCommonNavigator;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ReviewerRecommendFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    private TextView reviewerNameText;
    private RatingStarView ratingStar;
    private TextView reviewContentText;
    private RoundedImageView profileImage;
    private ReviewerRecommendProductView productView;

    private ViewGroup purchaseLayout;
    /**
     * Set in onCreate from the arguments; every bind method and openProductDetail assume it is
     * non-null.
     */
    private ReviewerReviewEntityVO reviewerReview;

    /**
     * Created in onActivityCreated and used only by openProductDetail.
     */
    private ReviewCommonNavigator navigator;
    private ViewGroup reviewContentLayout;
    private ReviewScrollView reviewScrollView;
    private View dummyView;

    private void initReviewContent(View fragmentView) {
        dummyView = fragmentView.findViewById(R.id.review_content_dummy_view);
        reviewContentLayout = (LinearLayout) fragmentView.findViewById(R.id.review_content_layout);
        reviewContentText = (TextView) fragmentView.findViewById(R.id.review_content);
        reviewScrollView = (ReviewScrollView) fragmentView.findViewById(R.id.review_content_scroll);
        reviewScrollView.setSmoothScrollingEnabled(true);
        // The fade is recomputed on every scroll change.
        reviewScrollView.setScrollViewListener(new ReviewScrollView.OnScrollViewListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                updateDummyAlpha();
            }
        });
    }

    private void initReviewerInfo(View fragmentView) {
        reviewerNameText = (TextView) fragmentView.findViewById(R.id.reviewer_name);
        ratingStar = (RatingStarView) fragmentView.findViewById(R.id.reviewer_rating_star);
        ratingStar.setRatingType(RatingStarView.RatingType.PRODUCT_PLP);
        profileImage = (RoundedImageView) fragmentView.findViewById(R.id.reviewer_profile_image);
    }

    private void initViews(View fragmentView) {
        productView = (ReviewerRecommendProductView) fragmentView.findViewById(R.id.reviewer_product);

        ImageButton closeButton = (ImageButton) fragmentView.findViewById(R.id.close_dialog_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        purchaseLayout = (LinearLayout) fragmentView.findViewById(R.id.product_purchase_layout);

        initReviewerInfo(fragmentView);
        initReviewContent(fragmentView);
    }


    private void openProductDetail() {
        // Only negative ids are skipped; id 0 is still passed on as "0".
        if (reviewerReview.getReview().getProductId() < 0) {
            return;
        }

        navigator.openSdp(String.valueOf(reviewerReview.getReview().getProductId()));
    }
    
    private void updateDummyAlpha() {
    	dummyView.setAlpha(getDummyAlpha());
    }
    
    private void bindReviewContent() {
        ratingStar.setRating(reviewerReview.getReview().getRating());
        ratingStar.update();

        WidgetUtil.setText(reviewContentText, reviewerReview.getReview().getContent());
        
        purchaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	dismiss();
                openProductDetail();
            }
        });
    }

    private void bindReviewerInfo() {
        // The profile placeholder shows while the image loads; with no image path at all, a
        // different empty image is used.
        if (reviewerReview.getImagePath() != null && !StringUtil.isEmpty(reviewerReview.getImagePath().getReviewerImagePath())) {
            ImageLoader.get().load(reviewerReview.getImagePath().getReviewerImagePath()).placeholder(com.telvilia.mobile.commonui.R.drawable.empty_pimg_profile).into(profileImage);
        } else {
            profileImage.setImageResource(com.telvilia.mobile.commonui.R.drawable.empty_pimg);
        }

        if (StringUtil.isEmpty(reviewerReview.getReview().getDisplayName())) {
            reviewerNameText.setVisibility(View.GONE);
        } else {
            reviewerNameText.setVisibility(View.VISIBLE);
            reviewerNameText.setText(String.format(getString(com.telvilia.mobile.domain.review.common.R.string.customer_sir), reviewerReview.getReview().getDisplayName()));
        }
    }
    
    private void bindAll() {
    	// Fixed order: product block, reviewer header, then rating, content and the purchase tap.
    	productView.bind(reviewerReview);
        bindReviewerInfo();
        bindReviewContent();
    }
    
    private int getScrollDistance() {
    	int scrollViewY = getScreenY(reviewScrollView);
    	int contentLayoutY = getScreenY(reviewContentLayout);

    	// Positive while the content's top edge is below the scroll view's top, shrinking as the
    	// user scrolls down.
    	return contentLayoutY - scrollViewY;
    }
    
    private float getDummyAlpha() {
    	// With a 50px gap and a 200px dummy view, 1 - 50/200 = 0.75; a gap equal to the view
    	// height gives 0.
    	return 1 - (float)getScrollDistance() / (float)dummyView.getHeight();
    }
    
    private int getScreenY(View view) {
    	// getLocationOnScreen writes x then y into the array, so index 1 is the top edge in screen
    	// pixels.
    	int[] pos = {0, 0};
    	view.getLocationOnScreen(pos);
    	return pos[1];
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        navigator = ReviewCommonNavigator.create(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without the argument the dialog dismisses itself and returns before setting the style or
        // reviewerReview.
        if (bundle == null || bundle.getParcelable("reviewEntity") == null) {
            dismiss();
            return;
        }

        // The style is set in onCreate, before the dialog is created, so that it takes effect.
        setStyle(STYLE_NO_TITLE, R.style.transparent_dialog);
        setCancelable(true);

        reviewerReview = bundle.getParcelable("reviewEntity");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflated with attachToRoot false; the DialogFragment attaches the returned view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_reviewer_recommend, group,false);
        initViews(view);
        return view;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (event.getAction() == 4) {
            dismiss();
        }
        // Returning false leaves the key event unconsumed, so default handling still runs.
        return false;
    }

    @Override
    public void onStart() {
    	super.onStart();
    	// Binding here rather than in onCreateView means the content is rebound each time the
    	// fragment starts.
    	bindAll();
    }
}
