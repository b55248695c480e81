package com.telvilia.mobile.commonui.widget.commonlist.template.binder.keyfetcher;

import com.telvilia.mobile.common.dto.modularwidget.LegoData;
import com.telvilia.mobile.commonui.template.TemplateNode;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Template 에서 data 를 가져올때, 어떤 Key 로 가져올지 결정해준다.
 * DynamicViewManager 에서, 모두 아래 interface를 통해서 key를 fetch 해야한다.
 * Adapter template node는 Component 나 DynamicContainer(i.e. "mmlist") 를 하나of legogroup 으로 리턴하지 않고,
 * UnitComponent 로 리턴한다. 리턴된 node를 가지고 팀이 데이터를 key로 가져오는 경우가 있다.
 *
 * MMLIST 처럼 DynamicContainer Node 는 iteration item 인 UnitComponent에 맞춰서 key 를 fetch해야하고,
 * component widget 처럼 하나의 컴포넌트에 대한 key 는 그 노드가 가지고 있는 key를 바로 반환해주면 된다.
 */
public interface TemplateNodeKeyFetcher {
    /**
     * template 의 onClick 에서 사용되는 message egine handler 들을 가져오기 위한 key 값을 반환한다.
     */
    @Nullable
    String getOnClickEventKey(@NotNull LegoData legoData, @NotNull TemplateNode templateNode, @NotNull DependenciesProvider dependenciesProvider);

    /**
     * component 의 chil template node를 순회하며, productUnitGroup의 bindData 를 호출할 때, 이 함수를 통해서 key 를 fetch 해준다.
     * key 정보가 없으면, MMListLegoDataAdapter.bind 내부에서 bind 되지 않으므로 null 이어도 됨
     */
    @Nullable
    String getDataKey(@NotNull LegoData legoData, @NotNull TemplateNode templateNode, @Nullable DependenciesProvider dependenciesProvider);

    /**
     * ACTION_WIDGET_ON_LOG_IMPRESSION 는 단일 template node 로도 잘 dispatch 된다.
     */
    @Nullable
    String getComponentLoggingOnImpressionKey(@NotNull LegoData legoData, @NotNull TemplateNode templateNode, @Nullable DependenciesProvider dependenciesProvider);
    /**
     * ACTION_WIDGET_ON_LOG_GHOST_IMPRESSION 는 단일 template node 로도 잘 dispatch 된다.
     */
    @Nullable
    String getComponentLoggingOnGhostLogKey(@NotNull LegoData legoData, @NotNull TemplateNode templateNode, @Nullable DependenciesProvider dependenciesProvider);
    /**
     * template 의 OnPostDataBind 에서 사용되는 message egine handler 들을 가져오기 위한 key 값을 반환한다.
     */
    @Nullable
    String getOnPostDataBindEventKey(@NotNull LegoData legoData, @NotNull TemplateNode templateNode, @NotNull DependenciesProvider dependenciesProvider);
    /**
     * template 의 OnScrollToEnd 에서 사용되는 message egine handler 들을 가져오기 위한 key 값을 반환한다.
     */
    @Nullable
    String getOnScrollToEndEventKey(@NotNull LegoData legoData, @NotNull TemplateNode templateNode, @NotNull DependenciesProvider dependenciesProvider);
    /**
     * 각 legoData 가 mmlist등의 몇번째 element인지를 알아내고, 이를 index로 사용해야할때 query를 통해서 계산된 index로 fetch해야할 경우에
     * 이 method를 사용한다.
     */
    @Nullable
    String getOnItemClickEventKey(@NotNull LegoData legoData, @NotNull TemplateNode templateNode, @NotNull DependenciesProvider dependenciesProvider);
    /**
     * mmlist 같은 dynamic container 보다, multi component 에서 정상적으로 key를 fetch할 수 있는 key 값을 반환한다.
     * 현재 dynamic container에서 multi component가 key 값을 fetcher 하려면, dynamicView lego piece 에서 metaData 값을 주입해줘야한다.
     */
    @Nullable
    String getComponentClientDataKey(@NotNull LegoData legoData, @NotNull TemplateNode templateNode, @Nullable DependenciesProvider dependenciesProvider);
    /**
     * component 의 metaData 를 가져오기 위한 key값을 fetch 한다.
     */
    @Nullable
    String getMetadataKey(@NotNull LegoData legoData, @NotNull TemplateNode templateNode, @Nullable DependenciesProvider dependenciesProvider);
}
