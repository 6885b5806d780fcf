#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs.
#  - unzips each AAR; its classes.jar and libs/*.jar are extracted into target/classes
#    (test-scope AARs, e.g. androidx.test:monitor, into target/test-classes), because
#    Maven puts no AAR on a class path;
#  - compiles src/main/res together with every AAR's res/ with aapt into
#    target/generated-sources/r (R.java for the app package and each library package)
#    and target/android/resources.ap_ (read by Robolectric, see test_config.properties).
# Needs: apt-get install -y aapt android-framework-res
set -euo pipefail
basedir="$1"; target="$2"
aars="$target/aar"
gen="$target/generated-sources/r"
out="$target/android"
fw=/usr/share/android-framework-res/framework-res.apk

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$gen" "$out" "$aars"
mkdir -p "$target/classes" "$target/test-classes" "$gen" "$out" "$aars"

res_args=(-S "$basedir/src/main/res")
pkgs=()
for a in "$target"/aar-files/*.aar "$target"/test-aar-files/*.aar; do
  [ -f "$a" ] || continue
  d="$aars/$(basename "$a" .aar)"
  mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  case "$a" in */test-aar-files/*) dest="$target/test-classes";; *) dest="$target/classes";; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x META-INF/MANIFEST.MF -d "$dest" 2>/dev/null
  done
  if [ "$dest" = "$target/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
asset_args=()
[ -d "$basedir/src/main/assets" ] && asset_args=(-A "$basedir/src/main/assets")
pkgs+=(pl.zennero.androidwidgets)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$fw" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$out/resources.ap_"
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs; R for pl.zennero.lookover + $extra"
