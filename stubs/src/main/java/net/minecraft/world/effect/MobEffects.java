// Stand-in for the game's class.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public class MobEffects {
    public static final Holder<MobEffect> LEVITATION = Holder.direct(new MobEffect()),
            SLOW_FALLING = Holder.direct(new MobEffect());
}
