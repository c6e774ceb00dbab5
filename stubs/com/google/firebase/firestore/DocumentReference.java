// Stand-in for Cloud Firestore (not served by the registry): one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore db, String collection, String id) {
        this.db = db;
        this.collection = collection;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(db.documents(collection).get(id)));
    }

    /** Replaces the whole document. */
    public Task<Void> set(Map<String, ?> data) {
        Map<String, Object> document = new HashMap<>();
        data.forEach((field, value) -> document.put(field, FieldValue.store(null, value)));
        db.documents(collection).put(id, document);
        return Tasks.forResult(null);
    }

    /** Fails when the document does not exist. */
    public Task<Void> update(String field, Object value) {
        Map<String, Object> document = db.documents(collection).get(id);
        if (document == null) {
            return Tasks.forException(new FirebaseException("No document to update: " + collection + "/" + id));
        }
        // Firestore treats a dotted field name as a path into nested maps; this stub stores it as
        // one literal top-level key.
        document.put(field, FieldValue.store(document.get(field), value));
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        db.documents(collection).remove(id);
        return Tasks.forResult(null);
    }
}
