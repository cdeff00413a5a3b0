/*
 * Collects request parameters as text fields or streamed file parts, keeping insertion order. A
 * key lives in only one of the two maps, since each put clears it from the other. Request uses the
 * text fields as URL query parameters or encodes everything as a body.
 */
package im.wangchao.mhttp;

import java.io.*;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.*;
import okio.*;

public class RequestParams implements OkRequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, MultipartBody.Part> parts = new LinkedHashMap<>();

    public void put(String key, Object value) { parts.remove(key); params.put(key, String.valueOf(value)); }

    public void put(String key, InputStream stream, String fileName, String contentType) {
        params.remove(key);
        parts.put(key, MultipartBody.Part.createFormData(key, fileName, new RequestBody() {
            public MediaType contentType() { return MediaType.parse(contentType); }
            // The stream is read only when the body is written, not when the part is added.
            public void writeTo(BufferedSink sink) throws IOException { sink.writeAll(Okio.source(stream)); }
        }));
    }

    public void put(String key, File file, String contentType) throws FileNotFoundException {
        // Opening the stream here makes a missing file fail immediately with
        // FileNotFoundException.
        put(key, new FileInputStream(file), file.getName(), contentType);
    }

    public void remove(String key) {
        params.remove(key);
        parts.remove(key);
    }

    public boolean has(String key) { return params.containsKey(key) || parts.containsKey(key); }

    public HttpUrl formatURLParams(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        // Adds rather than replaces, so query parameters already in the URL stay and a repeated
        // name appears twice.
        params.forEach(builder::addQueryParameter);
        return builder.build();
    }

    public RequestBody requestBody() {
        // With no file parts the body is url-encoded, e.g. "a=b%20c"; otherwise it is multipart
        // form data with text fields placed before file parts.
        if (parts.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            params.forEach(form::add);
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        params.forEach(multipart::addFormDataPart);
        parts.values().forEach(multipart::addPart);
        return multipart.build();
    }
}
