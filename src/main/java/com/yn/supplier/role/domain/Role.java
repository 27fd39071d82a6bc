/*
 * Event-sourced role aggregate: creating and renaming both apply a RoleNamedEvent, and replaying
 * those events through on restores the identifier.
 */
package com.yn.supplier.role.domain;

import static org.axonframework.commandhandling.model.AggregateLifecycle.apply;

import org.axonframework.commandhandling.model.AggregateIdentifier;
import org.axonframework.eventsourcing.EventSourcingHandler;

public class Role {

    @AggregateIdentifier
    private String id;

    /**
     * Axon needs this empty constructor to instantiate the aggregate before replaying its events.
     */
    public Role() {
    }

    public Role(String id, String name) {
        apply(new RoleNamedEvent(id, name));
    }

    public void rename(String name) {
        apply(new RoleNamedEvent(id, name));
    }

    @EventSourcingHandler
    public void on(RoleNamedEvent event) {
        id = event.id;
    }
}
