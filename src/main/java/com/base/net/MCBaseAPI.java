/*
 * post and get turn a UrlParameters into an OkHttp Request, resolving relative urls against
 * BPConfig.BASE_URL, and send enqueues it. Its callback treats a transport failure, a non-2xx
 * status or an unparsable body as an error; otherwise it parses the body with Base.parse and the
 * type given at construction. answer posts the outcome to the main looper, calling onCompleteData
 * or onError once per request, unless the delegate is a destroyed activity. whichAPI passes
 * through unchanged, so one delegate can tell its requests apart.
 */
package com.base.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.base.config.BPConfig;
import com.base.interfaces.SNRequestDataListener;
import com.base.model.Base;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests through OkHttp and hands the parsed Base (of the given type) to the delegate on
 * the main thread. Usable from any thread.
 */
public class MCBaseAPI {
    /**
     * One client for every instance, so connections and dispatcher threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final SNRequestDataListener delegate;
    /**
     * Handed to Base.parse for every reply, e.g. Base.getClassType() or a Gson TypeToken type.
     */
    private final Type type;

    public MCBaseAPI(SNRequestDataListener delegate, Type type) {
        this.delegate = delegate;
        this.type = type;
    }

    /**
     * A form, or a multipart body when at least one file exists.
     */
    protected void post(UrlParameters params, int whichAPI) {
        // The multipart body is filled alongside the form, so the choice can wait until the files
        // have been checked.
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean hasFile = false;
        for (Map.Entry<String, String> e : params.getFiles().entrySet()) {
            File file = e.getValue() == null ? null : new File(e.getValue());
            // A null path, or one that is not an existing regular file, is skipped and does not
            // make the request multipart.
            if (file != null && file.isFile()) {
                MediaType mime = MediaType.parse(params.getFileType(e.getKey()).mime);
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mime, file));
                hasFile = true;
            }
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.getParams().entrySet()) {
            form.add(e.getKey(), e.getValue());
            // Each field goes into both builders; only one of the two is sent.
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        // E.g. one field plus an existing image path gives a two-part multipart body; with the
        // image missing, a url-encoded form.
        RequestBody body = hasFile ? multipart.build() : form.build();
        send(new Request.Builder().url(url(params)).post(body).build(), whichAPI);
    }

    /**
     * The fields go into the query string.
     */
    protected void get(UrlParameters params, int whichAPI) {
        HttpUrl.Builder url = HttpUrl.parse(url(params)).newBuilder();
        for (Map.Entry<String, String> e : params.getParams().entrySet()) {
            // addQueryParameter encodes names and values and appends them after any query already
            // in the url.
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(url.build()).build(), whichAPI);
    }

    private static String url(UrlParameters params) {
        String url = params.getUrl();
        // BASE_URL is read at each request, so a change applies to later ones; e.g. "member/login"
        // with BASE_URL ".../mobile/" becomes ".../mobile/member/login".
        return url.startsWith("http://") || url.startsWith("https://") ? url : BPConfig.BASE_URL + url;
    }

    private void send(Request request, int whichAPI) {
        // enqueue returns at once; both callbacks run on OkHttp's threads, hence the hand-off in
        // answer.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(null, e, whichAPI);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A status outside 200-299, e.g. 404, reaches onError as "HTTP 404"
                        // without the body being parsed.
                        throw new IOException("HTTP " + response.code());
                    }
                    answer(Base.parse(response.body().string(), type), null, whichAPI);
                } catch (Exception e) {
                    // Also catches fastjson parse errors, so a malformed body reaches onError
                    // instead of the callback thread.
                    answer(null, e, whichAPI);
                } finally {
                    // Closing on every path releases the connection, including after an error.
                    response.close();
                }
            }
        });
    }

    private void answer(Base base, Exception error, int whichAPI) {
        // Running on the main looper lets the delegate touch views directly.
        new Handler(Looper.getMainLooper()).post(() -> {
            // A screen destroyed before its answer came has let go of its views.
            if (delegate instanceof Activity && ((Activity) delegate).isDestroyed()) {
                return;
            }
            if (error == null) {
                delegate.onCompleteData(base, whichAPI);
            } else {
                delegate.onError(error, whichAPI);
            }
        });
    }
}
