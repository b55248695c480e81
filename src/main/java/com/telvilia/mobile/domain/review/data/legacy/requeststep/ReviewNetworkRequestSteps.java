/*
 * Provides the shared request pipeline for legacy review API calls. A subclass supplies the path,
 * HTTP method, query parameters and response class, and the final methods here turn them into an
 * HttpRequestVO, build the interceptor chain and send the outcome to an optional Callback. A
 * result is handled in two steps: loadModel stores the parsed response in a field, and loadView
 * later hands that stored object to Callback.onSuccess. A failure goes to Callback.onFail first
 * and falls back to the inherited common handling when the callback declines it or is absent.
 */
package com.telvilia.mobile.domain.review.data.legacy.requeststep;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.step.CommonNetworkRequestSteps;
import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewApiInteractor;
import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewNetworkProcessHolder;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public abstract class ReviewNetworkRequestSteps extends CommonNetworkRequestSteps {
    /**
     * Holds the last response passed to loadModel; loadView reads it, so if loadView runs before
     * any loadModel the success callback receives null.
     */
    private Object model;
    private List<Interceptor> interceptors;
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private ReviewNetworkProcessHolder processHolder;
    private final NetworkUtilProvider networkUtilProvider;
    private final EcommerceAbnormalApiValidationInterceptor abnormalApiInterceptor;

    public Callback callback;

    public ReviewNetworkRequestSteps(ReviewNetworkProcessHolder holder, NetworkUtilProvider networkUtilProvider, Callback callback) {
        this.processHolder = holder;
        this.networkUtilProvider = networkUtilProvider;
        this.callback = callback;
        // Only a ReviewApiInteractor holder contributes an abnormal-API interceptor; any other
        // holder leaves the field null, and createRequestFactory then skips it.
        if (holder instanceof ReviewApiInteractor) {
            abnormalApiInterceptor = ((ReviewApiInteractor)holder).createAbnormalApiInterceptor();
        } else {
            abnormalApiInterceptor = null;
        }
    }

    public interface Callback {
        /* 실패시 뷰에서 제어하기 위한 콜백, true를 리턴하면 CommonNetworkRequestSteps내의
         * common alert을 표시하지 않음 */
        boolean onFail(String errorCode, String message);
        /* 성공시 콜백 */
        void onSuccess(Object data);
    }

    /**
     * provide QueryParams
     */
    protected abstract List buildQueryParams();

    /**
     * @return url path 반환
     */
    protected abstract String getUrlPath();

    /**
     * 요청 메소드 지정
     */
    protected abstract HttpMethod getHttpMethod();

    /**
     * http response model class 반환
     */
    protected abstract Class getResponseClass();

    /* options 별도로 설정하지 않음 */
    @Override
    public RequestFactory createRequestFactory() {
        RequestFactory.Builder builder = new RequestFactory.Builder();
        // Interceptors are added in a fixed order: the device user's invalid-token handler first,
        // then the entries of interceptors when the list is non-empty, then the abnormal-API
        // interceptor when one exists.
        builder.addInterceptor(deviceUserLazy.getModule().getInvalidTokenHandler());
        if (CollectionUtil.isNotEmpty(interceptors)) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        if (abnormalApiInterceptor != null) {
            builder.addInterceptor(abnormalApiInterceptor);
        }
        return builder.build();
    }

    @Override
    public final HttpRequestVO getHttpRequestVO() {
        HttpRequestVO vo;
        vo = null;
        // The subclass hooks run in this order: buildQueryParams, getUrlPath, getResponseClass,
        // then getHttpMethod. Any exception is only logged. The method returns null if it fails
        // before vo is assigned, or a partly configured vo if it fails after that.
        try {
            List params = buildQueryParams();
            vo = networkUtilProvider.getHttpRequestVO(getUrlPath(), getResponseClass(), false, false, params);
            vo.setProcess(processHolder.getNetworkProcess());
            vo.setMethod(getHttpMethod());
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
        return vo;
    }

    @Override
    public final void loadFailView(Context context, String errorCode, String message) {
        if (callback != null) {
            // If onFail throws, the exception message is passed to L.c and the common failure
            // handling is not run.
            try {
                if (!callback.onFail(errorCode, message)) {
                    /* callback을 통해 화면에서 처리하지 않았다면 공통 에러처리로
                     * 처리가 되게 하기 위함 */
                    super.loadFailView(context, errorCode, message);
                }
            } catch (Exception e) {
                L.c(context, e.getMessage());
            }
        }
        else {
            /* callback 미설정시 실패 처리 */
            super.loadFailView(context, errorCode, message);
        }
    }

    @Override
    public final void loadModel(Object model, HttpRequestVO requestVO) {
        this.model = model;
    }

    @Override
    public final void loadView(HttpRequestVO requestVO) {
        /* success 처리 */
        if (requestVO != null && requestVO.isRetryable() && callback != null) {
            // This branch runs only when requestVO is non-null, its isRetryable() returns true and
            // a callback is set; an exception from onSuccess is caught and logged so it does not
            // propagate.
            try {
                callback.onSuccess(model);
            } catch (Exception e) {
                L.d(getClass().getSimpleName(), e.getMessage());
            }
        }
    }
}
