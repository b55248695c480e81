package com.alvotia.internal

import kotlin.jvm.internal.Lambda

import org.json.JSONObject

internal class ConfigJsonParser2 : Lambda<ParsedConfig>(1), Function1<JSONObject, ParsedConfig> {
    override fun invoke(json: JSONObject): ParsedConfig {
        val firstArray = if (json.isNull(ListFieldsJson.keyFirstList)) {
            null
        } else {
            val list = ArrayList<Any?>()
            val array = json.getJSONArray(ListFieldsJson.keyFirstList)
            var index = 0
            val size = array.length()
            while (index < size) {
                index = JsonArrayAppender.appendStringAndSum(array, index, list, index, 1)
            }
            list
        }

        val secondArray = if (json.isNull(ListFieldsJson.keySecondList)) {
            null
        } else {
            val list = ArrayList<Any?>()
            val array = json.getJSONArray(ListFieldsJson.keySecondList)
            var index = 0
            val size = array.length()
            while (index < size) {
                index = JsonArrayAppender.appendStringAndSum(array, index, list, index, 1)
            }
            list
        }

        val thirdArray = if (json.isNull(ListFieldsJson.keyThirdList)) {
            null
        } else {
            val list = ArrayList<Any?>()
            val array = json.getJSONArray(ListFieldsJson.keyThirdList)
            var index = 0
            val size = array.length()
            while (index < size) {
                index = JsonArrayAppender.appendStringAndSum(array, index, list, index, 1)
            }
            list
        }

        val fourthArray = if (json.isNull(ListFieldsJson.keyFourthList)) {
            null
        } else {
            val list = ArrayList<Any?>()
            val array = json.getJSONArray(ListFieldsJson.keyFourthList)
            var index = 0
            val size = array.length()
            while (index < size) {
                index = JsonArrayAppender.appendStringAndSum(array, index, list, index, 1)
            }
            list
        }

        val label = if (json.isNull(ListFieldsJson.keyString)) {
            null
        } else {
            json.getString(ListFieldsJson.keyString)
        }
        val count = if (json.isNull(ListFieldsJson.keyInt)) {
            null
        } else {
            json.getInt(ListFieldsJson.keyInt)
        }
        val limit = if (json.isNull(ListFieldsJson.keyIntTwo)) {
            null
        } else {
            json.getInt(ListFieldsJson.keyIntTwo)
        }
        return ParsedConfig(
            firstList = firstArray,
            secondList = secondArray,
            thirdList = thirdArray,
            fourthList = fourthArray,
            label = label,
            count = count,
            limit = limit
        )
    }

    companion object {
        val instance = ConfigJsonParser2()
    }
}
