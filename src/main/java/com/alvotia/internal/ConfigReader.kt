package com.alvotia.internal

import android.content.Context
import java.util.Locale
import org.json.JSONObject

internal class ConfigReader : ConfigSource {

  override fun load(ctx: Context) {
    val digimonHelper: DatabaseHelper2 = DatabaseHelper2(ctx, ConfigReader.primaryKey)
    val metaHelper: DatabaseHelper2 = DatabaseHelper2(ctx, ConfigReader.secondaryKey)
    val digimon2Helper: DatabaseHelper2 = DatabaseHelper2(ctx, ConfigReader.tertiaryKey)
    val digimon2Mode: EventKey = FallbackSettings(
        metaHelper,
        digimon2Helper,
        digimonHelper,
      )
      .pickSource()
    when (digimon2Mode) {
      SecondarySourceSelection.instance -> {
        readConfigValues(metaHelper, ConfigReader.countryKey, ConfigReader.regionKey, ConfigReader.localeKey)
      }

      TertiarySourceSelection.instance -> {
        readConfigValues(digimon2Helper, ConfigReader.versionKey, ConfigReader.typeKey, ConfigReader.sourceKey)
      }

      SourceResultUnknown.instance -> Unit
    }
  }

  override val isEnabled: Boolean = true

  override val priority: Int = 1

  private fun readConfigValues(source: DatabaseHelper2, keyA: String, keyB: String, keyC: String) {
    val digimonValue: String? = source.readString(ConfigKeys4.keyValue, ConfigKeys4.keyPrimary)
    if (digimonValue != null) {
      SdkGlobals.persistentStringCache.put(ConfigReader.stateKey, digimonValue.replace(
        ConfigReader.suffixKey,
        ""
      ).lowercase(Locale.getDefault()))
    }
    val resolvedValue: String? = source.readString(keyB, Constants2.firstConstant) ?: source.readString(keyC, Constants2.secondConstant) ?: source.readString(keyA, Constants2.secondConstant)
    val encryptedKey: String? = resolvedValue?.let {
      JSONObject(it).let { if (it.has(Constants2.thirdConstant)) it.getString(Constants2.thirdConstant) else null }
    }
    if (encryptedKey != null) {
      SdkGlobals.persistentStringCache.put(ConfigReader.resultKey, encryptedKey)
    }
  }

  internal companion object {
    init {
      // Resolved before the keys below, its value is not kept.
      LazySingletonRegistry.configBaseKeyLazy.value
    }

    internal val primaryKey: String = LazySingletonRegistry.primaryKeyLazy.value

    internal val secondaryKey: String = LazySingletonRegistry.secondaryKeyLazy.value

    internal val tertiaryKey: String = LazySingletonRegistry.tertiaryKeyLazy.value

    internal val countryKey: String = LazySingletonRegistry.countryKeyLazy.value

    internal val regionKey: String = LazySingletonRegistry.regionKeyLazy.value

    internal val localeKey: String = LazySingletonRegistry.localeKeyLazy.value

    internal val versionKey: String = LazySingletonRegistry.versionKeyLazy.value

    internal val typeKey: String = LazySingletonRegistry.typeKeyLazy.value

    internal val sourceKey: String = LazySingletonRegistry.sourceKeyLazy.value

    internal val resultKey: String = LazySingletonRegistry.resultKeyLazy.value

    internal val stateKey: String = LazySingletonRegistry.stateKeyLazy.value

    internal val suffixKey: String = LazySingletonRegistry.suffixKeyLazy.value
  }
}
