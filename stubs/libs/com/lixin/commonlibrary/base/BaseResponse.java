// Stand-in for the common library (com.lixin.commonlibrary): the server's reply envelope.
package com.lixin.commonlibrary.base;

/** The shape of every server reply: code 0 is success, msg the message to show, data the payload. */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
