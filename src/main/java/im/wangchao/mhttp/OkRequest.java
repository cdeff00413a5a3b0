package im.wangchao.mhttp;

import java.util.List;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * @see okhttp3.Request
 */
public interface OkRequest<T, R> {
    /**
     * same with okhttp
     */
    Request request();

    /**
     * same with okhttp
     */
    HttpUrl url();

    /**
     * same with okhttp
     */
    String method();

    /**
     * same with okhttp
     */
    Headers headers();

    /**
     * same with okhttp
     */
    String header(String name);

    /**
     * same with okhttp
     */
    List<String> headers(String name);

    /**
     * same with okhttp
     */
    RequestBody body();

    /**
     * same with okhttp
     */
    Object tag();

    /**
     * the new builder
     */
    T newBuilder();

    /**
     * the result callback
     */
    OkCallback callback();

    /**
     * @return the request params
     */
    OkRequestParams requestParams();

    /**
     * the cache control
     */
    CacheControl cacheControl();

    /**
     * send the request
     */
    R send();

    /**
     * cancel the request
     */
    R cancel();

    /**
     * 是否是https
     * @return 是否是https
     */
    boolean isHttps();

    /**
     * 超时时间
     * @return 超时时间
     */
    int timeout();

    /**
     * 回调运行的线程
     */
    ThreadMode callbackThreadMode();
}
