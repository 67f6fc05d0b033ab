/*
 * Wraps a file as an OkHttp request body that streams it in 2048-byte chunks and reports upload
 * percentage on the Android main thread. writeTo reads the file, posts a ProgressRunnable to a
 * main-looper Handler before writing each chunk, then forwards the bytes to the sink; the runnable
 * turns the byte count into a percentage for the supplied callbacks.
 */
package com.lanlera.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    public interface UploadCallbacks {
        // Called on the main thread every time the upload progress changes.
        public void onUploadProgressUpdate(int percentage);

        public void onUploadFinish();

        public void onUploadError();
    }

    private File file;
    private UploadCallbacks callbacks;

    public ProgressRequestBody(final File file, UploadCallbacks callbacks) {
        this.file = file;
        this.callbacks = callbacks;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() throws IOException {
        // OkHttp uses this as the body length; writeTo sends the whole file, so the two agree
        // while the file is unchanged.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        byte[] buffer = new byte[2048];
        FileInputStream in = new FileInputStream(file);
        long uploaded = 0;
        try {
            int read;
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(buffer)) != -1) {
                // Update the progress.
                handler.post(new ProgressRunnable(uploaded, total));
                // The count is posted before this chunk is added, so for a 4096-byte file the
                // posts carry 0 and 2048, giving 0% and 50%.
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }

    private class ProgressRunnable implements Runnable {
        private long bytesWritten;
        private long totalBytes;

        private ProgressRunnable(long bytesWritten,
                                 long totalBytes) {
            this.bytesWritten = bytesWritten;
            this.totalBytes = totalBytes;
        }

        @Override
        public void run() {
            // Integer percentage of the total, for example 2048 of 4096 gives 50; an empty file
            // posts nothing because the read loop ends at once.
            callbacks.onUploadProgressUpdate((int) (100 * bytesWritten / totalBytes));
        }
    }
}
