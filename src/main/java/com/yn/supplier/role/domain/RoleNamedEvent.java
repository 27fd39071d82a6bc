/*
 * Immutable event holding a role's identifier and its assigned name.
 */
package com.yn.supplier.role.domain;

public class RoleNamedEvent {

    public final String id;
    public final String name;

    public RoleNamedEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
