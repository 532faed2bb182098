import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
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

/**
 * Build step, run by exec-maven-plugin in generate-sources (java launches this file as source).
 *
 * <p>First it unzips each {@code .aar} that maven-dependency-plugin's copy-dependencies put in
 * --aar-files (and --aar-test-files) to a folder of its own (unpack-dependencies has no
 * unarchiver for .aar); antrun then unzips their classes.jar into target/(test-)classes.
 *
 * <p>Debian's aapt (aapt 1, Android 10) links the app's res/ and every unpacked AAR's res/ against
 * framework-res.apk (API 29). AARs built by AGP 8 hold things aapt 1 cannot read, so each AAR's
 * res/ is copied to {@code <out>/aar-res/<aar>/res} and rewritten first:
 * <ul>
 *   <li>{@code <id name="x"/>} becomes {@code <item type="id" name="x"/>};
 *   <li>{@code <macro>} values (aapt2, API 31+) are inlined where {@code @macro/x} is used, the
 *       macros dropped;
 *   <li>{@code <dimen>30%</dimen>} becomes an {@code <item type="dimen" format="fraction">};
 *   <li>{@code format=} is dropped from {@code <attr name="android:...">} inside declare-styleable;
 *   <li>inline {@code <aapt:attr>} children are moved to files of their own, as aapt2 does;
 *   <li>{@code "@id/x"} becomes {@code "@+id/x"} outside values/ (aapt 1 rejects a reference to an
 *       id that is declared further down the same file).
 * </ul>
 * Framework resources newer than API 29 that the resources use (android:lStar, the
 * system_* colors of API 31+, ...) go into a small extra package "android" (id 0x01),
 * {@code <out>/framework-ext.apk}, at the ids that android-all's android.R gives them; aapt
 * takes it as a second -I and finds them by name (it warns when it looks one up by id; those
 * warnings are filtered out). Then {@link #pinTypes} gives every resource type a type id.
 *
 * <p>Then one aapt run writes the resource apk and {@code <out>/R.txt}, the final id of every
 * symbol. Each AAR package gets an R.java with just the symbols of its own R.txt (as AGP does),
 * with those ids; aapt's --extra-packages would write every symbol into every one of them
 * (2.5 MB of source per package here). The app's own R.java is hand-written source with fixed
 * ids (res/values/public.xml pins them); the R.java aapt writes for the app package is moved to
 * {@code <out>/app-R.java} for comparison.
 */
public class AarResources {

  static Map<String, String> opts = new LinkedHashMap<>();

