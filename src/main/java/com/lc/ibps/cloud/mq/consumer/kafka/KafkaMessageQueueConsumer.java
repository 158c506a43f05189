/*
 * Consumes records from the message topic in its own consumer group and forwards each message to
 * the shared message handler rather than the command handler. The class-level listener lets Spring
 * Kafka route converted payloads to the popup handler by their type.
 */
package com.lc.ibps.cloud.mq.consumer.kafka;

import com.lc.ibps.cloud.mq.consumer.api.consumer.IQueueConsumer;
import com.lc.ibps.cloud.mq.consumer.api.utils.MessageHandlerUtil;
import com.lc.ibps.cloud.mq.core.model.Message;

import java.util.Optional;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.springframework.kafka.annotation.KafkaHandler;
import org.springframework.kafka.annotation.KafkaListener;

/**
 * kafka消息消费者处理
 */
@KafkaListener(groupId = "ibps.exchange.message", topics = "ibps.routing.key.message")
public class KafkaMessageQueueConsumer<M extends Message<?>> implements IQueueConsumer<M> {

    @KafkaHandler
    @Override
    public void popup(M message) {
        MessageHandlerUtil.handle(message);
    }

    public void message(ConsumerRecord<String, String> consumerRecord) {
        // A null record value ends the call with nothing handled.
        Optional<Object> kafkaMessage = Optional.ofNullable(consumerRecord.value());
        if (kafkaMessage.isPresent()) {
            Object message = kafkaMessage.get();
            // The JSON String value is read into a Message before it reaches popup.
            this.popup((M) Message.parse((String) message));
        }
    }

}
