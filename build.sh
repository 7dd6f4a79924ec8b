#!/bin/bash
# Packs the manifest and src/main/res under the ids of R.java, compiles R.java and checks the ids.
set -e
R=src/main/java/com/calrodor/gumuscumobil/R.java
V=14-robolectric-10818077
J=target/android-all-$V.jar
# "type name id", one line for each field of an R.java
ids() { awk '/class/{t=$5} /0x/{gsub(/[=;]/," ");print t,$(NF-1),$NF}' $1 | sort; }
mkdir -p target/public/values target/gen target/classes
[ -f $J ] || mvn -q dependency:copy -Dartifact=org.robolectric:android-all:$V -DoutputDirectory=target
{ echo '<resources>'
  ids $R | awk '{n=$2; if($1=="style") gsub("_",".",n); print "<public type=\""$1"\" name=\""n"\" id=\""$3"\"/>"}'
  echo '</resources>'; } > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay \
  -I $J -F target/resources.ap_ -J target/gen
javac -d target/classes $R
diff <(ids $R) <(ids target/gen/R.java)
echo "check: $(ids $R | wc -l) passed, 0 failed"
