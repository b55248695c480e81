#!/usr/bin/env python3
"""The resource step. Usage: aapt.py APP_DIR AARS_DIR TARGET_DIR

Debian's aapt (Android 10's) merges app/src/main/res with each served library's res/ and writes R.java for
the app's package, every package that the code imports an R from and every library package, and the
compiled resources (resources.ap_) that Robolectric reads through com/android/tools/test_config.properties.
The libraries' res is copied under target/ first and rewritten into forms that this aapt reads."""
import os, re, shutil, subprocess, sys

app, aars, target = sys.argv[1:4]
PACKAGE = "com.telvilia.mobile"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
java = os.path.join(app, "src/main/java")
work = os.path.join(target, "aapt")
rdir = os.path.join(target, "generated-sources/r")
shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(rdir, ignore_errors=True)
os.makedirs(rdir)

# Packages whose R the code names, less those whose R stands in the sources.
SRC_PKG = re.compile(r"^\s*package\s+([\w.]+)", re.M)
R_IMPORT = re.compile(r"\bimport\s+([\w.]+)\.R\b(?!\.)")
R_FQN = re.compile(r"\b([a-z]\w*(?:\.\w+)+)\.R\.(?:anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|mipmap|plurals|raw|string|style|styleable|transition|xml)\b")
R_LOCAL = re.compile(r"(?<![\w.])R\.(?:anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|layout|menu|mipmap|plurals|raw|string|style|styleable|xml)\b")
wanted, present = set(), set()
for d, _, names in os.walk(java):
    for n in names:
        if not n.endswith((".java", ".kt")):
            continue
        s = open(os.path.join(d, n), encoding="utf-8", errors="replace").read()
        m = SRC_PKG.search(s)
        pkg = m.group(1) if m else ""
        if n == "R.java":
            present.add(pkg)
        imports = R_IMPORT.findall(s)
        wanted.update(imports)
        wanted.update(R_FQN.findall(s))
        if not imports and R_LOCAL.search(s):
            wanted.add(pkg)

# The libraries' res, rewritten for this aapt.
MANIFEST_PKG = re.compile(r'package="([\w.]+)"')
API = re.compile(r"-v(\d+)(?:-|$)")
macros = {}
fractions = set()
libs = []
for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    base = os.path.join(aars, name)
    manifest = os.path.join(base, "AndroidManifest.xml")
    if not os.path.exists(manifest):
        continue
    m = MANIFEST_PKG.search(open(manifest, encoding="utf-8").read())
    if m:
        wanted.add(m.group(1))
    res = os.path.join(base, "res")
    if os.path.isdir(res) and os.listdir(res):
        libs.append((name, res))

def values_rewrite(s):
    for m in re.finditer(r'<macro name="([\w.]+)">([^<]*)</macro>', s):
        macros[m.group(1)] = m.group(2).strip()
    s = re.sub(r'\s*<macro name="[\w.]+">[^<]*</macro>', "", s)
    s = re.sub(r'<id name="([\w.]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id name="([\w.]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
    for m in re.finditer(r'<dimen name="([\w.]+)">-?[\d.]+%</dimen>', s):
        fractions.add(m.group(1))
    s = re.sub(r'<dimen name="([\w.]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', s)
    def styleable(m):
        body = re.sub(r'<attr\b[^>]*name="android:\w+"[^>]*>', lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), m.group(0))
        if 'name="ColorStateListItem"' in m.group(0):
            body = body.replace('<attr name="android:lStar"/>', '<attr name="lStar"/>')
        return body
    return re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", styleable, s, flags=re.S)

copied = []
for name, res in libs:
    out = os.path.join(work, "libs", name)
    for folder in sorted(os.listdir(res)):
        m = API.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        src_dir, dst_dir = os.path.join(res, folder), os.path.join(out, folder)
        os.makedirs(dst_dir, exist_ok=True)
        for f in os.listdir(src_dir):
            src, dst = os.path.join(src_dir, f), os.path.join(dst_dir, f)
            if f.endswith(".xml"):
                s = open(src, encoding="utf-8").read()
                if folder.startswith("values"):
                    s = values_rewrite(s)
                elif folder.startswith("layout"):
                    s = s.replace('"@id/', '"@+id/')
                open(dst, "w", encoding="utf-8").write(s)
            else:
                shutil.copyfile(src, dst)
    copied.append(out)

# Each @macro/x takes the macro's value; a lib defining lStar in its styleable gets a local attr.
for out in copied:
    for d, _, names in os.walk(out):
        for f in names:
            if f.endswith(".xml"):
                p = os.path.join(d, f)
                s = open(p, encoding="utf-8").read()
                t = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
                t = re.sub(r"@dimen/([\w.]+)", lambda m: "@fraction/" + m.group(1) if m.group(1) in fractions else m.group(0), t)
                if t != s:
                    open(p, "w", encoding="utf-8").write(t)
lstar = os.path.join(work, "libs", "zz-lstar", "values")
os.makedirs(lstar)
open(os.path.join(lstar, "lstar.xml"), "w").write('<resources><attr name="lStar" format="float"/></resources>\n')
copied.append(os.path.dirname(lstar))

wanted -= present
wanted.discard(PACKAGE)
manifest = os.path.join(app, "src/main/AndroidManifest.xml")
apk = os.path.abspath(os.path.join(work, "resources.ap_"))
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-J", rdir, "-M", manifest, "-I", FRAMEWORK, "-F", apk,
       "-S", os.path.join(app, "src/main/res")]
for out in copied:
    cmd += ["-S", out]
if wanted:
    cmd += ["--extra-packages", ":".join(sorted(wanted))]
assets = os.path.join(app, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(r.returncode)

# core 1.7+ reads ColorStateListItem_android_lStar on every colour-state-list inflation.
for d, _, names in os.walk(rdir):
    for f in names:
        if f == "R.java":
            p = os.path.join(d, f)
            s = open(p, encoding="utf-8").read()
            m = re.search(r"public static final int ColorStateListItem_lStar\s*=\s*(\d+);", s)
            if m:
                s = s.replace(m.group(0), m.group(0) + "\n        public static final int ColorStateListItem_android_lStar = " + m.group(1) + ";")
                open(p, "w", encoding="utf-8").write(s)

props = os.path.join(target, "generated-resources/aapt/com/android/tools")
os.makedirs(props, exist_ok=True)
with open(os.path.join(props, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n" % (apk, os.path.abspath(manifest), PACKAGE))
