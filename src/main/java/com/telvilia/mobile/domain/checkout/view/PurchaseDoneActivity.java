/*
 * Shows the order-complete screen. The presenter is built in createPresenter from the launching
 * intent's DTO and module lookups. On every start the activity asks the presenter to share the
 * purchase result, and on every resume it asks it to open the cart. The presenter fills the screen
 * through showRecommendHeader, which also builds the title bar. The close button, the back key and
 * the recommend button all lead home with FLAG_ACTIVITY_CLEAR_TOP, and each then finishes this
 * activity.
 */
package com.telvilia.mobile.domain.checkout.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.domain.cart.common.module.CartErrorHandler;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.checkout.dto.PurchaseDoneIntentDTO;
import com.telvilia.mobile.domain.checkout.model.interactor.PurchaseRemoteLogInteractor;
import com.telvilia.mobile.domain.checkout.model.source.PaymentSharedDataStore;
import com.telvilia.mobile.domain.checkout.presenter.PurchaseDoneActivityPresenter;
import com.telvilia.mobile.domain.checkout.util.PaymentIntentUtil;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayModule;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayWrapper;
import com.telvilia.mobile.foundation.util.RecycleUtils;

public final class PurchaseDoneActivity extends CommonActivity<PurchaseDoneActivityMvpView, PurchaseDoneActivityPresenter>
        implements PurchaseDoneActivityMvpView, View.OnClickListener {
    /**
     * Assigned only inside showRecommendHeader, so it stays null until the presenter calls that
     * method.
     */
    private ListView recommendProductList;

    /**
     * Catches any exception from page tracking and reports it to the crash-reporting module, so a
     * tracking failure cannot abort onCreate.
     */
    private void trackPurchaseDonePage() {
        try {
            PageTracker.getInstance().trackPage("/purchase_done");
        } catch (Exception e) {
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
        }
    }

    /**
     * Called only from showRecommendHeader, so the title bar exists only once the presenter has
     * supplied the header copy.
     */
    private void setupTitleBar() {
        final BaseTitleBar titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).createTitleBar(this, TitleBarStyle.WHITE_GNB_TITLE_CLOSE);
        NewGnbUtils.setUpActivity(this);
        NewGnbUtils.setUpTitleBar(titleBar);
        // The close action goes home instead of simply finishing, matching the back key.
        titleBar.setCloseCallback(this::goToHome);
        titleBar.setTitleText(R.string.title_text_22, 0);
        titleBar.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.deal_purchase_complete));
    }

    private void goToHome() {
        goToMainWithFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Starts the main screen with the given intent flags, then finishes this screen. Without the
     * finish, a later back press from home could return to the completed order.
     */
    public void goToMainWithFlags(int flags) {
        MainRemoteIntentBuilder.create().flags(flags).start(this);
        finishToScreen();
    }

    /**
     * Left empty, because the views are set up when the presenter calls showRecommendHeader.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutResId() {
        return com.telvilia.mobile.domain.checkout.R.layout.activity_coupang_purchase_done;
    }

    /**
     * Inflates the header layout, attaches it to the recommendation list, sets up the title bar,
     * fills in the delivery copy and wires the recommend button to onClick. Each call adds one
     * more header view, so calling it twice shows two headers.
     */
    @Override
    public void showRecommendHeader(String deliveryAlarmCopy) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View header = inflater.inflate(com.telvilia.mobile.domain.checkout.R.layout.item_coupang_purchase_done_header, recommendProductList, false);
        // Clears the header's own layout padding so it sits flush in the list.
        header.setPadding(0,0,0,0);
        recommendProductList = findViewById(com.telvilia.mobile.domain.checkout.R.id.recommend_product_list);
        recommendProductList.addHeaderView(header);
        // A transparent selector stops the list from showing a highlight when a row is pressed.
        recommendProductList.setSelector(android.R.color.transparent);
        setupTitleBar();

        TextView text01 = header.findViewById(com.telvilia.mobile.domain.checkout.R.id.purchase_done_text01);
        text01.setText(deliveryAlarmCopy);

        // Looked up in the activity layout, not in the header.
        ImageView text02 = findViewById(com.telvilia.mobile.domain.checkout.R.id.today_recommend_button);
        text02.setOnClickListener(this);
    }


    protected void finishToScreen() {
        ActivityUtil.finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        trackPurchaseDonePage();
    }

    @NonNull
    @Override
    public PurchaseDoneActivityPresenter createPresenter() {
        final PurchaseDoneIntentDTO purchaseDoneIntentDTO = PaymentIntentUtil.toPurchaseDoneIntentDTO(getIntent());
        final ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        final DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        final CartModelProvider cartModelProvider = ModuleManager.get(CartModule.CART_MODEL_PROVIDER);
        final CartErrorHandler cartErrorHandler = cartModelProvider.getCartErrorHandler();
        final RocketpayWrapper rocketpayWrapper = ModuleManager.get(RocketpayModule.ROCKETPAY_WRAPPER);
        return new PurchaseDoneActivityPresenter(purchaseDoneIntentDTO, ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                new PaymentSharedDataStore(referrerStore, deviceUser),
                cartModelProvider.getCartModel(),
                new PurchaseRemoteLogInteractor(this, referrerStore, cartErrorHandler, rocketpayWrapper));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, passing the list to RecycleUtils.
        RecycleUtils.recycle(recommendProductList);
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour, so back never reveals the checkout screens
        // beneath; it sends the user home like the close button does.
        goToMainWithFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not just the first, so the presenter receives this call again
        // each time the screen returns from the background.
        getPresenter().sharePurchaseResult();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on each resume, so the presenter's openCart runs every time the screen comes back
        // to the foreground.
        getPresenter().openCart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        // Only the recommend button is handled; clicks from any other view are ignored.
        if (view.getId() == com.telvilia.mobile.domain.checkout.R.id.today_recommend_button) {
            goToMainWithFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }
}
