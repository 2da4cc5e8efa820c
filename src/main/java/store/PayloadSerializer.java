/*
 * Converts a string-keyed payload map to bytes with Java serialization and back. Bytes made by
 * serialize read back through deserialize as a HashMap, and each failure becomes an unchecked
 * exception.
 */
package store;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns payload maps into bytes and back (Java serialization).
 */
final class PayloadSerializer {

    static byte[] serialize(Map<String, ?> map) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Copying into a HashMap fixes the stored type whatever map is passed; a
            // non-Serializable value throws here as IllegalArgumentException.
            out.writeObject(new HashMap<>(map));
        } catch (IOException e) {
            throw new IllegalArgumentException("payload is not serializable", e);
        }
        return bytes.toByteArray();
    }

    static Object deserialize(byte[] data) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("stored payload cannot be read", e);
        }
    }
}
