#!/usr/bin/env bash
# Android side of the Maven build; pom.xml runs it (exec-maven-plugin, generate-sources) after
# maven-dependency-plugin has copied the AARs to target/aars and target/test-aars.
#
#  1. each AAR in target/aars: classes.jar and libs/*.jar -> target/classes,
#     res/ -> target/aapt/<aar>.zip (aapt2 compile)
#     each AAR in target/test-aars (androidx.test): classes -> target/test-classes
#  2. src/main/res -> target/aapt/app.zip (aapt2 compile)
#  3. aapt2 link -> target/resources.ap_, target/R.txt and R.java for the app's package and for
#     every AAR package (target/generated-sources/r); src/main/stable-ids.txt pins ids if present
#  4. target/AndroidManifest.xml and target/test-classes/com/android/tools/test_config.properties
#     (how Robolectric finds the manifest and the resource apk)
#
# Each step is skipped when its inputs are unchanged, so a rebuild costs well under a second.
# Usage: prepare-android.sh [project dir]   (env: AAPT2, ANDROID_FRAMEWORK_RES)
set -euo pipefail

BASE=$(cd "${1:-$(dirname "$0")/..}" && pwd)
cd "$BASE"
AAPT2=${AAPT2:-aapt2}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=$BASE/target
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
STABLE_IDS=$BASE/src/main/stable-ids.txt
R_OUT=$T/generated-sources/r

