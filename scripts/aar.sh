#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res/ for aapt), then links the app's
# resources with theirs through Debian's aapt into the R classes and target/resources.ap_,
# and writes Robolectric's test_config.properties.
set -euo pipefail
base=${1:-$(pwd)}
t="$base/target"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar" "$t/generated-sources/r"
sdirs=()
pkgs=()
unpack() { # aar-file, classes-dir
  local name dir
  name=$(basename "$1" .aar)
  dir="$t/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$1" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    touch "$dir/.done"
  fi
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qq -o "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    sdirs+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
  return 0
}
for a in "$t"/aarfiles/*.aar; do [ -f "$a" ] && unpack "$a" "$t/classes"; done
for a in "$t"/aarfiles-test/*.aar; do
  [ -f "$a" ] && [ ! -f "$t/aarfiles/$(basename "$a")" ] && unpack "$a" "$t/test-classes"
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
[ -d "$base/src/main/res" ] && sdirs=(-S "$base/src/main/res" "${sdirs[@]}")
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
  -M "$base/src/main/AndroidManifest.xml" "${sdirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
# com/cn/milezo/patient/Manifest.java is committed code: aapt's copy goes.
rm -f "$t/generated-sources/r/com/cn/milezo/patient/Manifest.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOP
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
EOP
