/*
 * Shows a swipe-to-refresh list of eats stores with a bottom call-to-action button, acting as the
 * view half of an MVP pair whose presenter does loading, click handling and video state. initViews
 * wires the adapter, scroll listener and refresh gesture back to the presenter. The presenter then
 * pushes items, loading state, the section header and the button back through the view methods.
 * One video controller manager, created with the fragment, is shared by the adapter and the
 * presenter. Full-screen playback returns through an activity result with request code 17, so the
 * presenter can resume the inline video where the full-screen player stopped.
 */
package com.telvilia.mobile.domain.eats.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler;
import com.telvilia.mobile.commonui.video.deeplink.FullScreenVideoRemoteIntentBuilder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.eats.R;
import com.telvilia.mobile.domain.eats.dto.entity.EatsSimplyEntity;
import com.telvilia.mobile.domain.eats.presenter.EatsStoreListPresenter;
import com.telvilia.mobile.domain.eats.utils.EatsVideoControllerManager;
import com.telvilia.mobile.domain.eats.utils.EatsVideoControllerManagerImpl;
import com.telvilia.mobile.domain.eats.utils.EatsVideoExpandListener;
import com.telvilia.mobile.domain.eats.widget.EatsRecyclerExposeListener;
import com.telvilia.mobile.domain.eats.widget.EatsRecyclerScrollListener;
import com.telvilia.mobile.domain.eats.widget.EatsStoreAdapter;
import com.telvilia.mobile.domain.eats.widget.OnEatsWidgetClickListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.parts.ContainerButton;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class EatsStoreListFragment extends Hilt_EatsStoreListFragment<EatsStoreListMvpView, EatsStoreListPresenter> implements
        EatsStoreListMvpView, SwipeRefreshLayout.OnRefreshListener, EatsVideoExpandListener {

    /**
     * Bundle key shared by newInstance, which stores the entry point, and getEntryPoint, which
     * reads it back for the presenter.
     */
    public static final String EATS_SCHEME_PARAMS_ENTRY_POINT = "entryPoint";

    @Inject SchemeHandler schemeHandler;
    @Inject UrlParamsBuilderProvider urlParamsBuilderProvider;
    @Inject DeviceUser deviceUser;
    @Inject CoupangNetwork coupangNetwork;

    /**
     * Created once per fragment instance, before any view exists, and handed to both the presenter
     * and the adapter so they act on the same video players.
     */
    private final EatsVideoControllerManager videoControllerManager = new EatsVideoControllerManagerImpl(EatsStoreListFragment.this);

    private SwipeRefreshLayout refreshLayout;
    private FrameLayout callToActionLayout;
    private ContainerButton callToActionButton;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    private EatsRecyclerScrollListener scrollListener;
    /**
     * Lives as long as the fragment while views come and go; initViews binds it to each new
     * RecyclerView and sets the presenter listeners on it again.
     */
    private EatsStoreAdapter storeAdapter = new EatsStoreAdapter();
    private LinearLayoutManager layoutManager;

    /**
     * Arguments survive recreation by the fragment manager, so the entry point still reaches
     * createPresenter after a restore; a null entryPoint is stored as null.
     */
    public static EatsStoreListFragment newInstance(String entryPoint) {
        EatsStoreListFragment fragment = new EatsStoreListFragment();

        Bundle args = new Bundle();
        args.putString(EATS_SCHEME_PARAMS_ENTRY_POINT, entryPoint);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 17 is the request code used in onExpandClick; other codes, cancelled results or a
        // missing intent are ignored.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK && data != null) {
            int videoPosition = data.getIntExtra("VIDEO_PLAY_POSITION_EXTRA", 0);
            // Missing extras fall back to 0, 0f and false. The volume is reduced to a boolean by
            // testing it above zero: 0.6 gives true, 0 gives false.
            float mute = data.getFloatExtra("VIDEO_VOLUME_EXTRA", 0f);
            boolean enableAutoRePlay = data.getBooleanExtra("VIDEO_AUTOPLAY_EXTRA", false);
            getPresenter().updateVideo(videoPosition, mute > 0, enableAutoRePlay);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class result is discarded; the layout is inflated with attachToRoot false
        // because the fragment manager adds the returned view to the container itself.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_eats_store, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are gone at this point, so the presenter drops its video players; the fragment
        // and its adapter may live on for a later onCreateView.
        getPresenter().releaseVideos();
    }

    @Override
    public void onExpandClick(int position, String videoUrl, int videoPlayPosition, boolean isPlaying, float volume) {
        // Without a URL there is nothing to play, and the stored video position is left unchanged.
        if(videoUrl == null){
            return;
        }
        // Stored before launching so the result handled in onActivityResult applies to the item
        // that was expanded.
        getPresenter().setVideoPosition(position);

        FullScreenVideoRemoteIntentBuilder.create()
                .videoUri(Uri.parse(videoUrl))
                .autoPlay(true)
                .showController(true)
                .playPosition(videoPlayPosition)
                .volume(volume)
                .startFromFragmentForResult(this, 17);
    }

    @Override
    public void onRefresh() {
        getPresenter().loadStores(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onScreenAppeared();
    }

    @Override
    public void onStop() {
        // scrollListener is null only when initViews never ran or found no RecyclerView, and that
        // fact is passed as the flag. Animations are cancelled before super.onStop so none keeps
        // running while stopped.
        getPresenter().onScreenPaused(scrollListener == null);
        cancelAnimations();
        super.onStop();
    }

    @Override
    public void requestVisiblePosition() {
        if(scrollListener != null){
            scrollListener.refreshVisiblePositions();
        }
    }

    @Override
    public void setEntityData(List storeVOs, boolean isClear) {
        storeAdapter.setItems(storeVOs, isClear);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Null before onCreateView has run, so early calls from the presenter are dropped.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(isLoading);
        }
    }

    @Override
    public void updateBottomButtonVisibility(boolean isVisible) {
        // All three are set in initViews; before then the call is ignored.
        if (callToActionLayout == null || slideInAnimation == null || slideOutAnimation == null) {
            return;
        }
        // Runs before either branch so the new slide starts from a clean state and a slide-out
        // still in flight cannot hide the layout after it.
        cancelAnimations();

        if (isVisible) {
            callToActionLayout.setVisibility(View.VISIBLE);
            callToActionLayout.startAnimation(slideInAnimation);
        } else {
            // The listener must be attached again on every hide because cancelAnimations removes
            // it.
            slideOutAnimation.setAnimationListener(hideAnimationListener);
            callToActionLayout.startAnimation(slideOutAnimation);
        }
    }

    @Override
    public int getUnScrolledVisibleViewCount() {
        // Gives the adapter position of the last visible row, not a count: with rows 0 to 4 on
        // screen it returns 4. LinearLayoutManager reports -1 when no rows are laid out, and 0 is
        // returned before views exist.
        return layoutManager != null ? layoutManager.findLastVisibleItemPosition() : 0;
    }

    @Override
    public void updatePageSectionHeader(SectionVO sectionVO) {
        // The host activity must be an EatsStoreListActivity; any other host fails the cast.
        if (isAdded() && getActivity() != null) {
            ((EatsStoreListActivity) getActivity()).setSectionTitle(sectionVO);
        }
    }

    /**
     * Hides the button layout once the slide-out ends so it no longer takes space or touches.
     */
    private final Animation.AnimationListener hideAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) { }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (callToActionLayout != null) {
                callToActionLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) { }
    };

    @Override
    public void handleScheme(EatsSimplyEntity storeVO) {
        if (isAdded() && getContext() != null) {
            // The URL is the entity's scheme for its own view type; only URLs passing SchemeUtil's
            // check reach the handler, and others are dropped without notice.
            final String landingUrl = storeVO.getScheme(storeVO.getViewType());
            if (SchemeUtil.isCoupangSchemeUrl(landingUrl)) {
                schemeHandler.handleUrl(getActivity(), storeVO.getScheme(storeVO.getViewType()));
            }
        }
    }

    @Override
    public EatsStoreListPresenter createPresenter() {
        // Reads the injected fields, so injection must already have run; the interactor gets a
        // progress handler tied to the current activity.
        return new EatsStoreListPresenter(new ProductListLoadInteractor(createProgressHandler(), deviceUser, coupangNetwork),
            urlParamsBuilderProvider, getEntryPoint(), videoControllerManager);
    }

    private String getEntryPoint() {
        Bundle args = getArguments();
        if (args != null) {
            // Returns null when there are no arguments or the key is absent.
            return args.getString(EATS_SCHEME_PARAMS_ENTRY_POINT, null);
        }
        return null;
    }

    private void cancelAnimations() {
        if (slideInAnimation != null) {
            slideInAnimation.cancel();
        }
        if (slideOutAnimation != null) {
            // The listener is cleared before cancel so that an end callback raised by cancelling
            // cannot set the layout to GONE.
            slideOutAnimation.setAnimationListener(null);
            slideOutAnimation.cancel();
        }
    }

    private ListPageProgressHandler createProgressHandler() {
        ListPageProgressHandler handler = new ListPageProgressHandler(getActivity(), true);
        handler.setCallback(EatsStoreListFragment::isNotCancelable);
        return handler;
    }

    private static boolean isNotCancelable() {
        return false;
    }

    private void loadAnimations() {
        // Reloaded on each view creation, so both slides exist before updateBottomButtonVisibility
        // can use them.
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_button_slide_in_from_bottom);
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_bottom_button_slide_out_to_bottom);
    }

    private void initViews(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refresh_container);
        final RecyclerView recyclerView = rootView.findViewById(R.id.eats_store_list);
        callToActionLayout = rootView.findViewById(R.id.call_to_action_layout);
        callToActionButton = rootView.findViewById(R.id.eats_call_to_action_btn);

        loadAnimations();

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
        }

        // The presenter must implement the click, load-callback and expose listener types; these
        // casts and the one below fail otherwise.
        storeAdapter.setClickListener((OnEatsWidgetClickListener) getPresenter());
        storeAdapter.setLoadCallback((EatsStoreAdapter.ItemLoadCallback) getPresenter());
        storeAdapter.setVideoManager(videoControllerManager);

        // Created even when the list view is missing, so layoutManager is never null once
        // initViews has run.
        layoutManager = new LinearLayoutManager(getContext());
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(storeAdapter);
            scrollListener = new EatsRecyclerScrollListener(layoutManager, (EatsRecyclerExposeListener) getPresenter());
            recyclerView.addOnScrollListener(scrollListener);
            // Reports the visible items once the list has laid out more than its first rows
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The test needs a position above 1, so at least rows 0, 1 and 2 must be
                    // visible; with only rows 0 and 1 shown, the listener stays and waits for a
                    // later layout. Removing itself first makes the report happen once per view.
                    if (layoutManager.findLastVisibleItemPosition() > 1 && recyclerView.getChildCount() > 0) {
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        requestVisiblePosition();
                    }
                }
            });
        }
    }

    @Override
    public void bindBottomButton(@Nullable LinkVO linkVO) {
        // Nothing is bound when the link, its text list or the button is missing, which leaves any
        // earlier binding in place.
        if (linkVO == null || CollectionUtil.isEmpty(linkVO.getButtonText()) || callToActionButton == null) {
            return;
        }
        final SpannableString buttonText = SpannedUtil.toSpannable(getContext(), linkVO.getButtonText());
        callToActionButton.setText(buttonText);
        callToActionButton.setEndIconResource(R.drawable.rds_ic_arrow_right_outline);
        // The arrow takes the text color, and its size is the first text attribute's size
        // converted from dp to pixels; that first element must be a TextAttributeVO.
        callToActionButton.setEndIconTintColor(callToActionButton.getTextColor());
        callToActionButton.setEndIconSize(Dp.toPx(((TextAttributeVO) linkVO.getButtonText().get(0)).getSize(), getContext()));
        ClickHookDispatcher.setOnClickListener(callToActionButton, this::onBottomButtonClick);
    }

    private void onBottomButtonClick(View view) {
        // The clicked view is not used; the presenter decides where the click leads.
        getPresenter().handleSectionClick();
    }

    @Override
    public void handleScheme(@NonNull String landingUrl) {
        // Unlike the entity overload, this passes the URL on without the scheme check.
        if (isAdded() && getContext() != null) {
            schemeHandler.handleUrl(getActivity(), landingUrl);
        }
    }
}
