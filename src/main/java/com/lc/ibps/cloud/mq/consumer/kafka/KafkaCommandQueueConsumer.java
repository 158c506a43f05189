/*
 * Reads records from the command fanout topic under the default provider consumer group and passes
 * each message to the shared command handler. Since every distinct group receives its own copy of
 * each record, this consumer sees the same commands as other groups on that topic.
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
@KafkaListener(groupId = "ibps.exchange.command.fanout.ibps-default-provider", topics = "ibps.routing.key.command.fanout")
public class KafkaCommandQueueConsumer<M extends Message<?>> implements IQueueConsumer<M> {

    @KafkaHandler
    @Override
    public void popup(M message) {
        CommandHandlerUtil.handle(message);
    }

    public void command(ConsumerRecord<String, String> consumerRecord) {
        // A null record value is skipped, so no parse is attempted for it.
        Optional<Object> kafkaMessage = Optional.ofNullable(consumerRecord.value());
        if (kafkaMessage.isPresent()) {
            Object message = kafkaMessage.get();
            // The JSON String value is read into a Message before it reaches popup.
            this.popup((M) Message.parse((String) message));
        }
    }

}
