/*
 * Holds the bar entry that leads to other sellers' offers: a request URL, a title, a display
 * category code and a margin. The class only stores these values and makes no request itself;
 * whoever reads requestUrl has to use it.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;

import java.util.List;

/**
 * 기타사항 : 다른사람이 판매한 상품보기 RequestUrl 및 Title 객체
 */

@SuppressWarnings("unused")
public class TravelOtherSellerBarListItem implements TravelListItemWrapper {
        private String displayCategoryCode;
        private MarginVO margin;
        /**
         * Kept as a plain String with no URL parsing or check, so a malformed or null value passes
         * through unchanged.
         */
        private String requestUrl;
        private List<TravelTextAttributeVO> title;

        public String getDisplayCategoryCode() {
            return displayCategoryCode;
        }

        public MarginVO getMargin() {
            return margin;
        }

        public String getRequestUrl() {
            return requestUrl;
        }

        public List<TravelTextAttributeVO> getTitle() {
            return title;
        }

        public void setDisplayCategoryCode(String displayCategoryCode) {
            this.displayCategoryCode = displayCategoryCode;
        }

        public void setMargin(MarginVO margin) {
            this.margin = margin;
        }

        public void setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
        }

        public void setTitle(List<TravelTextAttributeVO> title) {
            this.title = title;
        }
}
