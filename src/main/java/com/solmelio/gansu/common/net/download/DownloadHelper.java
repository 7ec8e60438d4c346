package com.solmelio.gansu.common.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public final class DownloadHelper {

    /**
     * Copies the body into the file; the callback, if any, hears each chunk and then done.
     */
    public static void save(URLConnection connection, File file, Task.ProgressCallback callback) throws IOException {
        byte[] buffer = new byte[8192];
        long current = 0;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                current += n;
                if (callback != null) {
                    callback.onProgress(current, connection.getContentLengthLong(), false);
                }
            }
        }
        if (callback != null) {
            callback.onProgress(current, connection.getContentLengthLong(), true);
        }
    }

    public static final class Task {

        /**
         * Hears a download's bytes as they come; total is -1 where the server gave no length.
         */
        public interface ProgressCallback {
            void onProgress(long current, long total, boolean done);
        }
    }
}
