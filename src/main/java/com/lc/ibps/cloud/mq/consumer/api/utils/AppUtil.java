/*
 * Captures the Spring application context in a static field so static utilities can fetch beans by
 * type.
 */
package com.lc.ibps.cloud.mq.consumer.api.utils;

import java.util.Collection;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 应用上下文工具
 */
@Component
public class AppUtil implements ApplicationContextAware {

    /**
     * Stays null until Spring calls setApplicationContext; a getImplInstance call before then
     * throws NullPointerException.
     */
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static <T> Collection<T> getImplInstance(Class<T> type) {
        return context.getBeansOfType(type).values();
    }

}
