/*
 * Every folder comes from dir, which joins a name under tupianjiawenzi in the public Documents
 * directory. Drafts are JSON text written and read as UTF-8 by path, and images are PNGs under
 * random UUID names. The writers and readers log IOExceptions and return null or nothing instead
 * of throwing.
 */
package com.seldano.tupianjiawenzi.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The app's files in the shared Documents folder: drafts (one JSON *.txt each, listed by the home
 * screen and DraftActivity from getDraftPath()) and the images the editors write (previews,
 * stickers, effect text).
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    /** The app's folder name inside Documents, made when missing. */
    static File dir(String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "tupianjiawenzi/" + name);
        // Runs on every call and changes nothing when the folder already exists.
        dir.mkdirs();
        return dir;
    }

    public static String getDraftPath() {
        return dir("draft").getAbsolutePath();
    }

    /** A new draft file in getDraftPath(). */
    public static String createDraftJsonFile() {
        // A random UUID gives each new draft a name not taken by an earlier one.
        return new File(getDraftPath(), "draft_" + UUID.randomUUID() + ".txt").getAbsolutePath();
    }

    public static void saveJsonToSDCard(String path, String json) {
        // FileOutputStream truncates an existing file, so saving a draft again replaces all of its
        // text.
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "saveJsonToSDCard " + path, e);
        }
    }

    /** The file's text, or null when it can't be read. */
    public static String readTextFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Bytes are collected first and decoded once at the end, so a UTF-8 character split
            // across two reads stays whole.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "readTextFile " + path, e);
            return null;
        }
    }

    /** The template JSON of an unpacked template folder: its first *.json file (else a missing template.json). */
    public static String getJsonFilePath(String dir) {
        // listFiles is null when dir is missing or unreadable, which takes the same fallback;
        // among several matches, the first is whichever listFiles returns first.
        File[] files = new File(dir).listFiles((d, name) -> name.endsWith(".json"));
        return files != null && files.length > 0 ? files[0].getAbsolutePath() : new File(dir, "template.json").getAbsolutePath();
    }

    /** A new PNG file for the editors' images. */
    public static File createImageFile() {
        return new File(dir("image"), "IMG_" + UUID.randomUUID() + ".png");
    }

    /** Writes bitmap as PNG to a new image file and returns its path, or null when that fails. */
    public static String saveBitmap(Bitmap bitmap) {
        File file = createImageFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap", e);
            return null;
        }
    }

    public static void deleteFile(String path) {
        // The result of delete is dropped, so a missing file raises no error.
        new File(path).delete();
    }
}
