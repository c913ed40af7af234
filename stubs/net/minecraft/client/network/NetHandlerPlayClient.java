// Stand-in for Minecraft 1.12.2's NetHandlerPlayClient; there is no network.
package net.minecraft.client.network;

public class NetHandlerPlayClient {}
