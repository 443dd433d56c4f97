#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes into target/classes,
# links src/main/res with the AARs' res against the framework with Debian's aapt, writes the R classes
# (the app's package, every package listed in build/r-packages.txt and each AAR's package) and the
# resource table that Robolectric loads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

packages=()
resdirs=(-S "$base/src/main/res")
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  fi
  if [ ! -e "$dir/.classes-copied" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes" >/dev/null 2>&1 || [ $? -eq 11 ]; fi
    done
    touch "$dir/.classes-copied"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt reads <item type="id"> but not the short <id> tag of newer AARs (lifecycle 2.3, savedstate 1.1)
    grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g' || true
    resdirs+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
while read -r pkg; do
  case $pkg in ''|'#'*) ;; *) packages+=("$pkg") ;; esac
done < "$base/build/r-packages.txt"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra" 2>&1 \
  | { grep -v 'libpng warning' || true; }
[ "${PIPESTATUS[0]}" -eq 0 ]

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.eldero.android.product
PROPS
