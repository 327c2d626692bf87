/*
 * Prepares Android resources and generated R/BR sources for an aapt v1 build, with the mode chosen
 * by the first argument. filter runs on copied res folders before aapt. It records what each
 * folder defines, deletes -v30+ folders and writes placeholders for resources found only there. It
 * then rewrites every remaining XML file and lists each removed styleable attr in
 * removed-attrs.txt. fixr runs on aapt's output and reads that list back from aapt/ two levels
 * above GEN_DIR, so the two paths must point at the same file. rlibs and rown both start from
 * appDecl's map of the app R's declarations and emit R classes that reuse the app's values. rown
 * also writes BR classes. All edits are regex rewrites of text, not XML or Java parsing.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Makes AAR res/ folders acceptable to aapt v1 with the API-29 framework-res.apk,
 * and afterwards puts back into the generated R.java files the styleable entries
 * of framework attrs newer than API 29 (android:lStar), so library code finds them.
 *
 *   java tools/AaptPrep.java filter FW_ATTRS_FILE RES_DIR...   (edits the copies in place)
 *   java tools/AaptPrep.java fixr GEN_DIR                       (edits R.java files)
 *   java tools/AaptPrep.java rlibs GEN_DIR APP_PACKAGE AAR_DIR  (library R classes)
 *
 *   java tools/AaptPrep.java rown GEN_DIR APP_PACKAGE SRC_DIR   (the project's own R and BR classes)
 *
 * rown: every package of SRC_DIR that uses an R of its own (imported, or same-package) gets an
 * R.java holding the app R's symbols that SRC_DIR names (R.type.name), with the app's values; every
 * package that uses a BR gets the same BR.java: one numbering, _all = 0, then the names in order.
 *
 * fixr also adds R.navigation.NAME = R.xml.NAME for the nav graphs aapt-gen.sh moved to xml/.
 *
 * rlibs: for every unpacked AAR with an R.txt, writes GEN_DIR/PKG/R.java holding the
 * symbols of that R.txt with the values of the app's R (like AGP); symbols the
 * final table lacks (version skew between libraries) get 0 / empty arrays.
 *
 * filter: drops folders qualified -v30 and up; <id name=x/> -> <item type="id" name=x/>;
 * inlines <macro> values (@macro/x) and removes the <macro> elements; strips
 * format= from <attr name="android:..."> references; removes styleable entries and
 * XML attributes naming framework attrs unknown to API 29 (recorded in
 * RES_DIR/../../removed-attrs.txt as STYLEABLE android:ATTR); "@id/ -> "@+id/ outside values;
 * <dimen>30%</dimen> -> <item type="dimen" format="fraction">.
 */
public class AaptPrep {
  // ids of framework attrs newer than API 29 that libraries declare in styleables (android.R.attr, API 35)
  static final Map<String, Integer> NEW_FW_ATTRS = Map.of("lStar", 0x01010647);

  /**
   * Too few arguments for a mode end in ArrayIndexOutOfBoundsException; an unknown mode throws
   * with the mode as the message.
   */
  public static void main(String[] a) throws IOException {
    if (a[0].equals("filter")) filter(Files.readAllLines(Paths.get(a[1])), Arrays.copyOfRange(a, 2, a.length));
    else if (a[0].equals("fixr")) fixr(Paths.get(a[1]));
    else if (a[0].equals("rlibs")) rlibs(Paths.get(a[1]), a[2], Paths.get(a[3]));
    else if (a[0].equals("rown")) rown(Paths.get(a[1]), a[2], Paths.get(a[3]));
    else throw new IllegalArgumentException(a[0]);
  }

