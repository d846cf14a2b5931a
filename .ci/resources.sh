#!/usr/bin/env bash
# Build step (called by the pom): unpacks the AARs Maven copied, puts their classes on the class path,
# and runs Debian's aapt over the app's res/ and the AARs' res/ to make R (and R2, ButterKnife style).
# Args: <aars dir> <generated sources dir> <classes dir> <framework-res.apk> <extra packages a:b:c>
set -euo pipefail
aars=$1 gen=$2 classes=$3 framework=$4 extra=$5
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$classes" "$gen"
res_args=(-S "$root/src/main/res")
for scope in main test; do
  [ -d "$aars/$scope" ] || continue
  for aar in "$aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$scope" = test ] && [ -e "$aars/main/$(basename "$aar")" ] && continue
    dir="$aars/unpacked/$scope/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    fi
    out=$classes; [ "$scope" = test ] && out="$(dirname "$classes")/test-aar-classes"
    mkdir -p "$out"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$out" && jar xf "$j" && rm -rf META-INF)
    done
    if [ "$scope" = main ]; then
      [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
      if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        extra="$extra:$pkg"
      fi
    fi
  done
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$(dirname "$classes")/resources.ap_"
# ButterKnife's R2: the same ids under the name R2, for each package that imports one.
for pkg in $(grep -rhoE 'import [a-z.]+\.R2;' "$root/src/main/java" | sed -E 's/import (.*)\.R2;/\1/' | sort -u); do
  d="$gen/${pkg//.//}"
  [ -f "$d/R.java" ] && sed -e 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done
exit 0
