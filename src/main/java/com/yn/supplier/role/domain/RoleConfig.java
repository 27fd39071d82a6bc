/*
 * Wires the Role aggregate into Axon event sourcing. Spring hands out fresh Role instances by bean
 * name through a prototype aggregate factory. The repository rebuilds Roles from the event store
 * through that factory, keeps loaded aggregates in the JCache-backed cache and asks the
 * snapshotter for snapshots as events pile up.
 */
package com.yn.supplier.role.domain;

import org.axonframework.commandhandling.model.Repository;
import org.axonframework.common.caching.JCacheAdapter;
import org.axonframework.eventsourcing.AggregateFactory;
import org.axonframework.eventsourcing.CachingEventSourcingRepository;
import org.axonframework.eventsourcing.EventCountSnapshotTriggerDefinition;
import org.axonframework.eventsourcing.Snapshotter;
import org.axonframework.eventsourcing.eventstore.EventStore;
import org.axonframework.spring.eventsourcing.SpringPrototypeAggregateFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;

@Configuration
public class RoleConfig {

    @Autowired
    private EventStore eventStore;

    @Autowired
    private Snapshotter snapshotter;

    /**
     * Prototype scope gives each load a new Role; a singleton would share state across aggregates.
     */
    @Bean
    @Scope("prototype")
    public Role role() {
        return new Role();
    }

    @Bean
    public AggregateFactory<Role> roleFactory() {
        SpringPrototypeAggregateFactory<Role> springPrototypeAggregateFactory = new SpringPrototypeAggregateFactory<>();
        // Must match the bean name of the role() method above.
        springPrototypeAggregateFactory.setPrototypeBeanName("role");
        return springPrototypeAggregateFactory;
    }

    @Bean
    public Repository<Role> roleRepository(AggregateFactory<Role> factory, JCacheAdapter cacheAdapter) {
        // A threshold of 1 makes snapshots very frequent, keeping event replay short at the cost
        // of more snapshot writes.
        EventCountSnapshotTriggerDefinition snapshotTriggerDefinition = new EventCountSnapshotTriggerDefinition(snapshotter, 1);
        CachingEventSourcingRepository<Role> repository = new CachingEventSourcingRepository<Role>(factory,eventStore,cacheAdapter,snapshotTriggerDefinition);
        return repository;
    }
}
