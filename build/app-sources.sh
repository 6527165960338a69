#!/bin/bash
# Called by Maven (antrun, generate-sources) as: app-sources.sh BASEDIR TARGETDIR
# Links every file of src/main/java into TARGETDIR/app-src, less those that build/excluded.txt names
# (paths relative to src/main/java; '#' starts a comment). Both compilers read TARGETDIR/app-src.
set -euo pipefail
BASE=$1
OUT=$2/app-src
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort > "$2/app-src.all"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASE/build/excluded.txt" | sort -u > "$2/app-src.excluded"
comm -23 "$2/app-src.all" "$2/app-src.excluded" | while read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"
  ln -s "$BASE/src/main/java/$f" "$OUT/$f"
done
echo "app-sources: $(comm -23 "$2/app-src.all" "$2/app-src.excluded" | wc -l) of $(wc -l < "$2/app-src.all") files in the build"
