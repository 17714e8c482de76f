#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs and the viewpagerindicator apklib
# that Maven copied to target/aars, makes R with Debian's aapt from src/main/res and the AARs'
# resources, and writes the config through which Robolectric finds the manifest and resources.
set -euo pipefail
framework_res=$1
cd "$(dirname "$0")/.."
top=$PWD
t=target
rm -rf "$t/aar" "$t/apklib" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/apklib" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

extract_jar() { # jar, folder; a jar that holds only META-INF makes unzip exit 11
  unzip -q -o "$1" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]
}

res=(-S src/main/res)
packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  unzip -q -o "$aar" -d "$dir"
  out=$t/classes
  case $name in androidx.*) out=$t/test-classes ;; esac
  [ -f "$dir/classes.jar" ] && extract_jar "$dir/classes.jar" "$out"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && extract_jar "$jar" "$out"; done
  if [ "$out" = "$t/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for apklib in "$t"/aars/*.apklib; do
  unzip -q -o "$apklib" -d "$t/apklib"
  # Only the circle indicator is used; the rest of the library doesn't compile against API 35.
  find "$t/apklib/src" -name '*.java' ! -name CirclePageIndicator.java ! -name PageIndicator.java -delete
  res+=(-S "$t/apklib/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/apklib/AndroidManifest.xml" | head -n 1)")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
  "${res[@]}" "${assets[@]}" -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$t/resources.ap_
android_custom_package=com.syranor.app
PROPS
