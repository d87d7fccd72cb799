#!/usr/bin/env python3
"""The Android part of the Maven build (exec-maven-plugin runs it in generate-sources): copies the
sources that are built to target/ksrc, unpacks the AARs' classes onto the class paths, and makes
R classes, resources.ap_ and Robolectric's test_config.properties with Debian's aapt."""
import glob, os, re, shutil, subprocess, zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Kept in the repo, out of the build (README): compiler output and classes of other versions.
OUT_OF_BUILD = {'DoseListContent.kt', 'DoseItemContent.kt', 'CustomTopBarContent.kt',
                'ComposableSingletonsStringPreferenceKt.kt', 'CommonMainString0.kt'}
OLD_FACTORY = 'src/main/java/net/soltazo/nvp/app/MainScreenViewModel_Factory.java'
# Packages whose R.java is committed; their ids are pinned in res/values/public.xml.
COMMITTED_R = ['net.soltazo.nvp.app', 'net.soltazo.nvp.ui', 'net.soltazo.nvp.model',
               'net.soltazo.nvp.logging', 'net.soltazo.nvp.storage.room', 'net.soltazo.nvplib.nfc']

if not shutil.which('aapt') or not os.path.exists(FRAMEWORK):
    subprocess.run('apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q '
                   'aapt android-framework-res', shell=True, check=True)

for d in ['ksrc', 'res', 'r']:
    shutil.rmtree(f'{T}/{d}', ignore_errors=True)
shutil.copytree('src/main/java', f'{T}/ksrc', ignore=lambda d, names: [
    n for n in names if n in OUT_OF_BUILD or os.path.join(d, n) == OLD_FACTORY])


def unpack(jar, out, name):
    """Unzips a jar into a class folder, renaming its kotlin_module and appending its services."""
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if entry.endswith('/'):
                continue
            target = os.path.join(out, entry)
            if entry.endswith('.kotlin_module'):
                target = os.path.join(out, 'META-INF', f'{name}-{os.path.basename(entry)}')
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'ab' if entry.startswith('META-INF/services/') else 'wb') as f:
                f.write(z.read(entry) + (b'\n' if entry.startswith('META-INF/services/') else b''))


framework_attrs = set(re.findall(r'android:attr/(\w+)', subprocess.run(
    ['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout))
res_dirs, packages = [], []
for path in sorted(glob.glob(f'{T}/aar/all/*.aar')):
    name = os.path.basename(path)[:-4]
    main = os.path.exists(f'{T}/aar/main/{name}.aar')
    x = f'{T}/aar/x/{name}'
    shutil.rmtree(x, ignore_errors=True)
    zipfile.ZipFile(path).extractall(x)
    for jar in [f'{x}/classes.jar'] + glob.glob(f'{x}/libs/*.jar'):
        if os.path.exists(jar):
            unpack(jar, f'{T}/classes' if main else f'{T}/test-classes', name)
    if not main or not os.path.isdir(f'{x}/res'):
        continue
    packages.append(re.search(r'package="([^"]+)"', open(f'{x}/AndroidManifest.xml').read()).group(1))
    shutil.copytree(f'{x}/res', f'{T}/res/{name}')
    res_dirs.append(f'{T}/res/{name}')
    # aapt 1 reads neither <id name=".."/> nor android: attributes newer than its framework-res.
    for xml in glob.glob(f'{T}/res/{name}/values*/*.xml'):
        text = open(xml).read()
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>|\s*<item name="android:(\w+)">[^<]*</item>',
                      lambda m: m.group(0) if (m.group(1) or m.group(2)) in framework_attrs else '', text)
        open(xml, 'w').write(text)

os.makedirs(f'{T}/r', exist_ok=True)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
                '-S', 'src/main/res'] + sum([['-S', d] for d in res_dirs], []) +
               ['-A', 'src/main/assets', '-I', FRAMEWORK, '--min-sdk-version', '26',
                '--extra-packages', ':'.join(packages), '-J', f'{T}/r', '--output-text-symbols', f'{T}/r',
                '-F', f'{T}/resources.ap_'], check=True)
symbols = {(m[0], m[1]): int(m[2], 16) for m in re.findall(r'int (\w+) (\w+) (0x\w+)', open(f'{T}/r/R.txt').read())}
for package in COMMITTED_R:
    folder = package.replace('.', '/')
    if os.path.exists(f'{T}/r/{folder}/R.java'):
        os.remove(f'{T}/r/{folder}/R.java')
    for kind, body in re.findall(r'class (\w+) \{(.*?)\n  *private', open(f'src/main/java/{folder}/R.java').read(), re.S):
        for name, value in re.findall(r'int (\w+) = (\d+);', body):
            if symbols.get((kind, name)) != int(value):
                raise SystemExit(f'{package}.R.{kind}.{name} is {value}, aapt gave {symbols.get((kind, name))}')
shutil.copytree(f'{T}/r', f'{T}/ksrc', dirs_exist_ok=True, ignore=shutil.ignore_patterns('R.txt'))

os.makedirs(f'{T}/test-classes/com/android/tools', exist_ok=True)
with open(f'{T}/test-classes/com/android/tools/test_config.properties', 'w') as f:
    f.write(f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
            f'android_resource_apk={os.path.abspath(T + "/resources.ap_")}\n'
            'android_custom_package=net.soltazo.nvp.app\n')
