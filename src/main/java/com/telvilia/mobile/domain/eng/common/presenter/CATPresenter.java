/*
 * Drives the engineering-mode screen. It makes sure the engineering session is valid, asks the
 * view for the engineering settings and applies them to app-wide state. In test run mode with sync
 * enabled, it then pushes default A/B test selections to the server before telling the view it is
 * done. The steps chain through callbacks: checkEngMode, an optional session update, fetchEngInfo,
 * applyEngInfo, then either onEngModeApplied directly or syncAbTests, loadTests, loadContainers,
 * uploadOverrides and finally onEngModeApplied. A network failure at any step shows an error
 * message and ends the chain without onEngModeApplied.
 */
package com.telvilia.mobile.domain.eng.common.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.files.preference.CoupangSharedPref;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.domain.eng.common.ABTestUtil;
import com.telvilia.mobile.domain.eng.common.EngMode;
import com.telvilia.mobile.domain.eng.common.EngUtil;
import com.telvilia.mobile.domain.eng.common.R;
import com.telvilia.mobile.domain.eng.common.interactor.EngABTestNetworkInteractor;
import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestContainerDataVO;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestContainerViewData;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestItemDataVO;
import com.telvilia.mobile.domain.eng.common.model.CATModel;
import com.telvilia.mobile.domain.eng.common.model.EngInfo;
import com.telvilia.mobile.domain.eng.common.view.CATView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.ArrayList;
import java.util.List;

public class CATPresenter extends MvpBasePresenterModel<CATView, CATModel> {
    /**
     * Resolved lazily from the module manager on first get, which happens in applyEngInfo.
     */
    private final ModuleLazy<EngModeWrapper> engModeLazy = new ModuleLazy<>(CommonModule.ENG_MODE);

    private final EngABTestNetworkInteractor interactor;

    public CATPresenter(@NonNull EngABTestNetworkInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * Second step of the A/B load. It appends one row per container to the list that already holds
     * the test rows, so the callback sees tests first, then containers. A failure here discards
     * the test rows and stops the chain.
     */
    private void loadContainers(final EngABTestNetworkInteractor.ABTestContainerDataListCallback callback, final List<ABTestContainerViewData> viewDataList) {
        interactor.fetchContainers(
                new EngABTestNetworkInteractor.NetworkResponseCallback<List<ABTestContainerDataVO>>() {
                    @Override
                    public void onSuccess(List<ABTestContainerDataVO> result) {
                        for (ABTestContainerDataVO vo : result) {
                            viewDataList.add(new ABTestContainerViewData(vo));
                        }
                        callback.onLoaded(viewDataList);
                    }

                    @Override
                    public void onError(HttpNetworkError networkError) {
                        getView().showMessage(R.string.engmode_network_error);
                    }
                });
    }

    private void loadTests(final EngABTestNetworkInteractor.ABTestContainerDataListCallback callback) {
        interactor.fetchTests(new EngABTestNetworkInteractor.NetworkResponseCallback<List<ABTestItemDataVO>>() {
            @Override
            public void onSuccess(List<ABTestItemDataVO> result) {
                // A fresh list for each load, so rows from an earlier sync are not carried over.
                final List<ABTestContainerViewData> viewDataList = new ArrayList<>();
                for (ABTestItemDataVO vo : result) {
                    viewDataList.add(new ABTestContainerViewData(vo));
                }
                loadContainers(callback, viewDataList);
            }

            @Override
            public void onError(HttpNetworkError networkError) {
                getView().showMessage(R.string.engmode_network_error);
            }
        });
    }

    /**
     * The view supplies the settings. A SecurityException from it is reported as a signing-key
     * warning, and nothing is applied.
     */
    private void fetchEngInfo() {
        try {
            applyEngInfo(getView().getEngInfo());
        } catch (SecurityException e) {
            getView().showMessage(R.string.engmode_invalid_signing_key_warning_text);
        }
    }

    /**
     * Writes the settings to app-wide state first, so they are in place before the A/B sync starts
     * or the view is notified.
     */
    private void applyEngInfo(EngInfo engInfo) {
        engModeLazy.get().setEngMode(engInfo.getEngMode());
        if (engInfo.shouldShowNotice()) {
            getView().showNotice();
        }
        EngMode.TEST_CATEGORY.setValue(engInfo.getTestCategory());
        CoupangSharedPref.getInstance().putString("RUN_MODE", engInfo.getRunMode());

        // A/B test overrides are only synced in test run mode
        if (engInfo.getRunMode().equals("test") && engInfo.isAbTestSyncEnabled()) {
            syncAbTests();
        } else {
            getView().onEngModeApplied();
        }
    }

    private void syncAbTests() {
        loadTests(new EngABTestNetworkInteractor.ABTestContainerDataListCallback() {
            @Override
            public void onLoaded(List<ABTestContainerViewData> containerViewDataList) {
                // Default variants are marked on the rows before the selection JSON is built from
                // those same rows.
                ABTestUtil.selectDefaultVariants(containerViewDataList);
                uploadOverrides(containerViewDataList);
            }
        });
    }

    private void uploadOverrides(List<ABTestContainerViewData> containerViewDataList) {
        final String selectionJson = ABTestUtil.buildSelectionJson(containerViewDataList);
        // The view gets onEngModeApplied only after the server accepts the override. If an earlier
        // override request is still running, this call is dropped and no callback arrives.
        interactor.overrideTestGroup(selectionJson, new EngABTestNetworkInteractor.NetworkResponseCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                getView().onEngModeApplied();
            }

            @Override
            public void onError(HttpNetworkError networkError) {
                getView().showMessage(R.string.engmode_network_error);
            }
        });
    }

    /**
     * Entry point. The expiry check runs once, and its result decides whether to refresh and is
     * also passed to the update call. An unauthenticated or expired session is refreshed before
     * the settings are read, and a failed refresh shows a not-authorized message.
     */
    public void checkEngMode() {
        final boolean isExpired = EngUtil.isSessionExpired();
        if (!EngSharedPref.isAuthenticated() || isExpired) {
            EngUtil.executeSessionUpdate(new EngUtil.EngModeNetworkCallback() {
                @Override
                public void onFailure() {
                    getView().showMessage(R.string.engmode_network_not_authorized);
                }

                @Override
                public void onSuccess() {
                    fetchEngInfo();
                }
            }, isExpired, true);
        } else {
            fetchEngInfo();
        }
    }

    /**
     * Supplies the MVP base class with a new CATModel; nothing in this presenter reads it.
     */
    @Override
    protected CATModel createModel() {
        return new CATModel();
    }
}
