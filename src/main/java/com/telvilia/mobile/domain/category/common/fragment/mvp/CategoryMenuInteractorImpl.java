/*
 * Loads the category menu over HTTP and reports to one stored callback. The service URL comes from
 * shared network preferences, and the request carries the device user's headers and an optional
 * page. This object receives the HTTP response itself and turns it into callback calls. A blank
 * URL ends the load at once, without sending a request.
 */
package com.telvilia.mobile.domain.category.common.fragment.mvp;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class CategoryMenuInteractorImpl extends HttpResponseCallback<JsonDealList> implements CategoryMenuInteractor {
    private final CoupangNetwork coupangNetwork;
    private final DeviceUser deviceUser;
    private IRequest<JsonDealList> request;
    private CategoryCallback callback;
    /**
     * -1 means no page was chosen, so createRequest leaves the page unset; any value of zero or
     * more is sent with the request.
     */
    private int position = -1;

    public CategoryMenuInteractorImpl(@NonNull CoupangNetwork coupangNetwork, @NonNull DeviceUser deviceUser) {
        this.coupangNetwork = coupangNetwork;
        this.deviceUser = deviceUser;
    }

    @Override
    public void setPage(int position) {
        this.position = position;
    }

    @Override
    public void loadCategories(CategoryCallback callback) {
        // Kept in a field because results arrive later through onResponse and onError; a second
        // call replaces it, so replies to an earlier request go to the newest callback.
        this.callback = callback;
        final String url = NetworkSharedPref.getServiceRequestUris().getCategoriesHome();
        if (StringUtil.isEmpty(url)) {
            // With no URL only onLoadFinished is sent; onLoadStarted is not called first.
            callback.onLoadFinished();
            return;
        }
        callback.onLoadStarted();
        final IRequest<JsonDealList> request = createRequest(url);
        this.request = request;
        request.execute(this);
    }

    private IRequest<JsonDealList> createRequest(String url) {
        final Network network = coupangNetwork.createNetwork(url, JsonDealList.class).withHeaders(deviceUser.getHeaders());
        if (position >= 0) {
            network.setPage(position);
        }
        return network.build();
    }

    @Override
    public void onResponse(JsonDealList response) {
        // Only code RET0000 with a DealListVO payload counts as success; RET8800 passes its code
        // and message on, and any other code reports an error with both values null.
        if ("RET0000".equals(response.getrCode()) && response.getRdata() instanceof DealListVO) {
            DealListVO rdata = (DealListVO) response.getRdata();
            callback.onCategoriesLoaded(rdata.getCategoryList());
        } else if ("RET8800".equals(response.getrCode())) {
            callback.onError(response.getrCode(), response.getrMessage());
        } else {
            callback.onError(null, null);
        }
    }

    @Override
    public void onError(HttpNetworkError error) {
        // Transport failures also reach the callback with a null code and message, the same as an
        // unrecognised result code.
        callback.onError(null, null);
    }
}
