#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied: their classes go into one folder for the class path, their res folders
are copied with the rewrites that Debian's aapt (v1, API 29 framework) needs, and their packages are listed.

usage: unpack_aars.py <aar dir> <classes out> <res out> <framework-res.apk>
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

aar_dir, classes_out, res_out, framework = sys.argv[1:5]
MAX_API = 29

def android_attrs():
    out = subprocess.run(["aapt", "dump", "resources", framework], stdout=subprocess.PIPE,
                         stderr=subprocess.DEVNULL, text=True).stdout
    return set(re.findall(r"spec resource 0x0101\w+ android:attr/(\w+)", out))

def unzip_classes(data):
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith("/") or (n.startswith("META-INF/") and not n.endswith(".kotlin_module")):
                continue
            if n.endswith("module-info.class"):
                continue
            target = os.path.join(classes_out, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as f:
                f.write(z.read(n))

def api_of(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0

def rewrite_values(text, known, macros):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<item type="id"[^>]*?)\s*/>', r"\1/>", text)
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<dimen\s+name=\"(\w+)\">\s*([\d.]+%)\s*</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    def styleable(m):
        body = m.group(0)
        body = re.sub(r'<attr\b[^>]*name="android:\w+"[^>]*>',
                      lambda a: re.sub(r'\s+format="[^"]*"', "", a.group(0)), body)
        body = re.sub(r'<attr\s+name="android:(\w+)"\s*/>',
                      lambda a: a.group(0) if a.group(1) in known else '<attr name="android_%s" format="float"/>' % a.group(1), body)
        return body
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
    # style items and attributes naming framework attrs that API 29 lacks
    text = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*>.*?</item>',
                  lambda a: a.group(0) if a.group(1) in known else "", text, flags=re.S)
    return text

def rewrite_xml(text, known):
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda a: a.group(0) if a.group(1) in known else "", text)
    return text

def unpack_res(z, name, known, macros):
    root = os.path.join(res_out, name)
    ids = set()
    for n in z.namelist():
        if not n.startswith("res/") or n.endswith("/"):
            continue
        folder = n.split("/")[1]
        if api_of(folder) > MAX_API:
            continue
        data = z.read(n)
        target = os.path.join(root, n[4:])
        os.makedirs(os.path.dirname(target), exist_ok=True)
        if n.endswith(".xml"):
            text = data.decode("utf-8")
            for k, v in macros.items():
                text = text.replace("@macro/" + k, v)
            if folder.startswith("values"):
                text = rewrite_values(text, known, macros)
            else:
                text = rewrite_xml(text, known)
                ids.update(re.findall(r'"@\+id/(\w+)"', text))
            data = text.encode("utf-8")
        with open(target, "wb") as f:
            f.write(data)
    if ids:
        os.makedirs(os.path.join(root, "values"), exist_ok=True)
        with open(os.path.join(root, "values", "zz_declared_ids.xml"), "w") as f:
            f.write("<resources>\n%s</resources>\n" % "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    return os.path.isdir(root)

def main():
    known = android_attrs()
    shutil.rmtree(res_out, ignore_errors=True)
    os.makedirs(res_out)
    packages = []
    res_dirs = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if "classes.jar" in names:
                unzip_classes(z.read("classes.jar"))
            for n in names:
                if n.startswith("libs/") and n.endswith(".jar"):
                    unzip_classes(z.read(n))
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([\w.]+)"', manifest).group(1)
            macros = {}
            for n in names:
                if n.startswith("res/values") and n.endswith(".xml"):
                    for k, v in re.findall(r'<macro\s+name="(\w+)"\s*>(.*?)</macro>', z.read(n).decode("utf-8"), re.S):
                        macros[k] = v.strip()
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in names)
            if has_res and unpack_res(z, name, known, macros):
                res_dirs.append(os.path.join(res_out, name))
            if has_res or "R.txt" in names and z.read("R.txt").strip():
                packages.append(package)
    with open(os.path.join(res_out, "packages.txt"), "w") as f:
        f.write(":".join(sorted(set(packages))))
    with open(os.path.join(res_out, "dirs.txt"), "w") as f:
        f.write("\n".join(res_dirs))

main()
