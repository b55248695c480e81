/*
 * Drives a recommendation bar whose content either is fetched through the injected interactor from
 * a pending landing URL or is set directly, and routes banner, header and item taps to schemes
 * while recording click and exposure logs. A fetch needs setPendingUrl and requestFetch to be
 * called before updateView. The interactor then calls back onRecommendationReceived, which stores
 * the entity and renders it with its footer. requested is never reset in this class, so every
 * updateView while a URL is pending starts another fetch instead of rendering the stored entity.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemModel;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.SdpRecommendationItemEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.sdp.common.model.dto.RecommendationEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBannerInfo;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.RecommendationBarInteractor;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.RecommendationBarInterface;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendationBarPresenter extends SdpPresenter<RecommendationBarInterface, SdpModel>
        implements RecommendationBarInteractor.Callback {

    /**
     * Last entity received from the interactor or set directly. It stays null until then, and
     * every tap and logging handler returns early while it is null.
     */
    private RecommendationEntity recommendation;
    private String pendingUrl;
    /**
     * Set only by requestFetch. It gates both fetching in updateView and unbinding in release.
     */
    private boolean requested;
    private RecommendationBarInteractor interactor;

    public RecommendationBarPresenter(int screenHashCode, RecommendationBarInteractor interactor) {
        super(screenHashCode);
        this.interactor = interactor;
    }

    @Override
    protected SdpModel createModel(int screenHashCode) {
        return InstanceManager.getSdpModel(screenHashCode);
    }

    /**
     * No bus subscriptions are made; content arrives only through the interactor callback or
     * setRecommendation.
     */
    @Override
    protected void bindActions() {

    }

    public void setPendingUrl(String landingUrl) {
        this.pendingUrl = landingUrl;
    }

    @Override
    protected void updateView() {
        // The fetch branch takes priority, so a stored recommendation is rendered here only when
        // no fetch was requested or the URL is empty.
        if (requested && StringUtil.isNotEmpty(pendingUrl)) {
            view().setLoading(true);
            interactor.fetchRecommendation(pendingUrl, this);
        } else if (recommendation != null) {
            view().setLoading(false);
            // Unlike onRecommendationReceived, this path shows the header before the banner and
            // never shows the footer.
            view().showListHeader(recommendation.getListHeader());
            view().showTopBanner(recommendation.getTopBanner());
            view().showRecommendations(recommendation);
        }
    }

    public void requestFetch() {
        this.requested = true;
    }

    /**
     * The view is unbound only when a fetch was requested; otherwise release does nothing.
     */
    public void release() {
        if (this.requested) {
            unbindView();
        }
    }

    @Override
    public void onRecommendationReceived(RecommendationEntity entity) {
        // The entity is dereferenced right away, so the interactor must deliver a non-null value.
        this.recommendation = entity;

        view().setLoading(false);

        view().showTopBanner(entity.getTopBanner());
        view().showListHeader(entity.getListHeader());
        view().showRecommendations(entity);
        view().showListFooter(entity.getListFooter());
    }

    public void setRecommendation(RecommendationEntity recommendation) {
        this.recommendation = recommendation;
    }

    public void onTopBannerClick() {
        if (recommendation == null) {
            return;
        }

        openBannerLink(recommendation.getTopBanner());

        // The click is logged whenever logging data exists, even if openBannerLink found no URL to
        // open.
        if (recommendation.getTopBanner() != null && recommendation.getTopBanner().getLogging() != null) {
            ComponentLogFacade.logClick(recommendation.getTopBanner().getLogging());
        }
    }

    public void onListHeaderClick() {
        if (recommendation == null) {
            return;
        }

        openBannerLink(recommendation.getListHeader());

        if (recommendation.getListHeader() != null && recommendation.getListHeader().getLogging() != null) {
            ComponentLogFacade.logClick(recommendation.getListHeader().getLogging());
        }
    }

    /**
     * Opens only the first link's help URL, skipping silently when the banner, the link list, the
     * first link or its URL is missing or empty.
     */
    private void openBannerLink(SdpBannerInfo banner) {
        if (banner != null) {
            List<TextAttributeVO> links = banner.getLink();

            if (!CollectionUtil.isEmpty(links)) {
                TextAttributeVO first = links.get(0);

                if (first != null) {
                    String schemeUrl = first.getHelpUrl();
                    if (!StringUtil.isEmpty(schemeUrl)) {
                        view().openScheme(schemeUrl);
                    }
                }
            }
        }
    }

    public void onItemClick(int position) {
        // The guard checks only that the list is non-empty; position is used directly as the
        // index.
        if (recommendation == null || !CollectionUtil.isNotEmpty(recommendation.getEntityList())) {
            return;
        }

        SdpRecommendationItemEntity item = (SdpRecommendationItemEntity) recommendation.getEntityList().get(position);

        if (item != null) {
            DisplayItemModel displayItem = new DisplayItemModel(item.getDisplayItem());

            // The click is logged only when a scheme URL exists, so taps on items without one are
            // not recorded.
            if (StringUtil.isNotEmpty(displayItem.getSchemeUrl())) {
                view().openScheme(displayItem.getSchemeUrl());

                ComponentLogFacade.logClick(item.getLoggingVO());
            }
        }
    }

    /**
     * expose is reduced to a flag: 4 records "expose" as 0 and any other value records 1, so
     * expose = 4 gives 0 and expose = 2 gives 1. The exposure log is sent even when the bypass or
     * its schema is missing and no flag was written.
     */
    public void logExposure(int expose) {
        if (recommendation != null) {
            LoggingVO logging = recommendation.getLogging();

            if (logging != null) {
                if (logging.getLoggingBypass() != null) {
                    EventModel exposureEvent = logging.getLoggingBypass().getExposureSchema();

                    if (exposureEvent != null) {
                        // An empty mandatory map is replaced by a new map; otherwise the key is
                        // written into the existing map, overwriting any earlier value.
                        if (CollectionUtil.isEmpty(exposureEvent.getMandatory())) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("expose", expose == 4 ? 0 : 1);
                            exposureEvent.setMandatory(map);
                        } else {
                            exposureEvent.getMandatory().put("expose", expose == 4 ? 0 : 1);
                        }
                    }
                }

                ComponentLogFacade.logExposure(logging);
            }
        }
    }

    /**
     * Applies the same 4-to-0, otherwise-1 mapping to the extra map of every non-null click
     * schema, then sends the arrow logging as a click log rather than an exposure log.
     */
    public void logArrowExposure(int expose) {
        if (recommendation != null) {
            LoggingVO logging = recommendation.getArrowLogging();

            if (logging != null) {
                if (logging.getLoggingBypass() != null && CollectionUtil.isNotEmpty(logging.getLoggingBypass().getClickSchemas())) {
                    for (EventModel event : logging.getLoggingBypass().getClickSchemas()) {
                        if (event != null) {
                            if (CollectionUtil.isEmpty(event.getExtra())) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("expose", expose == 4 ? 0 : 1);
                                event.setExtra(map);
                            } else {
                                event.getExtra().put("expose", expose == 4 ? 0 : 1);
                            }
                        }
                    }
                }

                ComponentLogFacade.logClick(logging);
            }
        }
    }
}
