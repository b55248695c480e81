/*
 * Keeps the client-side state of a checkout page and turns the server's page DTO into one ordered
 * list of display rows. updatePage is the main entry point. A full update rebuilds dataList in the
 * order given by the page's position list and puts back what the user already chose: agreement
 * checks, expand links and the delivery email. An incremental update swaps the content of the
 * named sections into the current list. The other mutators (applyAgreementStatus,
 * applyExpendEvent, applyPhoneUpdate, setDeliveryEmail, storePcccData) edit rows or extraData in
 * place. They also record values in the maps that the next full update reads. Alerts are refreshed
 * from the same DTO by the separate update*Alert methods.
 */
package com.telvilia.mobile.domain.order.model.source;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.order.dto.AgreementCheckoutStatus;
import com.telvilia.mobile.domain.order.dto.BuyInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutCheckbox;
import com.telvilia.mobile.domain.order.dto.CheckoutDeliveryEmail;
import com.telvilia.mobile.domain.order.dto.CheckoutExpendEvent;
import com.telvilia.mobile.domain.order.dto.CheckoutExpendPayInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutHeader;
import com.telvilia.mobile.domain.order.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.order.dto.CheckoutPageVO;
import com.telvilia.mobile.domain.order.dto.CheckoutPayInfo;
import com.telvilia.mobile.domain.order.dto.CheckoutPcccNa2Web;
import com.telvilia.mobile.domain.order.dto.CheckoutPcccWeb2Na;
import com.telvilia.mobile.domain.order.dto.CheckoutPopupData;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.dto.NotificationVO;
import com.telvilia.mobile.domain.order.dto.OrderResult;
import com.telvilia.mobile.domain.order.dto.OrederRequestData;
import com.telvilia.mobile.domain.order.dto.PayLaterInstallmentParams;
import com.telvilia.mobile.domain.order.dto.PhoneValidationVO;
import com.telvilia.mobile.domain.order.dto.PopupDataVO;
import com.telvilia.mobile.domain.order.dto.SectionData;
import com.telvilia.mobile.domain.order.dto.SystemAlertVO;
import com.telvilia.mobile.domain.order.dto.ToastAlertVO;
import com.telvilia.mobile.domain.order.dto.UpdatePhoneInfo;
import com.telvilia.mobile.domain.order.dto.subpage.PageDataVO;
import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel;
import com.telvilia.mobile.domain.order.model.EgiftModel;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckoutModel {
    public static final String DELIVERY_EMAIL_SECTION = "delivery_email";
    public static final String PURCHASE_SECTION = "purchase";
    private ChekcoutUpdateParamModel updateParamModel;
    private List<Data> dataList = new ArrayList<>();
    /**
     * Starts as "load" and changes only through setStatus.
     */
    private String status = "load";
    private NotificationVO notificationAlert;
    private SystemAlertVO systemAlert;
    private ToastAlertVO toastAlert;
    private @Nullable
    CheckoutPageVO pageData;
    private String sectionKey = "";
    /**
     * Agreement name mapped to its checked flag. Created lazily during a full updatePage, so it
     * stays null until a page with a checkbox has been built.
     */
    private HashMap<String, Boolean> agreementChecks;
    private HashMap<String, Object> pcccData;
    /**
     * Replaced wholesale on every full updatePage. storePcccData rewrites entries in it, and
     * payType is read from it.
     */
    private HashMap<String, Object> extraData;
    private String lastSection = "";
    /**
     * Maps an expand item's contentId (section id + "_" + joined title) to the link last set by
     * applyExpendEvent. A full updatePage uses it to restore links on rebuilt rows.
     */
    private HashMap<String, String> expendLinks;
    /**
     * Only ever set to true in this class. Once a verification page has been seen, every later
     * full update restores checkbox state instead of recording it.
     */
    private boolean verified = false;
    /**
     * Cached so the typed email outlives a full rebuild, which replaces the CheckoutDeliveryEmail
     * row with a fresh one from the server.
     */
    private String deliveryEmail;
    private PopupDataVO businessAlert;
    private String redirectUrl = "";
    private PageDataVO simplifiedPayBox;
    private @Nullable
    PayLaterInstallmentParams payLaterParams;
    private OrederRequestData orderRequest;
    private OrderResult orderResult;
    private List<EventModel> trackingEvents;
    private EgiftModel egiftModel;
    private IWebEventId webEventId;
    private boolean popupClosed = false;

    private CheckoutIntentDTO intent;

    private EventModel secondaryEvent;

    private EventModel primaryEvent;
    private int counter = 0;

    private @Nullable
    String payType;

    private List<Integer> positionIndexes = new ArrayList<>();

    /**
     * Static, so all instances share it.
     */
    private static List<String> sectionWhitelist = new ArrayList<>();

    /**
     * Overwrites payType only when extraData has entries. A page with null or empty extraData
     * keeps the previous payType.
     */
    private void updatePayType() {
        if (extraData != null && extraData.size() > 0) {
            payType = (String) extraData.get("payType");
        }
    }

    public IWebEventId getWebEventId() {
        return webEventId;
    }

    public PopupDataVO getBusinessAlertData() {
        // Returns businessAlert itself, which may be null.
        return businessAlert != null ? businessAlert : null;
    }

    public ChekcoutUpdateParamModel getUpdateParamModel() {
        return updateParamModel;
    }

    /**
     * Both branches set redirectUrl from dto. The incremental branch applies only when a full page
     * has already been loaded; otherwise dto is treated as a full page even if it is flagged
     * incremental.
     */
    public void updatePage(@NonNull CheckoutPageVO dto, @Nullable String orderType) {
        if (dto.isIncrement() && pageData != null) {
            List<SectionData> sections = dto.getSectionData();
            setRedirectUrl(dto.getRedirectUrl());
            List<Data> filteredDataList = new ArrayList<>();
            List<Integer> indicies = new ArrayList<>();
            // For each current row, any incoming section whose id equals the row's sectionId
            // contributes all its content rows. Each new row takes the old row's sectionId and its
            // list position i as index, and i is logged in indicies.
            for (int i = 0; i < dataList.size(); i++) {
                Data localData = dataList.get(i);
                String key = localData.sectionId;
                for (int j = 0; j < sections.size(); j++) {
                    SectionData sec = sections.get(j);
                    if (key.equals(sec.getSectionId())) {
                        for (int k = 0; k < sec.getContent().size(); k++) {
                            Data sectionData = sec.getContent().get(k);
                            sectionData.setSectionId(key);
                            sectionData.index = i;
                            indicies.add(i);
                            filteredDataList.add(sec.getContent().get(k));
                        }
                    } else {
                        localData.index = i;
                        filteredDataList.add(localData);
                    }
                }
            }
            // Clear and addAll keep the same list instance, so callers holding the result of
            // getDataList see the update.
            dataList.clear();

            dataList.addAll(filteredDataList);
        } else {
            final CheckoutPopupData localPopup;
            // Saves the old popup before pageData is replaced, so the PARTIALLANDING case below
            // can keep it.
            localPopup = pageData != null ? pageData.popupData : null;
            if (dto.popupData != null) {
                // A new destroy-on-close popup arriving with a non-empty orderType resets
                // popupClosed, so shouldKeepPopup shows it again.
                if (dto.popupData.isDestroyWhenClose() && !TextUtils.isEmpty(orderType)) {
                    popupClosed = false;
                }
            }

            pageData = dto;
            // Partial landing pages keep the earlier popupData, possibly null, in place of the one
            // from the new DTO.
            if ("PARTIALLANDING".equals(orderType) && pageData != null) {
                pageData.popupData = localPopup;
            }

            dataList.clear();

            if (pageData.isVerification) {
                verified = true;
            }

            // The header is always row 0, so content rows start at list position 1.
            dataList.add(new CheckoutHeader());

            positionIndexes.clear();

            // Created once and kept across full updates, so the parameters survive a refresh.
            if (payLaterParams == null) {
                payLaterParams = new PayLaterInstallmentParams();
            }

            setRedirectUrl(dto.getRedirectUrl());

            extraData = dto.getExtraData();
            updatePayType();

            // Rows are laid out by position order, not by the order of sectionData. Example:
            // position ["a","b"] lists all valid rows of section "a" first, then those of "b". A
            // position with no matching section adds nothing.
            if (pageData.getPosition() != null) {
                int count = 0;
                for (int i = 0; i < pageData.getPosition().size(); i++) {
                    String position = pageData.getPosition().get(i);
                    if (pageData.getSectionData() != null) {
                        for (int j = 0; j < pageData.getSectionData().size(); j++) {
                            SectionData sectionData = pageData.getSectionData().get(j);
                            if (sectionData != null && !TextUtils.isEmpty(sectionData.getSectionId()) && sectionData.getSectionId().equals(position)) {
                                if (sectionData.getContent() == null) {
                                    // A matching section with null content ends the search for
                                    // this position; later sections with the same id are not
                                    // looked at.
                                    break;
                                }
                                for (int k = 0; k < sectionData.getContent().size(); k++) {
                                    Data d = sectionData.getContent().get(k);
                                    if (d.getType().equals(Data.SectionType.UNKNOWN)) {
                                        // UNKNOWN rows are dropped and do not use up a count
                                        // value.
                                        continue;
                                    }

                                    d.setSectionId(sectionData.getSectionId());
                                    // count starts at 0 while the header holds list position 0.
                                    // The first content row gets index 0 but sits at dataList
                                    // position 1.
                                    d.index = count++;

                                    // After verification, a checkbox is marked clicked and its
                                    // checked state comes from agreementChecks if the name is
                                    // known. Before that, the server's checked value is recorded
                                    // in agreementChecks.
                                    if (verified && d instanceof CheckoutCheckbox) {
                                        CheckoutCheckbox checkbox = (CheckoutCheckbox) d;
                                        checkbox.setClicked(true);
                                        if (agreementChecks != null && agreementChecks.containsKey(checkbox.getAgreementName())) {
                                            checkbox.setChecked(agreementChecks.get(checkbox.getAgreementName()));
                                        }
                                    } else {
                                        if (d instanceof CheckoutCheckbox) {
                                            if (agreementChecks == null) {
                                                agreementChecks = new HashMap<>();
                                            }
                                            agreementChecks.put(((CheckoutCheckbox) d).getAgreementName(), ((CheckoutCheckbox) d).isChecked());
                                        } else if (d instanceof CheckoutPayInfo) {
                                            CheckoutPayInfo payInfo = (CheckoutPayInfo) d;
                                            if (payInfo.getItemList().size() > 0) {
                                                for (int l = 0; l < payInfo.getItemList().size(); l++) {
                                                    if (payInfo.getItemList().get(l) instanceof CheckoutExpendPayInfo) {
                                                        CheckoutExpendPayInfo expendPayInfo = (CheckoutExpendPayInfo) payInfo.getItemList().get(l);
                                                        // This contentId is the key applyExpendEvent stores
                                                        // links under; it must be built the same way for a
                                                        // link to be found again.
                                                        expendPayInfo.contentId = payInfo.sectionId + "_" + CheckoutUtils.joinTexts(expendPayInfo.getTitle(), false);
                                                        if (expendLinks != null) {
                                                            // restore the link previously set for this item
                                                            String beforeLink = expendLinks.get(expendPayInfo.contentId);
                                                            if (!TextUtils.isEmpty(beforeLink)) {
                                                                // A stored link replaces the server's link only when
                                                                // the button already carries a non-empty link.
                                                                if (expendPayInfo.getExpendBtn() != null && expendPayInfo.getExpendBtn().getClickableInfo() != null && !TextUtils.isEmpty(expendPayInfo.getExpendBtn().getClickableInfo().link)) {
                                                                    expendPayInfo.getExpendBtn().getClickableInfo().link = beforeLink;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Puts back the email set through setDeliveryEmail, so the
                                    // rebuilt row shows what the user entered.
                                    if (d instanceof CheckoutDeliveryEmail) {
                                        if (deliveryEmail != null) {
                                            ((CheckoutDeliveryEmail) d).setEmailInput(deliveryEmail);
                                        }
                                    }

                                    dataList.add(d);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True when a popup exists and is flagged as only-popup-submit or block-submit.
     */
    public boolean isPopupSubmitBlocked() {
        return pageData != null && pageData.popupData != null && (pageData.popupData.isOnlyPopupOrderSubmit() || pageData.popupData.isBlockOrderSubmit());
    }

    public boolean hasSectionData() {
        return pageData != null && CollectionUtil.t(pageData.getSectionData());
    }


    public boolean isWhitelistedSection(String key) {
        // Looks up the shared static list.
        if (sectionWhitelist.contains(key)) {
            return true;
        }

        return false;
    }

    public boolean isOnlyPopupOrderSubmit() {
        return pageData != null && pageData.popupData != null && pageData.popupData.isOnlyPopupOrderSubmit();
    }

    /**
     * Pages without a destroy-on-close popup always return true. With one, it returns true only
     * until setPopupClosed(true). Example: destroyWhenClose = true and popupClosed = true gives
     * false.
     */
    public boolean shouldKeepPopup() {
        if (pageData != null && pageData.popupData != null && pageData.popupData.isDestroyWhenClose()) {
            return (pageData.popupData.isDestroyWhenClose() && !popupClosed);
        }
        return true;
    }

    public boolean hasSimplifiedPayBox() {
        return simplifiedPayBox != null;
    }

    public void setPrimaryEvent(EventModel primaryEvent) {
        this.primaryEvent = primaryEvent;
    }

    public void setPopupClosed(boolean popupClosed) {
        this.popupClosed = popupClosed;
    }

    public void setEgiftModel(EgiftModel egiftModel) {
        this.egiftModel = egiftModel;
    }

    /**
     * A null email is ignored. Otherwise it is cached and also written into the current
     * delivery-email row, if that section exists and holds a CheckoutDeliveryEmail.
     */
    public void setDeliveryEmail(String email) {
        if (email != null) {
            deliveryEmail = email;

            int index = indexOfSection(DELIVERY_EMAIL_SECTION);
            // indexOfSection returns the first row of the section, so only that row is updated.
            if (index > -1 && index < dataList.size() && dataList.get(index) instanceof CheckoutDeliveryEmail) {
                ((CheckoutDeliveryEmail) dataList.get(index)).setEmailInput(email);
            }
        }
    }

    public void setIntent(CheckoutIntentDTO intent) {
        this.intent = intent;
    }

    public void setTrackingEvents(List<EventModel> trackingEvents) {
        this.trackingEvents = trackingEvents;
    }

    /**
     * Clears the alert when dto has none, so an alert from an earlier page does not linger. The
     * other update*Alert methods work the same way.
     */
    public void updateNotificationAlert(CheckoutPageVO dto) {
        if (dto != null && dto.popupData != null && dto.popupData.getNotificationAlert() != null) {
            notificationAlert = dto.popupData.getNotificationAlert();
        } else {
            notificationAlert = null;
        }
    }

    public void setSecondaryEvent(EventModel secondaryEvent) {
        this.secondaryEvent = secondaryEvent;
    }

    public void setOrderRequest(OrederRequestData orderRequest) {
        this.orderRequest = orderRequest;
    }

    public void setOrderResult(OrderResult orderResult) {
        this.orderResult = orderResult;
    }

    public void setRedirectUrl(String url) {
        this.redirectUrl = url;
    }

    public void updateBusinessAlert(CheckoutPageVO dto) {
        if (dto != null && dto.popupData != null && dto.popupData.getBusinessAlert() != null) {
            businessAlert = dto.popupData.getBusinessAlert();
        } else {
            businessAlert = null;
        }
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Can set simplifiedPayBox to null, which makes hasSimplifiedPayBox return false.
     */
    public void updateSimplifiedPayBox(@NonNull CheckoutPageVO dto) {
        simplifiedPayBox = dto.getSimplifiedPayBoxData();
    }

    /**
     * A null status does nothing. The row at status.position is updated only if it exists and is a
     * CheckoutCheckbox.
     */
    public void applyAgreementStatus(AgreementCheckoutStatus status) {
        if (status == null) {
            return;
        }
        if (dataList != null && dataList.size() > 0 && status.position < dataList.size() && dataList.get(status.position) instanceof CheckoutCheckbox) {
            ((CheckoutCheckbox) dataList.get(status.position)).setChecked(status.isChecked);
            ((CheckoutCheckbox) dataList.get(status.position)).setClicked(status.isClicked);
        }

        // The map is updated only if a full updatePage has already created it; it is never created
        // here.
        if (agreementChecks != null) {
            agreementChecks.put(status.agreementName, status.isChecked);
        }
    }

    public void setSectionKey(String key) {
        sectionKey = key;
    }

    /**
     * Returns the list position of the first row whose sectionId equals key, or -1 for an empty
     * key or an empty list. Because of the header, that position is one more than the row's index
     * field.
     */
    public int indexOfSection(String key) {
        if (dataList != null && dataList.size() > 0) {
            if (!TextUtils.isEmpty(key)) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (key.equals(dataList.get(i).sectionId)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    public void updateSystemAlert(CheckoutPageVO dto) {
        if (dto != null && dto.popupData != null && dto.popupData.getSystemAlert() != null) {
            systemAlert = dto.popupData.getSystemAlert();
        } else {
            systemAlert = null;
        }
    }

    public HashMap<String, Boolean> getAgreementChecks() {
        return agreementChecks;
    }

    public void updateToastAlert(CheckoutPageVO dto) {
        if (dto != null && dto.popupData != null && dto.popupData.getToastAlert() != null) {
            toastAlert = dto.popupData.getToastAlert();
        } else {
            toastAlert = null;
        }
    }

    public CheckoutPageVO getPageData() {
        return pageData;
    }

    public void setUpdateParamModel(ChekcoutUpdateParamModel model) {
        updateParamModel = model;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    public void setWebEventId(IWebEventId webEventId) {
        this.webEventId = webEventId;
    }

    public EgiftModel getEgiftModel() {
        return egiftModel;
    }

    /**
     * Updates only the first BuyInfo row and returns its list position, or -1 if there is none.
     * dto must be non-null once such a row exists.
     */
    public int applyPhoneUpdate(UpdatePhoneInfo dto) {
        Gson gson = new Gson();
        if (extraData != null && extraData.size() > 0) {
            Object buyerInfo = extraData.get("buyerInfo");
            if (buyerInfo != null) {
                String buyerInfoStr = "";
                if (buyerInfo instanceof Map) {
                    Map<String, Object> buyerInfoMap = (Map<String, Object>) extraData.get("buyerInfo");
                    if (buyerInfoMap != null) {
                        buyerInfoStr = new Gson().toJson(buyerInfoMap);
                    }
                } else if (buyerInfo instanceof String) {
                    buyerInfoStr = (String) buyerInfo;
                }
                if (!TextUtils.isEmpty(buyerInfoStr)) {
                    final PhoneValidationVO buyInfo = gson.fromJson(buyerInfoStr, PhoneValidationVO.class);
                }
            }
        }
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) instanceof BuyInfo) {
                    ((BuyInfo) dataList.get(i)).setPhonenumberEffect(dto.phoneUpdated);
                    List<TextAttributeVO> updateList = ((BuyInfo) dataList.get(i)).getPhoneValue();
                    // Every phone text attribute gets the new number.
                    for (int j = 0; j < updateList.size(); j++) {
                        updateList.get(j).setText(dto.phoneNumber);
                    }
                    ((BuyInfo) dataList.get(i)).setPhoneValue(updateList);

                    // The phone validation is copied from the row's input validation only when the
                    // collection check passes; otherwise the existing validation stays.
                    if (CollectionUtil.t(((BuyInfo) dataList.get(i)).getPhoneInputValidation())) {
                        ((BuyInfo) dataList.get(i)).setPhoneValidation(((BuyInfo) dataList.get(i)).getPhoneInputValidation());
                    }
                    // Stops at the first BuyInfo row; later BuyInfo rows are left unchanged.
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Order of lookup: the cached value, then the email in the delivery-email row, then "" when
     * neither is available.
     */
    public String getDeliveryEmail() {
        if (deliveryEmail != null) {
            return deliveryEmail;
        } else {
            int index = indexOfSection(DELIVERY_EMAIL_SECTION);
            if (index > -1 && index < dataList.size() && dataList.get(index) instanceof CheckoutDeliveryEmail) {
                return ((CheckoutDeliveryEmail) dataList.get(index)).getEmailInput();
            }
        }
        return "";
    }

    /**
     * Does nothing for null data or an empty key. Example: when extraData[key] holds the earlier
     * native JSON, its bypass and pcccAgree values, and overSeaInfo's receiverName and pccc if
     * overSeaInfo exists, are taken from the incoming data. The merged object is then stored back
     * under key as a JSON string.
     */
    public void storePcccData(String key, Object pcccData) {
        if (pcccData != null && !TextUtils.isEmpty(key)) {
            Map<String, Object> dataMap = (Map<String, Object>) pcccData;
            String dataString = new Gson().toJson(dataMap);
            Gson gson = new Gson();
            final CheckoutPcccWeb2Na web2NaData = !TextUtils.isEmpty(dataString) ? gson.fromJson(dataString, CheckoutPcccWeb2Na.class) : null;
            if (extraData != null && extraData.size() > 0) {
                final Object beforePcccJson = extraData.get(key);
                if (beforePcccJson != null) {
                    String beforePcccStr = "";
                    if (beforePcccJson instanceof Map) {
                        Map<String, Object> beforePcccMap = (Map<String, Object>) extraData.get(key);
                        if (beforePcccMap != null) {
                            beforePcccStr = new Gson().toJson(beforePcccMap);
                        }
                    } else if (beforePcccJson instanceof String) {
                        beforePcccStr = (String) beforePcccJson;
                    }
                    if (!TextUtils.isEmpty(beforePcccStr)) {
                        final CheckoutPcccNa2Web beforeData = gson.fromJson(beforePcccStr, CheckoutPcccNa2Web.class);
                        if (beforeData != null && web2NaData != null) {
                            beforeData.bypass = web2NaData.bypass;
                            beforeData.pcccAgree = web2NaData.pcccAgree;
                            if (beforeData.overSeaInfo != null) {
                                beforeData.overSeaInfo.receiverName = web2NaData.receiverName;
                                beforeData.overSeaInfo.pccc = web2NaData.pccc;
                            }
                            final String afterDataJson = gson.toJson(beforeData);
                            // Writes only to an existing, non-empty extraData. A key missing from
                            // extraData is never added.
                            if (!TextUtils.isEmpty(afterDataJson) && extraData != null && extraData.size() > 0) {
                                extraData.put(key, afterDataJson);
                            }
                        }
                    }
                }
            }
            // The raw incoming object is kept by key whether or not extraData was merged.
            if (this.pcccData == null) {
                this.pcccData = new HashMap<>();
            }
            this.pcccData.put(key, pcccData);
        }
    }

    public HashMap<String, Object> getExtraData() {
        return extraData;
    }

    /**
     * primaryText is the item contentId, secondaryText the new link and tertiaryText the section
     * id, and all three must be non-empty or the method returns -1. The link is recorded in
     * expendLinks before the search, so a later full updatePage can restore it even when no row
     * matches now.
     */
    public int applyExpendEvent(CheckoutExpendEvent event) {
        int index = -1;
        if (event != null && !TextUtils.isEmpty(event.secondaryText) && !TextUtils.isEmpty(event.primaryText)&& !TextUtils.isEmpty(event.tertiaryText)) {
            if (expendLinks == null) {
                expendLinks = new HashMap<>();
            }
            expendLinks.put(event.primaryText, event.secondaryText);

            if (dataList != null && dataList.size() > 0 && !TextUtils.isEmpty(event.tertiaryText)) {
                for (int i = 0; i < dataList.size(); i++) {
                    final Data localData = dataList.get(i);
                    if (event.tertiaryText.equals(localData.sectionId)) {
                        if (localData instanceof CheckoutPayInfo) {
                            CheckoutPayInfo payInfo = (CheckoutPayInfo) localData;
                            if (payInfo.getItemList() != null && payInfo.getItemList().size() > 0) {
                                for (int j = 0; j < payInfo.getItemList().size(); j++) {
                                    if (payInfo.getItemList().get(j) instanceof CheckoutExpendPayInfo) {
                                        CheckoutExpendPayInfo expendPayInfo = (CheckoutExpendPayInfo) payInfo.getItemList().get(j);
                                        if (event.primaryText.equals(expendPayInfo.contentId)) {
                                            if (expendPayInfo.getExpendBtn() != null && expendPayInfo.getExpendBtn().getClickableInfo() != null) {
                                                expendPayInfo.getExpendBtn().getClickableInfo().link = event.secondaryText;
                                                // Returns as soon as a matching item's button link
                                                // has been set.
                                                return i;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // When no item in a row takes the link, the result is the position of the
                        // last row in the section, or -1 if no row has that sectionId.
                        index = i;
                    }
                }
            }
        }
        return index;
    }

    public CheckoutIntentDTO getIntent() {
        return intent;
    }

    public List<EventModel> getTrackingEvents() {
        return trackingEvents != null ? trackingEvents : null;
    }

    public NotificationVO getNotificationAlert() {
        return notificationAlert;
    }

    public EventModel getSecondaryEvent() {
        return secondaryEvent;
    }

    public OrderResult getOrderResult() {
        return orderResult;
    }

    public @Nullable
    PayLaterInstallmentParams getPayLaterParams() {
        return payLaterParams;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public @Nullable
    String getPayType() {
        return payType;
    }

    public EventModel getPrimaryEvent() {
        return primaryEvent;
    }

    public int getCounter() {
        return counter;
    }

    public String getStatus() {
        return status;
    }

    public String getPopupRedirectUrl() {
        // Returns null, not an empty string, when there is no alert or its URL is empty.
        // getScrollTo works the same way.
        return businessAlert != null && !TextUtils.isEmpty(businessAlert.getRedirectUrl()) ? businessAlert.getRedirectUrl() : null;
    }

    public String getScrollTo() {
        return pageData != null && !TextUtils.isEmpty(pageData.scrollTo) ? pageData.scrollTo : null;
    }

    public @Nullable
    PageDataVO getSimplifiedPayBox() {
        return simplifiedPayBox;
    }

    public OrederRequestData getStore() {
        // Reads the page DTO directly, so it is null before the first updatePage.
        return pageData != null && pageData.getStore() != null ? pageData.getStore() : null;
    }

    public SystemAlertVO getSystemAlert() {
        return systemAlert != null ? systemAlert : null;
    }

    public ToastAlertVO getToastAlert() {
        return toastAlert;
    }

    public List<EventModel> getPageTracking() {
        // Page-level tracking from the current DTO, kept apart from the list set by
        // setTrackingEvents.
        return pageData != null && pageData.getTracking() != null ? pageData.getTracking() : null;
    }

}
