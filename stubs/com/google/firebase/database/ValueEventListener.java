package com.google.firebase.database;

/** Part of the in-memory Firebase Realtime Database: hears a place's value. */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
