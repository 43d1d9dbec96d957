/*
 * Prepares the Android resources and library classes a Maven build needs when only aapt 1 is
 * available. main runs in a fixed order: it unpacks and patches each AAR that changed, gathers the
 * res and asset folders and the library package names of every AAR, runs aapt once over all of
 * them, then makes the app's nested R classes non-final and writes the stub R classes that extend
 * them. The static map unpackedFrom is the only state shared between calls and lasts for one run.
 * Any failure throws, so a failed aapt stops the build before any stub is written.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build helper run by the pom (antrun: java sourcefile=...) in generate-sources. Plain Java 17, no
 * libraries. The app's layouts are checked in already in the processed data-binding form (root tag
 * "layout/NAME_0", bound views "binding_N"), so aapt reads APP_RES as it is.
 *
 * <pre>java PrepareRes.java TARGET_DIR MANIFEST APP_RES APP_PACKAGE [EXTRA_PACKAGES]</pre>
 *
 * <ol>
 *   <li>Unpacks every TARGET/aar-files/*.aar into TARGET/aars/NAME/ (res, manifest, R.txt) and the
 *       classes of its classes.jar and libs/*.jar into TARGET/classes (so javac, kotlinc and
 *       surefire all see them).
 *   <li>Rewrites what the Debian aapt (aapt 1 with the API 29 framework) cannot read in AAR
 *       resources written for aapt2: &lt;id&gt; tags, android: attributes re-declared with a
 *       format, android:lStar, percentages in &lt;dimen&gt;, forward @id references in layouts,
 *       &lt;macro&gt;s, and resource folders for API 30 and up.
 *   <li>Runs aapt: TARGET/resources.apk (for Robolectric; with the assets of APP_RES/../assets
 *       and of the AARs) and R.java of APP_PACKAGE and of EXTRA_PACKAGES (':'-separated) in
 *       TARGET/generated-sources/r.
 *   <li>Writes there an R class for each AAR package whose R.txt is not empty: empty subclasses
 *       of the app's R classes, so every library sees the same ids at next to no compile cost
 *       (library code reads R fields with getstatic, which the JVM resolves in the superclass).
 * </ol>
 * Environment: aapt on the PATH; -Dframework.res=... overrides
 * /usr/share/android-framework-res/framework-res.apk.
 */
public class PrepareRes {
  /**
   * Captures the first package="..." attribute in an AAR manifest; only the first match is used.
   */
  static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
  /**
   * A trailing API qualifier on a resource folder name, e.g. "values-v31" gives 31, while
   * "values-night" does not match.
   */
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");
  /**
   * Non-greedy and DOTALL so each macro body may span lines but stops at its own closing tag; the
   * leading whitespace is part of the match so removing a macro leaves no blank line.
   */
  static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final int AAPT_MAX_API = 29;
  /**
   * Maps each extracted jar entry name to the jar it last came from, across all AARs unpacked in
   * this run. AARs skipped as already prepared are not recorded, so a duplicate is reported only
   * when both are unpacked in the same run.
   */
  static final Map<String, Path> unpackedFrom = new HashMap<>();

