/*
 * Plugs the review feature into the app's module system. registerActions maps scheme names to
 * handler factories. getAbTestInfos and getIntentLinks copy every constant of the review A/B test
 * and intent-link enums into fresh lists. getModuleInfos builds the two module implementations
 * that other code looks up by ReviewModule key. The model provider it registers creates
 * product-info requests, builds navigators bound to whatever screen is at hand, and exposes one
 * summary logger that forwards to static logging calls. setActive, when switched on, fetches both
 * modules by the same keys used in getModuleInfos.
 */
package com.telvilia.mobile.domain.review.exporter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.domain.review.DeliveryFeedbackManagerImpl;
import com.telvilia.mobile.domain.review.ReviewActivityNavigator;
import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewIntentLinkInfo;
import com.telvilia.mobile.domain.review.common.module.ReviewImageSummaryViewLogger;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.landing.scheme.BestReviewSchemeHandler;
import com.telvilia.mobile.domain.review.landing.scheme.CoupangAdventurerSchemeHandler;
import com.telvilia.mobile.domain.review.landing.scheme.DeliveryFeedbackSchemeHandler;
import com.telvilia.mobile.domain.review.landing.scheme.ReviewHomeSchemeHandler;
import com.telvilia.mobile.domain.review.landing.scheme.ReviewSchemeHandler;
import com.telvilia.mobile.domain.review.landing.scheme.ReviewerRankSchemeHandler;
import com.telvilia.mobile.domain.review.landing.scheme.SellerReviewSchemeHandler;
import com.telvilia.mobile.domain.review.landing.scheme.TelSchemeHandler;
import com.telvilia.mobile.domain.review.landing.scheme.WritableSchemeHandler;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.domain.review.schema.ProductVideoListSchemeHandler;
import com.telvilia.mobile.domain.review.schema.ProductVideoSchemeHandler;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.NetworkProcess;

import java.util.ArrayList;
import java.util.List;

public class ReviewModuleExporter extends ModuleExporter {
    @Override
    public void registerActions(@NonNull ActionAggregator aggregator) {
        // Each call registers a factory under CommonModule.SCHEME_HANDLER, keyed by the scheme
        // name string. The cast gives each constructor reference its target type,
        // SchemeHandler.Factory.
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "review", (SchemeHandler.Factory) ReviewSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "writable", (SchemeHandler.Factory) WritableSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "bestReview", (SchemeHandler.Factory) BestReviewSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "coupangAdventurer", (SchemeHandler.Factory) CoupangAdventurerSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "reviewerRank", (SchemeHandler.Factory) ReviewerRankSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "tel", (SchemeHandler.Factory) TelSchemeHandler::new);

        aggregator.addAction(CommonModule.SCHEME_HANDLER, "reviewHome", (SchemeHandler.Factory) ReviewHomeSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "sellerReview", (SchemeHandler.Factory) SellerReviewSchemeHandler::new);

        aggregator.addAction(CommonModule.SCHEME_HANDLER, "deliveryFeedback", (SchemeHandler.Factory) DeliveryFeedbackSchemeHandler::new);

