/*
 * Parses JSON into a requested type using a Gson built from the shared default builder. A runtime
 * type adapter factory is registered on it so that EntityWrapper values can be read as their
 * subtypes.
 */
package com.telvilia.mobile.commonui.rds.bussiness.asyncrequest

import com.telvilia.mobile.common.dto.DefaultEntityWrapper
import com.telvilia.mobile.common.dto.EntityWrapper
import com.telvilia.mobile.common.dto.UWidgetEntityWrapper
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import java.io.Reader

internal class AsyncRequestUWidgetExtractor<T>(
  private val commonGsonProvider: CommonGsonProvider,
) : JsonExtractor<T>(commonGsonProvider) {

  private val typeAdapterFactory by lazy {
    // Built from the EntityWrapper base, the "type" key, UWidgetEntityWrapper labelled
    // "UWIDGET_ENTITY", and DefaultEntityWrapper.
    RuntimeTypeAdapterFactory.d(EntityWrapper::class.java, "type")
      .g(UWidgetEntityWrapper::class.java, "UWIDGET_ENTITY")
      .f(DefaultEntityWrapper::class.java)
  }

  /**
   * Created at most once per extractor, on the first parse.
   */
  private val gson by lazy {
    commonGsonProvider.getDefaultGsonBuilder()
      .registerTypeAdapterFactory(typeAdapterFactory)
      .create()
  }

  override fun parse(type: Class<T>?, reader: Reader?): T? {
    return gson.fromJson(reader, type)
  }
}
