package im.wangchao.mhttp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * Holds the key/value, stream and file params of a request. formatURLParams places them on a URL,
 * and requestBody builds the request body from them.
 */
public interface OkRequestParams {

    /**
     * Add key,value string into request params
     *
     * @param key   current params keyword
     * @param value current params value
     */
    void put(String key, Object value);

    /**
     * Add input stream into requet params with filename
     *
     * @param key         current params keyword
     * @param stream      upload file inputstream
     * @param fileName    curreng upload fileName
     * @param contentType inputstream mime-type
     */
    void put(String key, InputStream stream, String fileName, String contentType);

    /**
     * add input file into requet params
     *
     * @param key         current file keyword
     * @param file        upload file instance
     * @param contentType file mime-type
     */
    void put(String key, File file, String contentType) throws FileNotFoundException;

    /**
     * Drops whatever param is stored under this key.
     */
    void remove(String key);

    /**
     * True if a param is stored under this key.
     */
    boolean has(String key);

    /**
     * 添加url参数
     */
    HttpUrl formatURLParams(HttpUrl url);

    /**
     * get the request body
     *
     * @return request body
     */
    RequestBody requestBody();
}
