// Stand-in for Minecraft 1.12.2's ReportedException: carries a crash report up to the game loop.
package net.minecraft.util;

import net.minecraft.crash.CrashReport;

public class ReportedException extends RuntimeException {
    private final CrashReport report;

    public ReportedException(CrashReport report) { this.report = report; }

    public CrashReport func_71575_a() { return report; }
}
