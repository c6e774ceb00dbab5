// Stand-in for Cloud Firestore (not served by the registry): a filtered, ordered read of a collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String collection;
    private final Predicate<Map<String, Object>> filter;
    private final Comparator<Map<String, Object>> order;

    Query(FirebaseFirestore db, String collection, Predicate<Map<String, Object>> filter,
          Comparator<Map<String, Object>> order) {
        this.db = db;
        this.collection = collection;
        this.filter = filter;
        this.order = order;
    }

    public Query whereEqualTo(String field, Object value) {
        Object stored = FieldValue.store(null, value);
        return new Query(db, collection, filter.and(document -> Objects.equals(document.get(field), stored)), order);
    }

    /** Documents without the field are left out, as Firestore does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Query orderBy(String field, Direction direction) {
        Comparator<Map<String, Object>> byField = (a, b) -> ((Comparable) a.get(field)).compareTo(b.get(field));
        // Each call replaces any earlier ordering, whereas Firestore appends it as a further sort
        // key.
        return new Query(db, collection, filter.and(document -> document.get(field) != null),
                direction == Direction.ASCENDING ? byField : byField.reversed());
    }

    public Task<QuerySnapshot> get() {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> document : db.documents(collection).values()) {
            if (filter.test(document)) {
                found.add(document);
            }
        }
        if (order != null) {
            // Ties keep their stored order, whereas Firestore breaks them by document ID.
            found.sort(order);
        }
        List<QueryDocumentSnapshot> snapshots = new ArrayList<>();
        found.forEach(document -> snapshots.add(new QueryDocumentSnapshot(document)));
        // The task is already complete, unlike Firestore's.
        return Tasks.forResult(new QuerySnapshot(snapshots));
    }
}
