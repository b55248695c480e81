/*
 * Turns keyword and map-area requests into API calls and feeds the results back to the bound view
 * through one shared model. bindView must run first: it creates the API handler once, wired to a
 * listener that, on success, updates the model from the deal list and passes it to updateMapView,
 * and on failure calls showFailView. loadMapData throttles area requests by remembering the last
 * corners sent, and release cancels the handler's request.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class MapPresenter extends MvpBasePresenterModel<SearchMapView, SearchMapModel> {
    /**
     * Corners of the last area request; both start at (0,0), so the first real area differs from
     * them.
     */
    private LatLng lastSouthwest = new LatLng(0, 0);
    private LatLng lastNortheast = new LatLng(0, 0);
    private final UrlParamsBuilderProvider urlParamsBuilderProvider;
    private final NetworkUtilProvider networkUtilProvider;

    public MapPresenter(UrlParamsBuilderProvider urlParamsBuilderProvider, NetworkUtilProvider networkUtilProvider) {
        this.urlParamsBuilderProvider = urlParamsBuilderProvider;
        this.networkUtilProvider = networkUtilProvider;
    }

    @Override
    public void bindView(SearchMapView view) {
        super.bindView(view);
        // Binding again keeps the existing handler instead of creating a second one.
        if (apiHandler == null) {
            apiHandler = new MapApiHandler(apiListener, urlParamsBuilderProvider, networkUtilProvider);
        }
    }

    private MapApiHandler apiHandler;
    private MapApiHandler.MapApiListener apiListener = new MapApiHandler.MapApiListener() {
        @Override
        public void loadFailMapData() {
            getView().showFailView();
        }

        @Override
        public void successGetMapData(Object dealListVO) {
            DealListVO vo = (DealListVO) dealListVO;
            // The model is updated before the view reads it, and the same model instance goes to
            // the view each time.
            getModel().updateFromDealList(vo);
            getView().updateMapView(getModel());
        }
    };

    /**
     * A null keyword sends nothing. With both corners given, a request goes out only when both
     * differ from the last sent pair and the legends are non-empty; with either corner null, an
     * unbounded keyword request always goes out. Example: after (0,0) and (0,0), corners
     * (37.1,126.9) and (37.6,127.2) with one legend are sent; if only the northeast corner then
     * moves, nothing is sent.
     */
    public void loadMapData(String keyword, LatLng southwest, LatLng northeast, List selectedLegends) {
        if (keyword == null) return;

        if (southwest != null && northeast != null) {
            if (!lastSouthwest.equals(southwest) && !lastNortheast.equals(northeast)
                    && CollectionUtil.isNotEmpty(selectedLegends)) {
                lastSouthwest = southwest;
                lastNortheast = northeast;

                apiHandler.requestMapData(keyword, southwest, northeast, selectedLegends);
            }
        } else {
            apiHandler.requestMapData(keyword, null, null, null);
        }
    }

    @Override
    protected SearchMapModel createModel() {
        return new SearchMapModel();
    }

    public void release() {
        // Needs bindView to have run first, since the handler is created there.
        apiHandler.cancelRequest();
    }
}
