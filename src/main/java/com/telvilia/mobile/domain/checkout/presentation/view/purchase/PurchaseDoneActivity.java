/*
 * Shows the screen after a purchase completes: a list headed by a completion message, a title bar,
 * and a recommend button. That button, the back key and the title bar's close all return to the
 * main screen with FLAG_ACTIVITY_CLEAR_TOP and then call ActivityUtil.sendKillBroadcast.
 * Dependencies arrive as package-visible fields set by Hilt, and createPresenter combines them
 * with the launching intent to build the presenter. Lifecycle hooks drive logging and the
 * presenter: onCreate records the referrer, onStart logs a view and onResume requests cart counts.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.domain.cart.common.module.CartErrorHandler;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.checkout.data.sharedpref.PaymentSharedPreference;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseDoneIntentDTO;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.PurchaseRemoteLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.source.PaymentSharedDataStore;
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.purchase.PurchaseDoneActivityPresenter;
import com.telvilia.mobile.domain.checkout.util.PaymentIntentUtil;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.RecycleUtils;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class PurchaseDoneActivity extends Hilt_PurchaseDoneActivity<PurchaseDoneActivityMvpView, PurchaseDoneActivityPresenter> implements PurchaseDoneActivityMvpView, View.OnClickListener {

    /**
     * Fields without private access are filled by PurchaseDoneActivity_MembersInjector and stay
     * unset until that injection has run.
     */
    CrashlyticsWrapper crashlyticsWrapper;

    ReferrerStore referrerStore;

    ResourceWrapper resourceWrapper;

    private ListView recommendProductList;

    DeviceUser deviceUser;

    TitleBarBuilder titleBarBuilder;

    CartModelProvider cartModelProvider;

    MainRemoteIntentBuilder mainRemoteIntentBuilder;

    RocketPayModelProvider rocketPayModelProvider;

    CampaignLogProvider campaignLogProvider;

    PaymentSharedPreference paymentSharedPreference;

    NetworkUtilProvider networkUtilProvider;

    ABTestMap abTestMap;

    HostUrlsProvider hostUrlsProvider;

    @Override
    protected void preInit() {
    }

    @Override
    protected int getLayoutResId() {
        return com.telvilia.mobile.domain.checkout.R.layout.activity_coupang_purchase_done;
    }

    @Override
    public void initView(final String message) {
        // The header is inflated without attaching it, because the list adds it itself as a header
        // below, and its padding is zeroed.
        View recommendHeaderView = LayoutInflater.from(this).inflate(com.telvilia.mobile.domain.checkout.R.layout.item_coupang_purchase_done_header, recommendProductList, false);
        recommendHeaderView.setPadding(0, 0, 0, 0);

        recommendProductList = findViewById(com.telvilia.mobile.domain.checkout.R.id.recommend_product_list);
        recommendProductList.addHeaderView(recommendHeaderView);
        recommendProductList.setSelector(android.R.color.transparent);

        setUpTitleBar();

        ((TextView) recommendHeaderView.findViewById(com.telvilia.mobile.domain.checkout.R.id.purchase_done_text01)).setText(message);

        // Clicks on the recommend button reach onClick, which sends the user to the main screen.
        ClickHookDispatcher.setOnClickListener(findViewById(com.telvilia.mobile.domain.checkout.R.id.today_recommend_button), this);
    }

    @Override
    public PurchaseDoneActivityPresenter createPresenter() {
        // Reads the purchase-done data from the launching intent; the method uses injected fields
        // throughout, so it has to run after injection.
        PurchaseDoneIntentDTO purchaseDoneIntentDTO = PaymentIntentUtil.createPurchaseDoneIntent(getIntent());
        // The error handler is fetched once and given to the remote log interactor, while a fresh
        // cart handler is created for the presenter.
        CartErrorHandler cartErrorHandler = cartModelProvider.getCartErrorHandler();
        return new PurchaseDoneActivityPresenter(
                purchaseDoneIntentDTO,
                resourceWrapper,
                new PaymentSharedDataStore(referrerStore, deviceUser, paymentSharedPreference),
                cartModelProvider.newCartHandler(),
                new PurchaseRemoteLogInteractor(
                        this,
                        referrerStore,
                        cartErrorHandler,
                        rocketPayModelProvider.getRocketpayWrapper(),
                        campaignLogProvider,
                        networkUtilProvider,
                        abTestMap,
                        hostUrlsProvider
                )
        );
    }

    @Override
    public void moveToMainWithFlag(final int flag) {
        // Starts the main screen with the given flag, then calls finishWithTransition instead of
        // finish().
        mainRemoteIntentBuilder.addFlags(flag)
                .start(this);
        finishWithTransition();
    }

    @Override
    public void onBackPressed() {
        // Back does not simply pop this screen; it takes the same clear-top path to the main
        // screen as the close and recommend buttons.
        moveToMainClearTop();
    }

    @Override
    public void onClick(final View view) {
        // Only the recommend button is handled, and clicks from any other view are ignored.
        if (view.getId() == com.telvilia.mobile.domain.checkout.R.id.today_recommend_button) {
            moveToMainClearTop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recording happens once for each creation of the activity, with the fixed path
        // /purchase_done.
        recordPurchaseReferrer();
    }

    @Override
    protected void onDestroy() {
        RecycleUtils.recycle(recommendProductList);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the cart count is requested again each time the user comes back
        // to this screen.
        getPresenter().requestCartCounts();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logged on every start, including returns from the background, not only on the first
        // display.
        getPresenter().logPurchaseDoneView();
    }

    private void setUpTitleBar() {
        BaseTitleBar baseTitleBar = titleBarBuilder
                .build(this, TitleBarStyle.WHITE_GNB_TITLE_CLOSE);
        NewGnbUtils.setWhiteStatusBar(this);
        NewGnbUtils.showShadowLine(baseTitleBar);
        // The close button reuses moveToMainClearTop, so closing and going back behave the same.
        baseTitleBar.setCloseCallback(this::moveToMainClearTop);
        baseTitleBar.setTitleResources(R.string.title_text_22, 0);
        baseTitleBar.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.deal_purchase_complete));
    }

    private void moveToMainClearTop() {
        moveToMainWithFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    private void recordPurchaseReferrer() {
        // Any exception while recording is logged to the crash wrapper and swallowed, so a
        // tracking failure does not abort onCreate.
        try {
            ((ReferrerStore) referrerStoreLazy.get()).recordTracking("/purchase_done");
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
        }
    }

    protected void finishWithTransition() {
        ActivityUtil.sendKillBroadcast(this);
    }
}
