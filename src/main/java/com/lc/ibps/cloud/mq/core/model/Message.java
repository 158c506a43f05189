/*
 * Envelope whose single data field carries the payload, built from JSON text by parse.
 */
package com.lc.ibps.cloud.mq.core.model;

import java.nio.charset.StandardCharsets;

import org.springframework.kafka.support.serializer.JsonDeserializer;

/**
 * 消息
 */
public class Message<T> {

    private T data;

    public static Message<?> parse(String json) {
        // The raw Message target leaves data untyped, so Jackson picks its natural type, e.g.
        // {"data":"refresh"} gives the String refresh; a null argument fails in getBytes.
        return new JsonDeserializer<>(Message.class).deserialize(null, json.getBytes(StandardCharsets.UTF_8));
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
