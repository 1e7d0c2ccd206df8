// Stand-in for the game's class.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent ANVIL_LAND = new SoundEvent("block.anvil.land"),
            BEACON_ACTIVATE = new SoundEvent("block.beacon.activate"),
            BEACON_DEACTIVATE = new SoundEvent("block.beacon.deactivate"),
            DISPENSER_FAIL = new SoundEvent("block.dispenser.fail"),
            ENDERMAN_TELEPORT = new SoundEvent("entity.enderman.teleport"),
            FLINTANDSTEEL_USE = new SoundEvent("item.flintandsteel.use"),
            IRON_DOOR_CLOSE = new SoundEvent("block.iron_door.close"),
            IRON_DOOR_OPEN = new SoundEvent("block.iron_door.open"),
            PHANTOM_FLAP = new SoundEvent("entity.phantom.flap"),
            PLAYER_ATTACK_WEAK = new SoundEvent("entity.player.attack.weak"),
            PUFFER_FISH_BLOW_OUT = new SoundEvent("entity.puffer_fish.blow_out"),
            SLIME_SQUISH = new SoundEvent("entity.slime.squish"),
            STONE_BUTTON_CLICK_ON = new SoundEvent("block.stone_button.click_on");
}
