/*
 * Receives command fanout records for the skeleton provider consumer group and runs each through
 * the shared command handler. Kafka hands every distinct group all records on a topic, so this
 * group processes the commands independently of other groups subscribed there.
 */
package com.lc.ibps.cloud.mq.consumer.kafka;

import com.lc.ibps.cloud.mq.consumer.api.consumer.IQueueConsumer;
import com.lc.ibps.cloud.mq.consumer.api.utils.CommandHandlerUtil;
import com.lc.ibps.cloud.mq.core.model.Message;

import java.util.Optional;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.springframework.kafka.annotation.KafkaHandler;
import org.springframework.kafka.annotation.KafkaListener;

/**
 * kafka消息消费者处理
 */
@KafkaListener(groupId = "ibps.exchange.command.fanout.ibps-skeleton-provider", topics = "ibps.routing.key.command.fanout")
public class KafkaSkeletonCommandQueueConsumer<M extends Message<?>> implements IQueueConsumer<M> {

    /**
     * Spring Kafka chooses this method by the type of the converted payload.
     */
    @KafkaHandler
    @Override
    public void popup(M message) {
        CommandHandlerUtil.handle(message);
    }

    public void command(ConsumerRecord<String, String> consumerRecord) {
        // Records with a null value are ignored, so parsing runs only on a present String.
        Optional<Object> kafkaMessage = Optional.ofNullable(consumerRecord.value());
        if (kafkaMessage.isPresent()) {
            Object message = kafkaMessage.get();
            // The JSON String value is read into a Message before it reaches popup.
            this.popup((M) Message.parse((String) message));
        }
    }

}
