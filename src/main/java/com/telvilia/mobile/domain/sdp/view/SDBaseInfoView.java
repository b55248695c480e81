/*
 * Shows a product's base-info section whose layout is built at runtime from a server-driven
 * description. setLayoutInfo starts generation. On success it looks up child views by string ids,
 * keeps the badge and review views, and wires the share, offer-help and review clicks to the
 * presenter; on failure it hides the container. loadServerDriven then binds a data map, while
 * hideBadges and setGuaranteeBadgeAlpha act on the kept views and skip any the layout did not
 * contain.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.widget.LayoutInfoVO;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.eng.common.EngMode;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelFactory;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.sdp.model.BaseInfoInteractorImpl;
import com.telvilia.mobile.domain.sdp.presenter.SDBaseInfoPresenter;
import com.telvilia.mobile.foundation.mvp.MvpFrameLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.medusa.ServerDriven;
import com.telvilia.mobile.medusa.binder.support.concise.ViewUtils;
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener;

import java.util.Map;

public class SDBaseInfoView extends MvpFrameLayout implements SDBaseInfoViewInterface {

    /**
     * The string ids are matched against ids inside the server-driven layout through
     * ViewUtils.findViewById, not against Android resource ids.
     */
    public static final String SD_ID_BEST_SELLER_LAYOUT = "best_seller_layout";
    public static final String SD_ID_OFFER_BADGE_TEXT = "offer_badge_text";
    public static final String SD_ID_OFFER_BADGE_HELP = "offer_badge_help";
    public static final String SD_ID_GUARANTEE_BADGE = "guarantee_badge";
    public static final String SD_ID_SHARE_VIEW = "share_view";
    public static final String SD_ID_NAME_TEXT_VIEW = "name_text_view";
    public static final String SD_ID_REVIEW_LAYOUT = "review_layout";
    /**
     * These are set only in the success callback, so they are null before generation or when the
     * layout lacks the id, and each use checks for null.
     */
    private View bestSellerLayout;
    private View offerBadgeText;
    private View offerBadgeHelp;
    private View guaranteeBadge;
    private View reviewLayout;

    private final ModuleLazy<ReviewModelFactory> reviewModelFactoryLazy = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_FACTORY);
    /**
     * Field initializers run after the super(context) call, so getContext() is already available
     * here; one navigator is created for each view instance.
     */
    private ReviewNavigator reviewNavigator = reviewModelFactoryLazy.get().createContextNavigator(getContext());

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public SDBaseInfoView(Context context) {
        super(context);
    }

    /**
     * The presenter and its interactor get the same key, the context's hashCode, so views built on
     * the same context produce equal keys.
     */
    public SDBaseInfoPresenter buildPresenter() {
        return new SDBaseInfoPresenter(getContext().hashCode(), new BaseInfoInteractorImpl(getContext().hashCode()));
    }

    @Override
    public void setLayoutInfo(LayoutInfoVO layoutInfoVO) {
        // The request carries the resource URL, view type and version from layoutInfoVO, and
        // passes this view as the container that the callbacks receive.
        ServerDriven.newRequest()
                .withContext(getContext())
                .resourceUrl(layoutInfoVO.getResourceUrl())
                .viewType(layoutInfoVO.getViewType())
                .resourceVersion(layoutInfoVO.getResourceVersion())
                .container(this)
                .listener(new ViewGenerationListener() {
                    @Override
                    public void success(ViewGroup viewGroup, View view) {
                        // Any lookup may return null when the generated layout omits that id,
                        // which is why listeners are attached only to views that were found.
                        bestSellerLayout = ViewUtils.findViewById(view, SD_ID_BEST_SELLER_LAYOUT);
                        offerBadgeText = ViewUtils.findViewById(view, SD_ID_OFFER_BADGE_TEXT);
                        offerBadgeHelp = ViewUtils.findViewById(view, SD_ID_OFFER_BADGE_HELP);
                        if (offerBadgeHelp != null) {
                            // The presenter field is cast to SDBaseInfoPresenter, which holds
                            // because buildPresenter creates that type.
                            offerBadgeHelp.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((SDBaseInfoPresenter)presenter).onOfferBadgeClicked();
                                }
                            });
                        }

                        guaranteeBadge = ViewUtils.findViewById(view, SD_ID_GUARANTEE_BADGE);

                        // The share view is a local because nothing outside this callback touches
                        // it again.
                        View shareView = ViewUtils.findViewById(view, SD_ID_SHARE_VIEW);
                        if (shareView != null) {
                            shareView.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((SDBaseInfoPresenter)presenter).onShareClicked();
                                }
                            });
                        }

                        reviewLayout = ViewUtils.findViewById(view, SD_ID_REVIEW_LAYOUT);
                        if (reviewLayout != null) {
                            reviewLayout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((SDBaseInfoPresenter)presenter).onReviewClicked();
                                }
                            });
                        }

                        // The name text is turned red only when the view found is a TextView and
                        // the PLP_VIEW_DIFFERENTIATION engineering flag is enabled.
                        View nameTextView = ViewUtils.findViewById(view, SD_ID_NAME_TEXT_VIEW);

                        // [ENG] PLP 구별 기능 테스트
                        if ((nameTextView instanceof TextView) && EngMode.PLP_VIEW_DIFFERENTIATION.isEnabled()) {
                            ((TextView)nameTextView).setTextColor(Color.RED);
                        }
                    }

                    @Override
                    public void failToGenerateView(ViewGroup viewGroup, Exception e) {
                        // On failure the container passed to the callback is set to GONE, so the
                        // section takes no space instead of showing an empty area.
                        viewGroup.setVisibility(GONE);
                    }
                })
                .generate();
    }

    @Override
    public void loadServerDriven(Map<String, Object> dataMap) {
        // The data map is wrapped in a bind-data action and applied to this view through
        // ServerDriven.
        ServerDriven.applyAction(this, ServerDriven.bindData().data(dataMap).build());
    }

    @Override
    public void hideBadges() {
        // Each badge is checked separately, because the layout may contain any subset of them.
        if (offerBadgeText != null) {
            offerBadgeText.setVisibility(GONE);
        }
        if (offerBadgeHelp != null) {
            offerBadgeHelp.setVisibility(GONE);
        }
        if (guaranteeBadge != null) {
            guaranteeBadge.setVisibility(GONE);
        }
    }

  @Override
  public void openReviews(ReviewProductIdInfoVO reviewProductIdInfoVO){
    // The context is cast to Activity, so this throws ClassCastException if the view was built on
    // a non-Activity context.
    reviewNavigator.openReviews((Activity) getContext(), reviewProductIdInfoVO);
  }

    @Override
    public void setGuaranteeBadgeAlpha(float alpha) {
        // Android alpha runs from 0 (fully transparent) to 1 (fully opaque); the call does nothing
        // when the layout had no guarantee badge.
        if (guaranteeBadge != null) {
            guaranteeBadge.setAlpha(alpha);
        }
    }
}
