#!/bin/bash
# Takes the unpacked AARs under $1/aars: puts their classes on the classpaths and
# compiles the app's resources with theirs through Debian's aapt, which writes the
# app's R, each library's R and com.pellaro.stencil.R with the same ids, and the
# resource package that Robolectric loads.
set -e
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/aapt
config=$target/test-classes/com/android/tools
mkdir -p "$target/classes" "$target/test-classes" "$gen" "$config"
resdirs=()
packages=com.pellaro.stencil
for file in "$target"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar=$target/aars/$name/
  if [ ! "${aar}AndroidManifest.xml" -nt "$file" ]; then
    rm -rf "$aar"; unzip -oq "$file" -d "$aar"
    # aapt v1 knows ids declared as <item type="id">, not as <id>.
    [ -d "${aar}res/values" ] && sed -i 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' "${aar}"res/values/*.xml
  fi
  case $name in
    androidx.test*) classes=$target/test-classes ;;
    *) classes=$target/classes ;;
  esac
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -oq "$jar" -d "$classes"
  done
  case $name in
    androidx.test*) continue ;;
  esac
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    resdirs+=(-S "$aar"res)
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
  fi
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")

aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${resdirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$packages" -F "$target/resources.ap_"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.pellaro.digitalcatalogue
PROPS
