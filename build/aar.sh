#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aars/{main,test}) onto the class paths and compiles
# the app's resources with Debian's aapt into R classes and target/resources.ap_.
set -euo pipefail
T="$1"; BASE="$(cd "$(dirname "$0")/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
STAMP="$T/aar.stamp"
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
# The build's Java sources: src/main/java less the files that build/left-out.txt names
rm -rf "$T/java-src"; mkdir -p "$T/java-src"
(cd "$BASE/src/main/java" && find . -name '*.java' | sed 's#^\./##' | sort) > "$T/all-sources.txt"
sed -e 's/[[:space:]]*#.*//' -e '/^$/d' "$BASE/build/left-out.txt" | sort > "$T/left-out.txt"
comm -23 "$T/all-sources.txt" "$T/left-out.txt" > "$T/built-sources.txt"
tar -C "$BASE/src/main/java" -cf - -T "$T/built-sources.txt" | tar -C "$T/java-src" -xf -
if [ -f "$STAMP" ] && [ -z "$(find "$T/aars" -newer "$STAMP" -print -quit)" ]; then
  [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" -newer "$T/resources.ap_" -print -quit)" ] && exit 0
  aapt_only=1
fi
if [ -z "${aapt_only:-}" ]; then
rm -rf "$T/aar"; mkdir -p "$T/aar"
unpack() { # $1 aar dir, $2 classes dir
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$T/aar/$(basename "$a" .aar)"; mkdir -p "$d"
    (cd "$d" && jar xf "$a")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$2" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF); fi
    done
  done
}
unpack "$T/aars/main" "$T/classes"
unpack "$T/aars/test" "$T/test-classes"
fi
RES=(); PKGS=()
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ]; then
    # aapt v1 cannot read three aapt2-era idioms: rewrite the unpacked copies
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$EXTRA"
touch "$STAMP"
