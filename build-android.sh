#!/usr/bin/env bash
# Does for Maven what the Android build would. Maven puts no AAR on a class path, so each AAR that
# dependency:copy left in target/aar is unpacked here and its classes put in target/classes. Debian's
# aapt then links the app's resources with every AAR's into target/resources.ap_, the file that
# Robolectric loads, and writes the R of each library into target/r. The app keeps its own R.java:
# src/main/res/values/public.xml gives its resources the same numbers.
set -e
shopt -s nullglob
cd "$(dirname "$0")/target"
rm -rf r res && mkdir -p classes r res
res=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar} name=$(basename "${aar%.aar}")
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
  [ -d "$dir/res" ] || continue
  # This aapt knows Android 10 (API 29): resources kept for API 30 and up are left out.
  mkdir "res/$name" && res+=(-S "res/$name")
  for d in "$dir"/res/*; do [[ $d =~ -v3[0-9] ]] || cp -r "$d" "res/$name/"; done
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
# Rewrites what newer resource compilers accept and this aapt does not: macros, <id> tags, fraction
# dimens, ids used before their layout defines them, android:lStar (API 31), and attrs declared
# twice or with a format in a styleable.
perl -0777 -e '
  my %macro;
  for my $f (@ARGV) { local @ARGV = ($f); my $t = <>; $macro{$1} = $2 while $t =~ /<macro name="([^"]+)">\s*(.*?)\s*<\/macro>/gs; }
  for my $f (@ARGV) {
    local @ARGV = ($f); my $t = <>; my $o = $t;
    $t =~ s/\s*<macro name="[^"]+">.*?<\/macro>//gs;
    1 while $t =~ s/\@macro\/([\w.]+)/$macro{$1}/g;
    $t =~ s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    $t =~ s/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
    $t =~ s/="\@id\//="\@+id\//g;
    $t =~ s/\s*<attr name="android:lStar"\/>//g;
    $t =~ s/<attr format="\w+" name="(android:\w+)"\/>/<attr name="$1"\/>/g;
    $t =~ s{(<declare-styleable.*?</declare-styleable>)}{ my ($s, %seen) = ($1); $s =~ s/\s*<attr name="([^"]+)"(?:\s*\/>|.*?<\/attr>)/$seen{$1}++ ? "" : $&/gse; $s }gse;
    if ($t ne $o) { open my $w, ">", $f or die; print $w $t; }
  }' $(find res -name '*.xml')
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F resources.ap_ -J r --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm r/com/example/nolockqs/R.java
# androidx.core reads the colour item's android:lStar; it gets the index of the item's own lStar.
sed -i "s/\(.*int ColorStateListItem_\)lStar\( = [0-9]*;\)/&\n\1android_lStar\2/" $(grep -rl ColorStateListItem_lStar r)