  /**
   * Matches folder names ending in -v30 to -v99, e.g. values-v31 or drawable-night-v30; values-v29
   * and -v100 do not match.
   */
  static final Pattern VERSIONED = Pattern.compile(".*-v(3\\d|[4-9]\\d)$");
  /**
   * Non-greedy with DOTALL, so each macro body stops at its own closing tag and may span lines;
   * trailing whitespace is consumed so a removed macro leaves no blank line.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * Only matches when format comes before name; the reverse attribute order is left unchanged.
   */
  static final Pattern FW_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\s+name=\"([^\"]+)\"\\s*>(.*?)</declare-styleable>", Pattern.DOTALL);
  /**
   * The leading whitespace is part of the match, so a dropped entry also loses its indentation and
   * line break.
   */
  static final Pattern FW_ATTR_REF = Pattern.compile("\\s*<attr\\s+name=\"android:([A-Za-z_]+)\"\\s*/>");
  static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z_]+)=\"[^\"]*\"");

  /**
   * known holds bare attr names: each line loses its android: prefix and surrounding spaces, so
   * "android:alpha" and "alpha" are equivalent.
   */
  static void filter(List<String> fwAttrs, String[] dirs) throws IOException {
    Set<String> known = fwAttrs.stream().map(s -> s.replace("android:", "").trim()).collect(Collectors.toSet());
    List<Path> files = new ArrayList<>();
    int placeholders = 0;
    for (String d : dirs) {
      // Both maps are per res dir, so a placeholder is only skipped when the same dir keeps the
      // resource in an unversioned folder; TreeMap keeps the placeholder file sorted.
      Map<String, String> dropped = new TreeMap<>(), kept = new HashMap<>();  // "type/name" -> type
      try (Stream<Path> s = Files.list(Paths.get(d))) {
        for (Path sub : s.sorted().collect(Collectors.toList())) {
          boolean drop = VERSIONED.matcher(sub.getFileName().toString()).matches();
          // Definitions are recorded before deleteTree, since afterwards the versioned folder's
          // contents are gone.
          resources(sub, drop ? dropped : kept);
          if (drop) { deleteTree(sub); continue; }
          try (Stream<Path> w = Files.walk(sub)) { w.filter(p -> p.toString().endsWith(".xml")).forEach(files::add); }
        }
      }
      // resources that only existed in dropped folders get a neutral unqualified stand-in,
      // so their ids exist (library code references them) and resolve to something
      StringBuilder ph = new StringBuilder();
      // Example: color/accent defined only in values-v31 becomes <color
      // name="accent">#00000000</color>; if values/ also defines it, nothing is written.
      for (String k : dropped.keySet()) {
        if (kept.containsKey(k)) continue;
        String t = k.substring(0, k.indexOf('/')), n = k.substring(k.indexOf('/') + 1);
        String v = PLACEHOLDER.get(t);
        // Types without a PLACEHOLDER entry, such as a layout file present only in layout-v30, are
        // just reported.
        if (v == null) { System.out.println("AaptPrep: no stand-in for " + d + " " + k); continue; }
        ph.append("  ").append(v.replace("NAME", n)).append('\n');
        placeholders++;
      }
      if (ph.length() > 0) {
        // Added to files so the later macro and styleable passes also see the placeholders.
        Path f = Paths.get(d, "values", "zz_dropped_v3x_standins.xml");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + ph + "</resources>\n");
        files.add(f);
      }
    }
    System.out.println("AaptPrep filter: " + placeholders + " stand-ins for resources only in -v30+ folders");
    // Macros from all files of all dirs are gathered before any rewrite, so a reference can
    // resolve to a macro declared in another file; a later duplicate name replaces the earlier
    // value.
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) {
      Matcher m = MACRO.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    List<String> removed = new ArrayList<>();
    for (Path f : files) {
      String s = Files.readString(f), o = s;
      // Any folder whose name starts with values, e.g. values-night, gets the values rules; all
      // others get the attribute and @id rules.
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      if (values) {
        s = MACRO.matcher(s).replaceAll("");
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = FW_ATTR_FORMAT.matcher(s).replaceAll("<attr name=\"$1\"");
        // Example: <dimen name="w">30%</dimen> becomes <item name="w" type="dimen"
        // format="fraction">30%</item>; a %p suffix is kept.
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        Matcher sm = STYLEABLE.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (sm.find()) {
          String body = sm.group(2);
          Matcher am = FW_ATTR_REF.matcher(body);
          StringBuilder nb = new StringBuilder();
          Set<String> seen = new HashSet<>();
          while (am.find()) {
            // An entry is dropped if its attr is unknown to API 29 or repeats within this
            // styleable; only unknown ones are recorded, e.g. "MyView android:lStar", while a
            // second android:alpha vanishes unrecorded.
            boolean drop = !known.contains(am.group(1)) || !seen.add(am.group(1));
            if (drop && !known.contains(am.group(1))) removed.add(sm.group(1) + " android:" + am.group(1));
            am.appendReplacement(nb, drop ? "" : Matcher.quoteReplacement(am.group()));
          }
          am.appendTail(nb);
          // The body text inside the whole match is swapped for the rebuilt one, and the result is
          // quoted so $ or \ in it stays literal.
          sm.appendReplacement(sb, Matcher.quoteReplacement(sm.group().replace(body, nb.toString())));
        }
        sm.appendTail(sb);
        s = sb.toString();
      } else {
        // In layouts, drawables and other non-values XML, any android:NAME="..." attribute whose
        // NAME is not in known is deleted.
        Matcher xm = XML_ANDROID_ATTR.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (xm.find()) xm.appendReplacement(sb, known.contains(xm.group(1)) ? Matcher.quoteReplacement(xm.group()) : "");
        xm.appendTail(sb);
        s = sb.toString().replace("\"@id/", "\"@+id/");  // aapt1: no forward references to ids
      }
      // Up to five passes let a macro whose value names another macro resolve through five levels;
      // an unknown name is left as it was, so the loop can run all five times.
      for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
        Matcher mm = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (mm.find()) mm.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(mm.group(1), mm.group())));
        mm.appendTail(sb);
        s = sb.toString();
      }
      // Files are rewritten only when changed, so untouched files keep their timestamps.
      if (!s.equals(o)) Files.writeString(f, s);
    }
    // Written even when empty, sorted and deduplicated, because fixr reads it unconditionally.
    Path rec = Paths.get(dirs[0]).toAbsolutePath().getParent().getParent().resolve("removed-attrs.txt");
    Files.write(rec, new TreeSet<>(removed));
    System.out.println("AaptPrep filter: " + files.size() + " xml files, " + macros.size() + " macros inlined, removed: " + new TreeSet<>(removed));
  }

  /** Re-adds removed framework attrs to styleable arrays (sorted) and their index fields. */
  static void fixr(Path gen) throws IOException {
    // Each non-blank line splits into [styleable, android:attr], matching what filter writes.
    Path rec = gen.toAbsolutePath().getParent().getParent().resolve("aapt/removed-attrs.txt");
    List<String[]> removed = Files.readAllLines(rec).stream().filter(l -> !l.isBlank()).map(l -> l.split(" ")).collect(Collectors.toList());
    List<Path> rs;
    // Every R.java under GEN_DIR is edited, and each must declare every recorded styleable, or
    // this throws.
    try (Stream<Path> w = Files.walk(gen)) { rs = w.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
    for (Path r : rs) {
      String s = Files.readString(r);
      for (String[] e : removed) {
        String st = e[0], attr = e[1].replace("android:", "");
        Integer id = NEW_FW_ATTRS.get(attr);
        if (id == null) throw new IllegalStateException("no id known for android:" + attr + " (add it to NEW_FW_ATTRS)");
        Matcher am = Pattern.compile("(public static final int\\[\\] " + st + " = \\{)([^}]*)(\\};)").matcher(s);
        if (!am.find()) throw new IllegalStateException("styleable " + st + " not in " + r);
        List<Integer> ids = new ArrayList<>();
        // Integer.decode parses the hex entries such as 0x0101031f.
        for (String v : am.group(2).split(",")) if (!v.isBlank()) ids.add(Integer.decode(v.trim()));
        // An id already in the array is skipped, so a second run adds nothing for it.
        if (ids.contains(id)) continue;
        int pos = 0;
        while (pos < ids.size() && Integer.compareUnsigned(ids.get(pos), id) < 0) pos++;
        ids.add(pos, id);
        String arr = ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "));
        // Only the text between the braces is replaced; the ids are rewritten as 0x%08x.
        s = s.substring(0, am.start(2)) + "\n            " + arr + "\n        " + s.substring(am.end(2));
        // shift index fields >= pos, add the new one
        Set<String> others = new HashSet<>();
        // Arrays of other styleables whose names start with st_, e.g. MyView_Layout when st is
        // MyView, so their index fields MyView_Layout_x are not shifted.
        Matcher om = Pattern.compile("public static final int\\[\\] (" + st + "_\\w+) = \\{").matcher(s);
        while (om.find()) others.add(om.group(1));
        Matcher fm = Pattern.compile("public static int " + st + "_([A-Za-z0-9_]+)\\s*=\\s*(\\d+);").matcher(s);
        StringBuilder sb = new StringBuilder();
        int last = -1;
        while (fm.find()) {
          String fld = st + "_" + fm.group(1);
          if (others.stream().anyMatch(o -> fld.startsWith(o + "_"))) { fm.appendReplacement(sb, Matcher.quoteReplacement(fm.group())); continue; }
          int v = Integer.parseInt(fm.group(2));
          // Indices at or above pos move up by one: with pos 1, MyView_alpha=0 stays and
          // MyView_color=1 becomes 2.
          fm.appendReplacement(sb, "public static int " + st + "_" + fm.group(1) + "=" + (v >= pos ? v + 1 : v) + ";");
          // last marks the end of the last rewritten field, where the new index field is inserted.
          last = sb.length();
        }
        fm.appendTail(sb);
        if (last < 0) throw new IllegalStateException("no index fields for " + st);
        // The new field follows the STYLEABLE_android_ATTR naming and takes the insertion index.
        sb.insert(last, "\n        public static int " + st + "_android_" + attr + "=" + pos + ";");
        s = sb.toString();
      }
      Path nav = gen.toAbsolutePath().getParent().getParent().resolve("aapt/navigation-names.txt");
      // Only an R with an xml class gets a navigation class; each listed name copies its value
      // from the text following the xml class header.
      if (Files.exists(nav) && s.contains("public static final class xml {")) {
        StringBuilder cls = new StringBuilder("    public static final class navigation {\n");
        for (String n : Files.readAllLines(nav)) {
          Matcher xm = Pattern.compile("public static int " + n + "\\s*=\\s*(0x[0-9a-f]+);").matcher(s.substring(s.indexOf("public static final class xml {")));
          if (xm.find()) cls.append("        public static int ").append(n).append("=").append(xm.group(1)).append(";\n");
        }
        cls.append("    }\n");
        // The class is inserted before the last closing brace in the file, i.e. as a nested class
        // of R.
        int end = s.lastIndexOf('}');
        s = s.substring(0, end) + cls + s.substring(end);
      }
      Files.writeString(r, s);
    }
    System.out.println("AaptPrep fixr: " + rs.size() + " R.java files, re-added " + removed.size() + " styleable entries");
  }

  /**
   * NAME is replaced by the resource name; values are transparent, zero, false or empty.
   */
  static final Map<String, String> PLACEHOLDER = Map.of(
      "color", "<color name=\"NAME\">#00000000</color>",
      "dimen", "<dimen name=\"NAME\">0dp</dimen>",
      "string", "<string name=\"NAME\"></string>",
      "bool", "<bool name=\"NAME\">false</bool>",
      "integer", "<integer name=\"NAME\">0</integer>",
      "drawable", "<drawable name=\"NAME\">#00000000</drawable>",
      "style", "<style name=\"NAME\" parent=\"\"/>");
  /**
   * Groups: 1 the tag, 2 and 4 the attributes before and after name, 3 the name.
   */
  static final Pattern VALUE_RES = Pattern.compile("<(color|dimen|string|bool|integer|drawable|style|attr|item)\\s+([^>]*?)name=\"([^\"]+)\"([^>]*)>");

  /** records "type/name" of the resources a res sub-folder defines */
  static void resources(Path sub, Map<String, String> out) throws IOException {
    // The type is the folder name up to its first dash: values-v31 gives values,
    // drawable-night-v30 gives drawable.
    String dn = sub.getFileName().toString(), type = dn.contains("-") ? dn.substring(0, dn.indexOf('-')) : dn;
    try (Stream<Path> w = Files.list(sub)) {
      for (Path f : w.collect(Collectors.toList())) {
        String fn = f.getFileName().toString();
        if (!type.equals("values")) { out.put(type + "/" + fn.substring(0, fn.indexOf('.')), type); continue; }
        Matcher m = VALUE_RES.matcher(Files.readString(f));
        while (m.find()) {
          String t = m.group(1);
          // An item takes its type attribute from either side of name, e.g. <item type="id"
          // name="x"/> gives id/x; an item without one is skipped.
          if (t.equals("item")) { Matcher tm = Pattern.compile("type=\"(\\w+)\"").matcher(m.group(2) + m.group(4)); if (!tm.find()) continue; t = tm.group(1); }
          out.put(t + "/" + m.group(3), t);
        }
      }
    }
  }

  /**
   * Splits the app R text at each nested class header; each body runs to the next header, and
   * fields are keyed "type name", e.g. "color primary".
   */
  static Map<String, String> appDecl(Path gen, String appPkg) throws IOException {
    String app = Files.readString(gen.resolve(appPkg.replace('.', '/')).resolve("R.java"));
    Map<String, String> decl = new HashMap<>();  // "type name" -> declaration
    Matcher cm = Pattern.compile("public static final class (\\w+) \\{").matcher(app);
    List<int[]> starts = new ArrayList<>(); List<String> types = new ArrayList<>();
    while (cm.find()) { starts.add(new int[]{cm.end()}); types.add(cm.group(1)); }
    for (int i = 0; i < types.size(); i++) {
      String body = app.substring(starts.get(i)[0], i + 1 < types.size() ? starts.get(i + 1)[0] : app.length());
      Matcher fm = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*([^;]+);|public static final int\\[\\] (\\w+) = \\{([^}]*)\\};").matcher(body);
      while (fm.find()) {
        // Int fields are stored without final; array bodies have whitespace collapsed so each
        // declaration fits on one line.
        if (fm.group(1) != null) decl.put(types.get(i) + " " + fm.group(1), "public static int " + fm.group(1) + "=" + fm.group(2) + ";");
        else decl.put(types.get(i) + " " + fm.group(3), "public static final int[] " + fm.group(3) + " = {" + fm.group(4).replaceAll("\\s+", " ") + "};");
      }
    }
    return decl;
  }

  static final Pattern PKG = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE);

  static void rown(Path gen, String appPkg, Path src) throws IOException {
    Map<String, String> decl = appDecl(gen, appPkg);
    Set<String> rPkgs = new TreeSet<>(), brPkgs = new TreeSet<>(), brNames = new TreeSet<>();
    Map<String, Set<String>> used = new TreeMap<>();  // type -> names
    List<Path> files;
    try (Stream<Path> w = Files.walk(src)) { files = w.filter(p -> p.toString().matches(".*\\.(java|kt)$")).collect(Collectors.toList()); }
    for (Path f : files) {
      String t = Files.readString(f);
      Matcher pm = PKG.matcher(t);
      String pkg = pm.find() ? pm.group(1) : "";
      // A file that imports some package's R or BR adds that package and stops counting as a user
      // of its own package's one.
      Matcher im = Pattern.compile("^import\\s+([\\w.]+)\\.(R|BR)\\b;?\\s*$", Pattern.MULTILINE).matcher(t);
      boolean ownR = true, ownBR = true;
      while (im.find()) { (im.group(2).equals("R") ? rPkgs : brPkgs).add(im.group(1)); if (im.group(2).equals("R")) ownR = false; else ownBR = false; }
      // A dot is not a word character, so qualified forms like android.R.id.x are collected too;
      // names the app R lacks get no declaration later.
      Matcher rm = Pattern.compile("(?<!\\w)R\\s*\\.\\s*(\\w+)\\s*\\.\\s*(\\w+)").matcher(t);
      boolean anyR = false;
      while (rm.find()) { anyR = true; used.computeIfAbsent(rm.group(1), k -> new TreeSet<>()).add(rm.group(2)); }
      Matcher bm = Pattern.compile("\\bBR\\.(\\w+)").matcher(t);
      boolean anyBR = false;
      while (bm.find()) { anyBR = true; brNames.add(bm.group(1)); }
      if (anyR && ownR) rPkgs.add(pkg);
      if (anyBR && ownBR) brPkgs.add(pkg);
    }
    int n = 0;
    for (String pkg : rPkgs) {
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      // aapt's app R, any R.java already present (such as rlibs output) and android* packages are
      // never overwritten.
      if (pkg.equals(appPkg) || Files.exists(out) || pkg.startsWith("android")) continue;
      StringBuilder sb = new StringBuilder("/* generated by tools/AaptPrep.java rown: the app's resources this project names */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
      // Each package's R gets every name used anywhere in SRC_DIR, not only those used in that
      // package.
      for (Map.Entry<String, Set<String>> e : used.entrySet()) {
        Set<String> body = new LinkedHashSet<>();
        for (String name : e.getValue()) {
          String d0 = decl.get(e.getKey() + " " + name);
          if (d0 != null) body.add(d0);
          // For a styleable, its index fields are added by prefix match on "styleable NAME_", a
          // scan over all declarations per name.
          if (e.getKey().equals("styleable")) for (Map.Entry<String, String> x : decl.entrySet())
            if (x.getKey().startsWith("styleable " + name + "_")) body.add(x.getValue());
        }
        if (body.isEmpty()) continue;
        sb.append("  public static final class ").append(e.getKey()).append(" {\n");
        for (String d0 : body) sb.append("    ").append(d0).append('\n');
        sb.append("  }\n");
      }
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.append("}\n"));
      n++;
    }
    // _all is removed because it is always emitted first as 0.
    brNames.remove("_all");
    for (String pkg : brPkgs) {
      // Every BR package gets identical content, overwritten each run: sorted names numbered from
      // 1, e.g. {item, viewModel} gives item = 1, viewModel = 2.
      StringBuilder sb = new StringBuilder("/* generated by tools/AaptPrep.java rown: one numbering for every BR */\npackage " + pkg + ";\n\npublic class BR {\n  public static final int _all = 0;\n");
      int id = 1;
      for (String name : brNames) sb.append("  public static final int ").append(name).append(" = ").append(id++).append(";\n");
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("BR.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.append("}\n"));
    }
    System.out.println("AaptPrep rown: " + n + " own R classes, " + brPkgs.size() + " BR classes of " + brNames.size() + " names");
  }

  static void rlibs(Path gen, String appPkg, Path aars) throws IOException {
    Map<String, String> decl = appDecl(gen, appPkg);
    int libs = 0, fields = 0, missing = 0;
    List<Path> dirs;
    try (Stream<Path> l = Files.list(aars)) { dirs = l.sorted().collect(Collectors.toList()); }
    for (Path d : dirs) {
      Path rtxt = d.resolve("R.txt"), man = d.resolve("AndroidManifest.xml");
      // Only AARs with a non-empty R.txt and a manifest are used; the app's own package is skipped
      // below.
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0 || !Files.exists(man)) continue;
      Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
      if (!pm.find() || pm.group(1).equals(appPkg)) continue;
      Map<String, List<String>> byType = new TreeMap<>();
      List<String> miss = new ArrayList<>();
      for (String line : Files.readAllLines(rtxt)) {
        // An R.txt line like "int color primary 0x7f050001" splits into Java type, resource type
        // and name; its value is ignored in favour of the app's.
        String[] f = line.split(" ", 4);
        if (f.length < 3) continue;
        String d0 = decl.get(f[1] + " " + f[2]);
        if (d0 == null) {
          miss.add(f[1] + "/" + f[2]);
          // A symbol the app R lacks becomes an empty int[] or 0, according to the R.txt Java
          // type.
          d0 = f[0].equals("int[]") ? "public static final int[] " + f[2] + " = {};" : "public static int " + f[2] + "=0;";
        }
        // Classes are emitted in type order, while fields keep their R.txt order.
        byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add(d0);
      }
      StringBuilder sb = new StringBuilder("/* generated by tools/AaptPrep.java rlibs from " + d.getFileName() + "/R.txt */\npackage " + pm.group(1) + ";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, List<String>> e : byType.entrySet()) {
        sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
        for (String x : e.getValue()) sb.append("    ").append(x).append('\n');
        sb.append("  }\n");
        fields += e.getValue().size();
      }
      sb.append("}\n");
      // Unlike rown, an existing file is overwritten, so among AARs sharing a package the last in
      // sorted order wins.
      Path out = gen.resolve(pm.group(1).replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb);
      libs++; missing += miss.size();
      // The missing list goes to aapt/ two levels above GEN_DIR, the same directory fixr reads.
      if (!miss.isEmpty()) Files.write(gen.getParent().getParent().resolve("aapt/missing-" + pm.group(1) + ".txt"), miss);
    }
    System.out.println("AaptPrep rlibs: " + libs + " library R classes, " + fields + " fields, " + missing + " absent from the final table (0; see target/aapt/missing-*.txt)");
  }

  static void deleteTree(Path p) throws IOException {
    // Reverse order deletes children before their folder, since Files.delete throws on a non-empty
    // directory.
    try (Stream<Path> w = Files.walk(p)) { for (Path x : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
}
