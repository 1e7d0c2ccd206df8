// Stand-in for the game's class.
package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import com.google.gson.*;
import net.minecraft.*;

public class Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String text;
    private final Object[] args;
    private final boolean translatable;
    private ChatFormatting style;

    private Component(String text, Object[] args, boolean translatable) {
        this.text = text;
        this.args = args;
        this.translatable = translatable;
    }

    public static Component translatable(String key, Object... args) { return new Component(key, args, true); }
    public static Component literal(String text) { return new Component(text, new Object[0], false); }
    public Component withStyle(ChatFormatting style) { this.style = style; return this; }
    public ChatFormatting getStyle() { return style; }

    // As the game shows it: the key's English text from its namespace's lang file, arguments filled in.
    public String getString() {
        if (!translatable) return text;
        String[] parts = text.split("\\.");
        // The lang file is chosen by the key's second dot-separated part, so
        // "entity.minecraft.pig" reads only assets/minecraft; the game looks every key up in one
        // table built from all loaded lang files.
        String format = language(parts.length > 1 ? parts[1] : "").getOrDefault(text, text);
        return String.format(format, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, ns -> {
            InputStream in = Component.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json");
            if (in == null) return Map.of();
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Map.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
