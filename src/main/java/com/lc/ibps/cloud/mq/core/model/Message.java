package com.lc.ibps.cloud.mq.core.model;

/**
 * 消息
 */
public class Message<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
