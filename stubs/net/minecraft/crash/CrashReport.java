// Stand-in for Minecraft 1.12.2's CrashReport: description, cause and categories as one text.
package net.minecraft.crash;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class CrashReport {
    private final String description;
    private final Throwable cause;
    private final List<CrashReportCategory> categories = new ArrayList<>();

    private CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    public static CrashReport func_85055_a(Throwable cause, String description) { return new CrashReport(description, cause); }

    public CrashReportCategory func_85058_a(String name) {
        CrashReportCategory category = new CrashReportCategory(name);
        categories.add(category);
        return category;
    }

    /**
     * Gives only the header, description, stack trace and categories, whereas the game's report
     * also has a comment line, the time and a System Details section.
     */
    public String func_71502_e() {
        StringWriter text = new StringWriter();
        text.append("---- Minecraft Crash Report ----\nDescription: ").append(description).append("\n\n");
        cause.printStackTrace(new PrintWriter(text));
        for (CrashReportCategory category : categories) text.append('\n').append(category.text);
        return text.toString();
    }
}
