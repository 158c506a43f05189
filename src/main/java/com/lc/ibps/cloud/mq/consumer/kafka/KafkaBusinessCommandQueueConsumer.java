/*
 * Takes command messages from the command fanout topic for the business provider consumer group
 * and hands each one to the shared command handler. Kafka gives each distinct consumer group its
 * own copy of every record, so this group is not affected by other groups reading the same topic.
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
@KafkaListener(groupId = "ibps.exchange.command.fanout.ibps-business-provider", topics = "ibps.routing.key.command.fanout")
public class KafkaBusinessCommandQueueConsumer<M extends Message<?>> implements IQueueConsumer<M> {

    @KafkaHandler
    @Override
    public void popup(M message) {
        CommandHandlerUtil.handle(message);
    }

    public void command(ConsumerRecord<String, String> consumerRecord) {
        // A record whose value is null is dropped without calling popup.
        Optional<Object> kafkaMessage = Optional.ofNullable(consumerRecord.value());
        if (kafkaMessage.isPresent()) {
            Object message = kafkaMessage.get();
            // The JSON String value is read into a Message before it reaches popup.
            this.popup((M) Message.parse((String) message));
        }
    }

}
