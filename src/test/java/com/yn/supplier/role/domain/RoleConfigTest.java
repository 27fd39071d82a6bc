/*
 * Creates role r1, renames it in a separate unit of work, then reads r1's stream back from the
 * event store and checks the sequence number of its first entry.
 */
package com.yn.supplier.role.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.axonframework.commandhandling.model.Repository;
import org.axonframework.eventsourcing.eventstore.EventStore;
import org.axonframework.messaging.unitofwork.DefaultUnitOfWork;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class RoleConfigTest {

    @Autowired
    private Repository<Role> roleRepository;

    @Autowired
    private EventStore eventStore;

    @Test
    void renamedRoleIsSnapshotted() throws Exception {
        // Each step runs in its own unit of work, so the creation is committed before r1 is
        // loaded.
        DefaultUnitOfWork.startAndGet(null).executeWithResult(() -> roleRepository.newInstance(() -> new Role("r1", "buyer")));
        DefaultUnitOfWork.startAndGet(null).execute(() -> roleRepository.load("r1").execute(role -> role.rename("seller")));
        // Creation gets sequence number 0 and the rename gets 1, so the first entry read must
        // carry 1.
        assertEquals(1, eventStore.readEvents("r1").next().getSequenceNumber());
    }
}
