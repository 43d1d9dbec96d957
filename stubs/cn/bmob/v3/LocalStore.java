// Part of the Bmob stand-in (cn.bmob.v3): one JSON file a table in the app's files folder
// (files/bmob/TABLE.json, an array of records in the order they were saved), and the session of the
// signed-in user (files/bmob/session, the user's objectId).
package cn.bmob.v3;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

final class LocalStore {
    private static final Gson GSON = new Gson();

    private LocalStore() {
    }

    static synchronized void append(BmobObject object) throws IOException {
        JsonArray rows = read(object.getClass().getSimpleName());
        rows.add(GSON.toJsonTree(object));
        File file = file(object.getClass().getSimpleName());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), GSON.toJson(rows).getBytes(StandardCharsets.UTF_8));
    }

    static synchronized <T> List<T> all(Class<T> type) throws IOException {
        List<T> list = new ArrayList<>();
        for (JsonElement row : read(type.getSimpleName())) {
            list.add(GSON.fromJson(row, type));
        }
        return list;
    }

    /** The objectId of the signed-in user (files/bmob/session), or null. */
    static synchronized String session() throws IOException {
        File file = new File(dir(), "session");
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : null;
    }

    /** Signs the user with this objectId in, or everyone out when it is null. */
    static synchronized void setSession(String objectId) throws IOException {
        File file = new File(dir(), "session");
        if (objectId == null) {
            Files.deleteIfExists(file.toPath());
        } else {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), objectId.getBytes(StandardCharsets.UTF_8));
        }
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static JsonArray read(String table) throws IOException {
        File file = file(table);
        if (!file.exists()) {
            return new JsonArray();
        }
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static File file(String table) {
        return new File(dir(), table + ".json");
    }

    private static File dir() {
        return new File(application().getFilesDir(), "bmob");
    }

    /** The app calls no Bmob.initialize, so the store finds the running application itself. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
