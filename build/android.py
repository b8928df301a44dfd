#!/usr/bin/env python3
"""Android part of the Maven build (generate-sources).

Unpacks the AARs that maven-dependency-plugin listed, merges their classes into target/classes
(test-only AARs into target/test-classes), hands their res/ to Debian's aapt with the app's own,
writes R for the app, its packages that name a bare R and each library, and tells Robolectric
where the resource apk is.
"""
import os, re, shutil, subprocess, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
APP = 'com.ixvabex.worktimer'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def aar_list(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()  # the list has no trailing newline
    return [p for p in text.split(os.pathsep) if p.endswith('.aar')]


def unpack(aar, dest_classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, 'aar', name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if member.endswith('.class') or member.endswith('.kotlin_module'):
                        z.extract(member, dest_classes)
    return out


def fix_res(res):
    """Rewrites the few library resources Debian's aapt 1 refuses."""
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml') or 'values' not in os.path.basename(root):
                continue
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            new = re.sub(r'<attr\s[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0))
                         if 'name="android:' in m.group(0) else m.group(0), text)
            new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def project_r_packages(src):
    """Project packages whose code names a bare R without importing one."""
    pkgs = set()
    for root, _, files in os.walk(src):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            text = open(os.path.join(root, f), encoding='utf-8').read()
            if not re.search(r'(?<![\w.])R\.(id|layout|string|drawable|color|menu|attr|anim|style|styleable|dimen|array|mipmap|bool|integer|xml|font|raw)\b', text):
                continue
            if re.search(r'^import\s+[\w.]+\.R\b', text, re.M):
                continue
            m = re.search(r'^package\s+([\w.]+)', text, re.M)
            if m and m.group(1) != APP:
                pkgs.add(m.group(1))
    return sorted(pkgs)


def read_rtxt(path):
    entries = []
    for line in open(path):
        parts = line.strip().split(' ', 3)
        if len(parts) == 4:
            entries.append(parts)
    return entries


def write_library_r(pkg, lib_rtxt, merged, gen):
    lines = ['package %s;' % pkg, '', 'public final class R {']
    by_type = {}
    for kind, typ, name, _ in read_rtxt(lib_rtxt):
        value = merged.get((typ, name))
        if value is None or value[0] != kind:
            continue
        by_type.setdefault(typ, []).append((kind, name, value[1]))
    for typ in sorted(by_type):
        lines.append('  public static final class %s {' % typ)
        for kind, name, value in by_type[typ]:
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def main():
    src = os.path.join(BASE, 'src', 'main', 'java')
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    main_aars = aar_list('aars-main.txt')
    test_aars = [a for a in aar_list('aars-test.txt') if a not in main_aars]
    libs = [unpack(a, classes) for a in main_aars]
    for a in test_aars:
        unpack(a, test_classes)

    res_dirs = [os.path.join(BASE, 'src', 'main', 'res')]
    lib_pkgs = []
    for lib in libs:
        res = os.path.join(lib, 'res')
        if os.path.isdir(res):
            fix_res(res)
            res_dirs.append(res)
        rtxt = os.path.join(lib, 'R.txt')
        pkg = manifest_package(os.path.join(lib, 'AndroidManifest.xml'))
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and pkg:
            lib_pkgs.append((pkg, rtxt))

    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(T, 'r-symbols')
    os.makedirs(symbols, exist_ok=True)
    apk = os.path.join(T, 'app-resources.apk')
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', manifest, '--auto-add-overlay',
           '-I', FRAMEWORK, '-F', apk, '--output-text-symbols', symbols]
    extra = project_r_packages(src)
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    for r in res_dirs:
        if os.path.isdir(r):
            cmd += ['-S', r]
    subprocess.run(cmd, check=True)

    merged = {(typ, name): (kind, value) for kind, typ, name, value in read_rtxt(os.path.join(symbols, 'R.txt'))}
    done = {APP} | set(extra)
    for pkg, rtxt in lib_pkgs:
        if pkg not in done:
            done.add(pkg)
            write_library_r(pkg, rtxt, merged, gen)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_custom_package=%s\n' % APP)


if __name__ == '__main__':
    main()
