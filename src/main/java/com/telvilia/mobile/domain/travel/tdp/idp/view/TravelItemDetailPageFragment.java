/*
 * Shows a travel item detail page: the fragment builds its presenter from the serialized intent
 * data in its arguments, asks it for data in onCreate, and renders whatever the presenter pushes
 * back through the TravelItemDetailPageView methods. onViewReady wires the title bar, app bar,
 * bottom overlay and nested scrolling once the binding is inflated, so the update methods depend
 * on onCreateView having run. User actions from the bottom overlay, image slider and title bar go
 * to the presenter, while login, purchase web view and checkout navigation use the injected
 * builders and handlers. Login is started with request code 500, which onActivityResult watches to
 * resume the reservation.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.common.util.TravelToolbarUtil;
import com.telvilia.mobile.domain.travel.data.TravelMemberInfoCheckerImpl;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelItemDetailContentsBinding;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageImageListRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailPageData;
import com.telvilia.mobile.domain.travel.tdp.idp.interactor.TravelItemDetailPageInteractorImpl;
import com.telvilia.mobile.domain.travel.tdp.idp.interactor.TravelItemReservationInteractorImpl;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailBottomOverlaySource;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailPageIntentData;
import com.telvilia.mobile.domain.travel.tdp.idp.presenter.TravelItemDetailPagePresenter;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.widget.DetailImageSlideView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelItemDetailBottomOverlayLayout;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.member.init.Member;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

@AndroidEntryPoint
public class TravelItemDetailPageFragment extends Hilt_TravelItemDetailPageFragment<TravelItemDetailPageView, TravelItemDetailPagePresenter>
        implements TravelItemDetailPageView {

    /**
     * Set in onCreateView; every update method reads views through it.
     */
    private FragmentTravelItemDetailContentsBinding binding;

    /**
     * May be null if the builder returns none; onViewReady only wires the click listener when it
     * is non-null.
     */
    private BaseTitleBar titleBar;

    /**
     * Pixel threshold from TravelToolbarUtil, read once in onViewReady and compared with the
     * visible toolbar height on every app bar offset change.
     */
    private int scrimTriggerHeight;

    @Inject
    TravelToolbarUtil toolbarUtil;
    /**
     * Builders are taken from these providers at the moment of navigation through get(), not held
     * as single instances.
     */
    @Inject Provider<CheckoutRemoteIntentBuilder> checkoutBuilderProvider;
    @Inject Provider<PurchaseRemoteIntentBuilder> purchaseBuilderProvider;
    @Inject DeviceUser deviceUser;
    @Inject TravelModelProvider modelProvider;
    @Inject ResourceWrapper resourceWrapper;
    @Inject TitleBarBuilder titleBarBuilder;
    @Inject SchemeHandler schemeHandler;
    @Inject CommonGsonProvider gsonProvider;
    @Inject
    TravelFragmentEventManager eventManager;

    /**
     * A missing intent data entry in the arguments is replaced by an empty
     * TravelItemDetailPageIntentData, so the presenter and logger always receive the object
     * returned by getData(). The logger is tagged with that data's product, vendor item and rate
     * category ids.
     */
    @Override
    public TravelItemDetailPagePresenter createPresenter() {
        TravelBundleWrapper wrapper = TravelBundleWrapper.with(getArguments());
        TravelItemDetailPageIntentData intentData = wrapper.getSerializable(TravelItemDetailPageIntentData.class);
        if (intentData == null) {
            intentData = new TravelItemDetailPageIntentData();
        }

        ItemDetailPageData data = intentData.getData();
        return new TravelItemDetailPagePresenter(data, new TravelMemberInfoCheckerImpl(deviceUser),
                TravelItemDetailPageInteractorImpl.create(modelProvider, gsonProvider),
                TravelItemReservationInteractorImpl.create(modelProvider),
                resourceWrapper,
                TravelLogger.builder()
                        .productId(data.getProductId())
                        .vendorItemId(data.getVendorItemId())
                        .rateCategoryId(data.getRateCategoryId())
                        .build());
    }

    @Override
    public void dataResult(boolean hasData) {
        // Passes the presenter's data/no-data result to the empty-state layout, which switches
        // between content and the empty view.
        binding.layoutTravelEmpty.onDataResult(hasData);
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }

    @Override
    public void finish() {
        finishActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 500 is the request code startLogin passes to Member.INSTANCE.login, so a successful
        // login resumes the reservation the user started; other codes and non-OK results are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 500:
                    presenter.onReserveClicked();
                    break;
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if(presenter != null) {
            // Lets the presenter write its update result to the host activity before the base back
            // handling runs.
            presenter.setUpdateResult(getActivity());
        }

        return super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the data request in onCreate, before onCreateView has inflated the binding.
        presenter.requestData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTravelItemDetailContentsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // onViewReady is invoked here by hand right after inflation, so binding is already set
        // when it runs.
        onViewReady(view);
        return view;
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        // Shows the loading state until dataResult reports the outcome; this fragment is passed
        // in, and retry() re-requests data.
        binding.layoutTravelEmpty.startLoading(this);

        titleBar = titleBarBuilder.build(getActivity(), TitleBarStyle.WHITE_GNB_BACK_TITLE, view);
        if (titleBar != null) {
            // Starts transparent so the image header shows through; updateTitleBarStyle switches
            // the background as the app bar collapses.
            titleBar.getLayoutBase().setBackgroundColor(Color.TRANSPARENT);
            ClickHookDispatcher.setOnClickListener(titleBar, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToTop();
                }
            });
        }

        NewGnbUtils.setWhiteStatusBar(getActivity());
        // Applies the expanded-state look (hidden title, transparent background, white back
        // button) before any scrolling has happened.
        updateTitleBarStyle(false);

        scrimTriggerHeight = toolbarUtil.getCollapsingScrimVisibleTriggerHeight();
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset is 0 when the app bar is fully expanded and turns more negative
                // as it collapses. With a toolbar layout 600 px high and a trigger of 200 px, an
                // offset of -300 gives 300 > 200, so the bar stays transparent, while -450 gives
                // 150 <= 200 and the solid title bar is shown.
                boolean isToolbarVisible = ( binding.toolbarLayout.getHeight() + verticalOffset ) <= scrimTriggerHeight;
                updateTitleBarStyle(isToolbarVisible);
            }
        });

        binding.scrollView.setSmoothScrollingEnabled(true);
        binding.layoutBottomOverlay.setOnClickListener(new TravelItemDetailBottomOverlayLayout.OnClickListener() {
            @Override
            public void onClickCancel() {
                if(presenter != null) {
                    presenter.onCloseClicked();
                }
            }

            @Override
            public void onClickReserve() {
                if(presenter != null) {
                    // Direct purchase is recorded first, then the reservation is started, so the
                    // presenter sees both in this order on every reserve tap.
                    presenter.onDirectPurchaseClicked();
                    presenter.onReserveClicked();
                }
            }

            @Override
            public void onValueSelected(int value) {
                presenter.onQuantityChanged(value);
            }

            @Override
            public void onValueSelectClicked() {
                if(presenter != null) {
                    presenter.onQuantityClicked();
                }
            }
        });
        // The bottom sheet starts collapsed each time the view is built.
        BottomSheetBehavior.from(binding.layoutBottomOverlay).setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Runs last so the presenter created before the view exists is available to the check
        // inside.
        disableNestedScrolling();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            // Gives the presenter a hook on every resume, including the return from login or
            // checkout.
            presenter.onResumePage();
        }
    }

    @Override
    public void retry() {
        presenter.requestData();
    }

    @Override
    public void showRequestReservationAlertDialog(String message) {
        // getContext() is null once the fragment is detached, and the dialog cannot be shown then.
        if(getContext() == null) {
            return;
        }

        CommonDialog.showAlertMixed(getContext(), getString(R.string.travel_item_detail_page_request_price_fail_title), message, com.telvilia.mobile.commonui.R.string.str_identify, 0, null);
    }

    @Override
    public void startImageDetailActivity(TravelDetailPageImageDetailRemoteIntentBuilder.IntentBuilder intentBuilder, View view) {
        // Passes the tapped view so the image detail screen can open with it as a shared image.
        intentBuilder.setSharedImage(getActivity(), view).start(getActivity());
    }

    @Override
    public void startImageListActivity(TravelDetailPageImageListRemoteIntentBuilder.IntentBuilder intentBuilder) {
        intentBuilder.start(getActivity());
    }

    @Override
    public void startLogin() {
        Activity activity = getActivity();
        // Skips login when there is no activity or it is already finishing, because the login
        // result would have nowhere to return.
        if(activity == null || activity.isFinishing()) {
            return;
        }

        Member.INSTANCE.login(activity, null, 500);
    }

    @Override
    public void startPurchaseWebView(String webUrl) {
        // URLs that pass SchemeUtil's scheme check are handed to the scheme handler; any other URL
        // opens in the purchase web view as a direct travel booking, with FLAG_ACTIVITY_CLEAR_TOP
        // set.
        if(SchemeUtil.isCoupangSchemeUrl(webUrl)) {
            schemeHandler.handleUrl(getContext(), webUrl);
        } else {
            purchaseBuilderProvider.get()
                    .setAccessType("TRAVEL_BOOKING")
                    .setWebUrl(webUrl)
                    .setType("direct")
                    .setAtTitle(getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .start(getContext());
        }
    }

    @Override
    public void toCheckout(String checkoutUrl, Map data) {
        // An empty or null checkout URL does nothing. The extra data is attached as a
        // CheckoutLandingDTO only when it has at least one entry.
        if(StringUtil.isNotEmpty(checkoutUrl)) {
            CheckoutRemoteIntentBuilder builder = checkoutBuilderProvider.get();

            builder.setWebUrl(checkoutUrl)
                    .setAtTitle(getString(com.telvilia.mobile.commonui.R.string.title_text_14))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if(data != null && !data.isEmpty()) {
                builder.setCheckoutLandingDTO(new CheckoutLandingDTO(checkoutUrl, data, null));
            }

           builder.start(getActivity());
        }
    }

    @Override
    public void updateAboveTheFoldLayout(TravelDetailAboveTheFoldSource source, boolean isLoading) {
        binding.layoutAboveTheFold.update(source, isLoading);
    }

    @Override
    public void updateBottomLoadingStatus(boolean isLoading) {
        binding.layoutBottomOverlay.updateLoadingStatus(isLoading);
    }

    @Override
    public void updateBottomOverlayLayout(TravelItemDetailBottomOverlaySource source, boolean isAddGap, int adultCount) {
        if (source != null) {
            // With a non-empty sale price the overlay gets the normal height, otherwise the
            // shorter no-price height; the dummy view is set to the same height so it matches the
            // overlay. A null source skips the resize but is still passed to update.
            int height = (int)getResources().getDimension(CollectionUtil.isNotEmpty(source.getSalePrice()) ? R.dimen.travel_item_detail_bottom_normal_height : R.dimen.travel_item_detail_bottom_no_price_height);
            WidgetUtil.setLayoutHeight(binding.layoutBottomOverlay, height);
            WidgetUtil.setLayoutHeight(binding.bottomLayoutDummyView, height);
        }

        binding.layoutBottomOverlay.update(source, isAddGap, adultCount);
    }

    @Override
    public void updateImageSlideView(List imageUrls, List videoUrls) {
        // The listener is replaced on every call, so swipes and taps always reach the current
        // presenter; the first-image-loaded callback is ignored.
        binding.layoutImageSlideView.setOnItemClickListener(new DetailImageSlideView.OnImageEventListener() {
            @Override
            public void onFirstImageLoaded() {
            }

            @Override
            public void onItemChanged(int position) {
                if(presenter != null) {
                    presenter.onImageSwiped(position);
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                if(presenter != null) {
                    presenter.onImageClicked(position, view);
                }
            }
        });

        // The second list is passed to the slider as its video URLs.
        binding.layoutImageSlideView.setImages(imageUrls, videoUrls, null);
    }

    @Override
    public void updateList(List adapterList) {
        binding.travelRecyclerView.setItems(adapterList);
    }

    @Override
    public void updateTitle(String title) {
        titleBar.setTitle(title);
    }

    /**
     * Creates the fragment with no arguments; createPresenter then falls back to empty intent data
     * unless arguments are set before the presenter is built.
     */
    public static TravelItemDetailPageFragment newInstance() {
        TravelItemDetailPageFragment fragment = new TravelItemDetailPageFragment();
        return fragment;
    }

    private void disableNestedScrolling(){
        // Does nothing while the presenter is null; otherwise turns off nested scrolling on the
        // recycler view so it does not pass nested scroll events to its parents.
        ViewGroup rootView = presenter == null ? null : binding.travelRecyclerView;
        if (rootView == null) return;
        ViewCompat.setNestedScrollingEnabled(rootView, false);
    }

    private void scrollToTop() {
        // Scrolls the content to the top and expands the app bar without animation, which also
        // brings the title bar back to its transparent style through the offset listener.
        binding.scrollView.scrollTo(0, 0);
        binding.appBarLayout.setExpanded(true, false);
    }

    /**
     * true gives the collapsed look: title fully visible, white background and the back button's
     * color filter set to 0. false hides the title, makes the background transparent and tints the
     * back button white. A zero duration makes the alpha change take effect at once.
     */
    private void updateTitleBarStyle(boolean isScroll) {
        if (isScroll) {
            if (titleBar.getTextMainTitle() != null) {
                titleBar.getTextMainTitle().animate().alpha(1f).setDuration(0);
            }
            titleBar.getLayoutBase().setBackgroundResource(R.color.rds_white);
        } else {
            if (titleBar.getTextMainTitle() != null) {
                titleBar.getTextMainTitle().animate().alpha(0f).setDuration(0);
            }
            titleBar.getLayoutBase().setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.common_shape_transparent);
        }

        if ( isScroll ) {
            if ( titleBar.getButtonBack() != null ) {
                titleBar.getButtonBack().setColorFilter(0);
            }
        }else{
            if ( titleBar.getButtonBack() != null ) {
                titleBar.getButtonBack().setColorFilter(Color.WHITE);
            }
        }
    }
}
