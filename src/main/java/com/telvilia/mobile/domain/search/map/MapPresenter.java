package com.telvilia.mobile.domain.search.map;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Keeps one SearchMapModel across responses. Each success updates it and passes the same instance
 * to the view.
 */
public class MapPresenter extends MvpBasePresenterModel<SearchMapView, SearchMapModel> {
    // 데이타 요청 관리
    private MapApiHandler apiHandler;

    // 마지막 요청 xy 좌표 (현재 좌표와 값 비교를 위한 캐시)
    private LatLng lastSouthwest = new LatLng(0, 0);
    /**
     * Both corners start at (0, 0), so the first bounded request goes through unless one of its
     * corners is exactly that point.
     */
    private LatLng lastNortheast = new LatLng(0, 0);

    private MapApiHandler.MapApiListener apiListener = new MapApiHandler.MapApiListener() {
        // 데이타 로드에 실패할 경우 메시지 출력
        @Override
        public void onError() {
            getView().showLoadFailure();
        }

        // 데이타 로드에 성공한 경우
        @Override
        public void onSuccess(Object object) {
            DealListVO vo = (DealListVO) object;

            // 모델 업데이트
            getModel().update(vo);

            // 모델을 액티비티에 전달
            getView().showSearchResult(getModel());
        }
    };

    @Override
    public void attachView(@NonNull SearchMapView view) {
        super.attachView(view);

        // The handler is created once, and attaching again reuses it.
        if (this.apiHandler == null) {
            apiHandler = new MapApiHandler(apiListener);
        }
    }

    public void release() {
        apiHandler.cancelRequest();
    }

    @Override
    protected SearchMapModel createModel() {
        return new SearchMapModel();
    }

    /**
     * 서버에서 상품 데이타를 받아오는 함수
     */
    public void loadDeals(String keyword, LatLng southwest, LatLng northeast, List<MapCategoryTypeVO> categories) {
        // With a null keyword nothing is sent and the view gets no callback.
        if (keyword == null) return; // keyword 없으면 요청 실패

        /**
         * 위도, 경도가 null 일 경우 새로고침
         */
        if (southwest == null || northeast == null) {
            // 새로고침을 하는 경우 좌표와 카테고리는 null 전달.
            apiHandler.requestProducts(keyword, null, null, null);
            return;
        }

        // 좌표가 같은 경우에도 무시
        if (lastSouthwest.equals(southwest) || lastNortheast.equals(northeast)) {
            // A match on either corner alone skips the request.
            return;
        }

        // With no category selected, nothing is sent and the last corners stay as they were.
        if (CollectionUtil.isNotEmpty(categories)) {
            lastSouthwest = southwest;
            lastNortheast = northeast;
            apiHandler.requestProducts(keyword, southwest, northeast, categories);
        }
    }
}
