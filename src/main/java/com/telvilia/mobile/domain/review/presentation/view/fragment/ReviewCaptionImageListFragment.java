/*
 * Shows a list of review caption images passed in through the fragment's arguments and returns
 * them to the calling activity when the user confirms. inflateTopContent swaps the caption image
 * layout into a ViewStub, and inflateBodyContent looks up the list, the footer and the confirm
 * button. onActivityCreated reads the "captionImageList" argument, keeps only ReviewCaptionImageVO
 * items and binds them to an adapter, or shows the NODATA empty view. A tap on confirm puts the
 * adapter's images under the same key in a RESULT_OK intent and finishes the activity.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.ReviewCaptionImageListAdapter;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewCaptionImageListViewModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class ReviewCaptionImageListFragment extends Hilt_ReviewCaptionImageListFragment {
    private ReviewCaptionImageListViewModel viewModel;

    /**
     * These views are set in inflateBodyContent, and both bindCaptionImages and
     * onLoadingStateChanged dereference them, so those two must run after it.
     */
    private RecyclerView captionImageRecyclerView;
    private ViewGroup footerLayout;
    /**
     * This stays null until a non-empty list is bound, and setResultWithCaptionImages checks for
     * that.
     */
    private ReviewCaptionImageListAdapter captionImageAdapter;

    @Inject
    ReferrerStore referrerStore;
    @Inject
    CommonViewTypeStore commonViewTypeStore;

    /**
     * The bundle becomes the fragment's arguments, and onActivityCreated later reads the caption
     * images from its "captionImageList" key.
     */
    public static ReviewCaptionImageListFragment newInstance(final Bundle bundle) {
        final ReviewCaptionImageListFragment fragment = new ReviewCaptionImageListFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned after a configuration change.
        viewModel = new ViewModelProvider(this).get(ReviewCaptionImageListViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Example: a list of three parcelables where one is not a ReviewCaptionImageVO yields two
        // items. A missing bundle, a missing key or an empty list yields an empty list, which
        // leads to the NODATA view.
        final List<ReviewCaptionImageVO> captionImages = new ArrayList<>();

        final Bundle bundle = getArguments();
        if (bundle != null) {
            final ArrayList<Parcelable> parcelableArrayList = bundle.getParcelableArrayList("captionImageList");
            if (CollectionUtil.isNotEmpty(parcelableArrayList)) {
                for (final Parcelable parcelable : parcelableArrayList) {
                    // The instanceof check drops parcelables of any other type instead of failing
                    // with a ClassCastException.
                    if (parcelable instanceof ReviewCaptionImageVO) {
                        captionImages.add((ReviewCaptionImageVO) parcelable);
                    }
                }
            }
        }

        bindCaptionImages(captionImages);
    }

    private void bindCaptionImages(final List<ReviewCaptionImageVO> captionImages) {
        // An empty list shows the NODATA empty view and creates no adapter, so captionImageAdapter
        // stays null.
        if (CollectionUtil.isEmpty(captionImages)) {
            updateEmptyView(true, EmptyView.LoadStatus.NODATA);
        } else {
            // The adapter needs the injected referrerStore and commonViewTypeStore, which Hilt
            // fills during onAttach, before this runs.
            captionImageAdapter = new ReviewCaptionImageListAdapter(captionImages, new ReviewListItemViewHolderFactoryImpl(referrerStore), commonViewTypeStore);
            captionImageRecyclerView.setAdapter(captionImageAdapter);
            updateEmptyView(false, null);
        }
    }

    @Override
    protected void onLoadingStateChanged(boolean loadingState) {
        // When loadingState is true the list and the footer become visible; when it is false they
        // are set to GONE and take no layout space.
        final int visibility = loadingState ? View.VISIBLE : View.GONE;
        captionImageRecyclerView.setVisibility(visibility);
        footerLayout.setVisibility(visibility);
    }

    @Override
    protected void inflateTopContent(final LayoutInflater inflater, final View rootView) {
        // A ViewStub can be inflated only once, because inflate() replaces the stub in its parent
        // and a second call throws IllegalStateException.
        final ViewStub fragmentView = rootView.findViewById(R.id.content_view_multi_fragment);
        fragmentView.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_review_caption_image_list);
        fragmentView.inflate();
    }

    @Override
    protected void inflateBodyContent(final LayoutInflater inflater, final View rootView) {
        captionImageRecyclerView = (RecyclerView) rootView.findViewById(com.telvilia.mobile.domain.review.R.id.review_caption_image_list);
        captionImageRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        captionImageRecyclerView.addItemDecoration(spacerDecoration);

        // Set list background
        captionImageRecyclerView.setBackgroundResource(android.R.color.white);


        // Set ConfirmBtnLayoutView
        footerLayout = (LinearLayout) rootView.findViewById(com.telvilia.mobile.domain.review.R.id.footer_layout);

        // Set ConfirmBtn
        final View confirmButton = rootView.findViewById(com.telvilia.mobile.domain.review.R.id.confirm_button);
        // The listener is installed through ClickHookDispatcher, and a tap runs confirmAndFinish.
        ClickHookDispatcher.setOnClickListener(confirmButton, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                confirmAndFinish();
            }
        });
    }

    /**
     * The result is set before the activity finishes so that the caller receives it.
     */
    private void confirmAndFinish() {
        setResultWithCaptionImages();
        finishActivity();
    }

    private void setResultWithCaptionImages() {
        final Intent intent = new Intent();
        // The list is copied into a new ArrayList because the extra takes an ArrayList. With no
        // adapter, the result still carries an empty list under the same key.
        intent.putParcelableArrayListExtra("captionImageList", captionImageAdapter == null ? new ArrayList<ReviewCaptionImageVO>() : new ArrayList<>(captionImageAdapter.getCaptionImages()));
        // RESULT_OK is sent even when the returned list is empty.
        getActivity().setResult(Activity.RESULT_OK, intent);
    }
}
