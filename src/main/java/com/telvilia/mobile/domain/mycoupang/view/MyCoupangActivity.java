/*
 * Hosts MyCoupangFragment instances in the main body frame of a web-view layout. The root page
 * goes in through showRootFragment and popups are added on top as back stack entries. Back
 * handling tries web history first, then the fragment back stack, then finishes the activity. The
 * launch intent is routed once, in onCreate, to a menu action, a menu page or a deep link.
 * Inspection results come back from the presenter as a dialog, and a finishing result sends a kill
 * broadcast.
 */
package com.telvilia.mobile.domain.mycoupang.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telvilia.mobile.common.inspection.InspectionContext;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.share.picker.PickerResultEvent;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangSchemeUtil;
import com.telvilia.mobile.domain.mycoupang.common.dto.MyCoupangIntentDTO;
import com.telvilia.mobile.domain.mycoupang.common.marker.MyCoupangActivityMarker;
import com.telvilia.mobile.domain.mycoupang.model.interactor.InspectionWebViewInteractor;
import com.telvilia.mobile.domain.mycoupang.model.interactor.MyCoupangWiseLogInteractor;
import com.telvilia.mobile.domain.mycoupang.presenter.MyCoupangActivityPresenter;
import com.telvilia.mobile.domain.mycoupang.presenter.MyCoupangEventListener;
import com.telvilia.mobile.domain.notification.common.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver;
import com.telvilia.mobile.domain.notification.common.badge.CartCountViewUtil;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;

