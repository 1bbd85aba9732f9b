/*
 * Decodes AMF0-encoded values from a ByteCursor. readValue reads one value for a given type marker
 * and recurses into the members of objects and lists, while readString and readObjectMap handle
 * the length-prefixed strings and counted key/value maps those contain. Every read advances the
 * shared cursor, so calls must follow the byte order of the stream. Values of unknown types come
 * back as null and are left out of any enclosing map or list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class Amf0Reader extends PayloadReader {
    public long duration;
    public long[] positions;
    public long[] times;

    /**
     * Dispatches on the marker: 0 number, 1 boolean, 2 string, 3 object, 8 counted map, 10 list,
     * 11 date; any other marker returns null without consuming bytes.
     */
    public static Serializable readValue(int type, ByteCursor data) {
        if (type != 0) {
            int index = 0;
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 8) {
                            if (type != 10) {
                                if (type != 11) {
                                    return null;
                                }
                                // A date is a double millisecond count, truncated to long,
                                // followed by two bytes that are skipped.
                                Date date = new Date((long) Double.longBitsToDouble(data.readLong()));
                                data.skipBytes(2);
                                return date;
                            }
                            int count = data.readCount();
                            ArrayList list = new ArrayList<>(initialCapacity(count, data));
                            for (; index < count; index++) {
                                // Each element carries its own marker byte, and null results are
                                // dropped, so the list can be shorter than count.
                                Serializable value = readValue(data.readUnsignedByte(), data);
                                if (value != null) {
                                    list.add(value);
                                }
                            }
                            return list;
                        }
                        return readObjectMap(data);
                    }
                    // Entries run until the object end marker type is read.
                    HashMap map = new HashMap<>();
                    while (true) {
                        String key = readString(data);
                        int valueType = data.readUnsignedByte();
                        if (valueType == 9) {
                            return map;
                        }
                        Serializable value = readValue(valueType, data);
                        if (value != null) {
                            map.put(key, value);
                        }
                    }
                }
                return readString(data);
            }
            // index is still 0 here, so only a byte of exactly 1 gives true and any other byte
            // gives false.
            return data.readUnsignedByte() == 1 ? true : index != 0;
        }
        return Double.longBitsToDouble(data.readLong());
    }

    public static HashMap readObjectMap(ByteCursor data) {
        int count = data.readCount();
        HashMap map = new HashMap<>(initialCapacity(count, data));
        for (int i = 0; i < count; i++) {
            String key = readString(data);
            Serializable value = readValue(data.readUnsignedByte(), data);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    private static int initialCapacity(int count, ByteCursor data) {
        // Every entry takes at least one byte, so the bytes left bound the entry count.
        int remaining = data.data.length - data.position;
        // Example: a count of 1,000,000 with 20 bytes left gives 20, and a negative count gives 0.
        return Math.max(0, Math.min(count, remaining));
    }

    public static String readString(ByteCursor data) {
        int length = data.readUnsignedShort();
        int start = data.position;
        data.skipBytes(length);
        // Decodes with the platform default charset; skipBytes runs first, so position ends just
        // past the string.
        return new String(data.data, start, length);
    }

    public Amf0Reader(Object output) {
        super(output);
    }
}
