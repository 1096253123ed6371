// Stand-in for FML's IModBusEvent (not the real interface): marks events that go to the mod bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
