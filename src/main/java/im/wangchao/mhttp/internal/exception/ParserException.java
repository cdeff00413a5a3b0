package im.wangchao.mhttp.internal.exception;

/**
 * 解析异常
 */
public class ParserException extends Exception {
}
