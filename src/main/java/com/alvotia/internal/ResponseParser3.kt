/*
 * Builds a SignalSnapshot from a JSONObject, reading every field under the key constants held by
 * JsonSerializer3, and reading item members under EncodedKeys. A key that is absent or holds JSON
 * null gives a null field; otherwise string arrays are copied into ArrayLists of String, the two
 * booleans are read with getBoolean, and the items array becomes a list of OptionalTriple. A
 * present value of the wrong type makes the org.json getter throw JSONException, which propagates
 * out of invoke and leaves no partial snapshot.
 */
package com.alvotia.internal

import org.json.JSONObject

object ResponseParser3 : (JSONObject) -> SignalSnapshot {
    override fun invoke(json: JSONObject): SignalSnapshot {
        return SignalSnapshot(
            listA = if (json.isNull(JsonSerializer3.listAKey)) {
                null
            } else {
                // getJSONArray throws JSONException when the value is present but is not an array.
                val jsonArray = json.getJSONArray(JsonSerializer3.listAKey)
                ArrayList<String>().apply {
                    // Length is read once before copying; the array is only read here, so the
                    // bound stays valid for the whole loop.
                    val length = jsonArray.length()
                    var index = 0
                    // Each call adds the element at index to the list and yields the next index.
                    while (index < length) {
                        // With the next-index contract above, indices 0 to length - 1 are each
                        // visited once, so a three-element array takes three calls and leaves
                        // index at 3.
                        index = JsonArrayAppender.appendStringAndSum(
                            jsonArray,
                            index,
                            this,
                            index,
                            1,
                        )
                    }
                }
            },
            listB = if (json.isNull(JsonSerializer3.listBKey)) {
                null
            } else {
                // Same null-or-copy pattern as listA, read under listBKey.
                val jsonArray = json.getJSONArray(JsonSerializer3.listBKey)
                ArrayList<String>().apply {
                    val length = jsonArray.length()
                    var index = 0
                    while (index < length) {
                        index = JsonArrayAppender.appendStringAndSum(
                            jsonArray,
                            index,
                            this,
                            index,
                            1,
                        )
                    }
                }
            },
            listC = if (json.isNull(JsonSerializer3.listCKey)) {
                null
            } else {
                val jsonArray = json.getJSONArray(JsonSerializer3.listCKey)
                ArrayList<String>().apply {
                    val length = jsonArray.length()
                    var index = 0
                    while (index < length) {
                        index = JsonArrayAppender.appendStringAndSum(
                            jsonArray,
                            index,
                            this,
                            index,
                            1,
                        )
                    }
                }
            },
            flag = if (json.isNull(JsonSerializer3.flagKey)) {
                // A null or absent flag stays null instead of defaulting to false.
                null
            } else {
                // getBoolean throws JSONException unless the value is a boolean or a string it
                // accepts as one.
                json.getBoolean(JsonSerializer3.flagKey)
            },
            listD = if (json.isNull(JsonSerializer3.listDKey)) {
                null
            } else {
                val jsonArray = json.getJSONArray(JsonSerializer3.listDKey)
                ArrayList<String>().apply {
                    val length = jsonArray.length()
                    var index = 0
                    while (index < length) {
                        index = JsonArrayAppender.appendStringAndSum(
                            jsonArray,
                            index,
                            this,
                            index,
                            1,
                        )
                    }
                }
            },
            setA = if (json.isNull(JsonSerializer3.setAKey)) {
                null
            } else {
                // setA is filled as an ArrayList, so the array's order and any repeated strings
                // are kept as they appear.
                val jsonArray = json.getJSONArray(JsonSerializer3.setAKey)
                ArrayList<String>().apply {
                    val length = jsonArray.length()
                    var index = 0
                    while (index < length) {
                        index = JsonArrayAppender.appendStringAndSum(
                            jsonArray,
                            index,
                            this,
                            index,
                            1,
                        )
                    }
                }
            },
            setB = if (json.isNull(JsonSerializer3.setBKey)) {
                null
            } else {
                val jsonArray = json.getJSONArray(JsonSerializer3.setBKey)
                ArrayList<String>().apply {
                    val length = jsonArray.length()
                    var index = 0
                    while (index < length) {
                        index = JsonArrayAppender.appendStringAndSum(
                            jsonArray,
                            index,
                            this,
                            index,
                            1,
                        )
                    }
                }
            },
            listE = if (json.isNull(JsonSerializer3.itemsKey)) {
                // listE is read from itemsKey, not from a key named after the field.
                null
            } else {
                val jsonArray = json.getJSONArray(JsonSerializer3.itemsKey)
                ArrayList<OptionalTriple>().apply {
                    val length = jsonArray.length()
                    var index = 0
                    while (index < length) {
                        // Every element must be a JSON object; getJSONObject throws JSONException
                        // on anything else, including a null entry.
                        val jsonObject = jsonArray.getJSONObject(index)
                        add(
                            OptionalTriple(
                                if (jsonObject.isNull(EncodedKeys.keyOne)) {
                                    null
                                } else {
                                    jsonObject.getString(EncodedKeys.keyOne)
                                },
                                if (jsonObject.isNull(EncodedKeys.keyTwo)) {
                                    null
                                } else {
                                    jsonObject.getString(EncodedKeys.keyTwo)
                                },
                                if (jsonObject.isNull(EncodedKeys.keyThree)) {
                                    null
                                } else {
                                    jsonObject.getBoolean(EncodedKeys.keyThree)
                                },
                            ),
                        )
                        // Unlike the string arrays, this loop advances the index itself, since
                        // each element is converted here rather than by JsonArrayAppender.
                        index += 1
                    }
                }
            },
            enabled = if (json.isNull(JsonSerializer3.enabledKey)) {
                null
            } else {
                // enabled follows the same rules as flag, under its own key: null when absent or
                // null, otherwise getBoolean.
                json.getBoolean(JsonSerializer3.enabledKey)
            },
        )
    }
}
