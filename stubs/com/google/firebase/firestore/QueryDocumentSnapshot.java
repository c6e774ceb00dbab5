// Stand-in for Cloud Firestore (not served by the registry): a document that a query returned.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(Map<String, Object> stored) {
        super(stored);
    }
}
