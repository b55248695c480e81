/*
 * Hosts ReviewCaptionImageListFragment under a back-button title bar showing the add_caption
 * string. It forwards the launcher's 'captionImageList' parcelable list to the fragment as an
 * argument under the same key.
 */
package com.telvilia.mobile.domain.review.activity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.fragment.ReviewCaptionImageListFragment;

import java.util.ArrayList;

public class ReviewCaptionImageListActivity extends ReviewMaterialActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bundle is passed on even without an Intent; in that case it is empty and the
        // fragment gets no list.
        Bundle args = new Bundle();
        if(getIntent() != null) {
            ArrayList<Parcelable> captionImageList = getIntent().getParcelableArrayListExtra("captionImageList");
            args.putParcelableArrayList("captionImageList", captionImageList);
        }

        setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.BACK_BUTTON_CENTER_TITLE_BAR_TYPE
                , getString(R.string.add_caption)));

        replaceContentFragment(ReviewCaptionImageListFragment.newInstance(args));
    }
}
