package im.wangchao.mhttp;

import java.net.URL;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * 请求的Builder
 * T is the builder type each setter returns, so calls can be chained; R is the type that
 * build() produces.
 */
public interface OkBuilder<T, R> {

    /**
     * same with okhttp
     */
    T url(final HttpUrl url);

    /**
     * same with okhttp
     */
    T url(String url);

    /**
     * same with okhttp
     */
    T url(URL url);

    /**
     * same with okhttp
     */
    T header(String name, String value);

    /**
     * same with okhttp
     */
    T addHeader(String name, String value);

    /**
     * same with okhttp
     */
    T removeHeader(String name);

    /**
     * same with okhttp
     */
    T headers(Headers headers);

    /**
     * same with okhttp
     */
    T cacheControl(CacheControl cacheControl);

    /**
     * same with okhttp
     */
    T method(String method);

    /**
     * same with okhttp
     */
    T requestParams(OkRequestParams requestParams);

    /**
     * same with okhttp
     */
    T tag(Object tag);

    /**
     * set result callback
     */
    T callback(OkCallback callback);

    /**
     * build the request
     */
    R build();
}
