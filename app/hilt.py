#!/usr/bin/env python3
"""The Hilt root-component step. Usage: hilt.py CLASSES_DIR SOURCE_DIR OUT_DIR CLASSPATH

Runs after the first javac. From the compiled classes it writes, under OUT_DIR, the metadata sources that
Hilt's root processing reads (the first commit holds none): one hilt_aggregated_deps._<fqn> per @InstallIn
module or entry point, one aggregatedroot.codegen._<fqn> for the @HiltAndroidApp application, and one
<App>_ComponentTreeDeps naming the root, the define-component deps and every aggregated dep (those of the
jars on CLASSPATH included). It copies Hilt_<App>.java beside them from SOURCE_DIR; the second javac
compiles OUT_DIR with hilt-compiler and dagger-compiler, which write <App>_HiltComponents and
Dagger<App>_HiltComponents_SingletonC from the compiled factories, injectors and modules as they are.
With no @HiltAndroidApp class among the compiled classes OUT_DIR stays empty."""
import os, shutil, struct, sys, zipfile

classes, sources, out, classpath = sys.argv[1:5]
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)

INSTALL_IN = "Ldagger/hilt/InstallIn;"
APP = "Ldagger/hilt/android/HiltAndroidApp;"
MODULE = "Ldagger/Module;"
ENTRY_POINTS = {"Ldagger/hilt/EntryPoint;": "entryPoints", "Ldagger/hilt/internal/GeneratedEntryPoint;": "entryPoints",
                "Ldagger/hilt/internal/ComponentEntryPoint;": "componentEntryPoints"}
# Packages of the metadata classes that jars bring (Hilt's own modules, entry points and components).
AGGREGATED = "hilt_aggregated_deps/"
DEFINE = "dagger/hilt/processor/internal/definecomponent/codegen/"
ALIAS = "dagger/hilt/processor/internal/aliasof/codegen/"
EARLY = "dagger/hilt/android/internal/earlyentrypoint/codegen/"


def read_class(data):
    """The class's canonical name, package and class-level annotations (visible and invisible:
    @InstallIn and the entry-point annotations are CLASS-retained) as {descriptor: {member: value}}."""
    cp = [None]
    pos, count = 10, struct.unpack_from(">H", data, 8)[0]
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack_from(">H", data, pos + 1)[0]
            cp.append(data[pos + 3:pos + 3 + n].decode("utf-8", "replace"))
            pos += 3 + n
        elif tag in (7, 8, 16, 19, 20):
            cp.append(struct.unpack_from(">H", data, pos + 1)[0])
            pos += 3
        elif tag == 15:
            cp.append(None)
            pos += 4
        elif tag in (5, 6):
            cp += [None, None]
            pos += 9
            i += 1
        else:
            cp.append(None)
            pos += 5
        i += 1
    access, this = struct.unpack_from(">HH", data, pos)
    pos += 6
    pos += 2 + 2 * struct.unpack_from(">H", data, pos)[0]
    for _ in range(2):  # fields, methods
        n = struct.unpack_from(">H", data, pos)[0]
        pos += 2
        for _ in range(n):
            attrs = struct.unpack_from(">H", data, pos + 6)[0]
            pos += 8
            for _ in range(attrs):
                pos += 6 + struct.unpack_from(">I", data, pos + 2)[0]

    def value(p):
        tag = chr(data[p])
        if tag in "BCDFIJSZs":
            return cp[struct.unpack_from(">H", data, p + 1)[0]], p + 3
        if tag == "e":
            return cp[struct.unpack_from(">H", data, p + 3)[0]], p + 5
        if tag == "c":
            return cp[struct.unpack_from(">H", data, p + 1)[0]], p + 3
        if tag == "@":
            return annotation(p + 1)[1:]
        n = struct.unpack_from(">H", data, p + 1)[0]
        p, items = p + 3, []
        for _ in range(n):
            v, p = value(p)
            items.append(v)
        return items, p

    def annotation(p):
        kind, pairs = struct.unpack_from(">HH", data, p)
        p, members = p + 4, {}
        for _ in range(pairs):
            name = cp[struct.unpack_from(">H", data, p)[0]]
            members[name], p = value(p + 2)
        return cp[kind], members, p

    annotations, inner = {}, {}
    n = struct.unpack_from(">H", data, pos)[0]
    pos += 2
    for _ in range(n):
        name = cp[struct.unpack_from(">H", data, pos)[0]]
        length = struct.unpack_from(">I", data, pos + 2)[0]
        p = pos + 6
        if name in ("RuntimeVisibleAnnotations", "RuntimeInvisibleAnnotations"):
            p += 2
            for _ in range(struct.unpack_from(">H", data, pos + 6)[0]):
                kind, members, p = annotation(p)
                annotations[kind] = members
        elif name == "InnerClasses":
            for k in range(struct.unpack_from(">H", data, p)[0]):
                ic, oc, nm, _ = struct.unpack_from(">HHHH", data, p + 2 + 8 * k)
                if oc and nm:
                    inner[cp[cp[ic]]] = (cp[cp[oc]], cp[nm])
        pos += 6 + length

    def canonical(binary):
        if binary in inner:
            outer, simple = inner[binary]
            return canonical(outer) + "." + simple
        return binary.replace("/", ".")

    binary = cp[cp[this]]
    return canonical(binary), binary.rpartition("/")[0].replace("/", "."), annotations


def component(descriptor):
    return descriptor[1:-1].replace("/", ".").replace("$", ".")


