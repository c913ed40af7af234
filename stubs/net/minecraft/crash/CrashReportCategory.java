// Stand-in for Minecraft 1.12.2's CrashReportCategory: named details, each read when added.
package net.minecraft.crash;

public class CrashReportCategory {
    final StringBuilder text;

    CrashReportCategory(String name) { text = new StringBuilder("-- " + name + " --\nDetails:\n"); }

    public void func_189529_a(String name, ICrashReportDetail<String> detail) {
        String value;
        try {
            value = detail.call();
        } catch (Throwable e) {
            value = "~~ERROR~~ " + e;
        }
        text.append('\t').append(name).append(": ").append(value).append('\n');
    }
}
