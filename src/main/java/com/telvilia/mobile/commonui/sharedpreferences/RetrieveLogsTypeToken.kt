/*
 * Captures the generic type ArrayList<TimeSpentLog> so Gson can deserialize JSON into that list.
 */
package com.telvilia.mobile.commonui.sharedpreferences

import com.telvilia.mobile.common.logger.internal.schema.TimeSpentLog
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class RetrieveLogsTypeToken : TypeToken<ArrayList<TimeSpentLog>>()
