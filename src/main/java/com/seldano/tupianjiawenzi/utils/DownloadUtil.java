/*
 * One shared instance maps each URL to a file named by its last path segment in the font folder
 * and fetches it on a new thread per call. Bytes go to a .part file beside the target, which is
 * renamed into place once the stream ends; any IOException deletes the part and reports failure.
 */
package com.seldano.tupianjiawenzi.utils;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads files (the fonts) into one folder; getFile(url) is where a URL's file is kept. The
 * listener is called on the download thread.
 */
public class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();

    public static DownloadUtil get() {
        return INSTANCE;
    }

    /**
     * Two URLs with the same last segment map to the same file.
     */
    public File getFile(String url) {
        return new File(FileUtil.dir("font"), Uri.parse(url).getLastPathSegment());
    }

    /** Fetches url into getFile(url); the file appears there only once it is whole. */
    public void download(final String url, final OnDownloadListener listener) {
        new Thread(() -> {
            File file = getFile(url);
            File part = new File(file.getPath() + ".part");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Any status other than 200 is sent down the failure path.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                // -1 when the server gives no length; no progress is reported then.
                long total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // Percent done: 4096 of 16384 bytes gives 25. Long arithmetic keeps
                            // done*100 from overflowing int.
                            listener.onDownloading((int) (done * 100 / total));
                        }
                    }
                }
                if (!part.renameTo(file)) {
                    throw new IOException("rename " + part);
                }
                listener.onDownloadSuccess(file);
            } catch (IOException e) {
                part.delete();
                listener.onDownloadFailed();
            }
        }).start();
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