        aggregator.addAction(CommonModule.SCHEME_HANDLER, "videoreview", (SchemeHandler.Factory) ProductVideoSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "videoReviewList", (SchemeHandler.Factory) ProductVideoListSchemeHandler::new);
    }

    @NonNull
    @Override
    public List<ABTestInfo> getAbTestInfos() {
        // A new list is built on each call, holding one entry per enum constant in declaration
        // order. An enum with no constants yields an empty list rather than null, which keeps the
        // @NonNull contract.
        List<ABTestInfo> abTestInfos = new ArrayList<>();
        for (ReviewABTest.Info info : ReviewABTest.Info.values()) {
            abTestInfos.add(info.abTestInfo);
        }
        return abTestInfos;
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        // Same pattern as getAbTestInfos: a fresh list with one IntentLink per
        // ReviewIntentLinkInfo constant, in declaration order.
        List<IntentLink> intentLinks = new ArrayList<>();
        for (ReviewIntentLinkInfo info : ReviewIntentLinkInfo.values()) {
            intentLinks.add(info.intentLink);
        }
        return intentLinks;
    }

    @NonNull
    @Override
    public List<ModuleInfo<?>> getModuleInfos(@NonNull Context context) {
        // Each call creates new module instances: a DeliveryFeedbackManagerImpl and an anonymous
        // ReviewModelProvider. Each is paired with the ReviewModule key that setActive later
        // passes to ModuleManager.get.
        List<ModuleInfo<?>> moduleInfos = new ArrayList<>();
        moduleInfos.add(new ModuleInfo<>(ReviewModule.DELIVERY_FEEDBACK_MANAGER, new DeliveryFeedbackManagerImpl()));
        moduleInfos.add(new ModuleInfo<>(ReviewModule.REVIEW_MODEL_PROVIDER, new ReviewModelProvider() {
            @NonNull
            @Override
            public HttpRequestVO createRequest(String productId, NetworkProcess networkProcess) {
                // Delegates to ReviewNetworkRequests and passes productId and networkProcess
                // through without checks.
                return ReviewNetworkRequests.requestProductIdInfo(productId, networkProcess);
            }

            @NonNull
            @Override
            public ReviewNavigator navigatorForFragment(@Nullable Fragment fragment) {
                // A null fragment still yields a navigator, with neither fragment nor activity
                // set, so callers always get a non-null result.
                final ReviewActivityNavigator navigator = new ReviewActivityNavigator();
                if (fragment == null) {
                    return navigator;
                }

                navigator.setFragment(fragment);
                // fragment.getActivity() is null while the fragment is not attached, so a detached
                // fragment gives a navigator with a fragment but no activity.
                navigator.setActivity(fragment.getActivity());

                return navigator;
            }

            @NonNull
            @Override
            public ReviewNavigator navigatorForActivity(@Nullable Activity activity) {
                final ReviewActivityNavigator navigator = new ReviewActivityNavigator();
                if (activity == null) {
                    return navigator;
                }

                navigator.setActivity(activity);

                return navigator;
            }

            @NonNull
            @Override
            public ReviewNavigator navigatorForContext(@Nullable Context ctx) {
                // Only an Activity context is kept. An application or service context, or null,
                // yields a navigator with no activity set.
                final ReviewActivityNavigator navigator = new ReviewActivityNavigator();
                if (ctx instanceof Activity) {
                    navigator.setActivity(((Activity) ctx));
                }
                return navigator;
            }

            @NonNull
            @Override
            public ReviewImageSummaryViewLogger getSummaryLogger() {
                // Returns the same logger instance on every call; the field initializer below
                // creates it once per provider.
                return summaryLogger;
            }

            // Each callback forwards directly to a static method on
            // ReviewProductReviewListLogInteractor, passing its arguments as given.
            private final ReviewImageSummaryViewLogger summaryLogger = new ReviewImageSummaryViewLogger() {
                @Override
                public void logSummaryView(String pvid, String referer, ReviewConstants.ReviewTarget target) {
                    ReviewProductReviewListLogInteractor.logMediaItemClick(pvid, referer, target);
                }

                @Override
                public void logSummaryClick(String pvid) {
                    ReviewProductReviewListLogInteractor.logVideoPlayerPlayImpression(pvid);
                }

                @Override
                public void logSummaryExpand(String pvid) {
                    ReviewProductReviewListLogInteractor.logVideoPlayerStopImpression(pvid);
                }
            };
        }));
        return moduleInfos;
    }

    @Override
    public void setActive(boolean active) {
        // Nothing happens when active is false. On activation both modules are fetched by key, and
        // the returned values are not kept.
        if (active) {
            ModuleManager.get(ReviewModule.DELIVERY_FEEDBACK_MANAGER);
            ModuleManager.get(ReviewModule.REVIEW_MODEL_PROVIDER);
        }
    }
}
