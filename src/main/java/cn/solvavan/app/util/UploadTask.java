/*
 * Uploads one file, plus optional form fields, in one multipart POST as an AsyncTask. onPreExecute
 * calls onStart on the UI thread. doInBackground writes the fields, then the file, and reports
 * percentages through publishProgress, which reach onProgress. On completion, onPostExecute calls
 * onError when the background step returned null, and onResult with the reply text otherwise. Like
 * any AsyncTask, an instance can be executed once.
 */
package cn.solvavan.app.util;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Posts one file and some form fields as multipart/form-data and hands the reply text to the
 * callback; progress is the percentage of the file sent.
 */
public class UploadTask extends AsyncTask<Void, Integer, String> {

    private static final String BOUNDARY = "----UploadTaskBoundary";
    private final String url;
    private final String filePath;
    /**
     * May be null, in which case only the file part is sent. Each value must be non-null because
     * its bytes are taken.
     */
    private final Map<String, String> params;
    private final UploadCallback callback;

    public UploadTask(String url, String filePath, Map<String, String> params, UploadCallback callback) {
        this.url = url;
        this.filePath = filePath;
        this.params = params;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            File file = new File(filePath);
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // writeBytes keeps only the low byte of each char, so keys and the file name
                    // pass intact only when they are ASCII. Values are encoded as UTF-8 instead.
                    out.writeBytes("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
                    out.write(entry.getValue().getBytes("UTF-8"));
                    out.writeBytes("\r\n");
                }
            }
            out.writeBytes("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n");
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[4096];
            long sent = 0;
            int n;
            try {
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    // sent is a long, so sent * 100 cannot overflow. Example: a 10000-byte file
                    // after one 4096-byte block gives 40. An empty file never enters the loop, so
                    // it reports no progress.
                    publishProgress((int) (sent * 100 / Math.max(1, file.length())));
                }
                // The closing boundary ends with "--", which marks the end of the whole body.
                out.writeBytes("\r\n--" + BOUNDARY + "--\r\n");
            } finally {
                in.close();
                out.close();
            }
            // Any status other than 200 counts as failure and leads to onError, the same as an
            // exception.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                return null;
            }
            InputStream reply = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while ((n = reply.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            reply.close();
            conn.disconnect();
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Each publishProgress call passes a single value, so values[0] is that percentage.
        callback.onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        if (result == null) {
            callback.onError();
        } else {
            callback.onResult(result);
        }
    }

    public interface UploadCallback {
        void onStart();

        void onProgress(int progress);

        void onError();

        void onResult(String result);
    }
}
