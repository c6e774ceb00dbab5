// Stand-in for Cloud Firestore (not served by the registry): a copy of one document as it was read.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> stored) {
        if (stored == null) {
            data = null;
            return;
        }
        data = new HashMap<>();
        stored.forEach((field, value) -> data.put(field, value instanceof List ? new ArrayList<>((List<?>) value) : value));
    }

    public boolean exists() {
        return data != null;
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    /** A new instance with each field of the class set from the entry of its name; null when there is no document. */
    public <T> T toObject(Class<T> type) {
        if (data == null) {
            return null;
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !data.containsKey(field.getName())) {
                    continue;
                }
                Object value = data.get(field.getName());
                field.setAccessible(true);
                field.set(object, field.getType() == int.class ? ((Number) value).intValue() : value);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + type, e);
        }
    }
}