def nest(fqn, pkg):
    return fqn[len(pkg) + 1:] if pkg else fqn


# The program's own classes: only those that name a Hilt annotation are read in full.
app, deps = None, {}
for d, _, names in os.walk(classes):
    for n in names:
        if not n.endswith(".class"):
            continue
        with open(os.path.join(d, n), "rb") as f:
            data = f.read()
        if INSTALL_IN.encode() not in data and APP.encode() not in data:
            continue
        fqn, pkg, annotations = read_class(data)
        if APP in annotations:
            if app:
                sys.exit("hilt.py: more than one @HiltAndroidApp class: %s, %s" % (app[0], fqn))
            app = (fqn, pkg)
        if INSTALL_IN not in annotations:
            continue
        kind = "modules" if MODULE in annotations else next((ENTRY_POINTS[a] for a in ENTRY_POINTS if a in annotations), None)
        if kind:
            deps[fqn] = (pkg, kind, [component(c) for c in annotations[INSTALL_IN].get("value", [])])
        else:
            print("hilt.py: %s has @InstallIn but is no @Module or entry point; left out" % fqn)

if app is None:
    print("hilt.py: no @HiltAndroidApp class among the compiled classes; nothing to do")
    sys.exit(0)

# A module or entry point that has a HiltWrapper_ beside it (Hilt's public wrapper, which installs it)
# joins through the wrapper only, as in Hilt's own metadata.
for fqn in [f for f, (pkg, _, _) in deps.items()
            if (pkg + "." if pkg else "") + "HiltWrapper_" + nest(f, pkg).replace(".", "_") in deps]:
    del deps[fqn]


def write(path, text):
    path = os.path.join(out, path)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def strings(items):
    return "{" + ", ".join('"%s"' % i for i in items) + "}"


aggregated = []
for fqn, (pkg, kind, components) in sorted(deps.items()):
    simple = "_" + fqn.replace(".", "_")
    aggregated.append("hilt_aggregated_deps." + simple)
    write("hilt_aggregated_deps/%s.java" % simple,
          "package hilt_aggregated_deps;\n\n"
          "@dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps(\n"
          "    components = %s,\n    %s = \"%s\"\n)\npublic class %s {\n}\n"
          % (strings(components), kind, fqn, simple))

# The metadata classes that the jars bring.
found = {AGGREGATED: [], DEFINE: [], ALIAS: [], EARLY: []}
real_classes = os.path.realpath(classes)
for entry in classpath.split(os.pathsep):
    if not entry or os.path.realpath(entry) == real_classes:
        continue
    if os.path.isdir(entry):
        names = [os.path.relpath(os.path.join(d, n), entry).replace(os.sep, "/")
                 for d, _, ns in os.walk(entry) for n in ns]
    elif entry.endswith(".jar") and os.path.isfile(entry):
        with zipfile.ZipFile(entry) as z:
            names = z.namelist()
    else:
        continue
    for name in names:
        for prefix in found:
            if name.startswith(prefix) and name.endswith(".class") and "/" not in name[len(prefix):] and "$" not in name:
                found[prefix].append(name[:-6].replace("/", "."))
aggregated += sorted(set(found[AGGREGATED]))

fqn, pkg = app
simple_names = nest(fqn, pkg).split(".")
root = "_" + fqn.replace(".", "_")
write("dagger/hilt/internal/aggregatedroot/codegen/%s.java" % root,
      "package dagger.hilt.internal.aggregatedroot.codegen;\n\n"
      "@dagger.hilt.internal.aggregatedroot.AggregatedRoot(\n"
      "    root = \"%s\",\n    rootPackage = \"%s\",\n    rootSimpleNames = %s,\n"
      "    originatingRoot = \"%s\",\n    originatingRootPackage = \"%s\",\n    originatingRootSimpleNames = %s,\n"
      "    rootAnnotation = dagger.hilt.android.HiltAndroidApp.class\n)\npublic class %s {\n}\n"
      % (fqn, pkg, strings(simple_names), fqn, pkg, strings(simple_names), root))


def classes_of(items):
    return "{" + ",".join("\n        %s.class" % i for i in items) + "}"


tree = "_".join(simple_names) + "_ComponentTreeDeps"
write(os.path.join(pkg.replace(".", "/"), tree + ".java"),
      ("package %s;\n\n" % pkg if pkg else "") +
      "@dagger.hilt.internal.componenttreedeps.ComponentTreeDeps(\n"
      "    rootDeps = dagger.hilt.internal.aggregatedroot.codegen.%s.class,\n"
      "    defineComponentDeps = %s,\n    aliasOfDeps = %s,\n    aggregatedDeps = %s,\n    earlyEntryPointDeps = %s\n)\n"
      "public final class %s {\n}\n"
      % (root, classes_of(sorted(set(found[DEFINE]))), classes_of(sorted(set(found[ALIAS]))), classes_of(aggregated),
         classes_of(sorted(set(found[EARLY]))), tree))

# Hilt_<App>.java, left out of the first javac, is compiled here with the component it builds.
hilt_source = os.path.join(sources, pkg.replace(".", "/"), "Hilt_%s.java" % "_".join(simple_names))
if os.path.exists(hilt_source):
    write(os.path.join(pkg.replace(".", "/"), os.path.basename(hilt_source)), open(hilt_source, encoding="utf-8").read())
print("hilt.py: root %s, %d aggregated deps (%d of the program's)" % (fqn, len(aggregated), len(deps)))
