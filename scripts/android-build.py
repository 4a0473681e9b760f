#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

- Puts each AAR's classes on the class path: target/classes (main) and target/test-classes (test).
- Merges the AARs' manifests into src/main/AndroidManifest.xml: target/AndroidManifest.xml.
- Links the resources of the app, of the hlibs stand-in and of the AARs with Debian's aapt against
  framework-res.apk: target/resources.ap_ (loaded by Robolectric) and every library's R class.
  The app's own R is the checked-in src/main/java/com/zalroria/notificationlog/R.java.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

APP_PACKAGE = "com.zalroria.notificationlog"
ANDROID = "http://schemas.android.com/apk/res/android"
NAME = "{%s}name" % ANDROID
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TARGET = "target"


def unpack(aar_dir, classes_dir):
    """Unpacks every AAR once; returns [(manifest path, res dir or None)]."""
    libs = []
    for aar in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        out = os.path.join(TARGET, "aar-unpacked", aar[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
                z.extractall(out)
            rewrite_resources(os.path.join(out, "res"))
        jars = [os.path.join(out, "classes.jar")]
        libs_dir = os.path.join(out, "libs")
        if os.path.isdir(libs_dir):
            jars += [os.path.join(libs_dir, j) for j in os.listdir(libs_dir) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                extract_classes(jar, classes_dir)
        res = os.path.join(out, "res")
        libs.append((os.path.join(out, "AndroidManifest.xml"), res if os.path.isdir(res) else None))
    return libs


def extract_classes(jar, classes_dir):
    with zipfile.ZipFile(jar) as z:
        for entry in z.infolist():
            if entry.is_dir():
                continue
            dest = os.path.join(classes_dir, entry.filename)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            data = z.read(entry)
            if entry.filename.startswith("META-INF/services/") and os.path.exists(dest):
                with open(dest, "rb") as f:
                    old = f.read()
                if data not in old:
                    data = old.rstrip(b"\n") + b"\n" + data
            with open(dest, "wb") as f:
                f.write(data)


def rewrite_resources(res):
    """What aapt 1 and API 29 framework resources reject in library resources."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) >= 31:
            shutil.rmtree(os.path.join(res, d))
            continue
        for name in os.listdir(os.path.join(res, d)):
            path = os.path.join(res, d, name)
            if not name.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
            new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            if d.startswith("layout"):
                new = re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


def merge_manifest(libs):
    ET.register_namespace("android", ANDROID)
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    tree = ET.parse("src/main/AndroidManifest.xml")
    root = tree.getroot()
    app = root.find("application")
    by_name = {c.get(NAME): c for c in app}
    permissions = {p.get(NAME) for p in root.findall("uses-permission")}
    packages = []
    for manifest, _ in libs:
        lib = ET.parse(manifest).getroot()
        packages.append(lib.get("package"))
        for perm in lib.findall("uses-permission"):
            if perm.get(NAME) not in permissions:
                permissions.add(perm.get(NAME))
                root.insert(0, perm)
        lib_app = lib.find("application")
        for child in lib_app if lib_app is not None else []:
            name = child.get(NAME)
            if name in by_name:  # the same component in several libraries: its meta-data joins
                known = {m.get(NAME) for m in by_name[name]}
                by_name[name].extend(m for m in child if m.get(NAME) not in known)
            else:
                by_name[name] = child
                app.append(child)
    text = ET.tostring(root, encoding="unicode").replace("${applicationId}", APP_PACKAGE)
    with open(os.path.join(TARGET, "AndroidManifest.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n' + text)
    return packages


def link(libs, packages):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = ["miveren.hlibs"] + [p for p in dict.fromkeys(packages) if p and p != APP_PACKAGE]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(TARGET, "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", "src/main/res", "-S", "stubs/hlibs/res"]
    for _, res in libs:
        if res:
            cmd += ["-S", res]
    cmd += ["--extra-packages", ":".join(extra), "-J", gen, "-F", os.path.join(TARGET, "resources.ap_"),
            "--output-text-symbols", TARGET]
    subprocess.run(cmd, check=True)
    os.remove(os.path.join(gen, *APP_PACKAGE.split("."), "R.java"))
    sources = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", os.path.join(TARGET, "classes")] + sources,
                   check=True)


def main():
    os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
    for d in ("classes", "test-classes"):
        os.makedirs(os.path.join(TARGET, d), exist_ok=True)
    libs = unpack(os.path.join(TARGET, "aar", "main"), os.path.join(TARGET, "classes"))
    unpack(os.path.join(TARGET, "aar", "test"), os.path.join(TARGET, "test-classes"))
    link(libs, merge_manifest(libs))


if __name__ == "__main__":
    sys.exit(main())
