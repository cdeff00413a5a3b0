package im.wangchao.mhttp;

/**
 * 回调线程
 * Which thread the request callback runs on; see OkRequest.callbackThreadMode().
 */
public enum ThreadMode {
    MAIN,
    BACKGROUND
}
