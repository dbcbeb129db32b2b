#!/usr/bin/env bash
# Called by the pom in generate-sources. Maven has no Android plug-in here, so this script:
# unpacks the AARs that copy-dependencies put in target/, puts their classes.jar on the class
# paths, patches the unpacked library resources that Debian's aapt1 refuses, runs aapt once for
# R.java and the compiled resources, and writes Robolectric's test_config.properties.
set -euo pipefail

base="$(cd "$(dirname "$0")/.." && pwd)"
target="$1"
framework=/usr/share/android-framework-res/framework-res.apk
unpacked="$target/aar"

unpack() { # $1 aar file, $2 classes dir, $3 where it is unpacked
    local name dir
    name="$(basename "$1" .aar)"
    dir="$3/$name"
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$1" -d "$dir"
        [ -d "$dir/res" ] && patch_res "$dir/res"
        touch "$dir/.done"
    fi
    mkdir -p "$2"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        # unzip exits 11 when the jar has no META-INF to leave out.
        [ ! -f "$jar" ] || unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
    done
    return 0
}

patch_res() {
    find "$1" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$1" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    find "$1" -path '*-v31*/*.xml' -exec sed -i -E 's#@android:color/system_[a-z0-9_]+#\#ff808080#g' {} +
}

for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes" "$unpacked"; done
for aar in "$target"/test-aars/*.aar; do unpack "$aar" "$target/test-classes" "$target/test-aar"; done

# The app's res first, then material and appcompat, then every other library's non-empty res.
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$unpacked"/material-* "$unpacked"/appcompat-[0-9]* "$unpacked"/*; do
    case " ${res_args[*]} " in *" $dir/res "*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

gen="$target/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f --auto-add-overlay -m \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$gen" -F "$target/resources.ap_"

config="$target/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.galritro.team.vk_achives
EOF
