/*
 * Callback invoked with every message that MessageHandlerUtil dispatches.
 */
package com.lc.ibps.cloud.mq.consumer.api.handler;

import com.lc.ibps.cloud.mq.core.model.Message;

/**
 * 消息处理器
 */
public interface IMessageHandler {

    void handle(Message<?> message);

}
