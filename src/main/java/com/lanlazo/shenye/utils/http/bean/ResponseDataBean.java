/*
 * Carries one decoded reply: a status code, a message and three payload slots that share the type
 * T, of which callers read whichever one the endpoint fills. The fields sit behind plain getters
 * and setters with no checks.
 */
package com.lanlazo.shenye.utils.http.bean;

/**
 * The envelope of every reply: code 200 is success; the payload comes in data, rows or result.
 */
public class ResponseDataBean<T> {

    private int code;
    private String msg;
    private T data;
    private T rows;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getRows() {
        return rows;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return code == 200;
    }

    /**
     * Nulls all three payloads at once but keeps code and msg, so isSuccessful and the message
     * still answer afterwards.
     */
    public void clearData() {
        data = null;
        rows = null;
        result = null;
    }

    @Override
    public String toString() {
        return "ResponseDataBean{code=" + code + ", msg='" + msg + "', data=" + data + ", rows=" + rows + ", result=" + result + "}";
    }
}
