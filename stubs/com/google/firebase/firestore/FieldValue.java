// Stand-in for Cloud Firestore (not served by the registry): changes worked out against the stored value.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public abstract class FieldValue {

    abstract Object applyTo(Object current);

    /** Adds n to the stored number; a missing field counts as 0. */
    public static FieldValue increment(long n) {
        return new FieldValue() {
            @Override
            Object applyTo(Object current) {
                return (current == null ? 0L : ((Number) current).longValue()) + n;
            }
        };
    }

    /** Adds the values that the stored list does not hold yet. */
    public static FieldValue arrayUnion(Object... values) {
        return new FieldValue() {
            @Override
            Object applyTo(Object current) {
                List<Object> list = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
                for (Object value : values) {
                    if (!list.contains(value)) {
                        list.add(value);
                    }
                }
                return list;
            }
        };
    }

    /** The value to store for a write of value over current: numbers are kept as Long. */
    static Object store(Object current, Object value) {
        if (value instanceof FieldValue) {
            return ((FieldValue) value).applyTo(current);
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof List) {
            return new ArrayList<>((List<?>) value);
        }
        return value;
    }
}
