package com.alvotia.internal;

public abstract class SignalKeys {
    public static final String installId = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String sessionId = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String sdkVersion = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String appVersion = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String appId = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String userAgent = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String keyboardState = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String pair1 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text1 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text2 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String eventBatch = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String payload = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text3 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text4 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String headerDetail1 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String headerTiming = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String headerDetail2 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String report = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String pair2 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String typedValue = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String mappedSignal = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String textPair1 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String result = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String entryList = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String countHolder = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String kindDetail = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String flagPair1 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String pair3 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String textTriples = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String labeledValues = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String number1 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String longList = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String longValue1 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String longValue2 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String textPair2 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String eventList = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String longPair = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String itemList = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String textPair3 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String scanResult = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String rule = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String value4 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String config = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String fieldNames = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String value3 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text5 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text6 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String pair4 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String status = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String details = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String textPairs = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text7 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String sensor = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String pid = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text8 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String flag1 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String indicator = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String parsedConfig = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String timedQuad = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String consent = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String flag2 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String textNumber = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String flagPair2 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String entries = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String pair5 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String quad = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String flag3 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text9 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text10 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String flag4 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text11 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text12 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text13 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String textList1 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String textList2 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String textList3 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String textList4 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text14 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String number2 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text15 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String marker = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String namedLists = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String info = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String textList5 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String snapshot = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String request = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String number3 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String elements = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String valueMap = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String textList6 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String textPair4 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String flag5 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text16 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String number4 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text17 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text18 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String text19 = StringDecoder.decryptBytesToString(new byte[]{});

    public static final String flag6 = StringDecoder.decryptBytesToString(new byte[]{});
}
