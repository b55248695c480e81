/*
 * Renders keyword link rows and records which keywords were on screen for exposure logging. Each
 * bind gives the KeywordLinkView the item and event sender. For a non-null item it then writes the
 * visible keywords into the logging bypass's mandatory exposure map before sending the exposure
 * log. The concrete child view that KeywordLinkView returns from getView decides which keywords
 * count as visible.
 */
package com.telvilia.mobile.application.commonviewtype;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.application.viewtype.item.keyword.KeywordLinkView;
import com.telvilia.mobile.application.viewtype.item.keyword.RelatedKeywordChipView;
import com.telvilia.mobile.application.viewtype.item.keyword.SimilarBrandKeywordRecChipView;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class KeywordLinkVHFactory implements CommonViewHolderFactory<KeywordLinkEntity> {

    @NonNull
    @Override
    public CommonViewHolder<KeywordLinkEntity> createViewHolder(@NonNull ViewGroup parent) {
        return new KeywordLinkViewHolder(new KeywordLinkView(parent.getContext()));
    }

    private static final class KeywordLinkViewHolder extends CommonViewHolder<KeywordLinkEntity> {

        @NonNull
        private KeywordLinkView keywordLinkView;

        private KeywordLinkViewHolder(@NonNull final KeywordLinkView itemView) {
            super(itemView);
            keywordLinkView = itemView;
        }

        /**
         * Each lifecycle hook lets the base holder run first and then forwards to the wrapped
         * view.
         */
        @Override
        public void onViewDetached() {
            super.onViewDetached();
            keywordLinkView.onAttach();
        }

        @Override
        public void onViewAttached() {
            super.onViewAttached();
            keywordLinkView.onDetach();
        }

        @Override
        protected void onBind(@Nullable KeywordLinkEntity item) {
            keywordLinkView.bind(item, getViewEventSender());
            logExposure(item);
        }

        /**
         * A null item still gets the view binding but no exposure log. The keywords are written
         * into the LoggingVO first, so they are already in place when ViewEventLogHelper receives
         * it.
         */
        private void logExposure(@Nullable KeywordLinkEntity item) {
            if (item == null) {
                return;
            }

            addExposedKeywords(item);
            ViewEventLogHelper.logExposure(getViewEventSender(), keywordLinkView, item.getLoggingVO());
        }

        /**
         * Only one key is written per bind: exposedKeyword for RelatedKeywordChipView and
         * exposedQueries for SimilarBrandKeywordRecChipView. Nothing is written for any other
         * child view, or when the mandatory map is null or empty. Any exception here is logged at
         * debug level and swallowed, so logExposure still sends its log.
         */
        private void addExposedKeywords(@NonNull KeywordLinkEntity item) {
            try {
                LoggingVO logVo = item.getLoggingVO();
                if (keywordLinkView.getView() instanceof RelatedKeywordChipView &&
                        logVo != null && logVo.getLoggingBypass() != null &&
                        logVo.getLoggingBypass().getExposureSchema() != null &&
                        CollectionUtil.isNotEmptyMap(logVo.getLoggingBypass().getExposureSchema().getMandatory())) {

                    // The count is read from the chip view's state after bind has run, not from
                    // the size of the item's list.
                    int count = ((RelatedKeywordChipView)keywordLinkView.getView()).getVisibleItemNum();
                    String exposedKeywords = buildRelatedKeywords(item, count);
                    logVo.getLoggingBypass().getExposureSchema().getMandatory().put("exposedKeyword", exposedKeywords);
                } else if (keywordLinkView.getView() instanceof SimilarBrandKeywordRecChipView &&
                        logVo != null && logVo.getLoggingBypass() != null &&
                        logVo.getLoggingBypass().getExposureSchema() != null &&
                        CollectionUtil.isNotEmptyMap(logVo.getLoggingBypass().getExposureSchema().getMandatory())) {

                    int count = ((SimilarBrandKeywordRecChipView) keywordLinkView.getView()).getVisibleChipView();
                    String exposedKeywords = buildLinkKeywords(item, count);
                    logVo.getLoggingBypass().getExposureSchema().getMandatory().put("exposedQueries", exposedKeywords);
                }
            } catch (Exception e) {
                L.d(KeywordLinkViewHolder.class.getSimpleName(), e);
            }
        }

        /**
         * Joins the first visibleItemCount related keywords with commas, skipping empty ones and
         * stripping every '#'. For example, "#shoes", "" and "#bag" with a count of 3 give
         * "shoes,bag". A null or empty list yields an empty string.
         */
        private String buildRelatedKeywords(@NonNull KeywordLinkEntity item, int visibleItemCount) {
            StringBuilder exposedKeywords = new StringBuilder();
            if (CollectionUtil.isNotEmpty(item.getRelatedKeywordList())) {
                for (int i = 0; i < visibleItemCount; i++) {
                    String keyword = item.getRelatedKeywordList().get(i).getKeyword();
                    if (StringUtil.isNotEmpty(keyword)) {
                        exposedKeywords.append(keyword.replace("#", "")).append(",");
                    }
                }
                // Removes the trailing comma left after the last appended keyword.
                if (exposedKeywords.length() > 0) {
                    exposedKeywords.deleteCharAt(exposedKeywords.length() - 1);
                }
            }
            return exposedKeywords.toString();
        }

        @NonNull
        private String buildLinkKeywords(@NonNull KeywordLinkEntity item, int visibleChipsCount) {
            StringBuilder exposedKeywords = new StringBuilder();
            if (CollectionUtil.isNotEmpty(item.getLinks())) {
                for (int i = 0; i < Math.min(item.getLinks().size(), visibleChipsCount); i++) {
                    String keyword = item.getLinks().get(i).getKeyword();
                    if (StringUtil.isNotEmpty(keyword)) {
                        exposedKeywords.append(keyword).append(",");
                    }
                }
                if (exposedKeywords.length() > 0) {
                    exposedKeywords.deleteCharAt(exposedKeywords.length() - 1);
                }
            }
            return exposedKeywords.toString();
        }
    }
}
