#!/usr/bin/env python3
"""Unpacks each AAR that Maven copied, puts its classes in the class output, and makes R for the
app and for each AAR's package, with the resource APK that Robolectric reads, using Debian's aapt.

Debian's aapt is the old aapt, with the framework of API 29. The AARs' res/ were written for aapt2
and newer frameworks, so each is copied with what aapt does not read rewritten: folders for API 30
and later are left out, <id name=".."/> becomes an id item, <macro> entries are put in place of
their @macro/ references, an attribute named twice in one declare-styleable keeps its first entry,
a dimension in percent becomes a fraction item, framework attributes lose the format that they may
not redefine, and an @id/ that a layout names before it declares it becomes @+id/. Framework
attributes that API 29 lacks are left out of styles and layouts; in declare-styleables they become
plain attributes with the same R name (android_X), because the libraries' code reads those fields.
The app's res/ comes first so that it overrides the libraries'.

Usage: scripts/aapt.py <AARs dir> <class output dir> <R source dir> <resource APK>
"""
import os, re, shutil, struct, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
aars, classes, rdir, apk = sys.argv[1:5]


def unpack(aar, dest):
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for name in z.namelist():
                    # Kotlin finds a library's top-level functions through its .kotlin_module file.
                    if not name.startswith("META-INF/") or name.endswith(".kotlin_module"):
                        z.extract(name, classes)
                        if os.path.basename(dest).startswith(JETIFIED) and name.endswith(".class"):
                            jetify(os.path.join(classes, name))


# uCrop 2.2.0 was built on the old support library. Android's build (its Jetifier) points such a
# library at the AndroidX classes; the same is done here for the support classes that it names:
# in its class files' constant pools, and in its layouts (see fix_res).
JETIFIED = ("ucrop-",)
SUPPORT = {
    "android/support/v7/app/AppCompatActivity": "androidx/appcompat/app/AppCompatActivity",
    "android/support/v7/app/ActionBar": "androidx/appcompat/app/ActionBar",
    "android/support/v7/widget/Toolbar": "androidx/appcompat/widget/Toolbar",
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/annotation": "androidx/annotation",
}
SUPPORT_NAME = re.compile(rb"android/support/[\w/$]+")
# Constant pool entry sizes after the tag (Utf8 entries are read by their length).
CP_SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def androidx_name(name):
    for old, new in SUPPORT.items():
        if name == old or name.startswith(old + "/") or name.startswith(old + "$"):
            return new + name[len(old):]
    return name


def jetify(path):
    data = open(path, "rb").read()
    count = struct.unpack(">H", data[8:10])[0]
    out, i, k = [data[:10]], 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = SUPPORT_NAME.sub(lambda m: androidx_name(m.group(0).decode()).encode(), data[i + 3:i + 3 + n])
            out.append(b"\x01" + struct.pack(">H", len(text)) + text)
            i += 3 + n
        else:
            out.append(data[i:i + 1 + CP_SIZES[tag]])
            i += 1 + CP_SIZES[tag]
            k += 1 if tag in (5, 6) else 0
        k += 1
    out.append(data[i:])
    open(path, "wb").write(b"".join(out))


MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
ID_TAG = re.compile(r'<id name="([^"]+)"\s*/>')
STYLEABLE = re.compile(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_NAME = re.compile(r'<attr name="([^"]+)"')


def dedupe_styleable(match):
    seen, out = set(), []
    for part in re.split(r'(?=<attr )', match.group(2)):
        name = ATTR_NAME.match(part)
        if name and name.group(1) in seen:
            continue
        if name:
            seen.add(name.group(1))
        out.append(part)
    return match.group(1) + "".join(out) + match.group(3)


def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+):", dump))


KNOWN = framework_attrs()
NEW_API = re.compile(r"-v(\d+)$")


def unknown(name):
    return name not in KNOWN


def fix_text(text, layout):
    text = re.sub(r'(<attr\b[^>]*name="android:)(\w+)("[^>]*>)',
                  lambda m: '<attr name="android_%s"/>' % m.group(2) if unknown(m.group(2))
                  else re.sub(r'\sformat="[^"]*"', "", m.group(0)), text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                  lambda m: "" if unknown(m.group(1)) else m.group(0), text, flags=re.S)
    text = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: "" if unknown(m.group(1)) else m.group(0), text)
    text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    if layout:
        text = text.replace('"@id/', '"@+id/')
    return text


def fix_res(src, dest):
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    for folder in os.listdir(dest):
        version = NEW_API.search(folder)
        if version and int(version.group(1)) >= 30:
            shutil.rmtree(os.path.join(dest, folder))
    macros = {}
    files = [os.path.join(d, f) for d, _, fs in os.walk(dest) for f in fs if f.endswith(".xml")]
    for path in files:
        text = open(path, encoding="utf-8").read()
        for name, value in MACRO.findall(text):
            macros[name] = value.strip()
    for path in files:
        text = open(path, encoding="utf-8").read()
        fixed = MACRO.sub("", text)
        fixed = ID_TAG.sub(r'<item type="id" name="\1"/>', fixed)
        fixed = STYLEABLE.sub(dedupe_styleable, fixed)
        fixed = fix_text(fixed, os.path.basename(os.path.dirname(path)).startswith("layout"))
        fixed = re.sub(r"(</?)(android\.support\.[\w.]+)", lambda m: m.group(1) + androidx_name(
            m.group(2).replace(".", "/")).replace("/", "."), fixed)
        for _ in range(5):
            fixed = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), fixed)
        if fixed != text:
            open(path, "w", encoding="utf-8").write(fixed)


os.makedirs(classes, exist_ok=True)
os.makedirs(rdir, exist_ok=True)
res_args, packages = ["-S", "src/main/res"], set()
for aar in sorted(f for f in os.listdir(aars) if f.endswith(".aar")):
    path = os.path.join(aars, aar)
    dest = path[:-4]
    if not os.path.isdir(dest) or os.path.getmtime(path) > os.path.getmtime(dest):
        unpack(path, dest)
    manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest)
    if package:
        packages.add(package.group(1))
    res = os.path.join(dest, "res")
    if os.path.isdir(res) and os.listdir(res):
        fixed = dest + "-res"
        if not os.path.isdir(fixed) or os.path.getmtime(path) > os.path.getmtime(fixed):
            fix_res(res, fixed)
        res_args += ["-S", fixed]

# The framework attributes that API 29 lacks, declared once as plain attributes (see fix_text).
newer = set()
for i in range(1, len(res_args), 2):
    if res_args[i] == "src/main/res":
        continue
    for d, _, fs in os.walk(res_args[i]):
        for f in fs:
            if f.endswith(".xml"):
                newer.update(re.findall(r'<attr name="android_(\w+)"/>', open(os.path.join(d, f), encoding="utf-8").read()))
compat = os.path.join(aars, "newer-framework-attrs-res", "values")
os.makedirs(compat, exist_ok=True)
with open(os.path.join(compat, "attrs.xml"), "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name in sorted(newer):
        out.write('    <attr name="android_%s" format="reference|color|float|dimension|integer|string|boolean"/>\n' % name)
    out.write('</resources>\n')
res_args += ["-S", os.path.dirname(compat)]

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", "src/main/AndroidManifest.xml", *res_args, "-I", FRAMEWORK, "-J", rdir, "-F", apk,
       "--extra-packages", ":".join(sorted(packages))]
if os.path.isdir("src/main/assets"):
    cmd += ["-A", "src/main/assets"]
sys.exit(subprocess.call(cmd))
