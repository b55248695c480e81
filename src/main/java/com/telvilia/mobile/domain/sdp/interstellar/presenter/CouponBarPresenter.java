/*
 * Presents a coupon list in a bar view: it turns a coupon download response into display rows,
 * sends download requests through CouponBarInteractor, and writes the results back onto those
 * rows. The setters (setParams, setUri, setPageName, setChannel, markLoadRequested) need to run
 * before attachView for the first load to fetch, because attachView calls loadCoupons at once. The
 * interactor answers through onCouponDownloaded, which rebuilds the rows, and through
 * onCouponDownloadAllResult, which marks downloaded codes through two code-keyed maps and
 * refreshes the view. Each user action also sends an analytics log built from the stored product,
 * item, vendor and referrer values.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadAllResultVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadSingleResultVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadSnackBarInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadSnackBarLinkVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadTicketVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponPromotionTicketVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponWowOnlyBadgeVO;
import com.telvilia.mobile.domain.sdp.model.CouponBarInteractor;
import com.telvilia.mobile.domain.sdp.schema.SdpCouponListDownloadClick;
import com.telvilia.mobile.domain.sdp.schema.SdpCouponListImpression;
import com.telvilia.mobile.domain.sdp.schema.SdpCouponListPromotionClick;
import com.telvilia.mobile.domain.sdp.schema.SdpWowOnlyCouponBarLandingButtonClick;
import com.telvilia.mobile.domain.sdp.view.CouponBarInterface;
import com.telvilia.mobile.domain.sdp.vo.CouponDisplayItemVO;
import com.telvilia.mobile.domain.sdp.vo.CouponDownloadBodyDTO;
import com.telvilia.mobile.domain.sdp.vo.CouponDownloadBodyEdgeDTO;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the MVP presenter for CouponBarInterface and the interactor callback, so every
 * network reply lands back here and is pushed to the attached view.
 */
public class CouponBarPresenter extends MvpBasePresenterModel<CouponBarInterface, Object> implements CouponBarInteractor.Callback {

    /**
     * Whitelist for the page name sent in analytics logs; any other value is reported by
     * resolvePageName and replaced with "unknown".
     */
    private static final HashSet<String> VALID_PAGE_NAMES = new HashSet<>();
    static {
        VALID_PAGE_NAMES.add("sdp");
        VALID_PAGE_NAMES.add("vfp");
        VALID_PAGE_NAMES.add("plp");
        VALID_PAGE_NAMES.add("home");
        VALID_PAGE_NAMES.add("srp");
        VALID_PAGE_NAMES.add("cart");
        VALID_PAGE_NAMES.add("member");
        VALID_PAGE_NAMES.add("promotion");
        VALID_PAGE_NAMES.add("offerDetail");
        VALID_PAGE_NAMES.add("cmgm");
    }

    @Nullable
    private String uri;
    @Nullable
    private String referrer;
    @Nullable
    private String channel;
    @Nullable
    private String pageName;
    private long productId;
    private long itemId;
    private long vendorId;
    /**
     * Set only by markLoadRequested; until then neither loadCoupons nor resumeLoad fetches
     * anything.
     */
    private boolean loadRequested;

    @Nullable
    private CouponDownloadDTO couponDownloadDto;
    @NonNull
    private final CouponBarInteractor interactor;
    @NonNull
    private final List<CouponDisplayItemVO> displayItems = new ArrayList<>();
    @NonNull
    private final Map<String, CouponDisplayItemVO> displayItemsByCode = new HashMap<>();
    @NonNull
    private final Map<String, CouponDownloadTicketVO> ticketsByCode = new HashMap<>();

    public CouponBarPresenter(@NonNull CouponBarInteractor interactor) {
        this.interactor = interactor;
    }

    /**
     * A null or unlisted name is still accepted for logging: it is reported as an exception with
     * the channel and promotion id for context, and the log carries "unknown". For example, a page
     * name of "checkout" is reported and logged as "unknown".
     */
    private String resolvePageName() {
        if (pageName != null && VALID_PAGE_NAMES.contains(pageName)) {
            return pageName;
        }
        final String msg = String.format("Invalid page name\npageName: %s, channel: %s, promotionId: %s",
                pageName, channel, resolvePromotionId());
        ModuleManager.get(CommonModule.CRASHLYTICS).recordException(new Exception(msg));
        return "unknown";
    }

