/*
 * Supplies built-in entrance service data that needs no network or resource read. One constant
 * value object listing three markets is built when the class loads. Each getData call runs that
 * object through EntranceServiceDataConverter, so every call converts the same object. The private
 * constructor leaves INSTANCE as the only instance.
 */
package com.telvilia.mobile.domain.startup.region.entrance.datasource.raw;

import com.telvilia.mobile.domain.startup.region.entrance.datasource.DataSource;
import com.telvilia.mobile.domain.startup.region.entrance.model.EntranceServiceDataWithVersion;
import com.telvilia.mobile.domain.startup.region.entrance.model.server.EntranceServiceDataConverter;
import com.telvilia.mobile.domain.startup.region.entrance.model.server.EntranceServiceVO;
import com.telvilia.mobile.domain.startup.region.entrance.model.server.MarketVO;
import com.telvilia.mobile.domain.startup.region.entrance.model.server.ServiceVO;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class EntranceServiceDefaultDataSource implements DataSource<EntranceServiceDataWithVersion> {
    @NotNull
    public static final EntranceServiceDefaultDataSource INSTANCE = new EntranceServiceDefaultDataSource();
    /**
     * Markets KR, TW and JP, each with a currency code, a GMT offset label, an ordered list of
     * language tags and its services as name and host pairs; only TW has two services.
     */
    private static final EntranceServiceVO serviceData = new EntranceServiceVO(202201191458L, CollectionsKt.q(new MarketVO(
            "KR", "KRW", "GMT+9", CollectionsKt.q("ko-KR", "en-US"), CollectionsKt.e(new ServiceVO("ecommerce", "cmapi.shop.example")))
            , new MarketVO("TW", "TWD", "GMT+8", CollectionsKt.q("zh-TW", "en-US", "ja-JP"), CollectionsKt.q(new ServiceVO("ecommerce", "cmapi.tw.shop.example"), new ServiceVO("lightspeed", "cmapi.shop-tw.example")))
            , new MarketVO("JP", "JPY", "GMT+9", CollectionsKt.q("ja-JP", "en-US", "zh-TW"), CollectionsKt.e(new ServiceVO("lightspeed", "cmapi.shop-jp.example"))))
    );

    private EntranceServiceDefaultDataSource() {
    }

    @Override
    public EntranceServiceDataWithVersion getData() {
        return EntranceServiceDataConverter.INSTANCE.convert(serviceData);
    }
}
