/*
 * Presenter for the A/B test engineering screen. Its model gets the saved mode and version label
 * when it is created. Binding a view shows those values and starts both list fetches. The user can
 * then reset the server-side override, restore production mode, or apply selected overrides. The
 * last two write RUN_MODE to shared preferences. The three actions clear the file cache and hide
 * the view's progress. resetUserOverride and applyOverride do so only after the network call
 * succeeds; restoreProduction does so at once.
 */
package com.telvilia.mobile.domain.eng.presenter;

import com.telvilia.mobile.common.application.preference.CoupangSharedPref;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestContainerDataVO;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestContainerViewData;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestItemDataVO;
import com.telvilia.mobile.domain.eng.model.ABTestMvpEngModel;
import com.telvilia.mobile.domain.eng.model.interactor.EngABTestNetworkInteractor;
import com.telvilia.mobile.domain.eng.model.interactor.EngInfoInteractor;
import com.telvilia.mobile.domain.eng.model.source.CacheFileDataStore;
import com.telvilia.mobile.domain.eng.view.ABTestEngView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ABTestMvpEngPresenter extends MvpBasePresenterModel<ABTestEngView, ABTestMvpEngModel> {
    private final EngInfoInteractor infoInteractor;
    private final EngABTestNetworkInteractor networkInteractor;
    private final CacheFileDataStore cacheDataStore;

    /**
     * All three collaborators are injected, so tests can pass stubs for the network, info source
     * and cache.
     */
    public ABTestMvpEngPresenter(EngInfoInteractor infoInteractor, EngABTestNetworkInteractor networkInteractor, CacheFileDataStore cacheFileDataStore) {
        super();

        this.infoInteractor = infoInteractor;
        this.networkInteractor = networkInteractor;
        this.cacheDataStore = cacheFileDataStore;
    }

    @Override
    protected void updateView() {
    }

    @Override
    protected ABTestMvpEngModel createModel() {
        // Mode and version are read once, here; later preference changes are not reflected until a
        // new model is created.
        final ABTestMvpEngModel model = new ABTestMvpEngModel();
        model.setMode(infoInteractor.getSavedMode());
        model.setVersion(infoInteractor.getVersionLabel());
        return model;
    }

    @Override
    public void bindView(ABTestEngView view) {
        super.bindView(view);

        // The mode string is passed to showError and the version label to showMessage.
        this.view().showError(this.model().getMode());
        this.view().showMessage(this.model().getVersion());

        // Both fetches run in parallel and each calls showTests with its own converted list when
        // it returns. Errors produce no view update.
        networkInteractor.fetchItems(new EngABTestNetworkInteractor.NetworkResponseCallback<List<ABTestItemDataVO>>() {
            @Override
            public void onSuccess(List<ABTestItemDataVO> response) {
                List<ABTestContainerViewData> containerViewDataList = new ArrayList<>();

                // Each item is wrapped one to one, so an empty response list still calls showTests
                // with an empty list.
                for (ABTestItemDataVO abTestItemData : response) {
                    containerViewDataList.add(new ABTestContainerViewData(abTestItemData));
                }

                view().showTests(containerViewDataList);
            }

            @Override
            public void onError(HttpNetworkError error) {
                // not implemented
            }
        });

        networkInteractor.fetchContainers(new EngABTestNetworkInteractor.NetworkResponseCallback<List<ABTestContainerDataVO>>() {
            @Override
            public void onSuccess(List<ABTestContainerDataVO> response) {
                List<ABTestContainerViewData> containerViewDataList = new ArrayList<>();

                for (ABTestContainerDataVO containerData : response) {
                    containerViewDataList.add(new ABTestContainerViewData(containerData));
                }

                view().showTests(containerViewDataList);
            }

            @Override
            public void onError(HttpNetworkError error) {
                // not implemented
            }
        });
    }

    public void resetUserOverride() {
        networkInteractor.deleteManualUser(new EngABTestNetworkInteractor.NetworkResponseCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                // 해당 userId의 test override 삭제 성공 했으므로, 캐시 데이터 삭제
                cacheDataStore.clear();
                view().hideProgress();
            }

            @Override
            public void onError(HttpNetworkError error) {
                // not implemented
            }
        });
    }

    public void restoreProduction() {
        CoupangSharedPref pref = CoupangSharedPref.getInstance();

        // This runs synchronously with no network call: the mode is written, then the cache is
        // cleared and progress hidden in that order.
        pref.putString("RUN_MODE", "production");
        cacheDataStore.clear();
        view().hideProgress();
    }

    public void applyOverride(List<ABTestContainerViewData> overrideData) {
        CoupangSharedPref pref = CoupangSharedPref.getInstance();

        // RUN_MODE becomes "test" before the request is sent, so it stays "test" even if the
        // override request fails or is skipped by the interactor's pending-request guard.
        pref.putString("RUN_MODE", "test");

        networkInteractor.setTestOverride(
                this.buildOverrideJson(overrideData),
                new EngABTestNetworkInteractor.NetworkResponseCallback<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        // Override 성공 했으므로 캐시 데이터 삭제
                        cacheDataStore.clear();
                        view().hideProgress();
                    }

                    @Override
                    public void onError(HttpNetworkError error) {
                        // not implemented
                    }
                }
        );
    }

    /**
     * Collects each item's changed selection into one JSON object keyed by the selected key.
     */
    private String buildOverrideJson(List<ABTestContainerViewData> overrideData) {
        // A null or empty list yields "{}" without building a JSONObject.
        if (overrideData == null || overrideData.isEmpty()) {
            return "{}";
        }

        JSONObject obj = new JSONObject();

        for (ABTestContainerViewData viewData : overrideData) {
            ABTestContainerViewData.SelectedABTestData changedData = viewData.getChangedABTestData();

            // Items with no changed selection add nothing, so a list where none changed also
            // yields "{}".
            if (changedData == null) {
                continue;
            }

            try {
                // String.valueOf turns a key of 7 into "7". A later item with the same key
                // overwrites the earlier value, so the last selection wins. For keys 7 and 9 with
                // values "B" and "A" the output is {"7":"B","9":"A"}, in no guaranteed order.
                obj.put(String.valueOf(changedData.getSelectedKey()), changedData.getSelectedValue());
            } catch (JSONException e) {
                // Not implemented
            }
        }

        return obj.toString();
    }
}
