/*
 * Hosts the product list screen. onCreate gets a ProductListActivityViewModel through the
 * overridden default factory, starts the landing either from intent extras or through the prefetch
 * agent depending on two A/B switches, and then attaches a RluxHomeFragment or a
 * ProductListFragment into content_body. The attached fragment is kept in currentFragment, which
 * then receives forwarded activity results, back keys, new intents and top-button updates.
 * Touch-down and back-key events are logged as page interactions, at most three per page view id.
 * A warm-up of the default JSON extractor is subscribed in onCreate and disposed in onStop if it
 * is still running.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.PlpFontScaledActivity;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.PlpType;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.di.factory.ProductListActivityViewModelAssistedFactory;
import com.telvilia.mobile.domain.plp.di.factory.ProductListActivityViewModelFactory;
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher.ProductListIntentObserver;
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher.ProductListIntentObserverImpl;
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.prefetch.PlpLandingApiPrefetchAgent;
import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListActivityViewModel;
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil;
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo;
import com.telvilia.mobile.implicitlogging.PageInteraction;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the cart count view and the cart tooltip view: cart counts go to the injected
 * cartCountObserver, and top-button updates go to the current fragment. The page info annotation
 * uses plp for both domain and page name, the same value that getPageViewName returns and that
 * logPageInteraction puts into its PageInteraction.
 */
@ImplicitPageInfo(domain = "plp", pageName = "plp")
@AndroidEntryPoint
public final class ProductListRedesignActivity extends Hilt_ProductListRedesignActivity implements CartCountMvpView, CategoryProductListActivityMarker, CartTooltipMvpView, PlpFontScaledActivity {

    /**
     * Used only in getDefaultViewModelProviderFactory, where it is wrapped in a
     * ProductListActivityViewModelFactory that builds the activity's ViewModel.
     */
    @Inject
    ProductListActivityViewModelAssistedFactory viewModelAssistedFactory;

    /**
     * Added as a lifecycle observer in preInit, with this activity set as its view;
     * updateCartCount calls back into it.
     */
    @Inject
    public CartCountObserver cartCountObserver;

    @Inject
    public JsonExtractorManager jsonExtractorManager;

    /**
     * Bound to the launch intent and handed to the ViewModel only when the before-activity
     * prefetch switch is on and the in-activity switch is off.
     */
    @Inject
    PlpLandingApiPrefetchAgent prefetchAgent;

    /**
     * Read only in onNewIntent, and only when it is a ProductListIntentObserverImpl.
     */
    @Inject
    public ProductListIntentObserver intentObserver;

    private ProductListActivityViewModel viewModel;
    /**
     * Holds either a RluxHomeFragment or a ProductListFragment; after recreation it is found again
     * by the shared tag. It can stay null, so every use checks for null or checks the type first.
     */
    private Fragment currentFragment;
    /**
     * Subscription for the JSON extractor warm-up; it stays null when no default extractor was
     * available.
     */
    private Disposable prefetchDisposable;
    /**
     * Counts the page interactions logged for each page view id, capped at 3 by
     * logPageInteraction; entries are only added or raised, never removed.
     */
    private final Map<String, Integer> interactionCounts = new HashMap<>();

    private void attachContentFragment(@NonNull Fragment fragment) {
        // Both fragment kinds are attached under the tag ProductListFragment, and setupFragment
        // relies on that tag to find the fragment after recreation.
        FragmentUtil.attachFragment(this, R.id.content_body, fragment, "ProductListFragment");
    }