  static String opt(String k) {
    String v = opts.get(k);
    if (v == null) throw new IllegalArgumentException("missing --" + k + "=...");
    return v;
  }

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int eq = a.indexOf('=');
      if (!a.startsWith("--") || eq < 0) throw new IllegalArgumentException("bad argument " + a);
      // The key drops the leading "--". A repeated key keeps its last value.
      opts.put(a.substring(2, eq), a.substring(eq + 1));
    }
    // 0. Unpack: maven-dependency-plugin's unpack-dependencies has no unarchiver for .aar
    //    ("No such archiver: 'aar'"), so copy-dependencies copies them and this unzips them.
    Path aarDir = Paths.get(opt("aar-dir"));
    unpackAll(Paths.get(opt("aar-files")), aarDir);
    if (opts.containsKey("aar-test-files")) unpackAll(Paths.get(opt("aar-test-files")), Paths.get(opt("aar-test-dir")));
    Path out = Paths.get(opt("out"));
    Path genDir = Paths.get(opt("gen"));
    String aapt = opts.getOrDefault("aapt", "aapt");
    Path frameworkApk = Paths.get(opt("framework-apk"));
    Path androidAll = Paths.get(opt("android-all"));
    Path manifest = Paths.get(opt("manifest"));
    Path appRes = Paths.get(opt("res"));
    Path apk = Paths.get(opt("apk"));
    String appPackage = manifestPackage(manifest);
    try {
      // An IOException here means the aapt executable could not be started.
      runCapture(List.of(aapt, "v"));
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + aapt + ": apt-get install aapt android-framework-res", e);
    }
    if (!Files.isRegularFile(frameworkApk)) {
      throw new IllegalStateException("no " + frameworkApk + ": apt-get install android-framework-res");
    }

    // Output of earlier runs is removed, so resources of an AAR that was dropped do not linger.
    deleteTree(out.resolve("aar-res"));
    deleteTree(out.resolve("framework-ext"));
    deleteTree(genDir);
    Files.createDirectories(out);
    // run() appends to commands.txt, so the file is restarted on each run.
    Files.deleteIfExists(out.resolve("commands.txt"));
    Files.createDirectories(genDir);

    // 1. The AARs, in name order; a library's res/ counts only if it holds a file.
    List<Path> aars;
    try (Stream<Path> s = Files.list(aarDir)) {
      // Only folders holding an AndroidManifest.xml count as unpacked AARs. Sorting fixes the
      // macro override order and the order of the -S arguments.
      aars = s.filter(p -> Files.isRegularFile(p.resolve("AndroidManifest.xml"))).sorted()
          .collect(Collectors.toList());
    }
    // Macros of all AARs share one namespace. When two define the same name, the AAR later in name
    // order wins.
    Map<String, String> macros = new TreeMap<>();
    for (Path aar : aars) {
      Path res = aar.resolve("res");
      if (!Files.isDirectory(res)) continue;
      for (Path f : files(res)) {
        if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
          Matcher m = MACRO.matcher(read(f));
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
      }
    }
    List<Path> resDirs = new ArrayList<>();
    for (Path aar : aars) {
      Path res = aar.resolve("res");
      // A res/ without files is not passed to aapt as an empty -S.
      if (!Files.isDirectory(res) || files(res).isEmpty()) continue;
      Path dest = out.resolve("aar-res").resolve(aar.getFileName()).resolve("res");
      copyRewritten(res, dest, macros);
      resDirs.add(dest);
    }

    // 2. Framework resources newer than framework-res.apk.
    List<String> includes = new ArrayList<>();
    includes.add(frameworkApk.toString());
    Path ext = buildFrameworkExt(aapt, frameworkApk, androidAll, out, appRes, resDirs);
    if (ext != null) includes.add(ext.toString());

    // 3. public.xml and ids.xml from the app's R classes; a type id for every resource type (see pinTypes).
    Map<String, Integer> rTypes = writePublicXml(appRes, resDirs, opt("r-classes").split(","));
    Path pins = pinTypes(appRes, resDirs, out, rTypes);

    // 4. One aapt run: the resource apk, and R.txt with every symbol's final id.
    Path scratch = out.resolve("aapt-r");
    deleteTree(scratch);
    Files.createDirectories(scratch);
    // With --auto-add-overlay, the later -S dirs may add resources the first one lacks.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
        "-M", manifest.toString(), "-S", appRes.toString()));
    // The pins come right after the app's res/ and before every AAR's.
    if (pins != null) { cmd.add("-S"); cmd.add(pins.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    for (String i : includes) { cmd.add("-I"); cmd.add(i); }
    Path assets = opts.containsKey("assets") ? Paths.get(opts.get("assets")) : null;
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.addAll(List.of("-J", scratch.toString(), "--output-text-symbols", out.toString(), "-F", apk.toString()));
    run(cmd);

    // 5. R.java for each AAR package: the symbols its own R.txt lists, with the ids aapt gave them.
    Map<String, String> ids = new LinkedHashMap<>();
    for (String line : Files.readAllLines(out.resolve("R.txt"))) {
      // An R.txt line is "int type name value". The limit of 4 keeps an int[] value such as "{
      // 0x7f040001, 0x7f040002 }" whole.
      String[] f = line.split(" ", 4);
      if (f.length == 4) ids.put(f[1] + " " + f[2], line);
    }
    int classes = 0, missing = 0;
    List<String> missingNames = new ArrayList<>();
    for (Path aar : aars) {
      Path rTxt = aar.resolve("R.txt");
      // An empty or absent R.txt gets no R.java.
      if (!Files.isRegularFile(rTxt) || Files.size(rTxt) == 0) continue;
      String pkg = manifestPackage(aar.resolve("AndroidManifest.xml"));
      // An AAR sharing the app's package would write over the app's hand-written R.
      if (pkg.equals(appPackage)) continue;
      Map<String, List<String>> byType = new TreeMap<>();
      for (String line : Files.readAllLines(rTxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        String merged = ids.get(f[1] + " " + f[2]);
        // Every missing symbol is counted; only the first three are named in the log.
        if (merged == null) { if (missing++ < 3) missingNames.add(pkg + ".R." + f[1] + "." + f[2]); continue; }
        String[] m = merged.split(" ", 4);
        // The braces of an int[] value are stripped and added back, so the array initializer
        // always reads "{ a, b }".
        String value = m[0].equals("int[]") ? "{ " + m[3].replaceAll("^\\{\\s*|\\s*}$", "") + " }" : m[3];
        byType.computeIfAbsent(f[1], k -> new ArrayList<>())
            .add("    public static final " + m[0] + " " + f[2] + " = " + value + ";");
      }
      StringBuilder java = new StringBuilder("// Generated by build/AarResources.java from " + aar.getFileName() + "/R.txt\n")
          .append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, List<String>> e : byType.entrySet()) {
        java.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
        for (String l : e.getValue()) java.append(l).append('\n');
        java.append("  }\n");
      }
      java.append("}\n");
      Path file = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, java);
      classes++;
    }

    // The app's R is hand-written source: keep aapt's for comparison only.
    Path appR = scratch.resolve(appPackage.replace('.', '/')).resolve("R.java");
    if (Files.exists(appR)) Files.move(appR, out.resolve("app-R.java"), StandardCopyOption.REPLACE_EXISTING);
    System.out.println("[aar-resources] " + resDirs.size() + " AAR res dirs, " + macros.size()
        + " macros inlined, R.java for " + classes + " AAR packages -> " + apk);
    if (missing > 0) {
      // e.g. material's R.txt still names appcompat 1.6 drawables that appcompat 1.7 dropped
      System.out.println("[aar-resources] " + missing + " symbols of AAR R.txt files are in no res/ and left out of their R: "
          + String.join(", ", missingNames) + (missing > 3 ? ", ..." : ""));
    }
  }

  // ---------------------------------------------------------------- rewriting AAR res/

  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
  static final Pattern ANDROID_ATTR_TAG = Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^\"]+\"[^>]*>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

  static void copyRewritten(Path src, Path dest, Map<String, String> macros) throws Exception {
    for (Path f : files(src)) {
      Path target = dest.resolve(src.relativize(f).toString());
      Files.createDirectories(target.getParent());
      if (!f.toString().endsWith(".xml")) {
        Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
        continue;
      }
      String s = read(f);
      if (f.getParent().getFileName().toString().startsWith("values")) {
        // Macros are removed from values/ files, since their uses are inlined.
        s = MACRO.matcher(s).replaceAll("");
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        s = replaceAll(ANDROID_ATTR_TAG, s, m -> FORMAT.matcher(m.group()).replaceAll(""));
      } else {
        // aapt 1 takes no forward reference to an id declared further down the same file
        s = s.replace("\"@id/", "\"@+id/");
      }
      // A macro value may itself name a macro, so substitution repeats while any @macro/ is left.
      // Ten passes bound a cycle; a reference still there after that stays in the file.
      for (int i = 0; i < 10 && MACRO_REF.matcher(s).find(); i++) {
        s = replaceAll(MACRO_REF, s, m -> {
          String v = macros.get(m.group(1));
          if (v == null) throw new IllegalStateException("unknown macro " + m.group() + " in " + f);
          return v;
        });
      }
      // Only files that declare the aapt namespace and use aapt:attr are parsed as XML; all other
      // files are written as rewritten text.
      if (s.contains("http://schemas.android.com/aapt") && s.contains("aapt:attr")) {
        extractInlineXml(s, target);
      } else {
        Files.writeString(target, s);
      }
    }
  }

  interface Repl { String apply(Matcher m); }

  static String replaceAll(Pattern p, String s, Repl r) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

  /** aapt2's inline XML: {@code <aapt:attr name="android:x"><child/></aapt:attr>} becomes a file. */
  static void extractInlineXml(String xml, Path target) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    Document doc = dbf.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    String base = target.getFileName().toString().replaceFirst("\\.xml$", "");
    // The folder name up to its first qualifier is the resource type: drawable-v24 gives drawable.
    // The new file sits in the same folder, so @drawable/ic__0 resolves.
    String type = target.getParent().getFileName().toString().split("-")[0];
    int[] n = {0};
    extract(doc.getDocumentElement(), target, base, type, n);
    write(doc, target);
  }

  static void extract(Element e, Path target, String base, String type, int[] n) throws Exception {
    NodeList kids = e.getChildNodes();
    // Children are walked from last to first because removeChild shrinks the live NodeList; going
    // backwards keeps the indices still to be visited valid.
    for (int i = kids.getLength() - 1; i >= 0; i--) {
      if (!(kids.item(i) instanceof Element)) continue;
      Element k = (Element) kids.item(i);
      if (AAPT_NS.equals(k.getNamespaceURI()) && "attr".equals(k.getLocalName())) {
        Element inner = null;
        // The last element child of aapt:attr is the one moved out; text and comments around it
        // are ignored.
        for (Node c = k.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) inner = (Element) c;
        // n is shared by the whole recursion, so names stay unique within one source file. In
        // ic.xml, the first inline child becomes ic__0 and one nested inside it becomes ic__0__1.
        String name = base + "__" + n[0]++;
        Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element copy = (Element) d.importNode(inner, true);
        // The new file's root declares the android prefix, because the copied element may have
        // relied on a declaration on the original root.
        copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID_NS);
        d.appendChild(copy);
        // Nested aapt:attr inside the moved child are pulled out before the child's own file is
        // written, so that file is left without any.
        extract(copy, target, name, type, n);
        write(d, target.resolveSibling(name + ".xml"));
        String attr = k.getAttribute("name");            // e.g. android:drawable
        String local = attr.substring(attr.indexOf(':') + 1);
        if (attr.startsWith("android:")) e.setAttributeNS(ANDROID_NS, "android:" + local, "@" + type + "/" + name);
        else e.setAttribute(attr, "@" + type + "/" + name);
        e.removeChild(k);
      } else {
        extract(k, target, base, type, n);
      }
    }
  }

  static void write(Document d, Path p) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    t.transform(new DOMSource(d), new StreamResult(bos));
    Files.write(p, bos.toByteArray());
  }

  // ---------------------------------------------------------------- framework resources > API 29

  static final Pattern FW_REF = Pattern.compile("@android:([a-z]+)/([A-Za-z0-9_.]+)");
  /**
   * This matches both ?android:x and ?android:attr/x.
   */
  static final Pattern FW_ATTR_REF = Pattern.compile("\\?android:(?:attr/)?([A-Za-z0-9_]+)");
  /**
   * This matches both the use android:x= and a declare-styleable entry name="android:x".
   */
  static final Pattern FW_ATTR_USE = Pattern.compile("(?:\\bandroid:([A-Za-z0-9_]+)\\s*=|name=\"android:([A-Za-z0-9_]+)\")");

  static Path buildFrameworkExt(String aapt, Path frameworkApk, Path androidAll, Path out, Path appRes,
      List<Path> resDirs) throws Exception {
    // public names in framework-res.apk
    Set<String> have = new TreeSet<>();
    Pattern spec = Pattern.compile("^\\s+spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+): flags=0x([0-9a-f]+)");
    for (String line : runCapture(List.of(aapt, "dump", "resources", frameworkApk.toString())).split("\n")) {
      Matcher m = spec.matcher(line);
      // Only public entries count: the spec flag bit 0x40000000 marks a resource as public.
      if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) have.add(m.group(1) + "/" + m.group(2));
    }
    // every framework resource the sources name
    Set<String> used = new TreeSet<>();
    List<Path> all = new ArrayList<>();
    if (Files.isDirectory(appRes)) all.addAll(files(appRes));
    for (Path r : resDirs) all.addAll(files(r));
    for (Path f : all) {
      if (!f.toString().endsWith(".xml")) continue;
      String s = read(f);
      Matcher m = FW_REF.matcher(s);
      while (m.find()) used.add(m.group(1) + "/" + m.group(2));
      m = FW_ATTR_REF.matcher(s);
      while (m.find()) used.add("attr/" + m.group(1));
      m = FW_ATTR_USE.matcher(s);
      while (m.find()) used.add("attr/" + (m.group(1) != null ? m.group(1) : m.group(2)));
    }
    // What remains is used by the sources but missing from the public names of framework-res.apk.
    used.removeAll(have);
    if (used.isEmpty()) return null;
    // their ids, from android.R in android-all
    Map<String, Integer> ids = new TreeMap<>();
    // The null parent makes android.R come from android-all alone, not from this program's class
    // path. Classes are loaded without being initialized.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String u : used) {
        String type = u.substring(0, u.indexOf('/'));
        String name = u.substring(u.indexOf('/') + 1);
        try {
          Class<?> c = Class.forName("android.R$" + type, false, cl);
          // R field names write a dot in a resource name as an underscore: Theme.Material becomes
          // Theme_Material.
          Field f = c.getField(name.replace('.', '_'));
          // Only static int fields carry a resource id.
          if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) ids.put(u, f.getInt(null));
        } catch (ClassNotFoundException | NoSuchFieldException e) {
          // not a public framework resource in android-all either: aapt will say so
        }
      }
    }
    // With null returned, framework-res.apk is the only -I.
    if (ids.isEmpty()) return null;
    Path dir = out.resolve("framework-ext");
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
    StringBuilder values = new StringBuilder("<resources>\n");
    StringBuilder pub = new StringBuilder("<resources>\n");
    for (Map.Entry<String, Integer> e : ids.entrySet()) {
      String type = e.getKey().substring(0, e.getKey().indexOf('/'));
      String name = e.getKey().substring(e.getKey().indexOf('/') + 1);
      String def;
      switch (type) {
        case "attr": def = "<attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"; break;
        case "color": def = "<color name=\"" + name + "\">#00000000</color>"; break;
        case "dimen": def = "<dimen name=\"" + name + "\">0dp</dimen>"; break;
        case "string": def = "<string name=\"" + name + "\">" + name + "</string>"; break;
        case "style": def = "<style name=\"" + name + "\"/>"; break;
        case "bool": def = "<bool name=\"" + name + "\">false</bool>"; break;
        case "integer": def = "<integer name=\"" + name + "\">0</integer>"; break;
        case "id": def = "<item type=\"id\" name=\"" + name + "\"/>"; break;
        case "drawable": def = "<drawable name=\"" + name + "\">#00000000</drawable>"; break;
        default: System.out.println("[aar-resources] cannot stand in for @android:" + e.getKey()); continue;
      }
      values.append("  ").append(def).append('\n');
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, e.getValue()));
    }
    Files.writeString(dir.resolve("res/values/values.xml"), values.append("</resources>\n"));
    Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n"));
    Path apk = out.resolve("framework-ext.apk");
    // The -x flag gives the package the framework id 0x01 instead of 0x7f, so the pinned 0x01 ids
    // fit.
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    System.out.println("[aar-resources] framework-ext.apk: " + ids.size() + " framework resources newer than "
        + frameworkApk.getFileName() + ": " + ids.keySet().stream().limit(5).collect(Collectors.joining(" ")) + " ...");
    return apk;
  }

  // ---------------------------------------------------------------- type ids

  /**
   * aapt 1 dies ("First type is not attr!") unless type 0x01 is attr or empty, and it hands the
   * types that no {@code <public>} names the lowest free type ids, 0x01 first. So when the app's
   * public.xml pins attr elsewhere (0x04, as aapt2 numbers types), every other type in the
   * merged table must be pinned too. This writes {@code <out>/type-pins/res/values/public.xml}
   * (aapt reads {@code <public>} in any -S dir) pinning each type that the app's public.xml leaves
   * out to the lowest free type id from 0x02 (attr: 0x01 if free), via one of its resources
   * (entry 0); for attr and id it declares a resource of its own, "aar_type_pin".
   */
  static Path pinTypes(Path appRes, List<Path> resDirs, Path out, Map<String, Integer> rTypes) throws Exception {
    Map<String, Integer> pinned = new TreeMap<>();
    Pattern pub = Pattern.compile("<public\\s[^>]*>");
    Pattern attrOf = Pattern.compile("\\b(type|id)=\"([^\"]+)\"");
    for (Path f : Files.isDirectory(appRes) ? files(appRes) : List.<Path>of()) {
      if (!f.getParent().getFileName().toString().startsWith("values") || !f.toString().endsWith(".xml")) continue;
      Matcher m = pub.matcher(read(f));
      while (m.find()) {
        Matcher a = attrOf.matcher(m.group());
        String type = null, id = null;
        while (a.find()) { if (a.group(1).equals("type")) type = a.group(2); else id = a.group(2); }
        if (type == null || id == null) continue;
        // The type id is the middle byte of a package/type/entry id: 0x7f040001 gives 0x04.
        int typeId = (Integer.decode(id) >> 16) & 0xff;
        Integer old = pinned.put(type, typeId);
        if (old != null && old != typeId) throw new IllegalStateException(f + ": type " + type + " has ids in 0x" + Integer.toHexString(old) + " and 0x" + Integer.toHexString(typeId));
      }
    }
    for (Map.Entry<String, Integer> e : pinned.entrySet()) {
      // Aapt 1 requires type 0x01 to be attr or empty.
      if (e.getValue() == 1 && !e.getKey().equals("attr")) {
        throw new IllegalStateException("public.xml gives type id 0x01 to " + e.getKey() + ": aapt 1 wants attr or nothing there");
      }
    }
    // With no pins in the app's public.xml, no type-pins dir is added and aapt numbers the types
    // itself.
    if (pinned.isEmpty()) return null;           // aapt numbers everything itself, attr first
    // every type in the merged table, with one resource name each
    Map<String, String> present = new TreeMap<>();
    Pattern valueTag = Pattern.compile("<(string-array|integer-array|array|string|plurals|color|dimen|integer|bool|fraction|style|drawable)\\s+name=\"([^\"]+)\"");
    Pattern itemTag = Pattern.compile("<item\\s[^>]*>");
    Pattern nameOf = Pattern.compile("\\bname=\"([^\"]+)\"");
    Pattern typeOf = Pattern.compile("\\btype=\"([^\"]+)\"");
    List<Path> dirs = new ArrayList<>();
    if (Files.isDirectory(appRes)) dirs.add(appRes);
    dirs.addAll(resDirs);
    for (Path dir : dirs) {
      for (Path f : files(dir)) {
        String folder = f.getParent().getFileName().toString();
        String type = folder.split("-")[0];
        if (!type.equals("values")) {
          String name = f.getFileName().toString().replaceFirst("\\..*$", "");
          // The lexicographically smallest name is kept, so the chosen resource does not depend on
          // file order.
          present.merge(type, name, (a, b) -> a.compareTo(b) <= 0 ? a : b);
          continue;
        }
        String s = read(f);
        Matcher m = valueTag.matcher(s);
        while (m.find()) {
          String t = m.group(1).endsWith("array") ? "array" : m.group(1);
          present.merge(t, m.group(2), (a, b) -> a.compareTo(b) <= 0 ? a : b);
        }
        m = itemTag.matcher(s);
        while (m.find()) {
          Matcher t = typeOf.matcher(m.group()), n = nameOf.matcher(m.group());
          if (t.find() && n.find()) present.merge(t.group(1), n.group(1), (a, b) -> a.compareTo(b) <= 0 ? a : b);
        }
      }
    }
    // Attr and id are pinned through a resource this file declares itself (see the defs below),
    // replacing any name found above.
    present.put("attr", "aar_type_pin");
    present.put("id", "aar_type_pin");
    Set<Integer> used = new TreeSet<>(pinned.values());
    used.addAll(rTypes.values());
    StringBuilder defs = new StringBuilder(), pubs = new StringBuilder();
    for (Map.Entry<String, String> e : present.entrySet()) {
      String type = e.getKey();
      if (pinned.containsKey(type)) continue;
      // Attr takes 0x01 when no one else holds it; other types search upward from 0x02. With used
      // = {4, 5}, drawable gets 0x02, layout 0x03 and the next type 0x06.
      int typeId = type.equals("attr") && !used.contains(1) ? 1 : 2;
      while (used.contains(typeId)) typeId++;
      // A type named in the R classes keeps the type id they hold. That id is already in used, so
      // no other type takes it.
      if (rTypes.containsKey(type)) typeId = rTypes.get(type);
      used.add(typeId);
      if (type.equals("attr")) defs.append("  <attr name=\"aar_type_pin\" format=\"string\"/>\n");
      if (type.equals("id")) defs.append("  <item type=\"id\" name=\"aar_type_pin\"/>\n");
      // Entry 0 of the type carries the pin, e.g. 0x7f020000 for type id 0x02.
      pubs.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n", type, e.getValue(), typeId));
    }
    Path dir = out.resolve("type-pins/res/values");
    deleteTree(out.resolve("type-pins"));
    Files.createDirectories(dir);
    Files.writeString(dir.resolve("public.xml"), "<resources>\n" + defs + pubs + "</resources>\n");
    // The log shows the pins compactly, e.g. "drawable=0x02 layout=0x03".
    System.out.println("[aar-resources] type ids pinned for aapt 1: " + pubs.toString().replaceAll("\\s+<public type=\"([a-z]+)\" name=\"[^\"]*\" id=\"0x7f(..)0000\"/>", " $1=0x$2").trim());
    return out.resolve("type-pins/res");
  }

  // ---------------------------------------------------------------- the app's fixed ids

  static final Pattern R_CLASS = Pattern.compile("public static final class (\\w+)");
  static final Pattern R_INT = Pattern.compile("public static final int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");

  /**
   * Writes res/values/public.xml (and ids.xml) so that aapt gives every resource the app defines
   * the id its hand-written R classes hold; only resources that exist in res/ or an AAR's res/ are
   * named (aapt rejects the others). Returns the type id of each type the R classes name (anim left out:
   * aapt 1 keeps 0x01 for attr).
   */
  static Map<String, Integer> writePublicXml(Path appRes, List<Path> resDirs, String[] rClasses) throws Exception {
    Map<String, Map<String, Integer>> r = new TreeMap<>();
    Map<String, Integer> types = new TreeMap<>();
    for (String rc : rClasses) {
      String type = null;
      for (String line : Files.readAllLines(Paths.get(rc))) {
        Matcher c = R_CLASS.matcher(line), i = R_INT.matcher(line);
        if (c.find()) type = c.group(1);
        else if (i.find() && !type.equals("styleable") && !type.equals("anim")) {
          // Integer.decode reads both the 0x hex and the decimal form.
          int id = Integer.decode(i.group(2));
          Integer old = r.computeIfAbsent(type, k -> new TreeMap<>()).put(i.group(1), id);
          if (old != null && old != id) throw new IllegalStateException(rc + ": R." + type + "." + i.group(1) + " differs between the R classes");
          // The last id seen for a type gives its type byte.
          types.put(type, (id >> 16) & 0xff);
        }
      }
    }
    // what res/ defines: R name (dots as underscores) -> name as written
    Map<String, Map<String, String>> defined = new TreeMap<>();
    Set<String> ids = new TreeSet<>();
    // Names containing a colon are excluded, so an attr name="android:x" inside declare-styleable
    // does not count as a definition.
    Pattern valueTag = Pattern.compile("<(string-array|integer-array|array|string|plurals|color|dimen|integer|bool|fraction|style|drawable|attr)\\s+name=\"([^\":]+)\"");
    Pattern nameOf = Pattern.compile("\\bname=\"([^\"]+)\"");
    Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_]+)");
    List<Path> all = new ArrayList<>();
    if (Files.isDirectory(appRes)) all.addAll(files(appRes));
    for (Path d : resDirs) all.addAll(files(d));
    for (Path f : all) {
      String folder = f.getParent().getFileName().toString(), type = folder.split("-")[0];
      // Comments are stripped so that commented-out resources and id references are not counted.
      String s = read(f).replaceAll("(?s)<!--.*?-->", "");
      // The two files this method writes are skipped, so their earlier output never counts as a
      // definition.
      if (f.getFileName().toString().equals("public.xml") || f.getFileName().toString().equals("ids.xml")) continue;
      Matcher m = idRef.matcher(s);
      while (m.find()) ids.add(m.group(1));
      if (!type.equals("values")) {
        String name = f.getFileName().toString().replaceFirst("\\..*$", "");
        defined.computeIfAbsent(type, k -> new TreeMap<>()).put(name, name);
        continue;
      }
      m = valueTag.matcher(s);
      while (m.find()) {
        String t = m.group(1).endsWith("array") ? "array" : m.group(1);
        // The key uses underscores, as R field names do; the value keeps the name as written for
        // public.xml.
        defined.computeIfAbsent(t, k -> new TreeMap<>()).put(m.group(2).replace('.', '_'), m.group(2));
      }
      m = Pattern.compile("<item\\s[^>]*>").matcher(s);
      while (m.find()) {
        Matcher t = Pattern.compile("\\btype=\"([a-z]+)\"").matcher(m.group()), n = nameOf.matcher(m.group());
        if (t.find() && n.find()) {
          if (t.group(1).equals("id")) ids.add(n.group(1));
          else defined.computeIfAbsent(t.group(1), k -> new TreeMap<>()).put(n.group(1), n.group(1));
        }
      }
    }
    StringBuilder idsXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Generated by build/AarResources.java: the ids of R.java that res/ or an AAR uses -->\n<resources>\n");
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Generated by build/AarResources.java: each resource that res/ or an AAR defines, at the id R.java gives it -->\n<resources>\n");
    Map<String, String> idNames = new TreeMap<>();
    for (String id : ids) idNames.put(id, id);
    // Every id referenced anywhere counts as defined, because ids.xml declares it.
    defined.put("id", idNames);
    for (Map.Entry<String, Map<String, Integer>> t : r.entrySet()) {
      Map<String, String> have = defined.getOrDefault(t.getKey(), Map.of());
      for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
        String name = have.get(e.getKey());
        if (name == null) continue;
        if (t.getKey().equals("id")) idsXml.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
        pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", t.getKey(), name, e.getValue()));
      }
    }
    Path values = appRes.resolve("values");
    Files.createDirectories(values);
    // Unchanged files are left alone, so their timestamps stay the same and no "commit it" is
    // printed.
    writeIfChanged(values.resolve("ids.xml"), idsXml + "</resources>\n");
    writeIfChanged(values.resolve("public.xml"), pub + "</resources>\n");
    return types;
  }

  static void writeIfChanged(Path p, String s) throws IOException {
    if (Files.exists(p) && read(p).equals(s)) return;
    // The temp file is made in the same folder so that ATOMIC_MOVE stays on one file system.
    Path tmp = Files.createTempFile(p.getParent(), ".", ".tmp");
    Files.writeString(tmp, s);
    Files.move(tmp, p, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    System.out.println("[aar-resources] wrote " + p + " (commit it)");
  }

  // ---------------------------------------------------------------- helpers

  /** Each {@code <name>.aar} in {@code files} to {@code <dir>/<name>/}, afresh. */
  static void unpackAll(Path files, Path dir) throws IOException {
    deleteTree(dir);
    Files.createDirectories(dir);
    if (!Files.isDirectory(files)) return;
    List<Path> aars;
    try (Stream<Path> s = Files.list(files)) {
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : aars) {
      Path dest = dir.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      try (java.util.zip.ZipInputStream zin = new java.util.zip.ZipInputStream(Files.newInputStream(aar))) {
        for (java.util.zip.ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          Path target = dest.resolve(e.getName()).normalize();
          // An entry whose normalized path leaves dest, such as one with "../", stops the
          // unpacking.
          if (!target.startsWith(dest)) throw new IOException("bad entry " + e.getName() + " in " + aar);
          if (e.isDirectory()) { Files.createDirectories(target); continue; }
          Files.createDirectories(target.getParent());
          Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static String manifestPackage(Path manifest) throws IOException {
    // Comments are stripped so that a commented-out package attribute is never matched.
    String s = read(manifest).replaceAll("(?s)<!--.*?-->", "");
    Matcher m = Pattern.compile("<manifest\\b[^>]*\\bpackage=\"([^\"]+)\"").matcher(s);
    if (!m.find()) throw new IllegalStateException("no package in " + manifest);
    return m.group(1);
  }

  static List<Path> files(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
    }
  }

  static String read(Path p) throws IOException {
    return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Paths are deleted in reverse order, so children go before the folders that hold them.
      for (Path q : s.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) Files.delete(q);
    }
  }

  /** aapt finds framework-ext's resources by name, not by id: it warns for each such lookup. */
  static final Pattern BENIGN = Pattern.compile(
      "ResourceType W .*(Entry identifier 0x[0-9a-f]+ is larger than entry count|For resource 0x01[0-9a-f]+, entry index|ResTable_typeSpec entry count inconsistent)"
      + "|^warning: Package not found for resource #01[0-9a-f]+$");

  static void run(List<String> cmd) throws Exception {
    Path log = Paths.get(opt("out")).resolve("commands.txt");
    Files.writeString(log, String.join(" ", cmd) + "\n\n", java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
    System.out.println("[aar-resources] " + String.join(" ", cmd).replaceAll("(-S \\S+/aar-res/)\\S+/res( -S \\S+/aar-res/\\S+/res)+", "$1*/res"));
    // Stderr is merged into stdout so that aapt's warnings pass the BENIGN filter too. The output
    // is read in full before waitFor, so a full pipe cannot block aapt.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    try (java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        if (!line.isBlank() && !BENIGN.matcher(line).find()) System.out.println(line);
      }
    }
    if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + cmd.get(0) + " " + cmd.get(1));
  }

  static String runCapture(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String s;
    try (InputStream in = p.getInputStream()) { s = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    if (p.waitFor() != 0) throw new IllegalStateException("failed: " + cmd + "\n" + s);
    return s;
  }
}
