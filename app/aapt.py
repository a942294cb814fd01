#!/usr/bin/env python3
"""Compiles the app's resources with the unpacked libraries' res folders using Debian's aapt (v1):
R for the app and for every library package, and the resources package that Robolectric reads.

usage: aapt.py <manifest> <app res> <library res root> <framework-res.apk> <R out dir> <resources.ap_>
"""
import glob, os, re, shutil, subprocess, sys

manifest, app_res, lib_root, framework, r_out, apk = sys.argv[1:7]
APP_ID = "callgo.norsaria.driver.mobileapp"
R_PACKAGE = "norsaria.driver.mobileapp"

def declared_ids(res):
    """aapt v1 wants an @+id declared before a view further up points at it: declare them all up front."""
    ids = set()
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        if not os.path.basename(os.path.dirname(f)).startswith("values"):
            ids.update(re.findall(r'"@\+id/(\w+)"', open(f, encoding="utf-8").read()))
    out = os.path.join(os.path.dirname(r_out), "app-ids", "values")
    shutil.rmtree(os.path.dirname(out), ignore_errors=True)
    os.makedirs(out)
    with open(os.path.join(out, "zz_declared_ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    return os.path.dirname(out)

def main():
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    libs = [d for d in open(os.path.join(lib_root, "dirs.txt")).read().split("\n") if d]
    packages = open(os.path.join(lib_root, "packages.txt")).read().strip()
    packages = ":".join([p for p in packages.split(":") if p and p != R_PACKAGE] + ["androidx.databinding.library"])
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "--rename-manifest-package", APP_ID, "--custom-package", R_PACKAGE,
           "--extra-packages", packages, "-I", framework, "-J", r_out, "-F", apk]
    for d in [app_res, declared_ids(app_res)] + libs:
        if os.path.isdir(d):
            cmd += ["-S", d]
    result = subprocess.run(cmd)
    if result.returncode:
        sys.exit(result.returncode)

main()
