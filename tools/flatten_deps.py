#!/usr/bin/env python3
"""Flatten Android (AAR) dependency graphs for plain Maven.

Maven cannot consume androidx POMs as they come: they pin siblings with exact
ranges ([2.8.3,2.8.3]) that conflict, and they reference AARs without <type>aar</type>.
This tool walks the POMs itself with Gradle's rule (highest requested version wins,
pins from a json file win over that), learns each artifact's packaging from its POM,
and prints a flat <dependency> list with correct <type> and a *:* exclusion on every
Android artifact, so Maven never walks the broken graph. Non-Android jars (kotlin,
coroutines, guava, ...) are emitted without exclusions: Maven resolves those normally.

usage: flatten_deps.py android-deps.txt android-pins.json [pom.xml]   (no pom.xml: prints the list)
android-deps.txt lines: [test] group:artifact:version   (the direct dependencies)
android-pins.json: {"group" or "group:artifact": "version"}  (forced versions, e.g. to stay on
a version the registry serves, or to align non-Android jars such as kotlinx-coroutines)
Needs python3 and mvn; POMs and .module files come through Maven into ~/.m2 (M2_REPO overrides).
Copy its output between the markers in pom.xml (see RECIPE.md).
"""
import os, re, shutil, subprocess, sys, json, tempfile
import xml.etree.ElementTree as ET
M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
ANDROID_GROUPS = ("androidx.", "com.google.android.", "com.google.firebase", "com.github.bumptech.", "io.appmetrica.",
                  "com.journeyapps", "com.afollestad.", "com.google.maps.", "de.jensklingenberg.", "com.android.", "io.coil-kt.", "com.google.accompanist")
def is_android(g): return g.startswith(ANDROID_GROUPS)

def vkey(v):
    v = v.strip()
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ""))
        else:
            m = re.match(r"([a-z]+)(\d*)", p.lower())
            q = {"alpha": 0, "beta": 1, "rc": 1.5}.get(m.group(1) if m else p, 1.8) if m else 1.8
            out.append((1, q, int(m.group(2)) if m and m.group(2) else 0))
    return out + [(1.9, 0, 0)]

def pom_path(g, a, v): return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def module_path(g, a, v): return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.module")
_no_module = set()

