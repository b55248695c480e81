/*
 * Inflates a view from compiled binary XML layout bytes held in memory instead of in app
 * resources. The stream is read fully, and the bytes are wrapped in a framework XmlBlock through
 * reflection to get an XmlResourceParser. That parser then goes to LayoutInflater without
 * attaching the view to any root.
 */
package com.telvilia.mobile.medusa.internal.layout;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class LayoutFileInflater {

    public static final String TAG = LayoutFileInflater.class.getSimpleName();

    public static View inflate3(Context context, ViewGroup root, byte[] value) throws Exception {
        return inflateStream(context, root, new ByteArrayInputStream(value));
    }

    private static View inflateStream(Context context, ViewGroup root, InputStream inputStream) throws Exception {
        XmlResourceParser xrp;
        xrp = createXmlParser(readAll(inputStream));
        // attachToRoot is false, so root, when non-null, only supplies layout params, and the
        // inflated view itself is returned.
        return LayoutInflater.from(context).inflate(xrp, root, false);
    }

    private static XmlResourceParser createXmlParser(byte[] src) throws Exception {
        Class<?> xmlBlockClass;

        // XmlBlock, its byte-array constructor and newParser are not public API, so they are
        // reached through reflection. Any lookup, access or parse failure reaches the caller as an
        // exception.
        xmlBlockClass = Class.forName("android.content.res.XmlBlock");
        Constructor<?> xmlBlockConstructor = xmlBlockClass.getDeclaredConstructor(byte[].class);
        xmlBlockConstructor.setAccessible(true);
        Object xmlBlock = xmlBlockConstructor.newInstance(src); //block := new XmlBlock (byte[] data)
        Method newParser = xmlBlock.getClass().getDeclaredMethod("newParser");
        newParser.setAccessible(true);
        return (XmlResourceParser) newParser.invoke(xmlBlock); //return XmlResourceParser
    }

    /**
     * Collects the whole stream into one array, because XmlBlock needs all the bytes at once.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (true) {
            int len = in.read(buf, 0, buf.length);
            if (len == -1) break;
            baos.write(buf, 0, len);
        }
        baos.flush();
        return baos.toByteArray();
    }

}
