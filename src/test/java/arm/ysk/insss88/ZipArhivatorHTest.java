/*
 * Tests ZipArhivatorH on a small pack built in a temporary folder. appendText creates missing
 * folders and appends one line per call. zipFolder writes entries with or without the source
 * folder's name as a prefix, and returns false when the output cannot be written.
 */
package arm.ysk.insss88;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipFile;

public class ZipArhivatorHTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private static Set<String> entries(File zip) throws Exception {
        // A TreeSet drops duplicate names and compares against Set.of without regard to order.
        Set<String> names = new TreeSet<>();
        try (ZipFile file = new ZipFile(zip)) {
            file.stream().forEach(entry -> names.add(entry.getName()));
        }
        return names;
    }

    private File samplePack() throws Exception {
        File pack = temp.newFolder("pack");
        // Folder paths are passed with a trailing slash, in the same form used for every
        // appendText call here.
        String root = pack.getPath() + "/";
        ZipArhivatorH.appendText(root, "{}", "manifest.json");
        ZipArhivatorH.appendText(root + "texts/", "first", "en.lang");
        // A second call on the same file appends instead of overwriting, which gives two lines.
        ZipArhivatorH.appendText(root + "texts/", "second", "en.lang");
        return pack;
    }

    @Test
    public void appendTextMakesFoldersAndAppendsLines() throws Exception {
        File lang = new File(samplePack(), "texts/en.lang");
        // Each appended line ends with the platform separator, so the two calls give first,
        // separator, second, separator.
        String separator = System.getProperty("line.separator");
        assertEquals("first" + separator + "second" + separator, new String(Files.readAllBytes(lang.toPath())));
    }

    @Test
    public void entriesKeepOrDropTheParentFolder() throws Exception {
        File pack = samplePack();
        String out = temp.newFolder("out").getPath();

        // With false, entry names are relative to the pack folder; this call gives the source path
        // with a trailing slash.
        assertTrue(ZipArhivatorH.zipFolder(pack.getPath() + "/", out, "plain.mcpack", false));
        assertEquals(Set.of("manifest.json", "texts/en.lang"), entries(new File(out, "plain.mcpack")));

        // With true, names keep the folder name pack as a prefix. This call drops the source slash
        // and adds one to the output path, so both path forms are accepted.
        assertTrue(ZipArhivatorH.zipFolder(pack.getPath(), out + "/", "parent.mcpack", true));
        assertEquals(Set.of("pack/manifest.json", "pack/texts/en.lang"), entries(new File(out, "parent.mcpack")));
    }

    @Test
    public void unwritablePackGivesFalse() throws Exception {
        File pack = samplePack();
        // A directory already sits at the output file's path. The zip cannot be created there, and
        // zipFolder is expected to return false instead of throwing.
        File taken = temp.newFolder("out", "skin.mcpack");
        assertFalse(ZipArhivatorH.zipFolder(pack.getPath() + "/", taken.getParent(), "skin.mcpack", false));
    }
}
