/*
 * main reads the framework's attr names first, then unpacks every AAR, gathering macros from
 * values XML while copying res/, and rewrites the copied XML only afterwards, so the macros and
 * attr checks reach every file. rewriteValues records each renamed attr in standIns, which main
 * turns into one extra values directory before it builds the single aapt command. The static
 * fields carry this shared state between the steps, and nothing resets them between runs of main.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step, run by Maven before compiling: puts the classes of each library AAR on the class path
 * (target/classes, or target/test-classes for test-only AARs), copies each AAR's res/ with the
 * rewrites that Debian's aapt v1 needs, and runs aapt once for R (app and library packages) and the
 * resource apk that Robolectric reads.
 * Usage: java build-tools/PrepareAndroid.java TARGET_DIR FRAMEWORK_RES_APK
 */
public class PrepareAndroid {
    static Path target;
    /**
     * Maps each macro name to its trimmed body, taken from every values XML of every main AAR; a
     * name seen again overwrites the earlier body.
     */
    static final Map<String, String> macros = new HashMap<>();
    /**
     * Attr names the framework apk defines; the rewrites rename or drop android: references to any
     * other name.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    static final Set<String> standIns = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]);
        String framework = args[1];
        // Read before any rewriting, since rewriteValues and rewriteOther test every android: attr
        // against it.
        frameworkAttrs = frameworkAttrs(framework);
        Path resRoot = target.resolve("aar-res");
        deleteTree(resRoot);
        Files.createDirectories(resRoot);

        Set<String> mainNames = new TreeSet<>();
        List<Path> mainAars = list(target.resolve("aars/main"));
        // A test AAR with the same file name as a main one is skipped below, because its classes
        // are already unpacked into target/classes.
        for (Path p : mainAars) mainNames.add(p.getFileName().toString());
        List<String> packages = new ArrayList<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : mainAars) {
            // Each AAR gets its own res subtree, e.g. core.aar goes to aar-res/core/res, so equal
            // file paths from two AARs don't overwrite each other.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            extractClasses(aar, target.resolve("classes"));
            Path res = resRoot.resolve(name).resolve("res");
            String pkg = extractRes(aar, res);
            if (pkg != null) packages.add(pkg);
            if (Files.exists(res)) resDirs.add(res);
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            if (!mainNames.contains(aar.getFileName().toString())) {
                extractClasses(aar, target.resolve("test-classes"));
            }
        }
        // Runs only after every AAR is extracted, so a macro declared in one AAR is also
        // substituted in the others.
        for (Path dir : resDirs) rewriteTree(dir);
        if (!standIns.isEmpty()) {
            Path values = resRoot.resolve("_stand-ins/res/values");
            Files.createDirectories(values);
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String a : standIns) sb.append("    <attr name=\"android_").append(a).append("\" format=\"float|reference|color|dimension|integer|boolean|string|enum|flags\"/>\n");
            sb.append("</resources>\n");
            Files.writeString(values.resolve("stand_in_attrs.xml"), sb.toString());
            // The res root, not values itself, is what -S takes; at index 0 it comes before every
            // AAR directory.
            resDirs.add(0, values.getParent());
        }

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R under package directories inside -J, and --auto-add-overlay lets later -S
        // directories add resources the app's own res lacks instead of failing.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        // These relative paths resolve against the working directory, so it has to be the project
        // root; assets are passed only if present.
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        // The TreeSet removes duplicate packages and sorts them, so two AARs sharing a package
        // yield one extra R, joined with ':'.
        cmd.addAll(List.of("-I", framework, "--extra-packages", String.join(":", new TreeSet<>(packages)),
                "-J", gen.toString(), "-F", target.resolve("app.ap_").toString()));
        Process pr = new ProcessBuilder(cmd).inheritIO().start();
        int rc = pr.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static Set<String> frameworkAttrs(String framework) throws Exception {
        // Stderr is merged into stdout so one reader drains the process; a line containing "spec
        // resource 0x01010000 android:attr/theme" adds theme.
        Process pr = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Pattern p = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = p.matcher(line);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        pr.waitFor();
        if (attrs.isEmpty()) throw new IllegalStateException("no attrs read from " + framework);
        return attrs;
    }

    /** classes.jar and libs/*.jar of the AAR, unpacked into dest (META-INF kept for Kotlin). */
    static void extractClasses(Path aar, Path dest) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        ZipEntry je;
                        while ((je = in.getNextEntry()) != null) {
                            if (je.isDirectory() || je.getName().equals("module-info.class")) continue;
                            Path out = dest.resolve(je.getName());
                            Files.createDirectories(out.getParent());
                            // With REPLACE_EXISTING a later jar, in AAR name order and then entry
                            // order, overwrites an equal path from an earlier one.
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /** Copies res/ of the AAR; returns its package when it declares resources (non-empty R.txt). */
    static String extractRes(Path aar, Path res) throws IOException {
        String pkg = null;
        boolean hasR = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("AndroidManifest.xml")) {
                    String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                    Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                    if (mm.find()) pkg = mm.group(1);
                } else if (n.equals("R.txt")) {
                    // An AAR without R.txt, or with an empty one, gets no extra R package even
                    // though its res/ is still copied.
                    hasR = zip.getInputStream(e).readAllBytes().length > 0;
                } else if (n.startsWith("res/") && !e.isDirectory()) {
                    Path out = res.resolve(n.substring(4));
                    Files.createDirectories(out.getParent());
                    Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    if (n.startsWith("res/values") && n.endsWith(".xml")) collectMacros(out);
                }
            }
        }
        return hasR ? pkg : null;
    }

    static void collectMacros(Path file) throws IOException {
        // Only a macro whose single attribute is name and whose body has no tags matches; <macro
        // name="m"> @string/x </macro> maps m to @string/x.
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(file));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }

    static void rewriteTree(Path dir) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(dir)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String folder = f.getParent().getFileName().toString();
            String text = Files.readString(f);
            String out = folder.startsWith("values") ? rewriteValues(text) : rewriteOther(text);
            for (Map.Entry<String, String> e : macros.entrySet()) {
                // A reference is replaced only where it ends an element body or an attribute
                // value: text="@macro/m" becomes the body of m followed by the quote.
                out = out.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                        .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            }
            out = out.replaceAll("@android:color/system_[A-Za-z0-9_]+", "#FF888888");
            if (!out.equals(text)) Files.writeString(f, out);
        }
    }

    static String rewriteValues(String t) {
        t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        t = t.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        // A dimen holding a percentage becomes a fraction item: <dimen name="w">50%p</dimen> gives
        // a fraction item with body 50%p; a value without % stays a dimen.
        t = t.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>",
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // an android: attr inside a styleable takes no format
        t = t.replaceAll("(<attr\\s+name=\"android:[A-Za-z0-9_]+\")\\s+format=\"[^\"]*\"", "$1");
        t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[A-Za-z0-9_]+\")", "<attr $1");
        // android: attrs that API 29 lacks: a local stand-in keeps the styleable's R field name
        Matcher m = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String a = m.group(1);
            if (frameworkAttrs.contains(a)) { m.appendReplacement(sb, Matcher.quoteReplacement(m.group())); continue; }
            standIns.add(a);
            // An unknown android:fooBar becomes android_fooBar and is recorded for
            // stand_in_attrs.xml.
            m.appendReplacement(sb, Matcher.quoteReplacement("<attr name=\"android_" + a + "\""));
        }
        m.appendTail(sb);
        t = sb.toString();
        // style items that set an attr API 29 lacks are dropped
        Matcher it = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>").matcher(t);
        sb = new StringBuilder();
        while (it.find()) {
            it.appendReplacement(sb, Matcher.quoteReplacement(frameworkAttrs.contains(it.group(1)) ? it.group() : ""));
        }
        it.appendTail(sb);
        return sb.toString();
    }

    static String rewriteOther(String t) {
        // Every "@id/ reference becomes "@+id/, so an id used before or without its declaration is
        // created instead of failing to resolve.
        t = t.replace("\"@id/", "\"@+id/");
        // Removes an android: attribute, with its leading whitespace, when the framework lacks it;
        // only double-quoted values match.
        Matcher m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(frameworkAttrs.contains(m.group(1)) ? m.group() : ""));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts each directory's contents before the directory itself, so
            // every directory is empty when deleted; a missing path is a no-op.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
