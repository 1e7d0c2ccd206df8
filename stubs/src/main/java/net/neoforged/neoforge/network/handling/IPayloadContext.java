// Stand-in for NeoForge's class.
package net.neoforged.neoforge.network.handling;

// The client's main thread is this one, so queued work runs at once.
public interface IPayloadContext {
    void enqueueWork(Runnable task);
}
