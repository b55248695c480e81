/*
 * Shows a swipeable pager of images with a caption and a position indicator, working as the view
 * half of a pairing with TravelDetailPageImageDetailPresenter. The presenter is built from a
 * source read from the activity intent, keeps its state in saved bundles, and calls back bindView
 * and updateDescriptions. On a first launch, meaning there is no saved state, the fragment first
 * shows a single static image tagged for the shared element transition and keeps the pager
 * invisible. It swaps the two once the window's enter transition ends or is cancelled. Each page
 * selection in the pager is forwarded to the presenter.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.app.Activity;
import android.os.Bundle;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelDetailPageImageDetailBinding;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageImageDetailSource;
import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDetailPageImageDetailPresenter;
import com.telvilia.mobile.domain.travel.tdp.widget.SimpleViewPagerChangeListener;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelDetailImageViewPagerAdapter;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class TravelDetailPageImageDetailFragment extends Hilt_TravelDetailPageImageDetailFragment<TravelDetailPageImageDetailView, TravelDetailPageImageDetailPresenter> implements TravelDetailPageImageDetailView {

    /**
     * Holds the inflated views. It is set in onCreateView and used by the later view updates, so
     * those must not run before the view exists.
     */
    private FragmentTravelDetailPageImageDetailBinding binding;
    /**
     * True only when the fragment is created without saved state. It gates the placeholder image,
     * the transition names and the wait for the enter transition.
     */
    private boolean isFirstLaunch;
    @Inject
    TravelFragmentEventManager eventManager;

    private void showImageAt(int position) {
        binding.imageDetailPager.setCurrentItem(position);
    }

    /**
     * Only a first launch loads the placeholder. On later calls this does nothing, because the
     * pager's adapter shows the images. dontAnimate keeps the loader from playing its own
     * animation, so the image arrives with the shared element.
     */
    private void loadImage(String url) {
        if (isFirstLaunch) {
            ImageLoader.getInstance().load(url).dontAnimate().into(binding.enterImageView);
            waitForSharedElementTransition();
        }
    }

    // Swaps the entering image for the pager once the shared element transition is over.
    private void waitForSharedElementTransition() {
        Activity activity = ActivityUtil.findActivity(getContext());
        if (activity == null) {
            return;
        }
        Transition transition = activity.getWindow().getSharedElementEnterTransition();
        if (transition == null) {
            return;
        }
        // End and cancel both lead to the swap, so an interrupted transition still reveals the
        // pager. Start, pause and resume need no action.
        transition.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                onTransitionDone();
            }

            @Override
            public void onTransitionCancel(Transition transition) {
                onTransitionDone();
            }

            @Override
            public void onTransitionPause(Transition transition) {
            }

            @Override
            public void onTransitionResume(Transition transition) {
            }

            private void onTransitionDone() {
                // The listener removes itself before the swap so the swap runs once even if the
                // same transition object runs again.
                transition.removeListener(this);
                onSharedTransitionEnd();
            }
        });
    }

    // Falls back to a default source when the intent carries none.
    private TravelDetailPageImageDetailSource getImageSource() {
        TravelDetailPageImageDetailSource serializable = null;
        // The finally block substitutes TravelDetailPageImageDetailSource.create() whenever
        // nothing was read: no activity, or a lookup that yields null. If the lookup throws, the
        // fallback is set but the exception still propagates, so the method does not return it.
        try {
            if (getActivity() != null) {
                serializable = TravelBundleWrapper.with(getActivity().getIntent().getExtras()).getSerializable(TravelDetailPageImageDetailSource.class);
            }
        } finally {
            if (serializable == null) {
                serializable = TravelDetailPageImageDetailSource.create();
            }
        }
        return serializable;
    }

    /**
     * Each call builds a new adapter and adds a page-change listener. The listener forwards every
     * selected page index to the presenter.
     */
    private void setupImagePager(List<String> imageUrls) {
        TravelDetailImageViewPagerAdapter adapter = new TravelDetailImageViewPagerAdapter(imageUrls);
        binding.imageDetailPager.setAdapter(adapter);
        binding.imageDetailPager.addOnPageChangeListener(new SimpleViewPagerChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });
    }

    private void onPageChanged(int position) {
        presenter.onPageSelected(position);
    }

    /**
     * Takes the clicked view only to match the listener signature. The close button goes through
     * the activity's back handling rather than finishing it directly.
     */
    private void onBackClick(View view) {
        navigateBack();
    }

    /**
     * Called from onCreateView once the binding exists. On a first launch it hides the pager and
     * shows the placeholder. It also gives the placeholder and caption the names "image" and
     * "description", the same names the list screen sets on its tapped views, so the window can
     * pair them.
     */
    @Override
    protected void onViewReady(View rootView) {
        super.onViewReady(rootView);
        if (isFirstLaunch) {
            binding.imageDetailPager.setVisibility(View.INVISIBLE);
            binding.enterImageView.setVisibility(View.VISIBLE);
            ViewCompat.setTransitionName(binding.enterImageView, "image");
            ViewCompat.setTransitionName(binding.imageDescriptionText, "description");
        }
        ClickHookDispatcher.setOnClickListener(binding.closeButtonLayout, this::onBackClick);
    }

    public static TravelDetailPageImageDetailFragment newInstance() {
        return new TravelDetailPageImageDetailFragment();
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }

    /**
     * Builds the presenter from the intent source, or the default one, plus the resource wrapper
     * module, and passes TravelLogger.empty() as the logger.
     */
    @Override
    public TravelDetailPageImageDetailPresenter createPresenter() {
        TravelDetailPageImageDetailSource source = getImageSource();
        ResourceWrapper resourceWrapper = ModuleManager.requireModule(CommonModule.RESOURCE_WRAPPER);
        return new TravelDetailPageImageDetailPresenter(source, resourceWrapper, TravelLogger.empty());
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // Restoring and saving both go through the presenter, which reads from and writes to
        // TravelBundleWrapper views of the bundles.
        presenter.restoreInstance(TravelBundleWrapper.with(savedInstanceState));
    }

    @Override
    protected void saveState(Bundle outState) {
        presenter.saveInstance(TravelBundleWrapper.with(outState));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before onCreateView, because onViewReady and loadImage read it.
        isFirstLaunch = savedInstanceState == null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTravelDetailPageImageDetailBinding.inflate(inflater, container, false);
        View contentView = binding.getRoot();
        // onViewReady is called by hand right after inflation, so the binding is ready before any
        // view setup reads it.
        onViewReady(contentView);
        NewGnbUtils.setWhiteStatusBar(getActivity());
        return contentView;
    }

    /**
     * Counts a page view on every resume, including returns from other screens, but only when a
     * presenter exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.trackPageView();
        }
    }

    /**
     * Posting defers the swap to a later pass of the main thread's queue instead of running it
     * inside the transition callback. The swap is skipped when the fragment has no view.
     */
    private void onSharedTransitionEnd() {
        if (getView() != null) {
            getView().post(new Runnable() {
                @Override
                public void run() {
                    binding.imageDetailPager.setVisibility(View.VISIBLE);
                    binding.enterImageView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Example: with five urls and position 2, it sets up five pages, loads url 2 into the
     * placeholder (first launch only), then selects page 2. When hasIndex rejects the position, an
     * empty string is passed to loadImage, and the pager is still asked for that position.
     */
    @Override
    public void bindView(List<String> imageUrls, int position) {
        setupImagePager(imageUrls);
        loadImage(CollectionUtil.hasIndex(imageUrls, position) ? imageUrls.get(position) : "");
        showImageAt(position);
    }

    /**
     * Example: with four descriptions at position 0, it shows the first caption and fills the
     * indicator format with 1 and 4, turning the zero-based index into a one-based one. A position
     * flagged by isIndexOutOfRange leaves both texts unchanged.
     */
    @Override
    public void updateDescriptions(List<String> descriptions, int position) {
        if (CollectionUtil.isIndexOutOfRange(descriptions, position)) {
            return;
        }
        binding.imageDescriptionText.setText(descriptions.get(position));
        binding.imagePositionText.setText(
                String.format(getString(R.string.travel_image_view_indicator_text_format), position + 1, descriptions.size()));
    }

    /**
     * Does nothing once the fragment is detached and getActivity() returns null.
     */
    void navigateBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
