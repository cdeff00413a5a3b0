package im.wangchao.mhttp.internal.exception;

/**
 * response失败的异常
 */
public class ResponseFailException extends Exception {
}
