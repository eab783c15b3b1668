#!/usr/bin/env python3
"""The Android build steps Maven lacks, run in its initialize phase.

1. Unpacks the classes of every AAR in target/aars into target/classes (uCrop's few android.support
   references are pointed at AndroidX, the library it runs on here).
2. Copies each AAR's res/ into target/lib-res, filtered to what aapt v1 with the API-29 framework reads.
3. Compiles src/main/res with them into target/resources.ap_ (aapt), checks that the checked-in R.java
   files still hold the compiled ids, and writes one R class per library package from its R.txt.
4. Writes the test config that tells Robolectric where the manifest and the resources are.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
AARS = os.path.join(TARGET, 'aars')
CLASSES = os.path.join(TARGET, 'classes')
LIB_RES = os.path.join(TARGET, 'lib-res')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
RES = os.path.join(BASE, 'src', 'main', 'res')
APK = os.path.join(TARGET, 'resources.ap_')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
CHECKED_IN = {'com.prisanex.app': 'com/prisanex/app/R.java', 'androidx.cardview': 'androidx/cardview/R.java',
              'androidx.lifecycle.runtime': 'androidx/lifecycle/runtime/R.java'}
SUPPORT_TO_ANDROIDX = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v7/app/', 'androidx/appcompat/app/'),
    ('android/support/v7/widget/Toolbar', 'androidx/appcompat/widget/Toolbar'),
]


def aar_list():
    return sorted(f for f in os.listdir(AARS) if f.endswith('.aar'))


def remap_class(data):
    """Rewrites the UTF-8 constants of a class file whose text names a remapped support class."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out += data[pos:pos + size]
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    return bytes(out + data[pos:])


def unpack_classes(aar):
    remap = aar.startswith('ucrop-')
    with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
        jars = [n for n in z.namelist() if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for name in jars:
            with zipfile.ZipFile(z.open(name)) as jar:
                for entry in jar.namelist():
                    if entry.endswith('/') or (entry.startswith('META-INF/') and not entry.endswith('.kotlin_module')):
                        continue
                    data = jar.read(entry)
                    if remap and entry.endswith('.class'):
                        data = remap_class(data)
                    path = os.path.join(CLASSES, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, 'wb') as f:
                        f.write(data)


def qualifier_too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) > 29


def filter_values(text, macros):
    text = re.sub(r'<macro name="([^"]+)">([^<]*)</macro>\s*', lambda m: macros.setdefault(m.group(1), m.group(2)) and '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">([-\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    return text


def copy_res(aar):
    """Copies an AAR's res/ into target/lib-res/<aar>, filtered for aapt v1; returns that folder or None."""
    out = os.path.join(LIB_RES, aar[:-4])
    with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not names:
            return None
        macros, files = {}, {}
        for n in names:
            folder = n.split('/')[1]
            if qualifier_too_new(folder):
                continue
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    text = filter_values(text, macros)
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                if folder.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                for old, new in SUPPORT_TO_ANDROIDX:
                    text = text.replace(old.replace('/', '.'), new.replace('/', '.'))
                data = text
            files[n] = data
        for n, data in files.items():
            if isinstance(data, str):
                for name, value in macros.items():
                    data = data.replace('@macro/' + name + '<', value + '<').replace('"@macro/' + name + '"', '"' + value + '"')
                data = data.encode('utf-8')
            path = os.path.join(out, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)
    return os.path.join(out, 'res')


def aar_package(aar):
    with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        rtxt = z.read('R.txt').decode('utf-8') if 'R.txt' in z.namelist() else ''
    return re.search(r'package="([^"]+)"', manifest).group(1), rtxt


def parse_r_java(text):
    """Reads an R.java into {(type, name): value}; styleable arrays as tuples."""
    values, kind = {}, None
    for m in re.finditer(r'class (\w+) \{|(?:public )?static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|-?\d+);'
                         r'|(?:public )?static (?:final )?int\[\] (\w+)\s*=\s*(?:new int\[\])?\s*\{([^}]*)\}', text):
        if m.group(1):
            kind = m.group(1)
        elif m.group(2):
            values[(kind, m.group(2))] = int(m.group(3), 0)
        else:
            values[(kind, m.group(4))] = tuple(int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|-?\d+', m.group(5)))
    return values


def write_library_r(package, rtxt, merged):
    entries, missing = {}, []
    for line in rtxt.splitlines():
        parts = line.split(' ', 3)
        if len(parts) < 3:
            continue
        kind, name = parts[1], parts[2]
        value = merged.get((kind, name))
        if value is None and kind == 'styleable' and '_android_' in name:
            value = merged.get((kind, name.replace('_android_', '_')))
        if value is None:
            missing.append(kind + '.' + name)
            value = () if parts[0] == 'int[]' else 0
        entries.setdefault(kind, {})[name] = value
    lines = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(entries):
        lines.append('  public static final class %s {' % kind)
        for name, value in sorted(entries[kind].items()):
            if isinstance(value, tuple):
                lines.append('    public static int[] %s = {%s};' % (name, ','.join('0x%08x' % v for v in value)))
            else:
                lines.append('    public static int %s = 0x%08x;' % (name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(GEN, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines) + '\n')
    return missing


def main():
    aars = aar_list()
    stamp = os.path.join(TARGET, 'aars.stamp')
    stamp_text = '\n'.join(aars)
    if not (os.path.exists(stamp) and open(stamp).read() == stamp_text):
        for aar in aars:
            unpack_classes(aar)
        shutil.rmtree(LIB_RES, ignore_errors=True)
        dirs = [d for d in (copy_res(aar) for aar in aars) if d]
        with open(os.path.join(TARGET, 'lib-res.txt'), 'w') as f:
            f.write('\n'.join(dirs))
        with open(stamp, 'w') as f:
            f.write(stamp_text)
    dirs = open(os.path.join(TARGET, 'lib-res.txt')).read().split('\n')

    gen_all = os.path.join(TARGET, 'r-all')
    shutil.rmtree(gen_all, ignore_errors=True)
    os.makedirs(os.path.join(gen_all, 'com', 'prisanex', 'app'))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST, '-S', RES]
    for d in dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', gen_all, '-F', APK]
    subprocess.run(cmd, check=True)
    merged = parse_r_java(open(os.path.join(gen_all, 'com', 'prisanex', 'app', 'R.java')).read())

    wrong = []
    for package, path in CHECKED_IN.items():
        for key, value in parse_r_java(open(os.path.join(BASE, 'src', 'main', 'java', path)).read()).items():
            if merged.get(key) != value:
                wrong.append('%s.R.%s.%s = %s, compiled %s' % (package, key[0], key[1], value, merged.get(key)))
    if wrong:
        sys.exit('checked-in R ids differ from the compiled resources:\n' + '\n'.join(wrong))

    shutil.rmtree(GEN, ignore_errors=True)
    rtxts = {}
    for aar in aars:
        package, rtxt = aar_package(aar)
        if package not in CHECKED_IN and rtxt.strip():
            rtxts[package] = rtxts.get(package, '') + rtxt + '\n'
    missing = []
    for package, rtxt in rtxts.items():
        missing += write_library_r(package, rtxt, merged)
    if missing:
        print('library R names with no compiled resource (set to 0): %d' % len(set(missing)))

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.prisanex.app\n'
                % (MANIFEST, APK))


if __name__ == '__main__':
    main()
