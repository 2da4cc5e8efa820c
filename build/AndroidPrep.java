import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android build step for Maven, run as a single-file Java program (JDK 11+):
 *   java build/AndroidPrep.java ${project.basedir} ${project.build.directory} [extra R packages, colon-separated]
 * after maven-dependency-plugin:copy-dependencies put every AAR of the build into target/aar-files.
 *
 * 1. unpack each AAR into target/aars/<group path>/<artifact>/<version>/
 * 2. rewrite the few AAPT2-only constructs of the AARs' res/ that aapt v1 rejects
 * 3. merge each classes.jar (+ libs/*.jar) into target/classes: Maven puts that directory on
 *    the compile and test class path, so no system-scoped dependency is needed
 * 4. aapt v1: app res + every AAR res -> R.java for the app and each library package, and
 *    target/resources.ap_ (the binary resource APK Robolectric loads)
 * 5. copy src/main/java into target/app-src, less the files that build/excluded-sources.txt keeps
 *    out of the build; both compilers read that copy
 */
public class AndroidPrep {
    static final String FRAMEWORK = Optional.ofNullable(System.getenv("ANDROID_FRAMEWORK_RES"))
            .orElse("/usr/share/android-framework-res/framework-res.apk");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath(), out = Paths.get(args[1]).toAbsolutePath();
        Path files = out.resolve("aar-files"), aars = out.resolve("aars"), classes = out.resolve("classes");
        Files.createDirectories(classes);
        syncSources(base.resolve("src/main/java"), out.resolve("app-src"), base.resolve("build/excluded-sources.txt"));
        List<Path> aarFiles;
        try (Stream<Path> s = Files.exists(files) ? Files.walk(files) : Stream.empty()) {
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        List<Path> libDirs = new ArrayList<>();
        for (Path aar : aarFiles) {
            Path rel = files.relativize(aar);
            Path dir = aars.resolve(rel.getParent() == null ? Paths.get(".") : rel.getParent())
                    .resolve(rel.getFileName().toString().replaceAll("\\.aar$", ""));
            Path stamp = dir.resolve(".unpacked");
            if (!Files.exists(stamp) || Files.getLastModifiedTime(aar).compareTo(Files.getLastModifiedTime(stamp)) > 0) {
                deleteTree(dir);
                unzip(aar, dir, n -> true);
                sanitizeRes(dir.resolve("res"));
                Files.createFile(stamp);
            }
            libDirs.add(dir);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            for (Path j : jars)
                unzip(j, classes, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class")
                        && !n.startsWith("META-INF/versions/") && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
        }

        // aapt v1 command line
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        String appPkg = pkgOf(manifest);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", FRAMEWORK,
                "-J", out.resolve("generated-sources/r").toString(),
                "-F", out.resolve("resources.ap_").toString()));
        // Second -I: a tiny 'android' package with the API 30+ framework attrs that AndroidX names in its
        // base res/values (core >= 1.7: <declare-styleable ColorStateListItem><attr name="android:lStar"/>).
        // Debian's framework-res.apk is API 29 and lacks them; their ids are fixed (android.R.attr.*).
        if (!"0".equals(System.getenv("ANDROID_FRAMEWORK_EXTRA"))) {
            cmd.add("-I"); cmd.add(buildFrameworkExtra(out.resolve("android-extra")).toString());
        }
        // R classes for the app's own modules and stand-ins that share the app's resources
        TreeSet<String> pkgs = new TreeSet<>(args.length > 2 ? List.of(args[2].split(":")) : List.of());
        List<String> res = new ArrayList<>(List.of("-S", base.resolve("src/main/res").toString())); // first -S wins
        for (Path d : libDirs) {
            Path m = d.resolve("AndroidManifest.xml");
            if (Files.exists(m)) { String p = pkgOf(m); if (p != null && !p.equals(appPkg)) pkgs.add(p); }
            if (Files.isDirectory(d.resolve("res"))) { res.add("-S"); res.add(d.resolve("res").toString()); }
        }
        if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(res);
        // up to date? (aapt takes ~10 s on ~45 AARs): skip when nothing it reads is newer than its outputs
        Path apk = out.resolve("resources.ap_"), stampCmd = out.resolve("aapt.cmd");
        String cmdLine = String.join(" ", cmd);
        long inputs = Math.max(newest(base.resolve("src/main/res")), Math.max(newest(manifest), newest(files)));
        inputs = Math.max(inputs, newest(assets));
        inputs = Math.max(inputs, newest(base.resolve("build/AndroidPrep.java")));
        if (Files.exists(apk) && Files.isDirectory(out.resolve("generated-sources/r")) && Files.exists(stampCmd)
                && Files.readString(stampCmd).equals(cmdLine) && Files.getLastModifiedTime(apk).toMillis() > inputs) {
            System.out.println("[android-prep] resources up to date");
            return;
        }
        deleteTree(out.resolve("generated-sources/r"));
        Files.createDirectories(out.resolve("generated-sources/r"));
        System.out.println("[android-prep] " + aarFiles.size() + " AARs; " + cmdLine);
        int rc = run(cmd);
        if (rc != 0) { Files.deleteIfExists(apk); System.err.println("[android-prep] aapt failed: " + rc); System.exit(rc); }
        Files.writeString(stampCmd, cmdLine);
    }

    /** framework attrs newer than API 29, with their public ids from android-all's android.R$attr
     *  (javap -constants -cp android-all-*.jar 'android.R$attr' | grep NAME). Add rows as aapt asks. */
    static final String[][] EXTRA_ATTRS = {
        {"lStar", "float", "0x01010647"},             // API 31, androidx.core >= 1.7.0
    };

    static Path buildFrameworkExtra(Path dir) throws IOException, InterruptedException {
        Path apk = dir.resolve("android-extra.apk");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        StringBuilder attrs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        for (String[] a : EXTRA_ATTRS) {
            attrs.append("  <attr name=\"").append(a[0]).append("\" format=\"").append(a[1]).append("\"/>\n");
            pub.append("  <public type=\"attr\" name=\"").append(a[0]).append("\" id=\"").append(a[2]).append("\"/>\n");
        }
        Files.writeString(dir.resolve("res/values/attrs.xml"), attrs.append("</resources>\n").toString());
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n").toString());
        // -x: package id 0x01 (a framework package), so the ids above are kept as they are
        int rc = run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        if (rc != 0) throw new IOException("aapt failed building " + apk);
        return apk;
    }

    /** runs a command, echoing its output less libandroidfw's warnings about the two 'android' tables */
    static int run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; )
                if (!l.matches(".*ResourceType W .*(entry count inconsistent|is beyond type entryCount).*")) System.out.println(l);
        }
        return p.waitFor();
    }

    /** AAPT2-only syntax in AAR values that aapt v1 rejects, rewritten to aapt v1 equivalents. */
    /** API level of the framework-res.apk given to aapt -I (Debian's is Android 10 = 29). */
    static final int FRAMEWORK_API = Integer.parseInt(Optional.ofNullable(System.getenv("ANDROID_FRAMEWORK_API")).orElse("29"));
    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?:$|-)");

    static void sanitizeRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        // res/values-v31, drawable-v33, ...: only read on devices newer than the framework aapt links
        // against, and they name framework resources it lacks (@android:color/system_neutral1_1000, ...)
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                Matcher m = API_QUALIFIER.matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) > FRAMEWORK_API) deleteTree(d);
            }
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // AAPT2 <macro name="x">?attr/colorPrimary</macro> (material >= 1.8): aapt v1 has no macros.
        // AAPT2 inlines them at compile time, so do the same: drop the definitions, replace @macro/x.
        Map<String, String> macros = new HashMap<>();
        for (Path x : xmls) {
            if (!x.getParent().getFileName().toString().startsWith("values")) continue;
            String t = Files.readString(x, StandardCharsets.UTF_8);
            Matcher m = MACRO.matcher(t);
            boolean found = false;
            while (m.find()) { macros.put(m.group(1), m.group(2).trim()); found = true; }
            if (found) Files.writeString(x, MACRO.matcher(t).replaceAll(""), StandardCharsets.UTF_8);
        }
        for (Path x : xmls) {
            String t = Files.readString(x, StandardCharsets.UTF_8), o = t;
            for (int pass = 0; pass < 5 && t.contains("@macro/"); pass++) {
                Matcher m = MACRO_REF.matcher(t);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    if (v == null) throw new IOException(x + ": undefined @macro/" + m.group(1));
                    m.appendReplacement(sb, Matcher.quoteReplacement(v));
                }
                m.appendTail(sb);
                t = sb.toString();
            }
            if (!x.getParent().getFileName().toString().startsWith("values")) {
                // aapt v1 resolves @id/ references while compiling a file: a forward reference to an id
                // that a later @+id creates fails ("No resource found"); @+id/ is the same id
                t = t.replace("\"@id/", "\"@+id/");
                if (!t.equals(o)) Files.writeString(x, t, StandardCharsets.UTF_8);
                continue;
            }
            // <id name="x"/>  ->  <item type="id" name="x"/>
            t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // <attr format="dimension" name="android:translationX"/> inside a styleable: framework attrs
            // cannot be re-declared in aapt v1 ("has already been defined")
            t = stripFormatOnAndroidAttrs(t);
            // <dimen name="x">30%</dimen>: aapt v1 allows no fraction in <dimen>
            t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            if (!t.equals(o)) Files.writeString(x, t, StandardCharsets.UTF_8);
        }
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\b[^>]*name=\"android:[^\"]+\"[^>]*>");
    static String stripFormatOnAndroidAttrs(String t) {
        Matcher m = ANDROID_ATTR.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        m.appendTail(sb);
        return sb.toString();
    }

    /** copies every source file that the list does not name; files that left the build are removed */
    static void syncSources(Path src, Path dest, Path list) throws IOException {
        Set<String> excluded = new HashSet<>();
        for (String l : Files.readAllLines(list, StandardCharsets.UTF_8)) {
            l = l.trim();
            if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
        }
        Set<Path> kept = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (excluded.contains(rel)) continue;
                Path t = dest.resolve(rel);
                kept.add(t);
                if (Files.exists(t) && Files.mismatch(f, t) == -1) continue;
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        if (Files.exists(dest))
            try (Stream<Path> s = Files.walk(dest)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                    if (!kept.contains(f)) Files.delete(f);
            }
        System.out.println("[android-prep] " + kept.size() + " source files in the build, " + excluded.size() + " left out");
    }

    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            return s.mapToLong(f -> { try { return Files.getLastModifiedTime(f).toMillis(); } catch (IOException e) { return Long.MAX_VALUE; } })
                    .max().orElse(0);
        }
    }

    static String pkgOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("\\bpackage=\"([^\"]+)\"").matcher(Files.readString(manifest, StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path dest, NameFilter f) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !f.accept(e.getName())) continue;
                Path t = dest.resolve(e.getName()).normalize();
                if (!t.startsWith(dest)) throw new IOException("bad entry " + e.getName());
                Files.createDirectories(t.getParent());
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
