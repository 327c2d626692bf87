#!/usr/bin/env bash
# usage: tools/aapt-gen.sh SRC_MAIN_DIR TARGET_DIR AAR_DIR
# Runs Debian's aapt (v1) over the app's res/ plus every unpacked AAR's res/
# (filtered for API-29 framework-res.apk), writes R.java for the app package and
# every library package (non-final ids), the resources APK and Robolectric's
# test_config.properties.
set -euo pipefail
main=$(cd "$1" && pwd); mkdir -p "$2"; target=$(cd "$2" && pwd); aars=$(cd "$3" && pwd)
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
out=$target/aapt; gen=$target/generated-sources/r
rm -rf "$out" "$gen"; mkdir -p "$out/res" "$gen"
# app res: copied; res/navigation/*.xml -> res/xml/ (aapt1 knows no 'navigation' type;
# AaptPrep fixr then adds R.navigation.* aliases of the R.xml.* ids)
cp -r "$main/res" "$out/app-res"
if [ -d "$out/app-res/navigation" ]; then
  mkdir -p "$out/app-res/xml"
  for f in "$out/app-res/navigation"/*.xml; do b=$(basename "$f" .xml); mv "$f" "$out/app-res/xml/"; echo "$b" >> "$out/navigation-names.txt"; done
  rmdir "$out/app-res/navigation"
  # the copies' @navigation/NAME references (app:navGraph in layouts) then name the moved file
  grep -rlF '@navigation/' "$out/app-res" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
resargs=(-S "$out/app-res"); pkgs=()
for d in "$aars"/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  cp -r "$d/res" "$out/res/$n"
  resargs+=(-S "$out/res/$n"); pkgs+=("$pkg")
done
here=$(cd "$(dirname "$0")" && pwd)
aapt dump resources "$fw" | grep -oE 'android:attr/[A-Za-z_]+' | sed 's#attr/##' | sort -u > "$out/fw-attrs.txt"
java "$here/AaptPrep.java" filter "$out/fw-attrs.txt" "$out"/res/* "$out/app-res"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$main/AndroidManifest.xml" -I "$fw" "${resargs[@]}" \
  -J "$gen" -F "$out/resources.ap_" \
  ${R_EXTRA_PACKAGES:+--extra-packages "$(IFS=:; echo "${pkgs[*]}")"}
java "$here/AaptPrep.java" fixr "$gen"
apppkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$main/AndroidManifest.xml" | head -1)
[ -n "${R_EXTRA_PACKAGES:-}" ] || java "$here/AaptPrep.java" rlibs "$gen" "$apppkg" "$aars"
java "$here/AaptPrep.java" rown "$gen" "$apppkg" "$target/src-main"
# Robolectric (binary resources) reads this from the test class path
tc=$target/test-classes/com/android/tools
mkdir -p "$tc"
cat > "$tc/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$apppkg
PROPS