    /**
     * The response's promotion ids take priority; otherwise the segment after "promotions" in the
     * uri path is used, so "/promotions/42/coupons" yields "42". A parse failure or a missing
     * segment falls through to an empty string.
     */
    private String resolvePromotionId() {
        if (couponDownloadDto != null) {
            return couponDownloadDto.getPromotionIds();
        }
        if (uri != null) {
            try {
                final List<String> quires = Uri.parse(uri).getPathSegments();
                for (int i = 0, N = quires.size(); i < N; i++) {
                    if ("promotions".equals(quires.get(i)) && i + 1 < N) {
                        return quires.get(i + 1);
                    }
                }
            } catch (Exception ignored) {}
        }
        return "";
    }

    /**
     * Only rows with a code are checked, and an empty map returns true, so download-all is
     * disabled when no coded rows exist.
     */
    private boolean isAllDownloaded() {
        for (CouponDisplayItemVO item : displayItemsByCode.values()) {
            if (!item.downloaded) {
                return false;
            }
        }
        return true;
    }

    /**
     * 다운로드 요청을 서버에 전송한다.
     * url이 비어 있으면 즉시 반환한다.
     */
    private void requestDownload(@Nullable final String url, @NonNull final List<CouponDisplayItemVO> items) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        final CouponDownloadBodyDTO downloadBodyDTO = buildDownloadBody(items);
        // The position is always -1 here, which makes onCouponDownloadAllResult refresh the whole
        // adapter rather than a single row.
        interactor.downloadCoupons(url, -1, this, HttpMethod.POST, downloadBodyDTO);
    }

    /**
     * WOW 멤버십 노출용 아이콘·텍스트를 설정한다. badge나 label이 null일 수 있으므로 안전하게 체크한다.
     */
    private void applyWowBadge(@NonNull CouponDisplayItemVO displayItemVO,
                               @Nullable CouponWowOnlyBadgeVO wowOnlyBadge) {
        if (wowOnlyBadge == null) {
            return;
        }
        // The icon is applied only when a badge with a non-empty url exists, so a row without one
        // keeps whatever icon its factory gave it.
        if (wowOnlyBadge.getBadge() != null && StringUtil.isNotEmpty(wowOnlyBadge.getBadge().getUrl())) {
            displayItemVO.setWowIconUrl(wowOnlyBadge.getBadge().getUrl());
        }
        if (wowOnlyBadge.getLabel() != null) {
            displayItemVO.setWowText(wowOnlyBadge.getLabel());
        }
    }

    /**
     * 다운로드 응답 결과를 표시 아이템의 downloaded 상태와 ticket에 반영한다.
     * displayItemsByCode/ticketsByCode 맵을 code 기준 조회 테이블로 사용한다.
     */
    private void applyDownloadResults(@NonNull List<CouponDownloadSingleResultVO> couponDownloadList) {
        if (CollectionUtil.isEmpty(couponDownloadList)) {
            return;
        }

        for (CouponDownloadSingleResultVO result : couponDownloadList) {
            if (result == null) {
                continue;
            }

            // Codes not found in either map are skipped silently, so a result for a coupon that is
            // not shown changes nothing.
            CouponDisplayItemVO displayItem = displayItemsByCode.get(result.code);
            if (displayItem != null) {
                displayItem.downloaded = result.downloaded;
            }

            CouponDownloadTicketVO ticket = ticketsByCode.get(result.code);
            if (ticket != null) {
                // Updating the ticket keeps couponDownloadDto consistent, so
                // collectUndownloadedCodes stops listing this code in later logs.
                ticket.setDownloaded(result.downloaded);
            }
        }
    }

    private void updateDownloadState() {
        // Called after every list change so the download-all control turns off once every coded
        // row is downloaded.
        getView().setDownloadAllEnabled(!isAllDownloaded());
    }

    private void handleSingleDownload(@Nullable final CouponDisplayItemVO item) {
        // Needs the response because the request goes to its download-all url with a one-item
        // list; the body builder then skips the item if it is already downloaded.
        if (item == null || item.code == null || couponDownloadDto == null) {
            return;
        }
        final String downloadAllUri = couponDownloadDto.getDownloadAllUrl();
        if (StringUtil.isEmpty(downloadAllUri)) {
            return;
        }
        // A more-link starting with the fixed prefix checked here is opened instead of
        // downloading, and no request is sent.
        if (StringUtil.isNotEmpty(item.getMoreLink()) && item.getMoreLink().startsWith("coupang")) {
            getView().openLink(item.getMoreLink());
            return;
        }
        final List<CouponDisplayItemVO> itemList = new ArrayList<>();
        itemList.add(item);
        requestDownload(downloadAllUri, itemList);
    }

    private void openDeeplink(@Nullable final String deeplinkUrl) {
        if (StringUtil.isEmpty(deeplinkUrl)) {
            return;
        }
        getView().openScheme(deeplinkUrl);
    }

    /**
     * Scans the whole coupon list for each promotion and keeps only tickets whose promotion id
     * matches, so a ticket with no matching promotion never gets a row.
     */
    private void addCouponItems(@NonNull final List<CouponDownloadTicketVO> couponList,
                                @NonNull final String promotionId,
                                @NonNull final String wowMember) {
        boolean isOneCouponAtLeast = false;
        for (CouponDownloadTicketVO ticket : couponList) {
            if (ticket == null) {
                continue;
            }
            if (ticket.getPromotionId() != null && ticket.getPromotionId().equals(promotionId)) {
                final CouponDisplayItemVO item;
                if (ticket.isWowOnlyCoupon() && ticket.getWowOnlyBadge() != null) {
                    // A wow-only ticket gets the special row type only if it also has a badge;
                    // without one it is shown as an ordinary coupon row.
                    item = CouponDisplayItemVO.newCouponRocketWowItem();
                    item.setWowOnlyCoupon(ticket.isWowOnlyCoupon());
                } else {
                    item = CouponDisplayItemVO.newCouponItem();
                }

                // The flag is local to this call, so the first matching coupon of each promotion
                // is marked, not just the first one in the list.
                if (!isOneCouponAtLeast) {
                    item.firstCoupon = true;
                    isOneCouponAtLeast = true;
                }
                // indexOf returns the first equal element, so realIndex is the position in the
                // unfiltered coupon list, not among the rows.
                item.realIndex = couponList.indexOf(ticket);
                item.discountPrice = ticket.getDiscountPrice();
                item.condition = ticket.getCondition();
                item.downloaded = ticket.hasDownloaded();
                item.code = ticket.getCode();
                item.needWonIcon = ticket.isNeedWonIcon();
                item.setMoreLink(ticket.getMoreLink());
                item.setBeforeActionTitle(ticket.getBeforeActionTitle());
                item.setAfterActionTitle(ticket.getAfterActionTitle());
                item.setIconUrlBeforeAction(ticket.getIconUrlBeforeAction());
                item.setIconUrlAfterAction(ticket.getIconUrlAfterAction());
                item.setWowMember(wowMember);
                applyWowBadge(item, ticket.getWowOnlyBadge());

                displayItems.add(item);
                // code가 있는 항목만 두 맵에 등록한다
                if (StringUtil.isNotEmpty(item.code)) {
                    displayItemsByCode.put(item.code, item);
                    ticketsByCode.put(item.code, ticket);
                }
            }
        }
    }

    private void buildDisplayItems(@NonNull final CouponDownloadDTO dto) {
        final List<CouponPromotionTicketVO> promotionList = dto.getPromotionList();
        final List<CouponDownloadTicketVO> couponList = dto.getCouponList();
        // An empty promotion or coupon list leaves the previous rows and maps untouched instead of
        // clearing them.
        if (CollectionUtil.isEmpty(promotionList) || CollectionUtil.isEmpty(couponList)) {
            return;
        }

        // All three collections are cleared together so the code maps never point at rows from an
        // older response.
        displayItems.clear();
        displayItemsByCode.clear();
        ticketsByCode.clear();

        for (CouponPromotionTicketVO promotion : promotionList) {
            if (promotion == null) {
                continue;
            }

            final String promotionId = promotion.getPromotionId();
            if (CollectionUtil.isNotEmpty(promotion.getPromotionTitle())) {
                final CouponDisplayItemVO displayItem = CouponDisplayItemVO.newCouponHeader();
                // The header's realIndex is its position in the promotion list, separate from the
                // coupon rows' index space.
                displayItem.realIndex = promotionList.indexOf(promotion);
                displayItem.promotionId = promotionId;
                displayItem.promotionTitle = promotion.getPromotionTitle();
                displayItem.expiryDate = promotion.getExpiryDate();
                displayItem.url = promotion.getLink();
                displayItem.specifier = promotion.getSpecifier();
                displayItems.add(displayItem);
            }

            // Taken after the header is added, so the comparison measures only the coupon rows
            // added for this promotion.
            final int sizeBeforeAdding = displayItems.size();
            addCouponItems(couponList, promotionId, dto.getWowMember());
            // promotion 헤더만 추가하고 쿠폰이 하나도 없으면 orphan 헤더를 제거한다
            if (!displayItems.isEmpty() && sizeBeforeAdding == displayItems.size()) {
                displayItems.remove(displayItems.size() - 1);
            }
        }

        // The footer is added even when no promotion produced any row.
        displayItems.add(CouponDisplayItemVO.newFooter());
    }

    /**
     * StringBuilder 끝에 남은 쉼표를 제거한다.
     */
    private void trimTrailingComma(final StringBuilder sb) {
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }
    }

    /**
     * 다운로드할 쿠폰 코드 및 WOW 쿠폰 여부를 결합하여 다운로드 요청 본문 DTO를 생성한다.
     * - 이미 다운로드된 쿠폰({@code downloaded == true})과 코드가 비어 있는 항목은 제외한다.
     */
    @Nullable
    private CouponDownloadBodyDTO buildDownloadBody(@NonNull List<CouponDisplayItemVO> items) {
        // Returns null for an empty list; otherwise an edge is added only for each row that is not
        // downloaded and has a code. For example, rows A (downloaded), B and C (wow-only) give
        // edges for B and C with their wow-only flags.
        if (items.isEmpty()) {
            return null;
        }
        List<CouponDownloadBodyEdgeDTO> edges = new ArrayList<>();
        for (CouponDisplayItemVO couponItem : items) {
            if (!couponItem.downloaded && StringUtil.isNotEmpty(couponItem.code)) {
                edges.add(new CouponDownloadBodyEdgeDTO(couponItem.code, couponItem.isWowOnlyCoupon()));
            }
        }
        return new CouponDownloadBodyDTO(edges);
    }

    /**
     * {@link CouponDownloadDTO#getCouponList()} 에서 다운로드가 가능한(아직 다운로드되지 않은)
     * 쿠폰의 {@code code} 값을 콤마로 연결해 반환한다.
     * <p>
     * 모든 쿠폰이 이미 다운로드된 상태이거나 리스트가 비어있는 경우 빈 문자열이 반환된다.
     *
     * @param couponDownloadDto 쿠폰 다운로드 초기 정보를 담은 DTO
     * @return 미다운로드 쿠폰 코드를 콤마로 연결한 문자열
     */
    @NonNull
    private String collectUndownloadedCodes(@Nullable CouponDownloadDTO couponDownloadDto) {
        // Example: tickets A (downloaded), B and C produce "B,C," and trimming leaves "B,C"; if
        // every ticket is downloaded the result is empty.
        if (couponDownloadDto == null || (couponDownloadDto.getCouponList() == null)) {
            return "";
        }
        StringBuilder codes = new StringBuilder();
        for (CouponDownloadTicketVO coupon : couponDownloadDto.getCouponList()) {
            if (!coupon.hasDownloaded()) {
                codes.append(coupon.getCode()).append(",");
            }
        }
        trimTrailingComma(codes);
        return codes.toString();
    }

    /**
     * {@link CouponDownloadDTO#getCouponList()} 에서 WOW 전용 쿠폰이면 "WOW_DOWNLOAD",
     * 일반 쿠폰이면 ""을 콤마로 연결해 반환한다.
     *
     * @param couponDownloadDto 쿠폰 다운로드 DTO
     * @return WOW 쿠폰 여부를 콤마로 연결한 문자열
     */
    @NonNull
    private String collectWowOnlyCodes(@Nullable CouponDownloadDTO couponDownloadDto) {
        // Writes one entry per ticket, in list order, with an empty entry for a regular coupon.
        // For example, a regular ticket then a wow-only one give ",WOW_DOWNLOAD," and trimming
        // leaves ",WOW_DOWNLOAD".
        if (couponDownloadDto == null || (couponDownloadDto.getCouponList() == null)) {
            return "";
        }
        StringBuilder codes = new StringBuilder();
        for (CouponDownloadTicketVO coupon : couponDownloadDto.getCouponList()) {
            if (coupon.isWowOnlyCoupon()) {
                codes.append("WOW_DOWNLOAD").append(",");
            } else {
                codes.append(",");
            }
        }
        trimTrailingComma(codes);
        return codes.toString();
    }

    public void logImpression() {
        // Fields fall back to empty strings when no response has arrived yet, so this can be
        // logged before loading finishes.
        SdpCouponListImpression.Builder builder = SdpCouponListImpression.builder()
                .setPageName(resolvePageName())
                .setProductId(productId)
                .setItemId(itemId)
                .setVendorItemId(vendorId)
                .setSdpVisitKey(StringUtil.nullToEmpty(referrer))
                .setCouponIds(couponDownloadDto == null ? "" : couponDownloadDto.getCouponIds())
                .setPromotionIds(resolvePromotionId())
                .setCouponCategories(collectWowOnlyCodes(couponDownloadDto))
                .addExtra("channel", channel);

        // The loyalty flag is set only when the response has a non-empty member value; the same
        // rule is used by the two click logs.
        if (couponDownloadDto != null && StringUtil.isNotEmpty(couponDownloadDto.getWowMember())) {
            builder.setLoyaltyMemberFlag(couponDownloadDto.getWowMember());
        }
        FluentLogger.getInstance().log(builder.build()).send();
    }

    public void onItemClick(@NonNull final CouponDisplayItemVO coupon) {
        // Types 0 and 3 share the coupon path and type 1 is a promotion header; any other row
        // type, such as the footer, does nothing.
        switch (coupon.type) {
        // 쿠폰 아이템
        case 0:
        case 3:
            handleSingleDownload(coupon);
            // The click is logged even when handleSingleDownload returned early or opened a link
            // instead of sending a request.
            SdpCouponListDownloadClick.Builder builder = SdpCouponListDownloadClick.builder()
                    .setPageName(resolvePageName())
                    .setProductId(productId)
                    .setItemId(itemId)
                    .setVendorItemId(vendorId)
                    .setSdpVisitKey(StringUtil.nullToEmpty(referrer))
                    .setEventName("coupon_download")
                    .setCouponIds(StringUtil.nullToEmpty(coupon.code))
                    .setCouponCategories(collectWowOnlyCodes(couponDownloadDto))
                    .addExtra("channel", channel);

            if (couponDownloadDto != null && StringUtil.isNotEmpty(couponDownloadDto.getWowMember())) {
                builder.setLoyaltyMemberFlag(couponDownloadDto.getWowMember());
            }
            FluentLogger.getInstance().log(builder.build()).send();
            break;
        // promotion 헤더
        case 1:
            openDeeplink(coupon.url);
            final SdpCouponListPromotionClick promotionClick = SdpCouponListPromotionClick.builder()
                    .setPageName("sdp")
                    .setProductId(productId)
                    .setItemId(itemId)
                    .setVendorItemId(vendorId)
                    .setSdpVisitKey(StringUtil.nullToEmpty(referrer))
                    .setPromotionId(StringUtil.nullToEmpty(coupon.promotionId))
                    .addExtra("channel", channel)
                    .build();
            FluentLogger.getInstance().log(promotionClick).send();
            // Following a header link also closes the bar.
            getView().dismiss();
            break;
        default:
            break;
        }
    }

    public void resumeLoad() {
        // Reload runs only after a load was requested, so resuming a bar that never fetched does
        // nothing.
        if (loadRequested) {
            reload();
        }
    }

    public void logWowLandingClick() {
        final SdpWowOnlyCouponBarLandingButtonClick schema = SdpWowOnlyCouponBarLandingButtonClick.builder().build();
        FluentLogger.getInstance().log(schema).send();
    }

    public void setChannel(@Nullable String channel) {
        this.channel = channel;
    }

    public void setDownloadDto(@Nullable CouponDownloadDTO downloadDto) {
        if (downloadDto == null) {
            return;
        }
        // A null DTO is ignored, so the previous response and rows stay in place.
        this.couponDownloadDto = downloadDto;
        buildDisplayItems(downloadDto);
    }

    public void setUri(@Nullable String uri) {
        this.uri = uri;
    }

    @Override
    public void onCouponDownloaded(@NonNull CouponDownloadDTO downloadDto) {
        // Rebuilds the rows before hiding the spinner, then pushes the new list and the
        // download-all state to the view.
        setDownloadDto(downloadDto);
        getView().showLoading(false);
        getView().setCouponItems(displayItems);
        updateDownloadState();
    }

    public void setPageName(@Nullable String pageName) {
        this.pageName = pageName;
    }

    public void setParams(long productId, long itemId, long vendorId, @Nullable String referrer) {
        this.productId = productId;
        this.itemId = itemId;
        this.vendorId = vendorId;
        this.referrer = referrer;
    }

    public void markLoadRequested() {
        loadRequested = true;
    }

    public void updateDownloadDto(@Nullable final CouponDownloadDTO downloadDto) {
        // Skips the exact instance already held, so passing the same object again does not rebuild
        // rows; an equal but new object still rebuilds.
        if (downloadDto == null || couponDownloadDto == downloadDto) {
            return;
        }
        setDownloadDto(downloadDto);
        getView().setCouponItems(displayItems);
        updateDownloadState();
    }

    @Override
    @NonNull
    protected Object createModel() {
        // The model type parameter is Object, so a plain Object instance is supplied.
        return new Object();
    }

    @Override
    public void attachView(@NonNull final CouponBarInterface bi) {
        super.attachView(bi);
        // Loading starts as soon as a view is attached, which is why the setters must run first.
        loadCoupons();
    }

    @Override
    public void onCouponDownloadAllResult(@NonNull CouponDownloadAllResultVO response, int position) {
        final List<CouponDownloadSingleResultVO> couponDownloadList = response.couponDownloadList;
        // Results are applied before refreshing so the redrawn rows already show the new
        // downloaded states.
        if (CollectionUtil.isNotEmpty(couponDownloadList)) {
            applyDownloadResults(couponDownloadList);
        }

        if (position != -1) {
            getView().refreshItem(position);
        } else {
            getView().refreshAdapter();
        }

        updateDownloadState();

        //toast 노출
        final String message = response.message;
        if (StringUtil.isNotEmpty(message)) {
            getView().showToast(message);
        }

        final CouponDownloadSnackBarInfoVO snackbarInfo = response.getSnackBarInfo();
        if (snackbarInfo != null) {
            // A snackbar appears only when the label is non-null; the link's uri and label are
            // passed only when a link is present.
            if (snackbarInfo.getLabel() == null) {
                // no need to show snackbar
            } else {
                final CouponDownloadSnackBarLinkVO link = snackbarInfo.getLink();
                if (link != null) {
                    getView().showSnackBar(snackbarInfo.getLabel(), link.getRequestUri(), link.getLabel());
                } else {
                    getView().showSnackBar(snackbarInfo.getLabel(), null, null);
                }
            }
        }

        //장바구니 갱신 webview event로 전달
        final WebEvent cartWebRefreshEvent = new WebEvent("cart.refresh", null, System.currentTimeMillis());
        WebEventManager.getInstance().dispatch(cartWebRefreshEvent);
    }

    public void downloadAll() {
        if (couponDownloadDto == null) {
            return;
        }
        final String downloadAllUri = couponDownloadDto.getDownloadAllUrl();
        if (StringUtil.isEmpty(downloadAllUri)) return;

        // Sends all rows, including headers and the footer; buildDownloadBody keeps only rows that
        // have a code and are not downloaded.
        requestDownload(downloadAllUri, displayItems);

        SdpCouponListDownloadClick.Builder builder = SdpCouponListDownloadClick.builder()
                .setPageName(resolvePageName())
                .setProductId(productId)
                .setItemId(itemId)
                .setVendorItemId(vendorId)
                .setSdpVisitKey(StringUtil.nullToEmpty(referrer))
                .setEventName("coupon_download_all")
                .setCouponIds(StringUtil.nullToEmpty(collectUndownloadedCodes(couponDownloadDto)))
                .setCouponCategories(collectWowOnlyCodes(couponDownloadDto))
                .addExtra("channel", channel);

        if (couponDownloadDto != null && StringUtil.isNotEmpty(couponDownloadDto.getWowMember())) {
            builder.setLoyaltyMemberFlag(couponDownloadDto.getWowMember());
        }
        FluentLogger.getInstance().log(builder.build()).send();
    }

    protected void loadCoupons() {
        // Without a fetch the current rows are still pushed to the view, so attaching again shows
        // the last built list instead of an empty one.
        if (loadRequested && StringUtil.isNotEmpty(uri)) {
            getView().showLoading(true);
            interactor.fetchCouponDownload(uri, this);
        }
        getView().setCouponItems(displayItems);
        updateDownloadState();
    }
}
