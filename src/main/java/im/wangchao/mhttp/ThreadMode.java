package im.wangchao.mhttp;

/**
 * 回调线程
 */
public enum ThreadMode {
    /**
     * Which thread the request callback runs on; see OkRequest.callbackThreadMode().
     */
    MAIN,
    BACKGROUND
}
