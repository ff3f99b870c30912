// Build helper, run by exec-maven-plugin as a JDK single-file program:  java build-tools/AarPrep.java <project.basedir>
// 1. every AAR on the runtime class path: classes.jar (+ libs/*.jar) unpacked into target/classes,
//    every test-only AAR (androidx.test:monitor ...) into target/test-classes;
// 2. every AAR's res/ copied to target/aar-res/<name>/res, fixed up for Debian's aapt v1;
// 3. one aapt v1 run over app res + all library res -> R.java of the app, R.txt, target/resources.ap_;
// 4. an R.java for every library package, from its own R.txt, with the values of the final table;
// 5. target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AarPrep {
    /**
     * Set once at the start of main and used as the root of every path afterwards. base comes from
     * the first argument or the working directory; target comes from the second argument or
     * base/target.
     */
    static Path base, target;
    /**
     * Filled from an aapt dump in main before any writeRes call. fixValues and
     * stripNewAndroidAttrs look up every android: name here, so they must not run before it is
     * filled.
     */
    static Set<String> frameworkAttrs; // android:attr names that the API 29 framework-res.apk has
    /**
     * Collected across every writeRes call of the run. The app's values/aarprep_attrs.xml declares
     * each of these names, so that file is written only after the app res, which is the last
     * writeRes call.
     */
    static Set<String> stubbedAttrs = new TreeSet<>();
    /**
     * Holds the "type name" pairs from library R.txt files that the final table lacks. They are
     * written in sorted order to target/aapt-symbols/missing.txt.
     */
    static Set<String> missingNames = new TreeSet<>();
    /**
     * Only reported: the names of android: attributes removed from XML elements and style items.
     */
    static Set<String> strippedAttrs = new TreeSet<>();
    /**
     * Both can be overridden with -Dframework.res and -Daapt. The default "aapt" is found on the
     * PATH when ProcessBuilder starts it.
     */
    static final String FRAMEWORK = System.getProperty("framework.res", "/usr/share/android-framework-res/framework-res.apk");
    static final String AAPT = System.getProperty("aapt", "aapt");
    // highest -vNN resource qualifier kept: aapt links against the API 29 framework-res.apk
    static final int MAX_API = Integer.getInteger("max.api", 29);

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        target = args.length > 1 ? Paths.get(args[1]).toAbsolutePath().normalize() : base.resolve("target");
        // Each list file holds AAR paths joined by the platform path separator; a missing file
        // gives an empty list.
        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        List<Path> testAars = readList(target.resolve("aars-test.txt"));
        // An AAR on both lists is then unpacked only once, into target/classes together with its
        // resources.
        testAars.removeAll(mainAars);
        Path appRes = base.resolve("src/main/res");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");

        // 0. sources: src/main/java and src/test/java mirrored to target/filtered-src/{main,test} without the
        //    files matched by build-tools/excluded-sources.txt (globs relative to the source root), so that
        //    kotlinc and javac (which would pull excluded files back in through -sourcepath) never see them
        List<PathMatcher> excludes = new ArrayList<>();
        Path exFile = base.resolve("build-tools/excluded-sources.txt");
        if (Files.exists(exFile)) for (String l : Files.readAllLines(exFile)) {
            l = l.strip();
            if (!l.isEmpty() && !l.startsWith("#")) excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + l));
        }
        // Mirroring runs before the up-to-date check, so edits to the sources or to the exclusion
        // list reach filtered-src on every run.
        int skipped = mirror(base.resolve("src/main/java"), target.resolve("filtered-src/main"), excludes)
                    + mirror(base.resolve("src/test/java"), target.resolve("filtered-src/test"), excludes);
        if (skipped > 0) System.out.println("[AarPrep] " + skipped + " source files left out (build-tools/excluded-sources.txt)");

        // up-to-date check: same AAR list and nothing in the app's res/manifest newer than the stamp
        String fingerprint = String.join("\n", mainAars.toString(), testAars.toString(),
                String.valueOf(newest(appRes)), String.valueOf(newest(manifest)),
                String.valueOf(newest(base.resolve("build-tools"))));
        Path stamp = target.resolve("aar-prep.stamp");
        // A matching stamp is not enough. Every output the later build reads must still exist, and
        // target/classes/androidx must exist whenever there are main AARs.
        if (Files.exists(stamp) && Files.readString(stamp).equals(fingerprint)
                && Files.exists(target.resolve("resources.ap_"))
                && Files.exists(target.resolve("test-classes/com/android/tools/test_config.properties"))
                && Files.isDirectory(target.resolve("generated-sources/r"))
                && (mainAars.isEmpty() || Files.isDirectory(target.resolve("classes/androidx")))) {
            System.out.println("[AarPrep] up to date");
            return;
        }

        // The framework apk must exist, and so must /usr/bin/aapt unless -Daapt names another
        // binary.
        if (!Files.exists(Paths.get(FRAMEWORK)) || !Files.exists(Paths.get("/usr/bin/aapt")) && AAPT.equals("aapt"))
            throw new IllegalStateException("needs Debian's aapt and framework-res.apk: apt-get update && apt-get install -y aapt android-framework-res");
        frameworkAttrs = new HashSet<>();
        // Matches dump lines of the form "spec resource 0x... android:attr/NAME:" and keeps NAME.
        Matcher fm = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):")
                .matcher(runOut(List.of(AAPT, "dump", "resources", FRAMEWORK)));
        while (fm.find()) frameworkAttrs.add(fm.group(1));
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path resRoot = target.resolve("aar-res");
        // The whole aar-res tree is rebuilt, so the res of an AAR that has left the class path
        // does not linger.
        deleteTree(resRoot);
        // Only libraries with a non-blank R.txt get an R class later. The list keeps Maven's
        // order, which decides which of two AARs with the same package writes its R.java.
        List<String[]> libs = new ArrayList<>(); // {package, R.txt text}
        List<Path> libResDirs = new ArrayList<>();
        // All main AARs unpack into the same classes folder with REPLACE_EXISTING, so for a class
        // file present in two AARs the later one in the list wins.
        for (Path aar : mainAars) {
            Lib lib = unpack(aar, classes, resRoot);
            if (lib.resDir != null) libResDirs.add(lib.resDir);
            if (lib.rtxt != null && !lib.rtxt.isBlank()) libs.add(new String[]{lib.pkg, lib.rtxt});
        }
        // With resRoot null, test AARs add classes only; their res and R.txt play no part in the
        // aapt run.
        for (Path aar : testAars) unpack(aar, testClasses, null);

        // aapt v1
        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("aapt-symbols");
        // Cleared so that the R.java of a library that is no longer present is not compiled.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        Path apk = target.resolve("resources.ap_");
        // -m puts R.java under the manifest package's directories in -J. --auto-add-overlay lets a
        // later -S folder add resources the earlier folders lack instead of failing.
        List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors",
                "-M", manifest.toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", symbols.toString()));
        // the app's res goes through the same fix-ups (copy in target/aar-res/_app/res); its @+id/x are declared in values
        Path appOut = resRoot.resolve("_app/res");
        // The app's files are keyed "res/..." like AAR entries, so writeRes treats both alike.
        // Without src/main/res no app folder is written, and only the library -S folders reach
        // aapt.
        if (Files.isDirectory(appRes)) {
            Map<String, byte[]> files = new TreeMap<>();
            Set<String> ids = new TreeSet<>();
            // Collects every @+id/x in any app XML; for example, android:id="@+id/send" adds
            // "send".
            Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");
            try (var s = Files.walk(appRes)) {
                for (Path f : s.filter(Files::isRegularFile).toList()) {
                    byte[] b = Files.readAllBytes(f);
                    files.put("res/" + appRes.relativize(f).toString().replace(File.separatorChar, '/'), b);
                    if (f.toString().endsWith(".xml")) {
                        Matcher mm = plusId.matcher(new String(b, StandardCharsets.UTF_8));
                        while (mm.find()) ids.add(mm.group(1));
                    }
                }
            }
            // Runs after every library has been written, so stubbedAttrs now holds the names from
            // all of them.
            writeRes(files, appOut, ids, "_app");
            // The values folder already exists because writeRes always writes
            // values/aarprep_ids.xml. The broad format lets the attr take any value that a library
            // style gives it.
            StringBuilder st = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String a : stubbedAttrs) st.append("    <attr name=\"aarprep_android_").append(a)
                    .append("\" format=\"reference|string|color|dimension|float|integer|boolean|fraction\"/>\n");
            Files.writeString(appOut.resolve("values/aarprep_attrs.xml"), st.append("</resources>\n"));
            if (!stubbedAttrs.isEmpty()) System.out.println("[AarPrep] android attrs newer than framework-res, stand-ins in styleables: " + stubbedAttrs);
            if (!strippedAttrs.isEmpty()) System.out.println("[AarPrep] android attrs newer than framework-res, left out of XML/styles: " + strippedAttrs);
        }
        // first -S wins: the app's res, then the libraries in Maven's order (direct dependencies first)
        if (Files.isDirectory(appOut)) { cmd.add("-S"); cmd.add(appOut.toString()); }
        for (Path d : libResDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Throws if aapt exits with a non-zero code, so R.txt and resources.ap_ are read below
        // only after aapt succeeded.
        run(cmd);

        // library R classes from their R.txt, values from the final table
        Map<String, String> finalValues = new HashMap<>(); // "type name" -> value text
        String appPkg = null;
        // An R.txt line "int id send 0x7f0a0001" gives the key "id send" and the value
        // "0x7f0a0001". With the split limit of 4, "int[] styleable Foo { 0x..., 0x... }" keeps
        // the whole brace list as its value.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) finalValues.put(p[1] + " " + p[2], p[3]);
        }
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        // Takes the first package="..." in the manifest text; this name also becomes Robolectric's
        // custom package below.
        if (m.find()) appPkg = m.group(1);
        int missing = 0;
        // Seeded with the app package, so a library with the same package cannot overwrite the
        // R.java that aapt wrote. A later AAR with a package already seen is skipped.
        Set<String> done = new HashSet<>(Set.of(appPkg));
        for (String[] lib : libs) {
            if (!done.add(lib[0])) continue;
            missing += writeLibR(gen, lib[0], lib[1], finalValues);
        }
        // Written on every run; the file is empty when all names resolved.
        Files.write(target.resolve("aapt-symbols/missing.txt"), missingNames);
        if (missing > 0) System.out.println("[AarPrep] " + missing + " library R fields not in the final table (ids set to 0, styleable indexes left out; list in target/aapt-symbols/missing.txt)");

        // Robolectric: binary resources from our apk, manifest as written (no manifest merger)
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        props.setProperty("android_merged_manifest", manifest.toString());
        props.setProperty("android_resource_apk", apk.toString());
        props.setProperty("android_custom_package", appPkg);
        if (Files.isDirectory(assets)) props.setProperty("android_merged_assets", assets.toString());
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by build-tools/AarPrep.java"); }

        // Written only after every step has succeeded, so a run that threw is redone in full next
        // time.
        Files.writeString(stamp, fingerprint);
        // done also holds the app package, hence the minus one.
        System.out.printf("[AarPrep] %d main AARs, %d test AARs, %d library R classes, %.1f s%n",
                mainAars.size(), testAars.size(), done.size() - 1, (System.currentTimeMillis() - t0) / 1000.0);
    }

    /**
     * pkg stays null if the manifest has no package attribute, and rtxt stays null if there is no
     * R.txt. resDir stays null for a test AAR or an AAR without res entries.
     */
    static class Lib { String pkg; String rtxt; Path resDir; }

    static Lib unpack(Path aar, Path classesOut, Path resRoot) throws IOException {
        Lib lib = new Lib();
        // For example, core.aar gives core, which names its folder target/aar-res/core/res.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Map<String, byte[]> resFiles = new TreeMap<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unjar(in, classesOut); }
                } else if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) lib.pkg = m.group(1);
                } else if (n.equals("R.txt")) {
                    lib.rtxt = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                } else if (resRoot != null && n.startsWith("res/")) {
                    // Resource bytes are held in memory, and the TreeMap keeps them sorted by
                    // entry name for writeRes.
                    resFiles.put(n, zip.getInputStream(e).readAllBytes());
                }
            }
        }
        // Test AARs (resRoot null) and AARs with no res entries get no res folder and no -S entry.
        if (resRoot == null || resFiles.isEmpty()) return lib;
        lib.resDir = resRoot.resolve(name).resolve("res");
        // R.txt lines such as "int id send 0x7f0a0001" yield "send"; without an R.txt no ids are
        // added.
        List<String> ids = lib.rtxt == null ? List.of() : lib.rtxt.lines().map(String::trim)
                .filter(l -> l.startsWith("int id ")).map(l -> l.split(" ")[2]).toList();
        writeRes(resFiles, lib.resDir, ids, name);
        return lib;
    }

    /** res/... entries -> outRes, fixed up for aapt v1; ids: to be declared in values (R.txt or @+id of layouts). */
    static void writeRes(Map<String, byte[]> resFiles, Path outRes, Collection<String> ids, String label) throws IOException {
        // macros (aapt2 only): collect, then inline every @macro/x reference
        Map<String, String> macros = new HashMap<>();
        // Only a macro whose body contains no tag is matched, and its value is trimmed. All values
        // files of this one call are read first, so a macro is visible to every file of the same
        // library but not to other libraries.
        Pattern macroDef = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Map.Entry<String, byte[]> f : resFiles.entrySet()) {
            if (!f.getKey().startsWith("res/values")) continue;
            Matcher m = macroDef.matcher(new String(f.getValue(), StandardCharsets.UTF_8));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // aapt v1 allows no forward @id/x references (aapt2 does): declare every id of R.txt in values
        // (only those its values don't declare already: aapt v1 rejects some duplicates in one -S folder)
        Set<String> declared = new HashSet<>();
        // Groups 1, 2 and 3 capture the name of <item name type="id">, <item type="id" name> and
        // <id name> respectively.
        Pattern idDecl = Pattern.compile("<(?:item (?:name=\"([^\"]+)\" type=\"id\"|type=\"id\" name=\"([^\"]+)\")|id name=\"([^\"]+)\")");
        for (Map.Entry<String, byte[]> f : resFiles.entrySet()) {
            if (!f.getKey().startsWith("res/values")) continue;
            Matcher m = idDecl.matcher(new String(f.getValue(), StandardCharsets.UTF_8));
            while (m.find()) declared.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
        }
        writeIds(outRes, ids.stream().filter(id -> !declared.contains(id)).toList());
        List<String> dropped = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : resFiles.entrySet()) {
            String n = f.getKey();
            // For example, "res/layout-v21/a.xml" gives "layout-v21". An entry directly under res/
            // has no second slash, and substring then throws.
            String dir = n.substring(4, n.indexOf('/', 4));
            // For example, values-v31 gives 31, which is above 29, so it is dropped. The ids it
            // held from R.txt were already written above.
            if (apiLevel(dir) > MAX_API) { dropped.add(n); continue; } // -v30+ folders need a newer framework-res
            byte[] data = f.getValue();
            // Only XML is rewritten; images and other files are copied byte for byte.
            if (n.endsWith(".xml")) {
                String s = new String(data, StandardCharsets.UTF_8);
                // Values files get the value fix-ups; layouts, drawables and similar files only
                // lose unknown android: attributes.
                s = dir.startsWith("values") ? fixValues(s) : stripNewAndroidAttrs(s);
                if (s.contains("@macro/")) s = inlineMacros(s, macros);
                data = s.getBytes(StandardCharsets.UTF_8);
            }
            // For example, "res/layout/a.xml" is written to outRes/layout/a.xml.
            Path out = outRes.resolve(n.substring(4));
            Files.createDirectories(out.getParent());
            Files.write(out, data);
        }
        if (!dropped.isEmpty() && label.equals("_app"))
            System.out.println("[AarPrep] WARNING app resources in -v30+ folders left out: " + dropped);
    }

    // android:X="..." on an element, X newer than the API 29 framework-res.apk (aapt v1: "No resource identifier found")
    static String stripNewAndroidAttrs(String s) {
        // A match needs whitespace right before "android:", so xmlns:android="..." is never
        // matched. Removal takes that whitespace with it, so an attribute such as '
        // android:lStar="0.5"' disappears entirely.
        Matcher m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // quoteReplacement keeps any $ or \ in a kept attribute value literal.
            if (frameworkAttrs.contains(m.group(1))) m.appendReplacement(sb, Matcher.quoteReplacement(m.group()));
            else { strippedAttrs.add(m.group(1)); m.appendReplacement(sb, ""); }
        }
        return m.appendTail(sb).toString();
    }

    /**
     * The file is written even for an empty list, which guarantees that outRes/values exists for
     * later writes. Names are inserted as given, without escaping.
     */
    static void writeIds(Path resDir, List<String> ids) throws IOException {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Path f = resDir.resolve("values/aarprep_ids.xml");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("</resources>\n"));
    }

    /**
     * "drawable-v21" gives 21 and "values-night-v31" gives 31. A folder without -vNN gives 0 and
     * is always kept.
     */
    static int apiLevel(String dir) {
        Matcher m = Pattern.compile("-v(\\d+)(?:-|$)").matcher(dir);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    static String fixValues(String s) {
        // <id name="x"/> is aapt2 syntax; aapt v1 wants <item type="id" name="x"/>
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // a format on an android: attr (constraintlayout): aapt v1 takes it as a redefinition
        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
        s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        // <dimen>30%</dimen> (aapt2) -> <item type="dimen">30%</item> (aapt v1 takes a fraction only there)
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        // android attrs newer than API 29 (android:lStar) in a <declare-styleable>: an app-namespace stand-in
        // aarprep_android_X takes the slot; R field Foo_android_X gets the index of Foo_aarprep_android_X
        Matcher am = Pattern.compile("<attr name=\"android:([A-Za-z0-9_]+)\"\\s*/>").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (am.find()) {
            String a = am.group(1);
            if (frameworkAttrs.contains(a)) am.appendReplacement(sb, Matcher.quoteReplacement(am.group()));
            else { stubbedAttrs.add(a); am.appendReplacement(sb, "<attr name=\"aarprep_android_" + a + "\"/>"); }
        }
        s = am.appendTail(sb).toString();
        // <item name="android:X"> in a style, X newer than API 29: dropped
        Matcher im = Pattern.compile("(?s)<item name=\"android:([A-Za-z0-9_]+)\"[^>]*?(?:/>|>.*?</item>)").matcher(s);
        StringBuilder sb2 = new StringBuilder();
        while (im.find()) {
            if (frameworkAttrs.contains(im.group(1))) im.appendReplacement(sb2, Matcher.quoteReplacement(im.group()));
            else { strippedAttrs.add(im.group(1)); im.appendReplacement(sb2, ""); }
        }
        s = im.appendTail(sb2).toString();
        // <macro> definitions are inlined where used, then dropped
        s = s.replaceAll("(?s)<macro name=\"[^\"]+\">[^<]*</macro>", "");
        return s;
    }

    static String inlineMacros(String s, Map<String, String> macros) {
        // Names may contain dots, and an unknown name aborts the whole run. The value is quoted,
        // so any $ or \ in it stays literal.
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String v = macros.get(m.group(1));
            if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Fields keep their R.txt declaration type, so "int[] styleable Foo { ... }" becomes an int[]
     * field initialised with the final table's brace list.
     */
    static int writeLibR(Path gen, String pkg, String rtxt, Map<String, String> finalValues) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        int missing = 0;
        for (String line : rtxt.split("\n")) {
            String[] p = line.trim().split(" ", 4);
            if (p.length < 4) continue;
            String v = finalValues.get(p[1] + " " + p[2]);
            // For example, "Foo_android_lStar" is looked up as "Foo_aarprep_android_lStar", the
            // name under which aapt stored the index of the attr declared in its place.
            if (v == null && p[1].equals("styleable") && p[2].contains("_android_"))
                v = finalValues.get(p[1] + " " + p[2].replace("_android_", "_aarprep_android_"));
            if (v == null) {
                // stale symbols in a library's R.txt (from older dependencies) or resources of dropped -v30+ folders.
                // styleable indexes are left out (0 would alias a real index); other ids become 0 (not found if used)
                missing++; missingNames.add(p[1] + " " + p[2]);
                if (p[1].equals("styleable")) continue;
                v = "0";
            }
            // The TreeMap sorts the nested classes by type name, while fields keep their R.txt
            // order within each type. The fields are static but not final.
            types.computeIfAbsent(p[1], k -> new StringBuilder())
                 .append("        public static ").append(p[0]).append(' ').append(p[2]).append(" = ").append(v).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/* generated by AarPrep from the library's R.txt */\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey()).append("() {}\n").append(t.getValue()).append("    }\n");
        sb.append("}\n");
        // For example, androidx.core becomes gen/androidx/core/R.java. The returned count is the
        // number of this library's unresolved names.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb);
        return missing;
    }

    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // The jar manifest and the .SF and .RSA signature files are skipped, so they are not
            // copied into the shared classes tree.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/") && (n.endsWith(".SF") || n.endsWith(".RSA"))) continue;
            Path p = out.resolve(n).normalize();
            // After normalize, an entry such as "../x" that resolves outside out is skipped.
            if (!p.startsWith(out)) continue;
            Files.createDirectories(p.getParent());
            // Copies the current entry only; a file already there from an earlier jar is replaced.
            Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Copies only new or changed files and returns how many files the globs excluded.
     */
    static int mirror(Path src, Path dst, List<PathMatcher> excludes) throws IOException {
        Set<Path> keep = new HashSet<>();
        int skipped = 0;
        if (Files.isDirectory(src)) try (var s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                Path rel = src.relativize(f);
                if (excludes.stream().anyMatch(m -> m.matches(rel))) { skipped++; continue; }
                Path out = dst.resolve(rel.toString());
                keep.add(out);
                // COPY_ATTRIBUTES carries the modification time over, so an unchanged source
                // matches its copy by size and time and is not copied again.
                if (Files.exists(out) && Files.size(out) == Files.size(f)
                        && Files.getLastModifiedTime(out).equals(Files.getLastModifiedTime(f))) continue;
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Every file under dst not produced in this run is deleted, which covers removed sources
        // and newly excluded files; empty folders remain. When src is missing, every file in dst
        // is deleted.
        Files.createDirectories(dst);
        try (var s = Files.walk(dst)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) if (!keep.contains(f)) Files.delete(f);
        }
        return skipped;
    }

    static List<Path> readList(Path f) throws IOException {
        List<Path> l = new ArrayList<>();
        if (!Files.exists(f)) return l;
        // For example, "a.aar:b.aar" on Linux gives two paths; surrounding whitespace and empty
        // pieces are dropped.
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) l.add(Paths.get(s.trim()));
        return l;
    }

    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        // Walks the whole tree, folders included. A missing path gives 0, so an absent folder
        // still yields a stable fingerprint.
        try (var s = Files.walk(p)) { return s.mapToLong(x -> x.toFile().lastModified()).max().orElse(0); }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order visits children before their folder, so each folder is empty when it is
        // deleted.
        try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }

    static String runOut(List<String> cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout and read to the end before waitFor, so the child process
        // cannot stall on a full pipe. The text is returned for parsing.
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (pr.waitFor() != 0) throw new IllegalStateException(cmd + " failed:\n" + out);
        return out;
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        // Output goes to the build log only when it is non-empty. The error message names aapt
        // because aapt is the only command passed here.
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        if (!out.isBlank()) System.out.println(out.strip());
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + ")");
    }
}
