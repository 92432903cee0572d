package com.dalnotra.easyuse.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * 序列化/反序列化工具类
 */
public final class SerializationUtils {

    /**
     * Deep clone an <code>Object</code> using serialization.
     * <p>
     * <p>
     * This is many times slower than writing clone methods by hand on all
     * objects in your object graph. However, for complex object graphs, or for
     * those that don't support deep cloning this can be a simple alternative
     * implementation. Of course all the objects must be <code>Serializable</code>.
     *
     * @param <T>          the type of the object involved
     * @param serializable the <code>Serializable</code> object to clone
     * @return the cloned object
     */
    @SuppressWarnings("unchecked")
    // OK, because we deserialize T
    public static <T extends Serializable> T deepCopy(final T serializable) {
        return (T) deserialize(serializeToBytes(serializable));
    }

    /**
     * 序列化
     */
    public static byte[] serializeToBytes(final Serializable serializable) {
        // 512 is only the initial buffer size; the stream grows as needed.
        final ByteArrayOutputStream baos = new ByteArrayOutputStream(512);
        writeObject(serializable, baos);
        return baos.toByteArray();
    }

    /**
     * 计算序列化后占用内存大小
     *
     * @throws java.io.IOException
     */
    public static long getSerializedSize(Serializable serializable)
            throws IOException {
        if (serializable == null) {
            // -1 marks null input, so it is distinguishable from a real size.
            return -1;
        }
        ByteArrayOutputStream boas = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(boas);
        oos.writeObject(serializable);
        oos.flush();
        // Closing before toByteArray ensures all buffered serialization bytes are in the array.
        oos.close();
        byte[] data = boas.toByteArray();
        return data == null ? 0 : data.length;
    }

    /**
     * Serializes an <code>Object</code> to the specified stream.
     * <p>
     * <p>
     * The stream will be closed once the object is written. This avoids the need
     * for a finally clause, and maybe also exception handling, in the
     * application code.
     * <p>
     * <p>
     * The stream passed in is not buffered internally within this method. This
     * is the responsibility of your application if desired.
     *
     * @param obj          the object to serialize to bytes, may be null
     * @param outputStream the stream to write to, must not be null
     * @throws IllegalArgumentException if <code>outputStream</code> is <code>null</code>
     * @throws SerializationException   (runtime) if the serialization fails
     */
    public static void writeObject(Serializable obj, OutputStream outputStream) {
        if (outputStream == null) {
            throw new IllegalArgumentException("The OutputStream must not be null");
        }
        ObjectOutputStream out = null;
        try {
            // stream closed in the finally
            out = new ObjectOutputStream(outputStream);
            // A null obj is written as a serialized null and read back as null.
            out.writeObject(obj);

        } catch (IOException ex) {
            throw new SerializationException(ex);
        } finally {
            try {
                if (out != null) {
                    // Closing the ObjectOutputStream also closes the caller's stream, as the
                    // method contract states.
                    out.close();
                }
            } catch (IOException ex) {
                // ignore close exception
            }
        }
    }

    // Deserialize
    //-----------------------------------------------------------------------

    /**
     * Deserializes an <code>Object</code> from the specified stream.
     * <p>
     * <p>
     * The stream will be closed once the object is read. This avoids the need
     * for a finally clause, and maybe also exception handling, in the
     * application code.
     * <p>
     * <p>
     * The stream passed in is not buffered internally within this method. This
     * is the responsibility of your application if desired.
     *
     * @param inputStream the serialized object input stream, must not be null
     * @return the deserialized object
     * @throws IllegalArgumentException if <code>inputStream</code> is <code>null</code>
     * @throws SerializationException   (runtime) if the serialization fails
     */
    public static Object readObject(InputStream inputStream) {
        if (inputStream == null) {
            throw new IllegalArgumentException("The InputStream must not be null");
        }
        ObjectInputStream in = null;
        try {
            // stream closed in the finally
            in = new ObjectInputStream(inputStream);
            return in.readObject();

        } catch (ClassNotFoundException ex) {
            // Both failure kinds are wrapped in the unchecked SerializationException so callers
            // need no checked handling.
            throw new SerializationException(ex);
        } catch (IOException ex) {
            throw new SerializationException(ex);
        } finally {
            try {
                // Closing here also closes the caller's InputStream.
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                // ignore close exception
            }
        }
    }

    /**
     * Deserializes a single <code>Object</code> from an array of bytes.
     * <p>
     * <p>
     * If the call site incorrectly types the return value, a
     * <code>ClassCastException</code> is thrown from the call site. Without
     * Generics in this declaration, the call site must type cast and can cause
     * the same ClassCastException. Note that in both cases, the
     * ClassCastException is in the call site, not in this method.
     *
     * @param objectData the serialized object, must not be null
     * @return the deserialized object
     * @throws IllegalArgumentException if <code>objectData</code> is <code>null</code>
     * @throws SerializationException   (runtime) if the serialization fails
     */
    public static Object deserialize(byte[] objectData) {
        if (objectData == null) {
            throw new IllegalArgumentException("The byte[] must not be null");
        }
        return readObject(new ByteArrayInputStream(objectData));
    }

    public static class SerializationException extends RuntimeException {

        /**
         * Fixed serialVersionUID keeps serialized instances of this exception compatible across
         * builds.
         */
        public static final long serialVersionUID = 4029025366392702726L;

        /**
         * Constructs a new <code>SerializationException</code> without specified
         * detail message.
         */
        public SerializationException() {
        }

        /**
         * Constructs a new <code>SerializationException</code> with specified detail
         * message.
         *
         * @param msg the error message
         */
        public SerializationException(String msg) {
            super(msg);
        }

        /**
         * Constructs a new <code>SerializationException</code> with specified nested
         * <code>Throwable</code>.
         *
         * @param cause the <code>Exception</code> or <code>Error</code> that caused this
         *              exception
         */
        public SerializationException(Throwable cause) {
            super(cause);
        }

        /**
         * Constructs a new <code>SerializationException</code> with specified detail
         * message and nested <code>Throwable</code>.
         *
         * @param msg   the error message
         * @param cause the <code>Exception</code> or <code>Error</code> that caused this
         *              exception
         */
        public SerializationException(String msg, Throwable cause) {
            super(msg, cause);
        }
    }
}
