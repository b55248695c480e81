package com.telvilia.mobile.common.network.data.extractor.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken

/**
 * Object 로 형변환 될 때, Gson과 달리 Integer, Double 같은 기본 자료형으로 변환.
 * Map은 [LinkedTreeMap], List 는 [ArrayList], Number 는 가능할 때는 Integer, 불가능하면 Long, 그것도 불가능한 경우 Double 로 형변환 한다.
 */
@Suppress("UNCHECKED_CAST")
class EnhancedTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
        val mapType = typeToken.type
        // Returning null lets Gson try the next factory.
        if (!Map::class.java.isAssignableFrom(typeToken.rawType)) {
            return null
        }
        val mapValueType = `$Gson$Types`.getMapKeyAndValueTypes(mapType, `$Gson$Types`.getRawType(mapType))

        // Only Map<String, Any> is claimed. Other key or value types, including a raw Map whose
        // key resolves to Object, fall back to Gson's own map adapter.
        if (mapValueType.getOrNull(0) != String::class.java || mapValueType.getOrNull(1) != Any::class.java) {
            return null
        }

        return EnhancedObjectMapTypeAdapter(gson) as TypeAdapter<T>
    }
}