  public static void main(String[] args) throws Exception {
    Path target = Path.of(args[0]).toAbsolutePath();
    Path manifest = Path.of(args[1]).toAbsolutePath();
    Path appRes = Path.of(args[2]).toAbsolutePath();
    String appPackage = args[3];
    String extraPackages = args.length > 4 ? args[4] : "";
    Path aars = target.resolve("aars");
    Path classes = target.resolve("classes");
    Path rDir = target.resolve("generated-sources/r");
    Files.createDirectories(aars);
    Files.createDirectories(classes);

    List<Path> resDirs = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    if (Files.isDirectory(appRes.resolveSibling("assets"))) assetDirs.add(appRes.resolveSibling("assets"));
    TreeSet<String> libraryPackages = new TreeSet<>();
    try (Stream<Path> files = Files.list(target.resolve("aar-files"))) {
      // Sorting by path fixes the order of the -S and -A arguments and decides which jar's copy of
      // an entry is left in classes when two AARs share one: the later name wins.
      for (Path aar : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".aar")).sorted()::iterator) {
        // "foo-1.0.aar" unpacks to aars/foo-1.0.
        Path dir = aars.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
        Path marker = dir.resolve(".prepared");
        // Unpacks again when there is no marker or the AAR is newer than it. The marker is written
        // last, so a run that fails mid-way leaves none and the next run starts that AAR over.
        if (!Files.exists(marker) || Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(aar)) < 0) {
          deleteTree(dir);
          unpackAar(aar, dir, classes);
          if (Files.isDirectory(dir.resolve("res"))) fixAarResources(dir.resolve("res"));
          Files.writeString(marker, "");
        }
        // Added whether or not the AAR was unpacked in this run, so aapt always sees every
        // library.
        if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
        if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
        Path rTxt = dir.resolve("R.txt");
        Path aarManifest = dir.resolve("AndroidManifest.xml");
        // A library gets an R stub only if its R.txt has content and its manifest declares a
        // package.
        if (Files.exists(rTxt) && Files.size(rTxt) > 0 && Files.exists(aarManifest)) {
          Matcher m = PACKAGE.matcher(Files.readString(aarManifest));
          if (m.find()) libraryPackages.add(m.group(1));
        }
      }
    }

    // Wiping the folder leaves only this run's aapt output in it, which the existence check in the
    // stub loop depends on.
    deleteTree(rDir);
    Files.createDirectories(rDir);
    // -m writes R.java under package folders in -J, -f overwrites resources.apk, and
    // --auto-add-overlay lets the later -S folders add resources. aapt 1 gives the leftmost -S
    // precedence, so the app's own folder comes first and wins over the AARs.
    List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(),
        "-I", System.getProperty("framework.res", "/usr/share/android-framework-res/framework-res.apk"),
        "-J", rDir.toString(), "-F", target.resolve("resources.apk").toString(),
        "-S", appRes.toString()));
    for (Path d : resDirs) aapt.addAll(List.of("-S", d.toString()));
    for (Path d : assetDirs) aapt.addAll(List.of("-A", d.toString()));
    if (!extraPackages.isEmpty()) aapt.addAll(List.of("--extra-packages", extraPackages));
    System.out.println(String.join(" ", aapt));
    // inheritIO sends aapt's errors to the build log; a non-zero exit ends the run with an
    // exception.
    Process p = new ProcessBuilder(aapt).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

    Path appR = rDir.resolve(appPackage.replace('.', '/')).resolve("R.java");
    // Only nested classes match, so the outer R stays final while its inner classes become
    // extendable by the stubs.
    String r = Files.readString(appR).replace("public static final class ", "public static class ");
    Files.writeString(appR, r);
    StringBuilder types = new StringBuilder();
    // Matches aapt's four-space-indented nested class headers; "    public static class id {"
    // yields "  public static class id extends APP_PACKAGE.R.id {}".
    Matcher t = Pattern.compile("(?m)^    public static class (\\w+) \\{").matcher(r);
    while (t.find()) {
      types.append("  public static class ").append(t.group(1)).append(" extends ")
          .append(appPackage).append(".R.").append(t.group(1)).append(" {}\n");
    }
    for (String pkg : libraryPackages) {
      Path stub = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
      if (Files.exists(stub)) continue; // the app's own package or an EXTRA_PACKAGE: aapt wrote the real one
      Files.createDirectories(stub.getParent());
      Files.writeString(stub, "package " + pkg + ";\n\npublic final class R {\n" + types + "}\n");
    }
  }

  static void unpackAar(Path aar, Path dir, Path classes) throws IOException {
    List<Path> jars = new ArrayList<>();
    try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
        String n = e.getName();
        boolean jar = n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"));
        // Keeps only the jars, res, assets, the manifest and R.txt; everything else in the AAR is
        // skipped.
        if (e.isDirectory() || !(jar || n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) continue;
        Path out = dir.resolve(n).normalize();
        // Rejects any entry whose normalized path leaves dir, such as "res/../../x".
        if (!out.startsWith(dir)) throw new IOException("bad entry " + n);
        Files.createDirectories(out.getParent());
        // ZipInputStream ends the stream at the current entry, so this copies exactly one entry
        // and leaves the stream open for the next.
        Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
        if (jar) jars.add(out);
      }
    }
    // Jars are opened only after the AAR stream is done, because ZipFile needs them as files on
    // disk.
    for (Path jar : jars) {
      try (ZipFile zf = new ZipFile(jar.toFile())) {
        for (ZipEntry e : java.util.Collections.list(zf.entries())) {
          String n = e.getName();
          // Jar manifests and signature files are left out, so libraries do not overwrite each
          // other's copies in classes.
          if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith(".SF") || n.endsWith(".RSA")) continue;
          Path out = classes.resolve(n).normalize();
          if (!out.startsWith(classes)) throw new IOException("bad entry " + n);
          Path before = unpackedFrom.put(n, jar);
          // Only duplicate classes are reported; other duplicate entries are overwritten silently
          // by the later jar.
          if (before != null && n.endsWith(".class")) {
            System.out.println("WARNING: " + n + " is in " + before.getParent().getFileName() + " and in " + jar.getParent().getFileName());
          }
          Files.createDirectories(out.getParent());
          try (InputStream in = zf.getInputStream(e)) {
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }

  static void fixAarResources(Path res) throws IOException {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) {
      dirs = s.filter(Files::isDirectory).toList();
    }
    // Filled from every values folder first and applied to all files afterwards, because a
    // reference can sit in a file read before its macro.
    Map<String, String> macros = new HashMap<>();
    for (Path d : dirs) {
      Matcher v = VERSION_QUALIFIER.matcher(d.getFileName().toString());
      // "layout-v31" (31 > 29) is removed whole, while "values-v21" is kept and patched.
      if (v.find() && Integer.parseInt(v.group(1)) > AAPT_MAX_API) {
        deleteTree(d); // refers to framework resources aapt's API 29 framework lacks; SDK 35 falls back to the base folder
        continue;
      }
      boolean values = d.getFileName().toString().startsWith("values");
      boolean layout = d.getFileName().toString().startsWith("layout");
      for (Path f : xmlFiles(d)) {
        String t = Files.readString(f, StandardCharsets.UTF_8), o = t;
        if (values) {
          // <id name="x"/> becomes <item type="id" name="x"/>.
          t = t.replace("<id name=", "<item type=\"id\" name=");
          // Only matches when format comes before name in the tag.
          t = t.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
          // aapt 1 cannot resolve android:lStar (API 31); keep the styleable index core's code reads
          t = t.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
          // <dimen name="a">50%</dimen> becomes <item name="a" type="dimen"
          // format="fraction">50%</item>.
          t = t.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
              "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
          Matcher m = MACRO.matcher(t);
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
          t = MACRO.matcher(t).replaceAll("");
        }
        // Every quoted @id reference becomes @+id, so an id used before the view that declares it
        // is still created.
        if (layout) t = t.replace("\"@id/", "\"@+id/");
        // Files are written only when changed, so their timestamps stay as unpacked.
        if (!t.equals(o)) Files.writeString(f, t, StandardCharsets.UTF_8);
      }
    }
    if (macros.isEmpty()) return;
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
        String t = Files.readString(f, StandardCharsets.UTF_8);
        if (!t.contains("@macro/")) continue;
        // Up to five passes let a macro refer to another macro. Unknown names are put back
        // unchanged, so the loop ends after five passes instead of running forever.
        for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
          // quoteReplacement keeps a '$' or '\' in a macro value literal.
          t = MACRO_REF.matcher(t).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
        }
        Files.writeString(f, t, StandardCharsets.UTF_8);
      }
    }
  }

  static List<Path> xmlFiles(Path dir) throws IOException {
    // Lists one folder only, not its subfolders.
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".xml")).toList();
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order deletes children before their parent directory; a missing path returns at
      // once. IOException is wrapped because the lambda cannot throw it.
      s.sorted(Comparator.reverseOrder()).forEach(x -> {
        try {
          Files.delete(x);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      });
    }
  }
}
