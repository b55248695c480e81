/*
 * Shows the list of caption images passed in the arguments and, on confirm, hands the adapter's
 * current list back to the calling activity as an OK result before closing it. Only the
 * ReviewCaptionImageVO entries of the argument list are kept, and an empty result shows the empty
 * state and leaves the adapter null.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.adapter.ReviewCaptionImageListAdapter;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewCaptionImageListFragment extends ReviewFragment {
    private ReviewCaptionImageListAdapter adapter;
    private RecyclerView recyclerView;
    private ViewGroup footerLayout;

    /**
     * Arguments must carry the captionImageList parcelable list that is read in onActivityCreated.
     */
    public static ReviewCaptionImageListFragment newInstance(Bundle bundle) {
        ReviewCaptionImageListFragment fragment = new ReviewCaptionImageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, View rootView) {
        ViewStub viewStub = rootView.findViewById(R.id.content_view_multi_fragment);
        viewStub.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_review_caption_image_list);
        viewStub.inflate();
    }

    @Override
    protected void initView(LayoutInflater inflater, View rootView) {
        recyclerView = rootView.findViewById(com.telvilia.mobile.domain.review.R.id.review_caption_image_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(spacerDivider);
        recyclerView.setBackgroundResource(android.R.color.white);

        footerLayout = (LinearLayout) rootView.findViewById(com.telvilia.mobile.domain.review.R.id.footer_layout);
        rootView.findViewById(com.telvilia.mobile.domain.review.R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClicked();
            }
        });
    }

    /**
     * The result must be set before the activity finishes so that the caller receives it.
     */
    private void onConfirmClicked() {
        returnCaptionImages();
        finishActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<ReviewCaptionImageVO> captionImageList = new ArrayList<>();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Raw list type: elements are checked one by one, so entries of other types are
            // dropped instead of failing a cast.
            ArrayList arrayList = arguments.getParcelableArrayList("captionImageList");
            if (CollectionUtil.isNotEmpty(arrayList)) {
                for (Object object : arrayList) {
                    if (object instanceof ReviewCaptionImageVO) {
                        captionImageList.add((ReviewCaptionImageVO) object);
                    }
                }
            }
        }
        // Called even with no arguments, which yields an empty list and the empty state.
        showCaptionImages(captionImageList);
    }

    private void returnCaptionImages() {
        Intent intent = new Intent();
        // Copies the adapter's list into a new ArrayList for the extra; with no adapter, because
        // the input was empty, an empty list is returned.
        intent.putParcelableArrayListExtra("captionImageList", adapter == null ? new ArrayList<>() : new ArrayList<>(adapter.getCaptionImages()));
        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    private void showCaptionImages(List<ReviewCaptionImageVO> captionImages) {
        // Also covers the case where every argument element was filtered out.
        if (CollectionUtil.isEmpty(captionImages)) {
            showEmptyState(true, EmptyView.LoadStatus.NODATA);
        } else {
            // Confirm returns whatever adapter.getCaptionImages() holds at that time, not the
            // original argument list.
            adapter = new ReviewCaptionImageListAdapter(captionImages, ReviewListItemViewHolderFactoryImpl.create(false));
            recyclerView.setAdapter(adapter);
            showEmptyState(false, null);
        }
    }

    @Override
    protected void onLoadingChanged3(boolean isLoading) {
        int status = isLoading ? View.VISIBLE : View.GONE;
        recyclerView.setVisibility(status);
        footerLayout.setVisibility(status);
    }
}