public final class MyCoupangActivity extends CommonActivity<MyCoupangActivityMvpView, MyCoupangActivityPresenter>
        implements MyCoupangActivityMvpView, MyCoupangEventListener, MyCoupangActivityMarker, InspectionContext, CartCountMvpView {
    @NonNull
    private final PushBehavior pushBehavior;

    public MyCoupangActivity() {
        // Fetched once at construction. Its push-enabled flag is passed to deep-link handling.
        pushBehavior = ModuleManager.get(NotificationModule.PUSH_BEHAVIOR_PROVIDER).get();
    }

    @Override
    public String getScreenName() {
        return "MyCoupang";
    }

    @Override
    protected int getLayoutResId() {
        return com.telvilia.mobile.domain.webview.common.R.layout.webview_activity;
    }

    @Override
    protected void registerObservers() {
        // The observer is given this activity as its CartCountMvpView, so updates arrive through
        // showCartCount.
        addObserver(new CartCountObserver(this));
    }

    private void sendKillBroadcast() {
        // The broadcast carries the action "kill" and a fixed MIME type. It is sent only when a
        // finishing inspection dialog is confirmed.
        final Intent intent = new Intent("kill");
        intent.setType("com.telvilia.mobile/killAll");
        sendBroadcast(intent);
    }

    @Override
    public void showRootFragment() {
        final MyCoupangFragment fragment = MyCoupangFragment.newInstance();
        // Routes the fragment's back requests to onBackRequested.
        fragment.setEventListener(this);

        FragmentUtil.replace(this, com.telvilia.mobile.domain.webview.common.R.id.frame_main_body, fragment);

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                final FragmentManager manager = getSupportFragmentManager();

                if (manager != null) {
                    final Fragment fragment = manager.findFragmentById(com.telvilia.mobile.domain.webview.common.R.id.frame_main_body);
                    if (fragment instanceof MyCoupangFragment) {
                        ((MyCoupangFragment) fragment).refreshState();
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public MyCoupangActivityPresenter createPresenter() {
        // InspectionWebViewInteractor gets this activity as its context along with the device
        // user. The log interactor gets the referrer store.
        final MyCoupangActivityPresenter presenter =
                new MyCoupangActivityPresenter(
                        ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                        new MyCoupangWiseLogInteractor(
                                ModuleManager.get(CommonModule.REFERRER_STORE)
                        ),
                        new InspectionWebViewInteractor(
                                this, ModuleManager.get(CommonModule.DEVICE_USER)
                        )
                );
        // Registration lets the presenter's ON_START method log the page view.
        addObserver(presenter);

        return presenter;
    }

    /**
     * Handles an intent in a fixed order. A non-null menu extra ends processing even when it is
     * not recognised. With no menu, a missing URI ends processing. Next, a menu page named by the
     * URI's menu query parameter is tried. Only if that opens nothing is the URI treated as a deep
     * link.
     */
    private void handleIntent(Intent intent) {
        final MyCoupangIntentDTO intentDTO = MyCoupangIntentUtil.parseIntent(intent);

        if (intentDTO.getMenu() != null) {
            // Only this one menu value triggers an action; any other non-null value is silently
            // ignored.
            if ("ROCKETPAY_MANAGEMENT".equals(intentDTO.getMenu())) {
                MyCoupangIntentUtil.openRocketPayManagement(this);
            }

            // 다른 기능 없으므로 리턴
            return;
        }

        if (intentDTO.getUri() == null) {
            // 딥링크도 아니면 리턴
            return;
        }

        final Uri uri = intentDTO.getUri();

        if (MyCoupangIntentUtil.openMenuPage(this, uri, uri.getQueryParameter("menu"))) {
            // 메뉴 페이지를 열었으므로 리턴
            return;
        }

        // Deeplink 스키마 적용
        MyCoupangSchemeUtil.handleDeepLink(this, uri.toString(), pushBehavior.isPushEnabled());
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager() == null) {
            return;
        }

        final Fragment fragment = getSupportFragmentManager().findFragmentById(com.telvilia.mobile.domain.webview.common.R.id.frame_main_body);

        if (!(fragment instanceof MyCoupangFragment)) {
            return;
        }

        final MyCoupangFragment myCoupangFragment = (MyCoupangFragment) fragment;

        if (myCoupangFragment.canGoBack()) {
            myCoupangFragment.goBack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();

        // The right-swipe exit is applied after the base finish, matching the left-swipe enter set
        // in onCreate.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.applyTransition(
                this,
                ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        // The launch intent is handled here, once, after the base setup.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both the back key and the clear key go through the same back handling as onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK ||
                keyCode == KeyEvent.KEYCODE_CLEAR) {
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Only one request code is handled. Every result still reaches the base implementation
        // first.
        switch (requestCode) {
            case 64975: { //android pickerSheet event
                // The result code and data are wrapped in a PickerResultEvent and posted to the
                // sharer picker event manager.
                ModuleManager.get(CommonUiModule.SHARER_PICKER_EVENT_MANAGER).post(new PickerResultEvent(resultCode, data));
                break;
            }
        }
    }

    @Override
    public void onBackRequested() {
        onBackPressed();
    }

    @Override
    public void showInspectionDialog() {
        getPresenter().startInspection();
    }

    @Override
    public void showConfirmDialog(boolean isFinish, String title, String message) {
        // For a finishing result, confirming sends the kill broadcast and finishes this activity.
        // Otherwise no click action is passed to the dialog.
        final DialogInterface.OnClickListener clickListener = isFinish ? new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                sendKillBroadcast();
                finish();
            }
        } : null;

        CommonDialog.show(this, title, message, R.string.str_identify, -1, clickListener);
    }

    @Override
    public void cancelInspection() {
        getPresenter().stopInspection();
    }

    @Override
    public void showCartCount(long cartCount) {
        CartCountViewUtil.updateCartCount(this, cartCount);
    }

    // 팝업
    @Override
    public void openPopUp(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isPopUp", true);

        final MyCoupangFragment fragment = MyCoupangFragment.newInstance(bundle);
        fragment.setEventListener(this);

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.common_activity_bottom_open_faster, 0, 0, 0)
                .add(com.telvilia.mobile.domain.webview.common.R.id.frame_main_body, fragment, MyCoupangFragment.class.getSimpleName())
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
