package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

/** Working replacement for the Firebase Realtime Database: one tree of values held in memory. */
public class FirebaseDatabase {

    /**
     * This data is held only in memory and is never synced.
     */
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    Object root;
    long pushes;
    final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "/");
    }
}
