/*
 * Runs DownloadUtil against a JDK HTTP server on the loopback address. A downloaded file must land
 * at the path getFile gives for the same URL and hold the served bytes. A 404 must end in the
 * failure callback and leave no file at that path. The listener may be called asynchronously, so a
 * latch turns each download into a blocking call.
 */
package com.seldano.tupianjiawenzi.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DownloadUtilTest {

    @Test
    public void fontIsKeptWhereGetFileLooks() throws Exception {
        byte[] font = "font bytes".getBytes();
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only /fonts/a.ttf exists; any other path gets 404 with length -1, which for
            // HttpServer means no body, so the empty write sends nothing.
            boolean found = exchange.getRequestURI().getPath().equals("/fonts/a.ttf");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? font.length : -1);
            exchange.getResponseBody().write(found ? font : new byte[0]);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/fonts/";
        try {
            File file = download(base + "a.ttf");
            assertEquals(DownloadUtil.get().getFile(base + "a.ttf"), file);
            assertArrayEquals(font, Files.readAllBytes(file.toPath()));

            assertNull(download(base + "b.ttf"));
            // getFile still names a path for a failed download, but nothing may be left there, not
            // even an empty or partial file.
            assertFalse(DownloadUtil.get().getFile(base + "b.ttf").exists());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    /** The downloaded file, or null when the download failed. */
    private static File download(String url) throws InterruptedException {
        // A one-element array because the anonymous listener can only write through an effectively
        // final reference; it stays null when the download fails.
        File[] result = new File[1];
        CountDownLatch done = new CountDownLatch(1);
        DownloadUtil.get().download(url, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                result[0] = file;
                done.countDown();
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                done.countDown();
            }
        });
        // Either success or failure counts down, progress does not; a download that never reports
        // fails here after 10 seconds instead of hanging the run.
        assertEquals(true, done.await(10, TimeUnit.SECONDS));
        return result[0];
    }
}