    private void setupFragment(@Nullable Bundle savedInstanceState) {
        // A fragment is created only on a fresh launch; when there is saved state, the fragment
        // manager restores the fragment that was attached before, so creation is skipped.
        if (savedInstanceState == null && getIntent() != null) {
            final Serializable category = getIntent().getSerializableExtra("category");
            if (category instanceof CategoryVO) {
                final CategoryVO categoryVO = (CategoryVO) category;
                // RLUX_HOME 마이그레이션 페이지는 RluxHomeFragment 로 라우팅한다.
                if ("RLUX_HOME".equals(categoryVO.getMigrationPage())) {
                    // The organic-launch flag defaults to true when the extra is absent, the same
                    // default loadPlpFromIntent uses.
                    currentFragment = RluxHomeFragment.createFragment(categoryVO, getIntent().getBooleanExtra("KEY_IS_ORGANIC_LAUNCH", true));
                    // edge-to-edge: host activity 가 content_body 의 insets 를 처리한다.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        View contentBody = findViewById(R.id.content_body);
                        if (contentBody != null) {
                            // The listener is registered only for the RluxHome route on API level
                            // 35 and above; other routes and older devices get no insets listener
                            // from this activity.
                            ViewCompat.setOnApplyWindowInsetsListener(contentBody, this::applyWindowInsets);
                        }
                    }
                } else {
                    currentFragment = ProductListFragment.newInstance();
                }
            } else {
                currentFragment = ProductListFragment.newInstance();
            }
            attachContentFragment(currentFragment);
        }
        // Covers recreation, where the field starts null on the new instance; the lookup returns
        // null if no fragment carries the tag.
        if (currentFragment == null) {
            currentFragment = getSupportFragmentManager().findFragmentByTag("ProductListFragment");
        }
    }

    /**
     * Passes 0 to NewGnbUtils.applyInsets for this activity and returns the insets unchanged, so
     * they are not consumed here.
     */
    private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        NewGnbUtils.applyInsets(this, 0);
        return insets;
    }

    // 완료 시 별도 처리 없음
    private static void onPrefetchSuccess() {}

    // 실패는 무시한다
    private static void onPrefetchError(@NonNull final Throwable throwable) {}

    /**
     * Reads the category, section, PLP type, filters and organic-launch flag from the intent, then
     * initialises logging and requests the landing with them, in that order; viewModel must
     * already be set. Example: an intent with a CategoryVO that has no section, a section_vo extra
     * and no plp_type results in the section_vo section and the type CATEGORY.
     */
    private void loadPlpFromIntent() {
        final Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        final Serializable categoryExtra = intent.getSerializableExtra("category");
        final CategoryVO category = (categoryExtra instanceof CategoryVO) ? ((CategoryVO) categoryExtra) : null;

        final Serializable sectionExtra = intent.getSerializableExtra("section_vo");
        SectionVO section = (sectionExtra instanceof SectionVO) ? ((SectionVO) sectionExtra) : null;
        // The category's own section wins over section_vo: when both are present, the section_vo
        // value is dropped.
        if (category != null && category.getSection() != null) {
            section = category.getSection();
        }

        // CATEGORY is used when plp_type is missing or is not a PlpType.
        PlpType plpType = PlpType.CATEGORY;
        final Serializable plpTypeExtra = intent.getSerializableExtra("plp_type");
        if (plpTypeExtra instanceof PlpType) {
            plpType = (PlpType) plpTypeExtra;
        }

        final String filters = intent.getStringExtra("filters");
        final boolean isOrganicLaunch = intent.getBooleanExtra("KEY_IS_ORGANIC_LAUNCH", true);

        viewModel.initializeLogging(category, section, plpType, isOrganicLaunch);
        viewModel.requestLanding(category, section, plpType, filters);
    }

    /**
     * Called only from onCreate, so once onStop disposes the warm-up, this instance does not start
     * it again. Both outcomes go to onPrefetchSuccess and onPrefetchError, which are empty, so a
     * failing warmUp is swallowed instead of reaching RxJava's global error handler.
     */
    private void startPrefetch() {
        final JsonExtractor jsonExtractor = jsonExtractorManager.getDefaultExtractor();
        if (jsonExtractor != null) {
            prefetchDisposable = Completable
                    .t(jsonExtractor::warmUp)
                    .D(Schedulers.a())
                    .subscribe(
                            ProductListRedesignActivity::onPrefetchSuccess,
                            ProductListRedesignActivity::onPrefetchError
                    );
        }
    }

    /**
     * Sends one page_interact log tagged with the page view id and, when it is non-empty, the
     * click area; touches pass null and the back key passes backKey. Nothing is logged or counted
     * while the page view id is null or blank.
     */
    private void logPageInteraction(@Nullable final String clickArea) {
        final String pvid = ImplicitLoggingUtil.getPageViewId(this);
        if (pvid == null || pvid.isBlank()) {
            return;
        }

        // 같은 페이지뷰에서는 최대 3회까지만 기록한다.
        final Integer count = interactionCounts.get(pvid);
        // Example: for page view id p, the first three calls log and raise the count to 1, 2 and
        // then 3; the fourth call returns here and sends nothing.
        if (count != null && count >= 3) {
            return;
        }

        final PageInteraction interaction = new PageInteraction.Builder(
                "plp",
                "plp",
                "page_interact"
        ).build();
        if (clickArea != null && !clickArea.isEmpty()) {
            interaction.getExtra().put("clickArea", clickArea);
        }
        interaction.getExtra().put("pvid", pvid);
        FluentLogger.getInstance().withLog(interaction).send();

        // The count is raised only after a send, so the early returns above never increase it.
        if (count != null) {
            interactionCounts.put(pvid, count + 1);
        } else {
            interactionCounts.put(pvid, 1);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event logs, so one gesture counts once rather than once per move or up
        // event; every event still goes to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            logPageInteraction(null);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        // The exit transition is applied on every finish, including the one that onBackPressed
        // triggers.
        super.finish();
        ActivityUtil.overridePendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    /**
     * Wraps the default factory: requests that match ProductListActivityViewModel go to the
     * ProductListActivityViewModelFactory backed by the assisted factory, and every other
     * ViewModel class goes to the default factory. Both create overloads are overridden, so the
     * routing holds whichever overload ViewModelProvider calls.
     */
    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        final ViewModelProvider.Factory productListFactory = new ProductListActivityViewModelFactory(viewModelAssistedFactory);

        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull final Class<T> modelClass,
                                                  @NonNull final CreationExtras extras) {
                // isAssignableFrom matches when modelClass is ProductListActivityViewModel or one
                // of its supertypes; the creation extras are not passed on to productListFactory.
                if (modelClass.isAssignableFrom(ProductListActivityViewModel.class)) {
                    return productListFactory.create(modelClass);
                }
                return superFactory.create(modelClass, extras);
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull final Class<T> modelClass) {
                if (modelClass.isAssignableFrom(ProductListActivityViewModel.class)) {
                    return productListFactory.create(modelClass);
                }
                return superFactory.create(modelClass);
            }
        };
    }

    @NonNull
    @Override
    public String getPageViewName() {
        // Same page name as in the ImplicitPageInfo annotation.
        return "plp";
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded by hand to the current fragment; this is skipped when no fragment
        // was found.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Because finish is called directly and super.onBackPressed is not, the activity's default
        // back handling does not run.
        finish();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.overridePendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        // Must run before loadPlpFromIntent and applyPrefetchAgent, which both use viewModel; the
        // provider takes the overridden default factory above.
        viewModel = new ViewModelProvider(this).get(ProductListActivityViewModel.class);
        // The in-activity switch is checked first; when both switches are off, the intent is not
        // loaded here and the prefetch agent is not bound.
        if (CommonABTestMap.prefetchPLPApiInActivity()) {
            loadPlpFromIntent();
        } else if (CommonABTestMap.prefetchPLPApiBeforeActivity()) {
            prefetchAgent.bind(getIntent());
            viewModel.applyPrefetchAgent(prefetchAgent);
        }
        // Runs after the landing request or the prefetch binding has been handed to the ViewModel.
        setupFragment(savedInstanceState);
        startPrefetch();
        FontScaleInfoProvider.trackChangeFontScaleForPlp(this);

    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key is logged before the fragment sees it. A ProductListFragment whose
        // handleBackKey returns true consumes the key; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            logPageInteraction("backKey");
        }
        if (currentFragment instanceof ProductListFragment) {
            return ((ProductListFragment) currentFragment).handleBackKey(keyCode) || super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Copies the new intent's extras over the current intent's extras, so later getIntent
        // reads see the new values.
        getIntent().replaceExtras(intent);
        // Only the list fragment route dispatches new intents; with a RluxHomeFragment, only the
        // extras replacement above happens.
        if (currentFragment instanceof ProductListFragment &&
                intentObserver instanceof ProductListIntentObserverImpl plpIntentHandler) {
            plpIntentHandler.dispatchIntent(intent);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disposes only a warm-up that is still running; a finished or missing one is left as it
        // is.
        if (prefetchDisposable != null && !prefetchDisposable.isDisposed()) {
            prefetchDisposable.dispose();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_category_product_list;
    }

    @Override
    protected void preInit() {
        // The view is set on cartCountObserver before the observer is added.
        addObserver(new KillReceiverObserver(this));
        cartCountObserver.setCartCountMvpView(this);
        addObserver(cartCountObserver);
    }

    @Override
    public void updateCartCount(final long count) {
        // Delegates to the observer, passing this activity along with the count.
        cartCountObserver.updateCartCount(this, count);
    }

    @Override
    public void updateTopButton(final boolean isAdded, final int itemCount) {
        // Forwarded only when the current fragment is itself a CartTooltipMvpView; otherwise the
        // update is dropped.
        if (currentFragment instanceof CartTooltipMvpView) {
            ((CartTooltipMvpView) currentFragment).updateTopButton(isAdded, itemCount);
        }
    }
}
