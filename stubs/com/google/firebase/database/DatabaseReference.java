package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/** Part of the in-memory Firebase Realtime Database: a place, as "/key/key/". */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + pathString + "/");
    }

    /** A new child whose key is unique and sorts after the keys pushed before it. */
    public DatabaseReference push() {
        // Keys come from a counter, not from the clock and random characters that Firebase push
        // IDs use.
        return child(String.format("-%019d", ++database.pushes));
    }

    public void setValue(Object value) {
        database.root = write(database.root, path.split("/"), 1, toTree(value));
        for (Map.Entry<ValueEventListener, String> entry : new ArrayList<>(database.listeners.entrySet())) {
            if (entry.getValue().startsWith(path) || path.startsWith(entry.getValue())) {
                entry.getKey().onDataChange(read(entry.getValue()));
            }
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.put(listener, path);
        // The listener hears the current value at once, inside this call, whereas Firebase
        // delivers it later on the main thread.
        listener.onDataChange(read(path));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.remove(listener);
    }

    private DataSnapshot read(String place) {
        DataSnapshot snapshot = new DataSnapshot(database.root);
        for (String key : place.split("/")) {
            snapshot = key.isEmpty() ? snapshot : snapshot.child(key);
        }
        return snapshot;
    }

    private static Object write(Object node, String[] keys, int index, Object value) {
        if (index >= keys.length) {
            return value;
        }
        Map<String, Object> map = new TreeMap<>();
        if (node instanceof Map) {
            map.putAll((Map<String, Object>) node);
        }
        Object child = write(map.remove(keys[index]), keys, index + 1, value);
        if (child != null) {
            map.put(keys[index], child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object toTree(Object value) {
        if (value == null || value.getClass().getName().startsWith("java.lang.")) {
            return value;
        }
        Map<String, Object> map = new TreeMap<>();
        try {
            for (Method method : value.getClass().getMethods()) {
                if (method.getName().startsWith("get") && method.getParameterTypes().length == 0
                        && method.getDeclaringClass() != Object.class) {
                    Object property = toTree(method.invoke(value));
                    if (property != null) {
                        map.put(DataSnapshot.property(method.getName()), property);
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return map.isEmpty() ? null : map;
    }
}
