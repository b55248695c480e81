/*
 * Collects tracking values and sends a funnel event made from a comma-joined list of product ids.
 * Callers chain create() and the with* setters, then call send(). send turns the stored id list
 * back into funnel items, at most six non-empty ones. It then picks the event from the other keys:
 * a link code gives "ViewListing", and a search keyword alone gives "ViewSearch". With no id list,
 * or neither key, nothing is sent.
 */
package com.telvilia.mobile.domain.travel.util.logger.sender;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelItem;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelModel;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TuneSender extends Sender {
    private TuneSender() {
        super(false);
    }

    public static TuneSender create() {
        return new TuneSender();
    }

    public TuneSender withProductIds(final List<String> value) {
        // The ids are joined with commas here and split on commas in buildModel. An id that itself
        // holds a comma would therefore be split into two items.
        put(TrackingKey.PRODUCT_ID_LIST, DelimiterUtil.join(value, ","));
        return this;
    }

    public TuneSender withSearchKeyword(final String value) {
        put(TrackingKey.SEARCHKEYWORD, value);
        return this;
    }

    public TuneSender withLinkCode(final String value) {
        put(TrackingKey.LINK_CODE, value);
        return this;
    }

    // at most 6 non-empty product ids are sent
    private List<FunnelItem> toFunnelItems(String[] productIds) {
        final List<FunnelItem> funnelItemList = new ArrayList<>();
        for (String productId : productIds) {
            // For example, "a,,b,c,d,e,f,g" gives a, b, c, d, e, f: the empty piece is skipped and
            // g is dropped by the cap.
            if (funnelItemList.size() >= 6) {
                break;
            }

            if (!StringUtil.isEmpty(productId)) {
                funnelItemList.add(new FunnelItem(productId));
            }
        }
        return funnelItemList;
    }

    private FunnelModel buildModel() {
        // A null result tells send to stop, so withProductIds must be called for anything to be
        // logged.
        if (!params.containsKey(TrackingKey.PRODUCT_ID_LIST)) return null;

        FunnelModel model = new FunnelModel();
        model.setFunnelItems(toFunnelItems(params.get(TrackingKey.PRODUCT_ID_LIST).split(",")));
        return model;
    }

    public void send() {
        if (disabled) return;

        FunnelModel funnelModel = buildModel();
        if (funnelModel == null) return;

        // A link code takes precedence. If both a link code and a keyword are set, only
        // "ViewListing" is sent and the keyword is ignored.
        if (params.containsKey(TrackingKey.LINK_CODE)) {
            funnelModel.setEventName("ViewListing");
            FluentLogger.getInstance().getFunnelLogger().sendViewListing(funnelModel);
        } else if (params.containsKey(TrackingKey.SEARCHKEYWORD)) {
            funnelModel.setEventName("ViewSearch");
            funnelModel.setSearchKeyword(params.get(TrackingKey.SEARCHKEYWORD));
            FluentLogger.getInstance().getFunnelLogger().sendViewSearch(funnelModel);
        }
    }
}
