/*
 * Shows the caption image list screen. It copies the caller's "captionImageList" extra into the
 * fragment's arguments, sets a centered-title bar with a back button, and places the list fragment
 * as content.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.os.Bundle;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewCaptionImageListFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ReviewCaptionImageListActivity extends Hilt_ReviewCaptionImageListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays empty when there is no intent, so the fragment then gets no list; a missing extra
        // is stored as null.
        Bundle extras = new Bundle();
        if (getIntent() != null) {
            extras.putParcelableArrayList("captionImageList",
                    getIntent().getParcelableArrayListExtra("captionImageList"));
        }

        setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.BACK_BUTTON_CENTER_TITLE_BAR_TYPE, getString(R.string.add_caption)));
        setContentFragment(ReviewCaptionImageListFragment.newInstance(extras));
    }
}
