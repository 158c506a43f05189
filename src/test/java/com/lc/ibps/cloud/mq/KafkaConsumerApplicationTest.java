/*
 * Boots the application against an embedded Kafka broker and records what the handlers receive in
 * two static queues, checking fan-out count, topic separation and the skipping of unparseable and
 * null records, both through real sends and through direct consumer calls.
 */
package com.lc.ibps.cloud.mq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lc.ibps.cloud.mq.consumer.api.handler.ICommandHandler;
import com.lc.ibps.cloud.mq.consumer.api.handler.IMessageHandler;
import com.lc.ibps.cloud.mq.consumer.kafka.KafkaBusinessCommandQueueConsumer;
import com.lc.ibps.cloud.mq.consumer.kafka.KafkaCommandQueueConsumer;
import com.lc.ibps.cloud.mq.consumer.kafka.KafkaMessageQueueConsumer;
import com.lc.ibps.cloud.mq.consumer.kafka.KafkaSkeletonCommandQueueConsumer;
import com.lc.ibps.cloud.mq.core.model.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.kafka.core.KafkaTemplate;
import org.springframework.kafka.test.context.EmbeddedKafka;

/**
 * kafka消息消费者测试
 */
@SpringBootTest(properties = "spring.kafka.bootstrap-servers=${spring.embedded.kafka.brokers}")
@EmbeddedKafka(topics = {KafkaConsumerApplicationTest.COMMAND, KafkaConsumerApplicationTest.MESSAGE})
class KafkaConsumerApplicationTest {

    static final String COMMAND = "ibps.routing.key.command.fanout";
    static final String MESSAGE = "ibps.routing.key.message";
    // Static so the handler lambdas in the nested configuration can write to them; each collects
    // the data field of every message its handler sees.
    static final BlockingQueue<Object> COMMANDS = new LinkedBlockingQueue<>();
    static final BlockingQueue<Object> MESSAGES = new LinkedBlockingQueue<>();

    @TestConfiguration
    static class Handlers {

        @Bean
        ICommandHandler commandHandler() {
            // As a bean it is found by type through AppUtil and called once for each command that
            // CommandHandlerUtil dispatches.
            return message -> COMMANDS.add(message.getData());
        }

        @Bean
        IMessageHandler messageHandler() {
            return message -> MESSAGES.add(message.getData());
        }

    }

    @Autowired
    KafkaTemplate<String, String> template;
    @Autowired
    KafkaCommandQueueConsumer<Message<?>> commandConsumer;
    @Autowired
    KafkaBusinessCommandQueueConsumer<Message<?>> businessConsumer;
    @Autowired
    KafkaSkeletonCommandQueueConsumer<Message<?>> skeletonConsumer;
    @Autowired
    KafkaMessageQueueConsumer<Message<?>> messageConsumer;

    @BeforeEach
    void clear() {
        // The static queues outlive a single test, so without clearing, leftovers from an earlier
        // test would be read here.
        COMMANDS.clear();
        MESSAGES.clear();
    }

    @Test
    void fanoutCommandReachesEachProviderGroupOnceAndBadRecordIsSkipped() throws Exception {
        // The malformed record goes first: the valid one after it must still arrive, so a parse
        // failure must not stop consumption.
        template.send(COMMAND, "not json");
        template.send(COMMAND, "{\"data\":\"refresh\"}");
        // Three deliveries of the one record are expected, matching the three command consumers
        // injected above; each poll waits up to 30 seconds.
        for (int i = 0; i < 3; i++) {
            assertEquals("refresh", COMMANDS.poll(30, TimeUnit.SECONDS));
        }
        // A fourth delivery within two seconds, or any message-handler call, would mean
        // duplication or cross-topic routing.
        assertNull(COMMANDS.poll(2, TimeUnit.SECONDS));
        assertNull(MESSAGES.poll());
    }

    @Test
    void messageReachesMessageHandlerOnceAndNoCommandHandler() throws Exception {
        template.send(MESSAGE, "{\"data\":\"hello\"}");
        assertEquals("hello", MESSAGES.poll(30, TimeUnit.SECONDS));
        // Exactly one delivery: the message topic is not fanned out and never reaches command
        // handlers.
        assertNull(MESSAGES.poll(2, TimeUnit.SECONDS));
        assertNull(COMMANDS.poll());
    }

    @Test
    @SuppressWarnings("unchecked")
    void commandAndMessageReadJsonRecordValueAndSkipNull() {
        // ConsumerRecord arguments are topic, partition, offset, key and value; the second record
        // has a null value.
        ConsumerRecord<String, String> record = new ConsumerRecord<>(COMMAND, 0, 0, null, "{\"data\":\"direct\"}");
        ConsumerRecord<String, String> empty = new ConsumerRecord<>(COMMAND, 0, 0, null, null);
        for (ConsumerRecord<String, String> each : new ConsumerRecord[] {record, empty}) {
            commandConsumer.command(each);
            businessConsumer.command(each);
            skeletonConsumer.command(each);
            messageConsumer.message(each);
        }
        // The null-valued record adds nothing and must not throw, so each command consumer
        // contributes one entry and the message consumer one.
        assertEquals("[direct, direct, direct]", COMMANDS.toString());
        assertEquals("[direct]", MESSAGES.toString());
    }

}
