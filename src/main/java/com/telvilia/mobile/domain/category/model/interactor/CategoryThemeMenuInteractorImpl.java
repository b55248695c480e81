/*
 * Fetches theme categories over HTTP and reports them through a ThemeCategoryCallback.
 * loadThemeMenu stores the callback and starts a request only when none exists or the previous one
 * has finished. The class is also the request's response handler, so onResponse and
 * onErrorResponse forward to whichever callback was stored last.
 */
package com.telvilia.mobile.domain.category.model.interactor;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class CategoryThemeMenuInteractorImpl extends HttpResponseCallback<JsonDealList> implements CategoryThemeMenuInteractor {
    private IRequest<JsonDealList> request;
    private ThemeCategoryCallback callback;
    /**
     * Only values of zero or more are sent as a category id by createRequest; the initial -1 means
     * no id is attached.
     */
    private int categoryId = -1;
    private final DeviceUser deviceUser;

    public CategoryThemeMenuInteractorImpl(DeviceUser deviceUser) {
        this.deviceUser = deviceUser;
    }

    private IRequest<JsonDealList> createRequest(String path) {
        Network checker = Network.create(path, JsonDealList.class)
                .setBaseUrl(NetworkUtil.getBaseUrl())
                .addHeaders(deviceUser.getHeaders());
        if (categoryId >= 0) {
            checker.setCategoryId(categoryId);
        }

        return checker.build();
    }

    @Override
    public void loadThemeMenu(ThemeCategoryCallback callback) {
        this.callback = callback;

        // While a request is still running, a second call only replaces the callback, so the
        // pending response goes to the newest caller and no duplicate request is sent.
        if (request == null || request.isFinished()) {
            request = createRequest("/v3/categories/themeCategories");
            request.execute(this);
        }
    }

    @Override
    public void onErrorResponse(HttpNetworkError httpNetworkError) {
        // A network failure carries no server result code, so both error arguments are null.
        callback.onError(null, null);
    }

    @Override
    public void onResponse(JsonDealList result) {
        // Success needs code RET0000 and a DealListVO payload. Code RET8800 is passed on as an
        // error. Any other code, or RET0000 with another payload type, reaches neither callback
        // method.
        if ("RET0000".equals(result.getrCode()) && result.getRdata() instanceof DealListVO) {
            callback.onCategoriesLoaded(((DealListVO) result.getRdata()).getCategoryList());

        } else if ("RET8800".equals(result.getrCode())) {
            callback.onError(result.getrCode(), result.getrMessage());
        }
    }
}
