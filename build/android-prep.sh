#!/usr/bin/env bash
# Android build steps Maven has no plugin for, run from pom.xml (generate-sources):
#  1. unpack the AAR libraries (target/aars) and put their classes on the class path (target/classes);
#  2. copy the libraries' res/ and patch what aapt1 can't read (aapt2-era syntax, API 30+ folders);
#  3. make R.java (app and library packages) and the resources APK with Debian's aapt;
#  4. stage the sources that compile (src/main/java less build/not-compiled.txt) for kotlinc and javac;
#  5. write Robolectric's test_config.properties.
set -eu
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-config/com/android/tools

# 1. AAR classes
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar/$n
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$OLDPWD/$a")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd $T/classes && jar xf "$OLDPWD/$j")
  done
  touch "$d/.done"
done
find $T/classes -name module-info.class -delete
rm -rf $T/classes/META-INF/versions

# 2. library resources, patched for aapt1
pkgs=(); resargs=()
for d in $T/aar/*/; do
  n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  r=$T/libres/$n
  if [ ! -f "$r.done" ]; then
    rm -rf "$r"; mkdir -p "$r"; cp -r "$d/res/." "$r/"
    for v in "$r"/*-v3[0-9]* "$r"/*-v[4-9][0-9]*; do [ -e "$v" ] && rm -rf "$v"; done
    find "$r" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"></id>#<item type="id" name="\1"/>#g' \
      -e '/android:lStar/d'
    find "$r" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
    find "$r" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
    # material's <macro>: inline each @macro/name, then drop the macros
    if grep -rqs '<macro ' "$r"; then
      grep -rhos '<macro name="[^"]*">[^<]*</macro>' "$r" | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#\1\t\2#' > $T/macros.tsv
      while IFS=$'\t' read -r m val; do
        grep -rl "@macro/$m\b" "$r" | xargs -r sed -i "s#@macro/$m\([\"<]\)#$val\1#g" || true
      done < $T/macros.tsv
      find "$r" -name '*.xml' -print0 | xargs -0 -r sed -i -E '/<macro name=/d'
    fi
    touch "$r.done"
  fi
  resargs+=(-S "$r")
done

# 3. R and the resources APK
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx 'com.fennolor.videormlogou' | sort -u | paste -sd:)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" "${assets[@]}" \
  -I $FW --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
# android:lStar (API 31) was dropped above; the libraries read R.styleable.ColorStateListItem_android_lStar,
# so it names the index of the library's own lStar attribute.
grep -rlZ 'int ColorStateListItem_lStar = ' $T/generated-sources/r | xargs -0 -r sed -i -E \
  's#^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#'

# 4. staged sources
rm -rf $T/staged-src; mkdir -p $T/staged-src
grep -v '^\s*\(#\|$\)' build/not-compiled.txt > $T/not-compiled.lst || true
tar -C src/main/java -cf - -X $T/not-compiled.lst . | tar -C $T/staged-src -xf -

# 5. Robolectric's view of the app
root=$(pwd)
cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.fennolor.videormlogou
PROPS
