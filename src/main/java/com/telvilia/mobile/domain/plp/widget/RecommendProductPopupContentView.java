/*
 * Body of the recommendation popup: a title, a one-row list holding a product group, an
 * empty-state message and a progress bar. setViewData either shows a group already stored on a
 * ProductVitaminEntity or fetches one from the item's recommend URL. RecommendCallback renders the
 * first group of the response and may start async attribute loading, whose callback refreshes the
 * list and stores the group on the entity. release cancels that work, and a resume observer
 * registered while attached resends the exposure log.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.ProductListAsyncDataHandler;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterFactory;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.ArrayList;
import java.util.List;

public class RecommendProductPopupContentView extends LinearLayout {
    private TextView titleView;
    private ListView listView;
    private TextView emptyView;
    private CoupangProgressBar progressBar;

    private ListItemEntity itemEntity;
    private DisplayItemData displayItem;

    /**
     * Group currently shown; it is written back to the entity when async data arrives and used for
     * the exposure log on resume.
     */
    private MixedProductGroupEntity recommendProduct;
    private CoupangListAdapter adapter;
    private ProductListAsyncDataHandler asyncHandler = new ProductListAsyncDataHandler();
    /**
     * Current recommend call; a new one is built only when this is null or finished.
     */
    private IRequest request;

    /**
     * Resolved lazily; supplies the default headers for the recommend request.
     */
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);

    interface OnPopupDismissListener {
        void onPopupDismissed();
    }

    private OnPopupDismissListener dismissListener;

    public RecommendProductPopupContentView(Context context) {
        super(context);
        initViews();
    }

    public RecommendProductPopupContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RecommendProductPopupContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resumeObserver.register(getContext(), true);
    }

    @Override
    protected void onDetachedFromWindow() {
        resumeObserver.unregister(getContext());
        super.onDetachedFromWindow();
    }

    private void initViews() {
        if (isInEditMode()) {
            return;
        }

        View view = inflate(getContext(), R.layout.recommend_product_content_view, this);
        titleView = (TextView) view.findViewById(R.id.title);
        listView = (ListView) view.findViewById(R.id.list_view);
        emptyView = (TextView) view.findViewById(R.id.empty_text);
        progressBar = (CoupangProgressBar) view.findViewById(R.id.loading_progress);
        view.findViewById(R.id.close).setOnClickListener(v -> onCloseClicked(v));
    }

    private void onCloseClicked(View view) {
        if (dismissListener != null) {
            dismissListener.onPopupDismissed();
        }
    }

    public void setOnPopupDismissListener(OnPopupDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Example: a ProductVitaminEntity opened again after its async data loaded carries its group,
     * so the progress bar is hidden and no request is made, though the impression and exposure
     * logs are sent again. Any other entity, or one without a stored group, goes to the network.
     */
    public void setViewData(final ListItemEntity itemEntity) {
        this.itemEntity = itemEntity;
        displayItem = new DisplayItemData(itemEntity);

        if (itemEntity instanceof ProductVitaminEntity) {
            if (((ProductVitaminEntity) itemEntity).getRecommendProduct() != null) {
                progressBar.setVisibility(View.GONE);
                MixedProductGroupEntity recommendProduct = ((ProductVitaminEntity) itemEntity).getRecommendProduct();
                ComponentLogFacade.sendImpressionLog(recommendProduct.getLoggingVO());
                ComponentLogFacade.sendExposureLog(recommendProduct.getLoggingVO());
                setRecommendProduct(recommendProduct);
                return;
            }
        }

        requestRecommendations();
    }

    public void release() {
        cancelPendingRequests();
    }

    private String getRecommendUrl() {
        if (displayItem != null) {
            return displayItem.getRecommendUrl();
        }
        return "";
    }

    /**
     * A request that already finished keeps its reference, which requestRecommendations treats
     * like null; the async handler is cancelled in every case.
     */
    private void cancelPendingRequests() {
        if (request != null && !request.isFinished()) {
            request.cancel();
            request = null;
        }

        asyncHandler.cancel();
    }

    /**
     * With an empty URL no request is made and the views stay as they are. A call while a request
     * is in flight is ignored rather than queued.
     */
    private void requestRecommendations() {
        final String recommendUrl = getRecommendUrl();
        if (StringUtil.isNotEmpty(recommendUrl)) {
            final HttpRequestVO requestVO = NetworkUtil.createRequestVO(recommendUrl, JsonDealList.class, false, false, null);
            if (request == null || request.isFinished()) {
                final RequestFactory factory = new RequestFactory.Builder()
                        .setHeaders(deviceUser.get().getDefaultHeaders())
                        .build();
                request = factory.createRequest(requestVO, new RecommendCallback());
                request.execute();
            }
        }
    }

    private class RecommendCallback extends HttpResponseCallback<JsonResponse> {
        @Override
        public void onFailure(HttpNetworkError error) {
            progressBar.setVisibility(View.GONE);
            setEmptyText(com.telvilia.mobile.commonui.R.string.msg_data_fail);
        }

        @Override
        public void onSuccess(JsonResponse response) {
            try {
                progressBar.setVisibility(View.GONE);
                // Only the code RET0000 is handled; any other code just hides the progress bar and
                // shows no message.
                if ("RET0000".equals(response.getrCode())) {
                    final DealListVO dealListVO = (DealListVO) response.getRdata();
                    // Only the first entity counts, and it must be a product group with products;
                    // an empty list, another type or a group without products falls through to the
                    // no-recommendation message.
                    if (CollectionUtil.isNotEmpty(dealListVO.getEntityList())
                            && dealListVO.getEntityList().get(0) instanceof MixedProductGroupEntity) {
                        MixedProductGroupEntity entity = (MixedProductGroupEntity) dealListVO.getEntityList().get(0);
                        ComponentLogFacade.sendImpressionLog(entity.getLoggingVO());
                        ComponentLogFacade.sendExposureLog(entity.getLoggingVO());
                        if (CollectionUtil.isNotEmpty(entity.getProductEntities())) {
                            setRecommendProduct(entity);
                            // Async loading starts only after setRecommendProduct has built the
                            // adapter that the async callback refreshes.
                            if (dealListVO.getRequestUris() != null) {
                                final String asyncAttribute = dealListVO.getRequestUris().getAsyncAttribute();
                                if (StringUtil.isNotEmpty(asyncAttribute)) {
                                    asyncHandler.clear();
                                    asyncHandler.setCallback(asyncCallback);
                                    asyncHandler.setDealList(dealListVO);
                                    asyncHandler.requestAsyncData(asyncAttribute);
                                }
                            }
                            return;
                        }
                    }

                    setEmptyText(com.telvilia.mobile.commonui.R.string.msg_no_recommend_product);
                }
            } catch (Exception e) {
                setEmptyText(com.telvilia.mobile.commonui.R.string.msg_data_fail);
                L.e("unable to pass the result from api", e.getMessage());
            }
        }
    }

    /**
     * Runs when async data arrives: the list redraws, and the shown group is stored on a
     * ProductVitaminEntity so the next setViewData for that item skips the request.
     */
    private ProductListAsyncDataHandler.Callback asyncCallback = new ProductListAsyncDataHandler.Callback() {
        @Override
        public void onDataChanged() {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            if (itemEntity instanceof ProductVitaminEntity) {
                ((ProductVitaminEntity) itemEntity).setRecommendProduct(recommendProduct);
            }
        }
    };

    /**
     * The whole group becomes a single list row, with a new adapter on each call; items that are
     * not groups are ignored.
     */
    private void setRecommendProduct(ListItemEntity item) {
        if (item instanceof MixedProductGroupEntity) {
            recommendProduct = (MixedProductGroupEntity) item;
            setTitleText(recommendProduct);
            List<ListItemEntity> entities = new ArrayList<>();
            entities.add(item);
            adapter = (CoupangListAdapter) AdapterFactory.createAdapter(getContext(), entities);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Without a header the title text is left unchanged.
     */
    private void setTitleText(MixedProductGroupEntity entity) {
        if (entity.getHeader() != null) {
            titleView.setText(SpannedUtil.createSpannedText(entity.getHeader().getNameAttr()));
        }
    }

    private void setEmptyText(int resId) {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(getResources().getString(resId));
    }

    /**
     * Registered only while attached, so resuming the activity with the popup open logs another
     * exposure of the shown group.
     */
    private OnResumeObserver resumeObserver = new OnResumeObserver() {
        @Override
        protected void onActivityResumed() {
            if (recommendProduct != null) {
                ComponentLogFacade.sendExposureLog(recommendProduct.getLoggingVO());
            }
        }
    };
}
