/*
 * Turns a coupon download entity into a flat list of promotion headers, coupon rows and footers
 * for a coupon bar view, and handles loading, downloading and logging for that view. When the
 * presenter has been started and a list URL is set, binding a view asks the interactor to load
 * coupons. The interactor answers through onDownloadEntityLoaded, which rebuilds the list. Coupon
 * rows that have a code are also indexed by code together with their source tickets, so that
 * download results can mark both as downloaded. The download-all button is enabled only while some
 * indexed coupon is not yet downloaded, and the tracking ids, page key and channel set beforehand
 * are attached to each log event.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadTicketVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponPromotionTicketVO;
import com.telvilia.mobile.domain.sdp.model.CouponBarInteractor;
import com.telvilia.mobile.domain.sdp.schema.SdpCouponListDownloadClick;
import com.telvilia.mobile.domain.sdp.schema.SdpCouponListImpression;
import com.telvilia.mobile.domain.sdp.schema.SdpCouponListPromotionClick;
import com.telvilia.mobile.domain.sdp.view.CouponBarInterface;
import com.telvilia.mobile.domain.sdp.vo.CouponDisplayItemEntity;
import com.telvilia.mobile.domain.sdp.vo.CouponDownloadAllResultVO;
import com.telvilia.mobile.domain.sdp.vo.CouponDownloadSingleResultVO;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponBarPresenter extends MvpBasePresenterModel implements CouponBarInteractor.Callback {
    private CouponBarInteractor interactor;
    private CouponDownloadEntity downloadEntity;
    private String listUrl;
    /**
     * Set only by start(). It gates loading in updateView and decides whether stop() unbinds.
     */
    private boolean started;
    /**
     * When true, each promotion that has coupons gets its own footer; when false, the whole list
     * gets one footer at the end.
     */
    private boolean showFooter;
    private boolean abTestEnabled;
    private long productId;
    private long itemId;
    private long vendorItemId;
    private String pageKey;
    private String channel;

    /**
     * Rows handed to the view in display order, rebuilt by buildDisplayItems.
     */
    private final List<CouponDisplayItemEntity> displayItems = new ArrayList<>();
    /**
     * Both maps hold only coupons with a non-empty code and use the same keys, so one download
     * result updates both the row and the ticket behind it.
     */
    private final Map<String, CouponDisplayItemEntity> itemsByCode = new HashMap<>();
    private final Map<String, CouponDownloadTicketVO> ticketsByCode = new HashMap<>();

    @Override
    public void bindView(Object view) {
        attachView((CouponBarInterface)view);
    }

    @Override
    protected Object createModel() {
        return newEmptyModel();
    }

    /**
     * Protected factory used by createModel; the model it returns holds no state.
     */
    protected EmptyModel newEmptyModel() {
        return new EmptyModel();
    }

    public CouponBarPresenter(CouponBarInteractor interactor) {
        this.interactor = interactor;
    }

    public void setOptions(boolean showFooter, boolean abTestEnabled) {
        this.showFooter = showFooter;
        this.abTestEnabled = abTestEnabled;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public void setTrackingIds(long productId, long itemId, long vendorItemId, String pageKey) {
        this.productId = productId;
        this.itemId = itemId;
        this.vendorItemId = vendorItemId;
        this.pageKey = pageKey;
    }

    public void attachView(CouponBarInterface view) {
        super.bindView(view);

        updateView();
    }

    @Override
    protected void updateView() {
        // Loading happens only after start() and with a list URL. The current rows are pushed
        // either way, so a view bound before the load completes shows the previous list.
        if (started) {
            if (StringUtil.isNotEmpty(listUrl)) {
                ((CouponBarInterface) view()).showLoading(true);
                interactor.loadCoupons(listUrl, this);
            }
        }

        ((CouponBarInterface) view()).setItems(displayItems);
        ((CouponBarInterface) view()).setDownloadAllEnabled(!allDownloaded());
    }

    private void buildDisplayItems(CouponDownloadEntity downloadEntity) {
        // If either list is empty the method returns before clearing anything, so the previous
        // rows and code maps stay as they were.
        List<CouponPromotionTicketVO> promotionList = downloadEntity.getPromotionList();
        List<CouponDownloadTicketVO> couponList = downloadEntity.getCouponList();
        if (CollectionUtil.isEmpty(promotionList) || CollectionUtil.isEmpty(couponList)) {
            return;
        }
        displayItems.clear();
        itemsByCode.clear();
        ticketsByCode.clear();

        for (CouponPromotionTicketVO promotion : promotionList) {
            if (promotion == null) {
                continue;
            }

            // first marks the first coupon matched for this promotion, so only that coupon gets
            // firstCoupon.
            boolean first = false;
            String promotionId = promotion.getPromotionId();
            int index;
            // Add coupon promotion header
            if (CollectionUtil.isNotEmpty(promotion.getPromotionTitle())) {
                CouponDisplayItemEntity item = CouponDisplayItemEntity.newCouponHeader();
                // indexOf gives the position of the first equal element in the source list.
                item.realIndex = promotionList.indexOf(promotion);
                item.promotionId = promotionId;
                item.promotionTitle = promotion.getPromotionTitle();
                item.expiryDate = promotion.getExpiryDate();
                item.url = promotion.getLink();
                item.specifier = promotion.getSpecifier();
                displayItems.add(item);
            }

            // Add coupon items
            index = displayItems.size();
            // index is the row count after the optional header; if no coupon gets added, the count
            // stays unchanged.
            for (CouponDownloadTicketVO coupon : couponList) {
                if (coupon == null) {
                    continue;
                }
                String targetPromotionId = coupon.getPromotionId();
                // Coupons without a promotion id never match any promotion.
                if (targetPromotionId != null && targetPromotionId.equals(promotionId)) {
                    CouponDisplayItemEntity item = CouponDisplayItemEntity.newCouponItem();
                    if (!first) {
                        item.firstCoupon = true;
                        first = true;
                    }

                    item.realIndex = couponList.indexOf(coupon);
                    item.discountPrice = coupon.getDiscountPrice();
                    item.condition = coupon.getCondition();
                    item.downloaded = coupon.hasDownloaded();
                    item.code = coupon.getCode();
                    item.needWonIcon = coupon.isNeedWonIcon();
                    displayItems.add(item);

                    // Coupons without a code are displayed but not indexed, so they never take
                    // part in allDownloaded or in download results.
                    if (StringUtil.isNotEmpty(item.code)) {
                        itemsByCode.put(item.code, item);
                        ticketsByCode.put(item.code, coupon);
                    }
                }
            }

            // No coupon was added for this promotion: drop the last item
            if (displayItems.size() > 0 && index == displayItems.size()) {
                // Example: promotion A with a title and two matching coupons gives a header, the
                // first coupon, a second coupon and, with showFooter, a footer. Promotion B with a
                // title and no matching coupons adds its header, which is then removed here.
                displayItems.remove(displayItems.size() - 1);
            } else {
                // Add promotion footer if any coupon is bound to.
                if (showFooter) {
                    displayItems.add(CouponDisplayItemEntity.newFooter());
                }
            }
        }

        // Add a single footer at the end of the list
        if (!showFooter) {
            // With per-promotion footers off, one footer closes the whole list.
            displayItems.add(CouponDisplayItemEntity.newFooter());
        }
    }

    @Override
    public void onDownloadEntityLoaded(CouponDownloadEntity downloadEntity) {
        // setDownloadEntity ignores a null entity, so in that case the view gets the previous rows
        // with loading hidden.
        setDownloadEntity(downloadEntity);
        ((CouponBarInterface) view()).showLoading(false);
        ((CouponBarInterface) view()).setItems(displayItems);
        ((CouponBarInterface) view()).setDownloadAllEnabled(!allDownloaded());
    }

    @Override
    public void onDownloadAllResult(CouponDownloadAllResultVO downloadResult, int index) {
        // Update downloaded states
        List<CouponDownloadSingleResultVO> downloadList = downloadResult.couponDownloadList;
        if (CollectionUtil.isNotEmpty(downloadList)) {
            applyDownloadResults(downloadList);
        }
        // index is -1 for download-all requests and the clicked row position for single downloads,
        // as passed to downloadCoupons.
        if (index != -1) {
            ((CouponBarInterface) view()).updateItem(index);
        } else {
            ((CouponBarInterface) view()).updateAllItems();
        }
        ((CouponBarInterface) view()).setDownloadAllEnabled(!allDownloaded());

        // Show result message
        String message = downloadResult.message;
        if (StringUtil.isNotEmpty(message)) {
            ((CouponBarInterface) view()).showMessage(message);
        }

        // Ask the cart to refresh after a download
        WebEvent event = new WebEvent("cart.refresh", null, System.currentTimeMillis());
        // The cart refresh event is sent after every download response, whatever the result.
        WebEventManager.getInstance().sendEvent(event);
    }

    /**
     * Returns true when no coded coupon is tracked, so a list without coded coupons disables
     * download-all.
     */
    private boolean allDownloaded() {
        for (CouponDisplayItemEntity item : itemsByCode.values()) {
            if (!item.downloaded) {
                return false;
            }
        }
        return true;
    }

    private void applyDownloadResults(List<CouponDownloadSingleResultVO> downloadList) {
        if (CollectionUtil.isEmpty(downloadList)) {
            return;
        }
        for (CouponDownloadSingleResultVO item : downloadList) {
            if (item == null) {
                continue;
            }

            // Codes missing from the maps are ignored. Updating the ticket as well keeps the
            // downloaded state if the rows are rebuilt from the same entity.
            CouponDisplayItemEntity displayItem = itemsByCode.get(item.code);
            if (displayItem != null) {
                displayItem.downloaded = item.downloaded;
            }
            CouponDownloadTicketVO ticket = ticketsByCode.get(item.code);
            if (ticket != null) {
                ticket.setDownloaded(item.downloaded);
            }
        }
    }

    /**
     * Uses the download-all URL template with a single code. It returns without a request when the
     * code is empty, when no entity is loaded yet or when the template is empty.
     */
    private void downloadCoupon(String code, int index) {
        if (StringUtil.isEmpty(code)) {
            return;
        }
        if (downloadEntity == null) {
            return;
        }

        String url = downloadEntity.getDownloadAllUrl();
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // replace substitutes every occurrence of {code}.
        url = url.replace("{code}", code);
        interactor.downloadCoupons(url, index, this);
    }

    private void openPromotionUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        ((CouponBarInterface) view()).openUrl(url);
    }

    public void setDownloadEntity(CouponDownloadEntity downloadEntity) {
        if (downloadEntity == null) {
            return;
        }
        this.downloadEntity = downloadEntity;

        buildDisplayItems(downloadEntity);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void updateDownloadEntity(CouponDownloadEntity downloadEntity) {
        if (downloadEntity == null) {
            return;
        }
        // If this is the same instance by reference, nothing is rebuilt or pushed. Unlike
        // setDownloadEntity, a new entity is also shown on the view.
        if (this.downloadEntity == downloadEntity) {
            return;
        }
        setDownloadEntity(downloadEntity);

        ((CouponBarInterface) view()).setItems(displayItems);
        ((CouponBarInterface) view()).setDownloadAllEnabled(!allDownloaded());
    }

    public void downloadAll() {
        if (downloadEntity == null) {
            return;
        }
        String url = downloadEntity.getDownloadAllUrl();
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // Collects the codes of rows not yet downloaded; codes A and B give "A,B" once the
        // trailing comma is removed.
        StringBuilder sb = new StringBuilder();
        for (CouponDisplayItemEntity item : displayItems) {
            if (!item.downloaded) {
                if (StringUtil.isNotEmpty(item.code)) {
                    sb.append(item.code);
                    sb.append(",");
                }
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        // When nothing is left to download, {code} is replaced by an empty string and the request
        // is still sent, with index -1.
        url = url.replace("{code}", sb);
        interactor.downloadCoupons(url, -1, this);

        SdpCouponListDownloadClick log = SdpCouponListDownloadClick.builder()
                .domain("sdp")
                .productId(productId)
                .itemId(itemId)
                .vendorItemId(vendorItemId)
                .pageKey(StringUtil.nullToEmpty(pageKey))
                .action("coupon_download_all")
                .couponCodes(StringUtil.nullToEmpty(sb.toString()))
                .extra("channel", channel)
                .build();
        FluentLogger.getInstance().withData(log).send();
    }

    public void onItemClick(CouponDisplayItemEntity item, int index) {
        // Rows of other types, such as footers, are ignored.
        if (item.type == 0) { // coupon item
            downloadCoupon(item.code, index);

            SdpCouponListDownloadClick log = SdpCouponListDownloadClick.builder()
                    .domain("sdp")
                    .productId(productId)
                    .itemId(itemId)
                    .vendorItemId(vendorItemId)
                    .pageKey(StringUtil.nullToEmpty(pageKey))
                    .action("coupon_download")
                    .couponCodes(StringUtil.nullToEmpty(item.code))
                    .extra("channel", channel)
                    .build();
            FluentLogger.getInstance().withData(log).send();
        } else if (item.type == 1) { // promotion header
            // The promotion click is logged and the list dismissed even when the header has no URL
            // and nothing opens.
            openPromotionUrl(item.url);

            SdpCouponListPromotionClick log = SdpCouponListPromotionClick.builder()
                    .domain("sdp")
                    .productId(productId)
                    .itemId(itemId)
                    .vendorItemId(vendorItemId)
                    .pageKey(StringUtil.nullToEmpty(pageKey))
                    .promotionId(StringUtil.nullToEmpty(item.promotionId))
                    .extra("channel", channel)
                    .build();
            FluentLogger.getInstance().withData(log).send();

            // Close coupon list view when user click promotion item
            ((CouponBarInterface) view()).dismiss();
        }
    }

    public void logImpression() {
        // Coupon and promotion ids are sent as empty strings until an entity has been set.
        SdpCouponListImpression log = SdpCouponListImpression
                .builder()
                .domain("sdp")
                .productId(productId)
                .itemId(itemId)
                .vendorItemId(vendorItemId)
                .pageKey(StringUtil.nullToEmpty(pageKey))
                .couponIds(downloadEntity == null ? "" : downloadEntity.getCouponIds())
                .promotionIds(downloadEntity == null ? "" : downloadEntity.getPromotionIds())
                .extra("channel", channel)
                .build();
        FluentLogger.getInstance().withData(log).send();

        // The A/B exposure is tracked only when it was enabled through setOptions.
        if (abTestEnabled) {
            SdpABTest.trackCouponBarExposure();
        }
    }

    public void start() {
        started = true;
    }

    public void stop() {
        // Unbinds only after start(). started is never reset, so a later attachView loads again.
        if (started) {
            unbindView();
        }
    }

    /**
     * Model returned by createModel; it carries no data.
     */
    static class EmptyModel {

    }
}
