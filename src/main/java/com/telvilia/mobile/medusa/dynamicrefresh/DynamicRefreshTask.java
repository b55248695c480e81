/*
 * Runs a background loop that, every five seconds, opens a socket to the host on port 8089 and
 * exchanges Java-serialized objects. It asks for a type and reads a name, asks for a download and
 * reads the bytes, passes both to the handler, then sends the finish command. Any failure in a
 * cycle is dropped, and the next cycle opens a fresh connection. The handler is held weakly, and
 * stop lowers a flag that the loop checks between cycles.
 */
package com.telvilia.mobile.medusa.dynamicrefresh;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.Closeable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.ref.WeakReference;
import java.net.Socket;

class DynamicRefreshTask extends AsyncTask<Void, Void, Void> {

    /**
     * Sent as serialized Strings in the order type, download, quit, all within a single
     * connection.
     */
    public static final String REQUEST_COMMAND_FINISH = "quit";
    public static final String REQUEST_COMMAND_GET_TYPE = "type";
    public static final String REQUEST_COMMAND_DOWNLOAD = "download";

    private String host;
    private WeakReference<Handler> handlerRef;
    /**
     * Volatile so that a stop called from another thread is seen by the worker loop. It is checked
     * only before each sleep, so a blocking read delays the exit.
     */
    private volatile boolean running = true;

    public DynamicRefreshTask(String host, Handler updateHandler) {
        this.host = host;
        this.handlerRef = new WeakReference<>(updateHandler);
    }

    @Override
    protected Void doInBackground(Void... params) {
        while(running) {
            try {
                // Sleeping before the first connect means the first fetch happens about five
                // seconds after the task starts.
                Thread.sleep( 5 * 1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and ends the loop, so an interrupt stops polling for
                // good.
                Thread.currentThread().interrupt();
                break;
            }
            Socket socket = null;
            ObjectInputStream ois = null;
            ObjectOutputStream oos = null;
            try {
                socket = new Socket(host, 8089);
                oos = new ObjectOutputStream(socket.getOutputStream());
                ois = new ObjectInputStream(socket.getInputStream()) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        String className = desc.getName();
                        // Only String and byte[] descriptors resolve. Any other class in the
                        // stream throws InvalidClassException, which the catch below turns into a
                        // skipped cycle.
                        if (!byte[].class.getName().equals(className) && !String.class.getName().equals(className)) {
                            throw new InvalidClassException(className, "Unexpected class in stream");
                        }
                        return super.resolveClass(desc);
                    }

                    @Override
                    protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                        throw new InvalidClassException("Proxy classes are not expected in stream");
                    }
                };
                oos.writeObject(REQUEST_COMMAND_GET_TYPE);
                String name = (String)ois.readObject();
                oos.writeObject(REQUEST_COMMAND_DOWNLOAD);
                // readObject may yield null, and deliverData ignores a null array.
                byte[] data = (byte[])ois.readObject();
                deliverData(name, data);
                oos.writeObject(REQUEST_COMMAND_FINISH);
            } catch (Exception e) {
                // retried on the next cycle
            } finally {
                // The streams are closed before the socket. Each close swallows its own
                // IOException so the remaining closes still run.
                closeQuietly(ois);
                closeQuietly(oos);
                closeSocketQuietly(socket);
            }
        }
        return null;
    }

    private void deliverData(String name, byte[] data) {
        if(data != null) {
            // If the handler has been garbage collected, the data is dropped without notice.
            Handler updateHandler = handlerRef.get();
            if (updateHandler != null) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = new DynamicRefreshData(name, data);
                updateHandler.sendMessage(msg);
            }
        }
    }

    public void stop() {
        running = false;
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    private static void closeSocketQuietly(Socket socket) {
        if(socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }
}
