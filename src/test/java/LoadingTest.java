/*
 * Checks what loading the mod registers: ids for an entity, a data component and an item under the
 * shenanigans namespace, and the block item behind the bear trap block. It also checks how items
 * are spread over the mod's own creative tab and the vanilla tabs, and that only the common config
 * is registered.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.dalvifen.shenanigans.Config;
import com.dalvifen.shenanigans.block.ModBlocks;
import com.dalvifen.shenanigans.component.ModDataComponents;
import com.dalvifen.shenanigans.entity.ModEntities;
import com.dalvifen.shenanigans.item.ModCreativeTabs;
import com.dalvifen.shenanigans.item.ModItems;
import java.util.List;
import java.util.Map;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

class LoadingTest {
    static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::getItem).toList();
    }

    @Test
    void loadingRegistersEverythingUnderTheModAndFillsTheTabs() {
        Example.start();
        // Registry order is the reference: the mod tab must list exactly these items in this
        // order, and the first seven are expected in tools and utilities.
        List<Item> all = ModItems.ITEMS.getEntries().stream().<Item>map(DeferredHolder::get).toList();
        assertEquals("shenanigans:clockwork_mouse", ModEntities.CLOCKWORK_MOUSE.getId() + "");
        assertEquals("shenanigans:fuse_expiry", ModDataComponents.FUSE_EXPIRY.getId() + "");
        assertEquals("shenanigans:bear_trap", ModItems.BEAR_TRAP.getId() + "");
        assertSame(ModItems.BEAR_TRAP.get(), ModBlocks.BEAR_TRAP.get().asItem());
        // Calling get resolves the holders, so the test fails here if they were never bound.
        ModEntities.CLOCKWORK_MOUSE.get();
        ModDataComponents.FUSE_EXPIRY.get();

        assertEquals(all, items(ModCreativeTabs.SHENANIGANS_TAB.get().getDisplayItems()));
        assertEquals(all.subList(0, 7), items(Example.VANILLA_TABS.get(CreativeModeTabs.TOOLS_AND_UTILITIES)));
        assertEquals(List.of(ModItems.BEAR_TRAP.get()), items(Example.VANILLA_TABS.get(CreativeModeTabs.FUNCTIONAL_BLOCKS)));
        assertEquals(List.of(), Example.VANILLA_TABS.get(CreativeModeTabs.COMBAT));
        assertEquals(Map.of(ModConfig.Type.COMMON, Config.SPEC), Example.container.configs);
    }
}
