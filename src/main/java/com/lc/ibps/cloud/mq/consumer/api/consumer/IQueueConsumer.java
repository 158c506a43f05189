/*
 * Contract for a consumer that receives one message of type M per popup call.
 */
package com.lc.ibps.cloud.mq.consumer.api.consumer;

/**
 * 消息队列消费者
 */
public interface IQueueConsumer<M> {

    void popup(M message);

}
