/*
 * Implements SdpMainInteractor by turning each load into an SdpRequest run on the inherited
 * networkHelper. Small static notify helpers route the delivered object to the matching Callback
 * method. The progress handler and dialog helper given to the constructor are kept for the
 * object's lifetime, but only the product detail request uses them. Success helpers check the
 * delivered object's type before casting; error helpers drop the error detail and pass at most the
 * code.
 */
package com.telvilia.mobile.domain.sdp.model;

import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.domain.sdp.common.model.ErrorCallback;
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.domain.sdp.common.model.dto.EnhancedPdpProductDetailPageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonOosRestockVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonProductDetailPageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.RestockPopupVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpDialogHelperInterface;
import com.telvilia.mobile.domain.sdp.internal.SdpInteractor;
import com.telvilia.mobile.domain.sdp.vo.BrandAttributeContainerEntity;
import com.telvilia.mobile.domain.sdp.vo.JsonBrandAttributeListEntity;
import com.telvilia.mobile.domain.sdp.vo.JsonVendorItem;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.core.callback.Interceptor;

public class SdpMainInteractorImpl extends SdpInteractor implements SdpMainInteractor {
    private NetworkProgressHandler progressHandler;
    private SdpDialogHelperInterface dialogHelper;

    public SdpMainInteractorImpl(int landingPageId, NetworkProgressHandler progressHandler, SdpDialogHelperInterface dialogHelperInterface) {
        super(landingPageId);
        this.progressHandler = progressHandler;
        this.dialogHelper = dialogHelperInterface;
    }

    @Override
    public void loadProductDetail(SdpLandingParam sdpLandingParam, Interceptor interceptor, Callback callback) {
        SdpRequest.Builder.create()
                .url(sdpLandingParam.getUrl())
                .httpMethod(sdpLandingParam.getHttpMethod())
                .responseType(JsonProductDetailPageVO.class)
                .interceptor(interceptor)
                .dialogHelper(dialogHelper)
                .progressHandler(progressHandler, !sdpLandingParam.isSilent())
                .callback(o -> {
                    notifyProductDetail(callback, o);
                })
                .errorCallback((ErrorCallback) (code, errorCode) -> {
                    notifyProductDetailError(callback, code, errorCode);
                })
                .build()
                .execute(networkHelper);
    }

    private static void notifyProductDetail(Callback callback, Object o) {
        if (o instanceof EnhancedPdpProductDetailPageVO) {
            callback.onProductDetail((EnhancedPdpProductDetailPageVO) o);
        }
    }

    private static void notifyProductDetailError(Callback callback, String code, String errorCode) {
        // Only code reaches the caller; errorCode is discarded.
        callback.onProductDetailError(code);
    }

    @Override
    public void loadVendorItem(String url, Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        SdpRequest.Builder.create()
                .url(url)
                .responseType(JsonVendorItem.class)
                .callback(o -> {
                    notifyVendorItem(callback, o);
                })
                .build()
                .execute(networkHelper);
    }

    private static void notifyVendorItem(Callback callback, Object o) {
        if (o instanceof VendorItemVO) {
            callback.onVendorItem((VendorItemVO) o);
        }
    }

    @Override
    public void loadBrandAttributes(String url, Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        SdpRequest.Builder.create()
                .url(url)
                .responseType(JsonBrandAttributeListEntity.class)
                .callback(o -> {
                    notifyBrandAttributes(callback, o);
                })
                .errorCallback((ErrorCallback) (code, errorCode) -> {
                    notifyBrandAttributesError(callback, code, errorCode);
                })
                .build()
                .execute(networkHelper);
    }

    private static void notifyBrandAttributes(Callback callback, Object o) {
        if (o instanceof BrandAttributeContainerEntity) {
            callback.onBrandAttributes((BrandAttributeContainerEntity) o);
        }
    }

    private static void notifyBrandAttributesError(Callback callback, String code, String errorCode) {
        // onBrandAttributesError takes no arguments, so both code and errorCode are discarded.
        callback.onBrandAttributesError();
    }

    @Override
    public void loadOosRestock(String url, Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        SdpRequest.Builder.create()
                .url(url)
                .httpMethod(HttpMethod.POST)
                .responseType(JsonOosRestockVO.class)
                .callback(o -> {
                    notifyRestockPopup(url, callback, o);
                })
                .errorCallback((ErrorCallback) (code, errorCode) -> {
                    notifyRestockError(callback, code, errorCode);
                })
                .build()
                .execute(networkHelper);
    }

    private static void notifyRestockPopup(String url, Callback callback, Object o) {
        if (o instanceof RestockPopupVO) {
            RestockPopupVO popupVO = (RestockPopupVO) o;
            // The request URL is written into the delivered popup object itself before it is
            // handed on, so the receiver sees which URL produced it.
            popupVO.url = url;
            callback.onRestockPopup(popupVO);
        }
    }

    private static void notifyRestockError(Callback callback, String code, String errorCode) {
        // The error details are dropped; the receiver only learns that the restock request failed.
        callback.onRestockError();
    }
}
