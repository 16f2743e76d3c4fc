/*
 * Android resource step for a plain-Maven + Robolectric build. Runs as a JDK single-file program
 * (`java tools/AndroidResources.java ...`, started by exec-maven-plugin in generate-sources, after
 * maven-dependency-plugin copied the AAR files to target/aar/main and target/aar/test):
 *
 *  1. explodes every AAR (Maven resolves .aar files but never puts one on a class path),
 *  2. unpacks their classes.jar (+ libs/*.jar) into target/classes (compile AARs) or
 *     target/test-classes (test AARs such as androidx.test:monitor),
 *  3. de-duplicates <attr> definitions across libraries: aapt v1 rejects a second definition of an
 *     enum/flag attribute ("already defined with incompatible format") even when both are identical,
 *     which happens for every such attribute that the support library and androidx both define,
 *  4. runs Debian's aapt (v1) once over src/main/res + every AAR's res/: R.java for the app package,
 *     the merged R.txt, and the binary resources APK (resources.ap_) that Robolectric loads in its
 *     (default) binary resources mode; then writes one R class per library package (from the
 *     library's own R.txt, with the merged values) - what AGP does too,
 *  5. writes com/android/tools/test_config.properties for Robolectric's test class path.
 *
 * usage: java AndroidResources.java BASEDIR BUILD_DIR APP_PACKAGE [AAPT] [FRAMEWORK_APK]
 */

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AndroidResources {

    /**
     * Resource priority: aapt v1 lets the first -S directory win. androidx/material come before the
     * old support library: both define the same names (Theme.AppCompat, abc_* layouts, attrs ...),
     * and material 1.2.1 needs its own definitions (support first fails already in aapt: design 28's
     * iconGravity enum has no "textEnd", which material 1.2.1's mtrl_calendar_month_navigation uses).
     * The support activities' theme names compat/SupportViewInflater, which maps the androidx class
     * names in the shared abc_* / design_* layouts back to support classes. Classes are unpacked in the reverse order, so that androidx's copy of the few classes present
     * in both families (androidx.versionedparcelable.*, android.support.v4.os.ResultReceiver ...) wins.
     */
    static int rank(String fileName) {
        if (fileName.startsWith("com.google.android.material.")) return 10;
        if (fileName.startsWith("androidx.appcompat.")) return 20;
        if (fileName.startsWith("androidx.")) return 30;
        if (fileName.startsWith("com.android.support.design-")) return 40;
        if (fileName.startsWith("com.android.support.appcompat-v7-")) return 50;
        if (fileName.startsWith("com.android.support.")) return 60;
        if (fileName.startsWith("android.arch.")) return 70;
        return 80;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: java AndroidResources.java BASEDIR BUILD_DIR APP_PACKAGE [AAPT] [FRAMEWORK_APK]");
            System.exit(2);
        }
        Path base = Paths.get(args[0]).toAbsolutePath().normalize();
        Path build = Paths.get(args[1]).toAbsolutePath().normalize();
        String appPackage = args[2];
        String aapt = args.length > 3 ? args[3] : "aapt";
        Path framework = Paths.get(args.length > 4 ? args[4] : "/usr/share/android-framework-res/framework-res.apk");
        if (!Files.isRegularFile(framework)) {
            fail("missing " + framework + " (apt-get install -y aapt android-framework-res)");
        }

        Path exploded = build.resolve("aar/exploded");
        Path genSrc = build.resolve("generated-sources/aapt");
        Path genTestRes = build.resolve("generated-test-resources/aapt");
        Path out = build.resolve("android");
        Path classes = build.resolve("classes");
        Path testClasses = build.resolve("test-classes");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        Path apk = out.resolve("resources.ap_");
        Path testConfig = genTestRes.resolve("com/android/tools/test_config.properties");
        Path stamp = out.resolve("inputs.txt");

        List<Path> mainAars = aars(build.resolve("aar/main"));
        List<Path> testAars = aars(build.resolve("aar/test"));

        // up to date? (same AARs, same res/assets/manifest, same tool, outputs still there)
        String inputs = fingerprint(args, mainAars, testAars,
                List.of(manifest, appRes, assets, base.resolve("tools/AndroidResources.java")));
        if (Files.isRegularFile(stamp) && Files.readString(stamp).equals(inputs)
                && Files.isRegularFile(apk) && Files.isRegularFile(testConfig)
                && Files.isRegularFile(genSrc.resolve(appPackage.replace('.', '/')).resolve("R.java"))
                && sentinelsPresent(out.resolve("sentinels.txt"))) {
            log("up to date (" + mainAars.size() + " AARs); delete target/android to force");
            return;
        }

        for (Path p : List.of(exploded, genSrc, genTestRes, out)) deleteTree(p);
        for (Path p : List.of(exploded, genSrc, testConfig.getParent(), out, classes, testClasses)) {
            Files.createDirectories(p);
        }

        List<Path> mainDirs = new ArrayList<>();
        for (Path aar : mainAars) mainDirs.add(explode(aar, exploded));
        List<Path> testDirs = new ArrayList<>();
        for (Path aar : testAars) testDirs.add(explode(aar, exploded));

        // classes: lowest priority first, so higher priority overwrites
        List<String> sentinels = new ArrayList<>();
        for (int i = mainDirs.size() - 1; i >= 0; i--) unpackClasses(mainDirs.get(i), classes, sentinels);
        for (int i = testDirs.size() - 1; i >= 0; i--) unpackClasses(testDirs.get(i), testClasses, sentinels);

        // resources, highest priority first
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        Map<String, List<Path>> libraryRtxts = new TreeMap<>(); // package -> R.txt files (two AARs may share one)
        for (Path d : mainDirs) {
            Path res = d.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
            Path rtxt = d.resolve("R.txt");
            if (Files.isRegularFile(rtxt) && Files.size(rtxt) > 0) {
                String pkg = manifestPackage(d.resolve("AndroidManifest.xml"));
                if (pkg != null && !pkg.equals(appPackage)) {
                    libraryRtxts.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
                }
            }
        }
        int removed = dedupeAttrs(resDirs);

        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(),
                "-I", framework.toString()));
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // R.java for the app package only; library R classes are generated below from the merged R.txt
        // (aapt's --extra-packages would write a full 1.4 MB copy of R.java per library package)
        cmd.addAll(List.of("--custom-package", appPackage,
                "--output-text-symbols", out.toString(),
                "-J", genSrc.toString(),
                "-F", apk.toString()));
        Path aaptLog = out.resolve("aapt.log");
        Files.writeString(aaptLog, String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(aaptLog.toFile())).start();
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.print(Files.readString(aaptLog));
            fail("aapt failed with exit code " + rc + " (log: " + aaptLog + ")");
        }

        Map<String, String> merged = readSymbols(out.resolve("R.txt"));
        for (Map.Entry<String, List<Path>> e : libraryRtxts.entrySet()) {
            writeLibraryR(e.getKey(), e.getValue(), merged, genSrc);
        }

        String props = "# written by tools/AndroidResources.java; read by Robolectric's DefaultManifestFactory\n"
                + "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + appPackage + "\n";
        Files.writeString(testConfig, props);
        Files.write(out.resolve("sentinels.txt"), sentinels);
        Files.writeString(stamp, inputs);
        log(mainAars.size() + " compile AARs + " + testAars.size() + " test AARs unpacked; " + removed
                + " duplicate <attr> definitions dropped; aapt -> " + apk + " + R for " + appPackage + " and "
                + libraryRtxts.size() + " library packages (aapt log: " + aaptLog + ")");
    }

    /** Names, sizes and times of everything the step reads. */
    static String fingerprint(String[] args, List<Path> mainAars, List<Path> testAars, List<Path> trees) throws IOException {
        StringBuilder sb = new StringBuilder(String.join(" ", args)).append('\n');
        for (Path a : mainAars) sb.append("main ").append(a.getFileName()).append(' ').append(Files.size(a)).append('\n');
        for (Path a : testAars) sb.append("test ").append(a.getFileName()).append(' ').append(Files.size(a)).append('\n');
        for (Path t : trees) {
            if (!Files.exists(t)) continue;
            try (Stream<Path> s = Files.walk(t)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    sb.append(f).append(' ').append(Files.size(f)).append(' ')
                            .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
                }
            }
        }
        return sb.toString();
    }

    /** One unpacked class per AAR: if any is gone (e.g. target/classes was wiped), unpack again. */
    static boolean sentinelsPresent(Path list) throws IOException {
        if (!Files.isRegularFile(list)) return false;
        for (String f : Files.readAllLines(list)) {
            if (!f.isEmpty() && !Files.exists(Paths.get(f))) return false;
        }
        return true;
    }

    // ---------------------------------------------------------------- AARs

    static List<Path> aars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.getFileName().toString().endsWith(".aar"))
                    .sorted(Comparator.comparingInt((Path f) -> rank(f.getFileName().toString()))
                            .thenComparing(f -> f.getFileName().toString()))
                    .collect(Collectors.toList());
        }
    }

    static Path explode(Path aar, Path into) throws IOException {
        String name = aar.getFileName().toString();
        Path dir = into.resolve(name.substring(0, name.length() - 4));
        unzip(aar, dir, e -> true);
        return dir;
    }

    static void unpackClasses(Path aarDir, Path dest, List<String> sentinels) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            String first = unzip(jar, dest, n -> !n.startsWith("META-INF/") && !n.endsWith("/"));
            if (first != null) sentinels.add(dest.resolve(first).toString());
        }
    }

    interface NameFilter {
        boolean accept(String entryName);
    }

    /** Extracts the accepted entries; returns the name of the first file extracted, or null. */
    static String unzip(Path zip, Path dest, NameFilter filter) throws IOException {
        String first = null;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                if (!filter.accept(e.getName())) continue;
                Path target = dest.resolve(e.getName()).normalize();
                if (!target.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
                if (e.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    Files.createDirectories(target.getParent());
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                    if (first == null) first = e.getName();
                }
            }
        }
        return first;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.isRegularFile(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- library R classes

    /** R.txt line "int[] styleable Foo { 0x7f01, 0x7f02 }" / "int id bar 0x7f0a0001" -> key "type name" -> "javatype value". */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            map.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return map;
    }

    /** One R class per library package, holding the library's own symbols (its R.txt) with the app's merged values. */
    static void writeLibraryR(String pkg, List<Path> libRtxts, Map<String, String> merged, Path genSrc) throws IOException {
        Map<String, Map<String, String>> byType = new TreeMap<>();
        int missing = 0;
        List<String> lines = new ArrayList<>();
        for (Path r : libRtxts) lines.addAll(Files.readAllLines(r));
        for (String line : lines) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String type = p[1], name = p[2];
            String m = merged.get(type + " " + name);
            if (m == null) {
                missing++;
                continue;
            }
            String javaType = m.substring(0, m.indexOf(' '));
            String value = m.substring(m.indexOf(' ') + 1);
            byType.computeIfAbsent(type, t -> new TreeMap<>())
                    .put(name, "    public static final " + javaType + " " + name + " = " + value + ";");
        }
        if (missing > 0) log("WARNING: " + missing + " symbols of " + pkg + " missing from the merged resources");
        StringBuilder sb = new StringBuilder();
        sb.append("/* generated by tools/AndroidResources.java: symbols of ");
        for (Path r : libRtxts) sb.append(r.getParent().getFileName()).append("/R.txt ");
        sb.append("with the values of the merged R.txt */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (Map.Entry<String, Map<String, String>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ")
                    .append(e.getKey()).append("() {}\n");
            for (String f : e.getValue().values()) sb.append("  ").append(f).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path file = genSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.toString());
    }

    // ---------------------------------------------------------------- attr de-duplication

    /**
     * Keeps the first (highest-priority) definition of each attribute. In lower-priority res dirs,
     * a top-level definition is dropped; a definition inside <declare-styleable> becomes a plain
     * reference (<attr name="x"/>), so the styleable keeps the attribute.
     */
    static int dedupeAttrs(List<Path> resDirs) throws Exception {
        Set<String> defined = new HashSet<>();
        int removed = 0;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        for (Path res : resDirs) {
            Set<String> definedHere = new LinkedHashSet<>();
            List<Path> valueFiles;
            try (Stream<Path> s = Files.walk(res)) {
                valueFiles = s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
                        && f.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
            }
            for (Path f : valueFiles) {
                String text = Files.readString(f);
                if (!text.contains("<attr")) continue;
                Document doc = dbf.newDocumentBuilder().parse(f.toFile());
                List<Element> attrs = new ArrayList<>();
                NodeList all = doc.getElementsByTagName("attr");
                for (int i = 0; i < all.getLength(); i++) attrs.add((Element) all.item(i));
                boolean changed = false;
                for (Element attr : attrs) {
                    String name = attr.getAttribute("name");
                    Node parent = attr.getParentNode();
                    boolean inStyleable = parent instanceof Element
                            && "declare-styleable".equals(((Element) parent).getTagName());
                    // a top-level <attr> is always a definition (no format = "any"); inside
                    // <declare-styleable> only one with a format or <enum>/<flag> children is
                    if (name.startsWith("android:") || (inStyleable && !isDefinition(attr))) continue;
                    if (defined.contains(name)) {
                        if (inStyleable) {
                            attr.removeAttribute("format");
                            while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
                        } else {
                            parent.removeChild(attr);
                        }
                        removed++;
                        changed = true;
                    } else {
                        definedHere.add(name);
                    }
                }
                if (changed) {
                    Transformer t = TransformerFactory.newInstance().newTransformer();
                    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
                    try (OutputStream os = Files.newOutputStream(f)) {
                        t.transform(new DOMSource(doc), new StreamResult(os));
                    }
                }
            }
            defined.addAll(definedHere);
        }
        return removed;
    }

    static boolean isDefinition(Element attr) {
        if (attr.hasAttribute("format")) return true;
        for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof Element) return true; // <enum>/<flag>
        }
        return false;
    }

    // ---------------------------------------------------------------- helpers

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void log(String s) {
        System.out.println("[android] " + s);
    }

    static void fail(String s) {
        System.err.println("[android] ERROR: " + s);
        System.exit(1);
    }
}
