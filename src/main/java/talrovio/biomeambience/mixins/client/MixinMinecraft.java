/*
 * Takes over the choice of background music on the client. After Minecraft's init, the shadowed
 * music ticker field is swapped for a BetterMusicTicker, and func_147109_W is replaced so the
 * vanilla music type is derived from getSituationalMusic through
 * BackgroundMusicSelector.getTypeFromSelector. getSituationalMusic reads the open screen, the
 * player, the HUD and the biome under the player. Biome music comes from the extended properties
 * that the Biome mixin in the server package attaches.
 */
package talrovio.biomeambience.mixins.client;

import java.util.Optional;

import javax.annotation.Nullable;

import talrovio.biomeambience.api.BiomeProperties;
import talrovio.biomeambience.api.IBiome;
import talrovio.biomeambience.api.IMinecraft;
import talrovio.biomeambience.api.audio.BackgroundMusicSelector;
import talrovio.biomeambience.api.audio.BetterMusicTicker;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiWinGame;
import net.minecraft.world.WorldProviderEnd;
import net.minecraft.world.biome.Biome;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class MixinMinecraft implements IMinecraft {
	@Shadow @Nullable public GuiScreen field_71462_r;
	@Shadow public EntityPlayerSP field_71439_g;
	@Shadow public GuiIngame field_71456_v;
	@Shadow private MusicTicker field_147126_aw;

	@Inject(method = "init", at = @At("RETURN"))
	public void onInitRETURN(CallbackInfo ci) {
		// Runs after init has finished, so whatever ticker init stored is replaced, and later
		// reads of field_147126_aw see the BetterMusicTicker.
		field_147126_aw = new BetterMusicTicker((Minecraft)(Object)this);
	}

	@Overwrite
	public MusicTicker.MusicType func_147109_W() {
		return BackgroundMusicSelector.getTypeFromSelector(getSituationalMusic());
	}

	@Override
	public BackgroundMusicSelector getSituationalMusic() {
		// Order matters: credits screen first, then the End, then biome music, then GAME (CREATIVE
		// in creative flight); without a player, MENU.
		if (field_71462_r instanceof GuiWinGame) return BackgroundMusicSelector.CREDITS;
		if (field_71439_g != null) {
			if (field_71439_g.field_70170_p.field_73011_w instanceof WorldProviderEnd) {
				// In the End, only the HUD check through func_184046_j().func_184054_d() decides
				// between END_BOSS and END, and biome selectors are never consulted.
				return field_71456_v.func_184046_j().func_184054_d() ? BackgroundMusicSelector.END_BOSS : BackgroundMusicSelector.END;
			}
			Biome biome = field_71439_g.field_70170_p.func_180494_b(field_71439_g.func_180425_c());
			// The cast holds because the biome mixins add IBiome to Biome; biomes without a
			// selector fall through to GAME.
			Optional<BackgroundMusicSelector> biomeMusic = ((IBiome)biome).getExtendedProperties().flatMap(BiomeProperties::getBackgroundMusicSelector);
			if (biomeMusic.isPresent()) {
				BackgroundMusicSelector music = biomeMusic.get();
				// The selector plays when its predicate says yes, except in water in the Ocean or
				// River biome.
				if (music.shouldExecute(music) && (!field_71439_g.func_70055_a(Material.field_151586_h)
						|| !biome.func_185359_l().equals("Ocean") && !biome.func_185359_l().equals("River"))) {
					// Creative flight still overrides a matching biome selector: when both
					// field_75098_d and field_75101_c are true, CREATIVE wins over the biome
					// music.
					return field_71439_g.field_71075_bZ.field_75098_d && field_71439_g.field_71075_bZ.field_75101_c ? BackgroundMusicSelector.CREATIVE : music;
				}
			}
			// Reached when the biome has no selector, when its predicate says no, or when the
			// water rule blocks it. For example, a player for whom
			// func_70055_a(Material.field_151586_h) is true, in a biome whose func_185359_l() is
			// "River", gets GAME, or CREATIVE if both creative flags are set.
			return field_71439_g.field_71075_bZ.field_75098_d && field_71439_g.field_71075_bZ.field_75101_c ? BackgroundMusicSelector.CREATIVE : BackgroundMusicSelector.GAME;
		}
		return BackgroundMusicSelector.MENU;
	}
}
