#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin:copy-dependencies
# has copied every AAR (direct + transitive) to target/aar/<artifactId>-<version>.aar
#   1. AAR classes -> target/classes (javac, kotlinc and surefire all have that dir on their class path)
#   2. aapt: R.java for the app package + the app's module packages + every library package,
#      and the resource apk for Robolectric
#   3. com/android/tools/test_config.properties for Robolectric
set -euo pipefail
base=$1; out=$2
aar=$out/aar
app_pkg=ru.talnotec.guest.taikazan
# R classes the app's own modules import besides the app's
extra_pkgs=(ru.talnotec.guest ru.talnotec.guest.presentation ru.talnotec.guest.core)

# 0. unpack each AAR once (plexus-archiver has no 'aar' unarchiver, so dependency:unpack can't)
ex=$out/aar-exploded
for f in "$aar"/*.aar; do
  d=$ex/$(basename "$f" .aar)
  [ "$d/.done" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$f" 'classes.jar' 'libs/*' 'AndroidManifest.xml' 'res/*' 'assets/*' -d "$d" 2>/dev/null || true
  touch "$d/.done"
done

# 1. classes
mkdir -p "$out/classes"
for j in "$ex"/*/classes.jar "$ex"/*/libs/*.jar; do
  [ -f "$j" ] || continue
  unzip -qo "$j" -d "$out/classes"
done
rm -rf "$out/classes/META-INF/MANIFEST.MF" "$out/classes/module-info.class" "$out/classes/META-INF/versions"

# 2. resources
res_args=()
for d in "$ex"/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$p" ] && extra_pkgs+=("$p")
done
# the libraries' assets (ThreeTenABP's time-zone data) go into the resource apk too
rm -rf "$out/assets"; mkdir -p "$out/assets"
for a in "$ex"/*/assets; do [ -d "$a" ] && cp -r "$a"/. "$out/assets"/; done
pkgs=$(printf '%s\n' "${extra_pkgs[@]}" | sort -u | grep -vx "$app_pkg" | paste -sd:)
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A "$out/assets" \
  --extra-packages "$pkgs" \
  -J "$out/generated-sources/r" \
  -F "$out/resources.ap_"

# 3. Robolectric's build-system API file (keys read by org.robolectric.internal.DefaultManifestFactory)
cfg=$out/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOP
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
EOP
