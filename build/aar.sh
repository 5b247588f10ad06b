#!/usr/bin/env bash
# Build step run by Maven with the AAR files (Maven's order, ':' between): their classes into
# target/classes, their res/ (rewritten where Debian's aapt 1 rejects it) and ours through aapt
# against the API 29 framework, an R class for each library, and Robolectric's test_config.
set -euo pipefail
fw=/usr/share/android-framework-res/framework-res.apk t=$PWD/target
gen=$t/generated-sources/aapt
rm -rf "$t/aar" "$t/res" "$gen"; mkdir -p "$t/classes" "$t/aar" "$gen" "$t/assets"
aapt dump resources $fw | grep -oP 'spec resource 0x\w+ android:\K\w+/\S+(?=:)' > "$t/framework.txt"
cp -r src/main/res "$t/res"   # the same rewrite declares our layouts' ids for public.xml
perl build/aar-res.pl "$t/res" "$t/framework.txt"
args=(-S "$t/res")
for aar in ${1//:/ }; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  [ -d "$d/res" ] || continue
  perl build/aar-res.pl "$d/res" "$t/framework.txt"
  args+=(-S "$d/res")
done
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $fw \
  --min-sdk-version 24 --target-sdk-version 34 -F "$t/resources.ap_" -J "$t/aar" \
  --output-text-symbols "$t" "${args[@]}"
# Each library's R: the symbols of its R.txt with aapt's final values (ours is hand-written).
perl -e 'my ($gen, $r) = (shift, shift); open my $h, "<", $r; my %v = map { /^\S+ (\S+ \S+) (.*)/ } <$h>;
  for my $d (@ARGV) {
    next unless -s "$d/R.txt"; local $/; open $h, "<", "$d/AndroidManifest.xml"; my ($p) = <$h> =~ /package="([^"]+)"/;
    open $h, "<", "$d/R.txt"; my %c;
    for (split /\n/, <$h>) {
      my ($t, $c, $n) = split / /;   # a framework attr that aapt 1 dropped falls back to its twin, or none
      my $x = $v{"$c $n"} // $v{"$c " . $n =~ s/_android_/_/r} // ($t eq "int[]" ? "{}" : $c eq "styleable" ? -1 : 0);
      $c{$c} .= "  public static final $t $n = $x;\n";
    }
    my $dir = "$gen/" . $p =~ s/\./\//gr; system "mkdir", "-p", $dir; open $h, ">", "$dir/R.java";
    print $h "package $p;\npublic final class R {\n", (map { " public static final class $_ {\n$c{$_} }\n" } sort keys %c), "}\n";
  }' "$gen" "$t/R.txt" "$t"/aar/*
# Robolectric finds the resources through this file on the test class path.
mkdir -p "$t/test-classes/com/android/tools"
printf '%s\n' "android_resource_apk=$t/resources.ap_" "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
  "android_merged_assets=$t/assets" android_custom_package=com.elvivan.module.metronome > "$t/test-classes/com/android/tools/test_config.properties"
