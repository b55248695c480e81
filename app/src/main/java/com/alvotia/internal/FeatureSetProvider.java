package com.alvotia.internal;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class FeatureSetProvider {
    public static final String enabledFlagKey = (String) LazyStrings.enabledFeaturesFlagKey.getValue();
    public static final String defaultFlagKey = (String) LazyStrings.defaultFeaturesFlagKey.getValue();
    public static final String featureConfigKey = (String) LazyStrings.featureConfigKey.getValue();
    public static final String enabledKey = (String) LazyStrings.enabledFeaturesListKey.getValue();
    public static final String defaultKey = (String) LazyStrings.defaultFeaturesListKey.getValue();
    public static final String featureOptionKey = (String) LazyStrings.featureOptionKey.getValue();

    public static final List enabledFeatureNames = CollectionsKt.listOf(new String[]{
            (String) LazyStrings.enabledFeatureName01.getValue(),
            (String) LazyStrings.enabledFeatureName02.getValue(),
            (String) LazyStrings.enabledFeatureName03.getValue(),
            (String) LazyStrings.enabledFeatureName04.getValue(),
            (String) LazyStrings.enabledFeatureName05.getValue(),
            (String) LazyStrings.enabledFeatureName06.getValue(),
            (String) LazyStrings.enabledFeatureName07.getValue(),
            (String) LazyStrings.enabledFeatureName08.getValue(),
            (String) LazyStrings.enabledFeatureName09.getValue(),
            (String) LazyStrings.enabledFeatureName10.getValue(),
            (String) LazyStrings.enabledFeatureName11.getValue(),
            (String) LazyStrings.enabledFeatureName12.getValue(),
            (String) LazyStrings.enabledFeatureName13.getValue(),
            (String) LazyStrings.enabledFeatureName14.getValue(),
            (String) LazyStrings.enabledFeatureName15.getValue(),
            (String) LazyStrings.enabledFeatureName16.getValue(),
            (String) LazyStrings.enabledFeatureName17.getValue(),
            (String) LazyStrings.enabledFeatureName18.getValue(),
            (String) LazyStrings.enabledFeatureName19.getValue()});
    public static final List defaultFeatureNames = CollectionsKt.listOf(new String[]{
            (String) LazyStrings.defaultFeatureName001.getValue(),
            (String) LazyStrings.defaultFeatureName002.getValue(),
            (String) LazyStrings.defaultFeatureName003.getValue(),
            (String) LazyStrings.defaultFeatureName004.getValue(),
            (String) LazyStrings.defaultFeatureName005.getValue(),
            (String) LazyStrings.defaultFeatureName006.getValue(),
            (String) LazyStrings.defaultFeatureName007.getValue(),
            (String) LazyStrings.defaultFeatureName008.getValue(),
            (String) LazyStrings.defaultFeatureName009.getValue(),
            (String) LazyStrings.defaultFeatureName010.getValue(),
            (String) LazyStrings.defaultFeatureName011.getValue(),
            (String) LazyStrings.defaultFeatureName012.getValue(),
            (String) LazyStrings.defaultFeatureName013.getValue(),
            (String) LazyStrings.defaultFeatureName014.getValue(),
            (String) LazyStrings.defaultFeatureName015.getValue(),
            (String) LazyStrings.defaultFeatureName016.getValue(),
            (String) LazyStrings.defaultFeatureName017.getValue(),
            (String) LazyStrings.defaultFeatureName018.getValue(),
            (String) LazyStrings.defaultFeatureName019.getValue(),
            (String) LazyStrings.defaultFeatureName020.getValue(),
            (String) LazyStrings.defaultFeatureName021.getValue(),
            (String) LazyStrings.defaultFeatureName022.getValue(),
            (String) LazyStrings.defaultFeatureName023.getValue(),
            (String) LazyStrings.defaultFeatureName024.getValue(),
            (String) LazyStrings.defaultFeatureName025.getValue(),
            (String) LazyStrings.defaultFeatureName026.getValue(),
            (String) LazyStrings.defaultFeatureName027.getValue(),
            (String) LazyStrings.defaultFeatureName028.getValue(),
            (String) LazyStrings.defaultFeatureName029.getValue(),
            (String) LazyStrings.defaultFeatureName030.getValue(),
            (String) LazyStrings.defaultFeatureName031.getValue(),
            (String) LazyStrings.defaultFeatureName032.getValue(),
            (String) LazyStrings.defaultFeatureName033.getValue(),
            (String) LazyStrings.defaultFeatureName034.getValue(),
            (String) LazyStrings.defaultFeatureName035.getValue(),
            (String) LazyStrings.defaultFeatureName036.getValue(),
            (String) LazyStrings.defaultFeatureName037.getValue(),
            (String) LazyStrings.defaultFeatureName038.getValue(),
            (String) LazyStrings.defaultFeatureName039.getValue(),
            (String) LazyStrings.defaultFeatureName040.getValue(),
            (String) LazyStrings.defaultFeatureName041.getValue(),
            (String) LazyStrings.defaultFeatureName042.getValue(),
            (String) LazyStrings.defaultFeatureName043.getValue(),
            (String) LazyStrings.defaultFeatureName044.getValue(),
            (String) LazyStrings.defaultFeatureName045.getValue(),
            (String) LazyStrings.defaultFeatureName046.getValue(),
            (String) LazyStrings.defaultFeatureName047.getValue(),
            (String) LazyStrings.defaultFeatureName048.getValue(),
            (String) LazyStrings.defaultFeatureName049.getValue(),
            (String) LazyStrings.defaultFeatureName050.getValue(),
            (String) LazyStrings.defaultFeatureName051.getValue(),
            (String) LazyStrings.defaultFeatureName052.getValue(),
            (String) LazyStrings.defaultFeatureName053.getValue(),
            (String) LazyStrings.defaultFeatureName054.getValue(),
            (String) LazyStrings.defaultFeatureName055.getValue(),
            (String) LazyStrings.defaultFeatureName056.getValue(),
            (String) LazyStrings.defaultFeatureName057.getValue(),
            (String) LazyStrings.defaultFeatureName058.getValue(),
            (String) LazyStrings.defaultFeatureName059.getValue(),
            (String) LazyStrings.defaultFeatureName060.getValue(),
            (String) LazyStrings.defaultFeatureName061.getValue(),
            (String) LazyStrings.defaultFeatureName062.getValue(),
            (String) LazyStrings.defaultFeatureName063.getValue(),
            (String) LazyStrings.defaultFeatureName064.getValue(),
            (String) LazyStrings.defaultFeatureName065.getValue(),
            (String) LazyStrings.defaultFeatureName066.getValue(),
            (String) LazyStrings.defaultFeatureName067.getValue(),
            (String) LazyStrings.defaultFeatureName068.getValue(),
            (String) LazyStrings.defaultFeatureName069.getValue(),
            (String) LazyStrings.defaultFeatureName070.getValue(),
            (String) LazyStrings.defaultFeatureName071.getValue(),
            (String) LazyStrings.defaultFeatureName072.getValue(),
            (String) LazyStrings.defaultFeatureName073.getValue(),
            (String) LazyStrings.defaultFeatureName074.getValue(),
            (String) LazyStrings.defaultFeatureName075.getValue(),
            (String) LazyStrings.defaultFeatureName076.getValue(),
            (String) LazyStrings.defaultFeatureName077.getValue(),
            (String) LazyStrings.defaultFeatureName078.getValue(),
            (String) LazyStrings.defaultFeatureName079.getValue(),
            (String) LazyStrings.defaultFeatureName080.getValue(),
            (String) LazyStrings.defaultFeatureName081.getValue(),
            (String) LazyStrings.defaultFeatureName082.getValue(),
            (String) LazyStrings.defaultFeatureName083.getValue(),
            (String) LazyStrings.defaultFeatureName084.getValue(),
            (String) LazyStrings.defaultFeatureName085.getValue(),
            (String) LazyStrings.defaultFeatureName086.getValue(),
            (String) LazyStrings.defaultFeatureName087.getValue(),
            (String) LazyStrings.defaultFeatureName088.getValue(),
            (String) LazyStrings.defaultFeatureName089.getValue(),
            (String) LazyStrings.defaultFeatureName090.getValue(),
            (String) LazyStrings.defaultFeatureName091.getValue(),
            (String) LazyStrings.defaultFeatureName092.getValue(),
            (String) LazyStrings.defaultFeatureName093.getValue(),
            (String) LazyStrings.defaultFeatureName094.getValue(),
            (String) LazyStrings.defaultFeatureName095.getValue(),
            (String) LazyStrings.defaultFeatureName096.getValue(),
            (String) LazyStrings.defaultFeatureName097.getValue(),
            (String) LazyStrings.defaultFeatureName098.getValue(),
            (String) LazyStrings.defaultFeatureName099.getValue(),
            (String) LazyStrings.defaultFeatureName100.getValue(),
            (String) LazyStrings.defaultFeatureName101.getValue(),
            (String) LazyStrings.defaultFeatureName102.getValue(),
            (String) LazyStrings.defaultFeatureName103.getValue(),
            (String) LazyStrings.defaultFeatureName104.getValue(),
            (String) LazyStrings.defaultFeatureName105.getValue(),
            (String) LazyStrings.defaultFeatureName106.getValue(),
            (String) LazyStrings.defaultFeatureName107.getValue(),
            (String) LazyStrings.defaultFeatureName108.getValue()});

    public static final List noFeatures = CollectionsKt.emptyList();
    public final JsonConfig store;
    public FeatureSetProvider(JsonConfig store) {
        this.store = store;
    }

    public final Set getEnabledFeatures() {
        Set set = CollectionsKt.toMutableSet(store.getStringList(enabledKey, enabledFeatureNames));
        if (((JSONObject) store.jsonRef.get())
                .optBoolean(enabledFlagKey, false)) {
            set.addAll(enabledFeatureNames);
        }
        return set;
    }
    public final Set getDefaultFeatures() {
        Set set = CollectionsKt.toMutableSet(store.getStringList(defaultKey, defaultFeatureNames));
        if (((JSONObject) store.jsonRef.get())
                .optBoolean(defaultFlagKey, true)) {
            set.addAll(defaultFeatureNames);
        }
        return set;
    }
}
