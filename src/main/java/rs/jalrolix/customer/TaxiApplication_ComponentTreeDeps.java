/*
 * Empty marker class linked to TaxiApplication that declares no members or behaviour.
 */
package rs.jalrolix.customer;

public final class TaxiApplication_ComponentTreeDeps {
}
