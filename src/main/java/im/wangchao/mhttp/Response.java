/*
 * Pairs the originating request with OkHttp's raw response; the response is null when the call
 * failed before any reply.
 */
package im.wangchao.mhttp;

public class Response implements OkResponse {
    private final OkRequest request;
    private final okhttp3.Response response;

    Response(OkRequest request, okhttp3.Response response) { this.request = request; this.response = response; }

    public OkRequest request() { return request; }
    public okhttp3.Response response() { return response; }
}
