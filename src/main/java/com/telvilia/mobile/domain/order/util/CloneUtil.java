/*
 * Copies by writing the object into an in-memory Java serialization stream and reading a new
 * object graph back from those bytes. Every object reachable from the argument must be
 * Serializable; otherwise the exception is passed to CheckoutUtils.logException and null is
 * returned.
 */
package com.telvilia.mobile.domain.order.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Deep-copies a serializable object by writing it out and reading it back; returns null on failure.
 */
public class CloneUtil {
    public static <T extends Serializable> T copy(T serializable) {
        T copyObject = null;
        ByteArrayOutputStream byteArrayOutputStream;
        ObjectOutputStream objectOutputStream;
        ByteArrayInputStream byteArrayInputStream;
        ObjectInputStream objectInputStream;

        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(serializable);
            // Closing flushes the stream's buffered data, so toByteArray below holds the complete
            // serialized form.
            objectOutputStream.close();

            byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            objectInputStream = new ObjectInputStream(byteArrayInputStream);

            copyObject = (T) objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            CheckoutUtils.logException(e);
        }

        return copyObject;
    }
}