def fetch_poms(gavs, modules=False):
    """Download POMs (and Gradle .module files) in one Maven run (a temporary project whose
    dependencies have type pom / module and a *:* exclusion)."""
    want = [(x, "pom") for x in gavs if not os.path.exists(pom_path(*x))]
    if modules:
        want += [(x, "module") for x in gavs if not os.path.exists(module_path(*x)) and x not in _no_module]
    if not want: return set()
    for x, t in want:
        if t == "module": _no_module.add(x)
    d = tempfile.mkdtemp()
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>"
                   "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                   for (g, a, v), t in want)
    open(f"{d}/pom.xml", "w").write(f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>t</groupId><artifactId>t</artifactId><version>1</version><dependencies>{deps}</dependencies></project>""")
    p = subprocess.run(["mvn", "-B", "-q", "-f", f"{d}/pom.xml", "-Dmaven.repo.local=" + M2, "-fae",
                        "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve", "-Dsilent=true"], capture_output=True, text=True)
    shutil.rmtree(d, ignore_errors=True)
    if modules and p.returncode != 0:
        # one missing .module fails the whole batch: retry the POMs alone
        fetch_poms([x for x, t in want if t == "pom"], modules=False)
    return {x for x in gavs if not os.path.exists(pom_path(*x))}

def read_constraints(g, a, v):
    """Gradle module metadata: dependencyConstraints of the runtime variants (androidx uses them
    to keep sibling artifacts, e.g. all of androidx.lifecycle, at one version)."""
    f = module_path(g, a, v)
    if not os.path.exists(f): return []
    try: d = json.load(open(f))
    except Exception: return []
    out = []
    for var in d.get("variants", []):
        if var.get("attributes", {}).get("org.gradle.usage") != "java-runtime": continue
        for c in var.get("dependencyConstraints", []):
            ver = c.get("version", {})
            vv = ver.get("strictly") or ver.get("requires")
            if vv: out.append((c["group"], c["module"], norm_version(vv)))
    return out

_cache = {}
def read_pom(g, a, v):
    k = (g, a, v)
    if k in _cache: return _cache[k]
    path = pom_path(g, a, v)
    if not os.path.exists(path):
        _cache[k] = None; return None
    root = ET.parse(path).getroot()
    def t(el, name, default=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default
    props = {"project.version": v, "project.groupId": g, "pom.version": v}
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, "")] = (c.text or "").strip()
    parent = root.find(NS + "parent")
    mgmt = {}
    if parent is not None:
        pg, pa, pv = t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version")
        if not os.path.exists(pom_path(pg, pa, pv)): fetch_poms([(pg, pa, pv)])
        pp = read_pom(pg, pa, pv)
        if pp:
            props = {**pp["props"], **props}; mgmt.update(pp["mgmt"])
    def sub(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s: break
            s = s2
        return s
    dm = root.find(NS + "dependencyManagement")
    if dm is not None:
        for d in dm.iter(NS + "dependency"):
            if t(d, "scope") == "import": continue
            mgmt[(sub(t(d, "groupId")), sub(t(d, "artifactId")))] = sub(t(d, "version", ""))
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            dv = sub(t(d, "version", "") or mgmt.get((dg, da), ""))
            scope = t(d, "scope", "compile"); opt = t(d, "optional", "false") == "true"
            excl = [(t(e, "groupId"), t(e, "artifactId")) for e in d.iter(NS + "exclusion")]
            if scope in ("compile", "runtime") and not opt and dv:
                deps.append((dg, da, dv, t(d, "type", "jar"), excl))
    info = {"packaging": t(root, "packaging", "jar"), "deps": deps, "props": props, "mgmt": mgmt}
    _cache[k] = info
    return info

def norm_version(v):
    v = v.strip()
    if v.startswith(("[", "(")):
        lo, _, hi = v.strip("[]()").partition(",")
        return (lo or hi).strip()
    return v

def main():
    seeds = []
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if not line: continue
        scope = "compile"
        if line.startswith("test "): scope, line = "test", line[5:].strip()
        g, a, v = line.split(":")[:3]
        seeds.append((g, a, v, scope))
    pins = json.load(open(sys.argv[2])) if len(sys.argv) > 2 else {}
    def pinned(g, a): return pins.get(f"{g}:{a}") or pins.get(g)
    best = {}      # (g,a) -> version
    scope_of = {}  # (g,a) -> compile/test
    missing = set()
    constraint = {}     # (g,a) -> highest version a dependency constraint asks for
    seeds_extra = []
    for s in ("compile", "test"):
        # fixed point: walk until versions stop changing
        changed = True
        while changed:
            changed = False
            frontier = [(g, a, v) for g, a, v, sc in seeds + seeds_extra if sc == s or (s == "test" and sc == "compile")]
            seen = set()
            while frontier:
                need = []
                for g, a, v in frontier:
                    v = pinned(g, a) or v
                    cur = best.get((g, a))
                    if cur is None or vkey(v) > vkey(cur):
                        best[(g, a)] = v; changed = True
                    if (g, a) not in scope_of or (scope_of[(g, a)] == "test" and s == "compile"):
                        scope_of[(g, a)] = s
                    need.append((g, a, best[(g, a)]))
                missing |= fetch_poms([x for x in need if is_android(x[0])], modules=True)
                nxt = []
                for g, a, v in need:
                    if (g, a, v) in seen or not is_android(g): continue
                    seen.add((g, a, v))
                    info = read_pom(g, a, v)
                    if info is None: missing.add((g, a, v)); continue
                    for dg, da, dv, dt, ex in info["deps"]:
                        nxt.append((dg, da, norm_version(dv)))
                    for cg, ca, cv in read_constraints(g, a, v):
                        if vkey(cv) > vkey(constraint.get((cg, ca), "0")): constraint[(cg, ca)] = cv
                frontier = nxt
            # constraints raise the version of artifacts that are in the graph
            for (cg, ca), cv in constraint.items():
                if (cg, ca) in best and not pinned(cg, ca) and vkey(cv) > vkey(best[(cg, ca)]):
                    best[(cg, ca)] = cv; changed = True
                    seeds_extra.append((cg, ca, cv, s))
            seeds_all = seeds + seeds_extra
    out = []
    for (g, a), v in sorted(best.items()):
        if not is_android(g):
            fetch_poms([(g, a, v)])
            info = read_pom(g, a, v)
            if info and info["packaging"] == "pom":
                continue   # metadata-only (e.g. kotlin-stdlib-common >= 2.0): no jar to put on a class path
            # its Android dependencies are in the flat list already: keep Maven from asking for them as jars
            ex = "".join(f"<exclusion><groupId>{dg}</groupId><artifactId>{da}</artifactId></exclusion>"
                         for dg, da, dv, dt, _ in (info["deps"] if info else []) if is_android(dg))
            out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                       + ('<scope>test</scope>' if scope_of[(g, a)] == "test" else '')
                       + (f'<exclusions>{ex}</exclusions>' if ex else '') + '</dependency>')
            continue
        info = read_pom(g, a, v)
        typ = "aar" if info and info["packaging"] == "aar" else "jar"
        flag = "  <!-- MISSING POM -->" if info is None else ""
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   + (f'<type>{typ}</type>' if typ != "jar" else '')
                   + ('<scope>test</scope>' if scope_of[(g, a)] == "test" else '')
                   + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>' + flag)
    text = "\n".join(out)
    if len(sys.argv) > 3 and sys.argv[3].endswith(".xml"):
        pom = open(sys.argv[3]).read()
        a, b = "<!-- BEGIN flatten_deps -->", "    <!-- END flatten_deps -->"
        i, j = pom.index(a) + len(a), pom.index(b)
        open(sys.argv[3], "w").write(pom[:i] + "\n" + text + "\n" + pom[j:])
        print(f"wrote {len(out)} dependencies into {sys.argv[3]}", file=sys.stderr)
    else:
        print(text)
    final_missing = sorted((g, a, v) for (g, a), v in best.items() if is_android(g) and read_pom(g, a, v) is None)
    if final_missing:
        print("MISSING (no POM served at the chosen version; pin another version):", final_missing, file=sys.stderr)
main()
