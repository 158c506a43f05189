/*
 * Spring Boot entry point that also registers the four Kafka consumer classes through @Import, so
 * they become injectable beans alongside component-scanned beans such as AppUtil.
 */
package com.lc.ibps.cloud.mq;

import com.lc.ibps.cloud.mq.consumer.kafka.KafkaBusinessCommandQueueConsumer;
import com.lc.ibps.cloud.mq.consumer.kafka.KafkaCommandQueueConsumer;
import com.lc.ibps.cloud.mq.consumer.kafka.KafkaMessageQueueConsumer;
import com.lc.ibps.cloud.mq.consumer.kafka.KafkaSkeletonCommandQueueConsumer;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

/**
 * kafka消息消费者启动
 */
@SpringBootApplication
@Import({KafkaCommandQueueConsumer.class, KafkaBusinessCommandQueueConsumer.class,
        KafkaSkeletonCommandQueueConsumer.class, KafkaMessageQueueConsumer.class})
public class KafkaConsumerApplication {

    public static void main(String[] args) {
        SpringApplication.run(KafkaConsumerApplication.class, args);
    }

}