command -v "$AAPT2" >/dev/null || { echo "prepare-android: $AAPT2 not found (apt-get install aapt)" >&2; exit 1; }
[[ -f $FRAMEWORK_RES ]] || { echo "prepare-android: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }
[[ -f $MANIFEST ]] || { echo "prepare-android: $MANIFEST missing" >&2; exit 1; }

mkdir -p "$T/aar" "$T/aapt" "$T/classes" "$T/test-classes" "$R_OUT"

# value of package="..." in an AndroidManifest.xml
manifest_package() { grep -o 'package="[^"]*"' "$1" | head -n1 | cut -d'"' -f2; }
# fingerprint of a directory tree (names, sizes, times); empty when absent
tree_sum() { [[ -d $1 ]] && find "$1" -type f -printf '%P %s %T@\n' | LC_ALL=C sort | md5sum | cut -c1-32 || true; }
# write $2 to file $1 only when it differs (keeps mtimes stable)
write_if_changed() { if [[ ! -f $1 ]] || [[ "$(cat "$1")" != "$2" ]]; then printf '%s\n' "$2" >"$1"; fi; }

# unpack_aar AAR CLASSES_DIR WITH_RES: unpack once per AAR content, then make sure its classes are in
# CLASSES_DIR (checked through one of its class files, so a wiped target/classes is refilled).
EXTRA_PACKAGES=()
LIB_ZIPS=()
unpack_aar() {
  local aar=$1 classes=$2 with_res=$3 name dir sum
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  sum=$(md5sum <"$aar" | cut -c1-32)
  if [[ ! -f $dir/.sum || "$(cat "$dir/.sum")" != "$sum" ]]; then
    rm -rf "$dir" "$T/aapt/$name.zip"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    echo "$sum" >"$dir/.sum"
  fi
  local jar probe
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [[ -f $jar ]] || continue
    probe=$(unzip -Z1 "$jar" | grep -m1 '\.class$' || true)
    if [[ -n $probe && ! -f $classes/$probe ]] || [[ $jar -nt $dir/.sum ]]; then
      unzip -q -o "$jar" -d "$classes"
      rm -f "$classes/META-INF/MANIFEST.MF"
    fi
  done
  [[ $with_res == yes ]] || return 0
  if [[ -d $dir/res ]] && [[ -n $(find "$dir/res" -type f -print -quit) ]]; then
    if [[ ! -f $T/aapt/$name.zip ]]; then
      "$AAPT2" compile --dir "$dir/res" -o "$T/aapt/$name.zip"
    fi
    LIB_ZIPS+=("$T/aapt/$name.zip")
  fi
  # an R class is needed for every library with resources of its own or of its dependencies
  if [[ -s $dir/R.txt || -d $dir/res ]] && [[ -f $dir/AndroidManifest.xml ]]; then
    EXTRA_PACKAGES+=("$(manifest_package "$dir/AndroidManifest.xml")")
  fi
}

shopt -s nullglob
AARS=("$T"/aars/*.aar)
TEST_AARS=("$T"/test-aars/*.aar)
for aar in "${AARS[@]}"; do unpack_aar "$aar" "$T/classes" yes; done
for aar in "${TEST_AARS[@]}"; do unpack_aar "$aar" "$T/test-classes" no; done

# --- app resources
APP_PACKAGE=$(manifest_package "$MANIFEST")
[[ -n $APP_PACKAGE ]] || { echo "prepare-android: $MANIFEST needs package=\"...\" on <manifest>" >&2; exit 1; }
APP_ZIP=$T/aapt/app.zip
app_sum=$(tree_sum "$RES")
if [[ -n $app_sum ]]; then
  if [[ ! -f $APP_ZIP || ! -f $T/aapt/app.sum || "$(cat "$T/aapt/app.sum")" != "$app_sum" ]]; then
    rm -f "$APP_ZIP"
    "$AAPT2" compile --dir "$RES" -o "$APP_ZIP"
    echo "$app_sum" >"$T/aapt/app.sum"
  fi
else
  rm -f "$APP_ZIP" "$T/aapt/app.sum"
fi

# --- link
extra=$(printf '%s\n' "${EXTRA_PACKAGES[@]}" | grep -vx "$APP_PACKAGE" | LC_ALL=C sort -u | paste -sd: -)
link=("$AAPT2" link -I "$FRAMEWORK_RES" --manifest "$MANIFEST" --auto-add-overlay
      --java "$R_OUT" --output-text-symbols "$T/R.txt" -o "$T/resources.ap_")
for z in "${LIB_ZIPS[@]}"; do link+=(-R "$z"); done
[[ -f $APP_ZIP ]] && link+=(-R "$APP_ZIP")       # last overlay: the app's resources win
[[ -s $STABLE_IDS ]] && link+=(--stable-ids "$STABLE_IDS")
[[ -d $ASSETS ]] && link+=(-A "$ASSETS")
[[ -n $extra ]] && link+=(--extra-packages "$extra")

link_sum=$( { printf '%s\n' "${link[@]}"; md5sum "$MANIFEST" "${LIB_ZIPS[@]}"; cat "$T/aapt/app.sum" 2>/dev/null;
              [[ -f $STABLE_IDS ]] && md5sum "$STABLE_IDS"; tree_sum "$ASSETS"; } | md5sum | cut -c1-32)
if [[ ! -f $T/resources.ap_ || ! -f $T/aapt/link.sum || "$(cat "$T/aapt/link.sum")" != "$link_sum" ]] \
   || [[ -z $(find "$R_OUT" -name R.java -print -quit) ]]; then
  rm -rf "$R_OUT" "$T/resources.ap_" "$T/aapt/link.sum"
  mkdir -p "$R_OUT"
  "${link[@]}"
  echo "$link_sum" >"$T/aapt/link.sum"
  echo "prepare-android: linked ${#LIB_ZIPS[@]} AAR resource sets + app; R for $APP_PACKAGE and $(tr ':' '\n' <<<"$extra" | grep -c .) AAR packages"
fi

# --- manifest and Robolectric config
if ! cmp -s "$MANIFEST" "$T/AndroidManifest.xml"; then cp "$MANIFEST" "$T/AndroidManifest.xml"; fi
mkdir -p "$T/test-classes/com/android/tools"
config="android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE"
[[ -d $ASSETS ]] && config+="
android_merged_assets=$ASSETS"
write_if_changed "$T/test-classes/com/android/tools/test_config.properties" "$config"
