/*
 * Runs downloads one at a time on a single worker thread and reports them by broadcast. addTask
 * and pauseTask only build a Task; nothing happens until submit. For a start, submit marks the url
 * in running and queues download; for a pause, it removes the url. download checks running before
 * it begins and before writing each chunk, so a pause takes effect at the next read. The running
 * map is the only state shared between the caller's thread and the worker.
 */
package licai.com.licai.down;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files one at a time on a worker thread. Progress goes out as a broadcast with the
 * task's action and the extra "sample_download_extra" (a FileInfo). A paused download resumes
 * where its file ends.
 */
public class DownloadHelper {
    public static final String EXTRA = "sample_download_extra";
    private static DownloadHelper instance;
    /**
     * With a single thread, tasks run in submit order, and a second download waits until the first
     * ends.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Urls whose download should go on; removing one pauses it.
     */
    private final Map<String, Boolean> running = new ConcurrentHashMap<>();

    /**
     * Lazy creation is synchronized, so concurrent first calls still get one instance.
     */
    public static synchronized DownloadHelper getInstance() {
        if (instance == null) {
            instance = new DownloadHelper();
        }
        return instance;
    }

    public Task addTask(String url, File file, String action) {
        return new Task(url, file, action, false);
    }

    public Task pauseTask(String url, File file, String action) {
        return new Task(url, file, action, true);
    }

    /**
     * A start or pause request, carried out by submit.
     */
    public class Task {
        private final String url;
        private final File file;
        private final String action;
        private final boolean pause;

        Task(String url, File file, String action, boolean pause) {
            this.url = url;
            this.file = file;
            this.action = action;
            this.pause = pause;
        }

        public void submit(Context context) {
            // The application context is kept instead, so the queued job does not hold on to an
            // activity.
            final Context app = context.getApplicationContext();
            if (pause) {
                running.remove(url);
                return;
            }
            // The url is marked before the job is queued, so a pause sent while the job waits is
            // seen by download's first check.
            running.put(url, true);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    download(app, Task.this);
                }
            });
        }
    }

    private void download(Context context, Task task) {
        // Paused while it waited for the worker.
        if (!running.containsKey(task.url)) {
            return;
        }
        // The resume point is the file's length. With 1000 bytes on disk the request asks for
        // "bytes=1000-".
        long done = task.file.exists() ? task.file.length() : 0;
        long size = -1;
        Request request = new Request.Builder().url(task.url).header("Range", "bytes=" + done + "-").build();
        try (Response response = client.newCall(request).execute()) {
            // 416 means the range starts at or past the end of the resource.
            if (response.code() == 416) {
                // The file already holds every byte.
                finish(context, task, done, done, FileInfo.STATUS_COMPLETE);
                return;
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            if (response.code() != 206) {
                // The server ignored the range: start over.
                done = 0;
            }
            // contentLength is -1 when the server does not send a length.
            long length = response.body().contentLength();
            // For example, resuming at 1000 with a 4000-byte body gives a size of 5000. An unknown
            // length keeps size at -1.
            size = length < 0 ? -1 : done + length;
            try (InputStream in = response.body().byteStream();
                 RandomAccessFile out = new RandomAccessFile(task.file, "rw")) {
                // setLength(done) cuts off anything past the resume point. After a restart at 0
                // this empties the file first.
                out.setLength(done);
                out.seek(done);
                byte[] buf = new byte[8192];
                int n;
                int lastPercent = -1;
                while ((n = in.read(buf)) != -1) {
                    if (!running.containsKey(task.url)) {
                        // A pause keeps the bytes written so far, so the next start resumes from
                        // them.
                        finish(context, task, done, size, FileInfo.STATUS_PAUSE);
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    // At 2500 of 5000 bytes this gives 50. A broadcast goes out only when the
                    // percent changes. With an unknown size the percent stays -1, which equals the
                    // starting lastPercent, so no progress broadcast is sent at all.
                    int percent = size > 0 ? (int) (done * 100 / size) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        send(context, task, done, size, FileInfo.STATUS_DOWNLOADING);
                    }
                }
            }
            // On completion the size is reported as the bytes written.
            finish(context, task, done, done, FileInfo.STATUS_COMPLETE);
        } catch (IOException e) {
            e.printStackTrace();
            // A failure before the headers arrive reports size -1.
            finish(context, task, done, size, FileInfo.STATUS_FAILED);
        }
    }

    private void finish(Context context, Task task, long done, long size, int status) {
        // The url is removed before broadcasting, so a receiver that starts the same url again is
        // not blocked.
        running.remove(task.url);
        send(context, task, done, size, status);
    }

    private void send(Context context, Task task, long done, long size, int status) {
        FileInfo info = new FileInfo(task.file.getAbsolutePath(), done, size, status);
        // The broadcast uses the task's own action, so each caller can listen only for its
        // downloads.
        context.sendBroadcast(new Intent(task.action).putExtra(EXTRA, info));
    }
}
