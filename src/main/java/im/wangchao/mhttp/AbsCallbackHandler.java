/*
 * Turns OkHttp's asynchronous callback into three typed hooks: backgroundParser runs on OkHttp's
 * callback thread, then exactly one of onSuccess or onFailure is delivered either inline or on the
 * main looper, depending on the request's thread mode. setRequest must come before any other call,
 * because post reads the request.
 */
package im.wangchao.mhttp;

import android.os.*;

import java.io.IOException;

import im.wangchao.mhttp.internal.exception.*;
import okhttp3.Call;

public abstract class AbsCallbackHandler<T> implements OkCallback {
    private OkRequest request;

    protected abstract void onSuccess(T result, OkResponse okResp);
    protected abstract void onFailure(OkResponse okResp, Throwable exp);
    protected abstract T backgroundParser(OkResponse okResp) throws Exception;

    protected void onStart() { }

    public void setRequest(OkRequest request) { this.request = request; }
    public void sendStartMessage() { post(this::onStart); }
    public void onFailure(Call call, IOException e) { post(() -> onFailure(new Response(request, null), e)); }

    public void onResponse(Call call, okhttp3.Response response) {
        OkResponse okResp = new Response(request, response);
        T result = null;
        // Try-with-resources closes the body once parsing ends; any parser exception is swallowed,
        // leaving result null so it is reported below as a ParserException.
        try (okhttp3.Response closed = response) {
            if (closed.isSuccessful()) result = backgroundParser(okResp);
        } catch (Exception ignored) {
        }
        // Effectively final copy so the lambda below can capture it.
        T parsed = result;
        if (!response.isSuccessful()) post(() -> onFailure(okResp, new ResponseFailException()));
        else if (parsed == null) post(() -> onFailure(okResp, new ParserException()));
        else post(() -> onSuccess(parsed, okResp));
    }

    private void post(Runnable runnable) {
        if (request.callbackThreadMode() == ThreadMode.BACKGROUND) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }
}
