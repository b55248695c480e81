/*
 * Sends one brand shop ranking impression event each time the base impression logger flushes. The
 * constructor stores the page name and the section and registers a search id generator with the
 * base class. On each flush, including ranking flushes, a BrandShopRankingImpression builder is
 * filled from the section, with the generator's formatted value as the search id, and the result
 * is sent through FluentLogger.
 */
package com.telvilia.mobile.domain.brandshop.util;

import android.content.Context;

import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.common.logger.util.impression.field.SearchIdGenerator;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopRankingImpression;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ImpressionBrandShopLogger extends ImpressionLogger {
    private String pageName;
    /**
     * Registered with the base class in the constructor. Its formatted value is read back as the
     * search id when a flush happens.
     */
    private SearchIdGenerator searchIdGenerator = new SearchIdGenerator();
    private SectionVO section;

    public ImpressionBrandShopLogger(Context context, String name, SectionVO SectionVOList) {
        super();
        this.pageName = name;
        this.section = SectionVOList;
        addFieldGenerator(this.searchIdGenerator);
    }

    @Override
    protected void onFlushed() {
        BrandShopRankingImpression.Builder builder = BrandShopRankingImpression.newBuilder();
        builder.setBrandName(this.section.getBrandName());
        builder.setPageType(this.pageName);
        builder.setSearchId((String) this.searchIdGenerator.getFormattedValue());
        builder.setSourceType(this.section.getSourceType());
        // The control is set only when it is not empty. Otherwise the builder keeps its own value.
        if (StringUtil.isNotEmpty(this.section.getControl())) {
            builder.setControl(this.section.getControl());
        }

        // The type, group and subgroup are added only for sections whose type is
        // brand_shop_widget. Sections of any other type leave them unset.
        if (StringUtil.isNotEmpty(this.section.getType()) && "brand_shop_widget".equals(this.section.getType())) {
            builder.setType(this.section.getType());
            builder.setGrp(this.section.getGrp());
            builder.setSubgrp(this.section.getSubgrp());
        }
        FluentLogger.createEventBuilder().withSchema(builder.build()).send();
    }

    @Override
    protected void onRankingFlushed(ImpressionLogger.FlushType flushType) {
        onFlushed();
    }
}
