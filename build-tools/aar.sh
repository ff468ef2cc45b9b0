#!/bin/bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. stages src/main/java and the stand-ins' stubs/android/java into target/staged-src/main, leaving out the files
#     listed in build-tools/exclude.txt (files that do not compile yet);
#  2. unzips each AAR that Maven copied to target/aars and puts its classes into target/classes;
#  3. runs one `aapt package` over the app's, the stand-ins' and the AARs' res, making R for every package
#     the code reads R from, plus com.melvolin.auth.R2 for ButterKnife;
#  4. tells Robolectric where the manifest and the resource table are.
set -euo pipefail
base=$1; target=$2
staged=$target/staged-src/main
rm -rf "$staged" "$target/aar" "$target/generated-sources/r"
mkdir -p "$staged" "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

cp -r "$base/src/main/java/." "$base/stubs/android/java/." "$staged/"
{ grep -v '^\s*\(#\|$\)' "$base/build-tools/exclude.txt" || true; } | awk '{print $1}' | while read -r f; do
  rm -f "$staged/$f"
done

res_args=(-S "$base/src/main/res" -S "$base/stubs/android/res")
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args+=(-A "$base/src/main/assets")
packages=(com.yongrun.rongyidaapp com.melvolin.auth com.sydedex.kefu com.telnolio.common_view
  com.veldatec.creditmaster.utils com.veldatec.creditmaster.webview $(cat "$base/stubs/android/packages.txt"))
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$target/aar/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"; done
  case $name in com.android.support.*|android.arch.*) continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 can't read three newer forms; each patch keeps the meaning.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  [ -d "$dir/assets" ] && asset_args+=(-A "$dir/assets")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

r=$target/generated-sources/r/com/melvolin/auth
sed 's/public final class R /public final class R2 /' "$r/R.java" > "$r/R2.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.obrevia.qishiqianbaoer
PROPS
