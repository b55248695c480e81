/*
 * Keeps a product's purchasable options indexed two ways: by the pair of attribute keys that
 * selects them, and by vendor item id. findOption, putOption and createOption pass every pair
 * through orderByFirst, so the attribute flagged as first becomes the outer key; getOption uses
 * the keys exactly as given. Only putOption fills the vendor-item index, so updateDeliveryDate and
 * getOptionByVendorItemId see options added there but not those built by createOption.
 * clearDeliveryDates walks the matrix instead, so it reaches both kinds.
 */
package com.telvilia.mobile.domain.sdp.presenter.viewmodel;

import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class OptionsModel {
    /**
     * Two-level lookup: the outer key is the first-flagged attribute's key and the inner key is
     * the other attribute's key, as the Map<String, Map<String, BrandOptionVO>> entries walked
     * below show.
     */
    private final MultiKeyMap<String, String, BrandOptionVO> optionMatrix
            = new MultiKeyMap<>();

    /**
     * Filled only by putOption; a later option with the same vendor item id replaces the earlier
     * entry here.
     */
    private final HashMap<String, BrandOptionVO> optionsByVendorItemId = new HashMap<>();

    /**
     * Returns null without touching the matrix when neither attribute is flagged first; otherwise
     * findOption(a, b) and findOption(b, a) look up the same slot.
     */
    @Nullable
    public BrandOptionVO findOption(BrandOptionAttributeVO opt1, BrandOptionAttributeVO opt2) {
        Pair<BrandOptionAttributeVO, BrandOptionAttributeVO> opts = orderByFirst(opt1, opt2);
        return opts == null ? null : optionMatrix.get2(opts.first.getKey(), opts.second.getKey());
    }

    /**
     * Skips the ordering step, so the caller must pass the first-flagged attribute as opt1 or the
     * lookup can miss an option stored by putOption or createOption.
     */
    @Nullable
    public BrandOptionVO getOption(BrandOptionAttributeVO opt1, BrandOptionAttributeVO opt2) {
        return optionMatrix.get2(opt1.getKey(), opt2.getKey());
    }

    // Puts the attribute flagged as first in front; null when neither is flagged.
    @Nullable
    private Pair<BrandOptionAttributeVO, BrandOptionAttributeVO> orderByFirst(BrandOptionAttributeVO opt1, BrandOptionAttributeVO opt2) {
        // When both attributes are flagged, opt1 wins and the order stays as passed.
        if (opt1.isFirst()) {
            return new Pair<>(opt1, opt2);
        } else if (opt2.isFirst()) {
            return new Pair<>(opt2, opt1);
        }
        return null;
    }

    /**
     * Three outcomes: if neither attribute is flagged first, vo comes back unchanged and unstored;
     * if the slot is taken, the stored option comes back and vo is dropped; otherwise vo is reset,
     * stored in both indexes and returned. Callers should keep the returned object, since it can
     * differ from vo.
     */
    public BrandOptionVO putOption(BrandOptionAttributeVO opt1, BrandOptionAttributeVO opt2, BrandOptionVO vo) {
        Pair<BrandOptionAttributeVO, BrandOptionAttributeVO> opts = orderByFirst(opt1, opt2);
        if (opts == null) {
            return vo;
        }
        BrandOptionVO option = optionMatrix.get2(opts.first.getKey(), opts.second.getKey());
        if (option != null) {
            return option;
        }

        // The reset runs only for newly stored options, so an option already in the matrix keeps
        // its validity and quantity.
        vo.setInvalid(false);
        vo.setInitQuantity();
        optionMatrix.put2(opts.first.getKey(), opts.second.getKey(), vo);
        optionsByVendorItemId.put(vo.getVendorItemId(), vo);
        return vo;
    }

    /**
     * Builds a placeholder for a pair with no stored entry; unlike putOption it sets no validity
     * or quantity and skips the vendor-item index. Returns null when neither attribute is flagged
     * first.
     */
    @Nullable
    public BrandOptionVO createOption(BrandOptionAttributeVO opt1, BrandOptionAttributeVO opt2, boolean isFirstEmpty, boolean isSecondEmpty) {
        Pair<BrandOptionAttributeVO, BrandOptionAttributeVO> opts = orderByFirst(opt1, opt2);
        if (opts == null) {
            return null;
        }
        BrandOptionVO option = optionMatrix.get2(opts.first.getKey(), opts.second.getKey());
        if (option != null) {
            return option;
        }

        option = new BrandOptionVO();
        // The flags apply to the reordered pair, so isFirstEmpty hides the first-flagged
        // attribute's value whichever argument it arrived as.
        String itemName = buildOptionName(opts.first, opts.second, isFirstEmpty, isSecondEmpty);
        option.setItemName(itemName);
        option.setName(itemName);

        // Falls back to the second attribute's thumbnail when the first has none.
        String imageUrl = opts.first.getDefaultThumbnailImageUrl();
        if (StringUtil.isEmpty(imageUrl)) {
            imageUrl = opts.second.getDefaultThumbnailImageUrl();
        }
        option.setImageUrl(imageUrl);

        optionMatrix.put2(opts.first.getKey(), opts.second.getKey(), option);
        return option;
    }

    /**
     * Joins the two value names with a comma and space, leaving out any side whose flag is set.
     * Example: values Red and XL with no flags give Red, XL; isFirstEmpty alone gives XL; both
     * flags give an empty string. The separator is added only after a non-empty first part.
     */
    public String buildOptionName(BrandOptionAttributeVO opt1, BrandOptionAttributeVO opt2, boolean isFirstEmpty, boolean isSecondEmpty) {
        String itemName = "";
        if (!isFirstEmpty) {
            itemName = opt1.getValueName();
        }
        if (!isSecondEmpty) {
            if(StringUtil.isNotEmpty(itemName)) {
                itemName += ", ";
            }
            itemName += opt2.getValueName();
        }
        return itemName;
    }

    /**
     * Null rows and null option values are skipped.
     */
    public void clearDeliveryDates() {
        for (Map.Entry<String, Map<String, BrandOptionVO>> entry : optionMatrix.entrySet()) {
            if(entry != null && entry.getValue() != null) {
                for (Map.Entry<String, BrandOptionVO> secondEntry : entry.getValue().entrySet()) {
                    if(secondEntry != null) {
                        BrandOptionVO brandOptionVO = secondEntry.getValue();
                        if(brandOptionVO != null) {
                            brandOptionVO.clearDeliveryDateInfo();
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds a debug table: a header of inner keys padded to the first row's key width, taken only
     * from the first non-null row, then one line per row with its outer key followed by each
     * option as vendorItemId-name. An empty matrix gives a fixed text.
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder("\n");
        StringBuilder head = new StringBuilder();

        if(optionMatrix.isEmpty()) {
            return "Empty Map";
        }
        boolean isFirstLoop = true;
        for (Map.Entry<String, Map<String, BrandOptionVO>> rowEntries : optionMatrix.entrySet()) {
            if(rowEntries.getValue() == null) {
                continue;
            }
            StringBuilder body = new StringBuilder("\n");
            body.append(rowEntries.getKey()).append(" | ");
            head.append(String.format("%" + rowEntries.getKey().length() + "s | ", " "));

            for(String value2 : (Set<String>) rowEntries.getValue().keySet()) {
                if(isFirstLoop) {
                    head.append(value2).append(" | ");
                }

                BrandOptionVO option = rowEntries.getValue().get(value2);
                body.append(option.getVendorItemId()).append("-").append(option.getName());
            }
            if(isFirstLoop) {
                str.append(head).append("\n=======================================");
                isFirstLoop = false;
            }
            str.append(body);
        }
        return str.toString();
    }

    /**
     * An id not registered through putOption is ignored without error.
     */
    public void updateDeliveryDate(String vendorItemId, DeliveryDateInfo deliveryDateInfo) {
        BrandOptionVO option = optionsByVendorItemId.get(vendorItemId);
        if(option != null) {
            option.setDeliveryDateInfo(deliveryDateInfo);
        }
    }

    /**
     * Returns null for any id not added through putOption.
     */
    public BrandOptionVO getOptionByVendorItemId(String vendorItemId) {
        return optionsByVendorItemId.get(vendorItemId);
    }

}
