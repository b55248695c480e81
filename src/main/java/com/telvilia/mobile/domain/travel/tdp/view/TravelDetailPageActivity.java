/*
 * Hosts the travel detail page. createPresenter reads the launch intent into fields and a main
 * source, then builds a presenter that loads product data. When that data arrives through either
 * setContentsFragment overload, the activity swaps in a contents fragment chosen by product type
 * and built from those fields. A preview image from the intent shows while loading, and
 * hidePreviewDelayed hides it. The empty view shows loading and failure; reload, retry and both
 * adult-auth success callbacks reload through the presenter. Back on an accommodation page reached
 * from search may show a leave dialog that returns to search.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.tti.SimpleLatencyLoggerImpl;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.util.ViewUtilsKt;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.source.TravelDetailPageIntentData;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelInventoryType;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager;
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthResultView;
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelPreviewContentsBinding;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.model.preference.TravelSharedPref;
import com.telvilia.mobile.domain.travel.tdp.ContentsFragmentFactory;
import com.telvilia.mobile.domain.travel.tdp.adapter.DetailImageSlideViewPagerAdapter;
import com.telvilia.mobile.domain.travel.tdp.data.TravelDetailArgument;
import com.telvilia.mobile.domain.travel.tdp.data.TravelDetailPageMandatoryReqData;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.TravelProductLookupLoadInteractor;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageMainSource;
import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDetailContentsAccommodationPresenter;
import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDetailPageMainPresenter;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageBaseVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelProductLookupVO;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.domain.travel.util.TravelDateUtil;
import com.telvilia.mobile.domain.travel.util.TravelSchemeUtils;
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public final class TravelDetailPageActivity
        extends Hilt_TravelDetailPageActivity<TravelDetailPageMainView, TravelDetailPageMainPresenter>
        implements TravelDetailPageMainView, WebViewErrorPopupFinishListener, TravelAdultAuthResultView {

    /**
     * The first three injected fields go into the lookup interactor built in createPresenter, so
     * they must be filled before that runs.
     */
    @Inject
    CoupangNetwork coupangNetwork;
    @Inject
    DeviceUser deviceUser;
    @Inject
    CommonGsonProvider commonGsonProvider;
    @Inject
    TravelAdultAuthManager adultAuthManager;
    @Inject
    TravelFragmentEventManager eventManager;

    /**
     * Bound in onCreate and null before then. loadPreviewImage and hidePreviewDelayed check
     * previewView for null for that reason.
     */
    TravelEmptyView emptyView;
    View rootView;
    View previewView;
    private LayoutTravelPreviewContentsBinding previewBinding;

    /**
     * Product fields are first filled from the intent in createPresenter and then overwritten by
     * setContentsFragment. buildArgument copies them into the contents fragment's argument.
     */
    private TravelInventoryType inventoryType;
    private TravelProductType productType;
    /**
     * Only setContentsFragment sets this, and nothing resets it. Until it is true,
     * initContentsFragment does nothing, so no contents fragment is built before a product type is
     * known.
     */
    private boolean contentsPending;
    private String itemId;
    private String productId;
    private String productImage;
    private String reservationType;
    private String searchKeyword;
    private String sourceType;
    private String vendorItemId;
    private String vendorItemPackageId;
    /**
     * Stays null until the detail page overload of setContentsFragment runs. The lookup overload
     * leaves it unchanged.
     */
    private TravelDetailPageBaseVO baseVo;

    /**
     * Looked up through a module key rather than injected, and only moveFromScheme uses it.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Both getters return null while the presenter is null. confirmLeave treats a null log info as
     * nothing to return to.
     */
    public TravelLogDataInfo getLogDataInfo() {
        if (presenter != null) {
            return presenter.getLogDataInfo();
        }
        return null;
    }

    public String getReservationId() {
        if (presenter != null) {
            return presenter.getReservationId();
        }
        return null;
    }

    @Override
    protected boolean shouldShowEmptyView() {
        return true;
    }

    @Override
    protected TravelDetailContentsBaseFragment createContentsFragment() {
        // The fragment class depends on productType, so productType must already be set. The
        // argument goes into the bundle, while baseVo is assigned as a plain field and is not part
        // of the bundle.
        TravelDetailContentsBaseFragment contentsFragment = ContentsFragmentFactory.createContentsFragment(productType);
        Bundle argument = TravelBundleWrapper.create()
                .setSerializable(buildArgument())
                .getBundle();
        contentsFragment.setArguments(argument);
        contentsFragment.detailPageVo = baseVo;
        return contentsFragment;
    }

    @Override
    public TravelDetailPageMainPresenter createPresenter() {
        // Intent data may be absent. In that case no fields are set and createMainSource returns
        // an empty source.
        TravelDetailPageIntentData travelDetailPageIntentData = TravelBundleWrapper.with(getIntent().getExtras()).getSerializable(TravelDetailPageIntentData.class);
        if (travelDetailPageIntentData != null) {
            // Any exception here is logged and swallowed. Fields read before the failure keep
            // their values, and the presenter is still created.
            try {
                productId = travelDetailPageIntentData.getProductId();
                vendorItemPackageId = travelDetailPageIntentData.getVendorItemPackageId();
                vendorItemId = travelDetailPageIntentData.getVendorItemId();
                itemId = travelDetailPageIntentData.getItemId();
                productType = TravelProductType.findType(travelDetailPageIntentData.getProductType());
                reservationType = travelDetailPageIntentData.getReservationType();
                // Tracking ids from a separate parcelable extra are written onto the intent's log
                // info object. The main source below reads that object.
                ContributionVO tracking = getIntent().getParcelableExtra("tracking_contribution");
                TravelLogDataInfo logDataInfo = travelDetailPageIntentData.getLogDataInfo();
                if (tracking != null && logDataInfo != null) {
                    logDataInfo.setTrAid(tracking.getTrAid());
                    logDataInfo.setTrCid(tracking.getTrCid());
                }
                if (logDataInfo != null) {
                    // Prefers the log info's source type and falls back to its channel. For
                    // example, an empty source type with channel "search" gives sourceType
                    // "search".
                    sourceType = StringUtil.isNotEmpty(logDataInfo.getSourceType())
                            ? logDataInfo.getSourceType()
                            : logDataInfo.getChannel();
                    logDataInfo.setOriginalVendorItemId(travelDetailPageIntentData.getOriginalVendorItemId());
                }
                if (logDataInfo != null) {
                    searchKeyword = logDataInfo.getSearchKeyword();
                }
                productImage = travelDetailPageIntentData.getProductImage();
            } catch (Exception e) {
                new InternalLogImpl().log(TravelDetailPageActivity.class, e);
            }
        }
        // Must come after the block above, because createMainSource reads sourceType through
        // toLogChannel.
        TravelDetailPageMainSource source = createMainSource(travelDetailPageIntentData);
        return new TravelDetailPageMainPresenter(
                source,
                TravelProductLookupLoadInteractor.create(coupangNetwork, deviceUser, commonGsonProvider),
                new SimpleLatencyLoggerImpl("TDP", true, result -> result == 0)
        );
    }

    private TravelDetailPageMainSource createMainSource(TravelDetailPageIntentData intentData) {
        TravelDetailPageMainSource source = TravelDetailPageMainSource.create();
        if (intentData == null) {
            return source;
        }
        source.setProductId(intentData.getProductId())
                .setVendorItemPackageId(intentData.getVendorItemPackageId())
                .setStatusData(intentData.getStatusData())
                .setViewType(intentData.getViewType())
                .setReservationId(intentData.getReservationId())
                .setReservationType(intentData.getReservationType())
                .setLogDataInfo(TravelLogDataInfo.copy(intentData.getLogDataInfo()));
        source.setVendorItemId(intentData.getVendorItemId());
        // Only "search" (giving "SRP") and "HOME_TRAVEL" (giving "HOME_TRAVEL_WIDGET") override
        // the source's channel. Any other value yields "", and the channel from the intent is
        // kept.
        String channel = toLogChannel(sourceType);
        if (StringUtil.isNotEmpty(channel)) {
            source.getLogDataInfo().setChannel(channel);
        }
        return source;
    }

    private String toLogChannel(String sourceType) {
        if ("search".equals(sourceType)) {
            return "SRP";
        }
        if ("HOME_TRAVEL".equals(sourceType)) {
            return "HOME_TRAVEL_WIDGET";
        }
        return "";
    }

    private void hidePreview() {
        previewView.setVisibility(View.GONE);
    }

    /**
     * Insets are returned unchanged. The listener only re-applies the transparent status bar
     * colour each time insets are dispatched.
     */
    private WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        NewGnbUtils.setStatusBarViewColor(this, Color.TRANSPARENT);
        return insets;
    }

    /**
     * The negative button closes the page. Any other button opens a search URL built from the
     * product id plus the keyword, e.g. product 123 and keyword "jeju" give "123&keyword=jeju",
     * along with the availability status.
     */
    private void onLeaveChoice(AvailabilityStatusData statusData, DialogInterface dialogInterface, int index) {
        if (index == DialogInterface.BUTTON_NEGATIVE) {
            finishActivity();
        } else {
            moveFromScheme(TravelSchemeUtils.buildSearchUrl(presenter.getProductId() + "&keyword=" + searchKeyword, statusData));
        }
    }

    /**
     * Draws a transparent status bar with a stable full-screen layout, adding the light navigation
     * bar flag from API 26. From API 35 the root view also goes edge to edge. Calling this before
     * rootView is found would skip that branch, so onCreate binds the views first.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && rootView != null) {
            NewGnbUtils.setStatusBarViewColor(this, Color.TRANSPARENT);
            ViewUtilsKt.setupEdgeToEdge(rootView);
            ViewCompat.setOnApplyWindowInsetsListener(rootView, this::onApplyInsets);
        }
    }

    private void confirmLeave() {
        // Holds the date key saved the last time the leave dialog was shown.
        String lastLeaveTime = TravelSharedPref.getLeaveDialogLastTime();
        TravelLogDataInfo logDataInfo = getLogDataInfo();
        // With no search id or keyword there is no search to go back to, so the page just closes.
        if (logDataInfo == null || logDataInfo.getSearchId() == null || logDataInfo.getSearchKeyword() == null || logDataInfo.getSearchId().isEmpty() || logDataInfo.getSearchKeyword().isEmpty()) {
            finishActivity();
            return;
        }
        // With the notice flag on, a stored date that TravelDateUtil does not judge to be after
        // today closes the page instead of showing the dialog again.
        if (CommonABTest.isTravelDetailLeaveNoticeEnabled() && !lastLeaveTime.isEmpty() && !TravelDateUtil.isDateAfterToday(lastLeaveTime, false)) {
            finishActivity();
            return;
        }
        try {
            if (contentsFragment == null || contentsFragment.getPresenter() == null) {
                finishActivity();
                return;
            }
            // The cast assumes an accommodation presenter. onBackPressed sends only accommodation
            // pages here, and any failing cast lands in the catch, which closes the page.
            AvailabilityStatusData statusData = ((TravelDetailContentsAccommodationPresenter) contentsFragment.getPresenter()).getAvailabilityStatus();
            CommonDialog.showAlertByResIds(this, -1, R.string.travel_detail_page_leave_popup_message, R.string.str_yes, R.string.str_no, (dialogInterface, i) -> onLeaveChoice(statusData, dialogInterface, i));
            // Saves today's key, which the check above reads on the next back press.
            TravelSharedPref.setLeaveDialogLastTime(TravelDateUtil.formatDateKey(new Date()));
        } catch (Exception e) {
            finishActivity();
        }
    }

    private void loadPreviewImage() {
        // Does nothing if onCreate has not bound the preview yet. An empty productImage hides the
        // preview instead.
        if (previewView == null || previewBinding == null) {
            return;
        }
        if (TextUtils.isEmpty(productImage)) {
            previewView.setVisibility(View.GONE);
            return;
        }
        previewView.setVisibility(View.VISIBLE);
        previewBinding.layoutImageSlideView.setSlideViewType(DetailImageSlideViewPagerAdapter.SlideViewType.CENTER_CROP);
        // The slide view gets a one-image list built from productImage.
        previewBinding.layoutImageSlideView.setImages(
                SingleItemListFactory.of(productImage),
                SingleItemListHelper.of(""),
                new SimpleLatencyLoggerImpl("TDP", true, result -> result == 0)
        );
    }

    private void moveFromScheme(String url) {
        schemeHandlerLazy.getModule().handleUrl(this, url);
    }

    @Override
    public void setContentsFragment(TravelProductLookupVO productLookup) {
        // A null lookup is ignored. An unknown or unsupported product type falls back to DEFAULT,
        // so a fragment class can always be chosen. Setting contentsPending unlocks
        // initContentsFragment, which gets null so the saved-state skip does not apply.
        if (productLookup == null) {
            return;
        }
        TravelProductType type = TravelProductType.DEFAULT;
        if (TravelProductType.checkSupportedKnownType(productLookup.getProductType(), true)) {
            type = TravelProductType.findType(productLookup.getProductType());
        }
        productId = productLookup.getProductId();
        vendorItemPackageId = productLookup.getVendorItemPackageId();
        productType = type;
        contentsPending = true;
        inventoryType = TravelInventoryType.findType(productLookup.getInventoryType());
        initContentsFragment(null);
    }

    @Override
    public void setContentsFragment(TravelDetailPageBaseVO detailPageVo) {
        // Keeps the detail page object even without a lookup. In that case only baseVo changes,
        // and the rebuild happens only if contentsPending was already set.
        if (detailPageVo == null) {
            return;
        }
        baseVo = detailPageVo;
        TravelProductLookupVO lookUp = detailPageVo.getLookUp();
        if (lookUp != null) {
            TravelProductType type = TravelProductType.DEFAULT;
            if (TravelProductType.checkSupportedKnownType(lookUp.getProductType(), true)) {
                type = TravelProductType.findType(lookUp.getProductType());
            }
            productId = lookUp.getProductId();
            vendorItemPackageId = lookUp.getVendorItemPackageId();
            productType = type;
            contentsPending = true;
            inventoryType = TravelInventoryType.findType(lookUp.getInventoryType());
        }
        initContentsFragment(null);
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }

    @Override
    public boolean isFinishWhenDismissErrorPopup() {
        return false;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void initContentsFragment(Bundle savedInstanceState) {
        // Skipped until a product is known, and also when restoring from saved state. A failed
        // replace is logged and closes the page.
        if (!contentsPending || savedInstanceState != null) {
            return;
        }
        try {
            super.replaceContentsFragment(true);
        } catch (Exception e) {
            new InternalLogImpl().log(TravelDetailPageActivity.class, e);
            finishActivity();
        }
    }

    @Override
    public void dataResult(boolean success) {
        emptyView.onDataResult(success);
    }

    @Override
    public String getPageViewName() {
        return getString(com.telvilia.mobile.common.R.string.travel_detail_page);
    }

    public void hidePreviewDelayed() {
        if (previewView != null) {
            previewView.postDelayed(this::hidePreview, 100L);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With the bottom sheet test on, the adult auth manager sees the result first, and when it
        // returns true the fragments never get it. Otherwise each non-null fragment receives the
        // result.
        if (TravelABTest.isStayBottomSheetWebViewEnabled() && adultAuthManager.onActivityResult(this, this, requestCode, resultCode)) {
            return;
        }
        List<Fragment> fragments = FragmentUtil.getFragments2(this);
        if (CollectionUtil.isEmpty(fragments)) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAdultAuthError(String type, String message) {
        // RET4003 starts adult login and RET4004 starts adult auth. RET4005 shows the given
        // message, or a default one when it is empty, and then closes the page. Any other code
        // marks loading as failed.
        if ("RET4003".equals(type)) {
            startAdultLogin();
        } else if ("RET4004".equals(type)) {
            startAdultAuth();
        } else if ("RET4005".equals(type)) {
            if (StringUtil.isEmpty(message)) {
                showToastMessage(com.telvilia.mobile.commonui.R.string.msg_adult_message02);
            } else {
                showToastMessage(message);
            }
            finishActivity();
        } else {
            dataResult(false);
        }
    }

    @Override
    public void onAdultAuthOk() {
        // A successful auth or login reloads product data from the start.
        retry();
    }

    @Override
    public void onAdultLoginOk() {
        retry();
    }

    @Override
    public void onBackPressed() {
        // productType is dereferenced here, so it must already be set. The leave dialog applies
        // only to accommodation pages whose sourceType is "search", while either leave-notice flag
        // is on.
        if ((CommonABTest.isTravelDetailLeaveNoticeSet() || CommonABTest.isTravelDetailLeaveNoticeEnabled())
                && productType.isAccommodation()
                && "search".equals(sourceType)) {
            confirmLeave();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is used below, so it must exist once super.onCreate returns. Views are
        // bound and the preview loaded before the intent check. A restore from saved state starts
        // neither the load nor the loading indicator.
        super.onCreate(savedInstanceState);
        emptyView = findViewById(R.id.layout_travel_empty);
        rootView = findViewById(R.id.layout_root);
        previewView = findViewById(R.id.layout_preview);
        previewBinding = LayoutTravelPreviewContentsBinding.bind(previewView);
        setupWindow();
        loadPreviewImage();
        if (getIntent() == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            presenter.loadProductData();
            emptyView.startLoading(this);
        }
    }

    @Override
    public void reload() {
        if (presenter != null) {
            presenter.loadProductData();
        }
    }

    @Override
    public void retry() {
        if (presenter != null) {
            presenter.loadProductData();
        }
    }

    public void showToastMessage(int resId) {
        showToastMessage(getString(resId));
    }

    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the presenter's status, log info and reservation id at build time, so the argument
     * reflects the presenter's current state.
     */
    private TravelDetailArgument buildArgument() {
        TravelDetailArgument argument = new TravelDetailArgument();
        argument.setProductId(productId);
        argument.setVendorItemPackageId(vendorItemPackageId);
        argument.setProductType(productType);
        argument.setVendorItemId(vendorItemId);
        argument.setItemId(itemId);
        // productType.name() needs a non-null productType. For example, a DEFAULT type passes
        // "DEFAULT" together with the current product and package ids.
        argument.setMandatoryReqData(new TravelDetailPageMandatoryReqData(productType.name(), productId, vendorItemPackageId));
        argument.setStatusData(presenter.getAvailabilityStatus());
        argument.setInventoryType(inventoryType);
        argument.setLogDataInfo(presenter.getLogDataInfo());
        argument.setReservationId(presenter.getReservationId());
        argument.setReservationType(reservationType);
        argument.setProductImage(productImage);
        return argument;
    }

    public void startAdultAuth() {
        adultAuthManager.goToAdultAuth(this);
    }

    public void startAdultLogin() {
        adultAuthManager.goToAdultLogin(this);
    }
}
