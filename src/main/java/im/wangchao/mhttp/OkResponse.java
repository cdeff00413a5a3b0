package im.wangchao.mhttp;

import okhttp3.Response;

/**
 * Pairs the OkRequest that was sent with the okhttp3 response it received.
 */
public interface OkResponse {

    /**
     * get parent okrequest info
     */
    OkRequest request();

    /**
     * get real okhttp3 response;
     *
     * @return okhttp3 response
     * @see okhttp3.Response
     */
    Response response();
}
