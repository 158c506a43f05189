/*
 * Logs a message's data, then passes the message to every IMessageHandler bean found through
 * AppUtil.
 */
package com.lc.ibps.cloud.mq.consumer.api.utils;

import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageHandler;
import com.lc.ibps.cloud.mq.core.model.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 消息处理工具
 */
public class MessageHandlerUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(MessageHandlerUtil.class);

    public static void handle(Message<?> message) {
        LOGGER.info("Handle message {}", message.getData());
        // Handlers run in turn on the caller's thread; one that throws stops the rest, and with no
        // handler beans the loop does nothing.
        for (IMessageHandler handler : AppUtil.getImplInstance(IMessageHandler.class)) {
            handler.handle(message);
        }
    }

}
