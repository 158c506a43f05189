package com.lc.ibps.cloud.mq;

import org.springframework.kafka.test.EmbeddedKafkaZKBroker;

/**
 * 本地启动: starts a real embedded Kafka broker on localhost:9092 for a local run, then the consumers.
 */
public class LocalKafkaConsumerApplication {

    public static void main(String[] args) {
        // The broker must be listening on 9092 before the consumers start connecting.
        new EmbeddedKafkaZKBroker(1).kafkaPorts(9092).afterPropertiesSet();
        KafkaConsumerApplication.main(args);
    }

}
