// Stand-in for the game's class.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * No character check is made here; the game throws for a namespace or path that uses
     * characters outside its allowed set.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
    public String getPath() { return path; }

    @Override
    public String toString() { return namespace + ":" + path; }
}
