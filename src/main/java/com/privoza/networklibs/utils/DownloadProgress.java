/*
 * Runs one blocking GET with a fresh OkHttpClient and hands a successful, non-empty response's
 * body to the listener wrapped in ProgressResponseBody. Reads made through that wrapper's source()
 * pass through a ForwardingSource that adds up the bytes and calls update() after each read. The
 * response is closed when run() returns, so the listener has to read the body inside onResponse.
 */
package com.privoza.networklibs.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Downloads a file on the calling thread. A successful answer's body is handed to
 * ProgressListener.onResponse; while the listener reads it, update() reports the bytes read so
 * far. An HTTP error or a failed connection goes to onFailed (code -1 when no answer came).
 */
public class DownloadProgress {

    public interface ProgressListener {
        void update(long bytesRead, long contentLength, boolean done);

        void onFailed(int errorCode, String errorMessage);

        void onResponse(ResponseBody response);
    }

    public void run(String url, ProgressListener listener) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        // The try-with-resources closes the response after onResponse returns, and that ends the
        // body's stream too. A listener that keeps the body to read later finds it closed.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                listener.onFailed(response.code(), response.message());
                return;
            }
            listener.onResponse(new ProgressResponseBody(response.body(), listener));
        } catch (IOException e) {
            listener.onFailed(-1, e.getMessage());
        }
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is made once and then reused. Repeated source() calls share one
            // running byte count instead of each starting again at zero.
            if (source == null) {
                source = Okio.buffer(progress(body.source()));
            }
            return source;
        }

        private Source progress(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // A -1 return means the end of the stream and adds nothing to the total. For
                    // example, reads of 8192, then 100, then -1 report totals 8192, 8292 and 8292,
                    // and done is true only on the last.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // contentLength() is -1 when the length is unknown, so a listener computing a
                    // percentage has to handle that case.
                    listener.update(totalBytesRead, body.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }
}
