/*
 * Sends a one-off ad attribution GET for an event type, but only when a stored campaign record is
 * present, parseable and recent. The constructor parses the campaign string once into a
 * CampaignVO. send() then checks that campaign, builds the URL from the base URL plus a query of
 * event type, vendor and ad key, and starts it through a request made by RequestFactory. A Request
 * instance keeps the last request it started and cancels it at the start of every send, so sends
 * on one instance replace rather than stack.
 */
package com.telvilia.mobile.common.logger.requester;

import com.telvilia.mobile.common.dto.logging.CampaignVO;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdLogRequester {
    public static final String EVENT_TYPE_ORDER = "ORDER";
    public static final String EVENT_TYPE_INSTALL = "INSTALL";

    public static Request createRequest(CampaignLogProvider campaignLogProvider, NetworkUtilProvider networkUtilProvider, String baseUrl) {
        return new Request(campaignLogProvider, networkUtilProvider, baseUrl);
    }

    public static class Request {
        private CampaignVO campaignVO;
        private IRequest request;
        private final NetworkUtilProvider networkUtilProvider;
        private String baseUrl;

        public Request(CampaignLogProvider campaignLogProvider, NetworkUtilProvider networkUtilProvider, String baseUrl) {
            campaignVO = loadCampaignVO(campaignLogProvider);
            this.networkUtilProvider = networkUtilProvider;
            this.baseUrl = baseUrl;
        }

        /**
         * Any exception while parsing, including an index error from a string with fewer than
         * eight pipe-separated fields, is caught and turns the result into null. When
         * StringUtil.isNotEmpty rejects the string, nothing is parsed and null is returned.
         */
        private CampaignVO loadCampaignVO(CampaignLogProvider campaignLogProvider) {
            CampaignVO campaignVO = null;
            String campaignStr = campaignLogProvider.getCampaignInfo();
            if (StringUtil.isNotEmpty(campaignStr)) {
                try {
                    // split takes a regular expression, so the pipe must be escaped; an unescaped
                    // "|" would split between every character.
                    final String[] values = campaignStr.split("\\|");
                    campaignVO = new CampaignVO();
                    // values[5] : date
                    // values[6] : adKey
                    // values[7] : vendor
                    campaignVO.setDate(values[5]);
                    // The ad key and vendor are URL-encoded here because buildQueryString appends
                    // them unchanged, while the date stays raw so isWithinOneDay can parse it.
                    campaignVO.setAdkey(UrlUtil.encodeUrl(values[6]));
                    campaignVO.setVendor(UrlUtil.encodeUrl(values[7]));
                } catch (Exception e) {
                    campaignVO = null;
                }
            }
            return campaignVO;
        }

        /**
         * campaign 날짜가 현재 시간으로부터 24시간 이내인 경우.
         */
        private boolean isWithinOneDay(String campaignDate) {
            // The date must match yyyyMMddHHmmss in the default locale, and any parse failure
            // gives false. The limit is 24 * 3600 * 1000 = 86,400,000 ms; a date 23 hours old
            // gives a difference of 82,800,000, which is below the limit, so the result is true. A
            // date in the future gives a negative difference and also passes.
            boolean isWithinOneDay = false;
            try {
                // 1일
                long oneDayInMilis = 24 * 3600 * 1000l;
                // loading campaign date
                DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                Date loadedDate = format.parse(campaignDate);
                // 현재시간 - 이전 시간 < 일Time 이면
                if (oneDayInMilis > (System.currentTimeMillis() - loadedDate.getTime())) {
                    isWithinOneDay = true;
                }
            } catch (Exception e) {
                isWithinOneDay = false;
            }
            return isWithinOneDay;
        }

        /**
         * All four checks must hold before send() builds a URL. The vendor check rejects both a
         * real null and the literal text "null".
         */
        private boolean hasValidCampaign() {
            return campaignVO != null &&
                    isWithinOneDay(campaignVO.getDate()) &&
                    campaignVO.getVendor() != null &&
                    !"null".equals(campaignVO.getVendor());
        }

        /**
         * Example: with eventType ORDER, vendor v and adkey k, this builds
         * "?eventType=ORDER&vendor=v&adkey=k". The eventType itself is appended without encoding.
         */
        private StringBuilder buildQueryString(String eventType) {
            StringBuilder queryString = new StringBuilder("?");
            queryString.append("eventType=")
                    .append(eventType)
                    .append("&")
                    .append("vendor=")
                    .append(campaignVO.getVendor())
                    .append("&")
                    .append("adkey=")
                    .append(campaignVO.getAdkey());
            return queryString;
        }

        /**
         * A null baseUrl falls back to the fixed delivery endpoint, and the response is mapped to
         * JsonBase.
         */
        private HttpRequestVO buildRequestVO(String eventType) {
            String baseUrl = this.baseUrl;
            if(baseUrl == null) {
                baseUrl = "https://landing.example/inflow/delivery";
            }
            return networkUtilProvider.getHttpRequestVO(
                    baseUrl + buildQueryString(eventType).toString(),
                    JsonBase.class,
                    false,
                    false,
                    null);
        }

        /**
         * The earlier request is cancelled even when the campaign check then fails, so an invalid
         * campaign still stops a send already in flight. No listener is passed to createRequest,
         * so the outcome is not observed here.
         */
        public void send(String eventType) {
            if (request != null) {
                request.cancel();
            }

            if (hasValidCampaign()) {
                request = new RequestFactory.Builder().build().createRequest(buildRequestVO(eventType), null);
                request.execute();
            }
        }
    }
}
