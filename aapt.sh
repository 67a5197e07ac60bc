#!/usr/bin/env bash
# Android resource step for a plain-Maven build (Debian aapt 1:10, framework-res.apk API 29).
# usage: aapt.sh <basedir> <build dir> <app package> <framework-res.apk> [minSdk] [targetSdk]
#  1. unpack target/aar-files/<scope>/*.aar (copied there by maven-dependency-plugin) to target/aar/<name>/
#     and extract each classes.jar (+ libs/*.jar) into target/classes (test scope: target/test-classes)
#  2. stage the manifest (drop attributes newer than API 29, add package/uses-sdk if absent) and src/main/res.
#     aapt1 has no 'navigation' type: graphs become xml/navigation__<n>.xml plus
#     <item type="navigation" name="<n>">@xml/navigation__<n></item>, which keeps R.navigation.<n>.
#     public.xml is generated from R.java (fixed ids); the remaining types are pinned; all ids pre-declared
#  3. aapt package app res + every AAR res into target/aapt/resources.ap_ (assets included);
#     library R classes -> target/generated-sources/r; the generated app R is set aside (src has the fixed one)
#  4. fail if an id in src/main/java/<pkg>/R.java differs from what aapt assigned
#  5. write com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
BASE=$1 T=$2 PKG=$3 FW=$4 MIN_SDK=${5:-21} TARGET_SDK=${6:-33}
MAIN=$BASE/src/main AAR=$T/aar OUT=$T/aapt GEN=$T/generated-sources/r
PKG_DIR=${PKG//.//}
rm -rf "$AAR" "$OUT" "$GEN"
mkdir -p "$AAR" "$OUT" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

# 1. AARs
for f in "$T"/aar-files/*/*.aar; do
  [ -f "$f" ] || continue
  scope=$(basename "$(dirname "$f")") name=$(basename "$f" .aar)
  unzip -qo "$f" -d "$AAR/$name"
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  for j in "$AAR/$name/classes.jar" "$AAR/$name"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$dest"
  done
done
# aapt2-only syntax in AAR values that aapt1 rejects: <id name=../> and a format= on android: attrs
grep -rlE '<id |<attr [^>]*name="android:[^"]*" format=|<attr format="[^"]*" name="android:' \
     --include='*.xml' "$AAR"/*/res/values* 2>/dev/null | xargs -r sed -i -E \
  -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
  -e 's/<attr (name="android:[^"]*") format="[^"]*"/<attr \1/g'

# 2. manifest for aapt1 and Robolectric
sed -E 's/[[:space:]]+android:(dataExtractionRules|enableOnBackInvokedCallback|localeConfig|preserveLegacyExternalStorage|memtagMode|allowNativeHeapPointerTagging|gwpAsanMode|autoRevokePermissions|attributionTags|requestRawExternalStorageAccess)="[^"]*"//g' \
  "$MAIN/AndroidManifest.xml" > "$OUT/AndroidManifest.xml"
grep -q 'package="' "$OUT/AndroidManifest.xml" || sed -i "0,/<manifest/s//<manifest package=\"$PKG\"/" "$OUT/AndroidManifest.xml"
grep -q '<uses-sdk' "$OUT/AndroidManifest.xml" || sed -i \
  "0,/<application/s//<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\"\/>\n    <application/" \
  "$OUT/AndroidManifest.xml"

# app res staging + navigation aliases
cp -r "$MAIN/res" "$OUT/app-res"
if [ -d "$OUT/app-res/navigation" ]; then
  mkdir -p "$OUT/app-res/xml" "$OUT/app-res/values"
  { echo '<resources>'
    for g in "$OUT"/app-res/navigation/*.xml; do
      n=$(basename "$g" .xml)
      mv "$g" "$OUT/app-res/xml/navigation__$n.xml"
      echo "  <item type=\"navigation\" name=\"$n\">@xml/navigation__$n</item>"
    done
    echo '</resources>'; } > "$OUT/app-res/values/navigation_aliases.xml"
  rm -rf "$OUT/app-res/navigation"
fi

# 2a. ids: every id of R.java and of the AARs' R.txt is declared up front (aapt1 wants @id/x declared before
#     use, and public ids must exist before aapt1 assigns @+id ones)
declare -A hasid tpinned used
for n in $(grep -ohE '<item [^>]*type="id"[^>]*>' "$OUT"/app-res/values*/*.xml | sed -nE 's/.*name="([^"]+)".*/\1/p'); do
  hasid[$n]=1
done
{ echo '<resources>'
  { sed -n '/class id /,/^    }/p' "$MAIN/java/$PKG_DIR/R.java" | sed -nE 's/.*int ([A-Za-z0-9_]+) *=.*/\1/p'
    awk '$1=="int" && $2=="id" {print $3}' "$AAR"/*/R.txt; } | sort -u | while read -r n; do
    [ -z "${hasid[$n]:-}" ] && echo "  <item type=\"id\" name=\"$n\"/>"
  done
  echo '</resources>'; } > "$OUT/app-res/values/zz_ids.xml"

# 2b. pass 1 (no public ids) tells which resources res/ and the AARs define
RES=(-S "$OUT/app-res")
for d in "$AAR"/*/; do [ -d "$d/res" ] && RES+=(-S "$d/res"); done
mkdir -p "$OUT/pass1"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$OUT/AndroidManifest.xml" -I "$FW" "${RES[@]}" -J "$OUT/pass1" --output-text-symbols "$OUT/pass1"
declare -A defined
while read -r _ type name _; do defined[$type/$name]=1; done < <(grep '^int [a-z]* ' "$OUT/pass1/R.txt")

# 2c. public.xml generated from the hand-written R.java: every defined app resource keeps its fixed id
#     (R names a_b of styles map back to the style a.b defined in res/values*)
declare -A stylename
for n in $(grep -rhoE '<style [^>]*name="[^"]+"' "$OUT"/app-res/values* "$AAR"/*/res/values* | sed -E 's/.*name="([^"]+)".*/\1/'); do
  stylename[${n//./_}]=$n
done
{ echo '<resources>'
  cls=
  while IFS= read -r line; do
    [[ $line =~ class\ ([A-Za-z]+) ]] && cls=${BASH_REMATCH[1]}
    [[ $cls != styleable && $line =~ int\ ([A-Za-z0-9_]+)\ *=\ *(0x[0-9a-fA-F]+|[0-9]+)\; ]] || continue
    n=${BASH_REMATCH[1]}; [ -n "${defined[$cls/$n]:-}" ] || continue
    [ "$cls" = style ] && n=${stylename[$n]:-$n}
    printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$cls" "$n" "$((BASH_REMATCH[2]))"
    v=$(printf '%08x' "$((BASH_REMATCH[2]))"); tpinned[$cls]=1 used[$((16#${v:2:2}))]=1
  done < "$MAIN/java/$PKG_DIR/R.java"
  echo '</resources>'; } > "$OUT/app-res/values/zz_public_app.xml"

# 2d. aapt1 aborts with "First type is not attr!" unless type 0x01 is attr or left empty. The app pins attr
#     to 0x7f04, so pin EVERY type: types the app does not pin (library-only: anim, bool, integer, ...) get
#     one of their resources pinned to the lowest free type id >= 0x02; 0x01 stays empty.
next=2
{ echo '<resources>'
  while read -r t name; do
    [ -n "${tpinned[$t]:-}" ] && continue
    while [ -n "${used[$next]:-}" ]; do next=$((next+1)); done
    used[$next]=1
    [ "$t" = style ] && name=${stylename[$name]:-$name}
    printf '  <public type="%s" name="%s" id="0x7f%02x0000"/>\n' "$t" "$name" "$next"
  done < <(awk '$1=="int" && $2!="styleable" && !seen[$2]++ {print $2, $3}' "$AAR"/*/R.txt | sort)
  echo '</resources>'; } > "$OUT/app-res/values/zz_public_library_types.xml"

# 3. aapt (app R.java/R.txt go to target/aapt; the app's R in src stays authoritative)
ASSETS=(); [ -d "$MAIN/assets" ] && ASSETS=(-A "$MAIN/assets")
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$OUT/AndroidManifest.xml" -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  -J "$OUT" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"
mv "$OUT/$PKG_DIR/R.java" "$OUT/R.java.generated"

# 3b. one R class per library package: the symbols of its R.txt that exist, with the values aapt assigned
nlib=0
for d in "$AAR"/*/; do
  [ -s "$d/R.txt" ] || continue
  lp=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  mkdir -p "$GEN/${lp//.//}"
  awk -v pkg="$lp" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    {
      k = $2 " " $3
      if (!(k in val)) next   # symbol of an older dependency version (e.g. appcompat 1.2 drawables): drop
      if (!($2 in body)) order[++nt] = $2
      v = val[k]; if ($1 == "int[]") { gsub(/[{}]/, "", v); v = "{" v "}" }
      body[$2] = body[$2] "        public static final " $1 " " $3 " = " v ";\n"
    }
    END {
      printf "package %s;\n\npublic final class R {\n    private R() {}\n", pkg
      for (i = 1; i <= nt; i++) printf "    public static final class %s {\n%s    }\n", order[i], body[order[i]]
      print "}"
    }' "$OUT/R.txt" "$d/R.txt" > "$GEN/${lp//.//}/R.java"
  nlib=$((nlib+1))
done

# 4. fixed ids in the hand-written R must match the table for every resource res/ defines, and every
#    R.<type>.<name> that a Java file in the build uses must be defined (pom.xml's excludes are not in the build)
declare -A have
while read -r _ type name value; do have[$type/$name]=$value; done < <(grep '^int[][]* [a-z]* ' "$OUT/R.txt")
cls= bad=0 n=0
while IFS= read -r line; do
  [[ $line =~ class\ ([A-Za-z]+) ]] && cls=${BASH_REMATCH[1]}
  [[ $cls != styleable && $line =~ int\ ([A-Za-z0-9_]+)\ *=\ *(0x[0-9a-fA-F]+|[0-9]+)\; ]] || continue
  key=$cls/${BASH_REMATCH[1]} want=$((BASH_REMATCH[2]))
  [ -n "${have[$key]:-}" ] || continue
  n=$((n+1))
  if [ "$((have[$key]))" != "$want" ]; then
    echo "aapt.sh: R.$key is $(printf 0x%x "$want") in R.java but ${have[$key]} in the resource table" >&2
    bad=1
  fi
done < "$MAIN/java/$PKG_DIR/R.java"
mapfile -t EXCL < <(sed -n 's:.*<exclude>\(.*\)</exclude>.*:\1:p' "$BASE/pom.xml")
while IFS= read -r f; do
  rel=${f#"$MAIN/java/"}
  for p in "${EXCL[@]}"; do [[ $rel == $p || /$rel == ${p#\*\*} ]] && continue 2; done
  for r in $(grep -ohP '(?<![\w.])R\.[a-z]+\.\w+' "$f" | sort -u); do
    IFS=. read -r _ type name <<< "$r"
    if [ -z "${have[$type/$name]:-}" ]; then echo "aapt.sh: $rel uses $r, which res/ does not define" >&2; bad=1; fi
  done
done < <(find "$MAIN/java" -name '*.java' ! -name R.java)
[ $bad = 0 ] || exit 1
echo "aapt.sh: $nlib library R classes, $n fixed app ids verified"

# 5. Robolectric build-system properties
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOF
