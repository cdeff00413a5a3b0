/*
 * Immutable HTTP request built from a Builder and sent through one shared OkHttpClient. At build
 * time, parameters become the query string for GET and HEAD and the body for any other method, and
 * the callback's Accept value is added as a header. send binds the callback to this request,
 * signals start, then enqueues the call, which reports back through the callback.
 */
package im.wangchao.mhttp;

import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.*;

public class Request implements OkRequest<Request.Builder, Request> {
    /**
     * One static client for every request, so all sends share its connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Builder builder;
    private final okhttp3.Request request;
    private Call call;

    private Request(Builder from) {
        // Snapshot of the builder, so later edits to the caller's builder do not change
        // newBuilder() or the timeout and thread mode read by send.
        builder = new Builder(from);
        // Case-sensitive match: "get" would still get a body.
        boolean noBody = from.method.equals("GET") || from.method.equals("HEAD");
        // Building the OkHttp builder first copies its URL, headers, tag and cache control;
        // OkHttp's build throws if no URL was set.
        okhttp3.Request.Builder ok = from.okBuilder.build().newBuilder().method(from.method, noBody ? null : from.requestParams.requestBody());
        // For a URL of "/" with param a = "b c", this yields "/?a=b%20c".
        if (noBody) ok.url(from.requestParams.formatURLParams(ok.build().url()));
        // An empty accept() string adds no header, leaving any Accept set on the builder.
        if (!from.callback.accept().isEmpty()) ok.header("Accept", from.callback.accept());
        request = ok.build();
    }

    public okhttp3.Request request() { return request; }
    public HttpUrl url() { return request.url(); }
    public String method() { return request.method(); }
    public Headers headers() { return request.headers(); }
    public String header(String name) { return request.header(name); }
    public List<String> headers(String name) { return request.headers(name); }
    public RequestBody body() { return request.body(); }
    public Object tag() { return request.tag(); }
    public Builder newBuilder() { return new Builder(builder); }
    public OkCallback callback() { return builder.callback; }
    public OkRequestParams requestParams() { return builder.requestParams; }
    public CacheControl cacheControl() { return request.cacheControl(); }

    public Request send() {
        // Must precede the start message and enqueue, since the callback's post reads this
        // request's thread mode.
        builder.callback.setRequest(this);
        builder.callback.sendStartMessage();
        call = CLIENT.newCall(request);
        // The call timeout spans the whole call, from connect to reading the body, in seconds; the
        // default is 30.
        call.timeout().timeout(builder.timeout, TimeUnit.SECONDS);
        call.enqueue(builder.callback);
        return this;
    }

    /**
     * call is assigned only by send, so cancel needs a prior send.
     */
    public Request cancel() { call.cancel(); return this; }
    public boolean isHttps() { return request.isHttps(); }
    public int timeout() { return builder.timeout; }
    public ThreadMode callbackThreadMode() { return builder.threadMode; }

    public static class Builder implements OkBuilder<Builder, Request> {
        private okhttp3.Request.Builder okBuilder = new okhttp3.Request.Builder();
        private String method = "GET";
        private OkRequestParams requestParams = new RequestParams();
        private OkCallback callback = OkCallback.EMPTY;
        private int timeout = 30;
        private ThreadMode threadMode = ThreadMode.MAIN;

        public Builder() { }

        private Builder(Builder from) {
            // Rebuilding gives an independent OkHttp builder; requestParams and callback are
            // shared by reference with the source builder.
            okBuilder = from.okBuilder.build().newBuilder();
            method = from.method;
            requestParams = from.requestParams;
            callback = from.callback;
            timeout = from.timeout;
            threadMode = from.threadMode;
        }

        public Builder url(HttpUrl url) { okBuilder.url(url); return this; }
        public Builder url(String url) { okBuilder.url(url); return this; }
        public Builder url(URL url) { okBuilder.url(url); return this; }
        public Builder header(String name, String value) { okBuilder.header(name, value); return this; }
        public Builder addHeader(String name, String value) { okBuilder.addHeader(name, value); return this; }
        public Builder removeHeader(String name) { okBuilder.removeHeader(name); return this; }
        public Builder headers(Headers headers) { okBuilder.headers(headers); return this; }
        public Builder cacheControl(CacheControl cacheControl) { okBuilder.cacheControl(cacheControl); return this; }
        public Builder method(String method) { this.method = method; return this; }
        public Builder requestParams(OkRequestParams requestParams) { this.requestParams = requestParams; return this; }
        public Builder tag(Object tag) { okBuilder.tag(tag); return this; }
        public Builder callback(OkCallback callback) { this.callback = callback; return this; }
        public Builder timeout(int timeout) { this.timeout = timeout; return this; }
        public Builder callbackThreadMode(ThreadMode threadMode) { this.threadMode = threadMode; return this; }
        public Request build() { return new Request(this); }
    }
}
