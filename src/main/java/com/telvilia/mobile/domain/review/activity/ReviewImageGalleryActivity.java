/*
 * Opens a review image gallery inside the shared shell of ReviewMaterialActivity and copies launch
 * extras into a fragment argument bundle. An A/B flag picks the content. When it is on, the media
 * gallery fragment is shown with a title built from the intent. When it is off, the image gallery
 * fragment is shown with a fixed title.
 */
package com.telvilia.mobile.domain.review.activity;

import android.content.Intent;
import android.os.Bundle;

import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.fragment.ReviewImageGalleryFragment;
import com.telvilia.mobile.domain.review.fragment.ReviewMediaGalleryFragment;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewImageGalleryActivity extends ReviewMaterialActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Intent intent = getIntent();

        Bundle arguments = new Bundle();
        if (intent != null) {
            // The column count defaults to 3 when the caller sets none; missing string extras are
            // stored as null.
            arguments.putInt("columnNum", intent.getIntExtra("columnNum", 3));
            arguments.putString("productId", intent.getStringExtra("productId"));

            arguments.putString("invoker", intent.getStringExtra("invoker"));
            arguments.putString("roleCode", intent.getStringExtra("roleCode"));
            arguments.putString("vendorId", intent.getStringExtra("vendorId"));
            arguments.putString("title", intent.getStringExtra("title"));
        }

        if(ReviewABTest.isMediaGalleryEnabled()) {
            String title = "";
            // Prefixes the caller's title plus a space; for example, "Shoes" gives "Shoes "
            // followed by the gallery string. With no title, only the gallery string is shown.
            if(intent != null && StringUtil.isNotEmpty(intent.getStringExtra("title"))) {
                title = intent.getStringExtra("title") + " ";
            }
            title += getString(R.string.gallery);
            setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE, title));
            NewGnbUtils.applyLightStatusBar(this);
            replaceContentFragment(ReviewMediaGalleryFragment.newInstance(arguments));
        }
        else {
            // In this branch the intent title goes only into the fragment arguments; the bar
            // itself shows review_detail_title_new.
            setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE, getString(R.string.review_detail_title_new)));
            NewGnbUtils.applyLightStatusBar(this);
            replaceContentFragment(ReviewImageGalleryFragment.newInstance(arguments));
        }
    }
}
