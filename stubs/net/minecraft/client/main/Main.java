// Stand-in for Minecraft 1.12.2's client entry point: loads the mods and plays a short scripted session.
// Arguments: --biome id[,id...] (walked through in turn, --ticks N each), --pos x,y,z [x,y,z...] (the player
// stands at the first; the colours are printed at each when a biome is entered), --creative, --end, --boss,
// --credits. Without --biome no world is loaded, as on the main menu.
package net.minecraft.client.main;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiWinGame;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.ReportedException;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldProviderEnd;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class Main {
    public static void main(String[] args) throws Exception {
        Map<String, List<String>> options = options(args);
        Minecraft mc = new Minecraft();
        mc.init();
        Loader.loadMods(Side.CLIENT);
        if (options.containsKey("credits")) mc.field_71462_r = new GuiWinGame();
        mc.field_71456_v.func_184046_j().endBossMusic = options.containsKey("boss");
        List<Biome> biomes = biomes(options);
        List<BlockPos> positions = positions(options);
        if (!biomes.isEmpty()) {
            // Creates the world directly, with no server or network, whereas the game gets its
            // client world from a server connection.
            mc.field_71441_e = new WorldClient(options.containsKey("end") ? new WorldProviderEnd() : new WorldProvider());
            EntityPlayerSP player = new EntityPlayerSP(mc, mc.field_71441_e, null, null, null);
            player.field_70165_t = positions.get(0).func_177958_n() + 0.5;
            player.field_70163_u = positions.get(0).func_177956_o();
            player.field_70161_v = positions.get(0).func_177952_p() + 0.5;
            player.field_71075_bZ.field_75098_d = player.field_71075_bZ.field_75101_c = options.containsKey("creative");
            mc.field_71439_g = player;
        }
        int ticks = Integer.parseInt(options.getOrDefault("ticks", Collections.singletonList("100")).get(0));
        try {
            for (Biome biome : biomes.isEmpty() ? Collections.<Biome>singletonList(null) : biomes) {
                if (biome != null) mc.field_71441_e.func_72959_q().biome = biome;
                for (int i = 0; i < ticks; i++) {
                    // Ticks run back to back with no timing, whereas the game runs its loop at 20
                    // ticks a second until it is closed.
                    mc.runTick();
                    if (i > 0 || biome == null) continue;
                    for (BlockPos pos : positions) {
                        Biome at = mc.field_71441_e.func_180494_b(pos);
                        Minecraft.report(String.format("colours %s at %s: grass 0x%06x foliage 0x%06x", ForgeRegistries.BIOMES.getKey(at), pos, at.getGrassColorAtPos(pos), at.getFoliageColorAtPos(pos)));
                    }
                }
            }
        } catch (ReportedException e) {
            // The crash report is only printed, whereas the game also saves it to a file in its
            // crash-reports folder before exiting.
            System.out.println(e.func_71575_a().func_71502_e());
            System.exit(1);
        }
    }

    /** "--name value..." pairs; a name without values is a flag. */
    public static Map<String, List<String>> options(String[] args) {
        Map<String, List<String>> options = new HashMap<>();
        List<String> values = new ArrayList<>();
        for (String arg : args) {
            if (arg.startsWith("--")) options.put(arg.substring(2), values = new ArrayList<>());
            else values.add(arg);
        }
        return options;
    }

    public static List<Biome> biomes(Map<String, List<String>> options) {
        List<Biome> biomes = new ArrayList<>();
        for (String value : options.getOrDefault("biome", Collections.emptyList())) {
            for (String id : value.split(",")) biomes.add(Objects.requireNonNull(ForgeRegistries.BIOMES.getValue(new ResourceLocation(id)), "No biome is registered as " + id));
        }
        return biomes;
    }

    public static List<BlockPos> positions(Map<String, List<String>> options) {
        List<BlockPos> positions = new ArrayList<>();
        for (String value : options.getOrDefault("pos", Collections.singletonList("0,70,0"))) {
            String[] xyz = value.split(",");
            positions.add(new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2])));
        }
        return positions;
    }
}
