/*
 * Logs a command's data, then passes the command to every ICommandHandler bean found through
 * AppUtil.
 */
package com.lc.ibps.cloud.mq.consumer.api.utils;

import com.lc.ibps.cloud.mq.consumer.api.handler.ICommandHandler;
import com.lc.ibps.cloud.mq.core.model.Message;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 命令处理工具
 */
public class CommandHandlerUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(CommandHandlerUtil.class);

    public static void handle(Message<?> message) {
        LOGGER.info("Handle command {}", message.getData());
        // Handlers run in turn on the caller's thread; one that throws stops the rest, and with no
        // handler beans the loop does nothing.
        for (ICommandHandler handler : AppUtil.getImplInstance(ICommandHandler.class)) {
            handler.handle(message);
        }
    }

}
