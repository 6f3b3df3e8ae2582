// Stand-in for NeoForge's RegisterEvent: posted on the mod bus by the host; DeferredRegister puts its entries into
// their registries on it.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
