/*
 * Callback invoked with every command that CommandHandlerUtil dispatches.
 */
package com.lc.ibps.cloud.mq.consumer.api.handler;

import com.lc.ibps.cloud.mq.core.model.Message;

/**
 * 命令处理器
 */
public interface ICommandHandler {

    void handle(Message<?> message);

}
