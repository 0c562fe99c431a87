#!/usr/bin/env bash
# usage: tools/aapt-build.sh <basedir> <build dir> <file with the .aar paths, ':'-separated> [extra R packages, ':'-separated]
set -euo pipefail
base=$1; tgt=$2; list=$3; more=${4:-}
aars=$tgt/aars; gen=$tgt/generated-sources/r; classes=$tgt/classes; sym=$tgt/r-symbols
framework=/usr/share/android-framework-res/framework-res.apk
for t in aapt unzip; do
  command -v $t >/dev/null || { echo "missing $t: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f $framework ] || { echo "missing $framework: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$aars" "$gen" "$sym"; mkdir -p "$aars" "$gen" "$classes" "$sym"
resargs=(); libs=()
IFS=: read -r -a files < "$list" || true   # the list has no trailing newline
for f in "${files[@]}"; do
  [ -n "$f" ] || continue
  d=$aars/$(basename "$f" .aar)
  mkdir -p "$d"
  unzip -qqo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/*' -d "$classes"   # prints a harmless "caution" if no META-INF
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax -> aapt v1: <id name=x/>, format= on android: attrs in styleables
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # aapt v1 rejects forward @id/ references (aapt2 allows them)
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    resargs+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && libs+=("$d")
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resargs[@]}" "${assets[@]}" \
  -I $framework \
  ${more:+--extra-packages "$more"} \
  --output-text-symbols "$sym" \
  -J "$gen" -F "$tgt/resources.ap_"
# R for each library package: only the symbols its R.txt files name, with the app's final values
# (packages given as extra R packages keep aapt's full copy)
for d in "${libs[@]}"; do
  printf '%s\t%s\n' "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)" "$d/R.txt"
done | sort -u > "$sym/packages.txt"
for pkg in $(cut -f1 "$sym/packages.txt" | sort -u); do
  case ":$more:" in *":$pkg:"*) continue ;; esac
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  awk '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
    { k = $2 " " $3; if (k in val && !(k in seen)) { seen[k] = 1; print $2 "\t" jt[k] "\t" $3 "\t" val[k] } }
  ' "$sym/R.txt" $(awk -F'\t' -v p="$pkg" '$1 == p { print $2 }' "$sym/packages.txt") |
  sort -t$'\t' -k1,1 -k3,3 | awk -F'\t' -v pkg="$pkg" '
    BEGIN { print "package " pkg ";\n\npublic final class R {\n    private R() {}" }
    $1 != t { if (t != "") print "    }"; t = $1; print "    public static final class " t " {\n        private " t "() {}" }
    { printf "        public static final %s %s = %s;\n", $2, $3, $4 }
    END { if (t != "") print "    }"; print "}" }' > "$out"
done
