#!/usr/bin/env bash
# Android steps of the Maven build (pom.xml runs this in generate-sources):
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aars (target/test-aars) and puts
#     their classes on the class path (target/classes, target/test-classes);
#  2. runs Debian's aapt over src/main/res and every AAR's res: R classes with constant ids and
#     target/resources.apk, which Robolectric loads (com/android/tools/test_config.properties);
#  3. copies src/main/java, less the files that pom.xml holds out (HELD_OUT), and stubs/ to target/src,
#     the one source folder the Kotlin and Java compilers read.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=${TARGET:-$base/target}
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aars" "$t/test-aars"

fresh() { # dir-of-aars classes-dir: an AAR gone from the build (another version) takes its classes with it
  local dir
  for dir in "$1"/*/; do
    [ -d "$dir" ] || continue
    if [ ! -f "${dir%/}.aar" ]; then
      rm -rf "$dir" "$2" "$t/aar-classes.list"
      mkdir -p "$2"
    fi
  done
}
fresh "$t/aars" "$t/classes"
fresh "$t/test-aars" "$t/test-classes"

unpack() { # dir-of-aars classes-dir
  local aar name
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=${aar%.aar}
    if [ ! -f "$name/.done" ]; then
      rm -rf "$name" && mkdir -p "$name"
      unzip -qo "$aar" -d "$name"
      touch "$name/.done"
    fi
    [ -f "$2/.unpacked-$(basename "$name")" ] && continue
    for jar in "$name"/classes.jar "$name"/libs/*.jar; do
      [ -e "$jar" ] || continue
      unzip -qo "$jar" -d "$2" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]  # 11: the jar has no META-INF
      # Kotlin finds top-level functions (isVisible, logEvent ...) through the module files
      unzip -qo "$jar" "META-INF/*.kotlin_module" -d "$2" 2>/dev/null || [ $? -eq 11 ]
    done
    touch "$2/.unpacked-$(basename "$name")"
  done
}
# classes of an earlier compile (a file since held out, renamed or deleted) must not stay on the class path
if [ -f "$t/aar-classes.list" ]; then
  (cd "$t/classes" && find . -type f | sort | comm -23 - "$t/aar-classes.list" | xargs -r rm -f)
fi
unpack "$t/aars" "$t/classes"
(cd "$t/classes" && find . -type f | sort > "$t/aar-classes.list")
unpack "$t/test-aars" "$t/test-classes"

# aapt: the app's res first, then each AAR that carries res; --extra-packages gives each its R
res_args=(-S "$base/src/main/res")
packages=at.norvatix.imagepicker:at.norvatix.oss_licenses:eu.syrelio.imageloader
for dir in "$t"/aars/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=":$pkg"
  fi
done
# assets: the app's, then each AAR's (libphonenumber's metadata ...), merged as a Gradle build would
rm -rf "$t/assets" && mkdir -p "$t/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$t/assets/"
for dir in "$t"/aars/*/assets; do [ -d "$dir" ] && cp -rn "$dir/." "$t/assets/"; done
assets=(-A "$t/assets")
rm -rf "$t/gen-r" && mkdir -p "$t/gen-r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/gen-r" --extra-packages "$packages" \
  -F "$t/resources.apk" 2>&1 | grep -v -e 'nothing matches overlay file' -e '^ *$' || true
[ -f "$t/gen-r/com/zenlalia/R.java" ] || { echo "aapt failed" >&2; exit 1; }

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_merged_assets=$t/assets
android_custom_package=com.zenlalia
EOF

# the sources the compilers read
rm -rf "$t/src" && mkdir -p "$t/src"
excludes=()
for pattern in ${HELD_OUT:-}; do excludes+=("--exclude=./$pattern"); done
(cd "$base/src/main/java" && tar cf - "${excludes[@]}" .) | (cd "$t/src" && tar xf -)
for stub in "$base"/stubs/*/; do
  [ -d "$stub" ] && [ "$(basename "$stub")" != backend ] && cp -r "$stub". "$t/src/"
done
cp -r "$t/gen-r/." "$t/src/"
