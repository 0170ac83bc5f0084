#!/usr/bin/env bash
# Build step run by the pom (generate-sources): puts each AAR's classes on the class path
# (target/classes), runs Debian's aapt over the app's and the libraries' resources to make the
# R classes and the compiled resources, and writes the file through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/generated-test-resources/com/android/tools"
res_args=()
packages=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  # AndroidX core is there only for the classes utilcode calls; its resources repeat the
  # support library's and aapt refuses the pair.
  if [ "${name#androidx.core.}" = "$name" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$T/classes/META-INF"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$extra"
base=$(pwd)
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$T/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.jiandandian.supervision.android
PROPS
