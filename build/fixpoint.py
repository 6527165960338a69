#!/usr/bin/env python3
"""Developer tool, not run by the build: compiles (mvn compile) and adds every file of
src/main/java that fails to build/excluded.txt, until the build compiles. With --retry, first
takes back every excluded file (but those under '# kept out' comments) and tries them again.
With --protect=LIST, the files named in LIST (one path prefix a line) are never excluded: when
only they fail, their errors are printed to be mended by hand.
The compiler output of each round goes to target/fixpoint-<round>.log."""
import re, subprocess, sys

EXCL = "build/excluded.txt"
PAT = re.compile(r"^\[ERROR\] (?:file://)?\S*?/target/app-src/(\S+?\.(?:kt|java))(?::\d+:\d+|:\[\d+,\d+\])")

def read():
    return open(EXCL).read().splitlines()

def write(lines):
    open(EXCL, "w").write("\n".join(lines) + "\n")

def main():
    args = [a for a in sys.argv[1:] if not a.startswith("--")]
    prot = [l.strip() for a in sys.argv[1:] if a.startswith("--protect=")
            for l in open(a.split("=", 1)[1]) if l.strip()]
    lines = read()
    if "--retry" in sys.argv:
        keep, seen_marker = [], False
        for l in lines:
            if l.startswith("# kept out"):
                seen_marker = True
            if seen_marker or l.startswith("#") or not l.strip():
                keep.append(l)
        lines = keep
        write(lines)
    for rnd in range(1, 60):
        out = subprocess.run(["mvn", "-B", "-o", "-q", "compile"] + args, capture_output=True, text=True).stdout
        open(f"target/fixpoint-{rnd}.log", "w").write(out)
        bad = sorted({m.group(1) for m in map(PAT.match, out.splitlines()) if m})
        if not bad:
            if "BUILD FAILURE" in out or "[ERROR]" in out:
                print(out[-3000:]); sys.exit(1)
            print(f"round {rnd}: compiles"); return
        held = [b for b in bad if any(b.startswith(p) for p in prot)]
        bad = [b for b in bad if b not in held]
        print(f"round {rnd}: {len(bad)} files fail, {len(held)} protected", flush=True)
        if not bad:
            print("\n".join(sorted({l for l in out.splitlines() if l.startswith("[ERROR]") and "app-src/" in l})))
            sys.exit(2)
        lines = read()
        have = {l.split("#")[0].strip() for l in lines}
        idx = next((i for i, l in enumerate(lines) if l.startswith("# kept out")), len(lines))
        lines[idx:idx] = [b for b in bad if b not in have]
        write(lines)

main()
