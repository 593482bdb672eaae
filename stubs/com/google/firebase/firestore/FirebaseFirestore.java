/* Stand-in for the cloud document store: no server; an in-memory store for each app, seeded from the
   JSON file that the system property goodmorning.store.seed names (default stubs/store/seed.json),
   shaped {"collection": {"documentId": {fields}}}. A missing seed file gives an empty store. */
package com.google.firebase.firestore;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import d.d.b.b.m.e0;

public class FirebaseFirestore {
    private static final Map<Context, FirebaseFirestore> stores = new WeakHashMap<>();
    private final JSONObject data;

    private FirebaseFirestore(JSONObject data) {
        this.data = data;
    }

    public static synchronized FirebaseFirestore getInstance(Context context) {
        // One store per application context, not per Firebase app as in the library.
        Context app = context.getApplicationContext();
        FirebaseFirestore store = stores.get(app);
        if (store == null) {
            store = new FirebaseFirestore(seed());
            stores.put(app, store);
        }
        return store;
    }

    private static JSONObject seed() {
        File file = new File(System.getProperty("goodmorning.store.seed", "stubs/store/seed.json"));
        if (!file.isFile()) {
            Log.w("FirebaseFirestore", "No seed at " + file + ", starting empty");
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read seed " + file, e);
        }
    }

    private JSONObject collection(String name) throws JSONException {
        if (!data.has(name)) {
            data.put(name, new JSONObject());
        }
        return data.getJSONObject(name);
    }

    /** A copy of every document in a collection, by id. */
    public synchronized e0<JSONObject> get(String collection) {
        try {
            // The task is complete on return, while the library completes its tasks
            // asynchronously.
            return new e0<JSONObject>().setResult(new JSONObject(collection(collection).toString()));
        } catch (JSONException e) {
            return new e0<JSONObject>().setException(e);
        }
    }

    /** Merges the fields into a document, which is made when absent. */
    public synchronized e0<Void> set(String collection, String id, JSONObject fields) {
        try {
            JSONObject docs = collection(collection);
            JSONObject doc = docs.optJSONObject(id);
            if (doc == null) {
                doc = new JSONObject();
                docs.put(id, doc);
            }
            // Merges field by field; the library's set replaces the whole document unless merge
            // options are given.
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                doc.put(key, fields.get(key));
            }
            return new e0<Void>().setResult(null);
        } catch (JSONException e) {
            return new e0<Void>().setException(e);
        }
    }

    /** Adds a document under a new id, which is the result. */
    public synchronized e0<String> add(String collection, JSONObject fields) {
        // A UUID, while the library's automatic ids are 20 characters.
        String id = UUID.randomUUID().toString();
        e0<Void> written = set(collection, id, fields);
        return written.p() ? new e0<String>().setResult(id) : new e0<String>().setException(written.k());
    }
}
