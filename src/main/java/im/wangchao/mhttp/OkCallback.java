package im.wangchao.mhttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * @see okhttp3.Callback
 */
public interface OkCallback extends Callback {

    /**
     * Shared no-op callback: start, request, failure and response calls are all ignored, and
     * accept() names no data type. It holds no state, so one instance serves everyone.
     */
    OkCallback EMPTY = new OkCallback() {
        @Override public void sendStartMessage() { }

        @Override public void setRequest(OkRequest request) { }

        @Override public String accept() { return ""; }

        @Override public void onFailure(Call call, IOException e) { }

        @Override public void onResponse(Call call, Response response) throws IOException { }
    };

    /**
     * send start message(OkHttp callback)
     */
    void sendStartMessage();

    /**
     * Sets the request;
     * @param request request object
     */
    void setRequest(final OkRequest request);

    /**
     * accept data type
     * @return data type
     */
    String accept();
}
