/*
 * Loads a travel product for the main detail page and routes the result to the view. createModel
 * copies the source into the model under other field names, and loadProductData reads them back to
 * build the request URL and start the interactor, with this presenter as the callback. Results
 * arrive through two onDataLoad overloads and onLoadError. A successful load sets the contents
 * fragment and stores the product type, while failures either report a false result or close the
 * activity. Unbinding cancels the interactor before detaching.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import android.text.TextUtils;

import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.common.tti.SimpleLatencyLoggerImpl;
import com.telvilia.mobile.domain.travel.TravelUrlType;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.tdp.model.TravelDetailPageMainModel;
import com.telvilia.mobile.domain.travel.tdp.model.interactor.ProductLookupLoadInteractor;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageMainSource;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailPageMainView;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageBaseVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelProductLookupVO;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelDetailPageMainPresenter extends MvpBasePresenterModel<TravelDetailPageMainView, TravelDetailPageMainModel>
        implements ProductLookupLoadInteractor.Callback {
    private final TravelDetailPageMainSource source;
    private ProductLookupLoadInteractor productLookupLoader;
    private SimpleLatencyLogger latencyLogger;

    public TravelDetailPageMainPresenter(final TravelDetailPageMainSource source, final ProductLookupLoadInteractor productLookupLoader, final SimpleLatencyLoggerImpl latencyLogger) {
        this.source = source;
        this.productLookupLoader = productLookupLoader;
        this.latencyLogger = latencyLogger;
    }

    /**
     * Fills the product lookup URL template with the headline, or with productId when the headline
     * is empty. For example, productId "123" with an empty headline formats the template with
     * "123".
     */
    private String buildProductUrl(final String productId, final String headline) {
        String url = TravelUrlType.findUrl(TravelUrlType.GET_PRODUCT_V3);

        String headlineName = TextUtils.isEmpty(headline) ? productId : headline;

        return RequestUrisVO.formatUri(url, headlineName);
    }

    @Override
    protected TravelDetailPageMainModel createModel() {
        // Field names differ from their contents: product name holds the product id, headline the
        // package id, brand name the reservation id, thumbnail URL the reservation type, bottom
        // text the view type and seller name the vendor item id.
        return TravelDetailPageMainModel.create()
                .setProductName(source.getProductId())
                .setHeadline(source.getVendorItemPackageId())
                .setBrandName(source.getReservationId())
                .setThumbnailUrl(source.getReservationType())
                .setAvailabilityStatus(source.getStatusData())
                .setBottomText(source.getViewType())
                .setLogData(source.getLogDataInfo())
                .setSellerName(source.getVendorItemId());
    }

    /**
     * Returns the coupon text field, which createModel does not set; only onDataLoad fills it with
     * the link schema, and only when a leave-notice test check passes.
     */
    public String getProductId() {
        return getModel().getCouponText();
    }

    public TravelLogDataInfo getLogDataInfo() {
        return getModel().getLogData();
    }

    /**
     * The reservation id is stored in the brand name field.
     */
    public String getReservationId() {
        return getModel().getBrandName();
    }

    public AvailabilityStatusData getAvailabilityStatus() {
        return getModel().getAvailabilityStatus();
    }

    public void loadProductData() {
        try {
            // Because of the field mapping, the URL is built from the package id, falling back to
            // the product id. The reservation type, status, log data and vendor item id go to the
            // interactor as further arguments.
            String url = buildProductUrl(getModel().getProductName(), getModel().getHeadline());
            productLookupLoader.loadData(url,
                    getModel().getThumbnailUrl(),
                    getModel().getAvailabilityStatus(),
                    getModel().getLogData(),
                    getModel().getSellerName(),
                    this,
                    latencyLogger.getLoggerInterceptorList());
        } catch (Exception e) {
            // Any exception while building the URL or starting the load is logged, and the screen
            // is closed.
            new InternalLogImpl().log(getClass(), e);
            getView().finishActivity();
        }
    }

    @Override
    public void onAdultAuthError(String productId, String errorMessage) {
        getView().onAdultAuthError(productId, errorMessage);
    }

    @Override
    public void onDataLoad(TravelProductLookupVO item) {
        // A missing item or an empty product type is handled as a load error, which reports a
        // false result to the view.
        if (item == null || StringUtil.isEmpty(item.getProductType())) {
            onLoadError();
            return;
        }

        try {
            getView().setContentsFragment(item);
            // Replaces the bottom text, which createModel set to the view type, with the loaded
            // product type.
            getModel().setBottomText(item.getProductType());
            // The coupon text is overwritten only when either leave-notice test check returns
            // true.
            if (CommonABTest.isTravelDetailLeaveNoticeSet() || CommonABTest.isTravelDetailLeaveNoticeEnabled()) {
                getModel().setCouponText(item.getLinkSchema());
            }
        } catch (Exception e) {
            // The logged exception carries the item's text rather than the caught exception; item
            // is non-null here because of the guard above.
            new InternalLogImpl().log(getClass(), new Exception("TravelDetailPageMainPresenter.onDataLoad() : \n" + item.toString()));
            getView().finishActivity();
        }
    }

    @Override
    public void onLoadError() {
        try {
            // A failure while reporting the result is only logged, not rethrown.
            getView().dataResult(false);
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), e);
        }
    }

    @Override
    public void unbindView() {
        // Cancel runs before super.unbindView detaches the view.
        if (productLookupLoader != null) {
            productLookupLoader.cancel();
        }
        super.unbindView();
    }

    @Override
    public void onDataLoad(TravelDetailPageBaseVO item) {
        try {
            // Unlike the other overload, this one reports success and sets the fragment before it
            // checks the item.
            getView().dataResult(true);
            getView().setContentsFragment(item);

            // The product type and link schema come from the nested lookup object and are applied
            // only when both it and the item exist.
            if (item != null && item.getLookUp() != null) {
                getModel().setBottomText(item.getLookUp().getProductType());
                if (CommonABTest.isTravelDetailLeaveNoticeSet() || CommonABTest.isTravelDetailLeaveNoticeEnabled()) {
                    getModel().setCouponText(item.getLookUp().getLinkSchema());
                }
            }
        } catch (Exception e) {
            new InternalLogImpl().log(getClass(), new Exception("TravelDetailPageMainPresenter.onDataLoad() TravelDetailPageBaseVO: \n" + item.toString()));
            getView().finishActivity();
        }
    }
}
