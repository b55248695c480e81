/*
 * Gallery screen that pages through review media tabs inside a ViewPager. When the arguments carry
 * a non-empty vendorId, only the image tab is added and the tab strip is hidden. Otherwise image
 * and video tabs are added and linked to the TabLayout. Each child receives the same argument
 * bundle as this fragment. On page selection the index is logged, and a list page that has no
 * adapter yet starts loading through refresh.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewMediaGalleryLogInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ReviewMediaGalleryFragment extends ReviewFragment {

    private TabLayout tabLayout;

    /**
     * Stores the bundle as fragment arguments; setupViews later reads title and vendorId from it
     * and passes it on to each child page.
     */
    public static ReviewMediaGalleryFragment newInstance(Bundle avgs) {
        ReviewMediaGalleryFragment reviewMediaGalleryFragment = new ReviewMediaGalleryFragment();
        reviewMediaGalleryFragment.setArguments(avgs);
        return reviewMediaGalleryFragment;
    }

    private void onBackClicked(View view) {
        finishActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears any empty-state view, since the gallery pages show their own content.
        showEmptyState(false, null);
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, View layout) {
        ViewStub viewStub = (ViewStub) layout.findViewById(R.id.content_view_multi_fragment);
        viewStub.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_review_media_gallery);
        viewStub.inflate();
    }

    @Override
    protected void setupViews(LayoutInflater inflater, View layout) {
        layout.findViewById(com.telvilia.mobile.domain.review.R.id.button_back).setOnClickListener(view -> onBackClicked(view));
        tabLayout = (TabLayout) layout.findViewById(com.telvilia.mobile.domain.review.R.id.gallery_tab);
        LinearLayout titleLayout = (LinearLayout) layout.findViewById(com.telvilia.mobile.domain.review.R.id.title_layout);
        titleLayout.setVisibility(View.GONE);
        TextView titleText = (TextView) layout.findViewById(com.telvilia.mobile.domain.review.R.id.title_text);
        // Prefixes the gallery label with the title argument and a space when that title is
        // non-empty; otherwise only the label is shown.
        titleText.setText(
                (getArguments() != null && StringUtil.isNotEmpty(getArguments().getString("title")) ? getArguments().getString("title") + " " : "") + getString(com.telvilia.mobile.domain.review.R.string.gallery));
        final ViewPager viewPager = (ViewPager) layout.findViewById(com.telvilia.mobile.domain.review.R.id.gallery_pager);
        final MediaGalleryAdapter adapter = new MediaGalleryAdapter(getChildFragmentManager());
        String vendorId = getArguments().getString("vendorId");
        // The two branches differ only in the video tab and the tab strip. With vendorId set there
        // is a single page, so no tabs are linked.
        if (StringUtil.isNotEmpty(vendorId)) {
            adapter.addFragment(getString(com.telvilia.mobile.domain.review.R.string.image), ReviewImageGalleryFragment.newInstance(getArguments()));
            tabLayout.setVisibility(View.GONE);
        } else {
            adapter.addFragment(getString(com.telvilia.mobile.domain.review.R.string.image), ReviewImageGalleryFragment.newInstance(getArguments()));
            adapter.addFragment(getString(com.telvilia.mobile.domain.review.R.string.video), ReviewVideoGalleryFragment.newInstance(getArguments()));
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setVisibility(View.VISIBLE);
        }
        // Fragments are added before setAdapter, so the adapter reports its final count from the
        // start.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int index) {
                ReviewMediaGalleryLogInteractor.logTabClick(String.valueOf(index));
                Fragment fragment = adapter.getItem(index);
                if (fragment instanceof ReviewVideoGalleryFragment) {
                    ((ReviewVideoGalleryFragment) fragment).readArguments(getArguments());
                }
                if (fragment instanceof ReviewListFragment) {
                    ReviewListFragment reviewListFragment = (ReviewListFragment) fragment;
                    if (!reviewListFragment.hasAdapter()) {
                        reviewListFragment.refresh();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Keeps titles and fragments in two parallel lists, so position n in one always matches
     * position n in the other.
     */
    private static class MediaGalleryAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        MediaGalleryAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(String title, Fragment fragment) {
            titles.add(title);
            fragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance, which lets onPageSelected call methods on the same
            // fragment that was added.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
