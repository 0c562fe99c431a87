#!/usr/bin/env python3
"""Finds the main sources that do not compile yet and writes them as <exclude> lines into pom.xml.

Run after `mvn -o generate-sources` (which makes R and unpacks the AARs) and
`mvn dependency:build-classpath -Dmdep.outputFile=target/cp.txt`:  python3 tools/excludes.py
It compiles src/main/java + stubs (without stubs/gateway) with javac, drops every file that has an
error, and repeats until the rest compiles. Failing stub files are reported, not excluded.
"""
import os, re, shutil, subprocess, sys, tempfile

os.chdir(os.path.dirname(os.path.abspath(__file__)) + "/..")
shutil.rmtree("target/classes/com/obvator", ignore_errors=True)  # app classes of an earlier build
cp = "target/classes:" + open("target/cp.txt").read().strip()
files = set()
for root in ("src/main/java", "stubs", "target/generated-sources/r"):
    for d, _, fs in os.walk(root):
        if d.startswith("stubs/gateway"):
            continue
        files |= {os.path.join(d, f) for f in fs if f.endswith(".java")}
# they compile, but are a _blk version or a second copy of a class the app builds (see README): kept out
UNUSED = ["mvp/model/entity/index/home/HomeItem_blk.java", "mvp/model/entity/index/Banner.java",
          "mvp/model/entity/index/BriefProductModel.java", "mvp/holder/index/PageProductHolder.java"]
files -= {"src/main/java/com/obvator/mall/" + u for u in UNUSED}
out = tempfile.mkdtemp()
while True:
    with open(out + "/files", "w") as f:
        f.write("\n".join(sorted(files)))
    r = subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-Xmaxerrs", "100000",
                        "-XDshould-stop.ifError=FLOW", "-proc:none", "-d", out + "/c", "-cp", cp, "@" + out + "/files"],
                       capture_output=True, text=True)
    bad = {m.group(1) for m in re.finditer(r"^(\S+\.java):\d+: error:", r.stderr, re.M)}
    if not bad:
        break
    stubs = sorted(b for b in bad if b.startswith("stubs"))
    if stubs:
        sys.exit("stub files fail to compile:\n" + "\n".join(stubs) + "\n" + r.stderr[:5000])
    files -= bad
    print(f"{len(bad)} failing, {len(files)} left", file=sys.stderr)
excl = sorted(os.path.relpath(f, "src/main/java") for f in
              ({os.path.join(d, f) for d, _, fs in os.walk("src/main/java") for f in fs if f.endswith(".java")} - files))
pom = open("pom.xml").read()
lines = "".join(f"            <exclude>{e}</exclude>\n" for e in excl)
pom = re.sub(r"(<!-- files that do not compile yet -->\n)(.*?)(          </excludes>)",
             lambda m: m.group(1) + "            <exclude>gateway/**</exclude>\n" + lines + m.group(3), pom, flags=re.S)
open("pom.xml", "w").write(pom)
print(f"{len(excl)} excluded, {len([f for f in files if f.startswith('src')])} compile")
