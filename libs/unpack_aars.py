#!/usr/bin/env python3
"""Unpacks each AAR that Maven copied to target/aar-files: the whole AAR to target/aars/<name>/ (res/ and
AndroidManifest.xml for the app's aapt step), its classes.jar and libs/*.jar into target/classes."""
import io, os, sys, zipfile

src, aars, classes = sys.argv[1:4]
for name in sorted(os.listdir(src)):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(aars, name[:-4])
    with zipfile.ZipFile(os.path.join(src, name)) as aar:
        aar.extractall(out)
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if member.endswith(".class") or member.startswith("META-INF/") and member.endswith((".kotlin_module", ".version")):
                            jar.extract(member, classes)
