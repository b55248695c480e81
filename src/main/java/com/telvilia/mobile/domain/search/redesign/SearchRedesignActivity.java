/*
 * Hosts the search result screen and holds the created fragment through its
 * SearchContract.Fragment interface. On a fresh start createFragment builds a Search from the
 * intent extras; with a bundle, it hands the bundle to SearchFragment.newInstance instead.
 * onSaveInstanceState writes the fragment's current Search and keyword into the outgoing bundle.
 * The activity also passes activity results and back presses to a SearchFragment, shows cart
 * counts through a lifecycle-bound CartCountObserver, and asks the fragment to reload on each user
 * interaction.
 */
package com.telvilia.mobile.domain.search.redesign;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.domainmodel.search.FilterResetType;
import com.telvilia.mobile.common.dto.search.GuidedSearchVO;
import com.telvilia.mobile.common.dto.search.PreSearch;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.domain.notification.common.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver;
import com.telvilia.mobile.domain.notification.common.badge.CartCountViewUtil;
import com.telvilia.mobile.domain.search.common.SearchABTest;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.redesign.interfaces.SearchContract;
import com.telvilia.mobile.domain.search.renew.view.activity.SearchBaseActivity;

import java.util.List;
import java.util.Objects;

/**
 * 검색 결과 화면
 */
public class SearchRedesignActivity extends SearchBaseActivity implements SearchRenewActivityMarker, CartCountMvpView {

    /**
     * Set only in createFragment; it stays null until then, which is why later uses check it
     * first.
     */
    private SearchContract.Fragment fragment;

    @Override
    public String getTitleText() {
        return getString(R.string.search);
    }

    private Search parseIntent(final Intent intent) {
        String keyword = "";
        String reference = "";
        String filterQuery = "";
        String mCategoryId = "";
        String searchHomeSelectedTab = "";
        GuidedSearchVO preGuidedSearch = null;
        PreSearch preSearch = null;
        List preFilters = null;

        // With a non-null intent, a missing string extra replaces its empty default with null,
        // because getStringExtra returns null when the key is absent. Empty strings are guaranteed
        // only when the intent itself is null.
        if (intent != null) {
            keyword = intent.getStringExtra("keyword");
            filterQuery = intent.getStringExtra("filterQuery");
            reference = intent.getStringExtra("reference");
            preGuidedSearch = (GuidedSearchVO) intent.getSerializableExtra("preGuidedSearch");
            preSearch = (PreSearch) intent.getSerializableExtra("preSearch");
            preFilters = (List) intent.getSerializableExtra("presetFilterList");
            searchHomeSelectedTab = intent.getStringExtra("SearchHomeSelectedTab");
            mCategoryId = intent.getStringExtra("categoryId");
        }

        // The literal is the receiver of equals, so a null reference just fails the test. A
        // "relate" channel with no PreSearch gets an empty one.
        if("relate".equals(reference) && preSearch == null) {
            preSearch = new PreSearch();
        }

        // External search is detected only when the AB flag is on; otherwise it stays false
        // whatever filterQuery holds.
        boolean isExternalSearch = false;
        if(SearchABTest.isExternalSearchEnabled()) {
            isExternalSearch = SchemeUtil.isExternalSearch(filterQuery);
        }

        // A search built from the intent always starts with CLEAR_ALL; onSaveInstanceState
        // switches the stored Search to PORTION.
        return new Search.Builder()
            .setKeyword(keyword)
            .setChannel(reference)
            .setPreSelectedFilterList(preFilters)
            .setFilterResetType(FilterResetType.CLEAR_ALL)
            .setFilterQuery(filterQuery)
            .setPreGuidedSearch(preGuidedSearch)
            .setPreSearch(preSearch)
            .setIsDiscoveryTabSelected(searchHomeSelectedTab)
            .setCategoryId(mCategoryId)
            .setExternalSearch(isExternalSearch)
            .build();
    }

    @Override
    protected Fragment createFragment(final Bundle bundle) {

        // A null bundle means the intent is read; a non-null bundle is passed through as-is and
        // the intent extras are ignored. The cast below needs the returned object to be a Fragment
        // subclass.
        if (bundle == null) {
            final Search search = parseIntent(getIntent());
            fragment = SearchFragment.newInstanceWithSearch(search);
        } else {
            fragment = SearchFragment.newInstance(bundle);
        }
        return (Fragment) fragment;
    }

    @Override
    public void showCartCount(long count) {
        CartCountViewUtil.setCartBadgeOnViews(this, count);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if ((getCurrentFragment() instanceof SearchFragment))
            getCurrentFragment().onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment  = getCurrentFragment();
        if (currentFragment instanceof SearchFragment) {
            // A true result from the fragment finishes the activity. A false result does nothing
            // more, and super.onBackPressed is not reached.
            if(((SearchFragment)currentFragment).onBackPressed()) {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer gets this activity as its CartCountMvpView; showCartCount puts counts on
        // the cart badge views.
        getLifecycle().addObserver(new CartCountObserver(this));
    }

    /**
     * super is not called, so only the three keys below are written. They are written only when
     * both the fragment and its Search are non-null; otherwise the bundle is left untouched.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        if (Objects.nonNull(fragment) && Objects.nonNull(fragment.getSearch())) {
            Search search = fragment.getSearch();
            search.setFilterResetType(FilterResetType.PORTION);
            outState.putString("save", "save");
            outState.putString("requestUrl", fragment.getKeyword());
            outState.putSerializable("search", search);
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // onUserInteraction runs for every touch, key or trackball event sent to the activity, so
        // reload can be called very often.
        if (Objects.nonNull(fragment)) {
            fragment.reload();
        }
    }
}
