// Stand-in for Cloud Firestore (not served by the registry): a collection of the in-memory store.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore db, String name) {
        super(db, name, document -> true, null);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, collection, id);
    }
}
