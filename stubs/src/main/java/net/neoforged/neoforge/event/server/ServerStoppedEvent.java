// Stand-in for NeoForge's class.
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.*;

public class ServerStoppedEvent extends Event {
}
