/*
 * Binds keyword link entities to a KeywordLinkView and logs them on every bind. Each bind hands
 * the view lazily injected navigators and a brand ranking proxy, sets the data, then picks a log
 * path by the view's inner view. An RDSRelatedKeywordChipView gets impression marking for the
 * whole entity, and any other view gets an impression log of its LoggingVO. Before that impression
 * log, the entity's exposure schema is filled with the comma-joined keywords or queries the chip
 * view currently shows. Recycling and chronometer unsubscription also forward detach and attach
 * calls to the view.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.business.ecommerce.view.widget.keyword.KeywordLinkView;
import com.telvilia.mobile.business.ecommerce.view.widget.keyword.RDSRelatedKeywordChipView;
import com.telvilia.mobile.business.ecommerce.view.widget.keyword.RelatedKeywordChipView;
import com.telvilia.mobile.business.ecommerce.view.widget.keyword.SimilarBrandKeywordRecChipView;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.commonlist.handler.KeywordLinkNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.domain.search.presentation.scopedmodule.BrandRankingProxy;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import kotlin.Lazy;

public class KeywordLinkVHFactory implements CommonViewHolderFactory<KeywordLinkEntity> {
    private static final class KeywordLinkViewHolder extends CommonViewHolder<KeywordLinkEntity> {

        private KeywordLinkView keywordLinkView;
        private final Lazy<TrackingLogger> trackingLoggerLazy = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
        private final Lazy<KeywordLinkNavigator> keywordLinkNavigatorLazy = ViewHolderGetModuleExtKt.injectLazy(this, KeywordLinkNavigator.class);
        private final Lazy<BrandRankingProxy> brandRankingProxyLazy = ViewHolderGetModuleExtKt.injectLazy(this, BrandRankingProxy.class);

        private KeywordLinkViewHolder(@NonNull KeywordLinkView keywordLinkView) {
            super(keywordLinkView);
            this.keywordLinkView = keywordLinkView;
        }

        /**
         * Joins with commas the non-empty keywords among the first num related keywords, stripping
         * every '#', and drops the trailing comma: ["#shoes", "", "#bags"] with num 3 gives
         * "shoes,bags". The loop runs num times, so num must not exceed the list size; any
         * exception here is caught in applyExposureData.
         */
        private String buildExposedKeywords(KeywordLinkEntity item, int num) {
            StringBuilder builder = new StringBuilder();

            if (CollectionUtil.isNotEmpty(item.getRelatedKeywordList())) {
                for (int i = 0; i < num; i++) {
                    String keyword = item.getRelatedKeywordList().get(i).getKeyword();
                    if (StringUtil.isNotEmpty(keyword)) {
                        builder.append(keyword.replace("#", ""));
                        builder.append(",");
                    }
                }

                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
            }

            return builder.toString();
        }

        /**
         * Same joining over the links, but '#' is kept and the loop stops at the list size: links
         * "a", "b", "c" with num 5 give "a,b,c". A null or empty list gives an empty string.
         */
        private String buildExposedQueries(KeywordLinkEntity item, int num) {
            StringBuilder builder = new StringBuilder();

            if (CollectionUtil.isNotEmpty(item.getLinks())) {
                for (int i = 0; i < Math.min(item.getLinks().size(), num); i++) {
                    String keyword = item.getLinks().get(i).getKeyword();
                    if (StringUtil.isNotEmpty(keyword)) {
                        builder.append(keyword);
                        builder.append(",");
                    }
                }

                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
            }

            return builder.toString();
        }
        /**
         * Chooses the log path in bindItem: impression marking for the RDS chip view, exposure
         * logging for all others.
         */
        private boolean isRdsChipView() {
            return keywordLinkView.getView() instanceof RDSRelatedKeywordChipView;
        }

        /**
         * Exposure data is written into the LoggingVO before logging, so the impression carries
         * the visible keywords.
         */
        private void logExposure(KeywordLinkEntity item) {
            if (item != null) {
                applyExposureData(item);
                ViewEventLogHelper.logImpression(trackingLoggerLazy.getValue(), keywordLinkView, item.getLoggingVO());
            }
        }

        /**
         * Passes the whole entity, not only its LoggingVO, to impression marking.
         */
        private void logClick(KeywordLinkEntity item) {
            if (item != null) {
                ViewEventLogHelper.logImpressionMarking(trackingLoggerLazy.getValue(), keywordLinkView, item);
            }
        }

        /*
         * Adds the keywords that are visible in the chip view to the exposure log.
         */
        private void applyExposureData(KeywordLinkEntity item) {
            try {
                LoggingVO loggingVO = item.getLoggingVO();
                // Both branches need a LoggingVO with a bypass, an exposure schema and a non-empty
                // mandatory map. They differ in the chip view type, how its visible count is read
                // and the mandatory key written.
                if (keywordLinkView.getView() instanceof  RelatedKeywordChipView &&
                        loggingVO != null && loggingVO.getLoggingBypass() != null &&
                        loggingVO.getLoggingBypass().getExposureSchema() != null &&
                        CollectionUtil.isNotEmptyMap(loggingVO.getLoggingBypass().getExposureSchema().getMandatory())) {

                    int visibleItemNum = ((RelatedKeywordChipView) keywordLinkView.getView()).getVisibleItemNum();
                    loggingVO.getLoggingBypass().getExposureSchema().getMandatory().put("exposedKeyword", buildExposedKeywords(item, visibleItemNum));
                } else if (keywordLinkView.getView() instanceof SimilarBrandKeywordRecChipView &&
                        loggingVO != null && loggingVO.getLoggingBypass() != null &&
                        loggingVO.getLoggingBypass().getExposureSchema() != null &&
                        CollectionUtil.isNotEmptyMap(loggingVO.getLoggingBypass().getExposureSchema().getMandatory())) {

                    int visibleItemNum = ((SimilarBrandKeywordRecChipView) keywordLinkView.getView()).getVisibleChipView();
                    loggingVO.getLoggingBypass().getExposureSchema().getMandatory().put("exposedQueries", buildExposedQueries(item, visibleItemNum));
                }
            } catch (Exception e) {
                // Any failure is logged and swallowed, so the impression is still sent without the
                // exposure data.
                L.d(KeywordLinkViewHolder.class.getSimpleName(), e);
            }
        }

        /**
         * After the base class's own handling, tells the view it is attached.
         */
        @Override
        public void unsubscribeChronometer() {
            super.unsubscribeChronometer();
            keywordLinkView.handleAttached();
        }

        /**
         * After the base recycle, tells the view it is detached.
         */
        @Override
        public void recycle() {
            super.recycle();
            keywordLinkView.handleDetached();
        }

        /**
         * The navigator and proxy are handed over before setData, and logging runs after it, so
         * applyExposureData reads visible counts from the view once it holds the new data.
         */
        @Override
        protected void bindItem(KeywordLinkEntity data) {
            keywordLinkView.setLazyKeywordLinkNavigator(keywordLinkNavigatorLazy);
            keywordLinkView.setLazyBrandRankingProxy(brandRankingProxyLazy);
            keywordLinkView.setData(data);

            if (isRdsChipView()) {
                logClick(data);
            } else {
                logExposure(data);
            }
        }
    }

    @NonNull
    @Override
    public CommonViewHolder createViewHolder(@NonNull ViewGroup parent) {
        KeywordLinkView view = new KeywordLinkView(parent.getContext());
        return new KeywordLinkViewHolder(view);
    }
}
