# Rewrites a res/ folder in place into what Debian's aapt 1 (API 29) takes.
# args: the res/ folder, the framework's "type/name" list
use strict; use File::Find;
my ($res, $list) = @ARGV;
open my $l, '<', $list or die; my %fw = map { chomp; ($_ => 1) } <$l>;
find(sub { system('rm', '-rf', $_) if -d && /-v(\d+)$/ && $1 > 29 }, $res);   # API 30 and newer
my (@files, %macro, %id);
find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
for my $f (@files) {
  local $/; open my $h, '<', $f or die; my $x = <$h>;
  $macro{$1} = $2 while $x =~ /<macro name="([^"]+)">\s*(.*?)\s*<\/macro>/gs;
  $id{$1} = 1 while $x =~ /\@\+id\/([\w.]+)/g;
}
sub known { my ($t, $n) = @_; $fw{"$t/$n"} || ($t eq 'style' && $fw{"style/" . ($n =~ tr/./_/r)}) }
for my $f (@files) {
  local $/; open my $h, '<', $f or die; my $x = <$h>; close $h;
  my $values = $f =~ m{/values[^/]*/[^/]+$};
  $x =~ s/<macro name=.*?<\/macro>//gs;
  1 while $x =~ s/\@macro\/([\w.]+)/$macro{$1}/g;
  if ($values) {
    $x =~ s/<id name="([^"]+)"\s*(\/>|><\/id>)/<item type="id" name="$1"\/>/g;
    $x =~ s/<dimen name="([^"]+)">\s*([-\d.]+%p?)\s*<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
    $x =~ s/<attr (format="[^"]*" )?name="(android:\w+)"( format="[^"]*")?/<attr name="$2"/g;
    $x =~ s/\s*<item name="android:(\w+)"[^>]*?(\/>|>.*?<\/item>)/known('attr', $1) ? $& : ''/gse;
    $x =~ s/\s*<attr name="android:(\w+)"\s*\/>/known('attr', $1) ? $& : ''/ge;
  } else {
    $x =~ s/\s+android:(\w+)="[^"]*"/known('attr', $1) ? $& : ''/ge;
  }
  $x =~ s/([@?])android:(?:(\w+)\/)?([\w.]+)/known($2 || 'attr', $3) ? $& : '@null'/ge;
  open $h, '>', $f or die; print $h $x;
}
if (%id) {   # aapt 1 takes @id/x only once x is known
  open my $h, '>', "$res/values/aar-ids.xml" or die;
  print $h "<resources>\n", (map { "<item type=\"id\" name=\"$_\"/>\n" } sort keys %id), "</resources>\n";
}
